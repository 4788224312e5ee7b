/*
 * Builds KDS order-update messages from a local order, a server order or a finished-dish model,
 * and serializes them. The factories fill the fields. toJson then sets msgId from the creation
 * time, writes either a nested orderList or the flat order fields, and hands off to BaseMsg.toJson
 * to add type and time. Equality uses only type, orderNo and thirdOrderNo, so messages for the
 * same order compare equal whatever their state.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class KdsOrderMsg extends BaseMsg {

    //订单编号
    public long orderNo;
    //第三方订单号
    public String thirdOrderNo;

    public List<KdsOrderMsg> orderList;//多订单

    //订单状态
    public String orderSt;
    //是否扫码点餐
    public String isMealOrder;

    public KdsOrderMsg() {
        this.type = KDSMsgType.ORDER_MSG_TYPE;
    }

    /**
     * When both models are given, the server model's state and meal flag replace the local ones.
     * orderNo comes only from model and thirdOrderNo only from serverModel. Either argument may be
     * null, which leaves those fields unset.
     */
    public static KdsOrderMsg getOrderUpdateMsg(OrderModel model, MealOrderInfoModel serverModel) {
        KdsOrderMsg kdsOrderMsg = new KdsOrderMsg();
        kdsOrderMsg.type = KDSMsgType.ORDER_MSG_TYPE;
        if (model != null) {
            kdsOrderMsg.orderNo = model.getOrderNo();
            kdsOrderMsg.orderSt = model.getOrderState();
            kdsOrderMsg.isMealOrder = model.getIsMealOrder();
        }
        if (serverModel != null) {
            kdsOrderMsg.thirdOrderNo = serverModel.getThirdOrderNo();
            kdsOrderMsg.orderSt = serverModel.getOrderState();
            kdsOrderMsg.isMealOrder = serverModel.getIsMealOrder();
        }
        return kdsOrderMsg;
    }

    /**
     * Each list entry becomes a nested message carrying thirdOrderNo, state and meal flag, with
     * orderNo left at 0. A null or empty list leaves orderList null, so toJson writes the unset
     * flat fields instead.
     */
    public static KdsOrderMsg getOrderUpdateMsg(List<MealOrderInfoModel> models) {
        KdsOrderMsg kdsOrderMsg = new KdsOrderMsg();
        kdsOrderMsg.type = KDSMsgType.ORDER_MSG_TYPE;
        if (models != null && models.size() > 0) {
            kdsOrderMsg.orderList = new ArrayList<>(models.size());
            for (MealOrderInfoModel model : models) {
                KdsOrderMsg kdOrderMsg = new KdsOrderMsg();
                kdOrderMsg.thirdOrderNo = model.getThirdOrderNo();
                kdOrderMsg.orderSt = model.getOrderState();
                kdOrderMsg.isMealOrder = model.getIsMealOrder();
                kdsOrderMsg.orderList.add(kdOrderMsg);
            }

        }
        return kdsOrderMsg;
    }

    public static KdsOrderMsg getOrderUpdateMsg(KDSFinshDishModel finshDishModel) {
        KdsOrderMsg kdsOrderMsg = new KdsOrderMsg();
        kdsOrderMsg.type = KDSMsgType.ORDER_MSG_TYPE;
        if (finshDishModel != null) {
            kdsOrderMsg.orderNo = finshDishModel.getOrderNo();
            kdsOrderMsg.thirdOrderNo = finshDishModel.getThirdOrderNo();
        }
        return kdsOrderMsg;
    }

    @Override
    public String toJson(JSONObject params) {
        if (params == null) {
            return "";
        }
        try {
            // Rebuilt on every call from the construction time, so repeated calls give the same
            // id; for example, time 1700 gives "order-1700".
            msgId = "order-" + time;
            params.put("msgId", msgId);
            // Order data is written only for order-type messages. Any other type gets just msgId,
            // type and time.
            if (type == KDSMsgType.ORDER_MSG_TYPE) {
                if (orderList != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (KdsOrderMsg orderMsg : orderList) {
                        JSONObject orderObj = new JSONObject();
                        // Nested entries contribute only their order fields; their own type, time
                        // and msgId are not serialized.
                        orderMsg.putOrderData(orderObj);
                        jsonArray.put(orderObj);
                    }
                    params.put("orderList", jsonArray);
                } else {
                    putOrderData(params);
                }
            }

        } catch (Exception e) {

        }
        return super.toJson(params);
    }

    @Override
    protected void putOrderData(JSONObject params) {
        // With org.json, putting a null value removes the key, so unset string fields are left out
        // of the output.
        try {
            params.put("isMealOrder", isMealOrder);
            params.put("orderNo", orderNo);
            params.put("thirdOrderNo", thirdOrderNo);
            params.put("orderSt", orderSt);
        } catch (Exception e) {
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KdsOrderMsg kdsOrderMsg = (KdsOrderMsg) o;
        return type == kdsOrderMsg.type && orderNo == kdsOrderMsg.orderNo && Objects.equals(thirdOrderNo, kdsOrderMsg.thirdOrderNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, orderNo, thirdOrderNo);
    }
}
