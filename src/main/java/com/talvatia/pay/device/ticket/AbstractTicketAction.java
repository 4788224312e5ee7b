/*
 * Gives ticket printer actions a common print loop and result reporting. Subclasses supply
 * workPrint for one copy, while doPrint and doPrints turn a bean or a collection of beans into
 * repeated workPrint calls. Results go back through the optional OnActionCallback stored by
 * setActionCallback, via the notify methods, and a configuration object is held for subclasses to
 * read. Set the callback before printing if results should be reported, because with none set,
 * notifications are dropped.
 */
package com.talvatia.pay.device.ticket;

import android.content.Context;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractTicketAction implements BaseAction<Object, OnActionCallback>,FUCashBoxAction {
    protected Object config;
    protected boolean useESC = false;
    protected boolean hasPrintDevice = true;
    protected Context context;

    public AbstractTicketAction() {
    }

    public AbstractTicketAction(Context context) {
        this.context = context;
    }

    public abstract void workPrint(TicketPrintBean printBean) throws DeviceException;

    /**
     * Prints printCount copies by calling workPrint once per copy with the same bean. A count of 0
     * or less prints nothing, 3 prints three times, and an exception from any copy stops the
     * remaining ones.
     */
    public void doPrint(TicketPrintBean printBean) throws DeviceException {
        for (int i = 0; i < printBean.getPrintCount(); i++) {
            workPrint(printBean);
        }

    }

    /**
     * Beans are printed in iteration order, and the first DeviceException propagates so the rest
     * of the collection is not printed.
     */
    public void doPrints(Collection<TicketPrintBean> printBeans) throws DeviceException {
        for (Iterator<TicketPrintBean> iterator = printBeans.iterator(); iterator.hasNext(); ) {
            TicketPrintBean bean = iterator.next();
            doPrint(bean);
        }
    }

    public boolean isHasPrintDevice() {
        return hasPrintDevice;
    }

    //设置用户配置
    @Override
    public void setConfig(Object config) {
        this.config = config;
    }

    //获取用户配置
    @Override
    public Object getConfig() {
        return config;
    }

    private OnActionCallback callback;

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Logging and the callback happen only when a callback is set, but the print record is updated
     * whenever the bean asks to save a record or print a bitmap, even with no callback.
     */
    protected void notifyAction(int code, String msg, TicketPrintBean item) {
        if (callback != null) {
            Log.i(getClass().getSimpleName(), "notifyAction errorCode=" + code + " message=" + msg
                    + (item != null ? ("（actionId=" + item.getActionId()+" , idList="+item.getInfoIdList()+" ）") : ""));
            callback.onActionResult(code, msg);
        }
        if (item != null && (item.needSavePrintRecord || item.needPrintBitmap)) {
            PrintUtils.updatePrintRecord(code,msg,item);
        }
    }

    protected void notifyAction(int code, String msg) {
        if (callback != null) {
            Log.i(getClass().getSimpleName(), "notifyAction " + code + " " + msg);
            callback.onActionResult(code, msg);
        }
    }

    protected void notifyOpen(boolean isOpen, String msg) {
        if (callback != null) {
            Log.i(getClass().getSimpleName(), "notifyOpen" + isOpen + " " + msg);
            callback.onOpenResult(isOpen, msg);
        }
    }

}
