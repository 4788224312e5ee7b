/*
 * Serializable type with no fields; OrderDisCalcRspData uses it for both the whole-order and the
 * optimal-order discount.
 */
package com.talvatia.saas.order.client.order;

import java.io.Serializable;

/**
 * 整单优惠数据
 */
public class WholeOrderDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
