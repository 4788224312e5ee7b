package com.synetec.corebridge.api

/**
 * Declaration order fixes each constant's ordinal. Add new components at the end so existing
 * ordinals stay the same wherever they are stored or passed as numbers.
 */
enum class ComponentId {
    /** 蓝牙 */
    BLUETOOTH,

    /** 以太网 */
    ETHERNET,

    /** IC 卡 */
    ICCARD,

    /** LCD 屏 */
    LCD,

    /** MAGCARD */
    MAGCARD,

    /** pinpad */
    PINPAD,

    /** 打印机 */
    PRINTER,

    /** 触摸屏 */
    TOUCH_PANEL,

    /** Wi-Fi 设备 */
    WIFI,

    /** 后置摄像头 */
    CAMERA_BACK,

    /** 前置摄像头 */
    CAMERA_FRONT,

    /** 可插拔 1 卡 */
    SAM1,

    /** 可插拔 2 卡 */
    SAM2,

    /** 非接卡 */
    RFCARD,

    /** 蜂鸣器 */
    BEEPER,

    /**
     * LED 状态灯
     *  注：若组件存在多个，组件逻辑内部仅处理单路设备，上层的路数抽象由应用层管理维护
     * */
    LED,

    /** nfc */
    NFC
}
