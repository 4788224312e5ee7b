/*
 * Converts date-time values between the device's zone and Beijing time, and checks the device
 * clock and zone against NTP time and a configured target offset. Both zones and all formatters
 * are captured once at class load, so only the checks that call TimeZone.getDefault() see later
 * zone changes. Model objects, JSONObjects and maps are converted by building a set of field names
 * from a default list plus the caller's extra names, minus whitelisted and excluded ones, then
 * passing each matching value through workTimeZoneByFiled. Clock checks start NTP initialization
 * on a single background thread and read the result without waiting for it. setTargetTimeZoneVal
 * must be called before the zone mismatch check reports anything.
 */
package com.talvatia.pay.baselibrary;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;
import com.instacart.library.truetime.TrueTime;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时区工具类
 * 注意：区分本地时间和北京时间
 */
public class TimeZoneUtils {

    /**
     * When false, failures of reflective field conversion in workTimeZoneByModel are dropped
     * without any log.
     */
    private static final boolean LOG_ENABLE = false;

    /**
     * Largest tolerated gap between the device clock and NTP time, in milliseconds (90 s); a
     * larger absolute difference is reported as TIME_ERROR.
     */
    public static final long MAX_TIME_ERROR = 90000L;

    /**
     * Codes placed in the first slot of the Pair returned by getLocalTimeErrorStr; the second slot
     * holds the localized message.
     */
    public interface TimeErrorType {
        int TIMEZONE_CHANGE = 1;
        int TIMEZONE_ERROR = 2;
        int TIME_ERROR = 3;
    }


    /**
     * 时间错误检测：
     * 1.系统时区与目标时区不一致，认为时区错误
     * 2.取出网络时间，计算与本地系统时间的差值，超过90秒则认为时间错误
     */
    public static String TIME_NTP_URL = "ntp1.aliyun.com";
    /**
     * One worker thread, so repeated initTime calls queue their NTP initializations one after
     * another; after release() it accepts no more tasks.
     */
    static ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Default names converted from local to Beijing time when toBeijing is true.
     */
    public static final String[] COMMON_TO_BEIJING_FIELD = {
            "queryDateStart", "queryDateEnd",
            "beginTimeStr", "endTimeStr",
            "beginTime", "endTime",
            "startTimeStr",
            "reserveTime",
            "crtTm", "crtTmStr",
            "deliverTm",
            "finshTm",
            "mealTm",
            "payDeadlineTm",
            "payTm",
            "recUpdTm",
            "recUpdTmDate",
            "refundTm",
            "reverseTm",
            "dishCrtTm",
            "detailCallTm",
            "dishUpdTm",
            "dishHurriedTm",
            "dishServedTm",
            "dishTransferTm"
    };
    public static final String[] COMMON_TO_BEIJING_FIELD_WHITE = {
            "lastUpdTimeStr",
            "stockLastUpdTimeStr"
    };
    /**
     * Default names converted from Beijing to local time; the names are loaded into a HashSet, so
     * a name listed twice is converted once.
     */
    public static final String[] COMMON_TO_LOCAL_FIELD = {
            "crtTm", "crtTime", "openTm", "openTimeStr", "openTableTmStr",
            "createTime", "crtTmStr", "registTime",
            "updTime", "updateTime",
            "recUpdTm",
            "recUpdTmDate",
            "finshTm",
            "deliverTm",
            "mealTm",
            "payDeadlineTm",
            "payTime", "payTimeStr",
            "payTm",
            "refundTimeStr",
            "refundTm",
            "reserveTime",
            "reverseTm",
            "detailCallTm",
            "storeTime",
            "expireTime",
            "lastTakeTime",
            "keepTime",
            "loginTimeStr",
            "logoutTimeStr",
            "showEatTimeStr",
            "crtTm", "crtTmStr",
            "deliverTm",
            "finshTm",
            "mealTm",
            "payDeadlineTm",
            "payTm",
            "recUpdTm",
            "recUpdTmDate",
            "refundTm",
            "reverseTm",
            "dishCrtTm",
            "detailCallTm",
            "dishUpdTm",
            "dishHurriedTm",
            "dishServedTm",
            "dishTransferTm"
    };
    /**
     * Removed from the conversion set in both directions after extra names are added, so passing
     * one of these in extraTimeField does not get it converted.
     */
    public static final String[] COMMON_TO_LOCAL_FIELD_WHITE = {//以下字段表示服务器时间，固定按北京时间，不需要转本地时区
            "sysCurTime",
            "mqttSendTime", "sysCurrentTimestamp"
    };

