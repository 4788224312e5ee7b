/*
 * Holds printing preferences for receipts, kitchen tickets and labels as a mutable bean: print
 * counts, paper widths, which tickets to print for each order or dish event, display toggles and
 * the text shown for each order type. Defaults come from SettingConst flags and I18nUtils when an
 * instance is created, so they follow the app flavour and locale at that moment. Lombok generates
 * plain accessors for the fields. A few hand-written methods turn string-coded options (member
 * filter, product level, kitchen sort type) into booleans, so callers never compare the raw codes
 * themselves.
 */
package com.talvatia.pay.saas.setting.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import lombok.Data;

@Data
public class TicketPrintConfig extends BaseConfig {
    /**
     * mm 转 px
     */
    public static final int MM_TO_PX = 8;
    /**
     * 中文大小
     */
    public static final int SIZE_CHINESE = 8 * 3;
    /**
     * 英文大小
     */
    public static final int SIZE_ENGLISH = 8 * 3 - SIZE_CHINESE / 2;
    //------------------------------------------------------------------------------------------------
    private int receiptPrintCount = 1;
    /**
     * The member filter code is read by isAllPrint, isOnlyMemberPrint and isOnlyNoMemberPrint.
     * Empty means every customer, "1" means members only and "2" means non-members only. Any other
     * value makes all three checks return false.
     */
    private String ticketMemberType = "";
    private int expressReceiptPrintCount = 1;
    private int miniProgramPrintCount = 1;
    //------------------------------------------------------------------------------------------------
    private int fastPrintCount = 1;
    private int tkPrintCount = 1;
    private int rechangePrintCount = 1;
    private int otherRechangePrintCount = 1;
    /**
     * Paper width defaults to 80. With MM_TO_PX at 8, 80 times 8 would give 640 if a caller
     * converts it to pixels.
     */
    private int printWidth = 80;
    //------------------------------------------------------------------------------------------------
    private int cellPrintWidth = 80;
    private int takeawayPrintWidth = 80;
    private String ticketCouponType = "0"; // 优惠类型,0:小票打印优惠信息，1：优惠品项，2：优惠品项后置呈现，3：优惠品项前置呈现
    private String ticketProductTypeLevel = "0";  //0 打印父品项 1 打印父品项和子品项
    private boolean printPackageChildType = false;
    //------------------------------------------------------------------------------------------------
    private boolean printLogo = true;
    private boolean printWarnInfo = true;
    private int simheiDepth = 5;
    private boolean printErma = true;
    private boolean cancelPrintReceipt = true;
    private String termId;
    private boolean buzzerSwitch = true;
    private boolean printAllTicket = false;
    private String ipAddress = "";
    //------------------------------------------------------------------------------------------------
    private String casherRole = "";
    private boolean printRefundNote = true;
    private boolean wlanPrintArea = false;
    private boolean openTablePrintQrCode = false;
    private boolean openPadTablePrintQrCode = false;
    private boolean ticketPing9100 = false;
    //------------------------------------------------------------------------------------------------
    private int winePrintCount = 1;
    private int stockInPrintCount = 1;
    private int zzTicketPrint = 2; //印花贴纸宽度
    private int priceTagType = 0;//价签贴纸类型 0：小票纸、热敏纸 1：不干胶纸
    //------------------------------------------------------------------------------------------------
    private boolean printBackOrderFullName = true;
    private boolean printBackNoConfirmWeightDish = true;
    private boolean printBackWaitMakeDish = true;
    private boolean printPckOneTicket = false;
    private boolean printPayOrderTicket = true;
    //------------------------------------------------------------------------------------------------
    private boolean orderTicketNoDelDishPrint = true;
    private boolean orderPreTIcketNoDelDishPrint = true;    // 预结单品项是否打印信息
    /**
     * This defaults to true only when the build has the isLskzsy flag or the isChangeLanguage flag
     * set.
     */
    private boolean orderOnlyRefundDishPrint = SettingConst.isLskzsy || SettingConst.isChangeLanguage;
    private boolean customPrintInfo = false;        // 定制打印内容
    private boolean backWinePrint = false;          // 后厨品项酒水打印
    private boolean netSocketPrint = false;
    //------------------------------------------------------------------------------------------------
    private String ticketCharsetName;       // 定制小票打印编码
    /**
     * Each order-type label is resolved through I18nUtils when the instance is created, in the
     * locale active at that time. A later language change does not update an existing instance
     * unless the setter is called.
     */
    private String orderTypeCashOutText = I18nUtils.getString(R.string.base_to_go);
    private String orderTypeCustomCashierAuto = I18nUtils.getString(R.string.tang_shi);
    private String orderTypeCustomEatInText = I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi);
    private String orderTypeCustomMiniEatIn = I18nUtils.getString(R.string.mini_progrem_zq);
    private String orderTypeCustomMiniTakeOut = I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai);
    private String orderTypeCustomMiniCell = I18nUtils.getString(R.string.xiao_cheng_xu_wai_dai);
    //------------------------------------------------------------------------------------------------
    private boolean printCustomerTicket = !SettingConst.isRetailApp;
    private boolean printBackTicket = !SettingConst.isRetailApp;
    private boolean printChangeDishBackTicket = !SettingConst.isRetailApp;
    private boolean printRefundDishBackTicket = !SettingConst.isRetailApp;
    private boolean printChangeTableBackTicket = !SettingConst.isRetailApp;
    private String printBackSortType = "0"; //0：不按照此类方式
    //------------------------------------------------------------------------------------------------
    private boolean printAddDishCustomerTicket = false;
    private boolean printCashierCustomerTicket = !SettingConst.isRetailApp;
    private boolean printChangeDishCustomerTicket = !SettingConst.isRetailApp;
    private boolean printChangeTableCustomerTicket = !SettingConst.isRetailApp;
    //------------------------------------------------------------------------------------------------
    private boolean printRefundDishCustomerTicket = !SettingConst.isRetailApp;
    private boolean printBefourCustomerTicket = !SettingConst.isRetailApp;
    private boolean printCustomerNoDelDishPrint = !SettingConst.isRetailApp;
    private boolean levelProductPayTicket = false;
    private boolean printLevelZeroProduct = false;    // 打印0元品项信息
    //------------------------------------------------------------------------------------------------
    private boolean printPackageDetail = true; // 套餐打印明细
    private boolean printBackPackageDetail = true;  // 后厨单套餐打印明细
    private boolean printPackageChildCount = true; // 打印每份子品项的数量
    private boolean printGoodsNameBitmap = false;    // 打印品项及套餐名图片
    //------------------------------------------------------------------------------------------------
    private boolean mtCellTicketTemplate = false;    // 美团配送模板
    private boolean shortOrderBarCode = false;    // 打印短号条形码
    private boolean printTakeawayTicket = true;    // 打印外卖配送单
    private boolean printTicketBitmap = false;    // 小票以图片打印
    //------------------------------------------------------------------------------------------------
    private boolean printTakeMealTicket = false;
    /**
     * The money symbol and the network printer index are shown by default unless the
     * language-change flag is set.
     */
    private boolean printShowMoneySymbol = !SettingConst.isChangeLanguage;
    private boolean printMoneyNoRound = false;
    private boolean printReverseTicket = false;
    //------------------------------------------------------------------------------------------------
    private boolean printFullWordTicket = false;
    private boolean printGoodsUnitSeparator = false;
    private boolean showNetworkPrintIndex = !SettingConst.isChangeLanguage;
    //------------------------------------------------------------------------------------------------

    public TicketPrintConfig() {
        boolean isRetailApp = SettingConst.isRetailApp;
        // Field initializers have already run at this point, so only the charset is computed here.
        // A Chinese locale gets GBK and every other locale gets UTF-8.
        ticketCharsetName = I18nUtils.isChineseLocale() ? SettingConst.CharsetNameType.GBK : SettingConst.CharsetNameType.UTF_8;
        // This check runs after the GBK/UTF-8 choice, so a Japanese locale always ends up with
        // JIS, whatever isChineseLocale returned.
        if(I18nUtils.isJP()){
            ticketCharsetName = SettingConst.CharsetNameType.JIS;
        }
    }

    /**
     * 打印份数
     */
    public int getPrintCount() {
        // Returns the receipt count under a shorter name. Lombok still generates
        // getReceiptPrintCount for the same field.
        return receiptPrintCount;
    }

    /**
     * 是否全部打印
     */
    public boolean isAllPrint() {
        // True for both null and "" because TextUtils.isEmpty treats them the same. A null filter
        // therefore prints for everyone.
        return TextUtils.isEmpty(ticketMemberType);
    }

    /**
     * 只打会员
     */
    public boolean isOnlyMemberPrint() {
        // The constant is placed first in the comparison, so a null ticketMemberType gives false
        // instead of throwing.
        return "1".equals(ticketMemberType);
    }

    /**
     * 只打非会员
     */
    public boolean isOnlyNoMemberPrint() {
        return "2".equals(ticketMemberType);
    }

    /**
     * This is written by hand, so Lombok does not generate its own version. Its name and result
     * match what Lombok would produce.
     */
    public boolean isPrintBackNoConfirmWeightDish() {
        return printBackNoConfirmWeightDish;
    }

    public boolean isBackPrintSortGoods() {
        // Only the code "1" turns on sorting of kitchen-ticket goods. The default "0" and any
        // other value leave it off.
        return "1".equals(printBackSortType);
    }

    public boolean isTicketProductTypeLevelParent() {
        // True only for the default "0", meaning only parent products are printed. "1", and also
        // null or any unknown value, give false, which callers treat as printing child products
        // too.
        return "0".equals(ticketProductTypeLevel);
    }

    /**
     * Returns the take-meal ticket switch, which defaults to false.
     */
    public boolean isPrintTakeMealTicket() {
        return printTakeMealTicket;
    }
}
