package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.fiscal.IFiscal
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.api.Fiscal
import com.synetec.omnidriver.api.FiscalException
import com.synetec.omnidriver.log.Logger

/**
 * Fiscal proxy class
 *
 * @param remote The binder of the fiscal service
 */
class FiscalProxy(remote: IBinder) : Fiscal {

    /**
     * Null when asInterface is given no binder; every call then fails in invokeRemoteService with
     * a lost-service exception instead of a NullPointerException.
     */
    private val fiscal: IFiscal? = IFiscal.Stub.asInterface(remote)

    /**
     * Opens the fiscal device
     *
     * @param mode Mode in which the fiscal device is opened
     */
    @Throws(FiscalException::class)
    override fun openDevice(mode: Int) {
        // Each device call checks the returned result and turns a failure into a FiscalException
        // carrying the remote message and code.
        invokeRemoteService {
            val ret = it.openDevice(mode)
            logger.debug("openDevice  ret: $ret")
            if (ret.isFail) {
                throw FiscalException(ret.message, ret.code)
            }
        }

    }

    /**
     * Closes the fiscal device
     */
    @Throws(FiscalException::class)
    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice  ret: $ret")
            if (ret.isFail) {
                throw FiscalException(ret.message, ret.code)
            }
        }
    }

    /**
     * Powers up the fiscal device
     */
    @Throws(FiscalException::class)
    override fun powerUp() {
        invokeRemoteService {
            val ret = it.powerUp()
            logger.debug("powerUp  ret: $ret")
            if (ret.isFail) {
                throw FiscalException(ret.message, ret.code)
            }
        }
    }

    /**
     * Powers down the fiscal device
     */
    @Throws(FiscalException::class)
    override fun powerDown() {
        invokeRemoteService {
            val ret = it.powerDown()
            logger.debug("powerDown  ret: $ret")
            if (ret.isFail) {
                throw FiscalException(ret.message, ret.code)
            }
        }
    }

    /**
     * Writes the given data to the fiscal device
     *
     * @param buffer The array of bytes to be written
     */
    @Throws(FiscalException::class)
    override fun writeData(buffer: ByteArray) {
        invokeRemoteService {
            val ret = it.writeData(buffer)
            logger.debug("writeData  ret: $ret")
            if (ret.isFail) {
                throw FiscalException(ret.message, ret.code)
            }
        }
    }

    /**
     * Reads the expected length data from the fiscal device
     *
     * @param expectedLen The expected length of the data to be read
     * @return the array of bytes that has been read
     */
    @Throws(FiscalException::class)
    override fun readData(expectedLen: Int): ByteArray {
        return invokeRemoteService {
            // The service fills this wrapper with the bytes read; its contents are used only when
            // the result reports success.
            val readData = BytesWrapper()
            val ret = it.readData(expectedLen, readData)
            logger.debug("readData  ret: $ret")
            if (ret.isSuccess) {
                // The returned array may be shorter than expectedLen; its length is whatever the
                // service placed in the wrapper.
                readData.data
            } else {
                throw FiscalException(ret.message, ret.code)
            }
        }
    }

    @Throws(FiscalException::class)
    private fun <R> invokeRemoteService(block: (IFiscal) -> R): R {
        // Checked on every call, not once at construction, because the remote process can die at
        // any time after the proxy is built.
        if (fiscal == null || !fiscal.asBinder().isBinderAlive) {
            throw FiscalException("Remote service is lost or disconnected!")
        }
        return try {
            block(fiscal)
        } catch (e: FiscalException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a RemoteException from a dead binder, becomes
            // FiscalException with an empty message when the cause has none.
            throw FiscalException(e.message ?: "")
        }
    }

    companion object {
        private val logger = Logger.getLogger(FiscalProxy::class.java.simpleName)
    }
}
