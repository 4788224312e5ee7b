/*
 * Location modes returned by LocationAbility.getLocationMode and passed to setLocationMode; the
 * SCAN_ entries select Wi-Fi and Bluetooth scanning rather than GPS or network positioning.
 */
package com.synetec.corebridge.api

enum class LocationMode {
    /**
     * 关闭定位
     */
    OFF,

    /**
     * 使用GPS定位
     */
    SENSORS_ONLY,

    /**
     * 使用网络定位
     */
    BATTERY_SAVING,

    /**
     * 使用GPS和网络定位
     */
    HIGH_ACCURACY,

    /**
     * 关闭网络扫描
     */
    SCAN_OFF,

    /**
     * 只使用wifi定位
     */
    SCAN_WIFI,

    /**
     * 只使用蓝牙定位
     */
    SCAN_BLUETOOTH,

    /**
     * 使用wifi和蓝牙定位
     */
    SCAN_WIFI_AND_BLUETOOTH
}
