/*
 * Serializable type with no fields; UserCouponInfo keeps a list of them.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

/**
 * 优惠券优惠到的商品明细
 */
public class DisDetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
