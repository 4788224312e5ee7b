// Stand-in for the Sunmi PrinterX SDK (not served by Maven): the result callback of a printer call.
package com.sunmi.printerx.api;

public abstract class PrintResult {
    public abstract void onResult(int code, String msg);
}
