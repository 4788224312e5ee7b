/*
 * Process-wide singleton that picks one scale driver and routes all scale calls to it. init stores
 * the context and calls loadBalanceWeight. That method first probes the hardware for a built-in
 * scale and otherwise builds a driver from the type saved in DeviceSharePrefUtil, so after loading
 * blanceAction holds at least an EmptyBalanceAction. checkWeightUsb opens or closes the driver and
 * reports to connection listeners, startListener and stopListener drive weighing, and
 * setWeightDeviceTypeAndLoadBalance saves a new type, reloads, and reattaches the stored weight
 * callback. The remaining getters and setters only persist serial path, rate, Dahua type and scale
 * connection type.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.company.AIBaoBalanceAction;
import com.talvatia.pay.device.balance.company.AclasBalanceAction;
import com.talvatia.pay.device.balance.company.AclasNewBalanceAction;
import com.talvatia.pay.device.balance.company.CASBalanceAction;
import com.talvatia.pay.device.balance.company.CASWeightBalanceAction;
import com.talvatia.pay.device.balance.company.DaHuaBalanceAction;
import com.talvatia.pay.device.balance.company.EmptyBalanceAction;
import com.talvatia.pay.device.balance.company.HCDBalanceAction;
import com.talvatia.pay.device.balance.company.IMinWeightAction;
import com.talvatia.pay.device.balance.company.J10BalanceAction;
import com.talvatia.pay.device.balance.company.LongFlyBalanceAction;
import com.talvatia.pay.device.balance.company.MeiTuanBalanceAction;
import com.talvatia.pay.device.balance.company.QihuaBalanceAction;
import com.talvatia.pay.device.balance.company.RongTaBalanceAction;
import com.talvatia.pay.device.balance.company.SunMiScalePresenter;
import com.talvatia.pay.device.balance.company.ZkytBalanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.device.usbserial.UsbSerialDevice;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 称重管理类
 */

public class WeightManager {

    private static final String TAG = "WeightManager";

    /**
     * 预存称重设备类型到手机缓存
     */
    private static final String SP_KEY_WEIGHT_DEVICE_TYPE = "SP_KEY_WEIGHT_DEVICE_TYPE";
    private static final String SP_KEY_DAHUA_TYPE = "SP_KEY_DAHUA_TYPE";
    private static final String SP_KEY_SCALECONNECT_TYPE = "SP_KEY_SCALECONNECT_TYPE";

    /**
     * 预存 称重 串口设备路径到手机缓存
     */
    private static final String SP_KEY_WEIGHT_DEVICE_SERIAL = "SP_KEY_WEIGHT_DEVICE_SERIAL";

    /**
     * 预存称重界面回调
     */
    private OnWeightCallback weightCallback;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile WeightManager manager;

    /**
     * 预存 称重 串口率到手机缓存
     */
    private static final String SP_KEY_WEIGHT_DEVICE_RATE = "SP_KEY_WEIGHT_DEVICE_RATE";
    /**
     * Selectable external scale types ending in NONE; WEIGHT_IN and ACLAS_NEW are not in this list
     * even though loadBalanceWeight can build an ACLAS_NEW driver.
     */
    public static final BalanceDeviceType[] BALANCE_TYPES ={BalanceDeviceType.DAHUA,BalanceDeviceType.ACLAS,BalanceDeviceType.RONGTA,BalanceDeviceType.QH_2026,BalanceDeviceType.CAS_NOTIFY,BalanceDeviceType.CAS_WEIGHT,BalanceDeviceType.NONE};
    private Context context;

    /**
     * Stays DAHUA only until init runs, because loadBalanceWeight overwrites it at once.
     */
    private BalanceDeviceType mBalanceDeviceType = BalanceDeviceType.DAHUA;

    /**
     * Null until loadBalanceWeight first runs, which is why most methods check it before use.
     */
    private AbstractBlanceAction blanceAction;

    /**** 标准小数点格式*/
    private DecimalFormat decimalFormat = new DecimalFormat("0.000");
    /*** 金额*/
    private DecimalFormat meonyFormat = new DecimalFormat("0.00");

