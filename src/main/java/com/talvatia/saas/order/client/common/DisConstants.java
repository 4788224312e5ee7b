/*
 * Holds shared code values for discount, coupon, member, promotion, wipe-zero, tax, surcharge and
 * tip logic, mostly as short digit strings grouped into nested static classes by topic. There are
 * no methods, and the only collections are four lists: two fixed-size ones from Arrays.asList and
 * two mutable ArrayLists. Many groups reuse the same digit string for different meanings, so a
 * value like "01" only means something together with the group it is compared against. Because
 * these are Strings, "1" and "01" are different codes, and leading zeros must be kept.
 */
package com.talvatia.saas.order.client.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 中台常量类
 */
public class DisConstants {
    //营销活动进度字段的start--------------
    /**
     * 1为开启
     */
    public static final String OPEN = "1";
    /**
     * 领取活动开启状态的手机端开启状态值
     */
    public static final String OPEN_FlAG = "00";
    /**
     * 领取活动关闭状态的手机端关闭状态值
     */
    public static final String OFF_FlAG = "01";

    /**
     * 积分权益明细初始化流水号 0
     */
    public static final int ZERO = 0;

    //营销活动进度字段的end--------------

    /**
     * 表名后缀分隔符
     */
    public static final String TABLE_SUFFIX = "_";

    //不定期满减券
    public static final String FULL_CUT_COUPON_TYPE = "00";
    //兑换券
    public static final String EXCHANGE_COUPON_TYPE = "02";
    //阶梯满减券
    public static final String STAIR_COUPON_TYPE = "03";

    /**
     * The buy-A codes continue the coupon type sequence after 00, 02 and 03. The value 04 is
     * reused below by N_FAVB_M_TYPE and MEM_DIS_TYPE_BIRTHDAY, so the value alone does not tell
     * these apart.
     */
    public static final String BUY_A_FREE_A = "04";
    public static final String BUY_A_FREE_B = "05";

    /**
     * 周期性有效优惠券规则
     */
    public static final String COUPON_EVERYDAY_USED = "01";
    /**
     * The weekly and monthly codes continue the daily 01 as 02 and 03, which are the same strings
     * as EXCHANGE_COUPON_TYPE and STAIR_COUPON_TYPE.
     */
    public static final String COUPON_WEEK_USED = "02";
    public static final String COUPON_MONTH_USED = "03";
    /**
     * 不必须使用优惠券
     */
    public static final String UNREQUIRE_COUPON_TYPE = "unRequire";
    /**
     * 买免折券代码
     */
    public static final String FAVB_COUPON_TYPE = "01";
    /**
     * 一阶金额阀值开启
     */
    public static final String ON = "1";
    /**
     * 一阶金额阀值关闭
     */
    public static final String OFF = "0";

    /**
     * 商品升级类型阀值类型
     */
    public static final String GOODS_THRESHOLD_TYPE = "02";

    /**
     * 打包商品的一阶最高限制金额
     */
    public static final String ITG_MAX_LIMIT_AMT = "1";
    /**
     * LIMIT_OFF is the two-digit 00, unlike OFF, which is the single digit 0; under string
     * equality these never match each other.
     */
    public static final String LIMIT_OFF = "00";
    /**
     * 打包商品的最高限制积分
     */
    public static final String MAX_LIMI_POINT = "0";
    /**
     * 打包商品的最高限制金额
     */
    public static final String MAX_LIMI_AMT = "1";

    //积分 start---------

    /**
     * 积分可以抵扣商品金额
     */
    public static final String POINT_CAN_CUT_OUT = "1";

    //积分 end------------

    /**
     * 购买xx商品的折扣条件（满count通过商品ID suIds）可用满减券，如果不配置则不做该要求
     */
    //要求该商品使用或不使用满减券
    public static final String REQUIRE_GOODS_USE_COUPON = "1";
    public static final String REQUIRE_GOODS_NOT_USE_COUPON = "2";

