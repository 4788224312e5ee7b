package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Fiscal
import com.synetec.omnidriver.proxy.FiscalProxy

/**
 * Returns a [Fiscal] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class FiscalLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Fiscal {
    /**
     * A null result from getFiscal means no fiscal device and throws
     * OmniDriver.UNSUPPORTED_EXCEPTION.
     */
    override fun invoke(service: IOmniDriver): Fiscal {
        return service.getFiscal(param)?.let {
            // FiscalProxy wraps the service object, and createProxy returns it as a Fiscal.
            driver.createProxy(FiscalProxy(it), Fiscal::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
