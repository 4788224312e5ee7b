/*
 * Adapts a lamp service reached through an IBinder to the Lamp API. Each public method makes one
 * service call through invokeRemoteService, logs the returned result, and throws LampException
 * with the result's message and code when it reports failure. Exceptions thrown by a call
 * therefore reach callers as LampException.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.lamp.ILamp
import com.synetec.omnidriver.aidl.lamp.LampColor
import com.synetec.omnidriver.aidl.lamp.LampGroup
import com.synetec.omnidriver.aidl.lamp.ModeOption
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.Lamp
import com.synetec.omnidriver.api.LampException
import com.synetec.omnidriver.api.LampMode
import com.synetec.omnidriver.api.LedException
import com.synetec.omnidriver.log.Logger

class LampProxy(remote: IBinder) : Lamp {

    companion object {
        private val logger: Logger = Logger.getLogger("Lamp")
    }

    /**
     * The interface is resolved once, at construction, and every method then reuses it.
     */
    private val lamp = ILamp.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        return invokeRemoteService { service ->
            val ret = service.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun closeDevice() {
        return invokeRemoteService { service ->
            val ret = service.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun turnOn(color: LampColor, mode: LampMode, option: ModeOption) {
        return invokeRemoteService { service ->
            val ret = service.turnOn(LampGroup(0, 0), listOf(color), mode.ordinal, option)
            logger.debug("turnOn color: $color, mode: $mode, option: $option, ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun turnOn(group: LampGroup, color: List<LampColor>, mode: LampMode, option: ModeOption) {
        return invokeRemoteService { service ->
            val ret = service.turnOn(group, color, mode.ordinal, option)
            logger.debug("turnOn group: $group, color: $color, mode: $mode, option: $option, ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun turnOff(group: LampGroup) {
        return invokeRemoteService { service ->
            val ret = service.turnOff(group)
            logger.debug("turnOff group: $group, ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun turnOff() {
        return invokeRemoteService { service ->
            val ret = service.turnOff(LampGroup(0, 0))
            logger.debug("turnOff ret: $ret")
            if (ret.isFail) throw LampException(ret.message, ret.code)
        }
    }

    override fun getLampCount(): Int {
        return invokeRemoteService { service ->
            val count = IntWrapper()
            val ret = service.getLampCount(count)
            logger.debug("getLampCount ret: $ret")
            if (!ret.isSuccess) throw LampException(ret.message, ret.code)
            // The labelled return makes count.data the result of the lambda, which
            // invokeRemoteService then returns.
            return@invokeRemoteService count.data
        }
    }

    /**
     * Runs one call on the bound service and maps failures to LampException. The service is
     * checked to be non-null and alive before every call, so a dead binder fails fast with
     * LampException.
     */
    private fun <R> invokeRemoteService(function: (ILamp) -> R): R {
        // A null interface and a dead binder fail with the same message before any call is made.
        val service = lamp ?: throw LampException("Remote service is lost or disconnected!")
        if (!service.asBinder().isBinderAlive)
            throw LampException("Remote service is lost or disconnected!")

        return try {
            function(service)
        } catch (e: LampException) {
            // Rethrown as is, so a failed result keeps its service code.
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped with its message only and no code.
            throw LampException(e.message ?: "")
        }
    }
}
