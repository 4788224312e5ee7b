/*
 * Discovery message payload with Lombok-generated accessors, converted to and from flat JSON under
 * the keys in LanBroadcastConstants. The manager fills it and calls toJson for each broadcast;
 * fromJson rebuilds one from received text, and isHostDiscovery checks its type.
 */
package com.talvatia.pay.http.lan;

import com.elvishew.xlog.XLog;

import org.json.JSONObject;

import lombok.Data;

@Data
public class LanBroadcastMessage {

    private static final String TAG = "LanBroadcastMessage";

    /**
     * 消息类型
     */
    private String msgType;

    /**
     * 主机IP地址
     */
    private String hostIp;

    /**
     * 主机端口
     */
    private int hostPort;

    /**
     * 应用SN
     */
    private String appSn;

    /**
     * 商户ID
     */
    private String shopId;

    /**
     * 时间戳
     */
    private long timestamp;


    /**
     * Sets the discovery type and stamps the current time in milliseconds.
     */
    public static LanBroadcastMessage createHostDiscovery(String hostIp, int hostPort, String appSn, String shopId) {
        LanBroadcastMessage message = new LanBroadcastMessage();
        message.setMsgType(LanBroadcastConstants.MSG_TYPE_HOST_DISCOVERY);
        message.setHostIp(hostIp);
        message.setHostPort(hostPort);
        message.setAppSn(appSn);
        message.setShopId(shopId);
        message.setTimestamp(System.currentTimeMillis());
        return message;
    }


    /**
     * Returns null if building fails. org.json's put drops a key whose value is null, so a null
     * string field is left out of the text.
     */
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(LanBroadcastConstants.FIELD_MSG_TYPE, msgType);
            json.put(LanBroadcastConstants.FIELD_HOST_IP, hostIp);
            json.put(LanBroadcastConstants.FIELD_HOST_PORT, hostPort);
            json.put(LanBroadcastConstants.FIELD_APP_SN, appSn);
            json.put(LanBroadcastConstants.FIELD_SHOP_ID, shopId);
            json.put(LanBroadcastConstants.FIELD_TIMESTAMP, timestamp);
            return json.toString();
        } catch (Exception e) {
            XLog.e(TAG + " toJson失败: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Missing keys become defaults: empty strings for text and 0 for port and timestamp. Text that
     * is not a JSON object gives null, so callers must check for it.
     */
    public static LanBroadcastMessage fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            LanBroadcastMessage message = new LanBroadcastMessage();
            message.setMsgType(obj.optString(LanBroadcastConstants.FIELD_MSG_TYPE));
            message.setHostIp(obj.optString(LanBroadcastConstants.FIELD_HOST_IP));
            message.setHostPort(obj.optInt(LanBroadcastConstants.FIELD_HOST_PORT));
            message.setAppSn(obj.optString(LanBroadcastConstants.FIELD_APP_SN));
            message.setShopId(obj.optString(LanBroadcastConstants.FIELD_SHOP_ID));
            message.setTimestamp(obj.optLong(LanBroadcastConstants.FIELD_TIMESTAMP));
            return message;
        } catch (Exception e) {
            XLog.e(TAG + " fromJson失败: " + e.getMessage(), e);
            return null;
        }
    }


    /**
     * The constant comes first, so a null msgType yields false instead of throwing.
     */
    public boolean isHostDiscovery() {
        return LanBroadcastConstants.MSG_TYPE_HOST_DISCOVERY.equals(msgType);
    }

    /**
     * Written by hand, so Lombok does not generate one; new fields must be added here as well.
     */
    @Override
    public String toString() {
        return "LanBroadcastMessage{" +
                "msgType='" + msgType + '\'' +
                ", hostIp='" + hostIp + '\'' +
                ", hostPort=" + hostPort +
                ", appSn='" + appSn + '\'' +
                ", shopId='" + shopId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

}
