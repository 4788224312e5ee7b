package com.talvatia.pay.dialog.utils;

import android.util.Log;

/**
 * Log lines of the dialog module, under the tag "DialogLog" unless a tag is given.
 */
public class DialogLogUtil {
    private static final String TAG = "DialogLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Errors have no tag overload and always use DialogLog.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
