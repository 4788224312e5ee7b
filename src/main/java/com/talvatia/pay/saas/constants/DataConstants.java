/*
 * Holds the app's shared code tables as public static final fields of nested interfaces: short
 * string or int codes, lists and sets that group those codes for membership checks, and maps from
 * codes to display text. Nothing here runs until a field that is not a compile-time constant is
 * first read; then that nested interface's initializers run once, in textual order. Every
 * I18nUtils lookup and SettingConst flag read therefore keeps the value it had at that moment.
 * Besides initializers, the only methods are TicketTemplateType's builder, which fills
 * templateTypeEntityMap and templateTypeMap together, its refresh method, which rebuilds both
 * under a lock, and AAOrderPayEnum's lookup by code. Lists made with Arrays.asList are fixed-size,
 * while the ArrayList, HashSet, array and map fields can be changed and are shared by every
 * caller.
 */
package com.talvatia.pay.saas.constants;

import androidx.core.util.Pair;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fields declared directly here, such as KDS_WAIT_MAKE_DISH_FLAG and NETWORK_PRINT_SERVER, belong
 * to this interface's own initialization, separate from each nested interface's. Reading a plain
 * literal such as KDS_USB does not start it, because the compiler inlines string constants into
 * the caller.
 */
public interface DataConstants {

    String KDS_USB = "kds_usb";

    String MORE_PHONE_VER = "2";

    /**
     * OnOff and AutoOrder both store switches as "1"/"0". YesNO below uses the two-digit
     * "01"/"00", so a stored flag must be compared against the table it was written with; "1"
     * matches neither YesNO value.
     */
    interface OnOff {
        String ON = "1";
        String OFF = "0";
    }

    interface AutoOrder {
        String ON = "1";
        String OFF = "0";
    }

    /**
     * PrinterPrintMode and PrinterCharEncode both reserve "0" for SYSTEM. String.equals treats "0"
     * and "00" as different values, so these single-digit codes must be stored exactly as
     * declared.
     */
    interface  PrinterPrintMode{
        String SYSTEM = "0" ;
        String TEXT = "1";
        String IMAGE = "2";
    }

    interface PrinterCharEncode{
        String SYSTEM = "0" ;
        String GBK = "1" ;
        String UTF_8 = "2" ;
        String SHIFT_JIS = "3" ;
        String BIG5 = "4" ;
    }

    interface YesNO {
        String YES = "01";
        String NO = "00";
    }

    interface QrJumpType {
        String MINI_PROGRAM = "01";
        String H5 = "02";
    }

    interface VipCouponType{
        int MAIN_PAGE_SHOW = 0;
        int VIP_LEVEL_SHOW = 1;
        int VIP_GIFT_SHOW = 2;
    }

    // 预订类型
    interface ReserveType{
        String RESERVE_TYPE_MINI	= "00";//小程序
        String RESERVE_TYPE_MEIYE	= "01";//美业
        String RESERVE_TYPE_CASHIER	= "02";//收银预订
    }

    // 订单分组类型
    interface OrderGroupType{
        /**
         * The four codes combine two choices. The leading "01"/"02" separates the grouped pair
         * from the ungrouped pair, and the trailing "01"/"02" marks parent against child, which is
         * how the two lists below collect them.
         */
        String  ORDER_GROUP_PARENT     = "0101";
        String  ORDER_GROUP_CHILD      = "0102";
        String  ORDER_NO_GROUP_PARENT  = "0201";
        String  ORDER_NO_GROUP_CHILD   = "0202";

        /**
         * A fixed-size list from Arrays.asList: contains and get work, but add or remove throws
         * UnsupportedOperationException, so extending it means editing this declaration.
         */
        List<String> GROUP_CHILD_LIST = Arrays.asList(ORDER_GROUP_CHILD, ORDER_NO_GROUP_CHILD);
        List<String> GROUP_PARENT_LIST = Arrays.asList(ORDER_GROUP_PARENT, ORDER_NO_GROUP_PARENT);
    }

    interface OrderType{
        String SHOP = "01" ;
        String CELL = "02" ;
        String SAAS = "03" ;
    }


    interface EmployeeType{
        String EMPLOYEE_TYPE_SKILL = "00" ;//技师
        String EMPLOYEE_TYPE_BUY = "01" ;//导购
    }

    //次卡类型
    interface TimesCardType{
        /**
         * Codes "01" to "03" have the same values as TimeCardType's GAS_QY, GAS_CY and GAS_TRQ
         * further down. "00" is TIMES here but NONE there, so the two tables cannot be swapped for
         * that code.
         */
        String TIMES = "00";
        String PETROL = "01";
        String DIESEL = "02";
        String NATURAL_GAS = "03";
    }


    interface OrderDiscountType {//折扣类型
        /**
         * Unlike most discount tables here, these are ints, so they can never equal the string
         * codes of DiscountType or MemberFeeType.
         */
        int ODT_KEY = 0;
        int ODT_GROUP_COUPAN = 1; //团购券
        int ODT_CLEAR_ZERO = 2;   //抹零金额
        int ODT_CASHIER = 3;      //收银折扣
        int ODT_POINT = 4;          //积分抵扣
    }


    interface OrderCustomDiscountType {//订单自定义折扣
        /**
         * Each code has a counterpart in RefundOrderCustomDiscountType formed by putting "REFUND_"
         * in front, for example "ORDER_SC_DISCOUNT" and "REFUND_ORDER_SC_DISCOUNT". A new kind
         * needs an entry in both tables.
         */
        String ORDER_OLDWEAK_DISCOUNT_SC = "ORDER_SC_DISCOUNT";
        String ORDER_OLDWEAK_DISCOUNT_NA = "ORDER_NA_DISCOUNT";
        String ORDER_OLDWEAK_DISCOUNT_SP = "ORDER_SP_DISCOUNT";

        String ORDER_OLDWEAK_DISCOUNT_PWD = "ORDER_PWD_DISCOUNT";
        /**
         * Holds all four codes of this table in the order SC, NA, PWD, SP, not in declaration
         * order. A new custom discount code is matched by contains checks on this list only once
         * it is added here as well.
         */
        List<String> SC_DISCOUNT_LIST_TYPE = Arrays.asList(ORDER_OLDWEAK_DISCOUNT_SC,
                ORDER_OLDWEAK_DISCOUNT_NA,
                ORDER_OLDWEAK_DISCOUNT_PWD,
                ORDER_OLDWEAK_DISCOUNT_SP);
    }

    interface RefundOrderCustomDiscountType {//退款订单自定义折扣
        String REFUND_ORDER_SC_DISCOUNT = "REFUND_ORDER_SC_DISCOUNT";
        String REFUND_ORDER_NA_DISCOUNT = "REFUND_ORDER_NA_DISCOUNT";
        String REFUND_ORDER_SP_DISCOUNT = "REFUND_ORDER_SP_DISCOUNT";
        String REFUND_ORDER_PWD_DISCOUNT = "REFUND_ORDER_PWD_DISCOUNT";
        /**
         * Mirrors SC_DISCOUNT_LIST_TYPE for the refund-side codes, in the same SC, NA, PWD, SP
         * order.
         */
        List<String> REFUND_SC_LIST_TYPE = Arrays.asList(REFUND_ORDER_SC_DISCOUNT,
                REFUND_ORDER_NA_DISCOUNT,
                REFUND_ORDER_PWD_DISCOUNT,
                REFUND_ORDER_SP_DISCOUNT);
    }

    interface RechargeRuleType {//充值规则
        String FIX_AMT = "01";
        String PROPORTION = "02";
        String MANUL_INPUT = "03";
        String MULTIPLE = "04";
        String CHARGE_N_FREE = "05";
    }

    interface GoodPurchaseType {
        String STOCK = "01";
        String PURCHASE = "02";

    }
    interface SettingKey {
        String APP_VERSION = "app_version";
        String PRINT_VERSION = "print_version";
        String ORDER_SOUND = "order_sound";
        String ORDER_LISTENER = "order_listener";
        String PRINT_STATUS = "print_status";
        String PRINT_MODE = "print_mode";
        String LABEL_PRINT_MODE = "label_mode";
    }

    interface GroupDisType {
        String ALL = "00";
        String FIX_GOOD = "01";
        String USE_GOOD_LIST = "02";
        String NO_GOOD_LIST = "03";
        String NEW_GOODS_COUPON = "04";

        /**
         * Holds the two codes that carry a goods list, "02" and "03". ALL, FIX_GOOD and
         * NEW_GOODS_COUPON fall outside it.
         */
        List<String> GROUP_GOODS_LIST = Arrays.asList(USE_GOOD_LIST, NO_GOOD_LIST);
    }

    interface CouponRuleType {
        String UNIFIED = "00";
        String SINGLE = "01";
    }

    interface PayMethodType {

    }

    interface DevicePayType{

        /**
         * A mutable ArrayList seeded with one shop id. The field is static and shared, so any add
         * or remove made at runtime is seen by every reader for the rest of the process.
         */
        List<String> SHOP_ID_LIST = new ArrayList<>(Arrays.asList("1121270"));

        /**
         * Starts empty. As a shared mutable HashSet, at any moment it holds whatever code has
         * added since DevicePayType was initialized.
         */
        Set<String> MUST_ONLINE_PAY_LIST = new HashSet<>();

        long TW_MAX_AMT = 65500;
        /**
         * These three names are fetched through I18nUtils once, when DevicePayType is first
         * initialized, and are then fixed strings. TW_PAY_TYPE_THIRD_LIST copies the card and face
         * values at that same moment.
         */
        String TW_PAY_TYPE_NAME = I18nUtils.getString(R.string.ping_hu_xiao_yuan_ka);
        String TW_PAY_TYPE_CS_POS = I18nUtils.getString(R.string.shua_ka_zhi_fu);
        String TW_PAY_TYPE_CS_FACE = I18nUtils.getString(R.string.shua_lian_zhi_fu);

        List<String> TW_PAY_TYPE_THIRD_LIST = new ArrayList<>(Arrays.asList(TW_PAY_TYPE_CS_POS, TW_PAY_TYPE_CS_FACE));
    }
    interface SSPayType {

        /**
         * GO_PAY_ACTIVITY and SCAN_PAY below hold the same string "scte", so an equals check
         * against either name matches both.
         */
        String GO_PAY_ACTIVITY = "scte";
        String POS_PAY = "YMSS";
        String POINT_UNICOM = "KPAY";//积分抵扣
        String CASH_PAY = "CASH";//现金
        String MEAL_ASSIST_PAY = "ZCYFK";
        String MEAL_ASSIST_PAY_BT = "ZCBT";
        String LPP_PAY = "NPPPAY";
        String GC_PAY = "GC";
        String DC_PAY = "DC";
        String NC_PAY = "NC";
        String TC_PAY = "TC";
        String JLJ_PAY = "JLJ";
        String CREDIT_PAY = "account";
        String XFJ_PAY = "XFJ";
        String APPLE_PAY = "APPLEPAY";
        String DIGICCY = "DIGICCY";
        String QQ_PAY = "QQ";
        String DY_DISCOUNT_COUPON = "100252726";
        String GOODS_DISCOUNT_COUPON = "55230";
        String MT_DISCOUNT_COUPON = "54741";
        String Wachat = "LETPAY";
        String Wechat_SHOP = "WXTSLET";
        String Wechat_EXPRESS = "WXWMLET";
        String VERITY_COUPON = "verityCP";

        String SCAN_PAY = "scte";
        String SCAN_SCAN_TALVATIA = "YFK";
        String SCAN_ALIPAY_PAY = "ALIPAY";
        String SCAN_ALIPAY_JS_PAY = "FWC";
        String SCAN_WX_PAY = "WECHAT";
        String SCAN_WX_JS_PAY = "JSAPI";
        String WXPA_PAY = "WXPA";
        String UPAY_PAY = "UNIONPAY";
        String SMILE_PAY = "SMILEPAY";
        String FACE_PAY = "FACE";
        String BCHPAY = "BCHPAY";
        String YTY_PAY = "YTYPAY";
        String BEST_PAY = "BESTPAY";
        String YQK_PAY = "YQK";
        String BRUSH_CARD = "BRUSHCARD";
        String UNKNOW_PAY = "未知";


        /**
         * Holds the same four codes as TIM_CARD_LIST (TC, GC, DC, NC) in a different order. This
         * list is fixed-size, while TIM_CARD_LIST is a mutable ArrayList.
         */
        List<String> NO_PART_REFUND_PAYLIST = Arrays.asList(TC_PAY, GC_PAY, DC_PAY, NC_PAY);

        /**
         * Both meal-assist codes; the pair also appears together in NOT_ANTI_CHECKOUT and
         * ONLINE_PAY_LIST, which are separate copies and are not kept in step with this list.
         */
        List<String> MEAL_ASSIST_PAY_LIST = Arrays.asList(MEAL_ASSIST_PAY_BT, MEAL_ASSIST_PAY);

