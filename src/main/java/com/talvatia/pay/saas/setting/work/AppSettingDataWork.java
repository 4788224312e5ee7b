/*
 * Builds and holds the settings tree and moves values between it and the per-section config
 * objects. getUiDataList fills the static tables lazily from the SettingKey enum. configMap maps
 * each section name to a BaseConfig from SSAppConfig, uuidHashMap maps each uuid to its item, and
 * uiDataList holds the level-0 items with nested childList. Incoming JSON reaches putData through
 * setSettingData or setLocalSettingData, and getSettingJson reads the items back out as
 * section-keyed JSON. Until getUiDataList has run, lookups find nothing and putData returns early.
 */
package com.talvatia.pay.saas.setting.work;

import android.content.res.Resources;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.ProgressItem;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.model.BaseConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AppSettingDataWork {
    /**
     * Holds the top-level items in enum order. Its being empty is the only sign that
     * initialisation has not yet run.
     */
    private static List<TextItem> uiDataList = new LinkedList<>();
    /**
     * Holds every kept item, hidden ones included, keyed by SettingKey.uuid. The JSON setters look
     * items up by section name concatenated with the field key.
     */
    private static HashMap<String, TextItem> uuidHashMap = new HashMap<String, TextItem>();
    /**
     * Maps a section name to its config object, and each SettingKey's keyClassName selects its
     * entry. putData ignores items whose section is absent here, and setLocalSettingData ignores
     * such sections.
     */
    private static HashMap<String, BaseConfig> configMap = new HashMap<>();


    /**
     * Keys left out entirely when SettingConst.isRetailApp is true. They get no item, so putData
     * and lookups for them do nothing.
     */
    private static List<SettingKey> retailHideList = Arrays.asList(SettingKey.L2_YJSZ, SettingKey.L2_ZTSZ,
            SettingKey.L2_QXSZ, SettingKey.L2_HCDYSZ, SettingKey.L2_KDDYSZ,SettingKey.L2_PJWZSZ,SettingKey.L2_YYSZ_1,

            SettingKey.L3_JYMS, SettingKey.L3_KQZCMSQHQCGN, SettingKey.L3_KQQCZZCGN, SettingKey.L3_ZCYJHSPYQF, SettingKey.L3_XSD, SettingKey.L3_SRGKRS,
            SettingKey.L3_KQXCXTS, SettingKey.L3_KQXCXWM,SettingKey.L3_ELMWMZDWC,SettingKey.L3_MTWMZDJD,SettingKey.L3_JDWMZDJD,SettingKey.L3_DYWMZDJD,
            SettingKey.L3_XCXXDDYYBB, SettingKey.L3_DCBPBDCXDDYYBB, SettingKey.L3_WMZDQRCC,
            SettingKey.L3_WMDDLDYJ, SettingKey.L3_WMXPDYJ, SettingKey.L3_WDXPDYJ, SettingKey.L3_KDSDYBQ, SettingKey.L3_JHBSZ, SettingKey.L3_KDSGL
    );
    /**
     * Keys left out when the app is not the retail build.
     */
    private static List<SettingKey> mealHideList = Arrays.asList(SettingKey.L3_JYMS_R
    );

    public static List<TextItem> getUiDataList() {
        // The tables are built only once, and later calls return the same list object.
        if (uiDataList.size() == 0) {
            initConfigMap();
            initData();
        }
        return uiDataList;
    }

    private static void initConfigMap() {
        configMap.put("baseSetInfo", SSAppConfig.getGeneralConfig());
        configMap.put("shopSetInfo", SSAppConfig.getShopConfig());
        configMap.put("goodsSetInfo", SSAppConfig.getProductConfig());
        configMap.put("markSetInfo", SSAppConfig.getLabelPrintConfig());
        configMap.put("receiptSetInfo", SSAppConfig.getTicketConfig());
        configMap.put("tableSetInfo", SSAppConfig.getTableConfig());
        configMap.put("extraSetInfo", SSAppConfig.getExtraSetConfig());
        configMap.put("deviceInfo", SSAppConfig.getDeviceConfig());
        configMap.put("cashierDis", SSAppConfig.getCashierDisConfig());
    }

    public static JSONObject getDefaultConfig() {
        Gson gson = new GsonBuilder().create();
        JSONObject obj = new JSONObject();
        // Each config is serialised with Gson and reparsed, so every section becomes a nested
        // JSONObject. A section that fails to parse is left out without notice.
        for (String key : configMap.keySet()) {
            String config = gson.toJson(configMap.get(key));
            try {
                obj.put(key, new JSONObject(config));
            } catch (Exception e) {
            }
        }
        return obj;
    }

    public static TextItem getItemByUuid(String uuid) {
        return uuidHashMap.get(uuid);
    }

    public static Collection<TextItem> getAllItem() {
        // Returns the live map view, which also holds hidden items that are not in the tree.
        return uuidHashMap.values();
    }

    private static void initData() {
        List<TextItem> selList = new LinkedList<>();
        List<TextItem> subList = new LinkedList<>();

        TextItem item;
        // Enum order decides the order of children under each parent.
        for (SettingKey settingKey : SettingKey.values()) {
            if (SettingConst.isRetailApp) {
                if (retailHideList.contains(settingKey)) {
                    continue;
                }
            } else {
                if (mealHideList.contains(settingKey)) {
                    continue;
                }
            }

            updateSettingName(settingKey);
            // dataType 10 to 12 becomes a SelectItem and is also collected for AppSettingConfig.
            // Type 13 becomes a ProgressItem, and every other type a plain TextItem.
            if (settingKey.dataType >= 10 && settingKey.dataType <= 12) {
                item = new SelectItem(settingKey);
                selList.add(item);
            } else if (settingKey.dataType == 13) {
                item = new ProgressItem(settingKey);
            } else {
                item = new TextItem(settingKey);
            }
            uuidHashMap.put(settingKey.uuid, item);

            // Level-0 items get an empty childList and go straight into uiDataList. All deeper
            // levels wait in subList for grouping.
            if (settingKey.level == 0) {
                item.childList = new ArrayList<TextItem>(10);
                uiDataList.add(item);
            } else {
                subList.add(item);
            }
        }
        initGroupList(uiDataList, subList);
        AppSettingConfig.getInstance().notifyInitDataList(selList);
	}

    private static void initGroupList(List<TextItem> mainList, List<TextItem> subList) {
        // The recursion stops at a parent whose childList stayed null, that is, one with no
        // children.
        if (mainList == null || subList == null || mainList.isEmpty() || subList.isEmpty()) {
            return;
        }

        // Every parent is checked against the whole subList, and hidden items are kept out of the
        // tree. For example, a level-1 item whose parentKey equals a root's key joins that root,
        // and the recursive call on the root's children then attaches level-2 items to it.
        for (TextItem main : mainList) {
            for (TextItem sub : subList) {
				if (sub.settingKey.hide) {
					continue;
				}
                if (sub.settingKey.parentKey.equals(main.settingKey.key)) {
                    if (main.childList == null) {
                        main.childList = new ArrayList<TextItem>(10);
                    }
                    main.childList.add(sub);
                }
            }
        }

        for (TextItem parent : mainList) {
            initGroupList(parent.childList, subList);
        }
    }

    /**
     * When getSaveNetwork is true, only keys marked saveNetwork are exported; false exports
     * everything. The result has the shape {keyClassName: {key: value}}.
     */
    public static JSONObject getSettingJson(boolean getSaveNetwork) {
        List<TextItem> allList = new ArrayList<TextItem>(uuidHashMap.values());
        Map<String, Map<String, Object>> rootMap = new HashMap<>(8);
        Map<String, Object> configData = null;
        for (TextItem item : allList) {
            if (getSaveNetwork && !item.settingKey.saveNetwork) {
                continue;
            }

            configData = rootMap.get(item.settingKey.keyClassName);
            if (configData == null) {
                configData = new HashMap<String, Object>(12);
                rootMap.put(item.settingKey.keyClassName, configData);
            }

            // An item never set takes its value from the config, and that value is written back
            // into item.value.
            if (item.value == null) {
                item.value = getDefaultVal(null, item);
            }

            // Switch values (dataType 3) are always exported as "1"/"0", or as "01"/"00" when
            // valDouble is set.
            if (item.settingKey.dataType == 3) {
                if (item.settingKey.valDouble) {
                    configData.put(item.settingKey.key, AppSettingConfig.valueToBool(item) ? "01" : "00");
                } else {
                    configData.put(item.settingKey.key, AppSettingConfig.valueToBool(item) ? "1" : "0");
                }
            } else if (item.value != null) {
                configData.put(item.settingKey.key, item.value);
            }
        }
        return new JSONObject(rootMap);
    }

    //设置本地数据，不保存网络
    public static void setLocalSettingData(JSONObject data) {
        if (data == null || data.length() == 0) {
            return;
        }
        Iterator<String> it = data.keys();
        String key = null;
        while (it.hasNext()) {
            key = it.next();
            // Only top-level keys that name a known section are applied, and non-object values
            // under them are ignored.
            if (!configMap.containsKey(key)) {
                continue;//不是当前类
            }
            Object dataObj = data.opt(key);
            if (dataObj != null && (dataObj instanceof JSONObject)) {
                setLocalSettingData(key, (JSONObject) dataObj);
            }
        }
    }

    //设置本地数据,不保存网络
    private static void setLocalSettingData(String className, JSONObject data) {
        if (data == null || data.length() == 0) {
            return;
        }
        Iterator<String> it = data.keys();
        String key = null;
        while (it.hasNext()) {
            key = it.next();
            Object dataObj = data.opt(key);
            key = className + key;
            TextItem item = uuidHashMap.get(key);
            // Only items not marked saveNetwork are changed, so this path leaves network-saved
            // settings as they are.
            if (item != null && !item.settingKey.saveNetwork) {
                putData(item, dataObj);
            }
        }
    }

    //只接收二级map结构
    public static void setSettingData(String className, JSONObject data) {
        if (data == null || data.length() == 0) {
            return;
        }
        Iterator<String> it = data.keys();
        String key = null;
        while (it.hasNext()) {
            key = it.next();

            Object dataObj = data.opt(key);

            // An object value is treated as a section, and its key becomes the class name for the
            // recursive call. So {"shopSetInfo":{"x":1}} resolves the item "shopSetInfo"+"x"
            // whatever className was passed, while a scalar value resolves to className + key.
            if (dataObj != null && (dataObj instanceof JSONObject)) {
                setSettingData(key, (JSONObject) dataObj);
            } else {
                key = className + key;
                putData(key, dataObj);
            }
        }
    }

    public static void putData(String uuid, Object data) {
        putData(uuidHashMap.get(uuid), data);
    }

    public static void putData(SettingKey key, Object object) {
        putData(uuidHashMap.get(key.uuid), object);
    }

    public static void putData(TextItem item, Object data) {
        if (item == null) {
            return;
        }

        // Items whose section has no config are ignored and their value stays unchanged.
        BaseConfig config = configMap.get(item.settingKey.keyClassName);
        if (config == null) {
            return;
        }

        // A null input falls back to the config's current value, with switches given as "1"/"0"
        // strings.
        if (data == null) {
            data = getDefaultVal(config, item);
        }
        // item.value keeps the raw input for the UI and export, while the config receives the
        // typed value produced below.
        item.value = data;

        // Types 12 and 5 become int, 3 becomes boolean, 6 double and 7 long; every other type is
        // passed on unchanged.
        switch (item.settingKey.dataType) {
            case 12:
            case 5:
				data = AppSettingConfig.valueToInt(item);
                break;
            case 3:
				data = AppSettingConfig.valueToBool(item);
                break;
            case 6:
                data = AppSettingConfig.valueToDouble(item);
                break;
            case 7:
				data = AppSettingConfig.valueToLong(item);
                break;
        }

        config.setData(item.settingKey.key, data);
    }


    /**
     * Reads the value currently held in the config, not a fixed default. It returns null when the
     * item's section has no config.
     */
    public static Object getDefaultVal(BaseConfig config, TextItem item) {
        if (config == null) {
            config = configMap.get(item.settingKey.keyClassName);
        }
        if (config == null) {
            return null;
        }

        Object data = config.getData(item.settingKey.key);
        if (item.settingKey.dataType == 3) {
            boolean value = false;
            // A null or non-boolean stored value counts as false, since the failed cast or
            // unboxing is caught.
            try {
                value = (boolean) data;
            } catch (Exception e) {
            }

            if (item.settingKey.valDouble) {
                data = value ? "01" : "00";
            } else {
                data = value ? "1" : "0";
            }
        }
        return data;
    }

    //更改固定的设置名称
    public static void updateSettingName(SettingKey settingKey) {
        // Only two keys get a translated title, and all others keep their enum title. initData
        // calls this, so the titles follow the locale active when the tree is first built.
        switch (settingKey) {
			case L2_CQJSZ:
                settingKey.title = I18nUtils.getString(R.string.ji_cun_she_zhi);
                break;
			case L3_CJQWXYYZM:
                settingKey.title = I18nUtils.getString(R.string.qu_wu_xu_yao_mi_ma);
                break;
        }
    }

    public static void resetTicketText() {
        // Falls back to the system locale when no app locale is set. Each label then goes through
        // putData, so both the item and its config are updated.
        Locale locale = I18nUtils.getSettingLocale();
        if (locale == null) {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        AppSettingDataWork.putData(SettingKey.L3_WD, I18nUtils.getString(R.string.base_to_go, locale));
        AppSettingDataWork.putData(SettingKey.L3_TS, I18nUtils.getString(R.string.tang_shi, locale));
        AppSettingDataWork.putData(SettingKey.L3_XCXTS, I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi, locale));
        AppSettingDataWork.putData(SettingKey.L3_XCXWM, I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai, locale));
        AppSettingDataWork.putData(SettingKey.L3_XCXWD, I18nUtils.getString(R.string.xiao_cheng_xu_wai_dai, locale));
    }

	public static void configSetData(){

	}
}