    /**
     * 详情里面存值之前的判断
     */
    public static final int CASHIER_DISCOUNT_TYPE_NORMAL = 0;
    /**
     * Cashier discount types are int codes 0 to 3, unlike most codes here, which are strings, so
     * they compare with == rather than equals.
     */
    public static final int CASHIER_DISCOUNT_TYPE_GROUP = 1;
    //抹零
    public static final int CASHIER_DISCOUNT_TYPE_WIPE_ZERO = 2;
    //收银员手动改折扣
    public static final int CASHIER_DISCOUNT_TYPE_CUSTOMIZED = 3;

    /**
     * The birthday and first-order codes 04 and 05 are the same strings as MemberDisType.PRICE and
     * MemberDisType.DAY, so which meaning applies depends on the field being checked.
     */
    public static final String MEM_DIS_TYPE_BIRTHDAY = "04";
    public static final String MEM_DIS_TYPE_BIRTHDAY_NAME = "会员生日优惠";
    public static final String MEM_DIS_TYPE_FIRST = "05";
    public static final String MEM_DIS_TYPE_FIRST_NAME = "首单整单打折";

    /**
     * Arrays.asList gives a fixed-size list: contains works, but add or remove throws
     * UnsupportedOperationException. It holds 03, 04 and 05; the 03 is written literally and
     * equals MemberDisType.LEVEL.
     */
    public static final List<String> MEM_CALC_DIS_TYPE = Arrays.asList(
            "03",
            MEM_DIS_TYPE_BIRTHDAY,
            MEM_DIS_TYPE_FIRST
    );

    /**
     * 支付方式
     */
    public final static String GROUP_PAY = "GROUP_PAY";
    public final static String YFK = "YFK";
    public final static String OTHER_PAY = "OTHER_PAY";

    // 消费返积分 & 首单满减
    public final static String N_FAVB_M_TYPE = "04";
    /**
     * 是否有有效期 1 有
     */
    public static final String HAVE_EXPIRE_1 = "1";
    /**
     * GROUPON_TYPE_GOODS is the single digit 2, while the groupon limit types below are the
     * two-digit codes 00 to 03 in order.
     */
    public static final String GROUPON_TYPE_GOODS = "2";
    /**
     * 团购固定券组合商品
     */
    public static final String GROUPON_NOT_LIMIT_TYPE = "00";
    public static final String GROUPON_WITHOUT_FIXED_TYPE = "01";
    public static final String GROUPON_OPTIONAL_GOODS_CAN_USE_TYPE="02";
    public static final String GROUPON_OPTIONAL_GOODS_CANNOT_USE_TYPE="03";
    //SCTE级别营销控制表
    public static final String SCTE_DISCOUNT_LEVEL_LIMIT = "t_scte_discount_level_limit";

