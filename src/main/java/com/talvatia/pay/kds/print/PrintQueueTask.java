/*
 * Base class for queued print jobs: subclasses implement work, add to logInfo, and call printEnd
 * to pass that buffer to DeviceLogUtils.
 */
package com.talvatia.pay.kds.print;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;

public abstract class PrintQueueTask {
    public static final String TAG = "PrintQueueTask";
    public abstract void work();

    /**
     * A StringBuffer that collects a task's log text until printEnd hands it off.
     */
    StringBuffer logInfo = new StringBuffer();

    protected int printIndex;

    protected void printLog(String msg) {
        XLog.d(TAG + "【打印队列任务】" + msg);
    }

    protected void printEnd() {
        DeviceLogUtils.packageLogEnd(logInfo);
    }
}
