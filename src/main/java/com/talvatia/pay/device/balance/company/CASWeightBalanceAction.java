/*
 * Reads weights from a serial weighing scale over one of three links: a kernel tty node, a
 * USB-to-serial adapter wrapper, or raw USB endpoints driven with CDC control requests. open()
 * asks for USB permission and then tries the links in the order held in openModes, moving to the
 * next one when opening throws or returns false. It also moves on when the link opens but no byte
 * arrives within NO_DATA_TIMEOUT_MS. Each reader thread passes raw bytes to onRawData, which
 * counts them and queues them to one HandlerThread. There parseCASWeight reassembles framed
 * packets through cacheBytes, and the callback throttles notifyWeight. connGeneration ties delayed
 * probe, poll and timeout tasks to the connection that posted them, so close() or a later
 * successful open cancels them.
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

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.work.SerialPortWork;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbSerialPrinter;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.device.utils.CommandUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * CAS 电子秤：依次尝试内核串口节点、USB 转串口驱动、纯 USB 三种连接方式。
 */

public class CASWeightBalanceAction extends AbstractBlanceAction {

    /**
     * Framing bytes: a packet starts with SOH STX and ends with ETX EOT, and the 11-byte data area
     * sits between them.
     */
    private static final byte FRAME_SOH = 0x01;
    private static final byte FRAME_ETX = 0x03;
    private static final byte FRAME_STX = 0x02;
    private static final byte FRAME_EOT = 0x04;
    private static final byte CMD_DC1 = 0x11;
    private static final byte CMD_ENQ = 0x05;
    private static final int MSG_PARSE_DATA = 2;
    private static final int WEIGHT_SIZE = 6;
    private static final int DATA_SIZE = 11;  // 1+1+1+6+2
    private static final byte SIGN_NEGATIVE = 0x2D;
    private static final int BCC_OFFSET = 10;   // DATA_SIZE-1
    /**
     * Minimum gap between notifications of an unchanged weight; a changed weight is reported at
     * once.
     */
    private static final long NOTIFY_INTERVAL_MS = 83;
    private static final byte STA_STABLE = 0x53;
    private static final byte STA_OVERLOAD = 0x46;
    /**
     * After a successful open, a link that has delivered no byte within this time is abandoned for
     * the next entry of openModes.
     */
    private static final long NO_DATA_TIMEOUT_MS = 3000;
    private static final byte[] CMD_TARE = {0x3C, 0x54, 0x4B, 0x3E, 0x09};  // <TK>
    private static final byte[] CMD_ZERO = {0x3C, 0x5A, 0x4B, 0x3E, 0x09};  // <ZK>
    /**
     * Delay before sending ENQ then DC1 to a link that is still silent, for scales that only
     * answer when asked.
     */
    private static final long PASSIVE_PROBE_DELAY_MS = 1200;
    /**
     * Pause before each round of passive polling; with the 150 ms gap before DC1, one request
     * cycle takes about 550 ms.
     */
    private static final long PASSIVE_POLL_INTERVAL_MS = 400;

    /**
     * Values stored in openModes; openByMode and modeName switch on them.
     */
    private static final int MODE_KERNEL_SERIAL = 0;
    private static final int MODE_USB_SERIAL = 1;
    private static final int MODE_PURE_USB = 2;
    private static final int VID_CH34X = 0x1A86;
    private static final int RAW_LOG_LIMIT = 3;
    /**
     * Order in which links are tried, rebuilt by each openWithPermission call; modeIndex values
     * index into it.
     */
    private int[] openModes;
    /**
     * Incremented on each successful open and in close(); delayed runnables capture the value and
     * return early once it has changed.
     */
    private int connGeneration;
    /**
     * Bytes received since the last successful open, written by reader threads and read by the
     * timers on the handler thread, hence volatile.
     */
    private volatile long rawByteCount;
    private volatile int rawLogTimes;
    /**
     * Set when the ENQ/DC1 probe was sent, so that data seen at the timeout is taken as a reply to
     * polling and polling continues.
     */
    private boolean passiveProbed;
    private boolean usePureUsbMode = false;

    UsbDevice usbDevice;
    UsbSerialPrinter usbSerialPrinter;
    private SerialPortWork serialPortWork;
    private UsbDeviceConnection usbConnection;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private UsbReadThread usbReadThread;

    private boolean isScanRead;
    private boolean isSerialUse;
    private Handler handler;

    /**
     * Unconsumed tail of earlier reads, such as a partial frame or bytes after a frame;
     * parseCASWeight prepends it to the next read.
     */
    private byte[] cacheBytes = new byte[0];
    /**
     * 最近一次成功解析帧的稳定状态。
     */
    private boolean parsedStable;
    /**
     * 上次通知重量的时间。
     */
    private volatile long lastNotifyTime = 0;
    /**
     * 上次通知的重量。
     */
    private volatile double lastNotifyWeight = Double.NaN;

    public CASWeightBalanceAction(Context context) {
        super(context);
    }

    @Override
    public void startWeight() throws Exception {
        // Only the flag gates parsing; the link itself stays open. Resetting the throttle state
        // makes the first frame after start notify at once.
        isScanRead = true;
        lastNotifyTime = 0;
        lastNotifyWeight = Double.NaN;
    }

