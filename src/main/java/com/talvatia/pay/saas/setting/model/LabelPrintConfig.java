/*
 * Holds label and price-tag printing settings as a Lombok @Data bean extending BaseConfig, with
 * defaults set in the field initialisers. Extra accessors expose some fields under printer-facing
 * names, widening int positions to double and truncating double sizes to int. isKdsPrintScene
 * tests a scene code against the comma-separated scene list.
 */
package com.talvatia.pay.saas.setting.model;

import lombok.Data;

@Data
public class LabelPrintConfig extends BaseConfig {
    private int labelLeftPosition = 0;
    private int labelTopPosition = 0;
    private double rowledge = 1.5;//间隙

    private double markWidth = 40;
    private double markHeight = 30;
    private boolean backwardValues = false;
    private double markInterval = 1.5;
    private int markPrintCount = 1;
    private boolean markReversal = false;
    private int markDirection = 0;

    private String labelChannelPrint = "";

    /**
     * 标签打印的场景，多个使用","分隔，默认00表示无需打印
     */
    private String kdsPrintLabelScene = "00";

    /**
     * Widens the int offset to double; Lombok still generates getLabelLeftPosition alongside this
     * accessor, and getPointY does the same for the top position.
     */
    public double getPointX() {
        return labelLeftPosition;
    }

    public double getPointY() {
        return labelTopPosition;
    }

    public double getGap() {
        return rowledge;
    }

    /**
     * The cast truncates toward zero, so a markWidth of 40.9 yields 40; getHeight behaves the same
     * way.
     */
    public int getWidth() {
        return (int) markWidth;
    }

    public int getHeight() {
        return (int) markHeight;
    }

    public boolean isBackPrint() {
        return backwardValues;
    }

    public int getPrintCount() {
        return markPrintCount;
    }

    /**
     * 是否需要打印
     *
     * @param scene 00表示无需打印
     */
    public boolean isKdsPrintScene(String scene) {
        // Returns true only when scene is non-empty, is not "00", and equals one trimmed entry of
        // kdsPrintLabelScene. For example, the list "01, 02" with scene "02" matches, while the
        // default "00" matches nothing because "00" entries are skipped.
        if (scene != null && !scene.isEmpty()) {
            if (!"00".equals(scene)) {
                if (kdsPrintLabelScene != null && !kdsPrintLabelScene.isEmpty()) {
                    String[] split = kdsPrintLabelScene.split(",");
                    if (split != null) {
                        for (String s : split) {
                            if (s != null) {
                                s = s.trim();
                                if (!s.isEmpty()) {
                                    if (!"00".equals(s)) {
                                        if (s.equals(scene)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        return false;
    }

    //价签打印
    private int priceTagType;//标签类型
    private int priceTagPrintDirection;//标签打印方向
    private int priceTagOffset;//偏移量

}
