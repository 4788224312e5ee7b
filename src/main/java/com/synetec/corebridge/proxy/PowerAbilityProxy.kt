/*
 * Forwards reboot and shutdown requests to a remote IPowerAbility binder service. Both calls pass
 * through invokeRemoteService, which rejects a missing or dead binder and turns other exceptions
 * into PowerException. A failed result from the remote call is thrown with its message and code.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.power.IPowerAbility
import com.synetec.corebridge.api.PowerAbility
import com.synetec.corebridge.api.PowerException
import com.synetec.corebridge.log.Logger

/**
 * PowerAbility 代理实现
 */
class PowerAbilityProxy(remote: IBinder) : PowerAbility {

    companion object {
        private val logger = Logger.getLogger("PowerAbility")
    }

    private val powerAbility: IPowerAbility? = IPowerAbility.Stub.asInterface(remote)

    override fun reboot(showPrompt: Boolean, rebootMode: String) {
        invokeRemoteService { ability ->
            val ret = ability.reboot(showPrompt, rebootMode)
            logger.debug("reboot showPrompt: $showPrompt, rebootMode: $rebootMode, ret: $ret")
            if (ret.isFail()) {
                throw PowerException(ret.message, ret.code)
            }
        }
    }

    override fun shutdown(showPrompt: Boolean) {
        invokeRemoteService { ability ->
            val ret = ability.shutdown(showPrompt)
            logger.debug("shutdown showPrompt: $showPrompt, ret: $ret")
            if (ret.isFail()) {
                throw PowerException(ret.message, ret.code)
            }
        }
    }

    /**
     * 远程服务调用
     */
    private fun <R> invokeRemoteService(block: (IPowerAbility) -> R): R {
        val ability = powerAbility
        if (ability == null || !ability.asBinder().isBinderAlive) {
            throw PowerException("Remote service is lost or disconnected!")
        }
        try {
            // Returns block's result; a PowerException thrown by block, including one for a failed
            // ret, passes through the first catch unchanged.
            return block(ability)
        } catch (e: PowerException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions keep only their message, or an empty message when it is null.
            throw PowerException(e.message ?: "")
        }
    }

}
