/*
 * Holds no state, so one instance can serve any number of requests.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;

/**
 * 订单优惠限制初始化器
 */
public class LimitDisTypeIniter {

    /**
     * 商品优惠（单品促销、搭配购）计算前的限制初始化：保证请求带有限制数据，
     * 缺失时按不限制创建；调用方已设的限制标志保持不变。
     */
    public void initLimitGoodsDisType(OrderDisReqData orderDisReqData) {
        // The null check makes the call idempotent: a repeat call, or a call after the caller
        // supplied its own data, leaves the existing object untouched.
        if (orderDisReqData.getLimitDisTypeData() == null) {
            orderDisReqData.setLimitDisTypeData(new LimitDisTypeData());
        }
    }
}
