/*
 * Parameters for the item discount promotion whose getPromotionType reports "03". It holds the
 * participating goods IDs and a double discount ratio. It extends the shared bargain base and
 * overrides getGoodsIdList to return its own list, which starts empty rather than null.
 */
package com.talvatia.saas.order.client.itemDis.bargain.rate;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定商品打折（03、21）参数
 */
public class BargainRateItemDisParamData extends AbstractBargainParamData {

    /** 参与商品ID列表 */
    private List<Long> goodsIdList = new ArrayList<Long>();

    /**
     * 折扣比率，如 0.8 表示八折
     */
    private double goodsDiscount;

    @Override
    public String getPromotionType() {
        return "03";
    }

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        // Accepts null, which replaces the empty default list.
        this.goodsIdList = goodsIdList;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    /**
     * The ratio is stored as given, with no check that it lies between 0 and 1.
     */
    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }
}
