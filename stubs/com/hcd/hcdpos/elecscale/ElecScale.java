// Stand-in for the HCD scale SDK (not served by Maven): the built-in scale, absent here (never connects, no reports).
package com.hcd.hcdpos.elecscale;

import android.content.Context;

public class ElecScale {

    public static final int CONNECT_STATUS_DISCONNECT = 0;
    public static final int CONNECT_STATUS_CONNECT = 1;
    public static final int CONNECT_STATUS_CONNECT_NO_DATA = 2;

    public interface ElecScaleListener {
        void onDeviceConnect(int connectStatus);

        void onDeviceElecScaleType(String elecScaleType);

        void onDataReport(String reportString);
    }

    public ElecScale(Context context) {
    }

    public void startGetElecScaleData(ElecScaleListener listener) {
    }

    public void stopGetElecScaleData() {
    }

    public boolean isDeviceConnection() {
        return false;
    }

    public void doElecScaleZero() {
    }

    public void doElecScalePeel() {
    }

    public String getWeightFromReportString(String report) {
        return "";
    }

    public String getStableStatusFromReportString(String report) {
        return "";
    }
}
