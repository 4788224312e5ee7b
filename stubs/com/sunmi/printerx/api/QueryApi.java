// Stand-in for the Sunmi PrinterX SDK (not served by Maven): a printer's status and info queries.
package com.sunmi.printerx.api;

import com.sunmi.printerx.enums.PrinterInfo;
import com.sunmi.printerx.enums.Status;

public interface QueryApi {
    String getInfo(PrinterInfo info);

    Status getStatus();
}
