package com.talvatia.pay.device.cloud;

/**
 * One printed line of a cloud print job: its kind (PrintConst.FieldType), data, alignment, font
 * size and, for column lines, the column weights.
 */
public abstract class FieldBaseModel<T> {

    /**
     * getDataType is abstract, so each subclass decides what it reports; this field is only what
     * setDataType stored.
     */
    int dataType;
    private T data;
    private int align;
    private int fontSize;
    private int[] weight;

    public abstract int getDataType();

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int[] getWeight() {
        return weight;
    }

    public void setWeight(int[] weight) {
        this.weight = weight;
    }
}
