// Stand-in for the Aclas scale SDK (not served by Maven): the Bluetooth LE connection. There is no Bluetooth here.
package com.example.io;

public class BlueToothBle {

    void onConnectMessage() {
    }
}
