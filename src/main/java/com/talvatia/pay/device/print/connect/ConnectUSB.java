package com.talvatia.pay.device.print.connect;

/**
 * USB连接
 */
public class ConnectUSB extends ConnectBase {
}
