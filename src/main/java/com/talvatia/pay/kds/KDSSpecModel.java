/*
 * Holds one dish specification line, such as a spice level or an order-time add-on, with its type
 * and pricing codes, a quantity and an optional localized description. Callers set
 * languageInfoModel and then call loadLanguageToField, so that getDisplayName and
 * getCountDisplayName show the localized text instead of specDetailDesc. Equality and hashing use
 * only the description.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.Objects;

/*
 *  规格信息，如不辣，微辣，中辣，无辣等
 *
 */
public class KDSSpecModel {

    private long detailTempId;//规格id

    /**
     * Zero means unset, and getRelateDetailTempId then falls back to detailTempId.
     */
    private long relateDetailTempId;//关联detailTempId

    private String specDetailDesc;//规格描述，如微辣

    private String specDetailDescMainLanguage;//本地语言

    private String specType;// 00-按份分， 01-按斤分  02-点菜行为

    private String markupType;//规格价格计算方式，02为一口价

    /**
     * Starts at 1, so a spec counts once until setCount is called; getCountDisplayName adds a
     * multiplier only above 1.
     */
    private int count = 1;//数量

    /**
     * Marked transient, so default Java serialization skips it; it must be set again on such a
     * copy before loadLanguageToField can localize.
     */
    private transient LanguageInfoModel languageInfoModel;

    public KDSSpecModel() {
    }

    public KDSSpecModel(long detailTempId, String specDetailDesc, String specType, String markupType) {
        this.detailTempId = detailTempId;
        this.specDetailDesc = specDetailDesc;
        this.specType = specType;
        this.markupType = markupType;
    }

    public long getRelateDetailTempId() {
        // Example: with relateDetailTempId 0 and detailTempId 57 this returns 57; with
        // relateDetailTempId 9 it returns 9 whatever detailTempId is.
        return relateDetailTempId == 0 ? detailTempId : relateDetailTempId;
    }

    public void setRelateDetailTempId(long relateDetailTempId) {
        this.relateDetailTempId = relateDetailTempId;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public String getSpecDetailDescMainLanguage() {
        return specDetailDescMainLanguage;
    }

    public void setSpecDetailDescMainLanguage(String specDetailDescMainLanguage) {
        this.specDetailDescMainLanguage = specDetailDescMainLanguage;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 规格分量的规格 例如 辣度 多辣，微辣之类
     */
    public boolean isSpecNormal() {
        return "00".equals(specType);
    }

    /**
     * 点菜时候的规则例如加一份，不加一份
     */
    public boolean isSpecBehavior() {
        // Checks specType, while isOneSpecPrice checks the same "02" code against markupType; a
        // specType of "01" matches neither isSpecNormal nor this.
        return "02".equals(specType);
    }

    /**
     * 一口价规格
     */
    public boolean isOneSpecPrice() {
        return "02".equals(markupType);
    }


    public void setLanguageInfoModel(LanguageInfoModel languageInfoModel) {
        this.languageInfoModel = languageInfoModel;
    }

    public LanguageInfoModel getLanguageInfoModel() {
        return languageInfoModel;
    }

    /**
     * 设置语言字段信息
     *
     * @param language 语言
     */
    public void loadLanguageToField(String language) {
        // A null or empty language leaves specDetailDescMainLanguage as it was.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        // Without a languageInfoModel nothing changes, so getDisplayName keeps any earlier
        // localized value or falls back to specDetailDesc.
        if (languageInfoModel != null) {
            this.specDetailDescMainLanguage = languageInfoModel.getLanguage(language, specDetailDesc);
        }
    }

    //优先显示本地语言名称
    public String getDisplayName() {
        if (!TextUtils.isEmpty(specDetailDescMainLanguage)) {
            return specDetailDescMainLanguage;
        }
        return specDetailDesc;
    }

    //名称*数量
    public String getCountDisplayName() {
        // Counts of 0 or below also show the bare name; a count of 3 gives the display name, then
        // "*", then StringUtil.formatCount(3).
        if (count <= 1) {
            return getDisplayName();
        }
        return getDisplayName() + "*" + StringUtil.formatCount(count);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KDSSpecModel that = (KDSSpecModel) o;
        // Only specDetailDesc is compared, so two specs with different ids, types or counts but
        // the same description are equal and collapse to one entry in a hash set.
        return Objects.equals(specDetailDesc, that.specDetailDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(specDetailDesc);
    }

    @Override
    public String toString() {
        return "KDSSpecModel{" +
                "detailTempId=" + detailTempId +
                ", desc='" + specDetailDesc + '\'' +
                ", type='" + specType + '\'' +
                ", count=" + count +
                '}';
    }
}
