package com.talvatia.pay.saas.model;

/**
 * 桌位状态（订单的桌位状态列表项）
 */
public class CellStatusModel extends BaseModel {
}
