package com.talvatia.saas.order.client.util;

/**
 * 字符串判空工具
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * null 或长度为 0 时为 true；只含空格的字符串不算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        // Exact negation of isEmpty: true for any non-null string of length one or more,
        // whitespace included.
        return !isEmpty(str);
    }
}
