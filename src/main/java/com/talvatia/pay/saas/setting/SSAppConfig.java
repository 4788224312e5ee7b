/*
 * Holds the shared setting model objects and the page background image path, and applies
 * package-specific defaults at startup. AppSettingConfig.init calls init, which first restores the
 * saved background. Only when no background is stored does it pick a default picture and change
 * the shared models for the running package. The isCountryPH block then runs on every init, both
 * on the models and through AppSettingConfig.putData. Callers read the models through the getters,
 * which return these same static instances.
 */
package com.talvatia.pay.saas.setting;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.model.CashierDisConfig;
import com.talvatia.pay.saas.setting.model.DeviceConfig;
import com.talvatia.pay.saas.setting.model.ExtraSetConfig;
import com.talvatia.pay.saas.setting.model.GeneralConfig;
import com.talvatia.pay.saas.setting.model.LabelPrintConfig;
import com.talvatia.pay.saas.setting.model.ProductConfig;
import com.talvatia.pay.saas.setting.model.ShopConfig;
import com.talvatia.pay.saas.setting.model.TableConfig;
import com.talvatia.pay.saas.setting.model.TicketPrintConfig;
import com.talvatia.pay.saas.setting.utils.AppSettingPrefenceUtil;

import java.io.File;

public final class SSAppConfig {
    /**
     * Folder prefix that init joins with a picture name to form pageImg.
     */
    public static String PIC_FOLDER = "page_bg";

    private static String PIC_DEFAULT = "table_bg_0.jpg";

    /**
     * Each model is created once at class load. init's presets change these instances in place, so
     * a value read before init may differ from one read after.
     */
    private static GeneralConfig generalConfig = new GeneralConfig();
    private static ProductConfig productConfig = new ProductConfig();

    private static TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private static LabelPrintConfig labelPrintConfig = new LabelPrintConfig();
    private static ExtraSetConfig extraSetConfig = new ExtraSetConfig();
    private static DeviceConfig deviceConfig = new DeviceConfig();
    private static ShopConfig shopConfig = new ShopConfig();
    private static TableConfig tableConfig = new TableConfig();
    private static CashierDisConfig cashierDisConfig = new CashierDisConfig();

    private static long configVersion = 0;

    private static String pageImg;

    /**
     * 是否设置小费/签名
     */
    private static boolean tipSignatureConfigured;

    /**
     * Saves under the same key init reads, so once an image is saved, later inits skip the default
     * picture and the package presets.
     */
    public static void updateImage(String pageImage) {
        pageImg = pageImage;
        AppSettingPrefenceUtil.saveLocalInfo(SettingKey.L2_BJTSZ.key, pageImage);
    }

    public static void init(Context context) {
        String pkgName = context.getPackageName();
        pageImg = AppSettingPrefenceUtil.getLocalInfoString(SettingKey.L2_BJTSZ.key);
        // 未保存过背景图时按包名应用默认配置
        if (TextUtils.isEmpty(pageImg)) {
            // Starts from PIC_DEFAULT; packages not listed, and cases that don't change picName,
            // end up with this file.
            String picName = PIC_DEFAULT;
            switch (pkgName) {
                // This package keeps the plain defaults; the break only stops it falling into the
                // next case.
                case "com.qssy.pay.saas":

                    break;
                // The fullest preset: it changes the general, product, shop, table and ticket
                // defaults and picks a different background picture.
                case "com.lgkzsy.pay.saas":
                    generalConfig.setHideEatInOrTakeOutOnOrder(true);
                    generalConfig.setPreCouponAutoSelectAll(false);
                    generalConfig.setPreCouponAutoShowGoodsInfo(true);
                    generalConfig.setEnableIndexMoreScan(true);
                    generalConfig.setPrettyCashMark(false);
                    generalConfig.setAutoAddPackingBox(false);

                    productConfig.setMergeGoods(true);
                    productConfig.setShowImgType(SettingConst.ProductPicType.NONE);
                    productConfig.setProductTextSize(26);
                    productConfig.setProductTypeTextSize(20);
                    productConfig.setGoodsCount(5);
                    productConfig.setShowProductTypeTempProduct(false);
                    productConfig.setClickProductType(1);

                    shopConfig.setCashierAutoComplete(true);
                    shopConfig.setTakeOut(true);
                    shopConfig.setAutoComplete(false);
                    shopConfig.setAutoOrder(false);

                    shopConfig.setThirdAomiAutoOrder(true);
                    shopConfig.setThirdMtuanAutoOrder(true);
                    shopConfig.setThirdMtsgAutoOrder(true);
                    shopConfig.setThirdEleRetailAutoOrder(true);
                    shopConfig.setThirdJingdongAutoOrder(true);
                    shopConfig.setShowMemberDiscountPage(false);
                    shopConfig.setBtnShowPoint(false);
                    shopConfig.setBtnShowCellInvoice(false);
                    shopConfig.setBtnShowOrderInvoice(false);
                    shopConfig.setNoNetworkVoicePlay(true);

                    tableConfig.setFastOpenTable(true);
                    tableConfig.setTableShowGuestCount(false);

                    ticketConfig.setTicketPing9100(false);
                    ticketConfig.setShortOrderBarCode(true);
                    ticketConfig.setPrintWidth(80);

                    picName = "table_bg_30.jpg";
                    break;
                case "com.mxaitw.pay.saas":
                    shopConfig.setBtnShowCellInvoice(false);
                    shopConfig.setBtnShowOrderInvoice(false);
                    break;
                case "com.mxdkb.pay.saas":
                    picName = "main_bg_00.jpg";
                    break;
                case "com.mamepos.pay.saas":
                    shopConfig.setAutoCalcGuestsByStandard(false);
                    break;
            }
            // For example, the default case gives page_bg, the separator and table_bg_0.jpg, which
            // on Android is page_bg/table_bg_0.jpg.
            pageImg = PIC_FOLDER + File.separator + picName;
        }
        // Runs whether or not a background was saved, so these values are applied again on every
        // init. SettingConst.isCountryPH must already be set when init runs.
        if (SettingConst.isCountryPH) {
            generalConfig.setMoneyShowPoint(true);
            ticketConfig.setPrintFullWordTicket(true);
            AppSettingConfig.putData(SettingKey.L3_JEXSXS, true);
            AppSettingConfig.putData(SettingKey.L3_XPDYWZCY, true);
        }
    }

    public static void setTipSignatureConfigured(boolean tipSignatureConfigured) {
        SSAppConfig.tipSignatureConfigured = tipSignatureConfigured;
    }

    public static GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static ProductConfig getProductConfig() {
        return productConfig;
    }

    public static TicketPrintConfig getTicketConfig() {
        return ticketConfig;
    }

    public static LabelPrintConfig getLabelPrintConfig() {
        return labelPrintConfig;
    }

    public static ExtraSetConfig getExtraSetConfig() {
        return extraSetConfig;
    }

    public static DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public static CashierDisConfig getCashierDisConfig() {
        return cashierDisConfig;
    }

    public static ShopConfig getShopConfig() {
        return shopConfig;
    }

    public static TableConfig getTableConfig() {
        return tableConfig;
    }

    public static String getPageImg() {
        return pageImg;
    }
}
