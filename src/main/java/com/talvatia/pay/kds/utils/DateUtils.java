package com.talvatia.pay.kds.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the KDS shows them: yyyy-MM-dd HH:mm:ss.
 */
public final class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        // A new formatter on each call, since SimpleDateFormat can't be shared between threads.
        // The default locale decides the digits.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * The date as yyyy-MM-dd HH:mm:ss; null gives "".
     */
    public static String getOkDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }
}
