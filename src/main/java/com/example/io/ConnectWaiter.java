/*
 * Starts a BLE connection to the client's connectTarget and blocks the caller until bleConnected
 * turns true. It returns true at that point, or false after about ten seconds.
 */
package com.example.io;

import java.util.concurrent.Callable;

class ConnectWaiter implements Callable<Boolean> {

    final BluetoothSppClient sppClient;

    ConnectWaiter(BluetoothSppClient client) {
        this.sppClient = client;
    }

    @Override
    public Boolean call() throws Exception {
        int wait = 100;
        BluetoothSppClient client = sppClient;
        client.connectToBleDevice(client.connectTarget);

        // Wait up to 100 x 100 ms for the connection flag
        while (wait-- > 0) {
            // The flag is first checked after one sleep. Exceptions, including interrupts, are
            // swallowed so the wait goes on.
            try {
                Thread.sleep(100L);
                if (sppClient.bleConnected) {
                    return true;
                }
            } catch (Exception e) {
                // keep waiting
            }
        }

        return false;
    }
}
