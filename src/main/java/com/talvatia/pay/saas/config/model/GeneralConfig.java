/*
 * Carries shop-wide general settings as mutable in-memory fields: currency symbol, decimal places,
 * announcement interval, product-expiry reminder, price and discount tolerances, two groups of
 * limit values, and payment-page and order-entry options. Every accessor reads or writes one field
 * directly with no validation, so the ranges given in the field comments must be kept by callers.
 * Defaults come from the field initialisers, so a new instance already holds usable values before
 * any setter runs.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 通用设置
 */
public class GeneralConfig extends BaseConfig {
    /**
     * 货币单位
     */
    private String moneySymbol = "\u00a5";
    /**
     * 保留小数位数 0/1/2  默认2
     */
    private int decimalAfterCount = 2;
    /**
     * 间隔播报，秒为单位 0：无间隔
     */
    private int notifySpaceSecond = -1;
    /**
     * 商品失效提醒
     */
    private boolean productInvailNotify = false;
    /**
     * 商品失效提醒时间
     */
    private int productInvailNotifyDay = -1;
    /**
     * 总价误差
     */
    private double totalDeviation = 0.0;
    /**
     * 折扣误差
     */
    private double discountDeviation = 1;
    /**
     * These four and the four single* fields after them form two groups with matching types and
     * defaults: the boolean flags start false, the *LimitDis values are longs starting at 0 and
     * the *LowestDis values are doubles starting at 1.
     */
    private boolean lowestState;
    private boolean limitState;
    private long limitDis = 0;
    private double lowestDis = 1;
    /**
     * Same shape as the group above under the single prefix; each field has its own accessors, so
     * setting one group leaves the other unchanged.
     */
    private boolean singleLowestState;
    private boolean singleLimitState;
    private long singleLimitDis = 0;
    private double singleLowestDis = 1;
    /**
     * 是否在支付页显示扫码支付或刷卡支付
     */
    private boolean openQuickPay;
    /**
     * 支付成功页面时间 单位秒
     */
    private int paySucTimer;
    /**
     * 零售端订单自动完成
     */
    private boolean isRetailAutoPay;
    /**
     * 餐中订单是否强制输入人数
     */
    private boolean isOrderInputPeopleNumber;

    /**
     * 支付成功页面显示取单码
     */
    private boolean showSuctionCode;
    /**
     * 下单是否显示堂食 外卖  自提
     */
    private boolean showEatInOrTakeOutOnOrder= true;
    /**
     * 餐盒费金额
     */
    private long packingBoxAmt;
    /**
     * 是否显示天享优惠券支付
     */
    private boolean enableTx;
    /**
     * No initialiser, so both start false.
     */
    private boolean enableCartPay;
    private boolean enableLongMP3;

    @Override
    protected void loadConfig() {

    }

    @Override
    protected void saveCofnig() {

    }

