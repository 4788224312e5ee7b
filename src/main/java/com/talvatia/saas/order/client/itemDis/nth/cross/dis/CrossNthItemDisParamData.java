/*
 * Parameters for promotion type "07": the base class's cross-item Nth fields plus a double
 * discount ratio. The class is not final, and NthItemDisParamData extends it, overriding only the
 * type code.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.dis;

import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthParamData;

/**
 * 商品间第N件折扣（07）参数
 */
public class CrossNthItemDisParamData extends AbstractCrossNthParamData {

    /**
     * 折扣比率，如 0.8 表示八折
     */
    private double goodsDiscount;

    @Override
    public String getPromotionType() {
        return "07";
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    /**
     * No range check is applied, so any double is kept.
     */
    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }
}
