// Stand-in for usb-serial-for-android (not served by Maven Central): finds serial drivers. No USB serial device this library knows is on this machine, so none are found.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        // Always empty; the real prober lists the matching attached devices.
        return new ArrayList<>();
    }
}
