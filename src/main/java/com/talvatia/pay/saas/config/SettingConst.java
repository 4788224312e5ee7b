/*
 * Holds process-wide setting flags, the code tables for settings keys, and builds the default
 * settings tree with its radio option lists. The business-type flags, isPad, isBlackStyle and
 * busiModelStr are read only when getInitConfigData first builds its list of TitleItem groups, so
 * they must be set before that first call; later changes do not rebuild the cached tree.
 * getConfigJson turns that same cached tree into one Gson string and keeps it. Option lists are
 * built lazily and shared, and the paired "net to native" and "native to net" map getters
 * translate between plain values and the RadioModel options by fixed positions in those lists.
 */
package com.talvatia.pay.saas.config;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.utils.ConfigStringHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so every flag, cached list and map is shared by the whole process;
 * nothing here is tied to an instance.
 */
public class SettingConst {
    //是否黑色风格UI
    public static boolean isBlackStyle = true;
    public static boolean isPayTypeMultiPay;//是否多支付方式
    public static boolean isProductMultiPay;
    /**
     * Read only when the settings tree is first built: when true, the scan-detail switch is
     * created but left out of the product group.
     */
    public static boolean isPad = false;//是否pad设备
    public static boolean isCustomMealCode = true;
    public static boolean isHasClearZeroPermission = true;
    public static boolean isFMShop;
    /**
     * With isHeavyBusi, this enables the eat-in/takeout switch, the packing box fee input and the
     * quick pay switch in the general group; it also enables the fetch-goods verification switch
     * in the shop group.
     */
    public static boolean isLightBusi;
    /**
     * When true at build time, the retail self-checkout switch is added to the general group, and
     * the fetch-goods verification switch to the shop group.
     */
    public static boolean isRetailBusi;//零售业务
    /**
     * Besides enabling the same general-group items as isLightBusi, this hides the two mini
     * program switches in the shop group, as isBarBusi does.
     */
    public static boolean isHeavyBusi;//重餐业务
    public static boolean isShengxianBusi;//生鲜业务
    /**
     * Enables the fetch-goods verification switch and, like isHeavyBusi, removes the mini program
     * pickup and takeout switches from the shop group.
     */
    public static boolean isBarBusi;//酒吧/商吧业务
    /**
     * Copied as the display text of the business-model switch item when the tree is first built;
     * assigning it later does not change the cached item.
     */
    public static String busiModelStr = "";
    public static String busiModel = "";

    /**
     * Row kinds for settings items; COUNT is 7, the number of kinds listed before it (0 to 6), so
     * a new kind must be inserted before COUNT and COUNT raised.
     */
    public interface ItemType {
        int TITLE = 0;
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_RADIO = 4;//右侧带radios
        int TITLE_INPUT = 5;//右侧带inputs
        int EMPTY = 6;
        int COUNT = 7;
    }

    /**
     * Passed as the last InputModel constructor argument: the builder uses NUMBER_INTEGER for
     * sheet counts, NUMBER for money, percentages and millimetres, and TEXT for the custom
     * order-type names.
     */
    public interface InputType {
        int IP = 1;
        int NUMBER = 2;
        int TEXT = 3;
        int NUMBER_INTEGER = 4;
    }

    /**
     * 打印宽度
     */
    public interface TicketWidth {
        /**
         * Each value equals the paper width in millimetres, and the same ints serve as the
         * net-side keys and results of the print width maps, e.g. 80 maps to the "80mm" option.
         */
        int WIDTH_58 = 58;
        int WIDTH_76 = 76;
        int WIDTH_80 = 80;
    }

    /**
     * Each code is the three-digit prefix of the keys in its option list, e.g. CURRENCY "001"
     * matches the currency option key "001001" and PAY_SUC_TIMER "013" matches "013001" to
     * "013006"; it is stored as radioType on a TitleRadioItem to tell which list the choice comes
     * from.
     */
    public interface RadioType {
        String CURRENCY = "001";
        String NET = "002";
        String PRODUCT_INVAIL_NOTIFY = "003";
        String DECIMAL_AFTER_COUNT = "004";
        String NOTIFY_SPACE_SECOND = "005";
        String COLUNM = "006";
        String SHOW_PIC_TYPE = "007";
        String PRINT_WIDTH = "008";
        String DEPTH = "009";
        String PLAY_PIC_PERIOD = "010";
        String CLEAR_POINT_TYPE = "011";
        String CALL_NUM_TYPE = "012";
        String PAY_SUC_TIMER = "013";
        String PRICE_TAG_TYPE = "014";
        String PRICE_TAG_PRINT_DIRECTION = "015";
        String PRICE_TAG_OFFSET = "016";
        String REFUND_RULE = "017";
        String VOICE_BROADCAST_NUM = "018";
        String NOTIFY_ORDER_SPACE = "019";
    }

    /**
     * 同步上传的状态
     */
    public interface UploadState {
        int NOT_UPLOAD = 1;//未上传
        int UPLOADING = 2;//上传中
        int UPLOADED = 3;//已上传
    }

    /**
     * 商品图片的大小
     */
    public interface ProductPicType {
        /**
         * These values are stored as the value of the SHOW_PIC_TYPE options; the option list order
         * (none, big, middle, small, big text) differs from this numeric order, so pick options by
         * value or key, not by treating these numbers as list positions.
         */
        int NONE = -1;
        int SAMLL = 0;
        int MIDDLE = 1;
        int BIG = 2;
        int BIG_TEXT_SIZE = 3;
    }

    /**
     * Group codes for the settings tree; inside each nested interface item keys are the group code
     * followed by three digits, e.g. GENERAL "001" and CURRENCY "001001".
     */
    public interface SystemConfigType {
        String GENERAL = "001";
        String PRODUCT = "002";
        String TICKET = "003";
        String LABEL = "004";
        String DEVICE = "005";
        String SCREEN = "006";
        String ACCOUNT_SET = "007";
        String ABOUT_US = "008";
        String SHOP = "009";
        String DESK = "010";
        String FAQ = "011";
        /**
         * The four USB device keys from DeviceConfigType (ticket, label, TSPL and scale).
         * Arrays.asList gives a fixed-size list, so add or remove throws
         * UnsupportedOperationException, while set still works.
         */
        List<String> LOCAL_BIND_LIST = Arrays.asList("005001_usb", "005002_usb", "005005_usb", "005004_usb");

        /**
         * Keys are declared out of numeric order, e.g. IMPREST "001002" then DECIMAL_AFTER_COUNT
         * "001004"; several of them (voice broadcast count, call count, clear point type) are used
         * by items placed in the shop group rather than the general group.
         */
        interface GeneralConfigType {
            /**
             * 货币符号
             */
            String CURRENCY = "001001";
            /**
             * 零钱备用金
             */
            String IMPREST = "001002";
            /**
             * 小数点后位数
             */
            String DECIMAL_AFTER_COUNT = "001004";
            /**
             * 通知间隔
             */
            String NOTIFY_SPACE_SECOND = "001005";
            /**
             * 不可用商品提醒
             */
            String PRODUCT_INVAIL_NOTIFY = "001006";
            /**
             * 整单最低折扣
             */
            String DISCOUNT_DEVIATION = "001008";
            /**
             * 整单折扣限额
             */
            String TOTAL_DEVIATION = "001007";
            /**
             * 单品折扣限额
             */
            String SINGLE_TOTAL_DEVIATION = "001009";
            /**
             * 单品最低折扣
             */
            String SINGLE_DISCOUNT_DEVIATION = "001010";
            /**
             * 抹零方式
             */
            String CLEAR_POINT_TYPE = "001011";
            /**
             * 是否开启快速收银
             */
            String OPEN_QUICK_PAY = "001013";
            /**
             * 零售是否自助收银
             */
            String IS_RETAIL_AUTO_PAY = "001015";
            /**
             * 支付成功后延迟关闭弹框
             */
            String PAY_SUC_TIMER = "001014";
            /**
             * 是否显示吸粉码
             */
            String SHOW_SUCTION_CODE = "001017";
            /**
             * 语音播报次数
             */
            String VOICE_BROADCAST_NUM = "001018";
            /**
             * 是否显示堂食或外带
             */
            String SHOW_EATIN_OR_TAKEOUT_ON_ORDER = "001019";
            /**
             * 下单是否输入人数
             */
            String IS_ORDER_INPUT_PEOPLE_NUMBER = "001016";

            /**
             * 叫号次数
             */
            String CALL_NUM_TYPE = "001012";

            /**
             * 餐盒费
             */
            String PACKING_BOX_AMT = "001020";

            /**
             * 开启TX链接
             */
            String ENABEL_TX_URL = "001021";

            /**
             * 开启购物车扫码支付
             */
            String ENABEL_CART_SCAN_PAY = "001022";

            /**
             * 连续不间断播放MP3
             */
            String ENABEL_LONG_MP3 = "001023";

            /**
             * UI风格
             */
            String UI_STYLE = "001024";
        }

        /**
         * Item keys of the product group; the builder uses COLUNM, CART_WIDTH, SHOW_PIC_TYPE,
         * PRODUCT_SAME_ONE, SCAN_SHOW_INFO, SHOW_STOCK_COUNT, TYPE_PRODUCT_COUNT, SCALE_SWITCH and
         * RETAIL_LEFT_WIDTH.
         */
        interface ProductConfigType {
            String COLUNM = "002001";
            String CART_WIDTH = "002002";
            String SHOW_PIC_TYPE = "002003";
            String PRODUCT_SAME_ONE = "002004";//销售列表合并相同商品
            String SCAN_SHOW_INFO = "002005";//扫码后是否显示商品详情
            String SHOW_STOCK_COUNT = "002006";//是否显示库存
            String TYPE_PRODUCT_COUNT = "002007";//在类目上显示商品数量
            String SCALE_SWITCH = "002008";
            String RETAIL_LEFT_WIDTH = "002009";
            String GROSS_WEIGHT = "002010";

            /**
             * Nine-digit keys formed by GROSS_WEIGHT "002010" plus a three-digit suffix, in the
             * same style as the order-type input keys.
             */
            interface GrossWeightInputModelKey {
                //毛重
                String GROSS_WEIGHT_ITEM_1 = "002010001";
                String GROSS_WEIGHT_ITEM_2 = "002010002";
                String GROSS_WEIGHT_ITEM_3 = "002010003";
            }
        }

