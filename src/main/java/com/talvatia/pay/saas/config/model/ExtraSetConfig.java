/*
 * Holds extra display settings, namely ad image rotation and whether order details show the pay
 * barcode, as in-memory fields with plain accessors.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 附加设置
 */
public class ExtraSetConfig extends BaseConfig {
    // 是否启用广告图
    private boolean enableAd;
    // 广告切换的时间
    private int adSwitchTime;
    // 打开订单详情是否显示paybarcode
    private boolean showPayBarcode=true;

    @Override
    protected void loadConfig() {

    }

    @Override
    protected void saveCofnig() {

    }

    public boolean isEnableAd() {
        return enableAd;
    }

    public void setEnableAd(boolean enableAd) {
        this.enableAd = enableAd;
    }

    public int getAdSwitchTime() {
        return adSwitchTime;
    }

    /**
     * Stores any int, including 0 or negatives, unchanged; the field starts at 0 and enableAd
     * starts false.
     */
    public void setAdSwitchTime(int adSwitchTime) {
        this.adSwitchTime = adSwitchTime;
    }

    /**
     * Unlike the ad fields, this one starts true, so the barcode is shown unless switched off.
     */
    public boolean isShowPayBarcode() {
        return showPayBarcode;
    }

    public void setShowPayBarcode(boolean showPayBarcode) {
        this.showPayBarcode = showPayBarcode;
    }
}
