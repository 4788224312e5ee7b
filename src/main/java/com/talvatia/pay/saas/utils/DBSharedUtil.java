/*
 * Static access to one private SharedPreferences file named by tag. init must run first, because
 * every accessor gets the file through mContext. put picks the editor method from the runtime type
 * of the value, and the get overloads choose the type by the type of the default.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DBSharedUtil {
    public final static String KEY_UUID = "deviceUUID";
    private static final String tag = "db_share_share";
    private static String spName = "";
    private static SharedPreferences sp;
    private static Context mContext;

    /**
     * Only the first call, made while sp or mContext is null, stores the context. Later calls do
     * nothing, so a different context passed later is ignored.
     */
    public static void init(Context context) {
        if ((null == sp) || (null == mContext)) {
            mContext = context;
            spName = tag;
            sp = getDefaultSharedPreferences();
        }
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(final String name, int mode) {
        return mContext.getSharedPreferences(name, mode);
    }

    /**
     * Only Boolean, Float, Long, Integer and String values are stored. For null or any other type,
     * commit still runs but changes nothing, so an existing value for the key stays.
     */
    public static void put(String key, Object object) {
        SharedPreferences prefs = getDefaultSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        if (object != null) {
            if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if ((object instanceof String)) {
                editor.putString(key, object.toString());
            }
        }
        // commit writes to storage before it returns, so a get that follows sees the new value.
        editor.commit();

    }

    /**
     * If reading throws, for example when the key holds a non-int value, 0 comes back and not
     * defaultValue.
     */
    public static int get(String key, int defaultValue) {
        try {
            final int v = getDefaultSharedPreferences().getInt(key, defaultValue);
            return v;
        } catch (Exception e) {
            return 0;
        }

    }

    public static float get(String key, float defaultValue) {
        return getDefaultSharedPreferences().getFloat(key, defaultValue);
    }

    /**
     * If the key holds an int, getLong throws and the catch reads it with getInt. A stored 5 then
     * comes back as 5L. The default is cast to int on that path, so a long default outside the int
     * range is truncated.
     */
    public static long get(String key, long defaultValue) {
        long v;
        try {
            v = getDefaultSharedPreferences().getLong(key, defaultValue);
            return v;
        } catch (Exception e) {
            // value may have been stored as an int
            v = getDefaultSharedPreferences().getInt(key, (int) defaultValue);
            return v;
        }
    }

    public static String get(String key, String defaultValue) {

        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }



    public static boolean contains(String key) {
        return getDefaultSharedPreferences().contains(key);
    }

    /**
     * Removes every key in the file, KEY_UUID included, and commits at once.
     */
    public static void clear() {
        SharedPreferences prefs = getDefaultSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

}
