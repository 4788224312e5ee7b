// Stand-in for the Sunmi PrinterX SDK (not served by Maven): raw ESC commands to a printer.
package com.sunmi.printerx.api;

public interface CommandApi {
    void sendEscCommand(byte[] cmds);
}
