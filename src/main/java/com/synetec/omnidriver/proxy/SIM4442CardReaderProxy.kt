/*
 * Adapts a remote SIM4442 card reader reached over an Android binder to the SIM4442CardReader
 * interface. Each remote result becomes either a return value or an ICCardException carrying the
 * result's message and code. Every public method hands a lambda to invokeRemoteService, which
 * checks that the binder is present and alive, runs the lambda and converts stray exceptions.
 * Methods that return data pass an empty BytesWrapper or IntWrapper into the remote call and read
 * its data field only after success. The class keeps no state beyond the remote interface and a
 * shared logger, and it enforces no call order itself.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder

import com.synetec.omnidriver.aidl.iccard.ISIM4442CardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.ICCardException
import com.synetec.omnidriver.api.SIM4442CardReader
import com.synetec.omnidriver.log.Logger

class SIM4442CardReaderProxy(remote: IBinder): SIM4442CardReader {
    /**
     * Nullable because asInterface can yield null; a null here is not rejected at construction, so
     * every later call throws the "lost or disconnected" ICCardException instead.
     */
    private val cardReader: ISIM4442CardReader? = ISIM4442CardReader.Stub.asInterface(remote)
    companion object {
        // Held in the companion object, so all instances share one logger; each call logs its
        // result at debug level before it is checked.
        private val logger = Logger.getLogger("SIM4442CardReader")
    }

    override fun openDevice(mode: Int) {
        invokeRemoteService {
            val ret = it.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $ret")
            // Calls that return nothing only check isFail, and the service's message and code pass
            // unchanged into the exception.
            if (ret.isFail)
                throw ICCardException(ret.message, ret.code)
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail)
                throw ICCardException(ret.message, ret.code)
        }
    }

    override fun powerUp(vol: Int): ByteArray {
        return invokeRemoteService<ByteArray> { it ->
            val res = BytesWrapper()
            val ret = it.powerUp(vol, res)
            logger.debug("powerUp vol: $vol, ret: $ret")
            if (ret.isSuccess) {
                // The labeled return exits only the lambda, handing the bytes to
                // invokeRemoteService, which returns them as R.
                return@invokeRemoteService res.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun powerDown() {
        invokeRemoteService {
            val ret = it.powerDown()
            logger.debug("powerDown ret: $ret")
            if (ret.isFail) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun verifyKey(password: ByteArray): Int {
        return invokeRemoteService<Int> { it ->
            val error = IntWrapper()
            val ret = it.verifyKey(password, error)
            logger.debug("verifyKey error: ${error.data}, ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService error.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun changeKey(password: ByteArray) {
        invokeRemoteService {
            val ret = it.changeKey(password)
            logger.debug("changeKey ret: $ret")
            if (ret.isFail) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun readError(): Int {
        return invokeRemoteService<Int> { it ->
            val retData = IntWrapper()
            val ret = it.readError(retData)
            logger.debug("readError error: ${retData.data}, ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService retData.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun lockCard() {
        invokeRemoteService {
            val ret = it.lockCard()
            logger.debug("lockCard ret: $ret")
            if (ret.isFail) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun readCard(addr: Int, len: Int): ByteArray {
        return invokeRemoteService {
            // R is inferred as ByteArray from the method's return type, so no explicit type
            // argument is needed here.
            val data = BytesWrapper()
            val ret = it.readCard(addr, len, data)
            logger.debug("readCard addr: $addr, len: $len, ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService data.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun writeCard(addr: Int, data: ByteArray) {
        invokeRemoteService {
            val ret = it.writeCard(addr, data)
            logger.debug("writeCard addr: $addr, ret: $ret")
            if (ret.isFail) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun readStatus(addr: Int): Int {
        return invokeRemoteService {
            val status = IntWrapper()
            val ret = it.readStatus(addr, status)
            logger.debug("readStatus addr: $addr, status: ${status.data}, ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService status.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun checkData(addr: Int, data: Byte) {
        invokeRemoteService {
            val ret = it.checkData(addr, data)
            logger.debug("checkData addr: $addr, data: $data, ret: $ret")
            if (ret.isFail) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    // Runs block against the remote reader; any non-card failure is wrapped in ICCardException
    private fun <R> invokeRemoteService(block: (ISIM4442CardReader) -> R): R {
        // Liveness is checked before every call; a binder that dies after this check makes the
        // call itself throw, and that exception is caught below.
        if(cardReader == null || cardReader?.asBinder()?.isBinderAlive == false) {
            throw ICCardException("Remote service is lost or disconnected!")
        }
        try {
            // The non-null assertion cannot fail because a null cardReader was rejected above and
            // the property is a val.
            return block.invoke(cardReader!!)
        } catch (ex: ICCardException) {
            // Rethrown as is so the service's code survives; wrapping it again would keep only the
            // message.
            throw ex
        } catch (ex: Exception) {
            // Other exceptions lose their type and any code, and a null message becomes an empty
            // string.
            throw ICCardException(ex.message ?: "")
        }
    }
}
