package com.synetec.omnidriver.aidl.printer

/**
 * Line style codes for drawing.
 */
object StrokeStyle {
    const val LINE = 0 //线型（直线型）
    const val DOT = 1 //线型（点线型）
    const val DASH = 2 //线型（虚线型）
}
