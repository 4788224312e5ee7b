package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

/**
 * 订单优惠计算器接口
 */
public interface OrderDisCalcInterface {

    /**
     * 是否需要执行该计算
     */
    boolean needCalculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData);

    /**
     * 执行计算，返回本次计算的优惠金额（分）
     */
    long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData);
}
