/*
 * Eagerly created singleton that forwards every card-payment call to one BasePayDevice, a
 * TwPayDevice built by init. init must run before any other method, because each of them
 * dereferences the device field, which is null until then.
 */
package com.talvatia.pay.device.paydevice;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.paydevice.device.TwPayDevice;

/**
 * 卡支付设备管理类
 * 用法：
 * // 初始化
 * CardPayManager.getInstance().init(context);
 *
 * // 设置监听
 * CardPayManager.getInstance().setCardPayListener(listener);
 *
 * // 释放资源
 * CardPayManager.getInstance().release(isLoginOut);
 *
 */
public class CardPayManager {

    private static CardPayManager instance = new CardPayManager();

    public static CardPayManager getInstance() {
        return instance;
    }

    private CardPayManager() {
        // 私有构造，单例模式
    }

    private Context context;
    BasePayDevice basePayDevice;

    /**
     * 初始化卡支付设备
     */
    public void init(Context context) {

        this.context = context;

        // Each init call builds a new device and drops the previous one with its listener, so the
        // listener must be set again afterwards.
        basePayDevice = new TwPayDevice(context);

    }



    public void checkUSB(boolean isOpen,UsbDevice usbDevice){
        basePayDevice.checkUSB(isOpen,usbDevice);

    }

    /**
     * 设置待支付金额
     *
     * @param amount 待支付金额（分）
     */
    public void payOrderAmt(long amount) {
        basePayDevice.payOrderAmt(amount);
    }

    /**
     * 重要：设置卡支付监听器，不设置将无法接收后续动作
     */
    public void setCardPayListener(OnCardPayListener onCardPayListener) {
        basePayDevice.setOnCardPayListener(onCardPayListener);
    }


    /**
     * @return 是否允许 摄像头\扫描枪 扫描商品
     */
    public boolean isCanTask() {
        return basePayDevice.isCanTask();

    }

    /**
     * 释放资源
     */
    public void release(boolean isLoginOut) {
        // The listener is cleared before cancelPay, so the device holds no listener while it
        // releases.
        setCardPayListener(null);

        basePayDevice.cancelPay();
    }


    /**
     * 手工标记支付成功
     */
    public void manualPaySuccess() {
        basePayDevice.manualPaySuccess();

    }

}
