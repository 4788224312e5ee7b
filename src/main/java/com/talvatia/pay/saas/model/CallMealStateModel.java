/*
 * ObjectBox entity storing the call-number state of one order, keyed by the order number set by
 * the caller. It records whether the order has moved to awaiting pickup and how many times it was
 * called.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 叫号订单状态保存
 */
@Entity
public class CallMealStateModel {
    @Id(assignable = true)
    long orderNo;
    boolean hasPickUp = false;//当天叫号是否已经叫号转待取餐
    int callCount = 0;
    /**
     * Transient, so the linked order lives in memory only and is left null when loaded from the
     * store.
     */
    @Transient
    OrderModel orderModel;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public OrderModel getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public boolean isHasPickUp() {
        return hasPickUp;
    }

    public void setHasPickUp(boolean hasPickUp) {
        this.hasPickUp = hasPickUp;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }
}
