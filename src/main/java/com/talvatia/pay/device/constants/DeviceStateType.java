/*
 * Display strings for a device's added and usable states.
 */
package com.talvatia.pay.device.constants;

public interface DeviceStateType {

    String DEVICE_NO = "";
    String DEVICE_ADD_ON = "";
    String DEVICE_ADD_OFF = "已添加（离线）";
    String DEVICE_USEABLE = "";
    String DEVICE_USEABLE_FORBID = "";
}
