package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Led
import com.synetec.omnidriver.proxy.LedProxy

/**
 * Returns a [Led] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class LedLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Led {
    /**
     * A null result from getLed is turned into OmniDriver.UNSUPPORTED_EXCEPTION instead of
     * returning null.
     */
    override fun invoke(service: IOmniDriver): Led {
        return service.getLed(param)?.let {
            // LedProxy wraps the service object, and createProxy returns it as a Led.
            driver.createProxy(LedProxy(it), Led::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
