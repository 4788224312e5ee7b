/*
 * Forwards Felica card parameter settings and data exchanges to a remote reader service over
 * Binder, turning failed result objects into RFCardException. Each public method runs its remote
 * call inside invokeRemoteService, which checks the binder first and wraps stray exceptions. The
 * synchronous exchange receives its reply through a BytesWrapper out-parameter, while the
 * asynchronous one relays results to the caller's listener through a binder callback stub.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.rfcard.FelicaExchangeListener
import com.synetec.omnidriver.aidl.rfcard.IFelicaCardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.api.FelicaCardReader
import com.synetec.omnidriver.api.RFCardException
import com.synetec.omnidriver.log.Logger

/**
 * Felica card reader proxy class
 *
 * @param remote The binder of the felica card reader service
 */
class FelicaCardReaderProxy(remote: IBinder) : FelicaCardReader {

    /**
     * Resolved once at construction and may be null; a binder that dies later is caught by the
     * liveness check before each call.
     */
    private val felicaCardReader: IFelicaCardReader? = IFelicaCardReader.Stub.asInterface(remote)

    /**
     * Sets the configuration of specified parameter name to designated parameter value
     *
     * @param name Name of the configuration
     * @param value Value of the parameter
     */
    @Throws(RFCardException::class)
    override fun setParamConfig(name: Int, value: Int) {
        invokeRemoteService {
            val ret = it.setParamConfig(name, value)
            logger.debug("setParamConfig name: $name, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }

    }

    @Throws(RFCardException::class)
    override fun exchangeData(timeoutMs: Int, sendData: ByteArray): ByteArray {
        return invokeRemoteService {
            // Filled in by the remote call, and its data is returned only when the result reports
            // success.
            val replyData = BytesWrapper()
            val ret = it.exchangeData(timeoutMs, sendData, replyData)
            logger.debug("exchangeData timeoutMs: $timeoutMs, ret: $ret")
            if (ret.isSuccess) {
                replyData.data
            } else {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    @Throws(RFCardException::class)
    override fun exchangeDataAsync(timeoutMs: Int, sendData: ByteArray, listener: FelicaCardReader.FelicaListener) {
        invokeRemoteService {
            // The stub passes onSuccess data and onFail error codes to the caller's listener
            // unchanged.
            val ret = it.exchangeDataAsync(timeoutMs, sendData, object : FelicaExchangeListener.Stub() {
                override fun onSuccess(data: ByteArray) {
                    logger.debug("onSuccess")
                    listener.onSuccess(data)
                }

                override fun onFail(errorCode: Int) {
                    logger.debug("onFail, errorCode=$errorCode")
                    listener.onFail(errorCode)
                }
            })
            logger.debug("exchangeDataAsync timeoutMs: $timeoutMs, ret: $ret")
            // This result covers only the submit call; the exchange outcome arrives later through
            // the listener.
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    @Throws(RFCardException::class)
    private fun <R> invokeRemoteService(block: (IFelicaCardReader) -> R): R {
        if (felicaCardReader == null || !felicaCardReader.asBinder().isBinderAlive) {
            throw RFCardException("Remote service is lost or disconnected!")
        }
        return try {
            block(felicaCardReader)
        } catch (e: RFCardException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions keep only their message, with null becoming an empty string, and
            // carry no code.
            throw RFCardException(e.message ?: "")
        }
    }

    companion object {
        private val logger = Logger.getLogger(FelicaCardReaderProxy::class.java.simpleName)
    }
}
