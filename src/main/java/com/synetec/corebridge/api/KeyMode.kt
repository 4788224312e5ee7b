package com.synetec.corebridge.api

/**
 * 电源键处理模式
 */
enum class KeyMode(val value: Int) {
    /** 长短按开启 */
    SHORT_LONG_PRESS_ENABLED(0x01),

    /** 长短按关闭 */
    SHORT_LONG_PRESS_DISABLED(0x02),

    /** 仅短按关闭 */
    ONLY_SHORT_PRESS_DISABLED(0x03);
}
