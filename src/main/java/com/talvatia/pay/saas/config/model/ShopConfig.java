/*
 * Holds shop-level order-handling settings as mutable fields: auto-accept per order channel, voice
 * announcements, auto-completion, meal-code range, zero-wiping method, mini-program dining modes,
 * refund rules and pickup SMS. It does not extend BaseConfig, so it has no load or save hooks.
 * Accessors store and return values unchanged, except isOrderRefundMark, which derives a boolean
 * from the string mark.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 店铺配置
 */
public class ShopConfig {
    /** 微信小程序自动接单 */
    private boolean autoOrderWXMiNi = true;
    /** 美团自动接单 */
    private boolean autoOrderMT = false;
    /** 饿了么自动接单 */
    private boolean autoOrderELM = false;
    /** 抖音自动接单 */
    private boolean autoOrderDY = true;


    /** 点餐订单  退款需要标注 */
    private String orderRefundMark ;
    /** 钱进账时候语音播报 */
    private boolean moneyVoicePlay = true;
    /** 新订单语音播报 */
    private boolean newOrderVoicePlay = true;
    /** 订单自动完成 */
    private boolean autoComplete = false;
    /** 是否选择收银员*/
    private boolean chooseCashier;
    /**
     * Starts false like autoComplete, and is read and written separately from it.
     */
    private boolean cashierAutoComplete = false;
    /** 取餐码开始显示 */
    private int mealCodeStart = 1;
    /** 取餐码结束显示 */
    private int mealCodeEnd = 999;
    /** 归零方式 默认00 */
    private String zeroWipingMethod = "00";

    /**
     * Starts at 1, like voiceBroadcastNum; neither setter rejects 0 or negatives.
     */
    private int autoCallNum = 1;
    /** 商家小程序是否启用堂食 */
    private boolean miniEatInState;
    /** 商家小程序是否外卖商家 */
    private boolean miniTakeOut;
    /**
     * 退款时限规则
     */
    private String refundableTimeValues;

    /**
     * 语音播报数量
     */
    private int voiceBroadcastNum = 1;
    /**
     * 零售订单 取货 短信通知是否打开
     */
    private boolean fetchGoodsNeedSms = true;

    /** 是否绑定会员 */
    private boolean isFmUseFyVip = false;

    /**
     * 是否打开饿了么自动接单
     * @return boolean
     */
    public boolean isAutoOrderELM() {
        return autoOrderELM;
    }
    public void setAutoOrderELM(boolean autoOrderELM) {
        this.autoOrderELM = autoOrderELM;
    }
    /**
     * 是否打开抖音自动接单
     * @return boolean
     */
    public boolean isAutoOrderDY() {
        return autoOrderDY;
    }

    public void setAutoOrderDY(boolean autoOrderDY) {
        this.autoOrderDY = autoOrderDY;
    }
    /**
     * 是否打开美团自动接单
     * @return boolean
     */
    public boolean isAutoOrderMT() {
        return autoOrderMT;
    }

    public void setAutoOrderMT(boolean autoOrderMT) {
        this.autoOrderMT = autoOrderMT;
    }
    /**
     * 是否打开微信小程序自动接单
     * @return boolean
     */
    public boolean isAutoOrderWXMiNi() {
        return autoOrderWXMiNi;
    }

    public void setAutoOrderWXMiNi(boolean autoOrderWXMiNi) {
        this.autoOrderWXMiNi = autoOrderWXMiNi;
    }

    /**
     * True for any mark other than exactly 00, including null, which is the field's starting
     * value. So null gives true, 00 gives false, 01 gives true, and 00 with a leading space also
     * gives true; calling equals on the literal keeps a null mark from throwing.
     */
    public boolean isOrderRefundMark() {
        return !"00".equals(orderRefundMark);
    }
    /**
     * Returns the raw string, possibly null, while isOrderRefundMark folds it to a boolean.
     */
    public String getOrderRefundMark() {
        return orderRefundMark;
    }

    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    public boolean isMoneyVoicePlay() {
        return moneyVoicePlay;
    }

    public void setMoneyVoicePlay(boolean moneyVoicePlay) {
        this.moneyVoicePlay = moneyVoicePlay;
    }

    public boolean isNewOrderVoicePlay() {
        return newOrderVoicePlay;
    }

    public void setNewOrderVoicePlay(boolean newOrderVoicePlay) {
        this.newOrderVoicePlay = newOrderVoicePlay;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Start and end are set independently; nothing keeps mealCodeStart at or below mealCodeEnd,
     * whose defaults span 1 to 999.
     */
    public int getMealCodeStart() {
        return mealCodeStart;
    }

    public void setMealCodeStart(int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    public int getMealCodeEnd() {
        return mealCodeEnd;
    }

    public void setMealCodeEnd(int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public boolean isCashierAutoComplete() {
        return cashierAutoComplete;
    }

    public void setCashierAutoComplete(boolean cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    /**
     * Defaults to the string 00 and is returned as stored; unlike orderRefundMark it is not turned
     * into a boolean here.
     */
    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public int getAutoCallNum() {
        return autoCallNum;
    }

    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    public boolean isMiniEatInState() {
        return miniEatInState;
    }

    public void setMiniEatInState(boolean miniEatInState) {
        this.miniEatInState = miniEatInState;
    }

    public boolean isMiniTakeOut() {
        return miniTakeOut;
    }

    public void setMiniTakeOut(boolean miniTakeOut) {
        this.miniTakeOut = miniTakeOut;
    }

    public boolean isChooseCashier() {
        return chooseCashier;
    }

    public void setChooseCashier(boolean chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    /**
     * A plain string, null until set; this class does not parse it.
     */
    public String getRefundableTimeValues() {
        return refundableTimeValues;
    }

    public void setRefundableTimeValues(String refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    public int getVoiceBroadcastNum() {
        return voiceBroadcastNum;
    }

    public void setVoiceBroadcastNum(int voiceBroadcastNum) {
        this.voiceBroadcastNum = voiceBroadcastNum;
    }

    /**
     * Starts true, so pickup SMS is on unless switched off.
     */
    public boolean isFetchGoodsNeedSms() {
        return fetchGoodsNeedSms;
    }

    public void setFetchGoodsNeedSms(boolean fetchGoodsNeedSms) {
        this.fetchGoodsNeedSms = fetchGoodsNeedSms;
    }
}
