/*
 * Carries the code, name, icon, channel and scan flags of one payment method; PayTypeModel's
 * constructor copies these fields, and isMemberGone reads mScanPayFlag.
 */
package com.talvatia.pay.saas.jarmodel;

/**
 * 付款类型编号与名称等基础信息
 */
public class PayTypeNameModel {
    public String payType = "";//支付方式编号
    public String payName = "";//支付方式名称
    public String payTypeIcon = "";
    public String payChannel = "";//支付通道
    public String qrScanPayFlag = "";//扫码支付标志
    //会员支付标志 02-不支持
    public String mScanPayFlag = "";

    public PayTypeNameModel() {
    }

    public boolean isMemberGone() {
        return "02".equals(mScanPayFlag);
    }
}
