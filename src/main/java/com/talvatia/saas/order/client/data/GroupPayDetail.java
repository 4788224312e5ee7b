package com.talvatia.saas.order.client.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 团购券核销明细。金额单位：分。
 */
@Data
public class GroupPayDetail implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after fields change. Fields added
     * later read as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /** 团购支付类型 */
    private String groupPayType;
    /** 收银台优惠ID */
    private long disId;
    /** 券码/券ID */
    private String cashierCouponId;
    /** 优惠名称 */
    private String cashierDiscountName;
    /** 使用数量 */
    private int cashierDiscountNum;
    /** 售价 */
    private long actualReceipts;
    /** 券面值 */
    private long faceValue;
    /** 团购渠道 */
    private String groupPayChannel;
    /** 团购券ID */
    private long metuanCouponId;
    /** 商品ID */
    private long goodsId;
    /** 套餐类型：0 普通菜，1 单独支付套餐菜，2 按套餐总价抵扣的套餐菜 */
    private String dishGroupType;
    /** 套餐内区分相同商品的ID */
    private long couponDiscountId;
}
