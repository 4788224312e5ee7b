package com.synetec.corebridge.api

/**
 * 恢复出厂设置
 */
interface ResetAbility {
    /**
     * 恢复出厂设置
     *
     * @param level [ResetLevel] 恢复出厂设置等级
     */
    fun factoryReset(level: ResetLevel = ResetLevel.LEVEL1)
}
