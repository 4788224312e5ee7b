/*
 * A serializable request with Lombok accessors that names the old and new chosen promotion and
 * says whether no promotion is wanted.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 更换指定促销时的买赠处理请求
 */
@Data
public class AppointPromotionReq implements Serializable {

    /**
     * The serial version is fixed so that compatible field changes do not break reading existing
     * serialized data.
     */
    private static final long serialVersionUID = 1L;

    /** 原来指定的促销ID */
    private long originalPromotionId;
    /** 新指定的促销ID */
    private long promotionId;
    /** 是否指定不参加促销 */
    private boolean notDis;
}
