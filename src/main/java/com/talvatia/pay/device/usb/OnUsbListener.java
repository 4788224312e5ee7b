package com.talvatia.pay.device.usb;

import android.hardware.usb.UsbDevice;

/**
 * A USB device was plugged in or pulled out.
 */
public interface OnUsbListener {

    /**
     * Called from USBController's broadcast receiver, on the main thread.
     */
    void onUsbAttached(UsbDevice device);

    void onUsbDetached(UsbDevice device);
}
