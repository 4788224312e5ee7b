package com.talvatia.pay.baselibrary.util;

/**
 * The base library's name for the shared conversions of com.talvatia.pay.http.utils.Convert.
 */
public class Convert extends com.talvatia.pay.http.utils.Convert {

    /**
     * 32 upper-case hex characters of the MD5 of text (declared here too so Kotlin callers can
     * reach it through this class).
     */
    public static String MD5EncodeToHex(String text) {
        // Fully qualified because this class and its parent share the simple name Convert.
        return com.talvatia.pay.http.utils.Convert.MD5EncodeToHex(text);
    }
}
