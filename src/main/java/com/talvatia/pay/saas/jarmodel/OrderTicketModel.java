/*
 * Holds an order's serial, ticket and related numbers plus a version counter, and converts them to
 * and from an org.json object. Both directions use the same seven keys, so an object read by
 * parseWithJSON and written back by toJSONObject keeps its values.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.BaseModel;

import org.json.JSONObject;

import lombok.Data;

@Data
public class OrderTicketModel extends BaseModel {
    private String serNo = "";//富有流水号
    private String min = "";
    private String voidSerNo = "";
    private String refundSerNo = "";
    private String returnSerNo = "";
    private String ticketNo = "";
    private long ver = 0;


    public OrderTicketModel() {

    }

    public OrderTicketModel(JSONObject json) {
        parseWithJSON(json);
    }

    /**
     * Assigns every field, so a key missing from json overwrites any earlier value with
     * optString's or optLong's default. The json argument must not be null.
     */
    public void parseWithJSON(JSONObject json) {
        serNo = json.optString("serNo");
        min = json.optString("min");
        voidSerNo = json.optString("voidSerNo");
        refundSerNo = json.optString("refundSerNo");
        returnSerNo = json.optString("returnSerNo");
        ticketNo = json.optString("ticketNo");
        ver = json.optLong("ver");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("serNo", serNo);
            json.put("min", min);
            json.put("voidSerNo", voidSerNo);
            json.put("refundSerNo", refundSerNo);
            json.put("returnSerNo", returnSerNo);
            json.put("ticketNo", ticketNo);
            json.put("ver", ver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
