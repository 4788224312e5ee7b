/*
 * Fills translation info on KDS goods, goods-type and spec models from the local SQLite store. The
 * language comes from the base settings, or else from the app or system locale. Lookups go through
 * findLangInfo, which caches each result for one minute, a missing one included, in a shared
 * 512-entry LRU keyed by language code, type number and ids. The apply methods leave info that is
 * already set alone (type models excepted) and then call loadLanguageToField, so the model copies
 * the chosen language into its own fields.
 */
package com.talvatia.pay.kds.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.talvatia.pay.kds.KDSGoodModel;
import com.talvatia.pay.kds.KDSGoodTypeModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.KDSSpecModel;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Locale;

/**
 * KDS端语言处理工具类
 * 从本地SQLite获取语言数据并应用到各Model
 */
public class KdsLanguageHelper {

    /** LanguageInfoModel 查询结果短时缓存 TTL（毫秒） */
    private static final long LANG_CACHE_TTL_MS = 60_000L;
    /** LanguageInfoModel 查询结果 LRU 缓存，不含翻译的条目也会缓存（以 LANG_CACHE_MISS 作为值），避免反复穿透 SQLite */
    private static final LruCache<String, LangEntry> LANG_CACHE = new LruCache<>(512);
    /** 缓存"无翻译"时使用的哨兵，让没有翻译的 itemId 也能命中缓存 */
    private static final Object LANG_CACHE_MISS = new Object();

    /**
     * Holds a lookup result, either a LanguageInfoModel or LANG_CACHE_MISS, together with the
     * elapsedRealtime at which it was cached.
     */
    private static final class LangEntry {
        final Object value;
        final long at;
        LangEntry(Object v) { this.value = v; this.at = SystemClock.elapsedRealtime(); }
    }

    private static LanguageInfoModel findLangInfo(int langType, long itemId, long parentGoodsId, String langCode) {
        // langCode only separates cache entries; the query does not use it, so each language
        // fetches the same rows once.
        String key = langCode + ":" + langType + ":" + itemId + ":" + parentGoodsId;
        LangEntry e = LANG_CACHE.get(key);
        // Expired entries are not removed here, only overwritten by the fresh query below.
        // elapsedRealtime keeps the age correct across wall-clock changes.
        if (e != null && SystemClock.elapsedRealtime() - e.at <= LANG_CACHE_TTL_MS) {
            return e.value == LANG_CACHE_MISS ? null : (LanguageInfoModel) e.value;
        }
        LanguageInfoModel r = SqlManager.getInstance().findLanguageInfo(langType, itemId, parentGoodsId);
        // Storing the sentinel means an item with no translation also skips SQLite for the next
        // minute.
        LANG_CACHE.put(key, new LangEntry(r != null ? r : LANG_CACHE_MISS));
        return r;
    }

    private static LanguageInfoModel findLangInfo(int langType, long itemId, String langCode) {
        // These three-part keys cannot collide with the four-part keys of the parent-id overload,
        // even though both share LANG_CACHE.
        String key = langCode + ":" + langType + ":" + itemId;
        LangEntry e = LANG_CACHE.get(key);
        if (e != null && SystemClock.elapsedRealtime() - e.at <= LANG_CACHE_TTL_MS) {
            return e.value == LANG_CACHE_MISS ? null : (LanguageInfoModel) e.value;
        }
        LanguageInfoModel r = SqlManager.getInstance().findLanguageInfo(langType, itemId);
        LANG_CACHE.put(key, new LangEntry(r != null ? r : LANG_CACHE_MISS));
        return r;
    }

    /** 清理缓存 */
    public static void clearLanguageCache() {
        // Drops every cached entry at once, so the next lookups hit SQLite regardless of age.
        LANG_CACHE.evictAll();
    }

    private KdsLanguageHelper() {}

    /**
     * Gets the current language code.
     */
    public static String getCurrentLanguageCode() {
        // Resolution order is a non-empty settings language first. Failing that, the app setting
        // locale or the default locale is used as language_country, e.g. en_US, or en_ when the
        // country is empty.
        String langCode = null;
        
        // 优先尝试从外部配置获取
        BaseSetInfoConfig setInfoConfig = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        if (setInfoConfig != null && !TextUtils.isEmpty(setInfoConfig.getLanguage())) {
            langCode = setInfoConfig.getLanguage();
        } else {
            // 兜底：使用应用语言设置，没有则使用系统默认
            Locale locale = I18nUtils.getSettingLocale();
            if (locale == null) {
                locale = Locale.getDefault();
            }
            if (locale != null) {
                String language = locale.getLanguage();
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(language)) {
                    langCode = language + "_" + country;
                }
            }
        }
        
        // Returns an empty string when nothing resolved; callers treat empty as a reason to do
        // nothing.
        if (TextUtils.isEmpty(langCode)) return "";

