// Stand-in for the Sunmi PrinterX SDK (not served by Maven): no built-in Sunmi printer on this machine, so no printer is ever delivered to the listener.
package com.sunmi.printerx;

import android.content.Context;

import com.sunmi.printerx.api.CashDrawerApi;
import com.sunmi.printerx.api.CommandApi;
import com.sunmi.printerx.api.LcdApi;
import com.sunmi.printerx.api.LineApi;
import com.sunmi.printerx.api.QueryApi;

import java.util.List;

public class PrinterSdk {

    private static final PrinterSdk INSTANCE = new PrinterSdk();

    public static PrinterSdk getInstance() {
        return INSTANCE;
    }

    /**
     * No printer service here: the listener is never called.
     */
    public void getPrinter(Context context, PrinterListen listen) {
    }

    public void destroy() {
    }

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public interface Printer {
        QueryApi queryApi();

        CommandApi commandApi();

        LineApi lineApi();

        CashDrawerApi cashDrawerApi();

        LcdApi lcdApi();
    }
}
