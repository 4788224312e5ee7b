// Stand-in for the Sunmi PrinterX SDK (not served by Maven): a printer's cash drawer.
package com.sunmi.printerx.api;

public interface CashDrawerApi {
    void open(PrintResult result);
}
