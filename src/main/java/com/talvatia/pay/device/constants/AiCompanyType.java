/*
 * Pairs the AI company codes "60" and "61" with localized names. The names are looked up once,
 * when the enum class initializes, so they keep the language active at that moment.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum AiCompanyType {

    YOYO("60", I18nUtils.getString(R.string.fu_zhang_ju_fyai)),
    YUANMANG("61", I18nUtils.getString(R.string.fu_zhang_ju_fyuan_mang));

    String type;

    String des;

    AiCompanyType(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    @Override
    public String toString() {
        return "AiCompanyType{" +
                "type=" + type +
                ", des='" + des + '\'' +
                '}';
    }
}