        /**
         * A mutable copy holding the POS, card-brush and both meal-assist codes. A change made to
         * it at runtime affects every caller of the shared list.
         */
        List<String> NOT_ANTI_CHECKOUT = new ArrayList<String>(Arrays.asList(POS_PAY, BRUSH_CARD, MEAL_ASSIST_PAY, MEAL_ASSIST_PAY_BT));

        /**
         * VIP_PAY_LIST, TIM_CARD_LIST and OIL_CARD_LIST nest. VIP is "YFK" plus NC, TC, DC and GC;
         * TIM drops "YFK"; OIL also drops TC, leaving NC, DC and GC. Adding a card code to one
         * list does not add it to the others.
         */
        List<String> VIP_PAY_LIST = new ArrayList<String>(Arrays.asList(SCAN_SCAN_TALVATIA, NC_PAY, TC_PAY, DC_PAY, GC_PAY));

        List<String> TIM_CARD_LIST = new ArrayList<String>(Arrays.asList(NC_PAY, TC_PAY, DC_PAY, GC_PAY));

        List<String> OIL_CARD_LIST = new ArrayList<String>(Arrays.asList(NC_PAY, DC_PAY, GC_PAY));

        /**
         * ONLINE_WAIT_PAY_LIST is SCAN_PAY_LIST plus POS_PAY. ONLINE_PAY_LIST extends it with
         * "YFK", the account code and both meal-assist codes. A code added to a smaller list is
         * not carried into the larger ones.
         */
        List<String> ONLINE_WAIT_PAY_LIST = Arrays.asList(GO_PAY_ACTIVITY, FACE_PAY, SMILE_PAY, POS_PAY);

        List<String> SCAN_PAY_LIST = Arrays.asList(GO_PAY_ACTIVITY, FACE_PAY, SMILE_PAY);

        List<String> ONLINE_PAY_LIST = Arrays.asList(GO_PAY_ACTIVITY, FACE_PAY, SMILE_PAY, POS_PAY, SCAN_SCAN_TALVATIA, CREDIT_PAY, MEAL_ASSIST_PAY, MEAL_ASSIST_PAY_BT);

        /**
         * Eleven scan-result codes taken from the literals above. As a mutable ArrayList it can be
         * extended at runtime, unlike the Arrays.asList lists beside it.
         */
        List<String> SCAN_RESULT_PAY_LIST = new ArrayList<String>(Arrays.asList(SCAN_WX_PAY, SCAN_WX_JS_PAY,
                SCAN_ALIPAY_PAY, SCAN_ALIPAY_JS_PAY, SCAN_SCAN_TALVATIA, Wachat, Wechat_SHOP, Wechat_EXPRESS,
                UPAY_PAY, APPLE_PAY, BEST_PAY));

        List<String> OTHER_SCAN_PAY_LIST = new ArrayList<String>(Arrays.asList(LPP_PAY));
    }

    interface MemberPayState {

        String SUCCESS = "00";

        String REFUND = "01";

    }

    interface CouponType {
        /**
         * Single-digit codes "1" to "4". The same strings occur in unrelated tables such as OnOff,
         * so only the table a value came from gives it a meaning.
         */
        String COUPON_TYPE_GROUP = "1";

        String COUPON_TYPE_DISCOUNT = "2";

        String COUPON_TYPE_TIME_CARD = "3";

        String COUPON_TYPE_ONE_PAY = "4";

    }

    interface SrcThirdPay {

        /**
         * The first three keys are constants declared further down. These forward references
         * resolve because those fields are string constants that the compiler inlines; a
         * non-constant initializer there would still be null while this map is built. The "M",
         * "N", "B" and "MC" keys are literals equal to GD_COUPON, KS_COUPON, JD_COUPON and
         * FY_COUPON. As a HashMap it has no iteration order. Entries from I18nUtils are fixed at
         * first initialization, and the literal entries never go through I18nUtils.
         */
        Map<String, String> TYPE_NAMES = new HashMap<String, String>() {{
            put(MEITUNA_COUPON, I18nUtils.getString(R.string.mei_tuan));
            put(DOUYIN_COUPON, I18nUtils.getString(R.string.dou_yin));
            put(ALIPAY_COUPON, I18nUtils.getString(R.string.pay_type_alipay));
            put("M", "\u9ad8\u5fb7");
            put("N", "快手");
            put("B", I18nUtils.getString(R.string.jing_dong));
            put("MC", "商家券");
        }};

        String NORMAL = "0";

        String ELE_PAY = "1";

        String MEITUNA_PAY = "2";

        String MEITUNA_COUPON = "3";

        String HAITUAN_COUPON = "4";

        String KOUBEI_COUPON = "5";

        String UNICOM_POINT = "6";
        // 抖音券核销
        String DOUYIN_COUPON = "7";

        // 京东优惠券
        String JD_COUPON = "B";

        // 淘宝优惠券
        String TAOBAO_COUPON = "G";

        // 支付宝优惠券
        String ALIPAY_COUPON = "L";

        // 高德优惠券
        String GD_COUPON = "M";

        // 快手优惠券
        String KS_COUPON = "N";

        // 商家券
        String FY_COUPON = "MC";

        String ELE_LS_PAY = "H";

        String NEW_COUPON = "Z";

        /**
         * Ten coupon codes. NORMAL, the three *_PAY codes, the point code "6" and NEW_COUPON are
         * not in it, so a contains check on this list treats them as non-coupons.
         */
        List<String> COUPON_LIST = Arrays.asList(MEITUNA_COUPON, HAITUAN_COUPON, KOUBEI_COUPON, DOUYIN_COUPON, JD_COUPON, TAOBAO_COUPON, ALIPAY_COUPON, GD_COUPON,FY_COUPON,KS_COUPON);

        /**
         * Holds only the point code "6". It is fixed-size, so another point source has to be added
         * in this declaration.
         */
        List<String> POINT_LIST = Arrays.asList(UNICOM_POINT);

    }

    interface SpeakType {

        int PAY_SPEAK = 0;

        int REFUND_SPEAK = 1;

    }

    interface OrderExtraType {
        String ReplaceOrRefund = "02";
        String LightCoupon = "05";
        String DELIVERY_TICKET = "07";
        String DMF_ORDER = "08";
    }

    interface PrintType {
        int ORDER_TICKET = 0; ///订单打印
        int ORDER_EAT_TICKET = 1;///就餐单打印
        int ORDER_LABEL = 2; ///标签打印
        int ORDER_TICKET_REFUND = 3; ///退款单打印
        int ORDER_CANCEL_EAT_TICKET = 4; ///取消订单就餐单打印
        int ORDER_CUSTOM_INFO_PRINT = 5;
        int ORDER_DEPOSIT_TICKET = 6;
        int ORDER_DEPOSIT_REFUND_TICKET = 7;
        int LEVEL_PRODUCT_PAY_TICKET = 8;

        /**
         * ORDER_AUTO_GET at 100 lies outside the consecutive 0 to 8 run used by the other print
         * types.
         */
        int ORDER_AUTO_GET = 100;
    }

    interface PrintState {

        String NONE = "0";

        String PRINTING = "1";

        String DONE = "2";//已打印
    }

    interface PhoneMqttType {
        int Ticket = 1;
    }

    interface MqttState {

        String NO_SEND = "0";

        String SEND_NO_SUC = "1";

        String SEND_SUC = "2";

    }

    /**
     * 调拨状态
     */
    interface LogistiscManageOrderState {

        // 待商户确认
        String WAIT_TRADER_CHECK = "01";

        /**
         * Declared out of numeric order, for example "05" before "04" and "10" before "09". Each
         * state is identified only by its exact two-digit string, not by its position in this
         * table.
         */
        String WAIT_CHECK_IN_STOCK = "02";

        String REJECT_DISPATCH = "03";

        String REJECT_STOCK = "05";

        String COMPLETE_FINISH = "04";

        String RETURN_FINISH = "06";

        //取消
        String CANCEL = "10";

        String RETURN_WAIT_CHECK = "20";

        String REJECT_OUT_TO_SHOP = "09";

        String COMPLETE_SHIFT = "08";

        String WAIT_SHIFT = "07";

        String REJECT_RETURN_PRODUCT = "18";

        String BOOK_WAIT_STORE_CHECK = "19";

        String WAIT_STORE_CHECK_RETURN_PRODUCT = "17";

        String WAIT_SHOP_CHECK_BOOK_PRODUCT = "15";

        // 驳回
        String REJECT_BOOK_PRODUCT = "14";

        String BOOK_WAIT_HEAD_REVIEW = "23";

        String COMPLETE_BOOK_PRODUCT = "13";

        String WAIT_CHECK_BOOK_PRODUCT = "12";

        String BOOK_WAIT_REVIEW = "22";

        String WAIT_CHECK_SHIFT = "11";

        /**
         * The shipment states form their own "54" to "58" block, apart from the transfer, return
         * and booking states above.
         */
        String SHIPMENT_COMPLETE = "55";

        String SHIPMENT_WAIT_SP_CHECK = "54";

        String SHIPMENT_WAIT_OUT_CONFIRM = "57";

        String SHIPMENT_WAIT_CONFIRM = "56";

        String SHIPMENT_REJECT = "58";
    }

    interface DeskState {

        String NORMAL = "00";  //正常

        String WORK_ORDER = "01"; //点单中

        String WORK_EAT = "02";  //用餐中

        String ERROR = "03";

        String WAIT_CLEAR = "04"; //待清台

        /**
         * Holds only WORK_ORDER and WORK_EAT. NORMAL, ERROR and WAIT_CLEAR are outside it.
         */
        List<String> DESK_CAN_ADD_PRODUCT = Arrays.asList(WORK_ORDER, WORK_EAT);

        /**
         * A plain array, so any caller can overwrite its elements. It adds WAIT_CLEAR to the two
         * states of DESK_CAN_ADD_PRODUCT.
         */
        String[] VAILD_CHILD_STATS = new String[]{WORK_ORDER, WORK_EAT,WAIT_CLEAR};
    }

    interface DeskType {

        int DESK_TYPE_ALL = 0;

        int DESK_TYPE_PARENT = 1;

        int DESK_TYPE_CHILD = 2;

    }

    interface EatingModel {

        /**
         * Values do not follow declaration order: after-pay is "00", the mixed mode "01" and
         * before-pay "02".
         */
        String ORDER_BEFOUR_PAY = "02";

        String ORDER_AFTER_PAY = "00";

        String WX_BEFOUR_PAY_APP_AFTER_PAY = "01";

    }

    interface DeskDepositType {

        String DEPOSIT_TABLE = "02";//按桌收定金

        String DEPOSIT_GUESTS_COUNT = "01";//按人数收定金

    }

    interface DeskMinCostType {

        String EVERY_DESK = "00";

        String EVERY_PERSON = "01";

    }


    interface CartAction {

        /**
         * Each action code is either PRE_NAME plus a number, such as INPUT_MEMBER = "ca_0" or
         * BACTH_WAIT_CALL = "ca_18", or a six-digit literal such as ORDER_PRINT = "501116". String
         * plus int literal is a constant expression, so the prefixed codes are inlined and can
         * serve as switch labels. Every number after PRE_NAME in this table is distinct, and a new
         * action must pick one not already used.
         */
        String PRE_NAME = "ca_";

        String INPUT_MEMBER = PRE_NAME + 0;

        String PRODUCT_EXPEDTED = PRE_NAME + 1;

        String BACTH_WAIT_CALL = PRE_NAME + 18;

        String ORDER_PRINT_CUSTOMER = PRE_NAME + 3;//打印账单

        String ORDER_PRINT_END_PRINT = PRE_NAME + 5;

        String SELECT_CASHIER = PRE_NAME + 19; //选择收银员

        /**
         * The six-digit codes are a separate scheme from the "ca_" ones. The lists below mix both,
         * so matching is always by the whole string.
         */
        String ORDER_PRINT = "501116";

        String ORDER_LOCK = "501112";

        String PRODUCT_CANCEL = "501113";

        String PRODUCT_DISCOUNT = "501114";

        String PRODUCT_CANCEL_DISCOUNT = "501115";

        String ORDER_MERGE = PRE_NAME + 7;//拼台

        String DESK_SPLIT = PRE_NAME + 36;//拆台

        String UNION_TABLE = PRE_NAME + 37;//联台

        String UNION_PRODUCT_INFO = PRE_NAME + 38;//联台信息

        String UNION_PRODUCT_EDIT = PRE_NAME + 39;//联台菜品编辑

        String UNION_TABLE_ADD = PRE_NAME + 40;//用于联台桌添加到一个组

        String UNION_TABLE_REMOVE = PRE_NAME + 41;//从联台组中取消一个台桌

        String CART_ORDER_REFUND = PRE_NAME + 42;//退单

