package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.CashBox
import com.synetec.omnidriver.proxy.CashBoxProxy

/**
 * Returns a [CashBox] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class CashBoxLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> CashBox {
    /**
     * A null result from getCashBox is turned into OmniDriver.UNSUPPORTED_EXCEPTION instead of
     * returning null.
     */
    override fun invoke(service: IOmniDriver): CashBox {
        return service.getCashBox(param)?.let {
            // CashBoxProxy wraps the service object before createProxy builds the CashBox returned
            // to callers.
            driver.createProxy(CashBoxProxy(it), CashBox::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
