/*
 * Adapts a Binder-hosted port service to the BasePort API by funnelling each call through
 * invokeRemoteService, which checks that the binder is alive, runs the AIDL call and turns
 * failures into BaseException. Each remote call returns a result object, and a failed result is
 * rethrown as BaseException carrying that result's message and code. Reads pass an empty wrapper
 * that the remote call fills as an out-parameter.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.base.IBasePort
import com.synetec.omnidriver.aidl.type.BooleanWrapper
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.api.BaseException
import com.synetec.omnidriver.api.BasePort
import com.synetec.omnidriver.api.BaudRate
import com.synetec.omnidriver.api.DataBits
import com.synetec.omnidriver.api.Parity
import com.synetec.omnidriver.log.Logger

class BasePortProxy(remote: IBinder) : BasePort {
    companion object {
        private val logger = Logger.getLogger("BasePort")
    }

    /**
     * If this is null, every method throws the lost-service exception before any remote call is
     * made.
     */
    private val basePort: IBasePort?

    init {
        basePort = IBasePort.Stub.asInterface(remote)
    }

    override fun openDevice(bps: BaudRate, dbs: DataBits, par: Parity) {
        invokeRemoteService { basePort ->
            val result = basePort.openDevice(bps.ordinal, dbs.ordinal, par.ordinal)
            logger.debug("openDevice ret: $result, bps: $bps, dbs: $dbs, par: $par")
            if (result.isFail) {
                throw BaseException(result.message, result.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService { basePort ->
            val result = basePort.closeDevice()
            logger.debug("closeDevice ret: $result")
            if (result.isFail) {
                throw BaseException(result.message, result.code)
            }
        }
    }

    override fun writeData(buffer: ByteArray, timeout: Long) {
        invokeRemoteService { basePort ->
            val result = basePort.writeData(buffer, timeout)
            logger.debug("writeData ret: $result, timeout: $timeout")
            if (result.isFail) {
                throw BaseException(result.message, result.code)
            }
        }
    }

    override fun readData(expectedLen: Int, timeout: Long): ByteArray {
        return invokeRemoteService { basePort ->
            val bytesWrapper = BytesWrapper()
            // The remote call fills bytesWrapper, and its data is returned only after the result
            // reports success.
            val result = basePort.readData(expectedLen, bytesWrapper, timeout)
            logger.debug("readData ret: $result, expectedLen: $expectedLen, timeout: $timeout")
            if (!result.isSuccess) {
                throw BaseException(result.message, result.code)
            }
            bytesWrapper.data
        }
    }

    override fun isBufferEmpty(): Boolean {
        return invokeRemoteService { basePort ->
            val boolWrapper = BooleanWrapper()
            val result = basePort.isBufferEmpty(boolWrapper)
            logger.debug("isBufferEmpty ret: $result, isEmpty: ${boolWrapper.data}")
            if (!result.isSuccess) {
                throw BaseException(result.message, result.code)
            }
            boolWrapper.data
        }
    }

    override fun clearInputBuffer() {
        invokeRemoteService { basePort ->
            val result = basePort.clearBuffer()
            logger.debug("clearBuffer ret: $result")
            if (result.isFail) {
                throw BaseException(result.message, result.code)
            }
        }
    }

    // Runs the block against the remote port; any non-BaseException failure is wrapped in a BaseException.
    private fun <R> invokeRemoteService(block: (basePort: IBasePort) -> R): R {
        // This check runs before every call, so a dead binder raises a BaseException here instead
        // of a transport error from the AIDL call.
        if (basePort == null || !basePort.asBinder().isBinderAlive) {
            throw BaseException("Remote service is lost or disconnected!")
        }
        return try {
            block(basePort)
        } catch (e: BaseException) {
            // A BaseException from the result checks is rethrown unchanged, so the remote error
            // code reaches the caller.
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Other exceptions, such as binder transport errors, lose their type and keep only
            // their message, or an empty message when theirs is null.
            throw BaseException(e.message ?: "")
        }
    }
}
