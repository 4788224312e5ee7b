package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Decoder
import com.synetec.omnidriver.proxy.DecoderProxy

/**
 * Returns a [Decoder] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class DecoderLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Decoder {
    /**
     * A null result from getDecoder is turned into OmniDriver.UNSUPPORTED_EXCEPTION, so callers
     * never receive null.
     */
    override fun invoke(service: IOmniDriver): Decoder {
        return service.getDecoder(param)?.let {
            // DecoderProxy wraps the service object, and createProxy returns it as a Decoder.
            driver.createProxy(DecoderProxy(it), Decoder::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
