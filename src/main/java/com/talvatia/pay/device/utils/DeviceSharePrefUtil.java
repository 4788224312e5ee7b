/*
 * Keeps key-value settings in one private SharedPreferences file. init must run before put or get,
 * since both use the static field it sets.
 */
package com.talvatia.pay.device.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the device layer (chosen printers, scale, ports), in their own preferences file.
 */
public class DeviceSharePrefUtil {

    private static final String SP_NAME = "talvatia_device_config";

    private static SharedPreferences sp;

    /**
     * 初始化，放在Application.onCreate()中
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value deletes the key, so a later get returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, Double included, is stored as its toString text.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, so the value is saved when put returns.
        editor.commit();
    }

    /**
     * The stored value of the key, of the type of defaultValue; defaultValue when none is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The type is taken from defaultValue, so it must match how the value was stored: an int
        // stored by put and read with a Long default throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof String) {
            value = sp.getString(key, (String) defaultValue);
        } else {
            // With a null or unlisted default, the stored object is returned as it is.
            value = sp.getAll().get(key);
        }
        return (T) value;
    }
}
