/*
 * Turns stored codes into localized display text: payment types, ticket template names, printer
 * cut modes, print job states and printer binding descriptions. It also holds process-wide static
 * state: the offline-mode flag and an optional map of extra payment type names that getPayTypeStr
 * consults after the built-in table. Overloads without a Locale pass I18nUtils' current locale,
 * and the printer and ticket helpers look strings up without one.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Locale;

public class DBConstHelps implements DataConstants {

    /**
     * 是否为离线版本，本地模式
     */
    private static boolean isOfflineMode = false;

    public static boolean isIsOfflineMode() {
        return isOfflineMode;
    }

    public static void setIsOfflineMode(boolean isOfflineMode) {
        DBConstHelps.isOfflineMode = isOfflineMode;
    }

    /**
     * Assigned from outside and held as given, not copied, so later changes by the caller are seen
     * here. While it is null, only the built-in names and the raw code are available.
     */
    private static HashMap<String, String> payTypeHash;

    public static void setPayTypeHash(HashMap<String, String> payTypeHash) {
        DBConstHelps.payTypeHash = payTypeHash;
    }

    /**
     * description 得到收款方式
     *
     * @param forSumbit 收款方式
     */
    public static String getPayTypeStr(String forSumbit) {
        return getPayTypeStr(forSumbit, null);
    }

    /**
     * description 得到收款方式
     *
     * @param chnannelId 渠道编号：02 为饿了么在线支付，03、04、21 为美团在线支付
     * @param forSumbit  收款方式
     */
    public static String getPayTypeStr(String forSumbit, String chnannelId) {
        return getPayTypeStr(forSumbit, chnannelId, I18nUtils.getCurrentLocale());
    }

    /**
     * description 得到收款方式
     *
     * @param chnannelId 渠道编号：02 为饿了么在线支付，03、04、21 为美团在线支付
     * @param forSumbit  收款方式
     * @Param locale 会话语种
     */
    public static String getPayTypeStr(String forSumbit, String chnannelId, Locale locale) {
        // Names are resolved in order: the channel-specific name, then the built-in table, then
        // payTypeHash, then the code itself. For example, ALIPAY with channel 03 gets the channel
        // name rather than the ALIPAY one.
        String str = null;
        // A null or empty code skips every lookup and is returned as is. This also keeps null out
        // of the switch in getDetaultPayTypeStr, which would throw NullPointerException.
        if (!TextUtils.isEmpty(forSumbit)) {
            if (chnannelId != null) {
                switch (chnannelId) {
                    case "02":
                        str = I18nUtils.getString(R.string.e_le_me_zai_xian_zhi_fu, locale);
                        break;
                    case "03":
                    case "04":
                    case "21":
                        str = I18nUtils.getString(R.string.mei_tuan_zai_xian_zhi_fu, locale);
                        break;
                }
                // A channel id outside the listed cases leaves str null, so the code falls through
                // to the normal lookup. For example, CASH with channel 99 yields the cash name.
                if (str != null) {
                    return str;
                }
            }

            str = getDetaultPayTypeStr(forSumbit, locale);
            // The map is consulted only for codes the built-in switch does not know, so a built-in
            // code cannot be renamed through it.
            if (str == null && payTypeHash != null) {
                str = payTypeHash.get(forSumbit);
            }
        }


        // An empty mapped name counts as missing, so the raw code is shown instead; an unknown
        // code XYZ returns XYZ.
        return !TextUtils.isEmpty(str) ? str : forSumbit;
    }

    /**
     * description 得到收款方式
     *
     * @param forSumbit 收款方式
     */
    public static String getDetaultPayTypeStr(String forSumbit) {
        return getDetaultPayTypeStr(forSumbit, I18nUtils.getCurrentLocale());
    }

    /**
     * description 得到收款方式
     *
     * @param forSumbit 收款方式
     */
    public static String getDetaultPayTypeStr(String forSumbit, Locale locale) {
        // -1 marks no match. Codes are case-sensitive, so lowercase scte matches but cash does
        // not, and a null code throws NullPointerException from the switch. Several codes share
        // one name: WECHAT, WXWMLET, LETPAY and WXTSLET all give the same string.
        int str = -1;
        switch (forSumbit) {
            case "CASH":
                str = R.string.xian_jin;
                break;
            case "UNIONPAY":
                str = R.string.yin_lian_yun_shan_fu;
                break;
            case "BRUSHCARD":// 银行卡，刷卡
                str = R.string.yin_xing_ka_shua_ka;
                break;
            case "ALIPAY":
                str = R.string.zhi_fu_bao_bei_sao;
                break;
            case "YFK":
                str = R.string.pay_type_vip;
                break;
            case "ZCYFK":
                str = R.string.zhu_can_zhi_fu;
                break;
            case "ZCBT":
                str = R.string.zhu_can_bu_tie;
                break;
            case "TC":
                str = R.string.ci_ka_zhi_fu;
                break;
            case "WECHAT":
                str = R.string.wei_xin_zhi_fu;
                break;
            case "WXPA":
                str = R.string.tai_ka_zhi_fu;
                break;
            case "BESTPAY":
                str = R.string.yi_zhi_fu_1;
                break;
            case "JSAPI":
                str = R.string.shift_change_sale_wxpay;
                break;
            case "FWC":
                str = R.string.shift_change_sale_alipay;
                break;
            case "XFJ":
                str = R.string.xiao_fei_jin_zhi_fu;
                break;
            case "JLJ":
                str = R.string.jiang_li_jin_zhi_fu;
                break;
            case "scte":
                str = R.string.sao_ma_zhi_fu;
                break;
            case "BCHPAY":
                str = R.string.bch_yuan_gong_qi;
                break;
            case "WXWMLET":
            case "LETPAY":
            case "WXTSLET":
                str = R.string.wei_xin_zhi_fu;
                break;
            case "APPLEPAY":
                str = R.string.ping_guo_zhi_fu;
                break;
            case "DIGICCY":
                str = R.string.shu_zi_ren_min_bi;
                break;
            case "YQK":
                str = R.string.yuan_qu_ka;
                break;
        }

        return str != -1 ? I18nUtils.getString(str, locale) : null;
    }

    /**
     * description 得到小票模板读写名称
     *
     * @param type 小票模板类型
     */
    public static String getTemplateName(String type) {
        return getTemplateName(type, I18nUtils.getCurrentLocale());
    }

    /**
     * description 得到小票模板读写名称
     *
     * @param type 小票模板类型
     * @Param locale 会话语种
     */
    public static String getTemplateName(String type, Locale locale) {
        // An empty type, or any type whose looked-up text comes back empty, yields the
        // unknown-type label. A type missing from templateTypeMap is looked up as -1, and if that
        // gives empty text the same label is used.
        String int2 = null;
        if (TextUtils.isEmpty(type)) {
            int2 = I18nUtils.getString(R.string.wei_zhi_lei_xing_xiao_piao, locale);
        } else {
            Integer string = TicketTemplateType.templateTypeMap.get(type);
            int2 = I18nUtils.getString(string == null ? -1 : string, locale);
            if (TextUtils.isEmpty(int2)) {
                int2 = I18nUtils.getString(R.string.wei_zhi_lei_xing_xiao_piao, locale);
            }
        }

        return int2;
    }

    /**
     * @Description: 获取商品打印类型
     * @Param printDeviceModel 打印设备
     * @return: java.lang.String
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel printDeviceModel) {
        String type = "";
        if (printDeviceModel.isLabelDevice()) {// 标签打印机复用了打印方式 互斥
            return "";
        }
        // printDeviceModel must not be null. For devices that are not label devices, the print
        // type must not be null either, or the switch throws. Codes outside 00 to 04 give an empty
        // string.
        String printType = printDeviceModel.getPrintType();
        switch (printType) {
            case "00":
                type = I18nUtils.getString(R.string.yi_dan_yi_qie);
                break;
            case "01":
                type = I18nUtils.getString(R.string.yi_cai_yi_qie);
                break;
            case "02":
                type = I18nUtils.getString(R.string.yi_zu_yi_qie);
                break;
            case "03":
                type = I18nUtils.getString(R.string.yi_fen_yi_qie);
                break;
            case "04":
                type = I18nUtils.getString(R.string.zuo_fa_yi_qie);
                break;
        }
        return type;
    }

    /**
     * @Description: 转换当前出票的状态
     * @Param printModel 出票记录
     * @return: java.lang.String
     */
    public static String getCmdPrintState(DBTicketModel printModel) {
        String state = "";
        // States that are not listed, such as 4 or 5, give an empty string.
        switch (printModel.getState()) {
            case 0:
                state = NETWORK_PRINT_SERVER + I18nUtils.getString(R.string.lian_jie_yi_chang);
                break;
            case 1:
                // State 1 has two meanings: with a positive fromId it is shown as a failed ticket,
                // otherwise as waiting to print under the network print server prefix.
                if (printModel.getFromId() > 0) {
                    state = I18nUtils.getString(R.string.const_cmd_print_status_print_fail);// 出票失败
                } else {
                    state = NETWORK_PRINT_SERVER + I18nUtils.getString(R.string.deng_dai_da_yin);
                }
                break;
            case 2:
                state = I18nUtils.getString(R.string.const_cmd_print_status_print_fail);// 出票失败
                break;
            case 3:// 出票成功
                state = I18nUtils.getString(R.string.const_cmd_print_status_print_suc);
                break;
            case 6:// 网络打印机连接失败
                state = I18nUtils.getString(R.string.da_yin_ji_lian_jie_shi_bai);
                break;
        }
        return state;
    }

    /**
     * @Description: 获取打印机绑定状态
     * @Param deviceModel 打印设备
     * @return: java.lang.String
     */
    public static String getPrintBindMsg(PrintDeviceModel deviceModel) {
        String statusDesc = "";
        // The checks run in order and the first true one wins, so a device that is both
        // product-bound and stall-bound shows the product text. If none is true, the result is an
        // empty string. getGoodsList must not return null here.
        if (deviceModel.isProductBind()) {// 按商品绑定
            if (deviceModel.getGoodsList().isEmpty()) {// 绑定了全部商品
                statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_bang_ding_quan_bu_shang_pin);
            } else {
                statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_bang_ding_bu_fen_shang_pin);
            }
        } else if (deviceModel.isProductTypeBind()) {
            statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_an_shang_pin_fen_zu_bang_ding);
        } else if (deviceModel.isStalls()) {
            statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_an_dang_kou_bang_ding);
        } else if (deviceModel.isProductTypeBind()) {
            statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_an_shang_pin_fen_zu_bang_ding);
        } else if (deviceModel.isPracticeBind()) {
            statusDesc = I18nUtils.getString(R.string.gai_da_yin_ji_an_zuo_fa_bang_ding);
        }
        return statusDesc;
    }

}
