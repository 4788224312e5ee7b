/*
 * Holds the settings of a kitchen display device and its merchant, with most text fields
 * defaulting to an empty string. pareJson rebuilds only the notices list from a "msgList" array;
 * every other field is assigned from outside. toString prints the device and merchant fields for
 * logging.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.kds.KDSConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KDSInfoModel extends BaseModel {
    public String deviceInfo;
    public String busiModel;
    public String systemType = "01";
    public String mainCashier;
    public String kdsName = "";
    public String kdsSn = "";
    public String workModel = "";
    public String mchntCd;//'商户号',
    public String shopId = "";
    public String serverTermId;//'服务器终端号',
    public String serverAppSn;//'服务器序列号',
    public List<KDSConfig> kdsConfigs = new ArrayList<>();
    public List<String> notices = new ArrayList<>();
    public String saasUrl = "";//saas的连接地址
    public String serverIp = ""; // KDS服务器的API地址

    /**
     * Sets these four fields to empty strings so that toString and callers do not see null for
     * them.
     */
    public KDSInfoModel() {
        mainCashier = "";
        mchntCd = "";
        serverTermId = "";
        serverAppSn = "";
    }

    /**
     * If the text is not valid JSON, the error is printed and notices keeps its previous content,
     * because the exception comes before notices is cleared.
     */
    public void pareJson(String json) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            pareJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears notices first, so a response without "msgList" leaves the list empty.
     */
    public void pareJson(JSONObject jsonObject) {
        //处理服务器通知信息
        notices.clear();
        int id;
        final List<String> hts = new ArrayList<>();
        if (jsonObject.has("msgList")) {
            // A msgList that is null or not an array is treated as empty.
            final JSONArray msgArray = jsonObject.optJSONArray("msgList");
            for (int i = 0; msgArray != null && i < msgArray.length(); i++) {
                final JSONObject msgJson = msgArray.optJSONObject(i);
                if (msgJson == null) continue;
                // Entries without a "type" read as -1 and are ignored, like any type other than 1
                // or 2.
                id = msgJson.optInt("type", -1);
                if (1 == id) {
                    hts.add(msgJson.toString());
                } else if (2 == id) {
                    notices.add(msgJson.toString());
                }
            }
            // 多条类型1的消息合并为一条
            if (hts.size() > 1) {
                // Type-1 entries are added after all type-2 entries. Several of them collapse into
                // this one placeholder, while a single one is kept in full. For example, [type 2,
                // type 1, type 1] gives [the type-2 JSON, {"type":1}].
                notices.add("{\"type\":1}");
            } else {
                notices.addAll(hts);
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out workModel, serverAppSn, kdsConfigs and notices.
        return "KDSInfoModel{" +
                "deviceInfo='" + deviceInfo + '\'' +
                ", busiModel='" + busiModel + '\'' +
                ", systemType='" + systemType + '\'' +
                ", mainCashier='" + mainCashier + '\'' +
                ", kdsName='" + kdsName + '\'' +
                ", kdsSn='" + kdsSn + '\'' +
                ", shopId='" + shopId + '\'' +
                ", mchntCd='" + mchntCd + '\'' +
                ", serverTermId='" + serverTermId + '\'' +
                ", saasUrl='" + saasUrl + '\'' +
                ", serverIp='" + serverIp + '\'' +
                '}';
    }
}
