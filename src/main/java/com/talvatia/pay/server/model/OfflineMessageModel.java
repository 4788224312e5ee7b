/*
 * Holds one stored message record: its type, an action id, a timestamp, an appSn string and extra
 * data kept in two forms. The extra data is stored as text in extJson and held in the transient
 * extMap while in use. parseExtJson turns the text into the map and clears the text;
 * packageExtJson rebuilds the text from the map. getResponse returns the map plus the message type
 * and an offline marker.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.constants.AppConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMessageModel extends SBaseModel {
    /**
     * Store key; OfflineMessageModelCursor.put writes the assigned id back here.
     */
    @Id
    private long tableId;
    private String messageType;
    private String actionId;
    private long updateTimestamp;
    private String appSn;
    private String extJson;

    /**
     * Not persisted. Only extJson, which OfflineMessageModel_ lists as a property, carries this
     * data into the store.
     */
    @Transient
    private Map<String, Object> extMap;

    /**
     * Strings start as empty text rather than null, so the cursor writes them instead of skipping
     * their slots.
     */
    public OfflineMessageModel() {
        this.messageType = "";
        this.actionId = "";
        this.appSn = "";
    }

    public OfflineMessageModel(String messageType) {
        this.actionId = "";
        this.appSn = "";
        this.messageType = messageType;
    }

    public OfflineMessageModel(String messageType, long updateTimestamp) {
        this.actionId = "";
        this.appSn = "";
        this.messageType = messageType;
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public void parseExtJson() {
        // Returns early when the inherited check rejects extJson. A JSONException from the parse
        // is printed and leaves both extMap and extJson unchanged.
        if (!isCanParseExtJson(extJson)) return;
        try {
            JSONObject jsonObject = new JSONObject(extJson);
            // Copies each top-level key with opt, so nested objects and arrays stay as org.json
            // values rather than maps and lists.
            extMap = new HashMap<>(jsonObject.length());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object o = jsonObject.opt(key);
                extMap.put(key, o);
            }
            // Clearing the text after a successful parse leaves extMap as the only copy of the
            // data until packageExtJson runs.
            extJson = "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String packageExtJson() {
        // Reset first so that a null or empty map, or a failed conversion, yields an empty string
        // rather than stale text.
        extJson = "";
        if (extMap != null && extMap.size() > 0) {
            try {
                extJson = new JSONObject(extMap).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extJson;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, Object> extMap) {
        this.extMap = extMap;
    }


    /**
     * Returns a new map and leaves extMap untouched. The type and offline keys are added last, so
     * they replace any entries with the same keys. Returns null when no map has been parsed or
     * set.
     */
    public Map<String, Object> getResponse() {
        if (this.extMap == null) return null;
        try {
            Map<String, Object> result = new HashMap<>(extMap);
            result.put(AppConst.MqttMessageType.KEY_TYPE, this.messageType);
            result.put(AppConst.TAG_FROM_OFFLINE, true);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the stored fields but not tableId or extMap.
     */
    @Override
    public String toString() {
        return "OfflineMessageModel{" +
                ", messageType='" + messageType + '\'' +
                ", actionId='" + actionId + '\'' +
                ", extJson='" + extJson + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                ", appSn='" + appSn + '\'' +
                '}';
    }
}
