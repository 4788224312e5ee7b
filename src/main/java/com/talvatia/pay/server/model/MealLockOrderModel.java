/*
 * Stores a lock on a meal order as an ObjectBox entity, made up of the order's thirdOrderNo and
 * the millisecond wall-clock time at which the object was created.
 */
package com.talvatia.pay.server.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class MealLockOrderModel extends SBaseModel {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id on put, so tableId stays 0
     * until the entity is stored.
     */
    @Id
    private long tableId;
    private String thirdOrderNo = "";
    /**
     * Taken once at construction in milliseconds since the epoch; nothing here refreshes it, so
     * only setLockSystemTime changes it afterwards.
     */
    private long   lockSystemTime = System.currentTimeMillis();

    public MealLockOrderModel() {
    }

    /**
     * Stores the given order number as is, so passing null replaces the empty-string default.
     */
    public MealLockOrderModel(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getLockSystemTime() {
        return lockSystemTime;
    }

    public void setLockSystemTime(long lockSystemTime) {
        this.lockSystemTime = lockSystemTime;
    }

}
