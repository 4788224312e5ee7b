/*
 * Base state for a plate controller: context, the manager's handler, the result callback and the
 * connect listener. Subclasses must implement handleMessage, which runs on the manager's handler
 * thread, and may override changeUSB and plateAction, which do nothing here. The config accessors
 * store nothing.
 */
package com.talvatia.pay.device.plate.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Message;

import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.plate.OnPlateConnectListener;
import com.talvatia.pay.device.plate.OnPlateCtrlListener;

/**
 * 基础盘控制器，各个厂商的盘必须实现此类，由FyPlateManager管理
 */
public abstract class BasePlateController implements BaseAction<Object, OnPlateCtrlListener> {

    protected Context context;

    protected Handler handler;

    protected OnPlateCtrlListener onPlateListener;

    protected OnPlateConnectListener connectListener;

    public BasePlateController(Context context) {
        this.context = context;
    }

    /**
     * The handler is the one FyPlateManager built on its background thread, so messages a subclass
     * posts here come back to its handleMessage.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The manager passes its own internal listener here, not the outer OnPlateListener.
     */
    @Override
    public void setActionCallback(OnPlateCtrlListener onPlateListener) {
        this.onPlateListener = onPlateListener;
    }

    public void setConnectListener(OnPlateConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public void setConfig(Object config) {
    }

    /**
     * USB 插入和拔出通知
     */
    public void changeUSB(final boolean add, UsbDevice usbDevice) {
    }

    /**
     * 执行盘动作
     */
    public void plateAction(int action, String other) {
    }

    /**
     * The return value becomes the Handler.Callback result, and false lets the Handler's own
     * handleMessage run as well.
     */
    public abstract boolean handleMessage(Message msg);

}
