/*
 * Turns amounts in fen (hundredths) into display strings and parses them back, with all formatting
 * state held in static fields. updateData configures it: a backend amtFormat pattern is decoded
 * into separators and a DecimalFormat, and otherwise CurrencyFormatUtils locale defaults are used.
 * From either source it derives full, simplified and input-field formatters, plus the symbol and
 * its position. The format methods use those formatters and fall back to fixed patterns while they
 * are null, and applyAmtStr attaches the symbol. yuanString, normalizeConfigNumber and
 * yuanFormatFen undo the formatting, and the count and discount helpers format plain numbers with
 * the input decimal separator.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.translateLib.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * <p>
 * 金额格式化工具类
 * </p>
 *
 * 调用AmtUtils.updateData(AmtFormatParams)更新金额格式
 */
public class AmtUtils {

    private final static String TAG = "AmtUtils";

    /**
     * Switches both formatPriceDiscount overloads to the "N% OFF" form.
     */
    public static void setShowOffDiscount(boolean showOffDiscount) {
        AmtUtils.showOffDiscount = showOffDiscount;
    }

    /**
     * Fixed fallbacks used while the configured formatters are null, and always by
     * formatPrintMoneyVal; the "#,###" one is picked for the Japanese format and shows no
     * decimals.
     */
    final static NumberFormat doubleFormatter = new DecimalFormat("0.00");
    final static NumberFormat moneyFormatter = new DecimalFormat("#.##");
    final static NumberFormat dotMoneyFormatter = new DecimalFormat("#,###");

    /**
     * Full display formatter; it is null until updateData runs and becomes null again if
     * initFormat fails.
     */
    private static DecimalFormat shopMoneyFormatter = null;
    /**
     * Copy of shopMoneyFormatter with no minimum decimals, used by the simple variants.
     */
    private static DecimalFormat simpleMoneyFormatter = null;
    /**
     * "1" makes applyAmtStr put the symbol after the amount; any other value, null included, puts
     * it before.
     */
    private static String shopCurrencyPosition = null;
    private static DecimalFormat inputMoneyFormatter = null;
    /**
     * Every assignment stores a single character, which buildInputCountFormatter relies on when it
     * calls charAt(0).
     */
    private static String inputDecimalSeparator = ".";
    /**
     * Never null; when empty, applyAmtStr adds no symbol.
     */
    private static String moneySymbol = "";
    private static boolean showOffDiscount = false;

    /**
     * 金额格式化参数
     */
    public static class AmtFormatParams {
        public String amtFormat;
        public String currencyPosition;
        public String symbol;
        /**
         * The constructor leaves this false; setting it directly makes updateData use locale
         * defaults with DOWN rounding.
         */
        public boolean truncateDecimal;

        public AmtFormatParams(String amtFormat, String currencyPosition, String symbol) {
            this.amtFormat = amtFormat;
            this.currencyPosition = currencyPosition;
            this.symbol = symbol;
        }
    }

    /**
     * Divisor from fen to major units; updateData resets it to 100 and nothing else changes it, so
     * 12345 fen always becomes 123.45.
     */
    private static double pointValue = 100.0;

