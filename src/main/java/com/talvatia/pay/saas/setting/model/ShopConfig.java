/*
 * Holds one shop's settings as mutable fields. Each field starts from its initializer and changes
 * only through a setter. No setter validates its argument. Several settings are short string
 * codes, and the is-methods turn them into booleans by comparing against literal codes, mostly
 * with null-safe "code".equals(field) tests. The deposit amount list and the bound product list
 * are stored only as strings and are converted through DepositListModel or ExtBindProductModel
 * whenever they are read or saved. equals and hashCode read every compared value through its
 * getter, canEqual lets a subclass refuse equality, and toString prints the same values by name.
 */
package com.talvatia.pay.saas.setting.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.setting.ext.ExtBindProductModel;

import java.util.List;

/**
 * A newly constructed instance already holds usable defaults, because the field initializers run
 * for every new object. For example, mealFoodType "0" makes isAutoMealFoodType true,
 * depositAmtType "0" makes isOneDeposit true, and selectCashierType "" makes isSelectCashierNone
 * true, all before any setter is called. Because every setter simply assigns, the combination of
 * values is whatever the last calls left.
 */
public class ShopConfig extends BaseConfig {
    /**
     * 抹零方式
     */
    private String zeroWipingMethod;

    /**
     * Starts true, so a new config reports isTaxWipeType true until setTaxWipeType(false) is
     * called. It is hashed and compared like the other booleans, so flipping it changes both
     * equals and hashCode.
     */
    private boolean taxWipeType = true;

    /**
     * 自动接单
     */
    private boolean autoOrder;

    /**
     * mealCodeStart and mealCodeEnd default to 1 and 999. setMealCodeStart and setMealCodeEnd
     * store any int as given, so keeping start no greater than end, or either bound positive, is
     * up to whoever sets them.
     */
    private int mealCodeStart = 1;
    private int mealCodeEnd = 999;
    /**
     * Defaults to 1 and is returned unchanged by getLabelPrintCount. Zero or a negative count is
     * accepted by setLabelPrintCount without any check.
     */
    private int labelPrintCount = 1;
    //订单自动完成
    private boolean autoComplete;
    /**
     * Starts true, while the autoComplete flag above starts false. Of the two completion flags, a
     * new config therefore has only this one switched on.
     */
    private boolean cashierAutoComplete=true;
    /**
     * The auto-order flags from here to thirdDeliverectAutoOrder each have their own getter and
     * setter and do not affect one another. All of them default to true except thirdAomiAutoOrder.
     */
    private boolean thirdMtuanAutoOrder =true;
    private boolean thirdEleAutoOrder = true;
    private boolean thirdJingdongAutoOrder =true;
    private boolean thirdDouyinAutoOrder =true;
    private boolean thirdDouyinHourAutoOrder =true;
    /**
     * Has no initializer, so it takes Java's boolean default of false. Every other third* flag in
     * this block is explicitly initialized to true.
     */
    private boolean thirdAomiAutoOrder;
    private boolean thirdMtsgAutoOrder =true;
    private boolean thirdEleRetailAutoOrder =true;
    private boolean thirdKtAutoOrder = true;
    private boolean thirdGrabAutoOrder = true;
    private boolean thirdDeliverectAutoOrder = true;

    /**
     * Left null on construction. isOrderRefundMark treats null as set, because !"00".equals(null)
     * is true, so a new config reports true there.
     */
    private String orderRefundMark;
    /**
     * 堂食
     */
    private boolean eatInState;
    /**
     * 打包
     */
    private boolean takeOut;
    private boolean openCashier;
    private boolean chooseCashier;
    /**
     * equals compares this value with Double.compare, and hashCode hashes it from
     * Double.doubleToLongBits. As a result, 0.0 and -0.0 count as different values, and two NaN
     * values count as equal.
     */
    private double refundableTimeValues;

    /**
     * 默认1次
     */
    private int voiceBroadcastNum = 1;

    /**
     * Stored as given and read only through getBusiModel. No method in this class inspects its
     * contents, so its meaning is decided by the callers.
     */
    private String busiModel;

    private boolean isChooseCashier;

    /**
     * 店铺到期时间
     */
    private String shopExpireDate;

    /**
     * autoCallNum defaults to 1 and autoCallMsg to the string "0". Both are returned unchanged by
     * their getters, and nothing here converts the message code into another type.
     */
    private int autoCallNum = 1;
    private String autoCallMsg = "0";
    //预约单提前通知配置
    private int notifyOrderDoneMinute = 15;
    //是否自动抹零
    private String autoZeroWiping = "0";

    /**
     * A string code that defaults to "5". Only its getter and setter touch it, so any
     * interpretation of the code lives outside this class.
     */
    private String retailBusiModel = "5";
    /**
     * Starts true, while enableLightDeposit below starts false. The two are independent fields
     * with no method here that combines them.
     */
    private boolean enableHeavyLightBusi = true;

    private boolean enableLightDeposit = false;
    //默认开启
    private boolean moneyVoicePlay = true;
    private boolean newOrderVoicePlay = true;
    private boolean padOrderVoicePlay = true;
    private boolean tkOrderVoicePlay = true;
    /**
     * Starts as the empty string rather than null. getSoundType therefore returns "" on a new
     * config, and equals treats it as a non-null value that differs from null.
     */
    private String soundType = "";

    /**
     * Starts true like the voice flags above it. It is compared, hashed and printed in the same
     * way as every other boolean field.
     */
    private boolean noNetworkVoicePlay = true;

    private boolean scanShowBarCodeVoice = true;
    /**
     * 取货码号是否需要短信通知
     */
    private boolean fetchGoodsNeedSms = true;
    /**
     * 隐藏设置
     */
    private boolean hideSpMenu = false;

    /**
     * 离线收银收款
     */
    private boolean offlineCashPay=true;

    /**
     * 使用抹零配置
     */
    private boolean payZeroWiping = false;
    /**
     * 现金抹零
     */
    private boolean cashZeroWiping = false;
    /**
     * 取号前缀
     */
    private String mealCodePrefix = "";
    /**
     * 0自动计算取号、1手动输入取号 2:轻业务手动输入账单号 和取号3 订单列表选取号
     */
    private String mealFoodType = "0";
    /**
     * 跳过账单号获取
     */
    private boolean mealCodeIgnore = true;
    /**
     * 开单打印凭条
     */
    private boolean cartPrePrint = false;
    /**
     * 待处理备注信息
     */
    private boolean peedingInputRemark = false;
    /**
     * 是否输入就餐人数
     */
    private boolean isOrderInputPeopleNumber;

    /**
     * 自动前缀
     */
    private boolean autoCallPrefix = true;

    /**
     * 没有配置产品前缀以及部分食物前缀是否需要叫号
     */
    private boolean noProductCall = true;

    /**
     * 是否自动出餐，默认自动出餐
     */
    private boolean autoOutFood = true;
    
    /**
     * 客显叫号默认次数
     */
    private int customerCallNum = 2;
    /**
     * 首页是否显示优惠券
     */
    private boolean indexShowVerifyCoupon = !SettingConst.isChangeLanguage;
    /**
     * 首页是否显示叫号提示
     */
    private boolean indexShowCallNum = true;
    /**
     * 首页显示热销推荐
     */
    private boolean indexShowHotProduct = true;
    /**
     * 首页显示无条码搜索
     */
    private boolean indexShowNoBarcodeProduct = true;
    /**
     * 首页显示断货设置
     */
    private boolean indexShowSellout = true;
    /**
     * 首页显示扫码
     */
    private boolean indexShowScanPay = false;
    /**
     * 首页显示账户名
     */
    private boolean indexShowAccountName = true;

    /**
     * 是否启用扩展按钮
     */
    private boolean enableAddExtProduct;
    /**
     * 名称
     */
    private String addExtProductName = "";
    /**
     * 金额
     */
    private long addExtProductAmt;
    /**
     * 是否固定金额
     */
    private boolean addExtFixedPrice = true;
    /**
     * 是否可以多次切换
     */
    private boolean moreExtProductAdd = false;
    /**
     * 是否可以多次添加
     */
    private boolean moreExtProductCount = false;
    /**
     * 绑定商品快捷按钮
     */
    private String extBindProductList = "";

    /**
     * 是否显示积分按钮
     */
    private boolean btnShowPoint = true;

    /**
     * 是否显示小票申请开票
     */
    private boolean btnShowCellInvoice = true;
    /**
     * 是否显示订单开票
     */
    private boolean btnShowOrderInvoice = true;
    /**
     * 收银/购物车是否显示登录按钮
     */
    private boolean showCartMemberLogin = !SettingConst.isChangeLanguage;
    /**
     * 购物车显示会员折扣列表
     */
    private boolean showMemberDiscountPage = !SettingConst.isChangeLanguage;
    /**
     * 购物车清空会员信息
     */
    private boolean cartClearMember = true;
    /**
     * 购物车快速支付
     */
    private boolean fastMemberPay = false;
    /**
     * 默认选择会员折扣
     */
    private String defaultMemberDisType = "";
    /**
     * 取号模式（新版，区别于下面取号模式）
     */
    private String mealCodeNewType = "0";

    /**
     * 取号模式，1-随机
     */
    private String mealCodeNumType = "0";
    /**
     * 随机模式下取号间隔
     */
    private int mealCodeRandomSpace = 2;

    /**
     * 取号间隔
     */
    private int mealCodeSpace = 1;
    /**
     * 优惠券显示方式，1-合并显示
     */
    public String couponShowType = "1";
    /**
     * 轻业务券核销是否立刻完成
     */
    private boolean lightCouponVerifyDone = true;
    /**
     * 是否需要展示日志
     */
    private boolean appLogShow = false;

    /**
     * The initial value is the negation of SettingConst.isRetailApp as read when each instance is
     * built. When that flag is true, new configs start with deposit ticket printing off; otherwise
     * it starts on.
     */
    private boolean printDepositTicket = !SettingConst.isRetailApp;

    /**
     * depositAmtRefundTicket and depositHeavyAdd both start false and are read only through their
     * getters.
     */
    private boolean depositAmtRefundTicket = false;

    private boolean depositHeavyAdd = false;
    /**
     * 自动计算就餐人数并按照标准收
     */
    private boolean autoCalcGuestsByStandard = true;

