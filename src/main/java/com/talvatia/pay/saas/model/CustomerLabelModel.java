/*
 * Holds one customer label's name and value. A labelType of "01" marks a custom label.
 */
package com.talvatia.pay.saas.model;

public class CustomerLabelModel {
    private String labelType;
    public String labelName,labelValue;

    /**
     * 是否是自定义标签
     * @return
     */
    public boolean isDefineLabel(){
        return "01".equals(labelType);
    }
}
