/*
 * Names each setting group by a fixed string key; as interface fields they are implicitly public,
 * static and final.
 */
package com.talvatia.pay.saas.setting.constants;

public interface KeyClassName {
    String base = "baseSetInfo";
    String product = "goodsSetInfo";
    String shop = "shopSetInfo";
    String ticket = "receiptSetInfo";
    String label = "markSetInfo";
    String deviceInfo = "deviceInfo";
    String cashierDis = "cashierDis";
    String screen = "extraSetInfo";
    String tableSetInfo = "tableSetInfo";
}
