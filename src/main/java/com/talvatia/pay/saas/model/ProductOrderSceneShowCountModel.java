/*
 * Holds the display state of one product in an order scene: remaining portions, whether sales are
 * capped, whether it is oversold, and which formula product ids make up the smallest remaining
 * count. Whether the count is shown depends on the product config from SSAppConfig. It starts as
 * that setting, and a later setter can only turn it off.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.setting.SSAppConfig;

import java.util.HashSet;

public class ProductOrderSceneShowCountModel {
    /**
     * 商品剩余份数
     */
    private double showCount;
    /**
     * 份数是否有上限
     */
    private boolean isLimitSale;
    /**
     * 商品是否超卖
     */
    private boolean isOverSold = false;
    /**
     * 配方类型商品的最小剩余份数中包含的配方商品id
     */
    private HashSet<Long> formulaProductIds;

    /**
     * 是否显示份数，默认取product config的设置
     */
    private boolean needShowCount = SSAppConfig.getProductConfig().isShowCount();

    /**
     * Delegates with null, so isOverSold keeps its default of false.
     */
    public ProductOrderSceneShowCountModel() {
        this(null);
    }

    /**
     * Takes only the oversold flag from the product and leaves showCount at 0 and isLimitSale at
     * false.
     */
    public ProductOrderSceneShowCountModel(ProductModel productModel) {
        this.showCount = 0;
        this.isLimitSale = false;
        if (productModel != null) {
            isOverSold = productModel.isOverSold();
        }
    }

    public double getShowCount() {
        return showCount;
    }

    public void setShowCount(double showCount) {
        this.showCount = showCount;
    }

    public boolean isLimitSale() {
        return isLimitSale;
    }

    public void setLimitSale(boolean limitSale) {
        isLimitSale = limitSale;
    }

    public boolean isOverSold() {
        return isOverSold;
    }

    public void setOverSold(boolean overSold) {
        isOverSold = overSold;
    }

    public HashSet<Long> getFormulaProductIds() {
        // Stays null until set. The stored set itself is returned.
        return formulaProductIds;
    }

    public void setFormulaProductIds(HashSet<Long> formulaProductIds) {
        this.formulaProductIds = formulaProductIds;
    }

    public boolean isNeedShowCount() {
        return needShowCount;
    }

    public void setNeedShowCount(boolean needShowCount) {
        // The result is true only if both the config and the argument are true. For example, with
        // isShowCount() false, setNeedShowCount(true) still stores false.
        boolean realNeedShowCount = SSAppConfig.getProductConfig().isShowCount() && needShowCount;
        if (realNeedShowCount) {
            this.needShowCount = true;
        } else {
            this.needShowCount = false;
        }
    }
}
