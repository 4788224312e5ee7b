/*
 * Works out a serial number for the device and reports it to an optional listener. It tries
 * vendor-specific sources first and falls back to a generated identifier stored under the
 * "deviceUUID" key. init stores the context, creates a main-looper Handler and logs the raw serial
 * sources, then either forces a fresh identifier or picks a read path by vendor. Most vendors
 * resolve synchronously through handleAppSn and getSerialNo. SUNMI on Android 10+ and the LANDI
 * C20PRO resolve asynchronously, posting a message that handleMessage turns into the notification.
 * Every path writes into the shared deviceInfo before notifying.
 */
package com.talvatia.pay.device.ext;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.galvedex.library.SystemPropManager;
import com.synetec.corebridge.CoreBridge;
import com.synetec.corebridge.CoreBridgeConnection;
import com.synetec.corebridge.api.DeviceTag;
import com.synetec.corebridge.api.SystemAbility;
import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ReadDeviceInfoAction implements Handler.Callback {
    public static final String TAG = "ReadDeviceInfoAction";
    /**
     * Bound to the main looper in init, so both delayed messages are handled on the main thread;
     * it stays null until init runs.
     */
    Handler handler;
    public static final int MSG_SUNMI_DEVICE = 1;
    public static final int MSG_NOTIFY_APP_SN = 2;


    public static class DeviceInfo {
        private String appSn;

        public String getAppSn() {
            return appSn;
        }

        public void setAppSn(String appSn) {
            this.appSn = appSn;
        }

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "appSn='" + appSn + '\'' +
                    '}';
        }
    }

    public interface OnReadDeviceListener {
        public void deviceNotify(boolean success, DeviceInfo deviceInfo);
    }

    /**
     * May stay null, in which case notifyDeviceInfo only logs the result.
     */
    OnReadDeviceListener onReadDeviceListener;

    /**
     * One instance shared by the synchronous and asynchronous paths; its appSn is overwritten in
     * place rather than replaced, so the listener always receives this same object.
     */
    private DeviceInfo deviceInfo = new DeviceInfo();

    private Context context;

    /**
     * The order matters: context must be set before testAppSn checks the permission, and the
     * handler must exist before swithCompany posts delayed messages to it.
     */
    public void init(Context context, boolean isNewSn) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), this);
        testAppSn();

        if (isNewSn) {
            newAppSn();

        } else {
            swithCompany();
        }
    }

    /**
     * Only writes a diagnostic log of three serial sources. Each read has its own try so one
     * failure, such as a SecurityException from getSerial, does not skip the others; nothing here
     * feeds deviceInfo.
     */
    private void testAppSn() {

        StringBuffer sb = new StringBuffer();
        DeviceLogUtils.packageLogStart(sb, "获取设备的序列号信息");
        DeviceLogUtils.packageLog(sb, "设备系统版本=Android" + Build.VERSION.RELEASE + " code=" + Build.VERSION.SDK_INT);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // Proceeds unless the permission is reported as denied, since Build.getSerial
                // throws without it.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED) {
                    String sysCode = Build.getSerial();
                    DeviceLogUtils.packageLog(sb, "Build.getSerial()=" + sysCode);

                }
            }
        } catch (Exception e) {
        }
        try {
            DeviceLogUtils.packageLog(sb, "Build.SERIAL=" + Build.SERIAL);
        } catch (Exception e) {
        }
        try {
            DeviceLogUtils.packageLog(sb, "android.os.SystemProperties.ro.serialno=" + getMethodSerialNo());
        } catch (Exception e) {
        }
        DeviceLogUtils.packageLogEnd(sb);

    }

    public void setOnReadDeviceListener(OnReadDeviceListener onReadDeviceListener) {
        this.onReadDeviceListener = onReadDeviceListener;
    }


    /**
     * Both messages end in notifySn, whose success flag is true only when appSn is non-empty. The
     * default path, by contrast, reports true unconditionally.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_SUNMI_DEVICE:
                boolean isSuccess = SunmiOpenServiceWrapper.getInstance().isConnected();
                if (isSuccess) {
                    String sysInfo = SunmiOpenServiceWrapper.getInstance().getDeviceInfo();
                    try {
                        JSONObject object = new JSONObject(sysInfo);
                        deviceInfo.appSn = object.optString("sn");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Reached when the service was not connected after the delay or its JSON lacked
                // "sn"; optString yields an empty string for a missing key, which lands here too.
                if (TextUtils.isEmpty(deviceInfo.appSn)) {
                    try {
                        deviceInfo.appSn = getSunmiSn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                notifySn();
                break;

            case MSG_NOTIFY_APP_SN:
                //统一通知
                notifySn();
                break;
        }
        return true;
    }

    private void notifySn() {

        notifyDeviceInfo(!TextUtils.isEmpty(deviceInfo.appSn));
    }


    /**
     * Picks the source by API level: 30+ reads the "ro.sunmi.serial" system property, 26–29 uses
     * Build.getSerial, older levels read "ro.serialno". SystemProperties.get is static, so the
     * class object passed to invoke is ignored as a receiver.
     */
    private static String getSunmiSn() throws Exception {
        String sn = null;
        Class c = Class.forName("android.os.SystemProperties");
        Method get = c.getMethod("get", String.class);
        if (Build.VERSION.SDK_INT >= 30) {
            //API>=30
            try {
                sn = (String) get.invoke(c, "ro.sunmi.serial");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT >= 26) {
            sn = Build.getSerial();
        } else {
            sn = (String) (get.invoke(c, "ro.serialno"));
        }

        return sn;
    }

    /**
     * The LANDI check uses an exact vendor match but a case-insensitive model match and returns
     * early, so that model never reaches the vendor switch.
     */
    public void swithCompany() {

        if (SSDeviceManager.DEVICE_COMPANY.equals("LANDI") && "C20PRO".equalsIgnoreCase(SSDeviceManager.DEVICE_MODEL)) {
            //LANDI C20PRO 适配
            getLandiSn(context);
            return;
        }

        switch (SSDeviceManager.DEVICE_COMPANY) {
            case "SUNMI":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The open service is created here and later torn down in release;
                    // handleMessage checks isConnected before using it.
                    SunmiOpenServiceWrapper.getInstance().onCreate(context);
                    //直接异步获取需要等会不然是获取不到的
                    handler.sendEmptyMessageDelayed(MSG_SUNMI_DEVICE, 800);
                } else {

                    defaultGetAppSn();
                }
                break;

            default:
                defaultGetAppSn();


                break;
        }
    }

    /**
     * Runs on the caller's thread, and the listener fires before init returns.
     */
    private void defaultGetAppSn() {
        deviceInfo.appSn = handleAppSn(null, false);
        notifyDeviceInfo(true);
    }


    public void notifyDeviceInfo(boolean success) {
        XLog.d("ReadDeviceInfoAction 读取设备信息结果：" + success + " deviceInfo：" + deviceInfo);
        if (onReadDeviceListener != null) {
            onReadDeviceListener.deviceNotify(success, deviceInfo);
        }
    }

    /**
     * Only SUNMI holds a resource created by this class; the CoreBridge connection from getLandiSn
     * is not released here.
     */
    public void release() {

        switch (SSDeviceManager.DEVICE_COMPANY) {
            case "SUNMI":
                try {
                    SunmiOpenServiceWrapper.getInstance().onDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * 获取系统设备序列号
     */
    public static String getSystemSerialNo() {
        // On API 28+ getSerial is tried first; if it throws (for example without phone-state
        // permission) or returns empty, Build.SERIAL is used instead.
        String sysCode = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                sysCode = Build.getSerial();
                XLog.i("ReadDeviceInfoAction android8以上读取的appSn=" + sysCode);
            }


        } catch (Exception e) {
            XLog.e("ReadDeviceInfoAction 获取设备序列号异常", e);
        }
        if (TextUtils.isEmpty(sysCode)) {
            sysCode = Build.SERIAL;
        }

        return sysCode;
    }

    /**
     * Reads "ro.serialno" through reflection on the system-properties class and returns an empty
     * string if any reflective step throws.
     */
    private static String getMethodSerialNo() {
        String serialno = "";
        Class<?> c = null;
        try {
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialno = (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
        }
        return serialno;
    }

    /**
     * 通过 CoreBridge SDK 获取序列号码
     */
    private void getLandiSn(Context context) {
        CoreBridge coreBridge = CoreBridge.me(context);
        CoreBridgeConnection coreBridgeConnection = new CoreBridgeConnection() {
            @Override
            public void onConnected() {
                //需要初始化的操作
                try {
                    Bundle parameter = new Bundle();
                    SystemAbility ability = coreBridge.getSystemAbility(parameter);
                    deviceInfo.appSn = ability.getDeviceInfo(DeviceTag.SERIAL_NO);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The 100 ms delayed message routes the notification through the main-looper
                // handler instead of firing it from this callback. It is sent even when reading
                // the serial failed, in which case notifySn reports false.
                handler.sendEmptyMessageDelayed(MSG_NOTIFY_APP_SN, 100);

            }

            @Override
            public void onDisconnected(int i) {

            }
        };

        coreBridge.init(coreBridgeConnection);
    }


    /**
     * Starts from Build.SERIAL and lets the vendor switch adjust it. The model checks that follow
     * then override that result for YM, TL and DW models; for models on the LCD_ERROR_LIST they
     * keep it only if valid. For example, ROCKCHIP sets "" in the switch, falls to the last else,
     * and tries getSystemSerialNo, then the "ro.serialno" property, then the stored identifier.
     */
    public static String getSerialNo() {
        String sn = Build.SERIAL;


        switch (SSDeviceManager.DEVICE_COMPANY) {
            case "SUNMI":
                // SUNMI keeps Build.SERIAL unless it looks invalid, and ignores any failure of the
                // reflective fallback.
                if (isErrorSn(sn)) {
                    try {
                        sn = getSunmiSn();
                    } catch (Exception e) {
                    }
                }

                break;
            case "IMIN TECHNOLOGY":
            case "NEOSTRA":
                sn = SystemPropManager.getSn();
                break;
            case "ROCKCHIP":
                sn = "";
                break;
            case "FACEPOS":
            case "TZH":
                if (Build.VERSION.SDK_INT >= 28) {
                    sn = getMethodSerialNo();
                }
                break;
            case "MTDP":
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        sn = Build.getSerial();
                    }
                } catch (Exception e) {
                    XLog.d(ReadDeviceInfoAction.TAG, "获取设备序列号异常", e);
                }

                if (isErrorSn(sn)) {
                    //读取错误尝试另一种方式
                    sn = getMethodSerialNo();
                }
                break;
            case "NORYOX":
                sn = getSystemSerialNo();
                break;
            case "THINKYI":
            case "KOZEN":
            case "TH":
            case "WKS":
            case "YYH":
                sn = getMethodSerialNo();
                break;

            default:
                break;
        }
        if (DeviceUtils.isYmModel()) {
            sn = SystemPropManager.getSn();
        } else if (DeviceUtils.isTLModel()) {
            sn = getSystemSerialNo();

        } else if (SSDeviceManager.LCD_ERROR_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            sn = loadSystemSn(sn);
        } else if (DeviceUtils.isDWModel()) {
            sn = getMethodSerialNo();
        } else {
            if (isErrorSn(sn)) {
                sn = getSystemSerialNo();
            }
            if (isErrorSn(sn)) {
                sn = getMethodSerialNo();
            }
        }

        // Last resort is the previously stored identifier, which may itself be empty if none was
        // generated yet; handleAppSn then creates one.
        if (isErrorSn(sn)) {
            //使用本地导入生成的序列号
            sn = DBSharedUtil.get("deviceUUID", "");
        }
        XLog.d(SSDeviceManager.DEVICE_COMPANY + " 获取的serialNo=" + sn);
        return sn;
    }

    /**
     * Same two fallbacks as the generic branch of getSerialNo, but with the system property tried
     * before getSystemSerialNo.
     */
    private static String loadSystemSn(String sn) {
        if (isErrorSn(sn)) {
            sn = getMethodSerialNo();
        }
        if (isErrorSn(sn)) {
            sn = getSystemSerialNo();
        }
        return sn;
    }


    /**
     * Rejects placeholder values. The "ABCDE" test is case-sensitive per spelling, so
     * "SN123456789" and "abcde01" are rejected but "Abcde01" is accepted.
     */
    private static boolean isErrorSn(String sn) {
        if (TextUtils.isEmpty(sn) || "unknown".equalsIgnoreCase(sn) || sn.contains("123456") || sn.contains("ABCDE") || sn.contains("abcde")) {
            return true;
        }
        return false;
    }

    /**
     * 获取机器的UUID序列号
     */
    public String handleAppSn(String sn, boolean isNewSn) {
        // A non-empty sn passed in is returned unchanged; both callers in this class pass null.
        if (TextUtils.isEmpty(sn)) {
            String serialNo = getSerialNo();
            if (serialNo == null) {
                serialNo = "";
            }
            if (isErrorSn(serialNo)) {
                serialNo = "";
            }

            // Long serials keep only their tail: a 24-character serial becomes its last 20
            // characters, or its last 12 when Build.MANUFACTURER is "LANDI". This switch reads
            // Build.MANUFACTURER, not the company value getSerialNo uses.
            if (serialNo.length() > 20) {
                int sub = 20;
                switch (Build.MANUFACTURER) {
                    case "TZH":
                    case "FACEPOS":
                        sub = 20;
                        break;
                    case "LANDI":
                        sub = 12;
                        break;
                    default:
                        sub = 20;
                        break;
                }

                sn = serialNo.substring(serialNo.length() - sub);
            } else if (TextUtils.isEmpty(serialNo)) {
                try {
                    sn = DBSharedUtil.get("deviceUUID", "");
                    // A forced refresh ignores the stored value so that a new identifier is
                    // generated below.
                    if (isNewSn) {
                        sn = "";
                    }
                    XLog.i("ReadDeviceInfoAction 读取缓存设备序列号： " + sn);
                    if (TextUtils.isEmpty(sn)) {
                        sn = DeviceNmUtil.generateSerialNm(isNewSn);
                        DBSharedUtil.put("deviceUUID", sn);
                        XLog.i("ReadDeviceInfoAction 读取文件缓存设备序列号： " + sn + " refreshSn=" + isNewSn);
                    }
                    DBSharedUtil.put("deviceUUID", sn);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                sn = serialNo;
            }
        }

        return sn;
    }

    /**
     * Clearing the stored identifier first stops getSerialNo from returning it, so a new one is
     * generated whenever no valid hardware serial exists. A valid hardware serial still wins over
     * a refresh.
     */
    public void newAppSn() {
        DBSharedUtil.put("deviceUUID", "");
        deviceInfo.appSn = handleAppSn(null, true);
        notifyDeviceInfo(true);

    }


    /**
     * Reads ANDROID_ID through the Settings.System table using the given context's content
     * resolver.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }
}
