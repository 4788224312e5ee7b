/*
 * Forwards factory reset requests to a remote IResetAbility binder service, sending the ResetLevel
 * ordinal as the level. The call runs through invokeRemoteService, which rejects a missing or dead
 * binder and maps failures to ResetException.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.reset.IResetAbility
import com.synetec.corebridge.api.ResetAbility
import com.synetec.corebridge.api.ResetException
import com.synetec.corebridge.api.ResetLevel
import com.synetec.corebridge.log.Logger

/**
 * ResetAbility 代理实现
 */
class ResetAbilityProxy(remote: IBinder) : ResetAbility {

    companion object {
        private val logger = Logger.getLogger("ResetAbility")
    }

    private val resetAbility: IResetAbility? = IResetAbility.Stub.asInterface(remote)

    override fun factoryReset(level: ResetLevel) {
        invokeRemoteService { ability ->
            val ret = ability.factoryReset(level.ordinal)
            logger.debug("factoryReset level: $level, ret: $ret")
            if (ret.isFail()) {
                throw ResetException(ret.message, ret.code)
            }
        }
    }

    /**
     * 远程服务调用
     */
    private fun <R> invokeRemoteService(block: (IResetAbility) -> R): R {
        val ability = resetAbility
        // Checked on every call, so a binder that died after construction is caught here.
        if (ability == null || !ability.asBinder().isBinderAlive) {
            throw ResetException("Remote service is lost or disconnected!")
        }
        try {
            return block(ability)
        } catch (e: ResetException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes ResetException carrying only its message, or an empty
            // one if it has none.
            throw ResetException(e.message ?: "")
        }
    }

}
