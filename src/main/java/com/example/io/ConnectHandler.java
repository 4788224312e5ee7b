/*
 * Passes messages whose what equals 1 to the BLE object's onConnectMessage on this handler's
 * thread and ignores every other message.
 */
package com.example.io;

import android.os.Handler;
import android.os.Message;

class ConnectHandler extends Handler {

    final BlueToothBle ble;

    ConnectHandler(BlueToothBle bleRef) {
        ble = bleRef;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        ble.onConnectMessage();
    }
}
