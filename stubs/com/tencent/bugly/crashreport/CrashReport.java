// Stand-in for Bugly's CrashReport (crash reporting service, needs Tencent's servers): remembers user id, data and settings, sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReport {
    private static String appId;
    private static String userId;
    private static int userSceneTag;
    private static boolean developmentDevice;
    private static UserStrategy strategy;
    private static final Map<String, String> userData = new LinkedHashMap<>();

    private CrashReport() {
    }

    public static synchronized void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void setUserSceneTag(Context context, int tag) {
        userSceneTag = tag;
    }

    public static synchronized void setIsDevelopmentDevice(Context context, boolean isDevelopment) {
        developmentDevice = isDevelopment;
    }

    public static class UserStrategy {
        private final Context context;
        private String appChannel;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setAppChannel(String channel) {
            this.appChannel = channel;
            return this;
        }
    }
}
