package com.talvatia.pay.saas.config.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SSAppConfig;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Money helpers between fen (cents) and yuan strings. The output width follows the decimal count
 * in the general config.
 */
public class ConfigStringHelper {

    /**
     * DecimalFormat is not thread-safe; these shared instances assume calls from one thread.
     */
    final static NumberFormat doubleFormatter = new DecimalFormat ("#.##");
    final static NumberFormat threeFormatter = new DecimalFormat ("#.###");

    /**
     * 分转元
     * @param fen
     * @return
     */
    public static String fenFormatYuan(long fen) {

        double dbFen = fen * 1.0d;//转double
        // Read on every call, so a change to the config takes effect at once.
        int dec = SSAppConfig.getGeneralConfig().getDecimalAfterCount();
        double yuan = dbFen / 100;

        String result;
        switch (dec) {
            case 2:
                // "#.##" drops trailing zeros: 1050 fen gives "10.5" and 1000 gives "10", whereas
                // the default branch pads.
                result = doubleFormatter.format(yuan);
                break;
            case 3:
                result = threeFormatter.format(yuan);
                break;
            default:
                // Builds a "%.Nf" pattern, e.g. dec 1 gives "%.1f" and 1050 fen gives "10.5". A
                // negative dec makes an invalid pattern and throws.
                result = String.format("%.".concat(String.valueOf(dec)).concat("f"), yuan);
                break;
        }

        return result;
    }

    /**
     * 分格式化为元的字符串，保留配置小数位
     * @param fen
     * @return
     */
    public static String formatMoneyFen(long fen) {
        // Always pads to the configured decimal count, e.g. 1000 fen with 2 decimals gives
        // "10.00".
        double dbFen = fen * 1.0d;//分转double
        return String.format("%.".concat(String.valueOf(SSAppConfig.getGeneralConfig().getDecimalAfterCount()))
                .concat("f"), dbFen / 100);
    }


    /**
     * 元转分
     * @param money
     * @return
     */
    public static long yuanToFen(String money){
        // Rounds to the nearest fen, since binary doubles can fall just below the true value.
        // Throws on null, empty or non-numeric input.
        return Math.round(Double.parseDouble(money) * 100);
    }

    /**
     * 元 转 分
     *
     * @param money
     * @return
     */
    public static long yuanFormatFen(String money) {
        // Empty or null input gives 0 here, unlike yuanToFen, which throws.
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        double dMoney = Double.parseDouble(money);
        dMoney = dMoney *100.0D;
        // Rounds to the nearest fen, the same way as yuanToFen.
        return Math.round(dMoney);
    }


}
