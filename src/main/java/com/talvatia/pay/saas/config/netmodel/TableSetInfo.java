/*
 * Plain holder for table-view display settings, with direct getters and setters that do no
 * checking. inputGuestCount starts true, while showNum and leftWidth read 0 and showState null
 * until they are set.
 */
package com.talvatia.pay.saas.config.netmodel;

public class TableSetInfo {
    /**
     * 行数  每行显示 1~9 张桌子
     */
    private int showNum;

    /**
     * 点菜时左侧分类的宽度
     */
    private int leftWidth;
    /**
     * 设置餐桌的显示方式
     * 0 -> 使用桌子显示方式
     */
    private String showState;

    /** 进入就餐界面前 是否需要 输入开台人数 */
    private boolean inputGuestCount=true;

    public int getShowNum() {
        return showNum;
    }

    /**
     * Stores any int; the 1 to 9 range in the field comment is not enforced here.
     */
    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getLeftWidth() {
        return leftWidth;
    }

    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    public String getShowState() {
        return showState;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public boolean isInputGuestCount() {
        return inputGuestCount;
    }

    public void setInputGuestCount(boolean inputGuestCount) {
        this.inputGuestCount = inputGuestCount;
    }
}
