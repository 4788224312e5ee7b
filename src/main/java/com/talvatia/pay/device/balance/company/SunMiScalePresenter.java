/*
 * Adapts the Sunmi built-in scale service to the balance interface. The constructor binds to
 * ScaleManager. Once the service connects, getScaleData subscribes to results. Each result is
 * divided by 1000, sent to the stored callback as kg with the stable flag, and on the first result
 * of a session also reported as usable. isScaleSuccess marks that first result. startWeight,
 * stopWeight and setCallback clear it so the next result announces readiness again. It also gates
 * tare, zero and digital tare.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.RemoteException;
import android.util.Log;

import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.sunmi.scalelibrary.ScaleManager;
import com.sunmi.scalelibrary.ScaleResult;

import java.text.DecimalFormat;

public class SunMiScalePresenter extends AbstractBlanceAction {

    private static final String TAG = "SunMiScalePresenter";
    private ScaleManager mScaleManager;
    /**
     * Static, so every instance shares one net weight. It is written on each service result.
     */
    public static double netWeight;
    /**
     * Receives the tare value from the service, divided by 1000.
     */
    public double grossWeight;
    private OnWeightCallback callback;
    private DecimalFormat decimalFormat = new DecimalFormat("0.000");

    /**
     * 是否已经成功获取过秤的数据
     */
    private boolean isScaleSuccess;
    private boolean status = false;
    /**
     * 是否已连接到秤的服务
     */
    private boolean isConnect;
    private Context context;

    public SunMiScalePresenter(Context context) {
        this.context = context;
        // Binding is asynchronous, so isConnect and data flow start only in onServiceConnected.
        connectScaleService();
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
        /*无需使用*/
    }

    @Override
    public void startWeight() throws Exception {
        isScaleSuccess = false;
    }

    @Override
    public void stopWeight() throws Exception {
        // Clearing the local callback stops result delivery to it. The callback handed to the
        // superclass is left in place.
        isScaleSuccess = false;
        callback = null;
    }

    private void connectScaleService() {
        mScaleManager = ScaleManager.getInstance(context);//声明一个秤对象
        mScaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {  //秤连接成功
                Log.i(TAG, " S2电子秤 连接秤成功");
                isConnect = true;
                getScaleData();
            }

            @Override
            public void onServiceDisconnect() { //秤断开链接
                Log.i(TAG, " S2电子秤 断开链接");
                // A disconnect clears both flags, so tare and zero do nothing until data arrives
                // again.
                isScaleSuccess = false;
                isConnect = false;
                if (callback != null) {
                    callback.isBlanceCanUse(false);
                }
            }
        });
    }

    @Override
    public void setOnWeightCallback(OnWeightCallback callback) {
        // The callback is stored in both places. setCallback also resets isScaleSuccess, so the
        // next result re-sends isBlanceCanUse(true).
        super.setOnWeightCallback(callback);
        setCallback(callback);
    }

    public void setCallback(OnWeightCallback callback) {
        this.callback = callback;
        isScaleSuccess = false;
    }

    @Override
    public boolean connectSerilPort(String s) {
        return false;
    }

    private void getScaleData() {
        try {
            mScaleManager.getData(new ScaleResult() {
                @Override
                public void getResult(int net, int tare, boolean stable) {
                    //获取秤的净重、皮重及稳定性
                    netWeight = net * 1.0 / 1000;
                    grossWeight = tare * 1.0 / 1000;
                    status = stable;
                    if (callback != null) {
                        // Every result is forwarded. The early return below only skips the
                        // readiness notice after the first one.
                        callback.onS2DevideWeightInfoNotify(true, netWeight, grossWeight, "kg", SunMiScalePresenter.this.status);
                    }
                    if (isScaleSuccess) {
                        return;
                    }
                    isScaleSuccess = true;
                    if (callback != null) {
                        callback.isBlanceCanUse(true);
                    }
                }

                @Override
                public void getStatus(boolean overload, boolean center, boolean zero, boolean error) {
                    if (callback != null) {
                        callback.onS2DevideWeightStatus(overload, center, zero, error);
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void clearTare() {
        // Tares only when both readings sum to zero. For example, net 0 and tare 0 call tare(),
        // while net 0.2 does not.
        if (grossWeight + netWeight == 0 && isScaleSuccess) {
            tare();
        }
    }

    //数字去皮, 取值范围 1~5998
    public void setNumPnet(int netWeight) {
        // Accepts 1 to 5998. For example, 0 or 5999 returns without calling the service. Values
        // are also ignored until a result has arrived.
        if (netWeight <= 0 || netWeight > (5999 - 1)) {
            return;
        }
        if (isScaleSuccess) {
            try {
                mScaleManager.digitalTare(netWeight);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去皮功能
     */
    @Override
    public void tare() {
        try {
            if (isScaleSuccess) {
                Log.i(TAG, "=========去皮========");
                mScaleManager.tare();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 清零
     */
    @Override
    public void clearToZero() {
        zero();
    }

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.SUNMI;
    }

    @Override
    public void exit() {
        try {
            // The manager is set to null after being destroyed, so the service is not used again
            // after exit.
            mScaleManager.cancelGetData();
            mScaleManager.onDestroy();
            mScaleManager = null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void zero() {
        try {
            if (isScaleSuccess) {
                Log.i(TAG, "========清零=========");
                mScaleManager.zero();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isScaleSuccess() {
        return isScaleSuccess;
    }

    public boolean isStable() {
        return status;
    }

    @Override
    public boolean isCanTask() {
        // Reflects only the service binding, not whether any weight has been received yet.
        return isConnect;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public void close() {

    }

    @Override
    public void open() {

    }
}
