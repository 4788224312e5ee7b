/*
 * Writes log lines under one fixed Android log tag and prefixes each with the caller's tag in
 * brackets, joining the parts with spaces. For example, tag "b" with "x" and "y" gives "[b] x y".
 * logError appends the throwable's stack trace on a new line.
 */
package com.mt.rt.aoapi;

import android.util.Log;

public class MtLog {
    private static String TAG = "MTCT";

    protected static int logError(String tag, Throwable e, String... messages) {
        String message = buildMessage(tag, messages);
        StringBuilder sb = new StringBuilder(message);
        sb.append("\n").append(Log.getStackTraceString(e));
        return Log.e(MtLog.TAG, sb.toString());
    }

    protected static int logInfo(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        return Log.i(MtLog.TAG, message);
    }

    private static String buildMessage(String tag, String... messages) {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        for (String msg : messages) {
            sb.append(" ").append(msg);
        }
        return sb.toString();
    }
}
