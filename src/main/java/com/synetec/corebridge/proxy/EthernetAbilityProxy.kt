/*
 * Adapts a Binder handle to the EthernetAbility interface by forwarding each call to the remote
 * IEthernetAbility service. Every method goes through invokeRemoteService, which checks that the
 * binder is alive, runs the call and turns any failure into an EthernetException. Remote calls
 * return a status, and any result arrives in a wrapper or config object that the proxy creates
 * empty and the service fills. The proxy returns that object's data only when the status reports
 * success; otherwise it throws with the status message and code. Each call's status goes through
 * one shared logger.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.ethernet.IEthernetAbility
import com.synetec.corebridge.aidl.ethernet.IfaceConfig
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.IntWrapper
import com.synetec.corebridge.aidl.type.StringWrapper
import com.synetec.corebridge.api.EthernetAbility
import com.synetec.corebridge.api.EthernetException
import com.synetec.corebridge.log.Logger

internal class EthernetAbilityProxy(remote: IBinder) : EthernetAbility {

    /**
     * This reference is set once and never replaced, so a dead service is detected on each call by
     * invokeRemoteService rather than by swapping this field.
     */
    private val ethernetAbility: IEthernetAbility?

    init {
        ethernetAbility = IEthernetAbility.Stub.asInterface(remote)
    }

    override fun isEthernetExist(): Boolean {
        return invokeRemoteService {
            // This is an out-parameter that the remote call writes into, and its data is read only
            // after the status reports success.
            val bool = BooleanWrapper()
            val status = it.isEthernetExist(bool)
            logger.debug("isEthernetExist ret: $status")
            if (status.isSuccess) {
                bool.data
            } else {
                // The service's own code is kept here, and invokeRemoteService rethrows this
                // exception unchanged.
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun enableEthernet() {
        invokeRemoteService {
            // Commands return no value, so only a failed status needs handling.
            val status = it.enableEthernet()
            logger.debug("enableEthernet ret: $status")
            if (status.isFail) {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun disableEthernet() {
        invokeRemoteService {
            val status = it.disableEthernet()
            logger.debug("disableEthernet ret: $status")
            if (status.isFail) {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun isEthernetActive(): Boolean {
        return invokeRemoteService {
            val bool = BooleanWrapper()
            val status = it.isEthernetActive(bool)
            logger.debug("isEthernetActive ret: $status")
            if (status.isSuccess) {
                bool.data
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun getIfaceState(iface: String): Int {
        return invokeRemoteService {
            val int = IntWrapper()
            val status = it.getIfaceState(iface, int)
            logger.debug("getIfaceState iface: $iface, ret: $status")
            if (status.isSuccess) {
                int.data
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun getNetworkConnectionState(iface: String): Int {
        return invokeRemoteService {
            val int = IntWrapper()
            val status = it.getNetworkConnetionState(iface, int)
            logger.debug("getNetworkConnectionState iface: $iface, ret: $status")
            if (status.isSuccess) {
                int.data
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun getHardwareAddr(iface: String): String {
        return invokeRemoteService {
            val wrapper = StringWrapper()
            val status = it.getHardwareAddr(iface, wrapper)
            logger.debug("getHardwareAddr iface: $iface, ret: $status")
            if (status.isSuccess) {
                wrapper.data
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun isDhcpEnabled(iface: String): Boolean {
        return invokeRemoteService {
            val bool = BooleanWrapper()
            val status = it.isDhcpEnabled(iface, bool)
            logger.debug("isDhcpEnabled iface: $iface, ret: $status")
            if (status.isSuccess) {
                bool.data
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun setIfaceConfig(iface: String, config: IfaceConfig) {
        invokeRemoteService {
            val status = it.setIfaceConfig(iface, config)
            logger.debug("setIfaceConfig iface: $iface, ret: $status")
            if (status.isFail) {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    override fun getIfaceConfig(iface: String): IfaceConfig {
        return invokeRemoteService {
            // The service fills this fresh instance in place and that same instance is returned,
            // so each call yields a new config object.
            val config = IfaceConfig()
            val status = it.getIfaceConfig(iface, config)
            logger.debug("getIfaceConfig iface: $iface, ret: $status")
            if (status.isSuccess) {
                config
            } else {
                throw EthernetException(status.message, status.code)
            }
        }
    }

    // Runs the block against the remote service, wrapping any failure in an EthernetException
    private fun <R> invokeRemoteService(block: (IEthernetAbility) -> R): R {
        val ability = ethernetAbility
        // This is checked before every call so that a service which died after binding fails at
        // once with a plain message instead of partway through a transaction.
        if (null == ability || !ability.asBinder().isBinderAlive) {
            throw EthernetException("Remote service is lost or disconnected!")
        } else {
            try {
                return block(ability)
            } catch (e: EthernetException) {
                // Rethrowing as is keeps the status code set by the blocks, which the generic
                // wrapping below would drop.
                throw e
            } catch (e: Exception) {
                // Other exceptions, such as binder errors, are rebuilt from their message alone
                // and lose their original type; a null message becomes an empty string.
                throw EthernetException(e.message ?: "")
            }
        }
    }


    companion object {
        /**
         * All proxy instances share this one logger.
         */
        internal val logger = Logger.getLogger("EthernetAbility")
    }
}
