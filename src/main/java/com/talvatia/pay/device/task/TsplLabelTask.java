/*
 * Label printing task for TSPL label printers. canDoTask reports code 2 when no printer is set up
 * and code 3 when the printers cannot run. doTask sends one command payload to each usable action.
 * For print type 0 it builds the payload from the model's command string through TSCCmdHelp; for
 * any other type it uses the label command's prebuilt bytes.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.tsplLabel.AbstractTsplLabelAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.TSCCmdHelp;

import java.util.LinkedList;

/**
 * @Description 标签打印任务
 */
public class TsplLabelTask extends BaseTask<LabelPrintBean, AbstractTsplLabelAction> {

    private static final String TAG = "TsplLabelTask";

    @Override
    public boolean canDoTask(boolean isLogMsg) {
        if (actions.isEmpty()) {
            if (isLogMsg) {
                notifyMsg(2, "商品价签(USB)打印机未初始化");
            }
            return false;
        }
        if (!isCanTask()) {
            if (isLogMsg) {
                notifyMsg(3, "商品价签(USB)打印机连接异常，暂时无法打印");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void doTask(LabelPrintBean model) throws DeviceException {
        Log.i(TAG, "TSPLCmd\n" + model.toString());
        for (AbstractTsplLabelAction action : actions) {
            if (action != null && action.isCanTask()) {
                // Each action gets its own one-element list. If print type is 0 and cmdString is
                // null, the list stays empty and is still passed to doPrint.
                LinkedList cmdBytes = new LinkedList<>();
                // 打印类型 0：按字符串指令打印
                if (model.getLabelCmd().getPrintType() == 0) {
                    String cmdString = model.cmdString();
                    if (cmdString != null) {
                        cmdBytes.add(TSCCmdHelp.printString(cmdString));
                    }
                } else {
                    cmdBytes.add(model.getLabelCmd().getCmdBytes());
                }
                action.doPrint(cmdBytes);
            }
        }
    }
}
