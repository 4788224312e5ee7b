// Stand-in for the Longfly scale SDK's log helper (not served by Maven): everything goes to the system log; there are no log or version files.
package com.zensavik;

import android.util.Log;

public class Lf_log {

    public static void LogInit(boolean toFile, boolean debug) {
    }

    public static void BD(String tag, String msg, char level) {
        if (level == 'e') {
            e(tag, msg);
        } else {
            i(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void write(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void WriteVersionFile(int type, String version) {
        Log.i("Longfly_Scale", "version " + type + ": " + version);
    }
}