    public static void updateData(AmtFormatParams params) {
        pointValue = 100.0;
        // A null params behaves like one with empty fields: no symbol, and locale defaults.
        String amtFormat = (params != null ? params.amtFormat : null);
        String currencyPosition = (params != null ? params.currencyPosition : null);
        boolean truncateDecimal = (params != null && params.truncateDecimal);
        moneySymbol = (params != null && params.symbol != null) ? params.symbol : "";

        try {
            // Truncation is honoured only on the locale-default path, so when it is requested any
            // supplied amtFormat is ignored.
            if (TextUtils.isEmpty(amtFormat) || truncateDecimal) {
                initFormat(truncateDecimal);
                return;
            }

            shopMoneyFormatter = buildDecimalFormat(amtFormat);
            simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
            inputMoneyFormatter = buildInputDecimalFormat(shopMoneyFormatter);
            // The input formatter copies the display decimal separator, so a "#.##0,00" format
            // makes input fields use ','.
            inputDecimalSeparator = String.valueOf(inputMoneyFormatter.getDecimalFormatSymbols().getDecimalSeparator());
            shopCurrencyPosition = currencyPosition;

            DecimalFormatSymbols syms = shopMoneyFormatter.getDecimalFormatSymbols();
            XLog.d("AmtUtils 金额格式初始化 → amtFormat=" + amtFormat
                    + ", pattern=" + shopMoneyFormatter.toPattern()
                    + ", groupingSep=" + (syms.getGroupingSeparator() == '\u00A0' ? "NBSP" : syms.getGroupingSeparator())
                    + ", decimalSep=" + syms.getDecimalSeparator()
                    + ", inputDecimalSeparator=" + inputDecimalSeparator
                    + ", shopCurrencyPosition=" + shopCurrencyPosition);
        } catch (Exception e) {
            // An invalid pattern or any other failure falls back to locale defaults without
            // truncation.
            XLog.e("AmtUtils updateData error", e);
            initFormat(false);
        }
    }

    /**
     * 从后端 amtFormat 字符串构建 DecimalFormat（独立于语言环境）。
     * 自动识别分组/小数分隔符：
     * - 含空格 → NBSP=分组，逗号或点=小数
     * - 含 "," 且含 "."，逗号在点之前 → 逗号=分组，点=小数
     * - 含 "," 且含 "."，点在逗号之前 → 点=分组，逗号=小数
     * - 只含 ","，无 "."，最后一个逗号后恰好3位 → 逗号=分组，点=小数
     * - 只含 ","，无 "."，最后一个逗号后≠3位 → 逗号=小数分隔符，无分组
     * - 其他 → 点=小数，无分组
     */
    private static DecimalFormat buildDecimalFormat(String amtFormat) {
        // DecimalFormat patterns always use ',' for grouping and '.' for decimals, so each branch
        // sets the real separators in syms and rewrites amtFormat into that standard form.
        DecimalFormatSymbols syms = new DecimalFormatSymbols();
        String pattern;

        if (amtFormat.contains(" ")) {
            // 含空格的格式，如 "650 000,00"
            syms.setGroupingSeparator('\u00A0');
            if (amtFormat.contains(",")) {
                syms.setDecimalSeparator(',');
                // e.g. "# ##0,00" becomes "#,##0.00", which then prints NBSP for grouping and ','
                // for decimals.
                pattern = amtFormat.replace(',', '.').replace(' ', ',');
            } else {
                syms.setDecimalSeparator('.');
                pattern = amtFormat.replace(' ', ',');
            }
        } else if (amtFormat.contains(",") && amtFormat.contains(".")) {
            // 逗号和点都有：判断哪个在前、哪个在后
            int commaIdx = amtFormat.indexOf(',');
            int dotIdx = amtFormat.indexOf('.');
            if (commaIdx < dotIdx) {
                // 逗号在前、点在后：逗号=分组，点=小数
                syms.setGroupingSeparator(',');
                syms.setDecimalSeparator('.');
                pattern = amtFormat;
            } else {
                // 点在前、逗号在后：点=分组，逗号=小数
                syms.setGroupingSeparator('.');
                syms.setDecimalSeparator(',');
                // '\0' serves as a temporary marker so the two separators can be swapped without
                // clashing: "#.##0,00" becomes "#,##0.00".
                pattern = amtFormat.replace('.', '\0').replace(',', '.').replace('\0', ',');
            }
        } else if (amtFormat.contains(",") && !amtFormat.contains(".")) {
            // 只有逗号无点：逗号后恰好3位 → 分组；否则 → 小数分隔符
            int commaIdx = amtFormat.lastIndexOf(',');
            // e.g. "#,##0" gives 3, so the comma groups; "0,00" gives 2, so the comma is the
            // decimal separator and the pattern becomes "0.00".
            int afterComma = amtFormat.length() - commaIdx - 1;
            if (afterComma == 3) {
                // 逗号=分组，点=小数，pattern 保持不变
                syms.setGroupingSeparator(',');
                syms.setDecimalSeparator('.');
                pattern = amtFormat;
            } else {
                // 逗号=小数分隔符，无分组
                syms.setDecimalSeparator(',');
                syms.setGroupingSeparator('\uFFFF');
                pattern = amtFormat.replace(',', '.');
            }
        } else {
            // 只有点或无分隔符
            syms.setDecimalSeparator('.');
            syms.setGroupingSeparator('\uFFFF');
            pattern = amtFormat;
        }

        DecimalFormat fmt = new DecimalFormat(pattern, syms);

        // pattern 包含小数部分时固定小数位数，简化小数模式下则不补零
        int maxFraction = fmt.getMaximumFractionDigits();
        // e.g. "#,##0.00" has a maximum of 2, so amounts always show two decimals, unless simplify
        // mode lets 12.00 print as "12".
        if (maxFraction > 0) {
            boolean simplify = CurrencyFormatUtils.isSimplifyDecimal();
            fmt.setMinimumFractionDigits(simplify ? 0 : maxFraction);
        }

        return fmt;
    }

