// Stand-in for the Aclas scale SDK (not served by Maven): a connection to a scale.
package com.example.io;

public abstract class ComDevice {

    public interface ComDeviceListener {
        void onDisconnect();
    }

    /**
     * Bytes read into buf within the timeout; 0 when none came.
     */
    public abstract int readData(byte[] buf, int len, int timeout);

    public abstract void writeData(byte[] data);
}
