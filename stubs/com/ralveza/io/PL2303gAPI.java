// Stand-in for the customer display SDK (not served by Maven): its PL2303G USB serial adapter, worked as UsbSerialAPI. There is none here: opening fails.
package com.ralveza.io;

import android.content.Context;
import android.hardware.usb.UsbManager;

public class PL2303gAPI extends UsbSerialAPI {

    public PL2303gAPI(UsbManager usbManager, Context context, String permissionAction) {
        super(usbManager, context, permissionAction);
    }
}
