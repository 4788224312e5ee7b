/*
 * Holds one product category as a stored record and as a node in a category tree through pid and
 * childTypeModel. It also works out which name to show for that category. parseWithJSON reads an
 * optional sort value from the reserve text and then drops that text, so it is not kept after a
 * successful parse. Display names come from the language record, fetched lazily by
 * loadLanguageInfo. The language-based lookups only see that record after loadLanguageInfo has
 * run. The action code decides whether the category is a formula group or a finance category.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Two instances are equal when typeId and pid match, so a category with the same id under another
 * parent counts as a different entry in sets and maps.
 */
public class ProductTypeModel extends DBBaseModel implements Cloneable{
    /** 服务器类别ID */
    private long typeId;

    /**  父类别ID */
    private long pid = 0;

    /** 类别名称 */
    private String typeName;

    /** 类别名称(主语言) */
    private String typeNameMainLanguage;

    /** 类别状态（0=删除，1=正常）*/
    private String tState;

    /** 排序字段 */
    @Expose(deserialize = false, serialize = false)
    private long sort = 0;

    /** 备用字段 */
    private String json; // "reserve1":"0"
    /**
     * 该分类下的商品数量
     */
    @Expose(deserialize = false, serialize = false)
    private long productCount=0;

    /** 公式组下是否有商品 */
    private boolean hasProduct = false;

    /*自助餐是否展示 00不展示 01展示(选中)*/
    private String isShowBuffet = "01";

    /** 类别动作码：02=财务类，03=公式组 */
    private String actonCode = "00";

    public boolean check = true;

    /** 是否是公式组 */
    public boolean isFormulaGroup(){
        // Putting the constant first makes a null action code give false instead of throwing.
        return "03".equals(actonCode);
    }

    /**
     * Written by the cursor as 1 or 0, unlike check and isFinanceGroup, which the cursor does not
     * store.
     */
    public boolean isCheck;

    /** 是否是财务类 */
    public boolean isFinanceType() {
        return "02".equals(actonCode);
    }

    public boolean isFinanceGroup = false;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeNameMainLanguage() {
        // A null or empty main-language name falls back to typeName, and the cursor stores this
        // resolved value.
        if (TextUtils.isEmpty(typeNameMainLanguage)) {
            return getTypeName();
        }
        return typeNameMainLanguage;
    }

    public int strResId = -1;

    /**
     * Picks the name in this order: the language record (when both it and locale exist), then the
     * string resource when strResId is positive, then typeName. With the default strResId of -1
     * and no language record, this is just typeName. An empty translation also falls back to
     * typeName.
     */
    public String getTypeName(Locale locale) {
        if (locale != null && typeNameLanguageInfo != null) {
            String name = typeNameLanguageInfo.getLanguage(locale.getLanguage(), typeName);
            return TextUtils.isEmpty(name) ? typeName : name;
        }
        if (strResId > 0) {
            return I18nUtils.getString(strResId, locale);
        }
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTState() {
        return tState;
    }

    public void setTState(String tState) {
        this.tState = tState;
    }

    @Override
    public long getId() {
        return typeId;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }
    public long getProductCount() {
        return productCount;
    }

    public void setProductCount(long productCount) {
        this.productCount = productCount;
    }

    public long getSort() {
        return sort;
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException on unboxing.
     */
    public void setSort(Long sort) {
        this.sort = sort;
    }
    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public boolean isHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(boolean hasProduct) {
        this.hasProduct = hasProduct;
    }

    public void setJson(String json) {
        this.json = json;
        // Parses at once, so on success the stored json is cleared and only sort keeps its value.
        parseWithJSON();
    }

    @Override
    public void parseWithJSON() {
        try {
            // If the text is not valid JSON, the exception is printed and both json and sort stay
            // as they were.
            JSONObject rootJSON = new JSONObject(json);
            String sortString = rootJSON.optString("reserve1");
            if (sortString != null && sortString.length() > 0) {
                try {
                    // Example: a reserve1 of "12" sets sort to 12, while "abc" fails here and
                    // keeps the previous sort; json is cleared in both cases.
                    sort = Long.parseLong(sortString);
                } catch (Exception exception) {
                    // 排序值非法时保留原值
                }
            }
            // Clearing json makes getJson return null, so the cursor then writes no json value.
            json = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public Object clone() {
        ProductTypeModel stu = null;
        try{
            // Object.clone copies fields shallowly, so the copy shares childTypeModel,
            // goodsTypeLangList and typeNameLanguageInfo with the original.
            stu = (ProductTypeModel)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    public String getJson() {
        return json;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        ProductTypeModel that = (ProductTypeModel) o;
        // Name, state, sort and counts are ignored here, which keeps equals consistent with
        // hashCode.
        return typeId == that.typeId && pid == that.pid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeId, pid);
    }

    @Override
    public String toString() {
        return "ProductTypeModel{" +
                "typeId=" + typeId +
                ",pid=" + pid +
                ", typeName='" + typeName + '\'' +
                ", tState='" + tState + '\'' +
                ", sort=" + sort +
                ", json='" + json + '\'' +
                ", productCount=" + productCount +
                "}";
    }

    /** 判断是否是打印模板数据 */
    public boolean isPrintDelete() {
        return typeId == ProductConst.ProductTypeId.DELETE;
    }
    private List <ProductTypeModel>childTypeModel;//要挂的子类
    private List<ProductTypeLangInfo> goodsTypeLangList;

    public List<ProductTypeModel> getChildTypeModel() {
        return childTypeModel;
    }

    public void setChildTypeModel(List<ProductTypeModel> childTypeModel) {
        this.childTypeModel = childTypeModel;
    }

    public List<ProductTypeLangInfo> getGoodsTypeLangList() {
        return goodsTypeLangList;
    }

    private LanguageInfoModel typeNameLanguageInfo;
    /**
     * A non-null result is kept and reused, while a null result is queried again on the next call.
     */
    public void loadLanguageInfo() {
        if (typeNameLanguageInfo==null) {
            typeNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(1, typeId);
        }
    }

    public void loadLanguageToField(String language) {
        loadLanguageInfo();

        if (typeNameLanguageInfo == null) {
            return;
        }

        // typeName is passed as the default, so a missing translation sets the main-language name
        // to the plain name. When no language record exists at all, the field is left unchanged.
        this.typeNameMainLanguage = typeNameLanguageInfo.getLanguage(language, typeName);
    }

    /** 获取辅助语言名称 */
    public String getTypeNameBySubLanguage() {
        // Does not load the language record itself, so it returns null until loadLanguageInfo or
        // loadLanguageToField has found one.
        if(!LanguageInfoModel.isProductShowMultiLanguage() || typeNameLanguageInfo == null)
        {
            return null;
        }

        String name = SSAppConfig.getShopConfig().getProductSubLanguage();

        // A null default means a missing sub-language entry yields null, not typeName.
        return typeNameLanguageInfo.getLanguage(name, null);
    }

    public LanguageInfoModel getTypeNameLanguageInfo() {
        return typeNameLanguageInfo;
    }

    public String getIsShowBuffet() {
        return isShowBuffet;
    }

    public void setIsShowBuffet(String isShowBuffet) {
        this.isShowBuffet = isShowBuffet;
    }
}
