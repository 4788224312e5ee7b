/*
 * Connects an AclasScaler over USB or serial and forwards its readings through notifyWeight and
 * its connection results through notifyOpen. Opening runs on a single-thread executor, so connects
 * run one at a time in call order and never on the caller's thread. connectSerilPort therefore
 * returns true at once and reports the real outcome only through notifyOpen. The scaler listener
 * sends connect, disconnect and error events to handler, where a disconnect triggers closeDevice,
 * while readings go straight from the listener to notifyWeight. startWeight and stopWeight only
 * log, and zero and tare call the scaler when one exists.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Message;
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

public class AclasBalanceAction extends AbstractBlanceAction {
    private AclasScaler scale = null;
    private String mDeviceId = "";
    private boolean isDebug = false;
    /**
     * Message codes for handler; only MSG_Connect, MSG_Disconn and MSG_Msg are sent by this class,
     * and only a disconnect or an error leads to a call in handler.
     */
    private final int MSG_Connect = 0;
    private final int MSG_Disconn = 1;
    private final int MSG_Zero = 2;
    private final int MSG_Tare = 3;
    private final int MSG_Weight = 5;
    private final int MSG_Msg = 6;
    private final int MSG_WAIT = 9;
    /**
     * Filled by initSpin with the scaler's list of communication ports and used only for logging.
     */
    private ArrayList<String> m_listDevs = new ArrayList<String>();
    /**
     * A single worker, so connect attempts never overlap.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    UsbDevice usbDevice;

    public AclasBalanceAction(Context context) {
        super(context);
        XLog.d(TAG + " AclasBalanceAction()-初始化");

        // Built before any scaler exists because initDevice passes this same listener to every new
        // AclasScaler.
        listener = new AclasScaler.AclasScalerListener() {
            @Override
            public void onUpdateProcess(int iPos, int iRange) {
            }

            @Override
            public void onError(int iErrCode, String sMsg) {
                String str = "onError: " + iErrCode + " str:" + sMsg;
                // Error text goes to handler, whose MSG_Msg case ignores the text and calls
                // stopWeight.
                Message msg = handler.obtainMessage(MSG_Msg, str);
                handler.sendMessage(msg);
            }

            @Override
            public void onDisConnected() {
                handler.sendEmptyMessage(MSG_Disconn);
            }

            @Override
            public void onConnected() {
                handler.sendEmptyMessage(MSG_Connect);
            }

            @Override
            public void onRcvData(AclasScaler.WeightInfoNew info) {
                // Readings go straight to notifyWeight on whatever thread the scaler calls back
                // on, not through handler.
                notifyWeight(true, I18nUtils.getString(R.string.success), info.netWeight, info.tareWeight
                        , info.unit, info.isStable);
            }
        };
    }

    private AclasScaler.AclasScalerListener listener;

    @Override
    public void startWeight() throws Exception {
        XLog.d(TAG + " startWeight()");
    }

    @Override
    public void stopWeight() throws Exception {
        XLog.d(TAG + " stopWeight()");
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        XLog.d(TAG + " setUsbDevice()-usbDevice：" + usbDevice);
        this.usbDevice = usbDevice;
    }

    @Override
    public void tare() {
        XLog.d(TAG + " tare()");
        try {
            if (scale != null) {
                // Failures are only logged, and tare gives no result to the caller.
                scale.AclasTare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearToZero() {
        XLog.d(TAG + " clearToZero()");
        try {
            if (scale != null) {
                scale.AclasZero();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.ACLAS;
    }

    @Override
    public void exit() {
        close();
    }

    @Override
    public boolean isCanTask() {
        // Needs both a scaler and a live connection, so a scaler left over after a disconnect does
        // not count.
        return scale != null && scale.AclasIsConnect();
    }

    @Override
    public void open() {
        XLog.d(TAG + " usb 连接电子秤");
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        USBController usbController = USBController.getInstance();
        boolean hasPermission = usbController.requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean hasPermission) {
                usbOpen(hasPermission);
            }
        });
        // Opens now only when permission is already granted; otherwise the callback opens, or
        // reports the refusal, once the user decides.
        if (hasPermission) {
            usbOpen(true);
        }
    }

    /**
     * Hands the open to the executor, so a permission callback never connects on the thread that
     * delivered it.
     */
    private void usbOpen(boolean hasPermission) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                openWithPermission(hasPermission);
            }
        });
    }

    @Override
    public boolean connectSerilPort(String serilPort) {

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                serialOpen(serilPort);
            }
        });

        // Returns true before the connection is even attempted.
        return true;
    }


    private boolean serialOpen(String serilPort) {
        XLog.d(TAG + " connectSerilPort 连接串口=" + serilPort);

        // 9600 baud is kept when the configured rate fails to parse, e.g. a setting of "19200"
        // gives 19200 while "abc" keeps 9600.
        int bdrate = 9600;
        try {
            if (TextUtils.isEmpty(serilPort)) {
                notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
                return false;
            } else {
                try {
                    bdrate = Integer.parseInt(WeightManager.getInstance().getWeightDeviceRate());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Type 0 builds a serial scaler; openWithPermission uses type 1 for USB.
                initDevice(0, context);
                // A non-zero result counts as failure, and scale is cleared so isCanTask stays
                // false.
                if (scale.AclasConnect(serilPort, bdrate, 0) != 0) {
                    notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai_dqing_cha_ba_she_bei_hou_zhong_shi_b));
                    scale = null;
                    return false;
                }
                scale.bLogFalg = isDebug;
                // The device id is read once per successful connect and kept in mDeviceId.
                mDeviceId = scale.AclasReadId();
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            }
        } catch (Exception e) {
            e.printStackTrace();

            String msg = e.getLocalizedMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai_dqing_cha_ba_she_bei_hou_zhong_shi_b) + msg);
            scale = null;
            return false;
        }

        if (scale == null) {
            XLog.e(TAG + " scale null!!!!!!!!!!!!!!!!!!!");
        }

        XLog.e(TAG + " scale: " + scale);

        return true;
    }

    private void initDevice(int type, Context context) {

        // A still-connected earlier scaler is disconnected before it is replaced, so reopening
        // does not leave the old connection open.
        if (scale != null && scale.AclasIsConnect()) {
            scale.AclasDisconnect();
            scale = null;
        }
        scale = new AclasScaler(type, context, listener);
        initSpin();
    }

    private void initSpin() {
        if (scale != null) {
            m_listDevs.clear();
            scale.getCommList(m_listDevs);
            if (m_listDevs.size() > 0) {
                XLog.d("mlistdev:" + m_listDevs.toString());
            }
        }
    }

    private void openWithPermission(boolean hasPermission) {
        XLog.d(TAG + " openWithPermission()-hasPermission：" + hasPermission);
        if (hasPermission) {
            try {
                int type = 1;
                initDevice(type, context);
                scale.AclasConnect(0);

                scale.bLogFalg = isDebug;
                mDeviceId = scale.AclasReadId();
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            } catch (Exception e) {
                e.printStackTrace();
                String msg = e.getLocalizedMessage();
                if (TextUtils.isEmpty(msg)) {
                    msg = "";
                }
                notifyOpen(false, I18nUtils.getString(R.string.da_kai_shi_bai_dqing_cha_ba_she_bei_hou_zhong_shi_b) + msg);
                scale = null;
            }

            if (scale == null) {
                XLog.e(TAG + " scale null!!!!!!!!!!!!!!!!!!!");
            }

            XLog.e(TAG + " scale: " + scale + " isCanTask=" + isCanTask());
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    /**
     * 关闭设备
     */
    @Override
    public void close() {
        XLog.d(TAG + " close()");
        // closeDevice and close each call notifyOpen(false), so listeners receive two disconnect
        // notices.
        closeDevice();
        usbDevice = null;
        scale = null;
        notifyOpen(false, I18nUtils.getString(R.string.disconnect));
    }

    /**
     * Synchronized because it runs both from close on the caller's thread and from handler after a
     * disconnect.
     */
    private synchronized void closeDevice() {
        try {
            if (scale != null && scale.AclasIsConnect()) {
                scale.AclasDisconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyOpen(false, I18nUtils.getString(R.string.dian_zi_cheng_yi_duan_kai));
    }

    //Acts upon messages received from the Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_Connect:
                    break;
                case MSG_Disconn:
                    XLog.d(TAG + " AclasScale$AclasScaleListener onError DISCONNECT---------Scaler disconnect!");
                    // A scaler-side disconnect only disconnects and notifies, keeping scale and
                    // usbDevice, unlike close.
                    closeDevice();
                    break;
                case MSG_Zero:
                    break;
                case MSG_Tare:
                    break;
                case MSG_Msg:
                    XLog.d("(String)msg.obj");
                    try {
                        // stopWeight only logs here, so an error does not change the connection.
                        stopWeight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_Weight:
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }
}
