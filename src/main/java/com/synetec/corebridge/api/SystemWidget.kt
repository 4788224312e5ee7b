package com.synetec.corebridge.api

/**
 * 系统 ui 弹出窗口
 */
enum class SystemWidget {
    /**
     * ALL applies the display setting to every widget listed here.
     */
    ALL,                    // 所有
    VOLUME_ADJUSTMENT,      // 调整音量
    SCREENSHOT_SHARE,       // 截图/分享
    POWEROFF_MENU           // 关机
}
