/*
 * Maps Bluetooth device roles to a numeric value, a localized title and the Android major device
 * class. BT_OTHER has no class and uses -1.
 */
package com.talvatia.pay.device.constants;

import android.bluetooth.BluetoothClass;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum BluetoothType {
    BT_TICKET_PRINT(0, I18nUtils.getString(R.string.da_yin_ji), BluetoothClass.Device.Major.IMAGING),
    BT_SCALE(1, I18nUtils.getString(R.string.more_scale), BluetoothClass.Device.Major.PERIPHERAL),
    BT_OTHER(99, I18nUtils.getString(R.string.other), -1);
    final int value;
    final String title;

    final int majorDeviceClass;

    BluetoothType(int value, String title, int majorDeviceClass) {
        this.value = value;
        this.title = title;
        this.majorDeviceClass = majorDeviceClass;
    }

    @Override
    public String toString() {
        // Gives only the numeric value, e.g. "1" for BT_SCALE, so string concatenation yields the
        // code rather than the name.
        return this.value + "";
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public int getMajorDeviceClass() {
        return majorDeviceClass;
    }

    /**
     * Scans all constants in order; an unknown value returns null, not BT_OTHER.
     */
    public static BluetoothType getBluetoothType(int value) {
        for (BluetoothType deviceConnectType : BluetoothType.values()) {
            if (deviceConnectType.getValue() == value) {
                return deviceConnectType;
            }
        }
        return null;
    }

    @Deprecated
    public static BluetoothType getDeviceConnectType(int value) {
        return getBluetoothType(value);
    }
}
