/*
 * Bundles the filters for a product lookup: category ids, scene, search text, barcode, paging, id
 * sets and display switches. Callers fill it through one of several constructors or by setting the
 * public fields directly. isAllProduct() derives a flag from hasNormalStandard.
 */
package com.talvatia.pay.saas.db.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;

import java.util.Map;
import java.util.Set;

public class ProductQueryParams {


    public long[] typeArray;
    public long typeId = 0;
    public long parentTypeId = 0;
    public String seachText = null;
    public int sceneType = 0;
    public Map<Long,Double> productCountMap = null;
    public boolean showParentProduct = false;

    public boolean gasProduct = false;
    public boolean showSpec = false;
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;

    public boolean screenSelloutProduct = false;//是否筛选沽清商品
    public boolean queryNoBarcode;//是否查询无条码商品
    public long levelProductId = 0;// 0 1 2 3
    public boolean showCount;

    public int pageIndex = -1;//只有这个不等于0才有分页
    public int pageCount = 50;
    public String barcode = "";
    public Set<Long> goodsIds;
    public boolean queryParentAndChild = false;//是否查询父子商品
    public String hasNormalStandard;
    public Set<Long> frequentProductIds;//查询所有常用商品
    public String busiModel;

    public ProductQueryParams(){

    }

    /**
     * Constructors that set only one or two fields leave the rest at their declared defaults, such
     * as pageIndex -1, pageCount 50 and screenProduct ALL_PRODUCT.
     */
    public ProductQueryParams( int sceneType, String seachText){
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * Takes the same inputs as the seven-argument constructor below, but fixes screenProduct to
     * ALL_PRODUCT.
     */
    public ProductQueryParams(long typeId, int sceneType, String seachText, Map<Long,Double> productCountMap, boolean showParentProduct, boolean gasProduct){
        this.typeId = typeId;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
    }

    /**
     * Same as above with an explicit screen filter; a null screen is stored as given.
     */
    public ProductQueryParams(long typeId, int sceneType, String seachText, Map<Long,Double> productCountMap, boolean showParentProduct, boolean gasProduct, DataConstants.SCREEN_PRODUCT screen){
        this.typeId = typeId;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = screen;
    }


    public ProductQueryParams(String seachText){
        this.seachText = seachText;
    }

    public ProductQueryParams(int sceneType){
        this.sceneType = sceneType;
    }
    /**
     * TextUtils.equals treats null as unequal to "1", so an unset hasNormalStandard yields false.
     */
    public boolean isAllProduct(){
        return TextUtils.equals(hasNormalStandard,  "1");
    }
    /**
     * Declared after the methods, but like every field initialiser it is set to empty before any
     * constructor body runs.
     */
    public String confSpecGoods = "";

    /**
     * Labels typeId as "type" and leaves out several fields, such as typeArray, parentTypeId,
     * barcode and confSpecGoods.
     */
    @Override
    public String toString() {
        return "ProductQueryParams{" +
                "type=" + typeId +
                ", seachText='" + seachText + '\'' +
                ", sceneType=" + sceneType +
                ", productCountMap=" + productCountMap +
                ", showParentProduct=" + showParentProduct +
                ", gasProduct=" + gasProduct +
                ", showSpec=" + showSpec +
                ", screenProduct=" + screenProduct +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                ", goodsIds=" + goodsIds +
                '}';
    }
}
