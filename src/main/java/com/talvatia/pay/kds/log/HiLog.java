/*
 * Builds each log message. log reads the config from HiLogManager and stops if logging is
 * disabled. When the depth is positive, it puts a cropped stack trace first, then joins the
 * contents with ";" and sends the same text to every printer. d, i and a only choose the level.
 */
package com.talvatia.pay.kds.log;

import android.util.Log;

/**
 * 日志入口：按配置拼接内容与调用堆栈，交给各打印器输出
 */
public class HiLog {
    /**
     * The package of this class with its trailing dot: "com.talvatia.pay.kds.log.HiLog" gives
     * "com.talvatia.pay.kds.log.". It is used together with the depth to crop the stack trace.
     */
    private static final String HI_LOG_PACKAGE = HiLog.class.getName().substring(0, HiLog.class.getName().lastIndexOf('.') + 1);
    private static final HiStackTraceFormatter STACK_TRACE_FORMATTER = new HiStackTraceFormatter();

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void a(Object... contents) {
        log(Log.ASSERT, contents);
    }

    private static void log(int level, Object... contents) {
        HiLogConfig config = HiLogManager.getConfig();
        if (!config.enable()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (config.stackTraceDepth() > 0) {
            // The new Throwable captures the stack at the point of this call.
            String stack = STACK_TRACE_FORMATTER.format(HiStackTraceUtil.getCroppedRealStackTrack(
                    new Throwable().getStackTrace(), HI_LOG_PACKAGE, config.stackTraceDepth()));
            if (stack != null) {
                sb.append(stack).append("\n");
            }
        }
        for (int i = 0; i < contents.length; i++) {
            // d("a", 3, null) produces "a;3;null".
            if (i > 0) sb.append(";");
            sb.append(contents[i]);
        }
        for (HiLogPrinter printer : HiLogManager.getPrinters()) {
            printer.print(config, level, config.getGlobalTag(), sb.toString());
        }
    }
}
