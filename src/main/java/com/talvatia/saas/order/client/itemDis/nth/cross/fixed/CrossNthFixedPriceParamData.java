/*
 * Parameters for promotion type "16". On top of the shared cross-item Nth fields, it carries a
 * single fen amount held as a long, where the "07" variant carries a ratio.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.fixed;

import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthParamData;

/**
 * 商品间第N件固定价（16）参数
 */
public class CrossNthFixedPriceParamData extends AbstractCrossNthParamData {

    /**
     * 优惠单价（分）
     */
    private long goodsDisAmt;

    @Override
    public String getPromotionType() {
        return "16";
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        // Stored unchecked, so zero or negative values are kept as given.
        this.goodsDisAmt = goodsDisAmt;
    }
}
