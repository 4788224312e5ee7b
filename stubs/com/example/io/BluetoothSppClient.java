// Stand-in for the Aclas scale SDK (not served by Maven): the Bluetooth connection to a scale. There is no Bluetooth here: it never connects, reads nothing and keeps what is written.
package com.example.io;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Semaphore;

public class BluetoothSppClient extends ComDevice {

    public interface OnPairListener {
        void onPairDevice(boolean success, String msg);
    }

    BluetoothDevice targetDevice;
    OnPairListener pairListener;
    String connectTarget;
    boolean bleConnected;
    boolean reconnectMode;
    boolean gattConnected;
    boolean closeRequested;
    int connectCount;
    ComDeviceListener comDeviceListener;
    BluetoothGatt bluetoothGatt;
    BluetoothGattService gattService;
    BluetoothGattCharacteristic notifyCharacteristic;
    BluetoothGattCharacteristic writeCharacteristic;
    final Semaphore discoverSemaphore = new Semaphore(0);
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    void performSerialConnect(String target) {
    }

    void connectToBleDevice(String target) {
    }

    void onDataReceived(byte[] data) {
    }

    static String formatBytes(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    @Override
    public int readData(byte[] buf, int len, int timeout) {
        return 0;
    }

    @Override
    public synchronized void writeData(byte[] data) {
        written.write(data, 0, data.length);
    }
}
