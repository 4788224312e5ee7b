// Stand-in for the Sunmi PrinterX SDK (not served by Maven): printer info keys.
package com.sunmi.printerx.enums;

public enum PrinterInfo {
    PAPER, TYPE, ID, VERSION
}
