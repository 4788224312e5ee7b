/*
 * Serializable type with no fields; OrderDisCalcRspData holds it by reference.
 */
package com.talvatia.saas.order.client.member.integral;

import java.io.Serializable;

/**
 * 积分抵扣数据
 */
public class IntegralDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
