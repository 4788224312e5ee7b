/*
 * Represents a restaurant table for the kitchen display, stored in ObjectBox and keyed by tableId.
 * Instances are filled either by parseWithJSON from a JSON object or by getInstance from a
 * DeskInfoModel. The state helpers compare tableState against two-digit codes, and isEmptyOrder
 * and isChildDeskModel derive flags from the order numbers and parentTermId.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.Objects;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * ObjectBox persists the fields that are not marked transient, and KDSTableInfoModeCursor writes
 * them on put.
 */
@Entity
public class KDSTableInfoMode extends DBBaseModel {

    //桌号
    @Id
    private long tableId;

    //有可能是区域名称
    private String termId = "";//订单的区域id,父id

    private String parentTermId = "";

    private long areaId = 0;

    //桌号名称，有可能是小桌，有可能是大桌
    private String tableNm;

    //桌号状态 00：空闲 01：开台 02：下单 03：预留 04:待清理
    private String tableState = "";

    //当前座位数
    private long curSeatNum = 0;

    //订单号
    private long orderNo = 0;

    private String thirdOrderNo = "";

    private String hasReserve = "0";

    private String reserveTime;

    //桌子编号
    private long tableSn;

    public KDSTableInfoMode() {
    }


    @Override
    public long getId() {
        return tableId;
    }

    public long getTableId() {
        return tableId;
    }

    /**
     * The boxed Long is unboxed on assignment, so passing null throws NullPointerException; the
     * cursor calls this after a put to store the assigned id.
     */
    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public long getAreaId() {
        return areaId;
    }

    /**
     * Both overloads store into the same field, but this boxed one throws NullPointerException
     * when given null.
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getHasReserve() {
        return hasReserve;
    }

    public void setHasReserve(String hasReserve) {
        this.hasReserve = hasReserve;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public long getCurSeatNum() {
        return curSeatNum;
    }

    public void setCurSeatNum(Long curSeatNum) {
        this.curSeatNum = curSeatNum;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    @Transient
    public KDSOrderModel kdsOrderModel;

    public boolean isFreeStatus() {
        return "00".equals(tableState);
    }

    public boolean isOpenStatus() {
        return "01".equals(tableState);
    }

    public boolean isWaitClear() {
        return "04".equals(tableState);
    }

    public boolean isOrderStatus() {
        return "02".equals(tableState);
    }

    @Override
    public int hashCode() {
        // Built from termId, orderNo and thirdOrderNo rather than tableId, so tables that share
        // those three values hash alike.
        return Objects.hash(termId, orderNo, thirdOrderNo);
    }


    /**
     * Returns thirdOrderNo unchanged.
     */
    public String getActionId() {
        return thirdOrderNo;
    }

    public void parseWithJSON(JSONObject jsonObject) {
        // org.json optLong yields 0 and optString an empty string for missing keys, so absent
        // fields are overwritten with those defaults rather than kept.
        tableId = jsonObject.optLong("tableId");
        areaId = jsonObject.optLong("areaId");
        termId = jsonObject.optString("termId");
        tableNm = jsonObject.optString("tableNm");
        parentTermId = jsonObject.optString("parentTermId");
        tableSn = jsonObject.optLong("tableSn");
        // A missing hasReserve falls back to "0", which isHasReserve reads as no reservation.
        hasReserve = jsonObject.optString("hasReserve", "0");
        // tableState, curSeatNum, orderNo and thirdOrderNo are not read here and keep their
        // current values.
        reserveTime = jsonObject.optString("reserveTime");
    }


    public boolean isHasReserve() {
        return "1".equals(hasReserve);
    }

    //订单是否为空
    public boolean isEmptyOrder() {
        // Both conditions must hold: thirdOrderNo null or empty, and orderNo below 100. Example:
        // thirdOrderNo "" with orderNo 0 is empty, while orderNo 100 is not.
        return TextUtils.isEmpty(thirdOrderNo) && orderNo < 100;
    }

    //桌子是否是子桌
    public boolean isChildDeskModel() {
        // Needs more than three characters: a parentTermId of "001" is not a child table, but
        // "0012" is.
        return !TextUtils.isEmpty(parentTermId) && parentTermId.length() > 3;
    }

    /**
     * Returns null for a null source.
     */
    public static KDSTableInfoMode getInstance(DeskInfoModel tableInfoModel) {
        if (tableInfoModel == null) {
            return null;
        }
        KDSTableInfoMode kdsTableInfoMode = new KDSTableInfoMode();
        kdsTableInfoMode.areaId = tableInfoModel.getAreaId();
        kdsTableInfoMode.tableId = tableInfoModel.getTableId();
        kdsTableInfoMode.termId = tableInfoModel.getTermId();
        kdsTableInfoMode.tableNm = tableInfoModel.getTableNm();
        kdsTableInfoMode.tableState = tableInfoModel.getTableState();
        kdsTableInfoMode.parentTermId = tableInfoModel.getParentTermId();
        kdsTableInfoMode.tableSn = tableInfoModel.getTableSn();
        // curSeatNum, hasReserve and reserveTime are not copied and keep their field defaults of
        // 0, "0" and null.
        kdsTableInfoMode.orderNo = tableInfoModel.getOrderNo();
        kdsTableInfoMode.thirdOrderNo = tableInfoModel.getThirdOrderNo();
        return kdsTableInfoMode;
    }
}
