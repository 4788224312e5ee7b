/*
 * Print service that only tags itself with the Bluetooth type and keeps every FyBaseService
 * default.
 */
package com.talvatia.pay.device.print.service;

import android.content.Context;

import com.talvatia.pay.device.constants.FyServiceType;

public class FyBluetoothService extends FyBaseService{


    public FyBluetoothService(Context context) {
        super(context);

        serviceType = FyServiceType.Bluetooth;
    }
}
