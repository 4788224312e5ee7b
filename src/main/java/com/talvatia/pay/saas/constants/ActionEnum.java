/*
 * Defines four actions, each pairing a fixed code from 1 to 4 with a display name that I18nUtils
 * resolves once, when the enum is first initialized.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

public enum ActionEnum {
    ADD(1, I18nUtils.getString(R.string.xin_zeng)),
    DELETE(2, I18nUtils.getString(R.string.delete)),
    EDIT(3, I18nUtils.getString(R.string.bian_ji)),
    QUERY(4, I18nUtils.getString(R.string.cha_xun));

    private int type;
    private String name;
    private ActionEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
