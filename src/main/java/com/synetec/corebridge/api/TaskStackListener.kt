package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.app.FrontTaskInfo

/**
 * activity回调
 */
interface TaskStackListener {
    /**
     * 任务切换到前台时回调
     */
    fun onTaskMovedToFront(taskInfo: FrontTaskInfo)
}
