/*
 * Writes the byte array to the modem within the given timeout and throws ModemException, carrying
 * the reply's message and code, on failure.
 */
package com.synetec.omnidriver.proxy

import com.synetec.omnidriver.aidl.modem.IModem
import com.synetec.omnidriver.api.ModemException

/**
 * MODEM写数据调用
 */
internal class ModemWriteDataCall(private val data: ByteArray, private val timeout: Int) : (IModem) -> Unit {
    override fun invoke(modem: IModem) {
        val ret = modem.writeData(data, timeout)
        ModemProxy.logger.debug("writeData ret: $ret")
        if (!ret.isSuccess) {
            throw ModemException(ret.message, ret.code)
        }
    }
}
