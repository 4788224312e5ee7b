package com.synetec.corebridge.api

import android.os.Bundle
import com.synetec.corebridge.aidl.update.UpdateResult
import com.synetec.corebridge.aidl.update.UpdateStatus

/**
 * 远程升级更新
 */
interface UpdateAbility {

    /**
     * 获取关键部件的版本号
     * @return 返回版本号字符串
     */
    fun getTermSwInfo(): String


    /**
     * 远程升级/更新
     *
     * @param updateFiles 待升级/更新文件列表
     * @param updateOptions 远程升级可选参数
     * @param callback 结果返回回调 [UpdateCallback]
     * @return 升级返回值
     */
    fun update(updateFiles: List<String>, updateOptions: Bundle, callback: UpdateCallback): Int

    /**
     * 获取升级状态
     * @return 升级状态 [UpdateStatus]
     */
    fun getUpdateStatus(): UpdateStatus

    /**
     * 返回升级结果
     * @return 升级结果 [UpdateResult]
     */
    fun getUpdateResult(updateId: Int): UpdateResult
}
