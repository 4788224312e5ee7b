/*
 * Base class for TSPL label printers. It holds the context, the LabelPrintConfig and the
 * OnActionCallback, and gives subclasses notifyAction and notifyOpen, which log each result and
 * pass it to the callback when one is set. Subclasses provide three doPrint overloads along with
 * the connection handling required by BaseAction.
 */
package com.talvatia.pay.device.tsplLabel;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TsplPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.model.LabelPrintConfig;

import java.util.List;

public abstract class AbstractTsplLabelAction implements BaseAction<LabelPrintConfig, OnActionCallback> {
    public static final String TAG = "AbstractTsplLabelAction";

    /**
     * Stays null until setActionCallback is called; until then results are only logged.
     */
    private OnActionCallback callback;
    protected LabelPrintConfig config;

    protected Context context;

    public AbstractTsplLabelAction(Context context) {
        this.context = context;
    }

    @Override
    public void setConfig(LabelPrintConfig config) {
        this.config = config;
    }

    @Override
    public LabelPrintConfig getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    protected void notifyAction(int state, String content) {
        Log.i(TAG, "notifyAction:" + state + " " + content);
        if (callback != null) {
            callback.onActionResult(state, content);
        }
    }

    protected void notifyOpen(boolean isSucess, String content) {
        Log.i(TAG, "notifyOpen " + isSucess + " " + content);
        if (callback != null) {
            callback.onOpenResult(isSucess, content);
        }
    }

    public abstract void doPrint(TsplPrintBean strArrays) throws DeviceException;

    public abstract void doPrint(String data) throws DeviceException;

    public abstract void doPrint(List<byte[]> list) throws DeviceException;

    /**
     * Every subclass that does not override this returns the same setting key.
     */
    public String getCompanyType() {
        return SettingKey.L3_USBJQDYJ.key;
    }
}
