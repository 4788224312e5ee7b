/*
 * Turns amounts kept in hundredths (fen) into display strings, optionally prefixed with the
 * configured money symbol. The long overloads read the decimal count from SSAppConfig on each
 * call.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.config.SSAppConfig;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormatUtils {

    static final NumberFormat oneFormatter = new DecimalFormat("#.#");
    static final NumberFormat doubleFormatter = new DecimalFormat("#.##");
    static final NumberFormat threeFormatter = new DecimalFormat("#.###");
    static final NumberFormat fourFormatter = new DecimalFormat("#.####");
    static DecimalFormat monyFormatter = new DecimalFormat("###,##0.00"); // 千位间加逗号，保留两位小数,eg:100,376.00


    /**
     * Returns true for null or a zero-length string. A string of spaces counts as not empty.
     */
    public static boolean isEmpty(String text) {
        return !(text != null && text.length() >= 1);
    }

    /**
     * Ignores the configured decimal count and always gives up to four decimals with trailing
     * zeros dropped, so 12345.0 gives "123.45".
     */
    public static String formatMoneyFen(double amount) {
        String strAmount = fourFormatter.format(amount/100);
        return strAmount;
    }
    public static String formatSymbolMoneyFen(double amount) {
        String strAmount = formatMoneyFen(amount);
        return SSAppConfig.getGeneralConfig().getMoneySymbol()+strAmount;
    }
    public static String formatSymbolMoneyFen(long amount) {
        String strAmount = formatMoneyFen(amount);
        return SSAppConfig.getGeneralConfig().getMoneySymbol()+strAmount;
    }

    public static String formatMoneyFen(long amount) {
        String strAmount = null;

        // Multiplying by 1.0 forces floating division, so 150 gives 1.5 rather than 1.
        double money = amount*1.0/100;
        int decimalCount = SSAppConfig.getGeneralConfig().getDecimalAfterCount();
        // A # pattern drops trailing zeros: with 2 decimals, 150 gives "1.5" and 100 gives "1".
        if (decimalCount == 2) {
            strAmount = doubleFormatter.format(money);
        }
        else if (decimalCount == 3){
            strAmount = threeFormatter.format(money);
        }
        else  {
            // String.format keeps exactly decimalCount digits, padding with zeros, so 100 with a
            // count of 4 gives "1.0000".
            strAmount = String.format("%."+decimalCount+"f", money);
        }
        return strAmount;
    }

}
