/*
 * Static cash box helper that must be initialised with Init first; before that, openCashbox and
 * setDuration return silently.
 */
package com.sankuai.mtcashboxsdk;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Method;

public class MTCashboxSdkHelper {
    public static CashBox cashBox;
    private static Application mApplication;

    public static void Init() {
        cashBox = new CashBox();
        try {
            // Reaches the hidden AppGlobals.getInitialApplication by reflection to get the
            // Application without a Context argument. Any failure is only printed and leaves
            // mApplication null.
            Class appGlobals = Class.forName("android.app.AppGlobals");
            Method method = appGlobals.getMethod("getInitialApplication");
            mApplication = (Application) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCashbox() {
        if (cashBox == null) {
            return;
        }
        Intent intent = new Intent("sankuai.hardware.intent.action.CASHBOX_OPEN");
        // Without an Application the open broadcast is skipped, but cashBox.openCashBox still
        // runs.
        if (mApplication != null) {
            mApplication.sendBroadcast(intent);
            cashBox.openCashBox();
        } else {
            cashBox.openCashBox();
        }
    }

    public static void setDuration(int millis) {
        if (cashBox == null) {
            return;
        }
        cashBox.setDuration(millis);
    }
}
