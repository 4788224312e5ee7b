package com.synetec.omnidriver.aidl.printer

/**
 * Size codes numbered 1 to 4; no constant uses 0.
 */
object HZSize {
    const val DOT16x16 = 1
    const val DOT24x24 = 2
    const val DOT24x16 = 3
    const val DOT32x24 = 4
}
