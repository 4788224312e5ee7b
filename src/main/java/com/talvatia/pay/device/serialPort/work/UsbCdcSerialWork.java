/*
 * Drives a USB device as a CDC virtual serial port through the Android USB Host API, and also
 * scans attached devices for CDC-like ones. connect() obtains permission through USBController and
 * then calls openInternal(). openInternal() opens the device, picks a data interface with a bulk
 * IN endpoint, sends CDC SET_LINE_CODING and SET_CONTROL_LINE_STATE, and starts UsbReadThread,
 * which forwards received bytes to the shared OnSerialDataListener. write() sends over the bulk
 * OUT endpoint. close() stops the reader, closes the connection and nulls all device state.
 * Connection outcomes are reported through OnConnectListener as well as the boolean return values.
 */
package com.talvatia.pay.device.serialPort.work;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * USB-CDC 虚拟串口处理器.
 * 通过 UsbDeviceConnection.controlTransfer() 实现CDC控制线，通过 bulkTransfer() 实现数据读写.
 * 启动后台读取线程，收到数据后回调OnSerialDataListener.
 *
 * <p>与 SerialPortWork 不同：SerialPortWork 使用 SerialPort 库，UsbCdcSerialWork 使用 Android USB Host API.
 */
public class UsbCdcSerialWork {

    private static final String TAG = "UsbCdcSerialWork";

    private static final int CDC_SET_LINE_CODING = 0x20;
    private static final int CDC_SET_CONTROL_LINE_STATE = 0x22;
    private static final int REQUEST_TYPE = 0x21;

    /**
     * 设备连接结果监听器
     */
    public interface OnConnectListener {
        void onConnectResult(boolean success, String message);
    }

    private final Context context;
    private UsbDevice usbDevice;
    private UsbDeviceConnection usbConnection;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private UsbInterface dataIface;
    private UsbReadThread readThread;
    /**
     * Set true only at the end of a successful openInternal(). write() requires it.
     */
    private volatile boolean isConnected = false;

