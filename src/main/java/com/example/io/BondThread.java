/*
 * Pairs the client's target device on a background thread. It requests a bond and polls until the
 * device reports bonded or about ten seconds pass, removing an unfinished bond on failure. It then
 * reports the outcome to the pair listener and, on success, starts the serial connection to
 * connectTarget.
 */
package com.example.io;

import android.bluetooth.BluetoothDevice;

class BondThread extends Thread {

    final BluetoothSppClient sppClient;

    BondThread(BluetoothSppClient client) {
        sppClient = client;
    }

    @Override
    public void run() {
        // 0 means bonded and anything else means failure. It stays 1 when there is no target
        // device or when an exception escapes before bonding is seen.
        int retBond = 1;
        if (sppClient.targetDevice != null) {
            BluetoothDevice remoteDevice;
            try {
                remoteDevice = sppClient.targetDevice;
                BluetoothCtrl.createBond(remoteDevice);
                // Poll the bond state up to 100 times, 100 ms apart
                int loopCount = 100;
                while (loopCount > 0) {
                    loopCount--;
                    if (sppClient.targetDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                        retBond = 0;
                        break;
                    }

                    // An interrupt only prints its trace, and polling continues.
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Removing the unfinished bond leaves no pending pairing behind.
                if (retBond != 0) {
                    try {
                        BluetoothCtrl.removeBond(sppClient.targetDevice);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        // Without a pair listener, the result is not reported and the serial connection is not
        // started, even after a successful bond.
        if (sppClient.pairListener != null) {
            sppClient.pairListener.onPairDevice(retBond == 0, "");
            if (retBond == 0) {
                sppClient.performSerialConnect(sppClient.connectTarget);
            }
        }
    }
}
