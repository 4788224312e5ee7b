/*
 * Records one printed ticket as an ObjectBox row: order number, meal code, table and third-party
 * order number, the printer used, the printed text and its line strings, an ESC format JSON, the
 * ticket width and type, and a status code. That code stays -1 until something sets it. Two
 * derived checks classify a record: isKDSTicket reads printType, and isFromOther compares the
 * cashier serial number with SettingConst.appSn and excludes KDS tickets.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.setting.constants.SettingConst;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 打印单据的记录
 * id, orderNo, meno, mealCode, printTime, printType, printerName, printMsg, tableName
 */
@Entity
public class PrintRecordModel extends BaseModel {

    /**
     * ObjectBox key with no setter here; the store assigns it on put, and 0 means the record has
     * not been stored yet.
     */
    @Id
    long id;
    private long printTime; //打印时间
    private String mealCode; //取餐码
    private String tableName; //桌台号
    private String serialNo; //收银点编号
    private long orderNo; //订单号
    private String thirdOrderNo; //外卖订单单号
    private String printType; // 打印的类型
    private String printerName; //打印机名称
    /**
     * Starts as an empty string rather than null, as lineStr does.
     */
    private String printMsg = ""; //打印内容字符
    private String lineStr = ""; //行的字符集合;
    private int beanId; //依附的对象id
    private long updateTime; //更新时间
    private String escJson; //打印格式对象
    private int ticketWidth;
    private int printCode = -1; //-1 表示没打印
    private int ticketType; //单据类型

    private String meno;


    /**
     * 是否是KDS
     */
    public boolean isKDSTicket() {
        // A null or empty printType is never KDS; otherwise the substring "KDS" anywhere counts,
        // case-sensitively, so "KDS_ORDER" gives true and "kds" gives false.
        return !TextUtils.isEmpty(printType) && printType.contains("KDS");
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrintMsg() {
        return printMsg;
    }

    public void setPrintMsg(String printMsg) {
        this.printMsg = printMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getEscJson() {
        return escJson;
    }

    public void setEscJson(String escJson) {
        this.escJson = escJson;
    }

    public int getTicketWidth() {
        return ticketWidth;
    }

    public void setTicketWidth(int ticketWidth) {
        this.ticketWidth = ticketWidth;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getBeanId() {
        return beanId;
    }

    public void setBeanId(int beanId) {
        this.beanId = beanId;
    }

    public int getPrintCode() {
        return printCode;
    }

    public void setPrintCode(int printCode) {
        this.printCode = printCode;
    }

    public long getId() {
        return id;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getLineStr() {
        return lineStr;
    }

    public void setLineStr(String lineStr) {
        this.lineStr = lineStr;
    }

    /**
     * 是否是来自于外部
     */
    public boolean isFromOther() {
        // equals is called on appSn, so a null serialNo counts as different. E.g. a serialNo equal
        // to appSn gives false; another serial with a printType lacking "KDS" gives true; any KDS
        // ticket gives false whatever its serial.
        return !SettingConst.appSn.equals(serialNo) && !isKDSTicket();
    }

    public String getMeno() {
        return meno;
    }

    public void setMeno(String meno) {
        this.meno = meno;
    }

    @Override
    public String toString() {
        // Every field is listed except lineStr and meno.
        return "PrintRecordModel{" +
                "id=" + id +
                ", printTime=" + printTime +
                ", mealCode='" + mealCode + '\'' +
                ", tableName='" + tableName + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", printType='" + printType + '\'' +
                ", printerName='" + printerName + '\'' +
                ", printMsg='" + printMsg + '\'' +
                ", beanId=" + beanId +
                ", updateTime=" + updateTime +
                ", escJson='" + escJson + '\'' +
                ", ticketWidth=" + ticketWidth +
                ", printCode=" + printCode +
                ", ticketType=" + ticketType +
                '}';
    }
}
