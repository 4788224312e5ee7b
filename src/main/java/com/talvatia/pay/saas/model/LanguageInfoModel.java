/*
 * Stores one piece of translatable product text as a persisted ObjectBox entity, with one column
 * per supported language, tagged with a LanguageInfoType and the ids of the record it belongs to.
 * Translations come in through setLanguage with a short language code, or as a transient langMap
 * list that applyLangMap spreads into the columns. Reads go through getLanguage, which turns a
 * locale string into a short code using the lookup tables of the LanguageType enum and falls back
 * to the caller's default when the column is empty. Static helpers compare the system language
 * with the shop configuration to decide whether a second product language is shown.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class LanguageInfoModel extends DBBaseModel {
    @Id
    private long id;//用于ObjectBox的ID，作为主键
    /**
     * Holds one of the LanguageInfoType constants; isGoodsSearchType tests it for GOODS_NAME or
     * GOODS_DESC.
     */
    private int type;

    private long relateId;//关联Id
    private long relateParentId;//关联父Id

    @Transient
    private List<LangInfo> langMap;

    /**
     * One column per language, where null or empty means no translation. setLanguage writes these
     * columns and getLanguage reads them using short codes; zh-cn, zh-ft, id and ko differ from
     * the field names zh, hk, in and kr.
     */
    private String zh;
    private String hk;
    private String en;
    private String th;
    private String ja;
    private String in;
    private String kr;
    private String hu;
    private String ru;
    private String ms;
    private String vi;
    private String si;
    private String ta;
    private String ug;
    private String fr;
    private String es;
    private String it;
    private String ar;
    private String de;
    private String uz;
    private String pt;
    private String bn;
    private String km;

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }

    public void setHu(String hu) {
        this.hu = hu;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setKr(String kr) {
        this.kr = kr;
    }

    /**
     * Setting the list changes no column by itself; applyLangMap must be called afterwards to copy
     * its entries.
     */
    public void setLangMap(List<LangInfo> langMap) {
        this.langMap = langMap;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setRelateId(long relateId) {
        this.relateId = relateId;
    }

    public void setRelateParentId(long relateParentId) {
        this.relateParentId = relateParentId;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setTa(String ta) {
        this.ta = ta;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUg(String ug) {
        this.ug = ug;
    }

    public void setUz(String uz) {
        this.uz = uz;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public int getType() {
        return type;
    }

    public long getRelateId() {
        return relateId;
    }

    public long getRelateParentId() {
        return relateParentId;
    }

    public String getZh() {
        return zh;
    }

    public String getHk() {
        return hk;
    }

    public String getEn() {
        return en;
    }

    public String getTh() {
        return th;
    }

    public String getJa() {
        return ja;
    }

    public String getIn() {
        return in;
    }

    public String getKr() {
        return kr;
    }

    public String getHu() {
        return hu;
    }

    public String getRu() {
        return ru;
    }

    public String getMs() {
        return ms;
    }

    public String getVi() {
        return vi;
    }

    public String getSi() {
        return si;
    }

    public String getTa() {
        return ta;
    }

    public String getUg() {
        return ug;
    }

    public String getFr() {
        return fr;
    }

    public String getEs() {
        return es;
    }

    public String getIt() {
        return it;
    }

    public String getAr() {
        return ar;
    }

    public String getDe() {
        return de;
    }

    public String getUz() {
        return uz;
    }

    public String getPt() {
        return pt;
    }

    public String getBn() {
        return bn;
    }

    public String getKm() {
        return km;
    }
    public List<LangInfo> getLangMap() {
        return langMap;
    }

    @Override
    public long getId() {
        return id;
    }

    //-----------------------------------------工具方法---------------------------------------
    public void setLanguage(String code, String language) {
        if (code == null) {
            return;
        }
        // Codes are LanguageType.language values, not field names: zh-cn writes zh, zh-ft writes
        // hk, id writes in and ko writes kr, while every other code matches its field. Unlike
        // setLanguageByField, this overwrites any existing value, including with null.
        switch (code) {
            //简中（中国）zh
            case "zh-cn":
                this.zh = language;
                break;
            //繁中（香港）hk
            case "zh-ft":
                this.hk = language;
                break;
            case "en":
                //英文
                this.en = language;
                break;
            case "th":
                //泰语th
                this.th = language;
                break;
            //日语ja
            case "ja":
                this.ja = language;
                break;
            case "id":
                //印度尼西亚语in
                this.in = language;
                break;
            //韩语kr
            case "ko":
                this.kr = language;
                break;
            //匈牙利 hu
            case "hu":
                this.hu = language;
                break;
            //俄语ru
            case "ru":
                this.ru = language;
                break;
            //马来西亚ms
            case "ms":
                this.ms = language;
                break;
            //越南vi
            case "vi":
                this.vi = language;
                break;
            //斯里兰卡si
            case "si":
                this.si = language;
                break;
            //泰米尔语ta *
            case "ta":
                this.ta = language;
                break;
            //维吾尔语ug *
            case "ug":
                this.ug = language;
                break;
            //法语 fr
            case "fr":
                this.fr = language;
                break;
            //西班牙语 es
            case "es":
                this.es = language;
                break;
            //意大利语 it
            case "it":
                this.it = language;
                break;
            //阿拉伯语 ar
            case "ar":
                this.ar = language;
                break;
            //德语 de
            case "de":
                this.de = language;
                break;
            //乌兹别克语 uz
            case "uz":
                this.uz = language;
                break;
            //葡萄牙语 pt
            case "pt":
                this.pt = language;
                break;
            //孟加拉语 bn
            case "bn":
                this.bn = language;
                break;
            //柬埔寨语 km
            case "km":
                this.km = language;
                break;
            // Unknown codes fall through here and change nothing, including field-name forms such
            // as zh or kr; applyLangMap relies on setLanguageByField to catch those.
            default:
                break;
        }
    }

    /**
     * Returns the column for a short code, or defLanguage when the code is null or unknown
     * (including the empty code of DEFAULT) or the stored text is null or empty. For example, with
     * zh set and en left empty, getLanguage("en", x) returns x.
     */
    public String getLanguage(String code, String defLanguage) {
        String language = null;
        if (code == null) {
            return defLanguage;
        }
        switch (code) {
            //简中（中国）zh
            case "zh-cn":
                language = this.zh;
                break;
            //繁中（香港）hk
            case "zh-ft":
                language = this.hk;
                break;
            case "en":
                //英文
                language = this.en;
                break;
            case "th":
                //泰语th
                language = this.th;
                break;
            //日语ja
            case "ja":
                language = this.ja;
                break;
            case "id":
                //印度尼西亚语in
                language = this.in;
                break;
            //韩语kr
            case "ko":
                language = this.kr;
                break;
            //匈牙利 hu
            case "hu":
                language = this.hu;
                break;
            //俄语ru
            case "ru":
                language = this.ru;
                break;
            //马来西亚ms
            case "ms":
                language = this.ms;
                break;
            //越南vi
            case "vi":
                language = this.vi;
                break;
            //斯里兰卡si
            case "si":
                language = this.si;
                break;
            //泰米尔语ta *
            case "ta":
                language = this.ta;
                break;
            //维吾尔语ug *
            case "ug":
                language = this.ug;
                break;
            //法语 fr
            case "fr":
                language = this.fr;
                break;
            //西班牙语 es
            case "es":
                language = this.es;
                break;
            //意大利语 it
            case "it":
                language = this.it;
                break;
            //阿拉伯语 ar
            case "ar":
                language = this.ar;
                break;
            //德语 de
            case "de":
                language = this.de;
                break;
            //乌兹别克语 uz
            case "uz":
                language = this.uz;
                break;
            //葡萄牙语 pt
            case "pt":
                language = this.pt;
                break;
            //孟加拉语 bn
            case "bn":
                language = this.bn;
                break;
            //柬埔寨语 km
            case "km":
                language = this.km;
                break;
            // An unknown code leaves language null, so the check below returns the default.
            default:
                break;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so a blank stored translation also
        // falls back to defLanguage.
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        return defLanguage;
    }

    /**
     * Maps the locale through its toString form, so a zh_HK locale maps to zh-ft and reads hk. A
     * string that matches no key, such as one with a script or variant suffix, maps to "" and
     * returns defLanguage. The locale must not be null, since toString is called on it.
     */
    public String getLanguage(Locale locale, String defLanguage) {
        return getLanguage(getLanguageTypeByName(locale.toString()), defLanguage);
    }

    /**
     * Returns the short code for a locale string, so en_GB gives en; null or unmatched input gives
     * "".
     */
    public static String getLanguageTypeByName(String localterStr) {
        return LanguageType.getLanguageByKey(localterStr);
    }

    /**
     * 获取系统语言类型
     *
     * @return LanguageType
     */
    public static String getSystemLanguageType() {
        // Applies the same mapping to the string I18nUtils reports, so an unmatched system locale
        // yields "".
        return getLanguageTypeByName(I18nUtils.getLanguageStr());
    }

    /**
     * 是否展示商品多语言翻译字段
     */
    public static boolean isProductShowMultiLanguage() {
        // The feature flag is checked first; when it is off, no other setting is read.
        if (!SSAppConfig.getShopConfig().isProductShowMultiLanguage()) {
            return false;
        }
        // Shows the extra language only when it differs from the current system code. For example,
        // system locale th_TH gives th, so a configured sub-language of th returns false and en
        // returns true. TextUtils.equals also treats two nulls as equal.
        return !TextUtils.equals(LanguageInfoModel.getSystemLanguageType(), SSAppConfig.getShopConfig().getProductSubLanguage());
    }

    /**
     * Values stored in the type field, naming which product or spec attribute a row translates.
     */
    public interface LanguageInfoType {

        //商品分类
        int GOODS_TYPE = 1;
        //商品名称
        int GOODS_NAME = 2;
        //商品规格名称
        int GOODS_SPEC_NAME = 3;
        //商品描述
        int GOODS_DESC = 4;
        //商品单位
        int GOODS_UNIT = 5;
        //规格名称
        int SPEC_NAME = 6;
        //规格详情名称
        int SPEC_DETAIL_NAME = 7;
    }

    /**
     * 语言类型及其对应的 locale key
     */
    public enum LanguageType {
        /**
         * DEFAULT has an empty code and no keys, so it never enters either lookup map and resolves
         * nothing.
         */
        DEFAULT(I18nUtils.defaultLanguageName(), ""),
        LANGUAGE_ZH("简体中文(zh_CN)", "zh-cn", "zh_CN"),
        /**
         * Several keys may point to one code: zh_TW and zh_HK both give zh-ft. The first key
         * listed is the one getPrimaryLanguageKey returns.
         */
        LANGUAGE_HK("繁體中文(zh_TW)", "zh-ft", "zh_TW", "zh_HK"),
        LANGUAGE_EN("English(en_US)", "en", "en_US", "en_GB"),

        LANGUAGE_TH("ไทย(th_TH)", "th", "th_TH"),
        LANGUAGE_JA("日本語(ja_JP)", "ja", "ja_JP"),
        /**
         * Both id_ID and in_ID map to id, because Java's Locale may report Indonesian with the
         * legacy in code.
         */
        LANGUAGE_IN("Bahasa Indonesia(id_ID)", "id", "id_ID", "in_ID"),
        LANGUAGE_KR("한국어(ko_KR)", "ko", "ko_KR"),
        LANGUAGE_HU("Magyar(hu_HU)", "hu", "hu_HU"),
        LANGUAGE_RU("Русский(ru_RU)", "ru", "ru_RU"),
        LANGUAGE_MS("Bahasa Melayu(ms_MY)", "ms", "ms_MY"),
        LANGUAGE_VI("Tiếng Việt(vi_VN)", "vi", "vi_VN"),
        LANGUAGE_SI("සිංහල(si_LK)", "si", "si_LK"),
        LANGUAGE_TA("தமிழ்(ta_LK)", "ta", "ta_LK"),
        LANGUAGE_UG("ئۇيغۇرچە(ug_CN)", "ug", "ug_CN"),
        LANGUAGE_FR("Français(fr_FR)", "fr", "fr_FR"),
        LANGUAGE_ES("Español(es_ES)", "es", "es_ES"),
        LANGUAGE_IT("Italiano(it_IT)", "it", "it_IT"),
        LANGUAGE_AR("العربية(ar_SA)", "ar", "ar_SA"),
        LANGUAGE_DE("Deutsch(de_DE)", "de", "de_DE"),
        LANGUAGE_UZ("O'zbek(uz_UZ)", "uz", "uz_UZ"),
        LANGUAGE_PT("Português(pt_PT)", "pt", "pt_PT", "pt_BR"),
        LANGUAGE_BN("বাংলা(bn_BD)", "bn", "bn_BD", "bn_IN"),
        LANGUAGE_KM("\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a(km_KH)", "km", "km_KH"),
        ;

        /**
         * Built once in the static block, mapping every locale key of every constant to that
         * constant's short code.
         */
        private final static Map<String, String> BY_LANGUAGE_KEY = new HashMap<>();
        /**
         * Maps each non-empty short code to the first locale key listed for it, so pt maps to
         * pt_PT.
         */
        private final static Map<String, String> PRIMARY_LANGUAGE_KEY_BY_LANGUAGE = new HashMap<>();


        static {
            // Runs after all constants are constructed. If two constants shared a key, the later
            // one in declaration order would overwrite the earlier one in BY_LANGUAGE_KEY.
            for (LanguageType e : values()) {
                if (e.languageKeys != null && e.languageKeys.length > 0) {
                    for (String key : e.languageKeys
                    ) {
                        BY_LANGUAGE_KEY.put(key, e.language);
                    }
                }
                //预存第一个key值到map中
                if (!TextUtils.isEmpty(e.language)) {
                    if (e.languageKeys != null && e.languageKeys.length > 0) {
                        PRIMARY_LANGUAGE_KEY_BY_LANGUAGE.put(e.language, e.languageKeys[0]);
                    }
                }
            }
        }

        /**
         * Display label, the short code used by the switch statements of the model, and the locale
         * strings that resolve to that code. These fields are public and not final, and changing
         * them after class load would not update the two maps.
         */
        public String languageName;
        public String language;
        public String[] languageKeys;

        LanguageType(String languageName, String language, String... languageKeys) {
            this.languageName = languageName;
            this.language = language;
            this.languageKeys = languageKeys;
        }

        /**
         * Exact, case-sensitive map lookup. Null or unknown keys give "" rather than null, and
         * getLanguage then treats "" as an unknown code.
         */
        public static String getLanguageByKey(String key) {
            if (key == null) {
                return "";
            }

            String value = BY_LANGUAGE_KEY.get(key);
            if (value != null) {
                return value;
            } else {
                return "";
            }
        }

        /**
         * Reads the array of this constant, so DEFAULT, whose varargs array is empty, gives "".
         */
        public String getPrimaryLanguageKey() {
            if (this.languageKeys != null && this.languageKeys.length > 0) {
                return this.languageKeys[0];
            }
            return "";
        }

        /**
         * Reverse lookup through the prebuilt map: zh-ft gives zh_TW, while null, "" and unknown
         * codes give "".
         */
        public static String getPrimaryLanguageKeyByLanguage(String language) {
            if (language == null) {
                return "";
            }
            String value = PRIMARY_LANGUAGE_KEY_BY_LANGUAGE.get(language);
            if (value != null) {
                return value;
            } else {
                return "";
            }
        }
    }

    /**
     * 是否为商品名称或商品描述类型
     */
    public boolean isGoodsSearchType() {
        return this.type == LanguageInfoType.GOODS_NAME || this.type == LanguageInfoType.GOODS_DESC;
    }

    /**
     * 将 langMap 中的翻译写入各语言字段
     */
    public void applyLangMap() {
        // A null or empty list leaves every column untouched.
        if (this.langMap == null || this.langMap.isEmpty()) {
            return;
        }
        for (LangInfo item : this.langMap) {
            // Skips null items and entries with a blank key or value, so a blank value never
            // erases an existing translation here.
            if (item == null || TextUtils.isEmpty(item.getKey())
                    || TextUtils.isEmpty(item.getValue())) {
                continue;
            }
            // Each key is tried twice: first as a short code, which overwrites, then as a field
            // name, which only fills an empty column. For keys both forms share, like en, the
            // second call sees the value just written and does nothing. For zh-cn versus zh, the
            // short code wins in either order: zh first fills zh and zh-cn then overwrites it,
            // while zh-cn first sets zh and zh is then skipped.
            setLanguage(item.getKey(), item.getValue());

            setLanguageByField(item.getKey(), item.getValue());
        }
    }

    /**
     * Accepts the column names themselves (zh, hk, in, kr and the rest) and writes only when that
     * column is null or empty, so an existing translation is kept. Among repeated field-name keys
     * for an empty column, the first one applies.
     */
    private void setLanguageByField(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        switch (key) {
            //简中（中国）zh
            case "zh":
                if (TextUtils.isEmpty(this.zh)) this.zh = value;
                break;
            //繁中（香港）hk
            case "hk":
                if (TextUtils.isEmpty(this.hk)) this.hk = value;
                break;
            case "en":
                //英文
                if (TextUtils.isEmpty(this.en)) this.en = value;
                break;
            case "th":
                //泰语th
                if (TextUtils.isEmpty(this.th)) this.th = value;
                break;
            //日语ja
            case "ja":
                if (TextUtils.isEmpty(this.ja)) this.ja = value;
                break;
            case "in":
                //印度尼西亚语in
                if (TextUtils.isEmpty(this.in)) this.in = value;
                break;
            //韩语kr
            case "kr":
                if (TextUtils.isEmpty(this.kr)) this.kr = value;
                break;
            //匈牙利 hu
            case "hu":
                if (TextUtils.isEmpty(this.hu)) this.hu = value;
                break;
            //俄语ru
            case "ru":
                if (TextUtils.isEmpty(this.ru)) this.ru = value;
                break;
            //马来西亚ms
            case "ms":
                if (TextUtils.isEmpty(this.ms)) this.ms = value;
                break;
            //越南vi
            case "vi":
                if (TextUtils.isEmpty(this.vi)) this.vi = value;
                break;
            //斯里兰卡si
            case "si":
                if (TextUtils.isEmpty(this.si)) this.si = value;
                break;
            //泰米尔语ta *
            case "ta":
                if (TextUtils.isEmpty(this.ta)) this.ta = value;
                break;
            //维吾尔语ug *
            case "ug":
                if (TextUtils.isEmpty(this.ug)) this.ug = value;
                break;
            //法语 fr
            case "fr":
                if (TextUtils.isEmpty(this.fr)) this.fr = value;
                break;
            //西班牙语 es
            case "es":
                if (TextUtils.isEmpty(this.es)) this.es = value;
                break;
            //意大利语 it
            case "it":
                if (TextUtils.isEmpty(this.it)) this.it = value;
                break;
            //阿拉伯语 ar
            case "ar":
                if (TextUtils.isEmpty(this.ar)) this.ar = value;
                break;
            //德语 de
            case "de":
                if (TextUtils.isEmpty(this.de)) this.de = value;
                break;
            //乌兹别克语 uz
            case "uz":
                if (TextUtils.isEmpty(this.uz)) this.uz = value;
                break;
            //葡萄牙语 pt
            case "pt":
                if (TextUtils.isEmpty(this.pt)) this.pt = value;
                break;
            //孟加拉语 bn
            case "bn":
                if (TextUtils.isEmpty(this.bn)) this.bn = value;
                break;
            //柬埔寨语 km
            case "km":
                if (TextUtils.isEmpty(this.km)) this.km = value;
                break;
            // Short codes such as zh-cn or ko land here, because setLanguage has already handled
            // them.
            default:
                break;
        }
    }
}
