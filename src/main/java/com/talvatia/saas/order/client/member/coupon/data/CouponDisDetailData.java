/*
 * Serializable type with no fields, so an instance carries no data beyond its identity.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

/**
 * 商品使用的优惠券
 */
public class CouponDisDetailData implements Serializable {

    private static final long serialVersionUID = 1L;
}
