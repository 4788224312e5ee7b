package com.talvatia.pay.device.print.connect;

/**
 * 蓝牙连接
 */
public class ConnectBluetooch extends ConnectBase {
}
