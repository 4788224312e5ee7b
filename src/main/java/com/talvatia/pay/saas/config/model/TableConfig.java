/*
 * Holds table-view settings (visibility, item count, left-panel width and guest-count prompt) as
 * in-memory fields with plain accessors. Unlike the BaseConfig subclasses, it has no load or save
 * hooks.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 餐台配置
 */
public class TableConfig {
    /**餐台显示状态*/
    private boolean showState;
    /**显示数量*/
    private int showNum = 6;
    /** 左侧栏宽度*/
    private int leftWidth = 36;

    /** 下单是否需要输入人数*/
    private boolean isInputGuestCount=true;

    /**
     * Returns 6 unless set; the setter accepts any int, including 0.
     */
    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getLeftWidth() {
        return leftWidth;
    }

    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    /**
     * Uses the get prefix for a boolean; the field starts false.
     */
    public boolean getShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    public boolean isInputGuestCount() {
        return isInputGuestCount;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier; the
     * field itself keeps the is prefix and starts true.
     */
    public void setInputGuestCount(boolean inputGuestCount) {
        isInputGuestCount = inputGuestCount;
    }
}
