/*
 * Pairs each QR purpose with a short key string and a display title. Each title is fetched through
 * I18nUtils.getString once, when the enum class initializes, and is kept in a public, non-final
 * field, so any code may overwrite key or title at run time.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 定义特定含义 key
 */
public enum AppQrType {
    Login("dlsyj", I18nUtils.getString(R.string.sao_ma_deng_lu)),
    OrderInfo("cxdd", I18nUtils.getString(R.string.ding_dan_xiang_qing)),
    ProductAddInfo("spxz", I18nUtils.getString(R.string.xin_zeng_shang_pin)),
    ProductEditPackage("tcbj", I18nUtils.getString(R.string.bian_ji_tao_can)),
    ProductEditInfo("spbj", I18nUtils.getString(R.string.bian_ji_shang_pin)),
    ProductManager("spgl", I18nUtils.getString(R.string.shang_pin_guan_li)),
    PrintEditInfo("zdlb_5", I18nUtils.getString(R.string.da_yin_ji_xiu_gai)),
    PrintBindInfo("dyjbd", I18nUtils.getString(R.string.da_yin_ji_bang_ding_shang_pin));


    AppQrType(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String key;
    public String title;

    @Override
    public String toString() {
        return "AppQrType{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
