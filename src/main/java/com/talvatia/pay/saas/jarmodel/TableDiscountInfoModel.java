/*
 * Checks a table's cached order record against the current order and, when they agree, parses the
 * cached JSON text. It also builds new cache records from an order or a desk. parseData leaves its
 * result in isDiff and jsonObject, which callers read through the getters. packageData creates a
 * TableCacheModel holding only identifiers, and packageMemberInfo can then add a member's openId
 * and phone to it.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import org.json.JSONObject;

/**
 * @desc：解析缓存的订单详情类
 */
public class TableDiscountInfoModel {
    private MemberInfoModel memberInfoModel;
    /**
     * Starts false and is set only by parseData. A null cache makes parseData return before
     * touching it, so the value from any earlier call is kept.
     */
    private boolean isDiff = false;

    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    private JSONObject jsonObject;

    public boolean isDiff() {
        return isDiff;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * 解析缓存订单信息
     *
     * @param tableCacheModel 当前桌台缓存信息
     * @param orderModel      当前订单，与缓存中的订单号不一致时标记为不同
     * @throws Exception
     */
    public void parseData(TableCacheModel tableCacheModel, OrderModel orderModel) throws Exception {
        if (tableCacheModel == null) {
            return;
        }
        if (orderModel != null) {
            // Order numbers are compared only when the cached one is positive and the current one
            // is valid. For example, cached 100 against current 101 marks a mismatch, while a
            // cached 0 skips straight to the third-party number check.
            if (tableCacheModel.getOrderNo() > 0 && orderModel.isVaildOrderNo() && orderModel.getOrderNo() != tableCacheModel.getOrderNo()) {
                isDiff = true;
                return;
            }
            if (!TextUtils.isEmpty(orderModel.getThirdOrderNo()) && !orderModel.getThirdOrderNo().equals(tableCacheModel.getThirdOrderNo())) {
                isDiff = true;
                return;
            }
        }
        isDiff = false;
        // With no cached JSON, jsonObject keeps whatever it held before. Malformed JSON makes the
        // JSONObject constructor throw JSONException out of parseData.
        if (TextUtils.isEmpty(tableCacheModel.getJson())) {
            return;
        }

        jsonObject = new JSONObject(tableCacheModel.getJson());
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public TableCacheModel packageData(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        if (deskInfoModel == null && orderModel == null) {
            return null;
        }
        TableCacheModel tableCacheModel = new TableCacheModel();
        // The order takes precedence over the desk; the desk's getTermId value fills the table id
        // only when no order is given.
        if (orderModel != null) {
            tableCacheModel.setOrderNo(orderModel.getOrderNo());
            tableCacheModel.setThirdOrderNo(orderModel.getThirdOrderNo());
            tableCacheModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        } else {
            tableCacheModel.setOrderNo(deskInfoModel.getOrderNo());
            tableCacheModel.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
            tableCacheModel.setTableTalvatiaId(deskInfoModel.getTermId());
        }
        return tableCacheModel;
    }

    public void packageMemberInfo(TableCacheModel tableCacheModel, MemberInfoModel memberInfoModel) {
        if (tableCacheModel == null) {
            return;
        }
        if (memberInfoModel != null) {
            tableCacheModel.setOpenId(memberInfoModel.getOpenId());
            tableCacheModel.setPhone(memberInfoModel.getPhone());
        }
    }
}
