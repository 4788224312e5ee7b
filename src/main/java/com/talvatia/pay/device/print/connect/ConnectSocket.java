package com.talvatia.pay.device.print.connect;

/**
 * socket连接
 */
public class ConnectSocket extends ConnectBase {
}
