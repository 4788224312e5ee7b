/*
 * Hands out SimpleDateFormat objects for fixed patterns. Each pattern is held in a ThreadLocal, so
 * every thread gets its own instance the first time it calls a getter and reuses that instance
 * afterwards.
 */
package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats kept one per thread, since SimpleDateFormat is not thread-safe.
 */
public class DateFormatCacher {

    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD_HHMMSS = formatOf("yyyy-MM-dd HH:mm:ss");
    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD = formatOf("yyyy-MM-dd");
    /**
     * yyyyMM gives the year and month digits with no separator, six characters in all, and
     * yyyyMMdd below gives eight.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF6 = formatOf("yyyyMM");
    private static final ThreadLocal<SimpleDateFormat> SDF8 = formatOf("yyyyMMdd");
    /**
     * This uses the same pattern as YYYY_MM_DD but is a separate per-thread instance, so changing
     * one (for example its time zone) does not affect the other.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF10 = formatOf("yyyy-MM-dd");
    private static final ThreadLocal<SimpleDateFormat> YYYY = formatOf("yyyy");

    private static ThreadLocal<SimpleDateFormat> formatOf(String pattern) {
        // Locale.getDefault() is read when each thread creates its instance, so that thread's
        // format keeps the locale that was in effect at that moment.
        return ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        // The returned object belongs to the calling thread and must not be handed to other
        // threads.
        return YYYY_MM_DD_HHMMSS.get();
    }

    /** yyyy-MM-dd */
    public static SimpleDateFormat getYYYY_MM_dd() {
        return YYYY_MM_DD.get();
    }

    /** yyyyMM */
    public static SimpleDateFormat getSDF6() {
        return SDF6.get();
    }

    /** yyyyMMdd */
    public static SimpleDateFormat getSDF8() {
        return SDF8.get();
    }

    /** yyyy-MM-dd */
    public static SimpleDateFormat getSDF10() {
        return SDF10.get();
    }

    /** yyyy */
    public static SimpleDateFormat getYYYY() {
        return YYYY.get();
    }
}
