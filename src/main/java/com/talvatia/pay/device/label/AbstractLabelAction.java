/*
 * Base class for label printers that holds the print config and result callback and turns a label
 * command into the byte chunks that subclasses write. Subclasses implement doPrint and report each
 * outcome through notifyAction, which updates the saved print record before it logs and calls the
 * callback; connect results go through notifyOpen. In the subclasses shown, result code 0 means
 * success, 4 a missing printer or address, 5 a write or connect failure, and 6 an empty or
 * unsupported command.
 */
package com.talvatia.pay.device.label;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.TSCCmdHelp;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.model.LabelPrintConfig;

import java.util.ArrayList;
import java.util.List;

/****
 *
 * 标签打印机接口
 *
 */
public abstract class AbstractLabelAction implements BaseAction<LabelPrintConfig, OnActionCallback> {
    public static final String TAG = "AbstractLabelAction";

    protected LabelPrintConfig config;
    /**
     * May stay null; the notify methods then only log, and notifyAction still updates the print
     * record.
     */
    private OnActionCallback callback;

    @Override
    public void setConfig(LabelPrintConfig config) {
        this.config = config;
    }

    /**
     *  当前标签打印机、连接配置
     */
    @Override
    public LabelPrintConfig getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行打印回调函数 打印异常
     */
    protected void notifyAction(int code, String msg) {
        notifyAction(code, msg, null);
    }

    protected void notifyAction(int code, String msg, LabelPrintBean printBean) {
        // The record update runs first and runs even when no callback is set, so the stored record
        // shows the outcome whether or not anything is listening.
        PrintUtils.updatePrintRecord(code, msg, printBean);

        Log.i(TAG, "notifyAction:" + code + " " + msg + (printBean != null ? ("（actionId=" + printBean.getActionId() + " ") : ""));
        if (callback != null) {
            callback.onActionResult(code, msg);
        }
    }

    protected void notifyOpen(boolean isSuccess, String msg) {
        Log.i(TAG, "notifyOpen " + isSuccess + " " + msg);
        if (callback != null) {
            callback.onOpenResult(isSuccess, msg);
        }
    }

    public String getCompanyType() {
        // Neither BluetoothLabelPrint nor USBGpLabelPrint overrides this, so both return this key.
        return SettingKey.L3_USBBQJ.key;
    }

    /**
     * 拓展 不同设备处理 代码
     * 获取分块数据
     * @param cmdBytes 标签命令
     */
    protected List<byte[]> getLabelList(LabelCmd cmdBytes) {
        List<byte[]> printByteList = new ArrayList<>();
        // 获取标签打印命令
        // 图片标签等分，每部分 10K
        // 文本标签 不等分，一次性打印
        if (cmdBytes.getPrintType() == 1) {
            byte[] labelBytes = cmdBytes.getCmdBytes();
            int allLen = labelBytes.length;
            int digitNum = allLen % (10 * 1024) == 0 ? 0 : 1;
            int writeNumber = (allLen / (10 * 1024)) + digitNum;
            for (int i = 0; i < writeNumber; i++) {
                int offset = i * 10 * 1024;
                int writeLen = Math.min(10 * 1024, allLen - offset);
                byte[] bytes = new byte[writeLen];
                System.arraycopy(labelBytes, offset, bytes, 0, writeLen);
                printByteList.add(bytes);
            }
        } else {
            // Any other print type is sent as a single chunk built from the command's string form.
            printByteList.add(TSCCmdHelp.printString(cmdBytes.toString()));
        }
        return printByteList;
    }

    /**
     * 执行打印操作
     */
    public abstract void doPrint(LabelPrintBean printBean) throws DeviceException;
}
