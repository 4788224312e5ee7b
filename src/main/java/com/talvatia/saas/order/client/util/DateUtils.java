/*
 * Static date helpers built on SimpleDateFormat and Calendar in the JVM's default time zone and
 * locale. Date strings are compared as eight-digit text rather than parsed, and time ranges are
 * compared as minutes since midnight. Each call creates a new SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.talvatia.saas.order.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 当前日期，格式 yyyyMMdd
     */
    public static String getCurrentDate() {
        return getCurrentDate("yyyyMMdd");
    }

    /**
     * 按给定格式返回当前时间，如 "d" 得到不补零的几号
     */
    public static String getCurrentDate(String pattern) {
        // A pattern that SimpleDateFormat rejects throws IllegalArgumentException, which is not
        // caught here.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * 星期几，按 Calendar.DAY_OF_WEEK："1" 为星期日，"2" 为星期一 … "7" 为星期六
     */
    public static String getWeekOfDate(Date date) {
        // Calendar.getInstance uses the default time zone, so the same instant can fall on a
        // different weekday on a machine set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 日期 current 是否在 [start, end] 内（含两端）。三者只比较前 8 位数字（年月日），
     * 所以 yyyyMMdd、yyyy-MM-dd 及带时间的写法都可比较；少于 8 位数字时为 false。
     */
    public static boolean compDate(String start, String end, String current) {
        String startDay = toDay(start);
        String endDay = toDay(end);
        String currentDay = toDay(current);
        if (startDay == null || endDay == null || currentDay == null) {
            return false;
        }
        // Comparing the strings works because both sides are exactly eight digits in
        // year-month-day order, so text order matches date order.
        return currentDay.compareTo(startDay) >= 0 && currentDay.compareTo(endDay) <= 0;
    }

    private static String toDay(String date) {
        if (date == null) {
            return null;
        }
        // Strips every non-digit, so separators and time parts drop out before the first eight
        // digits are kept.
        String digits = date.replaceAll("\\D", "");
        return digits.length() < 8 ? null : digits.substring(0, 8);
    }

    /**
     * date 的时分是否在时段 [range[0], range[1]] 内（含两端），range 按 pattern（如 "HH:mm"、"HHmm"）解析。
     * 开始晚于结束时视为跨零点，如 22:00-02:00。range 不是两段或无法解析时为 false。
     */
    public static boolean isInDate(Date date, String[] range, String pattern) {
        if (date == null || range == null || range.length != 2) {
            return false;
        }
        int start;
        int end;
        try {
            // Parsing with a time-only pattern yields a Date on the pattern's default day; only
            // its hour and minute are used.
            start = minuteOfDay(new SimpleDateFormat(pattern).parse(range[0].trim()));
            end = minuteOfDay(new SimpleDateFormat(pattern).parse(range[1].trim()));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
        int now = minuteOfDay(date);
        // Example: the range 22:00-02:00 gives start 1320 and end 120. At 23:30, now is 1410 ≥
        // 1320, so it matches. At 01:00, now is 60 ≤ 120, so it matches. At 12:00, now is 720,
        // which meets neither test.
        if (start <= end) {
            return now >= start && now <= end;
        }
        return now >= start || now <= end;
    }

    private static int minuteOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Seconds are dropped, so 10:00:59 counts as minute 600 and still matches an end of 10:00.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }
}
