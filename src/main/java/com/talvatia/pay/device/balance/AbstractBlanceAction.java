/*
 * Base class for scale drivers. It holds the context, an untyped config, the callback for open
 * results and the weight callback. Subclasses supply connecting, starting and stopping weighing,
 * zeroing and tare. They report back through notifyWeight, notifyError and notifyOpen, each of
 * which does nothing while its callback is unset. isCanAction returns true and setSerialType does
 * nothing unless a subclass overrides them.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnWeightCallback;

/**
 * 电子秤操作基类
 */
public abstract class AbstractBlanceAction implements BaseAction<Object, OnActionCallback> {

    /**
     * Built from the runtime subclass, so log lines name the concrete driver rather than this base
     * class.
     */
    public String TAG = getClass().getSimpleName();
    protected Context context;
    /**** 是否启用称重*/
    protected boolean isUse = false;
    protected OnWeightCallback onWeightCallback;
    protected Object config;
    private OnActionCallback callback;

    public abstract void exit();

    public AbstractBlanceAction() {
    }

    public AbstractBlanceAction(Context context) {
        this.context = context;
    }

    @Override
    public void setConfig(Object config) {
        this.config = config;
    }

    @Override
    public Object getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        this.onWeightCallback = onWeightCallback;
        // Setting the callback also flips isUse, so passing null switches weighing off and any
        // non-null listener switches it on.
        isUse = (onWeightCallback != null);
    }

    public abstract void startWeight() throws Exception;

    public abstract void stopWeight() throws Exception;

    public abstract boolean connectSerilPort(String serialPath);

    public abstract void setUsbDevice(UsbDevice usbDevice);

    public abstract BalanceDeviceType getBalanceDeviceType();

    /**
     * The blv argument is not forwarded; the listener receives only isCanWork, name, weight,
     * status and stability.
     */
    protected void notifyWeight(boolean isCanWork, String balanceName, double weight, double blv, String blStauts, boolean isStable) {
        if (onWeightCallback != null) {
            onWeightCallback.onWeightNotify(isCanWork, balanceName, weight, blStauts,isStable);
        }
    }

    protected void notifyError(String msg) {
        if (onWeightCallback != null) {
            onWeightCallback.onWeightError(msg);
        }
    }

    /**
     * The log line is written even when no callback is set, so failed opens still show up in the
     * logs.
     */
    protected void notifyOpen(boolean isOk, String desc) {
        XLog.d(TAG + " notifyOpen " + isOk + " " + desc);
        if (callback != null) {
            callback.onOpenResult(isOk, desc);
        }
    }

    public abstract void clearToZero();

    public abstract void tare();

    /**
     * Defaults to true; a driver that can refuse commands must override this.
     */
    public boolean isCanAction() {
        return true;
    }

    /**
     * Empty by default; only drivers that distinguish serial modes override it.
     */
    public void setSerialType(int type) {
    }
}
