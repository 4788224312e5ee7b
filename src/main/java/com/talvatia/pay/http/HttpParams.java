/*
 * Ordered request parameter map that drops null values and starts with the current language, plus
 * a country when a default is set. Signing pairs are kept apart in signHashMap; a calc method
 * hashes them into a sign entry and then copies them into the map. getJSON serializes once and
 * caches the text, so parameters must be complete before its first call. The flags and time zone
 * field arrays travel with the map for the sender to read.
 */
package com.talvatia.pay.http;

import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.http.utils.MacEcbUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpParams extends LinkedHashMap<String, Object> {
    private static final String TAG = HttpParams.class.getSimpleName();
    public final static String PREFIX_TAG = "__";
    public final static String KEY_TIME_ZONE_PARAMS_FIXED = "timeZoneParamsFixed";
    public final static String KEY_TIME_ZONE_RESPONSE_FIXED = "timeZoneResponseFixed";

    /**
     * Read only by the constructor, so a change affects params created afterwards; null is kept as
     * empty, which means no country entry.
     */
    private static volatile String defaultCountry = "";

    public String tag = PREFIX_TAG + System.currentTimeMillis();

    public long readTimeOut = 0;

    public boolean showDialog = true;
    public boolean enableSign = true;
    public boolean isKDS = false;
    public boolean offlineRequest = false;
    /**
     * 必须使用离线请求
     */
    private boolean mustOfflineRequest = false;
    public boolean showLog = true;
    public boolean longRequest = true;
    public boolean parseData = true;

    public HashMap<String, String> signHashMap = new HashMap<>(10);
    public HashMap<String, String> tempSignHashMap = new HashMap<>(10);
    /**
     * 需要转换时区的参数字段名数组
     */
    private String[] timeZoneParamsFields = null;

    private String[] timeZoneParamsWhiteFields = null;

    /**
     * 需要转换时区的响应字段名数组
     */
    private String[] timeZoneResponseFields = null;

    /**
     * 响应时区转换的白名单字段数组
     */
    private String[] timeZoneResponseWhiteFields = null;

    public List<HttpFile> httpFiles;

    private String json;

    public static void setDefaultCountry(String lan) {
        defaultCountry = lan == null ? "" : lan;
    }

    public HttpParams() {

        put("language", I18nUtils.getLanguageStr());
        if (!defaultCountry.isEmpty()) {
            put("country", defaultCountry);
        }
    }

    /**
     * Sets both flags; offlineRequest also makes calcMacSign skip its time zone step.
     */
    public void mustOffline() {
        mustOfflineRequest = true;
        offlineRequest = true;
    }

    public boolean isMustOfflineRequest() {
        return mustOfflineRequest;
    }

    /**
     * Also empties both signing maps, and the constructor's language and country go too, while the
     * cached JSON and the flags stay.
     */
    @Override
    public void clear() {
        super.clear();
        signHashMap.clear();
        tempSignHashMap.clear();
    }

    /**
     * if value == null not set
     */
    @Override
    public Object put(String key, Object value) {
        // A null value is ignored and returns null without removing an existing entry for the key.
        if (value == null) return null;
        return super.put(key, value);
    }

    /**
     * Stores ints as strings, so 5 is kept as "5" and serializes as a JSON string.
     */
    public void put(String key, int value) {
        super.put(key, value + "");
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        if (m == null || m.isEmpty()) {
            return;
        }
        super.putAll(m);
    }

    public void putSignParam(String k, String v) {
        if (v == null) return;
        signHashMap.put(k, v);
    }

    public void removeSignKey(String k) {
        signHashMap.remove(k);
    }

    public void putSignParams(Map<? extends String, ? extends String> map) {
        if (map == null) return;
        signHashMap.putAll(map);
    }

    public void putTempSignParam(String k, String v) {
        if (v == null) return;
        tempSignHashMap.put(k, v);
    }

    /**
     * Built on the first call and reused after that, so later puts are not reflected; an empty map
     * yields an empty string.
     */
    public String getJSON() {
        if (json == null) {
            json = this.size() > 0 ? new JSONObject(this).toString() : "";
        }
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Merges the temp pairs into signHashMap, where they stay, joins the sorted keys as k=v pairs
     * with & and appends the key with no separator before taking the MD5 hex. For {b=2, a=1} and
     * key K the input is "a=1&b=2K". No sign is made for a null key or an empty signHashMap.
     */
    public void calcMd5Sign(String md5Key) {
        if (md5Key == null || signHashMap.size() < 1) {
            return;
        }

        if (tempSignHashMap != null && !tempSignHashMap.isEmpty()) {
            signHashMap.putAll(tempSignHashMap);
        }

        int size = signHashMap.size();
        String[] strings = new String[size];

        signHashMap.keySet().toArray(strings);
        Arrays.sort(strings);

        StringBuffer kv = new StringBuffer();

        for (int i = 0; i < size; i++) {
            String first = strings[i];
            kv.append(first).append("=").append(signHashMap.get(first));
            if (i != size - 1) {
                kv.append("&");
            }
        }

        // The sign pairs are copied in last, so they overwrite same-named entries.
        put("sign", Convert.MD5EncodeToHex(kv.append(md5Key).toString()));
        putAll(signHashMap);
    }


    /**
     * Builds the same sorted k=v string without merging the temp pairs, and passes it with the key
     * to the MAC routine instead of appending the key.
     */
    public void calcMacSign(String macKey) {
        if (macKey == null || signHashMap.size() < 1) {
            return;
        }

        int size = signHashMap.size();
        String[] strings = new String[size];

        signHashMap.keySet().toArray(strings);
        Arrays.sort(strings);

        StringBuffer kv = new StringBuffer();

        for (int i = 0; i < size; i++) {
            String first = strings[i];
            kv.append(first).append("=").append(signHashMap.get(first));
            if (i != size - 1) {
                kv.append("&");
            }
        }

        // Converts this map's time zone fields unless the KEY_TIME_ZONE_PARAMS_FIXED entry is
        // present or the request is offline; the sign text was built before this, and the putAll
        // below lets signHashMap values win for keys in both maps.
        if (!containsKey(KEY_TIME_ZONE_PARAMS_FIXED) && !offlineRequest) {
            TimeZoneUtils.workTimeZoneByMap(this, timeZoneParamsFields, timeZoneParamsWhiteFields,true);
        }
        put("sign", MacEcbUtils.getMac(macKey, kv.toString(), "utf-8"));
        putAll(signHashMap);
    }


    /**
     * Hashes every entry in insertion order, unsorted, so language comes first and any existing
     * sign or marker entry is included. {language=en, amount=5} with key K hashes
     * "language=en&amount=5K".
     */
    public void calcSign(String md5Key) {//param中不包含sign字段
        int size = size();
        String[] strings = new String[size];

        keySet().toArray(strings);

        StringBuffer kv = new StringBuffer();

        for (int i = 0; i < size; i++) {
            String first = strings[i];
            kv.append(first).append("=").append(this.get(first));
            if (i != size - 1) {
                kv.append("&");
            }
        }

        put("sign", Convert.MD5EncodeToHex(kv.append(md5Key).toString()));
    }


    /**
     * Overload that returns the value as text, or an empty string when the key is absent.
     */
    public String get(String key) {
        Object o = super.get(key);
        return o != null ? o.toString() : "";
    }

    /**
     * 标记参数已处理时区，避免重复转换
     */
    public void fixParamsTimeZone() {
        put(KEY_TIME_ZONE_PARAMS_FIXED, Boolean.valueOf(true));
    }

    /**
     * 标记响应已处理时区，避免重复转换
     */
    public void fixResponseTimeZone() {
        put(KEY_TIME_ZONE_RESPONSE_FIXED, Boolean.valueOf(true));
    }


    public void setTimeZoneParamsFields(String[] timeZoneParamsFields) {
        this.timeZoneParamsFields = timeZoneParamsFields;
    }

    public void setTimeZoneResponseFields(String[] timeZoneResponseFields) {
        this.timeZoneResponseFields = timeZoneResponseFields;
    }

    public void setTimeZoneParamsWhiteFields(String[] timeZoneParamsWhiteFields) {
        this.timeZoneParamsWhiteFields = timeZoneParamsWhiteFields;
    }

    public void setTimeZoneResponseWhiteFields(String[] timeZoneResponseWhiteFields) {
        this.timeZoneResponseWhiteFields = timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneResponseFields() {
        return timeZoneResponseFields;
    }

    public String[] getTimeZoneResponseWhiteFields() {
        return timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneParamsFields() {
        return timeZoneParamsFields;
    }

    public String[] getTimeZoneParamsWhiteFields() {
        return timeZoneParamsWhiteFields;
    }
}
