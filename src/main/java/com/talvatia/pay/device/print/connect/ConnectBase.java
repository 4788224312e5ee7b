package com.talvatia.pay.device.print.connect;

/**
 * 连接基类
 */
public class ConnectBase {
}
