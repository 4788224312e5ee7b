/*
 * Handles GATT events for the SPP client and keeps all its state in the client's fields. A connect
 * sets gattConnected and starts service discovery. Discovery picks the notify and write
 * characteristics, enables notifications on the notify one, and releases discoverSemaphore. Bytes
 * from reads and notifications are passed to onDataReceived. A disconnect either closes and clears
 * the GATT handles or, for a drop on an established link, calls the listener's onDisconnect.
 */
package com.example.io;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

class GattCallback extends BluetoothGattCallback {

    final BluetoothSppClient sppClient;

    GattCallback(BluetoothSppClient client) {
        this.sppClient = client;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d("", BluetoothCtrl.decodeString("") + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (sppClient.reconnectMode && !sppClient.gattConnected) {
                ComDevice.ComDeviceListener listener = sppClient.comDeviceListener;
            }

            Log.d("", BluetoothCtrl.decodeString(""));
            // This is set before discovery starts, so any later disconnect counts as a drop of an
            // established link rather than a failed attempt.
            sppClient.gattConnected = true;
            sppClient.bluetoothGatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.d("", BluetoothCtrl.decodeString(""));
            // A requested close, or a drop before the link was marked connected, releases the GATT
            // object and nulls the cached service and characteristics so no stale handles stay in
            // use.
            if (sppClient.closeRequested || !sppClient.gattConnected) {
                if (sppClient.bluetoothGatt != null) {
                    sppClient.bluetoothGatt.close();
                    Log.d("", BluetoothCtrl.decodeString(""));
                }

                sppClient.bluetoothGatt = null;
                sppClient.gattService = null;
                sppClient.notifyCharacteristic = null;
                sppClient.writeCharacteristic = null;
            } else if (sppClient.comDeviceListener != null && sppClient.connectCount > 0) {
                sppClient.comDeviceListener.onDisconnect();
                Log.d("", BluetoothCtrl.decodeString(""));
            }

            // This is cleared on every disconnect, so a further disconnect event for the same link
            // takes the teardown branch above.
            sppClient.gattConnected = false;
        } else {
            Log.d("", BluetoothCtrl.decodeString("") + newState);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.d("", BluetoothCtrl.decodeString("") + status);
        // A failed discovery or a null gatt skips both the characteristic lookup and the semaphore
        // release.
        if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
            for (BluetoothGattService service : gatt.getServices()) {
                // Services are matched by UUID string. One holds the notify characteristic,
                // another holds the write characteristic, and any other service is only logged.
                if (service.getUuid().toString().equals("")) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        int properties = characteristic.getProperties();
                        String uuid = characteristic.getUuid().toString();
                        int permissions = characteristic.getPermissions();
                        Log.d("", BluetoothCtrl.decodeString("") + uuid + BluetoothCtrl.decodeString("") + properties
                                + BluetoothCtrl.decodeString("") + permissions);
                        if (characteristic.getUuid().toString().equals("")) {
                            sppClient.notifyCharacteristic = characteristic;
                            // This enables local delivery of changes on this characteristic, which
                            // is what lets onCharacteristicChanged receive incoming data.
                            sppClient.bluetoothGatt.setCharacteristicNotification(sppClient.notifyCharacteristic, true);
                            Log.d("", BluetoothCtrl.decodeString(""));
                        }
                    }
                } else if (service.getUuid().toString().equals("")) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        int properties = characteristic.getProperties();
                        String uuid = characteristic.getUuid().toString();
                        int permissions = characteristic.getPermissions();
                        Log.d("", BluetoothCtrl.decodeString("") + uuid + BluetoothCtrl.decodeString("") + properties
                                + BluetoothCtrl.decodeString("") + permissions);
                        if (characteristic.getUuid().toString().equals("")) {
                            Log.d("", BluetoothCtrl.decodeString(""));
                            sppClient.writeCharacteristic = characteristic;
                            // The write characteristic is stored for sending, and its local
                            // notifications are turned off so it does not feed received data.
                            sppClient.bluetoothGatt.setCharacteristicNotification(characteristic, false);
                        }
                    }
                } else {
                    Log.d("", BluetoothCtrl.decodeString("") + service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        int properties = characteristic.getProperties();
                        String uuid = characteristic.getUuid().toString();
                        int permissions = characteristic.getPermissions();
                        Log.d("", BluetoothCtrl.decodeString("") + uuid + BluetoothCtrl.decodeString("") + properties
                                + BluetoothCtrl.decodeString("") + permissions);
                    }
                }
            }

            // Signal that service discovery has finished
            sppClient.discoverSemaphore.release();
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Read results are forwarded only on success, and a zero-length value is not passed on.
        if (status == BluetoothGatt.GATT_SUCCESS && gatt != null && characteristic != null) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                if (value.length > 0) {
                    sppClient.onDataReceived(value);
                }

                String readText = BluetoothCtrl.decodeString("") + value.length + BluetoothCtrl.decodeString("")
                        + BluetoothCtrl.decodeString("") + BluetoothSppClient.formatBytes(value);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Change notifications carry no status, so only null arguments and empty values are
        // filtered out before forwarding.
        if (gatt != null && characteristic != null) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                if (value.length > 0) {
                    sppClient.onDataReceived(value);
                }

                String changedText = BluetoothCtrl.decodeString("") + value.length + BluetoothCtrl.decodeString("")
                        + false + BluetoothCtrl.decodeString("") + BluetoothSppClient.formatBytes(value);
                Log.d("", BluetoothCtrl.decodeString("") + changedText);
            }
        }
    }
}
