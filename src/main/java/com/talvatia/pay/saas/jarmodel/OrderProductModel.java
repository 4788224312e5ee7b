/*
 * Models one order line item filled from server JSON: parseWithJSON does the full parse used for
 * amounts and payment, while the org.json and fastjson2 parseWithJSONForKDS overloads fill
 * kitchen-display fields and build KDS spec strings. Every parser keeps the raw JSON in
 * optJSONObjectJSON, recursively builds package children, loads per-language names through
 * SqliteProductManager and condenses specList into countSpecList and joined spec names. updateData
 * derives totalAmt, totalDisAmt and totalDiscount from the parsed amounts. countSpecList and
 * goodsPracticeList act as caches that later parses keep until getSpecNames(Locale) clears the
 * first. Equality uses detailNo, thirdDetailNo and scteCartNo.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单商品明细数据
 */
public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {
    //细单流水
    private long detailNo = 0L;
    //订单号
    private long orderNo = 0L;
    /**
     * Filled from the "secondOrderNo" key by every parser and copied into ItemDisDetailData by
     * loadItemDisData.
     */
    private String secondOrderNo = "";
    /**
     * Must stay non-null: equals calls thirdDetailNo.equals directly, and getActionId prefers it
     * over detailNo whenever it is non-empty. Both parsers yield "" rather than null for a missing
     * key.
     */
    private String thirdDetailNo = "";
    /**
     * Third part of the equality key alongside detailNo and thirdDetailNo, so it must also stay
     * non-null for equals to work.
     */
    private String scteCartNo = "";
    //商品名称
    private String goodsName = "";
    //商品名称主语言
    private String goodsNameMainLanguage = "";
    //商品名称副语言
    private String goodsNameSubLanguage = "";
    //商品条码
    private String goodsBarCode = "";
    //商品id
    private long goodsId;
    //商品细单类型
    private String detailType = "";
    //购买数量
    private double goodsNumber = 0.0;
    //套餐份数
    private double pkgGoodsCopies = 0.0;
    /**
     * Read from "pkgGoodsExtraPrice" in parseWithJSON; nothing else in this class derives a value
     * from it.
     */
    private long pkgGoodsExtraPrice = 0L;
    //商品基础价格
    private Long goodsBasePrice;

    //商品价格
    private long goodsPrice;
    //会员价
    @Expose(deserialize = false, serialize = false)
    private long goodsMemberPrice;
    //商品优惠后价格
    private long cashierDisPrice;
    //收银折扣
    private double cashierDiscount;
    //积分
    private long goodsMemberPoints;
    /**
     * The value "1" makes isLabelPrint return true; any other value, including null, means no
     * label print.
     */
    private String markPrint;
    //是否改价 0：否，1：是
    private String isChangePrice;
    //是否称重商品
    @Expose(deserialize = false, serialize = false)
    private boolean isWeighGoods;
    /**
     * parseWithJSON first reads "isGoodsDiscount" but updateData overwrites it in the same parse
     * with cashierDiscount != 100, so the JSON value never survives a full parse.
     */
    private boolean isGoodsDiscount = false;

    //商品规格列表
    private List<OrderSpecModel> specList;

    //加料列表
    private List<OrderSpecModel> specCutList = new ArrayList<>();
    //去重并计数后的规格列表
    private List<OrderSpecModel> countSpecList;
    private List<OrderSpecModel> moreToOneSpecList = new ArrayList<>(3);
    //规格名称，用/连接
    private String specNames = "";
    //规格名称主语言
    private String specNamesMainLanguage = "";
    //加料名称（主语言）
    private String specMakeNames;
    //不含加料的规格名称
    private String onlySpecNameApply = "";
    /**
     * Main-language spec names without add-ons, joined by "/"; used by
     * getPrintProductSpecNameMainLanguage.
     */
    private String onlySpecNameApplyMainLanguage = "";
    /**
     * Sub-language spec names without add-ons, joined by "/"; specs with no sub-language name are
     * left out rather than leaving an empty slot.
     */
    private String onlySpecNameApplySubLanguage = "";
    //规格加价总额
    private long totalSpecAmt = 0L;

    //商品已退款金额
    private long goodsTotalRefundAmt = 0L;
    //临时商品 0否 1是
    @Expose(deserialize = false, serialize = false)
    private String isTempGoods;

    //商品应付金额
    private long goodsPayAmt;
    /**
     * Added back in getCanRefundAmt, so excluded tax raises the refundable amount.
     */
    private long excludedTaxAmount;

    //含税金额
    private long includedTaxAmount;
    /**
     * Subtracted in getCanRefundAmt, lowering the refundable amount.
     */
    private long freeInTaxAmount;

    /**
     * Kept exactly as the server sent it; no parsing of the rate happens here.
     */
    private String freeTaxRateStr;

    /**
     * Kept exactly as the server sent it, like freeTaxRateStr.
     */
    private String involvedTaxRateStr;

    //服务费id
    private String serviceChargeId;


    /**
     * Parsed with Double.parseDouble from a string defaulting to "0", so a non-numeric value
     * throws NumberFormatException out of parseWithJSON.
     */
    @Expose(deserialize = false, serialize = false)
    public double freeCalcTaxAmt;
    /**
     * Parsed the same way as freeCalcTaxAmt, with the same exception on a non-numeric string.
     */
    @Expose(deserialize = false, serialize = false)
    public double preTaxAmt;

    @Expose(deserialize = false, serialize = false)
    public boolean isConfirmDelete;
    //总金额
    @Expose(deserialize = false, serialize = false)
    private long totalAmt = 0L;
    //优惠后总金额
    @Expose(deserialize = false, serialize = false)
    private long totalDisAmt = 0L;
    //商品折扣
    @Expose(deserialize = false, serialize = false)
    private double totalDiscount = 100.00d;

    //菜品状态 0 已删除
    @Expose(deserialize = false, serialize = false)
    private String dishState;
    //员工id
    private long employeeId;
    /**
     * The value "1" makes isDishPrintState true.
     */
    @Expose(deserialize = false, serialize = false)
    private String dishPrintState = "";
    //顾客点餐备注
    @Expose(deserialize = false, serialize = false)
    private String dishUserMemo;
    //商品退款原因
    @Expose(deserialize = false, serialize = false)
    private String dishCancelReason;
    //收银员备注
    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo;
    //菜品添加渠道
    @Expose(deserialize = false, serialize = false)
    private String addDishChannel = "01";
    /**
     * Read as raw text and returned unchanged by its getter.
     */
    @Expose(deserialize = false, serialize = false)
    private String detailPayDate;
    /**
     * getDetailCallTm falls back to dishCrtTm when this is null or empty.
     */
    @Expose(deserialize = false, serialize = false)
    private String detailCallTm;
    /**
     * showDishTm cuts a clock value out of this string, and both detailCallTm and dishUpdTm fall
     * back to it, so it also serves as the default time.
     */
    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm = "";
    //收银员id
    private String dishCashierId = "";
    /**
     * getDishUpdTm returns dishCrtTm while this is empty.
     */
    @Expose(deserialize = false, serialize = false)
    private String dishUpdTm = "";
    //商品计量单位
    @Expose(deserialize = false, serialize = false)
    private String goodsUnit = "";


    private String dishTalvatiaId;
    //商品明细备注
    @Expose(deserialize = false, serialize = false)
    private String detailMemo;

    /**
     * True only when the JSON value "isOprByPad" is the string "1".
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isOprByPad;
    /**
     * 第三方商品id
     */
    private String thirdSkuId;
    /**
     * 是否定价商品 1 定价 0 可变价
     */
    private String isFixedPriceGoods = "0";
    //商品优惠类型
    @Expose(deserialize = false, serialize = false)
    private int goodsDisType;
    /**
     * 菜品是否加急,1加急,2等叫,4加满
     */
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;
    /**
     * 是否已上菜，1是 其他否
     */
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;
    /**
     * 商品支付状态 1 已支付；0 未支付；9 退款
     */
    private String detailPayState = "";
    /**
     * Read by the KDS and full parsers and exposed through its getter and setter.
     */
    @Expose(deserialize = false, serialize = false)
    private String dishTransferTm;
    /**
     * 上菜时间
     */
    @Expose(deserialize = false, serialize = false)
    private String dishServedTm;
    /**
     * 退菜时间
     */
    @Expose(deserialize = false, serialize = false)
    private String dishRefundTm;
    /**
     * 加急/催菜时间
     */
    @Expose(deserialize = false, serialize = false)
    private String dishHurriedTm;
    /**
     * 打印流水号，多个用,分隔
     */
    private String printSerialNo = "";
    /**
     * 是否厨打（1是，0否）
     */
    @Expose(deserialize = false, serialize = false)
    private boolean kitchenPrint = true;
    /**
     * 是否打印给顾客（1是，0否）
     */
    @Expose(deserialize = false, serialize = false)
    private boolean printCustomer = true;
    /**
     * 1 先付
     */
    private String detailModel = "";
    /**
     * The value "1" makes isDishPay true, which decides isCanPrint and isMiniAppNotPay for
     * pay-first items.
     */
    private String dishPayState = "";

    /**
     * 服务费，包装费 商品关联金额
     */
    private long goodsExtraPrice = 0L;
    /**
     * 服务费，包装费 商品关联金额 优惠后
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraDisPrice = 0L;
    /**
     * Used in place of the price-times-quantity totals when isPreAmt is true; see updateData and
     * caleTotalGoodsAmt.
     */
    private long prePackageedAmt = 0L;
    //商品金额计算模式
    private String calcModel = "0";
    /**
     * 规格加价总额
     */
    private Long specExtraPrice;

    /**
     * 是否是套餐 1 是
     */
    @Expose(deserialize = false, serialize = false)
    private String isPackageGoods;
    /**
     * 口袋
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsBasket;
    /**
     * Filled from "detailPaySsn" in parseWithJSON and exposed through its getter and setter.
     */
    private String detailPaySsn = "";
    /**
     * Only set through its setter; no parser fills it.
     */
    private String payRecordPayState = "";

    /**
     * 打折原因
     */
    @Expose(deserialize = false, serialize = false)
    private String disDiscountReason;
    /**
     * Raw JSON of the last parse, kept so resetApplyOrderProduct can rebuild the item and
     * customPrintChangeJson can patch edited values into it. setJsonNoParse stores it without
     * parsing.
     */
    @Expose(deserialize = false, serialize = false)
    private String optJSONObjectJSON;

    /**
     * Read from "preCalculatedGoodsPayAmt" and only returned by its getter.
     */
    @Expose(deserialize = false, serialize = false)
    private long preCalculatedGoodsPayAmt;
    /**
     * 选中标记
     */
    @Expose(deserialize = false, serialize = false)
    public boolean select;

    /**
     * 是否支付成功
     */
    private boolean isPayDone;
    /**
     * Any value above zero makes isPromotion true; loadItemDisData copies it into the discount
     * data.
     */
    @Expose(deserialize = false, serialize = false)
    private long promotionId = 0L;
    /**
     * Starts as "2", but parseWithJSON replaces it with optString, which gives "" when the key is
     * missing. The value "9" makes isCollisionDiscount true.
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "2";

    @Expose(deserialize = false, serialize = false)
    public int unBindReason = 0;

    /**
     * Set by the KDS parsers on each package child to the parent's detailNo followed by the
     * parent's thirdDetailNo, as string concatenation: detailNo 57 with thirdDetailNo "T9" gives
     * "57T9", and with "" gives "57".
     */
    @Expose(deserialize = false, serialize = false)
    private String pkgDetailThridDetailNo;
    @Expose(deserialize = false, serialize = false)
    public String remakeProductOrderOne = null;
    /**
     * parseWithJSON adds each package child's goodsId here as a decimal string.
     */
    @Expose(deserialize = false, serialize = false)
    public List<String> packageGoodsIdList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    public List<Long> packageGoodsTypeIdList = new ArrayList<>();

    //扫码点餐标签
    private List<SfOrderGoodsPracticeParams> goodsPracticeList = null;

    /**
     * Lazy cache built by getPrintSerialNoList on its first call after printSerialNo is non-empty.
     */
    private List<String> printSerialNoList;

    /**
     * The value "1" makes isDishPackage true.
     */
    private String dishHasPackage;

    /**
     * KDS 显示规格/加料
     */
    @Expose(deserialize = false, serialize = false)
    private String kdsSpecInfo;

    /**
     * True only when "isDishConfirm" is "1" in parseWithJSON; the KDS parsers leave it unchanged.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isDishConfirm;

    /**
     * Linked product used by compareTo for goodsSn ordering; resetApplyOrderProduct(source) copies
     * it from the source item.
     */
    @Expose(deserialize = false, serialize = false)
    public ProductModel productModell;
    /**
     * Filled lazily by loadItemDisData from SqliteProductManager on its first call, then reused.
     */
    @Expose(deserialize = false, serialize = false)
    public ProductModel simpleProductModel;
    /**
     * Built by parseWithJSON only when the line is a table-level item and "detailStandardData" is
     * present.
     */
    @Expose(deserialize = false, serialize = false)
    public DetailStandardModel standardModel;
    @Expose(deserialize = false, serialize = false)
    public OrderProductModel packageProductModel;

    /**
     * Set to true on a package child before it is parsed, which makes the parsers read
     * "pkgSpecList" instead of "specList" and lets a child without spec names fall back to
     * specDescList in parseSpecNames.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPckProduct;
    /**
     * 套餐子商品列表
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> packageDetailList = new ArrayList<>();

    /**
     * Cleared and refilled by parseWithJSON from "unionDetailList"; the KDS parsers leave it
     * unchanged.
     */
    @Expose(deserialize = false, serialize = false)
    private List<OrderUnionDetailModel> unionDetailList = new ArrayList<>();
    /**
     * Cleared and refilled by parseWithJSON from "billItemList".
     */
    @Expose(deserialize = false, serialize = false)
    private List<DetailBillItemModel> billItemList = new ArrayList<>();
    /**
     * On package children the parsers set this to the parent's getActionId, linking each child to
     * its parent line.
     */
    @Expose(deserialize = false, serialize = false)
    private String uuid = "";
    /**
     * KDS 规格名称
     */
    @Expose(deserialize = false, serialize = false)
    public String kdsAttributeName;

    /**
     * KDS 加料名称
     */
    @Expose(deserialize = false, serialize = false)
    public String kdsAddonName;

    /**
     * For "g" and "kg" goods units the parsers copy goodsUnit here; otherwise they read
     * "stockZhUnit".
     */
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit;
    /**
     * Filled by loadLanguageToField from stock unit language info; getStockZhUnitMainLanguage
     * falls back to stockZhUnit when it is empty.
     */
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnitMainLanguage;

    /**
     * Read from "packageDishMemo" by every parser.
     */
    @Expose(deserialize = false, serialize = false)
    protected String packageDishMemo;

    /**
     * Built by parseWithJSON as one line per package child, "name/spec\t\t*quantity", joined with
     * newlines and with no trailing newline.
     */
    private String packageChildNames;

    public List<DetailBillItemModel> getBillItemList() {
        return billItemList;
    }

    public void setBillItemList(List<DetailBillItemModel> billItemList) {
        this.billItemList = billItemList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * Leaves every field at its declared default; a parser or the setters fill the rest.
     */
    public OrderProductModel() {

    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(Long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public Long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(Long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public List<OrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<OrderSpecModel> specList) {
        this.specList = specList;
    }

    /**
     * Sets only the detail number and name; other fields keep their declared defaults.
     */
    public OrderProductModel(long detailNo, String goodsName) {
        this.goodsName = goodsName;
        this.detailNo = detailNo;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /*******************格式化商品数据start******************************/
    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public String getGoodsName() {
        // Turns a null name into "" on first read, so callers can concatenate the result without
        // null checks.
        if (goodsName == null) {
            goodsName = "";
        }
        return goodsName;
    }

    public String getGoodsNameMainLanguage() {
        // Falls back to the raw goodsName when no main-language name was loaded.
        if (TextUtils.isEmpty(goodsNameMainLanguage)) {
            return goodsName;
        }

        return goodsNameMainLanguage;
    }

    public void setGoodsNameMainLanguage(String goodsNameMainLanguage) {
        this.goodsNameMainLanguage = goodsNameMainLanguage;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }

    /**
     * 创建时间
     */
    public String getDishCrtTm() {
        return dishCrtTm;
    }

    /**
     * 叫起时间，为空时使用创建时间
     */
    public String getDetailCallTm() {
        // Lines that were never called up report their creation time instead.
        if (TextUtils.isEmpty(detailCallTm)) {
            return dishCrtTm;
        }
        return detailCallTm;
    }

    public void setDetailCallTm(String detailCallTm) {
        this.detailCallTm = detailCallTm;
    }

    /**
     * Returns the five characters that end three characters before the end of dishCrtTm. For a
     * value ending "12:34:56" that is "12:34". Values shorter than 8 characters, or empty ones,
     * give "".
     */
    public String showDishTm() {
        if (!TextUtils.isEmpty(dishCrtTm)) {
            if (dishCrtTm.length() > 7) {
                return dishCrtTm.substring(dishCrtTm.length() - 8, dishCrtTm.length() - 3);
            }
        }

        return "";
    }

    public String getDishUpdTm() {
        // Untouched lines report their creation time as their update time.
        if (TextUtils.isEmpty(dishUpdTm)) {
            return dishCrtTm;
        }
        return dishUpdTm;
    }


    public String getDetailPayDate() {
        return detailPayDate;
    }

    /**
     * 加急/催菜标记
     */
    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public List<OrderUnionDetailModel> getUnionDetailList() {
        return unionDetailList;
    }

    public void setUnionDetailList(List<OrderUnionDetailModel> unionDetailList) {
        this.unionDetailList = unionDetailList;
    }

    /**
     * 是否加急
     *
     * @return
     */
    public boolean isDishHurried() {
        // dishHasHurried holds one code: "1", "2" or "4". Each of these three checks tests one of
        // them.
        return "1".equals(dishHasHurried);
    }

    /**
     * 是否等叫
     *
     * @return
     */
    public boolean isDishWaitTime() {
        return "2".equals(dishHasHurried);
    }


    /**
     * 是否加满
     *
     * @return
     */
    public boolean isDisMakeUp() {
        return "4".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    /**
     * 会员价
     *
     * @return
     */
    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public boolean isPayDone() {
        return isPayDone;
    }

    public void setPayDone(boolean payDone) {
        isPayDone = payDone;
    }


    /**
     * 菜品优惠类型 1只打折  2会员价
     */
    public int getGoodsDisType() {
        return goodsDisType;
    }

    public void setGoodsDisType(int goodsDisType) {
        this.goodsDisType = goodsDisType;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public void setPackageDetailList(List<OrderProductModel> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }

    /**
     * 是否为套餐子项
     */
    public boolean isPckProduct() {
        return isPckProduct;
    }

    public void setPckProduct(boolean pckProduct) {
        isPckProduct = pckProduct;
    }

    /**
     * 商品应付金额
     *
     * @return
     */
    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public long getExcludedTaxAmount() {
        return excludedTaxAmount;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getGoodsBasket() {
        return goodsBasket;
    }


    public String getDetailPaySsn() {
        return detailPaySsn;
    }

    public void setDetailPaySsn(String detailPaySsn) {
        this.detailPaySsn = detailPaySsn;
    }

    /**
     * 商品明细备注信息
     */
    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getPayRecordPayState() {
        return payRecordPayState;
    }

    public void setPayRecordPayState(String payRecordPayState) {
        this.payRecordPayState = payRecordPayState;
    }

    /***
     * 打折原因
     * @return
     */
    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public boolean isPrintCustomer() {
        return printCustomer;
    }

    /**
     * 打印流水号
     */
    public String getPrintSerialNo() {
        return printSerialNo;
    }

    /**
     * 服务费，包装费 商品关联金额
     */
    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    //打印流水号列表，不含KDS开头的流水号
    public List<String> getPrintSerialNoList() {
        // An empty or null serial string gives null rather than an empty list.
        if (TextUtils.isEmpty(printSerialNo)) {
            return null;
        }
        // The split result is cached on first use. For example "P1,KDS2,P3" becomes [P1, P3],
        // because entries starting with "KDS" are dropped.
        if (printSerialNoList == null) {
            String[] args = printSerialNo.split(",");
            printSerialNoList = new ArrayList<>();
            for (String s : args) {
                if (!s.startsWith("KDS")) {
                    printSerialNoList.add(s);
                }
            }
        }
        return printSerialNoList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * An empty basket gives the default-basket resource string. A one-character basket such as "3"
     * gets the basket-suffix resource appended. Basket values of two or more characters are
     * returned unchanged.
     */
    public String getGoodsBasketName() {
        String goodsBasketName = goodsBasket;
        if (TextUtils.isEmpty(goodsBasketName)) {
            goodsBasketName = I18nUtils.getString(R.string.mo_ren_kou_dai);
        } else if (goodsBasketName.length() < 2) {
            goodsBasketName = goodsBasketName+I18nUtils.getString(R.string.hao_kou_dai);
        }

        return goodsBasketName;
    }

    public void setFreeCalcTaxAmt(double freeCalcTaxAmt) {
        this.freeCalcTaxAmt = freeCalcTaxAmt;
    }

    /**
     * Runs first in each org.json parse so that later steps, such as packageName and the language
     * lookups, see the final goodsName. When SettingConst.isShowOriginalName is set and
     * "goodsOriginalName" is non-empty, that value replaces the name.
     */
    private void parseOtherData(JSONObject obj) {
        goodsName = obj.optString("goodsName");
        dishHasPackage = obj.optString("dishHasPackage");
        goodsBarCode = obj.optString("goodsBarCode");
        String json_goodsOriginalName = obj.optString("goodsOriginalName");
        if (SettingConst.isShowOriginalName) {
            if (!TextUtils.isEmpty(json_goodsOriginalName)) {
                goodsName = json_goodsOriginalName;
            }
        }
    }

    /**
     * Maps a missing or null fastjson2 value to "", so the fastjson2 parser can rely on non-null
     * strings for calls such as goodsUnit.equalsIgnoreCase.
     */
    private static String fstr(com.alibaba.fastjson2.JSONObject obj, String key) {
        String value = obj.getString(key);
        if (value == null) {
            value = "";
        }
        return value;
    }
    /**
     * fastjson2 counterpart of the org.json overload, with the same original-name substitution.
     */
    private void parseOtherData(com.alibaba.fastjson2.JSONObject obj) {
        goodsName = fstr(obj, "goodsName");
        dishHasPackage = fstr(obj, "dishHasPackage");
        goodsBarCode = fstr(obj, "goodsBarCode");
        String json_goodsOriginalName = fstr(obj, "goodsOriginalName");
        if (SettingConst.isShowOriginalName) {
            if (!TextUtils.isEmpty(json_goodsOriginalName)) {
                goodsName = json_goodsOriginalName;
            }
        }
    }


    /**
     * 解析KDS菜品数据
     */
    public void parseWithJSONForKDS(JSONObject obj) {


        // Snapshots the raw JSON before any field is changed, so a later reset parses exactly this
        // input.
        optJSONObjectJSON = obj.toString();

        parseOtherData(obj);

        detailNo = obj.optLong("detailNo");
        secondOrderNo = obj.optString("secondOrderNo");
        orderNo = obj.optLong("orderNo");
        thirdDetailNo = obj.optString("thirdDetailNo");
        thirdSkuId = obj.optString("thirdSkuId");
        goodsId = obj.optLong("goodsId");
        goodsPrice = obj.optLong("goodsPrice");
        cashierDisPrice = obj.optLong("cashierDisPrice");

        dishState = obj.optString("dishState");
        dishUserMemo = obj.optString("dishUserMemo");
        dishCancelReason = obj.optString("dishCancelReason");
        dishCashierMemo = obj.optString("dishCashierMemo");
        addDishChannel = obj.optString("addDishChannel");
        detailMemo = obj.optString("detailMemo");
        detailType = obj.optString("detailType");
        detailPayDate = obj.optString("detailPayDate");
        dishCrtTm = obj.optString("dishCrtTm");
        detailCallTm = obj.optString("detailCallTm");
        dishTransferTm = obj.optString("dishTransferTm");
        dishServedTm = obj.optString("dishServedTm");
        dishRefundTm = obj.optString("dishRefundTm");

        dishHurriedTm = obj.optString("dishHurriedTm");
        printSerialNo = obj.optString("printSerialNo");
        dishUpdTm = obj.optString("dishUpdTm");
        goodsUnit = obj.optString("goodsUnit");
        dishHasFinish = obj.optString("dishHasFinish");
        detailPayState = obj.optString("detailPayState");
        dishPayState = obj.optString("dishPayState");
        detailModel = obj.optString("detailModel");
        // With org.json, a missing "goodsNumber" gives NaN because optDouble defaults to NaN.
        goodsNumber = obj.optDouble("goodsNumber");
        isTempGoods = obj.optString("isTempGoods");
        // When the user memo is identical to a non-empty cashier memo, the user memo is cleared so
        // the same text is not shown twice.
        if (!TextUtils.isEmpty(dishCashierMemo) && dishCashierMemo.equals(dishUserMemo)) {
            dishUserMemo = "";
        }
        packageDishMemo = obj.optString("packageDishMemo");
        //计量单位为g/kg时直接使用，其他情况使用自定义单位
        if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")) {
            stockZhUnit = goodsUnit;

        } else {
            stockZhUnit = obj.optString("stockZhUnit");
        }

        isWeighGoods = "1".equals(obj.optString("isWeighGoods"));
        // Package children skip this read; their parent overwrites the child's hurry flag after
        // the child is parsed.
        if (!isPckProduct) {
            dishHasHurried = obj.optString("dishHasHurried");
        }
        dishPrintState = obj.optString("dishPrintState");
        kitchenPrint = "1".equals(obj.optString("kitchenPrint"));
        printCustomer = "1".equals(obj.optString("printCustomer"));
        isPackageGoods = obj.optString("isPackageGoods");

        scteCartNo = obj.optString("scteCartNo");

        JSONArray specArray = null;
        if (isPckProduct) {
            specArray = obj.optJSONArray("pkgSpecList");
        } else {
            specArray = obj.optJSONArray("specList");
        }


        int specLen = specArray != null ? specArray.length() : 0;
        // A missing or empty spec array leaves any existing specList untouched instead of clearing
        // it.
        if (specLen > 0) {
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < specArray.length(); i++) {
                JSONObject specObj = specArray.optJSONObject(i);
                OrderSpecModel specNewModel = new OrderSpecModel();
                specNewModel.parseWithJSON(specObj);
                specList.add(specNewModel);
            }
        }

        // Runs after specList is filled because it pushes main-language names into each spec, and
        // before parseSpecNames, which builds strings from those names.
        loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        // Cleared first so that re-parsing the same object does not append duplicate children.
        packageDetailList.clear();
        JSONArray packageDetailListArray = obj.optJSONArray("packageDetailList");
        int pkgLen = packageDetailListArray != null ? packageDetailListArray.length() : 0;

        if (pkgLen > 0) {
            // Uses goodsName after any original-name substitution, so children show the parent's
            // final name as their package name.
            packageName = goodsName;
            for (int i = 0; i < pkgLen; i++) {
                JSONObject remakeProductObj = packageDetailListArray.optJSONObject(i);
                OrderProductModel remakeProductOrder = new OrderProductModel();
                remakeProductOrder.isPckProduct = true;
                //套餐子商品
                remakeProductOrder.parseWithJSONForKDS(remakeProductObj);
                // Each child inherits the parent's isPackageGoods value and hurry flag, overriding
                // whatever the child's own JSON held.
                remakeProductOrder.setIsPackageGoods(isPackageGoods);//套餐Flag
                remakeProductOrder.pkgDetailThridDetailNo = detailNo + getThirdDetailNo();
                remakeProductOrder.dishHasHurried = dishHasHurried;
                remakeProductOrder.packageName = goodsName;
                remakeProductOrder.goodsNameMainLanguage = goodsNameMainLanguage;//使用父级的主语言名称
                // Links the child to the parent through the parent's third detail number, or its
                // detailNo when that is empty.
                remakeProductOrder.uuid = getActionId();
                // A child keeps its own cashier memo and takes the parent's only when its own is
                // empty.
                if (TextUtils.isEmpty(remakeProductOrder.dishCashierMemo)) {
                    remakeProductOrder.dishCashierMemo = dishCashierMemo;//套餐菜品备注继承父级
                }
                packageDetailList.add(remakeProductOrder);
            }
        }

        /**
         * 构建KDS详情规格/加料显示字符串
         */
        kdsSpecInfo = "";
        // Has no effect on the lists if countSpecList already exists from an earlier parse of this
        // object, because parseSpecNames returns early in that case.
        parseSpecNames(obj.optString("specDescList"));
        //规格+加料
        if (countSpecList != null) {
            //规格与加料之间用;分隔
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // Normal specs go into sb1 and add-ons into sb2. A normal spec with markup type "02"
            // uses its plain main-language description instead of the counted form.
            for (OrderSpecModel specNewModel : countSpecList) {
                String countSpecDetailDesc = specNewModel.getCountSpecDetailDescMainLanguage();
                if (specNewModel.isSpecNormal()) {
                    if ("02".equals(specNewModel.getMarkupType())) {
                        countSpecDetailDesc = specNewModel.getSpecDetailDescMainLanguage();
                    }
                    // The first entry of each builder gets a resource-string prefix, so after that
                    // the builder is never empty and later entries get a comma. For specs A and B,
                    // sb1 becomes prefix + "A,B".
                    if (!TextUtils.isEmpty(sb1.toString())) {
                        sb1.append(",");
                        sb1.append(countSpecDetailDesc);
                    } else {
                        sb1.append(I18nUtils.getString(R.string.shu_xing_b));//显示拼接规格字符串
                        sb1.append(countSpecDetailDesc);
                    }
                }

                if (specNewModel.isSpecBehavior()) {
                    if (!TextUtils.isEmpty(sb2.toString())) {
                        sb2.append(",");
                        sb2.append(countSpecDetailDesc);
                    } else {
                        sb2.append(I18nUtils.getString(R.string.jia_liao_b));//显示拼接加料字符串
                        sb2.append(countSpecDetailDesc);
                    }
                }

            }

            if (!TextUtils.isEmpty(sb1.toString())) {
                // The prefix is removed here, so kdsAttributeName for specs A and B is "A,B".
                kdsAttributeName = sb1.toString().replace(I18nUtils.getString(R.string.shu_xing_b), "");
            }

            if (!TextUtils.isEmpty(sb2.toString())) {
                kdsAddonName = sb2.toString().replace(I18nUtils.getString(R.string.jia_liao_b), "");
            }

            // kdsSpecInfo keeps the prefixes and ends each part with ";". For specs A and B plus
            // add-on C it is prefixA + "A,B;" + prefixC + "C". The appends run after
            // kdsAttributeName and kdsAddonName are taken, so those stay without ";".
            if (!TextUtils.isEmpty(sb1.toString()) && !TextUtils.isEmpty(sb2.toString())) {
                kdsSpecInfo = sb1.append(";").toString() + sb2.toString();

            } else if (!TextUtils.isEmpty(sb1.toString())) {
                kdsSpecInfo = sb1.append(";").toString();
            } else if (!TextUtils.isEmpty(sb2.toString())) {
                kdsSpecInfo = sb2.append(";").toString();
            }

        }


    }


    /**
     * Stores the snapshot without touching any other field, so a later resetApplyOrderProduct
     * rebuilds the item from this JSON.
     */
    public void setJsonNoParse(JSONObject obj) {
        optJSONObjectJSON = obj.toString();
    }

    /**
     * 解析KDS菜品数据
     */
    public void parseWithJSONForKDS(com.alibaba.fastjson2.JSONObject obj) {


        // Mirrors the org.json overload field for field, with three differences: missing strings
        // become "" through fstr, missing numbers become 0 through getLongValue and
        // getDoubleValue, and specs are parsed with OrderSpecModel.parseWithJSONForKDS.
        optJSONObjectJSON = obj.toJSONString();

        parseOtherData(obj);

        detailNo = obj.getLongValue("detailNo");
        secondOrderNo = fstr(obj, "secondOrderNo");
        orderNo = obj.getLongValue("orderNo");
        thirdDetailNo = fstr(obj, "thirdDetailNo");
        thirdSkuId = fstr(obj, "thirdSkuId");
        goodsId = obj.getLongValue("goodsId");
        goodsPrice = obj.getLongValue("goodsPrice");
        cashierDisPrice = obj.getLongValue("cashierDisPrice");

        dishState = fstr(obj, "dishState");
        dishUserMemo = fstr(obj, "dishUserMemo");
        dishCancelReason = fstr(obj, "dishCancelReason");
        dishCashierMemo = fstr(obj, "dishCashierMemo");
        addDishChannel = fstr(obj, "addDishChannel");
        detailMemo = fstr(obj, "detailMemo");
        detailType = fstr(obj, "detailType");
        detailPayDate = fstr(obj, "detailPayDate");
        dishCrtTm = fstr(obj, "dishCrtTm");
        detailCallTm = fstr(obj, "detailCallTm");
        dishTransferTm = fstr(obj, "dishTransferTm");
        dishServedTm = fstr(obj, "dishServedTm");
        dishRefundTm = fstr(obj, "dishRefundTm");

        dishHurriedTm = fstr(obj, "dishHurriedTm");
        printSerialNo = fstr(obj, "printSerialNo");
        dishUpdTm = fstr(obj, "dishUpdTm");
        goodsUnit = fstr(obj, "goodsUnit");
        dishHasFinish = fstr(obj, "dishHasFinish");
        detailPayState = fstr(obj, "detailPayState");
        dishPayState = fstr(obj, "dishPayState");
        detailModel = fstr(obj, "detailModel");
        goodsNumber = obj.getDoubleValue("goodsNumber");
        isTempGoods = fstr(obj, "isTempGoods");
        if (!TextUtils.isEmpty(dishCashierMemo) && dishCashierMemo.equals(dishUserMemo)) {
            dishUserMemo = "";
        }
        packageDishMemo = fstr(obj, "packageDishMemo");
        //计量单位为g/kg时直接使用，其他情况使用自定义单位
        if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")) {
            stockZhUnit = goodsUnit;

        } else {
            stockZhUnit = fstr(obj, "stockZhUnit");
        }

        isWeighGoods = "1".equals(fstr(obj, "isWeighGoods"));
        // Package children skip this read, as in the org.json overload; their parent assigns the
        // flag after parsing.
        if (!isPckProduct) {
            dishHasHurried = fstr(obj, "dishHasHurried");
        }
        dishPrintState = fstr(obj, "dishPrintState");
        kitchenPrint = "1".equals(fstr(obj, "kitchenPrint"));
        printCustomer = "1".equals(fstr(obj, "printCustomer"));
        isPackageGoods = fstr(obj, "isPackageGoods");

        scteCartNo = fstr(obj, "scteCartNo");

        com.alibaba.fastjson2.JSONArray specArray = null;
        if (isPckProduct) {
            specArray = obj.getJSONArray("pkgSpecList");
        } else {
            specArray = obj.getJSONArray("specList");
        }


        int specLen = specArray != null ? specArray.size() : 0;
        // As in the org.json overload, a missing or empty spec array keeps the previous specList.
        if (specLen > 0) {
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < specArray.size(); i++) {
                com.alibaba.fastjson2.JSONObject specObj = specArray.getJSONObject(i);
                OrderSpecModel specNewModel = new OrderSpecModel();
                specNewModel.parseWithJSONForKDS(specObj);
                specList.add(specNewModel);
            }
        }

        // Must follow the spec loop so that each new spec gets its main-language name before
        // parseSpecNames reads it.
        loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        packageDetailList.clear();
        com.alibaba.fastjson2.JSONArray packageDetailListArray = obj.getJSONArray("packageDetailList");
        int pkgLen = packageDetailListArray != null ? packageDetailListArray.size() : 0;

        if (pkgLen > 0) {
            packageName = goodsName;
            for (int i = 0; i < pkgLen; i++) {
                com.alibaba.fastjson2.JSONObject remakeProductObj = packageDetailListArray.getJSONObject(i);
                OrderProductModel remakeProductOrder = new OrderProductModel();
                remakeProductOrder.isPckProduct = true;
                //套餐子商品
                remakeProductOrder.parseWithJSONForKDS(remakeProductObj);
                remakeProductOrder.setIsPackageGoods(isPackageGoods);//套餐Flag
                // Long plus String here is string concatenation, giving the parent's detailNo
                // followed by its thirdDetailNo.
                remakeProductOrder.pkgDetailThridDetailNo = detailNo + getThirdDetailNo();
                remakeProductOrder.dishHasHurried = dishHasHurried;
                remakeProductOrder.packageName = goodsName;
                remakeProductOrder.goodsNameMainLanguage = goodsNameMainLanguage;//使用父级的主语言名称
                remakeProductOrder.uuid = getActionId();
                if (TextUtils.isEmpty(remakeProductOrder.dishCashierMemo)) {
                    remakeProductOrder.dishCashierMemo = dishCashierMemo;//套餐菜品备注继承父级
                }
                packageDetailList.add(remakeProductOrder);
            }
        }

        /**
         * 构建KDS详情规格/加料显示字符串
         */
        kdsSpecInfo = "";
        // fstr turns a missing "specDescList" into "", which a package child with no specs then
        // keeps as its spec names.
        parseSpecNames(fstr(obj, "specDescList"));
        //规格+加料
        if (countSpecList != null) {
            //规格与加料之间用;分隔
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (OrderSpecModel specNewModel : countSpecList) {
                String countSpecDetailDesc = specNewModel.getCountSpecDetailDescMainLanguage();
                if (specNewModel.isSpecNormal()) {
                    // Same rule as the org.json overload: a normal spec with markup type "02"
                    // shows its plain main-language description.
                    if ("02".equals(specNewModel.getMarkupType())) {
                        countSpecDetailDesc = specNewModel.getSpecDetailDescMainLanguage();
                    }
                    // Same prefix scheme as the org.json overload: the prefix on the first entry
                    // keeps the builder non-empty and is stripped again for the attribute and
                    // add-on names.
                    if (!TextUtils.isEmpty(sb1.toString())) {
                        sb1.append(",");
                        sb1.append(countSpecDetailDesc);
                    } else {
                        sb1.append(I18nUtils.getString(R.string.shu_xing_b));//显示拼接规格字符串
                        sb1.append(countSpecDetailDesc);
                    }
                }

                if (specNewModel.isSpecBehavior()) {
                    if (!TextUtils.isEmpty(sb2.toString())) {
                        sb2.append(",");
                        sb2.append(countSpecDetailDesc);
                    } else {
                        sb2.append(I18nUtils.getString(R.string.jia_liao_b));//显示拼接加料字符串
                        sb2.append(countSpecDetailDesc);
                    }
                }

            }

            if (!TextUtils.isEmpty(sb1.toString())) {
                kdsAttributeName = sb1.toString().replace(I18nUtils.getString(R.string.shu_xing_b), "");
            }

            if (!TextUtils.isEmpty(sb2.toString())) {
                kdsAddonName = sb2.toString().replace(I18nUtils.getString(R.string.jia_liao_b), "");
            }

            // Joins the attribute and add-on parts with ";", keeping the prefixes.
            if (!TextUtils.isEmpty(sb1.toString()) && !TextUtils.isEmpty(sb2.toString())) {
                kdsSpecInfo = sb1.append(";").toString() + sb2.toString();

            } else if (!TextUtils.isEmpty(sb1.toString())) {
                kdsSpecInfo = sb1.append(";").toString();
            } else if (!TextUtils.isEmpty(sb2.toString())) {
                kdsSpecInfo = sb2.append(";").toString();
            }

        }

    }


    /**
     * Full parse for cashier, payment and printing. Raw fields are read first, then updateData
     * derives totals, then specs, package children, union details, languages, spec names, practice
     * tags, the table-level standard and bill items are built in that order.
     */
    public void parseWithJSON(JSONObject obj) {
        optJSONObjectJSON = obj.toString();
        parseOtherData(obj);

        orderNo = obj.optLong("orderNo");
        detailNo = obj.optLong("detailNo");
        secondOrderNo = obj.optString("secondOrderNo");
        thirdDetailNo = obj.optString("thirdDetailNo");
        thirdSkuId = obj.optString("thirdSkuId");
        scteCartNo = obj.optString("scteCartNo");

        involvedTaxRateStr = obj.optString("involvedTaxRateStr");
        freeTaxRateStr = obj.optString("freeTaxRateStr");

        //服务费id
        serviceChargeId = obj.optString("serviceChargeId");

        goodsId = obj.optLong("goodsId");
        //商品应付金额
        goodsPayAmt = obj.optLong("goodsPayAmt");

        //含税金额
        includedTaxAmount = obj.optLong("includedTaxAmount", 0L);
        // Missing tax amounts default to 0 so getCanRefundAmt adds and subtracts nothing for them.
        excludedTaxAmount = obj.optLong("excludedTaxAmount", 0L);
        freeInTaxAmount = obj.optLong("freeInTaxAmount", 0L);


        //规格加价
        specExtraPrice = obj.optLong("specExtraPrice");
        //积分
        goodsMemberPoints = obj.optLong("goodsMemberPoints");

        //商品金额计算模式
        calcModel = obj.optString("calcModel", "0");

        prePackageedAmt = obj.optLong("prePackageedAmt");

        // As with specExtraPrice, a missing key becomes 0, not null.
        goodsBasePrice = obj.optLong("goodsBasePrice");

        //菜品细单类型
        detailType = obj.optString("detailType");


        //商品购买数量
        goodsNumber = obj.optDouble("goodsNumber");
        //套餐份数
        pkgGoodsCopies = obj.optDouble("pkgGoodsCopies");
        pkgGoodsExtraPrice = obj.optLong("pkgGoodsExtraPrice");


        //商品价格
        goodsPrice = obj.optLong("goodsPrice");
        //商品优惠后价格
        cashierDisPrice = obj.optLong("cashierDisPrice");

        markPrint = obj.optString("markPrint");

        isChangePrice = obj.optString("isChangePrice");
        isWeighGoods = "1".equals(obj.optString("isWeighGoods"));//称重菜品

        //商品折扣
        isGoodsDiscount = obj.optBoolean("isGoodsDiscount");
        // Read from the "goodsCashierDiscount" key. 100 means no discount: updateData sets
        // isGoodsDiscount to false only when this equals 100.0.
        cashierDiscount = obj.optDouble("goodsCashierDiscount");

        dishState = obj.optString("dishState");
        /**
         * 点餐备注
         */
        dishUserMemo = obj.optString("dishUserMemo");
        dishCancelReason = obj.optString("dishCancelReason");


        //收银员备注
        dishCashierMemo = obj.optString("dishCashierMemo");
        detailMemo = obj.optString("detailMemo");
        //菜品添加渠道
        addDishChannel = obj.optString("addDishChannel");
        dishTalvatiaId = obj.optString("dishTalvatiaId");
        //打印流水号
        printSerialNo = obj.optString("printSerialNo");
        dishCashierId = obj.optString("dishCashierId");

        //创建时间
        dishCrtTm = obj.optString("dishCrtTm");
        //叫起时间
        detailCallTm = obj.optString("detailCallTm");
        dishTransferTm = obj.optString("dishTransferTm");
        dishServedTm = obj.optString("dishServedTm");
        dishRefundTm = obj.optString("dishRefundTm");
        dishHurriedTm = obj.optString("dishHurriedTm");

        isFixedPriceGoods = obj.optString("isFixedPriceGoods");
        //优惠类型 1只打折 2会员价
        goodsDisType = obj.optInt("goodsDisType");
        dishHasFinish = obj.optString("dishHasFinish");
        promotionId = obj.optLong("promotionId");
        goodsPromotionWay = obj.optString("goodsPromotionWay");

        goodsMemberPrice = obj.optLong("goodsMemberPrice");

        detailPayState = obj.optString("detailPayState");
        dishPayState = obj.optString("dishPayState");
        detailModel = obj.optString("detailModel");

        //商品单位
        goodsUnit = obj.optString("goodsUnit");
        //商品已退款金额
        goodsTotalRefundAmt = obj.optLong("goodsTotalRefundAmt");
        //包装费||服务费||商品关联金额
        goodsExtraPrice = obj.optLong("goodsExtraPrice");
        goodsExtraDisPrice = obj.optLong("goodsExtraDisPrice");

        disDiscountReason = obj.optString("disDiscountReason");
        preCalculatedGoodsPayAmt = obj.optLong("preCalculatedGoodsPayAmt");

        // Parsed from a string with default "0". A non-numeric value throws NumberFormatException
        // and stops the rest of the parse.
        freeCalcTaxAmt = Double.parseDouble(obj.optString("freeCalcTaxAmt", "0"));
        preTaxAmt = Double.parseDouble(obj.optString("preTaxAmt", "0"));

        //计量单位为g/kg时直接使用，其他情况使用自定义单位
        if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")) {
            stockZhUnit = goodsUnit;
        } else {
            stockZhUnit = obj.optString("stockZhUnit");
        }
        //是否是套餐 0 否 1 是
        isPackageGoods = obj.optString("isPackageGoods");
        goodsBasket = obj.optString("goodsBasket");
        dishPrintState = obj.optString("dishPrintState");
        isDishConfirm = "1".equals(obj.optString("isDishConfirm"));
        isOprByPad = "1".equals(obj.optString("isOprByPad"));
        kitchenPrint = "1".equals(obj.optString("kitchenPrint"));//是否厨打（1是，0否）
        // Unlike kitchenPrint, a missing key defaults to "1", so customer printing stays on unless
        // the server sends another value.
        printCustomer = "1".equals(obj.optString("printCustomer", "1"));//是否打印给顾客（1是，0否）默认打印
        detailPayState = obj.optString("detailPayState");
        detailPaySsn = obj.optString("detailPaySsn");
        // Read for every line here, package children included. The parent later copies its flag
        // onto a child only when the child's own flag is empty.
        dishHasHurried = obj.optString("dishHasHurried");

        if (!TextUtils.isEmpty(dishCashierMemo) && dishCashierMemo.equals(dishUserMemo)) {
            dishUserMemo = "";
        }
        packageDishMemo = obj.optString("packageDishMemo");

        // Must come after goodsPrice, cashierDisPrice, goodsNumber, cashierDiscount, calcModel,
        // prePackageedAmt, goodsPayAmt and both extra prices are read, because updateData derives
        // the totals from them.
        updateData();

        JSONArray specArray = null;
        if (isPckProduct) {
            specArray = obj.optJSONArray("pkgSpecList");
        } else {
            specArray = obj.optJSONArray("specList");
        }
        int specLen = specArray != null ? specArray.length() : 0;
        // Reset before summing so a re-parse does not accumulate. Only specs that are not
        // one-spec-price add their detail extra price. For example, extras of 200 and 300 give
        // 500, and loadItemDisData and getCouponFaceValue then subtract that from prices. When the
        // array is empty, the total stays 0 while the old specList is kept.
        totalSpecAmt = 0;
        if (specLen > 0) {
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < specArray.length(); i++) {
                JSONObject specObj = specArray.optJSONObject(i);
                OrderSpecModel specNewModel = new OrderSpecModel();
                specNewModel.parseWithJSON(specObj);
                specList.add(specNewModel);
                if (!specNewModel.isOneSpecPrice()) {
                    totalSpecAmt += specNewModel.getDetailExtraPrice();
                }
            }
        }

        packageDetailList.clear();
        JSONArray packageDetailListArray = obj.optJSONArray("packageDetailList");
        int pkgLen = packageDetailListArray != null ? packageDetailListArray.length() : 0;
        if (pkgLen > 0) {
            // Each child adds one line, such as "Cola/Large\t\t*2.0", with the quantity printed as
            // a double. The last newline is removed afterwards.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < pkgLen; i++) {
                JSONObject remakeProductObj = packageDetailListArray.optJSONObject(i);
                OrderProductModel remakeProductOrder = new OrderProductModel();
                remakeProductOrder.isPckProduct = true;
                //套餐子商品
                remakeProductOrder.parseWithJSON(remakeProductObj);
                // A child keeps its own non-empty hurry flag and takes the parent's only when its
                // own is empty.
                if (TextUtils.isEmpty(remakeProductOrder.dishHasHurried)) {
                    remakeProductOrder.dishHasHurried = dishHasHurried;
                }
                // Children record the parent's name as packageName but, unlike the KDS parsers,
                // keep their own main-language name.
                remakeProductOrder.packageName = goodsName;
                remakeProductOrder.uuid = getActionId();

                packageDetailList.add(remakeProductOrder);
                packageGoodsIdList.add(remakeProductOrder.goodsId + "");
                sb.append(remakeProductOrder.getProductSpecNameMainLanguage()).append("\t\t*" + remakeProductOrder.goodsNumber).append("\n");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            packageChildNames = sb.toString();
        }

        // A line flagged as a package that has no children is downgraded to "0" and logged, so
        // isPackage is false for it.
        if ("1".equals(isPackageGoods) && packageDetailList.isEmpty()) {
            isPackageGoods = "0";
            XLog.e("空壳套餐  goodsName：" + goodsName + ",goodsId" + goodsId);
        }
        unionDetailList.clear();
        JSONArray unionDetailListArray = obj.optJSONArray("unionDetailList");
        int unionLen = unionDetailListArray != null ? unionDetailListArray.length() : 0;
        if (unionLen > 0) {
            for (int i = 0; i < unionLen; i++) {
                JSONObject remakeProductObj = unionDetailListArray.optJSONObject(i);
                OrderUnionDetailModel remakeProductOrder = new OrderUnionDetailModel();
                remakeProductOrder.parseWithJSON(remakeProductObj);
                unionDetailList.add(remakeProductOrder);
            }
        }


        // Runs after specs and children are in place; main-language names feed the spec strings
        // built next.
        loadLanguageToField(LanguageInfoModel.getSystemLanguageType());

        // If countSpecList exists from an earlier parse, this returns early and the old spec
        // strings and specCutList stay.
        parseSpecNames(obj.optString("specDescList"));

        // Must follow parseSpecNames because each tag receives specCutList, which parseSpecNames
        // rebuilds.
        parseGoodsPracticeList(obj.optJSONArray("goodsPracticeList"));

        JSONObject tableGList = obj.optJSONObject("detailStandardData");
        // isTableLevel reads detailType, which was filled earlier in this method.
        if (isTableLevel() && tableGList != null) {
            standardModel = new DetailStandardModel();
            standardModel.parseWithJSON(tableGList);
        }

        billItemList.clear();
        JSONArray billItemListArray = obj.optJSONArray("billItemList");
        int billItemLen = billItemListArray != null ? billItemListArray.length() : 0;
        if (billItemLen > 0) {
            for (int i = 0; i < billItemLen; i++) {
                DetailBillItemModel itemModel = new DetailBillItemModel();
                itemModel.parseWithJSON(billItemListArray.optJSONObject(i));
                billItemList.add(itemModel);
            }
        }

    }

    private void parseGoodsPracticeList(JSONArray addPriceTagListArray) {
        // An absent or empty array leaves goodsPracticeList unchanged.
        if (addPriceTagListArray != null && addPriceTagListArray.length() > 0) {
            // An existing list is kept as is, so re-parsing never replaces tags that were already
            // built.
            if (goodsPracticeList != null) {
                return;
            }
            goodsPracticeList = new ArrayList<>(addPriceTagListArray.length());
            for (int j = 0; j < addPriceTagListArray.length(); j++) {
                JSONObject json = addPriceTagListArray.optJSONObject(j);
                SfOrderGoodsPracticeParams practiceParams = new SfOrderGoodsPracticeParams("");
                practiceParams.parseWithJSON(json);

                practiceParams.addPrintSpec(specCutList);

                goodsPracticeList.add(practiceParams);
            }
        }
    }

    /**
     * Derives totalAmt, then totalDisAmt, then totalDiscount from fields already set. Call it
     * after changing price, quantity, discount or calcModel so the totals match.
     */
    public void updateData() {
        isGoodsDiscount = cashierDiscount == 100.0D ? false : true;

        //预算金额商品使用预算金额，否则按单价*数量计算
        if (isPreAmt() && (!isGoodsDiscount || isPreDiscountAmt())) {
            totalAmt = prePackageedAmt;
        } else {
            totalAmt = AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
        }
        caleTotalGoodsAmt();
        calcTotalDiscount();
    }


    /**
     * Parent name stamped onto package children by the parsers; empty on lines that are not
     * children.
     */
    private String packageName = "";

    /**
     * 解析 主单菜品/子菜品 规格/加料
     */
    public void parseSpecNames(String specDescList) {
        // Returns early when countSpecList exists, which makes the built strings a cache.
        // getSpecNames(Locale) sets countSpecList to null first to force a rebuild.
        if (countSpecList != null) {
            return;
        }
        StringBuilder temp = new StringBuilder("");//规格（不含加料）

        StringBuilder tempDiff = new StringBuilder("");//规格（不含加料，主语言）
        StringBuilder tempSub = new StringBuilder("");//规格（不含加料，副语言）
        StringBuffer sbSpecHasLabel = new StringBuffer();//规格+加料
        StringBuffer sbDiff = new StringBuffer();//规格+加料（主语言）
        StringBuffer sbSub = new StringBuffer();//加料（主语言）

        // specCutList is replaced with a new list, so callers holding the old list reference do
        // not see the rebuild.
        countSpecList = new ArrayList<>();//规格加料去重数据
        specCutList = new ArrayList<>();
        if (specList != null && specList.size() > 0) {

            // Counts are reset to 1 first because counts accumulate on the spec objects themselves
            // and would otherwise grow on every rebuild.
            for (OrderSpecModel specDB : specList) {
                specDB.count = 1;//数量设置为 1 后续累加计数
            }
            for (OrderSpecModel specNewModel : specList) {
                //过滤掉无用数据
                if (DataConstants.Texts.NO_SPEC_NAME_LIST.contains(specNewModel.getSpecDetailDesc())) {
                    continue;
                }

                // Duplicates are found with indexOf, so OrderSpecModel.equals decides what counts
                // as the same spec. For specs [X, X, Y] where the two X are equal, the result is
                // [X with count 2, Y with count 1].
                int index = countSpecList.indexOf(specNewModel);
                if (index >= 0) {
                    countSpecList.get(index).count += 1;
                } else {
                    countSpecList.add(specNewModel);
                }
            }

            for (OrderSpecModel specNewModel : countSpecList) {
                String subLanguageName = specNewModel.getDetailDescBySubLanguage();
                // Add-ons go into specCutList and into specMakeNames, separated by tabs. Other
                // specs go into the three "only spec" strings, separated by "/". Every spec is
                // added to specNames and specNamesMainLanguage.
                if (specNewModel.isSpecBehavior()) {
                    specCutList.add(specNewModel);
                    sbSub.append(specNewModel.getCountSpecDetailDescMainLanguage() + "\t");
                } else {
                    temp.append(specNewModel.getCountSpecDetailDesc()).append("/");
                    tempDiff.append(specNewModel.getCountSpecDetailDescMainLanguage()).append("/");

                    if (!TextUtils.isEmpty(subLanguageName)) {
                        tempSub.append(subLanguageName).append("/");
                    }


                }

                sbSpecHasLabel.append(specNewModel.getCountSpecDetailDesc()).append("/");
                String mainName = specNewModel.getCountSpecDetailDescMainLanguage();
                // Specs with an empty main-language name are left out of specNamesMainLanguage
                // rather than leaving an empty "/" slot.
                if (!TextUtils.isEmpty(mainName)) {
                    sbDiff.append(mainName).append("/");
                }


            }
            // Each builder ends with one separator, which these deletions strip; empty builders
            // are left alone.
            if (sbSpecHasLabel.length() > 0) {
                sbSpecHasLabel.delete(sbSpecHasLabel.length() - 1, sbSpecHasLabel.length());
            }
            if (sbDiff.length() > 0) {
                sbDiff.delete(sbDiff.length() - 1, sbDiff.length());
            }
            if (temp.length() > 0) {
                temp.delete(temp.length() - 1, temp.length());
            }

            if (tempDiff.length() > 0) {
                tempDiff.delete(tempDiff.length() - 1, tempDiff.length());
            }

            if (tempSub.length() > 0) {
                tempSub.delete(tempSub.length() - 1, tempSub.length());
            }
            if (sbSub.length() > 0) {
                sbSub.delete(sbSub.length() - 1, sbSub.length());
            }

        }

        specMakeNames = sbSub.toString();

        specNames = sbSpecHasLabel.toString();

        specNamesMainLanguage = sbDiff.toString();

        onlySpecNameApply = temp.toString();

        onlySpecNameApplyMainLanguage = tempDiff.toString();

        onlySpecNameApplySubLanguage = tempSub.toString();

        // Same names as onlySpecNameApply, but with "/" replaced by ",".
        onlySpecNameNewLine = onlySpecNameApply.replace("/", ",");

        //套餐子商品无规格时使用传入的规格描述
        if (specNames.length() == 0 && isPckProduct) {
            specNames = onlySpecNameApply = onlySpecNameNewLine = specDescList;
        }
    }

    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }

    public List<OrderSpecModel> getCountSpecList() {
        return countSpecList;
    }

    public List<OrderSpecModel> getMoreToOneSpecList() {
        return moreToOneSpecList;
    }

    public List<OrderSpecModel> getSpecCutList() {
        return specCutList;
    }

    /***
     * 计算商品优惠后总金额
     */
    public void caleTotalGoodsAmt() {
        // Pre-amount lines use prePackageedAmt unless calcModel is "3". In every other case the
        // total is AmtHelps.goodsTotalAmt of cashierDisPrice and goodsNumber, plus
        // goodsExtraDisPrice.
        if (isPreAmt() && !isPreDiscountAmt()) {
            totalDisAmt = prePackageedAmt;
        } else {
            totalDisAmt = AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
        }
    }

    public boolean isFreeProduct() {
        // A zero discounted total counts as free, so this depends on caleTotalGoodsAmt having run.
        return totalDisAmt == 0;
    }

    //标签
    public List<SfOrderGoodsPracticeParams> getGoodsPracticeList() {
        return goodsPracticeList;
    }


    /**
     * 折扣计算
     */
    private void calcTotalDiscount() {

        // Pre-amount lines whose calcModel is not "3" keep their previous totalDiscount unchanged.
        if (isPreAmt() && !isPreDiscountAmt()) {
            return;
        }

        // Gives a percentage of the payable amount over the total. For totalAmt 2000 and
        // goodsPayAmt 1500 it is 75.0. A zero total or a full payment gives 100, and a zero
        // payment gives 0. The division is done in float precision.
        if (totalAmt == goodsPayAmt || totalAmt == 0) {
            totalDiscount = 100.0d;
        } else if (goodsPayAmt == 0) {
            totalDiscount = 0.0d;
        } else {
            totalDiscount = (goodsPayAmt * 1.0f / (totalAmt * 1.0f)) * 100.0d;
        }
    }

    public boolean isMemberPrice() {
        // Member price applies only when there is no cashier discount, the item is paid and the
        // discount type is 2.
        return !isGoodsDiscount && isPayDone && 2 == goodsDisType;
    }

    public boolean isOnlyProductDis() {
        return 1 == goodsDisType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getGoodsDisPrice() {

        // The discounted unit price is returned only when isGoodsDiscount is set; otherwise the
        // list price is returned.
        if (isGoodsDiscount) {
            return cashierDisPrice;
        }
        return goodsPrice;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public String getSecondOrderNo() {
        return secondOrderNo;
    }

    /**
     * 菜品状态 0 已删除
     */
    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }


    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }


    public String getDishUserMemo() {
        // Null memos become "" on first read, so string checks such as equals and contains need no
        // null guard.
        if (dishUserMemo == null) {
            dishUserMemo = "";
        }
        return dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishCashierMemo() {
        if (dishCashierMemo == null) {
            dishCashierMemo = "";
        }
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;

    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public void setAddDishChannel(String addDishChannel) {
        this.addDishChannel = addDishChannel;
    }


    public String getDishTalvatiaId() {
        if (dishTalvatiaId == null) {
            dishTalvatiaId = "";
        }
        return dishTalvatiaId;
    }


    public void setDetailPayState(String detailPayState) {
        this.detailPayState = detailPayState;
    }

    public String getDetailPayState() {
        return detailPayState;
    }


    public long getPromotionId() {
        return promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    public String getKdsSpecInfo() {
        return kdsSpecInfo;
    }
    /*******************格式化商品数据end********************************/

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        if (stockZhUnit == null) {
            stockZhUnit = "";
        }
        return stockZhUnit;
    }

    public String getStockUnitByLocale(Locale locale) {
        // Without loaded unit language info or a locale, the raw stockZhUnit is returned.
        if (stockUnitLanguageInfo == null || locale == null) {
            return stockZhUnit;
        }
        return stockUnitLanguageInfo.getLanguage(locale, stockZhUnit);
    }

    public String getStockZhUnitMainLanguage() {
        // Falls back to stockZhUnit when no main-language unit was loaded.
        if (TextUtils.isEmpty(stockZhUnitMainLanguage)) {
            return stockZhUnit;
        }
        return stockZhUnitMainLanguage;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPkgGoodsCopies() {
        return pkgGoodsCopies;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public void setPkgGoodsCopies(double pkgGoodsCopies) {
        this.pkgGoodsCopies = pkgGoodsCopies;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public void setPrintSerialNo(String printSerialNo) {
        this.printSerialNo = printSerialNo;
    }

    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }

    public void setDishPayState(String dishPayState) {
        this.dishPayState = dishPayState;
    }

    public void setDetailModel(String detailModel) {
        this.detailModel = detailModel;
    }

    public void setGoodsDiscount(boolean goodsDiscount) {
        isGoodsDiscount = goodsDiscount;
    }

    public void setDishTalvatiaId(String dishTalvatiaId) {
        this.dishTalvatiaId = dishTalvatiaId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public void setGoodsMemberPrice(long goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }

    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }

    public String getDishHasPackage() {
        return dishHasPackage;
    }

    public void setDishHasPackage(String dishHasPackage) {
        this.dishHasPackage = dishHasPackage;
    }

    public String getInvolvedTaxRateStr() {
        return involvedTaxRateStr;
    }

    public void setInvolvedTaxRateStr(String involvedTaxRateStr) {
        this.involvedTaxRateStr = involvedTaxRateStr;
    }

    public String getFreeTaxRateStr() {
        return freeTaxRateStr;
    }

    public void setFreeTaxRateStr(String freeTaxRateStr) {
        this.freeTaxRateStr = freeTaxRateStr;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public void setGoodsExtraPrice(long goodsExtraPrice) {
        this.goodsExtraPrice = goodsExtraPrice;
    }

    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
        this.goodsExtraDisPrice = goodsExtraDisPrice;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }


    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getDishTransferTm() {
        return dishTransferTm;
    }

    public void setDishTransferTm(String dishTransferTm) {
        this.dishTransferTm = dishTransferTm;
    }

    public String getDishServedTm() {
        return dishServedTm;
    }

    public void setDishServedTm(String dishServedTm) {
        this.dishServedTm = dishServedTm;
    }

    public String getDishRefundTm() {
        return dishRefundTm;
    }

    public void setDishRefundTm(String dishRefundTm) {
        this.dishRefundTm = dishRefundTm;
    }

    public String getDishHurriedTm() {
        return dishHurriedTm;
    }

    public void setDishHurriedTm(String dishHurriedTm) {
        this.dishHurriedTm = dishHurriedTm;
    }

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public boolean isTotalDiscount() {
        // Any percentage below 100 counts as discounted, including 0 for a free line.
        return totalDiscount < 100;
    }

    public String getSpecNames() {
        return specNames;
    }

    //规格主语言
    public String getSpecNamesMainLanguage() {
        // Falls back to the plain spec names when no main-language names were built.
        if (TextUtils.isEmpty(specNamesMainLanguage)) {
            return getSpecNames();
        }
        return specNamesMainLanguage;
    }

    /**
     * Has side effects: it reloads every main-language field for the given locale and rebuilds all
     * spec strings and specCutList. The object then reflects that locale until the next language
     * load. Passing "" means a package child with no specs ends up with empty spec names.
     */
    public String getSpecNames(Locale locale) {
        loadLanguageToField(LanguageInfoModel.getLanguageTypeByName(locale.toString()));
        countSpecList = null;
        parseSpecNames("");
        return getSpecNamesMainLanguage();
    }

    /**
     * 商品名+规格名
     */
    public String getProductSpecName() {
        // Plain goodsName when there are no spec names; otherwise "name/specs", including add-ons.
        if (TextUtils.isEmpty(specNames)) {
            return goodsName;
        }
        return goodsName + "/" + specNames;
    }

    /**
     * Main-language variant of getProductSpecName, with both parts falling back to the plain
     * names.
     */
    public String getProductSpecNameMainLanguage() {
        if (TextUtils.isEmpty(getSpecNamesMainLanguage())) {
            return getGoodsNameMainLanguage();
        }
        return getGoodsNameMainLanguage() + "/" + getSpecNamesMainLanguage();
    }

    /**
     * 商品名+规格名（不含加料）
     */
    public String getPrintProductSpecNameMainLanguage() {
        // Add-ons are left out here because it uses the spec names built without them.
        if (TextUtils.isEmpty(onlySpecNameApplyMainLanguage)) {
            return getGoodsNameMainLanguage();
        }
        return getGoodsNameMainLanguage() + "/" + onlySpecNameApplyMainLanguage;
    }

    /**
     * Sub-language name plus sub-language specs without add-ons; the sub-language name is the one
     * loadLanguageToField set.
     */
    public String getPrintProductSpecNameSubLanguage(boolean isToneUp) {
        if (TextUtils.isEmpty(onlySpecNameApplySubLanguage)) {
            return goodsNameSubLanguage;
        }
        return goodsNameSubLanguage + "/" + onlySpecNameApplySubLanguage;
    }

    //菜品名称/规格
    public String getProductSpecName(Locale locale) {
        // Calls getSpecNames(locale) and so carries all of its side effects on the language
        // fields.
        String specNames = getSpecNames(locale);
        if (TextUtils.isEmpty(specNames)) {
            return getPrintProductName(locale);
        }
        return getPrintProductName(locale) + "/" + specNames;
    }

    public String getPrintProductName(Locale locale) {
        // Without a locale or goods-name language info, the plain goodsName is returned. Otherwise
        // the localised name is returned, with a non-empty spec-name mark in brackets, such as
        // "Noodles" and "Hot" giving "Noodles[Hot]".
        if (locale != null && goodsNameLanguageInfo != null) {
            String productName = goodsNameLanguageInfo.getLanguage(locale, getGoodsName());

            if (specNameLanguageInfo != null) {
                String mark = specNameLanguageInfo.getLanguage(locale, null);
                if (!TextUtils.isEmpty(mark)) {
                    productName += "[" + mark + "]";
                }
            }
            return productName;
        }
        return getGoodsName();
    }

    /**
     * Spec names without add-ons, separated by commas instead of slashes; set by parseSpecNames.
     */
    private String onlySpecNameNewLine = "";

    public String getOnlySpecNameNewLine() {
        return onlySpecNameNewLine;
    }

    public boolean isLabelPrint() {
        return "1".equals(markPrint);
    }



    public String getThirdSkuId() {
        return thirdSkuId;
    }

    public String getPkgDetailThridDetailNo() {
        return pkgDetailThridDetailNo;
    }

    public void setPkgDetailThridDetailNo(String pkgDetailThridDetailNo) {
        this.pkgDetailThridDetailNo = pkgDetailThridDetailNo;
    }

    public boolean isPromotion() {
        return promotionId > 0;
    }

    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isDishPrintState() {
        return "1".equals(dishPrintState);
    }

    public boolean isViewConfirm() {
        // True when the dish is confirmed or dishPayState is "1".
        return isDishConfirm() || isDishPay() || isDishConfirm();
    }

    //菜品是否确认过
    public boolean isDishConfirm() {
        return isDishConfirm;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isWeighNoConfirm() {
        // A weighed item counts as unconfirmed while its quantity is zero or negative.
        return isWeighGoods && goodsNumber <= 0;
    }

    public boolean isOprByPad() {
        return isOprByPad;
    }

    /**
     * 预估算法
     *
     * @return
     */
    public boolean isPreAmt() {
        // True when calcModel is one of the pre-amount calculation codes; updateData,
        // caleTotalGoodsAmt, calcTotalDiscount and loadItemDisData all branch on it.
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }


    public long getPreCalculatedGoodsPayAmt() {
        return preCalculatedGoodsPayAmt;
    }

    /**
     * 是否是定价商品 1 定价 0 可变价
     */
    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public String getDishPayState() {
        return dishPayState;
    }

    public String getDetailModel() {
        return detailModel;
    }

    /***
     * 预打折金额
     * @return
     */
    public boolean isPreDiscountAmt() {
        // calcModel "3" keeps the pre-amount path in updateData but makes caleTotalGoodsAmt and
        // calcTotalDiscount use the normal computed path.
        return "3".equals(calcModel);
    }


    public String getCalcModel() {
        return calcModel;
    }

    /**
     * 按保存的原始数据重新解析，保留本地菜品状态
     */
    public void resetApplyOrderProduct() {


        // Keeps the local dish state across the re-parse. Because countSpecList and
        // goodsPracticeList already exist, the re-parse keeps the previously built spec strings
        // and tags. Any exception is logged, and fields set before the failure keep their new
        // values.
        String currDishState = dishState + "";

        try {
            if (!TextUtils.isEmpty(optJSONObjectJSON)) {
                JSONObject obj = new JSONObject(optJSONObjectJSON);
                parseWithJSON(obj);
            } else {
                XLog.e("预打客单： json is null this=" + this);
            }

        } catch (Exception e) {
            XLog.e("解析数据异常", e);
        }

        dishState = currDishState; //维护本地数据状态

    }

    /**
     * Writes the current name, prices, quantity and cashier discount back into the snapshot, so a
     * later resetApplyOrderProduct keeps these edits. On any exception the stack trace is printed
     * and the snapshot is left as it was.
     */
    public void customPrintChangeJson() {
        try {
            JSONObject obj = new JSONObject(optJSONObjectJSON);
            obj.put("cashierDisPrice", cashierDisPrice);
            obj.put("goodsPrice", goodsPrice);

            obj.put("goodsNumber", goodsNumber);

            obj.put("goodsCashierDiscount", cashierDiscount);
            obj.put("goodsName", goodsName);


            optJSONObjectJSON = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按来源商品的原始数据重新解析，保留来源的菜品状态和支付状态
     */
    public void resetApplyOrderProduct(OrderProductModel remakeProductOrder) {

        // Parses the source's snapshot into this object. It then takes the source's dish state,
        // paid flag and linked product, so those survive even if the parse fails part way.
        String tmpDishState = remakeProductOrder.dishState;

        try {
            if (!TextUtils.isEmpty(remakeProductOrder.optJSONObjectJSON)) {
                JSONObject obj = new JSONObject(remakeProductOrder.optJSONObjectJSON);
                parseWithJSON(obj);
            } else {
                XLog.e(" json is null source=" + remakeProductOrder);
            }

        } catch (Exception e) {
            XLog.e("解析数据异常", e);
        }

        dishState = tmpDishState;
        isPayDone = remakeProductOrder.isPayDone;

        productModell = remakeProductOrder.productModell;

    }

    /**
     * Merges another line into this one by adding quantity, totals and payable amount, then
     * recomputes the discount. For example, 1 at 1000/1000 plus 2 at 2000/1500 gives 3 items, 3000
     * total and 2500 payable, which is about 83.33 percent.
     */
    public void applyOrderProductModel(OrderProductModel remakeProductOrder) {
        goodsNumber += remakeProductOrder.getGoodsNumber();
        totalAmt += remakeProductOrder.getTotalAmt();
        totalDisAmt += remakeProductOrder.getTotalDisAmt();
        goodsPayAmt += remakeProductOrder.getGoodsPayAmt();
        calcTotalDiscount();
    }

    /**
     * payAmt is written to totalDisAmt and goodsPayAmt, so calcTotalDiscount uses the new payable
     * amount.
     */
    public void applyBillSplitData(double goodsNumber, long totalAmt, long payAmt) {
        this.goodsNumber = goodsNumber;
        this.totalAmt = totalAmt;
        this.totalDisAmt = payAmt;
        this.goodsPayAmt = payAmt;
        // For totalAmt 1000 and payAmt 800 the discount becomes 80.0. Pre-amount lines with a
        // calcModel other than "3" keep their old discount.
        calcTotalDiscount();
    }

    @Override
    public String toString() {
        // Package children start with a resource-string marker, followed by the name and the
        // detail and third numbers in brackets.
        return (isPckProduct ? I18nUtils.getString(R.string.tao) : "") + goodsName + "(" + detailNo + "," + thirdDetailNo + ")";
    }

    /**
     * 按商品序号降序，无商品信息时排前
     *
     * @param productModel
     * @return
     */
    @Override
    public int compareTo(OrderProductModel productModel) {
        // Orders by the linked product's goods sequence number, highest first. If this item has no
        // product model, it sorts first. If the other item has none, the other sorts first. Two
        // items that both lack one compare as equal.
        if (productModell == null)
            return productModel.productModell == null ? 0 : -1;
        if (productModel.productModell == null)
            return 1;
        // A larger goodsSn sorts first; for example, goodsSn 5 against 3 returns -1, so the item
        // with 5 comes before the item with 3.
        if (productModell.getGoodsSn() < (productModel.productModell.getGoodsSn())) {
            return 1;
        } else if (productModell.getGoodsSn() == (productModel.productModell.getGoodsSn())) {
            return 0;
        }
        return -1;
    }

    public int getLabelCount() {
        // Weighed goods print a single label. Other goods print one label per started unit, so a
        // quantity of 2.5 gives 3 and 0 gives 0.
        return isWeighGoods() ? 1 : (int) Math.ceil(getGoodsNumber());
    }

    /**
     * 优先使用三方细单号，否则使用细单流水
     */
    public String getActionId() {
        // An empty third detail number falls back to detailNo as a decimal string.
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            return thirdDetailNo;
        }

        return detailNo + "";
    }

    public boolean isCellPackagePrice() {

        // Matched either by the package detail type or by a goodsName equal to the configured
        // package product name.
        return ProductConst.DP_PACKAGE.equals(detailType) || (!TextUtils.isEmpty(goodsName) && goodsName.equals(SettingConst.ProductConstName.PRODUCT_PACKAGE_NAME));
    }

    public long getBefourPayTotalAmt() {
        // Member-price lines report their undiscounted total; all other lines report the
        // discounted total.
        return isMemberPrice() ? getTotalAmt() : getTotalDisAmt();
    }

    public boolean isExpressPrice() {
        return !TextUtils.isEmpty(goodsName) && goodsName.equals(ProductConst.PRODUCT_EXPRESS_NAME);
    }

    public boolean isMinFeeProduct() {
        return ProductConst.DP_MIN_COST.equals(detailType);
    }


    public boolean isPtFeeProduct() {
        return ProductConst.CUS_PT_FEE.equals(detailType);
    }

    /**
     * 定金产品
     */
    public boolean isDepositProduct() {
        return ProductConst.DP_DEPOSIT_TYPE.equals(detailType);
    }

    public boolean isServiceFeeProduct() {
        return ProductConst.CUS_SER_PEE.equals(detailType);
    }

    public boolean isTaxFeeProduct() {
        return ProductConst.CUS_TAX_PEE.equals(detailType);
    }

    public boolean isTaxNewFeeProduct() {
        return ProductConst.CUS_TAX_NEW_PEE.equals(detailType);
    }

    public boolean isNaFreeTaxFeeProduct() {
        return ProductConst.CUS_NAFREE_TAXFEE.equals(detailType);
    }

    public boolean isTableLevel() {
        return ProductConst.CUS_TABLE_LEVEL.equals(detailType);
    }

    /**
     * 服务小费
     *
     * @return
     */
    public boolean isServiceTip() {
        return ProductConst.CUS_SER_TIP.equals(detailType);
    }

    /**
     * 附加费商品
     *
     * @return
     */
    public boolean isSurchargeProduct() {
        return ProductConst.ALL_PRODUCT_GOODS_SURCHARGE.contains(detailType);
    }

    /**
     * 不计入购物车金额的商品
     *
     * @return
     */
    public boolean isExtFreeProduct() {
        // An empty detail type is never treated as excluded from the cart amount.
        return !TextUtils.isEmpty(detailType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(detailType);
    }

    /**
     * 购物车 支付成功
     */
    public boolean isProductPaySuc() {
        return "1".equals(detailPayState);
    }

    /**
     * 购物车 支付退款
     */
    public boolean isProductRefund() {
        return "9".equals(detailPayState);
    }

    /**
     * 购物车 未支付
     */
    public boolean isProductNotPay() {
        // A null, empty or "0" pay state counts as unpaid.
        return TextUtils.isEmpty(detailPayState) || "0".equals(detailPayState);
    }

    public boolean isDishPay() {
        return "1".equals(dishPayState);
    }

    /**
     * 是否为 先付商品 detailModel
     *
     * @return
     */
    public boolean isBefourPay() {
        return "1".equals(detailModel);
    }


    public boolean isCanPrint() {
        // Pay-first lines may print only after dishPayState is "1"; other lines can print at any
        // time.
        if (isBefourPay()) {
            return isDishPay();
        }
        return true;
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    /**
     * 小程序先付商品 待支付状态
     *
     * @return
     */
    public boolean isMiniAppNotPay() {
        // True for pay-first lines added through a mini-app channel that are not yet paid.
        return isWxAddChannel() && isBefourPay() && !isDishPay();
    }


    public boolean isWxAddChannel() {
        return DataConstants.ChannelType.FyMinApp.contains(addDishChannel);
    }


    @Override
    public boolean equals(Object obj) {
        // Compares exact classes, so a subclass instance never equals a base instance.
        // thirdDetailNo and scteCartNo must be non-null on this object, since equals is called on
        // them directly. hashCode uses the same three fields, keeping it consistent with equals.
        if (obj == null || getClass() != obj.getClass()) return false;
        OrderProductModel that = (OrderProductModel) obj;
        return detailNo == that.detailNo
                && thirdDetailNo.equals(that.thirdDetailNo)
                && scteCartNo.equals(that.scteCartNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(detailNo, thirdDetailNo, scteCartNo);
    }


    public boolean isContainsId(List<Long> detailNoList, List<String> thirdDetailNo) {
        // A detailNo of 100 or less never matches by number, so such lines can match only through
        // a non-empty third detail number. For example, detailNo 57 in the list does not match.
        return ((detailNoList != null && detailNo > 100) && detailNoList.contains(detailNo))
                || ((thirdDetailNo != null) && (!TextUtils.isEmpty(this.thirdDetailNo)) && thirdDetailNo.contains(this.thirdDetailNo));
    }

    public boolean isContainsId(List<String> source) {
        if (source == null) {
            return false;
        }
        // The && binds tighter than ||, so this reads (detailNo > 100 and the list holds it as a
        // string) or (a non-empty third number that is in the list).
        return detailNo > 100 && (source.contains(detailNo + "")) || ((!TextUtils.isEmpty(thirdDetailNo)) && source.contains(thirdDetailNo));
    }

    /**
     * Copies this line into discount-calculation data. The product lookup is cached in
     * simpleProductModel, so the database is read at most once per successful lookup.
     */
    public void loadItemDisData(ItemDisDetailData detailData) {
        detailData.setDetailNo(getDetailNo());
        detailData.setSecondOrderNo(getSecondOrderNo());
        detailData.setThirdDetailNo(getThirdDetailNo());
        detailData.setGoodsType(getDetailType());
        detailData.setCurrentGoodsPayAmt(0);
        detailData.setGoodsNumber(getGoodsNumber());
        detailData.setPromotionId(getPromotionId());
        detailData.setGoodsCashierDiscount(getCashierDiscount());
        detailData.setDiscounted(isGoodsDiscount());

        //关联商品id
        detailData.setGoodsId(goodsId);
        detailData.setRelateGoodsId(goodsId);
        if (simpleProductModel == null) {
            simpleProductModel = SqliteProductManager.getInstance().findProductNoPares(goodsId);
        }

        if (simpleProductModel != null) {
            detailData.setRelateGoodsId(simpleProductModel.getRelateGoodsId());
            detailData.setGoodsTypeList(ArrayUtils.arrayToList(simpleProductModel.getTypeIdArray()));

        }
        // Spec markups are removed from every price. For goodsPrice 1500, cashierDisPrice 1200 and
        // totalSpecAmt 300, the sent prices are 1200 and 900, and 300 goes separately as the spec
        // extra price.
        detailData.setGoodsName(goodsName);

        //商品原价
        detailData.setGoodsPrice(goodsPrice - totalSpecAmt);
        //商品优惠后价格
        detailData.setGoodsDisPrice(cashierDisPrice - totalSpecAmt);
        //营销活动后价格
        detailData.setItemActivityPrice(cashierDisPrice - totalSpecAmt);
        //会员价
        detailData.setGoodsMemberPrice(goodsMemberPrice - totalSpecAmt);
        //规格加料金额
        detailData.setSpecExtraPrice(totalSpecAmt);
        detailData.setOriginalSpecPrice(totalSpecAmt);
        //商品积分
        detailData.setGoodsMemberPoints(goodsMemberPoints);
        //是否定价商品 【1 定价 0 可变价】
        detailData.setFixedPriceGoods(isFixedPriceGoods());
        detailData.setIsPackageGoods(isPackageGoods);

        //预估算法
        detailData.setCalcModel(calcModel);
        // Both pre-packaged amounts carry the current discounted total, not prePackageedAmt.
        detailData.setPrePackageedAmt(totalDisAmt);
        detailData.setPreDisPackageedAmt(totalDisAmt);
        //关联金额
        detailData.setGoodsExtraPrice(goodsExtraPrice);
        detailData.setGoodsExtraDisPrice(goodsExtraDisPrice);

        // Detail types in PRODUCT_EXT_AMT_LIST are marked as unable to take coupons.
        if (ProductConst.PRODUCT_EXT_AMT_LIST.contains(getDetailType())) {
            detailData.setUseCoupon(false);
        } else {
            detailData.setUseCoupon(true);
        }

        // A price change marks the line as discounted, using goodsDisType, or 1 when that is 0.
        // The pre-amount check below runs afterwards and overrides the type with 4.
        if (goodsPrice != cashierDisPrice) {
            detailData.setDiscountType(goodsDisType);
            if (detailData.getDiscountType() == 0) {
                detailData.setDiscountType(1);
            }
            detailData.setPromotionId(promotionId);
            detailData.setPromotionName("");
            detailData.setDiscounted(true);
        }
        if (isPreAmt()) {
            detailData.setPartDiscount(true);
            detailData.setDiscounted(true);
            detailData.setDiscountType(4);
        }

    }

    public String getDishUserId() {
        return dishUserId;
    }

    public void setDishUserId(String dishUserId) {
        this.dishUserId = dishUserId;
    }

    private String dishUserId = "";

    /**
     * Starts from the cashier memo and appends each comma-separated remark part not already found
     * as a substring. With cashier memo "no ice" and remark "no ice,spicy" the result is "no
     * ice,spicy". A part such as "ice" would also be skipped, because it is contained in "no ice".
     */
    public String getFullMemo(String remark) {
        String[] memos = null;
        if (!TextUtils.isEmpty(remark)) {
            memos = remark.split(",");
        }
        StringBuilder sb = new StringBuilder(getDishCashierMemo());
        if (memos != null) {
            for (String memo : memos) {

                if (!sb.toString().contains(memo)) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(memo);
                }
            }
        }
        return sb.toString();
    }

    public long getCouponFaceValue() {
        // The list price minus the spec markups summed in parseWithJSON; for example, 1500 minus
        // 300 gives 1000.
        return goodsPrice-totalSpecAmt;
    }

    public boolean isTempProduct() {
        return "1".equals(isTempGoods);
    }


    public boolean isChangePriceProduct() {
        return "1".equals(isChangePrice);
    }

    public long getGoodsTotalRefundAmt() {
        return goodsTotalRefundAmt;
    }

    //剩余可退金额
    public long getCanRefundAmt() {
        // Deleted lines return 0. Otherwise the result is payable minus refunded, plus excluded
        // tax, minus free-in tax, never below 0. For example, 1000 - 300 + 50 - 20 = 730.
        return isDelete() ? 0 : Math.max(goodsPayAmt - goodsTotalRefundAmt+excludedTaxAmount-freeInTaxAmount, 0);
    }

    public long getFreeInTaxAmount() {
        return freeInTaxAmount;
    }

    public void setFreeInTaxAmount(long freeInTaxAmount) {
        this.freeInTaxAmount = freeInTaxAmount;
    }

    public boolean isCanSelectCount() {
        // Pre-amount lines have a fixed total, so their quantity cannot be chosen.
        return !isPreAmt();
    }

    public String getPackageDishMemo() {
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public String getServiceChargeId() {
        return serviceChargeId;
    }

    /**
     * Each language record is looked up only while its field is null, so a failed lookup is
     * retried on the next call. Each spec then loads its own language info.
     */
    public void loadLanguageInfo() {

        //2 商品名称 3 规格名称 5 单位
        if (goodsNameLanguageInfo == null) {
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(2, goodsId, 0L);
        }
        if (specNameLanguageInfo == null) {
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(3, goodsId, 0L);
        }

        if (stockUnitLanguageInfo == null) {
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(5, goodsId, 0L);
        }

        if (specList != null && !specList.isEmpty()) {
            for (OrderSpecModel specModel : specList) {
                specModel.loadLanguageInfo();
            }
        }
    }

    private LanguageInfoModel goodsNameLanguageInfo;
    private LanguageInfoModel specNameLanguageInfo;
    private LanguageInfoModel stockUnitLanguageInfo;


    //按主语言、副语言拼接商品字段
    public void loadLanguageToField(String languageType) {
        // Loads any missing language info first. goodsNameMainLanguage is assigned fresh before
        // the spec mark is appended, so repeated calls do not stack brackets. The sub-language
        // name comes from the shop's product sub-language setting.
        loadLanguageInfo();
        if (goodsNameLanguageInfo != null) {
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(languageType, goodsName);
            goodsNameSubLanguage = goodsNameLanguageInfo.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);

            if (specNameLanguageInfo != null) {
                String mark = specNameLanguageInfo.getLanguage(languageType, null);
                if (!TextUtils.isEmpty(mark)) {
                    goodsNameMainLanguage += "[" + mark + "]";
                }
            }
        }

        if (stockUnitLanguageInfo != null) {
            // Without unit language info, stockZhUnitMainLanguage keeps its previous value.
            stockZhUnitMainLanguage = stockUnitLanguageInfo.getLanguage(languageType, stockZhUnit);
        }

        if (specList != null && !specList.isEmpty()) {
            for (OrderSpecModel specModel : specList) {
                specModel.loadLanguageToMainField(languageType);
            }
        }
    }


    public boolean isCollisionDiscount() {
        // goodsPromotionWay "9" marks a collision discount.
        return "9".equals(goodsPromotionWay);
    }

    @Override
    public int getType() {
        return 1;
    }
}
