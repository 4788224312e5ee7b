/*
 * A serializable holder that declares only a fixed serial version.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * 优惠支付方式数据
 */
public class OrderDisPayData implements Serializable {

    private static final long serialVersionUID = 1L;
}
