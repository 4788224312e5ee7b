/*
 * Stores string values in their own MMKV instance, apart from the default one, so clear and the
 * bulk removals here touch only this data. MMKV must be initialized first, as MMKVUtils.init does.
 * Empty keys are ignored on write and give the default or false on read.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class JSONCacheUtils {

    private static final String MMKV_ID = "JSONCacheUtils";

    private static MMKV getMMKV() {
        return MMKV.mmkvWithID(MMKV_ID);
    }

    public static void put(String key, String value) {
        // A null value is ignored; it is neither stored nor used to delete the key.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        getMMKV().encode(key, value);
    }

    public static String get(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return getMMKV().decodeString(key, defaultValue);
    }

    public static boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return getMMKV().containsKey(key);
    }

    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getMMKV().removeValueForKey(key);
    }

    public static void clear() {
        getMMKV().clearAll();
    }

    public static String[] getAllKeys() {
        return getMMKV().allKeys();
    }

    /**
     * 根据 key 包含指定字符串进行批量删除
     *
     * @param keyContains 包含的字符串
     */
    public static void removeByKeyContains(String keyContains) {
        if (TextUtils.isEmpty(keyContains)) {
            return;
        }
        // Keys are read once before any removal. Matching is a case-sensitive substring test, so
        // "user" removes both "user_1" and "list_user".
        String[] allKeys = getMMKV().allKeys();
        if (allKeys == null) {
            return;
        }
        for (String key : allKeys) {
            if (key != null && key.contains(keyContains)) {
                getMMKV().removeValueForKey(key);
            }
        }
    }

    /**
     * 根据 key 以指定字符串开头进行批量删除
     *
     * @param keyPrefix 前缀字符串
     */
    public static void removeByKeyStartsWith(String keyPrefix) {
        if (TextUtils.isEmpty(keyPrefix)) {
            return;
        }
        String[] allKeys = getMMKV().allKeys();
        if (allKeys == null) {
            return;
        }
        // Prefix test: "user" removes "user_1" but not "list_user".
        for (String key : allKeys) {
            if (key != null && key.startsWith(keyPrefix)) {
                getMMKV().removeValueForKey(key);
            }
        }
    }
}
