/*
 * Base class for the ways of reaching the OmniDriver service. A subclass obtains an IBinder and
 * passes it to initOmniService, which wraps it as IOmniDriver, registers a client Binder and reads
 * the API level. Callers can then watch the binder for death through an OmniListener.
 */
package com.synetec.omnidriver.connect

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.synetec.omnidriver.OmniConnection
import com.synetec.omnidriver.aidl.IOmniDriver
import com.synetec.omnidriver.log.Logger

abstract class BaseConnect {
    companion object {
        private val logger: Logger by lazy { Logger.getLogger("BaseConnect") }
    }

    private var omniListener: OmniListener? = null
    /**
     * Stays 0 when no service is wrapped, because initOmniService falls back to 0 when omniService
     * is null.
     */
    var omniApiLevel = 0
    var omniService: IOmniDriver? = null
    /**
     * Raw binder watched for death; subclasses set it, and linking or unlinking does nothing while
     * it is null.
     */
    var binder: IBinder? = null
    private var clientBinder: Binder? = null

    abstract fun init(connection: OmniConnection): Int

    abstract fun destroy()

    fun initOmniService(binder: IBinder?) {
        // asInterface returns null for a null binder, so omniService stays null and the remote
        // init is skipped.
        omniService = IOmniDriver.Stub.asInterface(binder)
        omniService?.let {
            // A new Binder is created on each call and handed to the service along with an empty
            // Bundle.
            clientBinder = Binder()
            it.init(Bundle(), clientBinder)
        }
        omniApiLevel = omniService?.apiLevel ?: 0
    }

    fun registerLinkToDeathListener(listener: OmniListener) {
        logger.debug("registerLinkToDeathListener")
        omniListener = listener
        binder?.let {
            it.linkToDeath(deathRecipient, 0)
        }
    }

    fun unlinkToDeathListener() {
        try {
            binder?.let {
                it.unlinkToDeath(deathRecipient, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the remote process dies and reports error 2 to the listener registered most
     * recently.
     */
    private val deathRecipient = IBinder.DeathRecipient {
        logger.error("OmniDriver service is death!!!")
        omniListener?.onDeath(2)
    }
}
