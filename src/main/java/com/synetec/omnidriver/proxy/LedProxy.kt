/*
 * Adapts an LED service reached through an IBinder to the Led API in the same way as the lamp
 * proxy. Each method makes one service call, logs the result, and throws LedException when that
 * result reports failure.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.led.ILed
import com.synetec.omnidriver.api.Led
import com.synetec.omnidriver.api.LedException
import com.synetec.omnidriver.api.LightId
import com.synetec.omnidriver.log.Logger

class LedProxy(remote: IBinder) : Led {

    companion object {
        private val logger: Logger = Logger.getLogger("Led")
    }

    /**
     * Resolved once, at construction, and shared by all calls.
     */
    private val led = ILed.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        return invokeRemoteService { service ->
            val wrapper = service.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $wrapper")
            if (wrapper.isFail) throw LedException(wrapper.message, wrapper.code)
        }
    }

    override fun closeDevice() {
        return invokeRemoteService { service ->
            val ret = service.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) throw LedException(ret.message, ret.code)
        }
    }

    override fun turnOn(lightId: LightId) {
        return invokeRemoteService { service ->
            val ret = service.turnOn(lightId.value)
            logger.debug("turnOn lightId: $lightId, ret: $ret")
            if (ret.isFail) throw LedException(ret.message, ret.code)
        }
    }

    override fun turnOff(lightId: LightId) {
        return invokeRemoteService { service ->
            val ret = service.turnOff(lightId.value)
            logger.debug("turnOff lightId: $lightId, ret: $ret")
            if (ret.isFail) throw LedException(ret.message, ret.code)
        }
    }

    /**
     * Rejects a null interface or a dead binder before running the call. A LedException raised
     * from a failed result passes through unchanged with its code, and any other exception is
     * wrapped in a LedException that carries only its message.
     */
    private fun <R> invokeRemoteService(function: (ILed) -> R): R {
        val service = led ?: throw LedException("Remote service is lost or disconnected!")
        if (!service.asBinder().isBinderAlive)
            throw LedException("Remote service is lost or disconnected!")

        return try {
            function(service)
        } catch (e: LedException) {
            throw e
        } catch (e: Exception) {
            throw LedException(e.message ?: "")
        }
    }
}
