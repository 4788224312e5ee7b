/*
 * Base class for scanner back ends. Subclasses receive data from their device and hand it to
 * notifyValue, which passes it to the single registered OnScanListener. Start, stop and release do
 * nothing here, so subclasses override them.
 */
package com.talvatia.pay.device.scan;

import android.content.Context;

import com.talvatia.pay.device.action.FUScanAction;
import com.talvatia.pay.device.listener.OnScanListener;

public class BaseScanAction implements FUScanAction {

    protected Context context;
    protected static String TAG = "";

    private OnScanListener onScanListener;

    public BaseScanAction(Context context) {
        // TAG is static, so each new instance overwrites it with its own class's simple name.
        TAG = getClass().getSimpleName();
        this.context = context;
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    protected void notifyValue(boolean isSuccess, String resultValue) {
        // With no listener set, the result is dropped.
        if (null != onScanListener) {
            this.onScanListener.onFUScanResult(isSuccess, resultValue);
        }
    }

    @Override
    public void onStartScan() {
    }

    @Override
    public void onStopScan() {
    }

    public void scanRelease() {

    }

}
