/*
 * Turns the modem's debug setting on or off as given, logs the reply with the flag, and throws
 * ModemException if the reply reports failure.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem
import com.synetec.omnidriver.api.ModemException

/**
 * 设置MODEM debug使能调用
 */
internal class ModemSetDebugEnabledCall(private val enabled: Boolean) : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.setDebugEnabled(enabled)
        ModemProxy.logger.debug("setDebugEnabled ret: $ret, enabled:$enabled")
        if (!ret.isSuccess) {
            throw ModemException(ret.message, ret.code)
        }
    }
}
