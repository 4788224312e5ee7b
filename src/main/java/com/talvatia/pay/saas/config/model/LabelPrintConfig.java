/*
 * Describes label-printer layout (origin coordinates, gap, paper size, printing side, copies) plus
 * price-tag type, direction and offset as mutable fields. The initialisers give a 40 by 30 sheet,
 * origin 10,10, gap 1.5 and one copy. Accessors store and return values unchanged, and toString
 * renders only the layout fields.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 标签打印机配置
 */
public class LabelPrintConfig  extends BaseConfig {
    /** 横坐标 */
    private double pointX = 10;
    /**
     * Vertical counterpart of pointX with the same default of 10; both are doubles while width and
     * height are ints.
     */
    private double pointY = 10;
    /** 间隙 */
    private double gap = 1.5;
    /** 纸张宽度 */
    private int width = 40;
    /** 纸张高度 */
    private int height = 30;
    /** 是否背面打印 */
    private boolean backPrint = false;
    /** 打印张数 */
    private int printCount = 1;


    /**
     * 标签纸类型
     */
    private int priceTagType;
    /** 打印纸张方向 */
    private int priceTagPrintDirection;
    /** 打印机偏移量 */
    private int priceTagOffset;

    public double getPointX() {
        return pointX;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public double getGap() {
        return gap;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isBackPrint() {
        return backPrint;
    }

    public void setBackPrint(boolean backPrint) {
        this.backPrint = backPrint;
    }

    /**
     * Returns 1 unless set; the setter accepts 0 or negatives unchanged.
     */
    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * The three priceTag values start at 0 and are plain ints; nothing here limits them to
     * particular codes.
     */
    public int getPriceTagType() {
        return priceTagType;
    }

    public void setPriceTagType(int priceTagType) {
        this.priceTagType = priceTagType;
    }

    public int getPriceTagPrintDirection() {
        return priceTagPrintDirection;
    }

    public void setPriceTagPrintDirection(int priceTagPrintDirection) {
        this.priceTagPrintDirection = priceTagPrintDirection;
    }

    public int getPriceTagOffset() {
        return priceTagOffset;
    }

    public void setPriceTagOffset(int priceTagOffset) {
        this.priceTagOffset = priceTagOffset;
    }

    /**
     * Covers pointX through printCount only; the three priceTag fields are left out, so they do
     * not appear wherever this string is printed. With the defaults it yields
     * LabelPrintConfig{pointX=10.0, pointY=10.0, gap=1.5, width=40, height=30, backPrint=false,
     * printCount=1}.
     */
    @Override
    public String toString() {
        return "LabelPrintConfig{" +
                "pointX=" + pointX +
                ", pointY=" + pointY +
                ", gap=" + gap +
                ", width=" + width +
                ", height=" + height +
                ", backPrint=" + backPrint +
                ", printCount=" + printCount +
                '}';
    }

    @Override
    protected void loadConfig() {

    }

    @Override
    protected void saveCofnig() {

    }
}
