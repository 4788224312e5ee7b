/*
 * Holds one language code and the meal-category name in that language; its fields can only be
 * read.
 */
package com.talvatia.pay.saas.model;

/**
 * 餐别多语言名称列表值对象
 **/
public class ProductTypeLangInfo {
    /**
     * 语言代码
     */
    private String lang ;
    /**
     * 餐别名称
     */
    private String typeName;

    public String getLang() {
        return lang;
    }

    public String getTypeName() {
        return typeName;
    }

}
