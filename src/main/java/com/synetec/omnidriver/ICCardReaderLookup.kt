package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.ICCardReader
import com.synetec.omnidriver.proxy.ICCardReaderProxy

/**
 * Returns a [ICCardReader] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class ICCardReaderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> ICCardReader {
    /**
     * getICCardReader is shared with the SIM4428 and SIM4442 lookups, which pass 5 and 6; this
     * lookup passes 4.
     */
    override fun invoke(service: IOmniDriver): ICCardReader {
        // A null reader is reported as OmniDriver.UNSUPPORTED_EXCEPTION.
        return service.getICCardReader(4, param)?.let {
            driver.createProxy(ICCardReaderProxy(it), ICCardReader::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
