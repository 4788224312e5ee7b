/*
 * Opens a cash drawer by pulsing a GPIO line. It uses the system "gpio" service, which the
 * constructor looks up through reflection on android.os.ServiceManager. openCashBox writes 1 to
 * pin 2, waits 500 ms and writes 0, all on a new thread so the caller is not blocked.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.IBinder;
import android.os.IGpioService;

import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.utils.Log;

import java.lang.reflect.Method;

public class TianZhiHeTicketPrint implements FUCashBoxAction {
    public static final String TAG = "TianZhiHeTicketPrint";
    private IGpioService mGpioService;

    /**
     * If the lookup fails, mGpioService stays null. The later gpioWrite then throws inside the
     * worker thread, where the failure is only logged.
     */
    public TianZhiHeTicketPrint() {
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method method = serviceManagerClass.getMethod("getService", String.class);
            IBinder binder = (IBinder) method.invoke(null, "gpio");
            mGpioService = IGpioService.Stub.asInterface(binder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void openCashBox() {
        // Each call starts its own thread. synchronized covers only starting the thread, not the
        // pulse itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mGpioService.gpioWrite(2, 1);
                    Thread.sleep(500);
                    mGpioService.gpioWrite(2, 0);
                    Log.i(TAG, "钱箱打开操作完成");
                } catch (Exception e) {
                    Log.i(TAG, "钱箱打开失败");
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