        // 按语言名映射语言类型
        String byName = LanguageInfoModel.getLanguageTypeByName(langCode);
        if (!TextUtils.isEmpty(byName)) return byName;
        return langCode;
    }

    /**
     * 应用语言到商品Model
     */
    public static void applyLanguage(KDSOrderProductModel model) {
        if (model == null) return;
        String langCode = getCurrentLanguageCode();
        if (TextUtils.isEmpty(langCode)) return;
        // Skips all lookups, including loadLanguageToField, when SQLite holds no language data.
        if (!SqlManager.getInstance().hasLanguageData()) return;

        if (model.getGoodsNameLanguageInfo() == null) {
            // Type 2 fills the goods name, 3 the spec name and 5 the stock unit, all keyed by
            // goods id and related goods id.
            LanguageInfoModel info = findLangInfo(
                    2, model.getGoodsId(), model.getRelateGoodsId(), langCode);
            if (info != null) model.setGoodsNameLanguageInfo(info);
        }

        if (model.getSpecNameLanguageInfo() == null) {
            LanguageInfoModel info = findLangInfo(
                    3, model.getGoodsId(), model.getRelateGoodsId(), langCode);
            if (info != null) model.setSpecNameLanguageInfo(info);
        }

        if (model.getStockUnitLanguageInfo() == null) {
            LanguageInfoModel info = findLangInfo(
                    5, model.getGoodsId(), model.getRelateGoodsId(), langCode);
            if (info != null) model.setStockUnitLanguageInfo(info);
        }

        // The spec list and the package spec list both get type 7 lookups.
        applyLanguageToSpecList(model.getKdsSpecList(), langCode);
        applyLanguageToSpecList(model.getKdsPkgSpecList(), langCode);

        model.loadLanguageToField(langCode);
    }

    /**
     * 应用语言到类型Model
     */
    public static void applyLanguage(KDSGoodTypeModel model) {
        if (model == null) return;
        String langCode = getCurrentLanguageCode();
        if (TextUtils.isEmpty(langCode)) return;

        // Unlike the other overloads, this one replaces existing type-name info whenever a row is
        // found, and it makes no hasLanguageData check.
        LanguageInfoModel info = findLangInfo(
                1, model.getTypeId(), langCode);
        if (info != null) model.setTypeNameLanguageInfo(info);

        model.loadLanguageToField(langCode);
    }

    /**
     * Applies language information to the specified item.
     */
    public static void applyLanguage(KDSGoodModel model) {
        if (model == null) return;
        String langCode = getCurrentLanguageCode();
        if (TextUtils.isEmpty(langCode)) return;

        if (model.getGoodsNameLanguageInfo() == null) {
            // Tries the related goods id first and falls back to the parent goods id for the name.
            LanguageInfoModel info = findLangInfo(2, model.goodsId, model.getRelateGoodsId(), langCode);
            if (info == null) {
                info = findLangInfo(2, model.goodsId, model.getParentGoodsId(), langCode);
            }
            if (info != null) model.setGoodsNameLanguageInfo(info);
        }

        if (model.getSpecNameLanguageInfo() == null) {
            LanguageInfoModel info = findLangInfo(
                    3, model.goodsId, model.getRelateGoodsId(), langCode);
            if (info != null) model.setSpecNameLanguageInfo(info);
        }

        if (model.getStockUnitLanguageInfo() == null) {
            // Here the stock unit is keyed by parent goods id, while the spec name uses the
            // related id.
            LanguageInfoModel info = findLangInfo(
                    5, model.goodsId, model.getParentGoodsId(), langCode);
            if (info != null) model.setStockUnitLanguageInfo(info);
        }

        model.loadLanguageToField(langCode);
    }

    /**
     * 批量应用语言到商品列表
     */
    public static void applyLanguageToProducts(List<KDSOrderProductModel> productList) {
        if (productList == null || productList.isEmpty()) return;
        // Checks the language and the data once up front; applyLanguage repeats both checks for
        // each product.
        if (TextUtils.isEmpty(getCurrentLanguageCode())) return;
        if (!SqlManager.getInstance().hasLanguageData()) return;

        for (KDSOrderProductModel product : productList) {
            applyLanguage(product);
        }
    }

    /**
     * Applies languages in batches.
     */
    public static void applyLanguageToTypes(List<KDSGoodTypeModel> typeList) {
        if (typeList == null || typeList.isEmpty()) return;
        if (TextUtils.isEmpty(getCurrentLanguageCode())) return;
        if (!SqlManager.getInstance().hasLanguageData()) return;

        for (KDSGoodTypeModel type : typeList) {
            applyLanguage(type);
        }
    }


    private static void applyLanguageToSpecList(List<KDSSpecModel> specList, String langCode) {
        if (specList == null || specList.isEmpty() || TextUtils.isEmpty(langCode)) return;
        for (KDSSpecModel spec : specList) {
            // A spec with neither id positive has no template to look up and is skipped.
            if (spec.getDetailTempId() <= 0 && spec.getRelateDetailTempId() <= 0) {
                continue;
            }
            if (spec.getLanguageInfoModel() != null) {
                continue;
            }
            LanguageInfoModel info = findLangInfo(
                    7, spec.getDetailTempId(), spec.getRelateDetailTempId(), langCode);
            if (info != null) spec.setLanguageInfoModel(info);
        }
    }
}
