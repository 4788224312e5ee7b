/*
 * Print service tagged NETWORK; printLabel and the other operations are the inherited
 * FyBaseService defaults.
 */
package com.talvatia.pay.device.print.service;

import android.content.Context;

import com.talvatia.pay.device.constants.FyServiceType;

public class FyNetworkService  extends FyBaseService{


    public FyNetworkService(Context context) {
        super(context);

        serviceType = FyServiceType.NETWORK;
    }
}
