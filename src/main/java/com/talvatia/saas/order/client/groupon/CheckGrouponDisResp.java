/*
 * Holds the result of checking whether a group-buy voucher can be applied after discounts: an
 * over-discount flag, a code with description, and the order pay, group-buy, maximum discount and
 * fixed-price amounts used in the check.
 */
package com.talvatia.saas.order.client.groupon;

import java.io.Serializable;

public class CheckGrouponDisResp implements Serializable{
    /**
     * 优惠后支付价格总额是否超过团购价格总额
     */
    private boolean overDis;

    /**
     * 描述信息
     */
    private String desc;

    /**
     * 00：优惠后可以应用团购券，01：可以应用团购券（固定价商品）02:优惠后不可以应用团购；其余情况都不可以使用团购券
     */
    private String code;

    /**
     * 订单支付价格总额
     */
    private long orderPayAmt;

    /**
     * 团购金额
     */
    private long grouponAmt;

    /**
     * 最大优惠金额
     */
    private long maxDisAmt;
    /**
     * 固定价格
     */
    private long fixedPriceAmt;

    /**
     * Leaves overDis false, code and desc null, and every amount 0.
     */
    public CheckGrouponDisResp() {
    }

    /**
     * Sets only the flag; code, description and amounts stay null or 0 until their setters are
     * called.
     */
    public CheckGrouponDisResp(boolean overDis) {
        this.overDis = overDis;
    }

    public boolean isOverDis() {
        return overDis;
    }

    public void setOverDis(boolean overDis) {
        this.overDis = overDis;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getOrderPayAmt() {
        return orderPayAmt;
    }

    public void setOrderPayAmt(long orderPayAmt) {
        this.orderPayAmt = orderPayAmt;
    }

    public long getGrouponAmt() {
        return grouponAmt;
    }

    public void setGrouponAmt(long grouponAmt) {
        this.grouponAmt = grouponAmt;
    }

    public long getMaxDisAmt() {
        return maxDisAmt;
    }

    public void setMaxDisAmt(long maxDisAmt) {
        this.maxDisAmt = maxDisAmt;
    }

    public long getFixedPriceAmt() {
        return fixedPriceAmt;
    }

    public void setFixedPriceAmt(long fixedPriceAmt) {
        this.fixedPriceAmt = fixedPriceAmt;
    }
}
