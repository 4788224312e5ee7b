/*
 * Parameters for one goods id: the discounted amount to apply and an optional cashier limit on
 * units. It extends ItemDisBaseParam directly, keeps its limit as long, and reports promotion type
 * "04" with a one-element goods id list.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品放销类、议价类活动相关数据
 *
 */
public class BargainItemDisParamData extends ItemDisBaseParam {

    private long goodsId;

    private long goodsDisAmt;

    private boolean openCashierLimit;
    /**
     * 收银员限制数量
     */
    private long cashierLimitTimes;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getPromotionType() {
        // Constant type code, the same for every instance.
        return "04";
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    @Override
    public List<Long> getGoodsIdList() {
        // Builds a new one-element list on each call, so a caller can change it without touching
        // goodsId.
        ArrayList<Long> list = new ArrayList<>();
        list.add(this.goodsId);
        return list;
    }

    public boolean isOpenCashierLimit() {
        return openCashierLimit;
    }

    public boolean getOpenCashierLimit() {
        return openCashierLimit;
    }

    public void setOpenCashierLimit(boolean openCashierLimit) {
        this.openCashierLimit = openCashierLimit;
    }

    public long getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(long cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }
}
