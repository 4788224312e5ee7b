/*
 * String helpers for a payment/ordering app: money and quantity formatting, character and URL
 * tests, list joining, kitchen-display dish codes, barcode cleanup and printer-encoding checks.
 * Dish codes go through convertThirdDetailNo, which packs the numeric tail of a third-party detail
 * number into a short base-62 string; reconvertThirdDetialNo reverses that encoding. The two
 * DecimalFormat instances are shared static state used by the formatting methods.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 prints as "12.5" and
     * 12.00 prints as "12".
     */
    static final NumberFormat moneyFormatter = new DecimalFormat("#.##");
    static final NumberFormat threeFormatter = new DecimalFormat("#.###");

    public static String formatSymbolMoneyFen(double money) {
        return SSAppConfig.getGeneralConfig().getMoneySymbol() + formatMoneyFen(money);
    }


    public static String formatMoneyFen(double money) {
        // The input is in cents: 12345 gives "123.45", and 1200 gives "12".
        return moneyFormatter.format(money / 100);
    }


    /**
     * 判断输入的String是否包含有中文
     */
    public static boolean isContainChinese(String str) {
        // Matches only the basic CJK range U+4E00–U+9FA5; one matching character anywhere is
        // enough.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        // Requires one or more digits with no sign or decimal point, so "" and "-1" both return
        // false.
        if (str != null && str.matches("\\d+")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean containsLetter(String str) {
        return Pattern.matches(".*[a-zA-Z].*", str);
    }

    /**
     * 判断是否是url
     *
     * @param url
     * @return
     */
    public static boolean isURL(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        url = url.toLowerCase();
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.length() > 8) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是抖音url
     *
     * @param url
     * @return
     */
    public static boolean isDouyinUrl(String url) {
        // The keyword test runs on the original, un-lowercased string, so it is case-sensitive.
        return isURL(url) && url.contains("douyin");
    }

    /**
     * 判断是否是快手url
     *
     * @param url
     * @return
     */
    public static boolean isKuaiShouUrl(String url) {
        return isURL(url) && url.contains("ksurl");
    }

    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty, which covers values that were stringified
        // from null.
        if (str == null || str.length() == 0 || "null".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 数组转成string
     *
     * @param list
     * @param symbol
     * @return
     */
    public static String arrayToStr(List list, String symbol) {

        if (list == null || list.size() < 1) {
            return "";
        }

        if (list.size() == 1) {
            // Elements are turned into text by string concatenation, so a null element appears as
            // "null".
            return "" + list.get(0);
        }

        StringBuilder cateId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                cateId.append(symbol);
            }
            cateId.append(list.get(i));
        }

        return cateId.toString();
    }

    public static String formatCount(double count) {
        // Up to three decimals, trailing zeros dropped: 1.500 gives "1.5".
        return threeFormatter.format(count);
    }


    public static String generateKdsDishCode(OrderProductModel orderProductModel, boolean isShowSpaceBottom) {
        // Defaults to a single copy, so the "@" suffix rule applies.
        return generateKdsDishCode(orderProductModel, isShowSpaceBottom, 1);
    }

    /**
     * @param orderProductModel
     * @param isShowSpaceBottom 非多份时为true则结尾追加@
     * @return
     */
    public static String generateKdsDishCode(OrderProductModel orderProductModel, boolean isShowSpaceBottom, int printCount) {

        String code = "";

        if (orderProductModel == null)
            return "";


        // Internal detail numbers above 100 are used as they are; otherwise the third-party number
        // is converted. If neither applies, the code stays empty and gets no suffix.
        if (orderProductModel.getDetailNo() > 100) {
            code = orderProductModel.getDetailNo() + "";
        } else if (!TextUtils.isEmpty(orderProductModel.getThirdDetailNo())) {
            code = convertThirdDetailNo(orderProductModel.getThirdDetailNo());
        }
        if (!TextUtils.isEmpty(code)) {
            // Example: detail 205 printed three times gives "205#3"; printed once with the flag
            // set, it gives "205@".
            if (printCount > 1) {
                code += "#" + printCount;
            } else {
                if (isShowSpaceBottom) {
                    code += "@";
                }
            }
        }
        return code;
    }

    public static String convertThirdDetailNo(String thirdDetailNo) {
        String cStr = "";
        String minStr = "";
        // Only the last 18 characters are encoded, which keeps the value within a long. For inputs
        // of 18 characters or fewer, minStr stays empty, parseLong throws, and the original string
        // is returned unchanged. The same happens when the tail is not all digits.
        if (thirdDetailNo.length() > 18) {
            minStr = thirdDetailNo.substring(thirdDetailNo.length() - 18, thirdDetailNo.length());
        }
        String str = thirdDetailNo;
        try {
            str = Convert.encodeCustomRadix(Long.parseLong(minStr), "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (str != null && str != "") {

            cStr = str;

        } else {
            cStr = thirdDetailNo;
        }

        return cStr;

    }

    public static void main(String[] args) {
        String cStr = "";
        String thirdDetailNo = "A34466056251105195458285";
        // Converts a sample number and prints whether decoding it yields text contained in the
        // original, because only the 18-character tail is encoded.
        cStr = convertThirdDetailNo(thirdDetailNo);

        System.out.println(" 单号： " + thirdDetailNo + "  cStr : " + cStr + "  reconvert: " + reconvertThirdDetialNo(cStr)
                + "   " + thirdDetailNo.contains(reconvertThirdDetialNo(cStr)));
    }

    public static String reconvertThirdDetialNo(String deatilInfo) {
        String datailNo = "";
        String str = "";

        try {
            // Decodes with the same alphabet and base as the encoder; if decoding fails, the input
            // comes back unchanged. Because the value goes through a number, leading zeros in the
            // original tail are not restored.
            datailNo += Convert.decodeCustomRadix(deatilInfo, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datailNo != null && datailNo != "") {
            str = datailNo;
        } else {
            str = deatilInfo;
        }

        return str;
    }

    // ── Shift-row normalization ────────────────────────────────────────────────
    private static final String SHIFT_SYMBOLS = ")!@#$%^&*(";
    /**
     * Positions line up with SHIFT_SYMBOLS, so the symbol at index i maps to digit i: ')' → '0',
     * '!' → '1', and so on.
     */
    private static final String SHIFT_DIGITS  = "0123456789";

    /**
     * 扫码枪在 HID 模式下部分字符可能带 Shift 修饰键输出（如输出 ! 而非 1）。
     * 本方法将数字 shift 行符号统一还原为对应数字。
     */
    public static String restoreShiftedBarcode(String code) {
        if (TextUtils.isEmpty(code)) return code;
        StringBuilder sb = new StringBuilder(code.length());
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            int shiftIdx = SHIFT_SYMBOLS.indexOf(c);
            if (shiftIdx >= 0) {
                // Example: "!@3" becomes "123"; all characters other than these symbols pass
                // through unchanged.
                c = SHIFT_DIGITS.charAt(shiftIdx); // 还原为数字
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 是否需要以图片方式打印
     * 含有以下范围之外的字符时返回true：
     *   - ASCII字符（<= 0x7F）
     *   - 破折号 – — −
     *   - CJK符号和标点（U+3000-303F）
     *   - CJK统一表意汉字（U+4E00-9FFF）及扩展A（U+3400-4DBF）
     *   - 全角字符（U+FF00-FFEF）
     */
    public static boolean isPrintImage(String text) {
        if (TextUtils.isEmpty(text)) return false;
        for (int i = 0; i < text.length(); i++) {
            // Checks are per UTF-16 unit, so each half of a surrogate pair falls outside every
            // allowed range and forces image printing.
            char c = text.charAt(i);

            // 破折号不在此处判定为特殊
            if (c == '\u2013' || c == '\u2014' || c == '\u2212') continue;

            // 所有 ASCII 字符
            if (c <= 0x7F) continue;

            if (c >= '\u3000' && c <= '\u303F') continue; // CJK符号和标点
            if (c >= '\u4E00' && c <= '\u9FFF') continue; // CJK统一表意汉字
            if (c >= '\u3400' && c <= '\u4DBF') continue; // CJK扩展A
            if (c >= '\uFF00' && c <= '\uFFEF') continue; // 全角字符

            // The first character outside the allowed sets decides the result. For "café", 'é'
            // (U+00E9) is above ASCII and in no listed range, so the method returns true.
            return true;
        }
        return false;
    }

    /**
     * 是否为匈牙利语字母
     * @param c
     * @return
     */
    public static boolean isHungarianChar(char c) {
        // Returns true only for the nine upper/lower-case pairs below; unaccented ASCII letters
        // return false.
        switch (c) {
            case '\u00C1': // Á
            case '\u00E1': // á
            case '\u00C9': // É
            case '\u00E9': // é
            case '\u00CD': // Í
            case '\u00ED': // í
            case '\u00D3': // Ó
            case '\u00F3': // ó
            case '\u0150': // Ő
            case '\u0151': // ő
            case '\u00DA': // Ú
            case '\u00FA': // ú
            case '\u0170': // Ű
            case '\u0171': // ű
            case '\u00D6': // Ö
            case '\u00F6': // ö
            case '\u00DC': // Ü
            case '\u00FC': // ü
                return true;
            default:
                return false;
        }
    }
}