    private static DecimalFormat buildSimpleDecimalFormat(DecimalFormat base) {
        // Cloning keeps the base's minimum intact; with a minimum of 0, 12.50 prints as "12.5" and
        // 12.00 as "12".
        DecimalFormat fmt = (DecimalFormat) base.clone();
        fmt.setMinimumFractionDigits(0);
        return fmt;
    }

    private static void initFormat(boolean truncateDecimal) {
        try {
            DecimalFormat formatter = CurrencyFormatUtils.getDefaultFormatter();
            // DOWN drops extra digits instead of rounding them, e.g. 1.239 shows as 1.23 when two
            // decimals are kept.
            formatter.setRoundingMode(truncateDecimal ? RoundingMode.DOWN : RoundingMode.HALF_EVEN);

            // 获取当前货币的精度
            int currencyDigits = CurrencyFormatUtils.getFractionDigits();

            shopMoneyFormatter = (DecimalFormat) formatter.clone();
            simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
            DecimalFormatSymbols sysSymbols = (DecimalFormatSymbols) shopMoneyFormatter.getDecimalFormatSymbols().clone();
            sysSymbols.setGroupingSeparator('\uFFFF');

            // The input pattern follows the currency's digit count: 2 gives "0.00", and 0 gives
            // "0" with no decimal point.
            StringBuilder sb0 = new StringBuilder("0");
            if (currencyDigits > 0) {
                sb0.append(".");
                for (int i = 0; i < currencyDigits; i++) {
                    sb0.append("0");
                }
            }
            inputMoneyFormatter = new DecimalFormat(sb0.toString(), sysSymbols);
            inputDecimalSeparator = String.valueOf(inputMoneyFormatter.getDecimalFormatSymbols().getDecimalSeparator());
            // Stores the symbol position in the same "0"/"1" form that applyAmtStr reads.
            shopCurrencyPosition = CurrencyFormatUtils.isCurrencySymbolPrefix() ? "0" : "1";

            XLog.d("AmtUtils 金额格式初始化(本地化默认) → locale=" + CurrencyFormatUtils.getLocale()
                    + ", fractionDigits=" + currencyDigits
                    + ", pattern=" + shopMoneyFormatter.toPattern()
                    + ", inputDecimalSeparator=" + inputDecimalSeparator
                    + ", shopCurrencyPosition=" + shopCurrencyPosition);
        } catch (Exception e) {
            XLog.e("AmtUtils initFormat error", e);
            // With the formatters null, the format and parse methods take their fixed fallback
            // branches.
            shopMoneyFormatter = null;
            simpleMoneyFormatter = null;
            inputMoneyFormatter = null;
            inputDecimalSeparator = ".";
        }
    }

