/*
 * Holds the settings for an on-screen keyboard: input type, whether the first key press clears
 * existing text, whether the confirm and clear-all keys show, and min/max bounds kept as strings.
 * Every setter returns this, so calls chain, e.g. new
 * KeyboardConfig().reset().setInputType(TextInputType.AMT).
 */
package com.talvatia.pay.kds.keyboard;

public class KeyboardConfig {
    private TextInputType inputType = TextInputType.TEXT;
    /**
     * Starts false on a new instance, while reset() sets it to true, so the two starting points
     * differ.
     */
    private boolean firstInputClear;
    private boolean showConfirm = true;
    private boolean showClearAll = true;
    private String minValue = "";//最小值
    private String maxValue = "";//最大值

    /**
     * Puts all six fields back to their defaults and returns this for chaining.
     */
    public KeyboardConfig reset() {
        inputType = TextInputType.TEXT;
        firstInputClear = true;
        showConfirm = true;
        showClearAll = true;
        minValue = "";
        maxValue = "";
        return this;
    }

    public KeyboardConfig setInputType(TextInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public KeyboardConfig setFirstInputClear(boolean firstInputClear) {
        this.firstInputClear = firstInputClear;
        return this;
    }

    public KeyboardConfig setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public KeyboardConfig setShowClearAll(boolean showClearAll) {
        this.showClearAll = showClearAll;
        return this;
    }

    public KeyboardConfig setMinValue(String minValue) {
        this.minValue = minValue;
        return this;
    }

    public KeyboardConfig setMaxValue(String maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * Switches to integer input with maxValue "0" and leaves the other fields, including minValue,
     * as they were; call reset() first if earlier settings must not carry over.
     */
    public KeyboardConfig useDiscount() {
        this.inputType = TextInputType.INT;
        this.maxValue = "0";
        return this;
    }

    public TextInputType getInputType() {
        return inputType;
    }

    public boolean isFirstInputClear() {
        return firstInputClear;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public boolean isShowClearAll() {
        return showClearAll;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public enum TextInputType {
        AMT,
        COUNT,
        INT,
        TEXT,
    }
}
