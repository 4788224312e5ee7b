/*
 * Plain data holder for one set of receipt-printing settings, read and written only through paired
 * getters and setters. No method validates, converts or links values: each setter stores its
 * argument as given and each getter returns the stored value. Most on/off style switches are kept
 * as Strings rather than booleans, so callers compare text values. Unset int fields read as 0 and
 * unset Strings as null, while the two Integer counts start at 1.
 */
package com.talvatia.pay.saas.config.netmodel;

public class ReceiptSetInfo {


    /**
     * Identifier of this settings record; a primitive int, so it reads 0 until setRsId is called.
     */
    private int rsId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    /**
     * Copy count for ordinary receipts; as a primitive it reads 0 when never set, unlike the
     * Integer counts below that default to 1.
     */
    private int receiptPrintCount;
    private int printWidth;
    private String printLogo;
    private String printWarnInfo;
    private String simheiDepth;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String printErma;
    /**
     * Held as a String flag like the other print switches; the values it may take are decided by
     * whatever code reads it.
     */
    private String cancelPrintReceipt;
    /**
     * Copy count for express receipts; also a primitive int, so 0 until set.
     */
    private int expressReceiptPrintCount;
    private String printCustomerTicket; //是否打印顾客联
    private String printBackTicket;//是否打印出品联
    private String buzzerSwitch;//开关: 打开 关闭
    // 收银端是否允许设置 全部票据
    private String printAllTicket;
    private String forcePrint;
    /**
     * Address kept as free text; the setter does no format check.
     */
    private String ipAddress;
    private String casherRole;

    /**  外卖票据文言 */
    private String orderTypeExpressText;
    /** 堂食票据文案 */
    private String orderTypeEatInText;
    /** 自取票据文案 */
    private String orderTypeSelfText;
    /** 是否打印退款说明 */
    private String printRefundNote;
    /** 局域网+移动打印 */
    private String wlanPrintArea;
    /**
     * Boxed Integer starting at 1; setMiniProgramPrintCount can replace it with null, and callers
     * that unbox the getter's result into an int must handle that case.
     */
    private Integer miniProgramPrintCount = 1;


    /**
     * Also a boxed Integer defaulting to 1, with the same null handling as miniProgramPrintCount.
     */
    private Integer fastPrintCount = 1;


    public void setRsId(int rsId) {
        this.rsId = rsId;
    }

    public int getRsId() {
        return rsId;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setVerState(String verState) {
        this.verState = verState;
    }

    public String getVerState() {
        return verState;
    }

    public void setReceiptPrintCount(int receiptPrintCount) {
        this.receiptPrintCount = receiptPrintCount;
    }

    public int getReceiptPrintCount() {
        return receiptPrintCount;
    }

    /**
     * Stores any int unchanged; no width range is checked here.
     */
    public void setPrintWidth(int printWidth) {
        this.printWidth = printWidth;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public void setPrintLogo(String printLogo) {
        this.printLogo = printLogo;
    }

    public String getPrintLogo() {
        return printLogo;
    }

    public void setPrintWarnInfo(String printWarnInfo) {
        this.printWarnInfo = printWarnInfo;
    }

    public String getPrintWarnInfo() {
        return printWarnInfo;
    }

    /**
     * The depth is stored as a String, so any numeric use requires the reader to parse it.
     */
    public void setSimheiDepth(String simheiDepth) {
        this.simheiDepth = simheiDepth;
    }

    public String getSimheiDepth() {
        return simheiDepth;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve3() {
        return reserve3;
    }

    public String getPrintErma() {
        return printErma;
    }

    public void setPrintErma(String printErma) {
        this.printErma = printErma;
    }

    public String getCancelPrintReceipt() {
        return cancelPrintReceipt;
    }

    public void setCancelPrintReceipt(String cancelPrintReceipt) {
        this.cancelPrintReceipt = cancelPrintReceipt;
    }

    public int getExpressReceiptPrintCount() {
        return expressReceiptPrintCount;
    }

    public void setExpressReceiptPrintCount(int expressReceiptPrintCount) {
        this.expressReceiptPrintCount = expressReceiptPrintCount;
    }

    /**
     * Returns the stored Integer as is: 1 until set, and null after
     * setMiniProgramPrintCount(null).
     */
    public Integer getMiniProgramPrintCount() {
        return miniProgramPrintCount;
    }

    public void setMiniProgramPrintCount(Integer miniProgramPrintCount) {
        this.miniProgramPrintCount = miniProgramPrintCount;
    }

    public String getPrintCustomerTicket() {
        return printCustomerTicket;
    }

    public void setPrintCustomerTicket(String printCustomerTicket) {
        this.printCustomerTicket = printCustomerTicket;
    }

    public String getPrintBackTicket() {
        return printBackTicket;
    }

    public void setPrintBackTicket(String printBackTicket) {
        this.printBackTicket = printBackTicket;
    }

    public String getBuzzerSwitch() {
        return buzzerSwitch;
    }

    public void setBuzzerSwitch(String buzzerSwitch) {
        this.buzzerSwitch = buzzerSwitch;
    }

    public String getPrintAllTicket() {
        return printAllTicket;
    }

    public void setPrintAllTicket(String printAllTicket) {
        this.printAllTicket = printAllTicket;
    }

    public String getForcePrint() {
        return forcePrint;
    }

    public void setForcePrint(String forcePrint) {
        this.forcePrint = forcePrint;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCasherRole() {
        return casherRole;
    }

    public void setCasherRole(String casherRole) {
        this.casherRole = casherRole;
    }

    public String getOrderTypeExpressText() {
        return orderTypeExpressText;
    }

    public void setOrderTypeExpressText(String orderTypeExpressText) {
        this.orderTypeExpressText = orderTypeExpressText;
    }

    public String getOrderTypeEatInText() {
        return orderTypeEatInText;
    }

    public void setOrderTypeEatInText(String orderTypeEatInText) {
        this.orderTypeEatInText = orderTypeEatInText;
    }

    public String getOrderTypeSelfText() {
        return orderTypeSelfText;
    }

    public void setOrderTypeSelfText(String orderTypeSelfText) {
        this.orderTypeSelfText = orderTypeSelfText;
    }

    public String getPrintRefundNote() {
        return printRefundNote;
    }

    public void setPrintRefundNote(String printRefundNote) {
        this.printRefundNote = printRefundNote;
    }

    public String getWlanPrintArea() {
        return wlanPrintArea;
    }

    public void setWlanPrintArea(String wlanPrintArea) {
        this.wlanPrintArea = wlanPrintArea;
    }

    public Integer getFastPrintCount() {
        return fastPrintCount;
    }

    /**
     * Accepts null and any integer, including 0 or negatives, storing it unchanged.
     */
    public void setFastPrintCount(Integer fastPrintCount) {
        this.fastPrintCount = fastPrintCount;
    }
}
