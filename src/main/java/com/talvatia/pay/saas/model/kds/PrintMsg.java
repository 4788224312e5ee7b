/*
 * Wraps a print payload for a given KDS serial as a print-type message. toJson builds msgId as the
 * serial plus time, for example "K1-1700", before calling putOrderData, which writes it. Reversing
 * that order would send an empty or stale id.
 */
package com.talvatia.pay.saas.model.kds;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintMsg extends BaseMsg {
    public String printJson = "";
    public int ticketType;
    public String kdsSn;

    public PrintMsg(String printJson, int ticketType, String kdsSn) {
        this.type = KDSMsgType.PRINT_MSG_TYPE;
        this.printJson = printJson;
        this.ticketType = ticketType;
        this.kdsSn = kdsSn;
    }

    @Override
    public String toJson(JSONObject params) {
        if (params == null) {
            return "";
        }
        // A null kdsSn yields "null-" followed by the time.
        this.msgId = kdsSn + "-" + time;
        putOrderData(params);
        return super.toJson(params);
    }

    @Override
    protected void putOrderData(JSONObject params) {
        try {
            params.put("printJson", printJson);
            params.put("ticketType", ticketType);
            params.put("kdsSn", kdsSn);
            params.put("msgId", msgId);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }
}
