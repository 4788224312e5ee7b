/*
 * Asks the service for a card reader with getICCardReader(6, param) and wraps the result in a
 * SIM4442CardReaderProxy. It then returns it through driver.createProxy as a SIM4442CardReader.
 */
package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.SIM4442CardReader
import com.synetec.omnidriver.proxy.SIM4442CardReaderProxy

/**
 * Returns a [SIM4442CardReader] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class SIM4442CardReaderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> SIM4442CardReader {
    override fun invoke(service: IOmniDriver): SIM4442CardReader {
        // The first argument is 6 here, where the SIM4428 lookup passes 5; param goes through
        // unchanged. A null result throws OmniDriver.UNSUPPORTED_EXCEPTION.
        return service.getICCardReader(6, param)?.let {
            driver.createProxy(SIM4442CardReaderProxy(it), SIM4442CardReader::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