    //北京时区
    private static final boolean isBeijingTimeZone;
    private static final TimeZone BEIJING_TZ;
    /**
     * Captured at class load; isLocalTimeZoneChange compares the current default zone against this
     * snapshot.
     */
    private static final TimeZone LOCAL_TZ;

    /**
     * Each conversion parses with one zone's formatter and formats with the other zone's formatter
     * of the same pattern, so the text keeps its layout and only the wall-clock time shifts. These
     * instances are shared static state.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_BEIJING;
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_LOCAL;
    public static final SimpleDateFormat DAY_DATE_FORMAT_BEIJING;
    public static final SimpleDateFormat DAY_DATE_FORMAT_LOCAL;
    public static final SimpleDateFormat WEB_DATE_FORMAT_BEIJING;
    public static final SimpleDateFormat WEB_DATE_FORMAT_LOCAL;

    // yyyy-MM-dd HH:mm:ss 格式的时间格式化
    static {
        // Compares only the raw offset, so any zone at UTC+8 counts as Beijing. When this is true
        // every field conversion is skipped, and the value stays fixed for the life of the
        // process.
        isBeijingTimeZone = (TimeZone.getDefault().getRawOffset() == 8 * 3600 * 1000);
        BEIJING_TZ = TimeZone.getTimeZone("Asia/Shanghai");
        LOCAL_TZ = TimeZone.getDefault();

        DEFAULT_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DEFAULT_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);

        DEFAULT_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DEFAULT_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);

        DAY_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DAY_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);

        DAY_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DAY_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);

        // WEB时间格式
        WEB_DATE_FORMAT_BEIJING = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        WEB_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);

        // Like the Beijing web formatter, this uses Locale.ENGLISH, so month names and AM/PM
        // markers parse and print in English whatever the device language is.
        WEB_DATE_FORMAT_LOCAL = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        WEB_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);
    }

    //=================================北京 本地 时间转换=============================

    public static boolean isBeijingTimeZone() {
        return isBeijingTimeZone;
    }

    /**
     * 通过model 进行转换
     *
     * @param object
     */
    public static void workTimeZoneByModel(Object object, String[] extraTimeField, String[] excludeField, boolean toBeijing) {
        if (object == null) return;
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(extraTimeField, excludeField, toBeijing);
        // A null set means the device is at UTC+8, where nothing is converted.
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }

