/*
 * Static amount helpers for a payment app that mostly works in cents (hundredths of the main
 * unit): checkNullAmt normalises localized input text, and strToAmt, strToBigDecimal and
 * stringToDouble parse its output. The other methods do percentage discounts, currency conversion,
 * weight-unit conversion, payment rounding and back-calculating a unit price from a total. They
 * hold no mutable state, and most of them route double inputs through BigDecimal.valueOf so the
 * arithmetic runs on decimal digits, not binary fractions.
 */
package com.talvatia.pay.saas.amount;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.saas.model.ExchangeRateConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AmtHelps {
    /**
     * Precision 0 means unlimited, so any operation using this context is exact and the rounding
     * mode never applies.
     */
    public static final MathContext MATH_CONTEXT = new MathContext(0, RoundingMode.HALF_DOWN);
    /**
     * Two significant digits, not two decimal places, so 12.34 rounds to 12.
     */
    public static final MathContext DISCOUNT_CONTEXT = new MathContext(2, RoundingMode.HALF_DOWN);
    /**
     * Also two significant digits, truncating: 987 becomes 9.8E+2.
     */
    public static final MathContext AMT_CONTEXT = new MathContext(2, RoundingMode.DOWN);
    /**
     * Number of decimal places kept by the divisions below.
     */
    public static final int AMT_POINT_COUNT = 4;
    public static final int MODEL=1;

    /**
     * The search window therefore holds at most 13 candidates, from per-6 to per+6.
     */
    public static final int PRE_POINT_COUNT = 6; //反算单价时上下浮动的候选范围

    final static NumberFormat threeFormatter = new DecimalFormat("#.###");

    /**
     * 检查并格式化金额字符串
     *
     * @param sourceAmt 原始金额
     * @return 字符串
     */
    public static String checkNullAmt(String sourceAmt) {
        // Null and empty input both count as zero.
        if (TextUtils.isEmpty(sourceAmt)) {
            return "0";
        }
        // Strips the full-width period, the yen sign, x markers, non-breaking and normal spaces,
        // and the configured money symbol, so "￥ 12。5" becomes "12.5".
        sourceAmt = sourceAmt.trim().replace("。", ".")
                .replace("￥", "").replace("X", "").replace("x", "")
                .replace("\u00a0", "").replace(" ", "").replace(SSAppConfig.getGeneralConfig().getMoneySymbol(),
                        "");
        // With a comma decimal point, dots are group separators, so "1.234,5" becomes "1234.5".
        // Otherwise commas are separators, so "1,234.5" becomes "1234.5".
        if (",".equals(AmtUtils.getDecimalPoint())) {
            sourceAmt = sourceAmt.replace(".", "").replace(",", ".");
        } else {
            sourceAmt = sourceAmt.replace(",", "");
        }
        // Input made only of stripped symbols, such as "￥", ends up as "" and is turned into "0".
        // Other non-numeric leftovers are returned as they are.
        if (sourceAmt.length() < 1 || sourceAmt.equals(".")) {
            sourceAmt = "0";
        }

        return sourceAmt;

    }


    /**
     * 将输入框中的金额转换成分
     *
     * @param amtStr
     * @return
     */
    public static BigDecimal strToAmt(String amtStr) {
        // "12.34" gives 1234.00, with scale 2 kept. Non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        return new BigDecimal(checkNullAmt(amtStr)).multiply(BigDecimal.valueOf(100));
    }

    /**
     * 数字乘以汇率 用于金额转换
     *
     * @param sourceNum 原始数字
     * @param rate      国际汇率（目标货币兑换比例 EUR/USD）
     * @return
     */
    public static BigDecimal getConverNumByMultiply(BigDecimal sourceNum, double rate) {

        // No rounding is applied, so the result's scale is the sum of both operands' scales.
        return sourceNum.multiply(BigDecimal.valueOf(rate));

    }

    /**
     * 数字除以汇率 用于金额转换 保留4位小数并向下截取
     *
     * @param sourceNum 原始数字
     * @param rate      国际汇率（目标货币兑换比例 EUR/USD）
     * @return
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal sourceNum, BigDecimal rate) {
        // A rate of zero or below returns zero, so divide never sees a zero divisor.
        if (rate.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        // 1000 / 3 gives 333.3333, truncated to four places.
        return getConverAmtByDevide(sourceNum, rate, BigDecimal.ROUND_DOWN);

    }

    /**
     * 数字除以汇率 用于金额转换 保留4位小数
     *
     * @param sourceNum 原始数字
     * @param rate      国际汇率（目标货币兑换比例 EUR/USD）
     * @param mode      舍入模式
     * @return
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal sourceNum, BigDecimal rate, int mode) {
        if (rate.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        // The result always has scale 4; mode decides how the fifth place is dropped.
        return sourceNum.divide(rate, AMT_POINT_COUNT, mode);

    }

    /**
     * 另类使用 专门计算百汇的
     *
     * @param amt
     * @param pctAmt
     * @return
     */
    public static BigDecimal preAmt(BigDecimal amt, BigDecimal pctAmt) {

        // pctAmt is a percentage: amt 1999 at 85 gives 1699.15, truncated to 1699.
        return amt.multiply(pctAmt.divide(BigDecimal.valueOf(100))).setScale(0, BigDecimal.ROUND_DOWN);
    }

    /**
     * 计算按百汇折扣 商品总优惠额
     *
     * @param amt
     * @param pctAmt
     * @return
     */
    public static BigDecimal preAmt(long amt, double pctAmt) {
        // At exactly 100 the amount is returned without multiplying.
        if (pctAmt == 100) {
            return BigDecimal.valueOf(amt);
        }
        // 1999 at 12.5 gives 249.875, truncated to 249 cents.
        return BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(pctAmt).divide(BigDecimal.valueOf(100))).setScale(0,
                BigDecimal.ROUND_DOWN);

    }

    /**
     * 计算按最小单位百汇折扣 商品总优惠额
     *
     * @param amt
     * @param pctAmt
     * @param model
     * @param minUnit
     * @return
     */
    public static BigDecimal preAmt(long amt, double pctAmt, String model, String minUnit) {
        int round = BigDecimal.ROUND_DOWN;
        // Model "01" rounds half-up. Any other value truncates.
        if ("01".equals(model)) {
            round = BigDecimal.ROUND_HALF_UP;
        }
        int scale = 0;
        try {
            // minUnit sets the rounding step: "2" keeps whole cents, "3" keeps one decimal, "1"
            // rounds to tens. Unparsable text leaves scale 0.
            scale = Integer.parseInt(minUnit) - 2;
        } catch (Exception e) {

        }
        // Example: 1999 at 85 with model "01" and minUnit "1" gives 1699.15, then setScale(-1)
        // gives 1.70E+3, that is 1700.
        return BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(pctAmt).divide(BigDecimal.valueOf(100))).setScale(scale,
                round);

    }


    /**
     * 计算商品按百汇折扣 商品单个商品oldPrice * pctAmt 的优惠额detelePrice 与 总amt 的百分比
     *
     * @param oldPrice
     * @param detelePrice
     * @return
     */
    public static BigDecimal pctAmt(BigDecimal oldPrice, BigDecimal detelePrice) {
        // longValue truncates, so a base below 1, such as 0.5, also takes this branch and returns
        // 100.
        if (oldPrice.longValue() == 0) {
            return BigDecimal.valueOf(100);
        }

        // The result is a ratio, not a percentage: 250 off 1000 gives 0.2500.
        return detelePrice.divide(oldPrice, AMT_POINT_COUNT, BigDecimal.ROUND_DOWN);
    }

    /**
     * 计算商品按百汇折扣 商品单个商品oldPrice * pctAmt 的优惠额detelePrice 与 总amt 的百分比
     *
     * @param oldPrice
     * @param detelePrice
     * @return
     */
    public static BigDecimal pctAmt(long oldPrice, long detelePrice) {
        // A zero base returns ratio 1 instead of dividing by zero.
        if (oldPrice == 0) {
            return BigDecimal.valueOf(1);
        }

        return BigDecimal.valueOf(detelePrice).divide(BigDecimal.valueOf(oldPrice)
                , AMT_POINT_COUNT, BigDecimal.ROUND_DOWN);
    }

    /**
     * 字符串转为bigdecimal
     *
     * @param amtStr
     * @return
     */
    public static BigDecimal strToBigDecimal(String amtStr) {
        try {
            // Any parse failure, including NumberFormatException, is caught and yields zero.
            return new BigDecimal(checkNullAmt(amtStr));
        } catch (Exception e) {
        }
        return BigDecimal.ZERO;
    }


    /**
     * 按百分比计算优惠券金额 四舍五入到整数
     *
     * @param amt
     * @param pctAmt
     * @return
     */
    public static BigDecimal preCouponAmt(BigDecimal amt, BigDecimal pctAmt) {

        // Rounds half-up where preAmt truncates: 1999 at 12.5 gives 249.875, which becomes 250.
        return amt.multiply(pctAmt.divide(BigDecimal.valueOf(100))).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 计算某个商品总金额 单位分
     */
    public static long goodsTotalAmt(long price, double count) {
        // The unlimited-precision context keeps the product exact, and longValue then drops the
        // fraction: 199 × 1.5 = 298.5 gives 298.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count), new MathContext(0, RoundingMode.HALF_DOWN))
                .longValue();
    }

    /**
     * 计算某个商品总金额 单位分
     */
    public static long goodsTotalAmt(BigDecimal price, BigDecimal count) {
        // Same exact product followed by truncation as the long/double overload.
        return price.multiply(count, new MathContext(0, RoundingMode.HALF_DOWN))
                .longValue();
    }

    /**
     * 计算某个商品总金额 单位分
     */
    public static long goodsTotalAmt(double price, double count) {
        // valueOf goes through the double's decimal string, so a price of 0.1 stays exactly 0.1.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count), new MathContext(0, RoundingMode.HALF_DOWN))
                .longValue();
    }

    /**
     * 计算某个商品库存：总库存 单位分  单位的库存  包含的最小单位量 单位分
     */
    public static long goodsStockTotalAmt(double stockCount, double unitWeight) {
        // 2.5 × 400 = 1000. Any fraction is dropped by longValue.
        return BigDecimal.valueOf(stockCount).multiply(BigDecimal.valueOf(unitWeight), new MathContext(0, RoundingMode.HALF_DOWN))
                .longValue();
    }

    /**
     * 总重量除以 每一重量 = 数量
     */
    public static double calcGoodsCount(long totalWeight, long unitWeight) {
        // A zero unit weight returns 0 rather than throwing.
        if (unitWeight == 0) {
            return 0;
        }
        // 1000 / 300 gives 3.333, truncated to three places.
        return BigDecimal.valueOf(totalWeight).divide(BigDecimal.valueOf(unitWeight), 3, BigDecimal.ROUND_DOWN)
                .doubleValue();
    }

    /**
     * 计算预包装商品总数量 三个数相乘 保留3位小数
     */
    public static double pkgProductTotalCount(double scalcRate, double pkMinGoodsTotalIncludeCount, double pkgGoodsCount) {
        // Only the final product is truncated to three decimals.
        return BigDecimal.valueOf(scalcRate).multiply(BigDecimal.valueOf(pkMinGoodsTotalIncludeCount)).multiply(BigDecimal.valueOf(pkgGoodsCount))
                .setScale(3, BigDecimal.ROUND_DOWN)
                .doubleValue();
    }

    /**
     * 用总金额除以数量 四舍五入 用于计算基础单价
     */
    public static long calcGoodsPrice(long goodsTotalAmt, double stockCount) {

        // stockCount must not be zero, or divide throws ArithmeticException. 1000 / 3 rounds to
        // 333.
        return BigDecimal.valueOf(goodsTotalAmt).divide(BigDecimal.valueOf(stockCount), 0, RoundingMode.HALF_UP).longValue();

    }

    /**
     * 计算最佳价格
     *
     * @param price
     * @param amt
     * @param count
     * @return
     */
    public static long get18FormatPrice(long price, long amt, double count) {
        XLog.d("预包装 get18FormatPrice price=" + price + ",totalAmt=" + amt + ",count=" + count);
        // A count of zero or below would make the division fail or the search meaningless.
        if (count <= 0) {
            XLog.d("商品数量无效，展示原单价");
            return price; //有问题 直接展示原价格
        }
        BigDecimal decimalCount = BigDecimal.valueOf(count);
        //先用总金额反算基础单价
        long per = BigDecimal.valueOf(amt).divide(decimalCount, 0, RoundingMode.DOWN).longValue();

        List<Long> list = new ArrayList<>();
        for (long i = per - PRE_POINT_COUNT; i <= per + PRE_POINT_COUNT; i++) {
            BigDecimal totalAmt = BigDecimal.valueOf(i).multiply(decimalCount);
            long cutAmt = totalAmt.setScale(0, RoundingMode.DOWN).longValue();
            long amt2 = totalAmt.setScale(0, RoundingMode.HALF_UP).longValue();
            XLog.d("candidate:" + i + ",truncatedAmt：" + cutAmt + ",roundedAmt：" + amt2);
            // Products grow with i for a positive count, so once the truncated product passes amt,
            // no later candidate can match.
            if (cutAmt > amt) {
                break;
            }
            if (cutAmt == amt || amt2 == amt) {
                list.add(i);
            }
        }
        // The list is in ascending order because candidates are added as i rises.
        if (list.size() == 1) {
            XLog.d("仅一个价格符合");
            return list.get(0);
        }
        // When several prices fit, the caller's original price wins if it is among them.
        if (list.contains(price)) {
            XLog.d("原单价符合则展示原单价");
            return price;
        }
        // Otherwise the lowest candidate ending in 0 is chosen.
        for (Long aLong : list) {
            if (aLong % 10 == 0) {
                XLog.d("末尾为0则优先取");
                return aLong;
            }
        }
        // The last entry is the largest matching price.
        if (!list.isEmpty()) {
            XLog.d("符合条件中则取最大值");
            return list.get(list.size() - 1);
        }

        XLog.d("无符合条件的价格，展示反算基础单价");

        // No candidate reproduced amt, so the truncated quotient is used.
        return per;
    }

    /**
     * 将千克库存换算为指定单位的数量
     *
     * @param unitType
     * @param productUnitStock
     * @return
     */
    public static double kgToUnitCount(String unitType, double productUnitStock) {
        // Results keep three decimals by default. "liang" keeps one and "g" keeps none. An empty
        // or unknown unitType leaves the value unscaled.
        int scale = 3;
        if (!TextUtils.isEmpty(unitType)) {
            switch (unitType) {
                case "jin": //jin
                    productUnitStock *= 2;
                    break;
                case "liang": //liang
                    productUnitStock *= 20;
                    scale = 1;
                    break;
                case "GJ1": //GJ1
                    productUnitStock *= 1.6534;
                    break;
                case "two": //two
                    productUnitStock *= 26.455;
                    break;
                case "bang": //bang
                    productUnitStock *= 2.2046;
                    break;
                case "g": //g
                    productUnitStock *= 1000;
                    scale = 0;
                    break;
                case "kg": //kg 不换算
                    break;
            }
        }
        // Example: 1.2345 with "liang" gives 24.69, rounded to 24.7.
        return BigDecimal.valueOf(productUnitStock).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * 转换库存单位 到 千克
     *
     * @param unitType
     * @param productUnitStock
     * @return
     */
    public static double unitToCount(String unitType, double productUnitStock) {
        // A null unitType makes the String switch throw NullPointerException. Unlisted units,
        // including "g", are only rounded.
        switch (unitType) {
            case "jin": //jin
                productUnitStock /= 500;
                break;
            case "liang": //liang
                productUnitStock /= 50;
                break;
            case "GJ1": //GJ1
                productUnitStock /= 604.79;
                break;
            case "two": //two
                productUnitStock /= 37.799;
                break;
            case "bang": //bang
                productUnitStock /= 453.6;
                break;
            case "kg": //kg
                productUnitStock /= 1000;
                break;
        }

        // Example: "kg" with 1500 gives 1.5, and "jin" with 1000 gives 2.0.
        return BigDecimal.valueOf(productUnitStock).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * 将单位转换成金额
     *
     * @param amt
     * @param unit
     * @return
     */
    public static float unitAmt(long amt, String unit) {
        float tmpAmt;
        // A null unit throws NullPointerException. Unknown units fall back to the same /100 as
        // "kg".
        switch (unit) {
            case "g":
                tmpAmt = amt * 10f;
                break;
            case "kg":
                tmpAmt = amt / 100f;
                break;
            case "jin":
                tmpAmt = amt / 50f;
                break;
            case "liang":
                tmpAmt = amt / 5f;
                break;
            default:
                tmpAmt = amt / 100f;
        }

        // Example: 1234 gives 12.34 for "kg" and 12340 for "g". The float result carries float
        // precision.
        return tmpAmt;
    }

    public static double stringToDouble(String val) {
        // Unlike strToBigDecimal, non-numeric leftovers throw NumberFormatException here.
        return Double.parseDouble(checkNullAmt(val));
    }


    public static double add(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // Decimal addition makes 0.1 + 0.2 return 0.3 instead of 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
    }
    public static double multiply(double v1,double v2,double v3) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        BigDecimal b3 = BigDecimal.valueOf(v3);
        return b1.multiply(b2).multiply(b3).doubleValue();
    }

    public static double divide(double v1, double v2) {
        // A zero divisor returns 0. Otherwise 1 / 3 gives 0.3333, truncated.
        if (v2 == 0) {
            return 0;
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, AMT_POINT_COUNT, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * paymentAmt is in cents. The result is in the main unit, or null when no rounding applies.
     * For every type except "06", paymentAmtStr must contain '.', or null is returned.
     */
    public static BigDecimal clearAmt(String type, BigDecimal paymentAmt, String paymentAmtStr) {
        if ("06".equals(type)) { //1w 以上 拾位抹零
            // 123456 cents gives 123.456, truncated to 123, times 10, which is 1230 (tens
            // dropped). Exactly 10000 or less returns null.
            if (paymentAmt.longValue() > 10000) {
                return paymentAmt.divide(BigDecimal.valueOf(1000)).setScale(0, BigDecimal.ROUND_DOWN)
                        .multiply(BigDecimal.TEN);

            } else {
                return null;
            }
        }else {
            if (!paymentAmtStr.contains(".")){
                return null;
            }
        }
        // Dividing by 100 always terminates, so this divide is exact: 123456 becomes 1234.56.
        paymentAmt = paymentAmt.divide(BigDecimal.valueOf(100));
        BigDecimal paymentRoundAmt = null;
        // A type that matches no case leaves the result null.
        switch (type) {
            case "00": //元抹0
                paymentRoundAmt = paymentAmt.setScale(0, BigDecimal.ROUND_DOWN);
                break;
            case "01": //元四舍五入
                paymentRoundAmt = paymentAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
                break;
            case "02": //元进位
                paymentRoundAmt = paymentAmt.setScale(0, BigDecimal.ROUND_UP);
                break;
            case "03": //角抹0
                paymentRoundAmt = paymentAmt.setScale(1, BigDecimal.ROUND_DOWN);
                break;
            case "04": //角进位
                paymentRoundAmt = paymentAmt.setScale(1, BigDecimal.ROUND_UP);
                break;
            case "05": //角四舍五入
                paymentRoundAmt = paymentAmt.setScale(1, BigDecimal.ROUND_HALF_UP);
                break;
            case "08": //小数部分 <50 取0，>=50 取0.5
                try {
                    //截除分位
                    String[] decimalAmt = paymentAmtStr.split("\\."); //整数 小数
                    // Reads the raw fraction digits of paymentAmtStr. A single digit is padded to
                    // fen, so "12.5" parses as 50.
                    long decAmt = Long.parseLong(decimalAmt[1].length() == 1 ? decimalAmt[1] + "0" : decimalAmt[1]);
                    // "12.34" gives fraction 34, so the result is 12.0. "12.75" gives 75, so the
                    // result is 12.5. A zero fraction keeps the unrounded amount.
                    if (decAmt > 0) {
                        long amt = 0;
                        amt = Long.parseLong(decimalAmt[0]);
                        if (decAmt < 50) {
                            decAmt = 0;
                        } else {
                            decAmt = 50;
                        }
                        String priceStr = amt + "." + decAmt;
                        double dec = Double.parseDouble(priceStr);
                        paymentRoundAmt = BigDecimal.valueOf(dec);
                    } else {
                        paymentRoundAmt = paymentAmt;
                    }
                } catch (Exception e) {
                    // "12." splits into one element, so indexing the fraction throws and the
                    // unrounded amount is returned.
                    paymentRoundAmt = paymentAmt;
                }
                break;
            case "11": //百位四舍五入
                // A negative scale rounds to hundreds: 1234.56 becomes 1.2E+3, that is 1200.
                paymentRoundAmt = paymentAmt.setScale(-2, BigDecimal.ROUND_HALF_UP);
                break;
            case "12": //百位进位
                paymentRoundAmt = paymentAmt.setScale(-2, BigDecimal.ROUND_UP);
                break;
            case "13": //百位抹0
                paymentRoundAmt = paymentAmt.setScale(-2, BigDecimal.ROUND_DOWN);
                break;

        }
        return paymentRoundAmt;
    }


    /**
     * 按枚举的汇率表获取汇率后的表现金额 结算展示金额 没有就返回原金额 单位分
     *
     * @param payAmt
     * @param exchangeCountryCode
     * @return
     */
    public static long currencyFormat(String currencyType, long payAmt, ExchangeRateConfig exchangeCountryCode) {
        // A missing config or a rate of zero or below leaves the amount unchanged.
        if (exchangeCountryCode != null && !(exchangeCountryCode.getExchangeRate() <= 0)) {

            // Example: 1000 × 0.1389 = 138.9, truncated to 138.
            return BigDecimal.valueOf(payAmt)
                    .multiply(BigDecimal.valueOf(exchangeCountryCode.getExchangeRate()))
                    .setScale(0, RoundingMode.DOWN).longValue();

        }
        return payAmt;
    }

    /**
     * 按枚举的汇率表获取汇率后的表现金额 结算展示金额 没有就返回原金额 单位分
     *
     * @param payAmt
     * @param exchangeCountryCode
     * @return
     */
    public static long currencyFormat(String currencyType, long payAmt, List<ExchangeRateConfig> exchangeCountryCode) {
        if (exchangeCountryCode != null && !exchangeCountryCode.isEmpty()
                && !TextUtils.isEmpty(currencyType)) {
            ExchangeRateConfig exchangeRateConfig = null;
            for (ExchangeRateConfig aConfig : exchangeCountryCode) {
                // The first entry whose target currency matches is used. With no match, null is
                // passed on and the amount comes back unchanged.
                if (currencyType.equals(aConfig.getTargetCurrency())) {
                    exchangeRateConfig = aConfig;
                    break;
                }
            }
            return currencyFormat(currencyType, payAmt, exchangeRateConfig);
        }
        return payAmt;
    }

}
