// Stand-in for the Bugly SDK (crash reporting/upgrade service, needs Tencent's servers): plain init that reports nowhere.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    private Bugly() {
    }

    /** Sets up the crash reporter with the strategy; nothing is sent anywhere. */
    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        CrashReport.initCrashReport(context, appId, isDebug, strategy);
    }
}
