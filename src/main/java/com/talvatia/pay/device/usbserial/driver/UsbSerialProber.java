package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the serial driver of a USB device.
 */
public class UsbSerialProber {

    /**
     * One shared instance; the prober keeps no state.
     */
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /**
     * The driver of the device, or null when it carries no serial port this prober knows.
     */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        // Only CDC ACM devices are recognised. A null device gives null.
        if (device != null && CdcAcmSerialDriver.isCdcDevice(device)) {
            return new CdcAcmSerialDriver(device);
        }
        return null;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        // Devices with no known driver are left out, so the list is empty when none match.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }
}
