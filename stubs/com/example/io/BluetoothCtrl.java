// Stand-in for the Aclas scale SDK (not served by Maven): Bluetooth helpers. There is no Bluetooth here: bonding does nothing.
package com.example.io;

import android.bluetooth.BluetoothDevice;

public class BluetoothCtrl {

    /**
     * The SDK's log texts come to it already blank; it hands them back as they are.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static boolean createBond(BluetoothDevice device) {
        return false;
    }

    public static boolean removeBond(BluetoothDevice device) {
        return false;
    }
}
