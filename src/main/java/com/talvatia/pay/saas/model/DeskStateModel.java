/*
 * Holds in-memory display state for one table: order figures taken from an OrderModel, a
 * reservation list, and a refresh timer that decides when the table should sync again.
 * updateOrderModel fills the order fields and restarts the timer, updateCount records repeated
 * clicks, and isTimeOut combines both to say a reload is due. resetState clears the order fields
 * and copyData transfers them from another instance.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

public class DeskStateModel {
    public String eatingModel = "";
    public String tableState = "";

    public long endEatTime;
    public long depositAmt;//当前预定金额
    public long totalPayAmt;//当前支付金额  整单
    /**
     * resetState restores this starting value rather than zero; copyData overwrites it with the
     * other state's value.
     */
    public long waitPayAmt = AppConst.DESK_LOAD_AMT;//当前剩余待付款  含预定金额
    public int detailListSize;
    public String tableId;
    public boolean firstLoad = true;//是否是启动后第一次加载
    public boolean changeTable = false;//拼桌转台
    public boolean hasNewProduct = false;//有新品
    public boolean hasTableLevel;
    public String tableLevelName = "";
    public boolean hasNotConfirm = false;//有未确认单品
    public boolean dishAllFinish = false;//是否上齐菜
    public int noWeightCount = 0;//未称重商品数量
    public int wxNotPayCount = 0;//微信可调起商品数量
    public int clickCount = 0;//点击多次不更新
    public long refreshTime = System.currentTimeMillis();//多久后和服务器同步
    /**
     * Owned by this object: loadReserveList copies entries in, and getReserveList hands out this
     * same list, so changes a caller makes show up here.
     */
    private List<DeskReserveModel> reserveList = new LinkedList<>();

    public DeskStateModel(String tableId) {
        this.tableId = tableId;
    }

    /**
     * Clears the order-derived figures but keeps eatingModel, tableState, dishAllFinish,
     * changeTable, the reserve list and the timer fields. tableLevelName becomes null, not the
     * initial empty string, so readers must handle null.
     */
    public void resetState() {
        endEatTime = 0;
        hasTableLevel = false;
        tableLevelName = null;
        hasNotConfirm = false;
        totalPayAmt = 0;
        depositAmt = 0;
        wxNotPayCount = 0;
        noWeightCount = 0;
        detailListSize = 0;
        waitPayAmt = AppConst.DESK_LOAD_AMT;
    }

    //是否有预定金额
    public boolean hasDeposit() {
        return depositAmt > 0;
    }

    /**
     * Replaces the contents, and a null or empty argument just leaves the list empty; the argument
     * list itself is not kept.
     */
    public void loadReserveList(List<DeskReserveModel> reserveList) {
        this.reserveList.clear();
        if (reserveList != null && reserveList.size() > 0) {
            this.reserveList.addAll(reserveList);
        }
    }

    public int getReserveCount() {
        return reserveList.size();
    }

    public List<DeskReserveModel> getReserveList() {
        return reserveList;
    }

    public DeskReserveModel getFirstReserveModel() {
        if (reserveList.size() > 0) {
            return reserveList.get(0);
        }
        return null;
    }

    /**
     * Copies only the order and display figures; tableId, tableState, endEatTime, the reserves,
     * firstLoad, hasNewProduct and the timer fields keep this object's values.
     */
    public void copyData(DeskStateModel deskState) {
        hasNotConfirm = deskState.hasNotConfirm;
        dishAllFinish = deskState.dishAllFinish;
        eatingModel = deskState.eatingModel;
        depositAmt = deskState.depositAmt;
        totalPayAmt = deskState.totalPayAmt;
        waitPayAmt = deskState.waitPayAmt;
        changeTable = deskState.changeTable;
        detailListSize = deskState.detailListSize;
        wxNotPayCount = deskState.wxNotPayCount;
        tableLevelName = deskState.tableLevelName;
        hasTableLevel = deskState.hasTableLevel;
        noWeightCount = deskState.noWeightCount;
    }

    /**
     * Clears endEatTime, depositAmt and the table level first. A null order therefore leaves them
     * cleared, keeps the other fields' old values, and does not restart the timer.
     */
    public void updateOrderModel(OrderModel orderModel) {
        endEatTime = 0;
        depositAmt = 0;
        hasTableLevel = false;
        tableLevelName = null;
        if (orderModel == null) {
            return;
        }
        depositAmt = orderModel.getOrderDepositAmt();
        eatingModel = orderModel.getOrderModel();
        noWeightCount = orderModel.getNoWeightCount();
        hasNotConfirm = orderModel.hasNotConfirmDish();
        wxNotPayCount = orderModel.getWxAppNotPayDetailList().size();
        detailListSize = orderModel.getDetailList().size();
        // An order with no detail lines never counts as all served, even though its unfinished
        // count is 0.
        dishAllFinish = detailListSize > 0 && orderModel.getNotDishFinishCount() == 0;
        hasTableLevel = orderModel.standardModel != null;
        if (hasTableLevel) {
            tableLevelName = orderModel.standardModel.getGoodsName();
        }
        // A buffet end time from the order takes priority. A parse failure leaves endEatTime at 0,
        // so the dining-time fallback below can still apply.
        if (!TextUtils.isEmpty(orderModel.getBuffetEndTimeLimit())) {
            try {
                endEatTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getBuffetEndTimeLimit()).getTime();
            } catch (ParseException e) {
                endEatTime = 0;
                e.printStackTrace();
            }
        }
        // Fallback is the creation time plus SettingConst.diningTime minutes; for example, 90
        // minutes adds 90 × 60 × 1000 = 5,400,000 ms.
        if (endEatTime <= 0 && SettingConst.diningTime > 0 && orderModel.getCrtTm() != null) {
            endEatTime = orderModel.getCrtTm().getTime() + SettingConst.diningTime * 60 * 1000;
        }
        updateTime();
    }

    public void updateCount() {
        clickCount++;
    }

    public void updateTime() {
        refreshTime = System.currentTimeMillis();
        clickCount = 0;
    }

    /**
     * True after the fourth updateCount since the last updateTime, because clickCount must exceed
     * 3. Also true once more than 300,000 ms (5 minutes) have passed since refreshTime.
     */
    public boolean isTimeOut() {
        return clickCount > 3 || System.currentTimeMillis() - refreshTime > 5 * 60 * 1000L;
    }
}
