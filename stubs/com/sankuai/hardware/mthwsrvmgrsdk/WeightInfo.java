// Stand-in for the Meituan hardware service SDK (not served by Maven): one scale reading.
package com.sankuai.hardware.mthwsrvmgrsdk;

public class WeightInfo {

    private double netWeight;
    private double tareWeight;
    private boolean stable;

    public double getNetWeight() {
        return netWeight;
    }

    public double getTareWeight() {
        return tareWeight;
    }

    public boolean isStable() {
        return stable;
    }
}
