/*
 * Builds a TSPL price label for the layout passed to the base as 78 and 35, placing name, unit,
 * origin, spec, level, price and barcode while the constructor runs. Direction and offset default
 * to the saved label-print settings. Positions are written as grid steps and multiplied by 8
 * before each call. The price uses setPrintText with the built-in FONT_3 instead of windowsfont.
 * Caption prefixes come from string resources through I18nUtils.
 */
package com.talvatia.pay.device.tsplLabel.defaultLabels;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.constants.TsplFontType;
import com.talvatia.pay.device.tsplLabel.PriceLabelModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

public class PriceLabel78x35 extends TsplPrintBean {
    PriceLabelModel model;

    public PriceLabel78x35(PriceLabelModel model, int count) {
        this(model, count, SSAppConfig.getLabelPrintConfig().getPriceTagPrintDirection(), SSAppConfig.getLabelPrintConfig().getPriceTagOffset());
    }

    /**
     * model is assigned before labelInfo, which reads it while the constructor is still running.
     */
    public PriceLabel78x35(PriceLabelModel model, int count, int direction, int offset) {
        super(78, 35, 2, 3, direction, offset);
        this.printCount = count;
        this.model = model;
        labelInfo();
    }

    private void labelInfo() {

        //商品名称
        if (!TextUtils.isEmpty(model.productName)) {
            // Name length picks the font. Up to 11 characters gives size 40 at (64, 24), 12 to 16
            // gives size 30 at (64, 32), and over 16 gives size 25 at (64, 40).
            int pointx = 8;
            int pointy = 3;
            int size = 40;
            if (model.productName.length() > 16) {
                pointx = 8;
                pointy = 5;
                size = 25;
            } else if (model.productName.length() > 11) {
                pointx = 8;
                pointy = 4;
                size = 30;
            }
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, model.productName);
        }

        //单位
        {
            // Unit, origin and level have no empty check, so their captions print on every label.
            // They stack in a right-hand column at x 408: unit at y 96, origin 128, spec 160 and
            // level 192.
            int pointx = 51;
            int pointy = 12;
            int size = 25;
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, I18nUtils.getString(R.string.dan_wei_b) + model.productUnit);
        }

        //产地
        {
            int pointx = 51;
            int pointy = 16;
            int size = 25;
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, I18nUtils.getString(R.string.chan_di_b) + model.productSite);
        }

        //规格
        if (!TextUtils.isEmpty(model.productSpec)) {
            int pointx = 51;
            int pointy = 20;
            int size = 25;
            // A spec longer than 9 characters keeps the same spot at (408, 160) and only shrinks
            // from size 25 to 20.
            if (model.productSpec.length() > 9) {
                size = 20;
                pointx = 51;
                pointy = 20;
            }
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, I18nUtils.getString(R.string.gui_ge_b) + model.productSpec);
        }

        //等级
        {
            int pointx = 51;
            int pointy = 24;
            int size = 25;
            windowsfont(pointx * 8, pointy * 8, size, model.typeface, I18nUtils.getString(R.string.deng_ji_b) + model.productLevel);
        }

        // The price goes at (88, 104) in FONT_3, with 1, 2 and 1 as the remaining numeric
        // arguments to setPrintText.
        setPrintText(11 * 8, 13 * 8, TsplFontType.FONT_3, 1, 2, 1, model.productPrice);

        if (!TextUtils.isEmpty(model.productBarCode)) {
            // Codes of up to 13 characters pass 2 and 3 as the last numeric arguments, and longer
            // codes pass 1 and 2. Both start at (24, 168).
            if (model.productBarCode.length() <= 13) {
                applyBarcode(3 * 8, 21 * 8, 60, model.productBarCode, 2, 3, false);
            } else {
                applyBarcode(3 * 8, 21 * 8, 60, model.productBarCode, 1, 2, false);
            }
        }
        endPrint();
    }
}
