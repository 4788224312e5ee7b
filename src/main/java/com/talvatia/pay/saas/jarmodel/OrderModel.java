/*
 * Holds one order parsed from the raw JSON kept in json, and derives product groupings, fee and
 * discount totals, and many status checks from it. setJson stores the text and calls
 * parseWithJSON, which rebuilds discountTypeList, formats the timestamps, runs parseOrderJSON and
 * then loadPriceList. parseOrderJSON resets every derived field, calls the pay, group-pay,
 * sub-order, tax, commission and bill-pay parsers, and then sorts each detail line into a fee slot
 * or a product list. A lighter path, simpeParseWithJSONForKDS, reads only the fields a kitchen
 * display needs and shares a static cache keyed by orderNo and checked against the JSON's length
 * and hash. Most predicates compare string code fields such as orderState, channelType,
 * orderModel, mealCode and extraOrderType with literals or DataConstants sets, so they are only
 * meaningful after those fields are filled.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.OrderAddressModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderRefundApply;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getId returns orderNo, and equals treats any two orders with the same orderNo as equal before
 * falling back to the inherited equals; the numeric string codes compared throughout are used as
 * they stand.
 */
public class OrderModel extends DBBaseModel {
    /** orderNo → KDS解析缓存快照（memory only） */
    static class KDSSimpleParseCache {
        /**
         * Length and hash are kept together because different texts can share a hash; both must
         * match for a hit.
         */
        final int       jsonHash;
        final int       jsonLen;
        final String    orderModel, secondOrderNo, outUserId, orderCancelType;
        final String    tableTalvatiaId, tableTermName, accountMemo, openTableTmStr;
        final String    payCashierId, deliverTm, mealTm;
        /**
         * The cache-hit path reapplies the third-party cancel override itself, because that
         * override depends on orderState and payAmt, which are not stored here.
         */
        final long      rawRefundAmt;   // 原始JSON值（未按取消状态修正）
        final long      orderVersion, offlineOrderVersion;
        /**
         * On a hit the list is copied, but the OrderProductModel objects inside are not, so every
         * order restored from this entry holds the same product instances and a change to one
         * product is seen by all of them.
         */
        final List<OrderProductModel> detailList;

        /**
         * Assigns only; the caller passes a freshly copied detail list so later changes to the
         * order's own list do not reach the cache.
         */
        KDSSimpleParseCache(int jsonHash, int jsonLen,
                            String orderModel, String secondOrderNo, String outUserId,
                            String orderCancelType, String tableTalvatiaId, String tableTermName,
                            String accountMemo, String openTableTmStr, String payCashierId,
                            String deliverTm, String mealTm, long rawRefundAmt,
                            long orderVersion, long offlineOrderVersion,
                            List<OrderProductModel> detailList) {
            this.jsonHash = jsonHash; this.jsonLen = jsonLen;
            this.orderModel = orderModel; this.secondOrderNo = secondOrderNo;
            this.outUserId = outUserId; this.orderCancelType = orderCancelType;
            this.tableTalvatiaId = tableTalvatiaId; this.tableTermName = tableTermName;
            this.accountMemo = accountMemo; this.openTableTmStr = openTableTmStr;
            this.payCashierId = payCashierId; this.deliverTm = deliverTm; this.mealTm = mealTm;
            this.rawRefundAmt = rawRefundAmt; this.orderVersion = orderVersion;
            this.offlineOrderVersion = offlineOrderVersion;
            this.detailList = detailList;
        }
    }

    /**
     * An insert that finds this many entries or more clears the whole map first, so all cached
     * orders are dropped at once rather than one being evicted.
     */
    private static final int KDS_PARSE_CACHE_MAX = 600;
    /**
     * Static and shared by every OrderModel instance; the parse method is synchronized on the
     * instance, so different orders can read and write this map at the same time, which is why a
     * concurrent map is used.
     */
    private static final ConcurrentHashMap<Long, KDSSimpleParseCache> KDS_PARSE_CACHE
            = new ConcurrentHashMap<>();
    /**
     * Incremented by simpeParseWithJSONForKDS (a miss is counted before parsing, even if parsing
     * then fails) and read back by getAndResetKdsParseCacheStat.
     */
    private static long kdsParseCacheHit = 0, kdsParseCacheMiss = 0;

    /** 获取并重置缓存统计（返回{hit,miss}） */
    public static long[] getAndResetKdsParseCacheStat() {
        // The snapshot is taken before zeroing, so a caller sees the counts since the previous
        // call; for example three hits and one miss give {3, 1}, and an immediate second call
        // gives {0, 0}.
        long[] s = new long[]{kdsParseCacheHit, kdsParseCacheMiss};
        kdsParseCacheHit = 0; kdsParseCacheMiss = 0;
        return s;
    }

    protected String accountId;
    protected String accountMemo;
    protected String actionId;
    public String actionWorkId;
    private String buffetEndTimeLimit;
    private String buffetStartTimeLimit;
    protected boolean canChooseCustomDis;
    /**
     * loadPriceList raises this to payAmt when it is smaller or when payAmt is zero or less, so it
     * never stays below a positive payAmt after that call.
     */
    @Expose(deserialize = false, serialize = false)
    protected long cashReceivedAmt;
    /**
     * Subtracted from cashReceivedAmt to get changeAmt in loadPriceList, and returned by
     * displayPayAmt for non-third-party orders that are still waiting for payment or were
     * cancelled.
     */
    protected long cashierDisAmt;
    @Expose(deserialize = false, serialize = false)
    protected long cashierDisId;
    private List<OrderDisModel.CashierOrderDisModel> cashierDisList;
    @Expose(deserialize = false, serialize = false)
    protected String cashierDisName;
    protected String cashierId;
    /**
     * Derived in loadPriceList; it ends as zero unless the order was paid in cash with a positive
     * orderDisAmt, no pay records and no extra pay type.
     */
    @Expose(deserialize = false, serialize = false)
    protected long changeAmt;
    /**
     * getChannelType turns null into an empty string and stores it, so switch and equals checks on
     * the getter's result never see null.
     */
    protected String channelType;
    protected long chargeOffDisAmt;
    protected String cloudPrintVer;
    @Expose(deserialize = false, serialize = false)
    protected String contactMobile;
    protected long couponAmt;
    protected long couponId;
    //订单创建时间
    protected Date crtTm;
    @Expose(deserialize = false, serialize = false)
    protected String crtTmStr;
    @Expose(deserialize = false, serialize = false)
    public OrderBillPayModel currentPayBillModel;
    @Expose(deserialize = false, serialize = false)
    protected String deliverTm;
    /**
     * First non-deleted line that reports isDepositProduct; for non-heavy orders that line is kept
     * out of every other list and count.
     */
    protected OrderProductModel depositModel;
    private List<OldWeakInfoModel.OldWeakUserInfoModel> dinerList;
    /**
     * Tax-fee lines whose goodsPayAmt is negative; the absolute value of each is added to
     * totalFreeTaxAmt.
     */
    public List<OrderProductModel> disCountTaxFreeModelList;
    public String elderDiscountRate;
    protected long expressAmt;
    public OrderProductModel expressModel;
    protected String finshTm;
    /**
     * Rebuilt on every getOrderFixedInfo call: index 0 holds the fixed-price goods amount and
     * index 1 the rest.
     */
    public long[] fixedAmtList;
    private transient String ftfPayReceiptStatus;
    protected long fullMinusAmt;
    protected long fullOrderDisAmt;
    @Expose(deserialize = false, serialize = false)
    protected long goodsDisAmt;
    /**
     * Reset by parseGroupPayList and grown by it and by applyGroupPayList, each record adding
     * faceValue times cashierDiscountNum.
     */
    protected long groupPayTotalAmt;
    protected long guestsCount;
    @Expose(deserialize = false, serialize = false)
    protected boolean hasCellPackage;
    public String hasNormalStandard;
    @Expose(deserialize = false, serialize = false)
    protected boolean hasReverse;
    protected long integral;
    protected long integralDeductionAmt;
    @Expose(deserialize = false, serialize = false)
    protected boolean isLabelProduct;
    protected String isMainOrder;
    protected String isMealOrder;
    @Expose(deserialize = false, serialize = false)
    protected String isOrderLocked;
    @Expose(deserialize = false, serialize = false)
    protected boolean isPadConfirm;
    @Expose(deserialize = false, serialize = false)
    protected String isPrintSettleList;
    /**
     * The raw order JSON that both parse paths read; setJsonNoParse stores it without parsing,
     * while setJson also parses, and updateDishState and setNegativeAmt rewrite it in place.
     */
    @Expose(deserialize = false, serialize = false)
    protected String json;
    private String lowincomeOrder;
    public OrderProductModel lunchBoxModel;
    protected long mchntExpressCost;
    //取餐码
    protected String mealCode;
    protected long mealSerNo;
    protected long memberDayDisAmt;
    @Expose(deserialize = false, serialize = false)
    protected long memberLevelDisAmt;
    protected String memberOpenId;
    @Expose(deserialize = false, serialize = false)
    protected long memberPriceDisAmt;
    public OrderProductModel minFeeModel;
    @Expose(deserialize = false, serialize = false)
    protected String mqttSendState;
    protected String multiPayOrder;
    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;
    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;
    @Expose(deserialize = false, serialize = false)
    protected int noWeightCount;
    @Expose(deserialize = false, serialize = false)
    protected String openCashierId;
    @Expose(deserialize = false, serialize = false)
    protected String openTableTmStr;
    @Expose(deserialize = false, serialize = false)
    protected OrderAddressModel orderAddressInfo;
    protected long orderAmt;
    @Expose(deserialize = false, serialize = false)
    protected OrderCourierModel orderCourierInfo;
    protected long orderDisAmt;
    @Expose(deserialize = false, serialize = false)
    protected OrderDisModel orderDisModel;
    /**
     * Key of the KDS cache and the value behind getId and equals; isVaildOrderNo treats only
     * values above 100 as real orders.
     */
    protected long orderNo;
    protected String orderPayState;
    @Expose(deserialize = false, serialize = false)
    protected OrderRefundApply orderRefundApply;
    protected String orderType;
    protected long orderVersion;
    public List<OrderProductModel> outTaxFreeModelList;
    protected long packagePriceDisAmt;
    protected String parentOrderNo;
    protected long payAmt;
    @Expose(deserialize = false, serialize = false)
    protected String payCashierId;
    public String payChannel;
    protected String payDeadlineTm;
    protected String payType;
    private String preCardNo;
    @Expose(deserialize = false, serialize = false)
    public String printTime;
    public OrderProductModel ptFreeModel;
    //更新时间
    protected String recUpdTm;
    @Expose(deserialize = false, serialize = false)
    protected Date recUpdTmDate;
    @Expose(deserialize = false, serialize = false)
    protected String refundCashierId;
    @Expose(deserialize = false, serialize = false)
    protected String refundTm;
    /**
     * Reset to 0.0 by parseTaxOrderList and not summed by it.
     */
    public double regDiscTransAmt;
    @Expose(deserialize = false, serialize = false)
    protected String reverseTm;
    public OrderProductModel serviceFreeModel;
    public OrderProductModel serviceTipModel;
    protected long shopId;
    protected long singleGoodsDisAmt;
    public List<DetailStandardModel> standardList;
    public DetailStandardModel standardModel;
    private List<OrderProductModel> surchargeProductList;
    private long tableId;
    /**
     * parseOrderJSON overwrites this only when the JSON has a tableRemarks key, so a value set
     * earlier survives a parse of JSON without that key.
     */
    @Expose(deserialize = false, serialize = false)
    protected String tableRemarks;
    private String takeoutFlag;
    public String takeoutSubChannelType;
    protected String termName;
    @Expose(deserialize = false, serialize = false)
    protected long thirdMchntIncome;
    //第三方订单号
    protected String thirdOrderNo;
    private String thirdPtOrderMealCodeList;
    @Expose(deserialize = false, serialize = false)
    protected OrderTicketModel ticketInfo;
    protected String tmTalvatiaId;
    /**
     * The four tax totals are reset at the start of parseOrderJSON; three are summed over every
     * detail line, deleted ones included, and totalFreeTaxAmt only from negative tax-fee lines.
     */
    public double totalFreeCalcTaxAmt;
    public double totalFreeInTaxAmt;
    public double totalFreeTaxAmt;
    public double totalPreTaxAmt;
    @Expose(deserialize = false, serialize = false)
    String unionPayPromotionDetail;
    protected String unionTableName;
    protected String unionTableOrder;
    protected String userMemo;
    public boolean queryOrderInfo = true;
    protected String thirdPtOrderBatchType = "";
    protected String extraOrderType = "";
    protected int fromType = 1;
    protected String isAccountOrder = "0";
    protected String discountType = "";
    protected String discountTypeExtra = "";
    /**
     * Rebuilt by parseWithJSON from discountType and discountTypeExtra, skipping empty values and
     * "00"; the integral, coupon, member level, member price and member day getters return their
     * amounts only when their code ("01" to "05") is present, except for orders where isDmfOrder
     * is true.
     */
    protected List<String> discountTypeList = new ArrayList<>(5);
    protected long lunchBoxFee = 0L;
    protected long unionPayDisAmt = 0L;
    protected String orderCancelType = "";
    protected long macauTakeoutTipAmt = 0L;
    protected String payTm = "";
    protected String orderState = "";
    protected String expressState = "1";
    protected String orderCancelReason = "";
    /**
     * Defaults to "00", so isAfeterPay is true for an order that was never parsed.
     */
    @Expose(deserialize = false, serialize = false)
    protected String orderModel = "00";
    /**
     * Both counters are reset and recomputed by parseOrderJSON; notConfirmDishCount is the size of
     * noConfirmDetailList when the order can be paid and zero otherwise.
     */
    protected long notConfirmDishCount = 0L;
    protected long notDishFinishCount = 0L;
    protected String commentState = "";
    protected String memberNickName = "";
    protected String memberPhone = "";
    protected String expressCompany = "";
    protected long memberPoints = 0L;
    protected long userBalance = 0L;
    protected long mainAccountAmt = 0L;
    protected long giftAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    protected String paySsn = "";
    protected String outUserId = "";
    @Expose(deserialize = false, serialize = false)
    protected String commentLevel = "";
    /**
     * Sub-orders from the JSON's ptOrderList other than this order itself; each is fully parsed
     * through setJson and receives this order's state via updateGroupChild.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderModel> ptOrderList = new ArrayList<>(0);
    /**
     * After parseOrderJSON it holds the confirmed, non-fee product lines, live ones first and
     * deleted ones appended after them; fee, tip, surcharge, deposit, express and unconfirmed
     * lines are kept elsewhere.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> detailList = new ArrayList<>();
    /**
     * Unconfirmed lines go here when isCanPay is true at parse time and into
     * noConfirmOtherDetailList otherwise.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> noConfirmDetailList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> noConfirmOtherDetailList = new ArrayList<>();
    /**
     * Confirmed lines whose isCanPrint is false; they are still added to detailList and counted in
     * productCount.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> befourNoPayDetailList = new ArrayList<>();
    //微信小程序未支付的列表
    @Expose(deserialize = false, serialize = false)
    protected List<OrderProductModel> wxAppNotPayDetailList = new ArrayList<>();
    /**
     * productCount sums goodsNumber over confirmed lines including deleted ones; groupProductCount
     * adds this order's productCount to the counts of its sub-orders; refundProductCount sums only
     * deleted lines.
     */
    @Expose(deserialize = false, serialize = false)
    protected double productCount = 0.0;
    @Expose(deserialize = false, serialize = false)
    protected double groupProductCount = 0.0;
    @Expose(deserialize = false, serialize = false)
    protected double refundProductCount = 0.0;
    @Expose(deserialize = false, serialize = false)
    protected int labelProductCount = 0;
    @Expose(deserialize = false, serialize = false)
    protected List<CellStatusModel> cellStatusList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    protected boolean showCellStatus = false;
    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;
    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;
    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;
    @Expose(deserialize = false, serialize = false)
    protected double cashierDiscount = 0.0;
    /**
     * Starts at 100.0 and its setter ignores zero or negative values, so it never drops to zero or
     * below.
     */
    @Expose(deserialize = false, serialize = false)
    protected double tmCashierDiscount = 100.0;
    @Expose(deserialize = false, serialize = false)
    protected String tableTalvatiaId = "";
    @Expose(deserialize = false, serialize = false)
    protected String tableTermName = "";
    @Expose(deserialize = false, serialize = false)
    protected String isMembership = "0";
    @Expose(deserialize = false, serialize = false)
    protected String payTypeExtra = "";
    /**
     * Together with payTypeExtra this decides isMorePay: a non-negative payAmtExtra and a
     * non-empty payTypeExtra.
     */
    @Expose(deserialize = false, serialize = false)
    protected long payAmtExtra = 0L;
    /**
     * Read from the JSON by parseOrderJSON and then recomputed by parsePayList as payAmt minus the
     * sum of valid pay records whenever the pay list is non-empty.
     */
    @Expose(deserialize = false, serialize = false)
    protected long refundAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    protected long wipeZeroAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    protected String mealConfirmChannel = "";
    @Expose(deserialize = false, serialize = false)
    protected boolean mealConfirmOffline = false;
    @Expose(deserialize = false, serialize = false)
    protected long platHongBao = 0L;
    /**
     * Starts at -1, but both parse paths read it from the JSON key offlineVersion with a default
     * of 0, so after a parse a missing key gives 0.
     */
    protected long offlineOrderVersion = -1L;
    @Expose(deserialize = false, serialize = false)
    protected long timesCardDisAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    protected String octopusOrder = "";
    @Expose(deserialize = false, serialize = false)
    protected String mealTm = "";
    protected String invoiceState = "0";
    protected long invoiceAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    protected boolean hasPckList = true;
    @Expose(deserialize = false, serialize = false)
    protected String openid = "";
    protected String thirdIsBaskets = "";
    /**
     * Valid, non-refund pay records in JSON order; refund records are not stored here but attached
     * to their original payment through recordList.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderPayModel> payRecordList = new LinkedList<>();
    /**
     * Group-pay records bucketed by group pay type, each bucket in arrival order.
     */
    @Expose(deserialize = false, serialize = false)
    protected HashMap<String, List<GroupPayModel>> groupPayMap = new HashMap<>();
    /**
     * Keyed by calcUuid in insertion order; parseGroupPayList clears groupPayMap but not this map,
     * so a re-parse overwrites entries with the same calcUuid and keeps the others.
     */
    @Expose(deserialize = false, serialize = false)
    protected HashMap<String, GroupPayModel> groupUuidPayMap = new LinkedHashMap<>();
    /**
     * Set by loadPriceList and reported by isProductAllDone only for product multi-pay orders that
     * have pay records.
     */
    @Expose(deserialize = false, serialize = false)
    protected boolean productAllDone = false;
    /**
     * Sum of realPayAmt over valid pay records, rebuilt by parsePayList and returned by
     * getMultiTotalPayAmt.
     */
    protected long totalPayAmt = 0L;
    protected long totalMemberDiscountAmt = 0L;
    /**
     * Pay serials of records whose isCanRefund(true) is true; isCanRefund needs this list
     * non-empty for parent or multi-pay orders.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<String> canRefundPaySsnList = new ArrayList<>(8);
    /**
     * Reset to zero by parsePayList; isProductMultiPay compares it with orderNo, and
     * getActionParentOrderNo uses it only when it is above 100 and the order is a child order.
     */
    protected long onlineParentOrderNo = 0L;
    /**
     * serviceFree comes from the last non-deleted service-fee line; taxOutFee and taxInFee are
     * summed by parseTaxOrderList according to each tax entry's isTaxOut.
     */
    public long serviceFree = 0L;
    public long taxOutFee = 0L;
    public long taxInFee = 0L;
    /**
     * Keyed by tax type id, so a later tax entry with the same id replaces the earlier one.
     */
    protected LinkedHashMap<Long, OrderTaxInfoModel> orderTaxInfoMap = new LinkedHashMap<>(5);
    protected LinkedHashMap<String, OrderTaxInfoModel> orderPrintTaxInfoMap = new LinkedHashMap<>(5);
    protected List<OrderCommissionModel> commissionCalcList = new ArrayList<>();
    protected String hasMemberDis = "";
    protected String orderSelfDeliveryPoint = "";
    public String secondOrderNo = "";
    /**
     * Sum of realPayAmt over pay records flagged isDeposit, rebuilt by parsePayList.
     */
    public long orderDepositAmt = 0L;
    public String memberBalanceCanDis = "";
    /**
     * When true, simpeParseWithJSONForKDS returns without doing anything.
     */
    public boolean isParseJson = false;
    public boolean isConfirmOrder = false;
    public boolean orderChange = false;
    public long surchargeFee = 0L;
    /**
     * Rebuilt by parseBillPayList; isBillSplitPay reads it together with totalPayAmt.
     */
    @Expose(deserialize = false, serialize = false)
    protected List<OrderBillPayModel> billPayList = new ArrayList<>();
    protected String hasBillSplit = "0";


