/*
 * Callbacks through which database work reports order changes (as a meal-order list, a single meal
 * order or an order), query result lists, and print record status changes.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.util.List;

public interface OnDatabaseListener {

    void onOrderUpdate(List<MealOrderInfoModel> orders);

    void onOrderUpdate(MealOrderInfoModel infoModel);

    void onOrderUpdate(OrderModel orderModel);

    void onOrderQueryList(List<String> list);

    void onPrintRecordUpdate(String idStr, String type, int PrintStatus);
}
