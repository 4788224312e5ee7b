/*
 * A read-only pair of a translation key and its text; it declares no setters.
 */
package com.talvatia.pay.saas.model;

/**
 * 多语言翻译项：key 为语言代码或字段名，value 为译文
 */
public class LangInfo extends BaseModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
