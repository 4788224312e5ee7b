/*
 * Forwards each Ethernet operation to a remote service reached through a binder, and wraps each
 * caller listener in an AIDL stub that logs and relays its callbacks. Every public method runs
 * inside invokeRemoteService, which checks that the binder is alive before making the call. A
 * failing immediate result becomes a BaseException, and any other exception is rethrown as one.
 * Results that arrive later come only through the wrapped listener, so a call can return normally
 * and still end in onFail. The interface is resolved once at construction and shared by all calls.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.base.IBaseEthernet
import com.synetec.omnidriver.api.BaseEthernet
import com.synetec.omnidriver.api.BaseException
import com.synetec.omnidriver.api.OnBaseListener
import com.synetec.omnidriver.log.Logger

class BaseEthernetProxy(remote: IBinder) : BaseEthernet {
    companion object {
        private val logger = Logger.getLogger(BaseEthernetProxy::class.java.simpleName)
    }

    /**
     * Resolved once from the constructor's binder and typed as nullable from the Java side, which
     * is why invokeRemoteService reaches it through safe calls before applying !!.
     */
    private val baseEthernet = IBaseEthernet.Stub.asInterface(remote)

    override fun setConfig(configs: Map<String, String>, listener: OnBaseListener) {
        // Each call reports twice: the returned ret covers the immediate request, and the stub's
        // callbacks carry the later outcome to the caller's listener.
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.setConfig(configs, object : com.synetec.omnidriver.aidl.base.OnBaseListener.Stub() {
                override fun onSuccess() {
                    logger.debug("setConfig success")
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    logger.debug("setConfig fail, error:$error")
                    listener.onFail(error)
                }
            })

            logger.debug("setConfig ret: $ret, configs:$configs")
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    override fun getConfig(key: MutableList<String>, listener: BaseEthernet.GetEthernetCfgListener) {
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.getConfig(key, object : com.synetec.omnidriver.aidl.base.GetEthernetCfgListener.Stub() {
                override fun onSuccess(config: Map<String, String>) {
                    // Only the map's size is logged, so the configuration values stay out of the
                    // debug log.
                    logger.debug("getConfig success, config size: ${config.size}")
                    listener.onSuccess(config)
                }

                override fun onFail(error: Int) {
                    logger.debug("getConfig fail, error: $error")
                    listener.onFail(error)
                }
            })

            logger.debug("getConfig ret: $ret, key:$key")
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    override fun loadEthernetConfigs(configs: ByteArray, listener: OnBaseListener) {
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.loadEthernetConfigs(configs, object : com.synetec.omnidriver.aidl.base.OnBaseListener.Stub() {
                override fun onSuccess() {
                    logger.debug("loadEthernetConfigs success")
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    logger.debug("loadEthernetConfigs fail, error:$error")
                    listener.onFail(error)
                }
            })

            logger.debug("loadEthernetConfigs ret: $ret")
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    override fun exportEthernetConfigs(listener: BaseEthernet.ExportCfgListener) {
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.exportEthernetConfigs(object : com.synetec.omnidriver.aidl.base.ExportCfgListener.Stub() {
                override fun onSuccess(configs: ByteArray) {
                    // Logs only the byte count of the exported data, never its contents.
                    logger.debug("exportEthernetConfigs onSuccess, configs size: ${configs.size}")
                    listener.onSuccess(configs)
                }

                override fun onFail(error: Int) {
                    logger.debug("exportEthernetConfigs fail, error: $error")
                    listener.onFail(error)
                }
            })

            logger.debug("exportEthernetConfigs ret: $ret")
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    override fun openDevice() {
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.openDevice()
            logger.debug("openDevice ret: $ret")
            // openDevice and closeDevice take no listener, so the returned ret is the only result
            // the caller gets.
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    override fun closeDevice() {
        invokeRemoteService { baseEthernet ->
            val ret = baseEthernet.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) throw BaseException(ret.message, ret.code)
        }
    }

    // Runs the block against the remote service; any other failure is rethrown as BaseException.
    private fun <R> invokeRemoteService(block: (IBaseEthernet) -> R): R {
        // Both a null interface and a dead binder fail here, before the block runs and outside the
        // try, so this exception is not printed.
        if (baseEthernet?.asBinder()?.isBinderAlive != true) throw BaseException("Remote service is lost or disconnected!")
        try {
            // The !! cannot fail, because the check above only passes when baseEthernet is
            // non-null.
            return block(baseEthernet!!)
        } catch (e: BaseException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception is rebuilt with its message alone, and a null message becomes an
            // empty string.
            throw BaseException(e.message ?: "")
        }
    }
}
