// Stand-in for the MMKV library (Android-native .so, can't load under Robolectric): key-value store kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String DOUBLE_PREFIX = "mmkv:double:";
    private static final String BYTES_PREFIX = "mmkv:bytes:";
    private static Context appContext;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; repeated calls are harmless. */
    public static synchronized void initialize(Context context) {
        // Returns nothing here, while MMKV's initialize returns the root directory it stores its
        // files in; this stub keeps every value in SharedPreferences files instead.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The default store, the preferences file "mmkv". */
    public static MMKV defaultMMKV() {
        return open("mmkv");
    }

    /** A named store, the preferences file "mmkv_" + id. */
    public static MMKV mmkvWithID(String id) {
        return open("mmkv_" + id);
    }

    private static synchronized MMKV open(String file) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(file);
        if (kv == null) {
            kv = new MMKV(appContext.getSharedPreferences(file, Context.MODE_PRIVATE));
            instances.put(file, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** Doubles are kept as text so no precision is lost. */
    public boolean encode(String key, double value) {
        return prefs.edit().putString(key, DOUBLE_PREFIX + Double.toString(value)).commit();
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** Bytes are kept as Base64 text with a marker. */
    public boolean encode(String key, byte[] value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, BYTES_PREFIX + Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    private Object raw(String key) {
        return prefs.getAll().get(key);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof String && ((String) v).startsWith(DOUBLE_PREFIX)) {
            try {
                return Double.parseDouble(((String) v).substring(DOUBLE_PREFIX.length()));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        if (!(v instanceof String)) {
            return defaultValue;
        }
        String s = (String) v;
        if (s.startsWith(DOUBLE_PREFIX) || s.startsWith(BYTES_PREFIX)) {
            return defaultValue;
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith(BYTES_PREFIX)) {
            try {
                return Base64.decode(((String) v).substring(BYTES_PREFIX.length()), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }
}
