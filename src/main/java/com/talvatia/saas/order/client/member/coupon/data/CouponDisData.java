/*
 * Serializable type with no fields; OrderDisCalcRspData holds it by reference.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

/**
 * 优惠券优惠数据
 */
public class CouponDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
