/*
 * Formats money amounts as plain numbers with no currency symbol, using static state that every
 * caller shares. init reads the locale, turns the currency code into a number of fraction digits
 * and builds one DecimalFormat. format, getDefaultFormatter and getDecimalSeparator then read that
 * state. If one of them runs before init, ensureInitialized builds a fallback with the default
 * locale and two digits, and a later init replaces it. setShopCurrencyCode sets the code that
 * resolveCurrencyCode falls back to for unrecognised codes, so it must run before init to change
 * the digit count.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

/**
 * 功能描述：货币格式化工具   不负责转换货币单位，服务端应该传输正确的货币单位的值  “.” 点代表小数符号
 */
public class CurrencyFormatUtils {

    /**
     * Holds the code exactly as passed to init, not the resolved one, so an unrecognised code is
     * kept as given.
     */
    private static String currencyCode = "";
    /**
     * Fallback code that resolveCurrencyCode returns when a non-empty code is not recognised; it
     * stays empty until setShopCurrencyCode runs.
     */
    private static String shopCurrencyCode = "";
    private static Locale locale;
    private static boolean simplifyDecimal = true; //是否去除末尾 0 或 .00
    /**
     * Stays "." until buildDefaultFormatter replaces it with the locale's separator.
     */
    private static String decimalSeparator = ".";
    private static int fractionDigits = 2;
    /**
     * One formatter instance shared by every caller; DecimalFormat keeps internal state and is not
     * synchronized.
     */
    private static DecimalFormat defaultFormatter;
    private static boolean initialized;

    /**
     * 初始化
     *
     * @param context      用于获取语言配置（Locale），为空时使用系统默认 Locale
     * @param currencyCode 货币代码（支持 BHD 这类小数位数较大的币种，为空时默认 2 位小数）
     */
    public static void init(Context context, String currencyCode) {
        init(context, currencyCode, true);
    }

    /**
     * 初始化（可控制是否去除末尾 0 或 .00）
     *
     * @param context        用于获取语言配置（Locale），为空时使用系统默认 Locale
     * @param currencyCode   货币代码（支持 BHD 这类小数位数较大的币种，为空时默认 2 位小数）
     * @param simplifyDecimal true：去除末尾 0（如 1.50 -> 1.5，1.00 -> 1）；false：保留币种默认位数
     */
    public static void init(Context context, String currencyCode, boolean simplifyDecimal) {
        // 获取当前语言环境
        if (context != null) {
            // Takes the configuration's locale so that grouping and decimal symbols follow the
            // app's language setting.
            locale = context.getResources().getConfiguration().locale;
        } else {
            locale = Locale.getDefault();
        }

        // 保存去除末尾 0 的配置
        CurrencyFormatUtils.simplifyDecimal = simplifyDecimal;

        // 根据币种代码动态设置小数位数
        String resolvedCurrencyCode = resolveCurrencyCode(currencyCode);
        // Digits come from the resolved code. A three-digit currency gives 3, a zero-digit
        // currency gives 0, and an empty or unresolvable code gives 2.
        fractionDigits = getFractionDigits(resolvedCurrencyCode);

        // 保存货币代码（空值统一替换为空字符串）
        CurrencyFormatUtils.currencyCode = currencyCode == null ? "" : currencyCode;

        // 构建基础格式化器
        buildDefaultFormatter();

        // Set before logging; the log reads defaultFormatter, which buildDefaultFormatter has just
        // assigned.
        initialized = true;
        XLog.i("CurrencyFormatUtils init locale=" + locale
                + " currencyCode=" + currencyCode
                + " fractionDigits=" + fractionDigits
                + " decimalSeparator=" + decimalSeparator
                + " simplifyDecimal=" + simplifyDecimal
                + " defaultFormatter=" + defaultFormatter.toPattern());

    }

