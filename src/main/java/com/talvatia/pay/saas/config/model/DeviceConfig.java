/*
 * Holds per-terminal display and order-notification switches as in-memory fields, and separately
 * forwards string key/value device settings to the SSConfigManager singleton. The key-based
 * methods keep no state in this object: each call fetches the singleton anew, so reads, writes and
 * deletes go straight to that manager. The typed fields change only through their own setters and
 * are not linked to the key store.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.saas.config.SSConfigManager;

/**
 * 终端配置
 */
public class DeviceConfig extends BaseConfig {
    /**
     * Starts false, as do the other switches here, so a freshly built object has every feature off
     * and no notification interval.
     */
    private boolean openCheckCamera=false;
    private int notifyOrderSpce=0;//间隔播报外卖订单时间，秒为单位 0：无间隔
    /**是否打开全屏提示*/
    private boolean openPlate=false;
    /** 是否打开商品库搜索商品 */
    private boolean openMatchProduct =false;
    /** 消息提醒时，是否只播报本店订单 */
    private boolean notifyOrderOnlyShop=false;

    @Override
    protected void loadConfig() {
    }

    @Override
    protected void saveCofnig() {
    }

    /**
     * Looks the key up through the shared manager on every call, so no value is cached in this
     * object.
     */
    public String getDevice(String key) {
        return SSConfigManager.getInstance().getDeviceValue(key);
    }
    /**
     * Writes through to the shared manager rather than to any field here; the typed getters below
     * are not affected by this key store.
     */
    public void setDevice(String key, String value) {
        SSConfigManager.getInstance().setDevice(key,value);
    }
    /**
     * Removes the key in the shared manager; this object holds nothing to clear.
     */
    public void deleteDevice(String key){
        SSConfigManager.getInstance().deleteDevice(key);
    }

    public boolean isOpenCheckCamera() {
        return openCheckCamera;
    }

    public void setOpenCheckCamera(boolean openCheckCamera) {
        this.openCheckCamera = openCheckCamera;
    }

    public int getNotifyOrderSpce() {
        return notifyOrderSpce;
    }

    public void setNotifyOrderSpce(int notifyOrderSpce) {
        this.notifyOrderSpce = notifyOrderSpce;
    }

    public boolean isOpenPlate() {
        return openPlate;
    }

    public void setOpenPlate(boolean openPlate) {
        this.openPlate = openPlate;
    }

    public boolean isNotifyOrderOnlyShop() {
        return notifyOrderOnlyShop;
    }

    public void setNotifyOrderOnlyShop(boolean notifyOrderOnlyShop) {
        this.notifyOrderOnlyShop = notifyOrderOnlyShop;
    }

    public boolean isOpenMatchProduct() {
        return openMatchProduct;
    }

    public void setOpenMatchProduct(boolean openMatchProduct) {
        this.openMatchProduct = openMatchProduct;
    }
}
