/*
 * Acts as a single entry point for application settings, forwarding every call to the
 * SSConfigManager singleton. The static getters return the per-area config objects (label, ticket,
 * general, product, device, shop, table, extra), and the instance methods handle initialisation,
 * local loading, clearing and the list of setting titles. Any state lives in SSConfigManager; this
 * class holds only its own instance.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;

import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.ExtraSetConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

import java.util.List;

/**
 * 程序配置类
 */
public class SSAppConfig {

    private static SSAppConfig mSSAppConfig;

    private SSAppConfig() {
    }

    /**
     * Checks for null outside the lock so later calls skip synchronisation, then checks again
     * inside it so two threads racing on the first call do not both construct an instance.
     */
    public static SSAppConfig getInstance() {
        if (mSSAppConfig == null) {
            synchronized (SSAppConfig.class) {
                if (mSSAppConfig == null) {
                    mSSAppConfig = new SSAppConfig();
                }
            }
        }
        return mSSAppConfig;
    }

    /**
     * Passes the context to SSConfigManager so it can set itself up.
     */
    public void init(Context context) {
        SSConfigManager.getInstance().init(context);
    }

    /**
     * 获取标签配置信息
     */
    public static LabelPrintConfig getLabelPrintCfg() {
        return SSConfigManager.getInstance().getLabelPrintConfig();
    }

    /**
     * 获取赠送配置
     */
    public static ExtraSetConfig getExtraSetConfig() {
        return SSConfigManager.getInstance().getExtraSetConfig();
    }

    /**
     * 获取小票配置信息
     */
    public static TicketPrintConfig getTicketPrintCfg() {
        return SSConfigManager.getInstance().getTicketConfig();
    }

    /**
     * 获取通用配置
     */
    public static GeneralConfig getGeneralConfig() {
        return SSConfigManager.getInstance().getGeneralConfig();
    }

    /**
     * 获取菜品配置
     */
    public static ProductConfig getProductConfig() {
        return SSConfigManager.getInstance().getProductConfig();
    }

    /**
     * 获取设备配置
     */
    public static DeviceConfig getDeviceConfig() {
        return SSConfigManager.getInstance().getDeviceConfig();
    }

    /**
     * 获取商户配置
     */
    public static ShopConfig getShopConfig() {
        return SSConfigManager.getInstance().getShopConfig();
    }

    /**
     * 桌台设置
     */

    public static TableConfig getTableConfig() {
        return SSConfigManager.getInstance().getTableConfig();
    }

    /**
     * 保存配置
     */
    public static void saveAppConfig() {
        SSConfigManager.getInstance().saveConfigs();
    }

    /**
     * 重新加载本地配置并更新配置
     */
    public static void updataAPPConfig() {
        SSConfigManager.getInstance().loadNativeData();
        SSConfigManager.getInstance().updataConfigs();
    }

    /**
     * 初始化本地配置
     */
    public void loadNativeData() {
        SSConfigManager.getInstance().loadNativeData();
    }

    public void clearData() {
        SSConfigManager.getInstance().clearData();
    }


    /**
     * Pads get the item list built by SSConfigManager; other devices get its shared static
     * configInfos list.
     */
    public List<TitleItem> getConfigInfos() {
        if (SettingConst.isPad) {
            return SSConfigManager.getInstance().getPadConfigItem();
        }
        return SSConfigManager.configInfos;
    }


}
