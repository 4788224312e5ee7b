package com.synetec.omnidriver.aidl.printer

/**
 * Scale mode codes that match ASCScale value for value, with 3 also unused.
 */
object HZScale {
    const val SC1x1 = 1
    const val SC2x1 = 2
    const val SC1x2 = 4
    const val SC2x2 = 5
    const val SC1x3 = 6
    const val SC2x3 = 7
    const val SC3x1 = 8
    const val SC3x2 = 9
    const val SC3x3 = 10
}
