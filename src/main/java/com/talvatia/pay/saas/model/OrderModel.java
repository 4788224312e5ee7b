/*
 * Holds one order's header fields and turns its raw JSON text into parsed product lines, payment
 * records and a list of display rows for prices and payments. Setting a non-empty json through
 * setJson runs parseWithJSON. That parse reads the JSON, calls parsePayList, sorts each product
 * line into fees, unconfirmed lines or confirmed lines, then builds priceList and pricePckList and
 * sets actionId. The state checks (isCanPay, isRefundOrder, isCanRefund and others) compare
 * orderState, channelType and similar string codes, and several of them shape the parse.
 * checkGoodsUpdate compares the parsed lines with a stored print record from SqliteProductManager,
 * and simpeParseWithJSONForKDS is a lighter one-time parse used instead of the full one.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringUtil;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单对象
 */
public class OrderModel extends DBBaseModel {
    private String accountMemo;
    private String actionId;
    private boolean canChooseCustomDis;//KDS 整单折扣是否可选
    @Expose(deserialize = false, serialize = false)
    private long cashReceivedAmt;//现金实收金额
    /**
     * Shown as the amount due by displayPayAmt for non-third orders in state "01" or "00". It is
     * also the base for cash change (cashReceivedAmt - cashierDisAmt) and for the unpaid remainder
     * shown under multi-pay records.
     */
    private long cashierDisAmt;//人为打折后的支付金额
    @Expose(deserialize = false, serialize = false)
    private long cashierDisId;
    @Expose(deserialize = false, serialize = false)
    private String cashierDisName;
    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount;//收银员设置订单打折
    private String cashierId;
    //找零
    @Expose(deserialize = false, serialize = false)
    private long changeAmt;
    private String channelType;
    private long chargeOffDisAmt;
    @Expose(deserialize = false, serialize = false)
    private String contactMobile;
    private long couponAmt;
    private long couponId;
    /**
     * parseWithJSON formats this with the yyyy_MM_dd_HHmmss formatter into crtTmStr, so it must be
     * set before json is assigned for crtTmStr to be filled.
     */
    private Date crtTm;//下单时间
    @Expose(deserialize = false, serialize = false)
    private String crtTmStr;//下单时间 yyyy_MM_dd_HHmmss
    @Expose(deserialize = false, serialize = false)
    private String deliverTm;
    /**
     * After parseWithJSON this holds only confirmed product lines that are not fee lines: lines
     * that are not deleted come first, then deleted lines. After the KDS parse it holds every line
     * of the detailList array. The list object is reused and cleared on each parse.
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> detailList;
    private long expressAmt;
    private String finshTm;
    /**
     * Sum of fixed-price lines that are not deleted, plus the service fee when its line is
     * fixed-price; rebuilt from zero on each parseWithJSON.
     */
    @Expose(deserialize = false, serialize = false)
    private long fixdAmt;//定价商品金额
    private long fullMinusAmt;//满减金额
    private long fullOrderDisAmt;
    /**
     * Rebuilt by parseWithJSON as the pre-payment total of lines that are not deleted, plus
     * lunchBoxFee and serviceFree. It is the base that getMultiWaitPayAmt and getNewPayAmt
     * subtract discounts from.
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsDisAmt;//计算得出
    private long guestsCount;
    @Expose(deserialize = false, serialize = false)
    private boolean hasCellPackage;//还有餐盒的菜品
    @Expose(deserialize = false, serialize = false)
    private boolean hasReverse;//是否冲正
    private long integral;//商城提交订单本次收益积分
    private long integralDeductionAmt;//积分抵扣金额
    @Expose(deserialize = false, serialize = false)
    private boolean isLabelProduct;//是否存在打印价签的菜品
    private String isMainOrder;//1=主订单
    private String isMealOrder;
    private boolean isOffline;//订单是否是离线单
    @Expose(deserialize = false, serialize = false)
    private String isOrderLocked;//是否锁定
    @Expose(deserialize = false, serialize = false)
    private boolean isPadConfirm;
    @Expose(deserialize = false, serialize = false)
    private String isPrintSettleList;//是否已经打印结算清单 0:未打印  1:已打印
    /**
     * Raw order JSON that both parse methods read; parseWithJSON throws inside its try block and
     * skips all JSON-derived fields when this is null or not valid JSON.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;
    @Expose(deserialize = false, serialize = false)
    private int labelProductCount;//菜品打印总数量
    private long mchntExpressCost;//商家实付配送费
    private String mealCode;//取餐码/桌号前缀
    private long memberDayDisAmt;//会员日标签优惠金额
    @Expose(deserialize = false, serialize = false)
    private long memberLevelDisAmt;//会员等级标签优惠金额
    private String memberOpenId;
    @Expose(deserialize = false, serialize = false)
    private long memberPriceDisAmt;//会员价标签优惠金额
    @Expose(deserialize = false, serialize = false)
    private String mqttSendState;
    private String multiPayOrder;//是否多种支付方式同时支付 01-多次支付
    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;//下单自动打印
    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;//点单语音播报
    /**
     * Filled only when the order is payable (isCanPay); otherwise unconfirmed lines are dropped
     * from the parsed result altogether.
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> noConfirmDetailList;//未确认
    /**
     * Counts confirmed lines whose isWeighNoConfirm is true; reset to zero at the start of each
     * parseWithJSON.
     */
    @Expose(deserialize = false, serialize = false)
    private int noWeightCount;
    @Expose(deserialize = false, serialize = false)
    private String openCashierId;
    @Expose(deserialize = false, serialize = false)
    private OrderAddressModel orderAddressInfo;
    private long orderAmt;
    @Expose(deserialize = false, serialize = false)
    private OrderCourierModel orderCourierInfo;
    private long orderDisAmt;
    /**
     * Serves as the identity of the order: getId and equals both use it, and isVaildOrderNo treats
     * values of 100 or less as not valid.
     */
    private long orderNo;
    @Expose(deserialize = false, serialize = false)
    private OrderRefundApply orderRefundApply;//退款申请
    private String orderState;
    private String orderType;
    private long orderVersion;
    private String parentOrderNo;
    private long payAmt;//支付金额
    @Expose(deserialize = false, serialize = false)
    private String payCashierId;
    private String payDeadlineTm;//订单支付截止日期
    private String payType;
    @Expose(deserialize = false, serialize = false)
    private boolean pendingOrder;
    @Expose(deserialize = false, serialize = false)
    private double productCount;
    /**
     * Parsed into recUpdTmDate on each parse, compared with the stored print record in
     * checkGoodsUpdate, and returned by getKDSFinshTm when finshTm is empty.
     */
    private String recUpdTm;//订单修改时间   yyyy_MM_dd_HHmmss
    @Expose(deserialize = false, serialize = false)
    private Date recUpdTmDate;
    @Expose(deserialize = false, serialize = false)
    private String refundCashierId;
    @Expose(deserialize = false, serialize = false)
    private double refundProductCount;
    @Expose(deserialize = false, serialize = false)
    private String refundTm;
    @Expose(deserialize = false, serialize = false)
    private String reverseTm;//冲正时间
    /**
     * Points at the product line whose goodsId equals the configured desk service goods id; if
     * several lines match, the last one parsed wins.
     */
    public OrderProductModel serviceFreeModel;
    private long shopId;
    private long singleGoodsDisAmt;
    private long tableId;
    private String termName;
    @Expose(deserialize = false, serialize = false)
    private long thirdMchntIncome;//第三方商家实际收入金额
    private String thirdOrderNo;//第三方订单
    private String tmTalvatiaId;
    @Expose(deserialize = false, serialize = false)
    String unionPayPromotionDetail;//银联优惠信息
    private String userMemo;//用户备注
    public boolean queryOrderInfo = true;//是否走详情接口获取商品信息
    private String isAccountOrder = "0";//是否是挂账订单:0不是，1是
    private String discountType = "";
    private String discountTypeExtra = "";
    /**
     * Taken from the JSON; when the JSON value is 0, parseWithJSON adds up the amounts of
     * packaging-price lines instead.
     */
    private long lunchBoxFee = 0L;//附加费:餐盒费
    private String payTm = "";//订单支付日期
    private String expressState = "1";
    private String orderCancelReason = "";//订单取消原因
    private long notConfirmDishCount = 0L;
    private String commentState = "";//9:抵用金额不足 8：合单
    private String memberNickName = "";//会员昵称
    private String memberPhone = "";//手机号
    private String expressCompany = "";
    private long memberPoints = 0L;
    private long userBalance = 0L;
    //支付交易号
    @Expose(deserialize = false, serialize = false)
    private String paySsn = "";
    private String outUserId = "";
    @Expose(deserialize = false, serialize = false)
    private String commentLevel = "";//08-退单
    /**
     * Ordered display rows: the parsed product lines first, then titles and summary rows appended
     * by parseWithJSON in a fixed order. pricePckList relies on this order.
     */
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> priceList = new LinkedList<>();
    /**
     * Same rows as priceList, except that each package line is followed by its package detail
     * lines; the summary rows are copied from priceList after the product section.
     */
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> pricePckList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    private boolean showProduct = false;//是否显示菜品
    @Expose(deserialize = false, serialize = false)
    private List<CellStatusModel> cellStatusList = new ArrayList<>();//桌位状态
    @Expose(deserialize = false, serialize = false)
    private boolean showCellStatus = false;
    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;//是否使用POS后厨打印
    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;//是否使用pad厨打
    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;//多联打印 true 需要再次打印
    /**
     * Whole-order discount pushed from the back end; the setter ignores values of zero or below,
     * so the field keeps 100.0 until a positive value arrives.
     */
    @Expose(deserialize = false, serialize = false)
    private double tmCashierDiscount = 100.0;//后台推送的整单折扣
    @Expose(deserialize = false, serialize = false)
    private String tableTalvatiaId = "";
    @Expose(deserialize = false, serialize = false)
    private String tableTermName = "";
    @Expose(deserialize = false, serialize = false)
    private boolean addPointFlag = false;//是否为已加积分订单
    //是否需要重新打印 true 需要重新打印
    @Expose(deserialize = false, serialize = false)
    private boolean updateGoods = false;
    /**
     * Raw detailList text from the JSON; checkGoodsUpdate stores it as the last printed goods list
     * so the next call can compare against it.
     */
    @Expose(deserialize = false, serialize = false)
    private String curGoodsListJSON = "";
    @Expose(deserialize = false, serialize = false)
    private String payTypeExtra = "";//第二次支付的类型
    @Expose(deserialize = false, serialize = false)
    private long payAmtExtra = 0L;//第二次支付的金额
    /**
     * Overwritten several times in one parseWithJSON: first from the JSON, then by parsePayList as
     * payAmt - totalPayAmt, then set to payAmt for a cancelled third-party order. The last write
     * wins.
     */
    @Expose(deserialize = false, serialize = false)
    private long refundAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    private long wipeZeroAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    private String mealConfirmChannel = "";//确认餐渠道
    @Expose(deserialize = false, serialize = false)
    private boolean mealConfirmOffline = false;//是否线下确认餐
    @Expose(deserialize = false, serialize = false)
    private long platHongBao = 0L;
    /**
     * Comes from the JSON's offlineVersion when present and is then saved locally; otherwise it is
     * loaded from the local store by thirdOrderNo.
     */
    private long offlineOrderVersion = 0L;
    @Expose(deserialize = false, serialize = false)
    private long timesCardDisAmt = 0L;//次卡优惠金额
    @Expose(deserialize = false, serialize = false)
    private String mealTm = "";//预订时间
    private String invoiceState = "0";
    private long invoiceAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    private boolean hasPckList = true;
    @Expose(deserialize = false, serialize = false)
    private String openid = "";
    private String thirdIsBaskets = "";//是否自提单
    /**
     * Payment rows built by parsePayList: local records first (pay-type multi-pay only), then
     * valid non-refund records from the JSON, each carrying its refund records in recordList.
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderPayModel> payRecordList = new LinkedList<>();
    /**
     * Payments added on this device through addMultiPayAmt; they join payRecordList and
     * totalPayAmt only on the next parsePayList, and only for pay-type multi-pay orders.
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderPayModel> localPayRecordList = new LinkedList<>();
    /**
     * Cleared at the start of parseWithJSON and set again while price rows are built: true unless
     * some line that is not deleted reports isProductNotPay.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean productAllDone = false;//所有菜品是否都已支付处理完
    /**
     * Net paid amount from parsePayList: local amounts plus JSON payment amounts, minus refund
     * amounts of records marked refunded.
     */
    private long totalPayAmt = 0L;
    /**
     * Sum of the member-type discounts added while building the discount section; it stays 0 for
     * refund orders because that section is skipped for them.
     */
    private long totalMemberDiscountAmt = 0L;
    /**
     * paySsn values of payment records whose isCanRefund is true; isCanRefund for multi-pay orders
     * depends on this list not being empty.
     */
    @Expose(deserialize = false, serialize = false)
    private List<String> canRefundPaySsnList = new ArrayList<>(8);
    /**
     * Set by parsePayList: equal to orderNo for pay-type multi-pay orders, taken from the first
     * JSON payment record otherwise, or looked up by parentOrderNo for a child order with no
     * payment records.
     */
    private long onlineParentOrderNo = 0L;//在线子单对应在线主单号
    public long serviceFree = 0L;//服务费 用本地计算出来的数据
    private String hasMemberDis = "";
    private String orderSelfDeliveryPoint = "";
    public String secondOrderNo = "";
    /**
     * When false, parsePayList keeps deposit payment records in the list but leaves them out of
     * totalPayAmt and puts their amount in orderDepositAmt.
     */
    public boolean depositAmtUsePay = true;//订单是否使用余额支付金额
    public long orderDepositAmt = 0L;//订单消费的余额总金额
    public String memberBalanceCanDis = "";//会员余额不能抵用的商品名称
    /**
     * Only simpeParseWithJSONForKDS reads this guard; parseWithJSON does not check or set it.
     */
    public boolean isParseJson = false;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public boolean isHasPckList() {
        return hasPckList;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getOrderNoStr() {
        return orderNo + "";
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException; the other Long setters behave the same way.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public String getTermName() {
        // Replaces null with an empty string and stores it, so later reads of the field also see
        // "".
        if (termName == null) {
            termName = "";
        }
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getThirdIsBaskets() {
        return thirdIsBaskets;
    }

    public void setThirdIsBaskets(String thirdIsBaskets) {
        this.thirdIsBaskets = thirdIsBaskets;
    }

    public String getMemberOpenId() {
        return memberOpenId;
    }

    public void setMemberOpenId(String memberOpenId) {
        this.memberOpenId = memberOpenId;
    }

    public double getTmCashierDiscount() {
        return tmCashierDiscount;
    }

    public void setTmCashierDiscount(double tmCashierDiscount) {
        // Zero and negative discounts are ignored so the stored value stays positive; for example,
        // 0 leaves the current value (100.0 by default) in place.
        if (tmCashierDiscount <= 0) return;
        this.tmCashierDiscount = tmCashierDiscount;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getFixdAmt() {
        return fixdAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Long payAmt) {
        this.payAmt = payAmt;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(Long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getUserMemo() {
        if (userMemo == null) {
            userMemo = "";
        }
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getMealCodeStr() {
        // An order that is both a heavy order (isMealOrder "1") and a bar order (mealCode "0000")
        // gets no code; all others fall through to showMealCode.
        if (isHeavyOrder() && isBarPrint()) {
            return "";
        }
        return showMealCode();
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String showMealCode() {
        // A small-table name ending in 油枪 or 号枪 takes precedence over mealCode; any other name, or
        // a null one, returns mealCode as is.
        if (tableTermName != null && (tableTermName.endsWith("油枪") || tableTermName.endsWith("号枪"))) return tableTermName;
        return mealCode;
    }

    public String getSimleMealCode() {
        // Null becomes "" and is stored; bar orders and group credit-cancel orders (mealCode
        // "PLXZ" on a non-main order) return "" so the short ticket shows no code.
        if (mealCode == null) mealCode = "";
        if (isBarPrint()||isGroupCreditCancel())
            return "";//简洁单据 剔除吧台消费的情况

        return mealCode;

    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(Long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    public String getCrtTmStr() {
        return crtTmStr;
    }

    public Date getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(Date crtTm) {
        this.crtTm = crtTm;
    }

    public String getFinshTm() {
        return finshTm;
    }

    public String getKDSFinshTm() {
        // Falls back to the last update time when no finish time was given, so the KDS screen has
        // a time to show.
        if (TextUtils.isEmpty(finshTm))
            return recUpdTm;
        return finshTm;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public Date getRecUpdTmDate() {
        return recUpdTmDate;
    }

    public void setRecUpdTmDate(Date recUpdTmDate) {
        this.recUpdTmDate = recUpdTmDate;
    }

    public String getPayDeadlineTm() {
        return payDeadlineTm;
    }

    public void setPayDeadlineTm(String payDeadlineTm) {
        this.payDeadlineTm = payDeadlineTm;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public String getPayCashierId() {
        return payCashierId;
    }

    public String getRefundCashierId() {
        return refundCashierId;
    }

    public String getChannelType() {
        if (channelType == null) channelType = "";
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public List<OrderProductModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        // Assigning non-empty text triggers the full parse at once, so every header field that the
        // parse depends on (orderState, payAmt, crtTm, recUpdTm, channelType, thirdOrderNo,
        // multiPayOrder) has to be set before this call.
        if (!TextUtils.isEmpty(json))
            parseWithJSON();
    }

    public String getCurGoodsListJSON() {
        return curGoodsListJSON;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public long getId() {
        // The database id of the order is its order number.
        return orderNo;
    }

    public String getExpressState() {
        return expressState;
    }

    public boolean isTakeoutIsOut() {
        // True only when the current express state is one of the codes listed in
        // DataConstants.CellStatus.takeOutisOut.
        if (DataConstants.CellStatus.takeOutisOut.contains(getExpressState()))
            return true;
        return false;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getPayType() {
        if (payType == null) {
            payType = "";
        }
        return payType;
    }

    public boolean isVipPay() {
        // Reads the raw field rather than getPayType, so a null payType is passed straight to the
        // list lookup.
        return DataConstants.SSPayType.VIP_PAY_LIST.contains(payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDiscountType() {
        // A null or empty value is stored as "00" on first read; parseWithJSON reads the field
        // directly, where an empty value is treated like "00".
        if (discountType == null || discountType.length() < 1) {
            discountType = "00";//默认没有优惠
        }
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(long expressAmt) {
        this.expressAmt = expressAmt;
    }

    public long getFullMinusAmt() {
        return fullMinusAmt;
    }

    public void setFullMinusAmt(long fullMinusAmt) {
        this.fullMinusAmt = fullMinusAmt;
    }

    public long getMchntExpressCost() {
        return mchntExpressCost;
    }

    public void setMchntExpressCost(long mchntExpressCost) {
        this.mchntExpressCost = mchntExpressCost;
    }

    public List<PriceModel> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceModel> priceList) {
        this.priceList = priceList;
    }

    public List<PriceModel> getPricePckList() {
        return pricePckList;
    }

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
    }

    public List<CellStatusModel> getCellStatusList() {
        return cellStatusList;
    }

    public void setCellStatusList(List<CellStatusModel> cellStatusList) {
        this.cellStatusList = cellStatusList;
    }

    public boolean isShowCellStatus() {
        return showCellStatus;
    }

    public void setShowCellStatus(boolean showCellStatus) {
        this.showCellStatus = showCellStatus;
    }

    public OrderAddressModel getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public OrderCourierModel getOrderCourierInfo() {
        return orderCourierInfo;
    }

    public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
        this.orderCourierInfo = orderCourierInfo;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    public int getLabelProductCount() {
        return labelProductCount;
    }

    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public long getChangeAmt() {
        return changeAmt;
    }

    public void setChangeAmt(long changeAmt) {
        this.changeAmt = changeAmt;
    }

    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    //支付
    public boolean isProductMultiPay() {
        // Needs a parent order with a positive number whose onlineParentOrderNo differs from
        // orderNo. parsePayList sets them equal for pay-type multi-pay orders, so after a parse
        // this is false for those orders.
        return isParentOrder() && orderNo > 0&&onlineParentOrderNo!=orderNo;
    }

    public boolean isPayTypeMultiPay() {
        // Only the exact code "01" in multiPayOrder counts; this flag makes parseWithJSON clear
        // per-line pay fields and makes parsePayList merge local payments.
        return "01".equals(multiPayOrder);
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getThirdOrderNo() {
        if (thirdOrderNo == null) thirdOrderNo = "";
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getDeliverTm() {
        return deliverTm;
    }

    public long getOrderVersion() {
        return orderVersion;
    }

    public long getOfflineOrderVersion() {
        return offlineOrderVersion;
    }

    public String getIsOrderLocked() {
        // A null or empty lock flag is stored as "0" on first read.
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public String getMqttSendState() {
        return mqttSendState;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public String getPayTm() {
        return payTm;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public long getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getMealConfirmChannel() {
        return mealConfirmChannel;
    }

    public long getNotConfirmDishCount() {
        return notConfirmDishCount;
    }

    public void setNotConfirmDishCount(long notConfirmDishCount) {
        this.notConfirmDishCount = notConfirmDishCount;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public String getCommentState() {
        return commentState;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public List<OrderProductModel> getNoConfirmDetailList() {
        return noConfirmDetailList;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public boolean isPadConfirm() {
        return isPadConfirm;
    }

    public int getNoWeightCount() {
        return noWeightCount;
    }

    public String getAccountMemo() {
        if (accountMemo == null) {
            accountMemo = "";
        }
        return accountMemo;
    }

    public void setAccountMemo(String accountMemo) {
        this.accountMemo = accountMemo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getIsAccountOrder() {
        return isAccountOrder;
    }

    public void setIsAccountOrder(String isAccountOrder) {
        this.isAccountOrder = isAccountOrder;
    }

    public boolean isMealConfirmOffline() {
        return mealConfirmOffline;
    }

    public void setMealConfirmOffline(boolean mealConfirmOffline) {
        this.mealConfirmOffline = mealConfirmOffline;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public long getUserBalance() {
        return userBalance;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getMultiPayOrder() {
        return multiPayOrder;
    }

    public void setMultiPayOrder(String multiPayOrder) {
        this.multiPayOrder = multiPayOrder;
    }

    public String getCashierDisName() {
        return cashierDisName;
    }

    public long getTimesCardDisAmt() {
        return timesCardDisAmt;
    }

    /**
     * Fills only the fields the kitchen display needs and builds detailList through
     * parseWithJSONForKDS. It runs once per object: the first successful call sets isParseJson and
     * later calls only log and return.
     */
    public synchronized void simpeParseWithJSONForKDS() {
        if (isParseJson) {
            XLog.i(" KDS  " + "simpeParseWithJSONForKDS" + "  已经解析过了 ");
            return;
        }
        isParseJson = true;
        try {
            // A formatting or parsing failure is only printed; if format throws, parse is skipped
            // and recUpdTmDate keeps its previous value.
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The existing list is cleared rather than replaced, so callers holding a reference see
        // the refreshed lines.
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            mealConfirmChannel = jsonObject.optString("mealConfirmChannel");
            tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
            tableTermName = jsonObject.optString("tableTermName");
            curGoodsListJSON = jsonObject.optString("detailList");
            accountMemo = jsonObject.optString("accountMemo");
            deliverTm = jsonObject.optString("deliverTm");
            openCashierId = jsonObject.optString("openCashierId");
            payCashierId = jsonObject.optString("payCashierId");
            refundCashierId = jsonObject.optString("refundCashierId");
            refundAmt = jsonObject.optLong("refundAmt");
            // A cancelled ("00") third-party order is treated as fully refunded, replacing the
            // refundAmt just read.
            if (isThirdOrder()&&"00".equals(orderState)) {
                refundAmt = payAmt;
            }
            orderVersion = jsonObject.optLong("orderVersion");
            // The default -1 marks a missing key: 0 or more is saved locally for this
            // thirdOrderNo, and a missing value is loaded from that store.
            long offlineVersion = jsonObject.optLong("offlineVersion", -1);
            if (offlineVersion >= 0) {
                offlineOrderVersion = offlineVersion;
                SqliteProductManager.getInstance().saveOrUpdateOfflineOrderVersion(new OrderOfflineExtModel(getThirdOrderNo(), offlineOrderVersion));
            } else {
                offlineOrderVersion = SqliteProductManager.getInstance().offlineOrderVersion(getThirdOrderNo());
            }

            JSONArray curGoodsArray = jsonObject.optJSONArray("detailList");
            int newCurGoodsArrayLen = 0;
            if (curGoodsArray != null) {
                newCurGoodsArrayLen = curGoodsArray.length();
            }
            OrderProductModel detailModel;
            for (int i = 0; i < newCurGoodsArrayLen; i++) {
                detailModel = new OrderProductModel();
                detailModel.parseWithJSONForKDS(curGoodsArray.optJSONObject(i));
                detailList.add(detailModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the guard lets a later call try again; lines added before the error are
            // cleared by that next call.
            isParseJson = false;
        }
    }

    @Override
    public synchronized void parseWithJSON() {
        try {
            // Failures are only printed, and recUpdTmDate then keeps its earlier value;
            // isNeedLoadOrderDetial depends on it.
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }
        // Every count and total derived from the lines is reset before reading, because the loop
        // below only adds to them.
        notConfirmDishCount = 0;
        if (noConfirmDetailList == null) {
            noConfirmDetailList = new ArrayList<>();
        } else {
            noConfirmDetailList.clear();
        }
        noWeightCount = 0;
        labelProductCount = 0;
        productCount = refundProductCount = 0;
        serviceFree = 0;
        expressAmt = 0;
        lunchBoxFee = 0;
        productAllDone = false;
        //遍历菜品，计算菜品数量、标签数量
        isLabelProduct = false;
        // These flags come from orderState and related fields that were set before the parse, not
        // from the JSON read below, which never sets orderState.
        boolean noCash = isNotPay(),
                refundOrder = isRefundOrder(), isCanPay = isCanPay();
        try {
            JSONObject jsonObject = new JSONObject(json);
            accountMemo = jsonObject.optString("accountMemo");
            outUserId = jsonObject.optString("outUserId");
            isMainOrder = jsonObject.optString("isMainOrder");
            mealCode = jsonObject.optString("mealCode");
            hasMemberDis = jsonObject.optString("hasMemberDis");
            multiPayOrder = jsonObject.optString("multiPayOrder");
            memberOpenId = jsonObject.optString("memberOpenId");
            commentLevel = jsonObject.optString("commentLevel");
            mealConfirmOffline = jsonObject.optBoolean("mealConfirmOffline");
            memberPoints = jsonObject.optLong("memberPoints");
            userBalance = jsonObject.optLong("userBalance");
            openid = jsonObject.optString("appOpenId");
            cashReceivedAmt = jsonObject.optLong("cashReceivedAmt");
            // optDouble gives NaN when the key is missing, so cashierDiscount is NaN for orders
            // without it.
            cashierDiscount = jsonObject.optDouble("cashierDiscount");
            cashierDisId = jsonObject.optLong("cashierDisId");
            cashierDisName = jsonObject.optString("cashierDisName");

            lunchBoxFee = jsonObject.optLong("lunchBoxFee");
            expressAmt = jsonObject.optLong("expressAmt");
            singleGoodsDisAmt = jsonObject.optLong("singleGoodsDisAmt");
            fullOrderDisAmt = jsonObject.optLong("fullOrderDisAmt");
            chargeOffDisAmt = jsonObject.optLong("chargeOffDisAmt");
            payAmtExtra = jsonObject.optLong("payAmtExtra");
            payTypeExtra = jsonObject.optString("payTypeExtra");
            refundAmt = jsonObject.optLong("refundAmt");
            wipeZeroAmt = jsonObject.optLong("wipeZeroAmt");
            refundTm = jsonObject.optString("refundTm");
            platHongBao = jsonObject.optLong("platHongBao");
            deliverTm = jsonObject.optString("deliverTm");
            thirdMchntIncome = jsonObject.optLong("thirdMchntIncome");
            orderVersion = jsonObject.optLong("orderVersion");
            // Same rule as the KDS parse: a missing offlineVersion (default -1) loads the saved
            // version, and a present one is saved for this thirdOrderNo.
            long offlineVersion = jsonObject.optLong("offlineVersion", -1);
            if (offlineVersion < 0) {
                offlineOrderVersion = SqliteProductManager.getInstance().offlineOrderVersion(getThirdOrderNo());
            } else {
                offlineOrderVersion = offlineVersion;
                SqliteProductManager.getInstance().saveOrUpdateOfflineOrderVersion(new OrderOfflineExtModel(getThirdOrderNo(), offlineOrderVersion));
            }

            isOrderLocked = jsonObject.optString("isOrderLocked");
            isPrintSettleList = jsonObject.optString("isPrintSettleList");//0 未打印 1 已打印
            contactMobile = jsonObject.optString("contactMobile");
            mqttSendState = jsonObject.optString("mqttSendState");
            memberLevelDisAmt = jsonObject.optLong("memberLevelDisAmt");
            memberPriceDisAmt = jsonObject.optLong("memberPriceDisAmt");
            timesCardDisAmt = jsonObject.optLong("timesCardDisAmt", 0);

            unionPayPromotionDetail = jsonObject.optString("unionPayPromotionDetail");
            mealTm = jsonObject.optString("mealTm");
            orderSelfDeliveryPoint = jsonObject.optString("orderSelfDeliveryPoint");
            paySsn = jsonObject.optString("paySsn");//支付流水
            addPointFlag = jsonObject.optBoolean("addPointFlag", false);
            // Only the string "1" marks the order as reversed; isAntiCheckouted returns this flag.
            hasReverse = "1".equals(jsonObject.optString("hasReverse"));
            reverseTm = jsonObject.optString("reverseTm");
            memberNickName = jsonObject.optString("memberNickName");
            memberPhone = jsonObject.optString("memberPhone");
            isPadConfirm = "1".equals(jsonObject.optString("isPadConfirm"));
            expressCompany = jsonObject.optString("expressCompany");
            mealConfirmChannel = jsonObject.optString("mealConfirmChannel");
            tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
            tableTermName = jsonObject.optString("tableTermName");//小桌号
            curGoodsListJSON = jsonObject.optString("detailList");
            // Parsed before the product loop so that getOrderProductPayState can match each line's
            // paySsn against the payment records.
            parsePayList(jsonObject.optJSONArray("orderPayList"));

            JSONArray curGoodsArray = jsonObject.optJSONArray("detailList");
            List<OrderProductModel> deleteProductSet = new ArrayList<>(10);
            OrderProductModel packageDetail;
            OrderProductModel orderProductModel;
            boolean pckPrice;

            // The refund request is replaced only when the key is present; otherwise the object
            // from an earlier parse stays. The value is re-parsed as a JSONObject, so a non-object
            // value throws and skips the rest of this block.
            if (jsonObject.has("orderRefundApply")) {
                //退款申请
                String orderRefundApplyStr = jsonObject.optString("orderRefundApply");
                JSONObject orderRefundApplyObject = new JSONObject(orderRefundApplyStr);
                orderRefundApply = new OrderRefundApply();
                orderRefundApply.parseWithJSON(orderRefundApplyObject);
            }

            boolean payTypeMultiPay = isPayTypeMultiPay();
            int curGoodsArrayLen = 0;
            if (curGoodsArray != null) {
                curGoodsArrayLen = curGoodsArray.length();
            }
            // Lines whose goodsId equals this id are treated as the service fee; because the check
            // also needs goodsId > 0, an id of 0 matches no line.
            long planId = SqliteProductManager.getInstance().getDeskServiceGoodsId();//服务费id

            // A positive fee in the JSON wins and line amounts are not added. For example, JSON
            // lunchBoxFee 0 with two packaging lines of 100 each gives lunchBoxFee 200.
            boolean tempPayFlag = lunchBoxFee > 0;
            boolean tempExpressFlag = expressAmt > 0;
            // Each line falls into the first case that fits: packaging fee, service fee, delivery
            // fee, unconfirmed dish, or confirmed dish; only confirmed dishes reach detailList.
            for (int i = 0; i < curGoodsArrayLen; i++) {
                orderProductModel = new OrderProductModel();
                // The paid flag is set before the line parses its own JSON, so parseWithJSON on
                // the line can read it.
                orderProductModel.setPayDone(!noCash);

                orderProductModel.parseWithJSON(curGoodsArray.optJSONObject(i));
                // Pay-type multi-pay orders clear per-line pay state and paySsn; otherwise the
                // line's pay state is copied from the matching payment record, or "" if none
                // matches.
                if (payTypeMultiPay) {
                    orderProductModel.setPayRecordPayState("");
                    orderProductModel.setDetailPaySsn("");
                    orderProductModel.setDetailPayState("");
                } else {
                    orderProductModel.setPayRecordPayState(getOrderProductPayState(orderProductModel.getDetailPaySsn()));
                }
                pckPrice = orderProductModel.isCellPackagePrice();
                if (pckPrice) {
                    hasCellPackage = true;
                    //是否是包装盒
                    if (!tempPayFlag) {
                        lunchBoxFee += orderProductModel.getBefourPayTotalAmt();
                    }
                } else if (orderProductModel.getGoodsId() > 0L && planId == orderProductModel.getGoodsId()) {
                    serviceFree = orderProductModel.getBefourPayTotalAmt();
                    serviceFreeModel = orderProductModel;
                } else if (orderProductModel.isExpressPrice()) {
                    // A positive expressAmt from the JSON is kept as is; otherwise delivery-fee
                    // line amounts are added to it.
                    if (!tempExpressFlag) expressAmt += orderProductModel.getBefourPayTotalAmt();
                } else if (!orderProductModel.isDishConfirm()) {
                    if (isCanPay) {
                        noConfirmDetailList.add(orderProductModel);
                    }
                } else {
                    // Deleted lines still count toward productCount; refundProductCount counts
                    // them separately.
                    if (orderProductModel.isWeighNoConfirm()) {
                        noWeightCount++;
                    }
                    productCount += orderProductModel.getGoodsNumber();
                    if (orderProductModel.isDelete()) {
                        refundProductCount += orderProductModel.getGoodsNumber();
                        deleteProductSet.add(orderProductModel);
                    } else {
                        detailList.add(orderProductModel);
                    }

                    // For a package, labels are counted on its detail lines and each detail line
                    // takes the parent's cashier memo; a line that is not a package counts its own
                    // labels.
                    if (orderProductModel.isPackage()) {
                        for (int j = 0; j < orderProductModel.getPackageDetailList().size(); j++) {
                            packageDetail = orderProductModel.getPackageDetailList().get(j);
                            packageDetail.setDishCashierMemo(orderProductModel.getDishCashierMemo());
                            if (packageDetail.isPrintProduct()) {
                                labelProductCount += packageDetail.getLabelCount();
                                if (!isLabelProduct) {
                                    isLabelProduct = true;
                                }
                            }
                        }
                    } else if (orderProductModel.isPrintProduct()) {
                        labelProductCount += orderProductModel.getLabelCount();
                        if (!isLabelProduct) {
                            isLabelProduct = true;
                        }
                    }

                }
            }

            // Deleted confirmed lines go after all kept lines, so they are listed last.
            detailList.addAll(deleteProductSet);
            notConfirmDishCount = isCanPay ? noConfirmDetailList.size() : 0L;

            // Existing address and courier objects are reused and filled from their JSON sections.
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            orderAddressInfo.parseWithJSON(jsonObject.optJSONObject("orderAddressInfo"));

            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(jsonObject.optJSONObject("orderCourierInfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //计算价格
        priceList.clear();
        pricePckList.clear();
        goodsDisAmt = 0;
        totalMemberDiscountAmt = 0;
        fixdAmt = 0;
        isRefundOrder();

        boolean multiPay = isProductMultiPay();
        // Starts true and becomes false as soon as a line that is not deleted reports
        // isProductNotPay; deleted lines are skipped by the continue below.
        productAllDone = true;
        if (detailList != null && detailList.size() > 0) {
            // Product lines come first in priceList; pricePckList gets each line followed by its
            // package details, and this ordering is what the subList copy at the end depends on.
            priceList.addAll(detailList);
            for (OrderProductModel pmodel : detailList) {
                pricePckList.add(pmodel);
                if (pmodel.isPackage()) {
                    pricePckList.addAll(pmodel.getPackageDetailList());
                }
                if (pmodel.isDelete()) {
                    continue; //退菜去除
                }
                goodsDisAmt += pmodel.getBefourPayTotalAmt();
                if (pmodel.isFixedPriceGoods())
                    fixdAmt += pmodel.getBefourPayTotalAmt();
                if (pmodel.isProductNotPay()) productAllDone = false;
            }


        }
        // Example: kept lines of 1500 and 800 plus a deleted line of 300, with lunchBoxFee 200 and
        // serviceFree 100, give goodsDisAmt 1500 + 800 + 200 + 100 = 2600.
        goodsDisAmt += (lunchBoxFee + serviceFree);
        if (serviceFree > 0 && serviceFreeModel != null && serviceFreeModel.isFixedPriceGoods())//服务费
            fixdAmt += serviceFree;

        // The "other" section appears only when at least one of the three fees is positive, and
        // each fee gets its own row only when it is positive.
        if (expressAmt > 0 || lunchBoxFee > 0 || serviceFree > 0) {
            priceList.add(new PriceTitleModel("其他", 1));
            if (expressAmt > 0)
                priceList.add(new OfferPriceModel("配送费", expressAmt));
            if (lunchBoxFee > 0)
                priceList.add(new OfferPriceModel("餐盒费", lunchBoxFee));
            if (serviceFree > 0) //用本地数据
                priceList.add(new OfferPriceModel("服务费", serviceFree));
        }
        // Same test as isMorePay. payAmtExtra defaults to 0 from optLong, so in practice a
        // non-empty payTypeExtra decides it.
        boolean morePayFlag = payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
        long displayCashReceivedAmt = cashReceivedAmt;
        if (morePayFlag) {
            // With two payment types, the main payment shown is the total due minus the extra
            // payment: displayPayAmt 5000 and payAmtExtra 2000 give 3000, and no change is shown.
            displayCashReceivedAmt = displayPayAmt() - payAmtExtra;
            changeAmt = 0;//只有单支付方式的情况下现金找零才有意义，多支付找零为0
        } else {
            // Example: cashReceivedAmt 10000 and cashierDisAmt 8600 give changeAmt 1400; a
            // negative result is stored, but the change row below appears only when it is
            // positive.
            changeAmt = cashReceivedAmt - cashierDisAmt;
        }

        // Refund-request detail rows are shown only for a customer cancel (expressState "8" with a
        // state outside thirdRefundStates) that has at least one detail row.
        if (orderRefundApply != null && !orderRefundApply.getOrderRefundDetailList().isEmpty() && isCustomerCancel()) {
            priceList.add(new PriceTitleModel("小程序退款详情", 2));
            priceList.addAll(orderRefundApply.getOrderRefundDetailList());
        }

        priceList.add(new PriceTitleModel("", 2));
        priceList.add(new OfferPriceModel("orderAmt", "订单原金额", orderDisAmt));

        // Write-off discount is kept only when a credit order has been paid (isCreditPayDone) or
        // the order is a group credit cancel; otherwise the field is zeroed before the discount
        // check.
        if (!isCreditPayDone() && !isGroupCreditCancel()) {
            chargeOffDisAmt = 0;//不是销账完成的，移除销账的金额
        }
        // Refund orders get no discount section at all. Other orders get one when any discount
        // code other than "00", any positive discount amount, or any union-pay promotion text is
        // present.
        if (!refundOrder && ((!TextUtils.isEmpty(discountType) && !"00".equals(discountType))
                || fullMinusAmt > 0 || singleGoodsDisAmt > 0 || fullOrderDisAmt > 0
                || chargeOffDisAmt > 0 || timesCardDisAmt > 0 || !TextUtils.isEmpty(unionPayPromotionDetail)
                || (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)))) {
            priceList.add(new PriceTitleModel("优惠", 2));
            if (singleGoodsDisAmt != 0)
                priceList.add(new OfferPriceModel("单品自定义折扣", -singleGoodsDisAmt));
            if (fullOrderDisAmt != 0) {
                // An empty discount name is replaced in the field itself, so getCashierDisName
                // returns the default afterwards.
                if (TextUtils.isEmpty(cashierDisName)) cashierDisName="订单自定义折扣";
                priceList.add(new OfferPriceModel(cashierDisName, -fullOrderDisAmt));
            }

            // Product multi-pay orders list every member discount with a positive amount; other
            // orders list only the discounts named by discountType and discountTypeExtra.
            if (multiPay) {
                addMorePayDiscountType();
            } else {
                addDiscountType(discountType);
                addDiscountType(discountTypeExtra);
            }
            // Times-card discount is counted in totalMemberDiscountAmt here too, which lowers what
            // getMultiWaitPayAmt and getNewPayAmt return.
            if (timesCardDisAmt > 0) {
                totalMemberDiscountAmt += timesCardDisAmt;
                priceList.add(new OfferPriceModel("次卡优惠", -timesCardDisAmt));
            }
            if (fullMinusAmt > 0)
                priceList.add(new OfferPriceModel("满减优惠", -fullMinusAmt));
            if (chargeOffDisAmt > 0) {
                priceList.add(new OfferPriceModel("销账优惠", -chargeOffDisAmt));
            }
            // Each element of the promotion array becomes a negative row from its n and a fields;
            // a parse error is logged, and rows already added stay.
            if (!StringUtil.isEmpty(unionPayPromotionDetail)) {
                //银联优惠
                try {
                    JSONArray unionPayPromotionDetailArray = new JSONArray(unionPayPromotionDetail);
                    for (int i = 0; i < unionPayPromotionDetailArray.length(); i++) {
                        UnionPayPromotionModel unionPayPromotionModel = new UnionPayPromotionModel();
                        unionPayPromotionModel.parseWithJSON(unionPayPromotionDetailArray.getJSONObject(i));
                        priceList.add(new OfferPriceModel(unionPayPromotionModel.n, -unionPayPromotionModel.a));
                    }
                } catch (JSONException e) {
                    XLog.e(" 银联优惠 JSONException ： " + e.getMessage(), e);
                }

            }
        }

        priceList.add(new PriceTitleModel("结算清单", 2));

        if (platHongBao > 0)
            priceList.add(new OfferPriceModel("红包金额", platHongBao));

        // Cash orders show received cash (single payment only, and only when payAmt is not 0),
        // positive change, and payAmt minus refundAmt as the amount actually received.
        if ("CASH".equals(payType)) {


            if (cashReceivedAmt > 0 && payAmt != 0 && !morePayFlag)
                priceList.add(new OfferPriceModel("cashRealAmt", "现金实收金额", cashReceivedAmt));
            if (changeAmt > 0)
                priceList.add(new OfferPriceModel("现金找零金额", changeAmt));
            priceList.add(new OfferPriceModel("orderRealAmt", "订单实收金额", realPayAmt()));
        } else {
            // Payable orders show the amount still due from displayPayAmt; other orders show
            // payAmt minus refundAmt.
            if(isCanPay){
                priceList.add(new OfferPriceModel("orderRealAmt", "应付金额", displayPayAmt()));
            }else{
                priceList.add(new OfferPriceModel("orderRealAmt", "实收金额", realPayAmt()));
            }

        }

        // Recorded payments take precedence over the two-type fallback and the single payType row
        // below, so only one of the three payment sections is added.
        if (payRecordList != null && payRecordList.size() > 0) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            OrderPayModel item;
            for (int i = 0; i < payRecordList.size(); i++) {
                item = payRecordList.get(i);
                priceList.add(new PricePayTypeModel("payType", item.getPayName(), item.getPayAmt(), item));
            }

            //添加还未支付的金额
            long waitPay = this.cashierDisAmt - totalPayAmt;
            if (isCanPay && waitPay > 0 && isPayTypeMultiPay()) {
                priceList.add(new OfferPriceModel("payType", "待付金额", waitPay));
            }
        } else if (morePayFlag) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            //主要付款
            if (!TextUtils.isEmpty(payType) && !noCash) {
                priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payType, channelType), displayCashReceivedAmt));
            } else {
                priceList.add(new OfferPriceModel("payType", "待付金额", displayCashReceivedAmt));
            }
            //附加付款
            priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payTypeExtra, channelType), payAmtExtra));
        } else if (!TextUtils.isEmpty(payType) && !noCash) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payType, channelType), payAmt));
        }

        // Runs after parsePayList has set refundAmt, so a cancelled third-party order shows its
        // whole payAmt as refunded.
        if (isThirdOrder()&&"00".equals(orderState)) {
            refundAmt = payAmt;
        }

        if (refundOrder) {
            priceList.add(new PriceTitleModel("退款清单", 2));
            priceList.add(new OfferPriceModel("退款金额", refundAmt));
        }

        // The first detailList.size() rows of priceList are the product lines, so this copies only
        // the summary rows onto the end of pricePckList; an empty detailList copies every row.
        int pckItemListPos = detailList.size();
        pricePckList.addAll(priceList.subList(pckItemListPos, priceList.size()));
        // Refreshes actionId and isOffline from the channel and thirdOrderNo now that the parse is
        // done.
        markActionId();

    }

    /**
     * Returns the state of the first payment record whose paySsn equals the given one, or "" for
     * an empty paySsn, no match, or an exception while comparing.
     */
    private String getOrderProductPayState(String paySsn) {
        try {
            if (!TextUtils.isEmpty(paySsn) && payRecordList != null && payRecordList.size() > 0) {
                for (OrderPayModel payModel : payRecordList) {
                    if (payModel.getPaySsn().equals(paySsn)) {
                        return payModel.getPayState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    public long getTotalMemberDiscountAmt() {
        return totalMemberDiscountAmt;
    }

    public long getFullOrderDisAmt() {
        return fullOrderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    public long getMultiTotalPayAmt() {
        return totalPayAmt;
    }

    /**
     * A zero amount is ignored. The new record has pay state "01" and reaches payRecordList and
     * totalPayAmt only on the next parsePayList of a pay-type multi-pay order.
     */
    public void addMultiPayAmt(long amt, String payType, String payName) {
        if (amt == 0) return;
        if (localPayRecordList == null) {
            localPayRecordList = new ArrayList<OrderPayModel>(10);
        }
        OrderPayModel item = new OrderPayModel();
        item.setPayAmt(amt);
        item.setPayType(payType);
        item.setPayName(payName);
        item.setPayState("01");
        localPayRecordList.add(item);
    }


    //除去优惠和已支付金额之外的待付金额
    public long getMultiWaitPayAmt(long offerTotal) {
        // Example: goodsDisAmt 10000, member discounts 1000, order discount 500 and offerTotal
        // 1500 leave 7000; with totalPayAmt 4000 this returns 3000. When discounts reach the goods
        // total it returns -totalPayAmt instead.
        long waitPayAmt = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt - offerTotal;
        if (waitPayAmt <= 0) return -totalPayAmt;//如果优惠大于商品金额，待付金额为0，则实付计算为负数
        return waitPayAmt - totalPayAmt;
    }

    public long getNewPayAmt(long couponAmt) {
        // If the coupon is larger than the amount after discounts, the amount is raised to the
        // coupon: 900 with a coupon of 1200 gives a difference of -300, so the result is 1200.
        long preNewPayAmt = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt;
        if (couponAmt > 0) {
            long difAmt = preNewPayAmt - couponAmt;
            if (difAmt < 0) preNewPayAmt += Math.abs(difAmt);
        }
        return preNewPayAmt;
    }

    public boolean isMultiPaySuccess() {
        // True once payments cover the remainder with no extra offer, so overpayment also counts
        // as success.
        return getMultiWaitPayAmt(0) <= 0;
    }

    /**
     * Rebuilds payRecordList, totalPayAmt, orderDepositAmt, onlineParentOrderNo and
     * canRefundPaySsnList from scratch, then sets refundAmt to payAmt minus the net paid total.
     */
    public void parsePayList(JSONArray payListArray) {
        payRecordList.clear();
        orderDepositAmt = 0;
        totalPayAmt = 0;
        onlineParentOrderNo = 0;
        canRefundPaySsnList.clear();

        boolean payTypeMultiPay = isPayTypeMultiPay();
        // For pay-type multi-pay orders the online parent is the order itself, which makes
        // isProductMultiPay false for them.
        if (payTypeMultiPay) {
            onlineParentOrderNo = orderNo;
        }

        // Local payments are added ahead of the JSON records, and only for pay-type multi-pay
        // orders.
        if (payTypeMultiPay && localPayRecordList != null && localPayRecordList.size() > 0) {
            payRecordList.addAll(localPayRecordList);
            for (OrderPayModel item : localPayRecordList) {
                totalPayAmt += item.getPayAmt();
            }
        }

        // With no payment records, a child order that is not pay-type multi-pay looks up its
        // online parent number by parentOrderNo, and refundAmt is left unchanged.
        if (payListArray == null || payListArray.length() < 1) {
            if (isChildOrder() && !payTypeMultiPay) {
                onlineParentOrderNo = SqliteProductManager.getInstance().findOnlineOrderNo(parentOrderNo);
            }
            return;
        }

        //退款流水
        Map<String, List<OrderPayModel>> payRecordListMap = new HashMap<>();
        List<OrderPayModel> refundRecordPayList;
        JSONObject item;
        OrderPayModel payModel;
        for (int i = 0; i < payListArray.length(); i++) {
            item = payListArray.optJSONObject(i);
            payModel = new OrderPayModel();
            payModel.parseWithJSON(item);
            // Records reporting isInvaild are skipped entirely and count toward no total.
            if(payModel.isInvaild()){
                continue;
            }
            // When deposit use is off, a deposit record is listed but not added to totalPayAmt; if
            // there are several, orderDepositAmt keeps the last one's real amount.
            if(depositAmtUsePay==false&&payModel.isDeposit()){
                orderDepositAmt = payModel.getRealPayAmt();
                payRecordList.add(payModel);
                continue;
            }

            // Refund records are grouped by payBatchNo and later attached to the payment whose
            // paySsn equals that batch number.
            if (payModel.isRefundRecord()) {
                //退款流水
                refundRecordPayList = payRecordListMap.get(payModel.getPayBatchNo());
                if (refundRecordPayList == null) {
                    refundRecordPayList = new ArrayList<OrderPayModel>(5);
                    payRecordListMap.put(payModel.getPayBatchNo(), refundRecordPayList);
                }
                refundRecordPayList.add(payModel);

            } else {
                payRecordList.add(payModel);
                totalPayAmt += payModel.getPayAmt();//支付金额累加
                // A refundable payment has its paySsn listed; otherwise a refunded payment has its
                // refund amount taken back off the total.
                if (payModel.isCanRefund()) {
                    canRefundPaySsnList.add(payModel.getPaySsn());
                } else if (payModel.isRefund()) {
                    totalPayAmt -= payModel.getRefundAmt();
                }

                // Only the element at index 0 is used, so if that element was skipped or was a
                // refund record, no payment record sets onlineParentOrderNo.
                if (!payTypeMultiPay && i == 0) {
                    onlineParentOrderNo = payModel.getSecondOrderNo(); // 取第一条支付流水
                }
            }
        }

        //把退款流水放入收款流水对象
        if (payRecordList.size() > 0 && payRecordListMap.size() > 0) {
            for (OrderPayModel item_ : payRecordList) {
                // Payments with no matching batch number get a null recordList.
                item_.recordList = payRecordListMap.get(item_.getPaySsn());
            }
        }

        // Example: payAmt 5000 and net paid 3000 give refundAmt 2000; the JSON refundAmt read
        // earlier is replaced.
        refundAmt = payAmt-totalPayAmt;
    }

    public List<OrderPayModel> getPayRecordList() {
        return payRecordList;
    }

    public void markActionId() {
        //判断是否为三方离线单
        if (!DataConstants.ChannelType.ThridChannels.contains(channelType)
                && !TextUtils.isEmpty(thirdOrderNo) && DBConstHelps.isIsOfflineMode()) {
            actionId = thirdOrderNo;
            isOffline = true;
        } else {
            isOffline = false;
            actionId = orderNo + "";
        }
    }

    private void addDiscountType(String discountTypes) {
        // Codes "01" and "02" always add a row, even for 0; codes "03" to "05" add one only for a
        // positive amount; any other code adds nothing.
        if (TextUtils.isEmpty(discountTypes)) return;

        switch (discountTypes) {
            case "01":
                totalMemberDiscountAmt += integralDeductionAmt;
                priceList.add(new OfferPriceModel("积分抵扣", -integralDeductionAmt));
                break;
            case "02":
                priceList.add(new OfferPriceModel("优惠券抵扣", -couponAmt));
                totalMemberDiscountAmt += couponAmt;
                break;
            case "03":
                if (memberLevelDisAmt > 0) {
                    totalMemberDiscountAmt += memberLevelDisAmt;
                    priceList.add(new OfferPriceModel("会员等级优惠", -memberLevelDisAmt));
                }
                break;
            case "04":
                if (memberPriceDisAmt > 0) {
                    totalMemberDiscountAmt += memberPriceDisAmt;
                    String pointsTxt = memberPoints > 0 ? "(积分:" + memberPoints + ")" : "";
                    priceList.add(new OfferPriceModel("商品会员价优惠" + pointsTxt, -memberPriceDisAmt));
                }
                break;
            case "05":
                if (memberDayDisAmt > 0) {
                    totalMemberDiscountAmt += memberDayDisAmt;
                    priceList.add(new OfferPriceModel("会员活动优惠", -memberDayDisAmt));
                }
                break;
        }
    }

    /**
     * Adds every member-type discount with a positive amount, whatever the discount codes are, and
     * counts each one in totalMemberDiscountAmt.
     */
    private void addMorePayDiscountType() {
        if (integralDeductionAmt > 0) {
            totalMemberDiscountAmt += integralDeductionAmt;
            priceList.add(new OfferPriceModel("积分抵扣", -integralDeductionAmt));
        }

        if (couponAmt > 0) {
            totalMemberDiscountAmt += couponAmt;
            priceList.add(new OfferPriceModel("优惠券抵扣", -couponAmt));
        }
        if (memberLevelDisAmt > 0) {
            totalMemberDiscountAmt += memberLevelDisAmt;
            priceList.add(new OfferPriceModel("会员等级优惠", -memberLevelDisAmt));
        }
        if (memberPriceDisAmt > 0) {
            totalMemberDiscountAmt += memberPriceDisAmt;
            String pointsTxt = memberPoints > 0 ? "(积分:" + memberPoints + ")" : "";
            priceList.add(new OfferPriceModel("商品会员价优惠" + pointsTxt, -memberPriceDisAmt));
        }
        if (memberDayDisAmt > 0) {
            totalMemberDiscountAmt += memberDayDisAmt;
            priceList.add(new OfferPriceModel("会员活动优惠", -memberDayDisAmt));
        }
    }

    /**
     * Compares detailList from the last parse with the goods list saved at the last print and
     * returns lines added (type 1) and deleted (type 2); when anything changed it saves the
     * current goods list as the new print record. parseWithJSON must have run first.
     */
    public GroupOrderProductModel checkGoodsUpdate() throws Exception {
        GroupOrderProductModel groupModel = new GroupOrderProductModel(detailList.size());

        Map<String, OrderProductModel> lastOrderGoodsMap = null;
        //1.查询上次打印记录
        OrderPrintModel orderPrint = SqliteProductManager.getInstance().findOrderPrintModel(thirdOrderNo, orderNo);

        //订单数据是否变化，dirtyFlag为true时才需要比对
        boolean dirtyFlag = orderPrint == null || !recUpdTm.equals(orderPrint.getRecUpdTm())||getOfflineOrderVersion()!=orderPrint.getOfflineVersion();

        JSONArray lastOrderGoodsJSONArray = null;
        if (orderPrint == null || TextUtils.isEmpty(orderPrint.getLastGoodsListJson())) {
            //首次打印或未存在对比商品明细
        } else {
            lastOrderGoodsJSONArray = null;
            try {

                // A stored list that fails to parse leaves the array null, so the comparison below
                // falls back to the print-state flags.
                lastOrderGoodsJSONArray = new JSONArray(orderPrint.getLastGoodsListJson());
            } catch (Exception e) {
            }
            // Even with matching timestamps, a different line count marks the order as changed: a
            // stored list of 3 lines against 4 current lines sets dirtyFlag.
            if (!dirtyFlag && lastOrderGoodsJSONArray != null && lastOrderGoodsJSONArray.length() != detailList.size()) {
                dirtyFlag = true;
            }
        }

        //2.把商品格式化
        if (dirtyFlag) {

            //3.有变化，做比对，只存在“新增”，“删除”属性的商品
            //把老的订单商品格式化，Key=actionId  value=商品

            if (orderPrint != null && orderPrint.getLastGoodsListJson().length() > 0 && lastOrderGoodsJSONArray != null) {
                try {
                    if (lastOrderGoodsJSONArray.length() > 0) {
                        lastOrderGoodsMap = new HashMap<String, OrderProductModel>(lastOrderGoodsJSONArray.length());
                        OrderProductModel oldGoodsModel;
                        for (int i = 0; i < lastOrderGoodsJSONArray.length(); i++) {
                            oldGoodsModel = new OrderProductModel();
                            JSONObject lastGoodsJSONObject = lastOrderGoodsJSONArray.optJSONObject(i);
                            oldGoodsModel.parseWithJSON(lastGoodsJSONObject);
                            if (oldGoodsModel.isDishConfirm()) //是已经确认的菜品需要加入到比对队列
                                lastOrderGoodsMap.put(oldGoodsModel.getActionId(), oldGoodsModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            updateGoods = false;
            if (lastOrderGoodsMap != null && lastOrderGoodsMap.size() > 0) {
                // A line missing from the old snapshot is new: it is reported as deleted if it was
                // already printed and is now deleted, and as added if not yet printed. A line
                // found in the snapshot is reported only when it changes from kept to deleted.
                for (OrderProductModel curOrderGoodsModel : detailList) {
                    //查询本地老数据是否存在此菜品
                    OrderProductModel localOrderGoodsModel = lastOrderGoodsMap.get(curOrderGoodsModel.getActionId());
                    if (localOrderGoodsModel == null) {
                        //本地没有此数据，说明是新增的
                        if (curOrderGoodsModel.isDishPrintState() && curOrderGoodsModel.isDelete()) {
                            groupModel.deleteProductList.add(new ChangeOrderProductModel(curOrderGoodsModel, 2));
                        }
                        if (!curOrderGoodsModel.isDishPrintState())
                            groupModel.addProductList.add(new ChangeOrderProductModel(curOrderGoodsModel, 1));
                    } else {
                        //存在老数据
                        if (localOrderGoodsModel != null && !localOrderGoodsModel.isDelete() && curOrderGoodsModel.isDelete())
                            groupModel.deleteProductList.add(new ChangeOrderProductModel(curOrderGoodsModel, 2));
                    }

                }
            } else {
                // Without a usable snapshot, each line is judged only by its own print state:
                // printed and deleted lines are reported as deleted, and unprinted lines as added.
                for (OrderProductModel curOrderGoodsModel : detailList) {
                    //只需要打印删除的菜品
                    if (curOrderGoodsModel.isDishPrintState() && curOrderGoodsModel.isDelete())
                        groupModel.deleteProductList.add(new ChangeOrderProductModel(curOrderGoodsModel, 2));


                    //只需要打印新增的菜品
                    if (!curOrderGoodsModel.isDishPrintState()) {
                        groupModel.addProductList.add(new ChangeOrderProductModel(curOrderGoodsModel, 1));

                    }
                }
            }
        }

        // This is also true when dirtyFlag was false but groupModel is empty, so it always
        // reflects the returned result.
        updateGoods = groupModel.addProductList.size() > 0 || groupModel.deleteProductList.size() > 0;

        // The print record is written only when something changed, so the next call compares
        // against the list that was just reported.
        if (updateGoods) {
            //更新打印记录
            if (orderPrint == null) {
                orderPrint = new OrderPrintModel(actionId, curGoodsListJSON, orderVersion,offlineOrderVersion, recUpdTm);
            } else {
                orderPrint.setLastGoodsListJson(curGoodsListJSON);
                orderPrint.setOrderVersion(orderVersion);
                orderPrint.setOfflineVersion(offlineOrderVersion);
                orderPrint.setRecUpdTm(recUpdTm);
            }
            SqliteProductManager.getInstance().saveOrUpdateOrderPrint(orderPrint);
        }

        XLog.d("orderNo=" + orderNo + " thirdOrderNo=" + thirdOrderNo + " 对比本地变化的商品：" + dirtyFlag + " 数量：add " + groupModel.addProductList.size() + " delete:" + groupModel.deleteProductList.size());


        return groupModel;
    }

    public boolean isUpdateGoods() {
        return updateGoods;
    }

    public double getProductCount() {
        return productCount;
    }

    public double getRefundProductCount() {
        return refundProductCount;
    }

    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getMealTm() {
        return mealTm;
    }

    public String getOrderSelfDeliveryPoint() {
        return orderSelfDeliveryPoint;
    }

    /**
     * Needs expressState "8" and an order state outside thirdRefundStates.
     */
    public boolean isCustomerCancel() {
        //8-订单仅退款
        return !DataConstants.OrderStatus.thirdRefundStates.contains(orderState) && "8".equals(expressState);
    }

    public boolean isXiaoChengXuApplyRefund() {
        //8-订单仅退款
        return "8".equals(expressState);
    }

    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    /**
     * Needs recUpdTmDate from a parse. Excludes heavy and cancelled orders and compares the update
     * time with the current clock.
     */
    public boolean isNeedLoadOrderDetial() {
        // 最近一天内修改过的订单
        return !isHeavyOrder() && !isCancelOrder()
                && (System.currentTimeMillis() - recUpdTmDate.getTime()) < 86400000L;
    }

    public String getTableTalvatiaId() {
        if (tableTalvatiaId == null) {
            tableTalvatiaId = "";
        }
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public boolean isCanPay() {
        // Only states "01" and "88" are payable; parseWithJSON reads this before the JSON to
        // decide whether unconfirmed lines are kept.
        return "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isCanRefund() {
        return isCanRefund(false);
    }

    /**
     * Refunds are possible only for order numbers above 100 on channel "00" or "01". State "99"
     * without isMul allows a further refund only while payAmt exceeds refundAmt, refunds are
     * enabled in the shop config, and the order is not a heavy order. Multi-pay orders need a
     * refundable payment, and isMul skips the done-order check.
     */
    public boolean isCanRefund(boolean isMul) {
        if (!isVaildOrderNo()) return false;

        boolean result = false;
        switch (channelType) {
            case "00":
            case "01":
                break;
            default:
                return false;
        }

        boolean enabledOrderRefund = SSAppConfig.getShopConfig().isOrderRefundMark(), orderDone = isDoneOrder(), refundCanceledTmp = "99".equals(orderState);
        if (refundCanceledTmp && !isMul) {
            if (isHeavyOrder()) return false;
            return (payAmt > refundAmt && enabledOrderRefund);//部份退款的情况
        }
        if (isParentOrder() || isPayTypeMultiPay()) {
            //多支付
            if (canRefundPaySsnList.size() > 0) {
                if (isMul) return enabledOrderRefund;
                result = enabledOrderRefund && orderDone;
            }

        } else if ("77".equals(orderState) || refundCanceledTmp || "88".equals(orderState) || "00".equals(orderState) || "01".equals(orderState)) {
            return false;
        } else if ("BRUSHCARD".equals(payType)) {

            return false;//刷卡不退款
        } else if (orderDone) {
            result = enabledOrderRefund;
        } else {
            result = true;
        }
        return result;
    }

    public boolean isCanComplete() {
        return "02".equals(orderState) || "03".equals(orderState) || "04".equals(orderState);
    }

    public long displayPayAmt() {
        // Non-third-party orders in state "01" or "00" show the cashier-edited amount; all others
        // show payAmt.
        if (!isThirdOrder() && ("01".equals(orderState) || "00".equals(orderState))) return cashierDisAmt; //cashierDisAmt:收银端修改金额
        return payAmt;
    }

    public long realPayAmt() {
        // Example: payAmt 5000 with refundAmt 2000 gives 3000.
        return payAmt - refundAmt;
    }

    public boolean hasLabelProduct() {
        return isLabelProduct;
    }

    public String getAddress() {
        if (orderAddressInfo != null) {
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        } else return "";
    }

    public boolean isCellSending() {
        // Any expressState other than "1" or "0", including null, counts as sending.
        return !"1".equals(expressState) && !"0".equals(expressState);
    }

    public boolean isCanExpressCancel() {
        // Express state "1" can always be cancelled; state "0" only for delivery orders (orderType
        // "02").
        return (isCellOrder() && "0".equals(expressState)) || "1".equals(expressState);
    }

    public boolean isUseVIPDiscount() {
        // Returns true when openid (read from appOpenId in the JSON) is empty.
        return TextUtils.isEmpty(openid);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public boolean isCancelOrder() {
        return "00".equals(orderState);
    }

    public boolean isPayNotSuccess() {
        return "77".equals(orderState);
    }

    public boolean isNotPay() {
        // States "00", "77", "01" and "88" count as unpaid.
        return "00".equals(orderState) || isPayNotSuccess() || "01".equals(orderState) || "88".equals(orderState);
    }

    public boolean isDoneOrder() {
        return "05".equals(orderState) || "06".equals(orderState);
    }

    public String showUserMemo() {
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        return "【备注：" + userMemo + "】";
    }

    @Override
    public boolean equals(Object o) {
        // Orders with the same orderNo are equal; anything else falls back to the base class
        // equality.
        if (o != null && orderNo == ((OrderModel) o).getOrderNo()) {
            return true;
        }
        return super.equals(o);
    }

    public boolean getPendingOrder() {
        return pendingOrder;
    }

    public long getScanPay() {
        // Pay-type multi-pay orders read the stored amount for the "scte" pay type; other orders
        // take cashierDisAmt minus the extra payment.
        if (isPayTypeMultiPay()) {
            return getScanPartPayAmt();
        } else {
            return getCashierDisAmt() - getPayAmtExtra();
        }
    }

    public long getScanPartPayAmt() {
        if (isPayTypeMultiPay())
            return SqliteProductManager.getInstance().findOrderMultiPayAmt(orderNo, "scte");
        return 0;
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public boolean isPreOrder() {
        // Needs a heavy order in state "88", or in state "01" with meal confirm channel "00".
        return isHeavyOrder() && ("88".equals(orderState) || ("00".equals(mealConfirmChannel) && "01".equals(orderState)));
    }


    public String getDeskName() {
        // Heavy orders always use the small-table name; other orders prefer termName and fall back
        // to tableTermName when it is empty.
        if (isHeavyOrder()) {
            return tableTermName;
        }
        if (!TextUtils.isEmpty(termName)) {
            return getTermName();
        }
        return tableTermName;
    }

    public String getPrintNo() {
        // Heavy orders print the small-table name; others print "#" followed by showMealCode, for
        // example "#" + "A12".
        if (isHeavyOrder()) {
            return tableTermName;
        }
        return "#" + showMealCode();
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    public boolean isThirdOrder() {
        // Needs a non-empty thirdOrderNo and a channel listed in ThridChannels.
        return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
    }

    /**
     * 是否是富友第三方订单
     *
     * @return
     */
    public boolean isFyThirdOrder() {
        return DataConstants.ChannelType.FyThirdChannels.contains(getChannelType());
    }

    public long getOrderInAmt() {
        // Third-party orders report the merchant income from the JSON; others report payAmt minus
        // refundAmt.
        if (isThirdOrder()) {
            return thirdMchntIncome;
        }
        return payAmt - refundAmt;
    }

    /**
     * Example: displayPayAmt 5000 with refundAmt 4950 leaves 50, which is below 100, so no invoice
     * is allowed. An invoice already drawn (state "1") or a credit order still awaiting payment is
     * also refused.
     */
    public boolean isCanDrawInvoice() {//是否可以开发票
        // An invoice needs at least 100 in the smallest amount unit after refunds. A partly
        // refunded order skips only the order-state check.
        boolean canDraw = !"1".equals(invoiceState) && displayPayAmt() - getRefundAmt() >= 100 && !isNotPay()
                && (isDoneOrder() || isCanComplete()) && !isCreditPayWait();
        if (!isPartRefundOrder()) {
            return canDraw;
        }
        return !"1".equals(invoiceState) && displayPayAmt() - getRefundAmt() >= 100 && !isNotPay() && !isCreditPayWait();
    }

    public boolean isCanAntiCheckout() {
        // Needs a heavy, valid, paid order that is not in state "99" and whose payType is not in
        // NOT_ANTI_CHECKOUT.
        return isHeavyOrder() && isVaildOrderNo() && !isNotPay() && !orderState.equals("99") && !DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);
    }

    public boolean isRefundOrder() {
        boolean thirdOrder = isThirdOrder();
        // Third-party orders are refunded when their state is in thirdRefundStates; other orders
        // only in state "99".
        return (thirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(orderState)) || (!thirdOrder && "99".equals(orderState));
    }

    public boolean hasNotConfirmDish() {
        return notConfirmDishCount > 0;
    }

    public boolean isErrorAmt() {
        return "9".equals(commentState);
    }

    public boolean isMergeOrder() {
        return "8".equals(commentState);
    }


    /**
     * Searches pricePckList, so detail lines inside packages are found too; only rows of type 1
     * are treated as product lines, matched by detailNo as text or by thirdDetailNo.
     */
    public OrderProductModel getOrderProductModelById(String orderProductId) {
        for (PriceModel priceModel : pricePckList) {
            if (priceModel.getType() == 1) {
                OrderProductModel model = (OrderProductModel) priceModel;
                if (orderProductId.equals(model.getDetailNo() + "") ||
                        orderProductId.equals(model.getThirdDetailNo())) {
                    return model;
                }
            }
        }
        return null;
    }

    public boolean isPartRefundOrder() {
        // Third-party orders whose refund differs from the amount shown count as partly refunded
        // only when some line is deleted; other orders need the difference and a refund state.
        boolean displayPayFalg = refundAmt != displayPayAmt();
        if (displayPayFalg && isThirdOrder()) {
            for (OrderProductModel model : detailList) {
                if (model.isDelete()) {
                    return true;
                }
            }
            return false;
        }
        return displayPayFalg && isRefundOrder();
    }

    public boolean isAntiCheckouted() {
        return hasReverse;
    }

    public boolean isCanChooseCustomDis() {
        return canChooseCustomDis;
    }

    public void setCanChooseCustomDis(boolean canChooseCustomDis) {
        this.canChooseCustomDis = canChooseCustomDis;
    }

    public boolean isBarPrint() {
        // Compares mealCode with the literal "0000".
        return "0000".equals(mealCode);
    }

    public boolean isDeposit() {
        return isDepositUse()||isDepositNoUse();
    }

    /**
     * Main orders never match; others compare mealCode with the literal "8888".
     */
    public boolean isDepositUse() {
        if(isMainOrder()) return false;
        return "8888".equals(mealCode);
    }

    public boolean isDepositNoUse() {
        // Main orders never match; others compare mealCode with the literal "9999".
        if(isMainOrder()) return false;
        return "9999".equals(mealCode);
    }

    public boolean isGroupCreditCancel() {
        // Main orders never match; the "PLXZ" comparison ignores case.
        if(isMainOrder()) return false;
        return "PLXZ".equalsIgnoreCase(mealCode);
    }

    public boolean isMemberFront() {
        return "99".equals(hasMemberDis);
    }

    public boolean isMainOrder() {
        return "1".equals(isMainOrder);
    }

    public boolean isMiniFastOrder() {
        // Needs channel "00" and a user memo that starts with the fast-checkout prefix.
        return "00".equals(channelType) && !TextUtils.isEmpty(userMemo) && userMemo.startsWith("订单快速收银");
    }

    public boolean isCreditOrder() {
        return "1".equals(isAccountOrder);
    }

    public boolean isCreditPayDone() {
        // isCreditPayDone and isCreditPayWait split credit orders by payType: empty or "account"
        // is waiting, anything else is paid.
        return "1".equals(isAccountOrder) && !TextUtils.isEmpty(payType) && !"account".equals(payType);
    }

    public boolean isCreditPayWait() {
        return "1".equals(isAccountOrder) && (TextUtils.isEmpty(payType) || "account".equals(payType));
    }

    public boolean isHasCellPackage() {
        return hasCellPackage;
    }

    public boolean isThirdIsBasketsGroup() {
        return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
    }

    public boolean isThirdIsBasketsBooking() {//判断是否是美团预定单
        // An empty value returns false before the BOOKING_TYPES lookup.
        if (TextUtils.isEmpty(thirdIsBaskets)) {
            return false;
        }
        return DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);
    }

    public boolean isAddPointFlag() {//是否已经加积分了，挂账还没有完成的不能加积分
        // The stored flag counts only once credit payment is settled and the order is in a
        // completable or done state.
        if (isCreditPayWait()) return false;

        if (!isCanComplete() && !isDoneOrder()) {
            return false;
        }
        return addPointFlag;
    }

    public boolean isMorePay() {
        // Same test parseWithJSON uses to choose the two-type payment rows.
        return payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
    }

    public String getActionId() {
        // Computes actionId on first use when no parse has set it yet.
        if (TextUtils.isEmpty(actionId)) markActionId();
        return actionId;
    }

    public boolean isVaildOrderNo() {
        // Numbers of 100 or less are treated as not valid, which blocks refunds and anti-checkout.
        return orderNo > 100;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isTimesCardPay() {
        return DataConstants.SSPayType.TIM_CARD_LIST.contains(payType)
                || DataConstants.SSPayType.TIM_CARD_LIST.contains(payTypeExtra);
    }

    /**
     * 是否已经支付处理完（退款等，一般用在多支付操作中）
     *
     * @return
     */
    public boolean isProductAllDone() {
        // A product multi-pay order with payment records uses productAllDone from the last parse;
        // every other order is done when its state is done or refunded.
        if (isProductMultiPay()) {
            if (payRecordList != null && payRecordList.size() > 0)
                return productAllDone;
        }
        return isDoneOrder() || isRefundOrder();
    }

    public boolean isParentOrder() {
        // The order is its own parent when parentOrderNo equals thirdOrderNo and both are
        // non-empty.
        return !TextUtils.isEmpty(parentOrderNo) && !TextUtils.isEmpty(thirdOrderNo) && parentOrderNo.equals(thirdOrderNo);
    }

    public boolean isChildOrder() {
        // Any non-heavy order with a parentOrderNo counts as a child, including a parent order
        // whose parentOrderNo equals its thirdOrderNo.
        return !TextUtils.isEmpty(parentOrderNo) && !isHeavyOrder();
    }


    public String getActionParentOrderNo() {
        // A child order with an online parent number above 100 uses that number; otherwise the
        // order's own number is used.
        if (onlineParentOrderNo > 100 && isChildOrder()) {
            return onlineParentOrderNo + "";
        }

        return orderNo + "";
    }

    public String getLogThirdOrderNo() {
        return thirdOrderNo + "[主订单：" + getActionParentOrderNo() + "]";
    }

    public OrderRefundApply getOrderRefundApply() {
        return orderRefundApply;
    }

    public boolean isRefundWaitAudit() {
        // Needs an order state in canRefundStates and commentLevel "08".
        return DataConstants.OrderStatus.canRefundStates.contains(orderState) && "08".equals(commentLevel);
    }

    public boolean isFoodConfirmOut() {
        return "1".equals(outUserId);
    }

    public boolean isSelfCellOrder() {
        return "02".equals(expressCompany);
    }

    /**
     * Changes how deposit payments are counted and re-runs the full parse, which rebuilds every
     * derived total and row list.
     */
    public void depositAmtUse(boolean depositAmtUsePay){
        this.depositAmtUsePay = depositAmtUsePay;
        parseWithJSON();
    }

    public long getOrderDepositAmt() {
        return orderDepositAmt;
    }

    /**
     * Returns the fixed text "0m" whatever the order holds.
     */
    public String getDistance() {
        return "0m";
    }

}
