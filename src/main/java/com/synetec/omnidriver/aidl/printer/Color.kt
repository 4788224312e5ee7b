/*
 * Two color codes: black is 0 and white is 1.
 */
package com.synetec.omnidriver.aidl.printer

object Color {
    const val COLOR_BLACK = 0x0
    const val COLOR_WHITE = 0x1
}
