package com.synetec.omnidriver

import android.os.Bundle

import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.api.Beeper
import com.synetec.omnidriver.proxy.BeeperProxy

/**
 * Returns a [Beeper] interface to use.
 *
 * @param param Parameter Bundle
 * @param driver OmniDriver
 */
internal class BeeperLookup(private val param: Bundle, private val driver: OmniDriver) : (IOmniDriver) -> Beeper {
    /**
     * A null result from getBeeper is reported as OmniDriver.UNSUPPORTED_EXCEPTION; callers never
     * receive null.
     */
    override fun invoke(service: IOmniDriver): Beeper {
        return service.getBeeper(param)?.let {
            // createProxy returns an object implementing Beeper::class.java.
            driver.createProxy(BeeperProxy(it), Beeper::class.java)
        } ?: throw OmniDriver.UNSUPPORTED_EXCEPTION
    }
}
