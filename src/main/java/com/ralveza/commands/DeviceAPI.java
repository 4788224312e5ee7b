/*
 * Gives callers one interface to connect, read, write, change baud rate and disconnect over three
 * transports: a serial device file opened through SerialAPI, or a USB adapter driven by either
 * UsbSerialAPI or PL2303gAPI. connect picks the transport from the port name and, for USB, from
 * the vendor and product ids that enumerate finds, and it records the choice in serialType. Every
 * later call switches on serialType and forwards to the matching helper object, so connect must
 * succeed before the other methods are used. Results use the SUCCESS and FAIL codes, and -2 marks
 * a failed open of a device file.
 */
package com.ralveza.commands;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import com.ralveza.io.PL2303gAPI;
import com.ralveza.io.SerialAPI;
import com.ralveza.io.UsbSerialAPI;
import com.ralveza.utils.ByteUtils;
import com.ralveza.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class DeviceAPI {


    /**
     * Passed to the UsbSerialAPI and PL2303gAPI constructors as their permission action.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public static final String ACTION_USB_DISCONNECTED = "com.usbservice.USB_DISCONNECTED";
    private static final String TAG = "DeviceAPI";

    /**
     * -1 before a transport is chosen, 0 for a device file, 1 for UsbSerialAPI and 2 for
     * PL2303gAPI; every switch in the class keys off these values.
     */
    private int serialType;//连接的类型
    private UsbManager usbManager;
    /**
     * enumerate sets this to each device it scans, so after a scan it holds the matching device
     * or, if none matched, the last one listed; an empty list leaves the earlier value in place.
     */
    private UsbDevice device = null;
    private UsbSerialAPI mUsbSerial = null;
    private SerialAPI mIO = null;
    private PL2303gAPI mPL2303G = null;

    private Context mContext;

    public String serialPort;
    public int baudRate;
    /**
     * Kept so setBaudrate can rebuild a device-file port with the same flow-control setting.
     */
    private int  flowControl;

    public static final int FAIL = -1;
    public static final int SUCCESS = 0;

    public DeviceAPI(Context mContext) {
        this.mContext = mContext;
    }


    public int connect(String serialPort, int baudRate, int flowControl) {
        this.serialPort = serialPort;
        this.baudRate = baudRate;
        this.flowControl = flowControl;

        // Reset first, and it stays -1 when no supported USB device is found.
        serialType = -1;
        // Only the exact string "USB" selects the USB adapters; any other string is treated as a
        // device file path, and a null port throws NullPointerException here.
        if (serialPort.equals("USB")) {
            mPL2303G = null;
            mUsbSerial = null;
            usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            // enumerate returns 1 or 2 depending on which vendor and product pair it meets first.
            // The else-if calls it again and rescans the list, so the type-2 branch runs only if
            // that second scan returns 2.
            if (enumerate() == 1) {
                serialType = 1;
                mUsbSerial = new UsbSerialAPI(usbManager, mContext, ACTION_USB_PERMISSION);
                try {
                    // Waits one second after creating the helper and before opening it; an open
                    // result other than SUCCESS, or any exception including an interrupted sleep,
                    // yields -1.
                    Thread.sleep(1000);
                    if (mUsbSerial.openUsbSerial(baudRate, flowControl) != SUCCESS) {
                        return -1;
                    }
                    LogUtils.i(TAG,this.serialPort + " device is already connected");
                    return 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            } else if (enumerate() == 2) {
                serialType = 2;
                mPL2303G = new PL2303gAPI((UsbManager) mContext.getSystemService(Context.USB_SERVICE), mContext, ACTION_USB_PERMISSION);
                try {
                    Thread.sleep(1000);
                    if (mPL2303G.openUsbSerial(baudRate, flowControl) != SUCCESS) {
                        return -1;
                    }
                    LogUtils.i(TAG,this.serialPort + " device is already connected");
                    return 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            // The device file is opened only when the new SerialAPI does not already report itself
            // open. -2 means openDevice failed, and -1 means it returned success but the port
            // still is not open.
            serialType = 0;
            mIO = null;
            mIO = new SerialAPI(new File(serialPort), baudRate, flowControl);
            if (!mIO.isOpen()) {
                if (mIO.openDevice() != SUCCESS) {
                    return -2;
                } else if (!mIO.isOpen()) {
                    return -1;
                }
            }
            LogUtils.i(TAG,mIO.getFilePath() + " device is already connected");
            return SUCCESS;
        }
    }

    public int disconnect() {
        int ret = -1;
        // Clears the buffers of every helper that is not null, with a 100 ms pause, before the
        // active one is closed.
        clearbuffer();
        // Returns FAIL when the helper for the current type is null or its close call fails. The
        // helper is released only after a successful close, or when it was already closed.
        // serialType is left unchanged, and with -1 nothing is closed.
        switch (serialType) {
            case 0:
                if (mIO == null) {
                    return ret;
                }
                if (mIO.isOpen()) {
                    if (mIO.closeDevice() != SUCCESS) {
                        return ret;
                    }
                }
                mIO = null;
                ret = SUCCESS;
                LogUtils.i(TAG, serialPort + " device has been disconnected");
                break;
            case 1:
                if (mUsbSerial == null) {
                    return ret;
                }
                if (mUsbSerial.isOpen()) {
                    if (mUsbSerial.closeUsbSerial() != SUCCESS) {
                        return ret;
                    }
                }
                mUsbSerial = null;
                ret = SUCCESS;
                LogUtils.i(TAG, serialPort +  " device has been disconnected");
                break;
            case 2:
                if (mPL2303G == null) {
                    return ret;
                }
                if (mPL2303G.isOpen()) {
                    if (mPL2303G.closeUsbSerial() != SUCCESS) {
                        return ret;
                    }
                }
                mPL2303G = null;
                ret = SUCCESS;
                LogUtils.i(TAG,serialPort + " device has been disconnected");
                break;
            default:
                break;
        }
        return ret;
    }

    public boolean isConnect() {
        boolean ret = false;
        // For a device file the check calls openDevice and treats SUCCESS as connected, while the
        // USB types only query isOpen; an unknown type gives false.
        switch (serialType) {
            case 0:
                if (mIO != null) {
                    if (mIO.openDevice() == SUCCESS) {
                        ret = true;
                    }
                }
                break;
            case 1:
                if (mUsbSerial != null) {
                    if (mUsbSerial.isOpen()) {
                        ret = true;
                    }
                }
                break;
            case 2:
                if (mPL2303G != null) {
                    if (mPL2303G.isOpen()) {
                        ret = true;
                    }
                }
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Acts on every helper that is not null, not only the one named by serialType, and always
     * sleeps 100 ms, even when no helper exists.
     */
    public void clearbuffer() {
        if (mUsbSerial != null) {
            LogUtils.i(TAG, serialPort + " clearbuffer");
            mUsbSerial.clear();
        }
        if (mPL2303G != null) {
            LogUtils.i(TAG, serialPort + " clearbuffer");
            mPL2303G.clear();
        }
        if (mIO != null) {
            LogUtils.i(TAG, mIO.getFilePath() + " clearbuffer");
            mIO.clear();
        }

        SystemClock.sleep(100);
    }

    public int write(byte[] buf, int offset, int len, int timeoutMillis) {
        switch (serialType) {
            case 0:
                // Success needs the count from writeIO to equal len - offset; for example, offset
                // 2 and len 10 need 8 bytes written.
                if(len - offset == writeIO(buf, offset, len, timeoutMillis)){
                    return  SUCCESS;
                }else{
                    return  FAIL;
                }
            case 1:
                // The USB helpers receive buf alone, and their own return code is passed straight
                // back.
                return  mUsbSerial.writeDataToSerial(buf);
            case 2:
                return  mPL2303G.writeDataToSerial(buf);
            default:
                return  FAIL;
        }
    }

    /**
     * isWaitForEndChar and end_byte reach only the USB helpers; the device-file path reads by
     * length and timeout alone.
     */
    public int read(byte[] buf, int offset, int len, int timeoutMillis,boolean isWaitForEndChar,byte end_byte) {
        switch (serialType) {
            case 0:
                return readIO(buf, offset, len, timeoutMillis);
            case 1:
                return mUsbSerial.readDataFromSerial(buf,offset,len,timeoutMillis,isWaitForEndChar,end_byte);
            case 2:
                return mPL2303G.readDataFromSerial(buf,offset,len,timeoutMillis,isWaitForEndChar,end_byte);
            default:
                return  FAIL;
        }
    }

    private int writeIO(byte[] buf, int offset, int len, int timeoutMillis){
        if (mIO == null){
            return  FAIL;
        }
        // Logs the whole buffer as hex before writing. A negative count from writeBuffer becomes
        // FAIL, and any other count is returned unchanged.
        LogUtils.i(TAG,mIO.getFilePath() +" writeIO 数据开始传输:" +  ByteUtils.bytesToHexString(buf));
        int writelen = mIO.writeBuffer(buf,offset,len,timeoutMillis);
        if (writelen < 0){
            return  FAIL;
        }else{
            LogUtils.i(TAG, mIO.getFilePath() + " 数据传输结束 ");
        }
        return writelen;
    }

    private int readIO(byte[] buf, int offset, int len, int timeoutMillis){
        if (mIO == null){
            LogUtils.e(TAG,serialPort +" io 为 null ");
            return  FAIL;
        }
        LogUtils.i(TAG,mIO.getFilePath() +" readIO 数据开始读取");
        // A negative count from readBuffer becomes FAIL; zero or a positive count is returned as
        // read.
        int readLen = mIO.readBuffer(buf,offset,len,timeoutMillis);
        if (readLen < 0){
            LogUtils.e(TAG,"" + mIO.getFilePath() + " 数据读取不到");
            return  FAIL;
        }else{
            LogUtils.i(TAG,mIO.getFilePath() + " 数据读取为:" + ByteUtils.bytesToHexString(buf));
        }
        return readLen;
    }

    /**
     * Returns SUCCESS, FAIL, or -2 when a device file cannot be reopened. Only the device-file
     * case rebuilds the port; the USB types forward to the helper's setBaudRate.
     */
    public int setBaudrate(int baudrate) {
        int ret = -1;

        switch (serialType) {
            case 0:
                // A file port changes baud rate by building a new SerialAPI with the new rate. The
                // earlier instance is closed first if it is still open.
                if (mIO != null && mIO.isOpen()) {
                    mIO.closeDevice();
                }
                mIO = null;
                // The rebuilt instance keeps serialPort and flowControl from connect, so only the
                // rate differs.
                mIO = new SerialAPI(new File(serialPort), baudrate, flowControl);
                if (!mIO.isOpen()) {
                    if (mIO.openDevice() != SUCCESS) {
                        return -2;
                    } else if (!mIO.isOpen()) {
                        ret =  -1;
                    } else {
                        LogUtils.i(TAG,mIO.getFilePath() + " setup Baud rate: " + baudrate);
                        ret = SUCCESS;
                    }
                }else{
                    LogUtils.i(TAG,mIO.getFilePath() + " setup Baud rate: " + baudrate);
                    ret = SUCCESS;
                }
                break;
            case 1:
                if (mUsbSerial.setBaudRate(baudrate) == SUCCESS) {
                    LogUtils.i(TAG, serialPort + " setup Baud rate: " + baudrate);
                    ret =  SUCCESS;
                }
                break;
            case 2:
                if (mPL2303G.setBaudRate(baudrate) == SUCCESS) {
                    LogUtils.i(TAG, serialPort + " setup Baud rate: " + baudrate);
                    ret = SUCCESS;
                }
                break;
            default:
                break;
        }
        return ret;
    }

    private int enumerate() {
        HashMap<String, UsbDevice> devList;
        Iterator<UsbDevice> deviceIterator;
        int vid;
        int pid;
        // The device map has no defined iteration order, so when several supported adapters are
        // attached, which one is chosen is not fixed.
        devList = usbManager.getDeviceList();
        deviceIterator = devList.values().iterator();

        while (deviceIterator.hasNext()) {
            device = deviceIterator.next();
            vid = device.getVendorId();
            pid = device.getProductId();
            LogUtils.i(TAG, "vid: 0x" + ByteUtils.bytesToHexString(ByteUtils.intToBytes2(vid)) + " vid: 0x" + ByteUtils.bytesToHexString(ByteUtils.intToBytes2(pid)));
            // The first match returns at once. The pairs tested here give 1 (UsbSerialAPI), the
            // pairs below give 2 (PL2303gAPI), and 0 means no supported device was listed.
            if ((vid == 0x0483 && pid == 0x5740) || (vid == 0x067B && pid == 0x2303)) {
                return 1;
            }
            if ((vid == 0x067B && pid == 0x23A3) || (vid == 0x067B && pid == 0x23D3)) {
                return 2;
            }
        }
        return 0;
    }
}
