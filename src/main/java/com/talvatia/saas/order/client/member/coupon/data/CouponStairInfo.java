/*
 * Lombok @Data bean for one coupon tier: a fen threshold, a fen amount issued, and a coupon type
 * string. UserCouponInfo keeps a list of these.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 优惠券阶梯
 */
@Data
public class CouponStairInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 阶梯产生条件（金额，分） */
    private long stairCreatePer;
    /** 阶梯发放金额（分） */
    private long stairCouponFee;
    /** 阶梯发放的券类型 */
    private String stairFavbType;
}
