package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Printer
import com.synetec.omnidriver.proxy.PrinterProxy

/**
 * Returns a [Printer] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class PrinterLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Printer {
    /**
     * The caller's Bundle is changed here, with "type" overwritten to 0. Reusing it for a canvas
     * lookup is fine because that lookup sets 2.
     */
    override fun invoke(service: IOmniDriver): Printer {
        // printer type 0 selects the standard printer
        param.putInt("type", 0)
        // A null printer is reported as OmniDriver.UNSUPPORTED_EXCEPTION.
        return service.getPrinter(param)?.let {
            driver.createProxy(PrinterProxy(it), Printer::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