    /**
     * Selects how the deposit amount is found. isOneDeposit tests for "0" and isDepositListAmt
     * tests for "1". Any other value, including null, makes both checks false and makes
     * getOneDepositAmt return 0.
     */
    private String depositAmtType = "0";
    /**
     * getOneDepositAmt returns this amount only while depositAmtType is "0". The raw getter
     * getDepositOneValue returns it whatever the type.
     */
    private long depositOneValue = 0;
    /**
     * The serialized deposit list, empty by default. getDepositList passes this string to
     * DepositListModel.getDepositList on every call, so changing the list means storing a new
     * string through setDepositAmtList.
     */
    private String depositAmtList = "";
    /**
     * 状态 空 不开启取单员桌台
     * '01'列表选择
     * '02'选择导购员
     */
    private String selectCashierType = "";
    /**
     * 收银款台是否开启 总开关
     */
    private boolean selectCashierOpen = false;
    /**
     * 收银款台:是否需要输入收银员密码
     */
    private boolean selectCashierPwd = false;

    /**
     * 商品显示语言
     */
    private String productShowLanguage = "";
    /**
     * productShowMultiLanguage and productSubLanguage pair with productShowLanguage above. The
     * same trio (a multi-language flag, a main language and a sub-language) repeats for each of
     * the three ticket groups below, each flag starting false and each language starting "".
     */
    private boolean productShowMultiLanguage = false;
    private String productSubLanguage = "";

    /** 后厨单打印语言*/
    private boolean backTicketShowMultiLanguage = false;
    private String backTicketLanguage = "";
    private String backTicketSubLanguage = "";

    /** 客单打印语言*/
    private boolean customerTicketShowMultiLanguage = false;
    private String customerTicketLanguage = "";
    private String customerTicketSubLanguage = "";

    /** 凭条打印语言*/
    private boolean ticketShowMultiLanguage = false;
    private String ticketLanguage = "";
    private String ticketSubLanguage = "";

    /**
     * Returns the same autoOrder field that isAutoOrder returns. The two methods therefore always
     * agree, and setAutoOrder changes the result of both.
     */
    public boolean isAutoOrderWXMiNi() {
        return autoOrder;
    }


    /**
     * 是否自动计算取号
     */
    public boolean isAutoMealFoodType() {
        // True for null, "" or "0". TextUtils.isEmpty handles null, so a mealFoodType set to null
        // still counts as automatic instead of failing. The four mealFoodType checks are mutually
        // exclusive, and a value such as "4" makes all of them false.
        return TextUtils.isEmpty(mealFoodType) || "0".equals(mealFoodType);
    }

    /**
     * True only for exactly "1". Calling equals on the literal keeps it null-safe, so a null
     * mealFoodType gives false here while isAutoMealFoodType gives true.
     */
    public boolean isInputMealFoodType() {
        return "1".equals(mealFoodType);
    }

    /**
     * 是否轻业务订号
     */
    public boolean isLightTable() {
        // Matches only "2". Like its sibling checks it compares the whole string, so "02" or " 2"
        // do not match.
        return "2".equals(mealFoodType);
    }

    /**
     * Matches only "3", the last code that the mealFoodType checks recognise. A null field gives
     * false, as in the "1" and "2" checks.
     */
    public boolean isLightSelectTable() {
        return "3".equals(mealFoodType);
    }

    /**
     * True for every value except exactly "00", including null and "". That is why a new config
     * with no refund mark set reports true.
     */
    public boolean isOrderRefundMark() {
        return !"00".equals(orderRefundMark);
    }

    /**
     * Normalises the prefix so callers can concatenate it directly. With mealCodePrefix null, a
     * caller building prefix + "12" from the raw getter would get "null12"; here the prefix
     * becomes "" and the result is "12".
     */
    public String getMealPrefix() {
        if (TextUtils.isEmpty(mealCodePrefix)) {
            return "";
        }
        // Reached only for a non-empty prefix, which is returned unchanged, surrounding spaces
        // included.
        return mealCodePrefix;
    }

    /**
     * 是否不输入就餐方式
     */
    public boolean isFoodNoInput() {
        // Combines two independent settings. With the defaults (people-number input off,
        // mealFoodType "0") it returns true. Turning on people-number input, or setting
        // mealFoodType to "1", "2" or "3", makes it false.
        return !isOrderInputPeopleNumber && isAutoMealFoodType();

    }

    /**
     * Reads mealCodeNewType, which is a different field from the mealCodeNumType tested by
     * isMealCodeNumRandom. Both default to "0", so both checks start false and each must be set
     * separately.
     */
    public boolean isMealCodeTypeRandom() {
        return "1".equals(mealCodeNewType);
    }

    /**
     * Only "1" counts as random here. Null, "" and the default "0" all return false.
     * mealCodeRandomSpace and mealCodeSpace are separate fields that this check does not read.
     */
    public boolean isMealCodeNumRandom() {
        return "1".equals(mealCodeNumType);
    }

    /**
     * couponShowType defaults to "1", so this starts true. The field is public, so code outside
     * the class can change it without calling setCouponShowType, and this check sees the new value
     * on its next call.
     */
    public boolean isCouponMerge() {
        return "1".equals(couponShowType);
    }

    /**
     * Compares against the empty string. The default "" gives true, but a null selectCashierType
     * gives false here and also in the "01" and "02" checks below, so no mode is reported at all.
     */
    public boolean isSelectCashierNone() {
        return "".equals(selectCashierType);
    }

    /**
     * Matches the "01" code exactly. isInputCashierPwd and isEnableSelectCashier both build on
     * this check.
     */
    public boolean isSelectCashierList() {
        return "01".equals(selectCashierType);
    }

    /**
     * Matches the "02" code exactly. isEnableShopGuide combines it with the selectCashierOpen
     * switch.
     */
    public boolean isSelectShopGuide() {
        return "02".equals(selectCashierType);
    }

    public boolean isInputCashierPwd() {
        // True only when selectCashierType is "01" and selectCashierPwd is set. For example, type
        // "02" with the password flag on still gives false.
        return isSelectCashierList() && selectCashierPwd;
    }

    /**
     * 收银款台选择
     */
    public boolean isEnableSelectCashier() {
        // Both conditions must hold. Type "01" with selectCashierOpen false gives false.
        // selectCashierOpen true with type "02" gives false here but true from isEnableShopGuide.
        return isSelectCashierList() && selectCashierOpen;
    }

    /**
     * Uses the same switch as isEnableSelectCashier but pairs it with "02". For any single type
     * value, at most one of the two methods can return true.
     */
    public boolean isEnableShopGuide() {
        return isSelectShopGuide() && selectCashierOpen;
    }

    /**
     * 押金是否是固定金额
     */
    public boolean isOneDeposit() {
        // The default "0" makes this true, so a new config uses a fixed deposit. Null or any other
        // code gives false.
        return "0".equals(depositAmtType);
    }

    /**
     * 固定押金金额
     */
    public long getOneDepositAmt() {
        // Gates the stored amount on the deposit type. With depositAmtType "1" and depositOneValue
        // 500 the result is 0; with type "0" and the same value it is 500.
        if (isOneDeposit()) {
            return depositOneValue;
        }
        // Also the result when depositAmtType is null or an unrecognised code, because
        // isOneDeposit is false in those cases.
        return 0;
    }

    /**
     * Only "1" selects the list form. Through these two checks a config is either fixed ("0"),
     * list ("1") or neither, never both.
     */
    public boolean isDepositListAmt() {
        return "1".equals(depositAmtType);
    }

    /**
     * Nothing is cached here. Each call hands the current depositAmtList string to
     * DepositListModel.getDepositList, so the result follows the latest setDepositAmtList.
     */
    public List<DepositListModel> getDepositList() {
        return DepositListModel.getDepositList(depositAmtList);
    }

    /**
     * Converts the stored extBindProductList string through ExtBindProductModel on every call.
     * equals, hashCode and toString also go through this getter, so they work on the converted
     * list rather than on the raw string.
     */
    public List<ExtBindProductModel> getExtBindProductList() {
        return ExtBindProductModel.getBindProductList(extBindProductList);
    }

    /**
     * Stores only the string that ExtBindProductModel.getBindProductJson builds from the list.
     * Later changes to the passed list or its items are not reflected until this method is called
     * again.
     */
    public void saveExtBindProductList(List<ExtBindProductModel> list) {
        this.extBindProductList = ExtBindProductModel.getBindProductJson(list);
    }

    /**
     * A new config has no zeroWipingMethod, so this starts true. TextUtils.isEmpty is tested
     * first, so the equals call on the right is reached only for a non-null, non-empty value and
     * cannot throw.
     */
    public boolean noZeroWiping() {
        //空或07不抹零
        return TextUtils.isEmpty(zeroWipingMethod) || zeroWipingMethod.equals("07");
    }

