/*
 * Holds one refunded line of an order and is filled from a JSON object by parseWithJSON. getType
 * reports it as SMALL_ORDER_REFUNDE.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderRefundDetailModel extends PriceModel {

    private long applyId;
    /**
     * Kept as a double, so fractional values read from JSON are not truncated.
     */
    private double backNumber;
    private long detailNo;
    private long detailsId;
    private String goodsName;
    private long goodsPayAmt;
    private String mchntCd;
    private long orderNo;
    private long shopId;

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public double getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(double backNumber) {
        this.backNumber = backNumber;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(long detailsId) {
        this.detailsId = detailsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Missing keys give 0 for the long fields, "" for goodsName and NaN for backNumber. mchntCd is
     * not read here, so it keeps whatever was set before. A null jsonObject throws
     * NullPointerException.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        applyId = jsonObject.optLong("applyId");
        backNumber = jsonObject.optDouble("backNumber");
        detailNo = jsonObject.optLong("detailNo");
        detailsId = jsonObject.optLong("detailsId");
        goodsName = jsonObject.optString("goodsName");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
        orderNo = jsonObject.optLong("orderNo");
        shopId = jsonObject.optLong("shopId");
    }

    /**
     * Returns the SMALL_ORDER_REFUNDE constant visible through PriceModel, which other code can
     * compare against.
     */
    @Override
    public int getType() {
        return SMALL_ORDER_REFUNDE;
    }
}
