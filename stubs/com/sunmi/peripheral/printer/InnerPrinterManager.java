// Stand-in for the Sunmi printer SDK (not served by Maven): binds the Sunmi built-in print service, which this machine has not, so binding fails.
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /**
     * False: there is no Sunmi print service to bind; the callback is never called.
     */
    public boolean bindService(Context context, InnerPrinterCallback callback) {
        return false;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) {
    }
}