    @Override
    public void stopWeight() throws Exception {
        isScanRead = false;
        if (handler != null) {
            // Drops reads already queued but not yet parsed, so no weight is reported after
            // stopping.
            handler.removeMessages(MSG_PARSE_DATA);
        }
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public void setUsePureUsbMode(boolean usePureUsbMode) {
        this.usePureUsbMode = usePureUsbMode;
    }

    @Override
    public void tare() {
        writeData(CMD_TARE);
    }

    @Override
    public void clearToZero() {
        writeData(CMD_ZERO);
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.CAS_WEIGHT;
    }

    @Override
    public void exit() {
        close();
    }

    @Override
    public boolean isCanTask() {
        // Either USB object counts as a live link; otherwise the kernel-serial flag decides.
        if (usbConnection != null || usbSerialPrinter != null) {
            return true;
        }
        return isSerialUse;
    }

    @Override
    public void open() {
        // Without a device there is nothing to request permission for, so the failure is reported
        // at once.
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        boolean hasPermission = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean hasPermission) {
                openWithPermission(hasPermission);
            }
        });
        // Opens now only when permission is already granted; otherwise the callback opens, or
        // reports the refusal, once the user decides.
        if (hasPermission) {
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
        // Spaces are stripped from the model name before it is used as a key into the
        // model-to-path table.
        String model = SSDeviceManager.DEVICE_MODEL.replace(" ", "");
        String tmPath = CommandUtil.serialMap.get(model);

        String savePath = WeightManager.getInstance().getWeightDeviceSerial();
        XLog.d("connectSerilPort savePath=" + savePath + " tmPath=" + tmPath + " serialPortPath=" + serialPortPath);
        // Fails only when all three path sources are empty; a non-empty path can still fail at
        // connect time.
        if (TextUtils.isEmpty(savePath) && TextUtils.isEmpty(serialPortPath) && TextUtils.isEmpty(tmPath)) {
            notifyOpen(false, I18nUtils.getString(R.string.dian_zi_cheng_chuan_kou_xin_xi_bu_cun_zai));
            return false;
        }
        // 未传入路径时，优先使用已保存的路径，否则使用机型默认路径
        if (TextUtils.isEmpty(serialPortPath)) {
            if (!TextUtils.isEmpty(savePath)) {
                serialPortPath = savePath;
            } else {
                serialPortPath = tmPath;
            }
        }

        // A missing rate keeps 9600; a non-numeric saved rate throws inside the try, is logged,
        // and also leaves 9600.
        int baudRate = 9600;
        try {
            if (!TextUtils.isEmpty(WeightManager.getInstance().getWeightDeviceRate())) {
                baudRate = Integer.valueOf(WeightManager.getInstance().getWeightDeviceRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        serialPortWork = new SerialPortWork();
        // Replaces any earlier serialPortWork without closing it; the result alone sets
        // isSerialUse, which isCanTask reads.
        isSerialUse = serialPortWork.connect(serialPortPath, baudRate, serialDataListener);
        if (isSerialUse) {
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            // The path and rate are saved only after a successful connect, so a bad path is never
            // stored.
            if (!TextUtils.isEmpty(serialPortPath)) {
                WeightManager.getInstance().setWeightDeviceSerial(serialPortPath);
                WeightManager.getInstance().setWeightDeviceRate(baudRate + "");
            }
            // Parsing needs the handler; onRawData drops data while handler is null.
            startHandlerThread();
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
        }
        return isSerialUse;
    }

    private void startHandlerThread() {
        // Creates the thread once and reuses it across mode switches; close() quits its looper and
        // nulls handler, so the next open builds a new one.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("readCASWeightPositive");
            thread.start();
            handler = new Handler(thread.getLooper(), callback);
        }
    }

    private void writeData(byte[] data) {
        // Priority follows the link that is open: raw USB OUT endpoint, then USB-to-serial
        // adapter, then kernel serial. A 1000 ms bulk timeout bounds the wait, and result is the
        // byte count or a negative value on failure.
        if (usbConnection != null && outEndpoint != null) {
            int result = usbConnection.bulkTransfer(outEndpoint, data, data.length, 1000);
            XLog.d(TAG + " 纯USB发送数据 result=" + result);
        } else if (usbSerialPrinter != null) {
            usbSerialPrinter.write(data);
        } else if (serialPortWork != null) {
            XLog.i("  向CAS电子秤发数据");
            serialPortWork.write(data);
        } else {
            XLog.d(TAG + " 电子秤未连接，无法发送指令");
        }
    }

    private void openWithPermission(boolean hasPermission) {
        // With usePureUsbMode the raw USB link is tried first; otherwise kernel nodes come first
        // and raw USB last.
        openModes = usePureUsbMode
                ? new int[]{MODE_PURE_USB, MODE_KERNEL_SERIAL, MODE_USB_SERIAL}
                : new int[]{MODE_KERNEL_SERIAL, MODE_USB_SERIAL, MODE_PURE_USB};
        openWithModes(hasPermission, 0);
    }

    /**
     * Tries openModes from modeIndex onward and stops at the first link that opens. The no-data
     * timer calls it again with the next index.
     */
    private void openWithModes(boolean hasPermission, final int modeIndex) {
        // A refusal reaches here from the permission callback; no link is tried.
        if (!hasPermission) {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
            return;
        }
        String lastError = null;
        // Drops any USB link left by an earlier attempt before a new one is opened.
        releaseUsbConnection();
        for (int i = modeIndex; i < openModes.length; i++) {
            final int mode = openModes[i];
            try {
                if (openByMode(mode)) {
                    onOpenSuccess(mode, i);
                    return;
                }
                // A false return, which only the kernel-serial mode gives, keeps a generic
                // message; an exception keeps its own message.
                lastError = I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai);
                XLog.w(TAG + " " + modeName(mode) + " 打开失败，尝试下一种连接方式");
            } catch (Exception e) {
                lastError = e.getMessage();
                XLog.w(TAG + " " + modeName(mode) + " 打开失败: " + lastError + "，尝试下一种连接方式");
                // Frees USB handles that a mode may have opened before it threw, so the next mode
                // does not meet a claimed interface.
                releaseUsbConnection();
            }
        }
        XLog.i(TAG + "  openWithPermission  : " + lastError + "  hasPermission  : " + hasPermission);
        // Reports the last failure only; when every mode failed, earlier messages appear in the
        // log alone.
        notifyOpen(false, TextUtils.isEmpty(lastError)
                ? I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai) : lastError);
    }

    /**
     * 打开成功后：启动处理线程，并在无数据时探测被动协议或切换到下一种连接方式。
     */
    private void onOpenSuccess(final int mode, final int modeIndex) {
        // Only the kernel-serial link sets this flag; the USB links are detected through their own
        // fields.
        isSerialUse = mode == MODE_KERNEL_SERIAL;
        startHandlerThread();
        rawByteCount = 0;
        rawLogTimes = 0;
        passiveProbed = false;
        // Captured by every runnable posted below; a later open or close changes connGeneration
        // and silences them.
        final int generation = ++connGeneration;
        XLog.i(TAG + " 打开成功, 连接方式=" + modeName(mode));
        notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));

        // 一段时间内未收到数据时，按被动协议发送 ENQ + DC1 探测
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != connGeneration) return;
                // Bytes that arrived before 1200 ms mean the scale sends on its own, so no probe
                // is sent.
                if (rawByteCount <= 0) {
                    passiveProbed = true;
                    XLog.i(TAG + " 静默无数据, 按被动协议探测(ENQ+DC1)");
                    writeData(new byte[]{CMD_ENQ});
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != connGeneration) return;
                            writeData(new byte[]{CMD_DC1});
                        }
                    }, 300);
                }
            }
        }, PASSIVE_PROBE_DELAY_MS);

        // The decision point: data plus an earlier probe means polling, data without a probe means
        // the scale sends unprompted, and no data means this link is abandoned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != connGeneration) return;
                if (rawByteCount > 0) {
                    if (passiveProbed) {
                        XLog.i(TAG + " 检测到被动协议, 开始周期请求数据");
                        startPassivePolling(generation);
                    }
                    return;
                }
                // For example, with the default order a silent kernel node at index 0 leads to the
                // USB-to-serial adapter at index 1.
                final int nextIndex = modeIndex + 1;
                XLog.w(TAG + " " + modeName(mode) + " 连接成功但 "
                        + NO_DATA_TIMEOUT_MS + "ms 无数据返回");
                if (nextIndex < openModes.length) {
                    // Permission was granted earlier, so true is passed; openWithModes releases
                    // the USB link before trying the next mode.
                    openWithModes(true, nextIndex);
                } else {
                    XLog.w(TAG + " 所有连接方式均未收到电子秤数据，请检查秤是否开机、协议是否为主动发送");
                    // Every mode stayed silent, so all links are torn down and the open is
                    // reported as failed, even though notifyOpen(true) was sent before.
                    closeSerilPort();
                    releaseUsbConnection();
                    isSerialUse = false;
                    notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
                }
            }
        }, NO_DATA_TIMEOUT_MS);
    }

    /**
     * Each round sends ENQ, then DC1 150 ms later, then schedules the next round. The chain ends
     * when connGeneration changes on close() or a new open.
     */
    private void startPassivePolling(final int generation) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != connGeneration) return;
                writeData(new byte[]{CMD_ENQ});
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != connGeneration) return;
                        writeData(new byte[]{CMD_DC1});
                        startPassivePolling(generation);
                    }
                }, 150);
            }
        }, PASSIVE_POLL_INTERVAL_MS);
    }

    /**
     * Only the kernel-serial mode can return false; the two USB modes signal failure by throwing.
     */
    private boolean openByMode(int mode) throws Exception {
        switch (mode) {
            case MODE_KERNEL_SERIAL:
                return openKernelSerial();
            case MODE_USB_SERIAL:
                openUsbSerial();
                return true;
            default:
                openPureUsb();
                return true;
        }
    }

    private String modeName(int mode) {
        switch (mode) {
            case MODE_KERNEL_SERIAL:
                return I18nUtils.getString(R.string.nei_he_chuan_kou_jie_dian);
            case MODE_USB_SERIAL:
                return I18nUtils.getString(R.string.usbzhuan_chuan_kou_qu_dong);
            case MODE_PURE_USB:
                return I18nUtils.getString(R.string.chun_usb);
            default:
                return I18nUtils.getString(R.string.wei_zhi_o) + mode + ")";
        }
    }

    private boolean openKernelSerial() {
        // Order of candidates: the saved path if it names a USB tty, then ttyUSB0 to ttyUSB4,
        // ttyACM0 and ttyACM1, then any other USB-type path that SerialPortManager lists.
        // addCandidate skips duplicates.
        List<String> candidates = new ArrayList<>();
        String savePath = WeightManager.getInstance().getWeightDeviceSerial();
        if (isUsbSerialPath(savePath)) {
            candidates.add(savePath);
        }
        for (int i = 0; i < 5; i++) {
            addCandidate(candidates, "/dev/ttyUSB" + i);
        }
        for (int i = 0; i < 2; i++) {
            addCandidate(candidates, "/dev/ttyACM" + i);
        }
        // A failure while listing devices is logged and leaves the fixed candidates in use.
        try {
            List<String> allPaths = SerialPortManager.getInstance().getAllDevicesPath();
            if (allPaths != null) {
                for (String path : allPaths) {
                    if (isUsbSerialPath(path)) {
                        addCandidate(candidates, path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int baudRate = 9600;
        try {
            if (!TextUtils.isEmpty(WeightManager.getInstance().getWeightDeviceRate())) {
                baudRate = Integer.valueOf(WeightManager.getInstance().getWeightDeviceRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        XLog.i(TAG + " 内核串口节点候选列表=" + candidates + " rate=" + baudRate);
        int tried = 0;
        for (String path : candidates) {
            // Nodes that do not exist are skipped and not counted, so tried counts only paths that
            // were really opened.
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                continue;
            }
            tried++;
            SerialPortWork work = new SerialPortWork();
            // The first node that connects wins, and later candidates are not tried; whether the
            // scale answers on it is left to the no-data timer in onOpenSuccess.
            if (work.connect(path, baudRate, serialDataListener)) {
                serialPortWork = work;
                XLog.i(TAG + " 内核串口节点打开成功: " + path);
                // Saving the working node puts it first in the candidate list next time.
                WeightManager.getInstance().setWeightDeviceSerial(path);
                WeightManager.getInstance().setWeightDeviceRate(baudRate + "");
                return true;
            }
        }
        if (tried == 0) {
            XLog.w(TAG + " 本机不存在USB串口节点(/dev/ttyUSBx、/dev/ttyACMx)");
        } else {
            XLog.w(TAG + " 内核串口节点均打开失败, 已尝试=" + tried);
        }
        return false;
    }

    private boolean isUsbSerialPath(String path) {
        // Accepts only paths that DeviceUtils validates and that contain a USB tty prefix, which
        // keeps built-in UART nodes out of the scan.
        return DeviceUtils.isValidSerialPortPath(path)
                && (path.contains("/dev/ttyUSB") || path.contains("/dev/ttyACM"));
    }

    private void addCandidate(List<String> list, String path) {
        // Keeps list order and drops empty paths and repeats, so each node is opened at most once.
        if (!TextUtils.isEmpty(path) && !list.contains(path)) {
            list.add(path);
        }
    }

    private void releaseUsbConnection() {
        // The reader is stopped before the connection is closed, so its loop does not keep using a
        // connection being torn down.
        if (usbReadThread != null) {
            usbReadThread.close();
            usbReadThread = null;
        }
        if (usbSerialPrinter != null) {
            try {
                usbSerialPrinter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            usbSerialPrinter = null;
        }
        if (usbConnection != null) {
            try {
                usbConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            usbConnection = null;
        }
        // Clearing the endpoints makes writeData fall through to the other links, or log, instead
        // of using a stale endpoint.
        inEndpoint = null;
        outEndpoint = null;
    }

    /**
     * Polls a USB IN endpoint on its own thread and hands each non-empty chunk to the listener on
     * that thread.
     */
    private static class UsbReadThread extends Thread {
        private static final int BUFFER_SIZE = 256;
        /**
         * Bounds each blocking read, so the loop checks running at least once per timeout.
         */
        private static final int TRANSFER_TIMEOUT = 500;

        interface OnUsbDataListener {
            void onDataReceived(byte[] data);
        }

        private final UsbDeviceConnection connection;
        private final UsbEndpoint inEndpoint;
        private final OnUsbDataListener listener;
        private volatile boolean running = true;

        UsbReadThread(UsbDeviceConnection connection, UsbEndpoint inEndpoint, OnUsbDataListener listener) {
            this.connection = connection;
            this.inEndpoint = inEndpoint;
            this.listener = listener;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (running) {
                // A timeout or error returns a negative or zero length, which is ignored, and the
                // loop simply reads again.
                int len = connection.bulkTransfer(inEndpoint, buffer, BUFFER_SIZE, TRANSFER_TIMEOUT);
                if (len > 0) {
                    // Copies just the bytes received, because buffer is reused on the next pass
                    // while the listener's message may still be queued.
                    byte[] data = new byte[len];
                    System.arraycopy(buffer, 0, data, 0, len);
                    if (listener != null) {
                        listener.onDataReceived(data);
                    }
                }
            }
        }

        void close() {
            // The volatile flag ends the loop after the current transfer returns; interrupt() is
            // sent as well.
            running = false;
            interrupt();
        }
    }

    /**
     * 纯USB模式：直接读写 USB 端点，并按 CDC 方式设置串口参数。
     */
    private void openPureUsb() throws Exception {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // openDevice needs the permission granted in open(); a null connection is turned into an
        // exception so openWithModes moves to the next mode.
        usbConnection = usbManager.openDevice(usbDevice);
        if (usbConnection == null) {
            throw new Exception(I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
        }

        logUsbDeviceInfo();

        // 1. 遍历接口，查找含 BULK IN 端点的数据接口；第一个接口作为控制接口
        UsbInterface dataIface = null;
        UsbInterface controlIface = null;
        // The first interface with a bulk IN endpoint becomes the data interface; its bulk OUT, if
        // any, is used for writes. Interface 0 always becomes the control interface.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface iface = usbDevice.getInterface(i);
            if (controlIface == null) controlIface = iface;
            UsbEndpoint bulkIn = null;
            UsbEndpoint bulkOut = null;
            for (int j = 0; j < iface.getEndpointCount(); j++) {
                UsbEndpoint ep = iface.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        bulkIn = ep;
                    } else {
                        bulkOut = ep;
                    }
                }
            }
            if (bulkIn != null) {
                dataIface = iface;
                inEndpoint = bulkIn;
                outEndpoint = bulkOut;
                break;
            }
        }

        // 2. 未找到 BULK 端点时，回退到任意 IN 端点
        if (inEndpoint == null) {
            XLog.w(TAG + " 未找到BULK端点，回退到任意IN端点");
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                UsbInterface iface = usbDevice.getInterface(i);
                for (int j = 0; j < iface.getEndpointCount(); j++) {
                    UsbEndpoint ep = iface.getEndpoint(j);
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        dataIface = iface;
                        inEndpoint = ep;
                        break;
                    }
                }
                if (inEndpoint != null) break;
            }
        }

        // With no readable endpoint the connection is closed here, so release has nothing left to
        // free.
        if (inEndpoint == null || dataIface == null) {
            usbConnection.close();
            usbConnection = null;
            throw new Exception(I18nUtils.getString(R.string.wei_zhao_dao_usbdu_qu_duan_dian));
        }

        // 3. 声明数据接口；控制接口与数据接口不同时一并声明
        if (!usbConnection.claimInterface(dataIface, true)) {
            usbConnection.close();
            usbConnection = null;
            throw new Exception("USB claimInterface(data) 失败");
        }
        if (controlIface != null && controlIface != dataIface) {
            // The result for the control interface is not checked; the CDC requests below go to it
            // by id either way.
            usbConnection.claimInterface(controlIface, true);
        }

        // 4. 设置 9600 8N1 并置位 DTR/RTS
        int controlIfaceId = controlIface != null ? controlIface.getId() : 0;
        setCdcLineCoding(9600, 8, 0, 0, controlIfaceId);
        setCdcControlLineState(true, true, controlIfaceId);

        // 5. CH34x 芯片需要额外的厂商初始化请求
        if (usbDevice.getVendorId() == VID_CH34X) {
            initCh34xChip();
        }

        // Reading starts only after the line is set up, so the first bytes arrive at the agreed
        // line settings.
        usbReadThread = new UsbReadThread(usbConnection, inEndpoint, usbReadListener);
        usbReadThread.start();
        XLog.i(TAG + " 纯USB模式打开成功, dataIface=" + dataIface.getId()
                + " outEndpoint=" + (outEndpoint != null));
    }

    /**
     * CH34x 芯片初始化：复位、设置波特率 9600、收发使能、置位 DTR/RTS。
     */
    private void initCh34xChip() {
        ch34xControlOut("复位", 0xA1, 0x0000, 0x0000);
        ch34xControlOut("波特率9600#1", 0x9A, 0x1312, 0xB202);
        ch34xControlOut("波特率9600#2", 0x9A, 0x0F2C, 0x0013);
        ch34xControlOut("收发使能", 0x9A, 0x2518, 0x0050);
        ch34xControlOut("置位DTR/RTS", 0xA4, ~0x60, 0x0000);
    }

    private void ch34xControlOut(String label, int request, int value, int index) {
        // Request type 0x41 is a host-to-device vendor request addressed to an interface; the
        // result is only logged, and a failure does not stop the open.
        int result = usbConnection.controlTransfer(0x41, request, value, index, null, 0, 1000);
        XLog.i(TAG + " CH34x厂商请求 " + label + " result=" + result);
    }

    /**
     * Logs the device's interfaces and endpoints for diagnosis only; no field is changed.
     */
    private void logUsbDeviceInfo() {
        XLog.i(TAG + " USB设备: VID=0x" + Integer.toHexString(usbDevice.getVendorId())
                + " PID=0x" + Integer.toHexString(usbDevice.getProductId())
                + " 接口数=" + usbDevice.getInterfaceCount());
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface iface = usbDevice.getInterface(i);
            XLog.i(TAG + " Interface[" + i + "] id=" + iface.getId()
                    + " class=0x" + Integer.toHexString(iface.getInterfaceClass())
                    + " subclass=0x" + Integer.toHexString(iface.getInterfaceSubclass())
                    + " 端点数=" + iface.getEndpointCount());
            for (int j = 0; j < iface.getEndpointCount(); j++) {
                UsbEndpoint ep = iface.getEndpoint(j);
                String type;
                switch (ep.getType()) {
                    case UsbConstants.USB_ENDPOINT_XFER_CONTROL:
                        type = "CONTROL";
                        break;
                    case UsbConstants.USB_ENDPOINT_XFER_BULK:
                        type = "BULK";
                        break;
                    case UsbConstants.USB_ENDPOINT_XFER_INT:
                        type = "INTERRUPT";
                        break;
                    default:
                        type = "OTHER(" + ep.getType() + ")";
                }
                String dir = ep.getDirection() == UsbConstants.USB_DIR_IN ? "IN" : "OUT";
                XLog.i(TAG + "   Endpoint[" + j + "] " + type + " " + dir
                        + " maxPacketSize=" + ep.getMaxPacketSize());
            }
        }
    }

    /** 设置 CDC 串口控制线：bit0 = DTR，bit1 = RTS。 */
    private void setCdcControlLineState(boolean dtr, boolean rts, int controlIfaceId) {
        // CDC 命令 SET_CONTROL_LINE_STATE (bmRequestType=0x21, bRequest=0x22, wIndex=控制 interface)
        int value = (dtr ? 0x01 : 0) | (rts ? 0x02 : 0);
        int result = usbConnection.controlTransfer(0x21, 0x22, value, controlIfaceId, null, 0, 1000);
        XLog.i(TAG + " SET_CONTROL_LINE_STATE(DTR=" + dtr + ",RTS=" + rts
                + ",iface=" + controlIfaceId + ") result=" + result);
    }

    private void setCdcLineCoding(int baudRate, int dataBits, int stopBits, int parity, int controlIfaceId) {
        // CDC SET_LINE_CODING (bmRequestType=0x21, bRequest=0x20, wIndex=控制 interface, data=7 bytes)
        byte[] lineCoding = new byte[7];
        lineCoding[0] = (byte) (baudRate & 0xFF);
        lineCoding[1] = (byte) ((baudRate >> 8) & 0xFF);
        lineCoding[2] = (byte) ((baudRate >> 16) & 0xFF);
        lineCoding[3] = (byte) ((baudRate >> 24) & 0xFF);
        lineCoding[4] = (byte) stopBits;
        lineCoding[5] = (byte) parity;
        lineCoding[6] = (byte) dataBits;
        int result = usbConnection.controlTransfer(0x21, 0x20, 0, controlIfaceId, lineCoding, lineCoding.length, 1000);
        XLog.i(TAG + " SET_LINE_CODING(" + baudRate + "," + dataBits + stopBits + parity
                + ",iface=" + controlIfaceId + ") result=" + result);
    }

    /**
     * USB 转串口模式。
     */
    private void openUsbSerial() throws Exception {
        // The diagnostic probe opens and closes its own connection before UsbSerialPrinter opens
        // the device.
        logInterfaceClaimState();
        usbSerialPrinter = new UsbSerialPrinter(context, usbDevice);
        usbSerialPrinter.setDefaultParameters();
        boolean dtrRtsOk = usbSerialPrinter.setDtrRts(true, true);
        XLog.i(TAG + " 设置DTR/RTS=" + dtrRtsOk);
        // The listener is attached last, so adapter data reaches onRawData only after the line
        // parameters and DTR/RTS are set.
        usbSerialPrinter.startReadListener(readListener);
    }

    /**
     * 诊断：尝试声明第一个接口，判断 USB 接口是否已被内核驱动占用。
     */
    private void logInterfaceClaimState() {
        if (usbDevice == null || usbDevice.getInterfaceCount() == 0) {
            return;
        }
        UsbDeviceConnection probe = null;
        try {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            probe = usbManager.openDevice(usbDevice);
            if (probe == null) {
                XLog.w(TAG + " 诊断: openDevice 返回 null");
                return;
            }
            UsbInterface iface = usbDevice.getInterface(0);
            // Claiming with force detaches a kernel driver when needed; the interface is released
            // and the probe closed in finally, so only the log shows the result.
            boolean claimed = probe.claimInterface(iface, true);
            XLog.i(TAG + " 诊断: claimInterface=" + claimed);
            if (!claimed) {
                XLog.w(TAG + " USB接口已被内核驱动占用，此方式可能收不到数据，建议使用串口节点(/dev/ttyUSBx)");
            }
            probe.releaseInterface(iface);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (probe != null) {
                try {
                    probe.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the handler thread, the only place parseCASWeight and cacheBytes are used
            // while reading.
            if (msg.what == MSG_PARSE_DATA) {
                byte[] pData = (byte[]) msg.obj;
                double weight = parseCASWeight(pData);
                // Stability is copied right after each successful parse, because parsedStable
                // keeps the value from the last successful frame.
                boolean frameStable = parsedStable;
                // 一次读取含多帧时，继续解析缓存中的后续帧，取最新重量
                int remain;
                // One read may hold several frames; the loop parses cacheBytes until it empties or
                // stops shrinking. For example, two 15-byte frames in one read give frame 1 with
                // frame 2 cached, then frame 2 with an empty cache, and frame 2's weight wins.
                do {
                    remain = cacheBytes.length;
                    byte[] rest = cacheBytes;
                    // The cache is cleared before the call, so parseCASWeight does not prepend the
                    // same bytes to themselves.
                    cacheBytes = new byte[0];
                    double next = parseCASWeight(rest);
                    if (!Double.isNaN(next)) {
                        weight = next;
                        frameStable = parsedStable;
                    }
                } while (cacheBytes.length > 0 && cacheBytes.length < remain);
                if (!Double.isNaN(weight)) {
                    long now = System.currentTimeMillis();
                    // lastNotifyWeight starts as NaN, and comparing any real weight with NaN is
                    // non-zero, so the first weight after start always notifies.
                    boolean weightChanged = Double.compare(weight, lastNotifyWeight) != 0;
                    // An unchanged weight is repeated at most every 83 ms; a change is sent at
                    // once.
                    if (weightChanged || now - lastNotifyTime >= NOTIFY_INTERVAL_MS) {
                        lastNotifyTime = now;
                        lastNotifyWeight = weight;
                        boolean stable = frameStable;
                        // The unit is always "kg", because parseCASWeight converts pound readings
                        // before returning them.
                        notifyWeight(true, I18nUtils.getString(R.string.success), weight, 0, "kg", stable);
                    }
                }
            }
            return true;
        }
    };

    private SerialPortWork.OnSerialDataListener serialDataListener = new SerialPortWork.OnSerialDataListener() {
        @Override
        public void onDataReceived(byte[] data) {
            onRawData(data);
        }
    };

    private UsbReadThread.OnUsbDataListener usbReadListener = new UsbReadThread.OnUsbDataListener() {
        @Override
        public void onDataReceived(byte[] data) {
            onRawData(data);
        }
    };

    private void onRawData(byte[] data) {
        if (data == null || data.length == 0) return;
        // Bytes are counted and logged before the isScanRead check, so the no-data timer and
        // probing work even before startWeight().
        rawByteCount += data.length;
        if (rawLogTimes < RAW_LOG_LIMIT) {
            rawLogTimes++;
            XLog.d(TAG + " 原始数据[" + rawLogTimes + "] len=" + data.length + " hex=" + toHex(data));
        }
        if (!isScanRead) return;
        // handler is read once into a local, so a close() on another thread that nulls the field
        // cannot slip in between the check and the send.
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(MSG_PARSE_DATA, data).sendToTarget();
        }
    }

    private String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        // At most 64 bytes are shown; for example a 100-byte read prints 64 pairs and then a note
        // with the total of 100.
        int limit = Math.min(data.length, 64);
        for (int i = 0; i < limit; i++) {
            sb.append(String.format("%02X ", data[i]));
        }
        if (data.length > limit) {
            sb.append("...(共").append(data.length).append("字节)");
        }
        return sb.toString();
    }

    private SerialInputOutputManager.Listener readListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] data) {
            onRawData(data);
        }

        @Override
        public void onRunError(Exception e) {
            // Reports a failed weight of zero with the exception text; the link is not closed
            // here.
            notifyWeight(false, e.getLocalizedMessage(), 0, 0, "", false);
        }
    };

    /**
     * 解析 CAS 帧（SOH STX + 数据区 + ETX EOT），返回公斤重量，无法解析时返回 NaN。
     */
    private double parseCASWeight(byte[] data) {
        try {
            if (data == null || data.length == 0) {
                return Double.NaN;
            }
            int startIndex;
            int endIndex;
            // Leftover bytes go in front of the new read, so a frame split across reads is joined
            // again.
            if (cacheBytes.length > 0) {
                byte[] bytes = new byte[cacheBytes.length + data.length];
                System.arraycopy(cacheBytes, 0, bytes, 0, cacheBytes.length);
                System.arraycopy(data, 0, bytes, cacheBytes.length, data.length);
                data = bytes;
            }
            // Beyond 1024 bytes the buffer is dropped, so a stream that never forms a frame cannot
            // grow without limit.
            if (data.length > 1024) {
                cacheBytes = new byte[0];
                return Double.NaN;
            }
            // 定位 SOH STX(01 02) 帧头开始
            startIndex = -1;
            for (int i = 0; i + 1 < data.length; i++) {
                if (data[i] == FRAME_SOH && data[i + 1] == FRAME_STX) {
                    startIndex = i;
                    break;
                }
            }
            // With no header found, only the last byte is kept, since it may be the SOH of a
            // header split across reads.
            if (startIndex < 0) {
                byte[] saveBytes = new byte[1];
                saveBytes[0] = data[data.length - 1];
                cacheBytes = saveBytes;
                return Double.NaN;
            }

            // 定位 ETX EOT(03 04) 帧尾
            endIndex = -1;
            for (int i = startIndex + 2; i + 1 < data.length; i++) {
                if (data[i] == FRAME_ETX && data[i + 1] == FRAME_EOT) {
                    endIndex = i;
                    break;
                }
            }
            // With a header but no trailer, everything from the header on is kept to finish on the
            // next read.
            if (endIndex < 0) {
                byte[] saveBytes = new byte[data.length - startIndex];
                cacheBytes = saveBytes;
                System.arraycopy(data, startIndex, cacheBytes, 0, cacheBytes.length);
                return Double.NaN;
            }

            // 缓存帧尾之后的剩余数据
            if (endIndex + 2 < data.length) {
                byte[] saveBytes = new byte[data.length - endIndex - 2];
                cacheBytes = saveBytes;
                System.arraycopy(data, endIndex + 2, cacheBytes, 0, cacheBytes.length);
            } else {
                cacheBytes = new byte[0];
            }

            // 数据区至少 DATA_SIZE 字节（含 BCC）
            int payloadStart = startIndex + 2;
            int dataLength = endIndex - payloadStart;
            // Too short a frame is dropped; the bytes after its trailer are still cached.
            if (dataLength < DATA_SIZE) {
                return Double.NaN;
            }

            // BCC：数据区前 BCC_OFFSET 个字节的异或值
            int bcc = 0;
            // XOR of the first 10 data bytes; a mismatch is only logged, so a frame that fails the
            // check can still give a weight.
            for (int i = payloadStart; i < payloadStart + DATA_SIZE - 1; i++) {
                bcc ^= data[i] & 0xFF;
            }
            int expectedBcc = data[payloadStart + BCC_OFFSET] & 0xFF;
            if (bcc != expectedBcc) {
                // 校验不一致时仅记录日志，继续解析
                XLog.w(TAG + " CAS BCC校验不一致 expected=0x" + Integer.toHexString(expectedBcc)
                        + " actual=0x" + Integer.toHexString(bcc));
            }

            int status = data[payloadStart];
            int sign = data[payloadStart + 1];
            boolean stable = status == STA_STABLE;
            if (status == STA_OVERLOAD) {
                XLog.w(TAG + " CAS电子秤过载或开机未置零");
            }
            boolean isMinus = sign == SIGN_NEGATIVE;
            // The weight characters are decoded with the platform default charset and may contain
            // padding spaces, such as "  1.25".
            String weightStr = new String(data, payloadStart + 2, WEIGHT_SIZE);
            String unit = new String(data, payloadStart + 8, 2);
            // For example, a negative sign with "  0.50" gives "-  0.50", which becomes "-0.50"
            // after the spaces are removed, that is -0.5.
            String num = (isMinus ? "-" : "") + weightStr;
            // 去除所有空白字符
            num = num.replaceAll("\\s+", "");
            double weight = parseWeightString(num);

            if (Double.isNaN(weight)) {
                XLog.e(TAG + " CAS解析失败, weightStr=" + weightStr + " fullStr=" + num);
                return Double.NaN;
            }
            // LB -> KG：1 磅 ≈ 0.45359237 公斤
            if ("LB".equalsIgnoreCase(unit)) {
                weight = weight * 0.45359237;
            }
            if (!stable) {
                XLog.d(TAG + " CAS电子秤重量不稳定 weight=" + weight);
            }
            // Set only after a weight parsed, so a failed frame leaves the earlier stability in
            // place for the callback.
            parsedStable = stable;
            return weight;
        } catch (Exception e) {
            XLog.e(TAG + " CAS电子秤解析异常: " + e.getMessage());
        }
        return Double.NaN;
    }

    /** 解析重量字符串；直接解析失败且为纯数字时，按末三位为小数部分解析。 */
    private double parseWeightString(String numStr) {
        try {
            // Handles ordinary decimal text such as "-0.50" or "1.250" directly.
            return Double.parseDouble(numStr);
        } catch (NumberFormatException e) {
            if (numStr.matches("-?\\d+") && numStr.length() > 3) {
                int dot = numStr.length() - 3;
                String withDot = numStr.substring(0, dot) + "." + numStr.substring(dot);
                try {
                    return Double.parseDouble(withDot);
                } catch (NumberFormatException ex) {
                    return Double.NaN;
                }
            }
            return Double.NaN;
        }
    }

    @Override
    public void close() {
        isScanRead = false;
        isSerialUse = false;
        // Bumping the generation makes pending probe, poll and timeout runnables return without
        // acting.
        connGeneration++;
        rawByteCount = 0;
        passiveProbed = false;
        if (serialPortWork != null) {
            serialPortWork.close();
            serialPortWork = null;
        }
        releaseUsbConnection();
        // The device is forgotten, so setUsbDevice must be called again before the next open().
        usbDevice = null;
        cacheBytes = new byte[0];
        try {
            // Quitting the looper ends the parse thread; errors here are logged, and handler is
            // nulled so a later open starts a new thread.
            handler.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
        // A disconnect is always reported, even when nothing was open.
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
