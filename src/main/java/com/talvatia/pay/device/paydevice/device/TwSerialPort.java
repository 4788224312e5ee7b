/*
 * Serial port subclass bound to a TwPayDevice. Its open, close and parameter hooks have empty
 * bodies and getDriver returns null, so all port behaviour comes from CommonUsbSerialPort.
 */
package com.talvatia.pay.device.paydevice.device;

import android.hardware.usb.UsbDevice;

import com.hoho.android.usbserial.driver.CommonUsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialDriver;

import java.io.IOException;

class TwSerialPort extends CommonUsbSerialPort {
    final TwPayDevice payDevice;

    TwSerialPort(final TwPayDevice payDevice, UsbDevice usbDevice, int portNumber) {
        super(usbDevice, portNumber);
        this.payDevice = payDevice;
    }


    @Override
    public UsbSerialDriver getDriver() {
        return null;
    }

    @Override
    protected void openInt() throws IOException {

    }

    @Override
    protected void closeInt() {

    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {

    }
}
