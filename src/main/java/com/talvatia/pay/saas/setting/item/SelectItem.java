/*
 * A setting row whose choices come from an ordered map of keys to display texts. It exposes the
 * display texts as a list and splits the stored value into the selected value list.
 */
package com.talvatia.pay.saas.setting.item;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectItem extends TextItem {
    public int selectMax = 0;
    public LinkedHashMap<String, String> dataArray = new LinkedHashMap<>();
    private List<String> showList;

    public SelectItem(SettingKey settingKey) {
        super(settingKey);
    }

    public List<String> selectList() {
        // Built once from dataArray's values in insertion order and cached. Changes to dataArray
        // made afterwards are not reflected.
        if (showList == null) {
            showList = new ArrayList<>(dataArray.values());
        }
        return showList;
    }

    /**
     * @return 选择的value列表，value拼接成的字符串见{@link ArrayUtils#stringToList(String value)}
     */
    public List<String> getValueList() {
        // An unset value gives a new empty list instead of null.
        if (value == null) {
            return new ArrayList<>(5);
        }
        return ArrayUtils.stringToList(value.toString());
    }
}
