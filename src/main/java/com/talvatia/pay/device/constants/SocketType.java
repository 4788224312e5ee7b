/*
 * Integer message types for socket traffic between terminals. 1xx codes handle server discovery
 * and connection setup; 2xx codes carry custom bytes, print requests and ticket state replies.
 */
package com.talvatia.pay.device.constants;

public interface SocketType {
    /**
     * 客户端请求服务端，检测是否有服务
     */
    int CLIENT_REQ_CHECK_SERVER = 100;
    /**
     * 服务端应答给客户端自己在线
     */
    int SERVER_RSP_CHECK = 101;
    /**
     * 通知其他终端有服务要启动了
     */
    int OTHER_CLIENT_START_SERVER = 102;
    /**
     * 客户端连接初始化
     */
    int CLIENT_CONNECT_INIT = 103;
    /**
     * 继续一些自定义命令
     */
    int CLIENT_REQ_BYTE = 200;

    /**
     * 发送打印命令
     */
    int CLIENT_REQ_TICKET_MODEL = 201;

    int SERVER_RSP_TICKET_STATE = 202;
}
