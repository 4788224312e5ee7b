package com.synetec.corebridge.api

/**
 * 物理按键枚举(禁用物理按键时使用)
 */
enum class PhysicalKey(val keyValue: Int) {
    /** 全部 */
    ALL(0),

    /** 音量增加键',保持和 KEYCODE_VOLUME_UP 一致 */
    VOLUME_UP(24),

    /** 音量减小键',退出键, 保持和 KEYCODE_VOLUME_DOWN 一致 */
    VOLUME_DOWN(25),

    /** 电源键,保持和 KEYCODE_POWER 一致 */
    POWER(26),

    /** 左扫码按键 */
    SCAN_LEFT(101),

    /** 右扫码按键 */
    SCAN_RIGHT(102),

    /** 系统截屏 */
    CK_SCREENSHOT(200),

    /** 系统关机 */
    CK_POWER_OFF(201);
}
