package com.talvatia.pay.device.cloud;

/**
 * Target printer entry pairing a printer app SN with a company type; both fields are set only by
 * the constructor.
 */
public class TermInfoModel {
    private String printAppSn;
    private String companyType;

    public TermInfoModel(String printAppSn, String companyType) {
        this.printAppSn = printAppSn;
        this.companyType = companyType;
    }
}
