/*
 * Stores one discount applied to a meal order as an ObjectBox entity, keyed by tableId and tied to
 * the order only through thirdOrderNo. By default it is a type-0 custom-amount discount used once,
 * with no part-goods restriction and no custom discount type. The class performs no calculation,
 * so faceValue and actualReceipts hold whatever the code that computes the discount sets. Access
 * goes only through plain getters and setters, and none of them checks its input.
 */
package com.talvatia.pay.server.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class MealOrderDiscountModel extends SBaseModel {
    /**
     * As an ObjectBox id, 0 means a new object, and a real id is assigned on put.
     */
    @Id
    private long tableId;
    /**
     * Unlike the other order entities, this starts as null rather than an empty string, so readers
     * must handle null before comparing it.
     */
    private String thirdOrderNo;
    // 优惠券id
    private long cashierDiscountId = 0;
    // 优惠券名称
    private String cashierDiscountName;
    // 可优惠金额(数量*金额)
    private long cashierDiscountAmt;
    // 优惠券使用数量(一般都是1)
    private long cashierDiscountNum = 1;
    // 优惠类型 0-自定义金额 1-菜品减免 2-公司会员（内部用户）3-成员会员（内部用户）4-次卡耐卡金额
    private int cashierDiscountType = 0;
    // 自定义优惠类型 不打折 INT10000,RATIO85,REDUCE100
    private String customDiscountType = null;
    // 是否是部分商品优惠 0否 是1
    private String isPartGoodsDiscount = "0";

    /**
     * Starts at 0 rather than at cashierDiscountAmt, so the fallback described here exists only
     * once a caller sets it.
     */
    private long      faceValue = 0;      //满减/满折表达式的计算结果(满减计算结果一般为负数)--如果没有满减折，这个值=可优惠金额
    /**
     * Also starts at 0 and is independent of faceValue here, so both must be set for the discount
     * to show any amount.
     */
    private long      actualReceipts = 0; //实际收到的优惠金额(如果没有满减/满折，实际优惠金额=faceValue)

    // 参与优惠的餐券id
    private String cashierCouponId;


    /**
     * Leaves every field at its declared default, with name, coupon id, order number and custom
     * type null.
     */
    public MealOrderDiscountModel() {
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    /**
     * Any int is accepted, including values outside the documented 0 to 4 range.
     */
    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    /**
     * Returns a string flag ("0" or "1" by the field's convention), so callers must use string
     * equality rather than a boolean test.
     */
    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    /**
     * No check limits the value to "0" or "1", and null is stored as given.
     */
    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    /**
     * Returns null unless a custom type has been set, which is the default state.
     */
    public String getCustomDiscountType() {
        return customDiscountType;
    }

    public void setCustomDiscountType(String customDiscountType) {
        this.customDiscountType = customDiscountType;
    }
}
