/*
 * Callback contract for reporting dish-completion events, covering single-dish finished-state
 * changes, their cancellation, and whole-order completion with an isMiniSelf flag.
 */
package com.talvatia.pay.kds.listener;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;

/**
 * 出餐监听
 */
public interface FinshDishListener {
    void notify(KDSOrderModel model);

    //更新菜品状态
    void finshDish(String thirdDetailNo, KDSOrderProductModel orderModel);

    void cancelDishState(KDSOrderModel orderModel, KDSOrderProductModel kdsOrderProductModel);

    void finshOrder(KDSOrderModel model, boolean isMiniSelf);
}
