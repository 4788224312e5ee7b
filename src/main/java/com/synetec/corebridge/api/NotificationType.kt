package com.synetec.corebridge.api

/**
 * ALL shows both status icons and alert notifications. ICONS and ALERTS each show only one of the
 * two.
 */
enum class NotificationType {
    /** 通知栏全显示 */
    ALL,

    /** 通知栏只显示状态图标 */
    ICONS,

    /** 通知栏只显示提示通知消息 */
    ALERTS
}
