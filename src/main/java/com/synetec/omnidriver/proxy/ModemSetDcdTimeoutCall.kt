/*
 * Passes timeMs to the modem's setDCDTimeout and logs the reply; its success is not checked, so
 * this call raises no ModemException.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem

/**
 * 设置MODEM DCD超时调用
 */
internal class ModemSetDcdTimeoutCall(private val timeMs: Int) : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.setDCDTimeout(timeMs)
        ModemProxy.logger.debug("setDCDTimeout ret: $ret, timeMs:$timeMs")
    }
}
