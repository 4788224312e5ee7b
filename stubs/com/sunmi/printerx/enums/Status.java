// Stand-in for the Sunmi PrinterX SDK (not served by Maven): printer states.
package com.sunmi.printerx.enums;

public enum Status {
    READY, OFFLINE
}
