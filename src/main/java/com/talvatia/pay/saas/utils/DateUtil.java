/*
 * Static date helpers that parse, format and shift dates with the shared formatters from
 * DateFormatCacher and with Calendar arithmetic in the default time zone. Text is parsed to Date,
 * moved with Calendar.add or set, and formatted back, often with the SDF8 formatter, whose output
 * getGapDays, fm8ToFm10 and the month helpers take as input. Parse failures are handled in three
 * ways: some methods return null or 0, and others throw IllegalArgumentException or
 * IllegalStateException with a localized message from I18nUtils. Methods that read the clock give
 * a different answer on each call, and getKDSTime also queries the product database for device
 * counts.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.translate.I18nUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {
    /**
     * Not final, so reassigning it changes the output of getCurrYearFirst, getCurrYearLast,
     * getCurrMonthFirst and getCurrMonthLast, which each build a new formatter from it.
     */
    public static String DEFAULT_FORMAT = "yyyy-MM-dd";
    // 根据yyyy-MM-dd HH:mm:ss的字符串，解析失败返回null
    public static Date getDateTime(String str) {
        // Uses the same parser as getDateByYYYY_MM_dd_HHmmss, but reports a bad string by
        // returning null instead of throwing.
        try {
            return DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(str);
        } catch (ParseException e) {
            return  null;
        }

    }
    // 根据yyyyMMdd 的字符串
    public static Date getDate(String dateStr) {
        // Any exception from parsing is printed and rethrown as IllegalArgumentException with a
        // localized message, so callers deal with one exception type.
        try {
            return DateFormatCacher.getSDF8().parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(I18nUtils.getString(R.string.ri_qi_ge_shi_bu_zheng_que));
        }
    }
    // 根据yyyy-MM-dd HH:mm:ss格式
    public static Date getDateByYYYY_MM_dd_HHmmss(String dateStr) {
        try {
            return DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(I18nUtils.getString(R.string.ri_qi_ge_shi_bu_zheng_que));
        }
    }
    // yyyyMMdd格式字符串
    public static String getDateStr(Date date) {
        return DateFormatCacher.getSDF8().format(date);
    }
    // 以date为第一天，获取第days天的日期
    public static Date getEndDt(Date date, int days) {
        // The given date counts as day one, so only days - 1 days are added. Days 1 returns the
        // same instant, and days 3 from the 30th of a 31-day month lands on the 1st of the next
        // month; the time of day is kept.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days - 1);
        return c.getTime();
    }
    // 以yyyyMMdd的日期为第一天，获取第days天的日期
    public static Date getEndDt(String date, int days) {
        try {
            // Same counting as the Date overload, applied after parsing with SDF8; a parse failure
            // becomes IllegalArgumentException.
            Calendar c = Calendar.getInstance();
            c.setTime(DateFormatCacher.getSDF8().parse(date));
            c.add(Calendar.DATE, days - 1);
            return c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(I18nUtils.getString(R.string.ri_qi_ge_shi_bu_zheng_que));
        }
    }
    /**
     * Finds the length of the date's month by stepping to the first of the next month and then
     * back one day. Adding the month first works for month-end dates, because Calendar clamps the
     * 31st of January to the last day of February before the day is set to 1. From any day of
     * February in a leap year the result is 29.
     */
    public static int getTotalDays(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, 1);// 加一个月
        c.set(Calendar.DATE, 1); // 设置为该月第一天
        c.add(Calendar.DATE, -1); // 再减一天即为本月最后一天

        return c.get(Calendar.DATE); // 获得月末是几号
    }
    /**
     * Sums the month lengths of count consecutive months, starting with the month of date. Each
     * offset is added to the original date rather than accumulated, and clamping a 31st never
     * changes the month, so a January start with count 3 in a non-leap year gives 31 + 28 + 31 =
     * 90. A count of zero or less returns 0.
     */
    public static int getTotalDays(Date date, int count) {
        int totalDays = 0;
        for(int i = 0;i<count; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.MONTH, i);
            totalDays += getTotalDays(c.getTime());
        }
        return totalDays;
    }
    // 获得两个日期之间的天数，包括首尾2天
    public static int getGapDays(Date dBegin, Date dEnd) {
        try {
            // Both dates go through the same format-and-parse round trip, so whatever the SDF10
            // pattern leaves out is dropped from both before the difference is taken.
            Date ds = DateFormatCacher.getSDF10().parse(DateFormatCacher.getSDF10().format(dBegin));
            Date de = DateFormatCacher.getSDF10().parse(DateFormatCacher.getSDF10().format(dEnd));

            // Inclusive count: equal days give 1, and an end one day after the start gives 2.
            // Rounding to whole days absorbs a daylight-saving day that is an hour short or long.
            return (int) (Math.round((de.getTime() - ds.getTime()) / (1000.0 * 24 * 60 * 60)) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse is only printed before 0 is returned. That 0 cannot be told apart from a
        // successful result where the end is one day before the start.
        return 0;
    }
    public static int getGapDays(String beginDate, String endDate) {
        try {
            // Both strings must match the SDF8 pattern. Starting on the 1st and ending on the 15th
            // of a month is 14 whole days, so the result is 15.
            Date ds = DateFormatCacher.getSDF8().parse(beginDate);
            Date de = DateFormatCacher.getSDF8().parse(endDate);

            return (int) (Math.round((de.getTime() - ds.getTime()) / (1000.0 * 24 * 60 * 60)) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static String getCurrentDate(String pattern){
        // Builds a new SimpleDateFormat on every call with the default locale and time zone, so an
        // invalid pattern throws IllegalArgumentException from the constructor.
        return new SimpleDateFormat(pattern).format(new Date());
    }
    /**
     * 获取当前日期 yyyyMMdd 日期
     *
     * @return
     */
    public static String getCurrentDate() {
        return getCurrentDate("yyyyMMdd");
    }
    public static String getCurrentTime(){
        return DateUtil.getCurrentDate("HHmmss");
    }
    /**
     * 获取yyyyMMddHHmmss格式当前日期
     */
    public static String getCurrentDateTime(){
        return DateUtil.getCurrentDate("yyyyMMddHHmmss");
    }

    /**
     * 获取 YYYY-MM-dd HH:mm:ss 格式的当前时间
     */
    public static String getCurrentDateTimeStr(){
        return DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     *
     * @param time yyyy-MM-dd HH:mm:ss 格式的时间字符串 转换为当期时间与目标时间之间的间隔
     * @return
     */
    public static String formatDate(String time) {
        // Null or empty input, or any parse failure, ends in an empty string rather than an
        // exception.
        if (TextUtils.isEmpty(time)) return "";
        try {
            return formatDate(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(time).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * @param time 时间戳
     * @return
     */
    public static String formatDate(long time) {
        // Elapsed seconds are truncated toward zero, so a timestamp in the future gives a negative
        // count and falls into the first bucket.
        long nowIn = System.currentTimeMillis() - time;
        long second = nowIn / 1000;
        if (second < 30) {
            return I18nUtils.getString(R.string.just);
        }
        if (second < 60) {
            return I18nUtils.getString(R.string.yifen_qian);
        }
        if (second >= 60 && second < 60 * 60) {
            // Passes both the whole minutes and the leftover seconds to the localized pattern: 125
            // seconds yields 2 and 5.
            return String.format(I18nUtils.getString(R.string.dfen), second / 60, second % 60);
        }
        if (second >= 60 * 60 && second < 60 * 60 * 24) {
            // Passes the hours and the minutes left after whole hours: 3725 seconds yields 1 and
            // 2, and the 5 extra seconds are dropped.
            return String.format(I18nUtils.getString(R.string.dshi_dfen), second / (60 * 60), second % (60 * 60) / 60);
        }
        // The labels for 24 to under 48 hours and for 48 to under 72 hours come from elapsed
        // seconds, not from calendar days.
        if (second >= 60 * 60 * 24 && second < 60 * 60 * 24 * 2) {
            return I18nUtils.getString(R.string.date_yesterday);

        }
        if (second >= 60 * 60 * 24 * 2 && second < 60 * 60 * 24 * 3) {
            return I18nUtils.getString(R.string.qian_tian);

        }

        // Three days or more falls back to the SDF10 text of the timestamp itself.
        return DateFormatCacher.getSDF10().format(new Date(time));
    }

    /**
     * 获取明天的yyyyMMdd的日期
     */
    public static String getTomorrowDate(){
        // Adds to the current instant, so month and year boundaries roll over through Calendar;
        // getYesterdayDate works the same way.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return DateFormatCacher.getSDF8().format(c.getTime());
    }
    /**
     *  获取昨天的yyyyMMdd的日期
     */
    public static String getYesterdayDate(){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return DateFormatCacher.getSDF8().format(c.getTime());
    }
    public static Date getYesterday() {
        try {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            // Formats yesterday with SDF8 and parses it back, which keeps only the fields that
            // pattern holds. If that fails, the error is printed and null is returned.
            return DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static Date getToday() {
        // Same round trip as getYesterday without the one-day shift, and it also returns null on
        // failure.
        try {
            Calendar c = Calendar.getInstance();
            return DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // 对比两个日期的大小
    public static int compareDay(String curDay, String endDate, String... formats) {
        // Only the first optional format is used; without one, the shared SDF8 formatter parses
        // both strings.
        SimpleDateFormat sdf = DateFormatCacher.getSDF8();
        if (formats.length != 0) {
            sdf = new SimpleDateFormat(formats[0]);
        }
        try {
            // 如果 curDay > endDate ，则返回值 大于 0
            return sdf.parse(curDay).compareTo(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // If either string fails to parse, IllegalArgumentException is thrown, so bad input
            // never gets a neutral comparison result.
            throw new IllegalArgumentException(I18nUtils.getString(R.string.ri_qi_ge_shi_you_wu));
        }
    }
    // 获取指定天数前的日期
    public static Date getLastDays(int days) {
        Calendar c = Calendar.getInstance();
        // Days must be zero or more. The sign is added as text, so 3 becomes -3, but a negative
        // value forms a string such as --3, which Integer.parseInt rejects with
        // NumberFormatException. The current time of day is kept.
        c.add(Calendar.DATE, Integer.parseInt("-" + days));
        return c.getTime();
    }
    // 获取指定天数前的日期，格式为yyyyMMdd
    public static String getLastDayStr(int days) {
        Calendar c = Calendar.getInstance();
        // Same subtraction and the same non-negative rule as getLastDays, then formatted with
        // SDF8.
        c.add(Calendar.DATE, Integer.parseInt("-" + days));
        return DateFormatCacher.getSDF8().format(c.getTime());
    }
    public static String getLastDayStr(String beginDate, int days) {
        Calendar c = Calendar.getInstance();
        // BeginDate is parsed by getDate, so a bad string raises IllegalArgumentException before
        // any arithmetic.
        c.setTime(getDate(beginDate));
        c.add(Calendar.DATE, Integer.parseInt("-" + days));
        return DateFormatCacher.getSDF8().format(c.getTime());
    }
    public static Date getDateWith0Time(Date date) {
        try {
            // The SDF8 round trip drops whatever that pattern leaves out. Unlike getToday, a
            // failure here throws instead of returning null.
            Date ret = DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(date));
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(I18nUtils.getString(R.string.ri_qi_ge_shi_you_wu));
        }
    }
    // 获取指定天数后的日期
    public static Date getNextDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }
    public static Date getNextDays(String date, int days) {
        // GetEndDt treats date as day one and adds days - 1, so passing days + 1 moves exactly
        // days forward; one day after the last of a month is the first of the next.
        return  getEndDt(date, days + 1);
    }
    public static Timestamp getNowTs() {
        return new Timestamp(new Date().getTime());
    }
    // 获取当前月份的第一天
    public static String getFstdayCurrMth() {
        Calendar c = Calendar.getInstance();
        // Changes only the day of month of the current instant before formatting it with
        // getDateStr.
        c.set(Calendar.DATE, 1);
        return getDateStr(c.getTime());
    }
    public static String getLastdayCurMth() {
        Calendar c = Calendar.getInstance();
        // Same next-month-then-back-one-day steps as getTotalDays, formatted instead of counted.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DATE, 1);
        c.add(Calendar.DATE, -1); // 再减一天即为本月最后一天
        return getDateStr(c.getTime());
    }
    public static String getFstdayCurrMth(String day) {
        // The day goes through getDate, so malformed input throws IllegalArgumentException. The
        // string overloads of getFstdayLstMth, getLstdayLstMth and getTotalDaysLstMth share this
        // rule.
        Date date = getDate(day);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DATE, 1);
        return getDateStr(c.getTime());
    }
    /**
     * 获取上一个月份月份字符串
     * @return yyyyMM的字符串
     */
    public static String getLstYearMth(){
        // Formatted with SDF6, so only year and month reach the output, taken from the month
        // before the current one.
        Calendar c = Calendar.getInstance();

        c.add(Calendar.MONTH, -1);// 减一个月
        c.set(Calendar.DATE, 1);// 设置为该月第一天

        return DateFormatCacher.getSDF6().format(c.getTime());// 获得年月
    }

    // 获取当前月的前一个月的第一天
    public static String getFstdayLstMth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1); // 减一个月
        c.set(Calendar.DATE, 1);// 设置为该月第一天
        return getDateStr(c.getTime());
    }

    //获取给定日期的前一个月的第一天
    public static String getFstdayLstMth(String date) {
        Date firstDay = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(firstDay);
        // The month is subtracted before the day is set, relying on Calendar clamping: from the
        // 31st of March the add lands on the last day of February, and setting the day then gives
        // the first of February.
        c.add(Calendar.MONTH, -1); // 减一个月
        c.set(Calendar.DATE, 1);// 设置为该月第一天
        return getDateStr(c.getTime());
    }

    // 获取当前月上一个月最后一天
    public static String getLstdayLstMth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);// 设置为该月第一天
        c.add(Calendar.DATE, -1); //减去一天，即上个月的最后一天
        return getDateStr(c.getTime());
    }
    //获取给定日期的上一个月的最后一天
    public static String getLstdayLstMth(String date) {
        Date firstDay = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(firstDay);
        c.set(Calendar.DATE, 1);// 设置为该月第一天
        c.add(Calendar.DATE, -1); //减去一天，即上个月的最后一天

        return getDateStr(c.getTime());
    }
    // 获取上一个月的天数
    public static int getTotalDaysLstMth() {
        Calendar c = Calendar.getInstance();
        // Subtracting a month clamps the day, so from the 31st of March the date becomes the last
        // day of February, and getTotalDays reports February's length.
        c.add(Calendar.MONTH, -1);// 减一个月
        return getTotalDays(c.getTime());
    }

    public static int getTotalDaysLstMth(String date) {
        Date firstDay = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(firstDay);
        c.add(Calendar.MONTH, -1);// 减一个月
        return getTotalDays(c.getTime());
    }

    // 获取当前滞后一天的月份天数
    public static int getDaysMthByLst() {
        // Counts days from the 1st through yesterday, inclusive. On the 1st, yesterday belongs to
        // the previous month, so getGapDays gives 0; that result, and the 0 returned on a parse
        // failure, are both raised to 1.
        int days = getGapDays(getFstdayCurrMth(), getYesterdayDate());
        return days > 0 ? days : 1;
    }

    public static int getDaysMthByLst(String date) {
        // Same count relative to date, using the day before date from getLastDayStr: for the 10th
        // the result is 9, and for the 1st it is clamped to 1.
        int days = getGapDays(getFstdayCurrMth(date), getLastDayStr(date, 1));
        return days > 0 ? days : 1;
    }
    // 获取当前包括当天的月份天数
    public static int getDaysMthByToday() {
        // Includes today, so on the 15th the result is 15. The clamp only takes effect when
        // getGapDays returns 0 after a parse failure.
        int days = getGapDays(getFstdayCurrMth(), getCurrentDate());
        return days > 0 ? days : 1;
    }
    public static int getDaysMthByToday(String date) {
        // A malformed date already throws inside getFstdayCurrMth, before getGapDays is reached.
        int days = getGapDays(getFstdayCurrMth(date), date);
        return days > 0 ? days : 1;
    }
    public static String getYearMth(String dateTime) {
        // Takes the first six characters, so a yyyyMMdd or yyyyMMddHHmmss string yields yyyyMM. A
        // shorter string throws StringIndexOutOfBoundsException.
        return dateTime.substring(0, 6);
    }

    /**
     * 获取指定小时前对应的日期时间点
     * @param hours 指定小时数
     */
    public static String getTimeBeforeCurrent(int hours) {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis() - hours * 60 * 60 * 1000));
    }

    /**
     * 获取date距离现在的分钟数
     */
    public static long getGapMinsByNow(Date date){
        long now = new Date().getTime();
        long then  = date.getTime();
        // Integer division truncates toward zero, so 119 seconds counts as 1 minute, and a future
        // date gives zero or a negative count.
        return (now - then) / (60 * 1000);
    }
    /**
     * 转换时间类型
     * @param dateStr : 待转换的字符串时间
     * @param srcFormat : 待转换的字符串时间的格式
     * @param targetFormat : 转换后的格式
     */
    public static String convertDate(String dateStr ,String srcFormat,String targetFormat){
        try {
            // New formatters are built from the pattern strings on each call. Any failure,
            // including an invalid pattern, surfaces as IllegalStateException rather than the
            // IllegalArgumentException used by getDate.
            Date date = new SimpleDateFormat(srcFormat).parse(dateStr);
            return new SimpleDateFormat(targetFormat).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(I18nUtils.getString(R.string.ri_qi_ge_shi_bu_zheng_que));
        }
    }
    /**
     * 转换时间类型
     * @param dateStr :待转换的字符串时间
     */
    public static String convertDate(String dateStr ,SimpleDateFormat srcSimpleDateFormat, SimpleDateFormat targetSimpleDateFormat){
        try {
            // Uses the caller's formatters as given, so their time zone and leniency settings
            // decide the result; failures become IllegalStateException.
            Date date = srcSimpleDateFormat.parse(dateStr);
            return targetSimpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(I18nUtils.getString(R.string.ri_qi_ge_shi_bu_zheng_que));
        }
    }
    /** 获取当前年的第一天 **/
    public static String getCurrYearFirst() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
        return format.format(getYearFirst(currentYear));
    }
    /** 获取当前年的最后一天 **/
    public static String getCurrYearLast() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
        return format.format(getYearLast(currentYear));
    }

    /** 获取某年第一天日期 **/
    public static Date getYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // Clear() resets every field, including the time of day, so setting only the year yields
        // midnight on the first of January in the default time zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    /** 获取某年最后一天日期 **/
    public static Date getYearLast(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Roll changes the day of year without touching the year, so rolling back one from day 1
        // wraps to the last day of the same year: day 366 in a leap year and 365 otherwise, still
        // at midnight.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    /** 获取某月的第一天日期 **/
    public static Date getFirstDayDateOfMonth(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // GetActualMinimum and getActualMaximum use the month of the given date, so each month
        // gets its real length and the original time of day is kept. The year variants below work
        // the same way with DAY_OF_YEAR.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** 获取某月的最后日期 **/
    public static Date getLastDayOfMonth(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** 获取某年的第一天日期 **/
    public static Date getFirstDayDateOfYear(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMinimum(Calendar.DAY_OF_YEAR));
        return calendar.getTime();
    }

    /** 获取某年的最后日期 **/
    public static Date getLastDayOfYear(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
        return calendar.getTime();
    }

    /** 获取当前月的第一天 **/
    public static String getCurrMonthFirst(){
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
        return format.format(getFirstDayDateOfMonth(new Date()));
    }

    /** 获取当前月的最后一天 **/
    public static String getCurrMonthLast(){
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
        return format.format(getLastDayOfMonth(new Date()));
    }

    /**
     * 获得上一个月的第一天 yyyy-MM-dd 格式
     */
    public static String getLstdayFirstMthFm10(){
        return fm8ToFm10(getFstdayLstMth());
    }
    /**
     * 获得上一个月的最后一天 yyyy-MM-dd 格式
     */
    public static String getLstdayLstMthFm10(){
        return fm8ToFm10(getLstdayLstMth());
    }
    /**
     * yyyyMMdd 格式的时间转 yyyy-MM-dd 格式
     */
    public static String fm8ToFm10(String date){
        // Plain string slicing with no validation: an eight-character yyyyMMdd string is split
        // after its fourth and sixth characters, and fewer than eight characters throws
        // StringIndexOutOfBoundsException.
        return date.substring(0, 4) +"-"+ date.substring(4, 6) +"-"+ date.substring(6, 8);
    }

    /**
     * 根据date对时分秒进行另时间加减
     *
     * @param date
     *            当前时间date
     * @param unit
     *            单位: 例如 Calendar.YEAR
     * @param numUnit
     *            加 正数 ,减 负数
     * @return 修改后的日期
     */
    public static Date updateTime(Date date, int unit, int numUnit) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Add carries overflow into larger fields; for example, 90 with Calendar.MINUTE also
        // advances the hour.
        c.add(unit, numUnit);
        return c.getTime();
    }

    /**
     * 算出2个日期直接相差多少毫秒
     *
     * @param starttime
     *            yyyy-MM-dd HH:mm:ss
     * @param endtime
     *            yyyy-MM-dd HH:mm:ss
     * @return 相差的毫秒数，解析失败返回0
     */
    public static long getDistanceTime(String starttime, String endtime) {
        long diff = 0;
        try {
            // Builds a new formatter on every call. A parse failure is printed and 0 is returned,
            // the same value as two equal times, and an end before the start gives a negative
            // difference.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long start = df.parse(starttime).getTime();
            long end = df.parse(endtime).getTime();
            diff = end - start; // 这样得到的差值是毫秒级别
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 判断当前时间与date的时间差是否超过15分钟
     *
     * @param date
     *            的时分秒
     * @return
     */
    public static boolean overOneHour(Date date) {
        // 计算时间差
        long currentTime = System.currentTimeMillis();
        long orderTime = date.getTime();
        // 计算相差多少秒
        long ss = (currentTime - orderTime) / 1000;
        // The limit is 900 seconds, 15 minutes, and must be strictly exceeded; seconds are
        // truncated, and a date in the future gives false.
        if (ss > 900) {
            return true;
        }
        return false;
    }
    /**
     * 根据时间差秒算是否大于某个时间 当前时间与date的时间差是否大于mm分钟
     * @param date
     *            的时分秒
     * @return
     */
    public static boolean overTimeToCurrent(Date date,int mm) {
        // 计算时间差
        long currentTime = System.currentTimeMillis();
        long orderTime = date.getTime();
        // 计算相差多少秒
        long ss = (currentTime - orderTime) / 1000;
        // Requires strictly more than mm minutes in the past, so with mm 0 the result is true once
        // at least one whole second has passed.
        if (ss > mm * 60) {
            return true;
        }
        return false;
    }

    /**
     * Counterpart of overTimeToCurrent for dates ahead of now: true when date lies at least mm
     * minutes in the future, boundary included. Truncation to whole seconds means 59.9 seconds
     * ahead counts as 59.
     */
    public static boolean overTimeFromCurrent(Date date,int mm) {
        // 计算时间差
        long currentTime = System.currentTimeMillis();
        long orderTime = date.getTime();
        // 计算相差多少秒
        long ss = (orderTime - currentTime) / 1000;
        if (ss >= mm * 60) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前时间与date的时间差是否超过45min
     *
     * @param date
     *            的时分秒
     * @return
     */
    public static boolean over45Min(Date date) {
        // 计算时间差
        long nowIn = System.currentTimeMillis();
        long orderTime = date.getTime();
        // 计算相差多少秒
        long second = (nowIn - orderTime) / 1000;
        // 45 minutes is 2700 seconds; exactly 2700 elapsed seconds still returns false.
        if (second > 45 * 60) {
            return true;
        }
        return false;
    }

    /** MM-dd HH:mm 转换成 yyyy-MM-dd HH:mm:ss 的时间 **/
    public static String getYYYY_MM_dd_HHmmByMM_dd_HHmm(String mm_dd_hhmmStr) {
        // Null or empty input returns an empty string without any parsing.
        if (mm_dd_hhmmStr != null && !"".equals(mm_dd_hhmmStr)) {
            String mmdd = convertDate(mm_dd_hhmmStr, "MM-dd HH:mm", "MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Searches today and the next nine days for a day whose text from the YYYY_MM_dd
            // formatter contains the MM-dd part, and takes the year from that day. Late in
            // December, an early-January input therefore gets the following year; an MM-dd outside
            // the window ends the loop with an empty string.
            for (int idx = 0; idx < 10; idx++) {
                String currMMDD = DateFormatCacher.getYYYY_MM_dd().format(calendar.getTime());
                if (currMMDD.contains(mmdd)) {
                    getWeekOfDate(calendar.getTime());
                        String yyyyMMdd_Time = DateFormatCacher.getYYYY().format(calendar.getTime())
                                + "-" + mm_dd_hhmmStr;
                        // The year is prefixed to the original MM-dd HH:mm text before conversion,
                        // so the seconds always come out as 00.
                        return convertDate(yyyyMMdd_Time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
                }
                calendar.add(Calendar.DATE, 1);
            }
        }
        return "";
    }
    /**
     * 获取周几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDaysName = {
                I18nUtils.getString(R.string.xing_qi_ri),
                I18nUtils.getString(R.string.xing_qi_yi),
                I18nUtils.getString(R.string.xing_qi_er),
                I18nUtils.getString(R.string.xing_qi_san),
                I18nUtils.getString(R.string.xing_qi_si),
                I18nUtils.getString(R.string.xing_qi_wu),
                I18nUtils.getString(R.string.xing_qi_liu),
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7, so subtracting one indexes
        // the array, whose first entry pairs with Sunday.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1; //0 1 2 3 4 5 6
        if(intWeek < 0){
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }

    public static String getSimpleWeekOfDate(Date date) {
        String[] weekDaysName = {
                I18nUtils.getString(R.string.zhou_ri),
                I18nUtils.getString(R.string.zhou_yi),
                I18nUtils.getString(R.string.zhou_er),
                I18nUtils.getString(R.string.zhou_san),
                I18nUtils.getString(R.string.zhou_si),
                I18nUtils.getString(R.string.zhou_wu),
                I18nUtils.getString(R.string.zhou_liu),
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same indexing as getWeekOfDate, with the shorter set of labels.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1; //0 1 2 3 4 5 6
        if(intWeek < 0){
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }

    /**
     * 判断当前日期是否是今天
     *
     * @return
     */
    public static boolean isToday(String date, String format) throws Exception {
        // Parses with a new formatter for the given pattern, then compares year, month and day in
        // the default time zone against the current clock. Hours are ignored, so any time on
        // today's date returns true.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        java.util.Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int dateYear = c.get(Calendar.YEAR);
        int dateMon = c.get(Calendar.MONTH) + 1; // 0-11
        int dateDay = c.get(Calendar.DAY_OF_MONTH);

        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int curYear = c1.get(Calendar.YEAR);
        int curMon = c1.get(Calendar.MONTH) + 1;
        int curDay = c1.get(Calendar.DAY_OF_MONTH);

        return dateYear == curYear && dateMon == curMon && dateDay == curDay;
    }

    public static Pair<Date, String> getKDSTime(){
        // The look-back window shrinks as more KDS devices are stored: more than five gives 4
        // hours, four or five gives 6 hours, and otherwise it is 12 hours.
        int kdsDeviceCount = SqliteProductManager.getInstance().findKDSDevices().size();
        long startTime;
        if (kdsDeviceCount > 5) {
            startTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000;
        } else if (kdsDeviceCount > 3) {
            startTime = System.currentTimeMillis() - 6 * 60 * 60 * 1000;
        } else {
            startTime = System.currentTimeMillis() - 12 * 60 * 60 * 1000;
        }

        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(startTime);
        String completeTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(current.getTime());

        Calendar start = Calendar.getInstance();
        // The first element is a fixed 72 hours before now as a Date, independent of the device
        // count. The second is the device-based start as text, so the pair carries two different
        // start points.
        start.setTimeInMillis(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000);
        return new Pair<>(start.getTime(), completeTime);
    }
}
