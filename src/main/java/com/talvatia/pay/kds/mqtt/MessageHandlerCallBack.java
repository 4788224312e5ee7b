package com.talvatia.pay.kds.mqtt;

/**
 * Called on the Paho callback thread for each message on the subscribed topic.
 */
public interface MessageHandlerCallBack {
    /**
     * mqtt接收消息处理接口
     * @param topic  订阅主题
     * @param msgStr json字符串
     */
    void messageSuccess(String topic,String msgStr);
}
