package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.system.ComponentStatus
import com.synetec.corebridge.aidl.system.UsageStats

/**
 * The hour, minute and second in setRebootTime are forwarded unchecked, so callers must keep them
 * within normal clock ranges.
 */
interface SystemAbility {
    /**
     * 设置定时重启时间
     * @param hour 重启时间的小时
     * @param minute 重启时间的分钟
     * @param second 重启时间的秒
     */
    fun setRebootTime(hour: Int, minute: Int, second: Int)

    /**
     * The meaning of the feature int is defined by the implementation.
     */
    fun isSupportFeature(feature: Int): Boolean

    /**
     * 获取设备信息
     * @param tagKey @see DeviceTag
     * @return 对应Key的Value
     */
    fun getDeviceInfo(tagKey: DeviceTag): String

    /**
     * 获取系统信息
     * @param tagKey @see SystemTag
     * @return 对应Key的Value
     */
    fun getSystemInfo(tagKey: SystemTag): String

    /**
     * 设置通知白名单
     * @param apps 允许显示通知应用包名列表
     */
    fun setNotificationWhiteList(apps: List<String>)

    /**
     * 获取设备组件状态信息 异步回调方式
     * @param componentId 查询的组件id
     * @param listener 数据结果回调
     */
    fun getStatus(componentId: ComponentId, listener: OnGetStatusListener)

    /**
     * 获取设备组件状态信息 同步阻塞方式
     * @param componentId 查询的组件id
     * @return 返回组件状态 [ComponentStatus]
     */
    fun getStatus(componentId: ComponentId): ComponentStatus

    /**
     * 获取设备使用计数信息
     * @param usageId 使用计数id
     * @return 返回使用计数字符串
     */
    fun getUsage(usageId: UsageId): String

    /**
     * 查询 App 使用状态
     * @param intervalType 时间间隔类型 [android.app.usage.UsageStatsManager.INTERVAL_DAILY]
     * @param beginTime 起始时间
     * @param endTime 结束时间
     * @return 返回@see UsageStats列表
     */
    fun queryUsageStats(intervalType: Int, beginTime: Long, endTime: Long): List<UsageStats>
}
