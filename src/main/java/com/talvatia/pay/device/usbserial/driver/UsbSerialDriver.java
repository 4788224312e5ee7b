package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * A USB device that carries one or more serial ports.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    /**
     * One entry for each serial port the device carries.
     */
    List<UsbSerialPort> getPorts();
}
