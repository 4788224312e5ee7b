package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Scanner
import com.synetec.omnidriver.proxy.ScannerProxy

/**
 * Returns a [Scanner] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class ScannerLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Scanner {
    /**
     * A null result from getScanner is turned into OmniDriver.UNSUPPORTED_EXCEPTION, so callers
     * never receive null.
     */
    override fun invoke(service: IOmniDriver): Scanner {
        return service.getScanner(param)?.let {
            // ScannerProxy wraps the service object, and createProxy returns it as a Scanner.
            driver.createProxy(ScannerProxy(it), Scanner::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
