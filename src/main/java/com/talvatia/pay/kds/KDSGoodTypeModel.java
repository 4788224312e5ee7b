/*
 * Holds one goods type as an ObjectBox entity keyed by typeId, with a sort value, a hasProduct
 * flag and an optional multi-language name. loadLanguageToField resolves typeNameMainLanguage for
 * a language code, and getDisplayTypeName prefers that result over typeName. Its cursor writes
 * only typeName, sort, hasProduct and the resolved name; the LanguageInfoModel is not written.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Id;

/**
 * Describe:商品子类型
 */
@Entity
@NameInDb("KDSGoodTypeModel")
public class KDSGoodTypeModel extends BaseModel {

    /**
     * The app supplies this key; the cursor's put writes the stored id back through setTypeId.
     */
    @Id(assignable = true)
    private long typeId;

    private String typeName;
    private long sort = 0;
    private boolean hasProduct = false;
    private String typeNameMainLanguage;


    private LanguageInfoModel typeNameLanguageInfo;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public boolean isHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(boolean hasProduct) {
        this.hasProduct = hasProduct;
    }

    public String getTypeNameMainLanguage() {
        return typeNameMainLanguage;
    }

    public void setTypeNameMainLanguage(String typeNameMainLanguage) {
        this.typeNameMainLanguage = typeNameMainLanguage;
    }

    public void setTypeNameLanguageInfo(LanguageInfoModel typeNameLanguageInfo) {
        this.typeNameLanguageInfo = typeNameLanguageInfo;
    }

    /**
     * An empty or null code returns without touching typeNameMainLanguage. Otherwise the lookup
     * gets typeName as its second argument, and when there is no language info the plain typeName
     * is copied.
     */
    public void loadLanguageToField(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage)) {
            return;
        }
        if (typeNameLanguageInfo != null) {
            typeNameMainLanguage = typeNameLanguageInfo.getLanguage(currentLanguage, typeName);
        } else {
            typeNameMainLanguage = typeName;
        }
    }

    public String getDisplayTypeName() {
        // An empty string is treated like null and falls back to typeName, which may itself be
        // null.
        if (!TextUtils.isEmpty(typeNameMainLanguage)) {
            return typeNameMainLanguage;
        }
        return typeName;
    }

    @Override
    public String toString() {
        // Prints only typeId.
        return "KDSGoodTypeModel{" +
                "typeId=" + typeId +
                '}';
    }
}
