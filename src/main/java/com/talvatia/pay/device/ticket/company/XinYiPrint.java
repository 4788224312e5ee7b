/*
 * Opens a cash box by writing a shell command to a new "sh" process on a single background thread.
 * openCashBox passes the work to cashBox, which queues writeCmd on the executor. The isWrite flag
 * is set while a write runs, and calls that arrive during that time return without queuing
 * anything.
 */
package com.talvatia.pay.device.ticket.company;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 新伊打印机
 */

public class XinYiPrint implements FUCashBoxAction {
    /**
     * 打开钱箱的指令
     */
    public static final String CASHBOX_CMD_OPEN = "echo 1 > /dev/xhx/cashbox_en \n";
    public static final String TAG = "XinYiPrint";

    /**
     * One thread runs the writes one at a time, away from the caller's thread.
     */
    protected ExecutorService executorService = Executors.newSingleThreadExecutor();

    boolean isWrite;

    @Override
    public void openCashBox() {
        cashBox(true);
    }

    private void cashBox(final boolean open) {
        // isWrite is set only when a task starts to run, so requests made before that are still
        // queued.
        if (isWrite)
            return;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                writeCmd(open);
            }
        });
    }

    private void writeCmd(boolean open) {
        isWrite = true;
        // open only chooses the word used in the log; the same CASHBOX_CMD_OPEN text is written
        // either way.
        String name = I18nUtils.getString(open ? R.string.da_kai : R.string.close);
        Process process = null;
        OutputStream out = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = process.getOutputStream();
            out.write(CASHBOX_CMD_OPEN.getBytes());// \n代表回车
            out.flush();
            Log.i(TAG, name + "钱箱成功");
        } catch (Exception e) {
            Log.e(TAG, name + " 钱箱失败", e);
        } finally {
            try {
                // 睡眠300毫秒后再执行完成后的动作
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (process != null)
                    process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The flag is cleared after cleanup, so new requests are accepted only once the process
        // has been destroyed.
        isWrite = false;
        try {
            // Clears the interrupt status of the executor thread so that an interrupt does not
            // carry over into the next task.
            Thread.interrupted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
