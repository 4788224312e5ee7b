/*
 * Describes one stored order record for ObjectBox: creation time, name, total amount and count,
 * cashier, product count, table terminal id, type and a JSON string. DBOrderModelCursor reads the
 * record through its getters on put and writes the assigned id back into the public id field.
 * getName fills in a name from the id when none is set.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DBOrderModel extends DBBaseModel {

    /**
     * assignable = true lets callers choose the id; with id 0 the store assigns one, and the
     * cursor copies it back into this field.
     */
    @Id(assignable = true)
    public long id;

    // 交易的创建时间
    private long timeCrt;
    // 交易名称，为空时由 id 生成编号
    private String name;

    private long totalAmt;

    private double totalCount;

    // 收银员
    private String cashier;

    // 当前交易包含不同商品数
    private int productSize;

    /**
     * Defaults to an empty string so the cursor writes it even when it is never set; setting it to
     * null makes put skip it.
     */
    private String tableTermId = "";

    //0为点餐，1为订单
    private int type = 0;

    /**
     * With both directions off, Expose hides this field from Gson only when Gson is set to honour
     * Expose; ObjectBox still stores it through put.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;

    public DBOrderModel() {
    }

    @Override
    public long getId() {
        return id;
    }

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

    public String getName() {
        // The derived name is cached in the field. id 8 gives 9, so "009"; id 9 gives 10, so
        // "010"; id 99 gives "0100". The cursor calls getName before the id is assigned, so a new
        // record put with id 0 is stored as "001".
        if (TextUtils.isEmpty(name)) {
            long displayNumber = id + 1;
            if (displayNumber >= 1 && displayNumber < 10) {
                name = "00" + displayNumber;
            } else {
                name = "0" + displayNumber;
            }
        }
        return name;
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

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();

    }

    @Override
    public String toString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
