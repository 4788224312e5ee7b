/*
 * Drives a weighing scale through the AclasScaler library over either a serial port or USB, and
 * passes each weight reading to the base class through notifyWeight. Both connect paths hand their
 * work to a single-thread executor, so opening and the close triggered by a drop-off error run one
 * at a time, off the caller's thread. Each open goes through initDevice, which disconnects any
 * connected instance and builds a fresh AclasScaler; the outcome is reported through notifyOpen,
 * and a failure leaves scale null. Tare, zero and the readiness checks act only on a non-null
 * scale.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.example.scaler.AclasScaler;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 艾科尔称 新 类
 */
public class AclasNewBalanceAction extends AbstractBlanceAction {
    /**
     * Stored by setUsbDevice, required by open and cleared by close, so after each close
     * setUsbDevice must be called again before open can succeed.
     */
    private UsbDevice usbDevice;
    private static final int DEFAULT_BAUD_RATE = 9600;

    // USB掉落错误码，收到后关闭连接
    private static final int ERR_DISCONNECT_NEED = -8;
    private static final String TAG_SUFFIX = " AclasNewBalanceAction";
    /**
     * Volatile because it is replaced on the executor thread but read by tare, clearToZero, the
     * readiness checks and close, which may run on other threads.
     */
    private volatile AclasScaler scale = null;
    /**
     * One worker thread, so serialOpen, openWithPermission and the drop-off close run in the order
     * they were queued and never overlap.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private volatile boolean isSerialConnectSuccess = false;

    /**
     * The same listener instance is handed to every AclasScaler built in initDevice, so callbacks
     * keep arriving across reconnects.
     */
    private final AclasScaler.AclasScalerListener listener = new AclasScaler.AclasScalerListener() {

        @Override
        public void onError(int errno, String errString) {
            XLog.w(TAG + TAG_SUFFIX + " onError: " + errno + " " + errString);
            if (errno == ERR_DISCONNECT_NEED) {
                XLog.w(TAG + TAG_SUFFIX + " USB掉落，关闭连接");
                // Close is queued on the executor rather than run inside the callback, so it takes
                // its turn after any open already queued.
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        }

        @Override
        public void onConnected() {
            XLog.d(TAG + TAG_SUFFIX + " onConnected");
        }

        @Override
        public void onDisConnected() {
            XLog.d(TAG + TAG_SUFFIX + " onDisConnected");
            isSerialConnectSuccess = false;
        }

        @Override
        public void onRcvData(AclasScaler.WeightInfoNew wi) {
            // A null reading is dropped without notifying anyone.
            if (wi == null) return;
            // Each reading is reported as a success, carrying net weight, tare weight, unit and
            // the stability flag.
            notifyWeight(true, I18nUtils.getString(R.string.success),
                    wi.netWeight, wi.tareWeight, wi.unit, wi.isStable);
        }

        @Override
        public void onUpdateProcess(int a, int b) {
        }
    };

    public AclasNewBalanceAction(Context context) {
        super(context);
        XLog.d(TAG + TAG_SUFFIX + " 初始化");
    }

    @Override
    public void startWeight() throws Exception {
        XLog.d(TAG + TAG_SUFFIX + " startWeight()");
    }

    @Override
    public void stopWeight() throws Exception {
        XLog.d(TAG + TAG_SUFFIX + " stopWeight()");
    }

    @Override
    public boolean connectSerilPort(final String path) {
        // The open runs asynchronously, so the true returned here only means the work was queued;
        // the real outcome arrives through notifyOpen.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                serialOpen(path);
            }
        });
        return true;
    }

    private void serialOpen(String ttyPath) {
        isSerialConnectSuccess = false;
        // An empty path falls back to the serial path saved after the last successful open; if
        // none was saved, the open fails with a device-missing message.
        if (TextUtils.isEmpty(ttyPath)) {
            String savedSerial = WeightManager.getInstance().getWeightDeviceSerial();
            if (!TextUtils.isEmpty(savedSerial)) ttyPath = savedSerial;
        }
        if (TextUtils.isEmpty(ttyPath)) {
            XLog.w(TAG + TAG_SUFFIX + " 串口路径为空");
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
            return;
        }

        // The baud starts at 9600 and a saved value such as "115200" replaces it; an unparsable
        // saved value throws NumberFormatException, which is logged and leaves 9600.
        int baudInt = DEFAULT_BAUD_RATE;
        try {
            String baud = WeightManager.getInstance().getWeightDeviceRate();
            if (!TextUtils.isEmpty(baud)) baudInt = Integer.parseInt(baud);
        } catch (Exception e) {
            XLog.w(TAG + TAG_SUFFIX + " 解析保存波特率失败，使用默认 " + DEFAULT_BAUD_RATE, e);
        }

        XLog.d(TAG + TAG_SUFFIX + " serialOpen path=" + ttyPath + " rate=" + baudInt);
        try {
            // 0: 串口模式
            initDevice(0);
            int ret = scale.AclasConnect(ttyPath, baudInt, 0);
            scale.bLogFalg = false;
            // The serial path marks success only when AclasConnect returns 0; any other code or an
            // exception counts as failure. The path and baud are saved only after that point, so a
            // failed open never overwrites the stored settings.
            if (ret != 0) {
                XLog.e(TAG + TAG_SUFFIX + " 串口连接失败 ret=" + ret);
                scale = null;
                notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
                return;
            }
            isSerialConnectSuccess = true;
            String sn = scale.AclasReadId();
            XLog.d(TAG + TAG_SUFFIX + " 串口连接成功 SN=" + sn + " ret=" + ret);
            notifyOpen(true, I18nUtils.getString(R.string.dian_zi_cheng_duan_kou_da_kai_cheng_gong));
            WeightManager.getInstance().setWeightDeviceSerial(ttyPath);
            WeightManager.getInstance().setWeightDeviceRate(baudInt + "");
        } catch (Exception e) {
            XLog.e(TAG + TAG_SUFFIX + " serialOpen 异常", e);
            isSerialConnectSuccess = false;
            scale = null;
            notifyOpen(false, I18nUtils.getString(R.string.lian_jie_dian_zi_cheng_shi_bai));
        }
    }

    @Override
    public void setUsbDevice(UsbDevice device) {
        XLog.d(TAG + TAG_SUFFIX + " setUsbDevice: " + device);
        this.usbDevice = device;
    }

    /**
     * 用usb连接电子秤
     */
    @Override
    public void open() {
        XLog.d(TAG + TAG_SUFFIX + " open() USB连接电子秤");
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        // When requestPermission returns true, the open is queued straight away as permitted;
        // otherwise it waits for the callback, which forwards whatever permission result it
        // reports.
        if (USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean hasPermission) {
                usbOpenAsync(hasPermission);
            }
        })) {
            usbOpenAsync(true);
        }
    }

    private void usbOpenAsync(final boolean hasPermission) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                openWithPermission(hasPermission);
            }
        });
    }

    private void openWithPermission(boolean hasPermission) {
        XLog.d(TAG + TAG_SUFFIX + " openWithPermission hasPermission=" + hasPermission);
        // Without permission, no scale is created and the open is reported as failed.
        if (!hasPermission) {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
            return;
        }
        try {
            // 1: USB模式
            initDevice(1);
            // ret=-4 表示USB授权中，同样视为打开成功
            int ret = scale.AclasConnect(0);
            scale.bLogFalg = false;
            // Only 0 and -4 count as success, and the device ID is read only for 0; any other code
            // reports failure and drops the scale.
            if (ret == 0 || ret == -4) {
                if (ret == 0) {
                    String sn = scale.AclasReadId();
                    XLog.d(TAG + TAG_SUFFIX + " USB连接成功 SN=" + sn);
                } else {
                    XLog.d(TAG + TAG_SUFFIX + " USB连接成功 ret=-4 (USB授权中)");
                }
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            } else {
                XLog.e(TAG + TAG_SUFFIX + " USB连接失败 ret=" + ret);
                notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai_dqing_cha_ba_she_bei_hou_zhong_shi_b));
                scale = null;
            }
        } catch (Exception e) {
            XLog.e(TAG + TAG_SUFFIX + " openWithPermission 异常", e);
            // The exception text is appended to the failure message, and a null message becomes an
            // empty string so that the word "null" never appears.
            String errmsg = e.getLocalizedMessage();
            if (TextUtils.isEmpty(errmsg)) errmsg = "";
            notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai_dqing_cha_ba_she_bei_hou_zhong_shi_b) + errmsg);
            scale = null;
        }
    }

    /**
     * Only a connected instance is disconnected first; an instance that is not connected is simply
     * replaced by the new one.
     */
    private void initDevice(int mode) {
        if (scale != null && scale.AclasIsConnect()) {
            scale.AclasDisconnect();
            scale = null;
        }
        scale = new AclasScaler(mode, context, listener);
        // The port list is fetched only for logging, and a failure here is swallowed so that the
        // connect attempt still goes ahead.
        try {
            ArrayList<String> devices = new ArrayList<>();
            scale.getCommList(devices);
            if (!devices.isEmpty()) {
                XLog.d(TAG + TAG_SUFFIX + " 设备列表: " + devices);
            }
        } catch (Exception e) {
            XLog.w(TAG + TAG_SUFFIX + " 获取设备列表失败", e);
        }
    }

    @Override
    public void tare() {
        XLog.d(TAG + TAG_SUFFIX + " tare()");
        // This does nothing when no scale is open, and any library exception is logged and
        // swallowed, so the caller never sees an error.
        try {
            if (scale != null) scale.AclasTare();
        } catch (Exception e) {
            XLog.w(TAG + TAG_SUFFIX + " tare 异常", e);
        }
    }

    @Override
    public void clearToZero() {
        XLog.d(TAG + TAG_SUFFIX + " clearToZero()");
        // This follows the same rules as tare: it does nothing without a scale and swallows
        // exceptions after logging them.
        try {
            if (scale != null) scale.AclasZero();
        } catch (Exception e) {
            XLog.w(TAG + TAG_SUFFIX + " clearToZero 异常", e);
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.ACLAS_NEW;
    }

    @Override
    public void exit() {
        XLog.d(TAG + TAG_SUFFIX + " exit()");
        close();
    }

    @Override
    public boolean isCanTask() {
        // This is false after any failed open, because both open paths set scale to null on
        // failure.
        return scale != null && scale.AclasIsConnect();
    }

    @Override
    public boolean isCanAction() {
        // This uses the same test as isCanTask, so the two checks always agree.
        return scale != null && scale.AclasIsConnect();
    }

    @Override
    public void close() {
        // From exit this runs on the caller's thread; after a drop-off error it runs on the
        // executor thread.
        XLog.d(TAG + TAG_SUFFIX + " close()");
        isSerialConnectSuccess = false;
        try {
            if (scale != null && scale.AclasIsConnect()) {
                scale.AclasDisconnect();
            }
        } catch (Exception e) {
            XLog.w(TAG + TAG_SUFFIX + " close 异常", e);
        }
        // The scale and USB device are cleared and a disconnect is reported even when nothing was
        // open.
        scale = null;
        usbDevice = null;
        notifyOpen(false, I18nUtils.getString(R.string.disconnect));
    }

    /**
     * USB is reported even when the scale was opened through the serial path.
     */
    @Override
    public DeviceConnectType getDeviceConnectType() {
        // 同时支持串口和USB, 默认返回USB
        return DeviceConnectType.USB;
    }
}
