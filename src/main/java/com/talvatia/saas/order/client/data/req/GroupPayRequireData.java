/*
 * A serializable list of group-buy coupons to redeem for one channel, with Lombok accessors. The
 * list starts empty rather than null, though the setter can still replace it with null.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 一个渠道的团购核销需求
 */
@Data
public class GroupPayRequireData implements Serializable {

    /**
     * A fixed serial version keeps serialized forms readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 核销的团购券 */
    private List<GroupPayDetail> groupPayInfoList = new ArrayList<>();
}
