// Stand-in for the customer display SDK (not served by Maven): a USB serial adapter of the display. There is none here: opening fails.
package com.ralveza.io;

import android.content.Context;
import android.hardware.usb.UsbManager;

public class UsbSerialAPI {

    private static final int FAIL = -1;

    public UsbSerialAPI(UsbManager usbManager, Context context, String permissionAction) {
    }

    public int openUsbSerial(int baudRate, int flowControl) {
        return FAIL;
    }

    public boolean isOpen() {
        return false;
    }

    public int closeUsbSerial() {
        return 0;
    }

    public void clear() {
    }

    public int writeDataToSerial(byte[] data) {
        return FAIL;
    }

    public int readDataFromSerial(byte[] buf, int offset, int len, int timeoutMillis, boolean isWaitForEndChar, byte endByte) {
        return FAIL;
    }

    public int setBaudRate(int baudRate) {
        return FAIL;
    }
}
