/*
 * Plain data holder for shop-level order, meal-code, cashier and voice settings, where each setter
 * stores its argument unchanged and each getter returns it, with no validation or cross-field
 * checks. Most switches are Strings, so their encoding is fixed by the code that reads them, and
 * the single boolean isFmUseFyVip starts false. The thirdMtuanAutoOrder field is reached only
 * through getAutoOrderMT and setAutoOrderMT, whose names differ from the field's.
 */
package com.talvatia.pay.saas.config.netmodel;

public class ShopSetInfo {

    /**
     * 自动接单配置  (对应开关) 1开  0 关
     */
    private String autoOrder;
    private String thirdMtuanAutoOrder;
    private String thirdEleAutoOrder;
    private String thirdDouyinAutoOrder;
    /**
     * 订单取消标识(value ->"1"/0")
     */
    private String orderRefundMark;

    private String autoComplete;
    /**
     * 开关是否自动完结
     */
    private String cashierAutoComplete;

    /**
     * 取餐号起始编号
     */
    private int mealCodeStart;
    /**
     * 取餐号结束编号
     */
    private int mealCodeEnd;

    /** 是否VIP用户 true 是, false-不是(默认) */
    private boolean isFmUseFyVip = false;

    /**
     * 归零方式   0-实时  1-隔夜
     */
    private String zeroWipingMethod;

    /**
     * 自动呼叫
     */
    private int autoCallNum;

    /**
     * 堂食模式
     */
    private String eatInState;

    /**
     * 外卖模式
     */
    private String takeOut;
    /**
     * 选择收银员
     */
    private String chooseCashier;
    /**
     * 退货有效时间
     */
    private String refundableTimeValues;


    /**
     * 语音播报次数 0->1次 1->2次
     */
    private int voiceBroadcastNum;

    /**
     * 标签打印份数
     */
    private long labelPrintCount;

    /**
     * Stored as a long, unlike the other counts in this class, which are ints.
     */
    public long getLabelPrintCount() {
        return labelPrintCount;
    }

    public void setLabelPrintCount(long labelPrintCount) {
        this.labelPrintCount = labelPrintCount;
    }

    public String getAutoOrderMT() {
        return thirdMtuanAutoOrder;
    }

    /**
     * Writes thirdMtuanAutoOrder; the parameter name autoOrderMT follows the accessor, not the
     * field.
     */
    public void setAutoOrderMT(String autoOrderMT) {
        this.thirdMtuanAutoOrder = autoOrderMT;
    }

    public String getThirdEleAutoOrder() {
        return thirdEleAutoOrder;
    }

    public void setThirdEleAutoOrder(String thirdEleAutoOrder) {
        this.thirdEleAutoOrder = thirdEleAutoOrder;
    }

    public String getThirdDouyinAutoOrder() {
        return thirdDouyinAutoOrder;
    }

    public void setThirdDouyinAutoOrder(String thirdDouyinAutoOrder) {
        this.thirdDouyinAutoOrder = thirdDouyinAutoOrder;
    }

    public String getAutoOrder() {
        return autoOrder;
    }

    public void setAutoOrder(String autoOrder) {
        this.autoOrder = autoOrder;
    }

    public String getOrderRefundMark() {
        return orderRefundMark;
    }

    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    /**
     * Returns the raw String despite the is prefix, so callers compare its text instead of testing
     * a boolean; it is null when never set.
     */
    public String isAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Same String-returning pattern as isAutoComplete, with null when never set.
     */
    public String isCashierAutoComplete() {
        return cashierAutoComplete;
    }

    public void setCashierAutoComplete(String cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    public int getMealCodeStart() {
        return mealCodeStart;
    }

    /**
     * Stored as given; nothing keeps mealCodeStart at or below mealCodeEnd or requires either to
     * be positive.
     */
    public void setMealCodeStart(int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    public int getMealCodeEnd() {
        return mealCodeEnd;
    }

    public void setMealCodeEnd(int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    /**
     * Any String is accepted; the values listed on the field are described there but not enforced
     * here.
     */
    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public int getAutoCallNum() {
        return autoCallNum;
    }

    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    public String getChooseCashier() {
        return chooseCashier;
    }

    public void setChooseCashier(String chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    public String getRefundableTimeValues() {
        return refundableTimeValues;
    }

    public void setRefundableTimeValues(String refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    public int getVoiceBroadcastNum() {
        return voiceBroadcastNum;
    }

    /**
     * Stores any int; values other than the two listed on the field are not rejected.
     */
    public void setVoiceBroadcastNum(int voiceBroadcastNum) {
        this.voiceBroadcastNum = voiceBroadcastNum;
    }

    public boolean isFmUseFyVip() {
        return isFmUseFyVip;
    }

    /**
     * Assigns the isFmUseFyVip field; the property name drops the is prefix, in the usual boolean
     * accessor style.
     */
    public void setFmUseFyVip(boolean fmUseFyVip) {
        isFmUseFyVip = fmUseFyVip;
    }
}
