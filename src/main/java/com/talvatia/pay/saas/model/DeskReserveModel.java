package com.talvatia.pay.saas.model;

/**
 * 桌台预定信息（桌台状态的预定列表项）
 */
public class DeskReserveModel extends BaseModel {
}
