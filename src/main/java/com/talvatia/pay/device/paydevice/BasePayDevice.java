/*
 * Vendor card terminals subclass this and implement open and isCanTask. Setting the amount, USB
 * checks, cancellation and manual success default to no-ops or a debug log. The card-pay listener
 * is stored here for subclasses and can be null.
 */
package com.talvatia.pay.device.paydevice;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;

/**
 * 银行卡支付设备抽象类
 * 统一接口规范，所有厂商设备实现需继承本类
 */
public abstract class BasePayDevice {

    /**
     * Evaluated per instance, so each subclass logs under its own simple class name, for example
     * TwPayDevice.
     */
    protected String TAG = this.getClass().getSimpleName();

    protected Context context;

    public BasePayDevice(Context context) {
        this.context = context;
    }

    // 卡支付回调监听器
    protected OnCardPayListener onCardPayListener;

    public void setOnCardPayListener(OnCardPayListener onCardPayListener) {
        this.onCardPayListener = onCardPayListener;
    }


    /**
     * 初始化设备（连接、验证）
     */
    public abstract void open();


    /**
     * 设置订单金额
     * @param orderAmt
     */
    public void payOrderAmt(long orderAmt) {

    }


    /**
     * 是否允许 摄像头\扫描枪 扫描商品
     * @return
     */
    public abstract boolean isCanTask();

    /**
     * 释放资源
     */
    public void cancelPay() {
        XLog.d(TAG + " cancelPay 释放资源");
    }

    /**
     *
     * @param isOpen
     * @param usbDevice
     */
    public void checkUSB(boolean isOpen,UsbDevice usbDevice){

    }


    /**
     * 手动标记支付成功
     */
    public void  manualPaySuccess() {
        XLog.d(TAG + " manualPaySuccess 手工标记支付成功");

    }

}
