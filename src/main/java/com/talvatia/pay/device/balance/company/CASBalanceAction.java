/*
 * Drives a CAS weighing scale over one of three links: a direct USB connection read by a
 * background thread, a USB virtual serial port, or a plain serial port. Raw bytes from whichever
 * link is open are posted as messages to a single HandlerThread, where parseCASWeight joins them
 * with leftover bytes from earlier reads, cuts out the newest complete binary or text frame, and
 * converts it to kilograms. Readings reach notifyWeight only after startWeight has enabled
 * scanning, and repeats of an unchanged weight are throttled. open or connectSerilPort must
 * succeed before tare, clearToZero or readings do anything; close tears down every link and the
 * handler thread.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.serialPort.work.SerialPortWork;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbSerialPrinter;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.device.utils.CommandUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * CAS 电子秤 (CAS Weight Scale)
 * <p>
 * 数据帧格式:
 * <ul>
 *   <li>二进制帧: 02 [状态] [符号] NNNNNN [单位2字节] ... 04</li>
 *   <li>文本帧: 0.084kg\r\n</li>
 * </ul>
 * 二进制帧以 STX (0x02) 开头、EOR (0x04) 结尾，STX 后第一个字节为状态标志 (0x53/0x55)，
 * 第二个字节为符号位 (0x2D 表示负数)，其后 6 字节为重量数值，再后 2 字节为单位。
 * 若数据包中无 EOR 则按文本格式解析。
 * <p>
 * 支持两种通讯模式：
 * <ul>
 *   <li>纯USB模式（{@link #usePureUsbMode} = true）：通过 {@link UsbDeviceConnection} 直接读写USB口</li>
 *   <li>USB虚拟串口模式（{@link #usePureUsbMode} = false）：通过 {@link UsbSerialPrinter} 进行读取</li>
 * </ul>
 * 通过 {@link #setUsePureUsbMode(boolean)} 切换，默认使用纯USB模式。
 */
public class CASBalanceAction extends AbstractBlanceAction {
    private static final byte CMD_TARE = 0x54;       // 去皮
    private static final byte CMD_ZERO = 0x5A;       // 清零

    /**
     * Set only by connectSerilPort's result and reset to false by a successful USB open, so
     * isCanTask reports the serial link only when no USB device is set.
     */
    private boolean isSerialUse;
    /**
     * Gate checked by all three data listeners; while false, incoming bytes are dropped before
     * they reach the handler, so nothing is parsed or reported.
     */
    private boolean isScanRead;

    @Override
    public void startWeight() throws Exception {
        // Resetting the throttle state makes the first reading after a start always count as
        // changed (any weight compares unequal to NaN), so it is reported at once.
        isScanRead = true;
        lastNotifyTime = 0L;
        lastNotifyWeight = Double.NaN;
    }

    @Override
    public void stopWeight() throws Exception {
        isScanRead = false;
        if (handler != null) {
            // Drops parse messages already queued but not yet handled, so no reading is reported
            // after stopping; bytes already kept in cacheBytes stay there.
            handler.removeMessages(MSG_PARSE_DATA);
        }
    }

    public CASBalanceAction(Context context) {
        super(context);
    }

    /**
     * When non-null, all reads and writes go over USB in the mode chosen by usePureUsbMode; when
     * null, writeData falls back to the serial port. close clears it, so open fails with a "not
     * present" result until setUsbDevice is called again.
     */
    UsbDevice usbDevice;

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    // ========== 通讯模式切换 ==========
    // true = 纯USB模式（UsbDeviceConnection）, false = USB虚拟串口模式（UsbSerialPrinter）
    private boolean usePureUsbMode = true;

    /**
     * 设置USB通讯模式
     *
     * @param usePureUsb true=纯USB直连模式, false=USB虚拟串口模式
     */
    public void setUsePureUsbMode(boolean usePureUsb) {
        // Read only by open (through openWithPermission), writeData and isCanTask, so it should be
        // set before open; switching it while connected makes writeData and isCanTask look at the
        // other mode's handles.
        this.usePureUsbMode = usePureUsb;
    }

    // ========== 纯USB模式相关字段 ==========
    private android.hardware.usb.UsbDeviceConnection usbConnection;
    private android.hardware.usb.UsbEndpoint inEndpoint;   // 读取端点
    private android.hardware.usb.UsbEndpoint outEndpoint;  // 写入端点
    private UsbReadThread usbReadThread;

