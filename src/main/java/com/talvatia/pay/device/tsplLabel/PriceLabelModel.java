/*
 * A mutable holder for the text fields of a price label and the typeface to draw it with. Every
 * text field starts empty except productSite, which is read as a localized string when each
 * instance is built, and typeface starts null.
 */
package com.talvatia.pay.device.tsplLabel;

import android.graphics.Typeface;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public class PriceLabelModel {
    //name

    public String productName = "";
    //价格
    public String productPrice = "";
    public String vipPrice = "";
    //产地
    public String productSite = I18nUtils.getString(R.string.jian_bao_zhuang);
    //        单位
    public String productUnit = "";
    //规格
    public String productSpec = "";
    //等级
    public String productLevel = "";
    //编码
    public String productBarCode = "";
    public String productBarValue = "";
    //字体
    public Typeface typeface;

    /**
     * Builds a debug string of the fields; productBarValue is not included.
     */
    @Override
    public String toString() {
        return "PriceLabelModel{" +
                "productName='" + productName + '\'' +
                "vipPrice='" + vipPrice + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productSite='" + productSite + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productSpec='" + productSpec + '\'' +
                ", productLevel='" + productLevel + '\'' +
                ", productBarCode='" + productBarCode + '\'' +

                ", typeface=" + typeface +
                '}';
    }
}
