/*
 * Adapts the Beeper API onto a remote IBeeper binder service. Each public method runs its call
 * through invokeRemoteService, which first checks that the binder is present and alive and turns
 * any failure into BeeperException. Setters and commands throw when the returned result reports
 * failure. The two getters pass an IntWrapper that the remote call fills, and return its data on
 * success.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.beeper.IBeeper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.Beeper
import com.synetec.omnidriver.api.BeeperException
import com.synetec.omnidriver.log.Logger

class BeeperProxy(remote: IBinder) : Beeper {

    companion object {
        private val logger: Logger = Logger.getLogger("Beeper")
    }

    /**
     * If this is null, nothing retries the lookup later, and every call fails in
     * invokeRemoteService with the lost-service exception.
     */
    private val beeper: IBeeper? = IBeeper.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        invokeRemoteService { beeper ->
            val wrapper = beeper.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $wrapper")
            // The thrown exception keeps the remote message and code, so callers can tell error
            // kinds apart.
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService { beeper ->
            val wrapper = beeper.closeDevice()
            logger.debug("closeDevice ret: $wrapper")
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun setBeepVolume(volume: Int) {
        invokeRemoteService { beeper ->
            val wrapper = beeper.setBeepVolume(volume)
            logger.debug("setBeepVolume volume: $volume, ret: $wrapper")
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun getBeepVolume(): Int {
        return invokeRemoteService { beeper ->
            val wrapper = IntWrapper()
            // The volume arrives in wrapper.data, filled by this call, while ret carries only the
            // status; the data is returned only when ret reports success.
            val ret = beeper.getBeepVolume(wrapper)
            logger.debug("getBeepVolume volume: ${wrapper.data}, ret: $ret")
            if (ret.isSuccess) {
                wrapper.data
            } else {
                throw BeeperException(ret.message, ret.code)
            }
        }
    }

    override fun setBeepFrequency(frequency: Int) {
        invokeRemoteService { beeper ->
            val wrapper = beeper.setBeepFrequency(frequency)
            logger.debug("setBeepFrequency volume: $frequency, ret: $wrapper")
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun getBeepFrequency(): Int {
        return invokeRemoteService { beeper ->
            val wrapper = IntWrapper()
            // This follows the same out-parameter pattern as getBeepVolume, reading the frequency
            // from wrapper.data.
            val ret = beeper.getBeepFrequency(wrapper)
            logger.debug("getBeepFrequency volume: ${wrapper.data}, ret: $ret")
            if (ret.isSuccess) {
                wrapper.data
            } else {
                throw BeeperException(ret.message, ret.code)
            }
        }
    }

    override fun startBeep(timeMs: Int) {
        invokeRemoteService { beeper ->
            val wrapper = beeper.startBeep(timeMs)
            logger.debug("startBeep timeMs: $timeMs, ret: $wrapper")
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun stopBeep() {
        invokeRemoteService { beeper ->
            val wrapper = beeper.stopBeep()
            logger.debug("stopBeep ret: $wrapper")
            if (wrapper.isFail) {
                throw BeeperException(wrapper.message, wrapper.code)
            }
        }
    }

    /**
     * Every remote call goes through here, so liveness is checked on each call rather than once at
     * construction. A BeeperException from the block passes through unchanged, keeping its remote
     * code. Any other exception, such as a binder failure when the service dies after the check,
     * becomes a BeeperException that keeps only the message, or an empty string when the message
     * is null.
     */
    private fun <R> invokeRemoteService(block: (IBeeper) -> R): R {
        val beeper = this.beeper
        if (beeper == null || !beeper.asBinder().isBinderAlive) {
            throw BeeperException("Remote service is lost or disconnected!")
        } else {
            try {
                return block(beeper)
            } catch (e: BeeperException) {
                throw e
            } catch (e: Exception) {
                throw BeeperException(e.message ?: "")
            }
        }
    }
}
