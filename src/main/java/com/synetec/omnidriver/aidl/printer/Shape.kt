/*
 * Shape codes: the rectangle and rounded-rectangle kinds take 0 to 5 in fill, stroke,
 * fill-and-stroke order. No constant uses 6, circles take 7 to 9, and LINE is 10.
 */
package com.synetec.omnidriver.aidl.printer

object Shape {
    const val RECT_FILL = 0
    const val RECT_STROKE = 1
    const val RECT_FILL_STROKE = 2

    const val ROUND_RECT_FILL = 3
    const val ROUND_RECT_STROKE = 4
    const val ROUND_RECT_FILL_STROKE = 5

    const val CIRCLE_FILL = 7
    const val CIRCLE_STROKE = 8
    const val CIRCLE_FILL_STROKE = 9

    const val LINE = 10
}
