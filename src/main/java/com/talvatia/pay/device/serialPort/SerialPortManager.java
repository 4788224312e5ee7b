/*
 * Manages one serial connection at a time through a lazily created single instance. openSerialPort
 * first closes any previous port. It then opens the device with SerialPort, or with
 * android.serialport.SerialPort if that class fails to link. Finally it starts a SerialReadThread
 * on the input stream and keeps the output stream for sendDataToSerialPort. closeSerialPort tears
 * down the read thread, the output stream and the port in that order, and clears isConnected.
 * getAllDevicesPath and getDrivers look for serial devices independently of any open connection.
 */
package com.talvatia.pay.device.serialPort;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SerialPortManager {

    private final String TAG = "SerialPortManager";

    private static SerialPortManager instance;

    // 设备串口对象
    private SerialPort serialPort;

    private android.serialport.SerialPort fallbackSerialPort;

    private Vector<Driver> mDrivers = null;

    // 打开串口之后得到的文件输出流
    private OutputStream outputStream;

    /**
     * Bound to the main looper. Only interruptThread uses it, to delay the interrupt.
     */
    private Handler handler;

    // 数据读取线程
    private SerialReadThread readThread;

    // 串口打开时的默认波特率
    private final int BAUD_RATE = 9600;

    /**
     * True from just before the read thread starts until closeSerialPort runs or an open fails.
     */
    public boolean isConnected = false;

    private SerialPortManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取本类实例
     */
    public static SerialPortManager getInstance() {
        if (instance == null) {
            instance = new SerialPortManager();
        }
        return instance;
    }

    /**
     * 打开串口，如果成功打开，那么将自动启动读取线程
     *
     * @param baudrate 串口波特率
     */
    public boolean openSerialPort(String devicePath, int baudrate, SerialReadThread.ReadThreadCallBack back) {
        // Closing first means at most one of serialPort and fallbackSerialPort is held at a time.
        if (serialPort != null || fallbackSerialPort != null) {
            closeSerialPort();
        }
        try {
            InputStream inputStream;
            try {
                serialPort = new SerialPort(new File(devicePath), baudrate, 0);
                inputStream = serialPort.getInputStream();
                outputStream = serialPort.getOutputStream();
            } catch (LinkageError linkageError) {
                XLog.i(" Rj11 serial_port_talvatia 库不可用" + "，降级 android.serialport：" + linkageError);
                serialPort = null;
                fallbackSerialPort = new android.serialport.SerialPort(new File(devicePath), baudrate);
                inputStream = fallbackSerialPort.getInputStream();
                outputStream = fallbackSerialPort.getOutputStream();
            }
            readThread = new SerialReadThread(inputStream);
            readThread.setCallBack(back);
            isConnected = true;
            readThread.start();
        } catch (IOException e) {
            // Either open path failing with an IOException leaves the result false.
            isConnected = false;
            e.printStackTrace();
        } finally {
            XLog.i(" Rj11 串口电子秤链接 ：" + isConnected + "   串口地址：" + devicePath
                    + (fallbackSerialPort != null ? "  [arm64降级通道]" : ""));
            // 任何异常都不向外抛出，只返回当前连接状态
            return isConnected;
        }
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        // 中止读取线程
        if (readThread != null) {
            // The read thread is stopped before the stream and port underneath it are closed.
            readThread.close();
            readThread = null;
        }
        // 关闭串口输出流
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 关闭串口设备
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        if (fallbackSerialPort != null) {
            fallbackSerialPort.close();
            fallbackSerialPort = null;
        }
        XLog.i(" Rj11 串口电子秤链接  断开 ");
        isConnected = false;
    }

    /**
     * 发送数据给串口，并且注意必须在新的线程里执行
     *
     * @param data 要发送的数据
     */
    public void sendDataToSerialPort(byte[] data) {
        try {
            // Empty arrays and calls made before a port is open are ignored. The write runs on the
            // calling thread.
            if (data.length > 0 && outputStream != null) {
                outputStream.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            XLog.i(" 大华电子秤 sendDataToSerialPort IOException ：" + e.getMessage());
        }
    }

    /**
     * 延迟 1 秒在主线程中断读取线程
     */
    public void interruptThread() {
        if (readThread != null) {
            // The interrupt runs on the main thread 1000 ms later. It reads readThread at that
            // moment, so a thread closed and set to null in between is skipped, while a thread
            // started by a reopen in between would be interrupted instead.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SerialReadThread thread = readThread;
                    if (thread != null) {
                        thread.interrupt();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 串口是否被使用 true 已使用
     */
    public boolean isSerialPortBeUsed() {
        // Reports only the isConnected flag, not whether another process holds the device.
        return isConnected;
    }

    /**
     * 获取可用串口设备地址列表
     *
     * @return List<String>
     */
    public List<String> getAllDevicesPath() {
        List<String> pathList = new ArrayList<>();

        // 手动枚举常见串口设备路径
        String[] deviceNameList = {"/dev/ttyS", "/dev/ttyUSB", "/dev/ttyAMA", "/dev/ttyHS"};
        for (String aDeviceNameList : deviceNameList) {
            // Tries suffixes 0 to 4 on each prefix, /dev/ttyS0 to /dev/ttyS4 and so on: 20
            // candidates. A path is kept if it exists and can be read or written.
            for (int j = 0; j < 5; j++) {
                String devicePath = aDeviceNameList + j;
                File file = new File(devicePath);
                if (file.exists() && (file.canRead() || file.canWrite())) {
                    pathList.add(devicePath);
                }
            }
        }

        XLog.d("可用串口列表信息=" + pathList);
        return pathList;
    }

    /**
     * 获取所有设备驱动
     */
    @Deprecated
    Vector<Driver> getDrivers() throws IOException {
        // Parsed only on the first call. Later calls return the cached Vector.
        if (mDrivers == null) {
            mDrivers = new Vector<>();
            LineNumberReader r = new LineNumberReader(new FileReader("/proc/tty/drivers"));
            String l;
            while ((l = r.readLine()) != null) {
                // Since driver name may contain spaces, we do not extract driver name with split()
                String drivername = l.substring(0, 0x15).trim();
                // The rest of the line is split on runs of spaces. Only lines with at least five
                // fields whose last field is "serial" are kept, and the device root is the fourth
                // field from the end. For a line ending "/dev/ttyS 4 64-111 serial", the root is
                // /dev/ttyS.
                String[] w = l.split(" +");
                if ((w.length >= 5) && (w[w.length - 1].equals("serial"))) {
                    Log.d(TAG, "  Found new driver " + drivername + " on " + w[w.length - 4]);
                    mDrivers.add(new Driver(drivername, w[w.length - 4]));
                }
            }
            r.close();
        }
        return mDrivers;
    }

    /**
     * A serial driver listed in /proc/tty/drivers: its name and the device path its ports start
     * with.
     */
    static class Driver {
        private final String mDriverName;
        private final String mDeviceRoot;

        Driver(String name, String root) {
            mDriverName = name;
            mDeviceRoot = root;
        }
    }
}
