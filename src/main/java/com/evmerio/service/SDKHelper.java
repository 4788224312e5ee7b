/*
 * Connects the app to the platform service over a binder and offers a cash box open call through
 * it. initSDK asks InnerPlatformManager to bind using innerPrinterCallback. When the system
 * connects, the callback stores the service interface in a static field and notifies the
 * registered VuleCalBack, and openCashBox then forwards to that interface. Until the connection
 * arrives, or after it drops, openCashBox does nothing.
 */
package com.evmerio.service;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.evmerio.service.util.AbstractSDK;
import com.evmerio.service.util.InnerPlatformException;
import com.evmerio.service.util.InnerPlatformManager;
import com.evmerio.service.util.InnerPlatformServiceCallback;

public class SDKHelper extends AbstractSDK {
    private final String TAG = "SDKHelper";
    private Context mContext = null;
    private VuleCalBack calback;
    public static int VolumeMusic = 3;
    public static int VolumeRing = 2;
    public static int VolumeAlarm = 4;
    public static int VolumeCall = 0;

    public static int FLAG_SHOW_UI = 1;
    public static int FLAG_VIBRATE = 16;
    private static final String DEFAULT = "unknown";
    private static IPlatformService mIPlatformService;

    /**
     * Shared instance returned by getInstance, created when the class loads. The constructor stays
     * public, so more instances can exist, but all of them share the static service reference.
     */
    private static SDKHelper	      helper  = new SDKHelper();

    public SDKHelper() {
        super();
    }

    public static SDKHelper getInstance() {
        return helper;
    }

    // ////////////////////////////////////////////////////////////////
    /* PlatformService Callback */
    // ////////////////////////////////////////////////////////////////

    private InnerPlatformServiceCallback  innerPrinterCallback = new InnerPlatformServiceCallback() {
            @Override
            protected void onConnected(IPlatformService platformService) {
                Log.i(TAG,"innerPrinterCallback onConnected");
                mIPlatformService = platformService;
                if (calback != null) {
                    calback.sdkInitTrigger();
                }

            }

            @Override
            protected void onDisconnected() {
                mIPlatformService = null;
            }

        };
    public interface VuleCalBack {

        void sdkInitTrigger();
    }
    @Override
    public void initSDK(Context c) {
        super.initSDK(c);
        try {
            mContext = c;
            // The boolean only says whether the bind request was accepted; the service arrives
            // later through onConnected. A null context ends up in the catch below.
            boolean isInitSuccess = InnerPlatformManager.getInstance().bindService(mContext, innerPrinterCallback);
            Log.i(TAG, "initIPlatformService ret:" + isInitSuccess);
        } catch (InnerPlatformException E) {
            E.printStackTrace();
        }
    }
    @Override
    public void openCashBox() {
        // Reading the field once means the null check and the call use the same reference, even if
        // onDisconnected clears the field in between.
        IPlatformService ips = mIPlatformService;
        if (ips == null) {
            return;
        }

        try {
            ips.openCashBox();
        } catch (RemoteException e) {
            // Binder failures reach callers as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

    }
    /**
     * A null argument is ignored, so a callback can be replaced but never cleared. It fires only
     * for connections that arrive after it is set.
     */
    public void SetCalBack(VuleCalBack callback) {
        if (callback != null) {
            this.calback = callback;
        }

    }

}
