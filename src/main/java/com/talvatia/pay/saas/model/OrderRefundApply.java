package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 订单退款申请，保存订单 JSON 中的 orderRefundApply
 */
public class OrderRefundApply extends BaseModel {

    private String json = "";

    /**
     * A null JSON leaves the stored apply as it is.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        if (jsonObject != null) {
            json = jsonObject.toString();
        }
    }

    @Override
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
