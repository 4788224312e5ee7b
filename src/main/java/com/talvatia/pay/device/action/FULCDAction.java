/*
 * Contract for a customer-facing LCD: hasLCD checks that one is present, and the other methods
 * show text or a bitmap, clear it, and open or close the device.
 */
package com.talvatia.pay.device.action;

import android.graphics.Bitmap;

public interface FULCDAction {

    /**
     * 检测LCD
     *
     * @return
     */
    boolean hasLCD();

    /**
     * 显示LCD文字
     */
    void showLCDText(String text);

    /**
     * 显示LCD 图片
     */
    void showLCDImg(Bitmap bitmap);

    /**
     * 清除LCD
     */
    void clearLCD();


    /**
     * 打开设备
     */
    void open();

    /**
     * 关闭设备
     */
    void close();
}
