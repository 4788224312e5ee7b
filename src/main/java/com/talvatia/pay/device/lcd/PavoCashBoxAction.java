/*
 * Opens the cash drawer by sending the ESCCommand.openCashBox(0) bytes through a USBLcdAction's
 * display serial link, so the drawer opens only while that display is connected.
 */
package com.talvatia.pay.device.lcd;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.command.ESCCommand;

/**
 * 钱箱指令通过 USBLcdAction 的显示串口发送
 */
public class PavoCashBoxAction implements FUCashBoxAction {
    private static final String TAG = "PavoCashBoxAction";
    private final USBLcdAction usbLcdAction;

    public PavoCashBoxAction(USBLcdAction usbLcdAction) {
        this.usbLcdAction = usbLcdAction;
    }

    @Override
    public void openCashBox() {
        // Without a display action the request is logged and dropped.
        if (usbLcdAction == null) {
            XLog.w(TAG + " openCashBox skipped, lcdAction is null");
            return;
        }
        XLog.i(TAG + " openCashBox via pavo display serial");
        usbLcdAction.sendRawCommand(ESCCommand.openCashBox(0));
    }

}
