/*
 * Stores a meal order's discount data and the paying member's details as an ObjectBox entity keyed
 * by tableId. Data comes in by three routes: copyModel takes order fields from a TableCacheModel,
 * copyMemberInfo adds the member's phone and serialized record, and parseWithJSON fills order and
 * member fields from a JSONObject. The setters and field defaults are the only way appSn and
 * updateTime get their values.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 餐饮商品优惠信息  &  付款会员信息
 */
@Entity
public class MealOrderDisModel extends SBaseModel {
    /**
     * An id of 0 marks a new object, and ObjectBox assigns the real id when it is put.
     */
    @Id
    private long tableId;
    private long orderNo;
    private String thirdOrderNo = "";
    private String tableTalvatiaId = "";
    private String openId = "";
    private String phone = "";
    // 购物信息
    private String json = "";
    /**
     * Holds either the MemberInfoModel serialized by ObjectJsonMapper in copyMemberInfo or the raw
     * memberJson string read by parseWithJSON; it stays empty until a member is attached.
     */
    private String memberJson = "";

    private String appSn = "";
    /**
     * Set at construction in milliseconds. Neither copy method nor parseWithJSON refreshes it, so
     * callers must call setUpdateTime after changing data if the stamp should follow the change.
     */
    private long updateTime = System.currentTimeMillis();

    public MealOrderDisModel() {
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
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

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMemberJson() {
        return memberJson;
    }

    public void setMemberJson(String memberJson) {
        this.memberJson = memberJson;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    /**
     * Copies five order fields from the cache entry and overwrites the current values even when
     * the getters return null. tableId, phone, memberJson, appSn and updateTime are left
     * untouched, and a null cacheModel throws NullPointerException.
     */
    public void copyModel(TableCacheModel cacheModel) {
        this.tableTalvatiaId = cacheModel.getTableTalvatiaId();
        this.openId = cacheModel.getOpenId();
        this.orderNo = cacheModel.getOrderNo();
        this.thirdOrderNo = cacheModel.getThirdOrderNo();
        this.json = cacheModel.getJson();
    }

    /**
     * A null info is ignored, so earlier member data stays in place. Otherwise phone and
     * memberJson are replaced together, which keeps both taken from the same member.
     */
    public void copyMemberInfo(MemberInfoModel info) {
        if (info != null) {
            this.phone = info.getPhone();
            this.memberJson = ObjectJsonMapper.toJson(info);
        }
    }

    /**
     * Missing keys fall back to org.json defaults (0 for orderNo, an empty string for text), so an
     * absent key erases the earlier value. phone is not read here, so it keeps its old value even
     * when memberJson changes, and a null jsonObject throws NullPointerException.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        this.orderNo = jsonObject.optLong("orderNo");
        this.thirdOrderNo = jsonObject.optString("thirdOrderNo");
        this.tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
        this.openId = jsonObject.optString("openId");
        this.json = jsonObject.optString("json");
        this.memberJson = jsonObject.optString("memberJson");
    }
}