        /**
         * Item keys of the ticket group; the shown builder places the print counts, width, check
         * switches, area printing and the custom order-type item from this table.
         */
        interface TicketConfigType {
            String PRINT_COUNT = "003001";
            String PRINT_WIDTH = "003002";
            String PRINT_LOG = "003003";
            String BEEP = "003004";
            String DEPTH = "003005";
            String QRCODE = "003006";
            String LABEL_PRINT_COUNT = "003007";
            String CANCEL_PRINT_RECEIPT = "003008";//撤单后打印厨退菜单
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";
            String MINI_PROGRAM_PRINT_COUNT = "003010";
            String PRINT_CUSTOMER_TICKET = "003011";//打印客单
            String PRINT_BACK_TICKET = "003012";//打印后厨单
            String BUZZER = "003013";
            String PRINT_ALL_TICKET = "003014";
            String FORCE_PRINT = "003015";//强制补打（如遇到频繁补打，可关闭此功能）
            String VIP_CHARGE_PRINT_COUNT = "003016";
            String ORDER_TYPE_CUSTOM = "003017";//订单类型自定义
            String PRINT_REFUND_NOTE = "003018";//是否打印退款单
            String PRINT_BACK_ORDER_FULL_NAME = "003019";
            String PRINT_REFUND_FOOD_TICKET = "003020";
            String WINE_PRINT_COUNT = "003021";//酒水单打印张数
            String STOCK_IN_PRINT_COUNT = "003022";//入库单打印张数
            String PRINT_AREA_ITEM = "003023";//区域打印
            String FAST_PRINT_COUNT = "003024";//快速买单打印张数

            /**
             * Nine-digit keys made of ORDER_TYPE_CUSTOM "003017" plus a suffix; the builder sets
             * them as InputModel.key on the four text inputs of the custom order-type item in this
             * same 001 to 004 order.
             */
            interface OrderTypeCustomInputModelKey {
                //小程序自取
                String INPUT_MODE_EAT_IN = "003017001";
                //小程序外卖
                String INPUT_MODE_TAKE_OUT = "003017002";
                //收银机堂食
                String INPUT_MODE_CASHIER_AUTO = "003017003";
                //收银机外带
                String INPUT_MODE_CASH_OUT = "003017004";
            }
        }

        /**
         * Item keys of the label group; the builder adds them in the order mark print count, X, Y,
         * gap, width, height, back print, then the three price tag radios.
         */
        interface LabelPrintConfigType {
            String POINT_X = "004001";
            String POINT_Y = "004002";
            String GAP = "004003";
            String WIDTH = "004004";
            String HEIGHT = "004005";
            String BACK_PRINT = "004006";//朝后出纸
            String PRICE_TAG_TYPE = "004007";
            String PRICE_TAG_PRINT_DIRECTION = "004008";
            String PRICE_TAG_OFFSET = "004009";
            String MARK_PRINT_COUNT = "004010";//下单标签打印张数
        }

        /**
         * Variants share the six-digit base code plus a suffix, e.g. TICKET "005001" with "_net",
         * "_usb" and "_in"; the four "_usb" keys are also gathered in LOCAL_BIND_LIST.
         */
        interface DeviceConfigType {
            String TICKET = "005001";
            String TICKET_NET = "005001_net";
            String TICKET_USE = "005001_usb";
            String TICKET_IN = "005001_in";
            String LABEL = "005002";
            String LABEL_USE = "005002_usb";
            String LABEL_CLOUD = "005002_cloud";
            String NETWORK_PRINT = "005003";
            String NETWORK_PRINT_BACK = "005003_back";//厨房打印机
            String NETWORK_PRINT_TABLE = "005003_table";//桌边打印机
            String KDS = "005003_kds";
            String WEIGHT = "005004";
            String WEIGHT_USE = "005004_usb";
            String WEIGHT_IN = "005004_in";
            String TSPL = "005005";
            String TSPL_USE = "005005_usb";
            String CASH_SET = "005006";
            String CHECK_CAMERA = "005007";
            String NOTIFY_ORDER_SPACE = "005008";
            String OPEN_PLATE = "005009";
            String WEIGHT_DAHUA = "005004_dahua";
            String WEIGHT_RONGDA = "005004_rongda";
            String WEIGHT_ACLAS = "005004_aclas";
            String WEIGHT_NADU = "005004_nadu";
            /**
             * These two keys are three-digit strings with the same digits as the DESK and FAQ
             * group codes, unlike the six-digit keys around them.
             */
            String NOTIFY_ORDER_ONLY_IN_SHOP = "010";
            String OPEN_MATCH_PRODUCT = "011";
        }

        /**
         * Item keys of the secondary-screen group; the builder uses only SHOW_PAY_BARCODE, PLAY_AD
         * and PLAY_PIC_PERIOD.
         */
        interface ScreenConfigType {
            String PLAY_AD = "006001";
            String PLAY_VIDEO = "006002";
            String PLAY_PIC = "006003";
            String PLAY_AUDIO = "006004";
            String VICE_SCREEN_AD = "006006";
            String STATIONARY_SHOP_CART = "006007";
            String PLAY_PIC_PERIOD = "006005";
            String SHOW_PAY_BARCODE = "006025";
        }

        /**
         * Keys are declared out of numeric order; the builder adds the shop items in its own
         * order, not the order of these codes.
         */
        interface ShopConfigType {
            String AUTO_COMPLETE = "009001";
            String MINI_WX_AUTO_ORDER = "009007";
            String MINI_EAT_IN_STATE = "009012";//小程序自取
            String MINI_TAKE_OUT = "009013";//小程序外卖
            String MEAL_CODE_START = "009002";
            String MEAL_CODE_END = "009003";
            String MONEY_VOICE_PLAY = "009004";//收银机金额语音播报
            String NEW_ORDER_VOICE_PLAY = "009005";//小程序新订单语音播报
            String CASHIER_AUTO_COMPLETE = "009009";//收银机堂食订单自动完成
            String ELM_AUTO_ORDER = "009011";//饿了么外卖自动接单
            String ORDER_REFUND_MARK = "009008";//订单退款标记设置
            String SELECT_BUSI_MODEL = "009016";//切换经营模式

            String MT_AUTO_ORDER = "009010";//美团自动接单
            String FETCH_GOODS_NEED_SMS = "009015";//取酒/取物需要验证码
            String CHOOSE_CASHIER = "009014";//下单选择收银员

            /**
             * Nine digits long, starting with SELECT_BUSI_MODEL's code "009016", while its sibling
             * keys have six digits.
             */
            String DOUYIN_AUTO_ORDER = "009016011";//抖音自动接单
        }

        /**
         * Item keys of the desk group; the builder uses all four.
         */
        interface DeskConfigType {
            String COLUNM = "010001";
            String CART_WIDTH = "010002";
            String TYPE_DESK_COUNT = "010007";
            String TYPE_DESK_INPUT_GUREST_COUNT = "010008";
        }

        interface FAQConfigType {
            String NET_WORK = "011001";
        }
    }

    /**
     * Gson string of the settings tree, written once by getConfigJson and then returned as is.
     */
    private static String CONFIG_JSON;
    /**
     * Cached settings tree; non-null from the first getInitConfigData call on, and it is returned
     * directly, so a caller that changes it changes what every later caller and getConfigJson see.
     */
    private static List<TitleItem> INIT_CONFIG_DATA;
    /**
     * Each option list below stays null until its getter runs; getters return the cached list
     * itself, and the map getters store these same RadioModel objects, so a list entry and a map
     * result are the same instance.
     */
    private static List<RadioModel> CURRENCY_SYMBOL;
    private static List<RadioModel> NET_TYPE;
    private static List<RadioModel> DECIMAL_AFTER_COUNT;
    private static List<RadioModel> COLUNM;
    private static List<RadioModel> SHOW_PIC_TYPE;
    private static List<RadioModel> DEPTH;
    private static List<RadioModel> PLAY_PIC_PERIOD;
    private static List<RadioModel> PRINT_WIDTH;
    private static List<RadioModel> NOTIFY_SPACE_SECOND;
    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY;
    private static List<RadioModel> REFUND_RULE_TYPE;
    private static List<RadioModel> VOICE_BROADCAST_NUM;
    private static List<RadioModel> CLEAR_POINT_TYPE;
    private static List<RadioModel> CALL_NUM_TYPE;
    private static List<RadioModel> PAY_SUC_TIMER;
    private static List<RadioModel> PRICE_TAG_TYPE;
    private static List<RadioModel> PRICE_TAG_PRINT_DIRECTION;
    private static List<RadioModel> PRICE_TAG_OFFSET;
    private static List<RadioModel> NOTIFY_ORDER_RADIOS;


    /**
     * Synchronized on the class, so only one thread builds and stores CONFIG_JSON; the lock covers
     * this method only, not direct calls to getInitConfigData.
     */
    public static synchronized String getConfigJson() {
        if (CONFIG_JSON == null) {
            Gson gson = new Gson();
            // Serialises the cached tree, so the string reflects the flags as they were when the
            // tree was first built, and later changes to the tree are not reflected once the
            // string exists.
            CONFIG_JSON = gson.toJson(getInitConfigData());
        }
        return CONFIG_JSON;
    }

