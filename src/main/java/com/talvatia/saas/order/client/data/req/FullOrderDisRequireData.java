/*
 * A serializable pair of a discount id and how many units of it to apply, with Lombok accessors.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 选中的一项整单优惠
 */
@Data
public class FullOrderDisRequireData implements Serializable {

    /**
     * The serial version is fixed for stable serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 优惠ID */
    private long disId;
    /** 使用份数 */
    private long disNum;
}
