// Stand-in for the Sunmi PrinterX SDK (not served by Maven): a QR code's style.
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

public class QrStyle {
    private Align align = Align.LEFT;
    private int width;
    private int height;

    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public QrStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public QrStyle setHeight(int height) {
        this.height = height;
        return this;
    }
}