    /**
     * Each promotion code here is distinct, but several inline descriptions repeat: 02 and 12 are
     * both marked buy A gift B, and 07 and 16 carry the same N-item M-discount text. Branching
     * must therefore use the value, not the description.
     */
    public static class PROMOTION_TYPE{
        public static final String BUY_A_GIFT_B_NEW = "23";//买A赠B新活动类型
        public static final String BUY_A_GIFT_B = "02";//买A赠B
        public static final String SPECIAL_DISCOUNT = "03";//指定商品打折（自定义）
        public static final String SPECIAL_PRICE = "04";//特定商品特价
        public static final String N_NUM_M_DISCOUNT = "01";//不同商品N件，M折
        public static final String ACROSS_GOODS_N_NUM_M_DISCOUNT = "07";//商品间N件M折
        public static final String ACROSS_GOODS_MANY_NUM_PRICE = "09";//商品间限次特价
        public static final String TMALL_BUY_A_GIFT_B = "12";//买A赠B
        public static final String TMALL_SECOND_HALF_PRICE = "13";//第二件半价
        public static final String TMALL_ADD_1_PRICE_EXCHANGE = "14";//加1元换购
        public static final String TMALL_ADD_N_PRICE_EXCHANGE = "15";//加N元换购
        public static final String ACROSS_GOODS_N_NUM_DISCOUNT = "16";//商品间N件M折
        public static final String NUM_EXCHANGE_BUY = "17";//满件换购
        public static final String AMT_EXCHANGE_BUY = "18";//满额换购
        public static final String N_NUM_REDUCE_M_PRICE = "19";//N件减M元
        public static final String N_NUM_M_SINGLE_PRICE = "20";//N件M元
        public static final String SPECIAL_N_NUM_DISCOUNT = "21";//特定商品N件M折
        public static final String ACROSS_AMT_DIS_AMT = "22";//达到金额优惠

    }
    /**
     * Values are pre-quoted, comma-separated literals such as '1','9', in the form used inside an
     * SQL IN list. Unlike VIP_LIMIT_TYPE_SQL, these omit '0'.
     */
    public static class VIP_LIMIT_TYPE_LEVEL_SQL{
        /**
         * 全部会员
         */
        public final static String ALL_LEVEL = "'1'";
        /**
         * 指定会员看等级
         */
        public final static String CHOSE_LEVEL = "'1','9'";
    }
    /**
     * Each set widens the previous one: NO_LIMIT is '0', ALL_LEVEL adds '1' and CHOSE_LEVEL adds
     * '9'. These are the quoted forms of PROMOTION_VIP_LIMIT_TYPE's 0, 1 and 9, so changing one
     * set without the other puts them out of step.
     */
    public static class VIP_LIMIT_TYPE_SQL{
        /**
         * 没有限制
         */
        public final static String NO_LIMIT = "'0'";
        /**
         * 全部会员
         */
        public final static String  ALL_LEVEL = "'0','1'";
        /**
         * 指定会员看等级
         */
        public final static String  CHOSE_LEVEL = "'0','1','9'";
    }
   /**
    * The raw values 1 and 9 also appear as WholeOrder.VIP_LIMIT_MEMBER_TYPE and
    * VIP_LIMIT_LEVEL_TYPE.
    */
   public static class PROMOTION_VIP_LIMIT_TYPE{
        /**
         * 没有限制
         */
        public final static String NO_LIMIT = "0";
        /**
         * 全部会员
         */
        public final static String  ALL_LEVEL = "1";
        /**
         * 指定会员看等级
         */
        public final static String  CHOSE_LEVEL = "9";

   }

    /**
     * 权益类型
     */
    public static class BenefitsType {
        /**
         * 积分权益
         */
        public final static String BENEFITS_TYPE_INTEGRAL = "2";
        /**
         * 积分双倍权益
         */
        public final static String BENEFITS_TYPE_INTEGRAL_DOUBLE = "3";
        /**
         * 按需订货
         */
        public final static String BENEFITS_TYPE_ORDER = "4";
        /**
         * 优惠券
         */
        public final static String BENEFITS_TYPE_COUPON = "1";
    }

    /**
     * 会员等级权益定义
     */
    public static class MemberLevel {
        /**
         * 等级折扣
         */
        public final static String LEVEL_DISCOUNT = "00";
        /**
         * 等级抵扣金额
         */
        public final static String LEVEL_DIS_AMT = "01";
    }

    /**
     * 会员日固定类型
     */
    public static class MemberDayAct {
        /**
         * These mirror WholeOrder's DIS_TYPE_CUT 01 and DIS_TYPE_DIS 02 with the meanings swapped:
         * here 01 is discount and 02 is cut, so a value cannot pass between the two groups without
         * mapping.
         */
        public final static String FIX_DIS_TYPE_DIS = "01";
        public final static String FIX_DIS_TYPE_CUT = "02";
    }


    /**
     * Wipe-zero modes use seventeen two-digit codes that cover 00 through 16 exactly once,
     * declared out of numeric order. 07 is NONE, 09 is CUSTOM, and the next unused code is 17.
     */
    public static class WipeZeroType {

