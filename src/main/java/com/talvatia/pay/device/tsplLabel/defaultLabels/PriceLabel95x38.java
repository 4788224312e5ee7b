/*
 * Builds a TSPL price label while the constructor runs. Name, price and barcode go on the left.
 * Spec, unit, origin and level form a column at x 444. The price is printed with setPrintText in
 * the built-in FONT_4 rather than windowsfont. Direction and offset default to the saved
 * label-print settings.
 */
package com.talvatia.pay.device.tsplLabel.defaultLabels;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.constants.TsplFontType;
import com.talvatia.pay.device.tsplLabel.PriceLabelModel;
import com.talvatia.pay.saas.setting.SSAppConfig;

public class PriceLabel95x38 extends TsplPrintBean {
    PriceLabelModel model;

    public PriceLabel95x38(PriceLabelModel model, int count) {
        this(model, count, SSAppConfig.getLabelPrintConfig().getPriceTagPrintDirection(), SSAppConfig.getLabelPrintConfig().getPriceTagOffset());
    }

    public PriceLabel95x38(PriceLabelModel model, int count, int direction, int offset) {
        super(95, 38, 1, 3, direction, offset);
        this.printCount = count;
        this.model = model;
        labelInfo();
    }

    private void labelInfo() {
        //商品名称
        if (!TextUtils.isEmpty(model.productName)) {
            // Name size falls from 30 to 25 above 11 characters and to 20 above 16. The position
            // stays at (112, 72) in every case.
            int pointx = 14;
            int pointy = 9;
            int size = 30;
            if (model.productName.length() > 16) {
                pointx = 14;
                pointy = 9;
                size = 20;
            } else if (model.productName.length() > 11) {
                pointx = 14;
                pointy = 9;
                size = 25;
            }
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, model.productName);
        }

        {
            // Origin, unit and level are drawn with no empty check. From the top, the column holds
            // spec at y 144, unit at 184, origin at 216 and level at 260.
            int pointy = 27;
            int size = 30;
            windowsfont(444, pointy * 8, size, model.typeface, model.productSite);
        }
        {
            int pointy = 23;
            int size = 28;
            windowsfont(444, pointy * 8, size, model.typeface, model.productUnit);
        }
        if (!TextUtils.isEmpty(model.productSpec)) {
            int pointy = 18;
            int size = 30;
            // A spec longer than 6 characters uses size 20 and moves down from y 144 to 152.
            if (model.productSpec.length() > 6) {
                size = 20;
                pointy = 19;
            }
            windowsfont(444, pointy * 8, size, model.typeface, model.productSpec);
        }
        {
            int size = 30;
            windowsfont(444, 260, size, model.typeface, model.productLevel);
        }

        // The price goes at (112, 160) in FONT_4, below the name.
        setPrintText(14 * 8, 20 * 8, TsplFontType.FONT_4, 1, 2, 1, model.productPrice);

        if (!TextUtils.isEmpty(model.productBarCode)) {
            // Codes of up to 13 characters start at x 130 with 2 and 3 as the last numeric
            // arguments. Longer codes start further left at x 10 with 1 and 1. Both sit at y 232.
            if (model.productBarCode.length() <= 13) {
                applyBarcode(130, 29 * 8, 65, model.productBarCode, 2, 3, false);
            } else {
                applyBarcode(10, 29 * 8, 65, model.productBarCode, 1, 1, false);
            }
        }
        endPrint();
    }
}
