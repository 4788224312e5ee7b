/*
 * Holds one goods record as an ObjectBox entity keyed by goodsId, with its flag fields stored as
 * "1" or "0" strings and a set of multi-language lookups. A caller first runs loadLanguageToField
 * with a language code, which resolves goodsNameMainLanguage and stockUnitMainLanguage from the
 * LanguageInfoModel objects. getDisplayGoodsName and getDisplayUnit then prefer those resolved
 * strings and fall back to the plain name and unit. Equality and hashing use goodsId alone, so two
 * instances with the same id match in sets and maps whatever their other fields hold.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;

import java.util.Objects;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Id;

/**
 * Describe:KDS商品
 */
@Entity
@NameInDb("KDSGoodModel")
public class KDSGoodModel extends BaseModel {
    /**
     * Assignable id: the value the app sets is used as the stored key, and the cursor's put writes
     * the id it gets back into this field.
     */
    @Id(assignable = true)
    public long goodsId;
    public String goodsName;
    public String goodsNameEn;
    public String goodsNameFullEn;
    public String barCode;
    public String typeId;
    private long parentGoodsId = 0;

    public String isPackageGoods;// 是否套餐品单品[1=是,0=否]
    /**
     * Read through getRelateGoodsId, which swaps in goodsId when this is zero, so put stores
     * goodsId rather than zero for goods with no link.
     */
    private long relateGoodsId;// 关联商品
    public long goodsSn = 0;
    public String stockZhUnit = "";
    public double goodsCount = 0;
    public String confSpecGoods = "0";// 是否有规格 1=是，0=否
    public String weighGoods = "0";// 是否称重商品 1=是，0=否
    public String isSellOut = "0";// 是否沽清
    public long saleCopiesLimit;

    // --------- 多语言 ----------
    /**
     * 主语言
     */
    private String goodsNameMainLanguage;
    /**
     * 全多语言
     */
    private LanguageInfoModel goodsNameLanguageInfo;
    /**
     * 规格名多语言
     */
    private LanguageInfoModel specNameLanguageInfo;
    /**
     * 库存单位多语言
     */
    private LanguageInfoModel stockUnitLanguageInfo;
    /**
     * 主语言
     */
    private String stockUnitMainLanguage;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsNameMainLanguage() {
        return goodsNameMainLanguage;
    }

    public void setGoodsNameMainLanguage(String goodsNameMainLanguage) {
        this.goodsNameMainLanguage = goodsNameMainLanguage;
    }

    public void setGoodsNameLanguageInfo(LanguageInfoModel goodsNameLanguageInfo) {
        this.goodsNameLanguageInfo = goodsNameLanguageInfo;
    }

    public LanguageInfoModel getGoodsNameLanguageInfo() {
        return goodsNameLanguageInfo;
    }

    public void setSpecNameLanguageInfo(LanguageInfoModel specNameLanguageInfo) {
        this.specNameLanguageInfo = specNameLanguageInfo;
    }

    public LanguageInfoModel getSpecNameLanguageInfo() {
        return specNameLanguageInfo;
    }

    public void setStockUnitLanguageInfo(LanguageInfoModel stockUnitLanguageInfo) {
        this.stockUnitLanguageInfo = stockUnitLanguageInfo;
    }

    public LanguageInfoModel getStockUnitLanguageInfo() {
        return stockUnitLanguageInfo;
    }

    public String getStockUnitMainLanguage() {
        return stockUnitMainLanguage;
    }

    public void setStockUnitMainLanguage(String stockUnitMainLanguage) {
        this.stockUnitMainLanguage = stockUnitMainLanguage;
    }

    /**
     * Resolves the display name and unit for one language code; an empty or null code returns at
     * once and leaves both fields as they were. The name lookup gets goodsName as its second
     * argument, and without goodsNameLanguageInfo the field is set to goodsName directly. The unit
     * field changes only when stockUnitLanguageInfo exists.
     */
    public void loadLanguageToField(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage)) {
            return;
        }

        if (goodsNameLanguageInfo != null) {
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(currentLanguage,goodsName);
            //规格
            if(specNameLanguageInfo!=null){
                // The spec lookup gets null as its second argument, and its result is appended
                // only when non-empty: a name result Tea with a spec result Large gives
                // Tea[Large], while an empty spec result leaves Tea.
                String specMain = specNameLanguageInfo.getLanguage(currentLanguage, null);
                if (!TextUtils.isEmpty(specMain)) {
                    goodsNameMainLanguage = goodsNameMainLanguage + "[" + specMain + "]";
                }
            }
        } else {
            goodsNameMainLanguage = goodsName;
        }
        if (stockUnitLanguageInfo != null) {
            stockUnitMainLanguage = stockUnitLanguageInfo.getLanguage(currentLanguage,stockZhUnit);
        }

    }

    /**
     * 获取显示用名称（优先使用多语言）
     */
    public String getDisplayGoodsName() {
        // An empty string counts the same as null here, so an empty resolved name falls back to
        // the plain name.
        if (!TextUtils.isEmpty(goodsNameMainLanguage)) {
            return goodsNameMainLanguage;
        }
        // Goes through getGoodsName, so the result is never null.
        return getGoodsName();
    }

    /**
     * 获取显示用单位
     */
    public String getDisplayUnit() {
        if (!TextUtils.isEmpty(stockUnitMainLanguage)) {
            return stockUnitMainLanguage;
        }
        // Unlike the name, this fallback returns the field as it is and can be null if stockZhUnit
        // was set to null.
        return stockZhUnit;
    }

    public long getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(long parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    public long getRelateGoodsId() {
        // Zero means no link, and the goods item is then reported as related to itself.
        if (relateGoodsId == 0) {
            return goodsId;
        }
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    /**
     * 是否套餐品单品
     */
    public boolean isPackage() {
        // Only the exact string "1" counts; null, "0" or any other value gives false.
        return "1".equals(isPackageGoods);
    }

    /**
     * 是否称重商品
     */
    public boolean isWeighGoods() {
        return "1".equals(weighGoods);
    }

    public String getGoodsName() {
        // A null name is replaced by "" and stored, so this getter changes the object on its first
        // call.
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = "";
        }
        return goodsName;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KDSGoodModel that = (KDSGoodModel) o;
        // Compares goodsId only; the class check means an instance of a subclass never equals a
        // KDSGoodModel.
        return goodsId == that.goodsId;
    }

    @Override
    public int hashCode() {
        // Boxes goodsId into a Long and uses its hash, which keeps it consistent with equals on
        // the same field.
        return Objects.hashCode(goodsId);
    }

}
