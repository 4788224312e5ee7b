/*
 * Cloud print job model that CloudPrintHelper fills and serializes to JSON: header fields, the
 * target printers and an ordered list of line fields. Defaults are one copy, width 58, empty
 * strings and a null field list. The SN and terminal lists start empty and grow only through the
 * add methods, which skip empty and repeated values.
 */
package com.talvatia.pay.device.cloud;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class PrintDataInfoModel extends BaseModel {

    private String uuid = ""; // 唯一ID标识
    private String ticketType = ""; // 票据类型：0小票，1标签
    /**
     * CloudPrintHelper always sets this to a single-entry list.
     */
    private List<TermInfoModel> printTermIds; // 打印机SN
    private int printCount = 1; // 小票单可打印张数
    private String printTime = ""; // 打印机打印时间
    /**
     * One entry per printed line in print order; label jobs hold a single hex-image field.
     */
    private List<FieldBaseModel<?>> list; // 每项打印一行
    private int ticketWidth = 58; // 小票单的宽度，默认58：即58mm
    private String lineStr = "";
    /**
     * These two lists have no getters or setters in this class; they are filled only through
     * addAppSn and addTerim.
     */
    private List<String> appSnList = new ArrayList<>(2);
    private List<String> appTerimList = new ArrayList<>(2);

    public PrintDataInfoModel() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public List<TermInfoModel> getPrintTermIds() {
        return printTermIds;
    }

    public void setPrintTermIds(List<TermInfoModel> printTermIds) {
        this.printTermIds = printTermIds;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public List<FieldBaseModel<?>> getList() {
        return list;
    }

    public void setList(List<FieldBaseModel<?>> list) {
        this.list = list;
    }

    public int getTicketWidth() {
        return ticketWidth;
    }

    public void setTicketWidth(int ticketWidth) {
        this.ticketWidth = ticketWidth;
    }

    public String getLineStr() {
        return lineStr;
    }

    public void setLineStr(String lineStr) {
        this.lineStr = lineStr;
    }

    public void addAppSn(String appSn) {
        // Empty values are ignored and a value already present is not added again, so repeated
        // calls with the same SN keep one entry.
        if (TextUtils.isEmpty(appSn)) return;
        if (!appSnList.contains(appSn))
            appSnList.add(appSn);
    }

    public void addTerim(String terim) {
        if (TextUtils.isEmpty(terim)) return;
        if (!appTerimList.contains(terim))
            appTerimList.add(terim);
    }
}
