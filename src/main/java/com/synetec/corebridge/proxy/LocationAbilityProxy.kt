/*
 * Forwards location mode reads and writes to a remote ILocationAbility binder service. Both
 * methods run through invokeRemoteService, which rejects a missing or dead binder and wraps other
 * exceptions in LocationException. A failed remote result is thrown with its message and code.
 * Modes go out as ordinals and come back through an explicit integer table.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.location.ILocationAbility
import com.synetec.corebridge.aidl.type.IntWrapper
import com.synetec.corebridge.api.LocationAbility
import com.synetec.corebridge.api.LocationException
import com.synetec.corebridge.api.LocationMode
import com.synetec.corebridge.log.Logger

/**
 * LocationAbility 代理实现
 */
class LocationAbilityProxy(remote: IBinder) : LocationAbility {

    companion object {
        private val logger = Logger.getLogger("LocationAbility")
    }

    private val locationAbility: ILocationAbility? =
        ILocationAbility.Stub.asInterface(remote)

    override fun setLocationMode(mode: LocationMode) {
        invokeRemoteService { ability ->
            val ret = ability.setLocationMode(mode.ordinal)
            logger.debug("setLocationMode mode: $mode, ret: $ret")
            if (ret.isFail()) {
                throw LocationException(ret.message, ret.code)
            }
        }
    }

    override fun getLocationMode(): LocationMode {
        return invokeRemoteService { ability ->
            val mode = IntWrapper()
            // Out parameter: the remote call fills mode.data, which is decoded only when the
            // result is a success.
            val ret = ability.getLocationMode(mode)
            logger.debug("getLocationMode mode: ${mode.data}, ret: $ret")
            if (ret.isSuccess()) {
                toLocationMode(mode.data)
            } else {
                throw LocationException(ret.message, ret.code)
            }
        }
    }

    /**
     * 远程服务调用
     */
    private fun <R> invokeRemoteService(block: (ILocationAbility) -> R): R {
        val ability = locationAbility
        // Checked before every call, so a remote process that died after construction fails here
        // rather than inside the call.
        if (ability == null || !ability.asBinder().isBinderAlive) {
            throw LocationException("Remote service is lost or disconnected!")
        }
        try {
            return block(ability)
        } catch (e: LocationException) {
            throw e
        } catch (e: Exception) {
            throw LocationException(e.message ?: "")
        }
    }

    /**
     * Int 转 LocationMode，未知值按 OFF 处理
     */
    private fun toLocationMode(value: Int): LocationMode {
        // Example: 2 gives BATTERY_SAVING, while 9 or -1 falls to the else branch and gives OFF.
        return when (value) {
            0 -> LocationMode.OFF
            1 -> LocationMode.SENSORS_ONLY
            2 -> LocationMode.BATTERY_SAVING
            3 -> LocationMode.HIGH_ACCURACY
            4 -> LocationMode.SCAN_OFF
            5 -> LocationMode.SCAN_WIFI
            6 -> LocationMode.SCAN_BLUETOOTH
            7 -> LocationMode.SCAN_WIFI_AND_BLUETOOTH
            else -> LocationMode.OFF
        }
    }

}
