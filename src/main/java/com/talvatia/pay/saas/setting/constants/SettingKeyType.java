/*
 * Numbers each kind of setting row, from plain text through switches, inputs and selections, with
 * codes 0 to 14 in sequence. MAX is 15, one past the last code, which equals the number of kinds.
 */
package com.talvatia.pay.saas.setting.constants;

public interface SettingKeyType {
    int TEXT = 0;
    int ICON_TEXT = 1;

    /**
     * 按钮
     */
    int CLICK = 2;

    /**
     * 开关
     */
    int CHECK = 3;

    /**
     * 输入框
     */
    int INPUT = 4;

    int INPUT_NUM = 5;

    /**
     * 带小数点的输入框
     */
    int INPUT_FLOAT = 6;

    /**
     * 金额输入框
     */
    int INPUT_AMT = 7;

    /**
     * app通用键盘
     */
    int INPUT_APP_KEYBOARD = 8;

    /**
     * 输入任何字符的键盘
     */
    int INPUT_TEXT = 9;


    int SELECT = 10;

    int SELECT_MORE = 11;

    int SELECT_INT = 12;

    int PROGRESS = 13;

    int CUSTOM = 14;

    int MAX = 15;
}
