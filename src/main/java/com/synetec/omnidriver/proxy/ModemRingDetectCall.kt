/*
 * Asks the modem whether it is ringing and returns that flag, throwing ModemException when the
 * query itself fails.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem
import com.synetec.omnidriver.aidl.type.BooleanWrapper
import com.synetec.omnidriver.api.ModemException

/**
 * MODEM响铃检测调用
 */
internal class ModemRingDetectCall : (IModem) -> Boolean {
    override fun invoke(modem: IModem): Boolean {
        // ringDetect fills this out-parameter, and its data is read only after the call returns.
        val isRing = BooleanWrapper()
        val ret = modem.ringDetect(isRing)
        ModemProxy.logger.debug("ringDetect ret: $ret, isRing:${isRing.data}")
        if (!ret.isSuccess) {
            throw ModemException(ret.message, ret.code)
        }
        return isRing.data
    }
}
