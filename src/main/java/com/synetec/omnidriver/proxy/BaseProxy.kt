/*
 * Exposes a remote IBase service, reached through a Binder handle, as the Base API, turning each
 * remote call's status result into a return value or a thrown BaseException. Every public method
 * runs through invokeRemoteService, which checks that the binder is alive and then runs the call
 * with the IBase as receiver. Values the service produces come back through an IntWrapper,
 * StringWrapper or list created before the call, and are read only after the status is checked.
 * Returned sub-binders are wrapped in BasePortProxy or BaseEthernetProxy. Listener callbacks are
 * adapted from the AIDL stub to the API OnBaseListener.
 */
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.omnidriver.aidl.base.IBase
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.aidl.type.StringWrapper
import com.synetec.omnidriver.api.Base
import com.synetec.omnidriver.api.BaseEthernet
import com.synetec.omnidriver.api.BaseException
import com.synetec.omnidriver.api.BasePort
import com.synetec.omnidriver.api.OnBaseListener
import com.synetec.omnidriver.api.VersionType
import com.synetec.omnidriver.log.Logger

class BaseProxy(remote: IBinder) : Base {

    companion object {
        private val logger = Logger.getLogger(BaseProxy::class.java.simpleName)
    }

    /**
     * The result of asInterface is treated as nullable, so invokeRemoteService tests it on every
     * call rather than once here.
     */
    private val base = IBase.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        invokeRemoteService {
            // Inside the block the IBase receiver is the innermost implicit receiver, so this
            // calls the remote openDevice and not this override; the same holds in every block
            // below.
            val ret = openDevice(mode)
            logger.debug("openDevice ret: $ret")

            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = closeDevice()
            logger.debug("closeDevice ret: $ret")

            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    override fun getBasePort(bundle: Bundle): BasePort {
        return invokeRemoteService {
            val ret = getBasePort(bundle)
            logger.debug("getBasePort ret: $ret")

            // A null binder means the service returned no port, and it is reported with code -1.
            if (ret == null) {
                throw BaseException("Get base port fail", -1)
            }

            // The returned IBinder is wrapped so callers get a BasePort instead of a raw binder.
            BasePortProxy(ret)
        }
    }

    override fun getBaseEthernet(bundle: Bundle): BaseEthernet {
        return invokeRemoteService {
            val ret = getBaseEthernet(bundle)
            logger.debug("getBaseEthernet ret: $ret")

            if (ret == null) {
                throw BaseException("Get base ethernet fail", -1)
            }

            BaseEthernetProxy(ret)
        }
    }

    override fun getBaseStatus(): Int {
        return invokeRemoteService {
            // The service fills this out-parameter. Its data is returned only when ret.isSuccess
            // holds; otherwise an exception is thrown.
            val wrapper = IntWrapper()
            val ret = getBaseStatus(wrapper)
            logger.debug("getBaseStatus ret: $ret, status: ${wrapper.data}")

            if (!ret.isSuccess) {
                throw BaseException(ret.message, ret.code)
            }

            wrapper.data
        }
    }

    override fun getVersion(type: VersionType): String {
        return invokeRemoteService {
            val wrapper = StringWrapper()
            val ret = getVersion(type.type, wrapper)
            logger.debug("getVersion ret: $ret, type: $type, version: ${wrapper.data}")

            if (!ret.isSuccess) {
                throw BaseException(ret.message, ret.code)
            }

            wrapper.data
        }
    }

    override fun getSupportDevices(): List<String> {
        return invokeRemoteService {
            // The remote call appends to this list. If the call succeeds with nothing added, an
            // empty list is returned rather than an exception.
            val list = mutableListOf<String>()
            val ret = getSupportDevices(list)
            logger.debug("getSupportDevices ret: $ret, support device size: ${list.size}")

            if (!ret.isSuccess) {
                throw BaseException(ret.message, ret.code)
            }

            list
        }
    }

    override fun connectWifi(ssid: String, password: String, listener: OnBaseListener) {
        return invokeRemoteService {
            // The anonymous Stub is a local binder the service calls back on. Incoming binder
            // calls may run off the caller's thread, so the API listener is invoked on whatever
            // thread delivers them.
            val ret = connectWifi(ssid, password, object : com.synetec.omnidriver.aidl.base.OnBaseListener.Stub() {
                override fun onSuccess() {
                    logger.debug("connectWifi success")
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    logger.debug("connectWifi fail, error:$error")
                    listener.onFail(error)
                }
            })

            logger.debug("connectWifi ret: $ret, ssid: $ssid")

            // This check covers only the synchronous status of the request; the onSuccess or
            // onFail result arrives separately through the stub.
            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    override fun callPairActivity() {
        invokeRemoteService {
            val ret = callPairActivity()
            logger.debug("callPairActivity ret: $ret")

            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    override fun pairBase(listener: OnBaseListener) {
        return invokeRemoteService {
            // This uses the same stub-to-listener adaptation as connectWifi, with its own log
            // tags.
            val ret = pairBase(object : com.synetec.omnidriver.aidl.base.OnBaseListener.Stub() {
                override fun onSuccess() {
                    logger.debug("pairBase success")
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    logger.debug("pairBase fail, error: $error")
                    listener.onFail(error)
                }
            })

            logger.debug("pairBase ret: $ret")

            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    override fun unpairBase(listener: OnBaseListener) {
        return invokeRemoteService {
            // This mirrors pairBase, forwarding the unpair outcome to the caller's listener.
            val ret = unpairBase(object : com.synetec.omnidriver.aidl.base.OnBaseListener.Stub() {
                override fun onSuccess() {
                    logger.debug("unpairBase success")
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    logger.debug("unpairBase fail, error: $error")
                    listener.onFail(error)
                }
            })
            logger.debug("unpairBase ret: $ret")

            if (ret.isFail) {
                throw BaseException(ret.message, ret.code)
            }
        }
    }

    /**
     * Fails fast with a BaseException if base is null or its binder has died. Otherwise it runs
     * block with base as receiver and returns the block's result.
     */
    private fun <R> invokeRemoteService(block: IBase.() -> R): R =
        if (base == null || !base.asBinder().isBinderAlive) {
            throw BaseException("Remote service is lost or disconnected!")
        } else {
            try {
                block(base)
            } catch (e: BaseException) {
                // A BaseException is rethrown unchanged, so the service's code and message reach
                // the caller as they were.
                e.printStackTrace()
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other exception, such as a RemoteException from a failed transaction,
                // becomes a BaseException carrying its message, or an empty message if it has
                // none.
                throw BaseException(e.message ?: "")
            }
        }
}