    // ========== 串口 / USB虚拟串口模式相关字段 ==========
    private SerialPortWork serialPortWork;
    UsbSerialPrinter usbSerialPrinter;

    /**
     * 发送去皮指令
     */
    @Override
    public void tare() {
        // Sends a single command byte; over pure USB nothing is sent when no OUT endpoint was
        // found, and over a serial port nothing is sent when the port is not open.
        writeData(new byte[]{CMD_TARE});
    }

    /**
     * 发送清零指令
     */
    @Override
    public void clearToZero() {
        writeData(new byte[]{CMD_ZERO});
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.CAS_NOTIFY;
    }

    @Override
    public void exit() {
        close();
    }

    @Override
    public boolean isCanTask() {
        // With a USB device set, readiness means the handle for the active mode exists: the raw
        // connection in pure mode, the printer wrapper in virtual serial mode.
        if (usbDevice != null) {
            return usePureUsbMode ? usbConnection != null : usbSerialPrinter != null;
        }
        return isSerialUse;
    }

    @Override
    public void open() {
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }

        /** 请求USB权限 **/
        final AtomicBoolean handled = new AtomicBoolean(false);
        // The callback may fire later on another thread, after the user answers the permission
        // dialog; the AtomicBoolean shared with the code below decides which path opens the
        // device.
        boolean hasPermission = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice usb, boolean hasPermission) {
                if (handled.compareAndSet(false, true)) {
                    openWithPermission(hasPermission);
                }
            }
        });

        // requestPermission may return true straight away when permission is already granted.
        // Otherwise the callback calls openWithPermission after the user decides. Only the first
        // of the two paths opens the device and reports the result.
        if (hasPermission && handled.compareAndSet(false, true)) {
            openWithPermission(true);
        }
    }

    public void closeSerilPort() {
        if (serialPortWork != null) {
            serialPortWork.close();
            serialPortWork = null;
        }
    }

    @Override
    public boolean connectSerilPort(String serialPortPath) {
        // Spaces are removed from the device model so it matches the keys of the model-to-port
        // table in CommandUtil.
        String modelName = SSDeviceManager.DEVICE_MODEL.replace(" ", "");
        String tmPath = CommandUtil.serialMap.get(modelName);
        String savePath = WeightManager.getInstance().getWeightDeviceSerial();
        XLog.d("connectSerilPort savePath=" + savePath + " tmPath=" + tmPath + " serialPortPath=" + serialPortPath);

        // Port choice order: the explicit argument wins, then the saved path, then the model
        // table; only when all three are empty does the connect fail.
        if (TextUtils.isEmpty(savePath) && TextUtils.isEmpty(serialPortPath) && TextUtils.isEmpty(tmPath)) {
            notifyOpen(false, I18nUtils.getString(R.string.dian_zi_cheng_chuan_kou_xin_xi_bu_cun_zai));
            return false;
        } else {
            if (TextUtils.isEmpty(serialPortPath)) {
                if (!TextUtils.isEmpty(savePath)) {
                    serialPortPath = savePath;
                } else {
                    serialPortPath = tmPath;
                }
            }
        }
        // 9600 stays in force when no rate is saved or the saved text does not parse, because the
        // assignment below only happens after Integer.valueOf succeeds.
        int baudRate = 9600;
        try {
            if (!TextUtils.isEmpty(WeightManager.getInstance().getWeightDeviceRate())) {
                baudRate = Integer.valueOf(WeightManager.getInstance().getWeightDeviceRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        serialPortWork = new SerialPortWork();
        // serialDataListener is the read path for this link; it posts to the handler, which is
        // created below only after a successful connect.
        isSerialUse = serialPortWork.connect(serialPortPath, baudRate, serialDataListener);
        if (isSerialUse) {
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            // A successful connect stores the path and rate, so a later call with an empty path
            // reuses them ahead of the model table.
            if (!TextUtils.isEmpty(serialPortPath)) {
                WeightManager.getInstance().setWeightDeviceSerial(serialPortPath);
                WeightManager.getInstance().setWeightDeviceRate(baudRate+"");
            }
            startHandlerThread();

        } else {
            notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));

        }

        return isSerialUse;
    }

    private void startHandlerThread() {
        // Only one HandlerThread is ever created per open session; every parse runs on it, so
        // cacheBytes and the throttle fields are only advanced on one thread.
        if (handler == null) {
            HandlerThread t = new HandlerThread("readCASWeight");
            t.start();
            handler = new Handler(t.getLooper(), callback);
        }
    }

    private void writeData(byte[] data) {
        // The route follows the same rule as isCanTask: USB mode when a device is set, otherwise
        // the serial port.
        if (usbDevice != null) {
            if (usePureUsbMode) {
                // ===== 纯USB模式: UsbDeviceConnection.bulkTransfer =====
                if (usbConnection == null || outEndpoint == null) {
                    XLog.d(TAG + " usbConnection or outEndpoint is null");
                    return;
                }
                // Timeout is 1000 ms; bulkTransfer returns the number of bytes sent or a negative
                // value on failure, which is only logged here.
                int ret = usbConnection.bulkTransfer(outEndpoint, data, data.length, 1000);
                XLog.d(TAG + " 纯USB发送数据 result=" + ret);
            } else {
                // ===== USB虚拟串口模式: UsbSerialPrinter =====
                if (usbSerialPrinter == null) {
                    XLog.d(TAG + "   usbSerialPrinter is null");
                    return;
                }
                usbSerialPrinter.write(data);
            }

        } else {
            XLog.i("  向CAS电子秤发数据");
            if (serialPortWork != null) {
                serialPortWork.write(data);
            }
        }

    }

    private void openWithPermission(boolean hasPermission) {
        if (hasPermission) {
            try {
                if (usePureUsbMode) {
                    // ===== 纯USB模式: UsbDeviceConnection.bulkTransfer =====
                    openPureUsb();
                } else {
                    // ===== USB虚拟串口模式: UsbSerialPrinter =====
                    openUsbSerial();
                }
                // 连接成功
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
                // Clearing the serial flag makes isCanTask depend only on the USB handles from now
                // on.
                isSerialUse = false;

                // The handler is started only after the link is open, so data read before this
                // point is dropped by the listeners' null-handler check.
                startHandlerThread();

            } catch (Exception e) {
                e.printStackTrace();
                XLog.i(TAG + "  openWithPermission  : " + e.getMessage() + "  hasPermission  : " + hasPermission);
                notifyOpen(false, e.getLocalizedMessage());
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    // ========== 纯USB模式：打开连接 ==========
    private void openPureUsb() throws Exception {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // openDevice needs the permission granted in open; a null result is turned into an
        // exception that openWithPermission reports through notifyOpen.
        usbConnection = usbManager.openDevice(usbDevice);

        if (usbConnection == null) {
            throw new Exception(I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
        }

        logUsbDeviceInfo();

        UsbInterface dataInterface = null;
        UsbInterface commInterface = null;
        UsbEndpoint bulkIn = null;
        UsbEndpoint bulkOut = null;

        // Pass one picks the first interface that has a bulk IN endpoint; within that interface
        // the last bulk IN and last bulk OUT endpoints found are kept.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface intf = usbDevice.getInterface(i);
            // The first interface in enumeration order is taken as the control interface, whether
            // or not it also turns out to be the data interface.
            if (commInterface == null) {
                commInterface = intf;
            }
            UsbEndpoint epIn = null, epOut = null;
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        epIn = ep;
                    } else {
                        epOut = ep;
                    }
                }
            }
            if (epIn != null) {
                dataInterface = intf;
                bulkIn = epIn;
                bulkOut = epOut;
                break;
            }
        }

        // Pass two accepts an IN endpoint of any transfer type and leaves bulkOut null, so in that
        // case writeData logs and returns without sending tare or zero commands.
        if (bulkIn == null) {
            XLog.w(TAG + " 未找到BULK端点，回退到任意IN端点");
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                UsbInterface intf = usbDevice.getInterface(i);
                for (int j = 0; j < intf.getEndpointCount(); j++) {
                    UsbEndpoint ep = intf.getEndpoint(j);
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        dataInterface = intf;
                        bulkIn = ep;
                        break;
                    }
                }
                if (bulkIn != null) break;
            }
        }

        // The connection is closed before throwing, so a failed open leaves usbConnection null and
        // isCanTask false.
        if (bulkIn == null || dataInterface == null) {
            usbConnection.close();
            usbConnection = null;
            throw new Exception(I18nUtils.getString(R.string.wei_zhao_dao_usbdu_qu_duan_dian));
        }

        inEndpoint = bulkIn;
        outEndpoint = bulkOut;

        // 先 claim 数据接口
        boolean claimed = usbConnection.claimInterface(dataInterface, true);
        // Claiming with force=true lets Android detach any kernel driver holding the interface;
        // without the claim bulkTransfer on its endpoints would not be allowed.
        if (!claimed) {
            usbConnection.close();
            usbConnection = null;
            throw new Exception("USB claimInterface(data) 失败");
        }

        // 再 claim 通讯接口
        if (commInterface != null && commInterface != dataInterface) {
            // Claimed only when it is a separate interface, so the data interface is not claimed
            // twice.
            usbConnection.claimInterface(commInterface, true);
        }

        // Both CDC requests below are addressed to this interface id, falling back to 0 when the
        // device has no interfaces.
        int commIfaceId = commInterface != null ? commInterface.getId() : 0;
        // Fixed at 9600 baud, 8 data bits, 1 stop bit, no parity; the saved serial rate from
        // WeightManager is not used on this path.
        setCdcLineCoding(9600, 8, 0, 0, commIfaceId);
        setCdcControlLineState(true, true, commIfaceId);

        // The read thread starts last, after endpoints are known and line settings sent, and its
        // listener posts into the handler that openWithPermission starts next.
        usbReadThread = new UsbReadThread(usbConnection, inEndpoint, usbReadListener);
        usbReadThread.start();

        XLog.i(TAG + " 纯USB模式打开成功"
                + ", dataIface=" + dataInterface.getId()
                + " outEndpoint=" + (outEndpoint != null));
    }

    /**
     * 打印USB设备所有接口与端点信息
     */
    private void logUsbDeviceInfo() {
        XLog.i(TAG + " USB设备: VID=0x" + Integer.toHexString(usbDevice.getVendorId())
                + " PID=0x" + Integer.toHexString(usbDevice.getProductId())
                + " 接口数=" + usbDevice.getInterfaceCount());
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface intf = usbDevice.getInterface(i);
            XLog.i(TAG + " Interface[" + i + "] id=" + intf.getId()
                    + " class=0x" + Integer.toHexString(intf.getInterfaceClass())
                    + " subclass=0x" + Integer.toHexString(intf.getInterfaceSubclass())
                    + " 端点数=" + intf.getEndpointCount());
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                String typeName;
                switch (ep.getType()) {
                    case UsbConstants.USB_ENDPOINT_XFER_BULK: typeName = "BULK"; break;
                    case UsbConstants.USB_ENDPOINT_XFER_CONTROL: typeName = "CONTROL"; break;
                    case UsbConstants.USB_ENDPOINT_XFER_INT: typeName = "INTERRUPT"; break;
                    default: typeName = "OTHER(" + ep.getType() + ")"; break;
                }
                String dir = ep.getDirection() == UsbConstants.USB_DIR_IN ? "IN" : "OUT";
                XLog.i(TAG + "   Endpoint[" + j + "] " + typeName + " " + dir + " maxPacketSize=" + ep.getMaxPacketSize());
            }
        }
    }

    /**
     * 设置CDC控制线路状态（DTR/RTS信号）
     */
    private void setCdcControlLineState(boolean dtr, boolean rts, int interfaceId) {
        // 0x21 is the standard class request type, host to device, addressed to an interface; 0x22
        // is the CDC SET_CONTROL_LINE_STATE request.
        final int REQTYPE = 0x21;
        final int SET_CONTROL_LINE_STATE = 0x22;
        // DTR is bit 0 and RTS is bit 1 of wValue, so dtr=true and rts=true give 3.
        int value = (dtr ? 0x01 : 0) | (rts ? 0x02 : 0);
        int ret = usbConnection.controlTransfer(REQTYPE, SET_CONTROL_LINE_STATE,
                value, interfaceId, null, 0, 1000);
        XLog.i(TAG + " SET_CONTROL_LINE_STATE(DTR=" + dtr + ",RTS=" + rts + ",iface=" + interfaceId + ") result=" + ret);
    }

    /**
     * 设置串口参数（CDC SET_LINE_CODING 请求）
     *
     * @param baudRate  波特率
     * @param dataBits  数据位
     * @param stopBits  停止位 (0=1, 1=1.5, 2=2)
     * @param parity    校验 (0=None, 1=Odd, 2=Even)
     * @param interfaceId CDC通讯接口ID
     */
    private void setCdcLineCoding(int baudRate, int dataBits, int stopBits, int parity, int interfaceId) {
        final int REQTYPE = 0x21;
        final int SET_LINE_CODING = 0x20;
        // Seven-byte CDC line coding: the rate as a little-endian 32-bit value, then stop bits,
        // parity and data bits; 9600 (0x2580) gives 80 25 00 00 00 00 08.
        byte[] buf = new byte[]{
                (byte)(baudRate & 0xFF), (byte)((baudRate >> 8) & 0xFF),
                (byte)((baudRate >> 16) & 0xFF), (byte)((baudRate >> 24) & 0xFF),
                (byte)stopBits, (byte)parity, (byte)dataBits
        };
        // 0x20 is the CDC SET_LINE_CODING request; the result is only logged, so a device that
        // rejects it still opens.
        int ret = usbConnection.controlTransfer(REQTYPE, SET_LINE_CODING, 0, interfaceId, buf, buf.length, 1000);
        XLog.i(TAG + " SET_LINE_CODING(" + baudRate + "," + dataBits + stopBits + parity + ",iface=" + interfaceId + ") result=" + ret);
    }

    // ========== USB虚拟串口模式：打开连接 ==========
    private void openUsbSerial() throws Exception {
        // 使用 UsbSerialPrinter 打开USB虚拟串口
        usbSerialPrinter = new UsbSerialPrinter(context, usbDevice);
        usbSerialPrinter.setDefaultParameters();
        usbSerialPrinter.startReadListener(readListener);
    }

    /**
     * 纯USB模式读取线程的数据接收回调接口
     */
    private interface OnUsbDataListener {
        /**
         * 收到USB数据后的回调
         *
         * @param data 原始字节数据
         */
        void onDataReceived(byte[] data);
    }

    /**
     * USB数据读取线程，在独立线程中持续读取USB IN端点数据，
     * 收到数据后通过 {@link OnUsbDataListener} 回调给上层。
     * <p>
     * 实现原理：不断调用 {@link UsbDeviceConnection#bulkTransfer(android.hardware.usb.UsbEndpoint, byte[], int, int)}
     * 从USB设备读取数据，将成功读取的部分复制到独立缓冲区后回调。
     */
    private static class UsbReadThread extends Thread {
        private static final int BUFFER_SIZE = 256;
        private static final int TRANSFER_TIMEOUT = 500;

        private final UsbDeviceConnection connection;
        private final android.hardware.usb.UsbEndpoint inEndpoint;
        private final OnUsbDataListener listener;
        private volatile boolean running = true;

        UsbReadThread(UsbDeviceConnection connection, android.hardware.usb.UsbEndpoint inEndpoint,
                      OnUsbDataListener listener) {
            this.connection = connection;
            this.inEndpoint = inEndpoint;
            this.listener = listener;
        }

        @Override
        public void run() {
            // One buffer is reused for every transfer, which is why each read is copied into a new
            // array before it is handed on.
            byte[] buffer = new byte[BUFFER_SIZE];
            while (running) {
                // The 500 ms timeout returns control to the loop on idle, so the running flag is
                // checked again; zero or negative results are skipped silently.
                int length = connection.bulkTransfer(inEndpoint, buffer, buffer.length, TRANSFER_TIMEOUT);
                if (length > 0) {
                    // The copy is posted as a Message object and parsed later on the handler
                    // thread, so it must not share the reused buffer.
                    byte[] data = new byte[length];
                    System.arraycopy(buffer, 0, data, 0, length);
                    if (listener != null) {
                        listener.onDataReceived(data);
                    }
                }
            }
        }

        void close() {
            // running is volatile so the reading thread sees this write from the closing thread;
            // the loop stops once the current transfer returns.
            running = false;
            interrupt();
        }
    }

    // ========== 数据解析 ==========
    private static final long NOTIFY_INTERVAL_MS = 83; // 最小回调间隔毫秒数
    /**
     * Single message type shared by the three listeners and the handler callback; stopWeight
     * removes queued messages of this type.
     */
    private static final int MSG_PARSE_DATA = 2;

    // 上次回调的时间戳(ms)，用于控制回调频率
    private volatile long lastNotifyTime = 0;
    // 上次回调的重量值(kg)，用于变化检测
    private volatile double lastNotifyWeight = Double.NaN;

    // 累积因分包导致的未完整帧数据
    private byte[] cacheBytes = new byte[0];
    private Handler handler;

    private SerialInputOutputManager.Listener readListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] data) {
            // The handler is read into a local once, so a concurrent close that sets the field to
            // null cannot cause a call on null between the check and the post.
            Handler h = handler;
            if (!isScanRead || h == null) return;
            h.obtainMessage(MSG_PARSE_DATA, data).sendToTarget();
        }

        @Override
        public void onRunError(Exception e) {
            // Read errors from the virtual serial port are reported as a failed reading with zero
            // weight and an empty unit.
            notifyWeight(false, e.getLocalizedMessage(), 0, 0, "", false);
        }
    };

    private OnUsbDataListener usbReadListener = new OnUsbDataListener() {
        @Override
        public void onDataReceived(byte[] data) {
            Handler h = handler;
            if (!isScanRead || h == null) return;
            h.obtainMessage(MSG_PARSE_DATA, data).sendToTarget();
        }
    };

    private SerialPortWork.OnSerialDataListener serialDataListener = new SerialPortWork.OnSerialDataListener() {
        @Override
        public void onDataReceived(byte[] data) {
            Handler h = handler;
            if (!isScanRead || h == null) return;
            h.obtainMessage(MSG_PARSE_DATA, data).sendToTarget();
        }
    };

    private android.os.Handler.Callback callback = new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            if (msg.what == MSG_PARSE_DATA) {
                byte[] data = (byte[]) msg.obj;
                double weightKg = parseCASWeight(data);
                if (!Double.isNaN(weightKg)) {
                    // Readings that fail to parse return NaN and are skipped, so neither the time
                    // nor the weight of the last notification changes.
                    long now = System.currentTimeMillis();
                    // 智能降频：仅当重量变化时立即回调，或距离上次回调超过 NOTIFY_INTERVAL_MS 才回调
                    boolean weightChanged = Double.compare(weightKg, lastNotifyWeight) != 0;
                    // Example: the same 1.000 kg arriving at 0 ms, 40 ms and 90 ms is reported at
                    // 0 and 90 ms only; a different weight at 40 ms would be reported at once.
                    boolean timeElapsed = (now - lastNotifyTime) >= NOTIFY_INTERVAL_MS;
                    if (weightChanged || timeElapsed) {
                        lastNotifyTime = now;
                        lastNotifyWeight = weightKg;
                        // Weights are always reported in kg; pound frames were already converted
                        // by the parsers.
                        notifyWeight(true, I18nUtils.getString(R.string.success), weightKg, 0, "kg", true);
                    }
                }
            }
            return true;
        }
    };




    /**
     * 解析CAS电子秤重量数据
     * <p>
     * 支持两种帧格式：
     * <p>
     * 格式A (二进制, STX 0x02 开头 + EOR 0x04 结尾):
     * <pre>
     *   02 [状态] [符号] NNNNNN [单位2字节] ... 04
     * </pre>
     * 帧内字节:
     * <ul>
     *   <li>[0] 0x02 = STX帧头</li>
     *   <li>[1] 0x53/0x55 = 状态标志</li>
     *   <li>[2] 符号位，0x2D 表示负数</li>
     *   <li>[3..8] NNNNNN = 6字节重量数值 (ASCII)</li>
     *   <li>[9..10] 单位 (ASCII，"LB" 时换算为 kg)</li>
     *   <li>EOR 0x04 (帧结束)，与 STX 至少相隔 12 字节</li>
     * </ul>
     * <p>
     * 格式B (文本):
     * <pre>
     *   0.084kg\r\n
     * </pre>
     *
     * @param data 新到达的数据
     * @return 解析出的重量值(kg), 解析失败返回 Double.NaN
     */
    private double parseCASWeight(final byte[] data) {
        try {
            // An empty chunk returns before the cache is touched, so partial bytes already kept
            // are preserved.
            if (data == null || data.length == 0) {
                return Double.NaN;
            }
            // 将新数据追加到缓冲区
            byte[] allData;
            // Leftover bytes from earlier chunks go first, so a frame split across reads is
            // rebuilt in arrival order.
            if (cacheBytes.length > 0) {
                allData = new byte[cacheBytes.length + data.length];
                System.arraycopy(cacheBytes, 0, allData, 0, cacheBytes.length);
                System.arraycopy(data, 0, allData, cacheBytes.length, data.length);
            } else {
                // With no cache the incoming array itself is used; the parsers only read from it,
                // or keep it whole as the new cache.
                allData = data;
            }

            // 防止缓冲区无限增长
            if (allData.length > 1024) {
                // Over 1024 bytes everything, including the new chunk, is discarded, so a stream
                // with no usable frame end cannot grow the cache without bound.
                cacheBytes = new byte[0];
                return Double.NaN;
            }

            // 扫描 EOR (0x04) — 若存在则走二进制帧解析
            for (byte b : allData) {
                // A single 0x04 anywhere in the buffer selects binary parsing, even when it
                // arrives in the middle of text data.
                if (b == 0x04) {
                    return parseBinaryFrame(allData);
                }
            }
            // 未发现 EOR 则按文本格式处理
            return parseTextFrame(allData);

        } catch (Exception e) {
            XLog.e(TAG + " CAS电子秤解析异常: " + e.getMessage());
            return Double.NaN;
        }
    }

    /**
     * 解析二进制 EOR 帧格式: 02 [状态] [符号] NNNNNN [单位2字节] ... 04
     */
    private double parseBinaryFrame(final byte[] allData) {
        // 找到最后一个 EOR
        int i = allData.length - 1;
        // Scanning from the end picks the newest frame end, so when several frames arrive together
        // only the latest reading is used.
        int eorIdx = -1;
        while (i >= 0) {
            if (allData[i] == 0x04) {
                eorIdx = i;
                break;
            }
            i--;
        }
        // Bytes after the last EOR are kept as the start of the next frame; everything up to and
        // including it is dropped, whether or not a valid frame is found in it.
        int afterEor = eorIdx + 1;
        // 帧后剩余数据保留到缓冲区
        if (afterEor < allData.length) {
            cacheBytes = new byte[allData.length - afterEor];
            System.arraycopy(allData, afterEor, cacheBytes, 0, cacheBytes.length);
        } else {
            cacheBytes = new byte[0];
        }

        // 在 EOR 之前寻找最近的 02 帧头
        int stxIdx = -1;
        // A header must be 0x02 followed by one of the two status bytes, and the status byte must
        // lie before the EOR, so stray 0x02 bytes in the weight field are not taken as a start.
        for (int j = eorIdx - 1; j >= 0; j--) {
            if (allData[j] == 0x02 && (j + 1) < eorIdx
                    && (allData[j + 1] == 0x53 || allData[j + 1] == 0x55)) {
                stxIdx = j;
                break;
            }
        }
        if (stxIdx < 0) {
            return Double.NaN;
        }

        // 帧内结构: [0]=0x02 [1]=状态 [2]=符号 [3..8]=重量(6字节) [9..10]=单位
        int frameStart = stxIdx + 1;
        // Requires eorIdx to be at least stxIdx + 12; with STX at 0 and EOR at 12 it passes, and
        // indexes 3 to 10 used below lie inside the frame.
        if ((eorIdx - frameStart) < 11) {
            return Double.NaN;
        }
        // The sign byte is 0x2D (ASCII '-') for negative weights; any other value is treated as
        // positive.
        byte sign = allData[stxIdx + 2];

        // 索引3起读取6字节重量字符串
        String numberPart = new String(allData, stxIdx + 3, 6);
        int unitIdx = stxIdx + 9;
        String unitStr = new String(allData, unitIdx, 2);

        // 组装数字部分（处理负号）
        StringBuilder numStr = new StringBuilder();
        if (sign == 0x2D) numStr.append('-');
        numStr.append(numberPart);
        // Whitespace padding in the 6-byte field is removed; example: sign 0x2D with " 1.200"
        // gives "-1.200", which parses to -1.2.
        String cleaned = numStr.toString().replaceAll("\\s+", "");
        double value = parseWeightString(cleaned);
        if (Double.isNaN(value)) {
            return Double.NaN;
        }

        // Unit text is matched without regard to case; any unit other than KG or LB leaves the
        // value unchanged, as kg.
        String unit = "KG".equalsIgnoreCase(unitStr) ? "KG"
                : "LB".equalsIgnoreCase(unitStr) ? "LB" : "";
        if ("LB".equalsIgnoreCase(unit)) {
            // 0.45359237 kg per pound; example: 2.000 LB becomes 0.90718474 kg.
            value = value * 0.45359237;
        }
        return value;
    }

    /**
     * 解析文本帧格式: xxx.xxx kg\r\n
     * 用于未发送 EOR 的数据
     */
    private double parseTextFrame(final byte[] allData) {
        // 从末尾向前查找帧结束标记 \r\n
        int crlfIdx = -1;
        // Starting at length - 2 keeps i + 1 inside the array; the last CRLF marks the newest
        // complete line.
        for (int i = allData.length - 2; i >= 0; i--) {
            if (allData[i] == '\r' && allData[i + 1] == '\n') {
                crlfIdx = i;
                break;
            }
        }
        if (crlfIdx < 0) {
            // 没有找到 \r\n - 数据不完整，保留在缓冲区
            cacheBytes = allData;
            return Double.NaN;
        }

        // 找到帧起始位置 (\r\n 之后)
        int frameStart = 0;
        // The frame starts after the previous CRLF, or at index 0 if there is none, so older
        // complete lines in the same buffer are skipped.
        for (int i = crlfIdx - 2; i >= 0; i--) {
            if (allData[i] == '\r' && allData[i + 1] == '\n') {
                frameStart = i + 2;
                break;
            }
        }

        // 帧尾 \r\n 之后剩余数据 (可能包含下一帧的部分数据)
        int frameEnd = crlfIdx + 2;
        // Bytes after the final CRLF are the start of the next line and are kept for the next
        // call.
        if (frameEnd < allData.length) {
            cacheBytes = new byte[allData.length - frameEnd];
            System.arraycopy(allData, frameEnd, cacheBytes, 0, cacheBytes.length);
        } else {
            cacheBytes = new byte[0];
        }

        // 提取当前帧 (不含 \r\n)
        String frame = new String(allData, frameStart, crlfIdx - frameStart).trim();
        // trim removes spaces and control characters, so a blank line yields NaN without changing
        // the throttle state.
        if (frame.isEmpty()) {
            return Double.NaN;
        }

        // 提取单位
        String unit = "";
        String frameLower = frame.toLowerCase();
        String weightStr;
        // Example: "0.084kg" gives "0.084" in KG, 0.084; "1.2lb" gives 1.2 in LB, which becomes
        // 0.544310844 kg below; a line with neither suffix is parsed as a bare number in kg.
        if (frameLower.endsWith("kg")) {
            unit = "KG";
            weightStr = frame.substring(0, frame.length() - 2).trim();
        } else if (frameLower.endsWith("lb")) {
            unit = "LB";
            weightStr = frame.substring(0, frame.length() - 2).trim();
        } else {
            weightStr = frame;
        }

        // Removing inner whitespace lets "- 0.084" parse as "-0.084".
        weightStr = weightStr.replaceAll("\\s+", "");
        double value = parseWeightString(weightStr);
        if (Double.isNaN(value)) {
            XLog.e(TAG + " CAS解析失败(文本), frame=" + frame);
            return Double.NaN;
        }

        if ("LB".equalsIgnoreCase(unit)) {
            value = value * 0.45359237;
        }
        return value;
    }

    /**
     * 解析重量字符串为double:
     * 先直接按浮点数解析 (如 "0.084")；失败时若为长度大于3的整数串，
     * 则将最后3位视为小数再解析。均失败返回 Double.NaN。
     */
    private double parseWeightString(final String weightStr) {
        // Both callers pass strings already stripped of whitespace; the sign, if any, is already
        // in front.
        try {
            // 直接尝试浮点解析 (兼容 "0.084" 格式)
            return Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            // 无小数点时，最后3位视为小数
            if (weightStr.matches("-?\\d+") && weightStr.length() > 3) {
                int cut = weightStr.length() - 3;
                String formatted = weightStr.substring(0, cut) + "." + weightStr.substring(cut);
                try {
                    return Double.parseDouble(formatted);
                } catch (NumberFormatException e2) {
                    return Double.NaN;
                }
            }
            return Double.NaN;
        }
    }

    @Override
    public void close() {
        // Scanning is switched off first so the listeners stop posting while the links below are
        // being torn down.
        isScanRead = false;

        // 关闭串口及USB虚拟串口连接
        if (serialPortWork != null) {
            serialPortWork.close();
            serialPortWork = null;
        }
        if (usbSerialPrinter != null) {
            usbSerialPrinter.close();
        }
        usbSerialPrinter = null;

        // 关闭纯USB连接
        if (usbReadThread != null) {
            // The read thread is stopped before its connection is closed, so its loop stops
            // issuing transfers.
            usbReadThread.close();
            usbReadThread = null;
        }
        if (usbConnection != null) {
            try {
                usbConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            usbConnection = null;
        }
        // Clearing the endpoints and connection makes isCanTask false and makes writeData return
        // early in pure USB mode.
        inEndpoint = null;
        outEndpoint = null;
        // The cache is also emptied, so a later session does not join its first bytes to a frame
        // left over from this one.
        usbDevice = null;
        cacheBytes = new byte[0];
        try {
            // Quitting the looper ends the HandlerThread; messages still queued are not handled,
            // and the null handler below makes the listeners drop new data.
            handler.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
        notifyOpen(false, I18nUtils.getString(R.string.disconnect));
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    @Override
    public boolean isCanAction() {
        return true;
    }

}
