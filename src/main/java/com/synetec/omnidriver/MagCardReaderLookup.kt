package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.MagCardReader
import com.synetec.omnidriver.proxy.MagCardReaderProxy

/**
 * Returns a [MagCardReader] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class MagCardReaderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> MagCardReader {
    /**
     * A null result from getMagCardReader means no magnetic reader and throws
     * OmniDriver.UNSUPPORTED_EXCEPTION.
     */
    override fun invoke(service: IOmniDriver): MagCardReader {
        return service.getMagCardReader(param)?.let {
            // MagCardReaderProxy wraps the service object, and createProxy returns it as a
            // MagCardReader.
            driver.createProxy(MagCardReaderProxy(it), MagCardReader::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
