package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.RFCardReader
import com.synetec.omnidriver.proxy.RFCardReaderProxy

/**
 * Returns a [RFCardReader] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class RFCardReaderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> RFCardReader {
    /**
     * A null result from getRFCardReader means no contactless reader and throws
     * OmniDriver.UNSUPPORTED_EXCEPTION.
     */
    override fun invoke(service: IOmniDriver): RFCardReader {
        return service.getRFCardReader(param)?.let {
            // RFCardReaderProxy wraps the service object, and createProxy returns it as an
            // RFCardReader.
            driver.createProxy(RFCardReaderProxy(it), RFCardReader::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
