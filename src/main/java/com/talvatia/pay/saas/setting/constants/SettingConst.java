/*
 * Collects global settings state and fixed code tables. The mutable static fields describe
 * country, business type and shop, and the nested interfaces hold the string or int codes that
 * setting values are compared against. The boolean and numeric fields start at false or 0, and
 * goodsTypeIdList, holidays and shopTimeModel start at null, until other code assigns them. ON/OFF
 * are one-character switch codes and YES/NO are two-character ones, the two forms
 * AppSettingConfig.valueToBool accepts.
 */
package com.talvatia.pay.saas.setting.constants;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.saas.setting.bean.ShopTimeModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SettingConst {
    public static boolean APP_DEBUG;
    public static boolean isJpApp;
    public static boolean isFMShop;
    public static boolean isChangeLanguage;//是否是切换过多语言的
    public static boolean isMalaysia;//马来西亚
    public static boolean isCountryPH;//菲律宾
    public static boolean isCountrySG;//新加坡
    public static boolean isCountryID;//印尼
    public static boolean isCountryVN;//越南
    public static boolean isCountryUSA;//美国
    public static boolean isRetailApp;//零售应用
    public static boolean isQssy;
    public static boolean isLskzsy;
    public static boolean isProductMultiPay;//菜品支持多支付方式
    public static boolean isPayTypeMultiPay;//支付方式支持多支付方式
    public static boolean hasProductLanguageConfig;//菜品多语言设置
    public static boolean hasFixedTempProduct;
    public static boolean isHeavyBusi;//是否是重餐饮业务
    public static String busiModel = "";         //业务模式
    public static String birDeviceMin = "";
    public static String shopId = "";
    public static String shopName = "";
    public static String appSn = "";
    public static boolean isCanteenBusi;//是否是食堂业务
    public static boolean showOffDiscount;//折扣
    public static boolean showTaxPrice;
    public static boolean isServer;//tcp服务
    public static boolean isShowOriginalName;//是否显示原菜品名字
    public static long diningTime;//0:就餐时间为今天,-1:昨天,以此类推
    public static long[] goodsTypeIdList;//果茶店呼叫系统相关业务配置,菜品类别ID
    public static List<Long> extBindGoodsIdList = new LinkedList<>();//手打鲜榨项目相关配置信息，兑换产品ID
    public static List<String> holidays;//节假日设置
    public static String offlineHost = "";//离线服务地址

    /**
     * One-character switch codes; valueToBool treats "1" as on for values of length one.
     */
    public static final String ON = "1";
    public static final String OFF = "0";
    /**
     * Two-character switch codes; valueToBool treats only "01" as on for longer values, so "00"
     * and any other code is off.
     */
    public static final String YES = "01";//开启
    public static final String NO = "00";//关闭


    /**
     * Null until assigned, so readers must handle the unset case.
     */
    public static ShopTimeModel shopTimeModel = null;

    //小票样式
    public interface TicketWidth {
        /**
         * Ticket paper widths; 80 is the width one of SSAppConfig's package presets sets on the
         * ticket config.
         */
        public static final int WIDTH_80 = 80;
        public static final int WIDTH_76 = 76;
        public static final int WIDTH_72 = 72;
        public static final int WIDTH_58 = 58;

    }

    /**
     * 编码格式
     */
    public static interface CharsetNameType {
        public static final String GBK = "GBK";//gbk
        public static final String UTF_8 = "UTF-8";//utf-8
        public static final String Big_5 = "Big5";//繁体
        public static final String JIS = "Shift_JIS";//日语
    }

    /**
     * 键盘类型
     */
    public static interface KeyboardType {
        public static final int CUSTOM = 0;//自定义键盘
        public static final int SYSTEM = 1;//虚拟键盘
    }

    /**
     * 菜品类别打印层级
     */
    public static interface TicketProductTypeLevel {
        String ProductTypeLevel1 = "0";
        String ProductTypeLevel2 = "1";
    }


    /**
     * 员工提成类型
     */
    public static interface EmployeeCommissionType {
        String NONE = "";
        String CASHIER = "01";
        String SHOPPING_GUIDE = "02";
    }

    /**
     * 菜品图片显示模式
     */
    public static interface ProductPicType {
        /**
         * The codes skip "02", so compare against these constants rather than relying on any
         * numeric order.
         */
        String NONE = "00";
        String BIG = "01";
        String SMALL = "03";
    }

    /**
     * 代金券显示优先级
     */
    public static interface TicketCouponType {
        String COUPON = "0";//代金券
        String PAY_TYPE = "1";//付款方式
        String COUPON_AND_PAY_TYPE = "2";//代金券及付款明细
    }

    /**
     * 叫号打印
     */
    public static interface CallNumType {
        String CALL_TYPE_0 = "0";//不打印
        String CALL_TYPE_1 = "1";//接单后打印
        String CALL_TYPE_2 = "2";//出餐时打印
        String CALL_TYPE_3 = "3";//仅点单后打印叫号
        String CALL_TYPE_4 = "4";//结算小票上打印叫号
    }

    /**
     * 菜品类型
     */
    public static interface ProductTypeOrientation {
        String VERTICAL = "2";//竖排
        String HORIZONTAL = "1";//横排
    }

    /**
     * 点餐码类型
     */
    public static interface MealCodeType {
        String AUTO_CODE = "0";
        String INPUT_CODE = "1";
        String TABLE_PRE_CODE = "2";
        String TABLE_END_CODE = "3";//桌号后面拼接点餐码
    }

    /**
     * 点餐码类型
     */
    public static interface MealCodeNewType {
        String SORT = "0";
        String RANDOM = "1";
    }


    /**
     * 点餐码编号方式
     */
    public static interface MealCodeNumType {
        String SORT = "0";//顺序
        String RANDOM = "1";//随机
    }

    /**
     * 票据
     */
    public static interface TicketMemberType {
        String ALL_PRINT = "";//全部打印
        String MEMBER_PRINT = "1";//会员打印
        String NO_MEMBER_PRINT = "2";//非会员打印
    }

    /**
     * 盘点数据
     */
    public static interface CashInventoryMode {
        /**
         * The codes don't follow declaration order: total-only is "2" and denomination is "1".
         */
        String DISABLED = "0";//禁用
        String TOTAL_ONLY = "2";//总收总计
        String DENOMINATION = "1";//面值分类
    }

    /**
     * 券码显示模式
     */
    public static interface CouponShowType {
        String SHOW_ALL = "0";//显示全部
        String SHOW_MERGE = "1";//合并显示
    }

    /**
     * 金额显示类型
     */
    public static interface ZzcDepositType {
        String AMT_ONE = "0";//单项金额
        String AMT_LIST = "1";//分项金额
    }

    /**
     * 手打鲜榨项目相关配置信息-后出单顺序配置
     */
    public static interface BackPrintSortType {
        String BACK_PRINT_SORT_ORDER = "0";//按照订单产品顺序打印
        String BACK_PRINT_SORT_GOODS = "1";//按照配置清单打印
    }

    //预设相关参数
    public static interface ProductConstName {
        /**
         * A fixed literal, unlike the fields below, which are looked up through I18nUtils.
         */
        String PRODUCT_SURCHARGE_FEE = "附加费";
        /**
         * Interface constants are set once, when ProductConstName is first initialized. These
         * strings keep the language active at that moment even if the language changes later.
         */
        String PRODUCT_PACKAGE_NAME = I18nUtils.getString(R.string.product_lunchBoxFee);//打包费
        String PRODUCT_SERVER_FEE = I18nUtils.getString(R.string.product_serviceFree);//服务费
        String PRODUCT_TIP_FEE = I18nUtils.getString(R.string.xiao_fei);//小费
        String PRODUCT_TAX_FEE = I18nUtils.getString(R.string.shui_fei);//税费
        String PRODUCT_MIN_FEE_NAME = I18nUtils.getString(R.string.bu_zu_di_xiao_bu_fen);//【金额不足低消部分】
    }

    /**
     * Defaults to "2", so isUseNewCloudPrint returns true until the setter stores another code.
     */
    private static String useNewCloudPrint = "2";

    public static String getUseNewCloudPrint() {
        return useNewCloudPrint;
    }

    public static void setUseNewCloudPrint(String useNewCloudPrint) {
        SettingConst.useNewCloudPrint = useNewCloudPrint;
    }

    /**
     * Calls equals on the literal, so a null set through setUseNewCloudPrint gives false instead
     * of throwing.
     */
    public static boolean isUseNewCloudPrint() {
        return "2".equals(useNewCloudPrint);
    }

    /**
     * Start empty at class load; the 15 is only the initial capacity.
     */
    public static HashMap<String, String> payChannelMap = new HashMap<>(15);//扫码支付方式
    public static HashMap<String, Boolean> payLocalPayMap = new HashMap<>(15);//聚合码支付方式
}
