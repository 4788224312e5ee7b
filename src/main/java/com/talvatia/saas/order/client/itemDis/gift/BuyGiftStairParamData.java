/*
 * Holds one stair of a buy-gift promotion as a plain bean: the count that triggers the stair,
 * which gift goods is given and how many, and how many units are paid for once the stair applies.
 * All quantities are doubles, so fractional counts are allowed.
 */
package com.talvatia.saas.order.client.itemDis.gift;

public class BuyGiftStairParamData {
    private double disStartNumber;// '促销触发阶梯数'
    private long giftGoodsId;//赠品ID
    private double giftGoodsNumber;//赠品数量
    private double disPayNumber;// '该阶梯触发后付款数量'

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public void setGiftGoodsId(long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public double getDisPayNumber() {
        return disPayNumber;
    }

    public void setDisPayNumber(double disPayNumber) {
        this.disPayNumber = disPayNumber;
    }
}