    @Override
    public String toString() {
        // Prints each value through its getter. extBindProductList therefore appears as the list
        // converted by getExtBindProductList rather than as the stored string, and every call pays
        // for that conversion. The chooseCashier and isChooseCashier labels both print
        // isChooseCashier(), which reads the chooseCashier field.
        return "ShopConfig(mealCodeStart=" + this.getMealCodeStart() + ", mealCodeEnd=" + this.getMealCodeEnd() + ", labelPrintCount=" + this.getLabelPrintCount() + ", autoComplete=" + this.isAutoComplete() + ", autoOrder=" + this.isAutoOrder() + ", orderRefundMark=" + this.getOrderRefundMark() + ", cashierAutoComplete=" + this.isCashierAutoComplete() + ", thirdMtuanAutoOrder=" + this.isThirdMtuanAutoOrder() + ", thirdEleAutoOrder=" + this.isThirdEleAutoOrder() + ", thirdJingdongAutoOrder=" + this.isThirdJingdongAutoOrder() + ", thirdDouyinAutoOrder=" + this.isThirdDouyinAutoOrder() + ", thirdDouyinHourAutoOrder=" + this.isThirdDouyinHourAutoOrder() + ", thirdAomiAutoOrder=" + this.isThirdAomiAutoOrder() + ", thirdMtsgAutoOrder=" + this.isThirdMtsgAutoOrder() + ", thirdEleRetailAutoOrder=" + this.isThirdEleRetailAutoOrder() + ", thirdKtAutoOrder=" + this.isThirdKtAutoOrder() + ", thirdGrabAutoOrder=" + this.isThirdGrabAutoOrder() + ", thirdDeliverectAutoOrder=" + this.isThirdDeliverectAutoOrder() + ", zeroWipingMethod=" + this.getZeroWipingMethod() + ", taxWipeType="+this.isTaxWipeType()+", eatInState=" + this.isEatInState() + ", takeOut=" + this.isTakeOut() + ", openCashier=" + this.isOpenCashier() + ", chooseCashier=" + this.isChooseCashier() + ", refundableTimeValues=" + this.getRefundableTimeValues() + ", voiceBroadcastNum=" + this.getVoiceBroadcastNum() + ", busiModel=" + this.getBusiModel() + ", isChooseCashier=" + this.isChooseCashier() + ", shopExpireDate=" + this.getShopExpireDate() + ", autoCallNum=" + this.getAutoCallNum() + ", autoCallMsg=" + this.getAutoCallMsg() + ", notifyOrderDoneMinute=" + this.getNotifyOrderDoneMinute() + ", autoZeroWiping=" + this.getAutoZeroWiping() + ", retailBusiModel=" + this.getRetailBusiModel() + ", enableHeavyLightBusi=" + this.isEnableHeavyLightBusi() + ", enableLightDeposit=" + this.isEnableLightDeposit() + ", moneyVoicePlay=" + this.isMoneyVoicePlay() + ", newOrderVoicePlay=" + this.isNewOrderVoicePlay() + ", padOrderVoicePlay=" + this.isPadOrderVoicePlay() + ", tkOrderVoicePlay=" + this.isTkOrderVoicePlay() + ", soundType=" + this.getSoundType() + ", noNetworkVoicePlay=" + this.isNoNetworkVoicePlay() + ", scanShowBarCodeVoice=" + this.isScanShowBarCodeVoice() + ", fetchGoodsNeedSms=" + this.isFetchGoodsNeedSms() + ", hideSpMenu=" + this.isHideSpMenu() + ", offlineCashPay=" + this.isOfflineCashPay() + ", payZeroWiping=" + this.isPayZeroWiping() + ", cashZeroWiping=" + this.isCashZeroWiping() + ", mealCodePrefix=" + this.getMealCodePrefix() + ", mealFoodType=" + this.getMealFoodType() + ", mealCodeIgnore=" + this.isMealCodeIgnore() + ", cartPrePrint=" + this.isCartPrePrint() + ", peedingInputRemark=" + this.isPeedingInputRemark() + ", isOrderInputPeopleNumber=" + this.isOrderInputPeopleNumber() + ", autoCallPrefix=" + this.isAutoCallPrefix() + ", noProductCall=" + this.isNoProductCall() + ", autoOutFood=" + this.isAutoOutFood() + ", customerCallNum=" + this.getCustomerCallNum() + ", indexShowVerifyCoupon=" + this.isIndexShowVerifyCoupon() + ", indexShowCallNum=" + this.isIndexShowCallNum() + ", indexShowHotProduct=" + this.isIndexShowHotProduct() + ", indexShowNoBarcodeProduct=" + this.isIndexShowNoBarcodeProduct() + ", indexShowSellout=" + this.isIndexShowSellout() + ", indexShowScanPay=" + this.isIndexShowScanPay() + ", indexShowAccountName=" + this.isIndexShowAccountName() + ", enableAddExtProduct=" + this.isEnableAddExtProduct() + ", addExtProductName=" + this.getAddExtProductName() + ", addExtProductAmt=" + this.getAddExtProductAmt() + ", addExtFixedPrice=" + this.isAddExtFixedPrice() + ", moreExtProductAdd=" + this.isMoreExtProductAdd() + ", moreExtProductCount=" + this.isMoreExtProductCount() + ", extBindProductList=" + this.getExtBindProductList() + ", btnShowPoint=" + this.isBtnShowPoint() + ", btnShowCellInvoice=" + this.isBtnShowCellInvoice() + ", btnShowOrderInvoice=" + this.isBtnShowOrderInvoice() + ", showCartMemberLogin=" + this.isShowCartMemberLogin() + ", showMemberDiscountPage=" + this.isShowMemberDiscountPage() + ", cartClearMember=" + this.isCartClearMember() + ", fastMemberPay=" + this.isFastMemberPay() + ", defaultMemberDisType=" + this.getDefaultMemberDisType() + ", mealCodeNewType=" + this.getMealCodeNewType() + ", mealCodeNumType=" + this.getMealCodeNumType() + ", mealCodeRandomSpace=" + this.getMealCodeRandomSpace() + ", mealCodeSpace=" + this.getMealCodeSpace() + ", couponShowType=" + this.getCouponShowType() + ", lightCouponVerifyDone=" + this.isLightCouponVerifyDone() + ", appLogShow=" + this.isAppLogShow() + ", printDepositTicket=" + this.isPrintDepositTicket() + ", depositAmtRefundTicket=" + this.isDepositAmtRefundTicket() + ", depositHeavyAdd=" + this.isDepositHeavyAdd() + ", autoCalcGuestsByStandard=" + this.isAutoCalcGuestsByStandard() + ", depositAmtType=" + this.getDepositAmtType() + ", depositOneValue=" + this.getDepositOneValue() + ", depositAmtList=" + this.getDepositAmtList() + ", selectCashierType=" + this.getSelectCashierType() + ", selectCashierOpen=" + this.isSelectCashierOpen() + ", selectCashierPwd=" + this.isSelectCashierPwd() + ", productShowLanguage=" + this.getProductShowLanguage() + ", productShowMultiLanguage=" + this.isProductShowMultiLanguage() + ", productSubLanguage=" + this.getProductSubLanguage() + ", backTicketShowMultiLanguage=" + this.isBackTicketShowMultiLanguage() + ", backTicketLanguage=" + this.getBackTicketLanguage() + ", backTicketSubLanguage=" + this.getBackTicketSubLanguage() + ", customerTicketShowMultiLanguage=" + this.isCustomerTicketShowMultiLanguage() + ", customerTicketLanguage=" + this.getCustomerTicketLanguage() + ", customerTicketSubLanguage=" + this.getCustomerTicketSubLanguage() + ", ticketShowMultiLanguage=" + this.isTicketShowMultiLanguage() + ", ticketLanguage=" + this.getTicketLanguage() + ", ticketSubLanguage=" + this.getTicketSubLanguage() + ")";
    }

