package com.synetec.corebridge.api

/**
 * 导航栏按键
 */
enum class NavigationBarKey(val keyValue: Int) {
    /** 全部 */
    ALL(0),

    /** 主页键 */
    HOME(1),

    /** 返回键 */
    BACK(2),

    /** 最近任务键 */
    RECENT(3),

    /** 音量增加键 */
    VOLUME_UP(4),

    /** 音量减小键 */
    VOLUME_DOWN(5),

    /** 隐藏键 */
    NVBAR_HIDABLE(6);
}
