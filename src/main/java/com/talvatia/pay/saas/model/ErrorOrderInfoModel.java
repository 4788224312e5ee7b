/*
 * ObjectBox entity that stores order fields: action id, channel, meal flag, status, mqtt id, extra
 * info and an offline flag. ErrorOrderInfoModelCursor writes it, and ErrorOrderInfoModel_
 * describes its columns.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ErrorOrderInfoModel extends DBBaseModel {

    /**
     * Starts at 0 until the cursor's put stores the object and writes the assigned key back here.
     */
    @Id
    private long tableId;   //主键
    private String actionId;
    /**
     * These four strings default to empty, so they are stored even when never set. actionId and
     * extInfo default to null and are left out of the stored object unless they are assigned.
     */
    private String channelType="";//渠道
    private String isMealOrder="";
    private String orderStatus="";  //订单状态
    private String mqttId="";   // mqtt Id
    private String extInfo;
    private boolean isOfflineOrder=  false;    // 是否是离线点单

    /**
     * Returns the same key as getTableId, for callers that only see the object as a DBBaseModel.
     */
    @Override
    public long getId() {
        return tableId;
    }
    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public boolean isOfflineOrder() {
        return isOfflineOrder;
    }

    public void setOfflineOrder(boolean offlineOrder) {
        isOfflineOrder = offlineOrder;
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    public String getMqttId() {
        return mqttId;
    }

    public void setMqttId(String mqttId) {
        this.mqttId = mqttId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
