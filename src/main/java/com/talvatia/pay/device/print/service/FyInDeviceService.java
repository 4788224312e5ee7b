/*
 * Print service tagged IN_DEVICE, with all printing and connection behaviour inherited from
 * FyBaseService.
 */
package com.talvatia.pay.device.print.service;

import android.content.Context;

import com.talvatia.pay.device.constants.FyServiceType;

public class FyInDeviceService extends FyBaseService {

    public FyInDeviceService(Context context) {
        super(context);
        serviceType = FyServiceType.IN_DEVICE;
    }
}
