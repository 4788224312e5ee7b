package com.synetec.corebridge.api

/**
 * 位置管理服务
 */
interface LocationAbility {
    /**
     * 获取位置模式
     *
     * @return 位置模式
     */
    fun getLocationMode(): LocationMode

    /**
     * 设置定位模式
     *
     * 设置系统定位模式。当其模式为OFF时，其他端的位置服务均被关闭
     * @param mode 位置模式
     */
    fun setLocationMode(mode: LocationMode)
}
