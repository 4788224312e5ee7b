/*
 * Parameters shared by bargain-style activities: a start-quantity threshold, kept as double so
 * fractional quantities compare, and an optional cashier limit on how many units get the discount.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

/**
 * 议价、降价、部分数量参与单品折扣参数类
 */
public abstract class AbstractBargainParamData extends ItemDisBaseParam {

    /**
     * 数量起算阈值
     */
    private double disStartNumber;

    private boolean openCashierLimit;
    /**
     * 收银员限制数量
     */
    private int cashierLimitTimes;

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public boolean isOpenCashierLimit() {
        return openCashierLimit;
    }

    /**
     * Returns the same field as isOpenCashierLimit.
     */
    public boolean getOpenCashierLimit() {
        return openCashierLimit;
    }

    public void setOpenCashierLimit(boolean openCashierLimit) {
        this.openCashierLimit = openCashierLimit;
    }

    public int getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(int cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }
}
