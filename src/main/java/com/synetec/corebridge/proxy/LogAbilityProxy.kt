/*
 * Implements LogAbility by forwarding each call across a binder to a remote ILogAbility. Every
 * method runs through invokeRemoteService, which checks that the binder is alive, calls the
 * matching remote method, logs the returned status, and turns a failed status into a LogException
 * carrying that status's message and code. Methods that produce a value pass an empty holder that
 * the remote call fills, and the holder is read only when the status reports success.
 */
package com.synetec.corebridge.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.corebridge.aidl.log.ILogAbility
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.BytesWrapper
import com.synetec.corebridge.aidl.type.FileDescriptorWrapper
import com.synetec.corebridge.api.LogAbility
import com.synetec.corebridge.api.LogException
import com.synetec.corebridge.log.Logger
import java.io.FileDescriptor

class LogAbilityProxy(remote: IBinder) : LogAbility {
    /**
     * Resolved once, when the proxy is built; each call checks this reference for null and for a
     * live binder in invokeRemoteService rather than here.
     */
    private val logAbility = ILogAbility.Stub.asInterface(remote)

    override fun isPersistLogEnabled(): Boolean {
        return invokeRemoteService {
            // This holder is an out-parameter that the remote call fills; its value is read only
            // after ret.isSuccess.
            val data = BooleanWrapper()
            val ret = it.isPersistLogEnabled(data)
            logger.debug("isPersistLogEnabled ret: $ret")
            if (ret.isSuccess) {
                // This labeled return leaves only the lambda. invokeRemoteService then hands the
                // value back as this method's result.
                return@invokeRemoteService data.data
            } else {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun enablePersistLog() {
        invokeRemoteService {
            val ret = it.enablePersistLog()
            logger.debug("enablePersistLog ret: $ret")
            // Only a failed status raises. On success the block yields Unit, so the call returns
            // normally.
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun disablePersistLog() {
        invokeRemoteService {
            val ret = it.disablePersistLog()
            logger.debug("disablePersistLog ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun setPersistLogConfig(config: Bundle) {
        invokeRemoteService {
            val ret = it.setPersistLogConfig(config)
            // The config Bundle is passed through untouched and shows up in the debug line next to
            // the status.
            logger.debug("setPersistLogConfig config: $config, ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun isPersistLogRunning(): Boolean {
        return invokeRemoteService {
            val data = BooleanWrapper()
            val ret = it.isPersistLogRunning(data)
            logger.debug("isPersistLogRunning ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService data.data
            } else {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun pausePersistLog() {
        invokeRemoteService {
            val ret = it.pausePersistLog()
            logger.debug("pausePersistLog ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun resumePersistLog() {
        invokeRemoteService {
            val ret = it.resumePersistLog()
            logger.debug("resumePersistLog ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun getPersistLogFiles(): List<String> {
        return invokeRemoteService {
            // The remote call fills this list in place, and on success this same instance is
            // returned to the caller.
            val data = arrayListOf<String>()
            val ret = it.getPersistLogFiles(data)
            logger.debug("getPersistLogFiles ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService data
            } else {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun openPersistLogFile(logFileName: String): FileDescriptor {
        return invokeRemoteService {
            val data = FileDescriptorWrapper()
            val ret = it.openPersistLogFile(logFileName, data)
            logger.debug("openPersistLogFile logFileName: $logFileName, ret: $ret")
            if (ret.isSuccess) {
                // The descriptor comes from the wrapper the remote side filled, and is returned
                // only on success.
                return@invokeRemoteService data.fd
            } else {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun deletePersistLogFile(logFileName: String) {
        invokeRemoteService {
            val ret = it.deletePersistLogFile(logFileName)
            logger.debug("deletePersistLogFile fileName: $logFileName, ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun clearPersistLogFiles() {
        invokeRemoteService {
            val ret = it.clearPersistLogFiles()
            logger.debug("clearPersistLogFiles ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun openLogBuffer() {
        invokeRemoteService {
            val ret = it.openLogBuffer()
            logger.debug("openLogBuffer ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun readLogBuffer(waitTime: Int): ByteArray {
        return invokeRemoteService {
            val data = BytesWrapper()
            // waitTime goes to the remote side unchanged, with no range check in this proxy.
            val ret = it.readLogBuffer(waitTime, data)
            logger.debug("readLogBuffer waitTime: $waitTime, ret: $ret")
            if (ret.isSuccess) {
                return@invokeRemoteService data.data
            } else {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    override fun closeLogBuffer() {
        invokeRemoteService {
            val ret = it.closeLogBuffer()
            logger.debug("closeLogBuffer ret: $ret")
            if (ret.isFail) {
                throw LogException(ret.message, ret.code)
            }
        }
    }

    // Runs the block against the remote service, wrapping any non-LogException failure in a LogException.
    private fun <R> invokeRemoteService(block: (ILogAbility) -> R): R {
        // Throws before any remote call when the reference is null or the binder has died. This
        // exception carries no status code.
        if (logAbility == null || !logAbility.asBinder().isBinderAlive) {
            throw LogException("Remote service is lost or disconnected!")
        }
        try {
            return block(logAbility)
        } catch (e: LogException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a binder transaction failure, becomes a LogException
            // without a code and without the original cause. A null message becomes an empty
            // string.
            throw LogException(e.message ?: "")
        }
    }

    companion object {
        /**
         * Held in the companion object, so all proxy instances share one logger.
         */
        private val logger = Logger.getLogger("LogAbility")
    }
}
