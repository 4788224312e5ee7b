package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.CanvasPrinter
import com.synetec.omnidriver.proxy.CanvasPrinterProxy

/**
 * Returns a [CanvasPrinter] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class CanvasPrinterLookup(private val param: Bundle, private val driver: OmniDriver) :
    (IOmniDriver) -> CanvasPrinter {
    /**
     * This writes "type" into the caller's Bundle itself, so the caller sees the value 2
     * afterwards and any earlier "type" is overwritten.
     */
    override fun invoke(service: IOmniDriver): CanvasPrinter {
        // printer type 2 selects the canvas printer
        param.putInt("type", 2)
        // A null printer means the service offers no canvas printer, which becomes
        // UNSUPPORTED_EXCEPTION.
        return service.getPrinter(param)?.let {
            driver.createProxy(CanvasPrinterProxy(it), CanvasPrinter::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
