/*
 * Stores one KDS terminal as an ObjectBox entity. The full device record is kept as text in json,
 * and typed columns hold fields copied out of it. parseWithJSON fills those columns by first
 * running simpleParseWithJSON for the kitchen settings and then reading the device and printer
 * keys. Each pass parses json again through jsonObject and does nothing when json is empty or
 * malformed. Parsing overlays rather than resets, so a key absent from json leaves its field as it
 * was. lastConnectTm is never read from json and changes only through its setter.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * KDS 设备信息（本店的 KDS 终端），json 为设备的完整信息
 */
@Entity
public class KDSDeviceInfoModel extends DBBaseModel {

    /**
     * assignable = true makes the store keep the id the caller sets through setId instead of
     * handing one out, so putting two objects with the same id writes one row.
     */
    @Id(assignable = true)
    private long id;
    private String version;
    private String kdsSn;
    private String name;
    private String tmReserve1;// 工作模式
    private String bindDishs;// 绑定的菜品
    private String printIp;// 打印机ip
    private String ip;
    private long lastConnectTm;
    private String tmSerialNo;
    private String tmNameCn;
    private String tmAddiPhoneNo;
    private String bindPrinterIp;
    private boolean isUsbPrinter;// usb打印
    private String json;

    @Transient
    private String tmModel = "";// 打印机型号

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads the KDS settings (serial, name, work modes, bound dishes, printer) from json; keys json
     * lacks keep their stored values.
     */
    public void simpleParseWithJSON() {
        JSONObject object = jsonObject();
        if (object == null) {
            return;
        }
        // optString's second argument is the fallback. With kdsSn "A1" and json {"name":"Grill"},
        // name becomes "Grill" and kdsSn stays "A1".
        kdsSn = object.optString("kdsSn", kdsSn);
        name = object.optString("name", name);
        tmReserve1 = object.optString("tmReserve1", tmReserve1);
        bindDishs = object.optString("bindDishs", bindDishs);
        printIp = object.optString("printIp", printIp);
    }

    @Override
    public void parseWithJSON() {
        // Runs the shorter parse first, so both paths read the five settings keys. A malformed
        // json has its stack trace printed twice, once by each jsonObject call.
        simpleParseWithJSON();
        JSONObject object = jsonObject();
        if (object == null) {
            return;
        }
        version = object.optString("version", version);
        ip = object.optString("ip", ip);
        tmSerialNo = object.optString("tmSerialNo", tmSerialNo);
        tmNameCn = object.optString("tmNameCn", tmNameCn);
        tmAddiPhoneNo = object.optString("tmAddiPhoneNo", tmAddiPhoneNo);
        bindPrinterIp = object.optString("bindPrinterIp", bindPrinterIp);
        tmModel = object.optString("tmModel", tmModel);
        // The boolean follows the same fallback rule: a missing key keeps the current value
        // instead of resetting it to false.
        isUsbPrinter = object.optBoolean("isUsbPrinter", isUsbPrinter);
    }

    /**
     * Returns null for a null or empty string and, after printing the stack trace, for text that
     * fails to parse; callers take null as nothing to read.
     */
    private JSONObject jsonObject() {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getKdsSn() {
        return kdsSn;
    }

    public void setKdsSn(String kdsSn) {
        this.kdsSn = kdsSn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTmReserve1() {
        return tmReserve1;
    }

    public void setTmReserve1(String tmReserve1) {
        this.tmReserve1 = tmReserve1;
    }

    public String getBindDishs() {
        return bindDishs;
    }

    public void setBindDishs(String bindDishs) {
        this.bindDishs = bindDishs;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getLastConnectTm() {
        return lastConnectTm;
    }

    public void setLastConnectTm(long lastConnectTm) {
        this.lastConnectTm = lastConnectTm;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTmNameCn() {
        return tmNameCn;
    }

    public void setTmNameCn(String tmNameCn) {
        this.tmNameCn = tmNameCn;
    }

    public String getTmAddiPhoneNo() {
        return tmAddiPhoneNo;
    }

    public void setTmAddiPhoneNo(String tmAddiPhoneNo) {
        this.tmAddiPhoneNo = tmAddiPhoneNo;
    }

    public String getBindPrinterIp() {
        return bindPrinterIp;
    }

    public void setBindPrinterIp(String bindPrinterIp) {
        this.bindPrinterIp = bindPrinterIp;
    }

    public boolean isUsbPrinter() {
        return isUsbPrinter;
    }

    public void setUsbPrinter(boolean usbPrinter) {
        isUsbPrinter = usbPrinter;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }
}
