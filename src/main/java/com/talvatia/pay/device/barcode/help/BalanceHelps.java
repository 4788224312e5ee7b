/*
 * Decides whether a product may be sent to a barcode scale: it needs a non-empty PLU code and a
 * stock unit of exactly "kg".
 */
package com.talvatia.pay.device.barcode.help;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.ProductModel;

public class BalanceHelps {

    public static boolean isCanSync(ProductModel bean) {
        if (TextUtils.isEmpty(bean.getGoodsPluCode())) return false;
        if (!"kg".equals(bean.getStockUnit())) return false;
        return true;
    }
}
