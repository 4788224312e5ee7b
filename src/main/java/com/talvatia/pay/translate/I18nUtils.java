/*
 * Keeps the app's chosen language and resolves text, fonts and date formats for it. A user choice
 * is saved as JSON in SharedPreferences and held in a static field. Language checks read that
 * field first and fall back to the JVM default locale. init must run first: it stores the
 * application context, loads the saved locale and names the DEFAULT entry, and the getString
 * overloads throw IllegalStateException until then. updateLocale switches the default locale and
 * rebuilds the stored context. getUniString caches one configuration context per language tag, for
 * lookups in a locale other than the current one.
 */
package com.talvatia.pay.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson2.JSON;
import com.talvatia.translateLib.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class I18nUtils {

    /**
     * Keyed by Locale.toLanguageTag(), so "zh-CN" and "zh-TW" get separate entries. Entries are
     * never removed. Each one copies appContext's configuration as it stood when first requested,
     * with only the locale replaced.
     */
    private static final Map<String, Context> localeContextCache = new HashMap<>();

    private static final String PREF_NAME = "language_pref";
    private static final String KEY_LANGUAGE = "language_key";

    private static Context appContext;

    private static final String UG_FONT_ASSET_PATH = "fonts/UKIJ Tuz Tom.ttf";

    /**
     * Stays null until an asset load succeeds. A failed load is therefore retried on the next call
     * instead of being remembered.
     */
    private static Typeface ugTypeface = null;  // 缓存 Typeface

    /**
     * Returns a font only when the active language starts with "ug". It also returns null if the
     * asset could not be loaded, so callers must treat null as "keep the system font".
     */
    public static Typeface getAppTypeface(Context context) {
        if (isUyghur()) {
            if (ugTypeface == null) {
                try {
                    ugTypeface = Typeface.createFromAsset(context.getAssets(), UG_FONT_ASSET_PATH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ugTypeface;
        }
        return null; // 非维吾尔语返回 null（表示用系统默认字体）
    }

    /**
     * Does nothing when either argument is null, or when getAppTypeface yields null (any
     * non-Uyghur language, or a failed load).
     */
    public static void applyFontToView(View rootView, Context context) {
        if (rootView == null || context == null) return;

        Typeface typeface = getAppTypeface(context);
        if (typeface == null) return; // 非维吾尔语不用重设

        applyTypefaceToTree(rootView, typeface);
    }

    /**
     * Walks the tree depth-first. ViewGroup is tested before TextView, so containers are only
     * descended into, and every TextView subclass such as Button or EditText receives the font.
     */
    private static void applyTypefaceToTree(View view, Typeface typeface) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypefaceToTree(group.getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTypeface(typeface);
        }
    }

    public static boolean isUyghur() {
        return isTargetLanguage("ug");
    }

    /**
     * appContext must be assigned before defaultLanguageName runs, because that method returns ""
     * while appContext is null. settingLocale ends up null when nothing was saved or the saved
     * JSON cannot be parsed.
     */
    public static void init(final Context context) {
        appContext = context.getApplicationContext();
        settingLocale = getSavedLanguage(context);
        LanguageConfigItem.DEFAULT.languageName = defaultLanguageName();
    }

    public static String defaultLanguageName() {
        return appContext == null ? "" : appContext.getString(R.string.gen_sui_xi_tong);
    }

    /**
     * Writes {"language":…,"country":…}, storing the legacy code "in" as "id". The in-memory field
     * keeps the locale exactly as passed, so it can differ from what getSavedLanguage rebuilds
     * after a restart. apply() writes asynchronously, but the static field is set immediately.
     */
    public static void saveLanguage(Context context, Locale locale) {
        settingLocale = locale;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        HashMap<String, String> localeMap = new HashMap<>();
        String lang = locale.getLanguage();
        // 印尼语旧代码 in 统一存为 id
        localeMap.put("language", "in".equals(lang) ? "id" : lang);
        localeMap.put("country", locale.getCountry());
        String jsonString = JSON.toJSONString(localeMap);
        prefs.edit().putString(KEY_LANGUAGE, jsonString).apply();
    }

    /**
     * Returns null when the key is absent, the JSON is malformed, or either field is missing.
     * org.json's getString throws JSONException for a missing key, and that exception lands in the
     * catch.
     */
    private static Locale getSavedLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String jsonString = prefs.getString(KEY_LANGUAGE, null);
        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                return new Locale(jsonObject.getString("language"), jsonObject.getString("country"));
            } catch (JSONException e) {
                return null;
            }
        } else return null;
    }

    /**
     * Clears both the stored value and the in-memory field, so every later language check falls
     * back to Locale.getDefault().
     */
    public static void removeSavedLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_LANGUAGE).apply();
        settingLocale = null;
    }

    private static Locale settingLocale = null;

    /**
     * When the in-memory field is null, this reads SharedPreferences on every call and does not
     * copy the result back into settingLocale.
     */
    public static Locale getSettingLocale(final Context pContext) {
        if (settingLocale != null) {
            return settingLocale;
        }

        return getSavedLanguage(pContext);
    }

    /**
     * Has no SharedPreferences fallback. It stays null until init finds a saved value or
     * saveLanguage runs.
     */
    public static Locale getSettingLocale() {
        return settingLocale;
    }

    /**
     * Dereferences appContext, so init must have run first.
     */
    static public Locale getCurrentLocale() {
        return appContext.getResources().getConfiguration().locale;
    }

    /**
     * Does not persist the choice or change settingLocale; saveLanguage handles that. On API 24+
     * the caller must use the returned context, because the one passed in is left unchanged. Below
     * 24 the passed context's resources are mutated in place and that same context is returned.
     */
    public static Context updateLocale(final Context pContext, final Locale pNewLocale) {
        Locale.setDefault(pNewLocale);

        // 1) 更新传进来的 context 的配置
        Configuration res_config = new Configuration(pContext.getResources().getConfiguration());
        res_config.setLocale(pNewLocale);
        res_config.setLayoutDirection(pNewLocale); // 让布局方向与 locale 一致

        Context resultContext;
        if (Build.VERSION.SDK_INT >= 24) {
            resultContext = pContext.createConfigurationContext(res_config);
        } else {
            // 旧版本直接 updateConfiguration
            pContext.getResources().updateConfiguration(res_config, pContext.getResources().getDisplayMetrics());
            resultContext = pContext;
        }

        // 2) 更新 appContext，以确保之后用 appContext.getString / getLayoutDirection 也是最新的
        if (appContext != null) {
            // Unwrapping to the application context makes each call start from the base
            // application, instead of stacking a new configuration context on the previous one.
            Context baseApp = appContext.getApplicationContext();
            if (baseApp == null) {
                baseApp = appContext;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                appContext = baseApp.createConfigurationContext(res_config);
            } else {
                baseApp.getResources().updateConfiguration(res_config, baseApp.getResources().getDisplayMetrics());
                appContext = baseApp;
            }
        }
        // DEFAULT's label comes from a string resource, so it is re-read here to follow the new
        // locale.
        LanguageConfigItem.DEFAULT.languageName = defaultLanguageName();

        return resultContext;
    }
    public static String getString(int resId) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }

        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... pFormatArgs) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }
        return appContext.getString(resId, pFormatArgs);
    }

    /**
     * Ignores appContext's current locale and resolves through the per-locale cache in
     * getUniString.
     */
    public static String getString(int resId, Locale locale) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }

        return getUniString(resId, locale);
    }

    /**
     * Uses Locale.getDefault(), which updateLocale sets. A resId of 0 or below returns "" even
     * before init; any other id reaches getString and throws if init has not run.
     */
    public static String getUniString(int resId) {

        if (resId <= 0) {
            return "";
        }
       return getString(resId,Locale.getDefault());
    }

    /**
     * Same lookup as the two-argument overload and shares its cache. Example: Locale("zh","TW")
     * gives the key "zh-TW". The first call builds and stores a context, and later calls reuse it.
     */
    public static String getUniString(int resId, Locale locale, Object... pFormatArgs) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }

        if (resId <= 0) {
            return "";
        }
        if (locale == null) {
            return "";
        }

        String localeKey = locale.toLanguageTag();
        Context localizedContext = localeContextCache.get(localeKey);

        if (localizedContext == null) {
            Configuration config = new Configuration(appContext.getResources().getConfiguration());
            config.setLocale(locale);

            // 使用 createConfigurationContext 生成本地化 context
            localizedContext = appContext.createConfigurationContext(config);
            localeContextCache.put(localeKey, localizedContext);
        }

        return localizedContext.getString(resId, pFormatArgs);
    }

    public static String getUniString(int resId, Locale locale){
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }

        if (resId <= 0) {
            return "";
        }
        if (locale == null) {
            return "";
        }

        String localeKey = locale.toLanguageTag();
        Context localizedContext = localeContextCache.get(localeKey);

        if (localizedContext == null) {
            Configuration config = new Configuration(appContext.getResources().getConfiguration());
            config.setLocale(locale);

            // 使用 createConfigurationContext 生成本地化 context
            localizedContext = appContext.createConfigurationContext(config);
            localeContextCache.put(localeKey, localizedContext);
        }

        return localizedContext.getString(resId);
    }
    public static boolean isChineseLocale() {
        return isTargetLanguage("zh");
    }

    public static boolean isJP() {
        return isTargetLanguage("ja");
    }
    public static boolean isEN(){

        return isTargetLanguage("en");
    }
    /**
     * Needs the exact country "TW". zh_HK and zh_CN both return false, and the saved setting takes
     * precedence over the system default.
     */
    public static boolean isTW() {

        if (settingLocale != null) {
            return settingLocale.getLanguage().startsWith("zh") && settingLocale.getCountry().equals("TW");
        } else {
            return Locale.getDefault().getLanguage().startsWith("zh") && Locale.getDefault().getCountry().equals("TW");
        }
    }
    /**
     * Matches only the legacy code "in". isIndonesiaLang also accepts "id", the form that
     * saveLanguage writes.
     */
    public static boolean isIndonesia() {
        return isTargetLanguage("in");
    }

    public static boolean isMalay() {
        return isTargetLanguage("ms");
    }
    public static boolean isIndonesiaLang() {
        return isTargetLanguage("in")||isTargetLanguage("id");
    }

    public static boolean isMinPad() {
        return isIndonesia();
    }
    /**
     * Prefix match on the language code only. For example, a setting of zh_TW makes
     * isChineseLocale true. The saved setting, when present, fully overrides the system default.
     */
    private static boolean isTargetLanguage(String targetLocal) {
        if (settingLocale != null) {
            return settingLocale.getLanguage().startsWith(targetLocal);
        } else {
            return Locale.getDefault().getLanguage().startsWith(targetLocal);
        }
    }

    /**
     * One-entry memo: the last "lang_country" key and the code it resolved to.
     */
    private static Pair<String, String> languageStrPair = new Pair<>("", "");


    /**
     * Reads only Locale.getDefault(), never settingLocale. Traces: pt_BR is an exact hit giving
     * "pt_BR". pt_AO misses, then "pt_" gives "pt_PT". sw_KE misses both and gives "zh_CN". A
     * locale with an empty country such as Locale("en") goes straight to "zh_CN", even though
     * "en_" exists. The map is rebuilt only on a memo miss.
     */
    public static String getLanguageStr() {
        final Locale loc = Locale.getDefault();
        String language = loc.getLanguage();
        String country = loc.getCountry();
        String key = language + "_" + country;

        if (TextUtils.equals(languageStrPair.first, key)) {
            return languageStrPair.second;
        }

        Map<String, String> languageMap = loadLanguageMap();
        String result;

        if (language.isEmpty() || country.isEmpty() || languageMap.isEmpty()) {
            result = "zh_CN";
        } else {
            result = languageMap.get(key);
            if (TextUtils.isEmpty(result)) {
                result = languageMap.get(language + "_");
            }
            if (TextUtils.isEmpty(result)) {
                result = "zh_CN";
            }
        }

        languageStrPair = new Pair<>(key, result);
        return result;
    }
    // 按字符串资源名取本地化文本，找不到时返回原名
    public static String getTemplateLanguageStr(String sysLgKey) {

        // getIdentifier returns 0 when no string has that name. Any exception, including one from
        // a missing init, is caught, and the raw key is returned.
        try {
            int resourceId = appContext.getResources().getIdentifier(sysLgKey, "string", appContext.getPackageName());
            if (resourceId != 0) {
                return appContext.getString(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sysLgKey;
    }
    /**
     * Keys ending in "_" are language-only fallbacks that getLanguageStr tries after an exact
     * miss. Both "in" and "id" resolve to "id_ID". A fresh map is built on every call.
     */
    private static Map<String, String> loadLanguageMap() {
        Map<String, String> languageMap = new HashMap<>();

        // 中文（简体、繁体、香港）
        languageMap.put("zh_", "zh_CN");
        languageMap.put("zh_CN", "zh_CN");
        languageMap.put("zh_TW", "zh_TW");
        languageMap.put("zh_HK", "zh_HK");

        // 英语
        languageMap.put("en_", "en_US");
        languageMap.put("en_US", "en_US");

        // 日语
        languageMap.put("ja_", "ja_JP");
        languageMap.put("ja_JP", "ja_JP");

        // 泰语
        languageMap.put("th_", "th_TH");
        languageMap.put("th_TH", "th_TH");

        // 印尼语
        languageMap.put("id_", "id_ID");
        languageMap.put("in_", "id_ID");
        languageMap.put("id_ID", "id_ID");
        languageMap.put("in_ID", "id_ID");

        // 韩语
        languageMap.put("ko_", "ko_KR");
        languageMap.put("ko_KR", "ko_KR");

        // 法语
        languageMap.put("fr_", "fr_FR");
        languageMap.put("fr_FR", "fr_FR");

        // 德语
        languageMap.put("de_", "de_DE");
        languageMap.put("de_DE", "de_DE");

        // 西班牙语
        languageMap.put("es_", "es_ES");
        languageMap.put("es_ES", "es_ES");

        // 意大利语
        languageMap.put("it_", "it_IT");
        languageMap.put("it_IT", "it_IT");

        // 葡萄牙语
        languageMap.put("pt_", "pt_PT");
        languageMap.put("pt_PT", "pt_PT");
        languageMap.put("pt_BR", "pt_BR");

        // 荷兰语
        languageMap.put("nl_", "nl_NL");
        languageMap.put("nl_NL", "nl_NL");

        // 俄语
        languageMap.put("ru_", "ru_RU");
        languageMap.put("ru_RU", "ru_RU");

        // 阿拉伯语
        languageMap.put("ar_", "ar_SA");
        languageMap.put("ar_SA", "ar_SA");

        // 马来语
        languageMap.put("ms_", "ms_MY");
        languageMap.put("ms_MY", "ms_MY");

        // 越南语
        languageMap.put("vi_", "vi_VN");
        languageMap.put("vi_VN", "vi_VN");

        // 印地语
        languageMap.put("hi_", "hi_IN");
        languageMap.put("hi_IN", "hi_IN");

        // 土耳其语
        languageMap.put("tr_", "tr_TR");
        languageMap.put("tr_TR", "tr_TR");

        // 僧伽罗语
        languageMap.put("si_", "si_LK");
        languageMap.put("si_LK", "si_LK");

        // 泰米尔语
        languageMap.put("ta_", "ta_LK");
        languageMap.put("ta_LK", "ta_LK");

        // 匈牙利语
        languageMap.put("hu_", "hu_HU");
        languageMap.put("hu_HU", "hu_HU");

        // 维吾尔语
        languageMap.put("ug_", "ug_CN");
        languageMap.put("ug_CN", "ug_CN");

        // 孟加拉语
        languageMap.put("bn_", "bn_BD");
        languageMap.put("bn_BD", "bn_BD");

        // 柬埔寨语
        languageMap.put("km_", "km_KH");
        languageMap.put("km_KH", "km_KH");

        // 乌兹别克语
        languageMap.put("uz_", "uz_UZ");
        languageMap.put("uz_UZ", "uz_UZ");

        return languageMap;
    }

    public static void initTicketLanguage() {
    }
    /**
     * 当前语言配置
     */
    public static LanguageConfigItem getCurrentLanguageConfigItem() {
        // Makes two passes. The first needs language and country to match exactly. The second
        // matches language only, after mapping "in" to "id". Example: en_GB misses the first pass
        // and returns EN from the second. zh_HK returns CN, because CN precedes CN_TW in
        // declaration order. DEFAULT is skipped in the second pass because its language is empty.
        // A null setting falls back to getCurrentLocale, which needs init.
        Locale locale = getSettingLocale();
        if (locale == null) {
            locale = getCurrentLocale();
        }
        for (LanguageConfigItem item : LanguageConfigItem.values()) {
            if (item.isSame(locale)) {
                return item;
            }
        }
        String lang = locale.getLanguage();
        if ("in".equals(lang)) {
            lang = "id";
        }
        for (LanguageConfigItem item : LanguageConfigItem.values()) {
            if (!TextUtils.isEmpty(item.language) && item.language.equals(lang)) {
                return item;
            }
        }
        return LanguageConfigItem.DEFAULT;
    }

    /**
     * 语言配置
     */
    public enum LanguageConfigItem {
        // 自动跟随系统
        DEFAULT(defaultLanguageName(), R.string.lang_subtitle_default, "🌐", "", ""),
        CN("简体中文", R.string.lang_subtitle_cn, "🇨🇳", "zh", "CN"),
        CN_TW("繁體中文", R.string.lang_subtitle_tw, "🇨🇳", "zh", "TW"),
        EN("English", R.string.lang_subtitle_en, "🇺🇸", "en", "US"),
        TH("ไทย", R.string.lang_subtitle_th, "🇹🇭", "th", "TH"),
        JP("日本語", R.string.lang_subtitle_jp, "🇯🇵", "ja", "JP"),
        ID("Bahasa Indonesia", R.string.lang_subtitle_id, "🇮🇩", "id", "ID"),
        RU("Русский", R.string.lang_subtitle_ru, "🇷🇺", "ru", "RU"),
        VI("Tiếng Việt", R.string.lang_subtitle_vi, "🇻🇳", "vi", "VN"),
        KR("한국어", R.string.lang_subtitle_kr, "🇰🇷", "ko", "KR"),
        MS("Bahasa Melayu", R.string.lang_subtitle_ms, "🇲🇾", "ms", "MY"),
        SI("සිංහල", R.string.lang_subtitle_si, "🇱🇰", "si", "LK"),
        TA("தமிழ்", R.string.lang_subtitle_ta, "🇱🇰", "ta", "LK"),
        HU("Magyar", R.string.lang_subtitle_hu, "🇭🇺", "hu", "HU"),
        UG("ئۇيغۇرچە", R.string.lang_subtitle_ug, "🇨🇳", "ug", "CN"),
        DE("Deutsch", R.string.lang_subtitle_de, "🇩🇪", "de", "DE"),
        ES("Español", R.string.lang_subtitle_es, "🇪🇸", "es", "ES"),
        IT("Italiano", R.string.lang_subtitle_it, "🇮🇹", "it", "IT"),
        AR("العربية", R.string.lang_subtitle_ar, "🇸🇦", "ar", "SA"),
        UZ("O'zbek", R.string.lang_subtitle_uz, "🇺🇿", "uz", "UZ"),
        FR("Français", R.string.lang_subtitle_fr, "🇫🇷", "fr", "FR"),
        PT("Português", R.string.lang_subtitle_pt, "🇵🇹", "pt", "PT"),
        BN("বাংলা", R.string.lang_subtitle_bn, "🇧🇩", "bn", "BD"),
        KM("ភាសាខ្មែរ", R.string.lang_subtitle_km, "🇰🇭", "km", "KH");

        /**
         * Mutable. DEFAULT's value is built during enum initialization, when appContext may still
         * be null and the name is "". init and updateLocale then overwrite it.
         */
        public String languageName;
        public int subtitleId;
        public String iconText;
        public String language;
        public String country;

        LanguageConfigItem(String languageName, int subtitleId, String iconText, String language, String country) {
            this.languageName = languageName;
            this.subtitleId = subtitleId;
            this.iconText = iconText;
            this.language = language;
            this.country = country;
        }

        /**
         * Maps "in" to "id" only on the argument side, then compares both language and country
         * exactly. For DEFAULT, only a locale with an empty language and an empty country matches.
         */
        public boolean isSame(Locale o) {
            String lang = o.getLanguage();
            if ("in".equals(lang)) {
                lang = "id";
            }
            return this.language.equals(lang) && country.equals(o.getCountry());
        }
    }

    /**
     * Traces: "zh-ft", "zh_TW" and "zh_HK" all give zh_TW. "en-US" matches the prefix "en" and
     * gives en_US. "pt_BR" gives pt_PT, because each entry carries a single country. The special
     * cases ignore case, but the prefix loop is case-sensitive and checks entries in declaration
     * order.
     */
    public static Locale getLanguageByCode(String language) {
        if (TextUtils.isEmpty(language)) {
            return Locale.getDefault();
        }

        if ("zh-ft".equalsIgnoreCase(language)
                || "zh_TW".equalsIgnoreCase(language)
                || "zh_HK".equalsIgnoreCase(language)) {
            return new Locale("zh", "TW");
        }

        if ("zh-cn".equalsIgnoreCase(language)
                || "zh_CN".equalsIgnoreCase(language)) {
            return new Locale("zh", "CN");
        }

        LanguageConfigItem[] items = LanguageConfigItem.values();
        for (LanguageConfigItem item : items) {
            if (!TextUtils.isEmpty(item.language) && language.startsWith(item.language)) {
                return new Locale(item.language, item.country);
            }
        }
        return Locale.getDefault();
    }
    // Util
    public static String formatTime(Date date) {
        if (date == null) return "";
        return DateFormat.getTimeInstance(DateFormat.MEDIUM, getFormatLocale()).format(date);
    }

    /**
     * Chinese and Japanese get a numeric month with 月 and 日, for example "3月5日". Every other
     * language uses an abbreviated month name localized by the same locale, for example "Mar 5" in
     * English.
     */
    public static String formatDate(Date date) {
        if (date == null) return "";
        Locale locale = getFormatLocale();
        String lang =locale.getLanguage();
        String pattern;
        if (lang.startsWith("zh") || lang.startsWith("ja")) { // 日语/中文
            pattern = "M月d日";
        } else {
            pattern = "MMM d";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern,locale);
        return sdf.format(date);
    }

    /**
     * Reads only the in-memory setting, not SharedPreferences, so before init it uses the JVM
     * default.
     */
    private static Locale getFormatLocale(){
        Locale locale = I18nUtils.getSettingLocale();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
