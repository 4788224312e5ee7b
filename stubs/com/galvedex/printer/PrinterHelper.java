// Stand-in for the iMin printer SDK (not served by Maven): the built-in printer service, absent here (status -1, never connects).
package com.galvedex.printer;

import android.content.Context;

public class PrinterHelper {

    private static final PrinterHelper INSTANCE = new PrinterHelper();

    public static PrinterHelper getInstance() {
        return INSTANCE;
    }

    public void initPrinterService(Context context, InitPrinterCallback callback) {
    }

    public void deInitPrinterService(Context context) {
    }

    public String getServiceVersion() {
        return "";
    }

    /**
     * 0 means ready; there is no printer here.
     */
    public int getPrinterStatus() {
        return -1;
    }

    public void sendRAWData(byte[] data, INeoPrinterCallback callback) {
    }

    public void openDrawer() {
    }
}
