/*
 * Holds one meal order as a mutable bean: identifiers, long money amounts, string status codes,
 * and nested lists of items, discounts, payments, taxes, diners and bill payments. Many fields
 * also travel together in the single JSON string extJson. packageExtJson writes them into that
 * string, and parseExtJson reads them back and then empties it. Pack before reading the string
 * out, and parse after setting a new one. equals and hashCode cover every field the class
 * declares, and the remaining methods derive order kind and status from string codes and
 * DataConstants sets.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderBillPayModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderTicketModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderAddressModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of SBaseModel that overrides its getExtJson, setExtJson, parseExtJson and
 * packageExtJson. Of the other superclass members, the shown code uses only isCanParseExtJson.
 * Nothing is synchronized. equals and hashCode read every field, including the live lists, so an
 * instance must not be changed while it serves as a key in a hash-based collection.
 */
public class MealOrderInfoModel extends SBaseModel {

    /**
     * tableId and the three fields after it are not in the extJson bundle: packageExtJson never
     * writes them and parseExtJson never reads them, so only their setters change them.
     */
    private long tableId;
    /**
     * isThirdOrder needs this to be non-empty as well as a third-party channel. A null or empty
     * number therefore sends isRefundOrder and isPartRefundOrder down their local-order paths.
     */
    private String thirdOrderNo;
    /**
     * Starts as "1". No method in this class interprets it; it only takes part in equals, hashCode
     * and the accessors.
     */
    private String isMainOrder = "1";
    private String parentOrderNo;
    /**
     * offlineVersion and offlineSyncState both start at 0. addVersion raises offlineVersion by one
     * per call, and setNeedSync writes 1 for true or 0 for false into offlineSyncState. Neither is
     * carried in extJson.
     */
    private long offlineVersion = 0;
    private int offlineSyncState = 0;
    /**
     * Serialized form of the bundled fields. A successful packageExtJson replaces it with fresh
     * JSON, and a successful parseExtJson empties it, so its content depends on which of the two
     * ran last. equals also compares it, so a packed copy and a parsed copy of the same order are
     * not equal.
     */
    private String extJson;
    /**
     * isValidOrder treats an orderNo of 100 or less, including the default 0, as not valid.
     * orderNo is also one of the few values toString prints.
     */
    private long orderNo;
    private long shopId;
    private String tmTalvatiaId;
    private String termName;
    /**
     * Two-character code. isMiniProgressOrder is true for "01" and isCellOrder for "02"; null or
     * any other code makes both false. It is not part of the extJson bundle.
     */
    private String orderType;
    /**
     * Money amounts in this class are longs. orderAmt, orderDisAmt, cashierDisAmt and payAmt
     * change only through setters, while the two disAmt fields between them are also overwritten
     * by parseExtJson. Among the shown methods, only isPartRefundOrder compares payAmt with
     * anything.
     */
    private long orderAmt;
    private long orderDisAmt;
    /**
     * The initial 0 does not last as a default: parseExtJson assigns optLong results, so when its
     * JSON lacks these keys they become 0 again, and when it has them they replace any value set
     * before.
     */
    private long singleGoodsDisAmt = 0;
    private long fullOrderDisAmt = 0;
    private long cashierDisAmt;
    private long payAmt;
    private long guestsCount;
    /**
     * Starts as "" rather than null. getFormatUserMemo returns "" for null or empty and otherwise
     * strips a leading take-away marker from it.
     */
    private String userMemo = "";
    private String accountMemo;
    /**
     * getPrintNo returns this for orders where isHeavy is false. isBarPrint compares it with
     * AppConst.MEAL_CODE_BAR_PRINT by calling equals on the constant, so a null mealCode just
     * gives false there.
     */
    private String mealCode;
    private String discountType = "";
    private String discountTypeExtra = "";
    private long fullMinusAmt;
    private long integral;
    /**
     * crtTm and recUpdTm are timestamps kept as strings and never parsed here. addVersion replaces
     * recUpdTm only when handed a non-empty value.
     */
    private String crtTm;
    private String recUpdTm;
    /**
     * payTm starts as "" while finshTm starts as null. equals compares both null-safely, so "" and
     * null count as different values.
     */
    private String payTm = "";
    private String finshTm;
    private long cashReceivedAmt;
    /**
     * The only double field. equals uses Double.compare and hashCode uses Double.doubleToLongBits,
     * so 0.0 and -0.0 are unequal while two NaN values are equal, and both methods agree on that.
     */
    private double cashierDiscount = 0D;
    private long cashierDisId;
    private String cashierDisName;
    private String tableTalvatiaId = "";
    /**
     * Preferred by getDeskName whenever it has text, and returned by getPrintNo when isHeavy is
     * true. It starts as "", so a fresh order's getDeskName falls back to termName.
     */
    private String tableTermName = "";
    private String tableRemarks;
    private String payType;
    private String payTypeExtra = "";
    private long payAmtExtra = 0;
    /**
     * Starts at 0. isPartRefundOrder returns false whenever this equals payAmt, so a fresh order
     * with both still at 0 is never a partial refund.
     */
    private String refundTm;
    private long refundAmt = 0;
    private String cashierId;
    /**
     * isThirdOrder and isFyThirdOrder test membership of this code in constant channel sets from
     * DataConstants.ChannelType; only isThirdOrder also requires a thirdOrderNo.
     */
    private String channelType;
    /**
     * Compared against DataConstants.OrderStatus constants by isRefundOrder, isPayDone, isRefund,
     * isCancel and isCanPay. The single-constant checks call equals on the constant, so a null
     * state simply yields false there.
     */
    private String orderState;
    /**
     * Starts as "1"; isTakeoutIsOut tests whether the current value is in
     * DataConstants.CellStatus.takeOutisOut.
     */
    private String expressState = "1";
    private String orderCancelReason = "";
    /**
     * isHeavy is true only for "1". The default "" makes it false, which in turn makes getPrintNo
     * return mealCode instead of tableTermName.
     */
    private String isMealOrder = "";
    private String isOrderLocked;
    /**
     * isUnionTable is true only when this holds "01"; null or any other code gives false.
     */
    private String unionTableOrder;
    private String unionTableName;

    /**
     * Read from SettingConst once per instance, when this initializer runs during construction. A
     * later change to the setting does not reach orders already built unless setCloudPrintVer is
     * called on them.
     */
    private String cloudPrintVer = SettingConst.getUseNewCloudPrint();

    /**
     * Only the start limit is part of the extJson bundle; the end limit on the next line is
     * changed only through its setter.
     */
    private String buffetStartTimeLimit;
    private String buffetEndTimeLimit;

    /**
     * Plain boolean defaulting to false, outside the bundle. hashCode mixes it in as 79 for true
     * and 97 for false.
     */
    private boolean canChooseCustomDis;


    /**
     * orderCancelType is bundled, so parseExtJson resets it to "" whenever its JSON lacks the key,
     * matching the initial value.
     */
    private String orderCancelType = "";
    /**
     * notInDiscountAmt is bundled and read back with optLong, so a missing key yields 0.
     */
    private long notInDiscountAmt;
    /**
     * isCreditOrder is true only for "1", and the default "" gives false. parseExtJson overwrites
     * this, with "" when the key is missing.
     */
    private String isAccountOrder = "";
    /**
     * Starts as "00". isAllBefourPay checks "02", isOnlyWxBefourPay checks "01", and
     * isOpenMultiPay is true for either, so "00" matches neither. parseExtJson assigns optString,
     * so a bundle without this key leaves "" rather than "00"; that also matches neither.
     */
    private String orderModel = "00";
    /**
     * secondOrderNo is bundled and, like the other bundled strings, comes back as "" when its key
     * is missing.
     */
    private String secondOrderNo = "";
    /**
     * wipeZeroAmt and the four amounts after it are all in the extJson bundle, so parseExtJson
     * overwrites them with 0 whenever their keys are missing.
     */
    private long wipeZeroAmt;
    private long expressAmt;
    private long lunchBoxFee;
    private long unionPayDisAmt;
    private long mchntExpressCost;

    /**
     * memberNickName and memberPhone are in the extJson bundle; expressCompany is not, so only its
     * setter changes it.
     */
    private String expressCompany = "";
    private String memberNickName = "";
    private String memberPhone = "";

    /**
     * couponAmt, memberDayDisAmt, integralDeductionAmt and mealSerNo are bundled; couponId is not.
     */
    private long couponAmt;
    private long memberDayDisAmt;
    private long integralDeductionAmt;
    private long couponId;
    private long mealSerNo;

    /**
     * Bundled string; missing from parsed JSON it becomes "", its initial value.
     */
    private String commentState = "";

    /**
     * memberPoints and userBalance are bundled longs; paySsn is not bundled.
     */
    private long memberPoints = 0;
    private long userBalance = 0;
    private String paySsn = "";

    /**
     * Starts null and is outside the bundle; it only takes part in equals, hashCode and the
     * accessors.
     */
    private String isPrintSettleList;

    /**
     * Starts as an empty, raw-typed ArrayList and is outside the extJson bundle. isPartRefundOrder
     * iterates it directly for third-party orders, so it must stay non-null wherever that path can
     * run.
     */
    private List<MealOrderProductModel> detailList = new ArrayList();
    /**
     * Starts null; equals and hashCode handle null, and no other shown method reads it.
     */
    private List<MealOrderDiscountModel> cashierDisList;

    /**
     * Starts null. getTotalPayAmt treats null or empty as a total of 0 and otherwise sums each
     * entry's getRealPayAmt.
     */
    private List<MealOrderPayModel> orderPayList;

    /**
     * groupPayList and groupPayReqData start null and are outside the bundle.
     */
    private List<GroupPayModel> groupPayList;

    private MealOrderGroupPayModel groupPayReqData;

    /**
     * Protected, so subclasses and same-package classes can write it directly; it is carried in
     * the extJson bundle.
     */
    protected String openTableTmStr;

    @Expose(deserialize = false, serialize = false)
    private String dishHurriedTm;
    @Expose(deserialize = false, serialize = false)
    private String dishServedTm;
    @Expose(deserialize = false, serialize = false)
    private String dishTransferTm;

    /**
     * orderAddressInfo, orderCourierInfo and orderDisData start null and are outside the bundle.
     * equals and hashCode defer to the nested objects' own equals and hashCode.
     */
    private OrderAddressModel orderAddressInfo;
    private OrderCourierModel orderCourierInfo;

    private OrderDisModel orderDisData;

    /**
     * Created on demand by createTicketInfo and createTransactionNo. packageExtJson writes it only
     * when non-null, and parseExtJson replaces it only when the bundle holds a ticketInfo object.
     * Unlike the scalar fields, an absent key leaves the current ticket in place.
     */
    private OrderTicketModel ticketInfo;

    /**
     * 座位状态列表,只本地用
     */
    private List<CellStatusModel> cellStatusList = new ArrayList<>();

    /**
     * Bundled boolean; optBoolean gives false when the key is missing, which is also its initial
     * value.
     */
    private boolean addPointFlag;

    /**
     * mealConfirmChannel and mealConfirmOffline are both bundled and restored by parseExtJson.
     */
    private String mealConfirmChannel = "";

    private boolean mealConfirmOffline = false;

    /**
     * Starts at 1, but parseExtJson assigns optLong, which yields 0 when the key is absent.
     * Otherwise only setOrderVersion changes it.
     */
    private long orderVersion = 1;//订单版本号

    private String mqttSendState;//mqtt消息推送状态 0取消，1未接收推送，2已接受推送
    private String deliverTm;//外卖约定送达时间

    private String contactMobile;//收货人联系方式
    /**
     * thirdMchntIncome is outside the bundle; the two member discount amounts after it are
     * bundled.
     */
    private long thirdMchntIncome;
    private long memberLevelDisAmt;
    private long memberPriceDisAmt;

    /**
     * timesCardDisAmt is bundled. mainAccountAmt and giftAmt are protected and outside the bundle,
     * so only setters or subclasses change them.
     */
    private long timesCardDisAmt = 0;
    protected long mainAccountAmt = 0;
    protected long giftAmt = 0;

    /**
     * The first key written by packageExtJson and one of the first read by parseExtJson.
     */
    private String mealTm = ""; //扫码点餐下单时间

    private String orderSelfDeliveryPoint = ""; //外卖自配送修改配送费更新时间

    /**
     * invoiceState starts as "0" and invoiceAmt as 0; both are bundled, so a parse without their
     * keys leaves "" and 0.
     */
    private String invoiceState = "0";

    private long invoiceAmt = 0;

    /**
     * Defaults to true and is outside the bundle; hashCode adds 79 for it while it stays true.
     */
    private boolean hasPckList = true;
    private String appOpenId = "";

    /**
     * isAntiCheckouted is true only for "1". hasReverse is bundled, while reverseTm on the next
     * lines is not.
     */
    private String hasReverse;// 是否已经反结账 1:已反结账，0或空=未反结账

    private String reverseTm;// 反结时间

    /**
     * isPadConfirm is bundled; reserveNo below it is not.
     */
    private String isPadConfirm;// Pad确认到账

    private String reserveNo; // 中台预定预约单号


    private String thirdIsBaskets = ""; //是否自带筷子

    /**
     * openCashierId and payCashierId are both bundled and restored as "" when absent.
     */
    private String openCashierId;// 开台收银员，前台（不能改）；PC，看商户设置是否服务员或收银员，APP只有收银员