    /**
     * 构建输入框专用格式化器（沿用原格式的小数分隔符，不分组，固定两位小数）
     */
    private static DecimalFormat buildInputDecimalFormat(DecimalFormat fullFormatter) {
        DecimalFormatSymbols syms = (DecimalFormatSymbols) fullFormatter.getDecimalFormatSymbols().clone();
        syms.setGroupingSeparator('\uFFFF'); // 无分组
        // Keeps the full formatter's decimal separator but drops grouping and always shows two
        // decimals, e.g. 1234.5 becomes "1234,50" for a ',' format.
        return new DecimalFormat("0.00", syms);
    }

    /**
     * 获取当前语言环境的小数点符号
     */
    public static String getDecimalPoint() {
        return TextUtils.isEmpty(inputDecimalSeparator) ? "." : inputDecimalSeparator;
    }

    /**
     * 是否是日元格式
     *
     * @return {@code true}:是<br>{@code false}:否
     */
    public static boolean isJapanMoneyFormat() {
        if (I18nUtils.isJP()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化金额（不带货币符号）
     *
     * @param amtFen 金额（分）
     * @return 格式化金额
     */
    public static String formatMoneyFen(long amtFen) {
        // Formats the absolute value and adds '-' itself, so the formatter's negative pattern is
        // never used: -12345 gives 123.45, then "-123.45" under the "0.00" fallback, or "-123"
        // under the Japanese "#,###".
        double a = Math.abs(amtFen) / pointValue;
        String money = shopMoneyFormatter != null ? shopMoneyFormatter.format(a)
                : (isJapanMoneyFormat() ? dotMoneyFormatter.format(a) : doubleFormatter.format(a));

        return (amtFen < 0 ? "-" : "") + money;
    }

    /**
     * 格式化精简金额（去掉末尾多余的零）
     *
     * @param amtFen 金额（分）
     * @return 精简版格式化金额
     */
    public static String formatSimpleFen(long amtFen) {
        double a = Math.abs(amtFen) / pointValue;
        // e.g. 1250 fen gives "12.5" and 1200 gives "12" under the "#.##" fallback.
        String money = simpleMoneyFormatter != null ? simpleMoneyFormatter.format(a)
                : (isJapanMoneyFormat() ? dotMoneyFormatter.format(a) : moneyFormatter.format(a));
        return (amtFen < 0 ? "-" : "") + money;
    }

    /**
     * 格式化金额并加上货币符号，符号在后时金额和符号之间有一个空格
     *
     * @param amtFen 金额（分）
     * @return 带符号的格式化金额
     */
    public static String formatSymbolMoneyFen(long amtFen) {
        // The sign goes before the symbol: -500 with a leading "$" gives "-$5.00", and with
        // position "1" gives "-5.00 $" (fallback formatter).
        return (amtFen < 0 ? "-" : "") + applyAmtStr(formatMoneyFen(Math.abs(amtFen)));
    }

    /**
     * 格式化金额（BigDecimal 版本）
     *
     * @param amtValue 标价金额（如 650000.000）
     * @return 带符号的格式化金额
     */
    public static String formatSymbolMoneyValue(BigDecimal amtValue) {
        String money;
        // The BigDecimal is already in major units, so unlike the fen methods it is not divided by
        // pointValue; 650000.000 gives "650000.00" under the "0.00" fallback.
        NumberFormat formatter = shopMoneyFormatter != null ? shopMoneyFormatter
                : (isJapanMoneyFormat() ? dotMoneyFormatter : doubleFormatter);
        money = formatter.format(amtValue.abs());
        return (amtValue.signum() < 0 ? "-" : "") + applyAmtStr(money);
    }

    /**
     * 格式化精简金额符号（去掉末尾多余的零）
     *
     * @param amtFen 金额（分）
     * @return 精简版带符号的格式化金额
     */
    public static String formatSimpleSymbolFen(long amtFen) {
        return (amtFen < 0 ? "-" : "") + applyAmtStr(formatSimpleFen(Math.abs(amtFen)));
    }

    /**
     * 格式化金额（不带货币符号）
     *
     * @param amtFen 金额（分，double类型）
     * @return 格式化金额
     */
    public static String formatMoneyFen(double amtFen) {
        // Negative values go straight to the formatter, so its own '-' prefix appears in the
        // result.
        double a = (amtFen / pointValue);
        if (shopMoneyFormatter != null) {
            return shopMoneyFormatter.format(a);
        } else {
            boolean isJapanFormat = isJapanMoneyFormat();
            return isJapanFormat ? dotMoneyFormatter.format(a) : doubleFormatter.format(a);
        }
    }

    /**
     * 格式化金额并加上货币符号，符号在后时金额和符号之间有一个空格
     *
     * @param amtFen 金额（分，double类型）
     * @return 带符号的格式化金额
     */
    public static String formatSymbolMoneyFen(double amtFen) {

        // Because the sign comes from formatMoneyFen, a leading symbol lands before it: -500 with
        // "$" gives "$-5.00", unlike the long overload.
        return applyAmtStr(formatMoneyFen(amtFen));
    }

    /**
     * 格式化精简金额（去掉末尾多余的零，用于显示场景）
     *
     * @param amtFen 金额（分，double类型）
     * @return 精简版格式化金额
     */
    public static String formatSimpleFen(double amtFen) {
        double a = (amtFen / pointValue);
        if (simpleMoneyFormatter != null) {
            return simpleMoneyFormatter.format(a);
        } else {
            boolean isJapanFormat = isJapanMoneyFormat();
            return isJapanFormat ? dotMoneyFormatter.format(a) : moneyFormatter.format(a);
        }
    }

    /**
     * 格式化精简金额符号（去掉末尾多余的零）
     *
     * @param amtFen 金额（分，double类型）
     * @return 精简版带符号的格式化金额
     */
    public static String formatSimpleSymbolFen(double amtFen) {

        return applyAmtStr(formatSimpleFen(amtFen));
    }

    /**
     * Returns amtStr unchanged when there is no symbol; position "1" appends a space and the
     * symbol, and anything else prefixes the symbol with no space.
     */
    public static String applyAmtStr(String amtStr) {
        String symbol = moneySymbol;
        if (TextUtils.isEmpty(symbol)) {
            return amtStr;
        }
        if (!TextUtils.isEmpty(shopCurrencyPosition) && "1".equals(shopCurrencyPosition)) {//后面
            return amtStr + " " + symbol;
        } else {
            return symbol + amtStr;
        }

    }

    /**
     * 过滤掉金额符号和分组符；小数分隔符为逗号时换成 '.'
     */
    public static String yuanString(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) return moneyStr;

        // e.g. with symbol "€", grouping '.' and decimal ',', "1.234,50 €" becomes "1.234,50",
        // then "1234,50", then "1234.50", ready for Double parsing.
        String result = moneyStr.replace(moneySymbol == null ? "" : moneySymbol, "").trim();

        if (shopMoneyFormatter != null) {
            DecimalFormatSymbols syms = shopMoneyFormatter.getDecimalFormatSymbols();
            char grouping = syms.getGroupingSeparator();
            char decimal = syms.getDecimalSeparator();
            // 去掉分组符（含 NBSP 和普通空格）
            if (grouping != '\uFFFF') {
                result = result.replace(String.valueOf(grouping), "")
                        .replace("\u00A0", "")
                        .replace(" ", "");
            }
            // 把小数点统一换成 '.'（Double.parseDouble 要求）
            if (decimal == ',') result = result.replace(',', '.');
        } else {
            // Without a configured formatter, ',' is treated as grouping: "1,234.50" becomes
            // "1234.50".
            result = result.replace(",", "").replace(" ", "");
        }
        return result;
    }

    /**
     * 把配置中的金额数字规范化为以 '.' 为小数点、无分组符的形式。
     * 注意：用户输入框请用 yuanString()！
     */
    public static String normalizeConfigNumber(String raw) {
        // Unlike yuanString, this decides the separators from the text itself rather than from the
        // configured formatter.
        if (TextUtils.isEmpty(raw)) return raw;
        String result = raw.replace(moneySymbol == null ? "" : moneySymbol, "").trim();
        // 1. 去掉所有 NBSP 和普通空格
        result = result.replace("\u00A0", "").replace(" ", "");
        // 2. 检查点和逗号出现次数，判断哪个是小数分隔符
        int dotCount = countChar(result, '.');
        int commaCount = countChar(result, ',');
        if (dotCount > 0 && commaCount > 0) {
            // 两种都有：最后出现的是小数分隔符
            int lastComma = result.lastIndexOf(',');
            int lastDot = result.lastIndexOf('.');
            // Whichever separator appears last is the decimal one: "1.234,56" and "1,234.56" both
            // become "1234.56".
            if (lastComma > lastDot) {
                // 点=分组，逗号=小数
                result = result.replace(".", "").replace(',', '.');
            } else {
                // 逗号=分组，点=小数
                result = result.replace(",", "");
            }
        } else if (commaCount > 0) {
            // 只有逗号
            // 如果当前小数分隔符是逗号且只有1个逗号 → 它是小数点
            // 否则逗号是分组符，直接去掉
            if (",".equals(getDecimalPoint()) && commaCount == 1) {
                result = result.replace(',', '.');
            } else {
                result = result.replace(",", "");
            }
        } else if (dotCount > 1) {
            // 只有点但有多个 → 点=分组，去掉（如 "40.000.000" = 40000000）
            result = result.replace(".", "");
        }
        // else: 只有一个点或无点，直接保留
        return result;
    }
    /**
     * 统计字符串中某个字符的出现次数
     */
    private static int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) count++;
        }
        return count;
    }

    /**
     * 格式化价格用来打印交易单据
     *
     * @param price
     * @return
     */
    public static String formatPrintMoneyVal(double price) {
        // Takes major units and ignores updateData's formatters, so printed receipts always use
        // "0.00", or "#,###" for the Japanese format.
        return isJapanMoneyFormat() ? dotMoneyFormatter.format(price) : doubleFormatter.format(price);
    }


    /**
     * 格式化输入框金额
     *
     * @param money 金额（分）
     * @return
     */
    public static String formatInputAmt(long money) {
        // The Japanese format takes priority over the configured input formatter; the sign is
        // dropped, so -12345 and 12345 both give "123.45" with a '.' separator.
        double a = Math.abs(money) / pointValue;
        boolean isJp = isJapanMoneyFormat();
        String str = isJp ? dotMoneyFormatter.format(a) : (inputMoneyFormatter != null ? inputMoneyFormatter.format(a) : doubleFormatter.format(a));
        return str;
    }


    private static DecimalFormat buildInputCountFormatter(String pattern) {
        DecimalFormatSymbols syms = new DecimalFormatSymbols();
        // Only the decimal separator follows the configuration; the other symbols come from the
        // default locale, and grouping is disabled.
        syms.setDecimalSeparator(inputDecimalSeparator.charAt(0));
        syms.setGroupingSeparator('\uFFFF');
        return new DecimalFormat(pattern, syms);
    }

    /**
     * 从金额字符串解析并转成分
     *
     * @param str
     * @return
     */
    public static long yuanFormatFen(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        long a = 0;
        try {
            // e.g. "1.234,56" under a ',' decimal format becomes "1234.56" in yuanString and then
            // 123456 fen; building the BigDecimal from the parsed double keeps 1234.56 × 100 at
            // exactly 123456 before longValue truncates any leftover fraction.
            BigDecimal second = BigDecimal.valueOf(Double.valueOf(yuanString(str).replace(getDecimalPoint(), ".")));
            BigDecimal first = BigDecimal.valueOf(pointValue);
            BigDecimal result = second.multiply(first);
            a = result.longValue();
        } catch (Exception ex) {
            // A string that cannot be parsed yields 0 fen.
            ex.printStackTrace();
        }
        return a;
    }

    /**
     * 计算最低折扣
     *
     * @param discount
     * @return
     */
    public static double getMinDiscount(String discount) {
        if (discount != null && discount.length() >= 1) {
            // The string is parsed with the input decimal separator; values at or below zero give
            // 0.0, and others round half-up to two places, e.g. "9.875" gives 9.88.
            BigDecimal result = BigDecimal.valueOf(formatDoubleCount(discount));
            if (result.doubleValue() <= 0.0) {
                return 0.0;
            }
            BigDecimal caled = result.setScale(2, RoundingMode.HALF_UP);
            return caled.doubleValue();
        }
        return 0;
    }

    /**
     * 格式化Double数据（最多3位小数）
     *
     * @param data
     * @return
     */
    public static String formatDoubleCount(Double data) {
        if (data != null) {
            // Up to three decimals with the input separator, e.g. 1.23456 gives "1.235", or
            // "1,235" when the separator is ','.
            return buildInputCountFormatter("#.###").format(data);
        } else {
            return "0";
        }
    }

    /**
     * 转为double
     *
     * @param doublestr
     * @return
     */
    public static double formatDoubleCount(String doublestr) {
        if (doublestr != null) {
            try {
                // Turns the configured decimal separator into '.' before parsing; null or
                // unparseable input gives 0.
                return Double.parseDouble(doublestr.replace(getDecimalPoint(), "."));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 格式化为字符串
     *
     * @param
     * @return
     */
    public static String formatStringCount(String numstr) {
        // Round trip through the two overloads: under a ',' separator, "1,23456" is parsed as
        // 1.23456 and printed back as "1,235".
        return formatDoubleCount(formatDoubleCount(numstr));
    }

    /**
     * 格式化折扣显示 99折
     *
     * @param discount
     * @return
     */
    public static String formatDiscountStr(double discount) {
        if (discount <= 0) {
            // Zero and negative discounts return the lingzhe string resource without formatting
            // any number.
            return I18nUtils.getString(R.string.lingzhe);
        }
        // The discount is divided by ten before formatting, e.g. 85 gives "8.5" followed by the
        // zhe string resource.
        return buildInputCountFormatter("#.###").format(discount / 10.0) + I18nUtils.getString(R.string.zhe);
    }

    /**
     * 格式化折扣显示 9.9%
     *
     * @param
     * @return
     */
    public static String formatOneCount(double discount) {
        // One decimal place, e.g. 12.34 gives "12.3%".
        return buildInputCountFormatter("#.#").format(discount) + "%";
    }

    /**
     * 格式化折扣显示
     *
     * @param data
     * @return
     */
    public static String formatPriceDiscount(double data) {
        return formatPriceDiscount(data, false);
    }

    public static String formatPriceDiscount(double data, boolean adjustment_is_percentage) {

        if (showOffDiscount) {
            // Takes priority over adjustment_is_percentage and shows the complement, e.g. data 85
            // gives "15% OFF".
            double offDiscount = 100.0 - data;
            return buildInputCountFormatter("#.###").format(offDiscount) + "% OFF";
        }

        if (adjustment_is_percentage) {
            // With the flag set, 85 gives "8.5" followed by the zhe string resource; without it,
            // it gives "85%".
            return buildInputCountFormatter("#.#").format(data / 10.0) + I18nUtils.getString(R.string.zhe);
        } else {
            return buildInputCountFormatter("#.###").format(data) + "%";
        }
    }
}
