// Stand-in for usb-serial-for-android (not served by Maven Central): the part ports share: opening and closing on a connection.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public abstract class CommonUsbSerialPort implements UsbSerialPort {

    protected final UsbDevice mDevice;
    protected final int mPortNumber;
    protected UsbDeviceConnection mConnection;

    public CommonUsbSerialPort(UsbDevice device, int portNumber) {
        mDevice = device;
        mPortNumber = portNumber;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        // Opening twice is not refused here, unlike the library, which throws IOException.
        mConnection = connection;
        openInt();
    }

    @Override
    public void close() throws IOException {
        closeInt();
        mConnection = null;
    }

    protected abstract void openInt() throws IOException;

    protected abstract void closeInt();
}
