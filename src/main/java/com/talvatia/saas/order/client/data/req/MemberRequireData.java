/*
 * A serializable holder that declares only a fixed serial version.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

/**
 * 会员优惠需求
 */
public class MemberRequireData implements Serializable {

    private static final long serialVersionUID = 1L;
}