        public final static String NONE = "07";
        public final static String DOWN_TO_YUAN = "00";
        public final static String HALF_UP_TO_YUAN = "01";
        public final static String UP_TO_YUAN = "02";
        public final static String DOWN_TO_JIAO = "03";
        public final static String UP_TO_JIAO = "04";
        public final static String HALF_UP_TO_JIAO = "05";
        public final static String DOWN_TO_TEN_YUAN = "06";
        public final static String DOWN_TO_5_JIAO = "08";
        public final static String UP_TO_HUNDRED_YUAN = "12";
        public final static String UP_TO_THOUSAND_YUAN = "15";
        public final static String DOWN_TO_THOUSAND_YUAN = "16";
        public final static String DOWN_TO_HUNDRED_YUAN = "13";
        public final static String TO_5_FEN = "10";
        public final static String HALF_UP_TO_HUNDRED_YUAN = "11";
        public final static String HALF_UP_TO_THOUSAND_YUAN = "14";
        public final static String CUSTOM = "09";
    }

    //会员支付限制
    public static class MemberDisType {
        /**
         * Member discount types run 00 to 06 in order; the three name strings are display labels
         * kept in the same class, not codes.
         */
        public final static String NONE = "00";
        public final static String INTEGRAL = "01";
        public final static String COUPON = "02";
        public final static String LEVEL = "03";
        public final static String PRICE = "04";
        public final static String DAY = "05";
        public final static String TIMES_CARD = "06";
        public final static String MEM_DIS_TYPE_DAY_NAME = "会员日优惠";
        public final static String MEM_DIS_NAME_PRICE = "会员价优惠";
        public final static String MEM_DIS_TYPE_LEVEL_NAME = "会员等级专属优惠";
    }

    /**
     * Only two cashier limit values exist, the single-digit strings 0 and 4.
     */
    public static class CashierLimitType {
        public final static String NONE = "0";
        public final static String N_COPYS = "4";
    }

    public static class OrderType {
        public static final String EAT_IN = "01";
        public static final String TAKE_OUT = "02";
        public static final String PICK_UP = "03";
    }

    public static class TaxType {
        public final static String IN = "01";
        public final static String OUT = "02";
    }
    //税费各个类型
    public static class TaxChargeType{
        /**
         * These share 01 after promotion, 02 origin and 03 after discount with
         * SurchargeChargeType, so both groups name each basis by the same code.
         */
        public final static String AFTER_DIS= "03";
        public final static String ORIGIN = "02";
        public final static String AFTER_PROMOTION = "01";
    }
    //税费导出类型
    public static class TaxDeriveType{
        public final static String TAKE_OUT = "01";
        public final static String DELIVERY = "02";
    }
    //商品特殊类型
    public static class SpecialGoodsType{
        /**
         * DEPOSIT is a type name string with a CUS_ prefix, like SurchargeType.SERVICE_FEE, not a
         * digit code.
         */
        public final static String DEPOSIT = "CUS_DEPOSIT";
        /**
         * One-element fixed-size list built with Arrays.asList; adding another type means editing
         * this call, since add at runtime throws UnsupportedOperationException.
         */
        public final static List<String> NOT_JOIN_CALC_TYPES = Arrays.asList(DEPOSIT);
    }
    /**
     * Message codes run from 800001 to 800025, each used once. COUPON_APPOINTED_GOODS_NOT_IN_ORDER
     * is declared first but holds 800019, filling the gap between 800018 and 800020.
     */
    public static class MsgCode {
        public final static String COUPON_APPOINTED_GOODS_NOT_IN_ORDER = "800019";
        /**
         * 会员与全场折扣不可叠加
         */
        public final static String MEMBER_WHOLE_SHARE_CONFLICT = "800001";
        /**
         * 非会员折扣不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_MEMBER_DIS_NOT_ALLOWED = "800002";
        /**
         * 非会员价不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_MEMBER_PRICE_NOT_ALLOWED = "800003";
        /**
         * 会员等级优惠不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_MEMBER_LEVEL_NOT_ALLOWED = "800004";
        /**
         * 会员日折扣不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_MEMBER_DAY_NOT_ALLOWED = "800005";
        /**
         * 优惠券不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_COUPON_NOT_ALLOWED = "800006";
        /**
         * 积分抵扣不可应用于整单，已为您选择优惠价
         */
        public final static String PAY_INTEGRAL_NOT_ALLOWED = "800007";
        /**
         * 会员等级折扣与优惠券，积分，储值卡支付不可叠加
         */
        public final static String BALANCE_MEMBER_DIS_NOT_ALLOWED = "800008";

