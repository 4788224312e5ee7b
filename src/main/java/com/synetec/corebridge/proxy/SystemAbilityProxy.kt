/*
 * Exposes the SystemAbility API over a binder interface obtained from the given IBinder, with
 * every method running through invokeRemoteService. That helper checks the binder is alive, runs a
 * lambda against the remote interface, and turns stray exceptions into SystemException.
 * Synchronous calls pass an empty wrapper or list that the remote fills, then use the returned
 * result object to decide between returning that data and throwing SystemException with its
 * message and code. The asynchronous getStatus wraps the caller's listener in a Stub whose
 * callbacks run through invokeCallback.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.system.ComponentStatus
import com.synetec.corebridge.aidl.system.IGetStatusListener
import com.synetec.corebridge.aidl.system.ISystemAbility
import com.synetec.corebridge.aidl.system.UsageStats
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.StringWrapper
import com.synetec.corebridge.api.ComponentId
import com.synetec.corebridge.api.DeviceTag
import com.synetec.corebridge.api.OnGetStatusListener
import com.synetec.corebridge.api.SystemAbility
import com.synetec.corebridge.api.SystemException
import com.synetec.corebridge.api.SystemTag
import com.synetec.corebridge.api.UsageId
import com.synetec.corebridge.log.Logger

/**
 * System外部接口(RPC远程)实现类
 *
 */
class SystemAbilityProxy(remote: IBinder) : SystemAbility {

    companion object {
        /**
         * One logger on the companion, shared by every proxy instance.
         */
        private val logger = Logger.getLogger("SystemAbility")
    }

    override fun getUsage(usageId: UsageId): String = invokeRemoteService {
        val data = StringWrapper()
        // The remote writes the value into data; data.data is read only when ret reports success,
        // so a failed call never returns a half-filled wrapper.
        val ret = it.getUsage(usageId.name, data)
        logger.debug("getUsage usageId: $usageId, ret: $ret")
        if (ret.isSuccess) {
            data.data
        } else {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun getStatus(componentId: ComponentId): ComponentStatus = invokeRemoteService {
        // The remote fills this ComponentStatus in place, and the same object is returned on
        // success.
        val status = ComponentStatus()
        val ret = it.getStatus(componentId.name, status)
        logger.debug("getStatus componentId: $componentId, ret: $ret")
        if (ret.isSuccess) {
            status
        } else {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun getStatus(componentId: ComponentId, listener: OnGetStatusListener) = invokeRemoteService {
        // Here ret only tells whether the request was accepted; the actual status arrives later
        // through this stub object.
        val ret = it.getStatusAsync(componentId.name, object : IGetStatusListener.Stub() {
            override fun onSuccess(status: ComponentStatus?) {
                invokeCallback {
                    logger.debug("getStatus => [onSuccess]")
                    // A null status from the remote makes this !! throw NullPointerException
                    // inside invokeCallback.
                    listener.onSuccess(status!!)
                }
            }

            override fun onFail(error: Int) {
                invokeCallback {
                    logger.debug("getStatus => [onFail(error: $error)]")
                    listener.onFail(error)
                }
            }
        })
        logger.debug("getStatus componentId: $componentId, ret: $ret")
        // Only a rejected request throws here; on success the method returns Unit while the
        // outcome is still pending.
        if (ret.isFail) {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun getSystemInfo(tagKey: SystemTag): String = invokeRemoteService {
        val data = StringWrapper()
        val ret = it.getSystemInfo(tagKey.name, data)
        logger.debug("getSystemInfo tagKey: $tagKey, ret: $ret")
        if (ret.isSuccess) {
            data.data
        } else {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun getDeviceInfo(tagKey: DeviceTag): String = invokeRemoteService {
        val data = StringWrapper()
        val ret = it.getDeviceInfo(tagKey.name, data)
        logger.debug("getDeviceInfo tagKey: $tagKey, ret: $ret")
        if (ret.isSuccess) {
            data.data
        } else {
            throw SystemException(ret.message, ret.code)
        }
    }

    /**
     * Unlike the enum-keyed methods, which send a name string, the feature is sent as a raw Int
     * unchanged.
     */
    override fun isSupportFeature(feature: Int): Boolean = invokeRemoteService {
        val data = BooleanWrapper()
        val ret = it.isSupportFeature(feature, data)
        logger.debug("isSupportFeature feature: $feature, ret:" + ret)
        if (ret.isSuccess) {
            data.data
        } else {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun queryUsageStats(intervalType: Int, beginTime: Long, endTime: Long): List<UsageStats> = invokeRemoteService {
        val ret = mutableListOf<UsageStats>()
        // In this method ret is the list the remote fills and result is the status, the reverse of
        // the naming used elsewhere.
        val result = it.queryUsageStats(intervalType, beginTime, endTime, ret)
        logger.debug("queryUsageStats usageStats.size: ${ret.size}, ret:" + result)
        if (result.isSuccess) {
            ret
        } else {
            throw SystemException(result.message, result.code)
        }
    }

    /**
     * No range check is made here, so hour, minute and second reach the remote as given.
     */
    override fun setRebootTime(hour: Int, minute: Int, second: Int) = invokeRemoteService {
        val ret = it.setRebootTime(hour, minute, second)
        logger.debug("setRebootTime, ret: " + ret)
        if (ret.isFail) {
            throw SystemException(ret.message, ret.code)
        }
    }

    override fun setNotificationWhiteList(apps: List<String>) = invokeRemoteService {
        val ret = it.setNotificationWhiteList(apps)
        logger.debug("setNotificationWhiteList apps.size: ${apps.size}, ret:" + ret)
        if (ret.isFail) {
            throw SystemException(ret.message, ret.code)
        }
    }

    // region remote handler wrapper

    private val systemAbility: ISystemAbility? = ISystemAbility.Stub.asInterface(remote)

    /**
     * 调用远程服务
     * @param block 正常情况，返回执行结果; 异常情况，将抛出SystemException
     */
    private fun <R> invokeRemoteService(block: (ISystemAbility) -> R): R {
        val cast = systemAbility
        // Checking isBinderAlive before each call makes a dead service fail at once with a
        // SystemException without a code.
        if (cast == null || !cast.asBinder().isBinderAlive) {
            throw SystemException("Remote service is lost or disconnected!")
        }
        return try {
            block(cast)
        } catch (exception: SystemException) {
            // A SystemException raised inside block passes through unchanged, keeping its code;
            // without this clause the next catch would rewrap it and drop the code.
            throw exception   // rethrow
        } catch (e: Exception) {
            // Any other exception, such as a RemoteException when the binder dies mid-call,
            // becomes a SystemException with only its message, and a null message becomes an empty
            // string.
            throw SystemException(e.message ?: "")
        }
    }

    // endregion
}
