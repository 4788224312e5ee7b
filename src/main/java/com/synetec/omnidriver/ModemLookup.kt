package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Modem
import com.synetec.omnidriver.proxy.ModemProxy

/**
 * Returns a [Modem] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class ModemLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Modem {
    /**
     * A null result from getModem is turned into OmniDriver.UNSUPPORTED_EXCEPTION, so callers
     * never receive null.
     */
    override fun invoke(service: IOmniDriver): Modem {
        return service.getModem(param)?.let {
            // ModemProxy wraps the service object, and createProxy returns it as a Modem.
            driver.createProxy(ModemProxy(it), Modem::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