    /**
     * Keeps equals symmetric across subclasses. A subclass that overrides this to accept only its
     * own type makes both a.equals(b) and b.equals(a) false when one side is a plain ShopConfig.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShopConfig;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns at once for the same reference, before walking the long list of fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof ShopConfig)) return false;
        final ShopConfig other = (ShopConfig) o;
        // Asks the other object, not this one, whether it accepts a ShopConfig. This is what keeps
        // the relation symmetric when the other object is a subclass.
        if (!other.canEqual((Object) this)) return false;
        // Primitive values are compared first with != because those comparisons are cheap. The
        // first mismatch returns false, and later getters are not called.
        if (this.getMealCodeStart() != other.getMealCodeStart()) return false;
        if (this.getMealCodeEnd() != other.getMealCodeEnd()) return false;
        if (this.getLabelPrintCount() != other.getLabelPrintCount()) return false;
        if (this.isAutoComplete() != other.isAutoComplete()) return false;
        if (this.isAutoOrder() != other.isAutoOrder()) return false;
        if (this.isCashierAutoComplete() != other.isCashierAutoComplete()) return false;
        if (this.isThirdMtuanAutoOrder() != other.isThirdMtuanAutoOrder()) return false;
        if (this.isThirdEleAutoOrder() != other.isThirdEleAutoOrder()) return false;
        if (this.isThirdJingdongAutoOrder() != other.isThirdJingdongAutoOrder()) return false;
        if (this.isThirdDouyinAutoOrder() != other.isThirdDouyinAutoOrder()) return false;
        if (this.isThirdDouyinHourAutoOrder() != other.isThirdDouyinHourAutoOrder()) return false;
        if (this.isThirdAomiAutoOrder() != other.isThirdAomiAutoOrder()) return false;
        if (this.isThirdMtsgAutoOrder() != other.isThirdMtsgAutoOrder()) return false;
        if (this.isThirdEleRetailAutoOrder() != other.isThirdEleRetailAutoOrder()) return false;
        if (this.isThirdKtAutoOrder() != other.isThirdKtAutoOrder()) return false;
        if (this.isThirdGrabAutoOrder() != other.isThirdGrabAutoOrder()) return false;
        if (this.isThirdDeliverectAutoOrder() != other.isThirdDeliverectAutoOrder()) return false;
        if (this.isTaxWipeType() != other.isTaxWipeType()) return false;
        if (this.isEatInState() != other.isEatInState()) return false;
        if (this.isTakeOut() != other.isTakeOut()) return false;
        if (this.isOpenCashier() != other.isOpenCashier()) return false;
        if (this.isChooseCashier() != other.isChooseCashier()) return false;
        // Uses Double.compare instead of == so that NaN equals NaN and 0.0 differs from -0.0. This
        // matches the bit-based hash computed in hashCode.
        if (Double.compare(this.getRefundableTimeValues(), other.getRefundableTimeValues()) != 0)
            return false;
        if (this.getVoiceBroadcastNum() != other.getVoiceBroadcastNum()) return false;
        if (this.isChooseCashier() != other.isChooseCashier()) return false;
        if (this.getAutoCallNum() != other.getAutoCallNum()) return false;
        if (this.getNotifyOrderDoneMinute() != other.getNotifyOrderDoneMinute()) return false;
        if (this.isEnableHeavyLightBusi() != other.isEnableHeavyLightBusi()) return false;
        if (this.isEnableLightDeposit() != other.isEnableLightDeposit()) return false;
        if (this.isMoneyVoicePlay() != other.isMoneyVoicePlay()) return false;
        if (this.isNewOrderVoicePlay() != other.isNewOrderVoicePlay()) return false;
        if (this.isPadOrderVoicePlay() != other.isPadOrderVoicePlay()) return false;
        if (this.isTkOrderVoicePlay() != other.isTkOrderVoicePlay()) return false;
        if (this.isNoNetworkVoicePlay() != other.isNoNetworkVoicePlay()) return false;
        if (this.isScanShowBarCodeVoice() != other.isScanShowBarCodeVoice()) return false;
        if (this.isFetchGoodsNeedSms() != other.isFetchGoodsNeedSms()) return false;
        if (this.isHideSpMenu() != other.isHideSpMenu()) return false;
        if (this.isOfflineCashPay() != other.isOfflineCashPay()) return false;
        if (this.isPayZeroWiping() != other.isPayZeroWiping()) return false;
        if (this.isCashZeroWiping() != other.isCashZeroWiping()) return false;
        if (this.isMealCodeIgnore() != other.isMealCodeIgnore()) return false;
        if (this.isCartPrePrint() != other.isCartPrePrint()) return false;
        if (this.isPeedingInputRemark() != other.isPeedingInputRemark()) return false;
        if (this.isOrderInputPeopleNumber() != other.isOrderInputPeopleNumber()) return false;
        if (this.isAutoCallPrefix() != other.isAutoCallPrefix()) return false;
        if (this.isNoProductCall() != other.isNoProductCall()) return false;
        if (this.isAutoOutFood() != other.isAutoOutFood()) return false;
        if (this.getCustomerCallNum() != other.getCustomerCallNum()) return false;
        if (this.isIndexShowVerifyCoupon() != other.isIndexShowVerifyCoupon()) return false;
        if (this.isIndexShowCallNum() != other.isIndexShowCallNum()) return false;
        if (this.isIndexShowHotProduct() != other.isIndexShowHotProduct()) return false;
        if (this.isIndexShowNoBarcodeProduct() != other.isIndexShowNoBarcodeProduct())
            return false;
        if (this.isIndexShowSellout() != other.isIndexShowSellout()) return false;
        if (this.isIndexShowScanPay() != other.isIndexShowScanPay()) return false;
        if (this.isIndexShowAccountName() != other.isIndexShowAccountName()) return false;
        if (this.isEnableAddExtProduct() != other.isEnableAddExtProduct()) return false;
        // Long values are compared with != directly, so amounts must match exactly. The same holds
        // for depositOneValue further down.
        if (this.getAddExtProductAmt() != other.getAddExtProductAmt()) return false;
        if (this.isAddExtFixedPrice() != other.isAddExtFixedPrice()) return false;
        if (this.isMoreExtProductAdd() != other.isMoreExtProductAdd()) return false;
        if (this.isMoreExtProductCount() != other.isMoreExtProductCount()) return false;
        if (this.isBtnShowPoint() != other.isBtnShowPoint()) return false;
        if (this.isBtnShowCellInvoice() != other.isBtnShowCellInvoice()) return false;
        if (this.isBtnShowOrderInvoice() != other.isBtnShowOrderInvoice()) return false;
        if (this.isShowCartMemberLogin() != other.isShowCartMemberLogin()) return false;
        if (this.isShowMemberDiscountPage() != other.isShowMemberDiscountPage()) return false;
        if (this.isCartClearMember() != other.isCartClearMember()) return false;
        if (this.isFastMemberPay() != other.isFastMemberPay()) return false;
        if (this.getMealCodeRandomSpace() != other.getMealCodeRandomSpace()) return false;
        if (this.getMealCodeSpace() != other.getMealCodeSpace()) return false;
        if (this.isLightCouponVerifyDone() != other.isLightCouponVerifyDone()) return false;
        if (this.isAppLogShow() != other.isAppLogShow()) return false;
        if (this.isPrintDepositTicket() != other.isPrintDepositTicket()) return false;
        if (this.isDepositAmtRefundTicket() != other.isDepositAmtRefundTicket()) return false;
        if (this.isDepositHeavyAdd() != other.isDepositHeavyAdd()) return false;
        if (this.isAutoCalcGuestsByStandard() != other.isAutoCalcGuestsByStandard()) return false;
        if (this.getDepositOneValue() != other.getDepositOneValue()) return false;
        if (this.isSelectCashierOpen() != other.isSelectCashierOpen()) return false;
        if (this.isSelectCashierPwd() != other.isSelectCashierPwd()) return false;
        // The four multi-language flags are compared here, and their language strings are compared
        // with the other object fields below.
        if (this.isProductShowMultiLanguage() != other.isProductShowMultiLanguage()) return false;
        if (this.isBackTicketShowMultiLanguage() != other.isBackTicketShowMultiLanguage())
            return false;
        if (this.isCustomerTicketShowMultiLanguage() != other.isCustomerTicketShowMultiLanguage())
            return false;
        if (this.isTicketShowMultiLanguage() != other.isTicketShowMultiLanguage())
            return false;
        // Every object field follows the same null-safe pattern. Two nulls match, one null against
        // a value fails, and otherwise equals on the first value decides, so null and "" are
        // treated as different.
        final Object this$orderRefundMark = this.getOrderRefundMark();
        final Object other$orderRefundMark = other.getOrderRefundMark();
        if (this$orderRefundMark == null ? other$orderRefundMark != null : !this$orderRefundMark.equals(other$orderRefundMark))
            return false;
        final Object this$zeroWipingMethod = this.getZeroWipingMethod();
        final Object other$zeroWipingMethod = other.getZeroWipingMethod();
        if (this$zeroWipingMethod == null ? other$zeroWipingMethod != null : !this$zeroWipingMethod.equals(other$zeroWipingMethod))
            return false;
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel))
            return false;
        final Object this$shopExpireDate = this.getShopExpireDate();
        final Object other$shopExpireDate = other.getShopExpireDate();
        if (this$shopExpireDate == null ? other$shopExpireDate != null : !this$shopExpireDate.equals(other$shopExpireDate))
            return false;
        final Object this$autoCallMsg = this.getAutoCallMsg();
        final Object other$autoCallMsg = other.getAutoCallMsg();
        if (this$autoCallMsg == null ? other$autoCallMsg != null : !this$autoCallMsg.equals(other$autoCallMsg))
            return false;
        final Object this$autoZeroWiping = this.getAutoZeroWiping();
        final Object other$autoZeroWiping = other.getAutoZeroWiping();
        if (this$autoZeroWiping == null ? other$autoZeroWiping != null : !this$autoZeroWiping.equals(other$autoZeroWiping))
            return false;
        final Object this$retailBusiModel = this.getRetailBusiModel();
        final Object other$retailBusiModel = other.getRetailBusiModel();
        if (this$retailBusiModel == null ? other$retailBusiModel != null : !this$retailBusiModel.equals(other$retailBusiModel))
            return false;
        final Object this$soundType = this.getSoundType();
        final Object other$soundType = other.getSoundType();
        if (this$soundType == null ? other$soundType != null : !this$soundType.equals(other$soundType))
            return false;
        final Object this$mealCodePrefix = this.getMealCodePrefix();
        final Object other$mealCodePrefix = other.getMealCodePrefix();
        if (this$mealCodePrefix == null ? other$mealCodePrefix != null : !this$mealCodePrefix.equals(other$mealCodePrefix))
            return false;
        final Object this$mealFoodType = this.getMealFoodType();
        final Object other$mealFoodType = other.getMealFoodType();
        if (this$mealFoodType == null ? other$mealFoodType != null : !this$mealFoodType.equals(other$mealFoodType))
            return false;
        final Object this$addExtProductName = this.getAddExtProductName();
        final Object other$addExtProductName = other.getAddExtProductName();
        if (this$addExtProductName == null ? other$addExtProductName != null : !this$addExtProductName.equals(other$addExtProductName))
            return false;
        // Goes through getExtBindProductList, so the stored string is converted on both sides. The
        // two resulting lists are compared with List.equals, whose outcome depends on how
        // ExtBindProductModel defines equality.
        final Object this$extBindProductList = this.getExtBindProductList();
        final Object other$extBindProductList = other.getExtBindProductList();
        if (this$extBindProductList == null ? other$extBindProductList != null : !this$extBindProductList.equals(other$extBindProductList))
            return false;
        final Object this$defaultMemberDisType = this.getDefaultMemberDisType();
        final Object other$defaultMemberDisType = other.getDefaultMemberDisType();
        if (this$defaultMemberDisType == null ? other$defaultMemberDisType != null : !this$defaultMemberDisType.equals(other$defaultMemberDisType))
            return false;
        final Object this$mealCodeNewType = this.getMealCodeNewType();
        final Object other$mealCodeNewType = other.getMealCodeNewType();
        if (this$mealCodeNewType == null ? other$mealCodeNewType != null : !this$mealCodeNewType.equals(other$mealCodeNewType))
            return false;
        final Object this$mealCodeNumType = this.getMealCodeNumType();
        final Object other$mealCodeNumType = other.getMealCodeNumType();
        if (this$mealCodeNumType == null ? other$mealCodeNumType != null : !this$mealCodeNumType.equals(other$mealCodeNumType))
            return false;
        final Object this$couponShowType = this.getCouponShowType();
        final Object other$couponShowType = other.getCouponShowType();
        if (this$couponShowType == null ? other$couponShowType != null : !this$couponShowType.equals(other$couponShowType))
            return false;
        final Object this$depositAmtType = this.getDepositAmtType();
        final Object other$depositAmtType = other.getDepositAmtType();
        if (this$depositAmtType == null ? other$depositAmtType != null : !this$depositAmtType.equals(other$depositAmtType))
            return false;
        final Object this$depositAmtList = this.getDepositAmtList();
        final Object other$depositAmtList = other.getDepositAmtList();
        if (this$depositAmtList == null ? other$depositAmtList != null : !this$depositAmtList.equals(other$depositAmtList))
            return false;
        final Object this$selectCashierType = this.getSelectCashierType();
        final Object other$selectCashierType = other.getSelectCashierType();
        if (this$selectCashierType == null ? other$selectCashierType != null : !this$selectCashierType.equals(other$selectCashierType))
            return false;
        final Object this$productShowLanguage = this.getProductShowLanguage();
        final Object other$productShowLanguage = other.getProductShowLanguage();
        if (this$productShowLanguage == null ? other$productShowLanguage != null : !this$productShowLanguage.equals(other$productShowLanguage))
            return false;
        final Object this$productSubLanguage = this.getProductSubLanguage();
        final Object other$productSubLanguage = other.getProductSubLanguage();
        if (this$productSubLanguage == null ? other$productSubLanguage != null : !this$productSubLanguage.equals(other$productSubLanguage))
            return false;
        final Object this$backTicketLanguage = this.getBackTicketLanguage();
        final Object other$backTicketLanguage = other.getBackTicketLanguage();
        if (this$backTicketLanguage == null ? other$backTicketLanguage != null : !this$backTicketLanguage.equals(other$backTicketLanguage))
            return false;
        final Object this$backTicketSubLanguage = this.getBackTicketSubLanguage();
        final Object other$backTicketSubLanguage = other.getBackTicketSubLanguage();
        if (this$backTicketSubLanguage == null ? other$backTicketSubLanguage != null : !this$backTicketSubLanguage.equals(other$backTicketSubLanguage))
            return false;
        final Object this$customerTicketLanguage = this.getCustomerTicketLanguage();
        final Object other$customerTicketLanguage = other.getCustomerTicketLanguage();
        if (this$customerTicketLanguage == null ? other$customerTicketLanguage != null : !this$customerTicketLanguage.equals(other$customerTicketLanguage))
            return false;
        final Object this$customerTicketSubLanguage = this.getCustomerTicketSubLanguage();
        final Object other$customerTicketSubLanguage = other.getCustomerTicketSubLanguage();
        if (this$customerTicketSubLanguage == null ? other$customerTicketSubLanguage != null : !this$customerTicketSubLanguage.equals(other$customerTicketSubLanguage))
            return false;
        final Object this$ticketLanguage = this.getTicketLanguage();
        final Object other$ticketLanguage = other.getTicketLanguage();
        if (this$ticketLanguage == null ? other$ticketLanguage != null : !this$ticketLanguage.equals(other$ticketLanguage))
            return false;
        final Object this$ticketSubLanguage = this.getTicketSubLanguage();
        final Object other$ticketSubLanguage = other.getTicketSubLanguage();
        if (this$ticketSubLanguage == null ? other$ticketSubLanguage != null : !this$ticketSubLanguage.equals(other$ticketSubLanguage))
            return false;
        // Reached only when every compared value matched.
        return true;
    }

    @Override
    public int hashCode() {
        // The multiplier 59, the boolean constants 79 and 97, and the null constant 43 are fixed.
        // Changing any of them changes every hash but keeps equal objects hashing alike.
        final int PRIME = 59;
        int result = 1;
        // Worked from the defaults: 1*59+1 = 60, then 60*59+999 = 4539, then 4539*59+1 = 267802.
        // Later steps overflow int and wrap silently, which the language allows and which still
        // gives a repeatable result.
        result = result * PRIME + this.getMealCodeStart();
        result = result * PRIME + this.getMealCodeEnd();
        result = result * PRIME + this.getLabelPrintCount();
        // Each boolean adds 79 when true and 97 when false. A flipped flag therefore always
        // changes that step's contribution by 18 before the following multiplications.
        result = result * PRIME + (this.isAutoComplete() ? 79 : 97);
        result = result * PRIME + (this.isAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isCashierAutoComplete() ? 79 : 97);
        result = result * PRIME + (this.isThirdMtuanAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdEleAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdJingdongAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdDouyinAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdDouyinHourAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdAomiAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdMtsgAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdEleRetailAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdKtAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdGrabAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isThirdDeliverectAutoOrder() ? 79 : 97);
        result = result * PRIME + (this.isTaxWipeType() ? 79 : 97);
        result = result * PRIME + (this.isEatInState() ? 79 : 97);
        result = result * PRIME + (this.isTakeOut() ? 79 : 97);
        result = result * PRIME + (this.isOpenCashier() ? 79 : 97);
        result = result * PRIME + (this.isChooseCashier() ? 79 : 97);
        // Hashes the double's bit pattern, consistent with the Double.compare used in equals. 0.0
        // has bit pattern 0 and contributes 0, while -0.0 has a different bit pattern and a
        // different contribution.
        final long $refundableTimeValues = Double.doubleToLongBits(this.getRefundableTimeValues());
        // Folds the 64 bits into 32 by XOR-ing the high half into the low half. The >>> operator
        // binds tighter than ^, so the shift happens first, and the int cast keeps the low 32 bits
        // of the result.
        result = result * PRIME + (int) ($refundableTimeValues >>> 32 ^ $refundableTimeValues);
        result = result * PRIME + this.getVoiceBroadcastNum();
        result = result * PRIME + (this.isChooseCashier() ? 79 : 97);
        result = result * PRIME + this.getAutoCallNum();
        result = result * PRIME + this.getNotifyOrderDoneMinute();
        result = result * PRIME + (this.isEnableHeavyLightBusi() ? 79 : 97);
        result = result * PRIME + (this.isEnableLightDeposit() ? 79 : 97);
        result = result * PRIME + (this.isMoneyVoicePlay() ? 79 : 97);
        result = result * PRIME + (this.isNewOrderVoicePlay() ? 79 : 97);
        result = result * PRIME + (this.isPadOrderVoicePlay() ? 79 : 97);
        result = result * PRIME + (this.isTkOrderVoicePlay() ? 79 : 97);
        result = result * PRIME + (this.isNoNetworkVoicePlay() ? 79 : 97);
        result = result * PRIME + (this.isScanShowBarCodeVoice() ? 79 : 97);
        result = result * PRIME + (this.isFetchGoodsNeedSms() ? 79 : 97);
        result = result * PRIME + (this.isHideSpMenu() ? 79 : 97);
        result = result * PRIME + (this.isOfflineCashPay() ? 79 : 97);
        result = result * PRIME + (this.isPayZeroWiping() ? 79 : 97);
        result = result * PRIME + (this.isCashZeroWiping() ? 79 : 97);
        result = result * PRIME + (this.isMealCodeIgnore() ? 79 : 97);
        result = result * PRIME + (this.isCartPrePrint() ? 79 : 97);
        result = result * PRIME + (this.isPeedingInputRemark() ? 79 : 97);
        result = result * PRIME + (this.isOrderInputPeopleNumber() ? 79 : 97);
        result = result * PRIME + (this.isAutoCallPrefix() ? 79 : 97);
        result = result * PRIME + (this.isNoProductCall() ? 79 : 97);
        result = result * PRIME + (this.isAutoOutFood() ? 79 : 97);
        // int settings such as customerCallNum are added as they are, so a default of 2
        // contributes exactly 2 at this step.
        result = result * PRIME + this.getCustomerCallNum();
        result = result * PRIME + (this.isIndexShowVerifyCoupon() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowCallNum() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowHotProduct() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowNoBarcodeProduct() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowSellout() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowScanPay() ? 79 : 97);
        result = result * PRIME + (this.isIndexShowAccountName() ? 79 : 97);
        result = result * PRIME + (this.isEnableAddExtProduct() ? 79 : 97);
        // Applies the same fold to a long. 5000000000 is high word 1 and low word 705032704, so it
        // contributes 705032704 ^ 1 = 705032705. Any non-negative amount below 2^31 contributes
        // itself.
        final long $addExtProductAmt = this.getAddExtProductAmt();
        result = result * PRIME + (int) ($addExtProductAmt >>> 32 ^ $addExtProductAmt);
        result = result * PRIME + (this.isAddExtFixedPrice() ? 79 : 97);
        result = result * PRIME + (this.isMoreExtProductAdd() ? 79 : 97);
        result = result * PRIME + (this.isMoreExtProductCount() ? 79 : 97);
        result = result * PRIME + (this.isBtnShowPoint() ? 79 : 97);
        result = result * PRIME + (this.isBtnShowCellInvoice() ? 79 : 97);
        result = result * PRIME + (this.isBtnShowOrderInvoice() ? 79 : 97);
        result = result * PRIME + (this.isShowCartMemberLogin() ? 79 : 97);
        result = result * PRIME + (this.isShowMemberDiscountPage() ? 79 : 97);
        result = result * PRIME + (this.isCartClearMember() ? 79 : 97);
        result = result * PRIME + (this.isFastMemberPay() ? 79 : 97);
        result = result * PRIME + this.getMealCodeRandomSpace();
        result = result * PRIME + this.getMealCodeSpace();
        result = result * PRIME + (this.isLightCouponVerifyDone() ? 79 : 97);
        result = result * PRIME + (this.isAppLogShow() ? 79 : 97);
        result = result * PRIME + (this.isPrintDepositTicket() ? 79 : 97);
        result = result * PRIME + (this.isDepositAmtRefundTicket() ? 79 : 97);
        result = result * PRIME + (this.isDepositHeavyAdd() ? 79 : 97);
        result = result * PRIME + (this.isAutoCalcGuestsByStandard() ? 79 : 97);
        // depositOneValue is folded the same way. The default 0 contributes 0, whatever
        // depositAmtType is.
        final long $depositOneValue = this.getDepositOneValue();
        result = result * PRIME + (int) ($depositOneValue >>> 32 ^ $depositOneValue);
        result = result * PRIME + (this.isSelectCashierOpen() ? 79 : 97);
        result = result * PRIME + (this.isSelectCashierPwd() ? 79 : 97);
        result = result * PRIME + (this.isProductShowMultiLanguage() ? 79 : 97);
        result = result * PRIME + (this.isBackTicketShowMultiLanguage() ? 79 : 97);
        result = result * PRIME + (this.isCustomerTicketShowMultiLanguage() ? 79 : 97);
        result = result * PRIME + (this.isTicketShowMultiLanguage() ? 79 : 97);
        // Null object fields add the constant 43. This matches equals, where two nulls count as
        // equal.
        final Object $orderRefundMark = this.getOrderRefundMark();
        result = result * PRIME + ($orderRefundMark == null ? 43 : $orderRefundMark.hashCode());
        final Object $zeroWipingMethod = this.getZeroWipingMethod();
        result = result * PRIME + ($zeroWipingMethod == null ? 43 : $zeroWipingMethod.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $shopExpireDate = this.getShopExpireDate();
        result = result * PRIME + ($shopExpireDate == null ? 43 : $shopExpireDate.hashCode());
        final Object $autoCallMsg = this.getAutoCallMsg();
        result = result * PRIME + ($autoCallMsg == null ? 43 : $autoCallMsg.hashCode());
        final Object $autoZeroWiping = this.getAutoZeroWiping();
        result = result * PRIME + ($autoZeroWiping == null ? 43 : $autoZeroWiping.hashCode());
        final Object $retailBusiModel = this.getRetailBusiModel();
        result = result * PRIME + ($retailBusiModel == null ? 43 : $retailBusiModel.hashCode());
        final Object $soundType = this.getSoundType();
        result = result * PRIME + ($soundType == null ? 43 : $soundType.hashCode());
        final Object $mealCodePrefix = this.getMealCodePrefix();
        result = result * PRIME + ($mealCodePrefix == null ? 43 : $mealCodePrefix.hashCode());
        final Object $mealFoodType = this.getMealFoodType();
        result = result * PRIME + ($mealFoodType == null ? 43 : $mealFoodType.hashCode());
        final Object $addExtProductName = this.getAddExtProductName();
        result = result * PRIME + ($addExtProductName == null ? 43 : $addExtProductName.hashCode());
        // Hashes the list converted by getExtBindProductList. The value therefore depends on
        // ExtBindProductModel's hashCode, and the conversion runs on every call.
        final Object $extBindProductList = this.getExtBindProductList();
        result = result * PRIME + ($extBindProductList == null ? 43 : $extBindProductList.hashCode());
        final Object $defaultMemberDisType = this.getDefaultMemberDisType();
        result = result * PRIME + ($defaultMemberDisType == null ? 43 : $defaultMemberDisType.hashCode());
        final Object $mealCodeNewType = this.getMealCodeNewType();
        result = result * PRIME + ($mealCodeNewType == null ? 43 : $mealCodeNewType.hashCode());
        final Object $mealCodeNumType = this.getMealCodeNumType();
        result = result * PRIME + ($mealCodeNumType == null ? 43 : $mealCodeNumType.hashCode());
        final Object $couponShowType = this.getCouponShowType();
        result = result * PRIME + ($couponShowType == null ? 43 : $couponShowType.hashCode());
        final Object $depositAmtType = this.getDepositAmtType();
        result = result * PRIME + ($depositAmtType == null ? 43 : $depositAmtType.hashCode());
        final Object $depositAmtList = this.getDepositAmtList();
        result = result * PRIME + ($depositAmtList == null ? 43 : $depositAmtList.hashCode());
        final Object $selectCashierType = this.getSelectCashierType();
        result = result * PRIME + ($selectCashierType == null ? 43 : $selectCashierType.hashCode());
        final Object $productShowLanguage = this.getProductShowLanguage();
        result = result * PRIME + ($productShowLanguage == null ? 43 : $productShowLanguage.hashCode());
        final Object $productSubLanguage = this.getProductSubLanguage();
        result = result * PRIME + ($productSubLanguage == null ? 43 : $productSubLanguage.hashCode());
        final Object $backTicketLanguage = this.getBackTicketLanguage();
        result = result * PRIME + ($backTicketLanguage == null ? 43 : $backTicketLanguage.hashCode());
        final Object $backTicketSubLanguage = this.getBackTicketSubLanguage();
        result = result * PRIME + ($backTicketSubLanguage == null ? 43 : $backTicketSubLanguage.hashCode());
        final Object $customerTicketLanguage = this.getCustomerTicketLanguage();
        result = result * PRIME + ($customerTicketLanguage == null ? 43 : $customerTicketLanguage.hashCode());
        final Object $customerTicketSubLanguage = this.getCustomerTicketSubLanguage();
        result = result * PRIME + ($customerTicketSubLanguage == null ? 43 : $customerTicketSubLanguage.hashCode());
        final Object $ticketLanguage = this.getTicketLanguage();
        result = result * PRIME + ($ticketLanguage == null ? 43 : $ticketLanguage.hashCode());
        final Object $ticketSubLanguage = this.getTicketSubLanguage();
        result = result * PRIME + ($ticketSubLanguage == null ? 43 : $ticketSubLanguage.hashCode());
        // Objects that are equal under equals read the same values here and so produce the same
        // result. Unequal objects may still collide.
        return result;
    }

    public int getMealCodeStart() {
        return this.mealCodeStart;
    }

    public int getMealCodeEnd() {
        return this.mealCodeEnd;
    }

    public int getLabelPrintCount() {
        return this.labelPrintCount;
    }

    public boolean isAutoComplete() {
        return this.autoComplete;
    }

    /**
     * Reads the same field as isAutoOrderWXMiNi.
     */
    public boolean isAutoOrder() {
        return this.autoOrder;
    }

