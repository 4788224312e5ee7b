// Stand-in for the Sunmi open service SDK (not served by Maven): no Sunmi system service on this machine, so it never connects.
package com.sunmi.sunmiopenservice;

import android.content.Context;

public class SunmiOpenServiceWrapper {

    private static final SunmiOpenServiceWrapper INSTANCE = new SunmiOpenServiceWrapper();

    public static SunmiOpenServiceWrapper getInstance() {
        return INSTANCE;
    }

    public void onCreate(Context context) {
    }

    public void onDestroy() {
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * The device info as JSON; none here.
     */
    public String getDeviceInfo() {
        return "{}";
    }
}
