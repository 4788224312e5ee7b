/*
 * Holds the data for one input field in the settings screens: title, description, value, unit,
 * hint, Android input type, amount flag, visibility and key. Constructors fill only some of these;
 * des stays null unless given, while unit, hint and key default to empty strings and both flags
 * default to false.
 */
package com.talvatia.pay.saas.config.item.childitem;

public class InputModel {

    /**
     * 输入框标题
     */
    public String title;

    /**
     * 描述信息
     */
    public String des;

    /**
     * 值
     */
    public String value;

    /**
     * 单位
     */
    public String unit = "";

    /**
     * 提示 hint
     */
    public String hint = "";
    /**
     * 输入类型 InputType.TYPE_CLASS_NUMBER...;
     */
    public int inputType;

    /**
     * 是否金额输入
     */
    public boolean isAmtInput;

    /**
     * 此输入框UI是否显示
     */
    public boolean showable;

    /**
     * 键
     */
    public String key = "";


    public InputModel() {

    }

    public InputModel(String title, String value, String unit, int inputType) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.inputType = inputType;
    }

    public InputModel(String title, String value, String unit, int inputType, boolean isAmtInput) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.inputType = inputType;
        this.isAmtInput = isAmtInput;
    }

    /**
     * The description comes second, before value, unlike the four-argument form where value is
     * second.
     */
    public InputModel(String title, String des, String value, String unit, int inputType) {
        this.title = title;
        this.des = des;
        this.value = value;
        this.unit = unit;
        this.inputType = inputType;
    }
}