    private String payCashierId;// 付款收银员，前台（不能改）；PC、APP，一样

    /**
     * Bundled, but no method in this class interprets it; isOpenMultiPay reads orderModel instead.
     */
    private String multiPayOrder = "";// 是否添加开启多次支付，默认空（不开启），废除 00:开启，只组装，不支付；01 全部提前仅扫码; 02 未完全支付提前扫码（中间状态）
    private String hasMemberDis = "";// 是否含有会员优惠 00无，01有 默认空
    private String outUserId = "";//  外卖openid（暂未使用）
    private String memberOpenId = "";// 会员openid
    private String preCardNo;//  预存卡号
    /**
     * Bundled as a JSON number and read back with optLong, so a missing key gives 0.
     */
    private long cashPledgeOrderNo;// 报头订单号关联押金下单订单号
    private String extraOrderType;//一码付or扫码点餐
    private String isMembership = "0";//会员等级独立开关，0是不开启，1是开启

    /**
     * Protected and bundled; parseExtJson resets it to "" when the key is missing.
     */
    protected String octopusOrder = "";//饿了么章鱼订单

    /**
     * The capacity of 5 only presizes the backing array; the list grows past five entries.
     * parseExtJson adds each parsed tax entry to it, and packageExtJson converts it with
     * ObjectJsonMapper.listToJSONArray.
     */
    protected List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>(5);

    /**
     * Protected. parseExtJson adds parsed diners to this list, and packageExtJson writes an empty
     * array when it is null or empty.
     */
    protected List<OldWeakInfoModel.OldWeakUserInfoModel> dinerList = new ArrayList<>();

    /**
     * Protected and outside the extJson bundle; it only takes part in equals, hashCode and the
     * accessors.
     */
    protected List<OrderCommissionModel> commissionCalcList = new ArrayList<>();

    /**
     * Bundled list of bill payments. parseExtJson adds into it, and packageExtJson writes it with
     * ObjectJsonMapper.listToJSONArray.
     */
    private List<OrderBillPayModel> billPayList = new ArrayList<>();
    /**
     * isBillSplit is true only for "1". It is bundled, and a parse without the key leaves "".
     */
    private String hasBillSplit = "0";//是否日结状态，0否，1是
    private String takeoutFlag;//是否带走 0否 1是
    private String hasNormalStandard = "0";//是否有普通规格 0无1有

    /**
     * Setters store the argument as given, with no checks or conversion. List and object arguments
     * are kept by reference, so later changes the caller makes to them show up in this order,
     * including in equals and hashCode. Setting a bundled field does not touch extJson until
     * packageExtJson runs again.
     */
    public void setAccountMemo(String accountMemo) {
        this.accountMemo = accountMemo;
    }

    public void setAddPointFlag(boolean addPointFlag) {
        this.addPointFlag = addPointFlag;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    /**
     * parseExtJson adds into whatever list is stored here when the bundle carries bill payments,
     * so a null stored here must not meet such a parse.
     */
    public void setBillPayList(List<OrderBillPayModel> billPayList) {
        this.billPayList = billPayList;
    }

    public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
        this.buffetEndTimeLimit = buffetEndTimeLimit;
    }

    public void setBuffetStartTimeLimit(String buffetStartTimeLimit) {
        this.buffetStartTimeLimit = buffetStartTimeLimit;
    }

    public void setCanChooseCustomDis(boolean canChooseCustomDis) {
        this.canChooseCustomDis = canChooseCustomDis;
    }

