/*
 * Reports a USB device together with a boolean permission outcome.
 */
package com.talvatia.pay.device.listener;

import android.hardware.usb.UsbDevice;

public interface OnUsbPermissionCallback {

    void onUsbPermissionEvent(UsbDevice device, boolean ok);
}
