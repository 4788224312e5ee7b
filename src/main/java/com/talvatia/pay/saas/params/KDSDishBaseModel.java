/*
 * Carries the dish attributes shown on the KDS. Two factories with identical mappings copy them
 * from either an OrderProductModel or a MealOrderProductModel.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

public class KDSDishBaseModel {
    /**
     * 单位编号
     */
    public String goodsUnit;
    public String goodsUnitName;
    /**
     * 特殊菜
     * 00-普通菜
     */
    public String specialGoodsType;// 特殊菜
    /**
     * 分类编号
     */
    public Long typeId;
    /**
     * 分类名称
     */
    public String typeName;
    /**
     * 商品做法
     */
    public String goodsAttributeName;// 商品做法
    /**
     * 商品加料
     */
    public String goodsAddonName;// 商品加料
    /**
     * 商品数量
     */
    public double goodsNumber;

    /**
     * productModel must be non-null. The unit name comes from the stock unit getter, and
     * specialGoodsType is always the normal-product constant. typeId and typeName are left null.
     */
    public static KDSDishBaseModel getModel(OrderProductModel productModel) {
        KDSDishBaseModel model = new KDSDishBaseModel();
        model.goodsUnit = productModel.getGoodsUnit();
        model.goodsUnitName = productModel.getStockZhUnit();
        model.specialGoodsType = ProductConst.ProductModelType.NORMAL_PRODUCT;
        model.goodsAttributeName = productModel.kdsAttributeName;
        model.goodsAddonName = productModel.kdsAddonName;
        model.goodsNumber = productModel.getGoodsNumber();
        return model;
    }

    //扫码点餐
    public static KDSDishBaseModel getModel(MealOrderProductModel productModel) {
        // Uses the same mapping as the overload above, and specialGoodsType is likewise forced to
        // normal.
        KDSDishBaseModel model = new KDSDishBaseModel();
        model.goodsUnit = productModel.getGoodsUnit();
        model.goodsUnitName = productModel.getStockZhUnit();
        model.specialGoodsType = ProductConst.ProductModelType.NORMAL_PRODUCT;
        model.goodsAttributeName = productModel.kdsAttributeName;
        model.goodsAddonName = productModel.kdsAddonName;
        model.goodsNumber = productModel.getGoodsNumber();
        return model;
    }
}
