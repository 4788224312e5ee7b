/*
 * Posts blocks to the main looper so callbacks run on the UI thread.
 */
package com.synetec.corebridge.proxy

import android.os.Handler
import android.os.Looper

private val uiHandler = Handler(Looper.getMainLooper())

internal fun invokeCallback(block: () -> Unit) {
    uiHandler.post { block() }
}