    public UsbCdcSerialWork(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        // Keeps the application context when one is available, so a long-lived instance does not
        // hold on to the caller's Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    /**
     * 先请求 USB 权限 再打开 USB-CDC 设备并启动后台读取线程.
     * 权限回调中授权后执行 openInternal，拒绝则通知连接失败.
     *
     * @param device       CDC 设备，不能为 null
     * @param baudrate     波特率
     * @param listener     数据回调，可为 null
     * @param connectListener 连接结果回调
     * @return requestPermission 返回 true 时为 openInternal 的结果，否则 false
     */
    public boolean connect(UsbDevice device, int baudrate, SerialPortWork.OnSerialDataListener listener, OnConnectListener connectListener) {
        // A null device is reported to connectListener as well as returned, so callers that rely
        // on either one see the failure.
        if (device == null) {
            notifyConnect(connectListener, false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return false;
        }
        if (isConnected) {
            close();
        }
        // Must be set before permission is requested, because openInternal() and its helpers read
        // the device from this field rather than taking a parameter.
        usbDevice = device;
        XLog.i(TAG + " connect VID=0x" + Integer.toHexString(device.getVendorId())
                + " PID=0x" + Integer.toHexString(device.getProductId()) + " baud=" + baudrate);
        try {
            // openInternal() is reached by two paths. When requestPermission returns true, it runs
            // right away below. Independently, when the callback reports a grant, it runs from the
            // callback. A denial in the callback only notifies failure.
            boolean sent = USBController.getInstance().requestPermission(device, new OnUsbPermissionCallback() {
                @Override
                public void onUsbPermissionEvent(UsbDevice usbDevice, boolean isGranted) {
                    if (isGranted) {
                        openInternal(baudrate, listener, connectListener);
                    } else {
                        notifyConnect(connectListener, false, I18nUtils.getString(R.string.usbbu_cun_zai));
                    }
                }
            });
            if (sent) {
                return openInternal(baudrate, listener, connectListener);
            }
            return false;
        } catch (Exception e) {
            XLog.e(TAG + " connect 异常: " + e.getMessage());
            notifyConnect(connectListener, false, I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
            return false;
        }
    }

    /**
     * 打开设备、设置线路参数并启动读取线程.
     *
     * @return true=打开成功, false=失败（已通过 connectListener 通知）
     */
    private boolean openInternal(int baudrate, SerialPortWork.OnSerialDataListener listener, OnConnectListener connectListener) {
        try {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // The connection and the endpoints found next are stored in fields shared with write()
            // and close(). On any failure, the catch block calls close() to reset them.
            usbConnection = usbManager.openDevice(usbDevice);
            if (usbConnection == null) {
                throw new Exception(I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
            }

            findEndpoints();
            // outEndpoint may still be null here. Opening still succeeds in that case, and write()
            // then returns false.
            if (inEndpoint == null || dataIface == null) {
                throw new Exception(I18nUtils.getString(R.string.wei_zhao_dao_usbdu_qu_duan_dian));
            }

            // The true argument forces the interface to be claimed even if a kernel driver is
            // attached to it.
            if (!usbConnection.claimInterface(dataIface, true)) {
                throw new Exception("USB claimInterface(data) 失败");
            }

            // 优先用CDC控制接口设置波特率，没有则用数据接口
            UsbInterface cdcIface = findCdcControlInterface();
            // The result of claiming the control interface is not checked, so opening continues
            // when that claim fails.
            if (cdcIface != null && cdcIface != dataIface) {
                usbConnection.claimInterface(cdcIface, true);
            }
            // Control requests are addressed to the COMM class interface when there is one,
            // otherwise to the data interface.
            int ifaceId = cdcIface != null ? cdcIface.getId() : dataIface.getId();
            // Fixed framing: 8 data bits, stop-bits code 0 and parity code 0, which in CDC line
            // coding mean 1 stop bit and no parity.
            setCdcLineCoding(baudrate, 8, 0, 0, ifaceId);
            // Asserting DTR and RTS. The transfer results of both control requests are only
            // logged, so a device that rejects them still opens.
            setCdcControlLineState(true, true, ifaceId);

            readThread = new UsbReadThread(usbConnection, inEndpoint, listener);
            readThread.start();
            isConnected = true;
            XLog.i(TAG + " USB-CDC 打开成功, dataIface=" + dataIface.getId()
                    + " hasOut=" + (outEndpoint != null));
            notifyConnect(connectListener, true, null);
            return true;
        } catch (Exception e) {
            XLog.e(TAG + " USB-CDC 打开失败: " + e.getMessage());
            close();
            notifyConnect(connectListener, false, e.getMessage());
            return false;
        }
    }

    /** 遍历 USB 接口找到包含 Bulk IN/OUT 端点的数据接口(CDC Data Interface) */
    private void findEndpoints() {
        // Interfaces are scanned in order, and the first one holding a bulk IN endpoint wins.
        // Within that interface, the last bulk IN and the last bulk OUT endpoint seen are kept.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            UsbEndpoint foundIn = null;
            UsbEndpoint foundOut = null;
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint ep = usbInterface.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        foundIn = ep;
                    } else {
                        foundOut = ep;
                    }
                }
            }
            if (foundIn != null) {
                inEndpoint = foundIn;
                outEndpoint = foundOut;
                dataIface = usbInterface;
                return;
            }
        }
        // fallback: 任意接口中的 IN 端点
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint ep = usbInterface.getEndpoint(j);
                // The fallback takes the first IN endpoint of any transfer type, such as
                // interrupt, and leaves outEndpoint unassigned.
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndpoint = ep;
                    dataIface = usbInterface;
                    return;
                }
            }
        }
    }

    /** 找到 CDC 控制接口(UsbConstants.USB_CLASS_COMM = 2) */
    private UsbInterface findCdcControlInterface() {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface iface = usbDevice.getInterface(i);
            if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                return iface;
            }
        }
        return null;
    }

    /** SET_CONTROL_LINE_STATE: 设置 DTR/RTS */
    private void setCdcControlLineState(boolean dtr, boolean rts, int ifaceId) {
        // DTR is bit 0 and RTS is bit 1. For example, dtr=true with rts=true gives 3, and rts
        // alone gives 2.
        int value = (dtr ? 1 : 0) | (rts ? 2 : 0);
        int r = usbConnection.controlTransfer(REQUEST_TYPE, CDC_SET_CONTROL_LINE_STATE, value, ifaceId, null, 0, 1000);
        XLog.i(TAG + " SET_CONTROL_LINE_STATE(DTR=" + dtr + ",RTS=" + rts + ",iface=" + ifaceId + ") result=" + r);
    }

    /** SET_LINE_CODING: [baudRate 4B LE][stopBits 1B][parity 1B][dataBits 1B] */
    private void setCdcLineCoding(int baudrate, int dataBits, int stopBits, int parity, int ifaceId) {
        // The baud rate is written little-endian. For example, 115200 = 0x0001C200 becomes bytes
        // 00 C2 01 00, followed by the stop-bits, parity and data-bits codes.
        byte[] b = new byte[7];
        b[0] = (byte) (baudrate & 0xFF);
        b[1] = (byte) ((baudrate >> 8) & 0xFF);
        b[2] = (byte) ((baudrate >> 16) & 0xFF);
        b[3] = (byte) ((baudrate >> 24) & 0xFF);
        b[4] = (byte) stopBits;
        b[5] = (byte) parity;
        b[6] = (byte) dataBits;
        int r = usbConnection.controlTransfer(REQUEST_TYPE, CDC_SET_LINE_CODING, 0, ifaceId, b, b.length, 1000);
        XLog.i(TAG + " SET_LINE_CODING(baud=" + baudrate + ",dataBits=" + dataBits + ",stopBits=" + stopBits + ",parity=" + parity + ",iface=" + ifaceId + ") result=" + r);
    }

    /** USB 发送数据 */
    public boolean write(byte[] data) {
        if (!isConnected || usbConnection == null || outEndpoint == null || data == null || data.length == 0) {
            return false;
        }
        try {
            // 1000 ms timeout. bulkTransfer returns the number of bytes sent or a negative value
            // on error.
            int rc = usbConnection.bulkTransfer(outEndpoint, data, data.length, 1000);
            XLog.d(TAG + " bulkTransfer write requested=" + data.length + " actual=" + rc + " endpoint=0x" + Integer.toHexString(outEndpoint.getAddress()));
            // Both a short write and a negative error code return false. Nothing is retried.
            if (rc != data.length) {
                XLog.w(TAG + " bulkTransfer 写入不完整 requested=" + data.length + " actual=" + rc);
                return false;
            }
            return true;
        } catch (Exception e) {
            XLog.e(TAG + " write 异常: " + e.getMessage());
            return false;
        }
    }

    public void close() {
        // The reader is stopped before the connection closes, so its pending bulkTransfer can fail
        // and the loop exits.
        isConnected = false;
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (usbConnection != null) {
            try {
                usbConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            usbConnection = null;
        }
        // Clearing the endpoints, interface and device makes the next connect() start from a fresh
        // endpoint search.
        inEndpoint = null;
        outEndpoint = null;
        dataIface = null;
        usbDevice = null;
        XLog.i(TAG + " USB-CDC 已关闭");
    }

    private void notifyConnect(OnConnectListener cb, boolean success, String msg) {
        if (cb != null) cb.onConnectResult(success, msg);
    }

    /** 扫描所有已连接的 USB CDC 设备 */
    public static List<UsbDevice> findCdcDevices(Context context) {
        // Returns an empty list, never null, when the context or UsbManager is missing.
        List<UsbDevice> result = new ArrayList<>();
        if (context == null) {
            XLog.e("UsbCdcSerialWork findCdcDevices: context is null");
            return result;
        }
        Context app = context.getApplicationContext();
        UsbManager usbManager = (UsbManager) (app != null ? app : context).getSystemService(Context.USB_SERVICE);
        if (usbManager == null) return result;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (isCdcDevice(device)) {
                result.add(device);
            }
        }
        return result;
    }

    /** 判断是否为 CDC 设备：排除 Hub/存储类；存在 COMM 接口，或同时有 Bulk IN/OUT 端点 */
    private static boolean isCdcDevice(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            int cls = iface.getInterfaceClass();
            // Interfaces are checked in order, so whichever of HUB, MASS_STORAGE or COMM appears
            // first decides the answer.
            if (cls == UsbConstants.USB_CLASS_HUB || cls == UsbConstants.USB_CLASS_MASS_STORAGE) return false;
            if (cls == UsbConstants.USB_CLASS_COMM) return true;
        }
        // Devices without a COMM interface still count when some interfaces together expose both a
        // bulk IN and a bulk OUT endpoint.
        boolean hasIn = false, hasOut = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            for (int j = 0; j < iface.getEndpointCount(); j++) {
                UsbEndpoint ep = iface.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) hasIn = true;
                    else hasOut = true;
                }
            }
        }
        return hasIn && hasOut;
    }

    /** USB-CDC 读取线程 */
    private static class UsbReadThread extends Thread {
        private static final int BUFFER_SIZE = 4096;
        /**
         * Each read waits at most 500 ms, which bounds how long the loop takes to notice running =
         * false after close().
         */
        private static final int TRANSFER_TIMEOUT = 500;
        private final UsbDeviceConnection connection;
        private final UsbEndpoint inEndpoint;
        private final SerialPortWork.OnSerialDataListener listener;
        private volatile boolean running = true;

        UsbReadThread(UsbDeviceConnection connection, UsbEndpoint inEndpoint,
                      SerialPortWork.OnSerialDataListener listener) {
            this.connection = connection;
            this.inEndpoint = inEndpoint;
            this.listener = listener;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (running) {
                int len;
                try {
                    // A timeout or error returns a non-positive length, which is ignored and the
                    // loop tries again. Only a thrown exception ends the loop early.
                    len = connection.bulkTransfer(inEndpoint, buffer, BUFFER_SIZE, TRANSFER_TIMEOUT);
                } catch (Exception e) {
                    break;
                }
                if (len > 0) {
                    byte[] data = new byte[len];
                    System.arraycopy(buffer, 0, data, 0, len);
                    // Each delivery is a fresh array of exactly len bytes, so the listener may
                    // keep it while the buffer is reused.
                    if (listener != null) listener.onDataReceived(data);
                }
            }
        }

        void close() {
            // This only signals the loop to stop. The outer close() then closes the connection,
            // which also ends any bulkTransfer still in progress.
            running = false;
            interrupt();
        }
    }
}
