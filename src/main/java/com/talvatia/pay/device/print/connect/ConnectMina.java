package com.talvatia.pay.device.print.connect;

/**
 * mina框架连接
 */
public class ConnectMina extends ConnectBase {
}
