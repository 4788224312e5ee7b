// Stand-in for the Sunmi PrinterX SDK (not served by Maven): an image's style.
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.ImageAlgorithm;

/**
 * Each setter only stores its value and returns this; nothing in these classes reads the stored
 * values.
 */
public class BitmapStyle {
    private Align align = Align.LEFT;
    private ImageAlgorithm algorithm;
    private int value;
    private int width;
    private int height;

    public static BitmapStyle getStyle() {
        return new BitmapStyle();
    }

    public BitmapStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public BitmapStyle setAlgorithm(ImageAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BitmapStyle setValue(int value) {
        this.value = value;
        return this;
    }

    public BitmapStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public BitmapStyle setHeight(int height) {
        this.height = height;
        return this;
    }
}