    /**
     * Returns the raw code, which is null on a new config. isOrderRefundMark is the derived flag.
     */
    public String getOrderRefundMark() {
        return this.orderRefundMark;
    }

    public boolean isCashierAutoComplete() {
        return this.cashierAutoComplete;
    }

    public boolean isThirdMtuanAutoOrder() {
        return this.thirdMtuanAutoOrder;
    }

    public boolean isThirdEleAutoOrder() {
        return this.thirdEleAutoOrder;
    }

    public boolean isThirdJingdongAutoOrder() {
        return this.thirdJingdongAutoOrder;
    }

    public boolean isThirdDouyinAutoOrder() {
        return this.thirdDouyinAutoOrder;
    }

    public boolean isThirdDouyinHourAutoOrder() {
        return this.thirdDouyinHourAutoOrder;
    }

    public boolean isThirdAomiAutoOrder() {
        return this.thirdAomiAutoOrder;
    }

    public boolean isThirdMtsgAutoOrder() {
        return this.thirdMtsgAutoOrder;
    }

    public boolean isThirdEleRetailAutoOrder() {
        return this.thirdEleRetailAutoOrder;
    }

    public boolean isThirdKtAutoOrder() {
        return this.thirdKtAutoOrder;
    }

    public boolean isThirdGrabAutoOrder() {
        return this.thirdGrabAutoOrder;
    }

