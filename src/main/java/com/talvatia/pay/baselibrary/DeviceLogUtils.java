/*
 * Builds multi-line log entries in a StringBuffer owned by the caller and writes each entry out
 * through XLog in one call. A caller opens an entry with packageLogStart, adds lines with
 * packageLog or packageDate, and closes it with a packageLogEnd overload, which appends a closing
 * separator before logging the whole buffer. For example, tag PAY and message ok give a leading
 * dot line, the tagged separator, then the line "|| ok ." (the dot opens the closing marker), and
 * finally a plain separator.
 */
package com.talvatia.pay.baselibrary;

import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打印日志
 */
public class DeviceLogUtils {
    /**
     * Shared formatter for the timestamp prefixes; both of its users check it for null before
     * formatting.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final String TAG_START_END = "||";

    public static void packageLogStart(StringBuffer buffer, String tag) {
        if (buffer == null)
            return;
        buffer.append(".\n");
        if (!TextUtils.isEmpty(tag)) {
            buffer.append("================" + tag + "======================");
        } else {
            buffer.append("==============================================================");
        }
    }

    public static void packageLogEnd(StringBuffer buffer) {
        // The closing separator is appended first; packageLogStart ignores a null buffer, and the
        // check that follows then skips logging.
        packageLogStart(buffer, null);
        if (buffer == null) return;
        XLog.d(buffer.toString());
    }

    public static void packageLogEnd(StringBuffer buffer,Logger logger) {
        packageLogStart(buffer, null);
        logger.d(buffer.toString());
    }

    /**
     * Adds singleTag as one last line before closing, so a caller can finish an entry and add its
     * final message in a single call.
     */
    public static void packageLogEnd(StringBuffer buffer, String singleTag) {
        if (buffer == null)
            return;
        if (singleTag != null) {
            packageLog(buffer, singleTag);
        }
        packageLogStart(buffer, null);
        XLog.d(buffer.toString());
    }

    public static void packageLog(StringBuffer buffer, String msg) {
        packageLog(buffer, msg, false);
    }

    /**
     * A null buffer, or a null or empty msg, adds nothing. With isAppend set, the current time
     * goes right after the || marker, giving lines like "||<time> msg ".
     */
    public static void packageLog(StringBuffer buffer, String msg, boolean isAppend) {
        if (buffer == null || TextUtils.isEmpty(msg))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        buffer.append("\n").append(TAG_START_END);
        if (isAppend) {
            if (dateFormat != null)
                buffer.append(dateFormat.format(new Date()));
        }
        buffer.append(" ").append(msg).append(" ");
    }


    /**
     * Unlike packageLog, this always stamps the time and expects a non-null buffer. The tag sits
     * directly before the time, with no space between them.
     */
    public static void packageDate(StringBuffer buffer, String tag) {
        if (dateFormat != null) {
            buffer.append("\n").append(TAG_START_END);
            buffer.append(tag + dateFormat.format(new Date(System.currentTimeMillis())));
        }

    }

    /**
     * Logs at debug level, not error level, with TAG and "errorLog=" in front of the text.
     */
    public static void errorLog(String TAG, String str) {
        XLog.d(TAG + " errorLog=" + str);
        return;
    }

}
