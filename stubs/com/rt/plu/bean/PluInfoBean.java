// Stand-in for the Rongta PLU library (not served by Maven): one PLU record.
package com.rt.plu.bean;

import com.rt.plu.enumrate.WeightUnitEnum;

public class PluInfoBean {
    private String pluLlfcode;
    private String pluDepartment;
    private String pluBarcodeType;
    private String pluName;
    private String pluItemNum;
    private String pluUnitPrice;
    private WeightUnitEnum pluWeightUnit;

    public void setPluLlfcode(String pluLlfcode) {
        this.pluLlfcode = pluLlfcode;
    }

    public void setPluDepartment(String pluDepartment) {
        this.pluDepartment = pluDepartment;
    }

    public void setPluBarcodeType(String pluBarcodeType) {
        this.pluBarcodeType = pluBarcodeType;
    }

    public String getPluName() {
        return pluName;
    }

    public void setPluName(String pluName) {
        this.pluName = pluName;
    }

    public void setPluItemNum(String pluItemNum) {
        this.pluItemNum = pluItemNum;
    }

    public void setPluUnitPrice(String pluUnitPrice) {
        this.pluUnitPrice = pluUnitPrice;
    }

    public void setPluWeightUnit(WeightUnitEnum pluWeightUnit) {
        this.pluWeightUnit = pluWeightUnit;
    }
}