        /**
         * 储值卡余额与整单优惠不可叠加
         */
        public final static String BALANCE_WHOLE_DIS_NOT_ALLOWED = "800009";
        /**
         * 与指定商品不可叠加使用
         */
        public final static String GROUPON_OVER_SPECIFIED_GOODS = "800010";
        /**
         * 与以下商品不可叠加使用
         */
        public final static String GROUPON_OVER_EXCLUDE_GOODS = "800011";
        /**
         * 与所有商品不可叠加使用
         */
        public final static String GROUPON_OVER_ALL_GOODS = "800012";
        /**
         * 与固定价商品不可叠加使用
         */
        public final static String GROUPON_OVER_EXCLUDE_FIXED = "800013";
        //优惠券星期不可用
        public final static String COUPON_WEEK_NOT_USE = "800014";
        //优惠券不可用
        public final static String COUPON_DATE_NOT_USE = "800015";
        //优惠券商品不可用
        public final static String COUPON_ORDER_GOODS_NOT_USE = "800016";
        //优惠券商品数不足
        public final static String COUPON_GOODS_NUM_NOT_REACH = "800017";
        //正在购买不满足优惠券条件的商品
        public final static String COUPON_NO_APPLICABLE_GOODS = "800018";
        //购买适用商品金额未达到
        public final static String COUPON_APPLICABLE_GOODS_AMT_NOT_REACH = "800020";
        //订单金额未达到
        public final static String COUPON_ORDER_AMT_NOT_REACH = "800021";
        //优惠券剩余使用金额未达到
        public final static String COUPON_REMAIN_AMT_NOT_REACH = "800022";
        //优惠券缺少固拼品
        public final static String COUPON_BUY_GIFT_GOODS_EMPTY = "800023";
        //优惠券购买固拼商品数不足
        public final static String COUPON_BUY_GIFT_NUM_NOT_REACH = "800024";
        //优惠券购买固定价是所有商品
        public final static String COUPON_ALL_FIXED_PRICE = "800025";
    }
    public static class SurchargeType{
        public final static String SERVICE_FEE = "CUS_SERVICE_FEE";
    }
    /**
     * Codes 01 to 03 match TaxChargeType, and 04 to 06 add the per-order, per-quantity and pre-tax
     * bases.
     */
    public static class SurchargeChargeType{
        public final static String AFTER_PROMOTION = "01";
        public final static String ORIGIN = "02";
        public final static String AFTER_DIS = "03";
        public final static String PER_ORDER = "04";
        public final static String PER_QUANTITY = "05";
        // 除税计算方式
        public final static String PRE_TAX = "06";
    }
    /**
     * Fixed amount 01 and percent 02 are the same codes as in TipChargeMode, which adds 03 for
     * rounding up.
     */
    public static class SurchargeChargeMode{
        public final static String FIXED_AMT = "01";
        public final static String PERCENT = "02";
    }
    /**
     * Here 01 is DIRECT and 02 is the conditional rule, declared in reverse numeric order.
     */
    public static class SurchargeTaxCalcRule {
        public final static String ONLY_WHEN_GOODS_TAXED = "02";
        public final static String DIRECT = "01";
    }

    public static class TipChargeType{
        public final static String BY_RULE = "01";
        public final static String CUSTOM = "02";
    }
    /**
     * The tip cash-change switch uses 01 for on and 00 for off, unlike the outer ON and OFF, which
     * are 1 and 0.
     */
    public static class TipAllowCashChange{
        public final static String ON = "01";
        public final static String OFF = "00";
    }
    public static class TipChargeMode{
        public final static String ROUND_UP = "03";
        public final static String FIXED_AMT = "01";
        public final static String PERCENT = "02";
    }

