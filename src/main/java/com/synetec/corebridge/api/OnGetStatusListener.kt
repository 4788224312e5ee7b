package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.system.ComponentStatus

/**
 * 首次获取模组信息，通信是异步任务
 */
interface OnGetStatusListener {
    /**
     * Component获取首次模组状态时在Android线程池中被调用，此方法是异步执行
     *
     * @param status
     */
    fun onSuccess(status: ComponentStatus)

    /**
     * Component获取首次模组状态失败在Android线程池中被调用
     *
     * @param error
     */
    fun onFail(error: Int)
}
