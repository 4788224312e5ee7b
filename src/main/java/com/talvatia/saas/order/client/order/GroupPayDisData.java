/*
 * Serializable type with no fields; OrderDisCalcRspData holds it by reference.
 */
package com.talvatia.saas.order.client.order;

import java.io.Serializable;

/**
 * 团购核销优惠数据
 */
public class GroupPayDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
