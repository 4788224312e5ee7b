/*
 * Asks the service for a card reader with getICCardReader(5, param) and wraps the result in a
 * SIM4428CardReaderProxy. It then returns it through driver.createProxy as a SIM4428CardReader.
 */
package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.SIM4428CardReader
import com.synetec.omnidriver.proxy.SIM4428CardReaderProxy

/**
 * Returns a [SIM4428CardReader] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class SIM4428CardReaderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> SIM4428CardReader {
    override fun invoke(service: IOmniDriver): SIM4428CardReader {
        // The first argument is 5 here, where ICCardReaderLookup passes 4; param goes through
        // unchanged. A null result throws OmniDriver.UNSUPPORTED_EXCEPTION.
        return service.getICCardReader(5, param)?.let {
            driver.createProxy(SIM4428CardReaderProxy(it), SIM4428CardReader::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
