// Stand-in for the Sunmi PrinterX SDK (not served by Maven): a printer's customer display.
package com.sunmi.printerx.api;

import android.graphics.Bitmap;

import com.sunmi.printerx.enums.Command;

public interface LcdApi {
    void config(Command command);

    void showText(String text, int size, boolean fill);

    void showBitmap(Bitmap bitmap);
}
