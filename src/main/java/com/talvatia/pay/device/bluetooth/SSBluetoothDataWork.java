/*
 * Holds one RFCOMM socket to a Bluetooth device, chosen by its address. connect opens the socket
 * through the Serial Port Profile UUID and keeps its output stream. write sends bytes over that
 * stream. reset closes the socket and forgets both fields, so a later connect starts from scratch.
 * connect and reset are synchronized on this object, and both report into an optional Appendable
 * log.
 */
package com.talvatia.pay.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.talvatia.pay.device.utils.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The serial (SPP) link to one Bluetooth printer.
 */
public class SSBluetoothDataWork {

    private static final String TAG = "SSBluetoothDataWork";
    /**
     * The standard Serial Port Profile service UUID, which the RFCOMM socket is created with.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final String address;
    private BluetoothSocket socket;
    private OutputStream outputStream;

    public SSBluetoothDataWork(Context context, String address) {
        this.context = context;
        this.address = address;
    }

    /**
     * True only when the socket reports connected and an output stream was obtained; reset clears
     * both fields, so this reads false after it.
     */
    public boolean isConnected() {
        return socket != null && socket.isConnected() && outputStream != null;
    }

    /**
     * Connects when not connected yet; the outcome goes to the log.
     */
    public synchronized boolean connect(Appendable log) {
        if (isConnected()) {
            return true;
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // An invalid address would make getRemoteDevice throw, so it is rejected here with a
            // log line instead.
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                append(log, "蓝牙不可用或地址无效：" + address);
                return false;
            }
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until the link is up or fails with an IOException, which the catch below
            // turns into false.
            socket.connect();
            outputStream = socket.getOutputStream();
            append(log, "蓝牙连接成功：" + address);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "蓝牙连接失败 " + address, e);
            append(log, "蓝牙连接失败：" + address + " " + e.getMessage());
            // Drops the half-made socket so that isConnected stays false and the next call starts
            // over.
            reset();
            return false;
        }
    }

    public void write(byte[] data) throws IOException {
        if (outputStream == null) {
            throw new IOException("bluetooth " + address + " not connected");
        }
        outputStream.write(data);
        outputStream.flush();
    }

    /**
     * Drops the link; the next connect opens a new one.
     */
    public synchronized void reset() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        outputStream = null;
    }

    /**
     * Logging is best effort: a null log is skipped and an IOException from it is dropped, so
     * logging cannot fail a connect.
     */
    private static void append(Appendable log, String msg) {
        if (log == null) {
            return;
        }
        try {
            log.append(msg).append('\n');
        } catch (IOException ignored) {
        }
    }
}
