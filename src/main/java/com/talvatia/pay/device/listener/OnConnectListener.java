/*
 * Reports a MinaTcpClient's connection state change along with a message.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.socket.MinaTcpClient;

public interface OnConnectListener {
    void onConnect(MinaTcpClient minaTcpClient, boolean isConnect, String message);
}
