/*
 * Print service tagged USB. It adds connect and disconnect entry points that take a UsbDevice, and
 * both perform no work; printing uses the FyBaseService defaults.
 */
package com.talvatia.pay.device.print.service;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.constants.FyServiceType;

public class FyUSBService extends FyBaseService {
    public FyUSBService(Context context) {
        super(context);

        serviceType = FyServiceType.USB;
    }

    /**
     * 连接USB设备
     */
    public void connectUsb(UsbDevice usbDevice){

    }

    /**
     * 断开usb设备
     */
    public void discountUsb(UsbDevice  uiPath){

    }

}