    public boolean isThirdDeliverectAutoOrder() {
        return this.thirdDeliverectAutoOrder;
    }

    public String getZeroWipingMethod() {
        return this.zeroWipingMethod;
    }

    public boolean isEatInState() {
        return this.eatInState;
    }

    public boolean isTakeOut() {
        return this.takeOut;
    }

    public boolean isOpenCashier() {
        return this.openCashier;
    }

    public boolean isChooseCashier() {
        return this.chooseCashier;
    }

    public double getRefundableTimeValues() {
        return this.refundableTimeValues;
    }

    public int getVoiceBroadcastNum() {
        return this.voiceBroadcastNum;
    }

    public String getBusiModel() {
        return this.busiModel;
    }

    public String getShopExpireDate() {
        return this.shopExpireDate;
    }

    public int getAutoCallNum() {
        return this.autoCallNum;
    }

    public String getAutoCallMsg() {
        return this.autoCallMsg;
    }

    public int getNotifyOrderDoneMinute() {
        return this.notifyOrderDoneMinute;
    }

    public String getAutoZeroWiping() {
        return this.autoZeroWiping;
    }

    public String getRetailBusiModel() {
        return this.retailBusiModel;
    }

    public boolean isEnableHeavyLightBusi() {
        return this.enableHeavyLightBusi;
    }

    public boolean isEnableLightDeposit() {
        return this.enableLightDeposit;
    }

    public boolean isMoneyVoicePlay() {
        return this.moneyVoicePlay;
    }

    public boolean isNewOrderVoicePlay() {
        return this.newOrderVoicePlay;
    }

    public boolean isPadOrderVoicePlay() {
        return this.padOrderVoicePlay;
    }

    public boolean isTkOrderVoicePlay() {
        return this.tkOrderVoicePlay;
    }

    public String getSoundType() {
        return this.soundType;
    }

    public boolean isNoNetworkVoicePlay() {
        return this.noNetworkVoicePlay;
    }

    public boolean isScanShowBarCodeVoice() {
        return this.scanShowBarCodeVoice;
    }

    public boolean isFetchGoodsNeedSms() {
        return this.fetchGoodsNeedSms;
    }

    public boolean isHideSpMenu() {
        return this.hideSpMenu;
    }

    public boolean isOfflineCashPay() {
        return this.offlineCashPay;
    }

    public boolean isPayZeroWiping() {
        return this.payZeroWiping;
    }

    public boolean isCashZeroWiping() {
        return this.cashZeroWiping;
    }

    /**
     * Returns the raw prefix, which can be null after setMealCodePrefix(null). getMealPrefix is
     * the variant that never returns null.
     */
    public String getMealCodePrefix() {
        return this.mealCodePrefix;
    }

    /**
     * Returns the raw code. The isAutoMealFoodType, isInputMealFoodType, isLightTable and
     * isLightSelectTable checks interpret it.
     */
    public String getMealFoodType() {
        return this.mealFoodType;
    }

    public boolean isMealCodeIgnore() {
        return this.mealCodeIgnore;
    }

    public boolean isCartPrePrint() {
        return this.cartPrePrint;
    }

    public boolean isPeedingInputRemark() {
        return this.peedingInputRemark;
    }

    /**
     * Backed by the field isOrderInputPeopleNumber, whose own name keeps the is prefix. The
     * matching setter is setOrderInputPeopleNumber.
     */
    public boolean isOrderInputPeopleNumber() {
        return this.isOrderInputPeopleNumber;
    }

    public boolean isAutoCallPrefix() {
        return this.autoCallPrefix;
    }

    public boolean isNoProductCall() {
        return this.noProductCall;
    }

    public boolean isAutoOutFood() {
        return this.autoOutFood;
    }

    public int getCustomerCallNum() {
        return this.customerCallNum;
    }

    public boolean isIndexShowVerifyCoupon() {
        return this.indexShowVerifyCoupon;
    }

    public boolean isIndexShowCallNum() {
        return this.indexShowCallNum;
    }

    public boolean isIndexShowHotProduct() {
        return this.indexShowHotProduct;
    }

    public boolean isIndexShowNoBarcodeProduct() {
        return this.indexShowNoBarcodeProduct;
    }

    public boolean isIndexShowSellout() {
        return this.indexShowSellout;
    }

    public boolean isIndexShowScanPay() {
        return this.indexShowScanPay;
    }

    public boolean isIndexShowAccountName() {
        return this.indexShowAccountName;
    }

    public boolean isEnableAddExtProduct() {
        return this.enableAddExtProduct;
    }

    public String getAddExtProductName() {
        return this.addExtProductName;
    }

    public long getAddExtProductAmt() {
        return this.addExtProductAmt;
    }

    public boolean isAddExtFixedPrice() {
        return this.addExtFixedPrice;
    }

    public boolean isMoreExtProductAdd() {
        return this.moreExtProductAdd;
    }

    public boolean isMoreExtProductCount() {
        return this.moreExtProductCount;
    }

    public boolean isBtnShowPoint() {
        return this.btnShowPoint;
    }

