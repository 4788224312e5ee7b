/*
 * Reaches the OmniDriver service synchronously through a content provider call and wraps the
 * returned binder with initOmniService. init reports its result only by return value: 0 on
 * success, 1 when no binder is returned and 3 when anything throws. destroy only removes the death
 * link that the base class set up.
 */
package com.synetec.omnidriver.connect

import android.content.Context
import android.net.Uri
import com.synetec.omnidriver.OmniConnection
import com.synetec.omnidriver.log.Logger

class ProviderConnect(private val context: Context) : BaseConnect() {
    companion object {
        const val OMNIDRIVER_URI = "content://com.synetec.omnidriver.provider"
        const val OMNIDRIVER_BINDER_KEY = "OmniDriveBinder"

        private val logger: Logger by lazy { Logger.getLogger("ProviderConnect") }
    }

    override fun init(connection: OmniConnection): Int {
        logger.debug("init")
        try {
            // The provider hands back the service binder inside the result bundle
            val omniUri = Uri.parse(OMNIDRIVER_URI)
            val extra = context.contentResolver.call(omniUri, "", null, null)
            binder = extra?.getBinder(OMNIDRIVER_BINDER_KEY)
            if (binder == null) {
                logger.debug("init, contentResolver call fail!")
                return 1
            }

            initOmniService(binder)
            return 0
        } catch (ex: Exception) {
            ex.printStackTrace()
            logger.debug("init, contentResolver call exception!")
            return 3
        }
    }

    override fun destroy() {
        logger.debug("destroy")
        unlinkToDeathListener()
    }
}
