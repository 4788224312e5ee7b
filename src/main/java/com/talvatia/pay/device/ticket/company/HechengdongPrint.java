/*
 * Opens the cash drawer through the Cashbox library on one background thread, so the caller does
 * not block. Several requests queue up and run one after another. A failure is logged and its
 * stack trace printed, and the error never reaches the caller.
 */
package com.talvatia.pay.device.ticket.company;

import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.utils.Log;
import com.hcd.hcdpos.cashbox.Cashbox;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HechengdongPrint implements FUCashBoxAction {
    public static final String TAG = "HechengdongPrint";
    protected ExecutorService threadExecutor;

    public HechengdongPrint() {
        threadExecutor = Executors.newSingleThreadExecutor();
    }


    @Override
    public synchronized void openCashBox() {
        threadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Cashbox.doOpenCashBox();
                    Log.i(TAG, "钱箱打开操作完成");
                }catch (Exception e){
                    Log.i(TAG, "钱箱打开失败");
                    e.printStackTrace();
                }
            }
        });
    }



}
