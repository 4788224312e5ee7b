/*
 * Builds cache keys by joining detail number, third-party detail number and goods name with "&",
 * for example 12, "A1", "Tea" gives "12&A1&Tea".
 */
package com.talvatia.pay.kds.pools;

public class KeyUitl {

    public static String KEY_TAG = "&";

    public static String generateKey(long detailNo, String thirdDetailNo, String goodsName) {
        return detailNo + KEY_TAG + thirdDetailNo + KEY_TAG + goodsName;
    }

}