        String CART_ORDER_REPLACE = PRE_NAME + 43;//补单

        String CART_DISH_PACKAGE = PRE_NAME + 44;//点套餐

        String CHANGE_LEVEL_PRODUCT = PRE_NAME + 45;

        String ADD_LEVEL_USER_PRODUCT = PRE_NAME + 46;

        String PRINT_ORDER_QR = PRE_NAME + 47;//打印订单二维码

        String TABLE_CANVAS_EDIT = PRE_NAME + 48;

        String ORDER_PRINT_LABEL_LIST = PRE_NAME + 49;//打印标签列表

        String MORE = PRE_NAME + 15;//更多

        String DESK_CLONE = PRE_NAME + 20;

        String ORDER_REMARK = PRE_NAME + 11;

        String PRODUCT_SPLIT = PRE_NAME + 12;

        String ORDER_DISH_FINSH = PRE_NAME + 13;

        String PRODUCT_BATCH_OPERTA = PRE_NAME + 33;//批量菜品操作

        String SELECT_MECHANIC = PRE_NAME + 34;//选择技师

        String BATCH_DESK_OPEN = PRE_NAME + 35;

        String ORDER_PRINT_PRE_CUSTOMER = PRE_NAME + 29;//打印预结账单

        String ORDER_PRINT_CHANGE_PRODUCT = PRE_NAME + 9;

        String ORDER_PRODUCT_ADD_NO_PRINT = PRE_NAME + 10;  //加菜不打印

        String LIGHT_PRINT = PRE_NAME + 28;

        String ORDER_PRODUCT_CHANGE_TABLE = "501143";//转菜

        String ORDER_BACK_NOTIFY = PRE_NAME + 30;

        String VERITY_COUPON = PRE_NAME + 31;//验券和取消验券

        String PRODUCT_TEMP_PACKAGE = PRE_NAME + 32;//临时套餐

        String ORDER_PRINT_REPLENISH_LIST = PRE_NAME + 24;

        String DESK_ERRER_UPDATE = PRE_NAME + 8;//更新餐桌状态

        String ORDER_CANCEL_DESK = "501148";

        String ORDER_CANCEL_ORDER = "501111";

        String ORDER_CHANGE_DESK = "501149";//更换台桌（转台）

        String PRODUCT_REFUND = "501123";

        String DESK_SUP_LIST = PRE_NAME + 21;

        String DESK_DEPOSIT_LIST = PRE_NAME + 22;

        String DESK_ADD_DEPOSIT_ORDER = PRE_NAME + 26;

        String WX_PRODUCT_CONFIRM = PRE_NAME + 27;

        String PRODUCT_JIAOQI = PRE_NAME + 23;//菜品叫起


