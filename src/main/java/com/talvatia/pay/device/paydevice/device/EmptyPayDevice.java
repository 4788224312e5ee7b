/*
 * Stands in for a terminal with no card reader: it never reports itself able to take a task, and
 * opening it does nothing.
 */
package com.talvatia.pay.device.paydevice.device;

import android.content.Context;

import com.talvatia.pay.device.paydevice.BasePayDevice;

/**
 * 没有刷卡头的设备
 */
public class EmptyPayDevice extends BasePayDevice {

    public EmptyPayDevice(Context context) {
        super(context);
    }

    @Override
    public boolean isCanTask() {
        return false;
    }

    @Override
    public void open() {

    }
}
