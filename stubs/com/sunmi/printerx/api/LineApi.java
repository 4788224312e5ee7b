// Stand-in for the Sunmi PrinterX SDK (not served by Maven): line-by-line printing.
package com.sunmi.printerx.api;

import android.graphics.Bitmap;

import com.sunmi.printerx.style.BarcodeStyle;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.BitmapStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

public interface LineApi {
    void initLine(BaseStyle style);

    void enableTransMode(boolean enable);

    void printText(String text, TextStyle style);

    void printTexts(String[] texts, int[] widths, TextStyle[] styles);

    void printBarCode(String content, BarcodeStyle style);

    void printQrCode(String content, QrStyle style);

    void printBitmap(Bitmap bitmap, BitmapStyle style);

    void autoOut();
}
