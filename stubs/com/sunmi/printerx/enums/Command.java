// Stand-in for the Sunmi PrinterX SDK (not served by Maven): customer display commands.
package com.sunmi.printerx.enums;

public enum Command {
    CLEAR, WAKE
}
