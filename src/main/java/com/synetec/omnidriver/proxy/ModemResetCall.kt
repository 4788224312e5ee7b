/*
 * Resets the given modem, logs the reply, and turns a failed reply into a ModemException.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem
import com.synetec.omnidriver.api.ModemException

/**
 * MODEM复位调用
 */
internal class ModemResetCall : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.reset()
        ModemProxy.logger.debug("reset ret: $ret")
        if (!ret.isSuccess) {
            // The exception carries the reply's message and code unchanged.
            throw ModemException(ret.message, ret.code)
        }
    }
}