    public boolean isBtnShowCellInvoice() {
        return this.btnShowCellInvoice;
    }

    public boolean isBtnShowOrderInvoice() {
        return this.btnShowOrderInvoice;
    }

    public boolean isShowCartMemberLogin() {
        return this.showCartMemberLogin;
    }

    public boolean isShowMemberDiscountPage() {
        return this.showMemberDiscountPage;
    }

    public boolean isCartClearMember() {
        return this.cartClearMember;
    }

    public boolean isFastMemberPay() {
        return this.fastMemberPay;
    }

    public String getDefaultMemberDisType() {
        return this.defaultMemberDisType;
    }

    public String getMealCodeNewType() {
        return this.mealCodeNewType;
    }

    public String getMealCodeNumType() {
        return this.mealCodeNumType;
    }

    public int getMealCodeRandomSpace() {
        return this.mealCodeRandomSpace;
    }

    public int getMealCodeSpace() {
        return this.mealCodeSpace;
    }

    /**
     * Returns the public couponShowType field, which may have been assigned directly rather than
     * through setCouponShowType.
     */
    public String getCouponShowType() {
        return this.couponShowType;
    }

    public boolean isLightCouponVerifyDone() {
        return this.lightCouponVerifyDone;
    }

    public boolean isAppLogShow() {
        return this.appLogShow;
    }

    public boolean isPrintDepositTicket() {
        return this.printDepositTicket;
    }

    public boolean isDepositAmtRefundTicket() {
        return this.depositAmtRefundTicket;
    }

    public boolean isDepositHeavyAdd() {
        return this.depositHeavyAdd;
    }

    public boolean isAutoCalcGuestsByStandard() {
        return this.autoCalcGuestsByStandard;
    }

    /**
     * Returns the raw deposit code. isOneDeposit and isDepositListAmt turn it into flags, and
     * getOneDepositAmt depends on it.
     */
    public String getDepositAmtType() {
        return this.depositAmtType;
    }

    /**
     * Returns depositOneValue whatever the deposit type. getOneDepositAmt returns 0 unless the
     * type is "0".
     */
    public long getDepositOneValue() {
        return this.depositOneValue;
    }

    /**
     * Returns the raw serialized string. getDepositList returns the converted list.
     */
    public String getDepositAmtList() {
        return this.depositAmtList;
    }

    /**
     * Can return null if the setter was given null; in that case all three cashier-mode checks
     * return false.
     */
    public String getSelectCashierType() {
        return this.selectCashierType;
    }

    public boolean isSelectCashierOpen() {
        return this.selectCashierOpen;
    }

    public boolean isSelectCashierPwd() {
        return this.selectCashierPwd;
    }

    public String getProductShowLanguage() {
        return this.productShowLanguage;
    }

    public boolean isBackTicketShowMultiLanguage() {
        return this.backTicketShowMultiLanguage;
    }

    public String getBackTicketSubLanguage() {
        return this.backTicketSubLanguage;
    }

    public boolean isCustomerTicketShowMultiLanguage() {
        return this.customerTicketShowMultiLanguage;
    }

    public String getCustomerTicketSubLanguage() {
        return this.customerTicketSubLanguage;
    }

    public boolean isTicketShowMultiLanguage() {
        return this.ticketShowMultiLanguage;
    }

    public String getTicketLanguage() {
        return this.ticketLanguage;
    }

    public String getTicketSubLanguage() {
        return this.ticketSubLanguage;
    }

    public String getProductSubLanguage() {
        return this.productSubLanguage;
    }

    public boolean isProductShowMultiLanguage() {
        return this.productShowMultiLanguage;
    }

    public String getBackTicketLanguage() {
        return this.backTicketLanguage;
    }

    public String getCustomerTicketLanguage() {
        return this.customerTicketLanguage;
    }

    public boolean isTaxWipeType() {
        return this.taxWipeType;
    }

    public void setAddExtFixedPrice(final boolean addExtFixedPrice) {
        this.addExtFixedPrice = addExtFixedPrice;
    }

    public void setAddExtProductAmt(final long addExtProductAmt) {
        this.addExtProductAmt = addExtProductAmt;
    }

    /**
     * Accepts null even though the default is "". equals and hashCode handle a null name through
     * their null branches.
     */
    public void setAddExtProductName(final String addExtProductName) {
        this.addExtProductName = addExtProductName;
    }

    public void setAppLogShow(final boolean appLogShow) {
        this.appLogShow = appLogShow;
    }

    public void setAutoCalcGuestsByStandard(final boolean autoCalcGuestsByStandard) {
        this.autoCalcGuestsByStandard = autoCalcGuestsByStandard;
    }

    /**
     * Stores the message code as a string without parsing it, so any text is accepted.
     */
    public void setAutoCallMsg(final String autoCallMsg) {
        this.autoCallMsg = autoCallMsg;
    }

