package com.talvatia.pay.saas.model;

/**
 * 订单退款申请，保存订单 JSON 中的 orderRefundApply；kept as it came, like OrderCourierModel.
 */
public class OrderRefundApply extends OrderCourierModel {
}
