/*
 * Contract for a peripheral that can open the cash drawer.
 */
package com.talvatia.pay.device.action;

public interface FUCashBoxAction {

    /**
     * 打开钱箱
     */
    void openCashBox();
}
