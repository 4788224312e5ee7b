/*
 * Holds the parameters for the amount-threshold exchange-buy: the start amount, compared as a long
 * against summed line amounts, and a fixed promotion type code.
 */
package com.talvatia.saas.order.client.itemDis.exchange.amt;

import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyParamData;

/**
 * 换购满金额
 */
public class AmtExchangeBuyDisParamData extends AbstractExchangeBuyParamData {
    /**
     * 起始金额
     **/
    private long goodsDisAmt;

    @Override
    public String getPromotionType() {
        // This type code is copied onto results by initExchangeBaseInfo.
        return "18";
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

}
