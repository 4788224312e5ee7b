package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Lamp
import com.synetec.omnidriver.proxy.LampProxy

/**
 * Returns a [Lamp] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class LampLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Lamp {
    /**
     * A null result from getLamp is turned into OmniDriver.UNSUPPORTED_EXCEPTION, so callers never
     * receive null.
     */
    override fun invoke(service: IOmniDriver): Lamp {
        return service.getLamp(param)?.let {
            // LampProxy wraps the service object, and createProxy returns it as a Lamp.
            driver.createProxy(LampProxy(it), Lamp::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
