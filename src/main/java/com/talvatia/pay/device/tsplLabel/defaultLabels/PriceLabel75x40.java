/*
 * Builds a TSPL price label with barcode, barcode digits, name, spec, unit, member price and
 * regular price, all placed while the constructor runs. The short constructor takes direction and
 * offset from the saved label-print settings. Coordinates are absolute values passed straight to
 * windowsfont and applyBarcode rather than scaled grid steps. Captions for spec, unit and both
 * prices come from string resources through I18nUtils and are printed in front of the values.
 */
package com.talvatia.pay.device.tsplLabel.defaultLabels;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.tsplLabel.PriceLabelModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

public class PriceLabel75x40 extends TsplPrintBean {
    PriceLabelModel model;

    public PriceLabel75x40(PriceLabelModel model, int count) {
        this(model, count, SSAppConfig.getLabelPrintConfig().getPriceTagPrintDirection(), SSAppConfig.getLabelPrintConfig().getPriceTagOffset());
    }

    /**
     * model is set before labelInfo runs, because the whole layout is drawn inside the
     * constructor.
     */
    public PriceLabel75x40(PriceLabelModel model, int count, int direction, int offset) {
        super(70, 38, 3, 3, direction, offset);
        this.printCount = count;
        this.model = model;
        labelInfo();
    }


    private void labelInfo() {
        //条形码
        if (!TextUtils.isEmpty(model.productBarCode)) {
            // The barcode sits at the top right at (300, 0), and its digits are printed just below
            // it at y 52.
            int pointx = 300;
            int pointy = 0;
            if (model.productBarCode.length() <= 15) {
                applyBarcode(pointx, pointy, 50, model.productBarCode, 1, 2, false);
            } else {
                applyBarcode(pointx, pointy, 50, model.productBarCode, 1, 2, false);
            }
        }
        //条形码数字
        if (!TextUtils.isEmpty(model.productBarValue)) {
            // The digits come from productBarValue, not productBarCode, so the two are set
            // separately. An empty value prints no digits even when a barcode is drawn.
            int pointx = 300;
            int pointy = 52;
            int size = 20;
            windowsfont(pointx, pointy, size, model.typeface, model.productBarValue);
        }
        //商品名称
        if (!TextUtils.isEmpty(model.productName)) {
            // Name length picks the font. Up to 11 characters gives size 40 at y 90, 12 to 16
            // gives size 30 at y 98, and over 16 gives size 25 at y 102. x is always 10.
            int pointx = 10;
            int pointy = 90;
            int size = 40;
            if (model.productName.length() > 16) {
                size = 25;
                pointx = 10;
                pointy = 102;
            } else if (model.productName.length() > 11) {
                size = 30;
                pointx = 10;
                pointy = 98;
            }
            windowsfont(pointx, pointy, size, model.typeface, model.productName);
        }
        //规格
        if (!TextUtils.isEmpty(model.productSpec)) {
            int pointx = 10;
            int pointy = 220;
            int size = 25;
            if (model.productSpec.length() > 6) {
                size = 25;
                pointx = 10;
                pointy = 220;
            }
            // The spec line goes at (10, 220), under the unit line at y 170, with the spec caption
            // in front of the value.
            windowsfont(pointx, pointy, size, model.typeface, I18nUtils.getString(R.string.gui_ge_b) + model.productSpec);
        }
        //单位
        if (!TextUtils.isEmpty(model.productUnit)) {
            // The unit line is skipped entirely when productUnit is empty, so no bare caption is
            // printed.
            int pointx = 10;
            int pointy = 170;
            int size = 25;
            windowsfont(pointx, pointy, size, model.typeface, I18nUtils.getString(R.string.dan_wei_b) + model.productUnit);
        }
        // The member price block is drawn only when vipPrice is not empty. Its caption sits at
        // (285, 150), and the size-45 amount at (380, 138), 12 higher than the caption.
        if(!TextUtils.isEmpty(model.vipPrice)) {
            int pointx = 285;
            int pointy = 150;
            int size = 25;
            windowsfont(pointx, pointy, size, model.typeface, I18nUtils.getString(R.string.hui_yuan_jia_b));
            pointx = 380;
            pointy = 138;
            windowsfont(pointx, pointy, 45, model.typeface, model.vipPrice, false);
        }
        // The regular price is always drawn, 70 below the member price. Its caption goes at (295,
        // 220) and the size-45 amount at (380, 208).
        int pointx = 295;
        int pointy = 220;
        int size = 25;
        windowsfont(pointx, pointy, size, model.typeface, I18nUtils.getString(R.string.yuan_jia_b));
        pointx = 380;
        pointy = 208;
        windowsfont(pointx, pointy, 45, model.typeface, model.productPrice, false);
        endPrint();
    }
}
