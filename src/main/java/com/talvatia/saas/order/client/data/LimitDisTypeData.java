/*
 * Gathers the flags that switch off discount kinds for an order: times card, member price, member
 * level, member day, coupon, points, whole-order, tiered and item discounts. It also holds the
 * flags that forbid certain pairs from being combined, a collision flag and a reference to
 * OrderDisPayData. Every boolean field starts false, so a new instance limits nothing until
 * setters turn flags on. reset returns the flags to that state and leaves orderDisPayData as it
 * is, so one instance can be cleared and filled again.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

public class LimitDisTypeData implements Serializable{

    /**
     * Fixed serialization version; an incompatible field change under this value breaks reading of
     * instances written earlier.
     */
    private static final long serialVersionUID = 55216099624356263L;

    /**
     * 是否存在优惠冲突
     */
    private boolean limitCollision;
    /**
     * 是否禁止单品优惠和优惠券同享
     */
    private boolean forbidItemDisCoupon;
    /**
     * 是否禁止单品优惠和会员优惠同享
     */
    private boolean forbidItemDisMember;
    /**
     * 是否限制使用次卡
     */
    private boolean limitTimesCard;
    /**
     * 优惠支付方式数据
     */
    private OrderDisPayData orderDisPayData;
    /**
     * 是否限制使用会员价
     */
    private boolean limitMemberPrice;
    /**
     * 是否限制使用会员等级优惠
     */
    private boolean limitMemberLevel;
    /**
     * 是否限制使用会员日优惠
     */
    private boolean limitMemberDay;
    /**
     * 是否限制使用优惠券
     */
    private boolean limitCoupon;
    /**
     * 是否限制使用积分
     */
    private boolean limitIntegral;
    /**
     * 是否限制使用整单优惠
     */
    private boolean limitWholeOrder;
    /**
     * 是否限制使用梯度优惠
     */
    private boolean limitGroupPay;
    /**
     * 是否限制使用单品优惠
     */
    private boolean limitGoodsDis;
    /**
     * 是否禁止整单优惠与其他优惠同享
     */
    private boolean forbidUniteWholeBenefits;

    /**
     * 是否禁止优惠券与会员优惠同享
     */
    private boolean forbidUniteMemberCoupon;
    /**
     * 是否禁止单品折扣分摊优惠
     */
    private boolean forbidSingleShareDiscount;

    public boolean isLimitCollision() {
        return limitCollision;
    }

    /**
     * Setters only store the value; no flag sets or clears another, so related pairs such as
     * limitCoupon and forbidUniteMemberCoupon must each be set on their own.
     */
    public void setLimitCollision(boolean limitCollision) {
        this.limitCollision = limitCollision;
    }

    public boolean isLimitTimesCard() {
        return limitTimesCard;
    }

    public void setLimitTimesCard(boolean limitTimesCard) {
        this.limitTimesCard = limitTimesCard;
    }


    public boolean isForbidItemDisCoupon() {
        return forbidItemDisCoupon;
    }

    public void setForbidItemDisCoupon(boolean forbidItemDisCoupon) {
        this.forbidItemDisCoupon = forbidItemDisCoupon;
    }

    public boolean isForbidItemDisMember() {
        return forbidItemDisMember;
    }

    public void setForbidItemDisMember(boolean forbidItemDisMember) {
        this.forbidItemDisMember = forbidItemDisMember;
    }

    /**
     * Not cleared by reset, and null on a new instance until the setter is called, so callers
     * should check for null.
     */
    public OrderDisPayData getOrderDisPayData() {
        return orderDisPayData;
    }

    public void setOrderDisPayData(OrderDisPayData orderDisPayData) {
        this.orderDisPayData = orderDisPayData;
    }

    public boolean isLimitMemberPrice() {
        return limitMemberPrice;
    }

    public void setLimitMemberPrice(boolean limitMemberPrice) {
        this.limitMemberPrice = limitMemberPrice;
    }

    public boolean isLimitMemberLevel() {
        return limitMemberLevel;
    }

    public void setLimitMemberLevel(boolean limitMemberLevel) {
        this.limitMemberLevel = limitMemberLevel;
    }

    public boolean isLimitMemberDay() {
        return limitMemberDay;
    }

    public void setLimitMemberDay(boolean limitMemberDay) {
        this.limitMemberDay = limitMemberDay;
    }

    public boolean isLimitCoupon() {
        return limitCoupon;
    }

    public void setLimitCoupon(boolean limitCoupon) {
        this.limitCoupon = limitCoupon;
    }

    public boolean isLimitIntegral() {
        return limitIntegral;
    }

    public void setLimitIntegral(boolean limitIntegral) {
        this.limitIntegral = limitIntegral;
    }

    public boolean isForbidUniteWholeBenefits() {
        return forbidUniteWholeBenefits;
    }

    public void setForbidUniteWholeBenefits(boolean forbidUniteWholeBenefits) {
        this.forbidUniteWholeBenefits = forbidUniteWholeBenefits;
    }


    public boolean isForbidUniteMemberCoupon() {
        return forbidUniteMemberCoupon;
    }

    public void setForbidUniteMemberCoupon(boolean forbidUniteMemberCoupon) {
        this.forbidUniteMemberCoupon = forbidUniteMemberCoupon;
    }

    public boolean isForbidSingleShareDiscount() {
        return forbidSingleShareDiscount;
    }

    public void setForbidSingleShareDiscount(boolean forbidSingleShareDiscount) {
        this.forbidSingleShareDiscount = forbidSingleShareDiscount;
    }

    public boolean isLimitWholeOrder() {
        return limitWholeOrder;
    }

    public void setLimitWholeOrder(boolean limitWholeOrder) {
        this.limitWholeOrder = limitWholeOrder;
    }

    public boolean isLimitGoodsDis() {
        return limitGoodsDis;
    }

    public void setLimitGoodsDis(boolean limitGoodsDis) {
        this.limitGoodsDis = limitGoodsDis;
    }

    public boolean isLimitGroupPay() {
        return limitGroupPay;
    }

    public void setLimitGroupPay(boolean limitGroupPay) {
        this.limitGroupPay = limitGroupPay;
    }

    /**
     * 清除所有限制标志，orderDisPayData 不变
     */
    public void reset(){
        // Only the listed flags are cleared; orderDisPayData keeps its value.
        limitTimesCard = false;
        // Together with the assignment above, these lines clear all fifteen boolean fields, so
        // afterwards every boolean getter returns false, as on a new instance. A boolean field
        // added to the class must also be added here, or its value will survive reset.
        limitGoodsDis = false;
        limitMemberPrice = false;
        limitMemberLevel = false;
        limitMemberDay = false;
        limitCoupon = false;
        limitIntegral = false;
        limitWholeOrder = false;
        limitGroupPay = false;
        forbidUniteWholeBenefits = false;
        forbidUniteMemberCoupon = false;
        forbidSingleShareDiscount = false;
        forbidItemDisCoupon = false;
        forbidItemDisMember = false;
        // No assignment here reads another field, so the order of these lines does not change the
        // result.
        limitCollision = false;
    }
}