    public static class TipTaxType{
        public final static String AFTER_TAX = "01";
        public final static String BEFORE_TAX = "02";
    }
    /**
     * Day, week and month are the single digits 0, 1 and 2, whereas COUPON_EVERYDAY_USED and its
     * siblings use 01, 02 and 03 for the same periods.
     */
    public static class DIS_TIME_RULE{
        /**
         * 天
         */
        public static final String EVERY_DAY = "0";
        /**
         * 周
         */
        public static final String EVERY_WEEK = "1";
        /**
         * 月
         */
        public static final String EVERY_MONTH = "2";
    }


    public static class GiftType {
        // 买X赠Y
        public final static String BUY_X_GIFT_Y = "00";
        // 买Y付X
        public final static String BUY_Y_PAY_X ="01";
    }
    /**
     * These field names are lower-case, unlike most constants here; 00 is cycle and 01 is stair.
     */
    public static class DisMethod {
        // 循环优惠
        public final static String cycle = "00";
        // 阶梯优惠
        public final static String stair = "01";
    }
    /**
     * Rounding targets 00 to 03 go to yuan, ten, fifty and hundred yuan, declared out of order,
     * and 04 turns change into tip.
     */
    public static class TipRoundType {
        public final static String TO_FIFTY_YUAN = "02";
        public final static String TO_HUNDRED_YUAN = "03";
        public final static String TO_TEN_YUAN = "01";
        public final static String TO_YUAN = "00";
        public final static String CHANGE_TO_TIP = "04";
    }
    public static class DisType {
        public final static String SAME_GOODS = "00";
        public final static String DIFF_GOODS = "01";
    }

    /**
     * Single-digit 0 and 1 codes for fixed versus ratio discount and for auto-select sit beside
     * the two-digit discount types 01 to 04.
     */
    public static class WholeOrder{
        public final static String FULL_ORDER_FIXED_DIS = "0";
        public final static String FULL_ORDER_RATIO_DIS = "1";
        /**
         * 打折
         */
        public final static String DIS_TYPE_DIS = "02";
        /**
         * 减免
         */
        public final static String DIS_TYPE_CUT = "01";
        /**
         * 部分减免
         */
        public final static String DIS_TYPE_PART_CUT = "03";
        /**
         * 部分打折
         */
        public final static String DIS_TYPE_PART_DIS = "04";
        /**
         * 自选
         */
        public final static String IS_AUTO_SELECT = "1";
        /**
         * 非自选
         */
        public final static String NOT_AUTO_SELECT = "0";
        /**
         * 全部会员
         */
        public static final String VIP_LIMIT_MEMBER_TYPE = "1";

        /**
         * Paired with VIP_LIMIT_MEMBER_TYPE 1, these hold the same values as
         * PROMOTION_VIP_LIMIT_TYPE ALL_LEVEL and CHOSE_LEVEL.
         */
        public static final String VIP_LIMIT_LEVEL_TYPE = "9";

        /**
         * Double-brace initialization builds an anonymous ArrayList subclass holding 01, 02, 03
         * and 04 in that order. The list stays mutable, so any add or remove through this shared
         * static field changes it for every reader.
         */
        public static final List<String> WHOLE_DISCOUNT_LIST = new ArrayList<String>(){{
            add(DIS_TYPE_CUT);
            add(DIS_TYPE_DIS);
            add(DIS_TYPE_PART_CUT);
            add(DIS_TYPE_PART_DIS);
        }};
        /**
         * 减免类整单优惠（减免、部分减免）
         * */
        public static final List<String> WHOLE_SUT_DISCOUNT_LIST = new ArrayList<String>(){{
            // Subset of WHOLE_DISCOUNT_LIST holding only the cut types 01 and 03; it is a separate
            // list, so adding a cut type means updating both lists.
            add(DIS_TYPE_CUT);
            add(DIS_TYPE_PART_CUT);
        }};
    }

}
