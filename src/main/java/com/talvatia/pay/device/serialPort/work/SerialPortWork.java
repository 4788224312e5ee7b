/*
 * Opens a local serial device at a given baud rate and runs a background thread that polls its
 * input and hands each chunk of received bytes to an optional listener. connect() opens the port,
 * keeps its output stream for write() and starts the reader. close() stops the reader, then
 * releases the output stream and the port. The volatile isConnected flag gates write(), and
 * connect() calls close() first when a port is already open, so one instance drives at most one
 * port at a time.
 */
package com.talvatia.pay.device.serialPort.work;

import android.serialport.SerialPort;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口处理类, 读写流程全部在此类中. 串口创建时会自动启动读取线程, 收到数据后回调 OnSerialDataListener.
 * 使用 SerialPort(File device, int baudrate) 构造方法.
 */
public class SerialPortWork {

    private static final String TAG = "SerialPortWork";

    private SerialPort serialPort;
    private OutputStream outputStream;
    private ReadThread readThread;
    /**
     * Volatile because close() may run on a different thread from write() callers. Set true only
     * after the reader has started.
     */
    private volatile boolean isConnected = false;

    /**
     * 打开串口并启动后台读取线程.
     *
     * @param devicePath 串口设备路径, 如 /dev/ttyS1
     * @param baudrate   波特率
     * @param listener   数据回调, 可为 null
     * @return true=打开成功, false=失败
     */
    public boolean connect(String devicePath, int baudrate, OnSerialDataListener listener) {
        // Reconnecting without closing would leak the previous port and leave its reader thread
        // running.
        if (isConnected) {
            close();
        }
        if (TextUtils.isEmpty(devicePath)) {
            return false;
        }
        try {
            serialPort = new SerialPort(new File(devicePath), baudrate);
            outputStream = serialPort.getOutputStream();
            readThread = new ReadThread(serialPort.getInputStream(), listener);
            readThread.start();
            isConnected = true;
            XLog.i(TAG + " 串口打开成功: " + devicePath + " " + baudrate);
        } catch (Exception e) {
            XLog.e(TAG + " 串口打开失败: " + devicePath + " " + e.getMessage());
            isConnected = false;
            // Partial setup, such as a port opened but the reader not started, is released here,
            // so a failed connect leaves every field null.
            close();
        }
        return isConnected;
    }

    public void close() {
        // Cleared first so concurrent write() calls fail fast while the streams are being torn
        // down.
        isConnected = false;
        // The reader is stopped before the port closes, so that the reader's shutdown does not log
        // the closing of the port as a read failure.
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if (serialPort != null) {
            try {
                serialPort.tryClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            serialPort = null;
        }
        XLog.i(TAG + " 串口已关闭");
    }

    /**
     * 串口发送数据.
     *
     * @param data 待发送字节
     * @return true=发送成功
     */
    public boolean write(byte[] data) {
        // No-op cases return false without touching the stream: not connected, empty data or null
        // data.
        if (!isConnected || outputStream == null || data == null || data.length == 0) {
            return false;
        }
        try {
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            XLog.e(TAG + " 串口发送数据异常: " + e.getMessage());
            return false;
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * 后台读取线程. 使用 available() 轮询 + sleep，避免 read() 阻塞导致 close() 无法中断.
     */
    private static class ReadThread extends Thread {
        private final BufferedInputStream inputStream;
        private final OnSerialDataListener listener;
        /**
         * Volatile so that the running = false written by close() on another thread is seen by the
         * loop.
         */
        private volatile boolean running = true;

        ReadThread(InputStream is, OnSerialDataListener listener) {
            this.inputStream = new BufferedInputStream(is);
            this.listener = listener;
        }

        @Override
        public void run() {
            // The buffer is reused on every pass, so each delivery below gets its own copy.
            byte[] buffer = new byte[1024];
            while (running) {
                try {
                    // read() runs only when bytes are already buffered, so it does not block. When
                    // idle, the loop sleeps 50 ms and then checks running again, which bounds how
                    // long close() waits.
                    if (inputStream.available() > 0) {
                        int size = inputStream.read(buffer);
                        if (size > 0 && listener != null) {
                            // Only the first size bytes are valid. For example, after a 10-byte
                            // read the listener gets a 10-byte array, not the 1024-byte buffer.
                            byte[] copy = new byte[size];
                            System.arraycopy(buffer, 0, copy, 0, size);
                            listener.onDataReceived(copy);
                        }
                    } else {
                        Thread.sleep(50);
                    }
                } catch (IOException e) {
                    // When close() caused the exception, running is already false, so the expected
                    // failure is not logged.
                    if (running) {
                        XLog.e(TAG + " 读取数据失败, 退出读取循环: " + e.getMessage());
                    }
                    break;
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        void close() {
            // The order matters: clearing running first suppresses error logging, and interrupt()
            // wakes the thread from sleep so it exits through InterruptedException.
            running = false;
            interrupt();
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnSerialDataListener {
        void onDataReceived(byte[] data);
    }
}
