/*
 * Describes one commission-split detail entry: the strategy and its link id, the serving and
 * referring employees, third-party numbers and a level. It moves to and from JSON under seven
 * fixed keys, singly or as a list, and the level decides whether the entry is shown. tableId and
 * isOpenCashier take part in neither parsing nor serialisation.
 */
package com.talvatia.pay.saas.jarmodel;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.server.model.SBaseModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 创建分账明细入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderCommissionModel extends SBaseModel {

    /**
     * Not read from or written to JSON; it is set only through its accessor.
     */
    private long tableId;
    /**
     * 策略id
     */
    private long strategyId;
    /**
     * 策略关联id
     */
    private long funcId;
    /**
     * 服务人员id
     */
    private long employeeId;
    /**
     * 介绍人员id
     */
    private long refEmployeeId;
    /**
     * 对接方 第三方明细流水号
     */
    private String thirdDetailNo = "";
    /**
     * 第三方的订单号
     */
    private String thirdOrderNo = "";
    /**
     * 层级
     */
    public int levelType = 0;
    // 是否是点餐机收银方式
    public boolean isOpenCashier = false;

    public OrderCommissionModel() {
    }

    /**
     * Missing keys give 0, or "" for the two third-party numbers, replacing the field defaults;
     * tableId and isOpenCashier stay untouched.
     */
    public void parseWithJSON(JSONObject json) {
        strategyId = json.optLong("strategyId");
        funcId = json.optLong("funcId");
        employeeId = json.optLong("employeeId");
        refEmployeeId = json.optLong("refEmployeeId");
        thirdDetailNo = json.optString("thirdDetailNo");
        thirdOrderNo = json.optString("thirdOrderNo");
        levelType = json.optInt("levelType");
    }

    /**
     * Only the strategy, both employees and the third-party numbers appear; funcId and levelType
     * are left out.
     */
    @Override
    public String toString() {
        return "OrderCommissionModel{" +
                "strategyId=" + strategyId +
                ", employeeId=" + employeeId +
                ", refEmployeeId=" + refEmployeeId +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", thirdDetailNo='" + thirdDetailNo + '\'' +
                '}';
    }

    /**
     * A null or empty list yields an empty array rather than null.
     */
    public static JSONArray toJSONArray(List<OrderCommissionModel> commissionList) {
        JSONArray array = new JSONArray();
        if (commissionList != null && commissionList.size() != 0) {
            for (OrderCommissionModel commission : commissionList) {
                array.put(commission.toJSONObject());
            }
        }
        return array;
    }

    /**
     * Any exception is logged and null is returned, so callers get either all seven keys or
     * nothing.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("strategyId", strategyId);            //分成策略ID
            json.put("funcId", funcId);                      //策略关联ID
            json.put("employeeId", employeeId);            //服务人员ID
            json.put("refEmployeeId", refEmployeeId);        //介绍人员ID
            json.put("thirdDetailNo", thirdDetailNo);        //第三方明细流水
            json.put("thirdOrderNo", thirdOrderNo);        //第三方订单号
            json.put("levelType", levelType);        //层级
        } catch (Exception e) {
            XLog.e("toJSONObject异常", e);
            return null;
        }
        return json;
    }

    /**
     * Level 0 is visible and every other level hidden; isShow is its exact complement.
     */
    public boolean isHide() {
        return levelType != 0;
    }

    public boolean isShow() {
        return levelType == 0;
    }

    /**
     * Joins three ids with underscores, e.g. strategy 5, employee 12, referrer 0 gives "5_12_0";
     * entries differing only in funcId or level share one uuid.
     */
    public String getUuid() {
        return strategyId + "_" + employeeId + "_" + refEmployeeId;
    }
}
