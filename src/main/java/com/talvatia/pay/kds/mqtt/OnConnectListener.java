/*
 * Callback for MQTT connection results and subscription results, each with a message.
 */
package com.talvatia.pay.kds.mqtt;

public interface OnConnectListener {
    void onMqttConnect(boolean isConnected, String msg);

    void onMqttSubscribe(boolean isSubcibe, String msg);
}
