/*
 * Stores app settings in a private SharedPreferences file named after the package. Typed get
 * overloads read values back, put picks the editor method from the value's runtime type, and
 * setJson/getJson pass strings through DESUtils encryption. init must run before any other call,
 * since every method relies on the Context or the cached sp it sets.
 */
package com.talvatia.pay.kds.htttp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesUtil {

    private final static String tag = "talvatia_saas_proference";

    private static SharedPreferences sp;
    private static Context mContext;
    private static String spName = "";

    /**
     * 初始化，最好放在Application.onCreate()中
     */
    public static void init(Context context) {
        // Keeping the Context lets each getDefaultSharedPreferences call reopen the same file by
        // name.
        mContext = context;
        spName = context.getPackageName();
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String spName, int mode) {
        return mContext.getSharedPreferences(spName, mode);
    }

    /**
     * A null value, or a type other than Boolean, Float, Long, Integer or String, writes nothing,
     * yet commit still runs; commit writes synchronously on the calling thread.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();

        if (value != null) {
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, value.toString());
            }
        }

        editor.commit();
    }

    /**
     * Reading a key with a different overload than the one it was stored with throws
     * ClassCastException.
     */
    public static int get(String key, int defaultValue) {
        return getDefaultSharedPreferences().getInt(key, defaultValue);
    }

    public static float get(String key, float defaultValue) {
        return getDefaultSharedPreferences().getFloat(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return getDefaultSharedPreferences().getLong(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Wipes every key in the package-named file, including encrypted setJson entries.
     */
    public static void clear() {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.clear();
        editor.commit();
    }

    /**
     * If encryption throws, nothing is put and the previous value stays. Uses the sp cached by
     * init rather than a fresh lookup.
     */
    public static void setJson(String key, String val) {
        SharedPreferences.Editor edit = sp.edit();
        String eVal = "";
        try {
            eVal = DESUtils.encryptDB(val);
            edit.putString(key, eVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.commit();
    }


    /**
     * A missing key returns an empty string; if decryption throws, the stored encrypted text is
     * returned unchanged.
     */
    public static String getJson(String key) {
        String targetVal = sp.getString(key, "");
        if (!TextUtils.isEmpty(targetVal)) {
            try {
                targetVal = DESUtils.decryptDB(targetVal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetVal;
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.remove(key);
        editor.commit();
    }
}
