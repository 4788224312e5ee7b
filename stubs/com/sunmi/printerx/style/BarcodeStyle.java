// Stand-in for the Sunmi PrinterX SDK (not served by Maven): a barcode's style.
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

public class BarcodeStyle {
    private Align align = Align.LEFT;
    private int height;

    public static BarcodeStyle getStyle() {
        return new BarcodeStyle();
    }

    public BarcodeStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public BarcodeStyle setHeight(int height) {
        this.height = height;
        return this;
    }
}
