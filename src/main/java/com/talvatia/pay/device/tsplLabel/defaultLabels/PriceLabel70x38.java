/*
 * Builds a TSPL price label for one product by placing name, spec, origin, unit, level, price and
 * barcode while the constructor runs, so all drawing is done by the time the object exists. The
 * short constructor reads print direction and offset from the saved label-print settings and
 * passes them to the full one. The full constructor stores the copy count and model, then lays out
 * the fields. Font size shrinks as the name or spec grows longer, and endPrint is called last,
 * after every field.
 */
package com.talvatia.pay.device.tsplLabel.defaultLabels;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.tsplLabel.PriceLabelModel;
import com.talvatia.pay.saas.setting.SSAppConfig;

public class PriceLabel70x38 extends TsplPrintBean {
    PriceLabelModel model;

    /**
     * Direction and offset are read from SSAppConfig each time a label is built, so a settings
     * change applies to the next label.
     */
    public PriceLabel70x38(PriceLabelModel model, int count) {
        this(model, count, SSAppConfig.getLabelPrintConfig().getPriceTagPrintDirection(), SSAppConfig.getLabelPrintConfig().getPriceTagOffset());
    }

    /**
     * model must be assigned before labelInfo runs, because labelInfo reads its fields while the
     * constructor is still running.
     */
    public PriceLabel70x38(PriceLabelModel model, int count, int direction, int offset) {
        super(70, 38, 0, 3, direction, offset);
        this.printCount = count;
        this.model = model;
        labelInfo();
    }

    private void labelInfo() {
        //商品名称
        if (!TextUtils.isEmpty(model.productName)) {
            // Name length picks the font. Up to 11 characters gives size 40 at y 80, 12 to 16
            // gives size 30 at y 88, and over 16 gives size 25 at y 92. x is always 20*5=100.
            int pointx = 20, pointy = 20, size = 40;
            if (model.productName.length() > 16) {
                pointy = 23;
                size = 25;
            } else if (model.productName.length() > 11) {
                pointy = 22;
                size = 30;
            }
            windowsfont(pointx * 5, pointy * 4, size, model.typeface, model.productName);
        }
        //规格
        if (!TextUtils.isEmpty(model.productSpec)) {
            // A spec longer than 6 characters drops to size 20 and moves down one step, from y
            // (20+1)*8=168 to (21+1)*8=176.
            int pointx = 11;
            int pointy = 20;
            int size = 25;
            if (model.productSpec.length() > 6) {
                size = 20;
                pointx = 11;
                pointy = 21;
            }
            windowsfont(pointx * 8, (pointy + 1) * 8, size, model.typeface, model.productSpec);
        }

        // Unlike name and spec, origin, unit and level are drawn with no empty check. Positions
        // are (x*8, (y+1)*8), so origin lands at (88, 136), unit at (240, 136) and level at (240,
        // 168).
        int pointx = 11;
        int pointy = 16;
        int size = 30;
        windowsfont(pointx * 8, (pointy + 1) * 8, size, model.typeface, model.productSite);
        pointx = 30;
        pointy = 16;
        size = 30;
        windowsfont(pointx * 8, (pointy + 1) * 8, size, model.typeface, model.productUnit);
        pointx = 30;
        pointy = 20;
        size = 30;
        windowsfont(pointx * 8, (pointy + 1) * 8, size, model.typeface, model.productLevel);
        pointy = 25;
        size = 45;
        // The price uses a fixed x of 420 and size 45 at y (25+1)*8=208, and passes false as an
        // extra windowsfont argument that the other fields leave out.
        windowsfont(420, (pointy + 1) * 8, size, model.typeface, model.productPrice, false);

        if (!TextUtils.isEmpty(model.productBarCode)) {
            // Codes of up to 13 characters pass 2 as the sixth applyBarcode argument, and longer
            // codes pass 1. Position (80, 200) and the value 60 are the same in both.
            if (model.productBarCode.length() <= 13) {
                applyBarcode(10 * 8, 200, 60, model.productBarCode, 1, 2, false);
            } else {
                applyBarcode(10 * 8, 200, 60, model.productBarCode, 1, 1, false);
            }
        }
        endPrint();
    }
}
