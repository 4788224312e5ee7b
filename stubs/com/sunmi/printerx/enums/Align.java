// Stand-in for the Sunmi PrinterX SDK (not served by Maven): alignment.
package com.sunmi.printerx.enums;

public enum Align {
    LEFT, CENTER, RIGHT
}