    public void setCashPledgeOrderNo(long cashPledgeOrderNo) {
        this.cashPledgeOrderNo = cashPledgeOrderNo;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public void setCashierDisId(long cashierDisId) {
        this.cashierDisId = cashierDisId;
    }

    public void setCashierDisList(List<MealOrderDiscountModel> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    public void setCashierDisName(String cashierDisName) {
        this.cashierDisName = cashierDisName;
    }

    /**
     * Accepts any double, NaN included. equals treats two NaN discounts as equal because it
     * compares with Double.compare.
     */
    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setCellStatusList(List<CellStatusModel> cellStatusList) {
        this.cellStatusList = cellStatusList;
    }

    /**
     * Changes the outcome of isThirdOrder and isFyThirdOrder, and through isThirdOrder also of
     * isRefundOrder and isPartRefundOrder.
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Replaces the value read from SettingConst when the instance was built.
     */
    public void setCloudPrintVer(String cloudPrintVer) {
        this.cloudPrintVer = cloudPrintVer;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public void setCommissionCalcList(List<OrderCommissionModel> commissionCalcList) {
        this.commissionCalcList = commissionCalcList;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
    }

    public void setDeliverTm(String deliverTm) {
        this.deliverTm = deliverTm;
    }

    /**
     * Replaces the item list by reference. isPartRefundOrder iterates this list for third-party
     * orders, so pass an empty list rather than null.
     */
    public void setDetailList(List<MealOrderProductModel> detailList) {
        this.detailList = detailList;
    }

    /**
     * packageExtJson copes with null by writing an empty array. parseExtJson, however, adds to
     * this list when the bundle carries diners, so a null only holds if no such parse follows.
     */
    public void setDinerList(List<OldWeakInfoModel.OldWeakUserInfoModel> dinerList) {
        this.dinerList = dinerList;
    }


    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public void setDishHurriedTm(String dishHurriedTm) {
        this.dishHurriedTm = dishHurriedTm;
    }

    public void setDishServedTm(String dishServedTm) {
        this.dishServedTm = dishServedTm;
    }

    public void setDishTransferTm(String dishTransferTm) {
        this.dishTransferTm = dishTransferTm;
    }

    public void setExpressAmt(long expressAmt) {
        this.expressAmt = expressAmt;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    /**
     * Only stores the string. The bundled fields keep their values until parseExtJson runs, and a
     * later packageExtJson overwrites this string from the fields.
     */
    @Override
    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public void setExtraOrderType(String extraOrderType) {
        this.extraOrderType = extraOrderType;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public void setFullMinusAmt(long fullMinusAmt) {
        this.fullMinusAmt = fullMinusAmt;
    }

    public void setFullOrderDisAmt(long fullOrderDisAmt) {
        this.fullOrderDisAmt = fullOrderDisAmt;
    }

    public void setGiftAmt(long giftAmt) {
        this.giftAmt = giftAmt;
    }

    public void setGroupPayList(List<GroupPayModel> groupPayList) {
        this.groupPayList = groupPayList;
    }

    public void setGroupPayReqData(MealOrderGroupPayModel groupPayReqData) {
        this.groupPayReqData = groupPayReqData;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public void setHasBillSplit(String hasBillSplit) {
        this.hasBillSplit = hasBillSplit;
    }

    public void setHasMemberDis(String hasMemberDis) {
        this.hasMemberDis = hasMemberDis;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    /**
     * Drives isAntiCheckouted, which is true only for "1".
     */
    public void setHasReverse(String hasReverse) {
        this.hasReverse = hasReverse;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setIntegralDeductionAmt(long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    /**
     * Drives isCreditOrder, which is true only for "1".
     */
    public void setIsAccountOrder(String isAccountOrder) {
        this.isAccountOrder = isAccountOrder;
    }

    public void setIsMainOrder(String isMainOrder) {
        this.isMainOrder = isMainOrder;
    }

    /**
     * Drives isHeavy, and through it which value getPrintNo returns.
     */
    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    public void setIsMembership(String isMembership) {
        this.isMembership = isMembership;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public void setIsPadConfirm(String isPadConfirm) {
        this.isPadConfirm = isPadConfirm;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public void setLunchBoxFee(long lunchBoxFee) {
        this.lunchBoxFee = lunchBoxFee;
    }

    public void setMainAccountAmt(long mainAccountAmt) {
        this.mainAccountAmt = mainAccountAmt;
    }

    public void setMchntExpressCost(long mchntExpressCost) {
        this.mchntExpressCost = mchntExpressCost;
    }

    /**
     * Changes getPrintNo for orders where isHeavy is false, and the outcome of isBarPrint.
     */
    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealConfirmChannel(String mealConfirmChannel) {
        this.mealConfirmChannel = mealConfirmChannel;
    }

    public void setMealConfirmOffline(boolean mealConfirmOffline) {
        this.mealConfirmOffline = mealConfirmOffline;
    }

    public void setMealSerNo(long mealSerNo) {
        this.mealSerNo = mealSerNo;
    }

    public void setMealTm(String mealTm) {
        this.mealTm = mealTm;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setMemberOpenId(String memberOpenId) {
        this.memberOpenId = memberOpenId;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public void setMqttSendState(String mqttSendState) {
        this.mqttSendState = mqttSendState;
    }

    public void setMultiPayOrder(String multiPayOrder) {
        this.multiPayOrder = multiPayOrder;
    }

    public void setNotInDiscountAmt(long notInDiscountAmt) {
        this.notInDiscountAmt = notInDiscountAmt;
    }

    public void setOctopusOrder(String octopusOrder) {
        this.octopusOrder = octopusOrder;
    }

    /**
     * Writes the raw int; setNeedSync is the boolean form and stores only 1 or 0.
     */
    public void setOfflineSyncState(int offlineSyncState) {
        this.offlineSyncState = offlineSyncState;
    }

    /**
     * Sets the counter directly; addVersion then adds one to whatever value was stored here.
     */
    public void setOfflineVersion(long offlineVersion) {
        this.offlineVersion = offlineVersion;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public void setOpenTableTmStr(String openTableTmStr) {
        this.openTableTmStr = openTableTmStr;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    public void setOrderCancelType(String orderCancelType) {
        this.orderCancelType = orderCancelType;
    }

    public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
        this.orderCourierInfo = orderCourierInfo;
    }

    public void setOrderDisAmt(long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public void setOrderDisData(OrderDisModel orderDisData) {
        this.orderDisData = orderDisData;
    }

    /**
     * Drives isAllBefourPay, isOnlyWxBefourPay and isOpenMultiPay; a later parseExtJson overwrites
     * it.
     */
    public void setOrderModel(String orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * Values of 100 or less make isValidOrder false.
     */
    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSelfDeliveryPoint(String orderSelfDeliveryPoint) {
        this.orderSelfDeliveryPoint = orderSelfDeliveryPoint;
    }

    /**
     * Changes every status check: isRefundOrder, isPayDone, isRefund, isCancel and isCanPay.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * parseExtJson adds tax entries to the list stored here, and packageExtJson converts it with
     * ObjectJsonMapper.
     */
    public void setOrderTaxInfoList(List<OrderTaxInfoModel> orderTaxInfoList) {
        this.orderTaxInfoList = orderTaxInfoList;
    }

    /**
     * Drives isMiniProgressOrder ("01") and isCellOrder ("02").
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * A later parseExtJson overwrites this, with 0 if its JSON lacks the key.
     */
    public void setOrderVersion(long orderVersion) {
        this.orderVersion = orderVersion;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    /**
     * isPartRefundOrder compares this with refundAmt.
     */
    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public void setPayCashierId(String payCashierId) {
        this.payCashierId = payCashierId;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    /**
     * Unlike addVersion, stores null or "" as given and leaves offlineVersion alone.
     */
    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    /**
     * When this equals payAmt, isPartRefundOrder returns false without looking further.
     */
    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public void setReserveNo(String reserveNo) {
        this.reserveNo = reserveNo;
    }

    public void setReverseTm(String reverseTm) {
        this.reverseTm = reverseTm;
    }

    public void setSecondOrderNo(String secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSingleGoodsDisAmt(long singleGoodsDisAmt) {
        this.singleGoodsDisAmt = singleGoodsDisAmt;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    /**
     * Read by getDeskName first, and by getPrintNo for orders where isHeavy is true.
     */
    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setThirdIsBaskets(String thirdIsBaskets) {
        this.thirdIsBaskets = thirdIsBaskets;
    }

    public void setThirdMchntIncome(long thirdMchntIncome) {
        this.thirdMchntIncome = thirdMchntIncome;
    }

    /**
     * A null or empty value makes isThirdOrder false whatever the channel.
     */
    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    /**
     * Replaces the ticket object by reference; createTicketInfo and createTransactionNo then
     * modify that same object in place.
     */
    public void setTicketInfo(OrderTicketModel ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public void setTimesCardDisAmt(long timesCardDisAmt) {
        this.timesCardDisAmt = timesCardDisAmt;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public void setUnionPayDisAmt(long unionPayDisAmt) {
        this.unionPayDisAmt = unionPayDisAmt;
    }

    public void setUnionTableName(String unionTableName) {
        this.unionTableName = unionTableName;
    }

    /**
     * Drives isUnionTable, which is true only for "01".
     */
    public void setUnionTableOrder(String unionTableOrder) {
        this.unionTableOrder = unionTableOrder;
    }

    public void setUserBalance(long userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * getFormatUserMemo reads this and strips a leading take-away marker.
     */
    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    /**
     * Lets a subclass refuse equality. equals asks the other object's canEqual, so an override
     * that rejects plain MealOrderInfoModel instances keeps equals symmetric across the two types.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MealOrderInfoModel;
    }

    /**
     * Compares fields one by one in a fixed order and returns false at the first mismatch.
     * Primitives use !=, the double uses Double.compare, and references use a null-safe equals, so
     * two nulls match but null and "" do not. Superclass state is not consulted.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MealOrderInfoModel)) return false;
        MealOrderInfoModel other = (MealOrderInfoModel) o;
        // The check runs on other, not on this, so a subclass overriding canEqual can reject
        // comparison with this class even though the instanceof test above passed.
        if (!other.canEqual(this)) return false;
        // Primitive longs, ints and booleans come first. A mismatch among them is rejected without
        // touching any object; for example, two orders at the same table with different orderNo
        // fail at the orderNo check.
        if (this.getTableId() != other.getTableId()) return false;
        if (this.getOfflineVersion() != other.getOfflineVersion()) return false;
        if (this.getOfflineSyncState() != other.getOfflineSyncState()) return false;
        if (this.getOrderNo() != other.getOrderNo()) return false;
        if (this.getShopId() != other.getShopId()) return false;
        if (this.getOrderAmt() != other.getOrderAmt()) return false;
        if (this.getOrderDisAmt() != other.getOrderDisAmt()) return false;
        if (this.getSingleGoodsDisAmt() != other.getSingleGoodsDisAmt()) return false;
        if (this.getFullOrderDisAmt() != other.getFullOrderDisAmt()) return false;
        if (this.getCashierDisAmt() != other.getCashierDisAmt()) return false;
        if (this.getPayAmt() != other.getPayAmt()) return false;
        if (this.getGuestsCount() != other.getGuestsCount()) return false;
        if (this.getFullMinusAmt() != other.getFullMinusAmt()) return false;
        if (this.getIntegral() != other.getIntegral()) return false;
        if (this.getCashReceivedAmt() != other.getCashReceivedAmt()) return false;
        // Double.compare is used instead of == so the result matches the doubleToLongBits hash:
        // NaN equals NaN, and 0.0 differs from -0.0.
        if (Double.compare(this.getCashierDiscount(), other.getCashierDiscount()) != 0)
            return false;
        if (this.getCashierDisId() != other.getCashierDisId()) return false;
        if (this.getPayAmtExtra() != other.getPayAmtExtra()) return false;
        if (this.getRefundAmt() != other.getRefundAmt()) return false;
        if (this.getNotInDiscountAmt() != other.getNotInDiscountAmt()) return false;
        if (this.getWipeZeroAmt() != other.getWipeZeroAmt()) return false;
        if (this.getExpressAmt() != other.getExpressAmt()) return false;
        if (this.getLunchBoxFee() != other.getLunchBoxFee()) return false;
        if (this.getUnionPayDisAmt() != other.getUnionPayDisAmt()) return false;
        if (this.getMchntExpressCost() != other.getMchntExpressCost()) return false;
        if (this.getCouponAmt() != other.getCouponAmt()) return false;
        if (this.getMemberDayDisAmt() != other.getMemberDayDisAmt()) return false;
        if (this.getIntegralDeductionAmt() != other.getIntegralDeductionAmt()) return false;
        if (this.getCouponId() != other.getCouponId()) return false;
        if (this.getMealSerNo() != other.getMealSerNo()) return false;
        if (this.getMemberPoints() != other.getMemberPoints()) return false;
        if (this.getUserBalance() != other.getUserBalance()) return false;
        if (this.isAddPointFlag() != other.isAddPointFlag()) return false;
        if (this.isMealConfirmOffline() != other.isMealConfirmOffline()) return false;
        if (this.getOrderVersion() != other.getOrderVersion()) return false;
        if (this.getThirdMchntIncome() != other.getThirdMchntIncome()) return false;
        if (this.getMemberLevelDisAmt() != other.getMemberLevelDisAmt()) return false;
        if (this.getMemberPriceDisAmt() != other.getMemberPriceDisAmt()) return false;
        if (this.getTimesCardDisAmt() != other.getTimesCardDisAmt()) return false;
        if (this.getMainAccountAmt() != other.getMainAccountAmt()) return false;
        if (this.getGiftAmt() != other.getGiftAmt()) return false;
        if (this.getInvoiceAmt() != other.getInvoiceAmt()) return false;
        if (this.isHasPckList() != other.isHasPckList()) return false;
        if (this.isCanChooseCustomDis() != other.isCanChooseCustomDis()) return false;
        if (this.getCashPledgeOrderNo() != other.getCashPledgeOrderNo()) return false;
        // This null-safe pattern covers every reference field from here on. Both null counts as
        // equal, one null fails, and otherwise the value's own equals decides.
        final Object this$thirdOrderNo = this.getThirdOrderNo();
        final Object other$thirdOrderNo = other.getThirdOrderNo();
        if (this$thirdOrderNo == null ? other$thirdOrderNo != null : !this$thirdOrderNo.equals(other$thirdOrderNo))
            return false;
        final Object this$isMainOrder = this.getIsMainOrder();
        final Object other$isMainOrder = other.getIsMainOrder();
        if (this$isMainOrder == null ? other$isMainOrder != null : !this$isMainOrder.equals(other$isMainOrder))
            return false;
        final Object this$parentOrderNo = this.getParentOrderNo();
        final Object other$parentOrderNo = other.getParentOrderNo();
        if (this$parentOrderNo == null ? other$parentOrderNo != null : !this$parentOrderNo.equals(other$parentOrderNo))
            return false;
        // extJson is compared as raw text. Two orders with identical field values still compare
        // unequal when one has just been packed and the other has just been parsed, leaving "".
        final Object this$extJson = this.getExtJson();
        final Object other$extJson = other.getExtJson();
        if (this$extJson == null ? other$extJson != null : !this$extJson.equals(other$extJson))
            return false;
        final Object this$tmTalvatiaId = this.getTmTalvatiaId();
        final Object other$tmTalvatiaId = other.getTmTalvatiaId();
        if (this$tmTalvatiaId == null ? other$tmTalvatiaId != null : !this$tmTalvatiaId.equals(other$tmTalvatiaId))
            return false;
        final Object this$termName = this.getTermName();
        final Object other$termName = other.getTermName();
        if (this$termName == null ? other$termName != null : !this$termName.equals(other$termName))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
            return false;
        final Object this$userMemo = this.getUserMemo();
        final Object other$userMemo = other.getUserMemo();
        if (this$userMemo == null ? other$userMemo != null : !this$userMemo.equals(other$userMemo))
            return false;
        final Object this$accountMemo = this.getAccountMemo();
        final Object other$accountMemo = other.getAccountMemo();
        if (this$accountMemo == null ? other$accountMemo != null : !this$accountMemo.equals(other$accountMemo))
            return false;
        final Object this$mealCode = this.getMealCode();
        final Object other$mealCode = other.getMealCode();
        if (this$mealCode == null ? other$mealCode != null : !this$mealCode.equals(other$mealCode))
            return false;
        final Object this$discountType = this.getDiscountType();
        final Object other$discountType = other.getDiscountType();
        if (this$discountType == null ? other$discountType != null : !this$discountType.equals(other$discountType))
            return false;
        final Object this$discountTypeExtra = this.getDiscountTypeExtra();
        final Object other$discountTypeExtra = other.getDiscountTypeExtra();
        if (this$discountTypeExtra == null ? other$discountTypeExtra != null : !this$discountTypeExtra.equals(other$discountTypeExtra))
            return false;
        final Object this$crtTm = this.getCrtTm();
        final Object other$crtTm = other.getCrtTm();
        if (this$crtTm == null ? other$crtTm != null : !this$crtTm.equals(other$crtTm))
            return false;
        final Object this$recUpdTm = this.getRecUpdTm();
        final Object other$recUpdTm = other.getRecUpdTm();
        if (this$recUpdTm == null ? other$recUpdTm != null : !this$recUpdTm.equals(other$recUpdTm))
            return false;
        final Object this$payTm = this.getPayTm();
        final Object other$payTm = other.getPayTm();
        if (this$payTm == null ? other$payTm != null : !this$payTm.equals(other$payTm))
            return false;
        final Object this$finshTm = this.getFinshTm();
        final Object other$finshTm = other.getFinshTm();
        if (this$finshTm == null ? other$finshTm != null : !this$finshTm.equals(other$finshTm))
            return false;
        final Object this$cashierDisName = this.getCashierDisName();
        final Object other$cashierDisName = other.getCashierDisName();
        if (this$cashierDisName == null ? other$cashierDisName != null : !this$cashierDisName.equals(other$cashierDisName))
            return false;
        final Object this$tableTalvatiaId = this.getTableTalvatiaId();
        final Object other$tableTalvatiaId = other.getTableTalvatiaId();
        if (this$tableTalvatiaId == null ? other$tableTalvatiaId != null : !this$tableTalvatiaId.equals(other$tableTalvatiaId))
            return false;
        final Object this$tableTermName = this.getTableTermName();
        final Object other$tableTermName = other.getTableTermName();
        if (this$tableTermName == null ? other$tableTermName != null : !this$tableTermName.equals(other$tableTermName))
            return false;
        final Object this$tableRemarks = this.getTableRemarks();
        final Object other$tableRemarks = other.getTableRemarks();
        if (this$tableRemarks == null ? other$tableRemarks != null : !this$tableRemarks.equals(other$tableRemarks))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType))
            return false;
        final Object this$payTypeExtra = this.getPayTypeExtra();
        final Object other$payTypeExtra = other.getPayTypeExtra();
        if (this$payTypeExtra == null ? other$payTypeExtra != null : !this$payTypeExtra.equals(other$payTypeExtra))
            return false;
        final Object this$refundTm = this.getRefundTm();
        final Object other$refundTm = other.getRefundTm();
        if (this$refundTm == null ? other$refundTm != null : !this$refundTm.equals(other$refundTm))
            return false;
        final Object this$cashierId = this.getCashierId();
        final Object other$cashierId = other.getCashierId();
        if (this$cashierId == null ? other$cashierId != null : !this$cashierId.equals(other$cashierId))
            return false;
        final Object this$channelType = this.getChannelType();
        final Object other$channelType = other.getChannelType();
        if (this$channelType == null ? other$channelType != null : !this$channelType.equals(other$channelType))
            return false;
        final Object this$orderState = this.getOrderState();
        final Object other$orderState = other.getOrderState();
        if (this$orderState == null ? other$orderState != null : !this$orderState.equals(other$orderState))
            return false;
        final Object this$expressState = this.getExpressState();
        final Object other$expressState = other.getExpressState();
        if (this$expressState == null ? other$expressState != null : !this$expressState.equals(other$expressState))
            return false;
        final Object this$orderCancelReason = this.getOrderCancelReason();
        final Object other$orderCancelReason = other.getOrderCancelReason();
        if (this$orderCancelReason == null ? other$orderCancelReason != null : !this$orderCancelReason.equals(other$orderCancelReason))
            return false;
        final Object this$isMealOrder = this.getIsMealOrder();
        final Object other$isMealOrder = other.getIsMealOrder();
        if (this$isMealOrder == null ? other$isMealOrder != null : !this$isMealOrder.equals(other$isMealOrder))
            return false;
        final Object this$isOrderLocked = this.getIsOrderLocked();
        final Object other$isOrderLocked = other.getIsOrderLocked();
        if (this$isOrderLocked == null ? other$isOrderLocked != null : !this$isOrderLocked.equals(other$isOrderLocked))
            return false;
        final Object this$isPrintSettleList = this.getIsPrintSettleList();
        final Object other$isPrintSettleList = other.getIsPrintSettleList();
        if (this$isPrintSettleList == null ? other$isPrintSettleList != null : !this$isPrintSettleList.equals(other$isPrintSettleList))
            return false;
        final Object this$unionTableOrder = this.getUnionTableOrder();
        final Object other$unionTableOrder = other.getUnionTableOrder();
        if (this$unionTableOrder == null ? other$unionTableOrder != null : !this$unionTableOrder.equals(other$unionTableOrder))
            return false;
        final Object this$unionTableName = this.getUnionTableName();
        final Object other$unionTableName = other.getUnionTableName();
        if (this$unionTableName == null ? other$unionTableName != null : !this$unionTableName.equals(other$unionTableName))
            return false;
        final Object this$cloudPrintVer = this.getCloudPrintVer();
        final Object other$cloudPrintVer = other.getCloudPrintVer();
        if (this$cloudPrintVer == null ? other$cloudPrintVer != null : !this$cloudPrintVer.equals(other$cloudPrintVer))
            return false;
        final Object this$buffetStartTimeLimit = this.getBuffetStartTimeLimit();
        final Object other$buffetStartTimeLimit = other.getBuffetStartTimeLimit();
        if (this$buffetStartTimeLimit == null ? other$buffetStartTimeLimit != null : !this$buffetStartTimeLimit.equals(other$buffetStartTimeLimit))
            return false;
        final Object this$buffetEndTimeLimit = this.getBuffetEndTimeLimit();
        final Object other$buffetEndTimeLimit = other.getBuffetEndTimeLimit();
        if (this$buffetEndTimeLimit == null ? other$buffetEndTimeLimit != null : !this$buffetEndTimeLimit.equals(other$buffetEndTimeLimit))
            return false;
        final Object this$orderCancelType = this.getOrderCancelType();
        final Object other$orderCancelType = other.getOrderCancelType();
        if (this$orderCancelType == null ? other$orderCancelType != null : !this$orderCancelType.equals(other$orderCancelType))
            return false;
        final Object this$isAccountOrder = this.getIsAccountOrder();
        final Object other$isAccountOrder = other.getIsAccountOrder();
        if (this$isAccountOrder == null ? other$isAccountOrder != null : !this$isAccountOrder.equals(other$isAccountOrder))
            return false;
        final Object this$orderModel = this.getOrderModel();
        final Object other$orderModel = other.getOrderModel();
        if (this$orderModel == null ? other$orderModel != null : !this$orderModel.equals(other$orderModel))
            return false;
        final Object this$secondOrderNo = this.getSecondOrderNo();
        final Object other$secondOrderNo = other.getSecondOrderNo();
        if (this$secondOrderNo == null ? other$secondOrderNo != null : !this$secondOrderNo.equals(other$secondOrderNo))
            return false;
        final Object this$expressCompany = this.getExpressCompany();
        final Object other$expressCompany = other.getExpressCompany();
        if (this$expressCompany == null ? other$expressCompany != null : !this$expressCompany.equals(other$expressCompany))
            return false;
        final Object this$memberNickName = this.getMemberNickName();
        final Object other$memberNickName = other.getMemberNickName();
        if (this$memberNickName == null ? other$memberNickName != null : !this$memberNickName.equals(other$memberNickName))
            return false;
        final Object this$memberPhone = this.getMemberPhone();
        final Object other$memberPhone = other.getMemberPhone();
        if (this$memberPhone == null ? other$memberPhone != null : !this$memberPhone.equals(other$memberPhone))
            return false;
        final Object this$commentState = this.getCommentState();
        final Object other$commentState = other.getCommentState();
        if (this$commentState == null ? other$commentState != null : !this$commentState.equals(other$commentState))
            return false;
        final Object this$paySsn = this.getPaySsn();
        final Object other$paySsn = other.getPaySsn();
        if (this$paySsn == null ? other$paySsn != null : !this$paySsn.equals(other$paySsn))
            return false;
        // Lists compare through List.equals, which needs the same size and pairwise equal elements
        // in the same order; an empty list and a null list are not equal.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        final Object this$cashierDisList = this.getCashierDisList();
        final Object other$cashierDisList = other.getCashierDisList();
        if (this$cashierDisList == null ? other$cashierDisList != null : !this$cashierDisList.equals(other$cashierDisList))
            return false;
        final Object this$orderPayList = this.getOrderPayList();
        final Object other$orderPayList = other.getOrderPayList();
        if (this$orderPayList == null ? other$orderPayList != null : !this$orderPayList.equals(other$orderPayList))
            return false;
        final Object this$groupPayList = this.getGroupPayList();
        final Object other$groupPayList = other.getGroupPayList();
        if (this$groupPayList == null ? other$groupPayList != null : !this$groupPayList.equals(other$groupPayList))
            return false;
        final Object this$groupPayReqData = this.getGroupPayReqData();
        final Object other$groupPayReqData = other.getGroupPayReqData();
        if (this$groupPayReqData == null ? other$groupPayReqData != null : !this$groupPayReqData.equals(other$groupPayReqData))
            return false;
        // The three dish times are compared here even though Gson skips them when @Expose is
        // honored.
        final Object this$dishHurriedTm = this.getDishHurriedTm();
        final Object other$dishHurriedTm = other.getDishHurriedTm();
        if (this$dishHurriedTm == null ? other$dishHurriedTm != null : !this$dishHurriedTm.equals(other$dishHurriedTm))
            return false;
        final Object this$dishServedTm = this.getDishServedTm();
        final Object other$dishServedTm = other.getDishServedTm();
        if (this$dishServedTm == null ? other$dishServedTm != null : !this$dishServedTm.equals(other$dishServedTm))
            return false;
        final Object this$dishTransferTm = this.getDishTransferTm();
        final Object other$dishTransferTm = other.getDishTransferTm();
        if (this$dishTransferTm == null ? other$dishTransferTm != null : !this$dishTransferTm.equals(other$dishTransferTm))
            return false;
        final Object this$orderAddressInfo = this.getOrderAddressInfo();
        final Object other$orderAddressInfo = other.getOrderAddressInfo();
        if (this$orderAddressInfo == null ? other$orderAddressInfo != null : !this$orderAddressInfo.equals(other$orderAddressInfo))
            return false;
        final Object this$orderCourierInfo = this.getOrderCourierInfo();
        final Object other$orderCourierInfo = other.getOrderCourierInfo();
        if (this$orderCourierInfo == null ? other$orderCourierInfo != null : !this$orderCourierInfo.equals(other$orderCourierInfo))
            return false;
        final Object this$orderDisData = this.getOrderDisData();
        final Object other$orderDisData = other.getOrderDisData();
        if (this$orderDisData == null ? other$orderDisData != null : !this$orderDisData.equals(other$orderDisData))
            return false;
        final Object this$ticketInfo = this.getTicketInfo();
        final Object other$ticketInfo = other.getTicketInfo();
        if (this$ticketInfo == null ? other$ticketInfo != null : !this$ticketInfo.equals(other$ticketInfo))
            return false;
        final Object this$cellStatusList = this.getCellStatusList();
        final Object other$cellStatusList = other.getCellStatusList();
        if (this$cellStatusList == null ? other$cellStatusList != null : !this$cellStatusList.equals(other$cellStatusList))
            return false;
        final Object this$mealConfirmChannel = this.getMealConfirmChannel();
        final Object other$mealConfirmChannel = other.getMealConfirmChannel();
        if (this$mealConfirmChannel == null ? other$mealConfirmChannel != null : !this$mealConfirmChannel.equals(other$mealConfirmChannel))
            return false;
        final Object this$deliverTm = this.getDeliverTm();
        final Object other$deliverTm = other.getDeliverTm();
        if (this$deliverTm == null ? other$deliverTm != null : !this$deliverTm.equals(other$deliverTm))
            return false;
        final Object this$contactMobile = this.getContactMobile();
        final Object other$contactMobile = other.getContactMobile();
        if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
            return false;
        final Object this$mqttSendState = this.getMqttSendState();
        final Object other$mqttSendState = other.getMqttSendState();
        if (this$mqttSendState == null ? other$mqttSendState != null : !this$mqttSendState.equals(other$mqttSendState))
            return false;
        final Object this$mealTm = this.getMealTm();
        final Object other$mealTm = other.getMealTm();
        if (this$mealTm == null ? other$mealTm != null : !this$mealTm.equals(other$mealTm))
            return false;
        final Object this$orderSelfDeliveryPoint = this.getOrderSelfDeliveryPoint();
        final Object other$orderSelfDeliveryPoint = other.getOrderSelfDeliveryPoint();
        if (this$orderSelfDeliveryPoint == null ? other$orderSelfDeliveryPoint != null : !this$orderSelfDeliveryPoint.equals(other$orderSelfDeliveryPoint))
            return false;
        final Object this$invoiceState = this.getInvoiceState();
        final Object other$invoiceState = other.getInvoiceState();
        if (this$invoiceState == null ? other$invoiceState != null : !this$invoiceState.equals(other$invoiceState))
            return false;
        final Object this$appOpenId = this.getAppOpenId();
        final Object other$appOpenId = other.getAppOpenId();
        if (this$appOpenId == null ? other$appOpenId != null : !this$appOpenId.equals(other$appOpenId))
            return false;
        final Object this$hasReverse = this.getHasReverse();
        final Object other$hasReverse = other.getHasReverse();
        if (this$hasReverse == null ? other$hasReverse != null : !this$hasReverse.equals(other$hasReverse))
            return false;
        final Object this$reverseTm = this.getReverseTm();
        final Object other$reverseTm = other.getReverseTm();
        if (this$reverseTm == null ? other$reverseTm != null : !this$reverseTm.equals(other$reverseTm))
            return false;
        final Object this$isPadConfirm = this.getIsPadConfirm();
        final Object other$isPadConfirm = other.getIsPadConfirm();
        if (this$isPadConfirm == null ? other$isPadConfirm != null : !this$isPadConfirm.equals(other$isPadConfirm))
            return false;
        final Object this$thirdIsBaskets = this.getThirdIsBaskets();
        final Object other$thirdIsBaskets = other.getThirdIsBaskets();
        if (this$thirdIsBaskets == null ? other$thirdIsBaskets != null : !this$thirdIsBaskets.equals(other$thirdIsBaskets))
            return false;
        final Object this$openCashierId = this.getOpenCashierId();
        final Object other$openCashierId = other.getOpenCashierId();
        if (this$openCashierId == null ? other$openCashierId != null : !this$openCashierId.equals(other$openCashierId))
            return false;
        final Object this$payCashierId = this.getPayCashierId();
        final Object other$payCashierId = other.getPayCashierId();
        if (this$payCashierId == null ? other$payCashierId != null : !this$payCashierId.equals(other$payCashierId))
            return false;
        final Object this$multiPayOrder = this.getMultiPayOrder();
        final Object other$multiPayOrder = other.getMultiPayOrder();
        if (this$multiPayOrder == null ? other$multiPayOrder != null : !this$multiPayOrder.equals(other$multiPayOrder))
            return false;
        final Object this$hasMemberDis = this.getHasMemberDis();
        final Object other$hasMemberDis = other.getHasMemberDis();
        if (this$hasMemberDis == null ? other$hasMemberDis != null : !this$hasMemberDis.equals(other$hasMemberDis))
            return false;
        final Object this$outUserId = this.getOutUserId();
        final Object other$outUserId = other.getOutUserId();
        if (this$outUserId == null ? other$outUserId != null : !this$outUserId.equals(other$outUserId))
            return false;
        final Object this$memberOpenId = this.getMemberOpenId();
        final Object other$memberOpenId = other.getMemberOpenId();
        if (this$memberOpenId == null ? other$memberOpenId != null : !this$memberOpenId.equals(other$memberOpenId))
            return false;
        final Object this$preCardNo = this.getPreCardNo();
        final Object other$preCardNo = other.getPreCardNo();
        if (this$preCardNo == null ? other$preCardNo != null : !this$preCardNo.equals(other$preCardNo))
            return false;
        final Object this$reserveNo = this.getReserveNo();
        final Object other$reserveNo = other.getReserveNo();
        if (this$reserveNo == null ? other$reserveNo != null : !this$reserveNo.equals(other$reserveNo))
            return false;
        final Object this$extraOrderType = this.getExtraOrderType();
        final Object other$extraOrderType = other.getExtraOrderType();
        if (this$extraOrderType == null ? other$extraOrderType != null : !this$extraOrderType.equals(other$extraOrderType))
            return false;
        final Object this$isMembership = this.getIsMembership();
        final Object other$isMembership = other.getIsMembership();
        if (this$isMembership == null ? other$isMembership != null : !this$isMembership.equals(other$isMembership))
            return false;
        final Object this$openTableTmStr = this.getOpenTableTmStr();
        final Object other$openTableTmStr = other.getOpenTableTmStr();
        if (this$openTableTmStr == null ? other$openTableTmStr != null : !this$openTableTmStr.equals(other$openTableTmStr))
            return false;
        final Object this$octopusOrder = this.getOctopusOrder();
        final Object other$octopusOrder = other.getOctopusOrder();
        if (this$octopusOrder == null ? other$octopusOrder != null : !this$octopusOrder.equals(other$octopusOrder))
            return false;
        final Object this$orderTaxInfoList = this.getOrderTaxInfoList();
        final Object other$orderTaxInfoList = other.getOrderTaxInfoList();
        if (this$orderTaxInfoList == null ? other$orderTaxInfoList != null : !this$orderTaxInfoList.equals(other$orderTaxInfoList))
            return false;
        final Object this$dinerList = this.getDinerList();
        final Object other$dinerList = other.getDinerList();
        if (this$dinerList == null ? other$dinerList != null : !this$dinerList.equals(other$dinerList))
            return false;
        final Object this$commissionCalcList = this.getCommissionCalcList();
        final Object other$commissionCalcList = other.getCommissionCalcList();
        if (this$commissionCalcList == null ? other$commissionCalcList != null : !this$commissionCalcList.equals(other$commissionCalcList))
            return false;
        final Object this$billPayList = this.getBillPayList();
        final Object other$billPayList = other.getBillPayList();
        if (this$billPayList == null ? other$billPayList != null : !this$billPayList.equals(other$billPayList))
            return false;
        final Object this$hasBillSplit = this.getHasBillSplit();
        final Object other$hasBillSplit = other.getHasBillSplit();
        if (this$hasBillSplit == null ? other$hasBillSplit != null : !this$hasBillSplit.equals(other$hasBillSplit))
            return false;
        final Object this$takeoutFlag = this.getTakeoutFlag();
        final Object other$takeoutFlag = other.getTakeoutFlag();
        if (this$takeoutFlag == null ? other$takeoutFlag != null : !this$takeoutFlag.equals(other$takeoutFlag))
            return false;
        final Object this$hasNormalStandard = this.getHasNormalStandard();
        final Object other$hasNormalStandard = other.getHasNormalStandard();
        if (this$hasNormalStandard == null ? other$hasNormalStandard != null : !this$hasNormalStandard.equals(other$hasNormalStandard))
            return false;
        // Reaching this point means every compared field matched.
        return true;
    }

    /**
     * Mixes the same fields in the same order as equals, so equal orders always hash alike.
     * Starting from 1, each step multiplies the running result by 59 and adds the field's own
     * hash, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $tableId = this.getTableId();
        // Folds a long into an int by XOR of its high and low halves. For tableId 5, 5 >>> 32 is 0
        // and 0 ^ 5 is 5, so result becomes 1 * 59 + 5 = 64. For -1 the two halves are equal, so
        // the fold gives 0.
        result = result * PRIME + (int) ($tableId >>> 32 ^ $tableId);
        final long $offlineVersion = this.getOfflineVersion();
        result = result * PRIME + (int) ($offlineVersion >>> 32 ^ $offlineVersion);
        // The int sync state is added as it is, without folding.
        result = result * PRIME + this.getOfflineSyncState();
        final long $orderNo = this.getOrderNo();
        result = result * PRIME + (int) ($orderNo >>> 32 ^ $orderNo);
        final long $shopId = this.getShopId();
        result = result * PRIME + (int) ($shopId >>> 32 ^ $shopId);
        final long $orderAmt = this.getOrderAmt();
        result = result * PRIME + (int) ($orderAmt >>> 32 ^ $orderAmt);
        final long $orderDisAmt = this.getOrderDisAmt();
        result = result * PRIME + (int) ($orderDisAmt >>> 32 ^ $orderDisAmt);
        final long $singleGoodsDisAmt = this.getSingleGoodsDisAmt();
        result = result * PRIME + (int) ($singleGoodsDisAmt >>> 32 ^ $singleGoodsDisAmt);
        final long $fullOrderDisAmt = this.getFullOrderDisAmt();
        result = result * PRIME + (int) ($fullOrderDisAmt >>> 32 ^ $fullOrderDisAmt);
        final long $cashierDisAmt = this.getCashierDisAmt();
        result = result * PRIME + (int) ($cashierDisAmt >>> 32 ^ $cashierDisAmt);
        final long $payAmt = this.getPayAmt();
        result = result * PRIME + (int) ($payAmt >>> 32 ^ $payAmt);
        final long $guestsCount = this.getGuestsCount();
        result = result * PRIME + (int) ($guestsCount >>> 32 ^ $guestsCount);
        final long $fullMinusAmt = this.getFullMinusAmt();
        result = result * PRIME + (int) ($fullMinusAmt >>> 32 ^ $fullMinusAmt);
        final long $integral = this.getIntegral();
        result = result * PRIME + (int) ($integral >>> 32 ^ $integral);
        final long $cashReceivedAmt = this.getCashReceivedAmt();
        result = result * PRIME + (int) ($cashReceivedAmt >>> 32 ^ $cashReceivedAmt);
        // The double is first turned into its IEEE bit pattern, then folded like a long. A
        // discount of 0.0 contributes 0, while -0.0 has its sign bit set and contributes a nonzero
        // value.
        final long $cashierDiscount = Double.doubleToLongBits(this.getCashierDiscount());
        result = result * PRIME + (int) ($cashierDiscount >>> 32 ^ $cashierDiscount);
        final long $cashierDisId = this.getCashierDisId();
        result = result * PRIME + (int) ($cashierDisId >>> 32 ^ $cashierDisId);
        final long $payAmtExtra = this.getPayAmtExtra();
        result = result * PRIME + (int) ($payAmtExtra >>> 32 ^ $payAmtExtra);
        final long $refundAmt = this.getRefundAmt();
        result = result * PRIME + (int) ($refundAmt >>> 32 ^ $refundAmt);
        final long $notInDiscountAmt = this.getNotInDiscountAmt();
        result = result * PRIME + (int) ($notInDiscountAmt >>> 32 ^ $notInDiscountAmt);
        final long $wipeZeroAmt = this.getWipeZeroAmt();
        result = result * PRIME + (int) ($wipeZeroAmt >>> 32 ^ $wipeZeroAmt);
        final long $expressAmt = this.getExpressAmt();
        result = result * PRIME + (int) ($expressAmt >>> 32 ^ $expressAmt);
        final long $lunchBoxFee = this.getLunchBoxFee();
        result = result * PRIME + (int) ($lunchBoxFee >>> 32 ^ $lunchBoxFee);
        final long $unionPayDisAmt = this.getUnionPayDisAmt();
        result = result * PRIME + (int) ($unionPayDisAmt >>> 32 ^ $unionPayDisAmt);
        final long $mchntExpressCost = this.getMchntExpressCost();
        result = result * PRIME + (int) ($mchntExpressCost >>> 32 ^ $mchntExpressCost);
        final long $couponAmt = this.getCouponAmt();
        result = result * PRIME + (int) ($couponAmt >>> 32 ^ $couponAmt);
        final long $memberDayDisAmt = this.getMemberDayDisAmt();
        result = result * PRIME + (int) ($memberDayDisAmt >>> 32 ^ $memberDayDisAmt);
        final long $integralDeductionAmt = this.getIntegralDeductionAmt();
        result = result * PRIME + (int) ($integralDeductionAmt >>> 32 ^ $integralDeductionAmt);
        final long $couponId = this.getCouponId();
        result = result * PRIME + (int) ($couponId >>> 32 ^ $couponId);
        final long $mealSerNo = this.getMealSerNo();
        result = result * PRIME + (int) ($mealSerNo >>> 32 ^ $mealSerNo);
        final long $memberPoints = this.getMemberPoints();
        result = result * PRIME + (int) ($memberPoints >>> 32 ^ $memberPoints);
        final long $userBalance = this.getUserBalance();
        result = result * PRIME + (int) ($userBalance >>> 32 ^ $userBalance);
        // Booleans add 79 for true and 97 for false, so a false flag still changes the result.
        result = result * PRIME + (this.isAddPointFlag() ? 79 : 97);
        result = result * PRIME + (this.isMealConfirmOffline() ? 79 : 97);
        final long $orderVersion = this.getOrderVersion();
        result = result * PRIME + (int) ($orderVersion >>> 32 ^ $orderVersion);
        final long $thirdMchntIncome = this.getThirdMchntIncome();
        result = result * PRIME + (int) ($thirdMchntIncome >>> 32 ^ $thirdMchntIncome);
        final long $memberLevelDisAmt = this.getMemberLevelDisAmt();
        result = result * PRIME + (int) ($memberLevelDisAmt >>> 32 ^ $memberLevelDisAmt);
        final long $memberPriceDisAmt = this.getMemberPriceDisAmt();
        result = result * PRIME + (int) ($memberPriceDisAmt >>> 32 ^ $memberPriceDisAmt);
        final long $timesCardDisAmt = this.getTimesCardDisAmt();
        result = result * PRIME + (int) ($timesCardDisAmt >>> 32 ^ $timesCardDisAmt);
        final long $mainAccountAmt = this.getMainAccountAmt();
        result = result * PRIME + (int) ($mainAccountAmt >>> 32 ^ $mainAccountAmt);
        final long $giftAmt = this.getGiftAmt();
        result = result * PRIME + (int) ($giftAmt >>> 32 ^ $giftAmt);
        final long $invoiceAmt = this.getInvoiceAmt();
        result = result * PRIME + (int) ($invoiceAmt >>> 32 ^ $invoiceAmt);
        result = result * PRIME + (this.isHasPckList() ? 79 : 97);
        result = result * PRIME + (this.isCanChooseCustomDis() ? 79 : 97);
        final long $cashPledgeOrderNo = this.getCashPledgeOrderNo();
        result = result * PRIME + (int) ($cashPledgeOrderNo >>> 32 ^ $cashPledgeOrderNo);
        final Object $thirdOrderNo = this.getThirdOrderNo();
        // A null reference contributes 43, and a non-null one its own hashCode. An empty String
        // hashes to 0, so "" and null give different results.
        result = result * PRIME + ($thirdOrderNo == null ? 43 : $thirdOrderNo.hashCode());
        final Object $isMainOrder = this.getIsMainOrder();
        result = result * PRIME + ($isMainOrder == null ? 43 : $isMainOrder.hashCode());
        final Object $parentOrderNo = this.getParentOrderNo();
        result = result * PRIME + ($parentOrderNo == null ? 43 : $parentOrderNo.hashCode());
        final Object $extJson = this.getExtJson();
        result = result * PRIME + ($extJson == null ? 43 : $extJson.hashCode());
        final Object $tmTalvatiaId = this.getTmTalvatiaId();
        result = result * PRIME + ($tmTalvatiaId == null ? 43 : $tmTalvatiaId.hashCode());
        final Object $termName = this.getTermName();
        result = result * PRIME + ($termName == null ? 43 : $termName.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $userMemo = this.getUserMemo();
        result = result * PRIME + ($userMemo == null ? 43 : $userMemo.hashCode());
        final Object $accountMemo = this.getAccountMemo();
        result = result * PRIME + ($accountMemo == null ? 43 : $accountMemo.hashCode());
        final Object $mealCode = this.getMealCode();
        result = result * PRIME + ($mealCode == null ? 43 : $mealCode.hashCode());
        final Object $discountType = this.getDiscountType();
        result = result * PRIME + ($discountType == null ? 43 : $discountType.hashCode());
        final Object $discountTypeExtra = this.getDiscountTypeExtra();
        result = result * PRIME + ($discountTypeExtra == null ? 43 : $discountTypeExtra.hashCode());
        final Object $crtTm = this.getCrtTm();
        result = result * PRIME + ($crtTm == null ? 43 : $crtTm.hashCode());
        final Object $recUpdTm = this.getRecUpdTm();
        result = result * PRIME + ($recUpdTm == null ? 43 : $recUpdTm.hashCode());
        final Object $payTm = this.getPayTm();
        result = result * PRIME + ($payTm == null ? 43 : $payTm.hashCode());
        final Object $finshTm = this.getFinshTm();
        result = result * PRIME + ($finshTm == null ? 43 : $finshTm.hashCode());
        final Object $cashierDisName = this.getCashierDisName();
        result = result * PRIME + ($cashierDisName == null ? 43 : $cashierDisName.hashCode());
        final Object $tableTalvatiaId = this.getTableTalvatiaId();
        result = result * PRIME + ($tableTalvatiaId == null ? 43 : $tableTalvatiaId.hashCode());
        final Object $tableTermName = this.getTableTermName();
        result = result * PRIME + ($tableTermName == null ? 43 : $tableTermName.hashCode());
        final Object $tableRemarks = this.getTableRemarks();
        result = result * PRIME + ($tableRemarks == null ? 43 : $tableRemarks.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $payTypeExtra = this.getPayTypeExtra();
        result = result * PRIME + ($payTypeExtra == null ? 43 : $payTypeExtra.hashCode());
        final Object $refundTm = this.getRefundTm();
        result = result * PRIME + ($refundTm == null ? 43 : $refundTm.hashCode());
        final Object $cashierId = this.getCashierId();
        result = result * PRIME + ($cashierId == null ? 43 : $cashierId.hashCode());
        final Object $channelType = this.getChannelType();
        result = result * PRIME + ($channelType == null ? 43 : $channelType.hashCode());
        final Object $orderState = this.getOrderState();
        result = result * PRIME + ($orderState == null ? 43 : $orderState.hashCode());
        final Object $expressState = this.getExpressState();
        result = result * PRIME + ($expressState == null ? 43 : $expressState.hashCode());
        final Object $orderCancelReason = this.getOrderCancelReason();
        result = result * PRIME + ($orderCancelReason == null ? 43 : $orderCancelReason.hashCode());
        final Object $isMealOrder = this.getIsMealOrder();
        result = result * PRIME + ($isMealOrder == null ? 43 : $isMealOrder.hashCode());
        final Object $isOrderLocked = this.getIsOrderLocked();
        result = result * PRIME + ($isOrderLocked == null ? 43 : $isOrderLocked.hashCode());
        final Object $isPrintSettleList = this.getIsPrintSettleList();
        result = result * PRIME + ($isPrintSettleList == null ? 43 : $isPrintSettleList.hashCode());
        final Object $unionTableOrder = this.getUnionTableOrder();
        result = result * PRIME + ($unionTableOrder == null ? 43 : $unionTableOrder.hashCode());
        final Object $unionTableName = this.getUnionTableName();
        result = result * PRIME + ($unionTableName == null ? 43 : $unionTableName.hashCode());
        final Object $cloudPrintVer = this.getCloudPrintVer();
        result = result * PRIME + ($cloudPrintVer == null ? 43 : $cloudPrintVer.hashCode());
        final Object $buffetStartTimeLimit = this.getBuffetStartTimeLimit();
        result = result * PRIME + ($buffetStartTimeLimit == null ? 43 : $buffetStartTimeLimit.hashCode());
        final Object $buffetEndTimeLimit = this.getBuffetEndTimeLimit();
        result = result * PRIME + ($buffetEndTimeLimit == null ? 43 : $buffetEndTimeLimit.hashCode());
        final Object $orderCancelType = this.getOrderCancelType();
        result = result * PRIME + ($orderCancelType == null ? 43 : $orderCancelType.hashCode());
        final Object $isAccountOrder = this.getIsAccountOrder();
        result = result * PRIME + ($isAccountOrder == null ? 43 : $isAccountOrder.hashCode());
        final Object $orderModel = this.getOrderModel();
        result = result * PRIME + ($orderModel == null ? 43 : $orderModel.hashCode());
        final Object $secondOrderNo = this.getSecondOrderNo();
        result = result * PRIME + ($secondOrderNo == null ? 43 : $secondOrderNo.hashCode());
        final Object $expressCompany = this.getExpressCompany();
        result = result * PRIME + ($expressCompany == null ? 43 : $expressCompany.hashCode());
        final Object $memberNickName = this.getMemberNickName();
        result = result * PRIME + ($memberNickName == null ? 43 : $memberNickName.hashCode());
        final Object $memberPhone = this.getMemberPhone();
        result = result * PRIME + ($memberPhone == null ? 43 : $memberPhone.hashCode());
        final Object $commentState = this.getCommentState();
        result = result * PRIME + ($commentState == null ? 43 : $commentState.hashCode());
        final Object $paySsn = this.getPaySsn();
        result = result * PRIME + ($paySsn == null ? 43 : $paySsn.hashCode());
        final Object $detailList = this.getDetailList();
        // List hashes depend on element order and content, so adding an item to detailList through
        // its getter changes this order's hash.
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        final Object $cashierDisList = this.getCashierDisList();
        result = result * PRIME + ($cashierDisList == null ? 43 : $cashierDisList.hashCode());
        final Object $orderPayList = this.getOrderPayList();
        result = result * PRIME + ($orderPayList == null ? 43 : $orderPayList.hashCode());
        final Object $groupPayList = this.getGroupPayList();
        result = result * PRIME + ($groupPayList == null ? 43 : $groupPayList.hashCode());
        final Object $groupPayReqData = this.getGroupPayReqData();
        result = result * PRIME + ($groupPayReqData == null ? 43 : $groupPayReqData.hashCode());
        final Object $dishHurriedTm = this.getDishHurriedTm();
        result = result * PRIME + ($dishHurriedTm == null ? 43 : $dishHurriedTm.hashCode());
        final Object $dishServedTm = this.getDishServedTm();
        result = result * PRIME + ($dishServedTm == null ? 43 : $dishServedTm.hashCode());
        final Object $dishTransferTm = this.getDishTransferTm();
        result = result * PRIME + ($dishTransferTm == null ? 43 : $dishTransferTm.hashCode());
        final Object $orderAddressInfo = this.getOrderAddressInfo();
        result = result * PRIME + ($orderAddressInfo == null ? 43 : $orderAddressInfo.hashCode());
        final Object $orderCourierInfo = this.getOrderCourierInfo();
        result = result * PRIME + ($orderCourierInfo == null ? 43 : $orderCourierInfo.hashCode());
        final Object $orderDisData = this.getOrderDisData();
        result = result * PRIME + ($orderDisData == null ? 43 : $orderDisData.hashCode());
        final Object $ticketInfo = this.getTicketInfo();
        result = result * PRIME + ($ticketInfo == null ? 43 : $ticketInfo.hashCode());
        final Object $cellStatusList = this.getCellStatusList();
        result = result * PRIME + ($cellStatusList == null ? 43 : $cellStatusList.hashCode());
        final Object $mealConfirmChannel = this.getMealConfirmChannel();
        result = result * PRIME + ($mealConfirmChannel == null ? 43 : $mealConfirmChannel.hashCode());
        final Object $deliverTm = this.getDeliverTm();
        result = result * PRIME + ($deliverTm == null ? 43 : $deliverTm.hashCode());
        final Object $contactMobile = this.getContactMobile();
        result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        final Object $mqttSendState = this.getMqttSendState();
        result = result * PRIME + ($mqttSendState == null ? 43 : $mqttSendState.hashCode());
        final Object $mealTm = this.getMealTm();
        result = result * PRIME + ($mealTm == null ? 43 : $mealTm.hashCode());
        final Object $orderSelfDeliveryPoint = this.getOrderSelfDeliveryPoint();
        result = result * PRIME + ($orderSelfDeliveryPoint == null ? 43 : $orderSelfDeliveryPoint.hashCode());
        final Object $invoiceState = this.getInvoiceState();
        result = result * PRIME + ($invoiceState == null ? 43 : $invoiceState.hashCode());
        final Object $appOpenId = this.getAppOpenId();
        result = result * PRIME + ($appOpenId == null ? 43 : $appOpenId.hashCode());
        final Object $hasReverse = this.getHasReverse();
        result = result * PRIME + ($hasReverse == null ? 43 : $hasReverse.hashCode());
        final Object $reverseTm = this.getReverseTm();
        result = result * PRIME + ($reverseTm == null ? 43 : $reverseTm.hashCode());
        final Object $isPadConfirm = this.getIsPadConfirm();
        result = result * PRIME + ($isPadConfirm == null ? 43 : $isPadConfirm.hashCode());
        final Object $thirdIsBaskets = this.getThirdIsBaskets();
        result = result * PRIME + ($thirdIsBaskets == null ? 43 : $thirdIsBaskets.hashCode());
        final Object $openCashierId = this.getOpenCashierId();
        result = result * PRIME + ($openCashierId == null ? 43 : $openCashierId.hashCode());
        final Object $payCashierId = this.getPayCashierId();
        result = result * PRIME + ($payCashierId == null ? 43 : $payCashierId.hashCode());
        final Object $multiPayOrder = this.getMultiPayOrder();
        result = result * PRIME + ($multiPayOrder == null ? 43 : $multiPayOrder.hashCode());
        final Object $hasMemberDis = this.getHasMemberDis();
        result = result * PRIME + ($hasMemberDis == null ? 43 : $hasMemberDis.hashCode());
        final Object $outUserId = this.getOutUserId();
        result = result * PRIME + ($outUserId == null ? 43 : $outUserId.hashCode());
        final Object $memberOpenId = this.getMemberOpenId();
        result = result * PRIME + ($memberOpenId == null ? 43 : $memberOpenId.hashCode());
        final Object $preCardNo = this.getPreCardNo();
        result = result * PRIME + ($preCardNo == null ? 43 : $preCardNo.hashCode());
        final Object $reserveNo = this.getReserveNo();
        result = result * PRIME + ($reserveNo == null ? 43 : $reserveNo.hashCode());
        final Object $extraOrderType = this.getExtraOrderType();
        result = result * PRIME + ($extraOrderType == null ? 43 : $extraOrderType.hashCode());
        final Object $isMembership = this.getIsMembership();
        result = result * PRIME + ($isMembership == null ? 43 : $isMembership.hashCode());
        final Object $openTableTmStr = this.getOpenTableTmStr();
        result = result * PRIME + ($openTableTmStr == null ? 43 : $openTableTmStr.hashCode());
        final Object $octopusOrder = this.getOctopusOrder();
        result = result * PRIME + ($octopusOrder == null ? 43 : $octopusOrder.hashCode());
        final Object $orderTaxInfoList = this.getOrderTaxInfoList();
        result = result * PRIME + ($orderTaxInfoList == null ? 43 : $orderTaxInfoList.hashCode());
        final Object $dinerList = this.getDinerList();
        result = result * PRIME + ($dinerList == null ? 43 : $dinerList.hashCode());
        final Object $commissionCalcList = this.getCommissionCalcList();
        result = result * PRIME + ($commissionCalcList == null ? 43 : $commissionCalcList.hashCode());
        final Object $billPayList = this.getBillPayList();
        result = result * PRIME + ($billPayList == null ? 43 : $billPayList.hashCode());
        final Object $hasBillSplit = this.getHasBillSplit();
        result = result * PRIME + ($hasBillSplit == null ? 43 : $hasBillSplit.hashCode());
        final Object $takeoutFlag = this.getTakeoutFlag();
        result = result * PRIME + ($takeoutFlag == null ? 43 : $takeoutFlag.hashCode());
        final Object $hasNormalStandard = this.getHasNormalStandard();
        result = result * PRIME + ($hasNormalStandard == null ? 43 : $hasNormalStandard.hashCode());
        return result;
    }

    /**
     * Getters return stored values directly. List and object getters hand out the live reference,
     * so a caller that modifies a returned list modifies this order.
     */
    public long getTableId() {
        return this.tableId;
    }

    public String getThirdOrderNo() {
        return this.thirdOrderNo;
    }

    public String getIsMainOrder() {
        return this.isMainOrder;
    }

    public String getParentOrderNo() {
        return this.parentOrderNo;
    }

    public long getOfflineVersion() {
        return this.offlineVersion;
    }

    /**
     * Returns the last stored string: fresh JSON after packageExtJson, "" after a successful
     * parseExtJson, or whatever setExtJson stored. It does not pack on demand.
     */
    @Override
    public String getExtJson() {
        return this.extJson;
    }

    public int getOfflineSyncState() {
        return this.offlineSyncState;
    }

    public long getOrderNo() {
        return this.orderNo;
    }

    public long getShopId() {
        return this.shopId;
    }

    public String getTmTalvatiaId() {
        return this.tmTalvatiaId;
    }

    public String getTermName() {
        return this.termName;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public long getOrderAmt() {
        return this.orderAmt;
    }

    public long getOrderDisAmt() {
        return this.orderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return this.singleGoodsDisAmt;
    }

    public long getFullOrderDisAmt() {
        return this.fullOrderDisAmt;
    }

    public long getCashierDisAmt() {
        return this.cashierDisAmt;
    }

    public long getPayAmt() {
        return this.payAmt;
    }

    public long getGuestsCount() {
        return this.guestsCount;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getAccountMemo() {
        return this.accountMemo;
    }

    public String getMealCode() {
        return this.mealCode;
    }

    public String getDiscountType() {
        return this.discountType;
    }

    public String getDiscountTypeExtra() {
        return this.discountTypeExtra;
    }

    public long getFullMinusAmt() {
        return this.fullMinusAmt;
    }

    public long getIntegral() {
        return this.integral;
    }

    public String getCrtTm() {
        return this.crtTm;
    }

    public String getRecUpdTm() {
        return this.recUpdTm;
    }

    public String getPayTm() {
        return this.payTm;
    }

    public String getFinshTm() {
        return this.finshTm;
    }

    public long getCashReceivedAmt() {
        return this.cashReceivedAmt;
    }

    public double getCashierDiscount() {
        return this.cashierDiscount;
    }

    public long getCashierDisId() {
        return this.cashierDisId;
    }

    public String getCashierDisName() {
        return this.cashierDisName;
    }

    public String getTableTalvatiaId() {
        return this.tableTalvatiaId;
    }

    public String getTableTermName() {
        return this.tableTermName;
    }

    public String getTableRemarks() {
        return this.tableRemarks;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getPayTypeExtra() {
        return this.payTypeExtra;
    }

    public long getPayAmtExtra() {
        return this.payAmtExtra;
    }

    public String getRefundTm() {
        return this.refundTm;
    }

    public long getRefundAmt() {
        return this.refundAmt;
    }

    public String getCashierId() {
        return this.cashierId;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public String getExpressState() {
        return this.expressState;
    }

    public String getOrderCancelReason() {
        return this.orderCancelReason;
    }

    public String getIsMealOrder() {
        return this.isMealOrder;
    }

    public String getIsOrderLocked() {
        return this.isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return this.isPrintSettleList;
    }

    public String getUnionTableOrder() {
        return this.unionTableOrder;
    }

    public String getUnionTableName() {
        return this.unionTableName;
    }

    public String getCloudPrintVer() {
        return this.cloudPrintVer;
    }

    public String getBuffetStartTimeLimit() {
        return this.buffetStartTimeLimit;
    }

    public String getBuffetEndTimeLimit() {
        return this.buffetEndTimeLimit;
    }

    public String getOrderCancelType() {
        return this.orderCancelType;
    }

    public long getNotInDiscountAmt() {
        return this.notInDiscountAmt;
    }

    public String getIsAccountOrder() {
        return this.isAccountOrder;
    }

    public String getOrderModel() {
        return this.orderModel;
    }

    public String getSecondOrderNo() {
        return this.secondOrderNo;
    }

    public long getWipeZeroAmt() {
        return this.wipeZeroAmt;
    }

    public long getExpressAmt() {
        return this.expressAmt;
    }

    public long getLunchBoxFee() {
        return this.lunchBoxFee;
    }

    public long getUnionPayDisAmt() {
        return this.unionPayDisAmt;
    }

    public long getMchntExpressCost() {
        return this.mchntExpressCost;
    }

    public String getExpressCompany() {
        return this.expressCompany;
    }

    public String getMemberNickName() {
        return this.memberNickName;
    }

    public String getMemberPhone() {
        return this.memberPhone;
    }

    public long getCouponAmt() {
        return this.couponAmt;
    }

    public long getMemberDayDisAmt() {
        return this.memberDayDisAmt;
    }

    public long getIntegralDeductionAmt() {
        return this.integralDeductionAmt;
    }

    public long getCouponId() {
        return this.couponId;
    }

    public long getMealSerNo() {
        return this.mealSerNo;
    }

    public String getCommentState() {
        return this.commentState;
    }

    public long getMemberPoints() {
        return this.memberPoints;
    }

    public long getUserBalance() {
        return this.userBalance;
    }

    public String getPaySsn() {
        return this.paySsn;
    }

    /**
     * Returns the live item list that isPartRefundOrder iterates and equals compares.
     */
    public List<MealOrderProductModel> getDetailList() {
        return this.detailList;
    }

    public List<MealOrderDiscountModel> getCashierDisList() {
        return this.cashierDisList;
    }

    public List<GroupPayModel> getGroupPayList() {
        return this.groupPayList;
    }

    public MealOrderGroupPayModel getGroupPayReqData() {
        return this.groupPayReqData;
    }

    public String getDishHurriedTm() {
        return this.dishHurriedTm;
    }

    public String getDishServedTm() {
        return this.dishServedTm;
    }

    public String getDishTransferTm() {
        return this.dishTransferTm;
    }

    public OrderAddressModel getOrderAddressInfo() {
        return this.orderAddressInfo;
    }

    public OrderCourierModel getOrderCourierInfo() {
        return this.orderCourierInfo;
    }

    public OrderDisModel getOrderDisData() {
        return this.orderDisData;
    }

    public OrderTicketModel getTicketInfo() {
        return this.ticketInfo;
    }

    public List<CellStatusModel> getCellStatusList() {
        return this.cellStatusList;
    }

    public boolean isAddPointFlag() {
        return this.addPointFlag;
    }

    public String getMealConfirmChannel() {
        return this.mealConfirmChannel;
    }

    public boolean isMealConfirmOffline() {
        return this.mealConfirmOffline;
    }

    public long getOrderVersion() {
        return this.orderVersion;
    }

    public String getDeliverTm() {
        return this.deliverTm;
    }

    public long getThirdMchntIncome() {
        return this.thirdMchntIncome;
    }

    public String getContactMobile() {
        return this.contactMobile;
    }

    public String getMqttSendState() {
        return this.mqttSendState;
    }

    public long getMemberLevelDisAmt() {
        return this.memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return this.memberPriceDisAmt;
    }

    public long getTimesCardDisAmt() {
        return this.timesCardDisAmt;
    }

    public long getMainAccountAmt() {
        return this.mainAccountAmt;
    }

    public long getGiftAmt() {
        return this.giftAmt;
    }

    public String getMealTm() {
        return this.mealTm;
    }

    public String getOrderSelfDeliveryPoint() {
        return this.orderSelfDeliveryPoint;
    }

    public String getInvoiceState() {
        return this.invoiceState;
    }

    public long getInvoiceAmt() {
        return this.invoiceAmt;
    }

    public boolean isHasPckList() {
        return this.hasPckList;
    }

    public String getAppOpenId() {
        return this.appOpenId;
    }

    public String getHasReverse() {
        return this.hasReverse;
    }

    public String getReverseTm() {
        return this.reverseTm;
    }

    public String getIsPadConfirm() {
        return this.isPadConfirm;
    }

    public boolean isCanChooseCustomDis() {
        return this.canChooseCustomDis;
    }

    public String getThirdIsBaskets() {
        return this.thirdIsBaskets;
    }

    public String getOpenCashierId() {
        return this.openCashierId;
    }

    public String getPayCashierId() {
        return this.payCashierId;
    }

    public String getMultiPayOrder() {
        return this.multiPayOrder;
    }

    public String getHasMemberDis() {
        return this.hasMemberDis;
    }

    public String getOutUserId() {
        return this.outUserId;
    }

    public String getMemberOpenId() {
        return this.memberOpenId;
    }

    public String getPreCardNo() {
        return this.preCardNo;
    }

    public long getCashPledgeOrderNo() {
        return this.cashPledgeOrderNo;
    }

    public String getReserveNo() {
        return this.reserveNo;
    }

    public String getExtraOrderType() {
        return this.extraOrderType;
    }

    public String getIsMembership() {
        return this.isMembership;
    }

    public String getOpenTableTmStr() {
        return this.openTableTmStr;
    }

    public String getOctopusOrder() {
        return this.octopusOrder;
    }

    public List<OrderTaxInfoModel> getOrderTaxInfoList() {
        return this.orderTaxInfoList;
    }

    public List<OldWeakInfoModel.OldWeakUserInfoModel> getDinerList() {
        return this.dinerList;
    }

    public List<OrderCommissionModel> getCommissionCalcList() {
        return this.commissionCalcList;
    }

    public List<OrderBillPayModel> getBillPayList() {
        return this.billPayList;
    }

    public String getHasBillSplit() {
        return this.hasBillSplit;
    }

    public String getTakeoutFlag() {
        return this.takeoutFlag;
    }

    public String getHasNormalStandard() {
        return this.hasNormalStandard;
    }

    /**
     * Copies the bundled fields out of extJson. Scalar fields are assigned unconditionally from
     * opt lookups, so a key missing from the JSON resets its field to "", 0 or false rather than
     * keeping the current value. ticketInfo and the three lists change only when the JSON holds
     * them.
     */
    @Override
    public void parseExtJson() {
        // The inherited isCanParseExtJson check decides whether to parse at all; when it rejects
        // extJson, no field changes.
        if (isCanParseExtJson(this.extJson)) {
            try {
                // Parsing the text happens here, before any assignment, so malformed text that
                // raises JSONException leaves every field as it was.
                JSONObject jsonObject = new JSONObject(this.extJson);
                // optString gives "" for a missing key. A bundle of {"mealTm":"A"} sets mealTm to
                // "A" and leaves openCashierId, multiPayOrder and every other bundled string as
                // "".
                mealTm = jsonObject.optString("mealTm");
                orderSelfDeliveryPoint = jsonObject.optString("orderSelfDeliveryPoint");
                openCashierId = jsonObject.optString("openCashierId");
                multiPayOrder = jsonObject.optString("multiPayOrder");
                // optLong gives 0 when the key is missing or its value cannot be read as a number.
                cashPledgeOrderNo = jsonObject.optLong("cashPledgeOrderNo");
                hasMemberDis = jsonObject.optString("hasMemberDis");
                payCashierId = jsonObject.optString("payCashierId");
                mealConfirmChannel = jsonObject.optString("mealConfirmChannel");
                isPadConfirm = jsonObject.optString("isPadConfirm");
                hasReverse = jsonObject.optString("hasReverse");
                memberNickName = jsonObject.optString("memberNickName");
                memberPhone = jsonObject.optString("memberPhone");
                commentState = jsonObject.optString("commentState");
                orderCancelType = jsonObject.optString("orderCancelType");
                // optBoolean gives false when the key is missing.
                mealConfirmOffline = jsonObject.optBoolean("mealConfirmOffline");
                wipeZeroAmt = jsonObject.optLong("wipeZeroAmt");
                mchntExpressCost = jsonObject.optLong("mchntExpressCost");
                notInDiscountAmt = jsonObject.optLong("notInDiscountAmt");
                fullOrderDisAmt = jsonObject.optLong("fullOrderDisAmt");
                singleGoodsDisAmt = jsonObject.optLong("singleGoodsDisAmt");
                // A bundle without this key leaves orderVersion at 0, not at the initial 1.
                orderVersion = jsonObject.optLong("orderVersion");
                memberPoints = jsonObject.optLong("memberPoints");
                couponAmt = jsonObject.optLong("couponAmt");
                integralDeductionAmt = jsonObject.optLong("integralDeductionAmt");
                memberLevelDisAmt = jsonObject.optLong("memberLevelDisAmt");
                memberDayDisAmt = jsonObject.optLong("memberDayDisAmt");
                memberPriceDisAmt = jsonObject.optLong("memberPriceDisAmt");
                timesCardDisAmt = jsonObject.optLong("timesCardDisAmt");
                userBalance = jsonObject.optLong("userBalance");
                lunchBoxFee = jsonObject.optLong("lunchBoxFee");
                unionPayDisAmt = jsonObject.optLong("unionPayDisAmt");
                expressAmt = jsonObject.optLong("expressAmt");
                invoiceAmt = jsonObject.optLong("invoiceAmt");
                mealSerNo = jsonObject.optLong("mealSerNo");
                // invoiceState comes back as "" rather than "0" when the key is absent;
                // isMembership, hasBillSplit and hasNormalStandard below behave the same way.
                invoiceState = jsonObject.optString("invoiceState");
                contactMobile = jsonObject.optString("contactMobile");
                deliverTm = jsonObject.optString("deliverTm");
                addPointFlag = jsonObject.optBoolean("addPointFlag");
                isAccountOrder = jsonObject.optString("isAccountOrder");
                // A missing key leaves orderModel as "" rather than "00"; both make the prepayment
                // checks false.
                orderModel = jsonObject.optString("orderModel");
                secondOrderNo = jsonObject.optString("secondOrderNo");
                appOpenId = jsonObject.optString("appOpenId");
                outUserId = jsonObject.optString("outUserId");
                memberOpenId = jsonObject.optString("memberOpenId");
                preCardNo = jsonObject.optString("preCardNo");
                extraOrderType = jsonObject.optString("extraOrderType");
                isMembership = jsonObject.optString("isMembership");
                openTableTmStr = jsonObject.optString("openTableTmStr");
                octopusOrder = jsonObject.optString("octopusOrder");
                hasBillSplit = jsonObject.optString("hasBillSplit");
                takeoutFlag = jsonObject.optString("takeoutFlag");
                hasNormalStandard = jsonObject.optString("hasNormalStandard");
                tableRemarks = jsonObject.optString("tableRemarks");

                // Only the start limit is read back here, matching what packageExtJson writes.
                buffetStartTimeLimit = jsonObject.optString("buffetStartTimeLimit");

                // The ticket is rebuilt with the OrderTicketModel constructor that takes the JSON
                // object. This happens only when such an object is present; otherwise the current
                // ticket stays.
                JSONObject ticketInfoJson = jsonObject.optJSONObject("ticketInfo");
                if (ticketInfoJson != null) {
                    this.ticketInfo = new OrderTicketModel(ticketInfoJson);
                }

                // Tax entries are parsed one by one with parseWithJSON and added to the existing
                // list; an absent or empty array leaves the list untouched.
                JSONArray orderTaxInfoArray = jsonObject.optJSONArray("orderTaxInfoList");
                if (orderTaxInfoArray != null && orderTaxInfoArray.length() > 0) {
                    for (int i = 0; i < orderTaxInfoArray.length(); i++) {
                        OrderTaxInfoModel orderTaxInfoModel = new OrderTaxInfoModel();
                        orderTaxInfoModel.parseWithJSON(orderTaxInfoArray.optJSONObject(i));
                        this.orderTaxInfoList.add(orderTaxInfoModel);
                    }
                }

                // Diners are built from each element by the static
                // OldWeakInfoModel.OldWeakUserInfoModel.parseExtJson and added to dinerList.
                JSONArray dinerArray = jsonObject.optJSONArray("dinerList");
                if (dinerArray != null && dinerArray.length() > 0) {
                    for (int i = 0; i < dinerArray.length(); i++) {
                        JSONObject dinerObj = dinerArray.optJSONObject(i);
                        this.dinerList.add(OldWeakInfoModel.OldWeakUserInfoModel.parseExtJson(dinerObj));
                    }
                }

                // Bill payments are parsed the same way as tax entries and added to billPayList.
                JSONArray billPayListArr = jsonObject.optJSONArray("billPayList");
                if (billPayListArr != null && billPayListArr.length() > 0) {
                    for (int i = 0; i < billPayListArr.length(); i++) {
                        OrderBillPayModel orderBillPayModel = new OrderBillPayModel();
                        orderBillPayModel.parseWithJSON(billPayListArr.optJSONObject(i));
                        this.billPayList.add(orderBillPayModel);
                    }
                }
                // Runs only after every step above has completed. Emptying extJson leaves the
                // fields as the only copy of the bundled data until packageExtJson rebuilds the
                // string.
                this.extJson = "";
            } catch (JSONException e) {
                // Logs through XLog under the class's simple name and returns, leaving extJson
                // unchanged; any assignments that ran before the exception stay in place.
                XLog.e(this.getClass().getSimpleName() + " packageExtJson 异常", e);
            }
        }
    }

    /**
     * Builds a fresh JSONObject from the bundled fields, stores its text in extJson and returns
     * it. It is the write side of parseExtJson and uses the same key names, so adding a bundled
     * field means adding it to both methods.
     */
    @Override
    public String packageExtJson() {
        try {
            // A new object is built on every call, so keys no longer set never linger from an
            // earlier pack.
            JSONObject jsonObject = new JSONObject();

            // JSONObject.put with a null value removes the key instead of storing JSON null. A
            // null string field is therefore absent from the output, and parseExtJson later reads
            // it back as "".
            jsonObject.put("mealTm", mealTm);
            jsonObject.put("orderSelfDeliveryPoint", orderSelfDeliveryPoint);
            // Booleans and longs are stored as JSON booleans and numbers, which optBoolean and
            // optLong read back directly.
            jsonObject.put("mealConfirmOffline", mealConfirmOffline);
            jsonObject.put("openCashierId", openCashierId);
            jsonObject.put("multiPayOrder", multiPayOrder);
            jsonObject.put("hasMemberDis", hasMemberDis);
            jsonObject.put("cashPledgeOrderNo", cashPledgeOrderNo);
            jsonObject.put("payCashierId", payCashierId);
            jsonObject.put("hasReverse", hasReverse);
            jsonObject.put("mealConfirmChannel", mealConfirmChannel);
            jsonObject.put("isPadConfirm", isPadConfirm);
            jsonObject.put("memberNickName", memberNickName);
            jsonObject.put("memberPhone", memberPhone);
            jsonObject.put("commentState", commentState);
            jsonObject.put("orderCancelType", orderCancelType);
            jsonObject.put("wipeZeroAmt", wipeZeroAmt);
            jsonObject.put("mchntExpressCost", mchntExpressCost);
            jsonObject.put("notInDiscountAmt", notInDiscountAmt);
            jsonObject.put("fullOrderDisAmt", fullOrderDisAmt);
            jsonObject.put("singleGoodsDisAmt", singleGoodsDisAmt);
            jsonObject.put("orderVersion", orderVersion);
            jsonObject.put("memberPoints", memberPoints);
            jsonObject.put("couponAmt", couponAmt);
            jsonObject.put("integralDeductionAmt", integralDeductionAmt);
            jsonObject.put("memberLevelDisAmt", memberLevelDisAmt);
            jsonObject.put("memberDayDisAmt", memberDayDisAmt);
            jsonObject.put("memberPriceDisAmt", memberPriceDisAmt);
            jsonObject.put("timesCardDisAmt", timesCardDisAmt);
            jsonObject.put("userBalance", userBalance);
            jsonObject.put("lunchBoxFee", lunchBoxFee);
            jsonObject.put("unionPayDisAmt", unionPayDisAmt);
            jsonObject.put("expressAmt", expressAmt);
            jsonObject.put("invoiceAmt", invoiceAmt);
            jsonObject.put("invoiceState", invoiceState);
            jsonObject.put("contactMobile", contactMobile);
            jsonObject.put("deliverTm", deliverTm);
            jsonObject.put("addPointFlag", addPointFlag);
            jsonObject.put("isAccountOrder", isAccountOrder);
            jsonObject.put("secondOrderNo", secondOrderNo);
            jsonObject.put("orderModel", orderModel);
            jsonObject.put("appOpenId", appOpenId);
            jsonObject.put("outUserId", outUserId);
            jsonObject.put("memberOpenId", memberOpenId);
            jsonObject.put("preCardNo", preCardNo);
            jsonObject.put("mealSerNo", mealSerNo);
            jsonObject.put("extraOrderType", extraOrderType);
            jsonObject.put("isMembership", isMembership);
            jsonObject.put("openTableTmStr", openTableTmStr);
            jsonObject.put("octopusOrder", octopusOrder);
            jsonObject.put("hasBillSplit", hasBillSplit);
            jsonObject.put("takeoutFlag", takeoutFlag);
            jsonObject.put("hasNormalStandard", hasNormalStandard);
            jsonObject.put("tableRemarks", tableRemarks);
            jsonObject.put("buffetStartTimeLimit", buffetStartTimeLimit);
            // Converted by ObjectJsonMapper.listToJSONArray and read back element by element with
            // OrderTaxInfoModel.parseWithJSON.
            jsonObject.put("orderTaxInfoList", ObjectJsonMapper.listToJSONArray(this.orderTaxInfoList));

            // The ticket is omitted while null; a later parse then leaves whatever ticket the
            // receiving model already has.
            if (this.ticketInfo != null) {
                jsonObject.put("ticketInfo", this.ticketInfo.toJSONObject());
            }

            // The diner array is always written, empty when dinerList is null or empty. Each
            // element is whatever the diner's own packageExtJson returns.
            JSONArray dinerArr = new JSONArray();

            if (this.dinerList != null && !this.dinerList.isEmpty()) {
                for (OldWeakInfoModel.OldWeakUserInfoModel item : this.dinerList
                ) {
                    dinerArr.put(item.packageExtJson());
                }
            }

            jsonObject.put("dinerList", dinerArr);
            // Written with the same helper as the tax list, and read back with
            // OrderBillPayModel.parseWithJSON.
            jsonObject.put("billPayList", ObjectJsonMapper.listToJSONArray(this.billPayList));

            // Assigned only after every put has succeeded, so a failure never leaves half-built
            // text in extJson.
            this.extJson = jsonObject.toString();

        } catch (JSONException e) {
            // Logs and falls through. The method then returns the previous extJson, which after a
            // parse can be "".
            XLog.e(this.getClass().getSimpleName() + " packageExtJson 异常", e);
        }
        return this.extJson;
    }


    public String getDeskName() {
        // Returns tableTermName when it has text, otherwise termName. For example, tableTermName
        // "" with termName "T1" gives "T1", and both null gives null.
        if (!TextUtils.isEmpty(this.tableTermName)) {
            return this.tableTermName;
        } else {
            return this.getTermName();
        }
    }

    /**
     * 判断订单是否是退款状态
     */
    public boolean isRefundOrder() {
        //判断是否是三方订单
        boolean isThirdOrder = this.isThirdOrder();
        // A third-party order's state is looked up in the set of third-party refund states, while
        // any other order must match the single REFUND constant. isThirdOrder is evaluated once
        // and each branch needs the opposite value, so at most one of b1 and b2 is true.
        boolean b1 = isThirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(this.orderState);
        boolean b2 = !isThirdOrder && DataConstants.OrderStatus.REFUND.equals(this.orderState);
        return b1 || b2;
    }

    /**
     * 判断是否是重菜订单
     */
    public boolean isHeavy() {
        // Only "1" counts; null and the default "" give false.
        return "1".equals(this.isMealOrder);
    }

    /**
     * hasBillSplit 是否日结状态，0否，1是
     */
    public boolean isBillSplit() {
        // Only "1" counts; null, "" and "0" give false.
        return "1".equals(this.hasBillSplit);
    }

    public void addVersion(String recUpdTm) {
        // Records one local change. recUpdTm takes the given time only when it is non-empty, and
        // offlineVersion rises by one on every call. For example, version 3 with a null time
        // becomes 4 and keeps the old recUpdTm.
        if (!TextUtils.isEmpty(recUpdTm)) {
            this.recUpdTm = recUpdTm;
        }
        this.offlineVersion++;
    }

    public void setNeedSync(boolean isNeedSync) {
        // Maps true to 1 and false to 0, the only two values this method ever writes.
        this.offlineSyncState = isNeedSync ? 1 : 0;
    }

    public boolean isPayDone() {
        // True only for the RECEIVE_NOT_COMMENT state; a null state gives false.
        return DataConstants.OrderStatus.RECEIVE_NOT_COMMENT.equals(this.orderState);
    }

    public boolean isRefund() {
        // Unlike isRefundOrder, this checks only the REFUND constant and ignores whether the order
        // is third-party.
        return DataConstants.OrderStatus.REFUND.equals(this.orderState);
    }

    public boolean isCancel() {
        return DataConstants.OrderStatus.CANCEL.equals(this.orderState);
    }

    public boolean isCanPay() {
        // Either of two states allows payment, WAIT_PAY or BEFORE_ORDER; every other state, and
        // null, gives false.
        return DataConstants.OrderStatus.WAIT_PAY.equals(this.orderState) || DataConstants.OrderStatus.BEFORE_ORDER.equals(this.orderState);
    }

    public String getPrintNo() {
        // For heavy orders this returns tableTermName even when it is "" or null; unlike
        // getDeskName, there is no fallback to termName.
        if (isHeavy()) {
            return tableTermName;
        }
        return this.mealCode;
    }

    /**
     * 格式化订单的说明
     */
    public String getFormatUserMemo() {
        // Null and empty memos both give "".
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        String desc;
        // Each bracketed marker is four characters long, two brackets around two characters, so
        // substring(4) drops exactly the marker. A memo made of that marker plus two more
        // characters returns just those two.
        if (userMemo.startsWith("[外带]")) {
            desc = userMemo.substring(4, userMemo.length());
        } else if (userMemo.startsWith("【外带】")) {
            desc = userMemo.substring(4, userMemo.length());
        } else if (userMemo.startsWith("外带")) {
            // The bare marker is two characters, so substring(2) drops it; a memo with no marker
            // is returned unchanged.
            desc = userMemo.substring(2, userMemo.length());
        } else {
            desc = userMemo;
        }
        return desc;
    }

    /**
     * 是否是挂账订单
     */
    public boolean isCreditOrder() {
        // Only "1" counts; the default "" and a missing parsed key both give false.
        return "1".equals(this.isAccountOrder);
    }

    /**
     * 是否是叫号订单，即快餐订单
     */
    public boolean isCellOrder() {
        // Only "02" counts; "01" instead marks isMiniProgressOrder.
        return "02".equals(this.orderType);
    }

    public boolean isAntiCheckouted() {
        // Only "1" counts; null, "" and "0" all give false.
        return "1".equals(this.hasReverse);
    }

    /**
     * 判断外带是否出餐
     */
    public boolean isTakeoutIsOut() {
        // Reads expressState through its getter and tests membership in the constant set, starting
        // from the default "1".
        return DataConstants.CellStatus.takeOutisOut.contains(this.getExpressState());
    }

    /**
     * 判断是否是第三方点餐订单
     * 如果是有thirdOrderNo的不一定是第三方
     */
    public boolean isThirdOrder() {
        // Both conditions must hold. A channel in ThridChannels with a null or empty thirdOrderNo
        // gives false, and a filled thirdOrderNo on a channel outside the set also gives false.
        return !TextUtils.isEmpty(this.thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(this.getChannelType());
    }

    /**
     * 是否是富友第三方
     */
    public boolean isFyThirdOrder() {
        // Unlike isThirdOrder, no thirdOrderNo is required; only the channel set decides.
        return DataConstants.ChannelType.FyThirdChannels.contains(this.getChannelType());
    }

    /**
     * 获取tab_order_pay表支付总和
     * 注意，只表示本地账单支付总额
     *
     * @return payAmt 支付总额
     */
    public long getTotalPayAmt() {
        // Sums getRealPayAmt over orderPayList. Entries of 300 and 200 give 500, and a null or
        // empty list gives 0. The payAmt field is never consulted here.
        long payAmt = 0;
        List<MealOrderPayModel> modelList = this.orderPayList;
        if (modelList != null && modelList.size() != 0) {
            for (MealOrderPayModel model : modelList) {
                payAmt += model.getRealPayAmt();
            }
        }
        return payAmt;
    }

    public List<MealOrderPayModel> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<MealOrderPayModel> orderPayList) {
        this.orderPayList = orderPayList;
    }

    /**
     * 是否是全部提前支付
     */
    public boolean isAllBefourPay() {
        // Only "02" counts; the default "00" gives false.
        return "02".equals(orderModel);
    }

    /**
     * 是否是仅微信扫码提前支付
     */
    public boolean isOnlyWxBefourPay() {
        // Only "01" counts; the same code on orderType means isMiniProgressOrder instead.
        return "01".equals(orderModel);
    }

    public boolean isPartRefundOrder() {
        // Returns false whenever refundAmt equals payAmt. Otherwise a third-party order is a
        // partial refund if any item reports isDelete, and any other order falls back to
        // isRefundOrder. For example, payAmt 500 and refundAmt 200 on a local order in the REFUND
        // state gives true, while the same amounts in another state give false.
        if (this.refundAmt != this.payAmt) {
            if (isThirdOrder()) {
                for (MealOrderProductModel item : detailList
                ) {
                    // The first deleted item ends the loop with true; with no deleted item, or an
                    // empty list, the result is false.
                    if (item.isDelete()) {
                        return true;
                    }
                }
                return false;
            } else {
                return isRefundOrder();
            }
        }
        return false;
    }

    public boolean isOpenMultiPay() {
        // True for orderModel "01" or "02"; the default "00" and a parsed "" both give false.
        return this.isAllBefourPay() || this.isOnlyWxBefourPay();
    }

    /**
     * 是否是bar打印
     */
    public boolean isBarPrint() {
        // Calls equals on the constant, so a null mealCode gives false.
        return AppConst.MEAL_CODE_BAR_PRINT.equals(this.mealCode);
    }

    public boolean isUnionTable() {
        // Only "01" counts; null gives false.
        return "01".equals(this.unionTableOrder);
    }

    public boolean isValidOrder() {
        // A strict comparison: orderNo 100 gives false and 101 gives true.
        return orderNo > 100;
    }

    @Override
    public String toString() {
        // Prints only tableId, thirdOrderNo, orderNo, the table string id and orderState under a
        // fixed label; amounts, lists and member data are left out.
        return "MealOrderModel {" +
                "tableId=" + tableId +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", orderNo=" + orderNo +
                ", tableTalvatiaId=" + tableTalvatiaId +
                ", orderState=" + orderState +
                '}';
    }


    public void createTicketInfo(String serNo) {
        // Creates the ticket on first use, then sets serNo and overwrites min with
        // SettingConst.birDeviceMin on every call.
        if (this.ticketInfo == null) {
            this.ticketInfo = new OrderTicketModel();
        }

        this.ticketInfo.setSerNo(serNo);
        this.ticketInfo.setMin(SettingConst.birDeviceMin);
    }

    public void createTransactionNo(String ticketNo) {
        // Creates the ticket on first use and sets ticketNo. Unlike createTicketInfo, this fills
        // min only while it is empty, so a min already set by createTicketInfo or restored from a
        // parsed bundle is kept.
        if (this.ticketInfo == null) {
            this.ticketInfo = new OrderTicketModel();
        }

        this.ticketInfo.setTicketNo(ticketNo);
        if (TextUtils.isEmpty(this.ticketInfo.getMin())) {
            this.ticketInfo.setMin(SettingConst.birDeviceMin);
        }
    }

    public boolean isMiniProgressOrder() {
        // Only "01" on orderType counts; null or other codes give false.
        return "01".equals(this.orderType);
    }
}
