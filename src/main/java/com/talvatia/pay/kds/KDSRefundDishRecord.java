/*
 * Persisted record of one dish withdrawn from an order, stored by ObjectBox through
 * KDSRefundDishRecordCursor, which reads every field through these getters and writes the assigned
 * key back with setId. It links the dish to both system and third-party order and detail numbers,
 * the table or meal code, quantity, unit, withdrawal time as text and as milliseconds, and read,
 * finished and weighed flags.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Marks the class for ObjectBox; each field below is matched by a property in KDSRefundDishRecord_
 * and by a slot in the cursor's put.
 */
@Entity
public class KDSRefundDishRecord {

    /**
     * Stays 0 until the first put; the cursor then stores the key it gets back here, and a later
     * put with that key updates the same record.
     */
    @Id
    private long id;

    private long detailNo;

    private String thirdDetailNo;

    private long orderNo;

    private String thirdOrderNo;

    private String tableName;

    private String mealCode;

    // 菜品名称
    private String dishName;

    /**
     * A double, so quantities need not be whole; the cursor writes it through the double slot of
     * its final collect call.
     */
    private double dishCount;

    // 菜品单位
    private String dishUnit;

    // 菜品详情
    private String dishInfo;

    // 撤菜时间
    private String dishUpdTm;

    // 撤菜时间戳
    private long dishUpdTimeMillis;

    // 菜品备注
    private String dishUserMemo;

    // 撤菜后是否读状态
    private boolean isRead;

    // 菜品是否为完成状态
    private boolean isFinshStateDish;

    // 菜品是否称重
    private boolean isWeighGoods;

    public long getId() {
        return this.id;
    }

    public void setId(long roomId) {
        this.id = roomId;
    }

    public long getDetailNo() {
        return this.detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getThirdDetailNo() {
        return this.thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public long getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return this.thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    // 桌台号
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    // 获取带#的取餐码
    public String getShowMealCode() {
        // Prefixes '#' only when the code has text, so "A12" gives "#A12", while null and "" come
        // back unchanged.
        if (!TextUtils.isEmpty(mealCode)) {
            return "#" + mealCode;
        }
        return mealCode;
    }

    // 取餐号
    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public double getDishCount() {
        return dishCount;
    }

    public void setDishCount(double dishCount) {
        this.dishCount = dishCount;
    }

    public String getDishUnit() {
        return dishUnit;
    }

    public void setDishUnit(String dishUnit) {
        this.dishUnit = dishUnit;
    }

    public String getDishInfo() {
        return dishInfo;
    }

    public void setDishInfo(String dishInfo) {
        this.dishInfo = dishInfo;
    }

    public String getDishUpdTm() {
        return dishUpdTm;
    }

    public void setDishUpdTm(String dishUpdTm) {
        this.dishUpdTm = dishUpdTm;
    }

    public long getDishUpdTimeMillis() {
        return dishUpdTimeMillis;
    }

    public void setDishUpdTimeMillis(long dishUpdTimeMillis) {
        this.dishUpdTimeMillis = dishUpdTimeMillis;
    }

    public String getDishUserMemo() {
        return dishUserMemo;
    }

    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }

    /**
     * Like the other two flags, this is written to the store as 1 or 0.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isFinshStateDish() {
        return isFinshStateDish;
    }

    public void setFinshStateDish(boolean finshStateDish) {
        isFinshStateDish = finshStateDish;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }
}
