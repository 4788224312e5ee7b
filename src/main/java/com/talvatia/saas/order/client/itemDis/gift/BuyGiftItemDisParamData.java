/*
 * Parameters for a buy-gift promotion: one promoted good, its start number, the gift good and
 * quantity, a pay count, the gift way and an optional stair list. In stair mode
 * BuyGiftItemDisCalculator overwrites the threshold and gift fields with each stair's values.
 * isGiftSelfGoods and isBuyYpayX choose the calculation paths.
 */
package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 买赠类参数
 *
 */
public class BuyGiftItemDisParamData extends ItemDisBaseParam  {

    /**
     * 促销商品Id
     **/
    private long goodsId;
    /**
     * 起购件数
     **/
    private double disStartNumber;
    /**
     * 赠品商品Id
     */
    private long giftGoodsId;
    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    /**
     * Gift units per payout; in stair mode it holds the value of the stair being tried.
     */
    private double giftGoodsNumber;
    /**
     * 支付件数
     **/
    private double disPayNumber;
    /**
     * 优惠赠送方式 01 满Y赠X
     */
    private String favGiftWay;

    public String getFavGiftWay() {
        return favGiftWay;
    }

    public void setFavGiftWay(String favGiftWay) {
        this.favGiftWay = favGiftWay;
    }

    public double getDisPayNumber() {
        return disPayNumber;
    }

    public void setDisPayNumber(double disPayNumber) {
        this.disPayNumber = disPayNumber;
    }

    /**
     * 是否开启多级买赠
     **/
    private boolean isOpenStair;
    /**
     * Stays null unless stair mode is on; stairs are tried from last to first.
     */
    private List<BuyGiftStairParamData> stairList;

    @Override
    public List<Long> getGoodsIdList() {
        // Returns a new one-element list on each call.
        ArrayList<Long> idList = new ArrayList<>();
        idList.add(goodsId);
        return idList;
    }

    @Override
    public String getPromotionType() {
        // BuyGiftSelfDisCalculator compares this type against line types to detect other
        // activities.
        return "02";
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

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

    /**
     * Equal ids choose the self-gift path; two unset ids, both 0, also count as equal.
     */
    public boolean isGiftSelfGoods() {
        return goodsId == giftGoodsId;
    }

    /**
     * Only "01" selects the pay-X-of-Y count; any other value, including null, uses the
     * threshold-plus-extra gift count.
     */
    public boolean isBuyYpayX() {
        // 满Y赠X
        return "01".equals(favGiftWay);
    }

    public List<BuyGiftStairParamData> getStairList() {
        return stairList;
    }

    public void setStairList(List<BuyGiftStairParamData> stairList) {
        this.stairList = stairList;
    }

    public boolean isOpenStair() {
        return isOpenStair;
    }

    public void setOpenStair(boolean openStair) {
        isOpenStair = openStair;
    }
}
