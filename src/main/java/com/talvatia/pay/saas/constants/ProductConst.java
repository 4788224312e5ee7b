/*
 * Holds product, stock, order, coupon, fee and promotion codes as constants grouped in nested
 * interfaces, so each family of codes sits under its own name. Most codes are short zero-padded
 * strings, and some are int flags. A few families also build collections from their own constants
 * when the class initializes: display-name maps, membership lists and two maps that convert
 * between the coupon-type and pay-channel numbering schemes. Two enums close the file:
 * ProxyReceiptType looks up its display texts through I18nUtils, and ProductPicType pairs a tag
 * with a stored key.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface ProductConst {

    interface ProductTypeId {
        long ALL = 999998;
        long DELETE = 999999;
    }


    interface ProductModelType {
        /**
         * Model codes are compared as strings, so "1" and "01" are different codes; code "02" is
         * SERVICE_PRODUCT, declared further down.
         */
        String NORMAL_PRODUCT = "00";
        String GAS_PRODUCT = "01";
        String CLASS_PRODUCT = "03";
        String BOX_PRODUCT = "04";
        String DESK_SERVICE_PRODUCT = "05";
        String FIX_TMP_PRODUCT = "06";
        String ZZC_LEVEL_PRODUCT = "07";

        /**
         * 服务费
         */
        String SERVICE_PRODUCT = "02";

        String COLLISION_PRODUCT = "08";

        /**
         * Holds five of the nine model codes; SERVICE_PRODUCT "02", DESK_SERVICE_PRODUCT "05",
         * ZZC_LEVEL_PRODUCT "07" and COLLISION_PRODUCT "08" are left out. The array reference is
         * final, but its elements can still be assigned.
         */
        String[] SHOW_PRODUCT_TYPES = new String[]{NORMAL_PRODUCT, GAS_PRODUCT, CLASS_PRODUCT, BOX_PRODUCT, FIX_TMP_PRODUCT};
    }

    /**
     * 商品套餐分组
     */
    interface ProductGroupType {
        String NORMAL = "00";
        String FINANCE = "02";
        String Formula = "03";
        String OIL = "04";
    }

    /**
     * 库存单位
     */
    interface StockUnit {
        String STOCK_UNIT_KG = "kg";
        String STOCK_UNIT_G = "g";
        String STOCK_UNIT_BANG = "bang";

        String STOCK_UNIT_JIN = "jin";
        String STOCK_UNIT_LIANG = "liang";
        String STOCK_UNIT_CUP = "cup";
        String STOCK_UNIT_NUM = "num";
        String STOCK_UNIT_COPY = "copy";

        /**
         * The Hong Kong units use the codes "GJ1" and "two" rather than a pinyin-style code like
         * the others.
         */
        String STOCK_UNIT_HK_JIN = "GJ1";
        String STOCK_UNIT_HK_LIANG = "two";


        /**
         * Maps unit code to Chinese display name. LinkedHashMap keeps insertion order, so
         * iteration yields kg, jin, Hong Kong jin, liang, Hong Kong liang, g, bang. The
         * double-brace form makes an anonymous subclass whose initializer fills the map, and the
         * map stays mutable after that.
         */
        LinkedHashMap<String, String> weightUnitMap = new LinkedHashMap<String, String>() {
            {
                put(STOCK_UNIT_KG, "千克");
                put(STOCK_UNIT_JIN, "斤");
                put(STOCK_UNIT_HK_JIN, "港斤");
                put(STOCK_UNIT_LIANG, "两");
                put(STOCK_UNIT_HK_LIANG, "兩");
                put(STOCK_UNIT_G, "克");
                put(STOCK_UNIT_BANG, "磅");
            }
        };

        /**
         * Same seven entries in the same order as weightUnitMap, but a separate instance, so a
         * change to one map does not reach the other.
         */
        LinkedHashMap<String, String> weightShowUnitMap = new LinkedHashMap<String, String>() {
            {
                put(STOCK_UNIT_KG, "千克");
                put(STOCK_UNIT_JIN, "斤");
                put(STOCK_UNIT_HK_JIN, "港斤");
                put(STOCK_UNIT_LIANG, "两");
                put(STOCK_UNIT_HK_LIANG, "兩");
                put(STOCK_UNIT_G, "克");
                put(STOCK_UNIT_BANG, "磅");
            }
        };

        /**
         * Covers only kg, g and bang, so looking up jin, liang or either Hong Kong unit returns
         * null.
         */
        LinkedHashMap<String, String> weightEnUnitMap = new LinkedHashMap<String, String>() {
            {
                put(STOCK_UNIT_KG, "kg");
                put(STOCK_UNIT_G, "g");
                put(STOCK_UNIT_BANG, "lb");
            }
        };

        /**
         * Same three entries as weightEnUnitMap, held in its own instance.
         */
        LinkedHashMap<String, String> weightShowEnUnitMap = new LinkedHashMap<String, String>() {
            {
                put(STOCK_UNIT_KG, "kg");
                put(STOCK_UNIT_G, "g");
                put(STOCK_UNIT_BANG, "lb");
            }
        };
    }

    /**
     * 是否选配菜
     */
    interface ProductHasSplitFormula {
        /**
         * Uses the same "02" for yes and "01" for no as ProductHasFormula, while ProductIsFormula
         * below uses the single characters "0" and "1".
         */
        String PRODUCT_HAS_SPLIT_FORMULA = "02";
        String PRODUCT_NONE_SPLIT_FORMULA = "01";
    }


    /**
     * 是否选配菜
     */
    interface ProductHasFormula {
        String PRODUCT_HAS_FORMULA = "02";
        String PRODUCT_NONE_FORMULA = "01";
    }

    /**
     * 是否选配菜
     */
    interface ProductIsFormula {
        String PRODUCT_CANNOT_FORMULA = "0";
        String PRODUCT_CAN_FORMULA = "1";
    }

    /**
     * 是否可单独售卖不在套餐中显示
     */
    interface ProductSellType {
        /**
         * Three states: "1" sells normally, "0" does not sell, and "2" is the package-only case
         * described above.
         */
        String PRODUCT_CAN_SELL = "1";
        String PRODUCT_CANNOT_PCK_SELL = "2";
        String PRODUCT_CANNOT_SELL = "0";
    }

    /**
     * 扣减库存方式
     */
    interface StockType {
        String STOCK_TYPE_SELF = "01";
        String STOCK_TYPE_FORMULA = "02";
        String STOCK_TYPE_SPEC_COUNT = "03";
    }

    /**
     * 商品是否配料
     */
    interface ProductFormulaType {
        //是配菜，将此商品作为配菜用
        String PRODUCT_SPLIT = "02";
        //无配菜
        String PRODUCT_SEFT = "01";
        //是套餐，包含配菜
        String PRODUCT_FORMULA = "00";
    }

    /**
     * 商品状态
     */
    interface ProductState {
        /**
         * Single-character states, unlike most families here, which pad to two characters.
         */
        String NORMAL = "1";
        String DELETE = "0";
        String SEND_DELAY = "2";
    }

    interface MarkupType {
        String NORMAL = "01";
        String MORE_TO_ONE = "02";
    }

    /**
     * 商品出库方式设置
     */
    interface StockMethod {
        /**
         * 商品入库
         */
        String IN_BY_COMPANY = "01";
        /**
         * 商品出库
         */
        String OUT_PRODUCT = "02";
        /**
         * 商品调拨
         */
        String SHIFT_PRODUCT = "03";
        /**
         * 商品盘点
         */
        String BOOK_PRODUCT = "05";
        /**
         * 配送订单
         */
        String SHIPMENT_PRODUCT = "07";
    }

    /**
     * 0-仅支持单品，1-支持多品
     */
    interface SpceType {
        String NORMAL = "00";
        String GAS = "01";
        String BEHAVIOR = "02";
    }

    interface ProductTag {
        String PCK = "(套餐)";
        String PCK_PRODUCT = "-";
    }

    /**
     * 是否自己采购商品
     */
    interface ProductPurchaseType {
        String PRODUCT_IS_OWN_PURCHASE = "1";
        String PRODUCT_NOT_OWN_PURCHASE = "0";
    }

    interface ProductDefType {
        String DEF_CUSTOMER = "00";
        String DEF_DESK = "01";
    }

    /**
     * 商品分层级别
     */
    interface ProductTypeLevel {
        /**
         * Levels count from zero, and -1 marks a product with no level.
         */
        int NONE = -1;
        int LEVEL_1 = 0;
    }

    /**
     * 外卖催单
     */
    interface DishHurryState {
        /**
         * 默认催单
         */
        String HURRY = "1";
        /**
         * 默认无催单
         */
        String NONE = "0";
        /**
         * 等做
         */
        String WAITMake = "2";
        /**
         * 先吃后付
         */
        String EAT_AFTER_PAY = "3";
        String WAKE_UP = "4";
    }

    /**
     * 商品保质期
     */
    interface ProductShelfLife {
        String USE_SHELF_LIFE = "1";
        String NOT_USE_SHELF_LIFE = "0";
    }

    interface ProductPackageType {
        /**
         * 是普通商品
         */
        String NONE = "0";
        /**
         * 是套餐
         */
        String PACKAGE = "1";
        String PACKAGE_CHILD = "2";
    }

    /**
     * 起服、等待时间设置
     */
    interface ProductWaitType {
        String PRODUCT_TIME_MANUAL = "0";

        /**
         * Manual and custom are told apart by distinct strings, "0" and "-2", not by numbers.
         */
        String PRODUCT_TIME_CUSTOM = "-2";

        String PRODUCT_TIME_NONE = "";

        /**
         * Seven preset values from 5 to 60; the array elements can be reassigned like any array.
         */
        int[] PRODUCT_DEFAULT_TIMES = {5, 10, 20, 30, 40, 50, 60};
    }

    /**
     * 付款状态
     */
    interface OrderProductPayState {
        /**
         * 未付款
         */
        String PAY_NO_PAY = "0";
        /**
         * 支付成功
         */
        String PAY_SUCCESS = "1";

        /**
         * 已退款
         */
        String PAY_REFUND = "9";
    }


    /**
     * 付款状态
     */
    interface OrderPayState {
        /**
         * 未付款
         */
        String PAY_NO_PAY = "00";
        /**
         * 支付成功
         */
        String PAY_SUCCESS = "01";

        /**
         * 已退款
         */
        String PAY_REFUND = "02";

        /**
         * 已退款(a退b)
         */
        String PAY_REFUND_RECORD = "03";
    }

    /**
     * 支付来源
     */
    interface OrderPayBusiType {
        String ORDER_PAY_ADYEN_LB = "06";
        /**
         * POS端支付
         * */
        String ORDER_PAY_POS = "07";
    }


    interface DBOrderType {
        int DEFAULT = 0;
        int LIGHT_ORDER = 1;
        /**
         * Codes jump from 1 to 10, so this is not a contiguous range.
         */
        int DESK_CLONE = 10;
    }

    interface ProductDiscountType {
        int PRODUCT_DISCOUNT_ORIGINAL_PRICE = 0;
        int PRODUCT_DISCOUNT_MAMAL_PRICE = 0;
        int PRODUCT_DISCOUNT_PROMOTION_PRICE = 0;
    }

    interface VaildDateSaveType {
        int NORMAL = 0;
        int REFRIGERATION = 1;
        int FREEZING = 2;
        int INSULATION = 3;
        /**
         * Indexed by the codes above: TEXTS[NORMAL] is "常温" and TEXTS[FREEZING] is "冷冻", so the
         * code order and the array order must stay the same.
         */
        String[] TEXTS = new String[]{"常温", "冷藏", "冷冻", "保温"};
    }

    interface VaildDateNoticeType {
        /**
         * Same int values as the first two codes of VaildDateTimeType, which adds DAY and
         * TODAY_OVER.
         */
        int MINTUE = 0;
        int HOUR = 1;
    }


    interface VaildDateQueryType {
        int NORMAL = 0;
        int WILL_EXPIRD = 1;
        int EXPIRD = 2;
    }

    interface VaildDateTimeType {
        int MINTUE = 0;
        int HOUR = 1;
        int DAY = 2;
        int TODAY_OVER = 3;
        /**
         * Indexed by the codes above: TEXTS[DAY] is "天" and TEXTS[TODAY_OVER] (3) is "今天24点".
         */
        String[] TEXTS = new String[]{"分钟", "小时", "天", "今天24点"};
    }

    interface PrintBindType {
        String BIND_PRODUCT_ID = "00";
        String BIND_PRODUCT_TYPE_ID = "01";
        /**
         * Codes are "00", "01" and "03"; no "02" is defined.
         */
        String BIND_PRACTICE_TYPE_ID = "03";
    }

    interface ProductItemCLick {
        int SELECT = 0;
        int ADD_COUNT = 1;
        int REMOVE_COUNT = 2;
        int LONG_CLICK = 3;
        /**
         * 套餐明细跳转修改
         */
        int PACKAGE_CHANGE = 4;
    }

    /**
     * KDS合并订单，分菜等，配菜类型需要处理哪些
     */
    interface KDSDishSplitType {
        String BUFEN_RETURN_DISH = "03";
        String SPLIT_DISH = "04";
        String TRANFER_DISH = "05";
        String MERGE_ORDER_DISH = "06";

        /**
         * Holds only "04" and "05"; "03" and "06" are not in it. Arrays.asList gives a fixed-size
         * list, so add or remove throws UnsupportedOperationException.
         */
        List<String> NEED_HANDLE_DISH_SPLIT_TYPES = Arrays.asList(SPLIT_DISH, TRANFER_DISH);
    }


    interface DishGroupType {
        String NORMAL = "0";
        String NEW_GROUP_COUPON = "1";
        /**
         * 抖音、快手代金券
         */
        String DISH_COUPON = "2";

        String COUPON_ONE_ORDER = "3";
        /**
         * Holds every type except NORMAL, that is "1", "2" and "3".
         */
        List<String> NEW_COUPON_TYPE_LIST = Arrays.asList(new String[]{NEW_GROUP_COUPON, DISH_COUPON, COUPON_ONE_ORDER});
    }


    interface ReceiptChannel {
        /**
         * 美团外卖
         */
        String MT_ONE_ORDER = "1004";
    }


    /**
     * Channels are single digits, while GroupCouponType uses two digits for the same platforms;
     * the digit "3" is not used.
     */
    interface GroupPayChannel {
        /**
         * 自定义券
         */
        String GROUP_PAY_CUSTOM = "0";
        /**
         * 美团券
         */
        String GROUP_PAY_MT = "1";
        /**
         * 抖音券
         */
        String GROUP_PAY_DOUYIN = "2";

        /**
         * 京东券
         */
        String GROUP_PAY_JD = "4";

        String GROUP_PAY_TAOBAO = "5";

        String GROUP_PAY_ALIPAY = "6";


        String GROUP_PAY_GD = "7";

        String GROUP_PAY_FY = "8";

        String GROUP_PAY_KS = "9";

        /**
         * Every channel except GROUP_PAY_CUSTOM, in eight entries.
         */
        List<String> THIRD_COUPON_LIST = Arrays.asList(GROUP_PAY_MT, GROUP_PAY_DOUYIN, GROUP_PAY_JD, GROUP_PAY_TAOBAO, GROUP_PAY_ALIPAY, GROUP_PAY_GD, GROUP_PAY_FY, GROUP_PAY_KS);

        /**
         * Converts a GroupCouponType code into a pay channel. Dropping the leading zero is not
         * enough: GD "08" maps to "7" and FY "07" maps to "8". The keys are compile-time constant
         * strings, so they are inlined here rather than read from GroupCouponType at
         * initialization. A HashMap gives no defined iteration order, and an unknown key gets
         * null.
         */
        HashMap<String, String> COUPON_TYPE_MAP = new HashMap<String, String>() {
            {
                put(GroupCouponType.CUSTOM, GROUP_PAY_CUSTOM);
                put(GroupCouponType.MT, GROUP_PAY_MT);
                put(GroupCouponType.ALIPAY, GROUP_PAY_ALIPAY);
                put(GroupCouponType.DOUYIN, GROUP_PAY_DOUYIN);
                put(GroupCouponType.JD, GROUP_PAY_JD);
                put(GroupCouponType.TAOBAO, GROUP_PAY_TAOBAO);
                put(GroupCouponType.GD, GROUP_PAY_GD);
                put(GroupCouponType.FY, GROUP_PAY_FY);
                put(GroupCouponType.KS, GROUP_PAY_KS);
            }
        };

    }

    interface GroupCouponType {
        /**
         * 自定义券
         */
        String CUSTOM = "00";
        /**
         * 美团券
         */
        String MT = "01";
        /**
         * 抖音券
         */
        String DOUYIN = "02";

        /**
         * 京东券
         */
        String JD = "04";

        /**
         * TAOBAO and ALIPAY match their channel digits, but GD is "08" and FY is "07", the reverse
         * of their channel digits 7 and 8.
         */
        String TAOBAO = "05";

        String ALIPAY = "06";

        String GD = "08";

        String FY = "07";

        String KS = "09";

        /**
         * Exact inverse of GroupPayChannel.COUPON_TYPE_MAP, with nine entries each, so a round
         * trip returns the starting code: "7" gives "08", and "08" gives back "7".
         */
        HashMap<String, String> GROUP_PAY_CHANNEL_MAP = new HashMap<String, String>() {
            {
                put(GroupPayChannel.GROUP_PAY_CUSTOM, CUSTOM);
                put(GroupPayChannel.GROUP_PAY_MT, MT);
                put(GroupPayChannel.GROUP_PAY_DOUYIN, DOUYIN);
                put(GroupPayChannel.GROUP_PAY_JD, JD);
                put(GroupPayChannel.GROUP_PAY_TAOBAO, TAOBAO);
                put(GroupPayChannel.GROUP_PAY_ALIPAY, ALIPAY);
                put(GroupPayChannel.GROUP_PAY_GD, GD);
                put(GroupPayChannel.GROUP_PAY_FY, FY);
                put(GroupPayChannel.GROUP_PAY_KS, KS);
            }
        };

    }

    interface CouponDetailType {
        String COUPON_TYPE_NORMAL = "00";
        /**
         * 指定商品
         */
        String COUPON_TYPE_GOODS = "01";
    }

    /**
     * Int codes 0 to 3; each scan code names the barcode length given in its comment.
     */
    interface FromType {
        /**
         * 默认接口
         */
        int DEFAULT = 0;
        /**
         * 条形码13位
         */
        int SCAN_PRE_13 = 1;
        /**
         * 扫码18位
         */
        int SCAN_PRE_18 = 2;
        /**
         * 扫码20位
         */
        int SCAN_PRE_20 = 3;
    }

    interface Status {

        String OBTAINED = "00";

        String NORMAL = "01";

    }


    interface ChargeFeeType {
        String SERVICE_FEE = "01";
        String TAX_FEE = "02";
        /**
         * 小费
         */
        String TIP_FEE = "03";

        String TIP_SURCHARGE = "04";
    }

    interface ChargeType {
        /**
         * 优惠策略之后价格
         */
        String DIS_PRICE = "01";
        /**
         * 商品原价
         */
        String PRICE = "02";
        /**
         * 商品实付
         */
        String GOODS_PAY_AMT = "03";

        /**
         * ChargeType codes "04" and "05" are not defined here.
         */
        String BEFORE_TAX = "06";
    }

    interface ChargeFeeScopeType {

        /**
         * 全部
         */
        String ALL = "00";
        /**
         * 指定
         */
        String USE_LIST = "01";
        /**
         * 排除
         */
        String NOT_USE_LIST = "02";
    }

    interface CartType {
        int CartTypeDefault = 0;
        int CartTypeVerityCoupon = 1;
    }

    interface GoodsSelectType {
        String GROUP = "1";
        /**
         * Note the order: goods is "0", group is "1" and goods type is "2".
         */
        String GOODS = "0";
        String GOODS_TYPE = "2";
    }


    interface CommissionFuncType {
        /**
         * 全单抽佣
         */
        String FULL_ORDER = "01";
        /**
         * 单品抽佣
         */
        String GOODS = "02";

    }

    /**
     * 提成商品字段使用
     */
    interface CommissionUseType {
        String OPEN_TABLE = "0";
        String RESERVE = "1";
        String OTHER = "2";

    }

    interface CommisionLevelType {
        int NONE = 0;
        int SUPER = 1;
        int SUBER = 2;

    }

    /**
     * 促销方式
     */
    interface PromotionType {
        /**
         * 买N打M
         */
        String BUY_N_DISCOUNT_M = "01";
        String BUY_A_GIFT_B = "02";
        /**
         * 多品折扣
         */
        String PROMOTION_DISCOUNT = "03";
        /**
         * 特价促销
         */
        String PROMOTION_PRICE = "04";
        String PROMOTION__DIS_PRICE = "05";
        /**
         * N件折扣M
         */
        String BUY_COUNT_DIS_PRICE = "06";
        /**
         * 指定商品折扣
         */
        String PROMOTION_DISCOUNT_GOOD_LIST = "07";
        String SP_ONE_PRICE = "10";
        /**
         * Membership is tested by string equality on codes. This list holds "03" and "04".
         * GAS_DISCOUNT_LIST adds "10", BUY_DISCOUNT_OTHER_PRICE_LIST holds "01" and "02", and
         * LAUNCH_SELF_LIST holds "01", "03", "06", "04" and "10". None of the four lists contain
         * "05" or "07".
         */
        List<String> ADD_DISCOUNT_PRICE_LIST = Arrays.asList(PROMOTION_DISCOUNT, PROMOTION_PRICE);

        List<String> GAS_DISCOUNT_LIST = Arrays.asList(PROMOTION_DISCOUNT, PROMOTION_PRICE, SP_ONE_PRICE);
        /**
         * 买赠
         */
        List<String> BUY_DISCOUNT_OTHER_PRICE_LIST = Arrays.asList(BUY_N_DISCOUNT_M, BUY_A_GIFT_B);
        /**
         * 自营营销
         */
        List<String> LAUNCH_SELF_LIST = Arrays.asList(BUY_N_DISCOUNT_M, PROMOTION_DISCOUNT, BUY_COUNT_DIS_PRICE, PROMOTION_PRICE, SP_ONE_PRICE);
    }

    /**
     * 促销方式的方式
     */
    interface PromotionWay {
        String NONE = "";
        /**
         * 自营营销
         */
        String MPT_LAUNCH = "1";
        /**
         * 平台营销
         */
        String MPT_DISCOUNT = "2";
        String MPT_RATE_DISCOUNT = "3";
        String MPT_COLLISION = "9";
    }

    /**
     * 优惠计算类型
     */
    interface ProductDisCalcType {
        /**
         * These numbers differ from ProductDisType for the same meaning: cashier discount is 4
         * here but 1 there, and member price is 3 here but 2 there, so values cannot be copied
         * from one family to the other.
         */
        int NONE = 0;
        /**
         * 促销优惠
         */
        int PROMOTION = 1;
        /**
         * 优惠券
         */
        int COUPON = 2;
        /**
         * 会员价
         */
        int MEMBER_AMT = 3;

        /**
         * 收银台折扣
         */
        int CASHIER_AMT = 4;
    }

    /**
     * 优惠计算类型
     */
    interface ProductDisType {
        int NONE = 0;
        /**
         * 收银台折扣
         */
        int DIS_TYPE_CASHIER = 1;
        /**
         * 会员价
         */
        int DIS_TYPE_MEMBER = 2;
    }


    interface MemberRechagePrefix {
        String KEY_RECHARGE = "Fy";
        String ORDER_FLAG = "bcwa";

        /**
         * 等级日充值
         */
        String KEY_LEVEL = "level";
        /**
         * 月卡，时光卡等
         */
        String KEY_TIME_CARD = "card";
    }

    //调度专用
    String DP_PACKAGE = "CUS_PACKFEE";


    /**
     * 调度计时时长，收费项目定义Key
     */
    String CUS_TIME_FEE = "CUS_TIMEFEE";

    /**
     * 调度，其他费用
     */
    String DP_PKG_CHANGE_DISH_TYPE = "PKG_CHANGE_DISH";

    // 服务费类型
    String CUS_SER_PEO = "CUS_SERPEO";
    String DETAIL_TYPE_QUICK_PAY_GOODS = "QUICK_PAY_GOODS";

    String PRODUCT_TPAY_GOODS = "TPAY_GOODS";

    /**
     * 开台表
     */
    String CUS_TABLE_LEVEL = "STANDARD_GOODS";


    String CUS_PRAC = "CUS_PRAC";

    /**
     * Eight nines, well within int range.
     */
    int ORDER_PRODUCT_MAX = 99999999;


    String DP_DEPOSIT_TYPE = "CUS_DEPOSIT";


    String DP_MIN_COST = "CUS_MINCOST";


    String WIPE_ZERO_GOODS = "WIP_ZERO_GOODS";

    /**
     * Three distinct long markers (0, -100 and -11), so one equality test tells them apart.
     */
    long PRODUCT_ADD_TAG = 0L;
    /**
     * KDS菜品时间商品
     */
    long KDS_PRODUCT_CRT_TIME_ITEM = -100L;
    long PRODUCT_ADD_TABLE_LEVEL_TAG = -11L;

    /*********商品附加费得 起始*****************************************/

    /**
     * 塑料袋
     */
    String CUS_PACK = "CUS_PACK";


    /**
     * 产品附加费得
     */
    List<String> PRODUCT_EXT_AMT_LIST = Arrays.asList(DP_DEPOSIT_TYPE, DP_MIN_COST, DP_PACKAGE,
            CUS_TIME_FEE, ProductConst.CUS_SER_PEE, ProductConst.CUS_TAX_PEE, ProductConst.CUS_TAX_NEW_PEE, ProductConst.CUS_SER_TIP,
            ProductConst.GOODS_SERVICE_FEE, ProductConst.GOODS_PACKING_FEE, ProductConst.GOODS_SURCHARGE);

    /**
     * 不计入购物车
     */
    List<String> PRODUCT_NO_CART_AMT_LIST = Arrays.asList(DP_MIN_COST, CUS_TIME_FEE, ProductConst.CUS_SER_PEE,
            ProductConst.CUS_TAX_PEE, ProductConst.CUS_TAX_NEW_PEE, ProductConst.CUS_SER_TIP,
            ProductConst.GOODS_SERVICE_FEE, ProductConst.GOODS_PACKING_FEE, ProductConst.GOODS_SURCHARGE, ProductConst.CUS_NAFREE_TAXFEE);

    /**
     * KDS不显示
     */
    List<String> PRODUCT_NO_DISPLAY_KDS_LIST = Arrays.asList(CUS_SER_PEO, DETAIL_TYPE_QUICK_PAY_GOODS,
            PRODUCT_TPAY_GOODS, CUS_TABLE_LEVEL, DP_DEPOSIT_TYPE, DP_PACKAGE,
            DP_MIN_COST, CUS_TIME_FEE, ProductConst.CUS_SER_PEE, ProductConst.CUS_TAX_PEE, ProductConst.CUS_TAX_NEW_PEE, ProductConst.CUS_SER_TIP,
            ProductConst.GOODS_SERVICE_FEE, ProductConst.GOODS_PACKING_FEE, ProductConst.GOODS_SURCHARGE, ProductConst.CUS_NAFREE_TAXFEE);


    /**
     * Several entries are declared further down. The qualified names ProductConst.X let those
     * forward references compile, and because each one is a string-literal constant its value is
     * inlined, so neither this list nor the fee lists above receive null. If one of them were
     * changed to a computed value, these lists would pick up null instead, since interface fields
     * initialize in textual order.
     */
    List<String> srceenProductNames = Arrays.asList(new String[]{
            "小费",
            SettingConst.ProductConstName.PRODUCT_TAX_FEE,
            "平台费用",
            ProductConst.PRODUCT_FAST_PAY,
            ProductConst.PRODUCT_PLASTIC_BAG_NAME,
            SettingConst.ProductConstName.PRODUCT_PACKAGE_NAME,
            ProductConst.PRODUCT_EXPRESS_NAME,
            ProductConst.PRODUCT_DEPOSIT_NAME,
            SettingConst.ProductConstName.PRODUCT_SERVER_FEE,
            SettingConst.ProductConstName.PRODUCT_MIN_FEE_NAME,
            ProductConst.PRODUCT_TAI_KA,

    });


    /**
     * CUS_NAFREE_TAXFEE is in the no-cart and no-KDS lists but not in PRODUCT_EXT_AMT_LIST, while
     * DP_DEPOSIT_TYPE and DP_PACKAGE are in the extra-amount list but not in the no-cart list. The
     * no-KDS list contains every key of the other two lists.
     */
    String CUS_SER_PEE = "CUS_SERFEE";

    /**
     * 小费
     */
    String CUS_SER_TIP = "GOODS_SERVICE_TIP";
    /**
     * 服务费
     */
    String GOODS_SERVICE_FEE = "CUS_SERVICE_FEE";
    /**
     * 打包费
     */
    String GOODS_PACKING_FEE = "CUS_PACKING_FEE";
    /**
     * 未税费，不算入商品的含税金额
     */
    String CUS_NAFREE_TAXFEE = "CUS_NAFREE_TAXFEE";
    /**
     * 附加费
     */
    String GOODS_SURCHARGE = "CUS_SURCHARGE";

    /**
     * All three keys appear in each of the three fee lists above.
     */
    List<String> ALL_PRODUCT_GOODS_SURCHARGE = Arrays.asList(GOODS_SERVICE_FEE, GOODS_PACKING_FEE, GOODS_SURCHARGE);

    /**
     * Same text as the first literal in srceenProductNames.
     */
    String CUSTOMER_SMALL_AMT_NAME = "小费";
    /**
     * Neither this key nor CUS_CHARGING_FEE is in any of the fee lists above.
     */
    String CUS_PT_FEE = "CUS_PLATFORM";
    String CUS_CHARGING_FEE = "CUS_CHARGING_FEE";

    String CUS_TAX_PEE = "CUS_TAXFEE";

    String CUS_TAX_NEW_PEE = "CUS_NEW_TAXFEE";

    /*********商品附加费得 结束*****************************************/

    /**
     * 系统配料符号
     */
    String PRODUCT_CELL_SYMBOL = "[外带]";

    /**
     * 系统配料数据
     */
    String PRODUCT_CELL_TEXT = "外带";

    String PRODUCT_BOX = "打包";

    /**
     * Same text as the "平台费用" literal in srceenProductNames.
     */
    String PRODUCT_PT_FEE = "平台费用";

    String PRODUCT_FAST_PAY = "订单快速收银";


    String PRODUCT_TAI_KA = "台卡支付";

    String PRODUCT_PLASTIC_BAG_NAME = "塑料袋费";

    String PRODUCT_EXPRESS_NAME = "配送费";

    String PRODUCT_DEPOSIT_NAME = "押金";

    String WANG_YI_BARCODE_PREFIX = "https://ascw.cn/?c=";
    /**
     * Differs from the previous prefix only in scheme, https versus http.
     */
    String WANG_YI_BARCODE_HTTP_PREFIX = "http://ascw.cn/?c=";

    /**
     * Same value as KDSDishSplitType.TRANFER_DISH.
     */
    String DISH_TRANFER_CHANNCEL_TYPE = "05";


    /**
     * 商品拆分标记
     */
    String SPLIT_DISH_TAG = "_split";

    /**
     * Each constant's name and description are fetched through I18nUtils once, when the enum class
     * initializes, and kept in final fields, so later getName and getDesc calls return those same
     * strings. OTHER passes no resource for its description.
     */
    enum ProxyReceiptType {
        TIP_REGISTER("01", I18nUtils.getString(R.string.proxy_receipt_tip_register),
                I18nUtils.getString(R.string.proxy_receipt_tip_register_desc)),

        DELIVERY_FEE("02", I18nUtils.getString(R.string.proxy_receipt_delivery_fee),
                I18nUtils.getString(R.string.proxy_receipt_delivery_fee_desc)),

        PUBLIC_TIPS("03", I18nUtils.getString(R.string.proxy_receipt_public_tips),
                I18nUtils.getString(R.string.proxy_receipt_public_tips_desc)),

        PROXY_CUSTODY("04", I18nUtils.getString(R.string.proxy_receipt_custody),
                I18nUtils.getString(R.string.proxy_receipt_custody_desc)),

        OTHER("05", I18nUtils.getString(R.string.proxy_receipt_other), "");

        private final String id;
        private final String name;
        private final String desc;

        ProxyReceiptType(String id, String name, String desc) {
            this.id = id;
            this.name = name;
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Walks all five constants and compares ids with equals. A null id returns null before the
         * loop, and an unknown id such as "06" also returns null rather than throwing; "03" gives
         * PUBLIC_TIPS. Unlike valueOf, this matches the id field, not the constant name.
         */
        public static ProxyReceiptType fromId(String id) {
            if (id == null) return null;
            for (ProxyReceiptType type : ProxyReceiptType.values()) {
                if (type.getId().equals(id)) {
                    return type;
                }
            }
            return null;
        }
    }

    interface GoodsOptionType {
        String ALL = "ALL";
        String ON_OFF_SHELF = "01";  // 上下架
        String PRICE_CHANGE = "03";  // 调价（价格/原价变更）
        String SELL_OUT = "02";        // 沽清

        /**
         * Excludes ALL, so it holds only the concrete codes "01", "02" and "03".
         */
        List<String> SIMPLE_TYPE_LIST = Arrays.asList(ON_OFF_SHELF, SELL_OUT, PRICE_CHANGE);
    }


    /**
     * 商品图片显示大小
     *
     * <item>无</item>
     * <item>小</item>
     * <item>大</item>
     *
     */
    public enum ProductPicType {
        /**
         * Keys do not follow declaration order: SMALL has ordinal 1 but key "03", and BIG has
         * ordinal 2 but key "01". Only the constructor assigns tag and key.
         */
        NONE("none", "00"), SMALL("small", "03"), BIG("big", "01");
        private String tag;
        private String key;

        ProductPicType(String tag, String key) {
            this.tag = tag;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Returns the lowercase tag, so string concatenation gives "small", while valueOf(String)
         * still needs the constant name "SMALL".
         */
        @Override
        public String toString() {
            return tag;
        }
    }
}
