/*
 * A serializable, cashier-defined whole-order discount with Lombok accessors: a name, an amount in
 * cents and the discount type.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 收银员自定义整单优惠需求
 */
@Data
public class CashierDisRequireData implements Serializable {

    /**
     * A fixed serial version keeps serialized forms readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 优惠名称 */
    private String disName;
    /** 优惠金额（分） */
    private long disAmt;
    /** 整单优惠方式："0" 固定金额 */
    private String fullOrderDisType;
}
