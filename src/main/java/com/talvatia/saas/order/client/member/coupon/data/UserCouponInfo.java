/*
 * Lombok @Data bean describing one user coupon for the order calculation, with generated getters,
 * setters, equals, hashCode and toString over every field. The fields before disCouponSum describe
 * the coupon as issued: its type, value, limits, validity window, weekday and time settings, and
 * tiers. The fields from disCouponSum onward record what the current order used. freeGoodsIdList
 * starts as an empty list, while couponStairList, disDetailNoList and disDetailList start null, so
 * callers must check them before iterating. Date, time and week limits are kept as raw strings;
 * this class does not parse them.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 用户优惠券（订单优惠计算用）。金额单位：分。
 */
@Data
public class UserCouponInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 创券ID */
    private long mchntCouponId;
    /** 优惠券名称 */
    private String couponName;
    /** 优惠券数量 */
    private long couponSum;
    /** 优惠类型 */
    private String favbType;
    /** 子优惠类型 */
    private String subFavbType;
    /** 是否多次使用 */
    private String multiUse;
    /** 用户创券方式 */
    private String useCreateType;
    /** 赠送金额 */
    private long createPer;
    /** 折扣（百分制） */
    private long discount;
    /** 优惠券面值 */
    private long couponFee;
    /** 商品数量 */
    private long disNum;
    /** 券的可用周日设置 */
    private String weekLimit;
    /** 商品ID */
    private String goodsId;
    /** 有效期起始时间 */
    private long useBeginTime;
    /** 优惠开始时分 */
    private String useBeginMinute;
    /** 有效期截止时间 */
    private long useEndTime;
    /** 优惠结束时分 */
    private String useEndMinute;
    /** 阶梯类型 */
    private String thresholdType;
    /** 满减价格 */
    private long fixedPrice;
    /** 起始消费金额 */
    private long disStartNum;
    /** 单笔订单使用数量 */
    private int singleOrderUseSum;
    /** 可用周期 */
    private String usableCycle;
    /** 可用日期 */
    private String usableDate;
    /** 优惠券状态 */
    private String couponState;
    /** 是否限制节假日使用 */
    private String limitHolidayUse;
    /** 限制的商品列表 */
    private String goodsLimit;
    /** 限制使用的描述 */
    private String limitUseMsg;
    /** 单次支付必须购买的商品数量 */
    private int buyGoodsNum;
    /** 关联的赠送商品ID */
    private List<Long> freeGoodsIdList = new ArrayList<>();
    /** 阶梯 */
    private List<CouponStairInfo> couponStairList;

    /** 本单使用的券数量 */
    private long disCouponSum;
    /** 本单优惠的商品数量 */
    private long disGoodsNum;
    /** 本单优惠金额 */
    private long disAmt;
    /** 是否选中："0" 未选中 */
    private String hasSelected;
    /** 优惠到的商品明细号 */
    private List<Long> disDetailNoList;
    /** 优惠到的商品明细 */
    private List<DisDetailInfo> disDetailList;
}
