/*
 * Passes timeMs to the modem's setSNRMTimeout and logs the reply; its success is not checked, so
 * this call raises no ModemException.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem

/**
 * 设置MODEM SNRM超时调用
 */
internal class ModemSetSnrmTimeoutCall(private val timeMs: Int) : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.setSNRMTimeout(timeMs)
        ModemProxy.logger.debug("setSNRMTimeout ret: $ret, timeMs:$timeMs")
    }
}
