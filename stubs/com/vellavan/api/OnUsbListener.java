// Stand-in for the Vellavan plate reader SDK (not served by Maven): the listener of its USB reader's attach and detach.
package com.vellavan.api;

import android.hardware.usb.UsbDevice;

public interface OnUsbListener {
    void onStateChanged(UsbDevice device, boolean attached);
}
