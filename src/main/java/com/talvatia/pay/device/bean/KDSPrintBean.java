/*
 * A MinaTcpClient bound to the given host IP and port for a KDS printer, adding no behaviour of
 * its own.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.socket.MinaTcpClient;

/**
 * KDS 小票机
 */

public class KDSPrintBean extends MinaTcpClient {

    private final String TAG = "KDSPrintBean";

    public KDSPrintBean(String hostIP, int port) {
        super(hostIP, port);
    }
}
