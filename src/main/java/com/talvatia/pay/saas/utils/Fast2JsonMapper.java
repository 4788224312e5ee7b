/*
 * Wraps fastjson2 so that serialization uses one date pattern and one filter set, and adds helpers
 * for org.json objects. ToJson runs every object through two filters: one drops the extJson and
 * tableId properties, and the other turns NaN floats and doubles into 0. The parse methods return
 * null for null or empty text instead of calling the parser. CopyJSONObject and listToJSONArray
 * work on org.json types, and updateErrorJson patches raw JSON text.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.alibaba.fastjson2.filter.Filter;
import com.alibaba.fastjson2.filter.PropertyFilter;
import com.alibaba.fastjson2.filter.ValueFilter;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.BaseModel;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FastJson2 封装
 */
public final class Fast2JsonMapper {
    /**
     * Passed to every toJson call as fastjson2's date format, so Date values are written in this
     * pattern.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";//默认转换格式

    private Fast2JsonMapper() {}

    /**
     * 不需要读取的字段
     */
    public static final List<String> SKIP_FIELD_LIST = Arrays.asList("extJson", "tableId");

    /**
     * 跳过extJson,tableId字段
     */
    private static final PropertyFilter SKIP_FIELD_FILTER = (Object object, String name, Object value) -> !SKIP_FIELD_LIST.contains(name);

    /**
     * 序列化时将 NaN 值替换为 0
     */
    private static final ValueFilter NAN_VALUE_FILTER = (Object object, String name, Object value) -> {
        // Replaces NaN with the Integer 0, so the output shows 0; infinities and all other values
        // pass through unchanged.
        if (value instanceof Double && Double.isNaN((Double) value)) {
            return 0;
        } else if (value instanceof Float && Float.isNaN((Float) value)) {
            return 0;
        }
        return value;
    };

    /**
     * Shared by every toJson call, so changing either filter affects all JSON produced here.
     */
    private static final Filter[] SERIALIZE_FILTERS = new Filter[]{
            SKIP_FIELD_FILTER,
            NAN_VALUE_FILTER
    };

    /**
     * 将对象转换为json串
     * @param object 需要做转换的对象
     * @return 返回转换好的字符串，对象为null时，返回空字符串
     * @param <T> 范型
     */
    public static <T> String toJson(T object) {
        // A null object yields an empty string, not the text null.
        if (object == null) {
            return "";
        }
        return JSON.toJSONString(object, DATE_FORMAT, SERIALIZE_FILTERS);
    }

    /**
     *从json串转换为对象，使用 FastJson 内置类型转化器
     * @param json json字符串
     * @param type 返回值类型
     * @return 对应的java对象
     * @param <T> 范型
     */
    public static <T> T fromJson(String json, Type type) {
        // Null or empty text returns null, as in every parse method here. Malformed JSON is not
        // caught, so the parser's exception reaches the caller.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    /**
     * 从json串转换为对象
     * @param json json字符串
     * @param clazz 返回值类型
     * @return 对应的java对象
     * @param <T> 范型
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * 从json串转换为对象集合，如  List<String>
     * @param json json字符串
     * @param type 返回值类型
     * @return 对应的java对象
     * @param <T> 范型
     */
    public static <T> List<T> parseJsonArray(String json, TypeReference<?> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parses to the TypeReference's full generic type, so element types such as those of
        // List<String> are kept.
        return JSON.parseObject(json, type.getType());
    }

    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    /**
     * 按 TypeReference 指定的类型从json串转换为对象
     * @param text json字符串
     * @param type 返回值类型
     * @return 对应的java对象
     * @param <T> 范型
     */
    public static <T> T parseObject(String text, TypeReference<?> type) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return JSON.parseObject(text, type.getType());
    }

    /**
     * Shallow copy: each key of fromJson is put into toJson, overwriting existing values and
     * sharing nested objects. A failed put is logged, and the remaining keys are still copied; if
     * either side is null, nothing happens.
     */
    public static void copyJSONObject(JSONObject fromJson, JSONObject toJson) {
        if (fromJson == null || toJson == null) {
            return;
        }
        Iterator<String> keys = fromJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                toJson.put(key, fromJson.opt(key));
            } catch (Exception e) {
                XLog.e("save对象失败", e);
            }
        }
    }

    /**
     * Always returns an array, empty for a null or empty list; each element is converted by its
     * own toJSONObject.
     */
    public static JSONArray listToJSONArray(List<? extends BaseModel> list) {
        JSONArray array = new JSONArray();
        if (list != null && !list.isEmpty()) {
            for (BaseModel item : list) {
                array.put(item.toJSONObject());
            }
        }
        return array;
    }

    /**
     * Text substitution only: the two -1 values are rewritten as the string "-1" only when written
     * exactly with no whitespace after the colon, so "goodsCount":-1 becomes "goodsCount":"-1".
     */
    public static String updateErrorJson(String src){
        if (TextUtils.isEmpty(src)){
            return src;
        }
        try {
            src = src.replace("\"saleCopiesLimit\":-1", "\"saleCopiesLimit\":\"-1\"");
            src = src.replace("\"goodsCount\":-1", "\"goodsCount\":\"-1\"");
        } catch (Exception ignored) {
        }
        return src;
    }

}
