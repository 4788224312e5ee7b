/*
 * A serializable holder that declares only a fixed serial version.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

/**
 * 满减优惠需求
 */
public class FullOrderDisReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
