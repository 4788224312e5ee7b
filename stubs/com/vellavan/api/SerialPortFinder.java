// Stand-in for the Vellavan plate reader SDK's serial port finder (not served by Maven): no serial port list is read here, so none are found.
package com.vellavan.api;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        return new String[0];
    }
}
