/*
 * Holds a shared log tag and two i logging methods.
 */
package com.talvatia.pay.kds.utils

import kotlin.jvm.JvmStatic

object KLog {

    const val TAG = "fy-log"

    @JvmStatic
    fun i(tag: String, s: String) {
    }

    fun i(log: String) {
    }
}
