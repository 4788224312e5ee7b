/*
 * Reaches the OmniDriver service by binding to it with a package-scoped intent and reports the
 * outcome to an OmniConnection. If a service is already held, init calls onConnected at once;
 * otherwise it starts an asynchronous bind. When the bind completes, the ServiceConnection
 * callbacks wrap the binder through initOmniService and report the connection or its loss. destroy
 * tears down the remote session and releases the binding. init and destroy lock on the instance,
 * but the callbacks run without that lock.
 */
package com.synetec.omnidriver.connect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.synetec.omnidriver.OmniConnection
import com.synetec.omnidriver.log.Logger

class BindServiceConnect(private val context: Context) : BaseConnect() {
    private var omniConnection: OmniConnection? = null
    /**
     * True only after a successful bindService and before it is undone, so unbindService is never
     * called for a binding that was never made.
     */
    private var isBound = false

    companion object {
        private const val OMNIDRIVER_SERVICE_NAME = "synetec-omnidriver"
        private const val OMNIDRIVER_SERVICE_PACKAGE_NAME = "com.synetec.omnidriver"

        private val logger: Logger by lazy { Logger.getLogger("BindServiceConnect") }
    }

    override fun init(connection: OmniConnection): Int {
        synchronized(this) {
            logger.debug("init context: $context")

            this.omniConnection = connection
            // A held omniService means an earlier bind already completed, so the new connection is
            // told at once instead of binding again.
            if (omniService == null) {
                bindRemoteService()
            } else {
                omniConnection?.onConnected()
            }
        }
        // Always 0; bind failures reach the caller through onDisconnected instead of this return
        // value.
        return 0
    }

    override fun destroy() {
        synchronized(this) {
            logger.debug("destroy ...")

            unbindRemoteService()
            this.omniConnection = null
        }
    }

    private fun bindRemoteService() {
        logger.debug("bindRemoteService ...")
        try {
            val intent = Intent()
            // Setting the package makes the intent explicit, which Android requires for
            // bindService, and the action then selects the service inside that package.
            intent.action = OMNIDRIVER_SERVICE_NAME
            intent.setPackage(OMNIDRIVER_SERVICE_PACKAGE_NAME)
            val bindServiceResult = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            logger.debug("bind OmniDriver service " + if (bindServiceResult) "success!" else "fail!")
            isBound = bindServiceResult
            // A false result means no connection callback will follow, so the client is told with
            // code 1.
            if (!bindServiceResult) {
                omniConnection?.onDisconnected(1)
            }
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            context.unbindService(serviceConnection)
            omniConnection?.onDisconnected(1)
        }
    }

    private fun unbindRemoteService() {
        logger.debug("unbindRemoteService ...")
        // The service is destroyed only when held; the binding is released whenever one was made.
        omniService?.let {
            it.destroy()
            omniService = null
        }
        if (isBound) {
            context.unbindService(serviceConnection)
            isBound = false
            logger.debug("unbind OmniDriver service successful!")
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            logger.debug("[onServiceConnected] name: $name, service: $service")
            try {
                initOmniService(service)

                // The binder kept for death tracking comes from the wrapped interface, so it is
                // null whenever initOmniService produced no service.
                binder = omniService?.asBinder()
                omniConnection?.onConnected()
            } catch (e: RemoteException) {
                e.printStackTrace()
                omniService = null
                omniConnection?.onDisconnected(3)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            logger.error("[onServiceDisconnected] name: $name")
            // Clearing omniService makes the next init bind again rather than report a connection
            // that is gone.
            omniService = null
            omniConnection?.onDisconnected(2)
        }
    }
}
