// Stand-in for the Rongta printer library (not served by Maven): a parsed scale reading.
package com.rt.printerlibrary.bean;

public class ScaleBean {
    private int weight;
    private int dotNumbers;
    private int overLoad;
    private int stableSign;

    public int getWeight() {
        return weight;
    }

    public int getDotNumbers() {
        return dotNumbers;
    }

    public int getOverLoad() {
        return overLoad;
    }

    public int getStableSign() {
        return stableSign;
    }
}