        /**
         * simpleProductAction is the widest per-dish set. productBillNoAction drops
         * UNION_PRODUCT_INFO, ORDER_DISH_FINSH and SELECT_MECHANIC from it, and batchProductAction
         * drops UNION_PRODUCT_INFO and PRODUCT_SPLIT. Every list here except newProductAction is a
         * mutable ArrayList copy shared across the process.
         */
        List<String> simpleProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, UNION_PRODUCT_INFO, ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, PRODUCT_SPLIT,ORDER_DISH_FINSH,SELECT_MECHANIC));
        List<String> productBillNoAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT,PRODUCT_SPLIT));

        /**
         * Only the cancel action and the discount and cancel-discount pair.
         */
        List<String> tableLevelProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_DISCOUNT,  PRODUCT_CANCEL_DISCOUNT));

        List<String> batchProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT,ORDER_DISH_FINSH, SELECT_MECHANIC));


        List<String> cartNewProductAction = new ArrayList<>(Arrays.asList(BACTH_WAIT_CALL,CART_DISH_PACKAGE,PRODUCT_TEMP_PACKAGE));

        /**
         * simplePackageAction, simplePayProductAction and timeProductAction include MORE, which
         * the per-dish lists above leave out.
         */
        List<String> simplePackageAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, MORE, ORDER_PRODUCT_CHANGE_TABLE));

        List<String> simplePayProductAction = new ArrayList<>(Arrays.asList(PRODUCT_EXPEDTED, MORE));

        /**
         * Built with Arrays.asList directly, unlike its neighbours, so it is fixed-size and add or
         * remove on it throws.
         */
        List<String> newProductAction = Arrays.asList(ORDER_PRODUCT_ADD_NO_PRINT,SELECT_CASHIER);

        List<String> timeProductAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, PRODUCT_EXPEDTED, ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_SPLIT, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, ORDER_DISH_FINSH, MORE));

        /**
         * Twelve actions that mix product, order and desk codes from both code schemes.
         */
        List<String> lockAction = new ArrayList<>(Arrays.asList(PRODUCT_CANCEL, ORDER_PRODUCT_CHANGE_TABLE, PRODUCT_DISCOUNT, PRODUCT_CANCEL_DISCOUNT, ORDER_CANCEL_ORDER,
                ORDER_CHANGE_DESK, ORDER_MERGE, ORDER_PRODUCT_ADD_NO_PRINT, ORDER_REMARK, ORDER_DISH_FINSH, PRODUCT_SPLIT,SELECT_CASHIER));

        List<String> clearDeskAction = new ArrayList<>(Arrays.asList(ORDER_PRINT_CUSTOMER, ORDER_CHANGE_DESK));

        List<String> dishStatusfinshAction = new ArrayList<>(Arrays.asList(ORDER_DISH_FINSH, PRODUCT_EXPEDTED));

        /**
         * unionTableIgnoreAction and normalTableIgnoreAction share no code. The first holds split,
         * dish-move, desk-change, merge, clone, desk-list and desk-split actions; the second holds
         * the three UNION_* actions.
         */
        List<String> unionTableIgnoreAction = new ArrayList<>(Arrays.asList(PRODUCT_SPLIT, ORDER_PRODUCT_CHANGE_TABLE, ORDER_CHANGE_DESK, ORDER_MERGE, DESK_CLONE, DESK_SUP_LIST, DESK_SPLIT));

        List<String> normalTableIgnoreAction = new ArrayList<>(Arrays.asList(UNION_PRODUCT_INFO, UNION_TABLE_ADD, UNION_TABLE_REMOVE));

        List<String> tableUserProductAction = new ArrayList<>(Arrays.asList(CHANGE_LEVEL_PRODUCT,ADD_LEVEL_USER_PRODUCT));

        List<String> tableCollisionActionTypeList =  new ArrayList<>( Arrays.asList(ORDER_PRODUCT_ADD_NO_PRINT,PRODUCT_CANCEL));


        /**
         * These two six-digit codes are declared after the lists and are in none of them.
         */
        String CREATE_ORDER_NOT_PRINT = "501144";

        String PA_EAT_AFTER_PAY = "501145";

    }

    interface ProductLongClickAction {
        String PRODUCT_FREQUENT_ADD = "product_frequent_add";
        String PRODUCT_FREQUENT_REMOVE = "product_frequent_remove";
        /**
         * Every other sell-out code is SELL_OUT "501121" followed by a run of "1"s, and each has
         * its own length: CANCEL_SELL_OUT "5011211" has 7 characters, COUNT_SELL_OUT "50112111" 8,
         * COUNT_SELL_OUT_ADD 9, CANCEL_COUNT_SELL_OUT 10, PRODUCT_INFO 11, PRODUCT_EDIT 12 and
         * PRODUCT_EDIT_PRICE 13. COUNT_SELL_OUT is written as a literal but equals SELL_OUT +
         * "11". All of them start with SELL_OUT, so a startsWith(SELL_OUT) test matches every one.
         */
        String SELL_OUT = "501121";
        String COUNT_SELL_OUT = "50112111";
        String CANCEL_SELL_OUT = SELL_OUT + "1";
        String CANCEL_COUNT_SELL_OUT = SELL_OUT + "1111";
        String COUNT_SELL_OUT_ADD = SELL_OUT + "111";
        String PRODUCT_EDIT = SELL_OUT + "111111";
        String PRODUCT_INFO = SELL_OUT + "11111";
        String PRODUCT_EDIT_PRICE = SELL_OUT + "1111111";

    }

    interface CashierOrderActionType {
        String PRINT = "1";
    }



    /**
     * kds 
     */
    interface KDSDihsType {

        int normal = 0;

        int consolidated = 1;

        int fix_position = 2;

    }


    interface KDSWorkType {

        String PEI = "01";//配菜

        String MAKE = "02";

        String TRANFER = "03";//传菜

        String KITCHEN_SCREEN = "04";//后厨操作屏

        String WEIGHT = "05";

        /**
         * Holds the three station codes "01" to "03". KITCHEN_SCREEN and WEIGHT are left out.
         */
        List<String> kdsWorks = Arrays.asList(PEI, MAKE, TRANFER);
    }


    interface KitChenDishState {

        /**
         * Waiting states start with "0" and the matching done states with "1", keeping the second
         * digit: wait_start "00"/already_start "10", wait_pei "01"/already_pei "11", wait_make
         * "02"/already_make "12". wait_tranfer "03" and complete "04" have no such pair here.
         */
        String wait_start = "00";

        String wait_pei = "01";

        String already_pei = "11";

        String wait_make = "02";

        String already_make = "12";

        String wait_tranfer = "03";

        String complete = "04";

        String already_start = "10";

        /**
         * Holds the three "1x" done states plus complete. None of the wait_* states is in it.
         */
        List<String> canRestoreInTheSecneList = Arrays.asList(already_start, complete, already_make, already_pei);
    }

    String KDS_SN_SUFFIX = "KDS";

    /**
     * 等叫提示
     */
    String KDS_WAIT_MAKE_DISH_FLAG = I18nUtils.getString(R.string.deng_jiao_zhong);//等叫中

    String CONSOLIDATE_FLAG = "CONSOLIDATE";

    String EXCHANGE_TAG = "WJFDW";
    long KDS_ADD_TIME = 10 * 1000;

    /**
     * 备注类型
     */
    interface DishRemarkType {
        String jia_liao = "1";           //加料
        String zuo_fa = "2";             //做法
        String cai_pin_remark = "3";     //备注
        String remark_da_bao = "4";      //打包
        String pkg_name = "5";           //套餐
        String remark_zhuan_cai = "6";   //转菜

        /**
         * list leaves out remark_da_bao "4" and pkg_name "5"; laneRemarkList holds all six codes.
         * remark_zhuan_cai comes last in both.
         */
        List<String> list = Arrays.asList(jia_liao, zuo_fa, cai_pin_remark,remark_zhuan_cai);

        List<String> laneRemarkList = Arrays.asList(jia_liao, zuo_fa, cai_pin_remark, remark_da_bao, pkg_name,remark_zhuan_cai);

    }

    //标记类型
    interface TagType {
        String over_tm = "over_tm";//超时
        String da_bao = "da_bao";//打包
        String qi = "qi";//起菜
        String zhuan = "zhuan";//转菜
        String deng = "deng";//等菜
        String pkg = "pkg";//套餐
        String cui = "cui";//催菜
        String tui = "tui";//退菜
        String add = "add";//加菜

        /**
         * All nine tags, in an order that differs from declaration. canSortList takes over_tm,
         * da_bao, cui and deng from it.
         */
        List<String> list = Arrays.asList(over_tm, da_bao, pkg, cui, tui, add, deng, qi, zhuan);

        List<String>  canSortList = Arrays.asList(over_tm, da_bao,  cui, deng);
    }

    /**
     * 标准单显示样式类型
     */
    interface KDSDishCardShowType {
        /**
         * Values are long and 1 is absent, so the standard sizes are 0, 2 and 3, then the lane and
         * right cards run 4 to 6.
         */
        long STANDARD_BIG_DISH_CARD = 0;
        long STANDARD_MID_DISH_CARD = 2;
        long STANDARD_SMALL_DISH_CARD = 3;
        long LANE_BIG_CARD = 4;
        long LANE_SMALL_CARD = 5;
        long STANDARD_RIGHT_CARD = 6;

    }

    /**
     * 6 * 60 * 60 * 1000 is evaluated in int, giving 21,600,000, which fits before widening to
     * long; HOUR_12 gives 43,200,000. The same int product would overflow for a factor above 596
     * hours, because 597 * 3,600,000 exceeds Integer.MAX_VALUE.
     */
    long HOUR_6 = 6 * 60 * 60 * 1000;

    long HOUR_12 = 12 * 60 * 60 * 1000;

    interface PrintDevieQueryType{
        /**
         * ALL "1" sits between the two single modes, LOCAL "0" and CLOUD "2".
         */
        String LOCAL_PRINT = "0";
        String CLOUD_PRINT = "2";
        String ALL = "1";
    }

    interface ShiftChangeType{
        String SHOP_QUERY = "01";
        /**
         * LOCAL_QUERY is null, so comparisons with it must be null-safe, for example
         * Objects.equals or a == null test. Calling LOCAL_QUERY.equals(x) throws
         * NullPointerException.
         */
        String LOCAL_QUERY = null;
        String SHOW_PACKAGE_DISCOUNT = "show_package_discount";
    }

    interface ShiftLogoutType{
        String SHIFT_CHANGE = "1";
        String SET_LOGOUT = "2";
    }

    interface ShiftStartTime{
        String OPEN_CASHIER_TIME = "open_cashier_time";


    }

    interface PrintFontSize {
        String HIDE = "";
        String NORMAL = "01";
        String BIG = "02";
        String MAX_BIG = "03";
        // 两倍宽
        String WIDHT_2X = "04";
        // 两倍高
        String HEIGHT_2X = "05";
    }

    int WEB_SOCKET_PORT = 9691;

    interface MainDeviceType {

        /**
         * Each suffix starts with an underscore. MAIN_LABEL is upper-case while the others are
         * camel-case, and string matching is case-sensitive.
         */
        String MAIN_TICKET = "_ticket";

        String MAIN_TAKEAWAY_TICKET = "_kwTicket";

        String MAIN_SORT_TICKET = "_sortTicket";

        String MAIN_CELL_TICKET = "_cellTicket";

        String MAIN_LABEL = "_LABEL";

        String MAIN_TEST_TICKET = "_testTicket";
    }

    interface TicketInternetType {
        int NONE = 0;
        int SERVER = 1;//主机
        int CLIENT = 2;//副机

    }

    int KEY_NO_DOUBLE_CLICK = 999;

    interface DishTicketSortType {
        String SORT_BY_ORDER = "00";//按单排序
        String SORT_BY_GOODS = "01";//按菜排序
    }

    interface DBTicketAction {
        int MAKE_UP = 1;//补打
        int PRINT_LIST = 2;//查询打印列表
        int CENTER_RSP_STATE = 3;//更新状态
    }

    interface CmdPrintState {
        /**
         * For the first three stages, failure is even and success the next odd value: SEND 0/1,
         * PRINT 2/3, RSP 4/5. PRINT_CONNECT_FIELD at 6 has no success partner.
         */
        int SEND_FAILED = 0;
        int SEND_SUCCESS = 1;
        int PRINT_FAILED = 2;
        int PRINT_SUCCESS = 3;
        int RSP_FAILED = 4;
        int RSP_SUCCESS = 5;
        int PRINT_CONNECT_FIELD = 6;
    }

    interface DBTicketType {
        int TICKET = 0;

        int LABEL = 1;
    }

    /**
     * A fixed literal that does not go through I18nUtils, unlike the print service names below.
     */
    String ROUNDING = "抹零金额";

    interface PriceLabelType {

        //价格标签纸打印
        int PRICE_LABEL_95_X_38 = 0;

        int PRICE_LABEL_78_X_38 = 1;

        int PRICE_LABEL_70_X_30 = 2;

        int PRICE_LABEL_50_X_30 = 3;

    }

    interface TicketMaxImageWidth{
        /**
         * Values are not in the order of the names: WIDTH_80 is the largest at 552 and WIDTH_58
         * the smallest at 360.
         */
        int WIDTH_76 = 456;
        int WIDTH_72 = 424;
        int WIDTH_80 = 552;
        int WIDTH_58 = 360;
    }


    /**
     * 26 entries: index 0 is "A" and 25 is "Z". Any index outside 0 to 25 throws
     * ArrayIndexOutOfBoundsException, and, being an array, any caller can overwrite its elements.
     */
    String[] LETTER = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    interface TicketTemplateType {

        // 模板分组标题
        String LEVEL_TITLE_TICKET = "0";
        /**
         * The three LEVEL_TITLE_* keys "0", "1" and "2" head the groups in templateTypeEntityMap.
         * They are built with level 0, so the loop in createTemplateTypeEntityMap keeps them out
         * of templateTypeMap.
         */
        String LEVEL_TITLE_BACK = "1";
        String LEVEL_TITLE_LABEL = "2";

        String NONE = "";

        String TICKET_CUSTOMER = "02";
        String TICKET_PLACE_GOODS = "15";
        String TICKET_ORDER = "07";
        String TICKET_SHIFT_CHANGE = "09";
        String TICKET_SHOUK_GL = "14";
        String TICKET_USA_TICKET = "202";
        String TICKET_MAKE = "03";
        String TICKET_REFUND = "04";
        String TICKET_CHANGE_DESK = "08";
        String TICKET_CHANGE_GOODS = "16";
        String TICKET_MEMBER_RECHARGE = "10";
        String TICKET_PEROID_STATICS = "12";
        String TICKET_UNIT_STATICS = "11";
        String TICKET_GOODS_SALE = "13";
        String TICKET_ORDER_BACK_NOTIFY = "17";
        String TICKET_RESERVE_DESK = "18";
        String TICKET_KDS_DISH_QUEUE = "23";
        String TICKET_CASHIER_PAY = "26";
        String TICKET_ISSUE_INVOICE = "24";
        String TICKET_GOODS_ORDER = "400";
        String TICKET_JP_INVOICE = "200";
        String TICKET_JP_TICKET = "201";
        String TICKET_X_READING = "203";
        String TICKET_Z_READING = "204";
        String TICKET_PH_TICKET = "205";
        String TICKET_SG_TICKET = "206";
        String TICKET_SG_CUSTOMER = "207";
        String TICKET_MY_TICKET = "208";
        String TICKET_MY_KITCHEN = "209";
        String TICKET_ID_TICKET = "210";
        String TICKET_SHIFT_PROXY = "28";
        String LEVEL_PRODUCT_PAY_TICKET = "27";
        String TICKET_TABLE_CUSTOM = "104";
        String TICKET_CALL_DISH = "102";
        String TICKET_ORDER_DEPOSIT = "103";
        String TICKET_KEEP_WINE = "101";
        String TICKET_ORDER_MT = "21";
        String TICKET_ORDER_CELL = "19";
        String TICKET_ORDER_PRE = "20";
        String TICKET_ORDER_CHANNEL = "22";
        String TICKET_WHOLE_SALE = "25";
        //      标签
        String LABEL = "01";
        String LABEL_MAKE = "011";
        String LABEL_PRE = "012";
        String LABEL_PRICE = "014";
        String LABEL_VALID = "013";

        List<String> NO_EN_TEMPLATE = Arrays.asList(TICKET_SHIFT_CHANGE, TICKET_SHOUK_GL, TICKET_GOODS_SALE, TICKET_ORDER_CHANNEL);//不支持英文打印模板

        /**
         * Also takes in the shift-change code and both reading codes, so READING_TICKET_LIST is a
         * subset of this list.
         */
        List<String> ORDER_TICKET_LIST = Arrays.asList(TICKET_ORDER, TICKET_ORDER_PRE, TICKET_ORDER_CELL, TICKET_ORDER_MT, TICKET_JP_INVOICE,
                TICKET_JP_TICKET, TICKET_USA_TICKET,TICKET_PH_TICKET,TICKET_MY_TICKET,TICKET_SHIFT_CHANGE,TICKET_X_READING,TICKET_Z_READING);

        List<String> BACK_TICKET_LIST = Arrays.asList(TICKET_MAKE, TICKET_REFUND,
                TICKET_CHANGE_DESK, TICKET_CHANGE_GOODS,TICKET_ORDER_BACK_NOTIFY,TICKET_KDS_DISH_QUEUE);

        List<String> CUSTOMER_TICKET_LIST = Arrays.asList(TICKET_CUSTOMER, TICKET_PLACE_GOODS,
                TICKET_ORDER_DEPOSIT,TICKET_RESERVE_DESK,TICKET_ISSUE_INVOICE,TICKET_ORDER_DEPOSIT);

        /**
         * Mixes back-kitchen, customer and order template codes, so a code can be in this list and
         * in one of the group lists above at the same time.
         */
        List<String> ORDER_BACK_MAKE_LIST = Arrays.asList(TICKET_MAKE, TICKET_CUSTOMER,TICKET_PLACE_GOODS,
                TICKET_ORDER, TICKET_ORDER_PRE, TICKET_ORDER_CELL,TICKET_REFUND,TICKET_CHANGE_GOODS);

        List<String> READING_TICKET_LIST = Arrays.asList(TICKET_X_READING,TICKET_Z_READING);

        /**
         * Must stay declared above templateTypeEntityMap. Fields initialize in textual order, and
         * createTemplateTypeEntityMap, run by the next initializer, writes into this map, which
         * would still be null if the two were swapped. It maps each level-1 template key to its
         * name resource id and is shared and mutable.
         */
        LinkedHashMap<String, Integer> templateTypeMap = new LinkedHashMap<>();

        /**
         * Built once, when TicketTemplateType is initialized, from the SettingConst flags current
         * at that moment. Later flag changes take effect only through
         * refreshTemplateTypeEntityMap.
         */
        LinkedHashMap<String, DataLevelModel> templateTypeEntityMap = createTemplateTypeEntityMap();

        /**
         * Builds a new ordered map of template entries. As a side effect it puts each level-1
         * entry's key and name id into templateTypeMap without clearing that map first, so two
         * calls without a clear in between leave keys from entries the second call no longer
         * builds. Iteration order follows the put calls rather than grouping children under their
         * parent.
         */
        static LinkedHashMap<String, DataLevelModel> createTemplateTypeEntityMap() {
            // Double-brace initialization: an anonymous LinkedHashMap subclass whose instance
            // initializer makes the put calls, with each if reading a SettingConst flag at build
            // time. With isRetailApp true, the customer, place-goods, pre-order, self-service
            // pre-order, table-custom, deposit and reserve tickets and the whole back-kitchen
            // group are skipped, and TICKET_WHOLE_SALE is added.
            LinkedHashMap<String, DataLevelModel> entityMap = new LinkedHashMap<String, DataLevelModel>() {{
                // Group titles pass no parent and 0 as the last argument; child entries pass their
                // parent title key and 1.
                put(LEVEL_TITLE_TICKET, new DataLevelModel(R.string.shou_yin_xiao_piao, LEVEL_TITLE_TICKET, 0));
                if (!SettingConst.isRetailApp) {
                    put(TICKET_CUSTOMER, new DataLevelModel(R.string.ke_dan, TICKET_CUSTOMER, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_customer_desc));
                    put(TICKET_PLACE_GOODS, new DataLevelModel(R.string.dian_cai_dan, TICKET_PLACE_GOODS, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_place_goods_desc));
                }
                put(TICKET_ORDER, new DataLevelModel(R.string.jie_zhang_dan, TICKET_ORDER, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_desc));
                put(TICKET_ORDER_CELL, new DataLevelModel(R.string.wai_mai_jie_zhang_dan, TICKET_ORDER_CELL, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_cell_desc));
                put(TICKET_ORDER_MT, new DataLevelModel(R.string.mei_tuan_wai_mai_jie_zhang_dan, TICKET_ORDER_MT, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_mt_desc));
                if (!SettingConst.isRetailApp) {
                    put(TICKET_ORDER_PRE, new DataLevelModel(R.string.yu_jie_dan, TICKET_ORDER_PRE, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_pre_desc));
                    put(LEVEL_PRODUCT_PAY_TICKET, new DataLevelModel(R.string.zi_zhu_yu_jie_dan, LEVEL_PRODUCT_PAY_TICKET, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_pre_desc));
                    put(TICKET_TABLE_CUSTOM, new DataLevelModel(R.string.gu_ke_dian_can_ma, TICKET_TABLE_CUSTOM, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_table_custom_desc));
                    put(TICKET_ORDER_DEPOSIT, new DataLevelModel(R.string.ya_jin_dan, TICKET_ORDER_DEPOSIT, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_order_deposit_desc));
                    put(TICKET_RESERVE_DESK, new DataLevelModel(R.string.const_order_book, TICKET_RESERVE_DESK, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_reserve_desk_desc));
                }
                put(TICKET_SHIFT_CHANGE, new DataLevelModel(R.string.jiao_ban_bao_biao, TICKET_SHIFT_CHANGE, LEVEL_TITLE_TICKET, 1));
                put(TICKET_UNIT_STATICS, new DataLevelModel(R.string.dan_wei_tong_ji_bao_biao, TICKET_UNIT_STATICS, LEVEL_TITLE_TICKET, 1));
                put(TICKET_PEROID_STATICS, new DataLevelModel(R.string.shi_duan_xiao_shou_liang_bao_biao, TICKET_PEROID_STATICS, LEVEL_TITLE_TICKET, 1));
                put(TICKET_GOODS_SALE, new DataLevelModel(R.string.shift_change_print_sales_title, TICKET_GOODS_SALE, LEVEL_TITLE_TICKET, 1));
                put(TICKET_SHOUK_GL, new DataLevelModel(R.string.shou_kuan_gai_lan, TICKET_SHOUK_GL, LEVEL_TITLE_TICKET, 1));
                put(TICKET_ORDER_CHANNEL, new DataLevelModel(R.string.ding_dan_lai_yuan_tong_ji, TICKET_ORDER_CHANNEL, LEVEL_TITLE_TICKET, 1));
                put(TICKET_SHIFT_PROXY, new DataLevelModel(R.string.shift_proxy_ticket, TICKET_SHIFT_PROXY, LEVEL_TITLE_TICKET, 1));
                // The X and Z reading entries exist only when isCountryPH is set.
                if (SettingConst.isCountryPH) {
                    put(TICKET_X_READING, new DataLevelModel(R.string.x_reading, TICKET_X_READING, LEVEL_TITLE_TICKET, 1));
                    put(TICKET_Z_READING, new DataLevelModel(R.string.z_reading, TICKET_Z_READING, LEVEL_TITLE_TICKET, 1));
                }
                if (SettingConst.isChangeLanguage){
                    put(TICKET_GOODS_ORDER, new DataLevelModel(R.string.shang_pin_jiao_hao_dan, TICKET_GOODS_ORDER, LEVEL_TITLE_TICKET, 1));
                }
                // Exactly one invoice entry is added: TICKET_JP_INVOICE when isJpApp is set,
                // otherwise TICKET_ISSUE_INVOICE.
                if (SettingConst.isJpApp) {
                    put(TICKET_JP_INVOICE, new DataLevelModel(R.string.ling_qu_zheng, TICKET_JP_INVOICE, LEVEL_TITLE_LABEL, 1).setDescResId(-1));
                } else {
                    put(TICKET_ISSUE_INVOICE, new DataLevelModel(R.string.kai_piao_dan, TICKET_ISSUE_INVOICE, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_invoice_desc));
                }
                if (!SettingConst.isRetailApp) {
                    put(LEVEL_TITLE_BACK, new DataLevelModel(R.string.hou_chu_xiao_piao, LEVEL_TITLE_BACK, 0));
                    put(TICKET_MAKE, new DataLevelModel(R.string.dian_cai_dan, TICKET_MAKE, LEVEL_TITLE_BACK, 1).setDescResId(R.string.template_ticket_make_desc));
                    put(TICKET_REFUND, new DataLevelModel(R.string.order_print_ticket_refund, TICKET_REFUND, LEVEL_TITLE_BACK, 1).setDescResId(R.string.template_ticket_refund_desc));
                    put(TICKET_CHANGE_DESK, new DataLevelModel(R.string.huan_tai_dan, TICKET_CHANGE_DESK, LEVEL_TITLE_BACK, 1).setDescResId(R.string.template_ticket_change_desk_desc));
                    put(TICKET_CHANGE_GOODS, new DataLevelModel(R.string.zhuan_cai_dan, TICKET_CHANGE_GOODS, LEVEL_TITLE_BACK, 1).setDescResId(R.string.template_ticket_change_goods_desc));
                    put(TICKET_ORDER_BACK_NOTIFY, new DataLevelModel(R.string.tong_zhi_dan, TICKET_ORDER_BACK_NOTIFY, LEVEL_TITLE_BACK, 1).setDescResId(R.string.template_ticket_notify_desc));
                    put(TICKET_KDS_DISH_QUEUE, new DataLevelModel(R.string.kdshua_cai_dan, TICKET_KDS_DISH_QUEUE, LEVEL_TITLE_BACK, 1));
                }
                if (SettingConst.isRetailApp){
                    put(TICKET_WHOLE_SALE, new DataLevelModel(R.string.pi_fa_xiao_shou_dan, TICKET_WHOLE_SALE, LEVEL_TITLE_TICKET, 1).setDescResId(R.string.template_ticket_whole_sale_desc));
                }
                // The label group is added under every combination of flags, after all
                // flag-dependent entries.
                put(LEVEL_TITLE_LABEL, new DataLevelModel(R.string.biao_qian_xiao_piao, LEVEL_TITLE_LABEL, 0));
                put(LABEL, new DataLevelModel(R.string.shang_pin_biao_qian, LABEL, LEVEL_TITLE_LABEL, 1).setDescResId(R.string.template_label_goods_desc));
                put(LABEL_MAKE, new DataLevelModel(R.string.zhi_zuo_biao_qian, LABEL_MAKE, LEVEL_TITLE_LABEL, 1).setDescResId(R.string.template_label_make_desc));
                put(LABEL_PRE, new DataLevelModel(R.string.yu_bao_zhuang_biao_qian, LABEL_PRE, LEVEL_TITLE_LABEL, 1).setDescResId(R.string.template_label_pre_desc));
                put(LABEL_PRICE, new DataLevelModel(R.string.jia_qian_biao_qian, LABEL_PRICE, LEVEL_TITLE_LABEL, 1).setDescResId(R.string.template_label_price_desc));
                put(LABEL_VALID, new DataLevelModel(R.string.xiao_qi_biao_qian, LABEL_VALID, LEVEL_TITLE_LABEL, 1).setDescResId(R.string.template_label_price_valid));
            }};

            // 只有二级模板记入类型名称表
            for (DataLevelModel model : entityMap.values()){
                // Only entries whose level is 1 are recorded, so the three title keys never appear
                // in templateTypeMap. For example, with isRetailApp false, "02" maps to the
                // R.string.ke_dan id while "0" has no entry.
                if (model.getLevel() == 1){
                    // Writes to the interface-level map directly, so this method both returns a
                    // map and changes shared state.
                    TicketTemplateType.templateTypeMap.put(model.getKey(), model.getNameId());
                }
            }
            return entityMap;
        }

        /**
         * Rebuilds both maps in place. Because the same map objects are kept, references held
         * elsewhere see the new contents. It has to be called after a SettingConst flag used by
         * the builder changes.
         */
        static void refreshTemplateTypeEntityMap(){
            // The lock is the entity map itself. It only excludes code that also synchronizes on
            // templateTypeEntityMap; a reader that does not may see either map half-rebuilt.
            synchronized (templateTypeEntityMap){
                // Cleared first because createTemplateTypeEntityMap only adds to templateTypeMap.
                // Without this, keys of templates dropped by a flag change would remain.
                templateTypeMap.clear();
                // The new entries go into a temporary map before the live one is emptied, so the
                // live map is empty only between the clear and the putAll.
                LinkedHashMap<String, DataLevelModel> temp = createTemplateTypeEntityMap();
                templateTypeEntityMap.clear();
                templateTypeEntityMap.putAll(temp);
            }
        }

    }

    interface DCBPintType {

        /**
         * Several codes match TicketTemplateType, for example LABEL "01", TICKET_CUSTOMER "02" and
         * TICKET_MAKE "03". Others differ: "11" is TICKET_MERGE_ORDER here but TICKET_UNIT_STATICS
         * there, and "103" is a refund here but the deposit ticket there.
         */
        String LABEL = "01";

        String TICKET_CUSTOMER = "02";

        String TICKET_MAKE = "03";

        String TICKET_REFUND = "04";

        String TICKET_ADD_MAKE = "05";

        String TICKET_HURRY = "06";

        String TICKET_ORDER = "07";

        String TICKET_CHANGE_DESK = "08";

        String TICKET_MEMBER_RECHARGE = "10";

        String TICKET_MERGE_ORDER = "11";

        String TICKET_TRANFER_DISH = "12";

        String TICKET_ORDER_BACK_NOTIFY = "17";

        String TICKET_KEEP_WINE = "101";

        String TICKET_CALL_DISH = "102";

        String TICKET_DCB_REFUND = "103";

        String TICKET_DCB_CONFIRM_WEIGHT = "104";

        String TICKET_DCB_BU_PRINT_BACK = "105";
    }


    interface TicketDeviceType {

        int IN_TICKET = 0;

        int USB_TICKET = 1;

        int NETWORK_TICKET = 2;

    }

    interface PrintCutCmdType {

        int NORMAL = 0;
        int RONG_DA = 1;
        int STAR = 2;
    }


    interface TmModelType {

        String NONE = "";

        String WLAN_JB_PRINT = "LAN-JB-CD-ZDJ";
        String WLAN_XY_PRINT = "LAN-XY-CD-ZDJ";
        String WLAN_RONGDA_PRINT = "LAN-RD-CD-ZDJ";
        String WLAN_HY_PRINT = "LAN-HY-CD-ZDJ";
        String WLAN_XBY_PRINT = "LAN-XBY-CD-ZDJ";
        String WLAN_SM_PRINT = "LAN-SM-CD-ZDJ";
        //EPSON 打印机
        String WLAN_EPSON_PRINT = "LAN-EPSON-CD-ZDJ";
        //STAR 打印机
        String WLAN_STAR_PRINT = "LAN-STAR-CD-ZDJ";
        //标签打印
        String WLAN_JB_LABEL_PRINT = "LAN-JB-Lab-ZDJ";
        String CLOUD_JB_LABEL_PRINT = "HC-YDY-JB";
        String WLAN_RD_LABEL_PRINT = "LAN-RD-Lab-ZDJ";
        String WLAN_GODEX_LABEL_PRINT = "LAN-GODEX-Lab-ZDJ";
        String WLAN_XY_LABEL_PRINT = "LAN-XY-Lab-ZDJ";

        String WLAN_HY_LABEL_PRINT = "LAN-HY-Lab-ZDJ";

        String WLAN_SM_LABEL_PRINT = "LAN-SM-Lab-ZDJ";

        String CLOUD_XY_LABEL_PRINT = "HC-YDY-XYLab";

        String WLAN_AYHL_PRINT = "LAN-AYHL-CD-ZDJ";

        String WLAN_MHT_PRINT = "LAN-MHT-CD-ZDJ";

        String WLAN_MHT_P80H = "LAN-MHT-P80H";

        String WLAN_FY_RD = "WLAN_FY_RD";

        /**
         * Holds a single model, as PORT_NOT_4000_LIST below does.
         */
        List<String> LPR_DEVICE_LIST = Arrays.asList(WLAN_EPSON_PRINT);

        /**
         * WLAN_HY_PRINT is in both CUT_RONGDA_LIST and CUT_MOVE_LINE_LIST, so which list a caller
         * tests first decides the cut handling that model gets.
         */
        List<String> CUT_RONGDA_LIST = Arrays.asList(WLAN_RONGDA_PRINT, WLAN_AYHL_PRINT, WLAN_MHT_PRINT, WLAN_MHT_P80H, WLAN_FY_RD,WLAN_HY_PRINT);

        List<String> CUT_MOVE_LINE_LIST = Arrays.asList(WLAN_SM_PRINT, WLAN_JB_PRINT, WLAN_XY_PRINT, WLAN_HY_PRINT);

        List<String> PORT_NOT_4000_LIST = Arrays.asList(WLAN_HY_PRINT);

        List<String> BITMAP_PRINT_LIST = Arrays.asList(WLAN_EPSON_PRINT, WLAN_STAR_PRINT);

        /**
         * Ordered so the generic NONE entry comes first. Display names are fixed when TmModelType
         * is initialized: some come through I18nUtils and the rest are literals. The label-printer
         * models and several models from the cut lists have no entry, so get returns null for
         * them.
         */
        LinkedHashMap<String, String> DEVICE_TYPE_MAP = new LinkedHashMap<String, String>() {{
            put(NONE, I18nUtils.getString(R.string.tong_yong_xing));
            put(WLAN_JB_PRINT, I18nUtils.getString(R.string.jia_bo));
            put(WLAN_XY_PRINT, I18nUtils.getString(R.string.xin_ye));
            put(WLAN_MHT_PRINT, I18nUtils.getString(R.string.mei_heng_tong));
            put(WLAN_HY_PRINT, I18nUtils.getString(R.string.han_yin));
            put(WLAN_XBY_PRINT, "新北洋");
            put(WLAN_SM_PRINT, "商米");
            put(WLAN_EPSON_PRINT, "EPSON Printer");
            put(WLAN_STAR_PRINT, "Star Printer");
        }};

    }


    interface LabelPrintCompany {

        String NONE = "";

        String LABLE_RONGDA_PRINT = "LABEL_RD";

        String LABLE_WHOLE_PRINT = "LABEL_WHOLE";

        String LABEL_GODEX_EZPL = "LABEL_GODEX_EZPL";

        /**
         * PRICE_DEVICE_COMPANY_MAP below repeats the first three entries of this map and leaves
         * out the fourth.
         */
        LinkedHashMap<String, String> DEVICE_COMPANY_MAP = new LinkedHashMap<String, String>() {{
            put(NONE, I18nUtils.getString(R.string.tong_yong_xing));
            put(LABLE_RONGDA_PRINT, I18nUtils.getString(R.string.rong_da));
            put(LABLE_WHOLE_PRINT, I18nUtils.getString(R.string.yi_ti_biao_qian_ji));
            put(LABEL_GODEX_EZPL, "GoDEX");
        }};

        LinkedHashMap<String, String> PRICE_DEVICE_COMPANY_MAP = new LinkedHashMap<String, String>() {{
            put(NONE, I18nUtils.getString(R.string.tong_yong_xing));
            put(LABLE_RONGDA_PRINT, I18nUtils.getString(R.string.rong_da));
            put(LABLE_WHOLE_PRINT, I18nUtils.getString(R.string.yi_ti_biao_qian_ji));
        }};

    }

    interface PrintLabelDeviceType {

        /**
         * Values "3" to "5" also occur in PrintDeviceType with other meanings, so the table a
         * value came from must be known before it is read.
         */
        String TYPE_SHOP_BACK = "3";

        String TYPE_SHOP_TAKE_OUT = "4";

        String TYPE_SHOP_CELL = "5";
    }

    interface PrintDeviceType {

        String TYPE_SHOP_BACK = "0";

        String TYPE_ORDER_OVER = "1";

        String TYPE_CELL_BACK = "2";

        String TYPE_ORDER_WAIT_PAY = "3";

        String TYPE_CUSTOMER = "4";

        String TYPE_SHIFT = "5"; //交班单打印

        String TYPE_NOTIFY = "5"; //通知

        String TYPE_CLOUD_NOTIFY = "6"; //云通知
    }

    interface OrderPrintType {

        String ORDER = "00";

        String ONE_DISH_ON_CUT = "01";
    }

    interface ErrorOrderType {

        String MORE_PAY = "01";

        String OVER_PAY_AMT = "02";

        String LESS_PAY_AMT = "03";
    }

    interface TicketType {

        int ALL = 0;

        int SP_LIST = 1;

        int TICKET = 2;

        int BACK_KITCHEN = 3;
    }

    interface InvoiceState {

        //不开发票
        String NONE = "0";

        String INVOICE_SUC = "1";

        String INVOICE_MANAUL = "2";

        String INVOICE_FAILED = "9";

        String INVOICE_PROGRESS = "8";

    }

    interface SupportRechargePay {

        String NOT_SUPPORT = "00";

        String SUPPORT = "01";
    }

    /**
     * 抹零方式
     */
    interface ZeroClearType {

        /**
         * Codes run "00" to "08" and "10" to "16". The constant names, not the code order, group
         * the modes by unit and by point, add or rounding.
         */
        String CLEAR_YUAN_POINT = "00";


        String CLEAR_YUAN_ROUNDING = "01";

        String CLEAR_YUAN_ADD = "02";

        String CLEAR_JIAO_POINT = "03";

        String CLEAR_JIAO_ADD = "04";

        String CLEAR_JIAO_ROUNDING = "05";

        String CLEAR_TEN_YUAN = "06";

        String CLEAR_NONE = "07";

        String CLEAR_5_JIAO = "08";

        String CLEAR_5_FEN = "10";

        String CLEAR_BAI_ROUNDING = "11";

        String CLEAR_BAI_ADD = "12";

        String CLEAR_BAI_POINT = "13";

        String CLEAR_QIAN_ROUNDING = "14";

        String CLEAR_QIAN_ADD = "15";

        String CLEAR_QIAN_POINT = "16";

    }

    interface TimeCardType {

        String GAS_QY = "01";

        String GAS_CY = "02";

        String GAS_TRQ = "03"; //天然气

        String NONE = "00";

        /**
         * Holds the three codes other than NONE.
         */
        List<String> GAS_LIST = Arrays.asList(GAS_QY, GAS_CY, GAS_TRQ);

    }

    interface MemberDiscountType {
        /**
         * MULTIPLY is "01" and SUBTRACT "02" here, the reverse of DiscountItemType, where SUBTRACT
         * is "01" and MULTIPLY "02". A code must be read with the table it belongs to.
         */
        String NONE = "00";

        String DISCOUNT_TYPE_MULTIPLY = "01";

        String DISCOUNT_TYPE_SUBTRACT = "02";

    }



    interface MemberFeeType {

        /**
         * Codes are offset from DiscountType: MEMBER_LEVEL is "04" here and "03" there,
         * MEMBER_DISCOUNT "06" against "04". A code from one table gives wrong matches in checks
         * against the other.
         */
        String NONE = "01";

        String INTEGRAL = "02";

        String COUPON = "03";

        String MEMBER_LEVEL = "04";

        String MEMBER_DISCOUNT = "06";

        // 计次卡

        String MEMBER_TIMECARD_DISCOUNT = "07";

        String MEMBER_DAY_DISCOUNT = "08";

        //生日折扣

        String MEMBER_BIRTHDAY_DISCOUNT = "09";

        //首次下单折扣

        String MEMBER_FIRST_DISCOUNT = "10";

    }

    interface DiscountType {

        String NONE = "00";

        String INTEGRAL = "01";

        String COUPON = "02";

        String MEMBER_LEVEL = "03";

        String MEMBER_DISCOUNT = "04";

        String MEMBER_DAY_DISCOUNT = "05";

        String MEMBER_TIME = "Time";

        /**
         * discountTypeList holds the member-day, member-discount and level codes, and
         * discountTypeExtraList the integral and coupon codes. SHOW_DISCOUNT_TYPES is the union of
         * the two in yet another order, and leaves out NONE and MEMBER_TIME.
         */
        List<String> discountTypeList = Arrays.asList(MEMBER_DAY_DISCOUNT, MEMBER_DISCOUNT, MEMBER_LEVEL);

        List<String> discountTypeExtraList = Arrays.asList(INTEGRAL, COUPON);

        List<String> SHOW_DISCOUNT_TYPES = Arrays.asList(MEMBER_DISCOUNT, COUPON, MEMBER_LEVEL, MEMBER_DAY_DISCOUNT, INTEGRAL);

    }

    interface DiscountItemType {

        String DISCOUNT_TYPE_SUBTRACT = "01";

        String DISCOUNT_TYPE_MULTIPLY = "02";

        String DISCOUNT_TYPE_PART_SUBTRACT = "03";

        String DISCOUNT_TYPE_PART_MULTIPLY = "04";

        /**
         * MULTIPLY_DIS_LIST holds the two multiply codes "02" and "04". MULTIPLY_DIS_AMT_LIST
         * holds the two subtract codes "01" and "03".
         */
        List<String> MULTIPLY_DIS_LIST = Arrays.asList(DISCOUNT_TYPE_MULTIPLY, DISCOUNT_TYPE_PART_MULTIPLY);

        List<String> MULTIPLY_DIS_AMT_LIST = Arrays.asList(DISCOUNT_TYPE_SUBTRACT, DISCOUNT_TYPE_PART_SUBTRACT);

    }

    interface BuyLevelCouponType {

        String DEFAULT = "00";

        String USER_CREATE = "01";

        String NEW_USER = "02";

        String NORMAL = "03";

        String WECHAT_CARD = "04"; // 微信会员卡

        String WECHAT_BUS = "05";

    }

    interface VipLimitType {

        String ALL_USER = "0"; //全部用户

        String NO_MEMBER = "8"; //非会员用户

        String NO_LEVEL = "1";

        String LEVEL = "9"; //等级会员

    }

    /**
     *  二维码
     */
    interface QrFlagType{

        String SAAS = "00";

        String HTTP_QR = "01";

        String GONE_QR = "02";

    }

    interface SortType {

        String DISH_CREATE_TIME = "11";

        String DISH_CUI = "22";

        String DISH_CALL = "33";

        /**
         * Each Pair holds the display label first and the sort code second. Labels are fetched
         * once at SortType initialization, and the list order is DISH_CREATE_TIME, DISH_CUI,
         * DISH_CALL.
         */
        List<Pair<String, String>> sortTypeList = Arrays.asList(
                new Pair<>(I18nUtils.getString(R.string.xia_dan_shi_jian), DISH_CREATE_TIME),
                new Pair<>(I18nUtils.getString(R.string.cui_cai_you_xian), DISH_CUI),
                new Pair<>(I18nUtils.getString(R.string.kds_product_sort_type_call), DISH_CALL));

    }

    interface FieldTeamPrefixType{

        int NONE = 0;          //无前缀

        int SPACE = 1;         //空格前缀

        int PLUS = 2;          //加号

        int MINUS = 3;         //减号前缀

        int STAR = 4;

        int SERIAL = 5;        //序号

    }


    interface FieldTeamType{
        //横向排列
        int HORIZONTAL = 0;

        //竖向排列
        int VERTICAL = 1;

    }

    interface TickColumnPerName {

        /**
         * COLUMN_ALIGN_PREFIX itself starts with COLUMN_PREFIX, so a startsWith(COLUMN_PREFIX)
         * test also matches align keys. Testing the longer prefix first tells the two apart.
         */
        String COLUMN_PREFIX = "ticket_column_";

        String COLUMN_ALIGN_PREFIX = "ticket_column_align_";
    }

    interface ConstTemplateValue {

        String TYPE_AMT = "_1";

        String TYPE_DATE_TIME = "_2";

        String TYPE_PHONE = "_3";
    }
    interface ConstTemplateTitle {

        int NONE = 0;

        int LEFT_TITLE_VALUE = 1;

        int LEFT_TITLE_RIGHT_VALUE = 2;

    }
    interface TemplateActionType{
        int PRINT = 1;
        int EDIT = 2;
        int DELETE = 3;
        int SELECT = 4;
        int ADD = 5;
        int PREVIEW = 6;
        int EMIT = 7;

    }

    interface TemplateDataType{
        int NONE = 0;
        int PHONE = 1;


    }
    interface TemplateTypeValue{
        int NONE = 0;
        int PHONE_MASK = 1;


    }
    interface TemplateKeyTypes{
        //手机类型的字段key
        List<String> PHONE_FIELD_KEYS = Arrays.asList(FieldKey.memberPhone,FieldKey.phone,FieldKey.consigneePhone,FieldKey.orderPhone,
                FieldKey.reservePhone,FieldKey.creditPhone,FieldKey.memberCard);

    }

    interface MemberDataType{

        int RECHANGE_DATA = 1; //充值

        int RECHANGE_FEE = 2; //充值手续费

        int RECHANGE_REFUND = 3;

        int MEMBER_LEVEL = 4;

        int SHOP_RECHANGE_DATA = 5;

        int CUSTOMER_ORDER_DETAIL = 6;

        int SHOP_TIME_CARD_DATA = 7;

        int TIME_CARD_DATA = 8;

        int GIFT_CARD_DATA = 9;

        int GIFT_PCK_DATA = 10;

    }

    interface AvailableHoliday {

        String UNAVAILABLE = "0";

        String AVAILABLE = "1";

        String ONLY = "2";

    }

    interface FtfPayReceiptStatus {

        /**
         * The names match CellStatus but the values do not: SENDING is "04" here and "3" there,
         * WAIT_RECEIVE "03" against "2".
         */
        String WAIT_ORDER = "02";//待接单

        String WAIT_RECEIVE = "03";

        String SENDING = "04";//配送中
    }

    interface TemplateNoticeRange {

        String TEMPLATE_MQTT_OFF = "0";

        String TEMPLATE_MQTT_SHOP = "1";

        String TEMPLATE_MQTT_MAIN = "2";

    }

    interface TemplateSyncModel{

        String TEMPLATE_SYNC_MAIN_SHOP = "0";

        String TEMPLATE_SYNC_SHOP = "1";

        String TEMPLATE_SYNC_TERM = "2";

    }
    interface TemplateQueryType{
        String TEMPLATE_ALL = "0";

        String TEMPLATE_ID = "1";

        String TEMPLATE_TYPE = "2";


    }

    interface OrderEatType {

        String OrderEatTypeShop = "00";

        String OrderEatTypePackage = "01";

        String OrderEatTypeCell = "02";

    }

    interface CellStatus {

        String APPLY_REFUND = "8"; //申请退单状态

        String DEFAULT = "0";//默认

        String WAIT_ORDER = "1"; //未接单

        String WAIT_RECEIVE = "2";

        String SENDING = "3"; //配送中

        String FINISH = "4"; //配送完成

        String REFUND = "7";

        String REJECT = "6";

        String CUSTOMER_CANCEL = "8"; //用户取消订单

        String ERROR = "9"; //异常订单

        List<String> takeOutisOut = Arrays.asList(SENDING, FINISH, ERROR, CUSTOMER_CANCEL);

    }

    interface RefundSupport {

        String UNSUPPORT = "00";

        String SUPPORT = "01";
    }

    /**
     * 订单操作类型
     */
    interface OrderDealType {

        /**
         * OUT_FOOD uses the four-digit "1002", while the other operations are two-digit "00" to
         * "04".
         */
        String CANCEL = "00";   //取消单

        String GET_ORDER = "01";  //接单

        String CALL_SEND_CELL = "02";

        String FINISH = "03";

        String PREPARE_ORDER = "04";//备餐中

        String OUT_FOOD = "1002";  //出餐
    }

    /**
     * 告示类型
     */
    interface WarningType {

        String ExpressNoOrder = "01";

        String OrderNoConfirm = "02";

        String OrderError = "03";

    }

    interface OrderStatus {

        /**
         * Declared out of value order, with PAY_FINISH "02" after WAIT_SEND "03". QUERY_HEAVY_LIST
         * "8" is single-digit and differs from BEFORE_ORDER "88".
         */
        String REFUND = "99";

        String CANCEL = "00";  //已取消

        String WAIT_PAY = "01";

        String WAIT_SEND = "03";

        String PAY_FINISH = "02";

        String WAIT_RECEIVE = "04";

        String RECEIVE_NOT_COMMENT = "05"; // 已送达未评价

        String RECEIVE_COMMENT = "06";  //已送达已评价

        String PAY_NO_SUCCESS = "77";

        String BEFORE_ORDER = "88";

        String QUERY_HEAVY_LIST = "8";

        /**
         * Only the cancelled and refunded states.
         */
        List<String> thirdRefundStates = Arrays.asList(CANCEL, REFUND);

        List<String> updateMealCodeStates = Arrays.asList(WAIT_SEND, RECEIVE_NOT_COMMENT);

        /**
         * HeavyKDSStates and LightKDSStates share only CANCEL. kdsPushStates covers the light set
         * plus BEFORE_ORDER, REFUND and RECEIVE_NOT_COMMENT, but not WAIT_PAY.
         */
        List<String> HeavyKDSStates = Arrays.asList(BEFORE_ORDER, WAIT_PAY, CANCEL);

        List<String> LightKDSStates = Arrays.asList(WAIT_SEND, WAIT_RECEIVE, CANCEL);

        List<String> kdsPushStates = Arrays.asList(WAIT_SEND, WAIT_RECEIVE, CANCEL, BEFORE_ORDER, REFUND,RECEIVE_NOT_COMMENT);

        /**
         * canRefundDeposAmtStates is canRefundStates plus BEFORE_ORDER and WAIT_PAY;
         * getOrderStates is canRefundStates without PAY_FINISH.
         */
        List<String> canRefundStates = Arrays.asList(PAY_FINISH, WAIT_SEND, WAIT_RECEIVE, RECEIVE_NOT_COMMENT);

        List<String> getOrderStates = Arrays.asList(WAIT_SEND, WAIT_RECEIVE, RECEIVE_NOT_COMMENT);

        List<String> canRefundDeposAmtStates = Arrays.asList(BEFORE_ORDER, WAIT_PAY, PAY_FINISH, WAIT_SEND, WAIT_RECEIVE, RECEIVE_NOT_COMMENT);
    }

    interface ProductType {

        String NORMAL = "0"; //正常菜品

        String PACKAGE = "1"; //套餐菜品

        String SUB_PACKAGE = "2"; //套餐明细菜品
    }

    interface ExtraValueType {
        int CHECK = 0;
        int NUM = 1;
        int TEXT = 2;
    }

    /**
     * Both printer service names are fetched once, during DataConstants initialization, and do not
     * change afterwards.
     */
    String NETWORK_PRINT_SERVER = I18nUtils.getString(R.string.main_print_service);

    String NETWORK_PRINT_CLIENT = I18nUtils.getString(R.string.fu_print_service);

    interface PadMqttAction {

        /**
         * These three codes have the same values as DCBPintType's TICKET_CHANGE_DESK "08",
         * TICKET_MERGE_ORDER "11" and TICKET_TRANFER_DISH "12".
         */
        String ORDER_CHANGE_TABLE = "08";//换台

        String ORDER_MREGE_TABLE = "11";//合并台

        String ORDER_MOVE_DISH = "12";

    }

    int ORDER_PAY_TIME_OUT = 15;

    interface PrintCmdType {

        //打印小票
        String PRINT_CMD_TICKET = "0";

        //打印标签
        String PRINT_CMD_LABEL = "2";

    }

    interface PrintConnectType {

        String DEVICE_CONNECT_LOCAL_NETWORK = "01";

        String DEVICE_CONNECT_CLOUD = "02";
    }

    interface PrintCutType {

        String ONE_GRUOP_CUT = "02";

        String ONE_ORDER_CUT = "00";

        String ONE_PRODUCT_CUT = "01";

        String ONE_SPEC_CUT = "04";

        String ONE_UNIT_CUT = "03";

        /**
         * Holds the group code "02" and the order code "00". The product, spec and unit cuts are
         * outside it.
         */
        List<String> ONE_GROUP_LIST = Arrays.asList(ONE_GRUOP_CUT, ONE_ORDER_CUT);
    }

    interface AlignmentMode {

        String NO_SET = "00";
        String LEFT = "01";
        String CENTER = "02";
        String RIGHT = "03";

    }

    interface StockCheckStatus {

        String WAIT_CONFIRM = "01";

        String NO_CONFIRM = "02";

    }

    interface StrapCheckStatus {

        /**
         * Follows the StockCheckStatus pattern with a leading "1": "11"/"12" against "01"/"02".
         */
        String STRAP_WAIT_CONFIRM = "11";

        String STRAP_NO_CONFIRM = "12";

    }

    interface ShopType {

        String OTHER_00 = "00";

        String JION_01 = "01";

        String DIRECT_02 = "02";

        String STOCK_03 = "03";

        String COOPERATE_04 = "04";

        String TRUSTEENSHIP_05 = "05";

        String WORKSHOP_06 = "06";
    }

    interface VerifyType {

        String VERIFY_PWD = "03";

        String SHOP_CONFIRM = "06";

    }

    interface RemarkType {

        /**
         * Mixes two-digit codes with upper-case and lower-case word keys. Each is matched as an
         * exact, case-sensitive string.
         */
        String ORDER_REMARK = "01";

        String RETURN_DISH_REMARK = "03";

        String REFUND_REMARK = "02";

        String ORDER_CANCEL = "ORDER_CANCEL";

        String ORDER_CANCEL_REJECT = "ORDER_CANCEL_REJECT";

        String PRODUCT_STOCK = "product_stock";

        String STARP_REMARK = "04";

        String STOCK_IN_BOOK_REMARK = "05";

        String STOCK_RETURN_REMARK = "06";

        String DISCOUNT_DISH_REASON = "07";

        String CANCEL_ORDER = "08";

        String STOCK_SHIPMENT = "09";

        String MEMBER_RECHANGE = "10";

        String OPEN_TABLE = "11";

        String BACK_TICKET_NOTIFY = "12";

        String DESK_RESERVE_CANCEL = "DESK_RESERVE_CANCEL";

        String RESERVE_REMARK = "13";
    }

    interface ProductAmtCalc {

        String COUNT_MULTIPLY_PRICE = "0";

        String TOTAL_AMT_DIV_COUNT = "1";

        String TOTAL_AMT_DIV_PRICE = "2";

        String TOTAL_AMT_DISCOUNT = "3";

        /**
         * Holds every mode except COUNT_MULTIPLY_PRICE "0".
         */
        List<String> PRE_AMT_LIST = Arrays.asList(TOTAL_AMT_DIV_COUNT, TOTAL_AMT_DIV_PRICE, TOTAL_AMT_DISCOUNT);

    }

    interface DeskReserveState {

        String NO_CONFIRM = "00";

        String CONFIRM = "01";

        String CANCEL = "02";

        String DONE = "03";

        /**
         * Holds the open reservations, not yet confirmed "00" and confirmed "01"; CANCEL and DONE
         * fall outside it.
         */
        List<String> NP_DONE_LIST = Arrays.asList(NO_CONFIRM, CONFIRM);

    }

    interface DeskReserveType {

        String SW = "1";

        String QL = "2";

        String JT = "3";

        String PY = "4";

        String OTHER = "5"; //其余

    }

    interface thirdIsBasketsType {

        /**
         * The four codes work as two combined flags: "1" group only, "2" booking only, "3" both,
         * "0" neither. GROUP_TYPES holds "1" and "3", and BOOKING_TYPES "2" and "3", so "3" passes
         * both checks and "0" passes neither.
         */
        String NO_GROUP_NO_BOOKING = "0";

        String GROUP_NO_BOOKING = "1";

        String NO_GROUP_BOOKING = "2";

        String GROUP_BOOKING = "3";

        List<String> GROUP_TYPES = Arrays.asList(GROUP_NO_BOOKING, GROUP_BOOKING);

        List<String> BOOKING_TYPES = Arrays.asList(NO_GROUP_BOOKING, GROUP_BOOKING);

    }

    interface PackageType {

        String MUST = "1";

        String OPTION = "2";

        String FREE = "3";

    }

    interface PackageChooseSpecType {

        String NORMAL = "00";

        String SPLIT = "01";
    }

    interface OldWeakDinnerType {

        /**
         * By code the order is SC, PWD, SP, NA. That differs from the SC, NA, PWD, SP order of
         * OrderCustomDiscountType.SC_DISCOUNT_LIST_TYPE, so a position in that list is not one of
         * these codes.
         */
        String TYPE_SC = "00";

        String TYPE_PWD = "01";

        String TYPE_SP = "02";

        String TYPE_NA = "03";

    }

    interface TaxFreeType {

        String IN = "01";

        String OUT = "02";
    }

    interface TaxChargeType {

        String GOODS_PAY_MAT = "01";

        String GOODS_AMT = "02";

        String GOODS_DIS_AMT = "03";
    }


    interface SurchargeSubFeeType {

        String SERVICE_FEE = "01";

        String PACK_FEE = "02";

        String SURCHARGE = "03";
    }

    interface SurchargeScopeType {

        String SHOP = "01";

        String TAKE_OUT = "02";

        String DELIVERY = "03";
    }


    interface SurchargeChargeMode {

        String PERCENT = "01";

        String FIXED_AMT = "02";
    }

    interface TaxFreeDiscountType {

        String EAT_TYPE_FREE = "01";

        String PERSON_TYPE_FREE = "02";

        String MANUAL_SET_FREE = "03";
    }

    interface TipFeeChargeModel {

        String FIX = "01";

        String PER = "02";

        String AUTO = "03";
    }

    interface TipFeeUpwardRoundType {

        String TO_YUAN = "00";

        String TO_TEN_YUAN = "01";

        String TO_FIFTY_YUAN = "02";

        String TO_HUNDRED_YUAN = "03";

        String CHANGE_TO_TIP = "04";


    }

    interface SpecialOrderType {

        String ZC_RECHARGE = "03";

        String NET_PAY = "07";

    }

    interface SpecialDiscountType {

        String OLD_WEAK = "OLD"; //老弱病残

        String SINGLE_PARENT = "SINGLE";

    }

    interface SpecialDiscountGoodsApplyType {
        String GOODS = "1";

        String GOODS_TYPE = "2";

        String GOODS_BLACKLIST = "3";
    }


    /**
     * 优惠类型
     */
    interface FavbType {

        /**
         * FULL_REDUCTION is "00" and DISCONET "01", the reverse of declaration order. NONE "999"
         * lies outside the two-digit range.
         */
        String DISCONET = "01";//折扣

        String FULL_REDUCTION = "00";//满减

        String SINGLE_DISCONENT = "02";

        String STAIR_INFO = "03";

        String NUM_M_DISCOUNT = "04";

        String BUY_FEE = "05";

        String NONE = "999";

        /**
         * Holds "04" and "05".
         */
        List<String> ONLY_MULIT_LIST = Arrays.asList(NUM_M_DISCOUNT, BUY_FEE);
    }

    interface FavbSubType {

        /**
         * Uses "01" for a single item and "02" for the whole order, the reverse of FavbType's
         * SINGLE_DISCONENT "02" and DISCONET "01", so codes from the two tables cannot be
         * compared.
         */
        String SINGLE_DISCONENT = "01";//单品打折

        String DISCONET = "02";//总单打折

        String ONE_PRINCE = "03";//一口价

    }

    interface MealAssistDataType {

        /**
         * The values are Chinese words rather than codes, so a match requires exactly this text.
         */
        String RECHARGE = "充值"; //充值

        String CONSUME = "消费"; //消费

    }

    interface MealAssistPeriod {

        String BREAKFAST = "01"; //早餐

        String LUNCH = "02"; //午餐

        String DINNER = "03"; //晚餐

    }

    interface MealAssistProductType {

        String PRODUCT = "1"; //单品

        String PACKAGE = "2"; //套餐

    }

    interface MealAssistMealType {

        String ZT = "3";

        String TS = "2";

        String DELIVERY = "1"; //配送

    }

    interface MealAssistReserveOrderState {

        /**
         * Like MealAssistDataType, these states are Chinese text that must match exactly, not
         * short codes.
         */
        String YWC = "已完成"; //已完成

        String DPS = "待配送"; //待配送

        String DPD = "待派单"; //待派单

    }

    interface WholesaleOrderType {

        String PURCHASE_ORDER = "01"; //采购单

        String SALE_ORDER = "02"; //销售单

        String REFUND_ORDER = "03";  //退货单

    }

    interface WholesaleOrderState {

        String INIT = "00";

        String COMPLETE = "01";

        String PART_COMPLETE = "02";

        String STOP = "03";

        String NOT_COMPLETE = "04";


    }

    interface WholesaleAuditState {

        String NO = "00";

        String YES = "01";

    }

    interface WholesaleSettleState {

        String NO = "00"; //未结清

        String YES = "01"; //已结清

    }

    interface WholesalePayStatus {//000000：成功 500074：处理中 100099：失败

        String SUCCESS = "000000";

        String ING = "500074";

        String ERROR = "100099";
    }

    interface WholesaleProductUnitType {
        String SELL = "01";

        String BUY = "02";
    }

    interface DefaultProductChangeType {

        int GUEST_COUNT = 1;

        int ORDER_CREATE = 2; //订单创建

        int ADD_PRODUCT = 3; //加菜

        int COUPON_CONSUME_PRODUCT = 4;

    }

    interface QueryMemberType {

        String NONE = "";

        String PHONE = "01";

        String CARD = "02";

        String NAME = "03";

        String EMAIL = "04";

        String MEMBER_QR = "05"; // 二维码
    }

    interface GoodsBindState {

        int NO_BIND_PRINTER = 0; //没有打印机

        int NO_IP = 1; // 打印机IP不存在

        int NO_BIND_DESK = 2;

        int NO_NOTIFY = 3;

        int NO_PAY = 4;

        int SUCCESS = 5;

        int NO_SPEC_CUT = 6;

        int NO_BIND_SPEC = 7;

        int TEMP_NO_BIND = 8;

        int NO_BIND_STALL = 9;

        int NO_BIND_GROUP = 10;

        int OTHER_HOST = 11;

        int NO_PRINT = 12;

        int NO_LABEL_GOODS = 13;

        int NO_CHANNEL = 14;

    }

    interface ExpressCompany {

        String DADA = "01";

        String SELF = "02";

        String CANDAO = "03";

        String PSB = "04";

        String PT = "05";

        String SELF_GET = "06";

        /**
         * Holds only the "01" company code.
         */
        List<String> SUPPORT_MCHNT_EXPRESS_COST = Arrays.asList(DADA);//支持商家手动展示费用的运力

    }

    interface DisPriceType {

        int DISPRICE_NONE = 0; //无折后价
        int DISPRICE_FREE = 1;
        int DISPRICE_DISCOUNT = 2;
        int DISPRICE_HIGH = 3;
        int DELETE = 4; //删除

    }

    interface StaticsType {

        int AS_STATIC_BY_GOODS = 0;

        int AS_STATIC_BY_SPEC = 1; //按规格进行统计

    }

    interface Texts {

        /**
         * NO_SPEC_NAME_LIST is an Arrays.asList view backed by this array, so writing an element
         * of either shows in the other. The first entry is fetched through I18nUtils once at Texts
         * initialization; the other two are the literals "X" and "x", since matching is
         * case-sensitive.
         */
        String[] NO_SPEC_NAME = {I18nUtils.getString(R.string.empty), "X", "x"};

        List<String> NO_SPEC_NAME_LIST = Arrays.asList(NO_SPEC_NAME);

    }


    interface InStockMethod {

        String IN_STORE = "0";

        String APPLY_STORE = "1";

    }

    // 缓存
    String STOCK_CACHE = "stock_cache_";

    interface QueryShopOrder{

        String Cashier = "";

        String SHOP = "01";

    }

    interface FyContentType{

        String WX_CUSTOMER_CALL = "01";
    }

    interface FyDepositType{

        String FyDepositTypeAll = "00"; //全部

        String FyDepositTypeNoUse = "01";

        String FyDepositTypeUse = "02";

    }

    /**
     * Each constant carries a code from 1 to 3 and a fixed Chinese description. The code, not
     * ordinal(), which runs 0 to 2, is the value to exchange.
     */
    enum AAOrderPayEnum {
        AVERAGE(1, "均分模式"),
        SPLIT(2, "按项拆分"),
        SELECT(3, "选品支付");

        private int code;//编号
        private String desc;

        AAOrderPayEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Scans values() in order and returns the first constant whose code matches: 2 gives
         * SPLIT. Any other int, such as 0 or 4, returns null, so callers must check the result
         * before using it. values() builds a new array on each call.
         */
        public static AAOrderPayEnum getAAOrderPayEnum(int code) {
            for (AAOrderPayEnum aaOrderPayEnum : AAOrderPayEnum.values()) {
                if (aaOrderPayEnum.code == code) {
                    return aaOrderPayEnum;
                }
            }
            return null;
        }

    }

    interface TableTimeType {

        // 用餐时长（毫秒）与显示文字
        LinkedHashMap<Long, String> timeMap = new LinkedHashMap<Long, String>() {{
            // Eleven durations in insertion order: every 1,800,000 ms step from 30 minutes
            // (1,800,000) to five hours (18,000,000), then six hours at 21,600,000. Keys are Long,
            // so get(1800000) with an int argument boxes to Integer and returns null; lookups need
            // a long such as 1800000L.
            put(1800000L, I18nUtils.getString(R.string.sanlingfen_zhong));
            put(3600000L, I18nUtils.getString(R.string.yixiao_shi));
            put(5400000L, I18nUtils.getString(R.string.yiwuxiao_shi));
            put(7200000L, I18nUtils.getString(R.string.erxiao_shi));
            put(9000000L, I18nUtils.getString(R.string.erwuxiao_shi));
            put(10800000L, I18nUtils.getString(R.string.sanxiao_shi));
            put(12600000L, I18nUtils.getString(R.string.sanwuxiao_shi));
            put(14400000L, I18nUtils.getString(R.string.sixiao_shi));
            put(16200000L, I18nUtils.getString(R.string.siwuxiao_shi));
            put(18000000L, I18nUtils.getString(R.string.wuxiao_shi));
            put(21600000L, I18nUtils.getString(R.string.liuxiao_shi));
        }};
    }

    interface SexType {

        String UNKNOWN = "00";

        String MAN = "01";

        String FEMALE = "02";
    }

    interface ClickItemActionType {

        int NONE = 0;

        int CHANGE_TO_NEXT = 1;

        int RESTORE = 2;
    }

    enum pushType {
        MESSAGE,
        NOTICE
    }

    enum SCREEN_PRODUCT {
        ALL_PRODUCT,
        NO_MARERIAL,
        RAW_MARERIAL
    }

    interface PromotionDiscountType {

        String MORE_COUNT = "01";

        String LESS_PRICE = "02";
    }

    interface DenominationType {

        int BANKNOTE = 1;

        int COIN = 2;
    }

    interface KeepWineScreen {

        int ALL = 0;

        int WAIT_TAKE = 1;

        int OUT_DATE = 2;

        int TAKED = 3;
    }

    interface ChannelType {

        String CHANNEL_WX_APP = "00";
        String CHANNEL_SAAS = "01";
        String CHANNEL_ELE = "02";
        String CHANNEL_MEITUAN = "03";
        String CHANNEL_JBP = "04";
        String CHANNEL_OTHER_APP = "05";
        String CHANNEL_FMA = "06";
        String CHANNEL_DOUYIN = "09";
        String CHANNEL_TK = "12";
        String CHANNEL_DY_APP = "13";
        String CHANNEL_AOMI = "14";
        String CHANNEL_DOUYIN_HOUR = "15";
        String CHANNEL_JD = "16";
        String CHANNEL_MTSG = "17";
        String CHANNEL_KT = "18";
        String CHANNEL_ELE_LS = "19";
        String CHANNEL_GRAB = "20";
        String CHANNEL_MT_PP = "21";
        String CHANNEL_TESTING = "50";
        String CHANNEL_DOORDASH = "51";
        String CHANNEL_UBER_EATS = "52";
        String CHANNEL_GRUBHUB = "53";
        String CHANNEL_GRABFOOD = "54";
        String CHANNEL_FOODPANDA = "55";
        String CHANNEL_DELIVEROO = "56";
        String CHANNEL_DELIVERECT = "57";

        /**
         * Ten domestic delivery codes. None of them is a key of OVERSEAS_THIRD_CHANNEL, whose
         * codes are "50" to "57" plus "20".
         */
        List<String> ZH_IN_THIRD_CHANNELS = Arrays.asList(CHANNEL_ELE, CHANNEL_MEITUAN, CHANNEL_JBP, CHANNEL_DOUYIN,
                CHANNEL_DOUYIN_HOUR, CHANNEL_JD, CHANNEL_AOMI, CHANNEL_MTSG, CHANNEL_ELE_LS, CHANNEL_MT_PP);

        /**
         * A LinkedHashMap, so keySet() gives the codes in put order, starting with "50" and then
         * "20". The display names are literals and do not go through I18nUtils.
         */
        Map<String, String> OVERSEAS_THIRD_CHANNEL = new LinkedHashMap<String, String>() {{
            put(CHANNEL_TESTING, "Testing");
            put(CHANNEL_GRAB, "Grab");
            put(CHANNEL_DOORDASH, "Door Dash");
            put(CHANNEL_UBER_EATS, "Uber Eats");
            put(CHANNEL_GRUBHUB, "Grubhub");
            put(CHANNEL_GRABFOOD, "Grab Food");
            put(CHANNEL_FOODPANDA, "Food Panda");
            put(CHANNEL_DELIVEROO, "Deliveroo");
            put(CHANNEL_DELIVERECT, "deliverect");
        }};

        List<String> mtChannelQueryList = Arrays.asList(CHANNEL_MEITUAN, CHANNEL_JBP, CHANNEL_MT_PP);

        // 多语言版本查询海外外卖渠道，否则查询国内外卖渠道
        List<String> cellChannelQueryList = new ArrayList<String>() {{
            // Evaluated once, when ChannelType is first initialized, so the list keeps whichever
            // channel set isChangeLanguage selected then; no method in this interface rebuilds it.
            // Both source fields are declared above, which is what keeps them non-null here.
            if (SettingConst.isChangeLanguage) {
                addAll(ChannelType.OVERSEAS_THIRD_CHANNEL.keySet());
            } else {
                addAll(ChannelType.ZH_IN_THIRD_CHANNELS);
            }
        }};

        List<String> shopChannelQueryList = Arrays.asList(CHANNEL_SAAS, CHANNEL_WX_APP, CHANNEL_DY_APP, CHANNEL_TK);

        /**
         * Overseas codes come first, in map order, then the domestic list, 19 distinct entries in
         * all. It depends on both source fields being declared above it.
         */
        List<String> ThridChannels = new ArrayList<String>() {{
            addAll(ChannelType.OVERSEAS_THIRD_CHANNEL.keySet());
            addAll(ChannelType.ZH_IN_THIRD_CHANNELS);
        }};

        /**
         * CHANNEL_WX_APP is in all four Fy* channel lists, and both codes of FyThirdChannels also
         * appear in FyWxChannels.
         */
        List<String> FyChannels = Arrays.asList(CHANNEL_SAAS, CHANNEL_WX_APP, CHANNEL_DY_APP);

        List<String> FyMinApp = Arrays.asList(CHANNEL_WX_APP, CHANNEL_DY_APP);

        List<String> FyFastPayChannels = Arrays.asList(CHANNEL_WX_APP, CHANNEL_SAAS, CHANNEL_TK, CHANNEL_DY_APP);

        List<String> FyThirdChannels = Arrays.asList(CHANNEL_OTHER_APP, CHANNEL_FMA);

        List<String> FyWxChannels = Arrays.asList(CHANNEL_WX_APP, CHANNEL_OTHER_APP, CHANNEL_FMA);

        List<String> noVerityChannelPrint = Arrays.asList(CHANNEL_TK);
    }

    interface CallMealCb {

        String SCAN_TAKE_MEAL = " scan_take_meal";

        String TAKE_MEAL_PRINT = "take_meal_print";
    }

    interface CommentLevel {

        String GOOD = "01";

        String MIDDLE = "02";

        String BAD = "03";
    }

    enum OrderNotifyType {
        ORDER_NOTIFY_WORK,
        ORDER_NOTIFY_GET
    }

    enum OrderReceiveType {
        WAIT_PAY,
        WAIT_CONFIRM,
        NEW_ORDER,
        EXPRESS_NOT_ORDER,
        EXPRESS_SENDING,
        FINISH,
        ERROR,
        CANCEL
    }

    interface CommentState {

        String ANTI_CHECKOUT = "7";

        String ORDER_MERGE = "8";

        String ERROR_AMT = "9";
    }

    interface QueryFromType {

        int QUERY = 1;

        int MQTT = 2;

        int ORDER_LIST = 3;

        int PAY_STATE_QUERY = 4;
    }

    enum CancelType {
        OrderCancel,
        OrderRefund,
        ExpressCancel,
        CancelReject,
        CancelAgree
    }

}
