// Stand-in for the Synetec OmniDriver SDK (not served by Maven): delivers a device callback on the main thread, as the CoreBridge SDK's helper does.
package com.synetec.omnidriver.proxy

import android.os.Handler
import android.os.Looper

private val uiHandler = Handler(Looper.getMainLooper())

internal fun invokeCallback(block: () -> Unit) {
    uiHandler.post { block() }
}
