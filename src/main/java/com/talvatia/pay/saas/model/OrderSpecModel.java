/*
 * Holds one spec value chosen for an order item: its ids, name, description, markup codes, extra
 * price and count. Fields are filled from org.json by parseWithJSON or from fastjson2 by
 * parseWithJSONForKDS. Translations are fetched lazily from SqliteProductManager by
 * loadLanguageInfo and cached in the two LanguageInfoModel fields. The MainLanguage getters only
 * return translated text after loadLanguageToMainField has run; until then they fall back to
 * specName and specDetailDesc.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class OrderSpecModel extends BaseModel {

    /**
     * 规格ID
     */
    private long specId;
    /**
     * 规格名称
     */
    private String specName;
    /**
     * 规格值ID
     */
    private long specDetailId;
    /**
     * 规格值顺序号
     */
    private long detailNo;
    /**
     * 规格值
     */
    private String specDetailDesc;
    /**
     * 规格值 多语言
     */
    private LanguageInfoModel specDetailDescLanguageInfo;
    /**
     * 规格名称 多语言
     */
    private LanguageInfoModel specNameLanguageInfo;
    /**
     * 规格集合 编号
     */
    private long detailTempId;

    /**
     * 规格值类型
     * 00-普通规格值
     * 02-自定义（行为类规格）
     */
    private String specType = "";

    /**
     * 规格值的加价方式
     * 00 - 原单品加原来的价格
     * 02 - 统一规格值加价（一口价）
     */
    private String markupType = "";

    /**
     * 是否走打包机的算法
     * "00" 选择打包机
     * "01" 否
     */
    private String isUpPackagePrice = "";

    /**
     * 规格值加价金额
     */
    private long detailExtraPrice;


    /**
     * 规格值数量
     */
    public double count = 1;

    public OrderSpecModel() {
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * 主语言显示
     *
     * @return 返回主语言
     */
    public String getSpecNameMainLanguage() {
        // A null or empty cached name, for example before loadLanguageToMainField, falls back to
        // the raw specName.
        if (TextUtils.isEmpty(specNameMainLanguage)) {
            return specName;
        }
        return specNameMainLanguage;
    }

    private String specNameMainLanguage;

    public String getSpecName(Locale locale) {
        // With a null locale or no loaded language info the raw name is returned; otherwise
        // specName is passed as the fallback for a missing translation.
        if (locale != null) {
            if (specNameLanguageInfo != null) {
                return specNameLanguageInfo.getLanguage(locale, specName);
            }
        }
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getSpecDetailDesc(Locale locale) {
        if (locale != null) {
            if (specDetailDescLanguageInfo != null) {
                return specDetailDescLanguageInfo.getLanguage(locale, specDetailDesc);
            }
        }
        return getSpecDetailDesc();
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    /**
     * 主语言显示
     *
     * @return 返回主语言
     */
    public String getSpecDetailDescMainLanguage() {
        if (TextUtils.isEmpty(specDetailDescMainLanguage)) {
            return specDetailDesc;
        }
        return specDetailDescMainLanguage;
    }

    private String specDetailDescMainLanguage;

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    /**
     * 规格值加价金额
     */
    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public boolean isSpecNormal() {
        return "00".equals(this.specType);
    }

    /**
     * 是否是自定义行为类规格
     */
    public boolean isSpecBehavior() {
        return "02".equals(this.specType);
    }

    /**
     * optLong gives 0 and optString gives "" for absent keys, so missing fields overwrite old
     * values with defaults; count and the language caches are not touched.
     */
    public void parseWithJSON(JSONObject object) {
        specId = object.optLong("specId");
        specDetailId = object.optLong("specDetailId");
        detailNo = object.optLong("detailNo");
        specName = object.optString("specName");
        specDetailDesc = object.optString("specDetailDesc");
        detailExtraPrice = object.optLong("detailExtraPrice");
        detailTempId = object.optLong("detailTempId");
        specType = object.optString("specType");
        markupType = object.optString("markupType");
        isUpPackagePrice = object.optString("isUpPackagePrice");
    }

    /**
     * Unlike parseWithJSON, this leaves detailExtraPrice and isUpPackagePrice at their previous
     * values; getLongValue gives 0 for an absent key.
     */
    public void parseWithJSONForKDS(com.alibaba.fastjson2.JSONObject object) {
        specId = object.getLongValue("specId");
        specDetailId = object.getLongValue("specDetailId");
        detailNo = object.getLongValue("detailNo");
        specName = fstr(object, "specName");
        specDetailDesc = fstr(object, "specDetailDesc");
        detailTempId = object.getLongValue("detailTempId");
        specType = fstr(object, "specType");
        markupType = fstr(object, "markupType");
    }

    /**
     * 读取字符串字段，缺失时返回空串
     */
    static String fstr(com.alibaba.fastjson2.JSONObject object, String key) {
        // Mapping null to "" keeps the string fields set here non-null.
        String value = object.getString(key);
        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderSpecModel specModel = (OrderSpecModel) o;
        // Compares ids and description only, so the description must be non-null on this object;
        // because of getClass above, a subclass instance never equals this class.
        return specId == specModel.specId &&
                specDetailId == specModel.specDetailId &&
                specDetailDesc.equals(specModel.specDetailDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailDesc, specDetailId, detailExtraPrice);
    }

    /**
     * 是否是规格整体加价
     */
    public boolean isOneSpecPrice() {
        // Per the markupType field notes, "02" is the single fixed-price markup.
        return "02".equals(markupType);
    }

    public String getCountSpecDetailDesc() {
        if (count <= 1) {
            return specDetailDesc;
        }
        return specDetailDesc + "*" + StringUtil.formatCount(count);
    }


    /**
     * 规格描述语言加起来
     */
    public String getCountSpecDetailDescMainLanguage() {
        if (count <= 1) {
            return getSpecDetailDescMainLanguage();
        }
        return getSpecDetailDescMainLanguage() + "*" + StringUtil.formatCount(count);
    }

    /**
     * 子语言
     */
    public String getSubLanguageCountDetailDesc() {
        final String language = getDetailDescBySubLanguage();
        if (TextUtils.isEmpty(language)) {
            // Returns null rather than an empty string when no sub-language text exists, so
            // callers can tell there is nothing to show.
            return null;
        }
        if (count <= 1) {
            return language;
        }
        return language + "*" + StringUtil.formatCount(count);
    }

    public void loadLanguageInfo() {
        // Each lookup runs only while its field is null, so repeated calls reuse the cache, but a
        // lookup that returned null is retried next time. Both are keyed by detailTempId, with 7
        // for the description and 6 for the name.
        if (specDetailDescLanguageInfo == null) {
            // 加载规格描述
            specDetailDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(7, detailTempId, 0L);
        }
        if (specNameLanguageInfo == null) {
            // 加载规格名称
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(6, detailTempId, 0L);
        }
    }

    public void loadLanguageToMainField(String language) {
        loadLanguageInfo();
        if (specDetailDescLanguageInfo != null) {

            // Stores into the field read by getSpecDetailDescMainLanguage, with the raw
            // description as the fallback.
            specDetailDescMainLanguage = specDetailDescLanguageInfo.getLanguage(language, specDetailDesc);
        }
        if (specNameLanguageInfo != null) {

            specNameMainLanguage = specNameLanguageInfo.getLanguage(language, specName);
        }
    }

    /**
     * 获取子语言的明细描述
     */
    public String getDetailDescBySubLanguage() {
        // Translations are loaded even when multi-language display is off, since the switch is
        // checked only afterwards.
        loadLanguageInfo();
        if (!LanguageInfoModel.isProductShowMultiLanguage()) {
            return null;
        }
        if (specDetailDescLanguageInfo != null) {
            // Passes null as the fallback instead of the raw description, so a missing
            // sub-language entry does not repeat the main text.
            return specDetailDescLanguageInfo.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);
        }
        return null;
    }

}