    public List<OrderBillPayModel> getBillPayList() {
        return billPayList;
    }

    public void setBillPayList(List<OrderBillPayModel> billPayList) {
        this.billPayList = billPayList;
    }

    public String getHasBillSplit() {
        return hasBillSplit;
    }

    public void setHasBillSplit(String hasBillSplit) {
        this.hasBillSplit = hasBillSplit;
    }

    public String getHasNormalStandard() {
        return hasNormalStandard;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }

    public List<DetailStandardModel> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<DetailStandardModel> standardList) {
        this.standardList = standardList;
    }

    /**
     * Ignores null, creates the list on first use and skips any model whose goodsId equals one
     * already held, so the list keeps one entry per goodsId in arrival order.
     */
    public void addStandardModel(DetailStandardModel m){
        if(m==null){
            return;
        }
        if(standardList==null){
            standardList = new ArrayList<>();
        }
        for (DetailStandardModel model:standardList) {
            if(model.getGoodsId()==m.getGoodsId()){
                return;
            }
        }
        standardList.add(m);
    }

    /**
     * True only for two or more standards; a single entry or a null list gives false.
     */
    public boolean isMultipleStandard() {
        if(standardList!=null&&standardList.size()>1){
            return true;
        }
        return false;
    }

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

    public List<OrderCommissionModel> getCommissionCalcList() {
        return commissionCalcList;
    }

    public void setCommissionCalcList(List<OrderCommissionModel> commissionCalcList) {
        this.commissionCalcList = commissionCalcList;
    }

    /**
     * Kitchen-display parse: it fills only the fields the display reads and keeps printable lines
     * in detailList, without the fee, pay and tax work of parseWithJSON. It first tries the static
     * cache for this orderNo and falls back to a fastjson parse whose result is stored for the
     * next call. Synchronized on this instance only, so different orders may run it concurrently.
     */
    public synchronized void simpeParseWithJSONForKDS() {
        if (isParseJson) return;

        // 订单基础信息
        try { crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm); } catch (Exception e) { e.printStackTrace(); }
        // A null or unparsable recUpdTm is ignored silently and recUpdTmDate keeps its previous
        // value.
        try { recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm); } catch (Exception ignored) {}

        // ===== KDS缓存检查 =====
        if (json != null && orderNo > 0) {
            // The cache is only tried when json is non-null and orderNo is positive; other orders
            // always take the full parse and are never stored.
            KDSSimpleParseCache c = KDS_PARSE_CACHE.get(orderNo);
            if (c != null && c.jsonLen == json.length() && c.jsonHash == json.hashCode()) {
                // 命中：从缓存填充
                orderModel = c.orderModel; secondOrderNo = c.secondOrderNo; outUserId = c.outUserId;
                // Every field the full parse would set is restored from the entry, so a hit leaves
                // the same state as a parse of the same JSON.
                orderCancelType = c.orderCancelType; tableTalvatiaId = c.tableTalvatiaId;
                tableTermName = c.tableTermName; accountMemo = c.accountMemo;
                openTableTmStr = c.openTableTmStr; payCashierId = c.payCashierId;
                deliverTm = c.deliverTm; mealTm = c.mealTm;
                refundAmt = c.rawRefundAmt; orderVersion = c.orderVersion;
                offlineOrderVersion = c.offlineOrderVersion;
                // Applied on every hit because orderState and payAmt may have changed since the
                // entry was stored; for example a third-party order now cancelled with payAmt 2500
                // reports refundAmt 2500 whatever the JSON said.
                if(isThirdOrder() && DataConstants.OrderStatus.CANCEL.equals(orderState)) refundAmt = payAmt;
                // The order gets its own list so adding or removing lines does not change the
                // cached one.
                this.detailList = c.detailList == null ? new ArrayList<>() : new ArrayList<>(c.detailList);
                kdsParseCacheHit++;
                return;
            }
        }

        // ===== 缓存未命中：全量解析 + 存缓存 =====
        kdsParseCacheMiss++;
        // The existing list is cleared rather than replaced, so callers holding a reference to it
        // see the new lines.
        if(detailList == null) detailList = new ArrayList<>();
        else detailList.clear();
        // Holds the JSON refund value before the cancel override, because the cache must store the
        // uncorrected value that the hit path corrects again.
        long rawRefundAmt;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            orderModel = fstr(jsonObject, "orderModel");
            secondOrderNo = fstr(jsonObject, "secondOrderNo");
            outUserId = fstr(jsonObject,"outUserId");
            orderCancelType = fstr(jsonObject,"orderCancelType");
            tableTalvatiaId = fstr(jsonObject,"tableTalvatiaId");
            tableTermName = fstr(jsonObject,"tableTermName");
            accountMemo = fstr(jsonObject,"accountMemo");
            openTableTmStr = fstr(jsonObject,"openTableTmStr");
            payCashierId = fstr(jsonObject,"payCashierId");
            // fastjson's getLongValue gives 0 when the key is missing, so an absent refundAmt
            // becomes 0 here.
            rawRefundAmt = refundAmt = jsonObject.getLongValue("refundAmt");
            deliverTm =  fstr(jsonObject,"deliverTm");
            mealTm =  fstr(jsonObject,"mealTm");
            if(OrderModel.this.isThirdOrder() && DataConstants.OrderStatus.CANCEL.equals(orderState)){ //第三方获得真实的退款
                refundAmt = payAmt;
            }
            // The JSON key for the offline version is offlineVersion, not offlineOrderVersion.
            orderVersion = jsonObject.getLongValue("orderVersion");
            offlineOrderVersion = jsonObject.getLongValue("offlineVersion");
            // A missing detailList array leaves the order with no lines rather than failing.
            JSONArray detailArr = jsonObject.getJSONArray("detailList");
            int detailSize = detailArr == null ? 0 : detailArr.size();
            for (int i = 0; i < detailSize; i++) {
                OrderProductModel product = new OrderProductModel();
                product.parseWithJSONForKDS(detailArr.getJSONObject(i));
                // Only printable lines are kept; others are dropped entirely from this view.
                if(product.isCanPrint()){
                    // Lines with a scteCartNo are appended in order, while lines without one are
                    // pushed to the front, which reverses their order: parsing A (cart "x"), B
                    // (none), C (none) yields [C, B, A].
                    if(!TextUtils.isEmpty(product.getScteCartNo())){
                        detailList.add(product);
                    } else {
                        detailList.add(0, product);
                    }
                }
            }
        } catch(Exception e) {
            // On failure nothing is cached, fields assigned before the error keep their new
            // values, and detailList may hold only some lines; the miss has already been counted.
            e.printStackTrace();
            XLog.i(" simpeParseWithJSONForKDS Exception:  "+e.getMessage());
            isParseJson = false;
            return;
        }

        // 存入KDS缓存（满时整体清空）
        if(json != null && orderNo > 0 && detailList != null) {
            // Clearing everything keeps the map bounded without tracking age; the order just
            // parsed is then stored as the first entry of the fresh map.
            if(KDS_PARSE_CACHE.size() >= KDS_PARSE_CACHE_MAX) KDS_PARSE_CACHE.clear();
            // The list stored here is a copy of this order's detailList. Later cache hits copy
            // from it.
            KDS_PARSE_CACHE.put(orderNo, new KDSSimpleParseCache(
                    json.hashCode(), json.length(),
                    orderModel, secondOrderNo, outUserId,
                    orderCancelType, tableTalvatiaId, tableTermName,
                    accountMemo, openTableTmStr, payCashierId,
                    deliverTm, mealTm, rawRefundAmt,
                    orderVersion, offlineOrderVersion, new ArrayList<>(detailList)));
        }
    }

    /** fstr: fastjson null-safe getter（null返回空串，防调用方NPE） */
    private static String fstr(JSONObject o, String key) {
        String v = o.getString(key); return v == null ? "" : v;
    }

    /**
     * True for cloud print version "1" or "2"; version "2" also satisfies isCashPrintLabelCloud.
     */
    public boolean isCashPrintCloud() {
        return  "1".equals(cloudPrintVer) || "2".equals(cloudPrintVer);

    }

    public boolean isCashPrintLabelCloud() {
        return "2".equals(cloudPrintVer);
    }

    /**
     * Full parse with logging on; the same work as parseWithJSON(true).
     */
    @Override
    public synchronized void parseWithJSON() {
        parseWithJSON(true);
    }

    /**
     * The order of steps matters: discountTypeList must be rebuilt before loadPriceList calls the
     * member and coupon getters, and loadPriceList needs the lists and fees that parseOrderJSON
     * fills.
     */
    public synchronized void parseWithJSON(boolean printLog) {
        if (printLog) {
            XLog.d(" actionId=" + getActionId() + " parseWithJSON  this=" + this);
        }
        // Cleared first so repeated parses do not pile up codes; for example discountType "02"
        // with discountTypeExtra "00" gives ["02"].
        discountTypeList.clear();
        if (!TextUtils.isEmpty(discountType) && !"00".equals(discountType)) {
            discountTypeList.add(discountType);
        }
        if (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)) {
            discountTypeList.add(discountTypeExtra);
        }
        // One try covers both steps, so if formatting crtTm throws (for example when it is null)
        // recUpdTmDate is not parsed on this call.
        try {
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception ignored) {
        }
        parseOrderJSON();
        loadPriceList();
    }

    /**
     * Resets every derived field, reads scalar fields from the JSON with org.json, runs the
     * sub-list parsers, then walks detailList and puts each line in exactly one place: the
     * lunch-box fee, a fee or tip slot, the surcharge, tax-free or unconfirmed lists, the deposit
     * slot, the express slot, or detailList with its counts. The reset comes first so a JSON that
     * fails to parse leaves zeroed totals rather than values from an earlier parse.
     */
    protected synchronized void parseOrderJSON() {
        if (detailList == null) detailList = new ArrayList<>();
        else detailList.clear();
        notDishFinishCount = 0L;
        notConfirmDishCount = 0L;
        if (noConfirmDetailList == null) noConfirmDetailList = new ArrayList<>();
        else noConfirmDetailList.clear();
        if (noConfirmOtherDetailList == null) noConfirmOtherDetailList = new ArrayList<>();
        else noConfirmOtherDetailList.clear();
        if (wxAppNotPayDetailList == null) wxAppNotPayDetailList = new ArrayList<>();
        else wxAppNotPayDetailList.clear();
        if (befourNoPayDetailList == null) befourNoPayDetailList = new ArrayList<>();
        else befourNoPayDetailList.clear();
        if (surchargeProductList == null) surchargeProductList = new ArrayList<>();
        else surchargeProductList.clear();
        if (standardList == null) standardList = new ArrayList<>();
        else standardList.clear();
        if (outTaxFreeModelList == null) outTaxFreeModelList = new ArrayList<>();
        else outTaxFreeModelList.clear();
        if (disCountTaxFreeModelList == null) disCountTaxFreeModelList = new ArrayList<>();
        else disCountTaxFreeModelList.clear();
        // Counters and fee totals restart from zero because the loop below only adds to them.
        noWeightCount = 0;
        labelProductCount = 0;
        refundProductCount = 0;
        productCount = 0;
        groupProductCount = 0;
        surchargeFee = 0L;
        unionPayDisAmt = 0L;
        serviceFree = 0L;
        expressAmt = 0L;
        lunchBoxFee = 0L;
        productAllDone = false;
        isLabelProduct = false;
        minFeeModel = null;
        ptFreeModel = null;
        depositModel = null;
        totalFreeInTaxAmt = 0.0;
        totalFreeTaxAmt = 0.0;
        totalFreeCalcTaxAmt = 0.0;
        totalPreTaxAmt = 0.0;
        // Computed from the orderState already held by the object, which this method does not read
        // from the JSON, before any parsing.
        boolean payDone = !isNotPay();
        isRefundOrder();
        boolean canPay = isCanPay();
        try {
            // optString, optLong and optBoolean give "", 0 and false for missing keys, so each
            // assignment below overwrites the field even when the JSON lacks the key.
            org.json.JSONObject object = new org.json.JSONObject(json);
            accountMemo = object.optString("accountMemo");
            secondOrderNo = object.optString("secondOrderNo");
            outUserId = object.optString("outUserId");
            orderCancelType = object.optString("orderCancelType");
            lowincomeOrder = object.optString("lowincomeOrder");
            isMainOrder = object.optString("isMainOrder");
            mealCode = object.optString("mealCode");
            cloudPrintVer = object.optString("cloudPrintVer");
            thirdPtOrderMealCodeList = object.optString("thirdPtOrderMealCodeList");
            hasMemberDis = object.optString("hasMemberDis");
            multiPayOrder = object.optString("multiPayOrder");
            openCashierId = object.optString("openCashierId");
            openTableTmStr = object.optString("openTableTmStr");
            payCashierId = object.optString("payCashierId");
            refundCashierId = object.optString("refundCashierId");
            memberOpenId = object.optString("memberOpenId");
            preCardNo = object.optString("preCardNo");
            commentLevel = object.optString("commentLevel");
            mealConfirmOffline = object.optBoolean("mealConfirmOffline");
            memberPoints = object.optLong("memberPoints");
            userBalance = object.optLong("userBalance");
            mainAccountAmt = object.optLong("mainAccountAmt");
            giftAmt = object.optLong("giftAmt");
            openid = object.optString("appOpenId");
            // Falls back to the appOpenId value when no memberOpenId was sent.
            if (TextUtils.isEmpty(memberOpenId) && !TextUtils.isEmpty(openid)) {
                memberOpenId = openid;
            }
            cashReceivedAmt = object.optLong("cashReceivedAmt");
            // optDouble gives NaN, not zero, when the key is missing.
            cashierDiscount = object.optDouble("cashierDiscount");
            cashierDisId = object.optLong("cashierDisId");
            cashierDisName = object.optString("cashierDisName");
            // For channel types "14" and "15" lunchBoxFee stays at the 0 set by the reset and is
            // filled only from lunch-box lines.
            if (!"14".equals(channelType) && !"15".equals(channelType)) {
                lunchBoxFee = object.optLong("lunchBoxFee");
            }
            unionPayDisAmt = object.optLong("unionPayDisAmt");
            expressAmt = object.optLong("expressAmt");
            singleGoodsDisAmt = object.optLong("singleGoodsDisAmt");
            fullOrderDisAmt = object.optLong("fullOrderDisAmt");
            packagePriceDisAmt = object.optLong("packagePriceDisAmt");
            chargeOffDisAmt = object.optLong("chargeOffDisAmt");
            payAmtExtra = object.optLong("payAmtExtra");
            payTypeExtra = object.optString("payTypeExtra");
            // This value is replaced by parsePayList a few lines below whenever the pay list is
            // non-empty.
            refundAmt = object.optLong("refundAmt");
            wipeZeroAmt = object.optLong("wipeZeroAmt");
            refundTm = object.optString("refundTm");
            platHongBao = object.optLong("platHongBao");
            mealSerNo = object.optLong("mealSerNo");
            deliverTm = object.optString("deliverTm");
            mealTm = object.optString("mealTm");
            buffetStartTimeLimit = object.optString("buffetStartTimeLimit");
            thirdMchntIncome = object.optLong("thirdMchntIncome");
            orderVersion = object.optLong("orderVersion");
            offlineOrderVersion = object.optLong("offlineVersion");
            isOrderLocked = object.optString("isOrderLocked");
            isPrintSettleList = object.optString("isPrintSettleList");
            contactMobile = object.optString("contactMobile");
            mqttSendState = object.optString("mqttSendState");
            memberLevelDisAmt = object.optLong("memberLevelDisAmt");
            memberPriceDisAmt = object.optLong("memberPriceDisAmt");
            // The explicit default makes a missing key give 0, the same result as the one-argument
            // form.
            timesCardDisAmt = object.optLong("timesCardDisAmt", 0L);
            unionPayPromotionDetail = object.optString("unionPayPromotionDetail");
            octopusOrder = object.optString("octopusOrder");
            orderSelfDeliveryPoint = object.optString("orderSelfDeliveryPoint");
            paySsn = object.optString("paySsn");
            isMembership = object.optString("isMembership");
            hasReverse = "1".equals(object.optString("hasReverse"));
            reverseTm = object.optString("reverseTm");
            memberNickName = object.optString("memberNickName");
            memberPhone = object.optString("memberPhone");
            isPadConfirm = "1".equals(object.optString("isPadConfirm"));
            expressCompany = object.optString("expressCompany");
            takeoutSubChannelType = object.optString("takeoutSubChannelType");
            mealConfirmChannel = object.optString("mealConfirmChannel");
            tableTalvatiaId = object.optString("tableTalvatiaId");
            tableTermName = object.optString("tableTermName");
            // Checked with has so a JSON without the key keeps the current remarks.
            if (object.has("tableRemarks")) {
                tableRemarks = object.optString("tableRemarks");
            }
            takeoutFlag = object.optString("takeoutFlag");
            hasNormalStandard = object.optString("hasNormalStandard");
            ftfPayReceiptStatus = object.optString("ftfPayReceiptStatus");
            // parsePayList must run before the detail loop, which looks up each line's pay state
            // in payRecordList; commissions must be parsed before commissionMap is built; and
            // parsePtOrderList adds the sub-orders' counts to groupProductCount before this
            // order's productCount is added after the loop.
            parsePayList(object.optJSONArray("orderPayList"));
            parseGroupPayList(object.optJSONArray("groupPayList"));
            parsePtOrderList(object.optJSONArray("ptOrderList"));
            parseTaxOrderList(object.optJSONArray("orderTaxInfoList"));
            parseCommissionCalcList(object.optJSONArray("commissionCalcList"));
            parseBillPayList(object.optJSONArray("billPayList"));
            if (TextUtils.isEmpty(memberOpenId) && !TextUtils.isEmpty(openid)) {
                memberOpenId = openid;
            }
            // A missing detailList leaves length at zero and the loop does nothing.
            org.json.JSONArray detailArray = object.optJSONArray("detailList");
            // Deleted lines are collected here and appended after the live ones once the loop
            // ends, so detailList lists live lines first.
            List<OrderProductModel> deleteList = new ArrayList<>(10);
            // The refund application is stored as its own JSON text, so it is read as a string and
            // parsed again.
            if (object.has("orderRefundApply")) {
                org.json.JSONObject refundApplyObject = new org.json.JSONObject(object.optString("orderRefundApply"));
                orderRefundApply = new OrderRefundApply();
                orderRefundApply.parseWithJSON(refundApplyObject);
            }
            // Both flags are fixed before the loop; heavy orders skip the lunch-box,
            // deposit-exclusion and express branches.
            boolean heavyOrder = isHeavyOrder();
            boolean payTypeMultiPay = isPayTypeMultiPay();
            int length = detailArray != null ? detailArray.length() : 0;
            SqliteProductManager.getInstance().getDeskServiceGoodsId();
            SqliteProductManager.getInstance().getTempGoodsId();
            // JSON中已带餐盒费时，遇到餐盒商品先清零再按商品累加
            boolean resetLunchBoxFee = lunchBoxFee > 0L;
            // Commissions are matched by thirdDetailNo; if two share one, the later one wins.
            HashMap<String, OrderCommissionModel> commissionMap = new HashMap<>(commissionCalcList.size());
            if (!commissionCalcList.isEmpty()) {
                for (OrderCommissionModel commission : commissionCalcList) {
                    commissionMap.put(commission.getThirdDetailNo(), commission);
                }
            }
            for (int i = 0; i < length; i++) {
                OrderProductModel model = new OrderProductModel();
                // Set before the line parses so the line's own parsing can see whether the order
                // is paid.
                model.setPayDone(payDone);
                model.parseWithJSON(detailArray.optJSONObject(i));
                if (!commissionMap.isEmpty()) {
                    OrderCommissionModel commission = commissionMap.get(model.getThirdDetailNo());
                    if (commission != null) {
                        model.setEmployeeId(commission.getEmployeeId());
                    }
                }
                // Multi-pay orders clear each line's pay serial and states; otherwise the line's
                // pay state is looked up by its detailPaySsn, and an unknown serial gives an empty
                // string.
                if (payTypeMultiPay) {
                    model.setPayRecordPayState("");
                    model.setDetailPaySsn("");
                    model.setDetailPayState("");
                } else {
                    model.setPayRecordPayState(getOrderProductPayState(model.getDetailPaySsn()));
                }
                // These totals are summed for every line before classification, deleted and fee
                // lines included.
                totalPreTaxAmt += model.preTaxAmt;
                totalFreeCalcTaxAmt += model.freeCalcTaxAmt;
                totalFreeInTaxAmt += (double) model.getFreeInTaxAmount();
                // Lunch-box lines replace the JSON lunchBoxFee with the sum of the lines: with a
                // JSON value of 300 and lines of 200 and 150, the first line resets the fee to 0
                // and the result is 350.
                if (!heavyOrder && model.isCellPackagePrice() && !model.isDelete()) {
                    if (resetLunchBoxFee) {
                        lunchBoxFee = 0L;
                        resetLunchBoxFee = false;
                    }
                    hasCellPackage = true;
                    lunchBoxFee += model.getBefourPayTotalAmt();
                    lunchBoxModel = model;
                } else if (!model.isTaxFeeProduct() && !model.isTaxNewFeeProduct()) {
                    // Only the non-tax-fee lines reach this chain, and each is taken by the first
                    // branch that matches.
                    if (model.isServiceFeeProduct()) {
                        if (!model.isDelete()) {
                            // Assigned, not summed, so with several non-deleted service-fee lines
                            // the last one wins.
                            serviceFree = model.getBefourPayTotalAmt();
                            serviceFreeModel = model;
                        }
                    } else if (model.isServiceTip()) {
                        serviceTipModel = model;
                    } else if (model.isSurchargeProduct()) {
                        // Surcharge lines add up; for example lines of 120 and 80 give
                        // surchargeFee 200.
                        surchargeFee += model.getBefourPayTotalAmt();
                        surchargeProductList.add(model);
                    } else if (minFeeModel == null && model.isMinFeeProduct()) {
                        minFeeModel = model;
                    } else if (ptFreeModel == null && model.isPtFeeProduct()) {
                        ptFreeModel = model;
                    } else {
                        // Only the first non-deleted deposit line is kept; a second min-fee or
                        // pt-fee line fails the earlier tests and also ends up in this branch.
                        if (depositModel == null && !model.isDelete() && model.isDepositProduct()) {
                            depositModel = model;
                            if (!heavyOrder) {
                                continue;
                            }
                        }
                        // Taken only while expressAmt is below 1, so a JSON expressAmt of 500
                        // sends express lines to normal handling, and only the first express line
                        // is used when the JSON has none.
                        if (!heavyOrder && expressAmt < 1L && model.isExpressPrice()) {
                            expressAmt += model.getBefourPayTotalAmt();
                            expressModel = model;
                        } else if (model.isMiniAppNotPay()) {
                            wxAppNotPayDetailList.add(model);
                        } else if (!model.isDishConfirm()) {
                            // The split depends on canPay, fixed before the loop from the stored
                            // orderState.
                            if (canPay) {
                                noConfirmDetailList.add(model);
                            } else {
                                noConfirmOtherDetailList.add(model);
                            }
                        } else {
                            // The first table-level standard becomes standardModel, and every one
                            // is offered to addStandardModel, which drops repeated goodsIds.
                            if (model.isTableLevel() && model.standardModel != null) {
                                if (standardModel == null) {
                                    standardModel = model.standardModel;
                                }
                                addStandardModel(model.standardModel);
                            }
                            // Non-printable confirmed lines are kept in detailList and in the
                            // counts as well as in this list.
                            if (!model.isCanPrint()) {
                                befourNoPayDetailList.add(model);
                            }
                            // Counts live lines still waiting for a weight confirmation.
                            if (!model.isDelete() && model.isWeighNoConfirm()) {
                                noWeightCount++;
                            }
                            // productCount includes deleted lines; for example two live lines of 1
                            // and one deleted line of 1 give productCount 3 and refundProductCount
                            // 1.
                            productCount += model.getGoodsNumber();
                            if (model.isDelete()) {
                                refundProductCount += model.getGoodsNumber();
                                deleteList.add(model);
                            } else {
                                detailList.add(model);
                                // Only live lines are checked, so deleted lines never raise
                                // notDishFinishCount.
                                if (!model.isFinshStateDish()) {
                                    notDishFinishCount += 1L;
                                }
                            }
                            // A package takes its label count from its children, each of which
                            // also gets the package's cashier memo; the package's own label flag
                            // is not checked.
                            if (model.isPackage()) {
                                for (OrderProductModel packageModel : model.getPackageDetailList()) {
                                    packageModel.setDishCashierMemo(model.getDishCashierMemo());
                                    if (packageModel.isLabelPrint()) {
                                        labelProductCount += packageModel.getLabelCount();
                                        if (!isLabelProduct) {
                                            isLabelProduct = true;
                                        }
                                    }
                                }
                            } else if (model.isLabelPrint()) {
                                labelProductCount += model.getLabelCount();
                                if (!isLabelProduct) {
                                    isLabelProduct = true;
                                }
                            }
                        }
                    }
                } else if (model.getGoodsPayAmt() < 0L) {
                    // Negative tax-fee lines: a line of -60 adds 60 to totalFreeTaxAmt.
                    disCountTaxFreeModelList.add(model);
                    totalFreeTaxAmt += (double) Math.abs(model.getGoodsPayAmt());
                } else {
                    outTaxFreeModelList.add(model);
                }
            }
            // Added after the loop so sub-order counts already added by parsePtOrderList are kept.
            groupProductCount += productCount;
            // Deleted lines follow the live ones, so code that reads the front of detailList sees
            // live lines first when any exist.
            detailList.addAll(deleteList);
            notConfirmDishCount = canPay ? noConfirmDetailList.size() : 0L;
            // The existing address and courier objects are reused and refilled rather than
            // replaced.
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            orderAddressInfo.parseWithJSON(object.optJSONObject("orderAddressInfo"));
            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(object.optJSONObject("orderCourierInfo"));
            // Parsed before dinerList so the diner information below can be attached to it;
            // without orderDisData the diners are stored but not attached.
            if (object.has("orderDisData")) {
                orderDisModel = ObjectJsonMapper.parseJsonObject(object.optString("orderDisData"), OrderDisModel.class);
            }
            // getCashierDisList later prefers the list held by orderDisModel when that is set.
            if (object.has("cashierDisList")) {
                cashierDisList = ObjectJsonMapper.parseJsonList(object.optString("cashierDisList"),
                        new TypeToken<List<OrderDisModel.CashierOrderDisModel>>() {});
            }
            if (object.has("dinerList")) {
                dinerList = ObjectJsonMapper.parseJsonList(object.optString("dinerList"),
                        new TypeToken<List<OldWeakInfoModel.OldWeakUserInfoModel>>() {});
                // The attached record uses guestsCount as it was before this parse, since
                // guestsCount is not read from the JSON here.
                if (orderDisModel != null) {
                    OldWeakInfoModel oldWeakInfoModel = new OldWeakInfoModel();
                    oldWeakInfoModel.setGuestCount(guestsCount);
                    oldWeakInfoModel.setUserInfoList(dinerList);
                    orderDisModel.setOldWeakInfoModel(oldWeakInfoModel);
                }
            }
            if (object.has("ticketInfo")) {
                ticketInfo = ObjectJsonMapper.parseJsonObject(object.optString("ticketInfo"), OrderTicketModel.class);
            }
        } catch (Exception e) {
            // Any failure stops parsing at that point: fields read before it keep their new values
            // and the rest keep the values from the reset above.
            XLog.e("解析订单出错", e);
        }
    }

    /**
     * Derives goodsDisAmt, productAllDone, changeAmt and totalMemberDiscountAmt from what
     * parseOrderJSON left, then refreshes actionId; call it after parsing or after changing those
     * inputs.
     */
    public void loadPriceList() {
        // Zeroed because both are rebuilt from scratch below.
        goodsDisAmt = 0L;
        totalMemberDiscountAmt = 0L;
        isRefundOrder();
        if (!isHeavyOrder()) {
            "00".equals(mealConfirmChannel);
        }
        isProductMultiPay();
        // Starts true and turns false as soon as a live line reports isProductNotPay; an order
        // with no lines stays true.
        productAllDone = true;
        if (detailList != null && detailList.size() > 0) {
            for (OrderProductModel model : detailList) {
                if (model.isDelete()) {
                    continue;
                }
                // Deleted lines are skipped, so a refunded line does not count toward goods.
                goodsDisAmt += model.getBefourPayTotalAmt();
                if (model.isProductNotPay()) {
                    productAllDone = false;
                }
            }
        }
        // Fees are added after the lines: lines of 1000 and 500 with lunchBoxFee 200, serviceFree
        // 100 and taxOutFee 50 give 1850.
        goodsDisAmt += lunchBoxFee + serviceFree + taxOutFee + getMinFeeAmt() + getServiceTipFeeAmt() + surchargeFee;
        // The same test as isMorePay.
        boolean morePay = payAmtExtra >= 0L && !TextUtils.isEmpty(payTypeExtra);
        // Received cash never stays below a positive payAmt; received 0 against payAmt 1500
        // becomes 1500.
        if (cashReceivedAmt < payAmt || payAmt <= 0L) {
            cashReceivedAmt = payAmt;
        }
        if (morePay) {
            changeAmt = 0L;
        } else {
            // For example 2000 received against cashierDisAmt 1800 gives 200 change.
            changeAmt = cashReceivedAmt - cashierDisAmt;
        }
        // Change survives only for cash orders with a positive orderDisAmt, no pay records and a
        // non-negative result; any other case shows zero.
        if (orderDisAmt <= 0L || !payRecordList.isEmpty() || !DataConstants.SSPayType.CASH_PAY.equals(payType) || changeAmt < 0L) {
            changeAmt = 0L;
        }
        // Built through the getters, so amounts whose discount code is not in discountTypeList
        // count as zero unless the order is a Dmf order.
        totalMemberDiscountAmt = getMemberDayDisAmt() + getMemberLevelDisAmt() + getMemberPriceDisAmt()
                + getIntegralDeductionAmt() + getCouponAmt();
        markActionId();
    }

    /**
     * Reads the min-fee line's totalDisAmt, or 0 when there is none.
     */
    public long getMinFeeAmt() {
        if (minFeeModel != null) {
            return minFeeModel.getTotalDisAmt();
        }
        return 0L;
    }

    /**
     * Uses the tip line's goodsPrice, not a total, or 0 when there is no tip line.
     */
    public long getServiceTipFeeAmt() {
        if (serviceTipModel != null) {
            return serviceTipModel.getGoodsPrice();
        }
        return 0L;
    }

    public long getPtFeeAmt() {
        if (ptFreeModel != null) {
            return ptFreeModel.getTotalDisAmt();
        }
        return 0L;
    }

    /**
     * Returns the deposit line's refundable amount when checkRefundState is set and the state is
     * in canRefundStates, or for heavy orders in canRefundDeposAmtStates; everything else,
     * including orders with no deposit line, gives 0.
     */
    public long getProductDepositAmt(boolean checkRefundState) {
        if (depositModel != null) {
            if (checkRefundState && DataConstants.OrderStatus.canRefundStates.contains(orderState)) {
                return depositModel.getCanRefundAmt();
            }
            if (isHeavyOrder() && DataConstants.OrderStatus.canRefundDeposAmtStates.contains(orderState)) {
                return depositModel.getCanRefundAmt();
            }
        }
        return 0L;
    }

    /**
     * Returns the first record with this pay serial; an empty serial or empty list gives null, and
     * any exception during the scan also ends in null.
     */
    public OrderPayModel getOrderPayModel(String paySsn) {
        if (TextUtils.isEmpty(paySsn) || payRecordList == null || payRecordList.isEmpty()) {
            return null;
        }
        try {
            for (OrderPayModel p : payRecordList) {
                if (p.getPaySsn().equals(paySsn)) {
                    return p;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A record is skipped when onlyPaid is set and its realPayAmt is zero or less, or when its pay
     * type differs; the first remaining record is returned.
     */
    public OrderPayModel getOrderPayModel(String payType, boolean onlyPaid) {
        if (TextUtils.isEmpty(payType) || payRecordList == null || payRecordList.isEmpty()) {
            return null;
        }
        try {
            for (OrderPayModel p : payRecordList) {
                if (onlyPaid && p.getRealPayAmt() <= 0L || !p.getPayType().equals(payType)) {
                    continue;
                }
                return p;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False when no record has this serial.
     */
    public boolean getOrderPayModelSuccess(String paySsn) {
        OrderPayModel orderPayModel = getOrderPayModel(paySsn);
        return orderPayModel != null && orderPayModel.isPaySuccess();
    }

    /**
     * An empty string when no record has this serial.
     */
    public String getOrderProductPayState(String paySsn) {
        OrderPayModel orderPayModel = getOrderPayModel(paySsn);
        return orderPayModel != null ? orderPayModel.getPayState() : "";
    }

    public long getTotalMemberDiscountAmt() {
        return totalMemberDiscountAmt;
    }

    public long getFullOrderDisAmt() {
        return fullOrderDisAmt;
    }

    public void setFullOrderDisAmt(long fullOrderDisAmt) {
        this.fullOrderDisAmt = fullOrderDisAmt;
    }

    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    public void setSingleGoodsDisAmt(long singleGoodsDisAmt) {
        this.singleGoodsDisAmt = singleGoodsDisAmt;
    }

    public long getMultiTotalPayAmt() {
        return totalPayAmt;
    }

    /**
     * True when any pay record is a deposit-discount payment.
     */
    public boolean hasDepositRecord() {
        if (payRecordList != null && !payRecordList.isEmpty()) {
            for (OrderPayModel p : payRecordList) {
                if (p.isDepositDisPayAmt()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any record that is not a deposit-discount payment has a positive realPayAmt.
     */
    public boolean hasDepositNoRefund() {
        if (payRecordList != null && !payRecordList.isEmpty()) {
            for (OrderPayModel p : payRecordList) {
                if (!p.isDepositDisPayAmt() && p.getRealPayAmt() > 0L) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null array entries are skipped; the list is cleared even when the array is empty or null.
     */
    public void parseCommissionCalcList(org.json.JSONArray array) {
        commissionCalcList.clear();
        if (array != null && array.length() >= 1) {
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    OrderCommissionModel model = new OrderCommissionModel();
                    model.parseWithJSON(object);
                    commissionCalcList.add(model);
                }
            }
        }
    }

    /**
     * Creates the list if it is null and otherwise clears it, so callers holding the old list see
     * it emptied.
     */
    public void parseBillPayList(org.json.JSONArray array) {
        if (billPayList == null) {
            billPayList = new ArrayList<>();
        } else {
            billPayList.clear();
        }
        if (array != null && array.length() >= 1) {
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    OrderBillPayModel model = new OrderBillPayModel();
                    model.parseWithJSON(object);
                    billPayList.add(model);
                }
            }
        }
    }

    /**
     * Rebuilds the tax maps and the inclusive and exclusive tax totals. Refunded tax is deducted
     * unless the order is fully refunded; for example taxAmount 100 with taxRefundAmt 30 adds 70,
     * or 100 for a full refund.
     */
    public void parseTaxOrderList(org.json.JSONArray array) {
        orderTaxInfoMap.clear();
        orderPrintTaxInfoMap.clear();
        taxOutFee = 0L;
        taxInFee = 0L;
        regDiscTransAmt = 0.0;
        // deductRefund is decided once for the whole array from the order's current refund state.
        if (array != null && array.length() >= 1) {
            // 未退款或部分退款时扣除已退税额
            boolean deductRefund = !isRefundOrder() || isPartRefundOrder();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                OrderTaxInfoModel model = new OrderTaxInfoModel();
                model.parseWithJSON(object);
                // Entries sharing a tax type id overwrite each other in the map, but each still
                // adds to the totals.
                orderTaxInfoMap.put(model.getTaxTypeId(), model);
                long taxAmount = model.getTaxAmount();
                if (deductRefund) {
                    taxAmount -= model.getTaxRefundAmt();
                }
                // In the PH country setting a refunded order counts only the refunded tax,
                // replacing the result above: with taxRefundAmt 30 the entry adds 30.
                if (SettingConst.isCountryPH && isRefundOrder()) {
                    taxAmount = model.getTaxRefundAmt();
                }
                // Exclusive taxes go to taxOutFee, which loadPriceList adds to goodsDisAmt;
                // inclusive taxes go to taxInFee.
                if (model.isTaxOut()) {
                    taxOutFee += taxAmount;
                } else {
                    taxInFee += taxAmount;
                }
            }
        }
    }

    private void handleTaxPrintData(OrderTaxInfoModel model) {
        model.isTaxOut();
        OrderTaxInfoModel printModel = orderPrintTaxInfoMap.get(model.getTaxRate());
        if (printModel == null) {
            printModel = new OrderTaxInfoModel();
        }
        printModel.setTaxRate(model.getTaxRate());
        printModel.setAfterTaxAmt(printModel.getAfterTaxAmt() + model.getAfterTaxAmt());
    }

    /**
     * Rebuilds the per-type buckets and the total; for example a record with faceValue 5000 and
     * cashierDiscountNum 2 adds 10000.
     */
    public void parseGroupPayList(org.json.JSONArray array) {
        groupPayMap.clear();
        groupPayTotalAmt = 0L;
        if (array != null && array.length() >= 1) {
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                GroupPayModel model = new GroupPayModel();
                model.parseWithJSON(object);
                List<GroupPayModel> list = groupPayMap.get(model.getGroupPayType());
                if (list == null) {
                    list = new ArrayList<>(6);
                    groupPayMap.put(model.getGroupPayType(), list);
                }
                list.add(model);
                groupUuidPayMap.put(model.getCalcUuid(), model);
                groupPayTotalAmt += model.getFaceValue() * model.getCashierDiscountNum();
            }
        }
    }

    /**
     * Adds records without clearing anything, so passing the same list twice counts its totals
     * twice.
     */
    public void applyGroupPayList(List<GroupPayModel> groupPayList) {
        if (groupPayList != null && !groupPayList.isEmpty()) {
            for (GroupPayModel model : groupPayList) {
                List<GroupPayModel> list = groupPayMap.get(model.getGroupPayType());
                if (list == null) {
                    list = new ArrayList<>(6);
                    groupPayMap.put(model.getGroupPayType(), list);
                }
                list.add(model);
                groupUuidPayMap.put(model.getCalcUuid(), model);
                groupPayTotalAmt += model.getFaceValue() * model.getCashierDiscountNum();
            }
        }
    }

    /**
     * Entries carrying this order's own orderNo are skipped; each other entry is mapped to an
     * OrderModel and given its JSON through setJson, which fully parses it before its productCount
     * is added. A null or empty array keeps the previous list.
     */
    public void parsePtOrderList(org.json.JSONArray array) {
        if (array != null && array.length() >= 1) {
            ptOrderList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                if (object.optLong("orderNo") != orderNo) {
                    String ptJson = object.toString();
                    OrderModel model = ObjectJsonMapper.parseJsonObject(ptJson, OrderModel.class);
                    model.setJson(ptJson);
                    ptOrderList.add(model);
                    groupProductCount += model.productCount;
                }
            }
            // Runs after the list is built so the sub-orders receive this order's state.
            updateGroupChild();
        }
    }

    /**
     * Copies this order's state, express state, cancel reason and update time to every sub-order,
     * then refreshes dish states on this order and each child.
     */
    public void updateGroupChild() {
        if (ptOrderList != null && !ptOrderList.isEmpty()) {
            updateDishState(this);
            for (OrderModel model : ptOrderList) {
                model.setOrderState(orderState);
                model.setExpressState(expressState);
                model.setOrderCancelReason(orderCancelReason);
                model.setRecUpdTm(recUpdTm);
                updateDishState(model);
            }
        }
    }

    /**
     * Only refund orders are changed, and not when the first line is already deleted; otherwise
     * every line gets dishState "0" and the JSON is rewritten to match without re-parsing.
     */
    private void updateDishState(OrderModel model) {
        if (model.detailList.isEmpty()) {
            return;
        }
        if (model.isRefundOrder()) {
            if (model.detailList.get(0).isDelete()) {
                return;
            }
            for (OrderProductModel product : model.detailList) {
                product.setDishState("0");
            }
            try {
                org.json.JSONObject object = new org.json.JSONObject(model.json);
                org.json.JSONArray array = object.optJSONArray("detailList");
                for (int i = 0; i < array.length(); i++) {
                    array.optJSONObject(i).put("dishState", "0");
                }
                object.put("detailList", array);
                object.put("orderState", model.orderState);
                object.put("expressState", model.expressState);
                object.put("orderCancelReason", model.orderCancelReason);
                object.put("recUpdTm", model.recUpdTm);
                model.json = object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long getGroupPayTotalAmt() {
        return groupPayTotalAmt;
    }

    /**
     * Splits records into valid payments and refunds, links each payment to its refunds and
     * rebuilds totalPayAmt, orderDepositAmt and the refundable serial list.
     */
    public void parsePayList(org.json.JSONArray array) {
        payRecordList.clear();
        orderDepositAmt = 0L;
        totalPayAmt = 0L;
        onlineParentOrderNo = 0L;
        canRefundPaySsnList.clear();
        // With no records the totals stay zero and refundAmt keeps the JSON value.
        if (array != null && array.length() != 0) {
            // Refunds are grouped by payBatchNo so they can be matched to the payment whose paySsn
            // equals that batch number.
            HashMap<String, List<OrderPayModel>> refundMap = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                OrderPayModel model = new OrderPayModel();
                model.parseWithJSON(object);
                // Refund records never enter payRecordList or the totals.
                if (model.isRefundRecord()) {
                    List<OrderPayModel> list = refundMap.get(model.getPayBatchNo());
                    if (list == null) {
                        list = new ArrayList<>(5);
                        refundMap.put(model.getPayBatchNo(), list);
                    }
                    list.add(model);
                } else if (!model.isInvaild()) {
                    if (model.isDeposit()) {
                        orderDepositAmt += model.getRealPayAmt();
                    }
                    payRecordList.add(model);
                    totalPayAmt += model.getRealPayAmt();
                    if (model.isCanRefund(true)) {
                        canRefundPaySsnList.add(model.getPaySsn());
                    }
                }
            }
            if (payRecordList.size() > 0 && refundMap.size() > 0) {
                for (OrderPayModel model : payRecordList) {
                    List<OrderPayModel> list = refundMap.get(model.getPaySsn());
                    if (list == null) {
                        continue;
                    }
                    // The payment itself is put first, followed by its refunds in arrival order.
                    model.recordList = new ArrayList<>(list);
                    model.recordList.add(0, model);
                }
            }
            // For example payAmt 1000 with records paying 600 and 300 gives refundAmt 100.
            refundAmt = payAmt - totalPayAmt;
        }
    }

    public List<OrderPayModel> getPayRecordList() {
        return payRecordList;
    }

    public HashMap<String, List<GroupPayModel>> getGroupPayMap() {
        return groupPayMap;
    }

    public HashMap<String, GroupPayModel> getGroupUuidPayMap() {
        return groupUuidPayMap;
    }

    /**
     * Zeroes the stored amounts but leaves discountTypeList unchanged.
     */
    public void resetMemberAmt() {
        timesCardDisAmt = 0L;
        memberDayDisAmt = 0L;
        memberPriceDisAmt = 0L;
        memberLevelDisAmt = 0L;
        couponAmt = 0L;
        integralDeductionAmt = 0L;
    }

    public double getGroupProductCount() {
        return groupProductCount;
    }

    public void setGroupProductCount(double groupProductCount) {
        this.groupProductCount = groupProductCount;
    }

    public double getProductCount() {
        return productCount;
    }

    public void setProductCount(double productCount) {
        this.productCount = productCount;
    }

    public double getRefundProductCount() {
        return refundProductCount;
    }

    @Override
    public long getId() {
        return orderNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getOrderNoStr() {
        return orderNo + "";
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A null mealCode is stored as empty; bar-print, group-credit-cancel and ignored meal codes
     * yield an empty string.
     */
    public String getSimleMealCode(){
        if(mealCode==null){
            mealCode = "";
        }
        if(isBarPrint()||isGroupCreditCancel()||isIgnoreMealCode()){
            return "";
        }
        return mealCode;
    }

    public String getTermName() {
        if (termName == null) {
            termName = "";
        }
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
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

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public double getTmCashierDiscount() {
        return tmCashierDiscount;
    }

    public void setTmCashierDiscount(double tmCashierDiscount) {
        // Zero or negative values are ignored, keeping the previous discount.
        if (tmCashierDiscount <= 0) return;
        this.tmCashierDiscount = tmCashierDiscount;
    }

    public long getMealSerNo() {
        return mealSerNo;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    /**
     * Adds exclusive tax to the order amount: 1000 with taxOutFee 50 gives 1050.
     */
    public long getOrderDisAmtWithTaxFee() {
        return orderDisAmt + taxOutFee;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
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

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }


    public void setCrtTmStr(String crtTmStr) {
        this.crtTmStr = crtTmStr;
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


    /**
     * Heavy orders with a bar-print meal code show nothing; others defer to showMealCode.
     */
    public String getMealCodeStr() {
        if (isHeavyOrder() && isBarPrint()) {
            return "";
        } else {
            return showMealCode();
        }
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public String getTableRemarks() {
        return tableRemarks;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String showMealCode() {
        // Gas orders show the table name in place of the meal code.
        if (isGasOrder()) {
            return tableTermName;
        } else {
            return mealCode;
        }
    }

    public boolean isGasOrder() {
        // Decided by whether tableTermName ends with either of two localized suffixes.
        return !TextUtils.isEmpty(tableTermName) && (tableTermName.endsWith(I18nUtils.getString(R.string.you_qiang)) || tableTermName.endsWith(I18nUtils.getString(R.string.hao_qiang)));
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
        // Dmf orders always report the stored amount; others only when code "02" is in
        // discountTypeList.
        if (isDmfOrder()) {
            return couponAmt;
        }
        if (discountTypeList.contains("02")) {
            return couponAmt;
        } else {
            return 0;
        }
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getMemberDayDisAmt() {
        // Same rule with code "05".
        if (isDmfOrder()) {
            return memberDayDisAmt;
        }
        if (discountTypeList.contains("05")) {
            return memberDayDisAmt;
        } else {
            return 0;
        }
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getMemberLevelDisAmt() {
        // Same rule with code "03".
        if (isDmfOrder()) {
            return memberLevelDisAmt;
        }
        if (discountTypeList.contains("03")) {
            return memberLevelDisAmt;
        } else {
            return 0;
        }
    }

    public long getMemberPriceDisAmt() {
        // Same rule with code "04".
        if (isDmfOrder()) {
            return memberPriceDisAmt;
        }
        if (discountTypeList.contains("04")) {
            return memberPriceDisAmt;
        } else {
            return 0;
        }
    }

    public long getIntegralDeductionAmt() {
        // Same rule with code "01".
        if (isDmfOrder()) {
            return integralDeductionAmt;
        }
        if (discountTypeList.contains("01")) {
            return integralDeductionAmt;
        } else {
            return 0;
        }
    }

    public long getPlatHongBao() {
        return platHongBao;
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
        // Falls back to recUpdTm when no finish time is set.
        if (TextUtils.isEmpty(finshTm)) return recUpdTm;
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

    public long getChargeOffDisAmt() {
        return chargeOffDisAmt;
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

    public String getOpenTableTmStr() {
        return openTableTmStr;
    }

    public String getRefundCashierId() {
        return refundCashierId;
    }


    public String getChannelType() {
        if (channelType == null) {
            channelType = "";
        }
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

    public long getLunchBoxFee() {
        return lunchBoxFee;
    }

    public long getUnionPayDisAmt() {
        // Channel type "14" reports macauTakeoutTipAmt in place of unionPayDisAmt.
        if ("14".equals(channelType)) {
            return macauTakeoutTipAmt;
        } else {
            return unionPayDisAmt;
        }
    }

    public String getJson() {
        return json;
    }

    /**
     * Stores the text without touching any derived field.
     */
    public void setJsonNoParse(String json) {
        this.json = json;
    }

    public void setJson(String json) {
        this.json = json;
        // Null or empty JSON is stored but not parsed, so fields derived from the earlier JSON
        // stay as they were.
        if (!TextUtils.isEmpty(json)) {
            parseWithJSON();
        }
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getFtfPayReceiptStatus() {
        return ftfPayReceiptStatus;
    }

    public void setFtfPayReceiptStatus(String ftfPayReceiptStatus) {
        this.ftfPayReceiptStatus = ftfPayReceiptStatus;
    }

    public String getExpressState() {
        return expressState;
    }

    public boolean isTakeoutIsOut() {
        // True when the express state is in the takeOutisOut set.
        if (DataConstants.CellStatus.takeOutisOut.contains(getExpressState())) {
            return true;
        }
        return false;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getPayType() {
        // A null payType is stored as empty.
        if (payType == null) {
            payType = "";
        }
        return payType;
    }

    public boolean isVipPay() {
        return DataConstants.SSPayType.VIP_PAY_LIST.contains(payType);
    }


    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getThirdPtOrderBatchType() {
        return thirdPtOrderBatchType;
    }

    public String getThirdPtOrderMealCodeList() {
        return thirdPtOrderMealCodeList;
    }

    public String getExtraOrderType() {
        return extraOrderType;
    }

    public void setExtraOrderType(String extraOrderType) {
        this.extraOrderType = extraOrderType;
    }


    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }


    public List<OrderModel> getPtOrderList() {
        return ptOrderList;
    }

    public String getDiscountType() {
        // An empty or null discount type is stored and returned as "00".
        if (discountType == null || discountType.length() < 1) {
            discountType = "00";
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


    public OrderDisModel getOrderDisModel() {
        return orderDisModel;
    }


    public List<OrderDisModel.CashierOrderDisModel> getCashierDisList() {
        // The list inside orderDisModel takes priority and also replaces the stored one.
        if (orderDisModel != null) {
            cashierDisList = orderDisModel.getCashierDisList();
        }
        return cashierDisList;
    }

    public OrderTicketModel getTicketInfo() {
        return ticketInfo;
    }

    public void setTicketInfo(OrderTicketModel ticketInfo) {
        this.ticketInfo = ticketInfo;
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

    public void setLabelProductCount(int labelProductCount) {
        this.labelProductCount = labelProductCount;
    }

    public void setLabelProduct(boolean labelProduct) {
        isLabelProduct = labelProduct;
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


    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public boolean isProductMultiPay() {
        // True for parent orders with a positive orderNo that differs from onlineParentOrderNo.
        if (isParentOrder() && orderNo > 0 && onlineParentOrderNo != orderNo) {
            return true;
        }
        return false;

    }

    /**
     * 多次支付方式
     */
    public boolean isPayTypeMultiPay() {
        return "01".equals(multiPayOrder);
    }

    public boolean isMorePayList() {
        // True when at least one valid pay record exists.
        return !payRecordList.isEmpty();
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }


    public String getThirdOrderNo() {
        if (thirdOrderNo == null) {
            thirdOrderNo = "";
        }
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
        // Empty or null is stored and returned as "0".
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

    public long getNotDishFinishCount() {
        return notDishFinishCount;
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

    public List<OrderProductModel> getNoConfirmOtherDetailList() {
        return noConfirmOtherDetailList;
    }

    public List<OrderProductModel> getBefourNoPayDetailList() {
        return befourNoPayDetailList;
    }

    public List<OrderProductModel> getWxAppNotPayDetailList() {
        return wxAppNotPayDetailList;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getOrderCancelType() {
        return orderCancelType;
    }

    public void setOrderCancelType(String orderCancelType) {
        this.orderCancelType = orderCancelType;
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


    public String getOrderModel() {
        return orderModel;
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

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public void setTimesCardDisAmt(long timesCardDisAmt) {
        this.timesCardDisAmt = timesCardDisAmt;
    }

    public String getIsMainOrder() {
        return isMainOrder;
    }

    public void setIsMainOrder(String isMainOrder) {
        this.isMainOrder = isMainOrder;
    }

    public String getUnionTableOrder() {
        return unionTableOrder;
    }

    public void setUnionTableOrder(String unionTableOrder) {
        this.unionTableOrder = unionTableOrder;
    }

    public String getUnionTableName() {
        return unionTableName;
    }

    public void setUnionTableName(String unionTableName) {
        this.unionTableName = unionTableName;
    }

    public boolean isUnionTable() {
        // True when unionTableOrder is "01"; isUnionTableOrderLegacy applies the same test.
        return "01".equals(unionTableOrder);
    }

    public LinkedHashMap<Long, OrderTaxInfoModel> getOrderTaxInfoMap() {
        return orderTaxInfoMap;
    }

    public boolean isMiniProgressOrder() {
        return "01".equals(orderModel);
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


    public boolean isDeliveryOrder() {
        return "07".equals(extraOrderType);
    }


    public boolean isCustomerCancel() {
        // Needs express state "8" and an orderState outside thirdRefundStates;
        // isXiaoChengXuApplyRefund checks express state alone.
        return !DataConstants.OrderStatus.thirdRefundStates.contains(orderState)
                && "8".equals(expressState);
    }

    public boolean isXiaoChengXuApplyRefund() {
        return "8".equals(expressState);
    }


    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    public boolean isNeedLoadOrderDetial() {
        // True only for non-heavy, non-cancelled orders updated less than 24 hours ago (86,400,000
        // ms); for example an update 23 hours ago gives true, 25 hours gives false, and a missing
        // recUpdTmDate gives false.
        boolean flag = false;
        if (!isHeavyOrder()
                && !isCancelOrder()
                && recUpdTmDate != null) {
            long sub = System.currentTimeMillis() - recUpdTmDate.getTime();
            if (sub < 24 * 60 * 60 * 1000) {
                flag = true;
            }
        }
        return flag;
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
        // True in the wait-pay and before-order states.
        return DataConstants.OrderStatus.WAIT_PAY.equals(orderState)
                || DataConstants.OrderStatus.BEFORE_ORDER.equals(orderState);
    }

    public boolean isCanRefund() {
        // Replace-or-refund orders are refused before the general non-account check.
        if(isReplaceOrRefundOrder()) return false;
        return isCanRefund(false);
    }

    public boolean isCanRefund(boolean account) {
        // Only channel types "00", "01" and "13" can refund; invalid order numbers and other
        // channels give false. A fully refunded order, when not asked on behalf of an account, is
        // refused for product multi-pay orders or when payAmt is not above refundAmt, and
        // otherwise follows the shop's refund flag.
        if (!isVaildOrderNo()) {
            return false;
        }
        switch (getChannelType()) {
            case "00":
            case "01":
            case "13":
                boolean allowRefund = SSAppConfig.getShopConfig().isOrderRefundMark();
                boolean isDone = isDoneOrder();
                boolean isRefundAll = DataConstants.OrderStatus.REFUND.equals(orderState);

                // For example a fully refunded order with payAmt 1000 and refundAmt 400 still has
                // 600 left, so the shop flag decides.
                if (isRefundAll && !account) {
                    if (isProductMultiPay()) {
                        return false;
                    }
                    if (payAmt <= refundAmt) return false;
                    return allowRefund;
                }
                // Single-pay orders are refused in unpaid, cancelled or refunded states and for
                // brush-card payment; done orders follow the shop flag and others may refund.
                if (!(isParentOrder() || isPayTypeMultiPay())) {
                    if (DataConstants.OrderStatus.PAY_NO_SUCCESS.equals(orderState)
                            || isRefundAll || DataConstants.OrderStatus.BEFORE_ORDER.equals(orderState)
                            || DataConstants.OrderStatus.CANCEL.equals(orderState)
                            || DataConstants.OrderStatus.WAIT_PAY.equals(orderState)) {
                        return false;
                    }
                    if (DataConstants.SSPayType.BRUSH_CARD.equals(payType)) {
                        return false;
                    }
                    //完结之后可以退货
                    if (isDone) {
                        // Done orders follow the shop flag; other paid states may always refund.
                        return allowRefund;
                    }
                    return true;
                } else {
                    // Parent and multi-pay orders need at least one refundable pay serial; account
                    // requests then follow the shop flag, and others need both the flag and a done
                    // order.
                    if (canRefundPaySsnList.size() > 0) {
                        if (account) {
                            return allowRefund;
                        } else if (allowRefund && (isDone)) {
                            return true;
                        }
                    }
                    return false;
                }
        }
        return false;
    }

    public boolean isCanComplete() {
        // True in the pay-finish, wait-send and wait-receive states.
        return DataConstants.OrderStatus.PAY_FINISH.equals(orderState)
                || DataConstants.OrderStatus.WAIT_SEND.equals(orderState)
                || DataConstants.OrderStatus.WAIT_RECEIVE.equals(orderState);
    }

    public long displayPayAmt() {
        // Non-third-party orders that are waiting or cancelled show cashierDisAmt; all others show
        // payAmt.
        if (!isThirdOrder()) {
            if (DataConstants.OrderStatus.WAIT_PAY.equals(orderState)
                    || DataConstants.OrderStatus.CANCEL.equals(orderState)) {
                return cashierDisAmt;
            }
        }
        return payAmt;
    }

    public long realPayAmt() {
        // For example payAmt 1000 with refundAmt 250 gives 750.
        return payAmt - refundAmt;
    }


    public boolean hasLabelProduct() {
        return isLabelProduct;
    }

    public String getAddress() {
        // Joins address and door number with a space; without address info it returns an empty
        // string.
        if (orderAddressInfo != null) {
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        }
        return "";
    }

    public boolean isCellSending() {
        // Any express state other than "1" or "0", including null, counts as sending.
        return !"1".equals(expressState)
                && !"0".equals(expressState);
    }

    public boolean isCanExpressCancel() {
        // Express state "1" always allows cancel; state "0" does so only for orders of type "02".
        return (isCellOrder() && "0".equals(expressState))
                || "1".equals(expressState);
    }

    public boolean isUseVIPDiscount() {
        // True when no app openid was parsed.
        return TextUtils.isEmpty(openid);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOrderPayState() {
        return orderPayState;
    }

    public void setOrderPayState(String orderPayState) {
        this.orderPayState = orderPayState;
    }

    public boolean isCancelOrder() {
        return DataConstants.OrderStatus.CANCEL.equals(orderState);
    }

    public boolean isPayNotSuccess() {
        return DataConstants.OrderStatus.PAY_NO_SUCCESS.equals(orderState);
    }

    public boolean isNotPay() {
        // Cancelled, failed, waiting and before-order states all count as unpaid.
        return DataConstants.OrderStatus.CANCEL.equals(orderState) ||
                isPayNotSuccess() ||
                DataConstants.OrderStatus.WAIT_PAY.equals(orderState) ||
                DataConstants.OrderStatus.BEFORE_ORDER.equals(orderState);
    }

    public boolean isDoneOrder() {
        // True only in the two received states.
        if (DataConstants.OrderStatus.RECEIVE_NOT_COMMENT.equals(orderState)
                || DataConstants.OrderStatus.RECEIVE_COMMENT.equals(orderState)) {
            return true;
        }
        return false;
    }

    public String showUserMemo() {
        // Wraps the memo between a localized prefix and a closing bracket, or returns an empty
        // string when there is none.
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        return I18nUtils.getString(R.string.mbei_zhu_b) + userMemo + "】";
    }


    /**
     * Orders with the same orderNo compare equal; otherwise the inherited equals decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            OrderModel model = (OrderModel) obj;
            if (orderNo == model.getOrderNo()) {
                return true;
            }
        }
        return super.equals(obj);

    }


    public String getDistance() {
        return "0m";
    }

    public long getScanPay() {
        // Multi-pay orders report only their stored scan-pay part; others report payAmt.
        long amt = 0;
        if (isPayTypeMultiPay()) {
            amt = getScanPartPayAmt();
        } else {
            amt = payAmt;
        }
        return amt;
    }

    public long getWaitPayAmt() {
        return getScanPay();
    }

    public long getScanPartPayAmt() {
        // Queries the local database on every call, and returns 0 for orders that are not
        // multi-pay.
        long amt = 0;
        if (isPayTypeMultiPay()) {
            amt = SqliteProductManager.getInstance().findOrderMultiPayAmt(orderNo, DataConstants.SSPayType.SCAN_PAY);
        }
        return amt;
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
        // Only heavy orders qualify: before-order state, or wait-pay when the confirm channel is
        // in FyMinApp.
        if (!isHeavyOrder()) {
            return false;
        }
        return DataConstants.OrderStatus.BEFORE_ORDER.equals(orderState)
                ||
                (DataConstants.ChannelType.FyMinApp.contains(mealConfirmChannel)
                        && DataConstants.OrderStatus.WAIT_PAY.equals(orderState));
    }

    public String getDeskName() {
        // Prefers the table name and falls back to the terminal name, which is never null.
        if (!TextUtils.isEmpty(tableTermName)) {
            return tableTermName;
        } else {
            return getTermName();
        }
    }

    public String getPrintNo() {
        // Heavy orders print the table name; others print "#" and the shown meal code, for example
        // "#A12".
        if (isHeavyOrder()) {
            return tableTermName;
        } else {
            return "#" + showMealCode();
        }
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }


    //检测是否是第三方订单
    public boolean isThirdOrder() {
        // Needs both a third-party order number and a channel in ThridChannels.
        return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
    }



    public boolean isFyThirdOrder() {
        return DataConstants.ChannelType.FyThirdChannels.contains(getChannelType());
    }

    public long getOrderInAmt() {
        // Third-party orders report the merchant income field; others report payAmt minus
        // refundAmt.
        if (isThirdOrder()) {
            return thirdMchntIncome;
        }
        return payAmt - refundAmt;
    }

    public long getThirdMchntIncome() {
        return thirdMchntIncome;
    }

    public boolean isCanDrawInvoice() {
        // Needs no earlier invoice, at least 10 left after refunds, no credit still owed and a
        // refundable or refunded state; for example payAmt 15 with refundAmt 6 leaves 9 and fails.
        boolean isInvoiced = "1".equals(invoiceState);
        boolean isThreshold = (payAmt - refundAmt) >= 10;
        boolean isCreditUnpay = isCreditPayWait();
        boolean canState = (DataConstants.OrderStatus.canRefundStates.contains(orderState)
                || DataConstants.OrderStatus.REFUND.equals(orderState));
        return !isInvoiced && isThreshold && !isCreditUnpay && canState;
    }

    public boolean isInvoicing() {
        return "8".equals(invoiceState);
    }

    public long getGiftAmt() {
        return giftAmt;
    }

    public void setGiftAmt(long giftAmt) {
        this.giftAmt = giftAmt;
    }

    public long getMainAccountAmt() {
        return mainAccountAmt;
    }

    public void setMainAccountAmt(long mainAccountAmt) {
        this.mainAccountAmt = mainAccountAmt;
    }

    public boolean isCanAntiCheckout() {
        // Checks run in order and the first failing one refuses: replace orders, gas orders,
        // invalid numbers, unpaid, cancelled or refunded orders, then blocked pay types on the
        // order or on any pay record. After that heavy orders, channel "01" and Fy channels
        // outside type "02" are allowed, and everything else is refused.
        if(isReplaceOrRefundOrder()) return false;
        if(isGasOrder()) return false;
        if (!isVaildOrderNo()) return false;
        if (isNotPay() || isCancelOrder() || isRefundOrder()) {
            return false;
        }
        if (DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType)) {
            return false;
        }
        if (payRecordList != null) {
            for (OrderPayModel p : payRecordList) {
                if (DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(p.getPayType())) {
                    return false;
                }
            }
        }
        if (isHeavyOrder()) {
            return true;
        }
        if ("01".equals(channelType)) {
            return true;
        }
        if (DataConstants.ChannelType.FyChannels.contains(channelType)
                && !isCellOrder()) {
            return true;
        }
        return false;
    }

    public boolean hasMealAssistPay() {
        // Checks the order's pay type first and then each pay record's.
        if (DataConstants.SSPayType.MEAL_ASSIST_PAY_LIST.contains(payType)) {
            return true;
        }
        if (payRecordList == null) {
            return false;
        }
        for (OrderPayModel p : payRecordList) {
            if (DataConstants.SSPayType.MEAL_ASSIST_PAY_LIST.contains(p.getPayType())) {
                return true;
            }
        }
        return false;
    }

    public boolean isRefundOrder() {
        // Third-party orders use the thirdRefundStates set; others need exactly the REFUND state.
        return (isThirdOrder() && DataConstants.OrderStatus.thirdRefundStates.contains(orderState))
                || (!isThirdOrder() && DataConstants.OrderStatus.REFUND.equals(orderState));
    }

    public boolean hasNotConfirmDish() {
        return notConfirmDishCount > 0;
    }

    public boolean isErrorAmt() {
        return "9".equals(commentState);
    }

    public boolean isMergeOrder() {
        // Either comment state "8" or cancel type "8" marks a merge.
        return "8".equals(commentState)
                || "8".equals(orderCancelType);
    }

    public OrderProductModel getOrderProductModelById(String id) {
        // id must not be null; it matches a line whose detailNo as text or whose thirdDetailNo
        // equals it, and returns the first such line in detailList, or null.
        for (OrderProductModel model : detailList) {
            if (id.equals(model.getDetailNo() + "")
                    || id.equals(model.getThirdDetailNo())) {
                return model;
            }
        }
        return null;
    }


    public boolean isPartRefundOrder() {
        // A refund that differs in size from payAmt counts as partial: third-party orders need at
        // least one deleted line, and others need to be in the refund state; equal absolute
        // amounts always give false.
        long realRefundAmt = Math.abs(refundAmt);
        long realOrderAmt = Math.abs(payAmt);
        if (realRefundAmt != realOrderAmt) {
            if (isThirdOrder()) {
                boolean hasPartRefund = false;
                for (OrderProductModel p : detailList) {
                    if (p.isDelete()) {
                        hasPartRefund = true;
                        break;
                    }
                }
                return hasPartRefund;
            } else {
                return isRefundOrder();
            }
        }
        return false;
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
        // Each of these mealCode flags compares with a fixed AppConst code.
        return AppConst.MEAL_CODE_BAR_PRINT.equals(mealCode);
    }
    public boolean isIgnoreMealCode(){
        return AppConst.MEAL_CODE_NONE.equals(mealCode);
    }

    public boolean isDeposit() {
        // True for either deposit meal code, never for main orders.
        return isDepositUse() || isDepositNoUse();
    }

    public boolean isDepositUse() {
        if (isMainOrder()) {
            return false;
        }
        return AppConst.MEAL_CODE_DEPOSIT_AMT_USE.equals(mealCode);
    }

    public boolean isDepositNoUse() {
        if (isMainOrder()) {
            return false;
        }
        return AppConst.MEAL_CODE_DEPOSIT_AMT_NO_USE.equals(mealCode);
    }

    public boolean isGroupCreditCancel() {
        // Case-insensitive comparison, and never for main orders.
        return !isMainOrder() && AppConst.MEAL_CODE_GROUP_CREDIT_CANCEL.equalsIgnoreCase(mealCode);
    }

    public boolean isMemberFront() {
        return "99".equals(hasMemberDis);
    }

    public boolean isMainOrder() {
        return "1".equals(isMainOrder);
    }

    public boolean isMiniFastOrder() {
        // Needs a fast-pay channel and a user memo starting with the app cast-order remark.
        return DataConstants.ChannelType.FyFastPayChannels.contains(channelType)
                && !TextUtils.isEmpty(userMemo)
                && userMemo.startsWith(AppConst.APP_CAST_ORDER_REMARK);
    }

    public boolean isCreditOrder() {
        return "1".equals(isAccountOrder);
    }

    public boolean isCreditPayType() {
        return DataConstants.SSPayType.CREDIT_PAY.equals(payType);
    }

    public boolean isCreditPayDone() {
        // A credit order whose pay type is set and is no longer the credit pay type.
        return "1".equals(isAccountOrder)
                && !TextUtils.isEmpty(payType)
                && !DataConstants.SSPayType.CREDIT_PAY.equals(payType);
    }

    public boolean isCreditPayWait() {
        // A credit order with a positive amount still owed per getCreditAmt.
        return isCreditOrder() && getCreditAmt() > 0;
    }

    public boolean isHasCellPackage() {
        return hasCellPackage;
    }

    public boolean isThirdIsBasketsGroup() {
        return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
    }

    public boolean isThirdIsBasketsBooking() {
        // Needs a non-empty basket type in BOOKING_TYPES and an order that can no longer be paid.
        if (TextUtils.isEmpty(thirdIsBaskets)) return false;
        return !isCanPay()
                && DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);
    }

    public boolean isAddPointFlag() {
        // Points are added only for orders that are not owed on credit, not third-party and not
        // membership orders.
        return !isCreditPayWait()
                && !isThirdOrder()
                && !"1".equals(isMembership);
    }

    public boolean isMorePay() {
        return payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
    }


    public String getActionId() {
        // Built on first use through markActionId when not yet set.
        if (TextUtils.isEmpty(actionId)) {
            markActionId();
        }
        return actionId;
    }

    public boolean isVaildOrderNo() {
        // Only numbers above 100 count; for example 100 is refused and 101 accepted.
        return orderNo > 100;
    }

    public boolean isTimesCardPay() {
        // Either the main or the extra pay type may match the times-card list.
        if (DataConstants.SSPayType.TIM_CARD_LIST.contains(payType)) {
            return true;
        }
        if (DataConstants.SSPayType.TIM_CARD_LIST.contains(payTypeExtra)) {
            return true;
        }
        return false;
    }

    public boolean isProductAllDone() {
        // Product multi-pay orders with pay records use the flag from loadPriceList. Otherwise
        // done or refunded orders are done; orders with no pay-first products, or with mini-app
        // unpaid lines, are not; and the rest are done only when every line in detailList reports
        // isDishPay.
        if (isProductMultiPay() && payRecordList != null && payRecordList.size() > 0) {
            return productAllDone;
        }
        if (isDoneOrder() || isRefundOrder()) return true;
        if (hasBefourPayProduct()) {
            if (wxAppNotPayDetailList != null && wxAppNotPayDetailList.size() > 0) {
                return false;
            }
        } else {
            return false;
        }
        //都做完了
        for (OrderProductModel m : detailList) {
            if (!m.isDishPay()) {
                return false;
            }
        }
        return true;
    }

    public boolean isParentOrder() {
        // A parent order has a parentOrderNo equal to its own thirdOrderNo; either being empty
        // gives false.
        if (TextUtils.isEmpty(parentOrderNo) || TextUtils.isEmpty(thirdOrderNo)) return false;
        return parentOrderNo.equals(thirdOrderNo);
    }

    public boolean isChildOrder() {
        // Any non-heavy order with a parentOrderNo counts as a child, including parent orders.
        if (TextUtils.isEmpty(parentOrderNo)) return false;
        return !isHeavyOrder();
    }

    public boolean isBillSplit() {
        return "1".equals(hasBillSplit);
    }

    public boolean isBillSplitPay() {
        // Only the first bill with a pay serial decides: it gives true when totalPayAmt is
        // positive; with no such bill the result is false.
        boolean result = false;
        if (billPayList.isEmpty()) {
            return result;
        }
        for (OrderBillPayModel model : billPayList) {
            if (TextUtils.isEmpty(model.getPaySsn())) {
                continue;
            } else {
                if (getMultiTotalPayAmt() > 0) {
                    result = true;
                }
                break;
            }
        }
        return result;
    }

    public String getActionParentOrderNo() {
        // Returns onlineParentOrderNo only for child orders whose value is above 100; otherwise
        // the order's own number.
        if (onlineParentOrderNo <= 100 || !isChildOrder()) {
            return orderNo + "";
        }
        return onlineParentOrderNo + "";
    }

    public void markActionId() {
        // Channels in ThridChannels and orders without a third-party number use orderNo; others
        // use thirdOrderNo.
        if (DataConstants.ChannelType.ThridChannels.contains(channelType) || TextUtils.isEmpty(thirdOrderNo)) {
            actionId = orderNo + "";
        } else {
            actionId = thirdOrderNo;
        }
    }

    public String getBuffetEndTimeLimit() {
        return buffetEndTimeLimit;
    }

    public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
        this.buffetEndTimeLimit = buffetEndTimeLimit;
    }

    public String getBuffetStartTimeLimit() {
        return buffetStartTimeLimit;
    }

    public void setBuffetStartTimeLimit(String buffetStartTimeLimit) {
        this.buffetStartTimeLimit = buffetStartTimeLimit;
    }

    public String getLogThirdOrderNo() {
        // Combines the third-party number, a localized label and the action parent number in one
        // log string.
        return thirdOrderNo + I18nUtils.getString(R.string.zhu_ding_dan_b) + getActionParentOrderNo() + "]";
    }


    public OrderRefundApply getOrderRefundApply() {
        return orderRefundApply;
    }

    public boolean isRefundWaitAudit() {
        // A refundable state with comment level "08" means a refund is waiting for review.
        return DataConstants.OrderStatus.canRefundStates.contains(orderState)
                && "08".equals(commentLevel);
    }

    public boolean isFoodConfirmOut() {
        return "1".equals(outUserId);
    }
    public boolean isAfterEatFirstPay(){
        return  "11".equals(outUserId);
    }


    public boolean isSelfCellOrder() {
        return "02".equals(expressCompany);
    }

    public boolean isSelfGetOrder() {
        return "06".equals(expressCompany);
    }


    public boolean isMtMinPayOrder() {
        return "1".equals(lowincomeOrder);
    }

    public long getOrderDepositAmt() {
        return orderDepositAmt;
    }

    public boolean isAfeterPay(){
        return "00".equals(orderModel);
    }
    public boolean isAllBefourPay(){
        return "02".equals(orderModel);
    }
    public boolean isOnlyWxBefourPay(){
        return "01".equals(orderModel);
    }

    /*全部先付或者部分先付*/
    public boolean hasBefourPayProduct(){
        // True for order models "02" and "01"; model "00" is handled by isAfeterPay.
        return isAllBefourPay()
                || isOnlyWxBefourPay();
    }

    public boolean isUserMemoCell() {
        // Any of three signs marks the memo as take-out: takeoutFlag "1", a lunch-box line, or the
        // take-out text in the memo.
        if("1".equals(takeoutFlag)){
            return true;
        }
        if(hasCellPackage){
            return true;
        }else if(!TextUtils.isEmpty(userMemo)&&userMemo.contains("外带")){
            return true;
        }
        return false;
    }


    public String getFormatUserMemo() {
        // Orders of type "01" keep the memo as is; for others a leading take-out tag is removed,
        // four characters for the bracketed forms and two for the bare form, so "【外带】少辣" becomes
        // "少辣".
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        if ("01".equals(orderType)) {
            return userMemo;
        }
        String userMemoNew = userMemo;
        if (userMemo.startsWith("[外带]")) {
            userMemoNew = userMemo.substring(4, userMemo.length());
        } else if (userMemo.startsWith("【外带】")) {
            userMemoNew = userMemo.substring(4, userMemo.length());
        } else if (userMemo.startsWith("外带")) {
            userMemoNew = userMemo.substring(2, userMemo.length());
        }
        return userMemoNew;
    }

    @Override
    public String toString() {
        return "OrderModel{" +
                "tableId=" + tableId +
                ", orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderModel='" + orderModel + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", tableTermName='" + tableTermName + '\'' +
                ", detailList.size=" + detailList.size() +
                ", payRecordList.size=" + payRecordList.size() +
                ", groupUuidPayMap.size=" + groupUuidPayMap.size() +
                '}';
    }

    public boolean equalActionId(String tempActionId) {
        // Matches either the numeric order number (only when positive) or the third-party number;
        // an empty id never matches.
        if (TextUtils.isEmpty(tempActionId)) {
            return false;
        }
        if (orderNo > 0 && tempActionId.equals(orderNo + "")) {
            return true;
        } else if (tempActionId.equals(thirdOrderNo)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTakeoutFlag() {
        return "1".equals(takeoutFlag);
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public boolean isNoGroupOrder() {
        // An empty batch type means the order is not part of a group.
        return TextUtils.isEmpty(thirdPtOrderBatchType);
    }

    public boolean isGroupOrder() {
        return isGroupChild() || isGroupParent();
    }

    public boolean isGroupParent() {
        return DataConstants.OrderGroupType.GROUP_PARENT_LIST.contains(thirdPtOrderBatchType);
    }

    public boolean isGroupChild() {
        return DataConstants.OrderGroupType.GROUP_CHILD_LIST.contains(thirdPtOrderBatchType);
    }

    public String getGroupOneMealCode() {
        // Parents show every code with spaces in place of commas; children show only the first.
        // For example "12,13,14" gives "12 13 14" for a parent and "12" for a child.
        if (TextUtils.isEmpty(thirdPtOrderMealCodeList)) {
            return "";
        }
        String mealCodeStr = "";
        if (isGroupParent()) {
            mealCodeStr = thirdPtOrderMealCodeList.replace(",", " ");
        } else if (isGroupChild()) {
            String[] codes = thirdPtOrderMealCodeList.split(",");
            if (codes.length > 0) {
                mealCodeStr = codes[0];
            }
        }
        return mealCodeStr;
    }

    public void setOpenTableTmStr(String openTableTmStr) {
        this.openTableTmStr = openTableTmStr;
    }

    public boolean getIsMembership() {
        return "1".equals(isMembership);
    }

    public boolean isFromOrderList() {
        // True only when fromType is 3; the default is 1.
        return fromType == 3;
    }

    public long[] getOrderFixedInfo() {
        // Deleted lines add 0 but are still sorted by their fixed-price flag; for example live
        // fixed lines of 300 and 200 and a live other line of 500 give {500, 500}.
        fixedAmtList = new long[2];
        long fixedAmt = 0, otherAmt = 0;

        if (!detailList.isEmpty()) {
            for (OrderProductModel m : detailList) {
                long amt = 0;
                if (!m.isDelete()) {
                    amt = getGoodsDiscount(m);
                }
                if (m.isFixedPriceGoods()) {
                    fixedAmt += amt;
                } else {
                    otherAmt += amt;
                }
            }
        }
        fixedAmtList[0] = fixedAmt;
        fixedAmtList[1] = otherAmt;
        return fixedAmtList;
    }


    /**
     * 计算商品金额
     */
    private long getGoodsDiscount(OrderProductModel product) {
        // With no calc model and discount 100 the pre-package amount is used. Under a non-100
        // discount, calc model "2" uses the pre-package amount, model "3" with promotion way "3"
        // multiplies the pre-package amount by the discount, and the rest multiply the discounted
        // price by the quantity. At discount 100 with a calc model set, quantity times price is
        // used.
        if (TextUtils.isEmpty(product.getCalcModel())
                && !"0".equals(product.getCalcModel())
                && product.getCashierDiscount() == 100) {
            return product.getPrePackageedAmt();
        }
        if (product.getCashierDiscount() != 100) {
            if ("2".equals(product.getCalcModel())) {
                return product.getPrePackageedAmt();
            }
            if ("3".equals(product.getCalcModel())
                    && "3".equals(product.getGoodsPromotionWay())) {
                return AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.getPrePackageedAmt()), product.getCashierDiscount()).longValue();
            }
            return AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.getCashierDisPrice()), product.getGoodsNumber()).longValue();
        }
        return AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.getGoodsNumber()), product.getGoodsPrice()).longValue();
    }


    public long getPayTypeAmt(String payTypeS) {
        // The last matching record wins rather than a sum: records of 300 then 200 of the same
        // type give 200.
        long amt = 0;
        if (payRecordList.isEmpty() || TextUtils.isEmpty(payTypeS)) {
            return amt;
        }
        for (OrderPayModel p : payRecordList) {
            if (payTypeS.equals(p.getPayType())) {
                amt = p.getRealPayAmt();
            }
        }
        return amt;
    }

    public long getCreditAmt() {
        // With pay records it sums positive account payments; without them a credit order owes its
        // whole payAmt and other orders owe nothing.
        return isMorePayList() ? getPayListCreateAmt() : (isCreditOrder() ? payAmt : 0);
    }

    public long getPayListCreateAmt() {
        // Only records with a positive realPayAmt that report isAccount are summed.
        long amt = 0;
        for (OrderPayModel p : payRecordList) {
            if (p.getRealPayAmt() > 0
                    && p.isAccount()) {
                amt += p.getRealPayAmt();
            }
        }
        return amt;
    }

    public boolean isPrePrintOrder() {
        return "1".equals(isPrintSettleList);
    }

    /**
     * 判断订单是否可以继续申请退储值
     */
    public boolean isCanRefundDepositAmt(){

        // Heavy, cancelled, refunded and still-payable orders are refused first; after that any
        // deposit line with a positive refundable amount allows it.
        if(isHeavyOrder()||isCancelOrder()||isRefundOrder()||isCanPay()){
            return false;
        }

        OrderProductModel depositGoodsAmtModel = getDepositModel();
        long canRefundDepositGoodsAmt = depositGoodsAmtModel!=null?depositGoodsAmtModel.getCanRefundAmt():0L ;
        if(canRefundDepositGoodsAmt > 0){
            return true;
        }
        return false;
    }

    public void setCloudPrintVer(String cloudPrintVer) {
        this.cloudPrintVer = cloudPrintVer;
    }

    public long getGoodsNoFeeAmt() {
        // For example goodsDisAmt 1850 with lunchBoxFee 200, serviceFree 100, taxOutFee 50,
        // taxInFee 30 and no min fee gives 1470.
        return goodsDisAmt - lunchBoxFee - serviceFree - taxOutFee - taxInFee - getMinFeeAmt();
    }

    public List<OrderPayModel> getThirdPosList() {
        // A new list on every call, holding the pay records that report isThirdPos.
        List<OrderPayModel> thirdList = new ArrayList<>(payRecordList.size());
        for (OrderPayModel payModel : payRecordList) {
            if (payModel.isThirdPos()) {
                thirdList.add(payModel);
            }
        }
        return thirdList;
    }


    public boolean isThirdPos() {
        return !getThirdPosList().isEmpty();
    }

    public boolean isThirdPosRefund() {
        // True when there is at most one third-party POS record.
        return getThirdPosList() == null
                || getThirdPosList().size() <= 1;
    }


    public boolean isOctopus() {
        return "OCTOPUS".equals(octopusOrder);
    }

    public long getServiceTipPaidAmt(List<String> excludePaySsnList) {
        // Sums each record's service tip, skipping serials in the exclude list; a null list
        // excludes nothing.
        long paidAmt = 0;
        if (payRecordList == null || payRecordList.isEmpty()) {
            return paidAmt;
        }
        for(OrderPayModel model : payRecordList) {
            if (excludePaySsnList != null && excludePaySsnList.contains(model.getPaySsn())) {
                continue;
            }
            paidAmt += model.getServiceTip();
        }
        return paidAmt;
    }

    public List<OldWeakInfoModel.OldWeakUserInfoModel> getDinerList() {
        return dinerList;
    }

    public boolean isMTSubOrder() {
        return "1".equals(takeoutSubChannelType);
    }

    public void addDetailModel(OrderProductModel model) {
        // Lunch-box lines only add to lunchBoxFee and become lunchBoxModel; every other line is
        // appended to detailList.
        if (model.isCellPackagePrice()) {
            hasCellPackage = true;
            lunchBoxFee += model.getBefourPayTotalAmt();
            lunchBoxModel = model;
            return;
        }
        detailList.add(model);
    }

    public List<OrderProductModel> getSurchargeProductList() {
        return surchargeProductList;
    }

    @Deprecated
    public boolean hasMember() {
        return !TextUtils.isEmpty(memberOpenId);
    }

    public List<OrderProductModel> getExtProductList() {
        return getExtProductList(false);
    }

    /**
     * Always collects the non-deleted service-fee, min-fee and pt-fee lines; with all set it also
     * adds every surcharge line, every exclusive tax-free line and the tip line, without checking
     * these for deletion.
     */
    public List<OrderProductModel> getExtProductList(boolean all) {
        List<OrderProductModel> extProductList = new ArrayList<>(5);
        if (serviceFreeModel != null
                && !serviceFreeModel.isDelete()) {
            extProductList.add(serviceFreeModel);
        }
        if (minFeeModel != null
                && !minFeeModel.isDelete()) {
            extProductList.add(minFeeModel);
        }
        if(ptFreeModel != null
                && !ptFreeModel.isDelete()){
            extProductList.add(ptFreeModel);
        }
        if (all) {
            if (surchargeProductList != null) {
                extProductList.addAll(surchargeProductList);
            }
            if (outTaxFreeModelList != null) {
                extProductList.addAll(outTaxFreeModelList);
            }
            if(serviceTipModel != null){
                extProductList.add(serviceTipModel);
            }
        }
        return extProductList;
    }

    public List<OrderProductModel> getCanReundDetailList() {
        // Collects every non-deleted line that could be refunded: confirmed lines, printable
        // unconfirmed lines from the non-payable list, each fee, tip, lunch-box and express line,
        // and the surcharges.
        List<OrderProductModel> canReundList = new ArrayList<>();
        addCanRefundProduct(canReundList, detailList, false);
        addCanRefundProduct(canReundList, noConfirmOtherDetailList, true);
        if (serviceFreeModel != null
                && !serviceFreeModel.isDelete()) {
            canReundList.add(serviceFreeModel);
        }
        if(serviceTipModel != null && !serviceTipModel.isDelete()){
            canReundList.add(serviceTipModel);
        }
        if (minFeeModel != null
                && !minFeeModel.isDelete()) {
            canReundList.add(minFeeModel);
        }
        if (lunchBoxModel != null
                && !lunchBoxModel.isDelete()) {
            canReundList.add(lunchBoxModel);
        }
        if (expressModel != null
                && !expressModel.isDelete()) {
            canReundList.add(expressModel);
        }
        if(ptFreeModel != null
                && !ptFreeModel.isDelete()){
            canReundList.add(ptFreeModel);
        }
        if (surchargeProductList != null) {
            addCanRefundProduct(canReundList, surchargeProductList, false);
        }
        return canReundList;
    }

    private void addCanRefundProduct(List<OrderProductModel> canReundList, List<OrderProductModel> productList, boolean allSeeDishState) {
        // Deleted lines are always skipped; when allSeeDishState is set, only printable lines are
        // added.
        for (OrderProductModel product : productList) {
            if (product.isDelete()) {
                continue;
            }
            if (allSeeDishState) {
                if (product.isCanPrint()) {
                    canReundList.add(product);
                }
            } else {
                canReundList.add(product);
            }
        }
    }

    public OrderProductModel getDepositModel() {
        return depositModel;
    }

    public boolean isUnionTableOrderLegacy() {
        return "01".equals(unionTableOrder);
    }

    public boolean isReplaceOrRefundOrder() {
        return "02".equals(extraOrderType);
    }

    public boolean isLightCouponOrder() {
        return "05".equals(extraOrderType);
    }

    public boolean isDmfOrder() {
        // Needs channel "00", order type "02" and extra type "08" together.
        return "00".equals(channelType) && "02".equals(orderType) && "08".equals(extraOrderType);
    }

    /**
     * 将订单金额、明细及税费取反（用于退款单展示）
     */
    public void setNegativeAmt() {
        // Turns this order into a refund view: amounts, details and taxes are negated in the JSON,
        // which is then stored back, and the matching in-memory fields are negated as well. Heavy
        // orders drop lines with no refunded total, and only lines with dishState "0" are negated
        // and kept. Calling it twice negates the amounts again.
        Map<String, org.json.JSONObject> detailMap = new HashMap<>();
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            object.put("cashierDisAmt", -object.optLong("cashierDisAmt"));
            object.put("orderDisAmt", -object.optLong("orderDisAmt"));
            object.put("payAmt", -object.optLong("payAmt"));
            object.put("payAmtExtra", -object.optLong("payAmtExtra"));
            object.put("singleGoodsDisAmt", -object.optLong("singleGoodsDisAmt"));
            object.put("fullOrderDisAmt", -object.optLong("fullOrderDisAmt"));
            object.put("packagePriceDisAmt", -object.optLong("packagePriceDisAmt"));
            object.put("chargeOffDisAmt", -object.optLong("chargeOffDisAmt"));
            object.put("refundAmt", -object.optLong("refundAmt"));
            object.put("wipeZeroAmt", -object.optLong("wipeZeroAmt"));
            org.json.JSONArray detailArray = object.optJSONArray("detailList");
            org.json.JSONArray refundDetailArray = new org.json.JSONArray();
            for (int i = 0; i < detailArray.length(); i++) {
                org.json.JSONObject detail = detailArray.optJSONObject(i);
                if (isHeavyOrder() && detail.optLong("goodsTotalRefundAmt") == 0L) {
                    continue;
                }
                if ("0".equals(detail.optString("dishState"))) {
                    detail.put("goodsNumber", -detail.optDouble("goodsNumber"));
                    detail.put("prePackageedAmt", -detail.optLong("prePackageedAmt"));
                    detail.put("goodsExtraDisPrice", -detail.optLong("goodsExtraDisPrice"));
                    detail.put("goodsPayAmt", -detail.optLong("goodsPayAmt"));
                    detailMap.put(detail.optString("detailNo"), detail);
                    refundDetailArray.put(detail);
                }
            }
            object.put("detailList", refundDetailArray);
            // The negated tax entries are parsed again so taxOutFee and taxInFee follow the new
            // signs.
            org.json.JSONArray taxArray = object.optJSONArray("orderTaxInfoList");
            if (taxArray != null) {
                for (int i = 0; i < taxArray.length(); i++) {
                    org.json.JSONObject tax = taxArray.optJSONObject(i);
                    tax.put("preTaxAmt", -tax.optLong("preTaxAmt"));
                    tax.put("taxAmount", -tax.optLong("taxAmount"));
                    tax.put("taxRefundAmt", -tax.optLong("taxRefundAmt"));
                    tax.put("afterTaxAmt", -tax.optLong("afterTaxAmt"));
                    tax.put("wipeZeroAmt", -tax.optLong("wipeZeroAmt"));
                    tax.put("regDiscTransAmt", -tax.optLong("regDiscTransAmt"));
                }
                object.put("orderTaxInfoList", taxArray);
                parseTaxOrderList(taxArray);
            }
            json = object.toString();
        } catch (Exception e) {
            XLog.e("getRefundDishModel error", e);
            e.printStackTrace();
        }
        // Every in-memory line is negated, and lines whose detailNo matched a kept JSON line also
        // take that JSON without re-parsing; caleTotalGoodsAmt then recomputes each line's totals.
        for (OrderProductModel model : detailList) {
            org.json.JSONObject detail = detailMap.get(String.valueOf(model.getDetailNo()));
            if (detail != null) {
                model.setJsonNoParse(detail);
            }
            model.setGoodsNumber(-model.getGoodsNumber());
            model.setPrePackageedAmt(-model.getPrePackageedAmt());
            model.setGoodsExtraDisPrice(-model.getGoodsExtraDisPrice());
            model.setGoodsPayAmt(-model.getGoodsPayAmt());
            model.caleTotalGoodsAmt();
        }
        payAmt = -payAmt;
        orderDisAmt = -orderDisAmt;
        cashierDisAmt = -cashierDisAmt;
        goodsDisAmt = -goodsDisAmt;
        totalFreeTaxAmt = -totalFreeTaxAmt;
        totalPreTaxAmt = -totalPreTaxAmt;
        totalFreeCalcTaxAmt = -totalFreeCalcTaxAmt;
        // Only a positive refundAmt is flipped, so a value that is already zero or negative stays
        // as it is.
        if (refundAmt > 0L) {
            refundAmt = -refundAmt;
        }
        // Only refund-type pay records have their amounts negated.
        for (OrderPayModel model : payRecordList) {
            if (model.isRefund()) {
                model.setPayAmt(-model.getPayAmt());
                model.setRefundAmt(-model.getRefundAmt());
            }
        }
    }

    public long getPayBalance() {
        // Reports the balance paid only once the order can no longer be paid and is not refunded;
        // otherwise 0.
        if (!isCanPay() && !isRefundOrder()) {
            return getTotalBalance();
        }
        return 0L;
    }

    public long getTotalBalance() {
        // With pay records it sums balance payments; without them it falls back to the main and
        // extra pay types, adding payAmt and payAmtExtra for each that equals "YFK".
        long amt = 0L;
        if (payRecordList != null && !payRecordList.isEmpty()) {
            for (OrderPayModel model : payRecordList) {
                if (!model.isBalance()) {
                    continue;
                }
                amt += model.getRealPayAmt();
            }
        } else {
            if ("YFK".equals(payType)) {
                amt = payAmt;
            }
            if ("YFK".equals(payTypeExtra)) {
                amt += payAmtExtra;
            }
        }
        return amt;
    }

    public boolean isErrorPreCardNo(String cardNo) {
        // True when a balance payment with a non-zero amount was made with a card number different
        // from cardNo; records without a card number are ignored.
        if (payRecordList != null && !payRecordList.isEmpty()) {
            for (OrderPayModel model : payRecordList) {
                if (!model.isBalance() || TextUtils.isEmpty(model.getPreCardNo()) || model.getRealPayAmt() == 0L
                        || TextUtils.equals(cardNo, model.getPreCardNo())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    public boolean isPointExchange() {
        // Only a single-line order whose third-party detail number starts with the exchange tag
        // counts.
        if (detailList.size() != 1) {
            return false;
        }
        OrderProductModel model = detailList.get(0);
        return !TextUtils.isEmpty(model.getThirdDetailNo()) && model.getThirdDetailNo().startsWith(DataConstants.EXCHANGE_TAG);
    }

    public boolean hasDefaultStandard() {
        // True when hasNormalStandard is "1".
        return "1".equals(hasNormalStandard);
    }

    private void appDebug(OrderProductModel model) {
    }
}
