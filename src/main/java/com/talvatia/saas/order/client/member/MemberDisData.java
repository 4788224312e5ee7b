/*
 * Serializable type with no fields; OrderDisCalcRspData holds it by reference.
 */
package com.talvatia.saas.order.client.member;

import java.io.Serializable;

/**
 * 会员优惠数据
 */
public class MemberDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
