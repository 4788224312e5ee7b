/*
 * Wraps a remote SIM4428 card reader service, reached through an Android binder, behind the
 * SIM4428CardReader interface. Every public method passes a lambda to invokeRemoteService, which
 * checks that the binder is still alive before running it. Each lambda makes one remote call, logs
 * the arguments and the returned result, and throws ICCardException carrying the result's message
 * and code when the result reports failure. Calls that return data give the service an empty
 * BytesWrapper or IntWrapper to fill, and read it only after a successful result.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.iccard.ISIM4428CardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.ICCardException
import com.synetec.omnidriver.api.SIM4428CardReader
import com.synetec.omnidriver.log.Logger

class SIM4428CardReaderProxy(remote: IBinder): SIM4428CardReader {
    /**
     * Nullable because the binder may not supply this interface; the null case is rejected on each
     * call in invokeRemoteService, not at construction.
     */
    private val cardReader: ISIM4428CardReader? = ISIM4428CardReader.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        invokeRemoteService {
            it.openDevice(mode).also { v ->
                Companion.logger.debug("openDevice mode: $mode, ret: $v")
                // Thrown inside the lambda, this exception passes through invokeRemoteService
                // unchanged, so the service's error code reaches the caller.
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            it.closeDevice().also {v ->
                Companion.logger.debug("closeDevice ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun powerUp(vol: Int): ByteArray {
        return invokeRemoteService {
            // Output parameter filled by the remote call; if the result fails, its contents are
            // never returned.
            val bytes = BytesWrapper()
            val result = it.powerUp(vol, bytes)
            Companion.logger.debug("powerUp vol: $vol, ret: $result")
            if (result.isSuccess()) bytes.data
            else throw ICCardException(result.message, result.code)
        }
    }

    override fun powerDown() {
        invokeRemoteService {
            it.powerDown().also { v ->
                Companion.logger.debug("powerDown ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun verifyKey(password: ByteArray): Int {
        return invokeRemoteService {
            val int = IntWrapper()
            val result = it.verifyKey(password, int)
            // The wrapper value is logged before the success check, so failed calls also log
            // whatever the service left in it.
            Companion.logger.debug("verifyKey error: ${int.data}, ret: $result")
            // Returns the integer the service wrote into the wrapper.
            if (result.isSuccess()) int.data
            else throw ICCardException(result.message, result.code)
        }
    }

    override fun changeKey(password: ByteArray) {
        invokeRemoteService {
            it.changeKey(password).also { v ->
                Companion.logger.debug("changeKey ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun readError(): Int {
        return invokeRemoteService {
            val int = IntWrapper()
            val result = it.readError(int)
            Companion.logger.debug("readError error: ${int.data}, ret: $result")
            if (result.isSuccess()) int.data
            else throw ICCardException(result.message, result.code)
        }
    }

    override fun lockCard() {
        invokeRemoteService {
            it.lockCard().also { v ->
                Companion.logger.debug("lockCard ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun readCard(addr: Int, len: Int): ByteArray {
        return invokeRemoteService {
            val bytes = BytesWrapper()
            val result = it.readCard(addr, len, bytes)
            Companion.logger.debug("readCard addr: $addr, len: $len, ret: $result")
            if (result.isSuccess()) bytes.data
            else throw ICCardException(result.message, result.code)
        }
    }

    override fun writeCard(mode: Int, addr: Int, data: ByteArray) {
        invokeRemoteService {
            it.writeCard(mode, addr, data).also { v ->
                Companion.logger.debug("writeCard mode: $mode, addr: $addr, ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    override fun readStatus(addr: Int): Int {
        return invokeRemoteService {
            val int = IntWrapper()
            val result = it.readStatus(addr, int)
            Companion.logger.debug("readStatus addr: $addr, status: ${int.data}, ret: $result")
            if (result.isSuccess()) int.data
            else throw ICCardException(result.message, result.code)
        }
    }

    override fun checkData(addr: Int, data: Byte) {
        invokeRemoteService {
            it.checkData(addr, data).also { v ->
                Companion.logger.debug("checkData addr: $addr, data: $data, ret: $v")
                if (v.isFail()) throw ICCardException(v.message, v.code)
            }
        }
    }

    /**
     * Runs one remote operation and makes sure callers only ever see ICCardException. A dead or
     * missing binder fails before any call is made.
     */
    private fun <R> invokeRemoteService(invoke: (ISIM4428CardReader) -> R): R {
        // Checked on every call, because the service process can die after construction.
        if (cardReader == null || !cardReader.asBinder().isBinderAlive) {
            throw ICCardException("Remote service is lost or disconnected!")
        }
        try {
            return invoke.invoke(cardReader)
        } catch (e: ICCardException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions, such as a failed transaction, lose their type and get no code; a
            // null message becomes an empty string.
            throw ICCardException(e.message?: "")
        }
    }

    companion object {
        /**
         * One logger shared by all proxy instances.
         */
        private val logger = Logger.getLogger("SIM4428CardReader")
    }
}
