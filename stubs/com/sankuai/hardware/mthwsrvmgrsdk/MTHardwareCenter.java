// Stand-in for the Meituan hardware service SDK (not served by Maven): the service is absent here, so nothing is supported or connected and init reports failure.
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.content.Context;

public class MTHardwareCenter {

    public interface OnHSInitCallback {
        void OnHSInitResult(boolean success);
    }

    private static final MTHardwareCenter INSTANCE = new MTHardwareCenter();

    public static MTHardwareCenter get() {
        return INSTANCE;
    }

    /**
     * The callback runs at once on the calling thread, always with false.
     */
    public void init(Context context, OnHSInitCallback callback) {
        if (callback != null) {
            callback.OnHSInitResult(false);
        }
    }

    public boolean isScaleSupported() {
        return false;
    }

    public boolean isScaleConnected() {
        return false;
    }

    public boolean isPrinterSupported() {
        return false;
    }

    public boolean isPrinterConnected() {
        return false;
    }

    public String getScaleManufacturer() {
        return "";
    }

    public String getScaleFirmwareVersion() {
        return "";
    }

    public String getScaleSerialNo() {
        return "";
    }

    public String getPrinterBrandName() {
        return "";
    }

    public String getPrinterFirmwareVersion() {
        return "";
    }

    public void registerWeightListener(WeightListener listener) {
    }

    public void unregisterWeightListener(WeightListener listener) {
    }

    public void doTaring() {
    }

    public void doZeroing() {
    }

    /**
     * The data is dropped and the callback is never called, so neither onSuccess nor onFailure
     * fires.
     */
    public void print(byte[] data, IPrintCallback callback) {
    }
}
