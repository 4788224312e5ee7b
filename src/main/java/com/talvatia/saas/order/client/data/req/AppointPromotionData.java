/*
 * A serializable pair of a goods id and the promotion chosen for that item, with Lombok accessors.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 收银员为某商品指定的促销；promotionId 为 0 表示指定不参加促销
 */
@Data
public class AppointPromotionData implements Serializable {

    /**
     * A fixed serial version keeps serialized forms readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 商品ID */
    private long goodsId;
    /** 指定的促销ID，0 为不参加促销 */
    private long promotionId;
}