        Class cls = object.getClass();
        for (String field : realNeedConvertFieldList) {
            try {
                // getDeclaredField only sees fields declared on the runtime class itself, not on
                // superclasses. A listed name the class lacks throws and is skipped, and nested
                // objects are not walked.
                Field field1 = cls.getDeclaredField(field);
                field1.setAccessible(true);
                Object value = field1.get(object);
                // A Date is changed in place and the same instance is written back; a String is
                // replaced by new text.
                value = workTimeZoneByFiled(value, toBeijing);
                field1.set(object, value);
            } catch (Exception e) {
                // Each field has its own catch, so one failing field does not stop the others.
                if (LOG_ENABLE) XLog.e("转化时间出错 key=" + field, e);
            }
        }
    }

    /**
     * 以json 的方式进行转义，仅适合返回数据转义
     * extraTimeField 和 excludeField 能改变默认的需要转换的list
     *
     * @param object
     */
    public static void workTimeZoneByJson(JSONObject object, String[] extraTimeField, String[] excludeField, boolean toBeijing) {
        if (object == null || object.length() == 0) return;
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(extraTimeField, excludeField, toBeijing);
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }

        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = object.opt(key);
            try {
                // Containers are walked rather than matched by key, so a listed name that holds an
                // object or array is not itself converted. Inside arrays only JSONObject items are
                // visited, so an array of time strings is left as it is.
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        Object item = ((JSONArray) value).opt(i);
                        if (item instanceof JSONObject) {
                            // Each nested call rebuilds the field set from the same arguments, so
                            // every level applies the same names.
                            workTimeZoneByJson(((JSONObject) item), extraTimeField, excludeField, toBeijing);
                        }
                    }
                } else if (value instanceof JSONObject) {
                    workTimeZoneByJson(((JSONObject) value), extraTimeField, excludeField, toBeijing);
                } else {
                    if (realNeedConvertFieldList.contains(key)) {
                        value = workTimeZoneByFiled(value, toBeijing);
                        object.put(key, value);
                    }
                }

            } catch (JSONException e) {
                XLog.e("转化时间出错 key=" + key + " value=" + value, e);
            }
        }
    }

    /**
     * Map字段转换
     *
     * @param map
     */
    public static void workTimeZoneByMap(Map<String, Object> map, String[] extraTimeField, String[] excludeField, boolean toBeijing) {
        if (map == null || map.isEmpty()) return;
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(extraTimeField, excludeField, toBeijing);
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Only nested Maps are recursed; lists and other containers under any key are left as
            // they are.
            if (entry.getValue() instanceof Map) {
                try {
                    workTimeZoneByMap((Map<String, Object>) entry.getValue(), extraTimeField, excludeField, toBeijing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (realNeedConvertFieldList.contains(entry.getKey())) {
                    // put targets a key already in the map, so it replaces a value rather than
                    // adding an entry.
                    map.put(entry.getKey(), workTimeZoneByFiled(entry.getValue(), toBeijing));
                }
            }
        }
    }

    /**
     * 本地为北京时区时不需要转换，返回null；
     * 否则返回需要转换的字段集合
     * @param extraTimeField
     * @param excludeField
     * @param toBeijing
     * @return
     */
    private static HashSet<String> getRealNeedConvertFieldList(String[] extraTimeField, String[] excludeField, boolean toBeijing) {
        if (isBeijingTimeZone) {
            return null;//北京时间是绝对标准，任何时间都不需要根据时区转换
        }
        // Both directions subtract COMMON_TO_LOCAL_FIELD_WHITE; only the default list differs.
        if (toBeijing) {//转北京
            return getRealNeedConvertFieldListByData(COMMON_TO_BEIJING_FIELD, COMMON_TO_LOCAL_FIELD_WHITE, extraTimeField, excludeField);
        } else {
            return getRealNeedConvertFieldListByData(COMMON_TO_LOCAL_FIELD, COMMON_TO_LOCAL_FIELD_WHITE, extraTimeField, excludeField);
        }
    }

    /**
     * Builds a fresh set on each call: defaults plus extras, minus whitelist, minus excludes.
     * Example: defaults {crtTm}, extras {sysCurTime, foo} and excludes {crtTm} give {foo}, because
     * sysCurTime is whitelisted and crtTm is excluded.
     */
    private static HashSet<String> getRealNeedConvertFieldListByData(String[] defailtField, String[] defaultWhiteListField, String[] extraTimeField, String[] excludeField) {

        HashSet<String> realNeedConvertFieldList = new HashSet<>();
        if (defailtField != null && defailtField.length > 0) {
            realNeedConvertFieldList.addAll(Arrays.asList(defailtField));
        }

        if (extraTimeField != null && extraTimeField.length > 0) {
            //由于外部传递过来的可能和白名单字段重复，所以以下顺序 记得不要变化
            realNeedConvertFieldList.addAll(Arrays.asList(extraTimeField));
        }

        if (defaultWhiteListField != null && defaultWhiteListField.length > 0) {
            for (String key : defaultWhiteListField) {
                realNeedConvertFieldList.remove(key);
            }
        }

        // Excludes are removed last, so they override both the defaults and the extras.
        if (excludeField != null && excludeField.length > 0) {
            for (String key : excludeField) {
                realNeedConvertFieldList.remove(key);
            }
        }

        return realNeedConvertFieldList;
    }

    /**
     * Long timestamps are returned untouched, since epoch millis do not depend on zone. Null and
     * every other type are logged and returned as given.
     */
    public static Object workTimeZoneByFiled(Object value, boolean toBeijing) {
        if (value instanceof String) {
            if (toBeijing) {
                value = toBeijingTimeString((String) value);
            } else {
                value = toLocalTimeString((String) value);
            }

        } else if (value instanceof Long) {
            //时间戳不需要转换

        } else if (value instanceof Date) {
            Date date = (Date) value;
            if (toBeijing) {
                // The Date is mutated, so every holder of this instance sees the shifted time.
                date.setTime(convertLocalMillisToBeijing(date.getTime()));
            } else {
                date.setTime(convertBeijingMillisToLocal(date.getTime()));
            }
        } else {
            XLog.e("时间转换：不支持的类型");
        }
        return value;
    }

    /**
     * 转为当前时间
     */
    public static String toLocalTimeString(String timestr) {

        // true reads the input as Beijing time and writes it in the local zone.
        return toTimeStringByString(timestr, true);

    }

    /**
     * 转为北京时间
     */
    public static String toBeijingTimeString(String timestr) {

        // false reads the input in the local zone and writes it as Beijing time.
        return toTimeStringByString(timestr, false);

    }

    /**
     * Picks the pattern by length alone. A string that fails to parse, such as a 19-character one
     * in another layout, has its stack trace printed and is returned unchanged instead of
     * throwing.
     */
    private static String toTimeStringByString(String timestr, boolean convertToLocal) {
        if (TextUtils.isEmpty(timestr)) return timestr;
        try {
            if (timestr.length() == 10) {//长度为10是时间戳格式，不需要转换时区
                return timestr;

            } else if (timestr.length() == 13) {//长度为13是时间戳格式，不需要转换时区
                return timestr;

            } else if (timestr.length() == 19) {//长度为19yyyy-MM-dd HH:mm:ss
                // Example: with the local zone at UTC+7, Beijing text ending 10:00:00 parses to an
                // instant that formats locally as 09:00:00.
                Date time = (convertToLocal ? DEFAULT_DATE_FORMAT_BEIJING : DEFAULT_DATE_FORMAT_LOCAL).parse(timestr);
                return (convertToLocal ? DEFAULT_DATE_FORMAT_LOCAL : DEFAULT_DATE_FORMAT_BEIJING).format(time);

            } else {//其他长度，可能是WEB 格式的时间
                Date time = (convertToLocal ? WEB_DATE_FORMAT_BEIJING : WEB_DATE_FORMAT_LOCAL).parse(timestr);
                return (convertToLocal ? WEB_DATE_FORMAT_LOCAL : WEB_DATE_FORMAT_BEIJING).format(time);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return timestr;
        }
    }

    public static Date getNowDate() {
        return getNowDate(false);
    }

    /**
     * With true, the millis are shifted by the offset difference, so the Date shown in the local
     * zone reads as Beijing wall-clock time; its instant is no longer the current moment.
     */
    public static Date getNowDate(boolean convertToBeijing) {
        long now = System.currentTimeMillis();
        if (convertToBeijing) {
            now = TimeZoneUtils.convertLocalMillisToBeijing(now);
        }
        return new Date(now);
    }

    public static String getNowDateTime() {
        return getNowDateTime(false);
    }

    /**
     * Unlike getNowDate(true), the instant is kept and only the formatter's zone changes.
     */
    public static String getNowDateTime(boolean convertToBeijing) {
        Date date = new Date();
        return (convertToBeijing ? DEFAULT_DATE_FORMAT_BEIJING : DEFAULT_DATE_FORMAT_LOCAL).format(date);
    }

    //==========================北京与本地毫秒转换=========================

    public static long convertLocalMillisToBeijing(long localMillis) {
        // Both offsets are taken at the same instant, so daylight saving is included. Example:
        // with the local zone at UTC+7 this gives localMillis - 25,200,000 + 28,800,000, which is
        // one hour later.
        return localMillis - LOCAL_TZ.getOffset(localMillis) + BEIJING_TZ.getOffset(localMillis);
    }

    public static long convertBeijingMillisToLocal(long beijingMillis) {
        // Inverse shift: from Beijing (UTC+8) to a local zone at UTC+7 it subtracts 3,600,000.
        return beijingMillis - BEIJING_TZ.getOffset(beijingMillis) + LOCAL_TZ.getOffset(beijingMillis);

    }

    //===========================系统时间矫正===================================
    public static void initTime() {
        // NTP initialization does network I/O, so it runs on the executor rather than the caller's
        // thread. Errors are printed and TrueTime stays uninitialized.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TrueTime.build().withNtpHost(TIME_NTP_URL).initialize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void release() {
        try {
            // shutdownNow interrupts a running initialization, and the executor rejects initTime
            // calls made afterwards.
            executorService.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isServerInit() {
        return TrueTime.isInitialized();
    }


    public static Date getServerTime() {
        // Initialization is started asynchronously; this call does not wait, so TrueTime.now() may
        // still throw and null is returned until it completes (or when release() has shut the
        // executor down).
        try {
            if (!TrueTime.isInitialized()) {
                initTime();
            }
            return TrueTime.now();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats NTP time in the zone captured at class load; returns null while NTP time is not
     * available.
     */
    public static String getServerTimeStr() {
        Date serverTime = getServerTime();
        if (serverTime == null) {
            return null;
        }

        try {
            return DEFAULT_DATE_FORMAT_LOCAL.format(serverTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前本地时间错误的提示
     *
     * @return
     */
    public static Pair<Integer, String> getLocalTimeErrorStr() {
        return getLocalTimeErrorStr(true);
    }

    /**
     * Checks run in priority order and the first problem found is returned: zone changed since
     * start, then clock off NTP time by more than MAX_TIME_ERROR, then zone not matching the
     * target offset. Returns null when none of these applies. The log text is always built but
     * written only when showErrorLog is true.
     */
    public static Pair<Integer, String> getLocalTimeErrorStr(boolean showErrorLog) {
        Date localTime = new Date(System.currentTimeMillis());
        // This call may start NTP initialization even when the zone-change check below makes the
        // result unused.
        Date serverTime = getServerTime();

        StringBuffer msg = new StringBuffer("【系统时间检测】 ");
        msg.append("校验本地时间");
        msg.append(" 本地时区=" + TimeZone.getDefault().getID());
        msg.append(" 本地时间=" + DEFAULT_DATE_FORMAT_LOCAL.format(localTime));
        msg.append(" 目标时区=" + targetTimeZoneVal);

        boolean isTimeError = false;
        Pair<Integer, String> error = null;

        if (isLocalTimeZoneChange()) {
            error = new Pair<>(TimeErrorType.TIMEZONE_CHANGE, I18nUtils.getString(com.talvatia.translateLib.R.string.jian_ce_dao_shi_qu_yi_fa_sheng_bian_hua_dqing_zhong_xin_qi_dong_ying_yong));
        }

        if (error == null) {//如果时区没有变化，才需要通过网络时间校验系统时间是否正确
            // Without NTP time the clock check is skipped, so only the zone checks can report an
            // error.
            if (serverTime == null) {
                msg.append(" 服务器时间=null");
            } else {
                // Example: a 120,000 ms gap exceeds 90,000, so it returns TIME_ERROR and logs 120
                // s. Integer division truncates, so a 90,999 ms gap logs 90 s and passes.
                long timeDiff = Math.abs(serverTime.getTime() - localTime.getTime());
                //与网络时间相差超过90秒视为时间错误
                isTimeError = timeDiff > MAX_TIME_ERROR;
                error = isTimeError ? new Pair<>(TimeErrorType.TIME_ERROR, I18nUtils.getString(com.talvatia.translateLib.R.string.dang_qian_she_bei_shi_jian_yu_shi_ji_shi_jian_bu_fu_dqing_nin_xiao_zhun_shi_jian_hou_shi_yong_djian_yi_zi_dong_huo_qu_wang_luo_shi_jian)) : error;
                msg.append(" 服务器时间=" + DEFAULT_DATE_FORMAT_LOCAL.format(serverTime));
                msg.append(" 本地与服务器误差=" + timeDiff / 1000 + "秒");
                msg.append(" 是否是错误时间=" + isTimeError);
            }
        }

        // The target mismatch is checked only after the clock check has passed or been skipped.
        if (error == null) {
            if (isLocalTimeZoneError()) {
                error = new Pair<>(TimeErrorType.TIMEZONE_ERROR, I18nUtils.getString(com.talvatia.translateLib.R.string.dang_qian_xi_tong_shi_qu_b) + getLocalGmtStr() + I18nUtils.getString(com.talvatia.translateLib.R.string.dmen_dian_she_zhi_shi_qu) + getGMTStrByBeijingOffset(targetTimeZoneVal) + I18nUtils.getString(com.talvatia.translateLib.R.string.dqing_nin_xiao_zhun_hou_shi_yong));

            }
        }
        if (showErrorLog) {
            XLog.d(msg.append(" 时间是否错误=" + (error != null)));
        }

        return error;
    }

    /**
     * 当前系统时区是否与初始化时的时区不同
     *
     * @return
     */
    public static boolean isLocalTimeZoneChange() {
        // Compares raw offsets only, so a move to another zone with the same standard offset, or a
        // daylight saving change, does not count as a change.
        return LOCAL_TZ.getRawOffset() != TimeZone.getDefault().getRawOffset();
    }

    /**
     * 本地时区是否出现指定时区和系统时区不一致现象
     *
     * @return
     */
    public static boolean isLocalTimeZoneError() {
        if (TextUtils.isEmpty(targetTimeZoneVal)) {//未设置目标时区，直接认为是对的
            return false;
        }

        // Example: target "-2.5" becomes GMT+05:30 with raw offset 19,800,000, which is compared
        // with the device's raw offset. An unparseable target yields "?", which
        // TimeZone.getTimeZone resolves to GMT.
        String gmtStr = getGMTStrByBeijingOffset(targetTimeZoneVal);
        TimeZone gmtTimeZone = TimeZone.getTimeZone(gmtStr);//目标时区
        TimeZone currentLocalTimeZone = TimeZone.getDefault();//当前时区

        return gmtTimeZone.getRawOffset() != currentLocalTimeZone.getRawOffset();
    }

    /**
     * Returns hours relative to UTC+8, including daylight saving, in the form
     * getGMTStrByBeijingOffset reads. Example: a device at UTC+5:30 gives 19,800,000 / 3,600,000 -
     * 8 = -2.5.
     */
    public static double getLocalOffsetFromBeijing() {
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return offset / 3.6E06 - 8.0;
    }

    //返回 GMT+08:00 格式
    public static String getGMTStrByBeijingOffset(String beijingOffsetStr) {
        // The input is hours from Beijing, and 8 is added to get the UTC offset. Example: "-2.5"
        // gives 5.5, hour 5 and minute round(0.5 * 60) = 30, so GMT+05:30; "-13" gives GMT-05:00.
        // Null or non-numeric input throws inside the try and returns "?".
        try {
            double beijingOffset = Double.parseDouble(beijingOffsetStr);
            String prefix = "GMT";
            double localOffset = beijingOffset + 8;
            String operator = localOffset >= 0 ? "+" : "-";

            double absLocalOffse = Math.abs(localOffset);
            int hour = (int) absLocalOffse;
            int minute = (int) Math.round((absLocalOffse - hour) * 60);
            return String.format("%s%s%02d:%02d", prefix, operator, hour, minute);
        } catch (Exception e) {
            return "?";
        }
    }

    //返回系统本地时区的 GMT+08:00 格式
    public static String getLocalGmtStr() {
        // Uses the raw offset, so daylight saving is excluded. Example: -9,000,000 ms is -150
        // minutes, which splits into -2 hours and -30 minutes, giving GMT-02:30.
        int totalOffsetMinutes = TimeZone.getDefault().getRawOffset() / (1000 * 60);
        int offsetHours = totalOffsetMinutes / 60;
        int offsetMinutes = totalOffsetMinutes % 60;
        String operator = offsetHours >= 0 ? "+" : "-";
        offsetHours = Math.abs(offsetHours);
        offsetMinutes = Math.abs(offsetMinutes);

        return String.format("GMT%s%02d:%02d", operator, offsetHours, offsetMinutes);
    }

    /**
     * Sets the target offset from Beijing, in hours as decimal text. It is read by
     * isLocalTimeZoneError and by the log and message text of getLocalTimeErrorStr.
     */
    public static void setTargetTimeZoneVal(String timezoneVal) {
        targetTimeZoneVal = timezoneVal;
    }

    /**
     * Null until set, which makes isLocalTimeZoneError return false.
     */
    private static String targetTimeZoneVal = null;

    /**
     * Returns "?" when no target is set, because parsing null fails.
     */
    public static String getTargetTimeZonGmtStr() {
        return getGMTStrByBeijingOffset(targetTimeZoneVal);
    }
}