    /**
     * 构建基础格式化器（无货币符号，#,##0.## 格式，根据 simplifyDecimal 控制是否去除末尾 0/.00）
     */
    private static void buildDefaultFormatter() {
        // 构建数字格式：根据 simplifyDecimal 控制是否去除末尾 0
        // simplifyDecimal=true: #,##0.## -> 1.50 显示为 1.5，1.00 显示为 1
        // simplifyDecimal=false: #,##0.00 -> 1.50 显示为 1.50，1.00 显示为 1.00
        StringBuilder patternBuilder = new StringBuilder("#,##0");
        // With fractionDigits 3 and simplifyDecimal true the pattern is "#,##0.###", so 1.5 prints
        // as "1.5". With false it is "#,##0.000" and prints "1.500". With 0 digits the pattern
        // stays "#,##0" and has no decimal part.
        if (fractionDigits > 0) {
            patternBuilder.append(".");
            char decimalChar = simplifyDecimal ? '#' : '0';
            for (int i = 0; i < fractionDigits; i++) {
                patternBuilder.append(decimalChar);
            }
        }
        
        // 创建 DecimalFormatSymbols 以支持本地化小数点
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        
        // 使用自定义 pattern 创建格式化器，以确保去除末尾 0 的设置生效
        // 根据 simplifyDecimal 设置 setMinimumFractionDigits
        // simplifyDecimal=true: minFraction=0，末尾 0 会被去除
        // simplifyDecimal=false: minFraction=fractionDigits，保留所有小数位
        defaultFormatter = new DecimalFormat(patternBuilder.toString(), symbols);
        // A minimum of 0 lets trailing zeros drop, and the maximum rounds extra digits away:
        // 1.2345 with 2 digits prints "1.23".
        defaultFormatter.setMinimumFractionDigits(simplifyDecimal ? 0 : fractionDigits);
        defaultFormatter.setMaximumFractionDigits(fractionDigits);
        // Read from the same symbols the formatter uses, so the reported separator matches the
        // formatted output.
        decimalSeparator = String.valueOf(symbols.getDecimalSeparator()); // 会根据语言环境返回正确的小数点符号
    }

    /**
     * 获取当前 Locale
     */
    public static Locale getLocale() {
        return locale;
    }

    /**
     * 获取小数位数（大多数币种为 2 位，支持 JPY / BHD 等特殊币种）
     */
    public static  int getFractionDigits() {
        return fractionDigits;
    }

    /**
     * 获取货币代码（如 "CNY"）
     */
    public static String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 获取默认货币格式化器（不带货币符号）
     *
     * @return 默认格式化器（例：1234.5 -> "1,234.50"，根据 simplifyDecimal 可能见 "1,234.5"）
     */
    public static DecimalFormat getDefaultFormatter() {
        // Calling this before init builds the fallback formatter first, so the result is never
        // null.
        ensureInitialized();
        return defaultFormatter;
    }

    /**
     * 获取当前语言环境的小数点符号
     *
     * @return 小数点符号（如 '.' 或 ','）
     */
    public static String getDecimalSeparator() {
        ensureInitialized();
        return decimalSeparator;
    }

    /**
     * 判断是否已初始化
     *
     * @return true 已初始化，false 未初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 获取是否去除末尾 0
     *
     * @return true 去除，false 不去除
     */
    public static boolean isSimplifyDecimal() {
        return simplifyDecimal;
    }


    /**
     * 基础格式化（使用固定规则：去除末尾 0 或 .00，保留币种默认位数）
     * simplifyDecimal=true: 1.50 -> 1.5，1.00 -> 1
     * simplifyDecimal=false: 1.50 -> 1.50，1.00 -> 1.00
     */
    public static String format(double amount) {
        ensureInitialized();
        // With two digits, 1234.5 prints "1,234.5" when simplified and "1,234.50" otherwise, using
        // the locale's grouping and decimal symbols.
        return defaultFormatter.format(amount);
    }

