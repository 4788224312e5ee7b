/*
 * Collects app-wide constants: key names, string and integer codes, print and label settings,
 * limits and time-outs, grouped by subject into nested interfaces and one enum. Interface fields
 * are implicitly public static final and nested types implicitly static, so callers read them as
 * AppConst.X or AppConst.Group.X. Because AppConst extends BaseAppConst, the base constants are
 * reachable through AppConst too. Values built with I18nUtils.getString are computed once, when
 * AppConst is initialized, and keep the language in effect at that moment. Lists made with
 * Arrays.asList are fixed-size, so add or remove on them throws UnsupportedOperationException.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.baselibrary.BaseAppConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.List;

public interface AppConst extends BaseAppConst {
    long MAX_AMT = 999999999;
    int MAX_ORDER_RPODUCT_COUNT = 500;
    long MAX_ORDER_VERSION = 99999;
    /**
     * Prefix for key names; KEY_DESK_CHANGE begins with the same text, so a startsWith(PRINT_KEY)
     * test also matches keys built from KEY_DESK_CHANGE.
     */
    String PRINT_KEY = "print_key_";
    String KEY_DESK_CHANGE = "print_key_desk_change_";
    long APP_BOX_TAG = 7777776;
    long PRODUCT_WEIGHT_TAG = 7777777;
    String PRINT_LINE_TEXT = "-";
    String BR = "\n";
    /**
     * One mebibyte, 1024 × 1024 = 1048576 bytes; being a long, multiplying it by an int count is
     * done in long arithmetic.
     */
    long MB_1 = 1048576;
    long DISH_PRINT_VALID_TIME = 1500000;
    /**
     * ORDER_NO_LENGTH_MAX (13) is below THIRD_ORDER_NO_LENGTH_MIN (16), so a length of 14 or 15
     * meets neither bound and no length meets both.
     */
    int ORDER_NO_LENGTH_MAX = 13;
    int THIRD_ORDER_NO_LENGTH_MIN = 16;
    int TICKET_BILL_SIZE = 320;
    String JP_REFUND_TAG = "*";
    /**
     * IPv4 loopback address, so a connection to it stays on the same device.
     */
    String LOCAL_HOST = "127.0.0.1";
    String UPDATE_OFFLINE_ORDER = "-99";
    int  ORDER_DIS_TIME_OUT = -20;
    int DEVICE_MONITOR_TIME_OUT = -12;
    int MEMBER_HOUR_TIME_OUT = -36;

    String KEY_PW = "lsppp";
    String KEY_LOGIN_ACCOUNT = "lastLoginAct";
    String KEY_LOGIN_ACCOUNTS = "loginAccounts";
    String APK_AI_MATCH = "com.talvatia.pay.ai";

    //支付金额回显时间
    int PAY_SHOW_TIME = 3000;
    String TAG_FROM_OFFLINE = "from_offline";
    String MX_PAY_PREFIX = "MXP"; //mxai 支付标记
    String MX_DMF_PREFIX = "DMF";  //动漫饭支付标记
    String MX_MXD_PREFIX = "MXD"; //萌小店支付
    /**
     * Holds only the MXP and DMF prefixes; MX_MXD_PREFIX is declared beside them but left out, so
     * a contains check on this list returns false for MXD.
     */
    List<String> ORDER_PAY_PREFIX_LIST = Arrays.asList(new String[]{MX_PAY_PREFIX, MX_DMF_PREFIX});
    String LIGHT_TBALE_ID = "lightTable";
    /**
     * Resolved through I18nUtils once, at interface initialization, like the other translated
     * constants below; a later language switch does not update these strings.
     */
    String TABLE_UNION_PREFIX = I18nUtils.getString(R.string.lian);
    long WEIGHT_WAIT_TIME = 1000;
    String APP_CUSTOM_REMARK = I18nUtils.getString(R.string.define);
    String APP_CAST_ORDER_REMARK = I18nUtils.getString(R.string.ding_dan_kuai_su_shou_yin);
    String GROUP_PRINT_PROMOT = I18nUtils.getString(R.string.suo_you_pin_dan_xu_tong_shi_chu_can_bing_yi_qi_da_bao);
    String DOWNLOAD_ID_APP_APK = "fyVersion2018";
    /**
     * One marker in two forms: compare text against SELL_OUT_NOT_COUNT and numbers against
     * SELL_OUT_NOT_COUNT_NUM, since the string "-1" never equals a double.
     */
    String SELL_OUT_NOT_COUNT = "-1";
    double SELL_OUT_NOT_COUNT_NUM = -1;
    String MEAL_CODE_DEPOSIT_AMT_USE = "8888";
    String MEAL_CODE_DEPOSIT_AMT_NO_USE = "9999";
    /**
     * A single space rather than an empty string: isEmpty() returns false for it, and a value
     * compared after trim() no longer matches it.
     */
    String MEAL_CODE_NONE = " ";
    String MEAL_CODE_BAR_PRINT="0000";
    long SHOP_ID_TM = 1471940;
    long TEMP_ORDER_NO = 999999999;
    /**
     * The product is computed in int, 1000 × 60 × 10 = 600000, then widened to long; it stays well
     * inside int range.
     */
    long NEW_ORDER_VALID_TIME = 1000 * 60 * 10;  // 10分钟
    long DEVICE_AUTO_IN_STORE = 202105010;
    String MEAL_CODE_GROUP_CREDIT_CANCEL = "PLXZ";
    String KEY_UNICOM_MOBILE = "_unicomMobile";
    String KEY_SIGN_KEY = "_fy_mac_str";
    String SC_DISCOUNT = "SC DISCOUNT";
    String PWD_DISCOUNT = "PWD DISCOUNT";
    String SP_DISCOUNT = "SP DISCOUNT";
    String NA_DISCOUNT = "NA DISCOUNT";
    /**
     * Four labels in a fixed-size list; matching is by exact text, including upper case and the
     * space before DISCOUNT.
     */
    List<String> SC_DISCOUNT_LIST = Arrays.asList(SC_DISCOUNT, PWD_DISCOUNT, SP_DISCOUNT, NA_DISCOUNT);
    // 远程协助应用包名
    String[] REMOTE_APP_LIST = {"com.oray.sunlogin.customize.ent", "com.oray.sunlogin.service", "youqu.android.todesk"};

    /**
     * Each environment carries a numeric type and a display name; both static lookups below fall
     * back to PRO when nothing matches.
     */
    enum EnvType {
        PRO(0, "生产环境"), UAT(1, "UAT环境"), TEST(2, "测试环境");
        int type;
        String name;

        EnvType(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose type equals the
         * argument, otherwise PRO: getType(1) gives UAT and getType(5) gives PRO, so an unknown
         * code looks the same as 0. It overloads the instance getType() by parameter list.
         */
        public static EnvType getType(int type) {
            for (EnvType envType : EnvType.values()) {
                if (envType.type == type) {
                    return envType;
                }
            }
            return PRO;
        }

        /**
         * Returns an EnvType, not a name: compares each stored name with the argument and falls
         * back to PRO. Because equals is called on the stored name, a null argument yields PRO
         * instead of throwing.
         */
        public static EnvType getName(String name) {
            for (EnvType envType : EnvType.values()) {
                if (envType.name.equals(name)) {
                    return envType;
                }
            }
            return PRO;
        }
    }

    String PRINT_PROGRESS = ":mxPrinter";
    String DEPOSIT_MEMO_SPCE = "/";
    String ACCOUNT_MEMO_SPCE = "-";
    String KEY_X_OUT = "_x_out";
    String KEY_CUSTOM_WEIGHT = "isCustomCount";
    String KEY_CUSTOM_WEIGHT_AMT = "isCustomTotalAmt";
    String SAVE_DISH_BIND = "bind_dish";
    String SAVE_KDS_NAME = "kds_name";

    String LOCAL_PREFIX = "L-";
    String CLOUD_PRINT_TICKET = "1";
    String CLOUD_PRINT_ALL = "2";
    String PRINT_TIME_PAY = "printTmPay";
    String PHONE_AREA_DEFAULT = "phone_area_default";
    String KEY_CHANGE_SERVER = "MASTER_SLAVE_CHANGE";
    int OFFINE_SERVER_PORT = 16868;
    String UPLOAD_Z_LOG = "02";
    String KEY_MEAL_CODE = "mealCode";
    long DESK_LOAD_AMT = -9999999L;
    int SCAN_CODE_KEYBOARD = 7;

    String KEY_LAST_USED_ACCOUNT = "lastUsedAccount";

    //带门店id登录
    String SHOP_ID_KEY = "lastShopId";
    String KEY_LAST_ORDER_INFO = "lastOrderJson";

    /**
     * Country codes compared as text; USA has three letters while the others have two.
     */
    interface CountryType {
        String ID = "ID";
        String MY = "MY";
        String VN = "VN";
        String SG = "SG";
        String USA = "USA";
        String PH = "PH";
        String JP = "JP";
    }

    /**
     * Key names for stored settings; renaming one means values saved under the old name are no
     * longer found under the new one.
     */
    interface SharePreferenceKey {
        String KEY_RETAIL_FAST_TEMP_PRODUCT_SHOW = "retail_fast_temp_product_show";
        String KEY_RETAIL_CART_COLUMN_CONFIG = "retail_cart_column_config";
        String KEY_RETAIL_NO_BARCODE_TYPE_CONFIG = "retail_no_barcode_type_config";
        String KEY_RETAIL_NO_BARCODE_SORT_TYPE = "retail_no_barcode_sort_type";
        String KEY_SHOP_DATA = "shopJson";
        String KEY_FORMULA_DATA = "formulaListJson";
    }

    // 开台渠道
    interface OpenTableChannelType {
        String CHANNEL_TYPE_MINI_APP = "00";
        String CHANNEL_TYPE_CASHIER = "01";
        String CHANNEL_TYPE_DCB = "02";
        String CHANNEL_TYPE_PAD = "03";
        String CHANNEL_TYPE_ZZB = "04";
        /**
         * Only the DCB ("02") and PAD ("03") codes are in this list; MINI_APP, CASHIER and ZZB are
         * outside it.
         */
        List<String> PadList = Arrays.asList(new String[]{CHANNEL_TYPE_DCB, CHANNEL_TYPE_PAD});
    }

    // 扫码类型
    interface ScanType {
        int NONE = 0;
        int COUPON_MT = 1;
        int COUPON_DY = 2;
        int COUPON_JD = 3;
        int COUPON_ELE = 4;
        int COUPON_ALIPAY = 5;
        int COUPON_GD = 6;
        int COUPON_FY = 7;
        int KS_COUPON = 8;
        /**
         * ORDER sits at 99, apart from NONE (0) and the consecutive coupon codes 1 to 8.
         */
        int ORDER = 99;
    }

    interface OrderCartMode {
        int NONE = 0;
        int CART_PRODUCT_REFUND = 1;
        /**
         * Contains only CART_PRODUCT_REFUND (1); a contains check returns false for NONE.
         */
        List<Integer> REFUND_LIST = Arrays.asList(new Integer[]{CART_PRODUCT_REFUND});
    }

    /**
     * Of the three selection codes, only ORDER_DIS_AMT is placed in InputPwdList below;
     * PERMISSION_CAHIER and TABLE_SELECT_CASHIER are not.
     */
    interface SelectCashierType {
        int PERMISSION_CAHIER = 0;
        int ORDER_DIS_AMT = 1;
        int TABLE_SELECT_CASHIER = 2;
        // 需要输入密码的类型
        List<Integer> InputPwdList = Arrays.asList(new Integer[]{ORDER_DIS_AMT});
    }

    interface AdType {
        String AD_TYPE_FULL = "5";
        String AD_TYPE_HALF = "6";
    }

    /**
     * Codes fall into numeric bands: 0 to 16 for start-up, sync, print and product actions, 500
     * for clicks, 1000 to 1012 for order steps, 1500 to 1502 for cashier prints and 2000 to 2004
     * for table actions.
     */
    interface AppActionType {
        int NONE = 0;
        int APP_START = 1;
        int LOGIN = 2;
        int PRODUCT_SYNC = 3;
        int PRODUCT_COUNT_SYNC = 4;
        int APP_CALC_UPDATE = 5;
        int CHANGE_OFFLINE_HOST = 6;
        int CHANGE_OFFLINE_SERVER = 7;
        int APP_DEVICE_INPUT = 8;
        int PRINT_TEMPLATE_ALL = 9;
        int PRINT_TEMPLATE_ID = 10;
        int PRINT_TEMPLATE_SAVE = 11;
        int PRINT_DEVICE = 12;
        int PRODUCT_ADD = 13;
        int PRODUCT_EDIT_COUNT = 14;
        int PRODUCT_DELETE = 15;
        int PRODUCT_LIST_CLEAR = 16;
        int CLICK = 500;
        int ORDER_LIGHT_CREATE = 1000;
        int ORDER_HEAVY_PRE = 1001;
        int ORDER_HEAVY_CONFRM = 1002;
        int ORDER_HEAVY_DEPOSIT = 1002;
        int ORDER_HEAVY_PRODUCT_ADD = 1003;
        int ORDER_HEAVY_PRODUCT_REMOVE = 1004;
        int ORDER_HEAVY_PRODUCT_MOVE = 1005;
        int ORDER_HEAVY_PRODUCT_DISCOUNT = 1006;
        int ORDER_HEAVY_PRODUCT_DISCOUNT_RESET = 1007;
        int ORDER_HEAVY_PRODUCT_SPLIT = 1008;
        int ORDER_HEAVY_PRODUCT_MAKE_DONE = 1009;
        int ORDER_REFUND_AMT = 1010;
        int ORDER_PAY = 1011;
        int ORDER_FINISH = 1012;
        int ORDER_CASHIER_PRINT_CUSTOMER = 1500;
        int ORDER_CASHIER_PRINT_PRE_ORDER = 1501;
        int ORDER_CASHIER_PRINT_BACK_TICKET = 1502;
        int TABLE_OPEN = 2000;
        int TABLE_OPEN_LIST = 2001;
        int TABLE_CLEAR = 2002;
        int TABLE_CANCEL = 2003;
        int TABLE_CHANGE = 2004;
    }

    // 应用市场来源
    interface ApkMarketFrom {
        String LIANDI = "00";
        String SUNMI = "01";
        String TIANZHIHE = "02";
        String JD = "03";
        String HCD = "04";
        String OTHER = "99";
        /**
         * Only OTHER ("99") is in APK_DOWNLOAD_INSTALL; the named codes "00" to "04" are left out.
         */
        List<String> APK_DOWNLOAD_INSTALL = Arrays.asList(new String[]{OTHER});
    }

    // 更新类型
    interface AppUpdateType {
        String NONE = "";
        String APP_VERSION_OPTIONAL = "01"; // 选择更新
        String APP_VERSION_MUST = "02";     // 强制更新
        /**
         * Holds "01" and "02" only, so a contains check returns false for NONE and for any unknown
         * code.
         */
        List<String> APP_UPDATE_TYPE_LIST = Arrays.asList(new String[]{APP_VERSION_OPTIONAL, APP_VERSION_MUST});
    }

    /**
     * Business model codes are strings declared out of numeric order ("11" and "14" sit among
     * single digits); compare them with equals, since "5" and "05" are different strings.
     */
    interface BusiModel {
        String ORDER_PAY_AFTER_SERVICE = "1";
        String ORDER_SERVICE_AFTER_PAY = "2";
        String ORDER_SERVICE_AFTER_PAY_BAR = "3";
        String ORDER_CANTEEN_MODEL = "4"; //普通点餐
        String ORDER_NEW_GAS = "11"; //新加油模式
        String ORDER_NEW_RETAIL = "14"; //新零售模式
        String ORDER_RETAIL = "5"; //零售
        String ORDER_GAS = "6"; //加油站
        String ORDER_SCHOOL = "7";//学生证模式
        String ORDER_MEIYE = "8";//美容院模式
        String ORDER_SHENGXIAN = "9";//盛鲜品管

        String ORDER_CHAYIN = "10";
        /**
         * ORDER_CUSTOM_MODEL, like ORDER_GAS, appears in none of the lists below, so every list
         * check returns false for them.
         */
        String ORDER_CUSTOM_MODEL="13";

        List<String> OTHERLIGHT_BUSI_LIST = Arrays.asList(ORDER_MEIYE, ORDER_SCHOOL);
        List<String> DESK_BUSI_LIST = Arrays.asList(ORDER_SERVICE_AFTER_PAY, ORDER_SERVICE_AFTER_PAY_BAR);
        /**
         * Seven codes; ORDER_NEW_GAS ("11") is included while ORDER_GAS ("6") is not.
         */
        List<String> MXAI_SUPPORT_LIST = Arrays.asList(ORDER_PAY_AFTER_SERVICE, ORDER_SERVICE_AFTER_PAY, ORDER_CHAYIN, ORDER_SHENGXIAN, ORDER_RETAIL, ORDER_NEW_GAS, ORDER_CANTEEN_MODEL);
        /**
         * Covers "5" and "9"; ORDER_NEW_RETAIL ("14") is absent here but present in
         * CUSTOM_PAY_LIST.
         */
        List<String> RETAIL_SUPPORT_LIST = Arrays.asList(ORDER_RETAIL, ORDER_SHENGXIAN);
        List<String> CUSTOM_PAY_LIST = Arrays.asList(ORDER_RETAIL, ORDER_PAY_AFTER_SERVICE, ORDER_NEW_RETAIL, ORDER_NEW_GAS);

    }

    /**
     * Message type codes, mostly two-digit strings declared out of numeric order; ORDER_DIS and
     * KEY_TYPE ("toObject") do not follow the digit pattern. Every code in this interface is
     * distinct.
     */
    interface MqttMessageType {
        String MQTT_MSG_TYPE_ORDER = "00";                 // 开台信息
        String MQTT_MSG_TYPE_PRINT = "01";                 // 打印
        String MQTT_MSG_TYPE_TPAY = "02";                  // 通宝
        String MQTT_MSG_TYPE_PRODUCT_COUNT = "03";         // 商品份数变更
        String MQTT_MSG_TYPE_STOCK_PRODUCT = "04";         // 库存变更
        String MQTT_MSG_TYPE_CHANGE_LOCAL_SERVER = "23";   // 切换服务
        String MQTT_MSG_TYPE_DESK_CHANGE = "05";           // 每个桌台变化消息
        // 桌台类消息
        String MQTT_MSG_TYPE_DESK_RESERVE = "10";          // 预定消息
        String MQTT_MSG_TYPE_RESERVE_LIST = "15";          // 预定列表
        String MQTT_MSG_TYPE_PRODUCT_LIMIT_COUNT = "22";   // 商品限量
        String MQTT_MSG_TYPE_CUSTOMER_CALL = "16";         // 叫号 stand_by 待接待 STAND_BY 待叫号
        String MQTT_MSG_TYPE_NEW_SUP_DESK = "13";          // 预定分桌

        String MQTT_MSG_TYPE_PAY_REPEAT = "12";

        //——>   商品
        String MQTT_MSG_TYPE_SYNC_PRODUCT = "06";          // 同步pos商品消息
        // <--- 商品

        String MQTT_MSG_TYPE_ORDER_DIS_CHANGE = "20";      // 折扣变化
        String MQTT_MSG_TYPE_SYNC_PRINT_LIST = "07";       // 同步云打印列表
        String MQTT_MSG_UPDATE_MQTT_INFO = "18";           // 更新商户信息
        String MQTT_MSG_TYPE_PHONE_MSG = "08";       // 顾客点单
        String MQTT_REFRESH_TEMPLATE_ID = "32";   //动态获取云打印模版id
        String MQTT_MSG_TYPE_Z_COUNT_RESET = "48";         //z打印状态
        String MQTT_MSG_TYPE_NOTIFY = "11";         //消息下发
        String MQTT_SYNC_MCH_CONFIG = "33";          //同步服务配置
        String MQTT_MEMBER_CHARGE = "34";          //会员充值
        String MQTT_MSG_TYPE_WX_ORDER_PAY = "46";          //多sapp微信订单  支付完成

        String MQTT_MSG_OFFLINE_ORDER_DIS = "ORDER_DIS";
        String MQTT_MSG_AM_PA = "35";
        String MQTT_MSG_SHOP_CHANGE_DATA = "37";
        String MQTT_MSG_SYNC_SHOP_DATA = "24"; // 同步门店列表

        String MQTT_MSG_TYPE_ACTION = "09";                // 行为操作

        String MQTT_MSG_TYPE_ORDER_MULTI_PAY="17";              //堂食第三方订单支付

        String KEY_TYPE = "toObject";
        String MQTT_PRINT_SHOP_QUEUE = "43";
        String MQTT_MSG_CLOUD_PRINT_STATE = "41";
        String MQTT_MSG_TYPE_CONFIG_CHANGE = "44";
    }

    /**
     * Codes run "01" to "08" and then "10"; "09" is not assigned here.
     */
    interface ConfigUrlType {
        String CONFIG_URL_SAAS = "01";
        String CONFIG_URL_SAAS_GS = "02";
        String CONFIG_URL_SCTE = "03";
        String CONFIG_URL_DECCA = "04";
        String CONFIG_URL_SP_FRONT = "05";
        String CONFIG_URL_SP_BACK = "06";
        String CONFIG_URL_SP_CRM = "07";
        String CONFIG_URL_SP_TPAY = "08";
        String CONFIG_URL_REPORT = "10";

    }


    /**
     * Remote command codes run 1 to 9 in sequence, with CHECK_VERSION and the two amount-log
     * switches placed apart at 97 to 99.
     */
    interface MqttRemoteType {
        int CHECK_VERSION = 99;
        int AMT_LOG_ENABLE = 97;
        int AMT_LOG_DISABLE = 98;

        /** 1. ping消息 **/
        int PING_NETWORK = 1;
        /** 2. 上传日志 zip **/
        int UPLOAD_LOG_ZIP = 2;
        /** 3. 强制设备退出 **/
        int LOGOUT = 3;
        /** 4. Http 日志上传 **/
        int UPLOAD_HTTP_ACTION_ZIP = 4;
        /** 5. 服务重启 **/
        int SERVER_RESTART = 5;
        /** 6. 删除日志 **/
        int DELETE_LOG_LIST = 6;
        /** 7. 通知刷新订单表信息 **/
        int REFRESH_TABLE_ORDER_LIST = 7;
        /** 8. 通知刷新台桌信息（不提供具体台桌号） **/
        int REFRESH_TABLE_INFO = 8;
        /** 9. 通知刷新订单信息 **/
        int REFRESH_ORDER_INFO = 9;

    }

    /**
     * Declared out of order: PAY is "01" and SAAS is "02".
     */
    interface MqttType {
        String MQTT_TYPE_SAAS = "02";
        String MQTT_TYPE_PAY = "01";
        String MQTT_TYPE_ALIPAY = "03";
        String MQTT_TYPE_PHONE = "04"; // 扫码点餐
    }

    /**
     * Request codes 1000 to 1002 are distinct, so each returned activity result can be matched to
     * the launch that asked for it.
     */
    interface ActivityRequestCode {
        int START_SCAN_SUNMI = 1000;
        int START_SCAN_APP = 1001;
        int START_TONGLIANG = 1002;

    }

    /**
     * A smaller number means a higher priority here: MAX is -19, MIN is 19 and DEFAULT 0 lies
     * between, so PRINT (2) ranks above DATA (4), which ranks above HTTP_TIME (7).
     */
    interface ThreadPriority {
        int DEFAULT = 0;
        int HTTP_TIME = 7;
        int DATA = 4;
        int PRINT = 2;
        int MIN = 19;
        int MAX = -19;
    }

    interface AppFileFolder {
        String PRODUCT_PIC = "productPic";
        String SHOP_PIC = "shop_pic";
        String DATA = "data";
        String TEMP = "temp";

    }

    /**
     * Label field ids run consecutively from 1 to 19, one per printable item, with no value
     * repeated.
     */
    interface LabelPrintProperty {
        int SHOP_NAME = 1;  // 店铺名称
        int PRODUCT_NAME = 2;  // 商品名称
        int PRICE = 3;  // 商品价格
        int BARCODE_VAL = 4;  // 条形码内容
        int BARCODE = 5;  // 条形码
        int UNIT = 6;  // 商品单位
        int PRINT_DATE = 7;  // 打印日期
        int DATE_VAILD = 8;  // 有效期
        int REMARK = 9;  // 备注
        int WEIGHT = 10;
        int PRODUCT_SPEC = 11;
        int PRODUCT_LEVEL = 12;
        int PRODUCT_SITE = 13;
        int PRODUCT_MAKE_DATE = 14;
        int PRODUCT_VIP_PRICE = 15;
        int PRODUCT_DESC = 16;
        int UNDER_PRICE=17;//划线价
        int MCHNT_LOGO = 18;
        int TIME_VAILD = 19;
    }

    interface TicketType {
        int NONE = 0;
        int TICKET = 1;
        int EMAIL = 2;
    }

    interface ProductTypeLayer {
        int ONE_LAYER = 0;
        int DOUBLE_DISPLAY_LAYER = 1;
        int DOUBLE_DISPLAY_MORE = 2;
    }

    interface CartOrderProductType {
        int TYPE_NEW_PRODUCT = 0;
        int TYPE_ORDER_PRODUCT = 1;
        int TYPE_ORDER_GRAY_PRODUCT = 2;
        /**
         * One past the last type (2), so it equals the number of types, three, and can size an
         * array indexed by type.
         */
        int TYPE_MAX = 3;
    }

    // 购物车使用场景
    interface ShopCartScenes {
        int NONE = 0;
        int ORDER_PRODUCT_SCENES = 1;
        int ORDER_RETAIL_PRODUCT_SCENES = 2;
        int ORDER_PACKAGE_PRODUCT_SCENES = 3;
        int PRESENTATION_PRODUCT_SCENES = 4;
        int PRESENTATION_PRODUCT_SIMPLE_SCENES = 5;
        int CHECK_PRODUCT_SCENES = 6;
        int VAILD_DATE_PRODUCT_SCENES = 7;
        int LABEL_PRINT_SCENES = 8;
        int STOCK_SCENES = 9;
        int LOGISTISC_MANAGE_SCENES = 10;
        int MAKE_PRODUCT = 11;
        int REPORTED_LOSS_OF_GOODS = 12;
        int SHIFT_PRODUCT = 13;
        int RETURN_PRODUCT = 14;
        int BOOK_PRODUCT = 15;
        int SELL_OUT = 16;
        int SPLIT_PRODUCT = 17;
        int SPLIT_SUB_PRODUCT = 18;
        int PRE_PACKAGE_PRODUCT = 19;
        int SYNC_BARCODE_PRODUCTS = 20;
        int STORE_WINE = 21;
        int KDS_BIND_DISH = 22;
        int AI_MATCH_PRODUCT = 23;
        int SHIPMENT_PRODUCT = 24;
        int PACKAGE_CHANGE_PRODUCT_FIND_PRODUCT = 25;
        int WHOLESALE_SELECT_PRODUCT = 26;
        /**
         * One past the highest scene (26), so it equals the count of scenes including NONE, 27;
         * adding a scene means raising MAX.
         */
        int MAX = 27;
    }

    /**
     * NONE is 0, followed by ONLINE (1) and two offline roles (2 and 3).
     */
    interface OfflineType {
        int NONE = 0;
        int ONLINE = 1;
        int OFFLINE_PRIMARY = 2;
        int OFFLINE_SECONDARY = 3;
    }

    interface OfflineSyncType {
        int NONE = 0;
        int SYNC_LIGHT_ORDER = 1;
        int SYNC_HEAVY_ORDER = 2;
        int SYNC_HEAVY_TABLE = 3;
        int SYNC_HEAVY_CHILD_ORER = 3;
    }

    interface OfflineOnlyUpdateType {
        int NONE = 0;
        int MUST_UPDATE = 10;
        int ONLEY_UPDATE = 20;
    }

    /**
     * Values are sparse, 0, 1, 6 and 21, so code must compare against these constants rather than
     * assume a sequence.
     */
    interface OfflineSyncState {
        int NONE = 0;
        int AUTO_SYNC = 1;
        int MALUAL_SYNC = 6;
        int SUCCESS_SYNC_OR_DELETE = 21;
    }

    /**
     * Operation codes "0", "1" and "2" are kept as strings and compared as text.
     */
    interface MqttWxOrderPayType {
        /* 请求支付 */
        String OPR_TYPE_PAY = "0";
        /* 支付成功 */
        String OPR_TYPE_PAY_SUCCESS = "1";
        /* 取消支付 */
        String OPR_TYPE_CANCEL_PAY = "2";
    }

    /**
     * Codes are kept as strings because several have leading zeros ("000000", "000001", "030010")
     * or letter prefixes ("SAAS100002", "OFF200001"); parsing them as numbers would turn "000001"
     * into 1 or fail outright.
     */
    interface FyHttpCode {
        String SUCCESS = "000000";
        String FY_CODE_ERROR = "-100";

        String FY_SHOP_ID_ERROR = "900001";
        String FY_CODE_CHANGE_ENV = "900002";
        String FY_CODE_KEY_ERROR = "100001";
        String FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002";
        String FY_CODE_RELOGIN = "SAAS100004";

        String FY_CODE_ORDER_CHANGE = "999999";
        /**
         * Contains only FY_CODE_ORDER_CHANGE ("999999").
         */
        List<String> FY_CODE_ORDER_MUST_SYNC_LIST = Arrays.asList(new String[]{FY_CODE_ORDER_CHANGE});
        String FY_CODE_ORDER_CUSTOMER_CHANGE = "120001";//订单用户修改
        String FY_CODE_ORDER_DISH_CONFIRM_DIFF = "8888";
        String FY_CODE_OFFLINE_ORDER_SYNC_EXISTS = "OFF200001";
        String FY_CODE_OFFLINE_ORDER_SYNC_MANUAL = "OFF100001";
        String FY_CODE_ORDER_PAY_LIST_REFRESH = "ODD200001";
        String FY_CODE_ORDER_DEPOSIT_ERROR = "120003";
        String FY_CODE_CHECK_IN_CARD_UNBOUND = "700004"; // 萌小店 会员卡与订单未绑定
        String FY_CODE_COUPON_NOT_BIND_ORDER = "500004"; // 萌小店
        String FY_CODE_MEMBER_NOT_EXISTS = "100004"; // 萌小店
        String FY_CODE_RECHARGE = "000001"; // 萌小店
        String FY_DEVICE_USE_AUTH = "100065";//设备不使用设为红色
        String FY_CODE_QUERY_OVER_TIME = "100036";
        String FY_CODE_QUERY_OVER_QUERY = "100099";
        String FY_CODE_RE_REFUND_AMT = "300001";
        String FY_CODE_NOT_EXISTS_ORDER = "300006";
        String FY_AUTO_ADD_DEVICE = "400001"; // 二维码扫入到自动添加设备
        String FY_CODE_QR_END_LOGIN = "400009"; // 二维码跳转app登录,关闭扫码界面
        String FY_CODE_SHOP_BIND_DEVICE = "SAAS100001"; // 商家绑定过设备
        String FY_CODE_DESK_ERROR = "600002";
        /**
         * Holds exactly FY_CODE_QUERY_OVER_TIME ("100036") and FY_CODE_QUERY_OVER_QUERY
         * ("100099").
         */
        List<String> FY_CODE_END_QUERY_LIST = Arrays.asList(new String[]{FY_CODE_QUERY_OVER_TIME, FY_CODE_QUERY_OVER_QUERY});
        String FY_CODE_ORDER_CONFIRM_PRODUCT = "100013"; // 不允许加菜
        String FY_CODE_ORDER_PAY_ERROR = "300009"; // 请重新开台加菜
        String FY_CODE_APP_RESTART = "AppRestart"; // appkill 重启
        String FY_CODE_ORDER_WAIT_PAY = "030010";
        String FY_CODE_ORDER_MOREPAY_ERROR= "210000"; // 非支付宝支付
        String FY_RETAIL_AUTO_PAY_ERROR= "100029"; //零售订单自动支付失败标记
        String FY_CODE_ORDER_PAY_DONE = "120005";
        String FY_SHOP_HAS_FEE = "-99";
        String STOCK_CHECK_ERROR="500025"; //库存检查失败

    }
}
