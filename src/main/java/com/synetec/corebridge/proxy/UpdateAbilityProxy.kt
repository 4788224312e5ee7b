/*
 * Adapts a remote update service reached through a binder to the UpdateAbility interface. Each
 * public method runs its remote call through invokeRemoteService, which checks the binder first.
 * The call gets an empty wrapper or result object to fill. The method logs the returned status and
 * throws UpdateException with its message and code on failure; otherwise it returns the filled
 * value.
 */
package com.synetec.corebridge.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.corebridge.aidl.type.IntWrapper
import com.synetec.corebridge.aidl.type.StringWrapper
import com.synetec.corebridge.aidl.update.IUpdateAbility
import com.synetec.corebridge.aidl.update.IUpdateCallback
import com.synetec.corebridge.aidl.update.UpdateResult
import com.synetec.corebridge.aidl.update.UpdateStatus
import com.synetec.corebridge.api.UpdateAbility
import com.synetec.corebridge.api.UpdateCallback
import com.synetec.corebridge.api.UpdateException
import com.synetec.corebridge.log.Logger

class UpdateAbilityProxy(remote: IBinder) : UpdateAbility {
    /**
     * Nullable because asInterface is declared nullable; invokeRemoteService checks it before
     * every call.
     */
    private val updateAbility: IUpdateAbility? = IUpdateAbility.Stub.asInterface(remote)

    override fun getTermSwInfo(): String = invokeRemoteService { updateAbility ->
        val swInfo = StringWrapper()
        // with makes the returned status the receiver, so isSuccess, message and code below read
        // from it, and the block's last expression becomes the result.
        with(updateAbility.getTermSwInfo(swInfo)) {
            logger.debug("getTermSwInfo swInfo: ${swInfo.data}, ret: $this")
            if (!isSuccess) throw UpdateException(message, code)
            swInfo.data
        }
    }

    override fun update(updateFiles: List<String>, updateOptions: Bundle, callback: UpdateCallback): Int =
        invokeRemoteService { updateAbility ->
            val updateId = IntWrapper()
            // A fresh stub is built for each update call, so the remote side reports start,
            // progress and finish of that update to this caller's UpdateCallback.
            with(updateAbility.update(updateFiles, updateOptions, object : IUpdateCallback.Stub() {
                override fun onStart() = invokeCallback {
                    logger.debug("update => [onStart]")
                    callback.onStart()
                }

                override fun onProgress(progress: Int) = invokeCallback {
                    logger.debug("update => [onProgress($progress%)]")
                    callback.onProgress(progress)
                }

                override fun onFinish(updateResult: UpdateResult?) = invokeCallback {
                    logger.debug("update => [onFinish(result: ${updateResult?.resultCode})]")
                    callback.onFinish(updateResult!!)
                }
            }, updateId)) {
                logger.debug("update updateOptions: $updateOptions, updateId: ${updateId.data}, ret: $this")
                if (!isSuccess) throw UpdateException(message, code)
                // Read only after success, since the remote side is expected to fill it; the
                // caller can pass it to getUpdateResult.
                updateId.data
            }
        }

    override fun getUpdateResult(updateId: Int): UpdateResult = invokeRemoteService { updateAbility ->
        val updateResult = UpdateResult()
        with(updateAbility.getUpdateResult(updateId, updateResult)) {
            logger.debug("getUpdateResult updateId: $updateId, ret: $this")
            if (!isSuccess) throw UpdateException(message, code)
            updateResult
        }
    }

    override fun getUpdateStatus(): UpdateStatus = invokeRemoteService { updateAbility ->
        val updateStatus = UpdateStatus()
        with(updateAbility.getUpdateStatus(updateStatus)) {
            logger.debug("getUpdateStatus ret: $this")
            if (!isSuccess) throw UpdateException(message, code)
            updateStatus
        }
    }

    // Runs the call on the remote service, turning any other failure into an UpdateException
    private fun <R> invokeRemoteService(run: (IUpdateAbility) -> R): R {
        // Checking isBinderAlive up front gives callers an UpdateException when the service
        // process has died, instead of a failed transaction.
        if (updateAbility == null || !updateAbility.asBinder().isBinderAlive) {
            throw UpdateException("Remote service is lost or disconnected!")
        }

        return try {
            run(updateAbility)
        } catch (e: UpdateException) {
            throw e
        } catch (e: Exception) {
            // A null exception message becomes an empty string.
            throw UpdateException(e.message ?: "")
        }
    }

    companion object {
        private val logger = Logger.getLogger("UpdateAbility")
    }
}
