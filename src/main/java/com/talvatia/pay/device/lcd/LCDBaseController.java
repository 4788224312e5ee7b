/*
 * Defines the lifecycle a customer display controller must implement (init, connect, disconnect
 * and a connection check), with text display and screen clearing defaulting to no-ops.
 */
package com.talvatia.pay.device.lcd;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public abstract class LCDBaseController {
    protected Context context;
    public LCDBaseController(Context context) {
        this.context = context;
    }


    public abstract void init();

    public abstract void connect(UsbDevice usbDevice);

    public abstract void disconnect();


    public abstract boolean isConnect();

    public void displayText(String text) {
    }


    public void clearScreen() {
    }

}
