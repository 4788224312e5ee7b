/*
 * Constants for LAN host discovery: the UDP broadcast address and port, timing values in
 * milliseconds, the message type, and the JSON field names and charset for the payload. The field
 * names are shared by toJson and fromJson, so sender and receiver agree on the keys.
 */
package com.talvatia.pay.http.lan;

/**
 * 局域网广播常量
 */
public class LanBroadcastConstants {

    /**
     * Private so the class is used only for its constants.
     */
    private LanBroadcastConstants() {
    }

    // ========== 网络通信常量 ==========

    /**
     * 广播端口
     */
    public static final int BROADCAST_PORT = 16869;

    /**
     * 广播地址（全网段广播）
     */
    public static final String BROADCAST_IP = "255.255.255.255";

    /**
     * 接收缓冲区大小（字节）
     */
    public static final int RECEIVE_BUFFER_SIZE = 1024;

    /**
     * 接收超时时间（毫秒）
     */
    public static final int RECEIVE_TIMEOUT_MS = 5 * 1000;

    /**
     * 广播发送间隔（毫秒）
     */
    public static final long BROADCAST_INTERVAL_MS = 3 * 1000;  // 3秒

    /**
     * Delay of 15000 ms before the manager restarts its send loop after a failure.
     */
    public static final long BROADCAST_ERROR_INTERVAL_MS = 15 * 1000;

    // ========== 消息字段常量 ==========

    /**
     * 消息字段：消息类型
     */
    public static final String FIELD_MSG_TYPE = "msgType";

    /**
     * 消息字段：主机IP
     */
    public static final String FIELD_HOST_IP = "hostIp";

    /**
     * 消息字段：主机端口
     */
    public static final String FIELD_HOST_PORT = "hostPort";

    /**
     * 消息字段：应用SN
     */
    public static final String FIELD_APP_SN = "appSn";

    /**
     * 消息字段：商户ID
     */
    public static final String FIELD_SHOP_ID = "shopId";

    /**
     * 消息字段：时间戳
     */
    public static final String FIELD_TIMESTAMP = "timestamp";

    // ========== 消息类型值 ==========

    /**
     * 消息类型：主机发现
     */
    public static final String MSG_TYPE_HOST_DISCOVERY = "HOST_DISCOVERY";

    // ========== 默认值 ==========

    /**
     * 默认端口
     */
    public static final int OFFLINE_SERVER_PORT = 16868;

    // ========== 编码 ==========

    /**
     * 字符编码
     */
    public static final String CHARSET = "UTF-8";
}
