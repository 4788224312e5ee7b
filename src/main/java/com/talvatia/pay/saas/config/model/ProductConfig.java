/*
 * Holds product-screen settings (layout ratios, picture type, counters, scale switch and three
 * gross-weight presets) as in-memory fields. Most accessors pass values straight through.
 * getShopCartWidth is the exception: it enforces a floor that also depends on the static
 * SettingConst.isShengxianBusi flag and writes the corrected value back into the field.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 商品配置
 */
public class ProductConfig extends BaseConfig {
    /**
     * 同一商品 同一价格  默认true
     */
    private boolean productSameOne = true;
    /**
     * 商品行数
     */
    private int productRowCount = 3;

    /**
     * 购物车宽度 比率
     **/
    private int shopCartWidth = 25;
    /** 零售左侧栏宽度 比率*/
    private int retailLeftWidth = 55;
    /** 商品图片显示类型*/
    private int showPicType = 0;
    /** 扫码后是否显示菜品信息*/
    private boolean scanShowInfo = false;
    /** 是否显示菜品数量 true 显示*/
    private boolean showCount=true;
    /**
     * 分类商品统计 默认true
     */
    private boolean typeProductCount = true;
    /** 电子秤开启状态*/
    private boolean scaleSwitch;
    /** 毛重选项1*/
    private double grossWeight1 = 0.0d;
    /**
     * The second and third presets follow grossWeight1: doubles starting at 0.0 and stored without
     * checks.
     */
    private double grossWeight2 = 0.0d;
    private double grossWeight3 = 0.0d;


    public boolean isProductSameOne() {
        return productSameOne;
    }

    public void setProductSameOne(boolean productSameOne) {
        this.productSameOne = productSameOne;
    }

    public int getProductRowCount() {
        return productRowCount;
    }

    public void setProductRowCount(int productRowCount) {
        this.productRowCount = productRowCount;
    }

    /**
     * Raises the stored width to at least 25, then to at least 30 when
     * SettingConst.isShengxianBusi is true, and saves the result, so reading changes state. Stored
     * 20 with the flag on becomes 25, then 30, and 30 is kept; stored 28 with the flag off returns
     * 28.
     */
    public int getShopCartWidth() {
        if(shopCartWidth<25)
            shopCartWidth = 25;
        // Checked after the 25 floor, so with the flag on the effective floor is 30; because the
        // field is overwritten, turning the flag off later does not restore a smaller stored
        // value.
        if(SettingConst.isShengxianBusi&&shopCartWidth<30)
            shopCartWidth=30;
        return shopCartWidth;
    }

    /**
     * Stores any value unchecked; the floor is applied only on the next getShopCartWidth call.
     */
    public void setShopCartWidth(int shopCartWidth) {
        this.shopCartWidth = shopCartWidth;
    }

    @Override
    protected void loadConfig() {
    }

    @Override
    protected void saveCofnig() {

    }

    public int getShowPicType() {
        return showPicType;
    }

    public void setShowPicType(int showPicType) {
        this.showPicType = showPicType;
    }

    public boolean isScanShowInfo() {
        return scanShowInfo;
    }

    public void setScanShowInfo(boolean scanShowInfo) {
        this.scanShowInfo = scanShowInfo;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isTypeProductCount() {
        return typeProductCount;
    }

    public void setTypeProductCount(boolean typeProductCount) {
        this.typeProductCount = typeProductCount;
    }

    public boolean isScaleSwitch() {
        return scaleSwitch;
    }

    public void setScaleSwitch(boolean scaleSwitch) {
        this.scaleSwitch = scaleSwitch;
    }

    /**
     * Unlike the cart width, this ratio has no floor and is returned as stored.
     */
    public int getRetailLeftWidth() {
        return retailLeftWidth;
    }

    public void setRetailLeftWidth(int retailLeftWidth) {
        this.retailLeftWidth = retailLeftWidth;
    }

    public double getGrossWeight1() {
        return grossWeight1;
    }

    public void setGrossWeight1(double grossWeight1) {
        this.grossWeight1 = grossWeight1;
    }

    public double getGrossWeight2() {
        return grossWeight2;
    }

    public void setGrossWeight2(double grossWeight2) {
        this.grossWeight2 = grossWeight2;
    }

    public double getGrossWeight3() {
        return grossWeight3;
    }

    public void setGrossWeight3(double grossWeight3) {
        this.grossWeight3 = grossWeight3;
    }
}
