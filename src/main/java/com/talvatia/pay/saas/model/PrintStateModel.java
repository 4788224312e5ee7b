/*
 * Stores the print status of one action: what kind it was (order or return), whether it has
 * printed, when it was last updated and how many copies. A new record starts unprinted ("0"), with
 * one copy and the creation time. isCanPrint takes a possibly missing record and decides whether
 * printing may go ahead.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 打印状态
 */
@Entity
public class PrintStateModel {
    /**
     * ObjectBox treats a zero id as a new object and assigns an id on its first put.
     */
    @Id
    private long printId;//唯一id
    private String actionId;//打印id
    private int type = 0;//打印类型0:下单   1:退货
    private String state = "0";//打印状态   未打印："0"   已打印："1"
    /**
     * Set once when the object is built; no method here refreshes it when state or printIndex
     * changes.
     */
    private long updateTime = System.currentTimeMillis();//更新时间(时间戳)
    private int printIndex = 1;//打印份数

    public PrintStateModel() {
    }

    /**
     * updateTime stays at the creation time and printIndex stays at 1.
     */
    public PrintStateModel(String actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    public long getPrintId() {
        return printId;
    }

    public void setPrintId(long printId) {
        this.printId = printId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }

    /**
     * Adds one each call, so 1 becomes 2; there is no upper limit.
     */
    public void printAddIndex() {
        this.printIndex = printIndex + 1;
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A null record means nothing has printed yet, so this returns true; otherwise only state "0"
     * allows printing, and "1", any other text or a null state gives false.
     */
    public static boolean isCanPrint(PrintStateModel printModel) {
        if (printModel == null) {
            return true;
        }
        return "0".equals(printModel.getState());
    }
}
