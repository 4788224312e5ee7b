/*
 * Holds one order record with table, cashier, amount, count and memo fields plus a raw json
 * string, stored in ObjectBox by DBOrderModelCursor. The cursor's put() reads each getter, so
 * getName() and getMealCode() also fill in defaults for the stored row. It then writes the
 * assigned key into the public id field. isChecked and takeoutFlag are not among the fields the
 * cursor writes.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

public class DBOrderModel extends DBBaseModel {
    /**
     * Public because DBOrderModelCursor assigns it directly after a put; getId() returns the same
     * value.
     */
    public long id;
    /**
     * Starts empty, so a fresh order writes an empty string for this column instead of having the
     * cursor skip it as null.
     */
    private String tableTermId = "";
    private String lightTableId;
    private String lightTableName;
    private long orderNo;
    private String thirdOrderNo;
    private long timeCrt;
    private String cashier;
    private String name;
    private long totalAmt;
    private int productSize;
    private int type = 0;
    /**
     * The empty-string defaults keep these three non-null unless a setter passes null.
     */
    private String cashierMemo = "";
    private String pendingRemark = "";
    private String mealCode = "";
    private double totalCount;
    private long guestsCount = 0;

    private boolean isChecked = false;

    @Expose(serialize = false, deserialize = false)
    private String takeoutFlag = "";


    @Override
    public long getId() {
        return id;
    }
    @Expose(serialize = false, deserialize = false)
    private String json;

    public String getJson() {
        return json;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeCrt() {
        return timeCrt;
    }

    public void setTimeCrt(long timeCrt) {
        this.timeCrt = timeCrt;
    }

    /**
     * When no name is set, builds and caches a default from id + 1: id 0 gives "001", id 8 gives
     * "009", id 9 gives "010" and id 99 gives "0100". Once cached, later changes to id do not
     * alter it.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)){
            long n = id+1;
            if (id >= 0 && id <9){
                name = "00" + n;
            }else {
                name = "0" + n;
            }
        }
        return name;
    }


    /**
     * True only for the exact string "1"; null or any other value reads as false.
     */
    public boolean isTakeoutFlag() {
        return "1".equals(takeoutFlag);
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public int getProductSize() {
        return productSize;
    }

    public void setProductSize(int productSize) {
        this.productSize = productSize;
    }

    public String getTableTermId() {
        return tableTermId;
    }

    public void setTableTermId(String tableTermId) {
        this.tableTermId = tableTermId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getLightTableId() {
        return lightTableId;
    }

    public void setLightTableId(String lightTableId) {
        this.lightTableId = lightTableId;
    }

    public String getLightTableName() {
        return lightTableName;
    }

    public void setLightTableName(String lightTableName) {
        this.lightTableName = lightTableName;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getCashierMemo() {
        return cashierMemo;
    }

    public void setCashierMemo(String cashierMemo) {
        this.cashierMemo = cashierMemo;
    }

    public String getPendingRemark() {
        return pendingRemark;
    }

    public void setPendingRemark(String pendingRemark) {
        this.pendingRemark = pendingRemark;
    }

    /**
     * Replaces a null meal code with an empty string and keeps it, so callers and the cursor never
     * get null here.
     */
    public String getMealCode() {
        if(mealCode==null){
            mealCode = "";
        }
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }


    /**
     * Only forwards to DBBaseModel; no order fields are filled here.
     */
    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                ", json='" + json + '\'' +
                '}';
    }

    /**
     * Same text as toString() without the json field.
     */
    public String getSimpleString(){
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                '}';
    }

}
