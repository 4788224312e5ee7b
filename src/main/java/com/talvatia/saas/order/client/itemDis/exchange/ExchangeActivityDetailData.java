/*
 * Serializable record of one exchangeable gift goods inside an exchange-buy summary. It holds the
 * gift's id, its exchange price, and the units of it already exchanged in the current order data.
 * ExchangeBuyDisDataIniter fills one record per gift, and ExchangeBuyActivityData sums and
 * inspects them.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import java.io.Serializable;

/**
 * @description: 换购活动详情
 */
public class ExchangeActivityDetailData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 换购商品id
     */
    private long goodsId;

    /**
     * 已换购份数
     */
    private double alreadyExchangeNum;

    /**
     * 商品换购价
     */
    private long goodsDisPrice;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public double getAlreadyExchangeNum() {
        return alreadyExchangeNum;
    }

    public void setAlreadyExchangeNum(double alreadyExchangeNum) {
        this.alreadyExchangeNum = alreadyExchangeNum;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public void setGoodsDisPrice(long goodsDisPrice) {
        this.goodsDisPrice = goodsDisPrice;
    }

}
