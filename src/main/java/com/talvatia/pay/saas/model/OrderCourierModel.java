package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 订单配送员信息，保存订单 JSON 中的 orderCourierInfo
 */
public class OrderCourierModel extends BaseModel {

    /**
     * Starts as "", so toJSONObject returns an empty object until info is parsed.
     */
    private String json = "";

    /**
     * A null JSON leaves the stored info as it is.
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
