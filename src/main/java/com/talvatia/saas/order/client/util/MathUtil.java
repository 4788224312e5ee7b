package com.talvatia.saas.order.client.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 金额、数量的 BigDecimal 运算。金额以分（long）计，数量为 double。
 * double 按其十进制写法转换（BigDecimal.valueOf），所以 0.1 就是 0.1。
 * 各除法在除数为 0 时返回 0，不抛异常。
 */
public class MathUtil {

    /** 两参数 divide 的默认小数位 */
    private static final int DEFAULT_SCALE = 2;

    private MathUtil() {
    }

    /**
     * a + b，保留 scale 位小数（四舍五入）
     */
    public static BigDecimal add(double a, double b, int scale) {
        // Rounding happens once, on the exact sum: add(1.005, 0, 2) gives 1.01, where new
        // BigDecimal(1.005) would round to 1.00.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * a - b，保留 scale 位小数（四舍五入）
     */
    public static BigDecimal minus(double a, double b, int scale) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * a * b，保留 scale 位小数（四舍五入）
     */
    public static BigDecimal multiply(double a, double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * a * b 的精确积，不取舍；调用方用 longValue() 截去小数
     */
    public static BigDecimal multiplyNoScale(long a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
    }

    /**
     * a / b，保留 2 位小数（四舍五入）
     */
    public static BigDecimal divide(double a, double b) {
        return divide(a, b, DEFAULT_SCALE);
    }

    /**
     * a / b，保留 scale 位小数（四舍五入）
     */
    public static BigDecimal divide(double a, double b, int scale) {
        // This also catches -0.0. A NaN or infinite a or b makes BigDecimal.valueOf throw
        // NumberFormatException.
        if (b == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP);
    }

    /**
     * a / b，保留 4 位小数（四舍五入）
     */
    public static BigDecimal divide4Scale(long a, long b) {
        // The longs widen to double, so values above 2^53 lose digits before the division.
        return divide(a, b, 4);
    }

    /**
     * a / b，按 34 位有效数字计算、不定小数位，调用方用 longValue() 截去小数（如 1000 / 3 得 333）
     */
    public static BigDecimal divideNoScale(long a, double b) {
        if (b == 0) {
            return BigDecimal.ZERO;
        }
        // DECIMAL128 stops at 34 significant digits (HALF_EVEN), so a quotient that never ends,
        // like 1000 / 3, does not throw ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), MathContext.DECIMAL128);
    }

    /**
     * a 除以 b 的整数部分（截去小数），如 7 / 3 得 2
     */
    public static long divideToIntegralValue(double a, double b) {
        return divideToIntegralValue(BigDecimal.valueOf(a), BigDecimal.valueOf(b));
    }

    /**
     * a 除以 b 的整数部分（截去小数），如 7 / 3 得 2
     */
    public static long divideToIntegralValue(BigDecimal a, BigDecimal b) {
        if (a == null || b == null || b.signum() == 0) {
            return 0L;
        }
        // Truncates toward zero, so -7 / 3 gives -2. longValue keeps only the low 64 bits of a
        // quotient beyond the long range.
        return a.divideToIntegralValue(b).longValue();
    }

    /**
     * 百分制折扣转为比率，如 85 得 0.85；null 视为不打折（1）
     */
    public static BigDecimal transDiscount(BigDecimal discount) {
        if (discount == null) {
            return BigDecimal.ONE;
        }
        // There is no range check: 120 gives 1.20 and 85.5 gives 0.855.
        return discount.movePointLeft(2);
    }

    /**
     * 元转分，四舍五入到分，如 12.345 元得 1235 分
     */
    public static long yuan2Fen(BigDecimal yuan) {
        // A null yuan throws NullPointerException. HALF_UP rounds ties away from zero, so -12.345
        // gives -1235.
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * 分转元（2 位小数），如 1234 分得 12.34 元
     */
    public static BigDecimal fen2Yuan(long fen) {
        // UNNECESSARY never throws here, because movePointLeft(2) on a scale-0 value already has
        // scale 2.
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY);
    }
}
