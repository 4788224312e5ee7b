/*
 * Stands in for a scale when none is configured. Every action is a no-op, the type is NONE, and
 * isCanTask and connectSerilPort return false. Callers can therefore call the same methods as on a
 * real scale and never see it as ready or connected.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.DeviceConnectType;

/**
 * <p>
 * description:空
 * </p>
 */
public class EmptyBalanceAction extends AbstractBlanceAction {

    public EmptyBalanceAction(Context context) {
        super(context);
    }

    /**
     * 开始读取数据
     *
     * @throws Exception
     */
    @Override
    public void startWeight() throws Exception {

    }

    /**
     * 停止读取数据
     *
     * @throws Exception
     */
    @Override
    public void stopWeight() throws Exception {

    }

    /**
     * 设备清零
     */
    @Override
    public void clearToZero() {
    }

    /**
     * 去皮
     */
    @Override
    public void tare() {
    }

    @Override
    public void setUsbDevice(UsbDevice usbDevice) {
    }

    /**
     * 称的类型
     *
     * @see BalanceDeviceType
     */
    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.NONE;
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
    }

    /**
     * 打开
     */
    @Override
    public void open() {
    }

    @Override
    public boolean connectSerilPort(String serialPortPath) {
        // Always reports that no serial connection was made.
        return false;
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
    }

    /**
     * 连接方式
     *
     * @see DeviceConnectType
     */
    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    @Override
    public boolean isCanTask() {
        // Always false, so no weighing task treats this scale as usable.
        return false;
    }
}