    /**
     * 判断当前全局 locale 是否为货币符号前置格式（基于币种通用格式判断）
     * @return true 货币前置（如 $100.00），false 货币后置（如 100.00 €）
     */
    public static boolean isCurrencySymbolPrefix() {
        ensureInitialized();
        return isCurrencySymbolPrefix(locale);
    }

    /**
     * 判断指定 locale 是否为货币符号前置格式（基于币种通用格式判断）
     * @param locale 语言环境
     * @return true 货币前置（如 $100.00），false 货币后置（如 100.00 €）
     */
    public static boolean isCurrencySymbolPrefix(Locale locale) {
        try {
            // Compares where the currency sign '¤' sits against the first digit placeholder in the
            // locale's currency pattern. "¤#,##0.00" puts the sign at 0 and the digits at 1, so it
            // returns true; "#,##0.00 ¤" puts the sign after the digits and returns false.
            java.text.NumberFormat currencyFormat = java.text.NumberFormat.getCurrencyInstance(locale);
            if (currencyFormat instanceof java.text.DecimalFormat) {
                java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat) currencyFormat;
                String pattern = decimalFormat.toPattern();
                int currencyIndex = pattern.indexOf('¤');
                int numberIndex = pattern.indexOf('#');
                if (numberIndex == -1) {
                    // A pattern without '#' falls back to the first '0'.
                    numberIndex = pattern.indexOf('0');
                }
                return currencyIndex != -1 && numberIndex != -1 && currencyIndex < numberIndex;
            }
        } catch (Exception e) {
            XLog.e("CurrencyFormatUtils.isCurrencySymbolPrefix error", e);
        }
        // Reached when the format is not a DecimalFormat or building it throws; prefix is the
        // default answer.
        return true;
    }

    /**
     * 确保工具已初始化
     */
    private static void ensureInitialized() {
        // The fallback keeps the current simplifyDecimal, which is true unless init changed it,
        // and leaves shopCurrencyCode alone. Once initialized it does nothing, so it never
        // overrides a real init.
        if (!initialized) {
            locale = Locale.getDefault();
            fractionDigits = 2;
            currencyCode = "";
            buildDefaultFormatter();
            initialized = true;
        }
    }

    /**
     * 根据币种代码获取小数位数
     *
     * @param currencyCode 货币代码（如 "CNY"、"BHD"）
     * @return 小数位数（默认 2 位）
     */
    public static int getFractionDigits(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return 2;
        }
        try {
            // The code is resolved again, so an unrecognised code takes the shop code's digits.
            // When that is also empty, Currency.getInstance throws and 2 is returned.
            Currency currency = Currency.getInstance(resolveCurrencyCode(currencyCode).toUpperCase(Locale.US));
            // getDefaultFractionDigits returns -1 for codes with no defined minor unit; clamping
            // turns those into 0.
            return Math.max(0, currency.getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }

    /**
     * 币种代码兜底解析
     *
     * @param currencyCode 传入货币代码
     * @return 有效币种代码（优先用传入值；无效时用店铺币种代码；传入为空则返回空字符串）
     */
    public static String resolveCurrencyCode(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        // Trimmed before the lookup, so " usd " resolves to "USD". The value returned is the
        // canonical code from Currency, not the input.
        String code = currencyCode.trim();
        try {
            // 验证币种代码有效性
            Currency currency = Currency.getInstance(code.toUpperCase(Locale.US));
            if (currency != null) {
                return currency.getCurrencyCode();
            }
        } catch (IllegalArgumentException ignored) {
            // 不支持该币种：忽略错误，走兜底逻辑（不抛异常、不崩溃）
        }

        // Reached only for a non-empty code that Currency rejects.
        return shopCurrencyCode;
    }

    /**
     * Affects only later resolveCurrencyCode calls; the formatter is not rebuilt until init runs
     * again.
     */
    public static void setShopCurrencyCode(String shopCurrencyCode) {
        CurrencyFormatUtils.shopCurrencyCode = shopCurrencyCode;
    }
}
