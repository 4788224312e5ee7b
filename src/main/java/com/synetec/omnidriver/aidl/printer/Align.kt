package com.synetec.omnidriver.aidl.printer

/**
 * Integer codes for text alignment; TextStyle.align defaults to LEFT.
 */
object Align {
    const val LEFT = 0
    const val CENTER = 1
    const val RIGHT = 2
}
