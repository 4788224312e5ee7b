package com.synetec.corebridge.api

/**
 * 物理按键code值
 */
enum class KeyCode(val keyValue: Int) {
    /** 未知键 */
    UNKNOWN(0),

    /** Home 键 */
    HOME(3),

    /** 返回键 */
    BACK(4),

    /** 音量增加键 */
    VOLUME_UP(24),

    /** 音量减小键 */
    VOLUME_DOWN(25),

    /** 电源键 */
    POWER(26),

    /** 菜单键 */
    MENU(82),

    /** 左扫码按键 */
    SCAN_LEFT(501),

    /** 右扫码按键 */
    SCAN_RIGHT(502);
}