    public interface OnWeightConnectionChangedCallback {
     void onWeightConnectionChanged(boolean connected);
}

 /**
  * Copy-on-write lets fireConnectionChanged iterate while listeners register or unregister, even
  * from inside a callback, without a ConcurrentModificationException.
  */
 private final List<OnWeightConnectionChangedCallback> connectionCallbacks = new CopyOnWriteArrayList<>();

    public void registerConnectionCallback(OnWeightConnectionChangedCallback cb) {
        // Null is ignored and the contains check keeps a listener from being added twice, so each
        // listener gets one call per change.
        if (cb != null && !connectionCallbacks.contains(cb)) connectionCallbacks.add(cb);
    }
    public void unregisterConnectionCallback(OnWeightConnectionChangedCallback cb) {
        connectionCallbacks.remove(cb);
    }

    private void fireConnectionChanged(boolean connected) {
        for (OnWeightConnectionChangedCallback cb : connectionCallbacks) {
            // Each listener is guarded separately, so one that throws is logged and the rest are
            // still notified.
            try { cb.onWeightConnectionChanged(connected); } catch (Exception e) { XLog.w(TAG + " fireConnectionChanged error", e); }
        }
    }




    private WeightManager() {
        XLog.i(TAG + " 初始化");
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the first check from each creating one.
     */
    public static WeightManager getInstance() {
        if (manager == null) {
            synchronized (WeightManager.class) {
                if (manager == null) {
                    manager = new WeightManager();
                }
            }
        }
        return manager;
    }

    /**
     * The context must be stored before loading, because every driver constructor receives it.
     */
    public void init(Context context) {
        XLog.i(TAG + " init()");
        this.context = context;
        loadBalanceWeight();
    }

    public BalanceDeviceType getBalanceDeviceType() {
        return mBalanceDeviceType;
    }

    /**
     * The driver is exited but kept; because context is cleared, init must run again before any
     * reload, or new drivers are built with a null context.
     */
    public void exit() {
        XLog.i(TAG + " exit()");
        if (blanceAction != null) {
            blanceAction.exit();
        }
        context = null;
    }

    /**
     * 电子秤是否可操作
     *
     * @return boolean
     */
    public boolean isCanAction() {
        // False while no driver exists; otherwise the driver decides.
        return (blanceAction != null) && blanceAction.isCanAction();
    }

    /**
     * 加载电子秤
     *
     */
    public void loadBalanceWeight() {
        // Reset first so that, when no built-in branch matches and the stored type is NONE, the
        // manager still holds a non-null do-nothing driver.
        mBalanceDeviceType = BalanceDeviceType.NONE;
        //默认设为空实现，避免blanceAction为null导致空指针异常
        blanceAction = new EmptyBalanceAction(context);

        // Built-in checks run in order and the first match wins; for example a model containing
        // "j10" in any case gets J10BalanceAction even if it would also match a later list.
        String deviceModel = SSDeviceManager.DEVICE_MODEL;
                   if (Build.MODEL.toLowerCase().contains("j10")) {
                       // J10内置电子秤
                       this.mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new J10BalanceAction(context);
                   } else if (Build.DEVICE.equals("56iqDS")
                       && Build.MODEL.equals("rk3288")
                       && !"dc5d8639bd96d5d8".equals(Build.SERIAL)) {       // 内置爱宝电子称
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new AIBaoBalanceAction(context);
                   } else if (Build.MANUFACTURER.toUpperCase().contains(SSDeviceManager.COMPANY_SUNMI) && Build.MODEL.contains("S2")) {
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new SunMiScalePresenter(context);
                   } else if (SSDeviceManager.getInstance().hasMTWeight()) {// 美团内置电子称
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       // The Meituan driver needs the hardware centre handle from SSDeviceManager
                       // before it can talk to the scale.
                       MeiTuanBalanceAction notifyBal = new MeiTuanBalanceAction(context);
                       // mt接口
                       notifyBal.setHwCenter(SSDeviceManager.getInstance().getMtHardwareCenter());
                       this.blanceAction = notifyBal;
                   } else if (Build.MODEL.equalsIgnoreCase("L1413")&&SSDeviceManager.DEVICE_NAME.equals(SSDeviceManager.DEVICE_RK3288)) {
                       // 长飞厂商
                       this.mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       this.blanceAction = new LongFlyBalanceAction(context);
                   } else if (deviceModel.equalsIgnoreCase("WINTEC_WT32815") || deviceModel.equalsIgnoreCase("WTB0_3568")) {
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new ZkytBalanceAction(context);
                   } else if (SSDeviceManager.HCD_WEIGHT_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new HCDBalanceAction(context);
                   } else if (SSDeviceManager.YM_WEIGHT_LIST.contains( SSDeviceManager.DEVICE_MODEL)) {
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new IMinWeightAction(context);
                   } else if (SSDeviceManager.FY_QH_WEIGHT_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
                       mBalanceDeviceType = BalanceDeviceType.WEIGHT_IN;
                       blanceAction = new QihuaBalanceAction(context);
                   }
        DeviceUtils.initDeviceWeight();
        // With a built-in scale, WEIGHT_IN is saved and its type code is written to both scale
        // settings, and the method returns without reading the stored type.
        if (mBalanceDeviceType == BalanceDeviceType.WEIGHT_IN) {
            setWeightDeviceType(BalanceDeviceType.WEIGHT_IN);
            AppSettingConfig.putData(SettingKey.L3_DZC, mBalanceDeviceType.getType() + "");
            AppSettingConfig.putData(SettingKey.L3_USBDZC, mBalanceDeviceType.getType() + "");
            XLog.i(TAG + " loadBalanceWeight " + "内置电子秤 blanceAction=" + blanceAction);
            return;
        }

         // Without a built-in scale, the saved type decides; a saved WEIGHT_IN means the probes
         // above just failed on this hardware, so it is rewritten as NONE, which also stops the
         // next load from repeating it.
         mBalanceDeviceType = getWeightDeviceType();
        if(mBalanceDeviceType==BalanceDeviceType.WEIGHT_IN){//从缓存读取到的连接配置信息 这种不符合实际
            setWeightDeviceType(mBalanceDeviceType=BalanceDeviceType.NONE);
            XLog.i(TAG + " loadBalanceWeight "+"从缓存读取的连接配置信息，这种不符合实际 mBalanceDeviceType="+mBalanceDeviceType);
        }

        // Maps the saved type to its driver; NONE and any type not listed fall to the empty
        // driver. WEIGHT_IN cannot reach here after the reset above, and would keep the empty
        // driver.
        switch (mBalanceDeviceType) {
            case WEIGHT_IN:
                break;
            case DAHUA:
                // 大华电子称
                blanceAction = new DaHuaBalanceAction(context);
                break;
            case ACLAS:
                blanceAction = new AclasBalanceAction(context);
                break;
            case ACLAS_NEW:
                blanceAction = new AclasNewBalanceAction(context);
                break;
            case RONGTA:
                blanceAction = new RongTaBalanceAction(context);
                break;
            case QH_2026:
                blanceAction = new QihuaBalanceAction(context);
                break;
            case CAS_NOTIFY:
                blanceAction = new CASBalanceAction(context);
                break;
            case CAS_WEIGHT:
                blanceAction = new CASWeightBalanceAction(context);
                break;
            default:
                blanceAction = new EmptyBalanceAction(context);
                break;
        }
        XLog.i(TAG + " loadBalanceWeight():"+" mBalanceDeviceType="+mBalanceDeviceType+" blanceAction="+blanceAction);

    }

    /**
     * 设置称重界面回调 OnWeightCallback
     *
     * @param weightCallback
     */

    public void setOnWeightCallback(OnWeightCallback weightCallback) {
        // The callback is stored even when there is no driver, so
        // setWeightDeviceTypeAndLoadBalance can hand it to the next driver.
        XLog.i(TAG + " setOnWeightCallback "+weightCallback);
        this.weightCallback = weightCallback;
        if (blanceAction == null) {
            return;
        }
        blanceAction.setOnWeightCallback(weightCallback);
    }

    /**
     * Connects only when the driver is not already able to work, so false means either no driver,
     * already connected, or the connection failed.
     */
    public boolean checkWeightSerialPort(String serialPath) {
        XLog.i(TAG + " checkWeightSerialPort  blanceAction: "+blanceAction+" serialPath="+serialPath);
        boolean rs = false;
        if (blanceAction != null && !blanceAction.isCanTask()) {
            rs = blanceAction.connectSerilPort(serialPath);
        }
        return rs;
    }
    /**
     * USB转BALANCE方式
     *
     * @param isAction
     * @param usbDevice
     */
    public void checkWeightUsb(boolean isAction, UsbDevice usbDevice) {
        XLog.i(TAG + " blanceAction："+blanceAction);

        if (null == blanceAction) {
            XLog.i(TAG + " checkWeightUsb -"+ "当前无电子秤，忽略操作");
            return;
        }
        XLog.i(TAG + " add: " + isAction + " -usbDevice:" + usbDevice);
        if (isAction) {
            blanceAction.setUsbDevice(usbDevice);
            blanceAction.open();
            startListener();
            fireConnectionChanged(isCanWork());
        } else {
            blanceAction.close();
            fireConnectionChanged(false);
        }

    }

    /**
     * 电子称可用性
     *
     * @return
     */
    public boolean isCanWork() {
        // Unlike isCanAction, this asks the driver whether it can currently take tasks, which for
        // a USB or serial driver depends on having been opened.
        return (blanceAction != null) && blanceAction.isCanTask();
    }

    /**
     * Returns quietly when the driver cannot work yet; any exception from startWeight is logged
     * rather than passed to the caller.
     */
    public void startListener() {
        try {
            XLog.i(TAG + " startListener");
            if (!blanceAction.isCanTask()) {
                return;
            }
            blanceAction.startWeight();
        } catch (Exception e) {
            XLog.i(TAG + " 秤重异常 " + e.getMessage(), e);
        }
    }

    /**
     * Zeroing and tare are forwarded only when a driver exists; whether they act depends on the
     * driver.
     */
    public void blanceClearToZero(){
        XLog.i(TAG + " blanceClearToZero");
        if(blanceAction!=null)
            blanceAction.clearToZero();
    }
    public void blanceTare(){
        XLog.i(TAG + " blanceTare");
        if(blanceAction!=null)
            blanceAction.tare();
    }


    /**
     * Any exception from stopWeight is printed and swallowed.
     */
    public void stopListener() {
        try {
            XLog.i(TAG + " stopListener ");
            blanceAction.stopWeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live driver, so callers can reach driver-specific methods but also share its
     * state with this manager.
     */
    public AbstractBlanceAction getBlanceAction() {
        XLog.i(TAG + " getBlanceAction");
        return blanceAction;
    }

    /**
     * 设置称重模块 串口通讯的USB
     *
     * @param path
     */
    public void setUsbSerialPath(String path) {
        XLog.i(TAG + " setUsbSerialPath path: " + path);
        // The path is held by the UsbSerialDevice singleton, not in this manager's preferences.
        UsbSerialDevice.getInstance().setUsbSerialPath(path);
    }

    /**
     * 获得称重模块 串口通讯的USB
     *
     * @return
     */
    public String getUsbSerialPath() {
        return UsbSerialDevice.getInstance().getUsbSerialPath();
    }

    /**
     * 获取预存的电子称称重设备的名字
     *
     * @return
     */
    public BalanceDeviceType getWeightDeviceType() {
        // Falls back to NONE both when nothing is saved and when the saved string cannot be
        // parsed.
        BalanceDeviceType balanceDeviceType = BalanceDeviceType.NONE;
        try {
            balanceDeviceType = BalanceDeviceType.getBalanceDeviceType(
                    DeviceSharePrefUtil.get(SP_KEY_WEIGHT_DEVICE_TYPE, BalanceDeviceType.NONE.getTypeStr()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i(TAG + " balanceDeviceType = " + balanceDeviceType);
        return balanceDeviceType;
    }

    /**
     * 预存称重设备类型到手机缓存
     *
     * @param balanceDeviceType
     */
    public void setWeightDeviceType(BalanceDeviceType balanceDeviceType) {
        XLog.i(TAG + " setWeightDeviceType()-balanceDeviceType: " + balanceDeviceType);
        // Stores the type's string form, which getWeightDeviceType parses back.
        DeviceSharePrefUtil.put(SP_KEY_WEIGHT_DEVICE_TYPE, balanceDeviceType.getTypeStr());
    }

    /**
     * 预存电子称串口设备到手机缓存
     *
     * @param path
     */
    public void setWeightDeviceSerial(String path) {
        XLog.i(TAG + " setWeightDeviceSerial - path: " + path);
        DeviceSharePrefUtil.put(SP_KEY_WEIGHT_DEVICE_SERIAL, path);
    }

    /**
     * 获取预存的电子称串口设备
     *
     * @return
     */
    public String getWeightDeviceSerial() {
        XLog.i(TAG + " getWeightDeviceSerial -path: ");
        // An empty string means no serial path has been saved.
        return DeviceSharePrefUtil.get(SP_KEY_WEIGHT_DEVICE_SERIAL, "");
    }

    /**
     * 预存电子称串口率到手机缓存
     *
     * @param rate
     */
    public void setWeightDeviceRate(String rate) {
        XLog.i(TAG + " setWeightDeviceRate -rate: " + rate);
        // The rate is stored as a string, unchanged.
        DeviceSharePrefUtil.put(SP_KEY_WEIGHT_DEVICE_RATE, rate);
    }

    /**
     * 获取预存的电子称率设备
     *
     * @return
     */
    public String getWeightDeviceRate() {
        XLog.i(TAG + " getWeightDeviceSerial -rate: ");
        return DeviceSharePrefUtil.get(SP_KEY_WEIGHT_DEVICE_RATE, "");
    }


    /**
     * 预存大华电子称类型到手机缓存
     * @param type
     */
    public void setDaHuaBalanceType(int type) {
        XLog.i(TAG + " setDaHuaBalanceType -type: " + type);
        DeviceSharePrefUtil.put(SP_KEY_DAHUA_TYPE, type);
    }
    /**
     * 获取预存的大华电子称类型
     *
     * @return
     */
    public int getDaHuaBalanceType() {
        // -1 means no Dahua type has been saved.
        return DeviceSharePrefUtil.get(SP_KEY_DAHUA_TYPE, -1);
    }

    /**
     * 预存串口模块 地磅连接类型 Scale_Connect_Type
     *
     * @param cType type
     */
    public void setSerialConncetScale(int cType) {
        XLog.i(TAG + " setSerialConncetScale()-type: " + cType);
        DeviceSharePrefUtil.put(SP_KEY_SCALECONNECT_TYPE, cType);
    }

    /**
     * 获取预存的 地磅连接类型 Scale_Connect_Type
     *
     * @return int
     */
    public int getSerialConncetScale() {
        XLog.i(TAG + " getSerialConncetScale : ");
        // -1 means no scale connection type has been saved.
        return DeviceSharePrefUtil.get(SP_KEY_SCALECONNECT_TYPE,-1);
    }
    
    /**
     * 设置电子称 电子称类型 并重新加载
     * @param type
     */
    public void setWeightDeviceTypeAndLoadBalance(BalanceDeviceType type) {
        // The type is saved first because loadBalanceWeight reads it back. The old driver is
        // exited before being replaced, and the stored weight callback is reattached because a new
        // driver starts without one. Built-in hardware still wins: on a J10, asking for DAHUA
        // loads the J10 driver and overwrites the saved type with WEIGHT_IN.
        XLog.i(TAG + " setWeightDeviceTypeAndLoadBalance()-balanceDeviceType: " + type);
        setWeightDeviceType(type);
        if (blanceAction != null) {
            blanceAction.exit();
        }
        loadBalanceWeight();
        if (weightCallback != null) {
            blanceAction.setOnWeightCallback(weightCallback);
        }
    }

    public boolean hasInWeight(){
        // Checks only Build.MODEL for "S2" or "J10" with matching case, while loadBalanceWeight
        // lowercases the model before looking for "j10" and uses further probes, so the two can
        // disagree on the same device.
        return Build.MODEL.contains("S2") || Build.MODEL.contains("J10");
    }
}
