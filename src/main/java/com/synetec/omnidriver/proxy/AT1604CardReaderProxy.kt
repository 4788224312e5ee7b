/*
 * Adapts a remote service binder to the AT1604CardReader API for an AT1604-type card reader. Every
 * operation runs through invokeRemoteService, which checks that the binder is alive and calls the
 * matching remote method. Each call is logged, and a failing result becomes an ICCardException
 * carrying that result's message and code. Operations that return a value pass an output wrapper
 * (BytesWrapper or IntWrapper) for the service to fill, and the wrapper's data is returned only
 * when the result succeeds. The remote interface is the only state held.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.iccard.IAT1604CardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.AT1604CardReader
import com.synetec.omnidriver.api.ICCardException
import com.synetec.omnidriver.log.Logger

internal class AT1604CardReaderProxy(remote: IBinder) : AT1604CardReader {

    companion object {
        private val logger = Logger.getLogger("AT1604CardReader")
    }

    /**
     * Created once from the binder; invokeRemoteService still checks it for null and liveness
     * before every call.
     */
    private val cardReader = IAT1604CardReader.Stub.asInterface(remote)

    override fun openDevice(mode: Int) = invokeRemoteService {
        val ret = it.openDevice(mode)
        logger.debug("openDevice mode: $mode, ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun closeDevice() = invokeRemoteService {
        val ret = it.closeDevice()
        logger.debug("closeDevice ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun powerUp(vol: Int): ByteArray = invokeRemoteService {
        // Filled by the remote call; its data is read only on success, so a failed power-up throws
        // rather than returning whatever the wrapper holds.
        val ret = BytesWrapper()
        val result = it.powerUp(vol, ret)
        logger.debug("powerUp vol: $vol, ret: $result")
        if (result.isSuccess()) {
            ret.data
        } else {
            throw ICCardException(result.message, result.code)
        }
    }

    override fun powerDown() = invokeRemoteService {
        val ret = it.powerDown()
        logger.debug("powerDown ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun setCardType(cardType: Int) = invokeRemoteService {
        val ret = it.setCardType(cardType)
        logger.debug("setCardType cardType: $cardType, ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun verifyKey(keyType: Int, password: ByteArray): Int =
        invokeRemoteService {
            // Filled by the service; its value becomes the method's return value only when ret
            // succeeds, otherwise the call throws with ret's code.
            val error = IntWrapper()
            val ret = it.verifyKey(keyType, password, error)
            logger.debug("verifyKey keyType: $keyType, error: $error, ret: $ret")
            if (ret.isSuccess()) {
                error.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }

    override fun changeKey(keyType: Int, password: ByteArray) = invokeRemoteService {
        val ret = it.changeKey(keyType, password)
        logger.debug("changeKey keyType: $keyType, ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun readError(keyType: Int): Int =
        invokeRemoteService {
            // Same output-wrapper pattern as verifyKey: the filled int is returned only on a
            // successful result.
            val error = IntWrapper()
            val ret = it.readError(keyType, error)
            logger.debug("readError keyType: $keyType, error: $error, ret: $ret")
            if (ret.isSuccess()) {
                error.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }

    override fun readCard(addr: Int, len: Int): ByteArray = invokeRemoteService {
        val ret = BytesWrapper()
        val result = it.readCard(addr, len, ret)
        logger.debug("readCard addr: $addr, len: $len, ret: $result")
        if (result.isSuccess()) {
            ret.data
        } else {
            throw ICCardException(result.message, result.code)
        }
    }

    override fun writeCard(addr: Int, data: ByteArray) = invokeRemoteService {
        val ret = it.writeCard(addr, data)
        // Only the address and result are logged, not the written bytes.
        logger.debug("writeCard addr: $addr, ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    override fun blowFuse(cmf: Int) = invokeRemoteService {
        val ret = it.blowFuse(cmf)
        logger.debug("blowFuse cmf: $cmf, ret: $ret")
        if (ret.isFail()) {
            throw ICCardException(ret.message, ret.code)
        }
    }

    // Runs the call on the remote reader, wrapping any failure in an ICCardException.
    private fun <R> invokeRemoteService(block: (IAT1604CardReader) -> R) = cardReader.let {
        // A binder that is alive here can still die during block; that failure surfaces as an
        // exception and is caught below.
        if (it != null && it.asBinder().isBinderAlive) {
            try {
                block(it)
            } catch (ex: ICCardException) {
                throw ex
            } catch (ex: Exception) {
                // Any other exception, including remote-call failures, is rewrapped with its
                // message, or an empty message when that is null.
                throw ICCardException(ex.message ?: "")
            }
        } else throw ICCardException("Remote service is lost or disconnected!")
    }

}
