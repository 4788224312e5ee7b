/*
 * Lists the supported barcode scale brands, each pairing an integer code, which
 * BarcodeBalanceManager saves and maps back, with a localized display name.
 */
package com.talvatia.pay.device.barcode.enumdata;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum BalanceType {
    /**
     * Display names are looked up through I18nUtils when the enum class initializes, so they use
     * the language active at that moment.
     */
    DAHUA(0,I18nUtils.getString(R.string.da_hua)), ACLAS(1, I18nUtils.getString(R.string.ding_jian)),
    TOLEDO(2, I18nUtils.getString(R.string.tuo_li_duo)), RONGDA(3, I18nUtils.getString(R.string.rong_da));

    public int code;
    public String des;

    BalanceType(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getVal() {
        return code;
    }
}