    public void setAutoCallNum(final int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    public void setAutoCallPrefix(final boolean autoCallPrefix) {
        this.autoCallPrefix = autoCallPrefix;
    }

    public void setAutoComplete(final boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setAutoOrder(final boolean autoOrder) {
        this.autoOrder = autoOrder;
    }

    public void setAutoOutFood(final boolean autoOutFood) {
        this.autoOutFood = autoOutFood;
    }

    public void setAutoZeroWiping(final String autoZeroWiping) {
        this.autoZeroWiping = autoZeroWiping;
    }

    public void setBackTicketLanguage(final String backTicketLanguage) {
        this.backTicketLanguage = backTicketLanguage;
    }

    public void setBackTicketShowMultiLanguage(final boolean backTicketShowMultiLanguage) {
        this.backTicketShowMultiLanguage = backTicketShowMultiLanguage;
    }

    public void setBackTicketSubLanguage(final String backTicketSubLanguage) {
        this.backTicketSubLanguage = backTicketSubLanguage;
    }

    public void setBtnShowCellInvoice(final boolean btnShowCellInvoice) {
        this.btnShowCellInvoice = btnShowCellInvoice;
    }

    public void setBtnShowOrderInvoice(final boolean btnShowOrderInvoice) {
        this.btnShowOrderInvoice = btnShowOrderInvoice;
    }

    public void setBtnShowPoint(final boolean btnShowPoint) {
        this.btnShowPoint = btnShowPoint;
    }

    public void setBusiModel(final String busiModel) {
        this.busiModel = busiModel;
    }

    public void setCartClearMember(final boolean cartClearMember) {
        this.cartClearMember = cartClearMember;
    }

    public void setCartPrePrint(final boolean cartPrePrint) {
        this.cartPrePrint = cartPrePrint;
    }

    public void setCashZeroWiping(final boolean cashZeroWiping) {
        this.cashZeroWiping = cashZeroWiping;
    }

    public void setCashierAutoComplete(final boolean cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    public void setChooseCashier(final boolean chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    /**
     * Has the same effect as assigning the public field directly. isCouponMerge reads the field on
     * each call.
     */
    public void setCouponShowType(final String couponShowType) {
        this.couponShowType = couponShowType;
    }

    public void setCustomerCallNum(final int customerCallNum) {
        this.customerCallNum = customerCallNum;
    }

    public void setCustomerTicketLanguage(final String customerTicketLanguage) {
        this.customerTicketLanguage = customerTicketLanguage;
    }

    public void setCustomerTicketShowMultiLanguage(final boolean customerTicketShowMultiLanguage) {
        this.customerTicketShowMultiLanguage = customerTicketShowMultiLanguage;
    }

    public void setCustomerTicketSubLanguage(final String customerTicketSubLanguage) {
        this.customerTicketSubLanguage = customerTicketSubLanguage;
    }

    public void setDefaultMemberDisType(final String defaultMemberDisType) {
        this.defaultMemberDisType = defaultMemberDisType;
    }

    /**
     * Replaces the serialized deposit list. The next getDepositList call converts the new string.
     */
    public void setDepositAmtList(final String depositAmtList) {
        this.depositAmtList = depositAmtList;
    }

    public void setDepositAmtRefundTicket(final boolean depositAmtRefundTicket) {
        this.depositAmtRefundTicket = depositAmtRefundTicket;
    }

    /**
     * Decides which of isOneDeposit and isDepositListAmt is true, and whether getOneDepositAmt
     * returns depositOneValue or 0.
     */
    public void setDepositAmtType(final String depositAmtType) {
        this.depositAmtType = depositAmtType;
    }

    public void setDepositHeavyAdd(final boolean depositHeavyAdd) {
        this.depositHeavyAdd = depositHeavyAdd;
    }

    /**
     * Affects getOneDepositAmt only while the type is "0". The value is kept when the type
     * changes, so switching back to "0" returns it again.
     */
    public void setDepositOneValue(final long depositOneValue) {
        this.depositOneValue = depositOneValue;
    }

    public void setEatInState(final boolean eatInState) {
        this.eatInState = eatInState;
    }

    public void setEnableAddExtProduct(final boolean enableAddExtProduct) {
        this.enableAddExtProduct = enableAddExtProduct;
    }

    public void setEnableHeavyLightBusi(final boolean enableHeavyLightBusi) {
        this.enableHeavyLightBusi = enableHeavyLightBusi;
    }

    public void setEnableLightDeposit(final boolean enableLightDeposit) {
        this.enableLightDeposit = enableLightDeposit;
    }

    /**
     * Stores the string as given, without going through getBindProductJson. The string must
     * therefore already be in the form that ExtBindProductModel.getBindProductList reads.
     */
    public void setExtBindProductList(final String extBindProductList) {
        this.extBindProductList = extBindProductList;
    }

    public void setFastMemberPay(final boolean fastMemberPay) {
        this.fastMemberPay = fastMemberPay;
    }

    public void setFetchGoodsNeedSms(final boolean fetchGoodsNeedSms) {
        this.fetchGoodsNeedSms = fetchGoodsNeedSms;
    }

    public void setHideSpMenu(final boolean hideSpMenu) {
        this.hideSpMenu = hideSpMenu;
    }

    public void setIndexShowAccountName(final boolean indexShowAccountName) {
        this.indexShowAccountName = indexShowAccountName;
    }

    public void setIndexShowCallNum(final boolean indexShowCallNum) {
        this.indexShowCallNum = indexShowCallNum;
    }

    public void setIndexShowHotProduct(final boolean indexShowHotProduct) {
        this.indexShowHotProduct = indexShowHotProduct;
    }

    public void setIndexShowNoBarcodeProduct(final boolean indexShowNoBarcodeProduct) {
        this.indexShowNoBarcodeProduct = indexShowNoBarcodeProduct;
    }

    public void setIndexShowScanPay(final boolean indexShowScanPay) {
        this.indexShowScanPay = indexShowScanPay;
    }

    public void setIndexShowSellout(final boolean indexShowSellout) {
        this.indexShowSellout = indexShowSellout;
    }

    public void setIndexShowVerifyCoupon(final boolean indexShowVerifyCoupon) {
        this.indexShowVerifyCoupon = indexShowVerifyCoupon;
    }

    /**
     * Any int is stored, including 0 or a negative count. getLabelPrintCount returns exactly what
     * was set.
     */
    public void setLabelPrintCount(final int labelPrintCount) {
        this.labelPrintCount = labelPrintCount;
    }

    public void setLightCouponVerifyDone(final boolean lightCouponVerifyDone) {
        this.lightCouponVerifyDone = lightCouponVerifyDone;
    }

    /**
     * Stored without comparing it to mealCodeStart. The two bounds can be set in either order.
     */
    public void setMealCodeEnd(final int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public void setMealCodeIgnore(final boolean mealCodeIgnore) {
        this.mealCodeIgnore = mealCodeIgnore;
    }

    /**
     * Changes only isMealCodeTypeRandom. isMealCodeNumRandom reads mealCodeNumType, which this
     * setter does not touch.
     */
    public void setMealCodeNewType(final String mealCodeNewType) {
        this.mealCodeNewType = mealCodeNewType;
    }

    public void setMealCodeNumType(final String mealCodeNumType) {
        this.mealCodeNumType = mealCodeNumType;
    }

    /**
     * Null is accepted. getMealPrefix maps it to "", while getMealCodePrefix returns it as null.
     */
    public void setMealCodePrefix(final String mealCodePrefix) {
        this.mealCodePrefix = mealCodePrefix;
    }

    /**
     * mealCodeRandomSpace (default 2) and mealCodeSpace (default 1) are independent ints. Neither
     * setter checks for zero or negative values.
     */
    public void setMealCodeRandomSpace(final int mealCodeRandomSpace) {
        this.mealCodeRandomSpace = mealCodeRandomSpace;
    }

    public void setMealCodeSpace(final int mealCodeSpace) {
        this.mealCodeSpace = mealCodeSpace;
    }

    public void setMealCodeStart(final int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    /**
     * Null is accepted and then counts as automatic in isAutoMealFoodType, which also makes
     * isFoodNoInput depend only on the people-number flag.
     */
    public void setMealFoodType(final String mealFoodType) {
        this.mealFoodType = mealFoodType;
    }

    public void setMoneyVoicePlay(final boolean moneyVoicePlay) {
        this.moneyVoicePlay = moneyVoicePlay;
    }

    public void setMoreExtProductAdd(final boolean moreExtProductAdd) {
        this.moreExtProductAdd = moreExtProductAdd;
    }

    public void setMoreExtProductCount(final boolean moreExtProductCount) {
        this.moreExtProductCount = moreExtProductCount;
    }

    public void setNewOrderVoicePlay(final boolean newOrderVoicePlay) {
        this.newOrderVoicePlay = newOrderVoicePlay;
    }

    public void setNoNetworkVoicePlay(final boolean noNetworkVoicePlay) {
        this.noNetworkVoicePlay = noNetworkVoicePlay;
    }

    public void setNoProductCall(final boolean noProductCall) {
        this.noProductCall = noProductCall;
    }

    public void setNotifyOrderDoneMinute(final int notifyOrderDoneMinute) {
        this.notifyOrderDoneMinute = notifyOrderDoneMinute;
    }

    public void setOfflineCashPay(final boolean offlineCashPay) {
        this.offlineCashPay = offlineCashPay;
    }

    public void setOpenCashier(final boolean openCashier) {
        this.openCashier = openCashier;
    }

    /**
     * Writes the isOrderInputPeopleNumber field, which isFoodNoInput reads directly.
     */
    public void setOrderInputPeopleNumber(final boolean isOrderInputPeopleNumber) {
        this.isOrderInputPeopleNumber = isOrderInputPeopleNumber;
    }

    /**
     * Only the exact string "00" makes isOrderRefundMark false. Null, "" and any other text leave
     * it true.
     */
    public void setOrderRefundMark(final String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    public void setPadOrderVoicePlay(final boolean padOrderVoicePlay) {
        this.padOrderVoicePlay = padOrderVoicePlay;
    }

    public void setPayZeroWiping(final boolean payZeroWiping) {
        this.payZeroWiping = payZeroWiping;
    }

    public void setPeedingInputRemark(final boolean peedingInputRemark) {
        this.peedingInputRemark = peedingInputRemark;
    }

    public void setPrintDepositTicket(final boolean printDepositTicket) {
        this.printDepositTicket = printDepositTicket;
    }

    public void setProductShowLanguage(final String productShowLanguage) {
        this.productShowLanguage = productShowLanguage;
    }

    public void setProductShowMultiLanguage(final boolean productShowMultiLanguage) {
        this.productShowMultiLanguage = productShowMultiLanguage;
    }

    public void setProductSubLanguage(final String productSubLanguage) {
        this.productSubLanguage = productSubLanguage;
    }

    /**
     * Any double is stored, including NaN, which equals still treats as equal to itself.
     */
    public void setRefundableTimeValues(final double refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    public void setRetailBusiModel(final String retailBusiModel) {
        this.retailBusiModel = retailBusiModel;
    }

    public void setScanShowBarCodeVoice(final boolean scanShowBarCodeVoice) {
        this.scanShowBarCodeVoice = scanShowBarCodeVoice;
    }

    /**
     * The shared switch read by isEnableSelectCashier and isEnableShopGuide. Turning it off makes
     * both return false whatever the type.
     */
    public void setSelectCashierOpen(final boolean selectCashierOpen) {
        this.selectCashierOpen = selectCashierOpen;
    }

    /**
     * Affects isInputCashierPwd only while selectCashierType is "01".
     */
    public void setSelectCashierPwd(final boolean selectCashierPwd) {
        this.selectCashierPwd = selectCashierPwd;
    }

    /**
     * Passing null clears every mode check, including isSelectCashierNone, which matches only the
     * empty string.
     */
    public void setSelectCashierType(final String selectCashierType) {
        this.selectCashierType = selectCashierType;
    }

    public void setShopExpireDate(final String shopExpireDate) {
        this.shopExpireDate = shopExpireDate;
    }

    public void setShowCartMemberLogin(final boolean showCartMemberLogin) {
        this.showCartMemberLogin = showCartMemberLogin;
    }

    public void setShowMemberDiscountPage(final boolean showMemberDiscountPage) {
        this.showMemberDiscountPage = showMemberDiscountPage;
    }

    public void setSoundType(final String soundType) {
        this.soundType = soundType;
    }

    public void setTakeOut(final boolean takeOut) {
        this.takeOut = takeOut;
    }

    public void setTaxWipeType(boolean taxWipeType) {
        this.taxWipeType = taxWipeType;
    }

    /**
     * Turns on, or back off, the only auto-order flag in its group that starts false.
     */
    public void setThirdAomiAutoOrder(final boolean thirdAomiAutoOrder) {
        this.thirdAomiAutoOrder = thirdAomiAutoOrder;
    }

    public void setThirdDeliverectAutoOrder(final boolean thirdDeliverectAutoOrder) {
        this.thirdDeliverectAutoOrder = thirdDeliverectAutoOrder;
    }

    public void setThirdDouyinAutoOrder(final boolean thirdDouyinAutoOrder) {
        this.thirdDouyinAutoOrder = thirdDouyinAutoOrder;
    }

    public void setThirdDouyinHourAutoOrder(final boolean thirdDouyinHourAutoOrder) {
        this.thirdDouyinHourAutoOrder = thirdDouyinHourAutoOrder;
    }

    public void setThirdEleAutoOrder(final boolean thirdEleAutoOrder) {
        this.thirdEleAutoOrder = thirdEleAutoOrder;
    }

    public void setThirdEleRetailAutoOrder(final boolean thirdEleRetailAutoOrder) {
        this.thirdEleRetailAutoOrder = thirdEleRetailAutoOrder;
    }

    public void setThirdGrabAutoOrder(final boolean thirdGrabAutoOrder) {
        this.thirdGrabAutoOrder = thirdGrabAutoOrder;
    }

    public void setThirdJingdongAutoOrder(final boolean thirdJingdongAutoOrder) {
        this.thirdJingdongAutoOrder = thirdJingdongAutoOrder;
    }

    public void setThirdKtAutoOrder(final boolean thirdKtAutoOrder) {
        this.thirdKtAutoOrder = thirdKtAutoOrder;
    }

    public void setThirdMtsgAutoOrder(final boolean thirdMtsgAutoOrder) {
        this.thirdMtsgAutoOrder = thirdMtsgAutoOrder;
    }

    public void setThirdMtuanAutoOrder(final boolean thirdMtuanAutoOrder) {
        this.thirdMtuanAutoOrder = thirdMtuanAutoOrder;
    }

    /**
     * Sets the main receipt language only. The multi-language flag and the sub-language are
     * separate fields, so turning multi-language on does not fill in a sub-language.
     */
    public void setTicketLanguage(final String ticketLanguage) {
        this.ticketLanguage = ticketLanguage;
    }

    public void setTicketShowMultiLanguage(final boolean ticketShowMultiLanguage) {
        this.ticketShowMultiLanguage = ticketShowMultiLanguage;
    }

    public void setTicketSubLanguage(final String ticketSubLanguage) {
        this.ticketSubLanguage = ticketSubLanguage;
    }

    public void setTkOrderVoicePlay(final boolean tkOrderVoicePlay) {
        this.tkOrderVoicePlay = tkOrderVoicePlay;
    }

    /**
     * Stored without a check. The default of 1 stays in place until this is called.
     */
    public void setVoiceBroadcastNum(final int voiceBroadcastNum) {
        this.voiceBroadcastNum = voiceBroadcastNum;
    }

    /**
     * Null, "" or "07" makes noZeroWiping true. Any other string makes it false.
     */
    public void setZeroWipingMethod(final String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }
}
