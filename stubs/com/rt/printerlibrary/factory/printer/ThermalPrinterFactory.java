// Stand-in for the Rongta printer library (not served by Maven): makes a thermal device.
package com.rt.printerlibrary.factory.printer;

import com.rt.printerlibrary.posdevice.RTPosDevice;
import com.rt.printerlibrary.posdevice.ThermalPosDevice;

public class ThermalPrinterFactory {
    public RTPosDevice create() {
        return new ThermalPosDevice();
    }
}
