/*
 * Parameters for promotion type "19". It holds the participating goods IDs and a per-item
 * reduction in fen kept as a long. Both override or extend members of the shared bargain base.
 */
package com.talvatia.saas.order.client.itemDis.bargain.reduce;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.List;

/**
 * N件减M元（19）参数
 */
public class BargainReduceDisParamData extends AbstractBargainParamData {

    /** 参与商品ID列表 */
    private List<Long> goodsIdList = new ArrayList<Long>();

    /**
     * 每件减价金额（分）
     */
    private long goodsDisAmt;

    @Override
    public String getPromotionType() {
        return "19";
    }

    @Override
    public List<Long> getGoodsIdList() {
        // Returns the stored list itself, so a caller that modifies it changes these parameters.
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    /**
     * Stored unchecked, so zero or negative amounts are kept as given.
     */
    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }
}