    /**
     * Returns the stored symbol as is; the setter accepts null or an empty string without a check.
     */
    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }

    public int getDecimalAfterCount() {
        return decimalAfterCount;
    }

    /**
     * Stores any int; values outside the 0 to 2 range named in the field comment are not rejected.
     */
    public void setDecimalAfterCount(int decimalAfterCount) {
        this.decimalAfterCount = decimalAfterCount;
    }

    /**
     * Reads -1 until set, a value distinct from the documented 0 for no interval, so callers face
     * three cases: negative, 0 and positive seconds.
     */
    public int getNotifySpaceSecond() {
        return notifySpaceSecond;
    }

    public void setNotifySpaceSecond(int notifySpaceSecond) {
        this.notifySpaceSecond = notifySpaceSecond;
    }

    public boolean isProductInvailNotify() {
        return productInvailNotify;
    }

    public void setProductInvailNotify(boolean productInvailNotify) {
        this.productInvailNotify = productInvailNotify;
    }

    /**
     * Also -1 until set, and independent of productInvailNotify: switching the reminder on does
     * not give this a day count.
     */
    public int getProductInvailNotifyDay() {
        return productInvailNotifyDay;
    }

    public void setProductInvailNotifyDay(int productInvailNotifyDay) {
        this.productInvailNotifyDay = productInvailNotifyDay;
    }

    /**
     * totalDeviation starts at 0.0 and discountDeviation at 1; both are doubles stored without
     * rounding.
     */
    public double getTotalDeviation() {
        return totalDeviation;
    }

    public void setTotalDeviation(double totalDeviation) {
        this.totalDeviation = totalDeviation;
    }

    public double getDiscountDeviation() {
        return discountDeviation;
    }

    public void setDiscountDeviation(double discountDeviation) {
        this.discountDeviation = discountDeviation;
    }

    /**
     * Boolean getters in these two groups use the get prefix instead of is, so callers must use
     * these exact names.
     */
    public boolean getSingleLowestState() {
        return singleLowestState;
    }

    public void setSingleLowestState(boolean singleLowestState) {
        this.singleLowestState = singleLowestState;
    }

    public boolean getSingleLimitState() {
        return singleLimitState;
    }

    public void setSingleLimitState(boolean singleLimitState) {
        this.singleLimitState = singleLimitState;
    }


    /**
     * A long, unlike the double lowest values, so a fractional limit cannot be stored here; the
     * same holds for limitDis.
     */
    public long getSingleLimitDis() {
        return singleLimitDis;
    }

    public void setSingleLimitDis(long singleLimitDis) {
        this.singleLimitDis = singleLimitDis;
    }

    public double getSingleLowestDis() {
        return singleLowestDis;
    }

    public void setSingleLowestDis(double singleLowestDis) {
        this.singleLowestDis = singleLowestDis;
    }

    public boolean getLowestState() {
        return lowestState;
    }

    public void setLowestState(boolean lowestState) {
        this.lowestState = lowestState;
    }

    public boolean getLimitState() {
        return limitState;
    }

    public void setLimitState(boolean limitState) {
        this.limitState = limitState;
    }


    public long getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(long limitDis) {
        this.limitDis = limitDis;
    }

    public double getLowestDis() {
        return lowestDis;
    }

    public void setLowestDis(double lowestDis) {
        this.lowestDis = lowestDis;
    }

    public boolean isOpenQuickPay() {
        return openQuickPay;
    }

    public void setOpenQuickPay(boolean openQuickPay) {
        this.openQuickPay = openQuickPay;
    }

    /**
     * Starts at 0 seconds until set; no minimum is enforced.
     */
    public int getPaySucTimer() {
        return paySucTimer;
    }

    public void setPaySucTimer(int paySucTimer) {
        this.paySucTimer = paySucTimer;
    }

    /**
     * The field keeps its is prefix while the accessors are named as for a property retailAutoPay,
     * so anything that maps by field name sees a different name than anything that maps by
     * accessor; the same holds for isOrderInputPeopleNumber.
     */
    public boolean isRetailAutoPay() {
        return isRetailAutoPay;
    }

    public void setRetailAutoPay(boolean isRetailAutoPay) {
        this.isRetailAutoPay = isRetailAutoPay;
    }

    public boolean isOrderInputPeopleNumber() {
        return isOrderInputPeopleNumber;
    }

    public void setOrderInputPeopleNumber(boolean isOrderInputPeopleNumber) {
        this.isOrderInputPeopleNumber = isOrderInputPeopleNumber;
    }

    public boolean isShowSuctionCode() {
        return showSuctionCode;
    }

    public void setShowSuctionCode(boolean showSuctionCode) {
        this.showSuctionCode = showSuctionCode;
    }

    /**
     * One of the few booleans here that starts true, so the dining-mode choice shows unless
     * switched off.
     */
    public boolean isShowEatInOrTakeOutOnOrder() {
        return showEatInOrTakeOutOnOrder;
    }

    public void setShowEatInOrTakeOutOnOrder(boolean showEatInOrTakeOutOnOrder) {
        this.showEatInOrTakeOutOnOrder = showEatInOrTakeOutOnOrder;
    }

    /**
     * Held as a long, so only whole units can be stored; the setter does not reject negatives.
     */
    public long getPackingBoxAmt() {
        return packingBoxAmt;
    }

    public void setPackingBoxAmt(long packingBoxAmt) {
        this.packingBoxAmt = packingBoxAmt;
    }

    public boolean isEnableTx() {
        return enableTx;
    }

    public void setEnableTx(boolean enableTx) {
        this.enableTx = enableTx;
    }

    public boolean isEnableCartPay() {
        return enableCartPay;
    }

    public void setEnableCartPay(boolean enableCartPay) {
        this.enableCartPay = enableCartPay;
    }

    public boolean isEnableLongMP3() {
        return enableLongMP3;
    }

    public void setEnableLongMP3(boolean enableLongMP3) {
        this.enableLongMP3 = enableLongMP3;
    }
}
