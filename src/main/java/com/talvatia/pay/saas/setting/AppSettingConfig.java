/*
 * Gives the app one entry point for its settings. Startup wiring, item lookup, loading and saving
 * go to AppSettingDataWork and SSAppConfig, and the helpers here turn each item's raw value into a
 * string, number, boolean or selection index. Select items are decoded by position in their
 * dataArray key order. So valueToIndex, valueToIndexList, getValue and getShowValue all rely on
 * that map iterating the same way on every call.
 */
package com.talvatia.pay.saas.setting;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.listener.SettingListener;
import com.talvatia.pay.saas.setting.utils.AppSettingPrefenceUtil;
import com.talvatia.pay.saas.setting.work.AppSettingDataWork;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class AppSettingConfig {

    /**
     * Created eagerly at class load; the context and the listener live on this one shared object.
     */
    private static AppSettingConfig instance = new AppSettingConfig();

    public static AppSettingConfig getInstance() {
        return instance;
    }

    private SettingListener settingListener;

    private Context context;

    /**
     * Only the first call, while the context is still unset, has an effect; later calls return
     * early. AppSettingPrefenceUtil is set up before SSAppConfig.init because that method reads
     * the saved background image from preferences and may call putData.
     */
    public void init(Context context) {
        if (instance.context != null) {
            return;
        }
        instance.context = context;
        AppSettingPrefenceUtil.init(context);
        SSAppConfig.init(context);
    }


    public void setSettingListener(SettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public SettingListener getSettingListener() {
        return settingListener;
    }

    /**
     * Does nothing when no listener is set, so a call made before setSettingListener is dropped.
     */
    public void notifyInitDataList(List<TextItem> keyValueItemList) {
        if (settingListener != null) {
            settingListener.onSettingInitSelectList(keyValueItemList);
        }
    }

    public static Collection<TextItem> getAllItem() {
        return AppSettingDataWork.getAllItem();
    }

    public static List<TextItem> getUIDataList() {
        return AppSettingDataWork.getUiDataList();
    }

    public static void loadLastSetting() {
        AppSettingDataWork.getUiDataList();
    }


    /**
     * 获取配置项
     *
     * @param isSubmit 是否为提交
     * @return
     */
    public static JSONObject getSettingJson(boolean isSubmit) {
        return AppSettingDataWork.getSettingJson(isSubmit);
    }

    /**
     * 读取本地和线上配置,并合并到value
     *
     * @param className
     * @param jsonObject
     */
    public static void setSettingData(String className, JSONObject jsonObject) {
        AppSettingDataWork.setSettingData(className, jsonObject);
    }


    public static void setLocalSettingData(JSONObject jsonObject) {
        AppSettingDataWork.setLocalSettingData(jsonObject);
    }

    public static TextItem getItemByUuid(String uuid) {
        return AppSettingDataWork.getItemByUuid(uuid);
    }

    public static TextItem getItemByUuid(SettingKey key) {
        return getItemByUuid(key.uuid);
    }

    /**
     * 设置data中value的值
     *
     * @param key
     * @param value
     */
    public static void putData(SettingKey key, Object value) {
        AppSettingDataWork.putData(key, value);
    }


    /**
     * Null becomes an empty string and anything else goes through String.valueOf, so the numeric
     * converters below parse this text form.
     */
    public static String valueToString(TextItem textItem) {
        return textItem.value != null ? String.valueOf(textItem.value) : "";
    }

    public static boolean valueToBool(TextItem item) {
        return valueToBool(item.value);
    }

    /**
     * A Boolean is returned as is, and anything else is read as text. A one-character value is
     * true only if it is "1", and a longer one only if it is "01", which matches SettingConst.ON
     * and YES. For example "0", "00", null and the string "true" all give false.
     */
    public static boolean valueToBool(Object object) {
        boolean ret = false;
        if (object != null) {
            if (object instanceof Boolean) {
                return (Boolean) object;
            }
            String v = String.valueOf(object);
            if (v.length() == 1) {
                ret = "1".equals(v);
            } else {
                ret = "01".equals(v);
            }
        }
        return ret;
    }

    /**
     * Null or text that fails to parse yields 0, so "12.5" and "abc" both give 0, the same as a
     * stored 0; the long, float and double converters below fall back the same way.
     */
    public static int valueToInt(TextItem textItem) {
        int ret = 0;
        if (textItem.value != null) {
            try {
                ret = Integer.parseInt(valueToString(textItem));
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static long valueToLong(TextItem textItem) {
        long ret = 0;
        if (textItem.value != null) {
            try {
                ret = Long.parseLong(valueToString(textItem));
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static float valueToFloat(TextItem textItem) {
        float ret = 0;
        if (textItem.value != null) {
            try {
                ret = Float.parseFloat(valueToString(textItem));
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static double valueToDouble(TextItem textItem) {
        double ret = 0;
        if (textItem.value != null) {
            try {
                ret = Double.parseDouble(valueToString(textItem));
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * 单选
     *
     * @param selectItem
     * @return
     */
    public static int valueToIndex(SelectItem selectItem) {
        // Returns the position of the key equal to the stored value, in dataArray's key iteration
        // order; with keys a, b, c and value "b" the result is 1. An empty value or no matching
        // key also returns 0, the same as the first key.
        int index = 0;
        String value = valueToString(selectItem);
        if (value.length() > 0) {
            int i = 0;
            for (String key : selectItem.dataArray.keySet()) {
                if (key.equals(value)) {
                    return i;
                }
                i++;
            }
        }
        return index;
    }

    /**
     * 多选
     *
     * @param selectItem
     * @return
     */
    public static List<Integer> valueToIndexList(SelectItem selectItem) {
        // Returns null when the value is empty or parses to no entries. Otherwise it collects, in
        // map order, the position of each key found in the parsed list, so value parts matching no
        // key are dropped and the result may be empty. With keys a, b, c and parsed parts c, a,
        // the result is [0, 2].
        String value = valueToString(selectItem);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<String> valueList = ArrayUtils.stringToList(value);
        if (valueList.isEmpty()) {
            return null;
        }
        List<Integer> intList = new ArrayList(selectItem.dataArray.size());
        int i = 0;
        for (String key : selectItem.dataArray.keySet()) {
            if (valueList.contains(key)) {
                intList.add(i);
            }
            i++;
        }
        return intList;
    }


    /**
     * Reverses valueToIndexList by keeping each key whose position is in valueList and joining the
     * keys for storage. valueList must not be null.
     */
    public static Object getValue(SelectItem selectItem, List<Integer> valueList) {
        List<String> stringList = new ArrayList<>(selectItem.dataArray.size());
        int i = 0;
        for (String key : selectItem.dataArray.keySet()) {
            if (valueList.contains(i)) {
                stringList.add(key);
            }
            i++;
        }
        return ArrayUtils.arrayToString(stringList);
    }

    /**
     * Gives display text rather than stored codes: it takes the label mapped to each selected key
     * and joins the labels with commas. It returns an empty string when nothing is selected.
     */
    public static String getShowValue(SelectItem selectItem) {
        String showContent = "";
        List<Integer> valueList = AppSettingConfig.valueToIndexList(selectItem);
        if (valueList == null) {
            return showContent;
        }
        List<String> stringList = new ArrayList<>(selectItem.dataArray.size());
        int i = 0;
        for (String key : selectItem.dataArray.keySet()) {
            if (valueList.contains(i)) {
                stringList.add(selectItem.dataArray.get(key));
            }
            i++;
        }
        return ArrayUtils.arrayToString(stringList, ",");
    }
}
