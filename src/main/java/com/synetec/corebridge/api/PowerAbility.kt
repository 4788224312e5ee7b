package com.synetec.corebridge.api

/**
 * 关机能力接口
 */
interface PowerAbility {

    /**
     * 重启
     *
     * @param showPrompt  是否显示弹窗
     * @param rebootMode  重启模式
     */
    fun reboot(showPrompt: Boolean = false, rebootMode: String = "")

    /**
     * 关机
     *
     * @param showPrompt  是否显示弹窗
     */
    fun shutdown(showPrompt: Boolean = false)
}
