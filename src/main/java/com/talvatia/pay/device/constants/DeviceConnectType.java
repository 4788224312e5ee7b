/*
 * Names the ways a device connects (built-in, USB, network, Bluetooth), each with a numeric value
 * and a display title.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum DeviceConnectType {
    IN_DEVICE(0, I18nUtils.getString(R.string.nei_zhi)),
    USB(1,"USB"),
    NETWORK(2,I18nUtils.getString(R.string.wang_luo)),
    BLTTOCH(3,I18nUtils.getString(R.string.lan_ya))
    ;
    int value;
    String title;

    DeviceConnectType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    @Override
    public String toString() {
        // Gives "title/value", e.g. "USB/1".
        return title + "/" + value;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An unknown value returns null.
     */
    public static DeviceConnectType getDeviceConnectType(int value) {
        for (DeviceConnectType deviceConnectType : DeviceConnectType.values()) {
            if (deviceConnectType.getValue() ==value){
                return deviceConnectType;
            }
        }
        return null;
    }

}
