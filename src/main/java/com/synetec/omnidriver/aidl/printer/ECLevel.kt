package com.synetec.omnidriver.aidl.printer

/**
 * Error-correction level codes L, M, Q and H, numbered 0 to 3.
 */
object ECLevel {
    const val L = 0
    const val M = 1
    const val Q = 2
    const val H = 3
}
