package com.talvatia.pay.dialog.printset;

/**
 * One label of the print settings: a name to tick, and for INPUT and DATE labels a value typed or
 * picked.
 */
public class LabelModel {
    public enum LabelType {
        NORMAL,
        INPUT,
        DATE
    }

    public int id;
    public String labelName;
    public boolean check;
    /**
     * A new label is NORMAL until type is set.
     */
    public LabelType type = LabelType.NORMAL;
    public String val;

    public String getLabelName() {
        return labelName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LabelType getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
