/*
 * Holds one discount detail for an order line: the line's detail numbers, its price and two
 * discount counts, plus display fields. Values come in through setters, through the constructor
 * that reads a GroupProductModel, or through parseWithJSON. equals and hashCode rest on only four
 * fields, and toString prints only those same four.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.server.model.MealOrderProductModel;

import java.util.Objects;

import org.json.JSONObject;

public class DisDetailInfoModel extends BaseModel {
    private String thirdDetailNo;
    private long    orderNo;    //订单编号
    private String isFixedPriceGoods;
    private long detailNo;
    private long goodsPrice;
    private int disNum;
    private int goodsDisNum;

    private int showNum;
    private String couponName;

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public void setDisNum(int disNum) {
        this.disNum = disNum;
    }

    public void setGoodsDisNum(int goodsDisNum) {
        this.goodsDisNum = goodsDisNum;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public int getDisNum() {
        return disNum;
    }

    public int getGoodsDisNum() {
        return goodsDisNum;
    }

    public int getShowNum() {
        return showNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public DisDetailInfoModel() {

    }

    /**
     * goodsAllDisNum is stored in disNum, and goodsPrice copies the group product's face value.
     * When both orderProductModel and productModel are set, the second block runs last, so the
     * product's uuid and goodsId win. When neither is set, thirdDetailNo stays null and detailNo
     * stays 0.
     */
    public DisDetailInfoModel(long orderNo, GroupProductModel groupProductModel, int goodsAllDisNum, int goodsDisNum) {
        this.goodsDisNum = goodsDisNum;
        this.disNum      = goodsAllDisNum;
        this.orderNo     = orderNo;
        goodsPrice       = groupProductModel.getFaceValue();
        if (groupProductModel.orderProductModel != null) {
            MealOrderProductModel mealOrderProductModel = groupProductModel.orderProductModel;
            this.thirdDetailNo=mealOrderProductModel.getThirdDetailNo();
            this.detailNo=mealOrderProductModel.getDetailNo();
        }

        if(groupProductModel.productModel!=null){
            this.thirdDetailNo= groupProductModel.productModel.getUuid();
            this.detailNo= groupProductModel.productModel.getGoodsId();
        }
    }

    /**
     * Missing keys fall back to the org.json defaults: an empty string for thirdDetailNo and 0 for
     * the numbers. isFixedPriceGoods, showNum and couponName are not read here, so they keep
     * whatever values the object already had.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        this.thirdDetailNo = jsonObject.optString("thirdDetailNo");
        this.detailNo      = jsonObject.optLong("detailNo");
        this.orderNo       = jsonObject.optLong("orderNo");
        this.goodsPrice    = jsonObject.optLong("goodsPrice");
        this.disNum        = jsonObject.optInt("disNum");
        this.goodsDisNum   = jsonObject.optInt("goodsDisNum");
    }

    /**
     * Only detailNo, disNum, goodsDisNum and thirdDetailNo are compared. Two details that differ
     * only in orderNo, goodsPrice or the display fields count as equal. Because getClass is
     * compared, a subclass instance never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisDetailInfoModel that = (DisDetailInfoModel) o;
        return detailNo == that.detailNo && disNum == that.disNum && goodsDisNum == that.goodsDisNum
                && Objects.equals(thirdDetailNo, that.thirdDetailNo);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects land in the same bucket
     * of a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return Objects.hash(thirdDetailNo, detailNo, disNum, goodsDisNum);
    }

    /**
     * Leaves out orderNo, goodsPrice and the display fields, so two printed details can look
     * identical while holding different prices.
     */
    @Override
    public String toString() {
        return "{" +
                "thirdDetailNo='" + thirdDetailNo + '\'' +
                ", detailNo=" + detailNo +
                ", disNum=" + disNum +
                ", goodsDisNum=" + goodsDisNum +
                '}';
    }
}
