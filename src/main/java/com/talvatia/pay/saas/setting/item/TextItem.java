/*
 * Serializable base for setting rows. It holds the row's key, an untyped value, info text colour
 * (gray by default), an enabled flag, optional click text and optional child rows.
 */
package com.talvatia.pay.saas.setting.item;

import android.graphics.Color;

import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.io.Serializable;
import java.util.List;

public class TextItem implements Serializable {
    public SettingKey settingKey;
    public Object value;
    public int infoColor = Color.GRAY;
    public boolean enable = true;
    public Object clickText;
    public List<TextItem> childList;

    public TextItem(SettingKey settingKey) {
        this.settingKey = settingKey;
    }


}
