/*
 * Opens the cash drawer by writing "1" and then "0" to a kernel proc file, on one background
 * thread. Nothing happens when the file is missing, and write errors are ignored. The isWrite flag
 * makes openCashBox drop new requests while a write is still running, instead of queueing them.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.SystemClock;

import com.talvatia.pay.device.action.FUCashBoxAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JifangPrint implements FUCashBoxAction {
    public static final String TAG = "JifangPrint";
    protected ExecutorService threadExecutor;

    public JifangPrint() {
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    public static final String CASH_BOX_PATH = "/proc/gifa/drawer_drv";

    /**
     * Set and cleared on the worker thread, so requests made before the queued task has started
     * are still queued.
     */
    private boolean isWrite;

    @Override
    public void openCashBox() {
        if (isWrite) {
            return;
        }
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeCmd();
            }
        });
    }

    private void writeCmd() {
        isWrite = true;
        File file = new File(CASH_BOX_PATH);
        if (!file.exists()) {
            return;
        }
        OutputStream os = null;
        try {
            // 先写1再写0，触发钱箱弹开
            os = new FileOutputStream(CASH_BOX_PATH);
            os.write(("1").getBytes(StandardCharsets.UTF_8));
            os.flush();
            // Keeps the value at 1 for about 50 ms before writing 0, so the drawer sees a pulse
            // rather than a single value.
            SystemClock.sleep(50);
            os.write(("0").getBytes(StandardCharsets.UTF_8));
            os.flush();
        } catch (Exception e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
        isWrite = false;
    }

}
