/*
 * Turns a settings JSON document into a NativeConfigModel whose configInfos hold a tree of
 * TitleItem groups and typed BaseItem entries. parser builds the root JSONObject and hands its
 * configs array to parserConfigs, which calls parseTitleItem per element; parseTitleItem reads the
 * group's own fields and passes its itemValue array to parsesTitleItemValues. That method picks a
 * typed parser by each element's itemType and, for type 0, calls parseTitleItem again, so groups
 * can nest to any depth. Fields are read with opt methods, so absent keys give defaults instead of
 * exceptions.
 */
package com.talvatia.pay.saas.config.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingDataJsonParser implements SettingConst.ItemType {
    /**
     * @param json 含 "configs" 分组数组的json
     * @return 解析失败时返回 null
     */
    public NativeConfigModel parser(String json) {
        // Stays null when json is null or empty, so a null result does not only mean a parse
        // failure.
        NativeConfigModel configModel = null;
        if (!TextUtils.isEmpty(json)) {
            configModel = new NativeConfigModel();
            try {
                JSONObject object = new JSONObject(json);
                // A missing or non-array configs key makes optJSONArray return null, and
                // parserConfigs then returns null, so configInfos can be null inside a non-null
                // model.
                List<TitleItem> itemList = parserConfigs(object.optJSONArray("configs"));
                configModel.configInfos = itemList;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("SettingDataJsonParser", "parser:" + e.getMessage());
                // Only the JSONException from the JSONObject constructor can reach here, because
                // every later read uses opt methods, which return defaults for missing or mistyped
                // keys rather than throwing.
                return null;
            }
        }

        return configModel;
    }

    public List<TitleItem> parserConfigs(JSONArray configs) {
        List<TitleItem> result = null;
        // A null or empty array yields null, not an empty list.
        if (configs != null && configs.length() > 0) {
            result = new ArrayList<>();
            for (int t = 0; t < configs.length(); t++) {
                // optJSONObject returns null for an element that is not an object, and
                // parseTitleItem then returns null, which is still added, so the list keeps one
                // slot per array element.
                TitleItem item = parseTitleItem(configs.optJSONObject(t));
                result.add(item);
            }
        }
        return result;
    }

    public TitleItem parseTitleItem(JSONObject object) {
        TitleItem item = null;
        if (object != null) {
            item = new TitleItem();
            // optString gives an empty string when the key is absent and optBoolean gives false,
            // so a group without showableUI reads as false.
            item.itemKey = object.optString("itemKey");
            item.title = object.optString("title");
            item.showableUI = object.optBoolean("showableUI");
            item.itemValue = parsesTitleItemValues(object.optJSONArray("itemValue"));
        }
        return item;
    }

    /**TitleItem对应的itemValue数据
     * @param values
     * @return
     */
    public List<BaseItem> parsesTitleItemValues(JSONArray values) {
        // Like parserConfigs, returns null rather than an empty list when values is null or empty.
        List<BaseItem> result = null;
        if (values != null && values.length() > 0) {
            result = new ArrayList<>();
            for (int t = 0; t < values.length(); t++) {
                JSONObject object = values.optJSONObject(t);
                if (object != null) {
                    // optInt yields 0 when itemType is absent or not numeric, which sends the
                    // element to case 0 and parses it as a nested group.
                    int type = object.optInt("itemType"); //ItemType
                    BaseItem item = null;
                    switch (type) {
                        case 1:
                            item = parserTitleCustomItem(object);
                            break;
                        case 3:
                            item = parserTitleCheckValItem(object);
                            break;
                        case 5:
                            item = parserTitleInputItem(object);
                            break;
                        case 2:

                            item = parserTitleCheckItem(object);
                            break;
                        case 4:
                            item = parserTitleRadioItem(object);
                            break;
                        case 0:
                            item = parseTitleItem(object);
                            break;
                        // An unrecognised type leaves item null.
                        default:
                            break;
                    }
                    // Drops unknown types and null parser results, so unlike parserConfigs this
                    // list holds only parsed items and can be shorter than values.
                    if (item != null) {

                        result.add(item);
                    }
                }
            }
        }
        return result;
    }


    /**复选框
     * @param object
     * @return
     */
    private TitleCheckItem parserTitleCheckItem(JSONObject object) {
        TitleCheckItem item = null;
        if (object != null) {
            item = new TitleCheckItem();
            item.itemType = object.optInt("itemType");
            // Here itemValue is read as a boolean, whereas parserTitleCustomItem reads the same
            // key as a string; its type depends on the item kind.
            item.itemValue = object.optBoolean("itemValue");
            item.itemKey = object.optString("itemKey");
            item.showableUI = object.optBoolean("showableUI");
            item.title = object.optString("title");
        }
        return item;
    }


    private TitleCheckValItem parserTitleCheckValItem(JSONObject object) {
        TitleCheckValItem valItem = null;
        if (object != null) {
            valItem = new TitleCheckValItem();
            valItem.itemType = object.optInt("itemType");
            valItem.radioType = object.optString("radioType");
            valItem.itemValue = object.optBoolean("itemValue");
            valItem.title = object.optString("title");
            valItem.showableUI = object.optBoolean("showableUI");
            valItem.itemKey = object.optString("itemKey");
            // radioModel is optional; when it is absent or not an object, valItem.radioModel is
            // not assigned.
            JSONObject radioModel = object.optJSONObject("radioModel");
            if (radioModel != null) {
                RadioModel model = new RadioModel();
                // opt returns the raw JSON value, so value may be a string, number, boolean or
                // nested JSON type, depending on the source.
                model.value = radioModel.opt("value");
                model.text = radioModel.optString("text");
                model.key = radioModel.optString("key");
                // Unlike parserTitleRadioItem, this path does not read extraValue.
                model.checked = radioModel.optBoolean("checked");
                valItem.radioModel = model;
            }
        }
        return valItem;
    }

    private TitleRadioItem parserTitleRadioItem(JSONObject object) {
        TitleRadioItem item = null;
        if (object != null) {
            item = new TitleRadioItem();
            item.itemType = object.optInt("itemType");
            item.radioType = object.optString("radioType");
            item.itemValue = object.optBoolean("itemValue");
            item.showableUI = object.optBoolean("showableUI");
            item.title = object.optString("title");
            item.itemKey = object.optString("itemKey");
            JSONObject radioModel = object.optJSONObject("radioModel");
            if (radioModel != null) {
                RadioModel radioModel1 = new RadioModel();
                radioModel1.value = radioModel.opt("value");
                // extraValue is read only on this path, as a raw object like value.
                radioModel1.extraValue = radioModel.opt("extraValue");
                radioModel1.text = radioModel.optString("text");
                radioModel1.key = radioModel.optString("key");
                radioModel1.checked = radioModel.optBoolean("checked");
                item.radioModel = radioModel1;
            }
        }
        return item;
    }

    private TitleCustomItem parserTitleCustomItem(JSONObject object) {
        TitleCustomItem item = null;
        if (object != null) {
            item = new TitleCustomItem();
            item.itemType = object.optInt("itemType");
            item.itemKey = object.optString("itemKey");
            item.title = object.optString("title");
            item.showableUI = object.optBoolean("showableUI");
            item.itemValue = object.optString("itemValue");
        }
        return item;
    }

    private TitleInputItem parserTitleInputItem(JSONObject object) {
        TitleInputItem item = null;
        if (object != null) {
            item = new TitleInputItem();
            item.title = object.optString("title");
            item.itemType = object.optInt("itemType");
            item.itemKey = object.optString("itemKey");
            item.showableUI = object.optBoolean("showableUI");
            item.onOff = object.optBoolean("onOff");
            // For input items, itemValue is an array of input models; a missing or empty array
            // leaves item.itemValue not assigned.
            JSONArray array = object.optJSONArray("itemValue");
            if (array != null && array.length() > 0) {
                List<InputModel> list = new ArrayList<>();
                for (int t = 0; t < array.length(); t++) {
                    // As in parserConfigs, a non-object element gives a null InputModel that is
                    // still added, keeping list positions aligned with the JSON array.
                    InputModel model = parserInputModel(array.optJSONObject(t));
                    list.add(model);
                }
                item.itemValue = list;
            }
        }
        return item;
    }

    private InputModel parserInputModel(JSONObject object) {
        InputModel model = null;
        if (object != null) {
            model = new InputModel();
            // Each field falls back to its opt default, so a missing inputType reads 0 and missing
            // strings read as empty.
            model.showable = object.optBoolean("showable");
            model.inputType = object.optInt("inputType");
            model.unit = object.optString("unit");
            model.value = object.optString("value");
            model.hint = object.optString("hint");
            model.title = object.optString("title");
            model.isAmtInput = object.optBoolean("isAmtInput");
            model.des = object.optString("des");
            model.key = object.optString("key");
        }
        return model;
    }
}
