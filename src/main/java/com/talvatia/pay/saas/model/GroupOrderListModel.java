/*
 * Flattens an order and its getPtOrderList() sub-orders into one orderList, with the parent first;
 * the constructor fills it at once.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderListModel {
    public OrderModel parentOrderModel;
    public List<OrderModel> orderList = new ArrayList<>(6);

    public GroupOrderListModel(OrderModel parentOrderModel) {
        this.parentOrderModel = parentOrderModel;
        parseData();
    }

    /**
     * Appends without clearing, so a second call duplicates every entry; a null parent order makes
     * this throw.
     */
    public void parseData(){
        orderList.add(parentOrderModel);
        if (parentOrderModel.getPtOrderList() != null && !parentOrderModel.getPtOrderList().isEmpty()){
            orderList.addAll(parentOrderModel.getPtOrderList());
        }
    }
}
