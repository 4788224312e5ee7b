/*
 * Wraps the default MMKV instance with typed put and get calls plus optional expiry. An expiring
 * put stores an absolute deadline in milliseconds under the key plus "_expire_at". Every get and
 * contains first runs isExpired, which deletes both entries once the deadline has passed so the
 * caller returns its default. init must run before any other call because MMKV needs initializing.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * 高性能键值对存储工具类，基于 MMKV 实现
 * 
 */
public class MMKVUtils {
    
    private static final String TAG = "MMKVUtils";
    /**
     * Suffix for the companion key, so "token" keeps its deadline under "token_expire_at".
     */
    private static final String EXPIRE_SUFFIX = "_expire_at";
    
    /**
     * 初始化 MMKV，应该在 Application.onCreate() 中调用
     */
    public static void init(Context context) {
        // A null context is skipped silently, which leaves MMKV uninitialized.
        if (context != null) {
            // MMKV 会自动检测，如果已初始化则直接返回，不会重复初始化
            MMKV.initialize(context.getApplicationContext());
        }
    }

    /**
     * 获取 MMKV 实例（默认实例，MMKV 内部已实现线程安全）
     */
    private static  MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }
    
    /**
     * 存储数据
     * @param key 键
     * @param object 值，支持 boolean、int、long、float、double、String、Set、byte[]
     */
    public static void put(String key, Object object) {
        put(key, object, -1);
    }
    
    /**
     * 存储数据（支持过期时间）
     * @param key 键
     * @param object 值，支持 boolean、int、long、float、double、String、Set、byte[]
     * @param duration 数据过期时间，单位毫秒。如果 <= 0，则不过期
     */
    public static void put(String key, Object object, long duration) {
        if (TextUtils.isEmpty(key) || object == null) {
            return;
        }
        MMKV mmkv = getMMKV();
        if (mmkv == null) {
            return;
        }
        
        // 先存储数据
        if (object instanceof Boolean) {
            mmkv.encode(key, (Boolean) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (Integer) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (Long) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (Float) object);
        } else if (object instanceof Double) {
            mmkv.encode(key, (Double) object);
        } else if (object instanceof String) {
            mmkv.encode(key, (String) object);
        } else if (object instanceof Set) {
            // The elements are assumed to be strings; the unchecked cast does not check them.
            @SuppressWarnings("unchecked")
            Set<String> set = (Set<String>) object;
            mmkv.encode(key, set);
        } else if (object instanceof byte[]) {
            mmkv.encode(key, (byte[]) object);
        }
        
        // 处理过期时间
        if (duration > 0) {
            // A duration of 60000 at time 1,000,000 stores 1,060,000. A non-positive duration
            // deletes any earlier deadline instead, so writing a key again without a duration
            // makes it permanent.
            long expireAt = System.currentTimeMillis() + duration;
            mmkv.encode(key + EXPIRE_SUFFIX, expireAt);
        } else {
            // 如果不过期，删除过期时间记录
            mmkv.removeValueForKey(key + EXPIRE_SUFFIX);
        }
    }
    
    /**
     * 检查key是否过期，如果过期则删除并返回true
     */
    private static boolean isExpired(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        MMKV mmkv = getMMKV();
        if (mmkv == null) {
            return false;
        }
        
        // A missing deadline decodes as 0, so keys stored without expiry never expire.
        long expireAt = mmkv.decodeLong(key + EXPIRE_SUFFIX, 0);
        if (expireAt <= 0) {
            // 没有过期时间，认为是不过期的
            return false;
        }
        
        // The test is strictly later than the deadline, so at exactly expireAt the value is still
        // returned. Deletion is lazy: expired data stays stored until a get or contains reaches
        // it.
        if (System.currentTimeMillis() > expireAt) {
            // 已过期，删除数据
            mmkv.removeValuesForKeys(new String[]{key, key + EXPIRE_SUFFIX});
            return true;
        }
        return false;
    }
    
    /**
     * 获取 int 值
     */
    public static int get(String key, int defaultObject) {
        // The overload is chosen by the default's static type: get(k, 5) reads an int, while
        // get(k, 5L) reads a long.
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeInt(key, defaultObject);
    }
    
    /**
     * 获取 long 值
     */
    public static long get(String key, long defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeLong(key, defaultObject);
    }
    
    /**
     * 获取 float 值
     */
    public static float get(String key, float defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeFloat(key, defaultObject);
    }
    
    /**
     * 获取 double 值
     */
    public static double get(String key, double defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeDouble(key, defaultObject);
    }
    
    /**
     * 获取 boolean 值
     */
    public static boolean get(String key, boolean defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeBool(key, defaultObject);
    }
    
    /**
     * 获取 String 值
     */
    public static String get(String key, String defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeString(key, defaultObject);
    }
    
    /**
     * 获取 Set<String> 值
     */
    public static Set<String> get(String key, Set<String> defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeStringSet(key, defaultObject);
    }
    
    /**
     * 获取 byte[] 值
     */
    public static byte[] get(String key, byte[] defaultObject) {
        if (isExpired(key)) {
            return defaultObject;
        }
        return getMMKV().decodeBytes(key, defaultObject);
    }
    
    /**
     * 检查key是否存在且未过期
     */
    public static boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (isExpired(key)) {
            return false;
        }
        // Reached only after any expired entry has been deleted, so an expired key reports false.
        return getMMKV().containsKey(key);
    }
    
    /**
     * 删除指定 key
     */
    public static void remove(String key) {
        // Empty keys are ignored, and the companion deadline is removed together with the value.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // 同时删除数据和过期时间记录
        getMMKV().removeValuesForKeys(new String[]{key, key + EXPIRE_SUFFIX});
    }
    
    /**
     * 清空所有数据
     */
    public static void clear() {
        // Wipes every key in the default instance, deadlines included, but not the separate
        // JSONCacheUtils instance.
        getMMKV().clearAll();
    }
}
