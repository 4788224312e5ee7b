/*
 * Static helpers with no instance state, used across the app: amount formatting from fen, relative
 * and absolute date text, distance and coordinate maths, number and phone checks, device
 * identifiers, classification of scanned payment codes, and styled-text builders. The only shared
 * state is the static DecimalFormat instances, of which only the money formatter is locked. The
 * span helpers append to a caller-owned SpannableStringBuilder and style just the appended range,
 * so the order of calls sets the order of the styled pieces.
 */
package com.talvatia.pay.kds.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.IconTextSpan;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelp {
    private static final int SERAIL_NUMBER_MAX_COUNT = 20;


    /**
     * Only null or zero length counts as empty, so a string of spaces is not empty.
     */
    public static boolean isEmpty(String content) {
        return content == null || content.length() < 1;
    }

    /**
     * 格式化分钱
     *
     * @param fen
     * @return
     */
    public static String formatMoneyFen(double fen) {
        return AmtUtils.formatMoneyFen(fen);
    }


    /**
     * Prefixes the configured currency symbol, read on every call, to the AmtUtils fen formatting.
     */
    public static String formatSymbolMoneyFen(double fen) {
        return SSAppConfig.getGeneralConfig().getMoneySymbol() + AmtUtils.formatMoneyFen(fen);
    }


    public static String formatSymbolMoneyFen(long fen) {
        return SSAppConfig.getGeneralConfig().getMoneySymbol() + AmtUtils.formatMoneyFen(fen);
    }

    public static String formatMoneyFen(long fen) {
        return AmtUtils.formatMoneyFen(fen);
    }


    /**
     * Grouped with exactly two decimals. For example, 123456 fen gives "1,234.56" in a locale that
     * groups with commas.
     */
    static DecimalFormat monyFormatter = new DecimalFormat("###,##0.00");


    public static String labelMoneyFormatTxt(long fen) {


        // DecimalFormat is not thread-safe, so the shared instance is locked while formatting.
        synchronized (monyFormatter) {
            return monyFormatter.format(fen * 1.0 / 100);
        }
    }


    public static void copyString(String str) {
        ClipboardManager clip = (ClipboardManager) MyApplication.applicaiton.getSystemService(Context.CLIPBOARD_SERVICE);


        // Uses the copied text as both the clip label and the clip content.
        ClipData cData = ClipData.newPlainText(str, str);
        clip.setPrimaryClip(cData);


    }


    /***
     * 时间是否超过当前一个小时
     * 规则：当前日起大于一小时
     * @param date 时间字符串
     * @return
     */
    public static boolean overOneHour(String date) {
        // Returns true when the parsed time is more than 3600 seconds before now, and also when
        // the text does not parse. Exactly one hour ago, or a future time, gives false.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
            long time = date1.getTime();
            long timeMis = currentTime - time;
            long second = timeMis / 1000;
            if (second > (60 * 60)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    public static String formatDate(Date d) {

        return formatDate(d.getTime());
    }

    /**
     * Turns the elapsed seconds since d into the largest fitting bucket. Negative elapsed time,
     * meaning a future timestamp, falls into the first bucket.
     */
    public static String formatDate(long d) {

        long current = System.currentTimeMillis();

        long sc = (current - d) / 1000;

        if (sc < 30)
        {
            return I18nUtils.getString(R.string.just);
        }
        else if (sc < 60)
        {
            return I18nUtils.getString(R.string.date_one_min_ago);
        }
        else if (sc >= 60 && sc < 3600)
        {
            // For example, 125 s is passed as 2 minutes and 5 seconds.
            return String.format(I18nUtils.getString(R.string.dfen_dmiao), sc / 60, sc % 60);
        }

        else if (sc >= 3600 && sc < (3600 * 24))
        {
            // For example, 3725 s is passed as 1 hour and 2 minutes; the leftover seconds are
            // dropped.
            return String.format(I18nUtils.getString(R.string.dxiao_shi_dfen), sc / 3600, sc % 3600 / 60);
        }

        else if (sc >= (3600 * 24) && sc < (3600 * 24) * 2)
        {
            return I18nUtils.getString(R.string.date_yesterday);
        }
        else if (sc >= (3600 * 24) * 2 && sc < (3600 * 24) * 3)
        {
            return I18nUtils.getString(R.string.qian_tian);
        }
        else
        {

            // Three days or more shows the absolute date from the cached SDF10 formatter.
            SimpleDateFormat sdf = DateFormatCacher.getSDF10();
            return sdf.format(new Date(d));
        }
    }

    public static String formatDateSDF10(long d) {

        SimpleDateFormat sdf = DateFormatCacher.getYYYY_MM_dd_HHmmss();
        return sdf.format(new Date(d));
    }

    public static String formatDateYMD(long d) {

        SimpleDateFormat sdf = DateFormatCacher.getSDF10();
        return sdf.format(new Date(d));
    }

    /**
     * @param d  yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatDate(String d) {
        // Empty input, or input that does not parse as yyyy-MM-dd HH:mm:ss, yields an empty string
        // instead of throwing.
        if(TextUtils.isEmpty(d)){
            return "";
        }
        SimpleDateFormat sdf = DateFormatCacher.getYYYY_MM_dd_HHmmss();

        try {
            Date date = sdf.parse(d);
            return formatDate(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    public static String formatDistance(double distance) {

        // Negative distance is treated as unknown.
        if (distance < 0) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        }


        // Under 1000 the value goes to the metre template unchanged; from 1000 up it is divided by
        // 1000, so 1500 is passed as 1.5.
        if (distance < 1000) {
            return String.format(I18nUtils.getString(R.string.lingfmi), distance);
        } else {
            return String.format(I18nUtils.getString(R.string.erfgong_li), distance / 1000);
        }


    }

    public static boolean isDoubleOrFloat(String str) {

        // Accepts an optional sign followed by any mix of digits and dots, so "", "+" and "1.2.3"
        // also match. Null input throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }


    public static boolean isInt(String str) {
        // Any failure, including null or int overflow, returns false.
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Earth radius in metres, the WGS-84 equatorial value.
     */
    private static final double EARTH_RADIUS = 6378137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据两点间经纬度坐标(double值)，计算两点间距离，单位为米
     *
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return 距离：单位为米
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine great-circle central angle in radians; multiplying by the radius gives metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the metre result to four decimal places.
        s = Math.round(s * 10000d) / 10000d;
        return s;
    }


    public static long yuanToFen(String yuan) {
        // Throws NumberFormatException for null or non-numeric text, and has no empty-string
        // guard, unlike yuanFormatFen.
        double d = Double.parseDouble(yuan);

        double chengyi = d * 100;

        // Rounds to the nearest fen, because 0.29 * 100 is slightly below 29
        // in double.
        return Math.round(chengyi);
    }


    /**
     * 元转为分
     *
     * @param yuan
     * @return
     */
    public static long yuanFormatFen(String yuan) {


        // Empty or null yields 0; for example "12.5" becomes 1250, rounded to the nearest fen.
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        double d = Double.parseDouble(yuan);
        double chengyi = d * 100;

        return Math.round(chengyi);
    }

    /**
     * 小数点后两位四舍五入
     */

    public static double getMinDiscount(String str) {

        if (str == null || str.length() < 1) {
            return 0;
        }

        // Goes through BigDecimal.valueOf so the double's shortest decimal form is rounded, not
        // its binary expansion.
        BigDecimal originBig = BigDecimal.valueOf(Double.parseDouble(str));
        // Zero or negative values return 0.
        if (originBig.doubleValue() <= 0) {
            return 0;
        }
        // Mode 4 is BigDecimal.ROUND_HALF_UP, so "0.125" becomes 0.13.
        BigDecimal bg1 = originBig.setScale(2, 4);
        return bg1.doubleValue();


    }


    /**
     * Pattern formatters that drop trailing zeros; they are shared without locking.
     */
    static final NumberFormat oneFormatter = new DecimalFormat("#.#");

    static final NumberFormat doubleFormatter = new DecimalFormat("#.##");

    static final NumberFormat threeFormatter = new DecimalFormat("#.###");

    static final NumberFormat fourFormatter = new DecimalFormat("#.####");


    public static String formatDoubleCount(Double d) {
        if (d == null) {
            return "0";
        }

        // Up to three decimals, so 1.23456 gives "1.235" and 2.0 gives "2".
        return threeFormatter.format(d);

    }

    public static String formatOneCount(double d) {

        // One decimal plus a percent sign, so 12.34 gives "12.3%".
        return oneFormatter.format(d) + "%";

    }


    public static String formatDateAndTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Parses through the Date(String) constructor, which throws IllegalArgumentException for
        // text it cannot read, then prints yyyy-MM-dd HH:mm:ss.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static String currentDateAndTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }


    public static String getCurrentDate_yyyyMMddHHmmss() {

        return getCurrentDate("yyyyMMddHHmmss");
    }

    public static String getCurrentDate(String formart) {

        String date = "";
        try {
            // An invalid pattern is caught, so the method returns an empty string.
            SimpleDateFormat df = new SimpleDateFormat(formart);
            date = df.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取设备序列号
     *
     * @return
     */
    public static String getPadRealSerialNo() {
        String str = Build.SERIAL;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Keeps at most the last 20 characters of the build serial.
        if (str.length() <= SERAIL_NUMBER_MAX_COUNT) {
            return str;
        }
        return str.substring(str.length() - SERAIL_NUMBER_MAX_COUNT, str.length());
    }

    /**
     * 获取设备标识码
     *
     * @param context
     * @return
     */
    public static String getDeviceUUID(Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        String model = Build.MODEL;//设备型号
        String brand = Build.BRAND;//手机品牌
        String str = Build.SERIAL;//序列号
        String imei = getIMEI(context);
        stringBuffer
                .append(model).append("-")
                .append(brand).append("-")
                .append(str).append("-")
                .append(imei).append("-")
                .append(AppInfoUtils.DEVICE_MAC).append("-");
        // Returns an empty string unless both DEVICE_MAC and the IMEI are non-null. The IMEI is
        // null when the phone-state permission is denied.
        if (AppInfoUtils.DEVICE_MAC != null && imei != null) {
            // Keeps five characters, indexes 8 to 12, of the uppercased hex result of
            // Convert.MD5EncodeToHex.
            String uuid = Convert.MD5EncodeToHex(stringBuffer.toString()).toUpperCase().substring(8, 13);
            return uuid;
        }
        return "";
    }

    /**
     * 获取IMEI，需要权限
     */
    private static String getIMEI(Context context) {
        String str = null;
        // Without READ_PHONE_STATE the method returns null. With it, a failed or empty lookup
        // becomes "-".
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                str = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(str)) {
                str = "-";
            }
        }
        return str;
    }

    public static boolean validateMobilePhone(String content) {
        // Exactly 11 digits starting with 1. Null content throws.
        String pattern = "^[1]\\d{10}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        boolean b = m.matches();
        return b;
    }

    public static String keepPhoneScreat(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "--";
        }
        // Keeps the first 3 and the last 4 characters and masks the rest, so "13812345678" becomes
        // "138****5678". Input shorter than 4 characters throws; for lengths 4 to 6 the kept parts
        // overlap.
        StringBuilder sb = new StringBuilder();
        sb.append(phone.substring(0, 3));
        for (int i = 0; i < phone.length() - 7; i++) {
            sb.append("*");
        }
        sb.append(phone.substring(phone.length() - 4));
        return sb.toString();
    }

    /**
     * 排除二维码为收款码还是订单码
     *
     * @param paycode
     * @return
     */
    public static boolean isPayCode(String paycode) {
        XLog.d(paycode + " 扫的码 ");
        if (TextUtils.isEmpty(paycode)) {
            return false;
        }
        // Stays -1 when the first two characters are not an integer, and then the method returns
        // false.
        long codeType = -1;
        int ln = paycode.length();
        if (ln < 10) {
            return false;
        }
        String scanCodeType = null;
        try {
            codeType = Integer.parseInt(paycode.substring(0, 2));
        } catch (Exception e) {

        }

        // Each wallet is recognised by its two-digit prefix and the total length;
        // "6212345678901234567", prefix 62 and length 19, is a UnionPay code.
        if (codeType > 0) {
            if ((62 == codeType && ln == 19) || (18 == codeType && ln == 18)) {
                // 银联
                scanCodeType = "UNIONPAY";
            } else if (91 == codeType && ln == 18) {
                // qq钱包
                scanCodeType = "QQ";
            } else if ((codeType >= 25 && codeType <= 30) && ln >= 16 && ln <= 24) {
                // 支付宝
                scanCodeType = "ALIPAY";
            } else if (ln == 18 && codeType >= 10 && codeType <= 15) {
                // 微信
                scanCodeType = "LETPAY";
            } else if (ln == 18 && codeType == 51) {
                // 翼支付
                scanCodeType = "BESTPAY";
            } else {
                return false;
            }
        }

        // True only when one of the prefix and length rules matched.
        if (scanCodeType != null) {// 支付
            XLog.d(paycode + " code type is " + scanCodeType);
            return true;
        } else {
            return false;
        }
    }


    public static String trimFirstAndLastChar(String source, char element) {
        boolean beginIndexFlag = true;
        boolean endIndexFlag = true;
        do {
            // Each pass strips at most one leading and one trailing element. Math.max keeps
            // endIndex from falling below beginIndex, so "/" with '/' becomes "" instead of
            // throwing.
            int beginIndex = source.indexOf(element) == 0 ? 1 : 0;
            int endIndex = Math.max(beginIndex, source.lastIndexOf(element) + 1 == source.length() ? source.lastIndexOf(element) : source.length());
            source = source.substring(beginIndex, endIndex);
            beginIndexFlag = (source.indexOf(element) == 0);
            // Loops until neither end is the element, so "//a/b//" with '/' becomes "a/b". The
            // length check stops the loop on an empty string.
            endIndexFlag = source.length() > 0 && (source.lastIndexOf(element) + 1 == source.length());
        } while (beginIndexFlag || endIndexFlag);
        return source;
    }

    /**
     * 自定义设置颜色
     *
     * @param textView
     * @param res
     * @param color
     */
    public static void hignStr(SpannableStringBuilder textView, String res, int color) {

        if (res == null || res.length() == 0) {
            return;
        }

        // Records the range of the appended text so the span covers only this piece.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the style.
        int start = textView.length();
        textView.append(res);
        int end = textView.length();

        textView.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 自定义设置颜色
     *
     * @param textView
     * @param res
     * @param color
     */
    public static void hignStr(SpannableStringBuilder textView, String res, int color, int textSize) {
        hignStr(textView, res, color, textSize, false);
    }

    /**
     * 自定义设置颜色
     *
     * @param textView
     * @param res
     * @param color
     */
    public static void hignStr(SpannableStringBuilder textView, String res, int color, int textSize, boolean isUnderLine) {

        if (res == null || res.length() == 0) {
            return;
        }

        int start = textView.length();
        textView.append(res);
        int end = textView.length();
        // A color of 0 means no color span, and a size of 0 or less means no size span. A positive
        // size is in dp, because the span's dip flag is true.
        if (color != 0) {
            textView.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (textSize > 0) {
            textView.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isUnderLine) {
            textView.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 自定义设置icon text
     */
    public static void hignStr(SpannableStringBuilder textView, String res, int color, int textSize, int iconResId) {

        if (res == null || res.length() == 0) {
            return;
        }

        int start = textView.length();
        textView.append(res);
        int end = textView.length();

        if (textSize > 0) {
            textView.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The icon span covers the same text it draws, with 3 dp margins on each side. It is built
        // from the application context.
        IconTextSpan iconTextSpan = new IconTextSpan(MyApplication.applicaiton, iconResId, res);
        iconTextSpan.setRightMarginDpValue(3);
        iconTextSpan.setLeftMarginDpValue(3);
        textView.setSpan(iconTextSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 自定义设置大小
     *
     * @param textView ,单位dp
     */
    public static void textSize(SpannableStringBuilder textView, String res, int textSize) {

        if (res == null || res.length() == 0) {
            return;
        }

        int start = textView.length();
        textView.append(res);
        int end = textView.length();
        // textSize is treated as dp; unlike hignStr, zero or negative sizes are not skipped.
        textView.setSpan(new AbsoluteSizeSpan(textSize, true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
