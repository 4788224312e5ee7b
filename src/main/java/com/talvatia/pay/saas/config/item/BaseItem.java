/*
 * Holds the fields common to one setting entry: type, title, key, display text, typed value and
 * whether it appears in the UI, with subclasses reporting their type.
 */
package com.talvatia.pay.saas.config.item;

/**
 * 基本的配置项
 */

public abstract class BaseItem<T> {


    /**
     * 配置类型
     */
    public int itemType;

    /**
     * 配置项标题
     */
    public String title;

    /**
     * 如果此配置项需要出现在ui界面上则true
     * 默认true
     */
    public boolean showableUI = true;

    /**
     * 配置项字段名
     */
    public String itemKey;

    /**
     * Display text, kept apart from the typed itemValue.
     */
    protected String itemText;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    /**
     * 配置项值
     */
    public T itemValue;

    /**
     * Subclasses report their type here, typically from itemType.
     */
    public abstract int getItemType();

}
