/*
 * Checks order number strings by length and prefix only, never by their characters.
 */
package com.talvatia.pay.saas.utils;

public final class OrderHelps {

    public static boolean isVaildOrderNo(String orderNo){
        // Needs at least four characters: "1234" passes, "123" and null fail.
        if(orderNo == null || orderNo.length() <= 3){
            return false;
        }
        return true;
    }


    /**
     * Accepts lengths 4 to 13 inclusive, so a 14-character number fails.
     */
    public static boolean isFyOrderNo(String orderNo){
        if(!isVaildOrderNo(orderNo)){
            return false;
        }
        // 订单号最长13位，超过13位的不是本系统订单号
        if(orderNo.length() > 13){
            return false;
        }
        return true;
    }
    public static boolean isVaildThirdOrderNo(String orderNo){
        // Same four-character minimum, and any value starting with "http" is rejected whatever its
        // length.
        if(orderNo == null || orderNo.length() <= 3 || orderNo.startsWith("http")){
            return false;
        }
        return true;
    }
}
