/*
 * A serializable holder that declares only a fixed serial version, so its serialized form stays
 * stable.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * 订单支付数据
 */
public class OrderPayData implements Serializable {

    private static final long serialVersionUID = 1L;
}
