/*
 * The six public methods map debug, info and error onto FINE, INFO and SEVERE, and each passes to
 * log. When data is given, its JSON text is appended directly after the message with no separator.
 */
package com.talvatia.saas.order.client.util;

import com.alibaba.fastjson.JSON;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志工具，经 java.util.logging 输出（logger 名 com.talvatia.saas.order.client）。
 * 附带的数据对象只在该级别会输出时才转成 JSON。
 */
public class LogUtil {

    private static final Logger LOGGER = Logger.getLogger("com.talvatia.saas.order.client");

    private LogUtil() {
    }

    public static void debug(String msg) {
        log(Level.FINE, msg, null, false);
    }

    public static void debug(String msg, Object data) {
        // Passes withData true instead of testing data for null, so a null argument still goes
        // through the JSON conversion and is appended.
        log(Level.FINE, msg, data, true);
    }

    public static void info(String msg) {
        log(Level.INFO, msg, null, false);
    }

    public static void info(String msg, Object data) {
        log(Level.INFO, msg, data, true);
    }

    public static void error(String msg) {
        log(Level.SEVERE, msg, null, false);
    }

    public static void error(String msg, Object data) {
        log(Level.SEVERE, msg, data, true);
    }

    private static void log(Level level, String msg, Object data, boolean withData) {
        if (!LOGGER.isLoggable(level)) {
            return;
        }
        // Uses Logger.log(Level, String) with no parameters, so brace placeholders in msg are
        // printed literally.
        LOGGER.log(level, withData ? msg + toJson(data) : msg);
    }

    private static String toJson(Object data) {
        try {
            return JSON.toJSONString(data);
        } catch (RuntimeException e) {
            // Logging must never break a calculation; fall back to toString.
            return String.valueOf(data);
        }
    }
}
