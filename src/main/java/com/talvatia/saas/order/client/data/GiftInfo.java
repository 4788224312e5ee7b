/*
 * Records one gift the user picked under a promotion: the promotion id, the gift goods id, a count
 * held as a double so fractional quantities fit, and a boolean flag. It is a plain mutable bean
 * with no logic or validation.
 */
package com.talvatia.saas.order.client.data;

/**
 * 用于保存选中的赠品信息
 *
 */
public class GiftInfo {

    /** 促销ID*/
    private long promotionId;

    /** 赠品商品ID*/
    private long giftGoodId;

    /** 用户选择的赠品个数*/
    private double giftNum;

    /** 是否是ypayx的第二件*/
    private boolean isBuyYpayX;

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGiftGoodId() {
        return giftGoodId;
    }

    public void setGiftGoodId(long giftGoodId) {
        this.giftGoodId = giftGoodId;
    }

    public double getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(double giftNum) {
        this.giftNum = giftNum;
    }

    public boolean isBuyYpayX() {
        return isBuyYpayX;
    }

    /**
     * The bean property is buyYpayX while the field is isBuyYpayX, so serializers that follow
     * accessors see the shorter name.
     */
    public void setBuyYpayX(boolean buyYpayX) {
        isBuyYpayX = buyYpayX;
    }
}
