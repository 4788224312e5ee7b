/*
 * Base for messages sent to the KDS. Subclasses fill their own fields into a JSONObject, then call
 * toJson here to add type and time.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMsg extends BaseModel {
    public int type = KDSMsgType.ORDER_MSG_TYPE;//1：订单消息；2：打印消息
    public long time = System.currentTimeMillis();
    public String msgId = "";

    /**
     * Writes into params, changing it, and returns it as text. msgId is not written here, so each
     * subclass puts its own.
     */
    public String toJson(JSONObject params) {
        if (params == null) {
            return "";
        }
        try {
            params.put("type", type);
            params.put("time", time);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params.toString();
    }

    protected abstract void putOrderData(JSONObject params);

}