    /**
     * Builds the default groups once and returns the cached list: general, shop, desk, product,
     * ticket, label and screen, in that order. Which items appear depends on the static flags at
     * the first call; later calls return the same list even if the flags have changed.
     */
    public static List<TitleItem> getInitConfigData() {
        if (INIT_CONFIG_DATA == null) {
            // The list is assigned before it is filled, so a call made while building is underway
            // would see a partly filled list rather than start a second build.
            INIT_CONFIG_DATA = new ArrayList<>();


            // Built first but added to INIT_CONFIG_DATA only inside the shop block, just before
            // the shop group, which keeps it at position 0.
            TitleItem generGroup = new TitleItem("通用设置", SystemConfigType.GENERAL);
            // Only the general group sets selector in this builder.
            generGroup.selector = true;
            {
                //切换首页样式
                TitleCustomItem styleCustomItem = new TitleCustomItem("切换首页界面风格", SystemConfigType.GeneralConfigType.UI_STYLE);
                // Chooses the text from isBlackStyle at build time: true gives "深色风格", false gives
                // "浅色风格".
                styleCustomItem.setItemText(isBlackStyle ? "深色风格" : "浅色风格");
                ((List) generGroup.itemValue).add(styleCustomItem);

                //购物车扫码立即支付(仅支持零售/轻餐)
                TitleCheckItem isScanPayItem = new TitleCheckItem("购物车扫码立即支付(仅支持零售/轻餐)", SystemConfigType.GeneralConfigType.ENABEL_CART_SCAN_PAY, true);
                ((List) generGroup.itemValue).add(isScanPayItem);

                // 吸粉码展示开关
                TitleCheckItem isShowSuctionCodeItem = new TitleCheckItem("副屏主扫二维码展示吸粉码", SystemConfigType.GeneralConfigType.SHOW_SUCTION_CODE, false);
                ((List) generGroup.itemValue).add(isShowSuctionCodeItem);

                // Retail self-checkout switch, off by default, appears only for retail business.
                if (isRetailBusi) {
                    TitleCheckItem retailAutoPayItem = new TitleCheckItem("零售自助收银", SystemConfigType.GeneralConfigType.IS_RETAIL_AUTO_PAY, false);
                    ((List) generGroup.itemValue).add(retailAutoPayItem);
                }
                // Eat-in/takeout switch, packing box fee and quick pay are added only for light or
                // heavy business; for a shop with neither flag set, none of the three appears.
                if (isLightBusi || isHeavyBusi) {
                    TitleCheckItem isSelectMealCodeTypeItem = new TitleCheckItem("下单选择堂食/外带", SystemConfigType.GeneralConfigType.SHOW_EATIN_OR_TAKEOUT_ON_ORDER, true);
                    ((List) generGroup.itemValue).add(isSelectMealCodeTypeItem);

                    // The packing box fee is a TitleInputItem with one InputModel whose initial
                    // text comes from the general config at build time.
                    TitleInputItem tableWareItem = new TitleInputItem();
                    tableWareItem.title = "餐盒费";
                    tableWareItem.showableUI = true;
                    tableWareItem.itemKey = SystemConfigType.GeneralConfigType.PACKING_BOX_AMT;
                    List<InputModel> tableWarePrice = new ArrayList<>();
                    // The stored packing box amount goes through ConfigStringHelper.fenFormatYuan
                    // and becomes the input's initial text; the literal 2 has the same value as
                    // InputType.NUMBER. Because the tree is cached, later changes to the stored
                    // amount do not update this text.
                    InputModel inputModel = new InputModel("餐盒费", ConfigStringHelper.fenFormatYuan(SSConfigManager.getInstance().getGeneralConfig().getPackingBoxAmt()), "元", 2);
                    inputModel.showable = true;
                    tableWarePrice.add(inputModel);
                    tableWareItem.itemValue = tableWarePrice;
                    ((List) generGroup.itemValue).add(tableWareItem);

                    TitleCheckItem isQuickCashierItem = new TitleCheckItem("是否开启快速收银", SystemConfigType.GeneralConfigType.OPEN_QUICK_PAY, false);
                    ((List) generGroup.itemValue).add(isQuickCashierItem);
                }

                {
                    TitleRadioItem<RadioModel> paySucTimerItem = new TitleRadioItem<>();
                    paySucTimerItem.title = "支付成功后延迟关闭弹框";
                    // Position 3 of the pay-success timer list is "3秒", value 3, so the default
                    // delay shown is three seconds.
                    paySucTimerItem.radioModel = getPaySucTimerList().get(3);
                    paySucTimerItem.radioType = SettingConst.RadioType.PAY_SUC_TIMER;
                    paySucTimerItem.itemKey = SystemConfigType.GeneralConfigType.PAY_SUC_TIMER;
                    ((List) generGroup.itemValue).add(paySucTimerItem);
                }
                {
                    TitleRadioItem<RadioModel> currencySymbol = new TitleRadioItem<>();

                    currencySymbol.radioType = SettingConst.RadioType.CURRENCY;
                    currencySymbol.itemKey = SystemConfigType.GeneralConfigType.CURRENCY;
                    // The currency list has a single entry, so position 0 is the only choice, "￥".
                    currencySymbol.radioModel = getCurrencySymbols().get(0);
                    currencySymbol.title = "货币符号";
                    ((List) generGroup.itemValue).add(currencySymbol);
                }
                {
                    TitleRadioItem<RadioModel> decimalItem = new TitleRadioItem<>();
                    decimalItem.title = "小数点位数";
                    // Position 0 of the decimal list is "2", value 2; the other choice is "3".
                    decimalItem.radioModel = getDecimalAfterCounts().get(0);
                    decimalItem.radioType = SettingConst.RadioType.DECIMAL_AFTER_COUNT;
                    decimalItem.itemKey = SystemConfigType.GeneralConfigType.DECIMAL_AFTER_COUNT;
                    ((List) generGroup.itemValue).add(decimalItem);
                }
                {
                    // Four discount limit inputs follow the same pattern: onOff false, one numeric
                    // InputModel with initial text "0", unit "元" for amount limits and "%" for
                    // lowest discounts.
                    TitleInputItem wholeInfo_01 = new TitleInputItem();
                    wholeInfo_01.title = "整单折扣限额";
                    wholeInfo_01.onOff = false;
                    wholeInfo_01.itemKey = SystemConfigType.GeneralConfigType.TOTAL_DEVIATION;
                    List<InputModel> types = new ArrayList<>();
                    {
                        // The initial text is the string "0", not a number, as InputModel takes
                        // its value as text here.
                        InputModel itemInfo = new InputModel("整单折扣限额", "0", "元", InputType.NUMBER);
                        itemInfo.showable = true;
                        types.add(itemInfo);
                    }
                    wholeInfo_01.itemValue = types;
                    ((List) generGroup.itemValue).add(wholeInfo_01);
                }
                {
                    TitleInputItem wholeInfo_02 = new TitleInputItem();
                    wholeInfo_02.title = "整单最低折扣";
                    wholeInfo_02.onOff = false;
                    wholeInfo_02.itemKey = SystemConfigType.GeneralConfigType.DISCOUNT_DEVIATION;
                    List<InputModel> types = new ArrayList<>();
                    {
                        InputModel itemInfo = new InputModel("整单最低折扣", "0", "%", InputType.NUMBER);
                        itemInfo.showable = true;
                        types.add(itemInfo);
                    }
                    wholeInfo_02.itemValue = types;
                    ((List) generGroup.itemValue).add(wholeInfo_02);
                }
                {
                    TitleInputItem wholeInfo_03 = new TitleInputItem();
                    wholeInfo_03.title = "单品折扣限额";
                    wholeInfo_03.onOff = false;
                    wholeInfo_03.itemKey = SystemConfigType.GeneralConfigType.SINGLE_TOTAL_DEVIATION;
                    List<InputModel> types = new ArrayList<>();
                    {
                        InputModel itemInfo = new InputModel("单品折扣限额", "0", "元", InputType.NUMBER);
                        itemInfo.showable = true;
                        types.add(itemInfo);
                    }
                    wholeInfo_03.itemValue = types;
                    ((List) generGroup.itemValue).add(wholeInfo_03);
                }
                {
                    TitleInputItem wholeInfo_04 = new TitleInputItem();
                    wholeInfo_04.title = "单品最低折扣";
                    wholeInfo_04.onOff = false;
                    wholeInfo_04.itemKey = SystemConfigType.GeneralConfigType.SINGLE_DISCOUNT_DEVIATION;
                    List<InputModel> types = new ArrayList<>();
                    {
                        InputModel itemInfo = new InputModel("单品最低折扣", "0", "%", InputType.NUMBER);
                        itemInfo.showable = true;
                        types.add(itemInfo);
                    }
                    wholeInfo_04.itemValue = types;
                    ((List) generGroup.itemValue).add(wholeInfo_04);
                }
            }

            //门店设置begin
            {
                // The shop group holds items whose keys come from both ShopConfigType and
                // GeneralConfigType.
                TitleItem shopGroup = new TitleItem("门店设置", SystemConfigType.SHOP);

                // 经营模式切换
                TitleCustomItem choiceBusiItem = new TitleCustomItem("切换经营模式", SystemConfigType.ShopConfigType.SELECT_BUSI_MODEL);
                // Copies the current busiModelStr as the item text; an empty string gives an empty
                // label.
                choiceBusiItem.setItemText(busiModelStr);
                ((List) shopGroup.itemValue).add(choiceBusiItem);

                // 是否需要短信验证
                if (isBarBusi || isLightBusi || isRetailBusi || isHeavyBusi) {
                    TitleCheckItem fetchItem = new TitleCheckItem("取酒/取物需要验证码", SystemConfigType.ShopConfigType.FETCH_GOODS_NEED_SMS, true);
                    ((List) shopGroup.itemValue).add(fetchItem);
                }

                // 收银机堂食订单自动完成
                TitleCheckItem autoCompleteItem = new TitleCheckItem("收银机堂食订单自动完成", SystemConfigType.ShopConfigType.CASHIER_AUTO_COMPLETE, false);
                ((List) shopGroup.itemValue).add(autoCompleteItem);

                // 小程序设置堂食订单自动完成
                TitleCheckItem autoCompleteItem1 = new TitleCheckItem("小程序堂食订单自动完成", SystemConfigType.ShopConfigType.AUTO_COMPLETE, false);
                ((List) shopGroup.itemValue).add(autoCompleteItem1);

                // 小程序订单自动接单
                TitleCheckItem autoOrderItem = new TitleCheckItem("小程序订单自动接单", SystemConfigType.ShopConfigType.MINI_WX_AUTO_ORDER, true);
                ((List) shopGroup.itemValue).add(autoOrderItem);

                // 美团外卖自动接单
                TitleCheckItem meituanWaiMaItem = new TitleCheckItem("美团外卖自动接单", SystemConfigType.ShopConfigType.MT_AUTO_ORDER, true);
                ((List) shopGroup.itemValue).add(meituanWaiMaItem);

                // 饿了么外卖自动接单
                TitleCheckItem elmautoOrderItem = new TitleCheckItem("饿了么外卖自动接单", SystemConfigType.ShopConfigType.ELM_AUTO_ORDER, true);
                ((List) shopGroup.itemValue).add(elmautoOrderItem);

                // 抖音外卖自动接单
                TitleCheckItem douyinautoOrderItem = new TitleCheckItem("抖音外卖自动接单", SystemConfigType.ShopConfigType.DOUYIN_AUTO_ORDER, true);
                ((List) shopGroup.itemValue).add(douyinautoOrderItem);

                // 取餐码设置
                TitleInputItem codeItem1 = new TitleInputItem();
                // Meal code start and end are numeric inputs whose initial text keeps leading
                // zeros: start "001", end "999".
                codeItem1.title = "取餐码开始";
                codeItem1.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_START;
                List<InputModel> numberList = new ArrayList<>();
                // The empty unit string means no unit label is passed for the meal code inputs.
                InputModel inNumer = new InputModel("取餐码开始", "001", "", InputType.NUMBER);
                inNumer.showable = true;
                numberList.add(inNumer);
                codeItem1.itemValue = numberList;
                ((List) shopGroup.itemValue).add(codeItem1);

                // 取餐码设置
                TitleInputItem codeItem2 = new TitleInputItem();
                codeItem2.title = "取餐码结束";
                codeItem2.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_END;
                List<InputModel> numberList2 = new ArrayList<>();
                InputModel inNumer2 = new InputModel("取餐码结束", "999", "", InputType.NUMBER);
                inNumer2.showable = true;
                numberList2.add(inNumer2);
                codeItem2.itemValue = numberList2;
                ((List) shopGroup.itemValue).add(codeItem2);

                // 收银机金额语音播报
                TitleCheckItem moneyVoice = new TitleCheckItem("收银机金额语音播报", SystemConfigType.ShopConfigType.MONEY_VOICE_PLAY, true);
                ((List) shopGroup.itemValue).add(moneyVoice);

                // 小程序新订单语音播报
                TitleCheckItem miniOrderVoice = new TitleCheckItem("小程序新订单语音播报", SystemConfigType.ShopConfigType.NEW_ORDER_VOICE_PLAY, true);
                ((List) shopGroup.itemValue).add(miniOrderVoice);

                TitleRadioItem<RadioModel> voiceBroadcastNumItem = new TitleRadioItem<>();
                voiceBroadcastNumItem.title = "语音播报次数";
                // Position 1 of the voice broadcast list is "一次", value 1; the item key is
                // GeneralConfigType.VOICE_BROADCAST_NUM even though the item sits in the shop
                // group.
                voiceBroadcastNumItem.radioModel = getVoiceBroadcastNum().get(1);
                voiceBroadcastNumItem.radioType = SettingConst.RadioType.VOICE_BROADCAST_NUM;
                voiceBroadcastNumItem.itemKey = SystemConfigType.GeneralConfigType.VOICE_BROADCAST_NUM;
                ((List) shopGroup.itemValue).add(voiceBroadcastNumItem);

                TitleRadioItem<RadioModel> callNumTypeItem = new TitleRadioItem<>();
                callNumTypeItem.title = "叫号次数";
                // This is a map lookup with Integer key 0, not a list position; it returns the
                // "不叫号" option, value 0.
                callNumTypeItem.radioModel = getNetToNativeCallNum().get(0);
                // If the map lookup gives null, the first call-count option is used, which is the
                // same object the map holds for key 0.
                if (callNumTypeItem.radioModel == null) {
                    callNumTypeItem.radioModel = getCallNumTypes().get(0);
                }
                callNumTypeItem.radioType = SettingConst.RadioType.CALL_NUM_TYPE;
                callNumTypeItem.itemKey = SystemConfigType.GeneralConfigType.CALL_NUM_TYPE;
                ((List) shopGroup.itemValue).add(callNumTypeItem);


                {
                    TitleRadioItem<RadioModel> decimalItem = new TitleRadioItem<>();
                    decimalItem.title = "抹零方式";
                    // Looks up net code "00", which the clear point map keys by option value; it
                    // returns "抹零到元", key "011001".
                    decimalItem.radioModel = getNetToNativeClearPoint().get("00");
                    // When the lookup gives null, the first decimal-count option is taken instead.
                    if (decimalItem.radioModel == null) {
                        decimalItem.radioModel = getDecimalAfterCounts().get(0);
                    }
                    decimalItem.radioType = SettingConst.RadioType.CLEAR_POINT_TYPE;
                    decimalItem.itemKey = SystemConfigType.GeneralConfigType.CLEAR_POINT_TYPE;
                    ((List) shopGroup.itemValue).add(decimalItem);
                }

                // The mini program pickup and takeout switches, both on by default, are added
                // unless the shop is heavy or bar business.
                if (!isHeavyBusi && !isBarBusi) {
                    // 小程序开关设置
                    TitleCheckItem miniSelfTake = new TitleCheckItem("小程序自取", SystemConfigType.ShopConfigType.MINI_EAT_IN_STATE, true);
                    ((List) shopGroup.itemValue).add(miniSelfTake);
                    TitleCheckItem takeoutItem = new TitleCheckItem("小程序外卖", SystemConfigType.ShopConfigType.MINI_TAKE_OUT, true);
                    ((List) shopGroup.itemValue).add(takeoutItem);
                }

                // 下单是否选择收银员
                TitleCheckItem chooseCashierSet = new TitleCheckItem("下单是否选择收银员", SystemConfigType.ShopConfigType.CHOOSE_CASHIER, false);
                ((List) shopGroup.itemValue).add(chooseCashierSet);
                // Adding general then shop here gives them positions 0 and 1; the remaining groups
                // are appended in the order their blocks run.
                INIT_CONFIG_DATA.add(generGroup);
                INIT_CONFIG_DATA.add(shopGroup);
            }
            //门店设置end


            //桌台设置begin
            {
                TitleItem deskGroup = new TitleItem("桌台设置", SystemConfigType.DESK);
                {
                    TitleRadioItem<RadioModel> colunmItem = new TitleRadioItem<>();
                    colunmItem.title = "单行显示桌台数量";
                    colunmItem.itemKey = SystemConfigType.DeskConfigType.COLUNM;
                    colunmItem.radioType = SettingConst.RadioType.COLUNM;
                    // Position 4 of the column list is "6", value 6, so desks default to six per
                    // row, while products default to two.
                    colunmItem.radioModel = getColunmNums().get(4);
                    ((List) deskGroup.itemValue).add(colunmItem);
                }
                {
                    //桌台左侧宽度
                    TitleInputItem cartInfo = new TitleInputItem();
                    cartInfo.title = "桌台左侧宽度";
                    cartInfo.itemKey = SystemConfigType.DeskConfigType.CART_WIDTH;
                    List<InputModel> types = new ArrayList<>();
                    // Initial desk left width is the text "36" with unit "%".
                    InputModel itemInfo = new InputModel("宽度", "36", "%", InputType.NUMBER);
                    itemInfo.showable = true;
                    types.add(itemInfo);
                    cartInfo.itemValue = types;
                    ((List) deskGroup.itemValue).add(cartInfo);
                }
                {
                    TitleCheckItem thisAreaDeskItem = new TitleCheckItem("在区域上显示桌台数量", SystemConfigType.DeskConfigType.TYPE_DESK_COUNT, true);
                    ((List) deskGroup.itemValue).add(thisAreaDeskItem);
                }
                {
                    TitleCheckItem inputDeskGuestCount = new TitleCheckItem("开台输入人数", SystemConfigType.DeskConfigType.TYPE_DESK_INPUT_GUREST_COUNT, true);
                    ((List) deskGroup.itemValue).add(inputDeskGuestCount);
                }

                INIT_CONFIG_DATA.add(deskGroup);
            }
            //桌台设置end

            //产品设置begin
            {
                TitleItem productGroup = new TitleItem("商品设置", SystemConfigType.PRODUCT);

                // 销售列表单行显示商品数量
                TitleRadioItem<RadioModel> columnItem = new TitleRadioItem<>();
                columnItem.title = "单行显示商品数量";
                columnItem.itemKey = SystemConfigType.ProductConfigType.COLUNM;
                columnItem.radioType = SettingConst.RadioType.COLUNM;
                // Position 0 of the column list is "2", value 2.
                columnItem.radioModel = getColunmNums().get(0);
                ((List) productGroup.itemValue).add(columnItem);

                // 零售主界面左侧宽度
                {
                    TitleInputItem micGoodsPartItem1 = new TitleInputItem();
                    micGoodsPartItem1.title = "零售主界面左侧宽度";
                    micGoodsPartItem1.itemKey = SystemConfigType.ProductConfigType.RETAIL_LEFT_WIDTH;
                    List<InputModel> micGoodsPartItem1List = new ArrayList<>();
                    // Initial retail left width is "55" percent; the cart left width below starts
                    // at "25" percent.
                    InputModel micGoodsPartItem1ListInput = new InputModel("宽度", "55", "%", InputType.NUMBER);
                    micGoodsPartItem1ListInput.showable = true;
                    micGoodsPartItem1List.add(micGoodsPartItem1ListInput);
                    micGoodsPartItem1.itemValue = micGoodsPartItem1List;
                    ((List) productGroup.itemValue).add(micGoodsPartItem1);
                }

                {
                    //购物车宽度
                    TitleInputItem cartInfo = new TitleInputItem();
                    cartInfo.title = "购物车左侧宽度";
                    cartInfo.itemKey = SystemConfigType.ProductConfigType.CART_WIDTH;
                    List<InputModel> types = new ArrayList<>();
                    InputModel itemInfo = new InputModel("宽度", "25", "%", InputType.NUMBER);
                    itemInfo.showable = true;
                    types.add(itemInfo);
                    cartInfo.itemValue = types;
                    ((List) productGroup.itemValue).add(cartInfo);
                }

                // 主界面商品展示
                TitleRadioItem<RadioModel> imageItem = new TitleRadioItem<>();
                imageItem.title = "主界面商品展示";
                imageItem.itemKey = SystemConfigType.ProductConfigType.SHOW_PIC_TYPE;
                // Position 0 of the picture list is "无图", whose value is ProductPicType.NONE, -1.
                imageItem.radioModel = getShowPicTypes().get(0);
                imageItem.radioType = SettingConst.RadioType.SHOW_PIC_TYPE;
                ((List) productGroup.itemValue).add(imageItem);

                // 销售列表合并相同商品
                TitleCheckItem mergeSaleItem = new TitleCheckItem("销售列表合并相同商品", SystemConfigType.ProductConfigType.PRODUCT_SAME_ONE, true);
                ((List) productGroup.itemValue).add(mergeSaleItem);


                //扫码后查询详情(pad不展示)
                TitleCheckItem scanQueryItem = new TitleCheckItem("扫码后查询详情", SystemConfigType.ProductConfigType.SCAN_SHOW_INFO, false);
                if (!isPad) {
                    ((List) productGroup.itemValue).add(scanQueryItem);
                }

                // 显示商品库存
                TitleCheckItem productStockItem = new TitleCheckItem("显示商品库存", SystemConfigType.ProductConfigType.SHOW_STOCK_COUNT, true);
                ((List) productGroup.itemValue).add(productStockItem);

                // 在类目上显示商品数量
                TitleCheckItem typeProductCountItem = new TitleCheckItem("在类目上显示商品数量", SystemConfigType.ProductConfigType.TYPE_PRODUCT_COUNT, true);
                ((List) productGroup.itemValue).add(typeProductCountItem);

                //电子秤自动加购开关
                TitleCheckItem scaleSwitchItem = new TitleCheckItem("电子秤自动加购开关", SystemConfigType.ProductConfigType.SCALE_SWITCH, false);
                ((List) productGroup.itemValue).add(scaleSwitchItem);

                INIT_CONFIG_DATA.add(productGroup);
            }
            //产品设置end

            //小票信息begin
            {
                TitleItem ticketGroup = new TitleItem("小票信息设置", SystemConfigType.TICKET);
                {
                    TitleInputItem print_count = new TitleInputItem();
                    print_count.title = "收银机订单打印张数";
                    print_count.itemKey = SystemConfigType.TicketConfigType.PRINT_COUNT;
                    List<InputModel> print_countList = new ArrayList<>();
                    // Print counts use NUMBER_INTEGER with initial text "1" and unit "张"; the same
                    // shape repeats for mini program, fast pay and takeout receipt counts.
                    InputModel print_countModel = new InputModel("张数", "1", "张", InputType.NUMBER_INTEGER);
                    print_countModel.showable = true;
                    print_countList.add(print_countModel);
                    print_count.itemValue = print_countList;
                    ((List) ticketGroup.itemValue).add(print_count);
                }

                {
                    TitleInputItem miniPrintCount = new TitleInputItem();
                    miniPrintCount.title = "小程序订单打印张数";
                    miniPrintCount.itemKey = SystemConfigType.TicketConfigType.MINI_PROGRAM_PRINT_COUNT;
                    List<InputModel> print_countList = new ArrayList<>();
                    InputModel print_countModel = new InputModel("小程序订单打印张数", "1", "张", InputType.NUMBER_INTEGER);
                    print_countModel.showable = true;
                    print_countList.add(print_countModel);
                    miniPrintCount.itemValue = print_countList;
                    ((List) ticketGroup.itemValue).add(miniPrintCount);
                }

                {
                    TitleInputItem fastPrintCount = new TitleInputItem();
                    fastPrintCount.title = "快速买单订单打印张数";
                    fastPrintCount.itemKey = SystemConfigType.TicketConfigType.FAST_PRINT_COUNT;
                    List<InputModel> print_countList = new ArrayList<>();
                    InputModel print_countModel = new InputModel("快速买单订单打印张数", "1", "张", InputType.NUMBER_INTEGER);
                    print_countModel.showable = true;
                    print_countList.add(print_countModel);
                    fastPrintCount.itemValue = print_countList;
                    ((List) ticketGroup.itemValue).add(fastPrintCount);
                }

                {
                    TitleInputItem stockInPrintCount = new TitleInputItem();
                    // This item uses the EXPRESS_RECEIPT_PRINT_COUNT key, not
                    // STOCK_IN_PRINT_COUNT, despite the local variable name.
                    stockInPrintCount.title = "外卖小票打印张数";
                    stockInPrintCount.itemKey = SystemConfigType.TicketConfigType.EXPRESS_RECEIPT_PRINT_COUNT;
                    List<InputModel> print_countList = new ArrayList<>();
                    InputModel print_countModel = new InputModel("外卖小票打印张数", "1", "张", InputType.NUMBER_INTEGER);
                    print_countModel.showable = true;
                    print_countList.add(print_countModel);
                    stockInPrintCount.itemValue = print_countList;
                    ((List) ticketGroup.itemValue).add(stockInPrintCount);
                }

                {
                    TitleRadioItem<RadioModel> printWidth = new TitleRadioItem<>();
                    printWidth.title = "打印纸张宽度";
                    printWidth.itemKey = SystemConfigType.TicketConfigType.PRINT_WIDTH;
                    printWidth.radioType = SettingConst.RadioType.PRINT_WIDTH;
                    // Position 0 of the width list is "58mm", value 58.
                    printWidth.radioModel = getPrintWidths().get(0);
                    ((List) ticketGroup.itemValue).add(printWidth);
                }
                {
                    //撤单打印后厨退菜单
                    TitleCheckItem cancelPrintReceipt = new TitleCheckItem("撤单打印后厨退菜单", SystemConfigType.TicketConfigType.CANCEL_PRINT_RECEIPT, false);
                    ((List) ticketGroup.itemValue).add(cancelPrintReceipt);
                }
                {
                    TitleCheckItem zhuangYinJieItem = new TitleCheckItem("打印客单", SystemConfigType.TicketConfigType.PRINT_CUSTOMER_TICKET, true);
                    ((List) ticketGroup.itemValue).add(zhuangYinJieItem);
                }
                {
                    TitleCheckItem zhuangYinJieItem = new TitleCheckItem("打印后厨单", SystemConfigType.TicketConfigType.PRINT_BACK_TICKET, true);
                    ((List) ticketGroup.itemValue).add(zhuangYinJieItem);
                }
                {
                    TitleCheckItem buzzer = new TitleCheckItem("蜂鸣器开关", SystemConfigType.TicketConfigType.BUZZER, true);
                    ((List) ticketGroup.itemValue).add(buzzer);
                }


                {
                    //强制补打
                    TitleCheckItem ignoreFailItem = new TitleCheckItem("强制补打（如遇到频繁补打，可关闭此功能）", SystemConfigType.TicketConfigType.FORCE_PRINT, true);
                    ((List) ticketGroup.itemValue).add(ignoreFailItem);
                }

                {
                    TitleCheckItem printAll = new TitleCheckItem("打印所有收银机的结账单", SystemConfigType.TicketConfigType.PRINT_ALL_TICKET, false);
                    ((List) ticketGroup.itemValue).add(printAll);
                }

                // Any exception while building the refund, area printing and custom order-type
                // items is printed and swallowed; items added before the failure stay in the
                // ticket group, which is still added afterwards.
                try {
                    TitleCheckItem showRefundByItem = new TitleCheckItem("是否打印退款单", SystemConfigType.TicketConfigType.PRINT_REFUND_NOTE, true);
                    ((List) ticketGroup.itemValue).add(showRefundByItem);
                    TitleCheckItem caifuzhangIngItem = new TitleCheckItem("收银机小票使用区域打印（客单、预结单、结账单）", SystemConfigType.TicketConfigType.PRINT_AREA_ITEM, false);
                    ((List) ticketGroup.itemValue).add(caifuzhangIngItem);
                    TitleInputItem modelPrintItems = new TitleInputItem();
                    modelPrintItems.title = "订单类型自定义";
                    modelPrintItems.itemKey = SystemConfigType.TicketConfigType.ORDER_TYPE_CUSTOM;
                    List<InputModel> typeModels = new ArrayList<>();
                    // Each order-type input uses the same text as its label and its initial value,
                    // and gets its own nine-digit key so the four inputs in one item can be told
                    // apart.
                    InputModel eatInPrintBox = new InputModel("小程序自取", "小程序自取", "", InputType.TEXT);
                    eatInPrintBox.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_EAT_IN;
                    eatInPrintBox.showable = true;
                    typeModels.add(eatInPrintBox);

                    InputModel takeOutPrintBox = new InputModel("小程序外卖", "小程序外卖", "", InputType.TEXT);
                    takeOutPrintBox.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_TAKE_OUT;
                    takeOutPrintBox.showable = true;
                    typeModels.add(takeOutPrintBox);

                    InputModel autoOrderPrintBox = new InputModel("收银机堂食", "收银机堂食", "", InputType.TEXT);
                    autoOrderPrintBox.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASHIER_AUTO;
                    autoOrderPrintBox.showable = true;
                    typeModels.add(autoOrderPrintBox);

                    InputModel autoOrderPrintBe = new InputModel("收银机外带", "收银机外带", "", InputType.TEXT);
                    autoOrderPrintBe.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASH_OUT;
                    autoOrderPrintBe.showable = true;
                    typeModels.add(autoOrderPrintBe);

                    modelPrintItems.itemValue = typeModels;
                    ((List) ticketGroup.itemValue).add(modelPrintItems);
                } catch (Exception e) {
                    // Only logs the stack trace; nothing is retried or removed.
                    e.printStackTrace();
                }
                INIT_CONFIG_DATA.add(ticketGroup);
            }
            //小票信息end

            //标签打印设置begin
            {
                TitleItem labelGroup = new TitleItem("标签打印设置", SystemConfigType.LABEL);
                {
                    TitleInputItem deskCodePrintItem = new TitleInputItem();
                    deskCodePrintItem.title = "下单标签打印张数";
                    deskCodePrintItem.itemKey = SystemConfigType.LabelPrintConfigType.MARK_PRINT_COUNT;
                    List<InputModel> orderTypeConfigModels = new ArrayList<>();
                    // Label print count is an integer input starting at "1"; the position and size
                    // inputs that follow use NUMBER with millimetre units.
                    InputModel xStart = new InputModel("下单标签打印张数", "1", "张", InputType.NUMBER_INTEGER);
                    xStart.showable = true;
                    orderTypeConfigModels.add(xStart);
                    deskCodePrintItem.itemValue = orderTypeConfigModels;
                    ((List) labelGroup.itemValue).add(deskCodePrintItem);
                }
                {
                    TitleInputItem xStartItem = new TitleInputItem();
                    xStartItem.title = "左起始点";
                    xStartItem.itemKey = SystemConfigType.LabelPrintConfigType.POINT_X;
                    List<InputModel> orderTypeConfigModelsStart = new ArrayList<>();
                    InputModel xStartModel = new InputModel("左起始点", "10", "mm", InputType.NUMBER);
                    xStartModel.showable = true;
                    orderTypeConfigModelsStart.add(xStartModel);
                    xStartItem.itemValue = orderTypeConfigModelsStart;
                    ((List) labelGroup.itemValue).add(xStartItem);
                }

                {
                    TitleInputItem xStartItem = new TitleInputItem();
                    xStartItem.title = "上起始点";
                    xStartItem.itemKey = SystemConfigType.LabelPrintConfigType.POINT_Y;
                    List<InputModel> orderTypeConfigModelsStart = new ArrayList<>();
                    InputModel xStartModel = new InputModel("上起始点", "10", "mm", InputType.NUMBER);
                    xStartModel.showable = true;
                    orderTypeConfigModelsStart.add(xStartModel);
                    xStartItem.itemValue = orderTypeConfigModelsStart;
                    ((List) labelGroup.itemValue).add(xStartItem);
                }

                {
                    TitleInputItem xStartItem = new TitleInputItem();
                    xStartItem.title = "行间隔";
                    xStartItem.itemKey = SystemConfigType.LabelPrintConfigType.GAP;
                    List<InputModel> orderTypeConfigModelsStart = new ArrayList<>();
                    // "1.5" has a fractional part, which is why the gap uses NUMBER rather than
                    // NUMBER_INTEGER.
                    InputModel xStartModel = new InputModel("行间隔", "1.5", "mm", InputType.NUMBER);
                    xStartModel.showable = true;
                    orderTypeConfigModelsStart.add(xStartModel);
                    xStartItem.itemValue = orderTypeConfigModelsStart;
                    ((List) labelGroup.itemValue).add(xStartItem);
                }
                {
                    TitleInputItem xStartItem = new TitleInputItem();
                    xStartItem.title = "标签宽度";
                    xStartItem.itemKey = SystemConfigType.LabelPrintConfigType.WIDTH;
                    List<InputModel> orderTypeConfigModelsStart = new ArrayList<>();
                    InputModel xStartModel = new InputModel("标签宽度", "40", "mm", InputType.NUMBER);
                    xStartModel.showable = true;
                    orderTypeConfigModelsStart.add(xStartModel);
                    xStartItem.itemValue = orderTypeConfigModelsStart;
                    ((List) labelGroup.itemValue).add(xStartItem);
                }
                {
                    TitleInputItem xStartItem = new TitleInputItem();
                    xStartItem.title = "标签高度";
                    xStartItem.itemKey = SystemConfigType.LabelPrintConfigType.HEIGHT;
                    List<InputModel> orderTypeConfigModelsStart = new ArrayList<>();
                    InputModel xStartModel = new InputModel("标签高度", "30", "mm", InputType.NUMBER);
                    xStartModel.showable = true;
                    orderTypeConfigModelsStart.add(xStartModel);
                    xStartItem.itemValue = orderTypeConfigModelsStart;
                    ((List) labelGroup.itemValue).add(xStartItem);
                }
                {
                    TitleCheckItem backTickePrint = new TitleCheckItem("向后出纸", SystemConfigType.LabelPrintConfigType.BACK_PRINT, false);
                    ((List) labelGroup.itemValue).add(backTickePrint);
                }
                {
                    TitleRadioItem<RadioModel> priceTagType = new TitleRadioItem<>();
                    priceTagType.title = "价签类型";
                    // Position 0 gives "70mm*38mm", value 0, as the default price tag type.
                    priceTagType.radioModel = getPriceTagTypeList().get(0);
                    priceTagType.radioType = SettingConst.RadioType.PRICE_TAG_TYPE;
                    priceTagType.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_TYPE;
                    ((List) labelGroup.itemValue).add(priceTagType);
                }
                {
                    TitleRadioItem<RadioModel> priceTagPrintDirection = new TitleRadioItem<>();
                    priceTagPrintDirection.title = "价签出纸方向";
                    // Position 0 gives "正向", value 0, as the default print direction.
                    priceTagPrintDirection.radioModel = getPriceTagPrintDirectionList().get(0);
                    priceTagPrintDirection.radioType = SettingConst.RadioType.PRICE_TAG_PRINT_DIRECTION;
                    priceTagPrintDirection.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_PRINT_DIRECTION;
                    ((List) labelGroup.itemValue).add(priceTagPrintDirection);
                }
                {
                    TitleRadioItem<RadioModel> priceTagOffset = new TitleRadioItem<>();
                    priceTagOffset.title = "价签垂直偏移";
                    // Position 6 of the offset list is "0mm", value 0, the middle of the thirteen
                    // entries from -6 to 6.
                    priceTagOffset.radioModel = getPriceTagOffsetList().get(6);
                    priceTagOffset.radioType = SettingConst.RadioType.PRICE_TAG_OFFSET;
                    priceTagOffset.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_OFFSET;
                    ((List) labelGroup.itemValue).add(priceTagOffset);
                }
                INIT_CONFIG_DATA.add(labelGroup);
            }
            //标签打印设置end

            //副屏设置begin
            {
                TitleItem screenGroup = new TitleItem("副屏设置", SystemConfigType.SCREEN);
                {
                    TitleCheckItem showPayQrCodeItem = new TitleCheckItem("副屏显示支付二维码", SystemConfigType.ScreenConfigType.SHOW_PAY_BARCODE, true);
                    ((List) screenGroup.itemValue).add(showPayQrCodeItem);
                }
                {
                    TitleCheckItem adPlayConfig = new TitleCheckItem("开启广告", SystemConfigType.ScreenConfigType.PLAY_AD, true);
                    ((List) screenGroup.itemValue).add(adPlayConfig);
                }
                {
                    TitleRadioItem<RadioModel> flashTimer = new TitleRadioItem<>();
                    flashTimer.title = "广告图片切换时间";
                    flashTimer.itemKey = SystemConfigType.ScreenConfigType.PLAY_PIC_PERIOD;
                    flashTimer.radioType = SettingConst.RadioType.PLAY_PIC_PERIOD;
                    // This is a map lookup with Integer key 5, not list position 5: it returns the
                    // "5s" option, while list position 5 would be "90s".
                    flashTimer.radioModel = getNetToNativePlayPicPeriod().get(5);
                    // If key 5 were absent, the first play period option, "5s", would be used,
                    // which is the same object.
                    if (flashTimer.radioModel == null) {
                        flashTimer.radioModel = getPlayPicPeriods().get(0);
                    }
                    ((List) screenGroup.itemValue).add(flashTimer);
                }

                // The screen group is the last group added; device, account, about and FAQ groups
                // are not built here.
                INIT_CONFIG_DATA.add(screenGroup);
            }
            //副屏设置end
        }
        // Returns the shared cached list, not a copy.
        return INIT_CONFIG_DATA;
    }

