/*
 * Keeps a USB serial path per device model in CommandUtil.usbToSerialMap, keyed by
 * SSDeviceManager.getDeviceModel(), through an eagerly created singleton.
 */
package com.talvatia.pay.device.usbserial;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.utils.CommandUtil;

public class UsbSerialDevice {
    private static final String TAG = "UsbSerialDevice";
    private static UsbSerialDevice mInstance;

    private UsbSerialDevice() {

    }

    public static UsbSerialDevice getInstance() {
        return mInstance;
    }

    static {
        mInstance = new UsbSerialDevice();
    }

    public void setUsbSerialPath(String path) {
        // Empty values, the literal string "null" and paths without "tty" are ignored, so a path
        // stored earlier for this model stays.
        if (TextUtils.isEmpty(path) || "null".equals(path)) {
            return;
        }
        if (!path.contains("tty")) {
            return;
        }
        String key = SSDeviceManager.getDeviceModel();
        XLog.i(TAG + " setUsbSerialPath()-model: " + key);
        XLog.i(TAG + " setUsbSerialPath()-path: " + path);
        CommandUtil.usbToSerialMap.put(key, path);
    }

    public String getUsbSerialPath() {
        String key = SSDeviceManager.getDeviceModel();
        // Reads the value stored for the current model, which is the one the last accepted
        // setUsbSerialPath call put for it.
        String tmPath = CommandUtil.usbToSerialMap.get(key);
        XLog.i(TAG + " getUsbSerialPath()-model: " + key);
        XLog.i(TAG + " getUsbSerialPath()-tmPath: " + tmPath);
        return tmPath;
    }
}
