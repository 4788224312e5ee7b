/*
 * Passes timeMs to the modem's setConnectTimeout and logs the reply; its success is not checked,
 * so this call raises no ModemException.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem

/**
 * 设置MODEM连接超时调用
 */
internal class ModemSetConnectTimeoutCall(private val timeMs: Int) : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.setConnectTimeout(timeMs)
        ModemProxy.logger.debug("setConnectTimeout ret: $ret, timeMs:$timeMs")
    }
}