    public static List<RadioModel> getCurrencySymbols() {
        if (CURRENCY_SYMBOL == null) {
            CURRENCY_SYMBOL = new ArrayList<>();
            // The only currency option: key "001001", value "￥"; the currency maps convert it to
            // and from "CNY".
            CURRENCY_SYMBOL.add(new RadioModel("￥", "001001", "￥"));
        }
        return CURRENCY_SYMBOL;
    }

    public static List<RadioModel> getNetTypes() {
        if (NET_TYPE == null) {
            NET_TYPE = new ArrayList<>();
            // These options use the two-argument constructor, so no value is passed; the keys
            // "002001" to "002004" carry RadioType.NET's prefix.
            NET_TYPE.add(new RadioModel("WIFI", "002001"));
            NET_TYPE.add(new RadioModel("3G移动", "002002"));
            NET_TYPE.add(new RadioModel("3G联通/电信", "002003"));
            NET_TYPE.add(new RadioModel("4G", "002004"));
        }
        return NET_TYPE;
    }

    public static List<RadioModel> getDecimalAfterCounts() {
        if (DECIMAL_AFTER_COUNT == null) {
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            // The value is the number of decimal places, 2 or 3, and the decimal maps use the same
            // ints as their net keys.
            DECIMAL_AFTER_COUNT.add(new RadioModel("2", "004001", 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3", "004002", 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    public static List<RadioModel> getClearPointTypes() {
        if (CLEAR_POINT_TYPE == null) {
            CLEAR_POINT_TYPE = new ArrayList<>();
            // The value strings "00" to "07" double as net codes: getNetToNativeClearPoint keys by
            // value and getNativeToNetClearPoint maps each key to its value, e.g. "011003" to
            // "02".
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到元", "011001", "00"));
            CLEAR_POINT_TYPE.add(new RadioModel("四舍五入到元", "011002", "01"));
            CLEAR_POINT_TYPE.add(new RadioModel("进位到元", "011003", "02"));
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到角", "011004", "03"));
            CLEAR_POINT_TYPE.add(new RadioModel("进位到角", "011005", "04"));
            CLEAR_POINT_TYPE.add(new RadioModel("四舍五入到角", "011006", "05"));
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到十位元", "011007", "06"));
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到五角", "011008", "07"));
        }
        return CLEAR_POINT_TYPE;
    }

    public static List<RadioModel> getRefundRules() {
        if (REFUND_RULE_TYPE == null) {
            REFUND_RULE_TYPE = new ArrayList<>();
            //0：订单完成后不可退
            //1：随时可退
            //2：分钟内可退
            REFUND_RULE_TYPE.add(new RadioModel("订单完成后不可退", "017001", "00", ""));
            REFUND_RULE_TYPE.add(new RadioModel("随时可退", "017002", "01", ""));
            REFUND_RULE_TYPE.add(new RadioModel("分钟内可退", "017003", "02", ""));
        }
        return REFUND_RULE_TYPE;
    }

    public static List<RadioModel> getCallNumTypes() {
        if (CALL_NUM_TYPE == null) {
            CALL_NUM_TYPE = new ArrayList<>();
            // Values 0 to 5 equal both the list position and the net key used by the call count
            // maps, so position 3 is "三次" with value 3.
            CALL_NUM_TYPE.add(new RadioModel("不叫号", "012001", 0));
            CALL_NUM_TYPE.add(new RadioModel("一次", "012002", 1));
            CALL_NUM_TYPE.add(new RadioModel("两次", "012003", 2));
            CALL_NUM_TYPE.add(new RadioModel("三次", "012004", 3));
            CALL_NUM_TYPE.add(new RadioModel("四次", "012005", 4));
            CALL_NUM_TYPE.add(new RadioModel("五次", "012006", 5));
        }
        return CALL_NUM_TYPE;
    }

    public static List<RadioModel> getVoiceBroadcastNum() {
        if (VOICE_BROADCAST_NUM == null) {
            VOICE_BROADCAST_NUM = new ArrayList<>();
            // Same layout as the call counts: value, list position and net key all run 0 to 5.
            VOICE_BROADCAST_NUM.add(new RadioModel("不播报", "018001", 0));
            VOICE_BROADCAST_NUM.add(new RadioModel("一次", "018002", 1));
            VOICE_BROADCAST_NUM.add(new RadioModel("两次", "018003", 2));
            VOICE_BROADCAST_NUM.add(new RadioModel("三次", "018004", 3));
            VOICE_BROADCAST_NUM.add(new RadioModel("四次", "018005", 4));
            VOICE_BROADCAST_NUM.add(new RadioModel("五次", "018006", 5));
        }
        return VOICE_BROADCAST_NUM;
    }

    public static List<RadioModel> getPaySucTimerList() {
        if (PAY_SUC_TIMER == null) {
            PAY_SUC_TIMER = new ArrayList<>();
            // Values are seconds from 0 to 5, equal to list position and to the net keys of the
            // pay-success maps.
            PAY_SUC_TIMER.add(new RadioModel("不延迟", "013001", 0));
            PAY_SUC_TIMER.add(new RadioModel("1秒", "013002", 1));
            PAY_SUC_TIMER.add(new RadioModel("2秒", "013003", 2));
            PAY_SUC_TIMER.add(new RadioModel("3秒", "013004", 3));
            PAY_SUC_TIMER.add(new RadioModel("4秒", "013005", 4));
            PAY_SUC_TIMER.add(new RadioModel("5秒", "013006", 5));
        }
        return PAY_SUC_TIMER;
    }

    public static List<RadioModel> getPriceTagTypeList() {
        if (PRICE_TAG_TYPE == null) {
            PRICE_TAG_TYPE = new ArrayList<>();
            // Values 0 to 3 equal the list position.
            PRICE_TAG_TYPE.add(new RadioModel("70mm*38mm", "014001", 0));
            PRICE_TAG_TYPE.add(new RadioModel("95mm*38mm", "014002", 1));
            PRICE_TAG_TYPE.add(new RadioModel("78mm*35mm", "014003", 2));
            PRICE_TAG_TYPE.add(new RadioModel("联通-75mm*40mm", "014004", 3));
        }
        return PRICE_TAG_TYPE;
    }

    public static List<RadioModel> getPriceTagPrintDirectionList() {
        if (PRICE_TAG_PRINT_DIRECTION == null) {
            PRICE_TAG_PRINT_DIRECTION = new ArrayList<>();
            // Two choices, value 0 forward and value 1 reverse.
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel("正向", "015001", 0));
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel("反向", "015002", 1));
        }
        return PRICE_TAG_PRINT_DIRECTION;
    }

    /**
     * Thirteen offsets in millimetres from -6 to 6, so the position of an offset is offset + 6 and
     * 0mm sits at position 6.
     */
    public static List<RadioModel> getPriceTagOffsetList() {
        if (PRICE_TAG_OFFSET == null) {
            PRICE_TAG_OFFSET = new ArrayList<>();
            PRICE_TAG_OFFSET.add(new RadioModel("-6mm", "016001", -6));
            PRICE_TAG_OFFSET.add(new RadioModel("-5mm", "016002", -5));
            PRICE_TAG_OFFSET.add(new RadioModel("-4mm", "016003", -4));
            PRICE_TAG_OFFSET.add(new RadioModel("-3mm", "016004", -3));
            PRICE_TAG_OFFSET.add(new RadioModel("-2mm", "016005", -2));
            PRICE_TAG_OFFSET.add(new RadioModel("-1mm", "016006", -1));
            PRICE_TAG_OFFSET.add(new RadioModel("0mm", "016007", 0));
            PRICE_TAG_OFFSET.add(new RadioModel("1mm", "016008", 1));
            PRICE_TAG_OFFSET.add(new RadioModel("2mm", "016009", 2));
            PRICE_TAG_OFFSET.add(new RadioModel("3mm", "016010", 3));
            PRICE_TAG_OFFSET.add(new RadioModel("4mm", "016011", 4));
            PRICE_TAG_OFFSET.add(new RadioModel("5mm", "016012", 5));
            PRICE_TAG_OFFSET.add(new RadioModel("6mm", "016013", 6));
        }
        return PRICE_TAG_OFFSET;
    }

    /**
     * Turns an offset in millimetres into a list position: offset -2 gives 6 + (-2) = 4, the
     * "-2mm" entry; offset 9 gives 15, which is past the size of 13, so 0 is returned; offset -7
     * gives -1, also 0.
     */
    public static int getPriceTagOffsetListIndex(int offset) {
        int index = 6 + offset;
        // Reads PRICE_TAG_OFFSET directly instead of calling getPriceTagOffsetList, so the list
        // must already have been built before this runs.
        if (index > PRICE_TAG_OFFSET.size() || index < 0) {
            index = 0;
        }
        return index;
    }

    public static List<RadioModel> getNotifySpaceSeconds() {
        if (NOTIFY_SPACE_SECOND == null) {
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            // The first option has value -1, while both notice maps use 0 as its net code, so net
            // 0 and local value -1 stand for the same choice; the others use minutes 1, 2, 5 and
            // 10 on both sides.
            NOTIFY_SPACE_SECOND.add(new RadioModel("不重复提醒", "005001", -1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("1分钟", "005002", 1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("2分钟", "005003", 2));
            NOTIFY_SPACE_SECOND.add(new RadioModel("5分钟", "005004", 5));
            NOTIFY_SPACE_SECOND.add(new RadioModel("10分钟", "005005", 10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    public static List<RadioModel> getProductInvailNotifys() {
        if (PRODUCT_INVAIL_NOTIFY == null) {
            PRODUCT_INVAIL_NOTIFY = new ArrayList<>();
            // Options carry only a title and key; the net numbers 1 to 15 are supplied by the
            // product-invalid maps, position plus one.
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1", "003001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2", "003002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3", "003003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4", "003004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5", "003005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6", "003006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7", "003007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8", "003008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9", "003009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10", "003010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11", "003011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12", "003012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13", "003013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14", "003014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15", "003015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }

    public static List<RadioModel> getColunmNums() {
        if (COLUNM == null) {
            COLUNM = new ArrayList<>();
            // Values are items per row from 2 to 6, so a value's list position is value - 2, e.g.
            // 5 is at position 3.
            COLUNM.add(new RadioModel("2", "006001", 2));
            COLUNM.add(new RadioModel("3", "006002", 3));
            COLUNM.add(new RadioModel("4", "006003", 4));
            COLUNM.add(new RadioModel("5", "006004", 5));
            COLUNM.add(new RadioModel("6", "006005", 6));
        }
        return COLUNM;
    }

    public static List<RadioModel> getShowPicTypes() {
        if (SHOW_PIC_TYPE == null) {
            SHOW_PIC_TYPE = new ArrayList<>();
            // Net codes "00" to "04" follow this list order, so "02" means middle (value 1) and
            // "03" small (value 0).
            SHOW_PIC_TYPE.add(new RadioModel("无图", "007001", ProductPicType.NONE));
            SHOW_PIC_TYPE.add(new RadioModel("大图", "007002", ProductPicType.BIG));
            SHOW_PIC_TYPE.add(new RadioModel("中图", "007003", ProductPicType.MIDDLE));
            SHOW_PIC_TYPE.add(new RadioModel("小图", "007004", ProductPicType.SAMLL));
            SHOW_PIC_TYPE.add(new RadioModel("大字体", "007005", ProductPicType.BIG_TEXT_SIZE));
        }
        return SHOW_PIC_TYPE;
    }

    public static List<RadioModel> getPrintWidths() {
        if (PRINT_WIDTH == null) {
            PRINT_WIDTH = new ArrayList<>();
            // Values come from TicketWidth, so each value equals its millimetre width.
            PRINT_WIDTH.add(new RadioModel("58mm", "008001", TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("76mm", "008002", TicketWidth.WIDTH_76));
            PRINT_WIDTH.add(new RadioModel("80mm", "008003", TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }

    public static final List<RadioModel> getDepths() {
        if (DEPTH == null) {
            DEPTH = new ArrayList<>();
            // Values 1 to 6 equal the titles; the depth maps use the matching strings "1" to "6"
            // as net codes.
            DEPTH.add(new RadioModel("1", "009001", 1));
            DEPTH.add(new RadioModel("2", "009002", 2));
            DEPTH.add(new RadioModel("3", "009003", 3));
            DEPTH.add(new RadioModel("4", "009004", 4));
            DEPTH.add(new RadioModel("5", "009005", 5));
            DEPTH.add(new RadioModel("6", "009006", 6));
        }
        return DEPTH;
    }


    public static final List<RadioModel> getPlayPicPeriods() {
        if (PLAY_PIC_PERIOD == null) {
            PLAY_PIC_PERIOD = new ArrayList<>();
            // Values are seconds; the play period maps use the same numbers as net keys, 5 to 120.
            PLAY_PIC_PERIOD.add(new RadioModel("5s", "010001", 5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s", "010002", 10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s", "010003", 15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s", "010004", 30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s", "010005", 60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s", "010006", 90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s", "010007", 120));
        }
        return PLAY_PIC_PERIOD;
    }

    /**
     * Five delays in seconds followed by "禁用" with value 0, so 0 selects the disabled option and
     * is last rather than first.
     */
    public static List<RadioModel> getNotifyOrderRadios() {
        if (NOTIFY_ORDER_RADIOS == null) {
            NOTIFY_ORDER_RADIOS = new ArrayList<>();
            NOTIFY_ORDER_RADIOS.add(new RadioModel("3秒", "019001", 3));
            NOTIFY_ORDER_RADIOS.add(new RadioModel("5秒", "019002", 5));
            NOTIFY_ORDER_RADIOS.add(new RadioModel("8秒", "019003", 8));
            NOTIFY_ORDER_RADIOS.add(new RadioModel("10秒", "019004", 10));
            NOTIFY_ORDER_RADIOS.add(new RadioModel("15秒", "019005", 15));
            NOTIFY_ORDER_RADIOS.add(new RadioModel("禁用", "019006", 0));
        }
        return NOTIFY_ORDER_RADIOS;
    }

    /**
     * Linear search for the option whose int value equals the argument: 8 returns "8秒", 0 returns
     * "禁用", and any value not in the list, such as 7, returns null.
     */
    public static RadioModel getNotifyOrderRadio(int pending_order_refresh_time) {
        for (RadioModel radios : getNotifyOrderRadios()) {
            // The cast assumes every value in this list is an Integer, which holds for the six
            // options built above.
            if (((Integer) radios.value).intValue() == pending_order_refresh_time) {
                return radios;
            }
        }
        return null;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_CURR;

    /**
     * Maps the code "CNY" to the single currency option; any other code returns null.
     */
    public static Map<String, RadioModel> getNetToNativeCurr() {
        if (NET_TO_NATIVE_CURR == null) {
            // Builds the list if needed; the next line calls the getter again, so this call adds
            // only the build step.
            getCurrencySymbols();
            NET_TO_NATIVE_CURR = new HashMap<>();
            NET_TO_NATIVE_CURR.put("CNY", getCurrencySymbols().get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    private static Map<String, String> NATIVE_TO_NET_CURR;

    /**
     * Inverse of the currency map: the option key "001001" maps to "CNY".
     */
    public static Map<String, String> getNativeToNetCurr() {
        if (NATIVE_TO_NET_CURR == null) {
            getCurrencySymbols();
            NATIVE_TO_NET_CURR = new HashMap<>();
            NATIVE_TO_NET_CURR.put(getCurrencySymbols().get(0).key, "CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;

    /**
     * Maps the place count to its option, 2 to "2" and 3 to "3", by fixed list positions 0 and 1.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal() {
        if (NET_TO_NATIVE_DECIMAL == null) {
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2, getDecimalAfterCounts().get(0));
            NET_TO_NATIVE_DECIMAL.put(3, getDecimalAfterCounts().get(1));
        }
        return NET_TO_NATIVE_DECIMAL;
    }

    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;

    /**
     * Maps an option key to its place count, e.g. "004002" to 3.
     */
    public static Map<String, Integer> getNativeToNetDecimal() {
        if (NATIVE_TO_NET_DECIMAL == null) {
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(0).key, 2);
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(1).key, 3);
        }
        return NATIVE_TO_NET_DECIMAL;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;

    /**
     * Keys by each option's value string, so "00" to "07" each give one clear point option; an
     * unknown code returns null, which the builder checks for.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if (NET_TO_NATIVE_CLEAR_POINT == null) {
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            for (RadioModel model : getClearPointTypes()) {
                ((Map) NET_TO_NATIVE_CLEAR_POINT).put(model.value, model);
            }
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;

    /**
     * Maps each clear point key to its value code, e.g. "011005" to "04".
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if (NATIVE_TO_NET_CLEAR_POINT == null) {
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            for (RadioModel model : getClearPointTypes()) {
                ((Map) NATIVE_TO_NET_CLEAR_POINT).put(model.key, model.value);
            }
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_REFUND_RULE;

    /**
     * Fixed codes "00" to "02" map to the three refund rules by position.
     */
    public static Map<String, RadioModel> getNetToNativeRefundRule() {
        if (NET_TO_NATIVE_REFUND_RULE == null) {
            getRefundRules();
            NET_TO_NATIVE_REFUND_RULE = new HashMap<>();
            NET_TO_NATIVE_REFUND_RULE.put("00", getRefundRules().get(0));
            NET_TO_NATIVE_REFUND_RULE.put("01", getRefundRules().get(1));
            NET_TO_NATIVE_REFUND_RULE.put("02", getRefundRules().get(2));
        }
        return NET_TO_NATIVE_REFUND_RULE;
    }


    private static Map<String, String> NATIVE_TO_NET_REFUND_RULE;

    /**
     * Inverse of the refund map: key "017002" gives "01".
     */
    public static Map<String, String> getNativeToNetRefundRule() {
        if (NATIVE_TO_NET_REFUND_RULE == null) {
            getRefundRules();
            NATIVE_TO_NET_REFUND_RULE = new HashMap<>();
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(0).key, "00");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(1).key, "01");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(2).key, "02");
        }
        return NATIVE_TO_NET_REFUND_RULE;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_CALL_NUM;

    /**
     * Integer keys 0 to 5 map to the call count options at the same positions; these are map keys,
     * not list positions, when read with get.
     */
    public static Map<Integer, RadioModel> getNetToNativeCallNum() {
        if (NET_TO_NATIVE_CALL_NUM == null) {
            getCallNumTypes();
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            NET_TO_NATIVE_CALL_NUM.put(0, getCallNumTypes().get(0));
            NET_TO_NATIVE_CALL_NUM.put(1, getCallNumTypes().get(1));
            NET_TO_NATIVE_CALL_NUM.put(2, getCallNumTypes().get(2));
            NET_TO_NATIVE_CALL_NUM.put(3, getCallNumTypes().get(3));
            NET_TO_NATIVE_CALL_NUM.put(4, getCallNumTypes().get(4));
            NET_TO_NATIVE_CALL_NUM.put(5, getCallNumTypes().get(5));
        }
        return NET_TO_NATIVE_CALL_NUM;
    }


    private static Map<String, Integer> NATIVE_TO_NET_CALL_NUM;

    /**
     * Maps each call count option key to its count, e.g. "012004" to 3.
     */
    public static Map<String, Integer> getNativeToNetCallNum() {
        if (NATIVE_TO_NET_CALL_NUM == null) {
            getCallNumTypes();
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(0).key, 0);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(1).key, 1);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(2).key, 2);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(3).key, 3);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(4).key, 4);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(5).key, 5);
        }
        return NATIVE_TO_NET_CALL_NUM;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_VOICE_BROADCAST_NUM;

    /**
     * Integer keys 0 to 5 map to voice broadcast options at the same positions.
     */
    public static Map<Integer, RadioModel> getNetToNativeVoiceBroadcastNum() {
        if (NET_TO_NATIVE_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM = new HashMap<>();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(0, getVoiceBroadcastNum().get(0));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(1, getVoiceBroadcastNum().get(1));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(2, getVoiceBroadcastNum().get(2));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(3, getVoiceBroadcastNum().get(3));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(4, getVoiceBroadcastNum().get(4));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(5, getVoiceBroadcastNum().get(5));
        }
        return NET_TO_NATIVE_VOICE_BROADCAST_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_VOICE_BROADCAST_NUM;

    /**
     * Maps each voice broadcast key to its count, e.g. "018001" to 0.
     */
    public static Map<String, Integer> getNativeToNetVoiceBroadcastNum() {
        if (NATIVE_TO_NET_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM = new HashMap<>();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(0).key, 0);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(1).key, 1);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(2).key, 2);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(3).key, 3);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(4).key, 4);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(5).key, 5);
        }
        return NATIVE_TO_NET_VOICE_BROADCAST_NUM;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PAY_SUC_TIMER;

    /**
     * Seconds 0 to 5 map to the pay-success options at the same positions.
     */
    public static Map<Integer, RadioModel> getNetToNativePaySucTimer() {
        if (NET_TO_NATIVE_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NET_TO_NATIVE_PAY_SUC_TIMER = new HashMap<>();
            NET_TO_NATIVE_PAY_SUC_TIMER.put(0, getPaySucTimerList().get(0));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(1, getPaySucTimerList().get(1));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(2, getPaySucTimerList().get(2));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(3, getPaySucTimerList().get(3));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(4, getPaySucTimerList().get(4));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(5, getPaySucTimerList().get(5));
        }
        return NET_TO_NATIVE_PAY_SUC_TIMER;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PAY_SUC_TIMER;

    /**
     * Maps each pay-success key to seconds, e.g. "013004" to 3.
     */
    public static Map<String, Integer> getNativeToNetPaySucTimer() {
        if (NATIVE_TO_NET_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NATIVE_TO_NET_PAY_SUC_TIMER = new HashMap<>();
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(0).key, 0);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(1).key, 1);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(2).key, 2);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(3).key, 3);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(4).key, 4);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(5).key, 5);
        }
        return NATIVE_TO_NET_PAY_SUC_TIMER;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_NOTICE;

    /**
     * Net 0 maps to "不重复提醒" (value -1) and 1, 2, 5, 10 to the minute options; other numbers such
     * as 3 return null.
     */
    public static Map<Integer, RadioModel> getNetToNativeNotice() {
        if (NET_TO_NATIVE_NOTICE == null) {
            NET_TO_NATIVE_NOTICE = new HashMap<>();
            // Required before the next lines, because they read NOTIFY_SPACE_SECOND directly;
            // without it the first use would find the field still null.
            getNotifySpaceSeconds();
            NET_TO_NATIVE_NOTICE.put(0, NOTIFY_SPACE_SECOND.get(0));
            NET_TO_NATIVE_NOTICE.put(1, NOTIFY_SPACE_SECOND.get(1));
            NET_TO_NATIVE_NOTICE.put(2, NOTIFY_SPACE_SECOND.get(2));
            NET_TO_NATIVE_NOTICE.put(5, NOTIFY_SPACE_SECOND.get(3));
            NET_TO_NATIVE_NOTICE.put(10, NOTIFY_SPACE_SECOND.get(4));
        }
        return NET_TO_NATIVE_NOTICE;
    }

    private static Map<String, Integer> NATIVE_TO_NET_NOTICE;

    /**
     * Inverse of the notice map: "005001" gives 0, "005004" gives 5.
     */
    public static Map<String, Integer> getNativeToNetNotice() {
        if (NATIVE_TO_NET_NOTICE == null) {
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            // As in the forward map, this call fills NOTIFY_SPACE_SECOND before the field is read
            // directly.
            getNotifySpaceSeconds();
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(0).key, 0);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(1).key, 1);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(2).key, 2);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(3).key, 5);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(4).key, 10);
        }
        return NATIVE_TO_NET_NOTICE;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;

    /**
     * Net numbers 1 to 15 map to list positions 0 to 14, one less than the number.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null) {
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            // Fills PRODUCT_INVAIL_NOTIFY before the direct field reads below.
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1, PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2, PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3, PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4, PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5, PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6, PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7, PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8, PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9, PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10, PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11, PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12, PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13, PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14, PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15, PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String, Integer> NATIVE_TO_NET__PRODUCT_INVAIL;

    /**
     * Maps each option key to position plus one, e.g. "003010" to 10.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if (NATIVE_TO_NET__PRODUCT_INVAIL == null) {
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<>();
            // Fills PRODUCT_INVAIL_NOTIFY before its fields are read directly.
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key, 1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key, 2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key, 3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key, 4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key, 5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key, 6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key, 7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key, 8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key, 9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key, 10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key, 11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key, 12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key, 13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key, 14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key, 15);
        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE;

    /**
     * Codes "00" to "04" map to list positions 0 to 4, so "01" gives "大图" whose value is
     * ProductPicType.BIG, 2.
     */
    public static Map<String, RadioModel> getNetToNativeShowPicType() {
        if (NET_TO_NATIVE_SHOW_PIC_TYPE == null) {
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            // Fills SHOW_PIC_TYPE before the direct reads below.
            getShowPicTypes();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00", SHOW_PIC_TYPE.get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("01", SHOW_PIC_TYPE.get(1));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("02", SHOW_PIC_TYPE.get(2));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03", SHOW_PIC_TYPE.get(3));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("04", SHOW_PIC_TYPE.get(4));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }

    private static Map<String, String> NATIVE_TO_NET_SHOW_PIC_TYPE;

    /**
     * Maps each picture option key to its position code, e.g. "007004" to "03".
     */
    public static Map<String, String> getNativeToNetShowPicType() {
        if (NATIVE_TO_NET_SHOW_PIC_TYPE == null) {
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(0).key, "00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(1).key, "01");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(2).key, "02");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(3).key, "03");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(4).key, "04");
        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }


    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;

    /**
     * Keys are the TicketWidth ints, so 76 gives the "76mm" option; a width such as 60 returns
     * null.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if (NET_TO_NATIVE_PRINT_WIDTH == null) {
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            // Fills PRINT_WIDTH before the direct reads below.
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58, PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_76, PRINT_WIDTH.get(1));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80, PRINT_WIDTH.get(2));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;

    /**
     * Maps each width key back to millimetres, e.g. "008003" to 80.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if (NATIVE_TO_NET_PRINT_WIDTH == null) {
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key, TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key, TicketWidth.WIDTH_76);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(2).key, TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;

    /**
     * Uses Android's ArrayMap rather than HashMap; through the Map interface lookups behave the
     * same, with "1" to "6" mapping to the depth options in order.
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if (NET_TO_NATIVE_DEPTH == null) {
            // Fills DEPTH before it is read directly below.
            getDepths();
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1", DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2", DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3", DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4", DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5", DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6", DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    private static Map<String, String> NATIVE_TO_NET_DEPTH;

    /**
     * Maps each depth key to its string code, e.g. "009003" to "3".
     */
    public static Map<String, String> getNativeToNetDepth() {
        if (NATIVE_TO_NET_DEPTH == null) {
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key, "1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key, "2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key, "3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key, "4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key, "5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key, "6");
        }
        return NATIVE_TO_NET_DEPTH;
    }


    private static Map<Integer, RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD;

    /**
     * Keys are seconds, so get(30) returns "30s" at position 3; a value such as 20 returns null.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod() {
        if (NET_TO_NATIVE_PLAY_PIC_PERIOD == null) {
            // Fills PLAY_PIC_PERIOD before the direct field reads below.
            getPlayPicPeriods();
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(5, PLAY_PIC_PERIOD.get(0));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(10, PLAY_PIC_PERIOD.get(1));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(15, PLAY_PIC_PERIOD.get(2));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(30, PLAY_PIC_PERIOD.get(3));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(60, PLAY_PIC_PERIOD.get(4));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(90, PLAY_PIC_PERIOD.get(5));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(120, PLAY_PIC_PERIOD.get(6));
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD;

    /**
     * Maps each play period key to seconds, e.g. "010007" to 120.
     */
    public static Map<String, Integer> getNativeToNetPlayPicPeriod() {
        if (NATIVE_TO_NET_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(0).key, 5);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(1).key, 10);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(2).key, 15);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(3).key, 30);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(4).key, 60);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(5).key, 90);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(6).key, 120);
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_COLUNM;

    /**
     * Keys are items per row, so get(4) returns the "4" option at position 2; numbers outside 2 to
     * 6 return null.
     */
    public static Map<Integer, RadioModel> getNetToNativeColunm() {
        if (NET_TO_NATIVE_COLUNM == null) {
            // Fills COLUNM before it is read directly below.
            getColunmNums();
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            NET_TO_NATIVE_COLUNM.put(2, COLUNM.get(0));
            NET_TO_NATIVE_COLUNM.put(3, COLUNM.get(1));
            NET_TO_NATIVE_COLUNM.put(4, COLUNM.get(2));
            NET_TO_NATIVE_COLUNM.put(5, COLUNM.get(3));
            NET_TO_NATIVE_COLUNM.put(6, COLUNM.get(4));
        }
        return NET_TO_NATIVE_COLUNM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_COLUNM;

    /**
     * Maps each column key to its count, e.g. "006005" to 6.
     */
    public static Map<String, Integer> getNativeToNetColunm() {
        if (NATIVE_TO_NET_COLUNM == null) {
            getColunmNums();
            NATIVE_TO_NET_COLUNM = new HashMap<>();
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(0).key, 2);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(1).key, 3);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(2).key, 4);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(3).key, 5);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(4).key, 6);
        }
        return NATIVE_TO_NET_COLUNM;
    }
}
