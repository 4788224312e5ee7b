package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Base
import com.synetec.omnidriver.proxy.BaseProxy

/**
 * Returns a [Base] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class BaseLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Base {
    /**
     * A null result from getBase means the service lacks this device, so the shared
     * UNSUPPORTED_EXCEPTION is thrown rather than returning null.
     */
    override fun invoke(service: IOmniDriver): Base {
        return service.getBase(param)?.let {
            // The raw binder result is wrapped in BaseProxy, then handed to driver.createProxy
            // typed as Base.
            driver.createProxy(BaseProxy(it), Base::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
