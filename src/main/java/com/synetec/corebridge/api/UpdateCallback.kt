package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.update.UpdateResult

/**
 * 结果返回回调
 */
interface UpdateCallback {
    /**
     * 升级/更新开始回调
     */
    fun onStart()

    /**
     * 升级/更新进度回调
     * @param progress 进度
     */
    fun onProgress(progress: Int)

    /**
     * 远程升级过程最终结果返回回调
     * @param result 升级结果 [UpdateResult]
     */
    fun onFinish(result: UpdateResult)
}
