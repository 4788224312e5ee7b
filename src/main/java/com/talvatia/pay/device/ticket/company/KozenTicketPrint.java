/*
 * Opens a cash drawer through the SDKHelper singleton: the constructor initialises the SDK with
 * the context and registers this object as its callback, and openCashBox logs and forwards each
 * request.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.evmerio.service.SDKHelper;

/**
 * Kozen 设备钱箱实现
 */
public class KozenTicketPrint implements FUCashBoxAction, SDKHelper.VuleCalBack {
    public static final String TAG = "KozenTicketPrint";

    public KozenTicketPrint(Context context) {
        SDKHelper.getInstance().initSDK(context);
        SDKHelper.getInstance().SetCalBack(this);
    }


    @Override
    public void sdkInitTrigger() {

    }

    @Override
    public void openCashBox() {
        XLog.i("KozenTicketPrint 打开钱箱");
        SDKHelper.getInstance().openCashBox();
    }

}
