package com.talvatia.pay.device.utils;

import com.elvishew.xlog.XLog;

/**
 * Device log: once {@link #init()} has run (the app sets up XLog before that), lines go to the
 * XLog files with their tag; before it they go to the system log only.
 */
public class Log {

    private static boolean inited = false;

    public static void init() {
        inited = true;
    }

    public static void d(String tag, String msg) {
        if (inited) {
            // The tag is folded into the message, since the XLog call here takes none.
            XLog.d(tag + " " + msg);
        } else {
            // String.valueOf turns a null message into "null" for the system log.
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (inited) {
            XLog.i(tag + " " + msg, tr);
        } else {
            android.util.Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (inited) {
            XLog.e(tag + " " + msg, tr);
        } else {
            android.util.Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
