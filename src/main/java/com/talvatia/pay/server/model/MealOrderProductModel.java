/*
 * Models one order line, such as a dish, a set meal or one of its items, a fee, a deposit or a tax
 * line, with its identity, prices, quantities, print, payment and kitchen-display state. Most
 * secondary fields travel in one JSON string, extJson. packageExtJson writes them into it, and
 * parseExtJson or the lighter parseExtJsonForKDS reads them back; each successful parse ends in
 * buildKdsSpecInfo, which derives display text from the spec lists. getTotalDisAmt and
 * getTotalCashierAmt choose between a pre-packed amount and a per-unit total according to
 * calcModel. addVersion bumps detailVersion and tracks onlyUpdateType, and crtTm mirrors dishCrtTm
 * through the setters and through each pack or parse call.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.DetailBillItemModel;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set meals reuse this type for their parts: packageDetailList and pkgOptionGoodsList hold child
 * lines. isPackageGoods marks a set with "1" and a set child with "2", and that value decides
 * whether buildKdsSpecInfo reads pkgSpecList or specList.
 */
public class MealOrderProductModel extends SBaseModel {

    //action

    private int onlyUpdateType = 10;

    //字段

    /**
     * 门店ID
     */
    private long shopId;

    /**
     * 桌台ID
     */
    private long tableId;

    /**
     * 点单时间
     */
    private String crtTm = "";

    /**
     * 订单明细版本号
     */
    private long detailVersion = 0L;

    /**
     * 订单明细id
     */
    private long detailNo = 0;

    /**
     * 三方订单编号，远程id
     */
    private String thirdDetailNo;

    /**
     * 第三方订单单号
     */
    private String thirdOrderNo;

    /**
     * 点单主机生成的订单号
     */
    private String dishTalvatiaId;

    /**
     * 商品idd
     */
    private long goodsId;

    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * Set by buildKdsSpecInfo to goodsName followed by "/" and each spec description, or to
     * goodsName alone when there are no specs. With both Expose flags false, Gson skips it when
     * configured to honour Expose annotations; it is not packed into extJson either.
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsNameWithSpec;
    /**
     * 商品数量
     */
    private double goodsNumber = 0;

    /**
     * 折扣百分比
     */
    private double goodsCashierDiscount = 100;

    /**
     * 原始商品单价
     */
    private long goodsBasePrice;

    /**
     * 收银员对商品做修改的金额（折扣、抹零、调整价）
     */
    private long goodsPrice;

    /**
     * 收银员修改后的金额 (包括规格附加的的金额)
     */
    private long cashierDisPrice;

    /**
     * 是否进行了优惠，true商品打折，false商品不打折
     */
    private boolean isGoodsDiscount = false;

    /**
     * 商品支付金额 实付
     */
    private long goodsPayAmt;

    /**
     * Not written to extJson; withTaxIfno fills it with the tax amount, together with goodsPrice,
     * cashierDisPrice and goodsMemberPrice.
     */
    private long preCalculatedGoodsPayAmt;

    /**
     * 流水号，一般为dishId，若上传优惠码一般为优惠流水系列号
     */
    private String printSerialNo = "";

    /**
     * StaffLevel.markPrint
     */
    private String markPrint;

    /**
     * 员工ID
     */
    private String dishCashierId = "";

    /**
     * 打包金额，打包金额 多个菜品之间
     */
    private long prePackageedAmt = 0;

    /**
     * 下单打印，0标识未打印，1标识打印，2标识打印失败
     */
    private String dishPrintState = "0";

    /**
     * 是否打印到厨房
     */
    private String kitchenPrint = "1";

    /**
     * 是否打印到顾客
     */
    private String printCustomer = "1";

    /**
     * 点单状态位，0标识点单删除，1标识点单
     */
    private String dishState = "1";

    /**
     * 是否需要确认 0不需要 1需要
     */
    private String isDishConfirm = "1";

    /**
     * 点单用户备注
     */
    private String dishUserMemo;

    /**
     * 删除原因
     */
    private String dishCancelReason;

    /**
     * 点单收银员备注
     */
    private String dishCashierMemo;

    /**
     * 点单渠道 01：门店pos 02：SaaS收银 05：自定义
     */
    private String addDishChannel = "01";

    /**
     * 订单整单备注
     */
    private String detailMemo;

    /**
     * 点单时间
     */
    private String dishCrtTm = "";

    /**
     * Plain field with a getter and setter, not packed into extJson, unlike the dish transfer,
     * served, refund and hurried times further down.
     */
    private String detailCallTm;

    /**
     * 点单更新时间
     */
    private String dishUpdTm = "";

    /**
     * 商品单位
     */
    private String goodsUnit = "";

    /**
     * 商品单位
     */
    private String stockZhUnit;

    /**
     * 称重商品标识 0不是 1是
     */
    private String isWeighGoods = "0";

    /**
     * 已催单 1已催单 2没有催单
     */
    private String dishHasHurried;

    /**
     * 商品划好 1商品划好
     */
    private String dishHasFinish = "";

    /**
     * 收银促销时，必要传，收银促销流水ID
     */
    private long promotionId = 0;

    /**
     * 商品参加优惠的方式。0:啥都不参加；1:参加价格类，不参加比例类；2:参加比例类，不参加价格类；3:都参加
     */
    private String goodsPromotionWay = "2";

    /**
     * 优惠类型(01单品；02满减；03指定折扣；04套餐固定金额；11组合优惠)
     */
    private String goodsPromotionType = "";

    /**
     * 是否通过pad手动改价  0不是 1是
     */
    private String isOprByPad = "0";

    /**
     * 商品优惠类型(POS端使用)
     */
    private String goodsDisType = "0";

    /**
     * 批量处理商品计算方式 0正常 1预打包 2团购券
     */
    private String calcModel = "0";

    /**
     * Not packed into extJson; only its getter and setter touch it in this class.
     */
    private long goodsDisPrice;

    /**
     * 规格金额
     */
    private long specExtraPrice;

    /**
     * 定制规格内容
     */
    private String specListJson;

    /**
     * Packed form of the secondary fields. packageExtJson fills it and returns it unchanged when
     * the inherited useLastExtJson flag is set and the text is non-empty. Both parsers set it to
     * "" after a successful read, so the next pack rebuilds from the fields.
     */
    private String extJson;
    /**
     * kds专用类
     */
    @Expose(serialize = false, deserialize = false)
    private String kdsSpecInfo;
    /**
     * Comma-joined descriptions of the normal specs, with the attribute label removed, set by
     * buildKdsSpecInfo. It is only assigned when at least one normal spec exists; otherwise the
     * earlier value stays.
     */
    @Expose(serialize = false, deserialize = false)
    public String kdsAttributeName;
    /**
     * Built the same way as kdsAttributeName, but for behavior specs and with the add-on label
     * removed; it is also left as it was when there are no behavior specs.
     */
    @Expose(serialize = false, deserialize = false)
    public String kdsAddonName;
    /**
     * 规格model
     */
    private List<MealOrderSpecModel> specList;

    /**
     * 规格model
     */
    private List<MealOrderSpecModel> pkgSpecList;

    /**
     * 套餐子商品
     */
    private List<MealOrderProductModel> packageDetailList = new ArrayList<>();

    /**
     * 会员价
     */
    private long goodsMemberPrice;

    /**
     * 赠送积分
     */
    private long goodsMemberPoints;

    /**
     * 是否套餐商品 1套餐商品 0非套餐商品 2套餐明细
     */
    private String isPackageGoods = "";

    public String packageName = "";

    /**
     * 套餐金额折扣
     */
    private long packagePriceDisAmt;

    /**
     * 套餐可选组合内容
     */
    private List<MealOrderProductModel> pkgOptionGoodsList = new ArrayList<>();

    /**
     * Excluded from Gson under Expose handling, but still written to extJson by packageExtJson and
     * read back by both parsers.
     */
    @Expose(serialize = false, deserialize = false)
    private String detailPayDate;

    /**
     * 商品排序编号
     */
    private long goodsIndex;

    /**
     * 是否商品固定价格0：非固定价   1：需要购买的固定价
     */
    private String isFixedPriceGoods = "0";
    /**
     * 参加优惠的规格
     */
    private List<MealOrderSpecModel> optionSpecList;


    /**
     * 是否临时商品
     */
    private String isTempGoods = "0";

    /**
     * Carried in extJson; parseExtJson restores it, while parseExtJsonForKDS leaves the current
     * value.
     */
    private String isChangePrice = "0";

    /**
     * 商品条码
     */
    private String goodsBarCode;

    /**
     * 平均成本
     */
    private double avgPurchasePrice;
    /**
     * 理论成本
     */
    private double purchasePrice;

    /**
     * 优惠方式文字
     */
    private String disDiscountReason = "";

    /**
     * 套餐商品对应memo
     */
    private String packageDishMemo = "";
    /**
     * 员工提成
     */
    private String goodsEmployeeCommission = "";
    /**
     * 关联条目
     */
    private long goodsPkgeRelateId;

    /**
     * 增加费用
     */
    public long pkgGoodsExtraPrice;

    /**
     * 份数
     */
    public double pkgGoodsCopies = 1;

    /**
     * Both parse paths restore packageNumber and calcNumber, with 0 for a missing key; apart from
     * getters and setters, no logic in this class uses them.
     */
    private double packageNumber;
    private double calcNumber;
    /**
     * 加购分类 1定份加购 2补充加购
     */
    public String goodsBasket = "";

    /**
     * 特殊商品类型， 00普通、01售卖卡、02充值卡
     */
    private String specialGoodsType = "";

    /**
     * 销售提成比例
     */
    private double salesCommissionRate;

    /**
     * 提成类型
     */
    private String commissionType;

    /**
     * 明细支付状态 1支付成功
     */
    private String detailPayState = "";

    /**
     * 流水号
     */
    private String detailPaySsn = "";

    /**
     * 规格附加费
     */
    private long goodsExtraPrice;

    /**
     * Added to the line total in getTotalCashierAmt when calcModel is neither "1" nor "2";
     * getTotalDisAmt adds goodsExtraPrice instead.
     */
    private long goodsExtraDisPrice;

    /**
     * 点单支付状态 1已支付
     */
    private String dishPayState = "";

    /**
     * 下单模式 1：下单前支付
     */
    private String detailModel = "";

    /**
     * 新版规范商品类型
     */
    private String detailType = "";

    /**
     * 套餐的显示、添加使用
     */
    private String dishHasPackage;

    /**
     * 对应扫呗购物车提交的ID
     */
    private String scteCartNo;

    /**
     * Tax rate text carried in extJson; withTaxIfno stores the tax type id here as a string.
     */
    private String involvedTaxRateStr;
    private String freeTaxRateStr;
    /**
     * Read back with a null fallback, so a missing key leaves null rather than the "" that
     * optString gives for the other strings.
     */
    private String serviceChargeId;
    /**
     * The three tax amounts below are packed into extJson and restored only by parseExtJson, with
     * 0 for a missing key.
     */
    public double preTaxAmt;
    public double freeCalcTaxAmt;
    public long freeInTaxAmount;

    /**
     * 三开线子订单详情编号
     */
    public String pkgDetailThridDetailNo;

    /**
     * 套餐明细
     */
    private List<OrderUnionDetailModel> unionDetailList = new ArrayList<>();


    /**
     * These four timestamps are packed into extJson. parseExtJson restores them as "" when a key
     * is absent, and parseExtJsonForKDS does the same through fstr.
     */
    private String dishHurriedTm;
    private String dishRefundTm;
    private String dishTransferTm;
    private String dishServedTm;
    /**
     * Packed into extJson and restored only by the full parse, with 0 for a missing key.
     */
    public long goodsTotalRefundAmt;

    /**
     * Filled from the goodsPracticeList array in parseExtJson; parseExtJsonForKDS empties it
     * without reading the array.
     */
    private List<SfOrderGoodsPracticeParams> goodsPracticeList = new ArrayList<>();

    //特殊运营数据
    private long extraFee;//加价金额
    /**
     * packFee, extraFee and serviceFee are packed into extJson and restored only by parseExtJson,
     * with 0 when absent. isIncludeIncome below is read with a null fallback instead.
     */
    private long packFee;//打包费
    private long serviceFee; //服务费
    private String isIncludeIncome;//服务费是否包含在业绩里

    public long jarDetailNo;

    /**
     * packageExtJson writes it only when it is non-null. parseExtJson replaces it only when the
     * key holds an object, so a line whose extJson lacks the key keeps its earlier model.
     */
    private DetailStandardModel detailStandardData;

    /**
     * Emptied at the start of each parse; only parseExtJson refills it, from the billItemList
     * array.
     */
    private List<DetailBillItemModel> billItemList = new ArrayList<>();


    /**
     * Builds extJson from the secondary fields and returns it. Before that it marks the line as
     * discounted and copies dishCrtTm into crtTm; both steps happen even when the cached string is
     * returned. If a put throws, the new text is not stored and the previous extJson, which starts
     * as null, is returned.
     */
    @Override
    public String packageExtJson() {

        // The flag is only set to true here, never cleared. For example, goodsCashierDiscount 90
        // sets it, and so does a discount of 100 with cashierDisPrice 800 against goodsPrice 1000.
        // A discount of 100 with both prices at 1000 leaves the flag as it was.
        if (goodsCashierDiscount != 100 || cashierDisPrice != goodsPrice) {
            isGoodsDiscount = true;
        }
        // Done before the early return, so crtTm mirrors dishCrtTm on every call.
        crtTm = dishCrtTm;
        // useLastExtJson comes from the base class. While it is set, field changes made since the
        // last build do not appear in the returned text.
        if (useLastExtJson && !TextUtils.isEmpty(extJson)) return extJson;
        JSONObject obj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so null strings such as
            // goodsBarCode are left out and come back as "" from optString when parsed.
            obj.put("goodsBarCode", this.goodsBarCode);
            obj.put("isChangePrice", this.isChangePrice);
            obj.put("isTempGoods", this.isTempGoods);
            // put with a double throws JSONException for NaN or infinite values. That skips the
            // assignment at the end of the try, and the method returns the old extJson.
            obj.put("purchasePrice", this.purchasePrice);
            obj.put("packageNumber", this.packageNumber);
            obj.put("calcNumber", this.calcNumber);
            obj.put("avgPurchasePrice", this.avgPurchasePrice);

            obj.put("goodsMemberPoints", this.goodsMemberPoints);
            obj.put("goodsMemberPrice", this.goodsMemberPrice);
            obj.put("packagePriceDisAmt", this.packagePriceDisAmt);
            obj.put("isFixedPriceGoods", this.isFixedPriceGoods);
            obj.put("goodsPromotionType", this.goodsPromotionType);
            obj.put("disDiscountReason", this.disDiscountReason);
            obj.put("goodsEmployeeCommission", this.goodsEmployeeCommission);

            obj.put("goodsPkgeRelateId", this.goodsPkgeRelateId);
            obj.put("pkgGoodsExtraPrice", this.pkgGoodsExtraPrice);
            obj.put("pkgGoodsCopies", this.pkgGoodsCopies);
            obj.put("detailPayDate", this.detailPayDate);
            obj.put("goodsBasket", this.goodsBasket);
            obj.put("specialGoodsType", this.specialGoodsType);
            obj.put("salesCommissionRate", this.salesCommissionRate);
            obj.put("commissionType", this.commissionType);
            obj.put("goodsExtraPrice", this.goodsExtraPrice);
            obj.put("goodsExtraDisPrice", this.goodsExtraDisPrice);
            obj.put("detailModel", this.detailModel);
            obj.put("dishPayState", this.dishPayState);
            obj.put("detailType", this.detailType);
            obj.put("dishHasPackage", this.dishHasPackage);
            obj.put("scteCartNo", this.scteCartNo);

            obj.put("involvedTaxRateStr", this.involvedTaxRateStr);
            obj.put("freeTaxRateStr", this.freeTaxRateStr);
            obj.put("serviceChargeId", this.serviceChargeId);
            obj.put("packageDishMemo", this.packageDishMemo);

            obj.put("preTaxAmt", this.preTaxAmt);
            obj.put("freeCalcTaxAmt", this.freeCalcTaxAmt);
            obj.put("freeInTaxAmount", this.freeInTaxAmount);

            obj.put("dishTransferTm", this.dishTransferTm);
            obj.put("dishServedTm", this.dishServedTm);
            obj.put("dishRefundTm", this.dishRefundTm);
            obj.put("dishHurriedTm", this.dishHurriedTm);
            obj.put("goodsTotalRefundAmt", this.goodsTotalRefundAmt);

            obj.put("extraFee", this.extraFee);
            obj.put("packFee", this.packFee);
            obj.put("serviceFee", this.serviceFee);
            obj.put("isIncludeIncome", this.isIncludeIncome);

            // The three lists are stored as JSON arrays through ObjectJsonMapper; parseExtJson
            // reads them back element by element.
            obj.put("unionDetailList", ObjectJsonMapper.listToJSONArray(this.unionDetailList));
            obj.put("goodsPracticeList", ObjectJsonMapper.listToJSONArray(this.goodsPracticeList));

            obj.put("billItemList", ObjectJsonMapper.listToJSONArray(this.billItemList));
            // The key is omitted when there is no standard data, and parseExtJson then leaves its
            // own field untouched.
            if (detailStandardData != null) {
                obj.put("detailStandardData", detailStandardData.toJSONObject());
            }
            // Assigned only after every put has succeeded, so a partly built object never replaces
            // the cached text.
            this.extJson = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extJson;
    }


    /**
     * Restores the secondary fields from extJson, unless the inherited isCanParseExtJson check
     * rejects it. Strings default to "" when their key is missing, and longs and most doubles
     * default to 0; the three lists are rebuilt from their arrays. Any exception is logged and
     * stops the parse, so fields already read keep their new values and later ones stay unchanged.
     */
    @Override
    public void parseExtJson() {
        // Copied before the guard, so crtTm follows dishCrtTm even when extJson is not parsed.
        crtTm = dishCrtTm;
        if (!isCanParseExtJson(extJson)) return;
        try {
            JSONObject obj = new JSONObject(extJson);
            this.goodsBarCode = obj.optString("goodsBarCode");
            this.isChangePrice = obj.optString("isChangePrice");
            this.isTempGoods = obj.optString("isTempGoods");
            this.purchasePrice = obj.optDouble("purchasePrice", 0);
            this.packageNumber = obj.optDouble("packageNumber", 0);
            this.calcNumber = obj.optDouble("calcNumber", 0);
            this.avgPurchasePrice = obj.optDouble("avgPurchasePrice", 0);

            this.goodsMemberPrice = obj.optLong("goodsMemberPrice");
            this.goodsMemberPoints = obj.optLong("goodsMemberPoints");
            this.packagePriceDisAmt = obj.optLong("packagePriceDisAmt");
            this.isFixedPriceGoods = obj.optString("isFixedPriceGoods");
            this.dishTransferTm = obj.optString("dishTransferTm");
            this.dishServedTm = obj.optString("dishServedTm");
            this.dishRefundTm = obj.optString("dishRefundTm");
            this.dishHurriedTm = obj.optString("dishHurriedTm");
            this.goodsPromotionType = obj.optString("goodsPromotionType");
            this.disDiscountReason = obj.optString("disDiscountReason");
            this.goodsBasket = obj.optString("goodsBasket");

            this.detailPayDate = obj.optString("detailPayDate");
            this.goodsEmployeeCommission = obj.optString("goodsEmployeeCommission");
            this.goodsPkgeRelateId = obj.optLong("goodsPkgeRelateId");
            this.pkgGoodsExtraPrice = obj.optLong("pkgGoodsExtraPrice");
            // A missing key sets pkgGoodsCopies to 0, not to the field default of 1.
            this.pkgGoodsCopies = obj.optDouble("pkgGoodsCopies", 0);

            this.specialGoodsType = obj.optString("specialGoodsType");
            this.salesCommissionRate = obj.optDouble("salesCommissionRate", 0);
            this.commissionType = obj.optString("commissionType");
            this.goodsExtraPrice = obj.optLong("goodsExtraPrice");
            this.goodsExtraDisPrice = obj.optLong("goodsExtraDisPrice");
            this.dishPayState = obj.optString("dishPayState");
            this.detailModel = obj.optString("detailModel");
            this.detailType = obj.optString("detailType");
            this.dishHasPackage = obj.optString("dishHasPackage");
            this.involvedTaxRateStr = obj.optString("involvedTaxRateStr");
            this.freeTaxRateStr = obj.optString("freeTaxRateStr");
            // The null fallback keeps an absent serviceChargeId null, which matches a null value
            // that packageExtJson left out.
            this.serviceChargeId = obj.optString("serviceChargeId",null);
            this.packageDishMemo = obj.optString("packageDishMemo");
            // A missing key gives 0 here, as for the other doubles.
            this.preTaxAmt = obj.optDouble("preTaxAmt", 0);
            this.freeCalcTaxAmt = obj.optDouble("freeCalcTaxAmt", 0);
            this.freeInTaxAmount = obj.optLong("freeInTaxAmount");
            this.extraFee = obj.optLong("extraFee");
            this.packFee = obj.optLong("packFee");
            this.serviceFee = obj.optLong("serviceFee");
            // isIncludeIncome uses the same null fallback as serviceChargeId.
            this.isIncludeIncome = obj.optString("isIncludeIncome",null);
            this.goodsTotalRefundAmt = obj.optLong("goodsTotalRefundAmt");
            // A new model is built only when the key holds an object; parseWithJSON then fills it.
            JSONObject detailStandardData = obj.optJSONObject("detailStandardData");
            if (detailStandardData != null) {
                this.detailStandardData = new DetailStandardModel();
                this.detailStandardData.parseWithJSON(detailStandardData);
            }

            JSONArray unionDetailList = obj.optJSONArray("unionDetailList");
            // Cleared first, so repeated parses do not accumulate union entries.
            this.unionDetailList.clear();
            if (unionDetailList != null && unionDetailList.length() > 0) {
                for (int i = 0; i < unionDetailList.length(); i++) {
                    JSONObject o = unionDetailList.optJSONObject(i);
                    OrderUnionDetailModel unionDetailModel = new OrderUnionDetailModel();
                    unionDetailModel.parseWithJSON(o);
                    this.unionDetailList.add(unionDetailModel);
                }
            }
            // Cleared after the union list but before the practice and bill lists. An exception
            // before this point leaves extJson as it was; one after it leaves extJson empty.
            this.extJson = "";

            JSONArray goodsPracticeList = obj.optJSONArray("goodsPracticeList");
            if (goodsPracticeList != null && goodsPracticeList.length() > 0) {
                for (int i = 0; i < goodsPracticeList.length(); i++) {
                    JSONObject jsonObject = goodsPracticeList.optJSONObject(i);
                    SfOrderGoodsPracticeParams jarPracticeInfo = new SfOrderGoodsPracticeParams("");
                    jarPracticeInfo.parseWithJSON(jsonObject);
                    this.goodsPracticeList.add(jarPracticeInfo);
                }
            }

            // Cleared first, so bill items are replaced rather than appended.
            this.billItemList.clear();
            JSONArray billItemList = obj.optJSONArray("billItemList");
            if (billItemList != null && billItemList.length() > 0) {
                for (int i = 0; i < billItemList.length(); i++) {
                    JSONObject jsonObject = billItemList.optJSONObject(i);
                    DetailBillItemModel itemModel = new DetailBillItemModel();
                    itemModel.parseWithJSON(jsonObject);
                    this.billItemList.add(itemModel);
                }
            }

            // Runs last, after all fields are set. It reads goodsName and the spec lists, which
            // this parse does not change.
            buildKdsSpecInfo();

        } catch (Exception e) {
            XLog.e(thirdDetailNo + " 订单商品解析失败", e);
        }
    }

    /**
     * Derives goodsNameWithSpec and the three kitchen-display strings from the specs. Example:
     * goodsName "Tea" with specs Large (normal), Pearl (behavior) and Hot (normal) gives
     * goodsNameWithSpec "Tea/Large/Pearl/Hot", kdsAttributeName "Large,Hot" and kdsAddonName
     * "Pearl". kdsSpecInfo becomes the attribute label plus "Large,Hot;" followed by the add-on
     * label plus "Pearl".
     */
    private void buildKdsSpecInfo() {
        // Reset first, so a line with no specs shows its plain name.
        goodsNameWithSpec = goodsName;
        //构建shu_xing	jia_liao

        List<MealOrderSpecModel> specs = isPackageChind() ? pkgSpecList : specList;

        // With no specs the method returns here, leaving kdsSpecInfo, kdsAttributeName and
        // kdsAddonName as they were.
        if (specs == null || specs.isEmpty()) return;
        StringBuilder sb = new StringBuilder(goodsName);
        StringBuilder shuxing = new StringBuilder();
        StringBuilder jialiao = new StringBuilder();
        for (MealOrderSpecModel spec : specs) {
            String desc = spec.getSpecDetailDesc();
            if (spec.isSpecNormal()) {
                // The first description in each group gets its label in front and later ones get a
                // comma; the empty check on the builder decides which.
                if (!TextUtils.isEmpty(shuxing.toString())) {
                    shuxing.append(",");
                    shuxing.append(desc);
                } else {
                    shuxing.append(I18nUtils.getString(R.string.shu_xing_b));
                    shuxing.append(desc);
                }
            }
            // This is not an else branch. A spec that is both normal and behavior is listed in
            // both groups, and one that is neither appears only in goodsNameWithSpec.
            if (spec.isSpecBehavior()) {
                if (!TextUtils.isEmpty(jialiao.toString())) {
                    jialiao.append(",");
                    jialiao.append(desc);
                } else {
                    jialiao.append(I18nUtils.getString(R.string.jia_liao_b));
                    jialiao.append(desc);
                }
            }
            // Every spec is added to the name, whatever its kind.
            sb.append("/");
            sb.append(spec.getSpecDetailDesc());
        }
        goodsNameWithSpec = sb.toString();

        // replace removes every occurrence of the label, including any inside a description.
        if (!TextUtils.isEmpty(shuxing.toString()))
            kdsAttributeName = shuxing.toString().replace(I18nUtils.getString(R.string.shu_xing_b), "");
        if (!TextUtils.isEmpty(jialiao.toString()))
            kdsAddonName = jialiao.toString().replace(I18nUtils.getString(R.string.jia_liao_b), "");

        // The label-prefixed groups are joined with ";", and a non-empty result ends with ";".
        // append changes the builder in place, but the builder is not read again.
        if (!TextUtils.isEmpty(shuxing.toString()) && !TextUtils.isEmpty(jialiao.toString())) {
            kdsSpecInfo = shuxing.append(";").toString() + jialiao.toString();
        } else if (!TextUtils.isEmpty(shuxing.toString())) {
            kdsSpecInfo = shuxing.append(";").toString();
        } else if (!TextUtils.isEmpty(jialiao.toString())) {
            kdsSpecInfo = jialiao.append(";").toString();
        } else {
            kdsSpecInfo = "";
        }
    }

    /**
     * 读取extJson，仅提供KDS设备使用
     */
    public void parseExtJsonForKDS() {
        // Lighter parse for kitchen display devices, using fastjson2. It reads a subset of keys,
        // turning null strings into "" through fstr and missing numbers into 0. Every unread
        // field, such as member prices and tax amounts, keeps its value. The union, bill and
        // practice lists are emptied rather than rebuilt, and errors are logged with
        // thirdDetailNo, as in parseExtJson.
        crtTm = dishCrtTm;
        if (!isCanParseExtJson(extJson)) return;
        try {
            com.alibaba.fastjson2.JSONObject obj = JSON.parseObject(extJson);
            this.goodsBarCode = fstr(obj.getString("goodsBarCode"));
            this.isTempGoods = fstr(obj.getString("isTempGoods"));
            this.purchasePrice = obj.getDoubleValue("purchasePrice");
            this.packageNumber = obj.getDoubleValue("packageNumber");
            this.calcNumber = obj.getDoubleValue("calcNumber");
            this.packagePriceDisAmt = obj.getLongValue("packagePriceDisAmt");
            this.dishTransferTm = fstr(obj.getString("dishTransferTm"));
            this.dishServedTm = fstr(obj.getString("dishServedTm"));
            this.dishRefundTm = fstr(obj.getString("dishRefundTm"));
            this.dishHurriedTm = fstr(obj.getString("dishHurriedTm"));
            this.detailPayDate = fstr(obj.getString("detailPayDate"));
            this.goodsPkgeRelateId = obj.getLongValue("goodsPkgeRelateId");
            this.specialGoodsType = fstr(obj.getString("specialGoodsType"));
            this.goodsExtraPrice = obj.getLongValue("goodsExtraPrice");

            this.detailModel = fstr(obj.getString("detailModel"));
            this.dishPayState = fstr(obj.getString("dishPayState"));
            this.detailType = fstr(obj.getString("detailType"));
            this.dishHasPackage = fstr(obj.getString("dishHasPackage"));
            this.packageDishMemo = fstr(obj.getString("packageDishMemo"));

            // The lists are cleared but not read, so KDS lines carry no union, bill or practice
            // entries.
            this.unionDetailList.clear();
            this.billItemList.clear();
            this.goodsPracticeList.clear();
            this.extJson = "";

            // Reached only after a successful read; when the guard at the top rejects extJson, the
            // display strings stay untouched.
            buildKdsSpecInfo();

        } catch (Exception e) {
            XLog.e(thirdDetailNo + " 订单商品解析失败(KDS)", e);
        }
    }

    /**
     * Maps null to "" and passes other strings through; the KDS parse and getFullMemo both use it.
     */
    private static String fstr(String s) {
        return s == null ? "" : s;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }


    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public int getOnlyUpdateType() {
        return onlyUpdateType;
    }

    public void setOnlyUpdateType(int onlyUpdateType) {
        this.onlyUpdateType = onlyUpdateType;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }


    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getKdsSpecInfo() {
        return kdsSpecInfo;
    }

    public void setKdsSpecInfo(String kdsSpecInfo) {
        this.kdsSpecInfo = kdsSpecInfo;
    }

    public String getDishPayState() {
        return dishPayState;
    }

    public void setDishPayState(String dishPayState) {
        this.dishPayState = dishPayState;
    }

    public String getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(String detailModel) {
        this.detailModel = detailModel;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public long getDetailVersion() {
        return detailVersion;
    }

    public void setDetailVersion(long detailVersion) {
        this.detailVersion = detailVersion;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrintCustomer() {
        return printCustomer;
    }

    public long getGoodsPkgeRelateId() {
        return goodsPkgeRelateId;
    }

    public void setGoodsPkgeRelateId(long goodsPkgeRelateId) {
        this.goodsPkgeRelateId = goodsPkgeRelateId;
    }

    public String getDishHurriedTm() {
        return dishHurriedTm;
    }

    public void setDishHurriedTm(String dishHurriedTm) {
        this.dishHurriedTm = dishHurriedTm;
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

    public String getDishTransferTm() {
        return dishTransferTm;
    }

    public void setDishTransferTm(String dishTransferTm) {
        this.dishTransferTm = dishTransferTm;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public void setGoodsDisPrice(long goodsDisPrice) {
        this.goodsDisPrice = goodsDisPrice;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public void setGoodsBarCode(String goodsBarCode) {
        this.goodsBarCode = goodsBarCode;
    }

    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    public double getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(double packageNumber) {
        this.packageNumber = packageNumber;
    }

    public double getCalcNumber() {
        return calcNumber;
    }

    public void setCalcNumber(double calcNumber) {
        this.calcNumber = calcNumber;
    }

    public long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getGoodsCashierDiscount() {
        return goodsCashierDiscount;
    }

    public void setGoodsCashierDiscount(double goodsCashierDiscount) {
        this.goodsCashierDiscount = goodsCashierDiscount;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }

    public void setGoodsDiscount(boolean goodsDiscount) {
        isGoodsDiscount = goodsDiscount;
    }


    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    public void setPrintSerialNo(String printSerialNo) {
        this.printSerialNo = printSerialNo;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public String getDishTalvatiaId() {
        return dishTalvatiaId;
    }

    public void setDishTalvatiaId(String dishTalvatiaId) {
        this.dishTalvatiaId = dishTalvatiaId;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    public String getKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(String kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public String getIsDishConfirm() {
        return isDishConfirm;
    }

    public void setIsDishConfirm(String isDishConfirm) {
        this.isDishConfirm = isDishConfirm;
    }

    public String getDishUserMemo() {
        return dishUserMemo;
    }

    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public void setDishCancelReason(String dishCancelReason) {
        this.dishCancelReason = dishCancelReason;
    }

    public String getDishCashierMemo() {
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

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    /**
     * crtTm only mirrors dishCrtTm. Both setters write both fields, and pack and parse copy
     * dishCrtTm into crtTm.
     */
    public String getCrtTm() {
        return crtTm;
    }

    /**
     * Writes both fields, so either getter returns the new time.
     */
    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
        this.dishCrtTm = crtTm;
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
        this.crtTm = dishCrtTm;
    }

    public String getDetailCallTm() {
        return detailCallTm;
    }

    public void setDetailCallTm(String detailCallTm) {
        this.detailCallTm = detailCallTm;
    }

    public String getDishUpdTm() {
        return dishUpdTm;
    }

    public void setDishUpdTm(String dishUpdTm) {
        this.dishUpdTm = dishUpdTm;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    /**
     * True for a weighed item with no weight yet. Example: isWeighGoods "1" with goodsNumber 0
     * gives true; goodsNumber 0.35, or isWeighGoods "0", gives false.
     */
    public boolean isWeighNoConfirm() {
        return "1".equals(isWeighGoods) && goodsNumber <= 0;
    }

    public String getIsWeighGoods() {
        return isWeighGoods;
    }


    public void setIsWeighGoods(String isWeighGoods) {
        this.isWeighGoods = isWeighGoods;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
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

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public String getIsOprByPad() {
        return isOprByPad;
    }

    public void setIsOprByPad(String isOprByPad) {
        this.isOprByPad = isOprByPad;
    }

    public String getGoodsDisType() {
        return goodsDisType;
    }

    public void setGoodsDisType(String goodsDisType) {
        this.goodsDisType = goodsDisType;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public String getSpecListJson() {
        return specListJson;
    }

    public void setSpecListJson(String specListJson) {
        this.specListJson = specListJson;
    }

    /**
     * Returns the list itself; buildKdsSpecInfo reads this list for lines that are not set
     * children.
     */
    public List<MealOrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<MealOrderSpecModel> specList) {
        this.specList = specList;
    }

    public List<MealOrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    /**
     * Stores the caller's list as given, so later changes the caller makes to it show here.
     */
    public void setPackageDetailList(List<MealOrderProductModel> packageDetailModelList) {
        this.packageDetailList = packageDetailModelList;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public void setGoodsMemberPrice(long goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    /**
     * buildKdsSpecInfo reads this list instead of specList when isPackageGoods is "2".
     */
    public List<MealOrderSpecModel> getPkgSpecList() {
        return pkgSpecList;
    }

    public void setPkgSpecList(List<MealOrderSpecModel> pkgSpecList) {
        this.pkgSpecList = pkgSpecList;
    }

    public List<MealOrderProductModel> getPkgOptionGoodsList() {
        return pkgOptionGoodsList;
    }

    public void setPkgOptionGoodsList(List<MealOrderProductModel> pkgOptionModelList) {
        this.pkgOptionGoodsList = pkgOptionModelList;
    }

    public String getDetailPayDate() {
        return detailPayDate;
    }

    public void setDetailPayDate(String detailPayDate) {
        this.detailPayDate = detailPayDate;
    }

    public long getGoodsIndex() {
        return goodsIndex;
    }

    public void setGoodsIndex(long goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    /**
     * Boolean view of the "1" flag; the getter above returns the raw string.
     */
    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public String getIsTempGoods() {
        return isTempGoods;
    }

    public void setIsTempGoods(String isTempGoods) {
        this.isTempGoods = isTempGoods;
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public long getPackagePriceDisAmt() {
        return packagePriceDisAmt;
    }

    public void setPackagePriceDisAmt(long packagePriceDisAmt) {
        this.packagePriceDisAmt = packagePriceDisAmt;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public List<MealOrderSpecModel> getOptionSpecList() {
        return optionSpecList;
    }

    public void setOptionSpecList(List<MealOrderSpecModel> optionSpecList) {
        this.optionSpecList = optionSpecList;
    }

    public String getGoodsPromotionType() {
        return goodsPromotionType;
    }

    public void setGoodsPromotionType(String goodsPromotionType) {
        this.goodsPromotionType = goodsPromotionType;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public void setDisDiscountReason(String disDiscountReason) {
        this.disDiscountReason = disDiscountReason;
    }

    public String getGoodsEmployeeCommission() {
        return goodsEmployeeCommission;
    }

    public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
        this.goodsEmployeeCommission = goodsEmployeeCommission;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public double getPkgGoodsCopies() {
        return pkgGoodsCopies;
    }

    public void setPkgGoodsCopies(double pkgGoodsCopies) {
        this.pkgGoodsCopies = pkgGoodsCopies;
    }

    public String getGoodsBasket() {
        return goodsBasket;
    }

    public void setGoodsBasket(String goodsBasket) {
        this.goodsBasket = goodsBasket;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public double getSalesCommissionRate() {
        return salesCommissionRate;
    }

    public void setSalesCommissionRate(double salesCommissionRate) {
        this.salesCommissionRate = salesCommissionRate;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getDetailPayState() {
        return detailPayState;
    }

    public void setDetailPayState(String detailPayState) {
        this.detailPayState = detailPayState;
    }

    public String getDetailPaySsn() {
        return detailPaySsn;
    }

    public void setDetailPaySsn(String detailPaySsn) {
        this.detailPaySsn = detailPaySsn;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public void setGoodsExtraPrice(long goodsExtraPrice) {
        this.goodsExtraPrice = goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
        this.goodsExtraDisPrice = goodsExtraDisPrice;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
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

    public String getServiceChargeId() {
        return serviceChargeId;
    }

    public void setServiceChargeId(String serviceChargeId) {
        this.serviceChargeId = serviceChargeId;
    }

    public String getPackageDishMemo() {
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public List<OrderUnionDetailModel> getUnionDetailList() {
        return unionDetailList;
    }

    public void setUnionDetailList(List<OrderUnionDetailModel> unionDetailList) {
        this.unionDetailList = unionDetailList;
    }

    public long getPreCalculatedGoodsPayAmt() {
        return preCalculatedGoodsPayAmt;
    }

    public void setPreCalculatedGoodsPayAmt(long preCalculatedGoodsPayAmt) {
        this.preCalculatedGoodsPayAmt = preCalculatedGoodsPayAmt;
    }

    public DetailStandardModel getDetailStandardData() {
        return detailStandardData;
    }

    public void setDetailStandardData(DetailStandardModel detailStandardData) {
        this.detailStandardData = detailStandardData;
    }

    /**
     * "1" marks a set meal and "2" below marks an item inside one; any other value, such as the
     * default "", is neither.
     */
    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isPackageChind() {
        return "2".equals(isPackageGoods);
    }

    /**
     * Passes false, so a line at 20 drops to 10.
     */
    public void addVersion(String t) {
        addVersion(false, t);
    }

    /**
     * Increments detailVersion on every call and updates dishUpdTm when t is non-null. Once
     * onlyUpdateType is 10 it stays 10. From 20, a call with true keeps 20, while a call with
     * false sets 10, and later calls then keep 10. A fresh instance starts at 10, so only
     * setOnlyUpdateType can move it to another value.
     */
    public void addVersion(boolean isOnlyUpdate, String t) {
        this.detailVersion += 1;
        if (t != null) dishUpdTm = t;
        if (onlyUpdateType == 10) return;
        onlyUpdateType = isOnlyUpdate ? 20 : 10;
    }

    /**
     * Reads as (detailNo > 1 and equal) or (non-empty thirdDetailNo and equal). Example: two lines
     * with detailNo 1 match only through thirdDetailNo, while two lines with detailNo 7 match even
     * when their third numbers differ.
     */
    public boolean isSameModel(MealOrderProductModel o) {
        return detailNo > 1 && detailNo == o.getDetailNo() || (!TextUtils.isEmpty(thirdDetailNo) && thirdDetailNo.equals(o.getThirdDetailNo()));
    }

    @Override
    public String toString() {
        // Example: thirdDetailNo "A1", detailNo 7 and version 3 give "{A1=7(3)}".
        return "{" + thirdDetailNo + "=" + detailNo + "(" + detailVersion + ")}";
    }

    /**
     * These detailType checks compare against ProductConst values, whereas withTaxIfno sets the
     * literal "CUS_NEW_TAXFEE".
     */
    public boolean isTableLevel() {
        return ProductConst.CUS_TABLE_LEVEL.equals(detailType);
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isProductPaySuc() {
        return "1".equals(detailPayState);
    }

    public long getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(long extraFee) {
        this.extraFee = extraFee;
    }

    public long getPackFee() {
        return packFee;
    }

    public void setPackFee(long packFee) {
        this.packFee = packFee;
    }

    public long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getIsIncludeIncome() {
        return isIncludeIncome;
    }

    public void setIsIncludeIncome(String isIncludeIncome) {
        this.isIncludeIncome = isIncludeIncome;
    }

    public String getGoodsNameWithSpec() {
        return goodsNameWithSpec;
    }

    public List<DetailBillItemModel> getBillItemList() {
        return billItemList;
    }

    public void setBillItemList(List<DetailBillItemModel> billItemList) {
        this.billItemList = billItemList;
    }

    /**
     * 下单确认
     *
     * @return
     */
    public boolean wxDishConfirm() {
        // isDishConfirm defaults to "1", so this returns true until the field is set otherwise.
        return "1".equals(isDishConfirm);
    }
    /**
     * 小程序渠道
     *
     * @return
     */
    public boolean isWxAddChannel() {
        return DataConstants.ChannelType.FyMinApp.contains(addDishChannel);
    }
    /**
     * 点单支付
     * @return
     */
    public boolean isDishPay() {
        return "1".equals(dishPayState);
    }

    /**
     * 下单前支付
     *
     * @return
     */
    public boolean isBefourPay() {
        return "1".equals(detailModel);
    }

    /**
     * 是否可以制单
     *
     * @return
     */
    public boolean isCanPrint() {
        // A pay-before-order line (detailModel "1") can be printed only once dishPayState is "1";
        // any other line can always be printed.
        if (isBefourPay()) return isDishPay();
        return true;
    }

    /**
     * 是否未支付的小程序订单
     * @return
     */
    public boolean isMiniAppNotPay(){
        // True for a mini-program channel line that is set to pay before ordering and is not yet
        // paid.
        return isWxAddChannel()&&isBefourPay()&&!isDishPay();
    }


    /**
     * Adds the comma-separated entries of fy to the cashier memo, skipping any entry already found
     * as a substring. For example, memo "less ice" with fy "ice,hot" gives "less ice,hot". A null
     * cashier memo is treated as empty.
     */
    public String getFullMemo(String fy) {
        String[] fyArr = null;
        if (!TextUtils.isEmpty(fy)) {
            fyArr = fy.split(",");
        }

        StringBuilder sb = new StringBuilder(fstr(getDishCashierMemo()));
        if (fyArr != null)
            for (String s : fyArr) {
                // The check runs against the growing builder, so entries added earlier in the loop
                // count too: fy "hot,hot" adds "hot" once. An empty entry, as split from "a,,b",
                // is always skipped because every string contains "".
                if (sb.toString().contains(s)) {
                } else {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(s);
                }
            }
        return sb.toString();

    }

    public boolean isTempProduct() {
        return "1".equals(isTempGoods);
    }

    /**
     * A temporary set needs both isTempGoods "1" and isPackageGoods "1".
     */
    public boolean isTempPackage() {
        return isTempProduct() && isPackage();
    }

    /**
     * 催单特殊处理
     *
     * @return
     */
    public boolean isWaitCallDish() {
        return "2".equals(dishHasHurried);
    }

    /**
     * 是起步服务费
     *
     * @return
     */
    public boolean isMinFeeProduct() {
        return ProductConst.DP_MIN_COST.equals(detailType);
    }

    /**
     * 是订金
     *
     * @return
     */
    public boolean isDepositProduct() {
        return ProductConst.DP_DEPOSIT_TYPE.equals(detailType);
    }

    public boolean isServiceFeeProduct() {
        return ProductConst.CUS_SER_PEE.equals(detailType);
    }

    public boolean isServiceTip() {
        return ProductConst.CUS_SER_TIP.equals(detailType);
    }

    /**
     * 是服务费、打包费
     */
    public boolean isSurchargeProduct() {
        // Matches any of the three surcharge types; tax types are tested by isTaxType instead.
        return ProductConst.GOODS_SERVICE_FEE.equals(detailType) || ProductConst.GOODS_PACKING_FEE.equals(detailType) || ProductConst.GOODS_SURCHARGE.equals(detailType);
    }

    /**
     * 是否为税费
     */
    public boolean isTaxFeeProduct() {
        return ProductConst.CUS_TAX_PEE.equals(detailType);
    }

    /**
     * 是否为新版本税费
     */
    public boolean isTaxNewFeeProduct() {
        return ProductConst.CUS_TAX_NEW_PEE.equals(detailType);
    }

    /**
     * 是否为豁免税费
     */
    public boolean isNaFreeTaxFeeProduct() {
        return ProductConst.CUS_NAFREE_TAXFEE.equals(detailType);
    }

    public boolean isTaxType() {
        // Matches any of the three tax detail types.
        return isTaxNewFeeProduct() || isTaxFeeProduct() || isNaFreeTaxFeeProduct();
    }

    public boolean isCollisionDiscount() {
        // Matches "9", a value outside the four listed on goodsPromotionWay.
        return "9".equals(goodsPromotionWay);
    }

    /**
     * Turns this line into a fixed-price tax line of quantity 1, using a temporary goods id from
     * SqliteProductManager and leaving other fields as they were. Because the discount is 100 and
     * cashierDisPrice equals goodsPrice, packageExtJson does not flag the line as discounted.
     */
    public void withTaxIfno(OrderTaxInfoModel orderTaxInfo) {
        this.goodsId = SqliteProductManager.getInstance().getTempGoodsId();
        this.goodsNumber = 1;
        this.goodsName = orderTaxInfo.getTaxTypeName();
        // This chained assignment gives all four price fields the same tax amount; a tax amount of
        // 150, for example, sets each field to 150.
        this.goodsPrice = this.cashierDisPrice = this.goodsMemberPrice = this.preCalculatedGoodsPayAmt = orderTaxInfo.getTaxAmount();
        this.goodsCashierDiscount = 100;
        this.detailType = "CUS_NEW_TAXFEE";
        this.isFixedPriceGoods = "1";
        this.involvedTaxRateStr = orderTaxInfo.getTaxTypeId() + "";
    }


    /**
     * 获取优惠后的优惠总金额
     */
    public long getTotalDisAmt() {
        // Chooses between the pre-packed amount and AmtHelps.goodsTotalAmt of goodsPrice and
        // goodsNumber plus goodsExtraPrice. Example with prePackageedAmt 500: calcModel "2"
        // returns 500 unless goodsCashierDiscount is not 100. calcModel "1" returns 500 unless the
        // promotion type is "03" or "04" or the discount is not 100, and any other calcModel
        // returns 500. With prePackageedAmt 0 or less, the per-unit total is used.
        if (prePackageedAmt > 0) {
            // Group-buy lines fall back to the per-unit total once the cashier applies a discount.
            if ("2".equals(calcModel)) {
                //套团包含加菜特殊处理
                if (goodsCashierDiscount != 100) {
                    return AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
                }
                return prePackageedAmt;
            }
            // For calcModel "1", a fixed-price or rate promotion, or a cashier discount, switches
            // from the packed amount to the per-unit total.
            if (isPreDisPackageGoods()){
                //原有套餐商品子商品继续优惠逻辑
                if ((isFixedPriceType()||isDiscountRateType()||goodsCashierDiscount!=100)){
                    return AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
                }
            }
            return prePackageedAmt;
        }
        return AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
    }

    /**
     * 收银
     * @return
     */
    public long getTotalCashierAmt() {
        // Unlike getTotalDisAmt, calcModel "1" or "2" returns prePackageedAmt whatever its value,
        // even 0. The per-unit total here uses cashierDisPrice and goodsExtraDisPrice rather than
        // goodsPrice and goodsExtraPrice.
        if (isPrePackageGoods()) {
            return prePackageedAmt;
        }
        if (isPreDisPackageGoods())
            return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber);
        return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
    }

    /**
     * 是否是折扣类型
     *
     * @return
     */
    public boolean isDiscountRateType() {
        return "03".equals(goodsPromotionType);
    }

    /**
     * 是否是固定价类型
     *
     * @return
     */
    public boolean isFixedPriceType() {
        return "04".equals(goodsPromotionType);
    }

    /**
     * Both "1" and "2" count as pre-packed; only "1" counts for isPreDisPackageGoods.
     */
    public boolean isPrePackageGoods() {
        return "1".equals(calcModel) || "2".equals(calcModel);
    }

    public boolean isPreDisPackageGoods() {
        return "1".equals(calcModel);
    }

    /**
     * 是否已删除
     *
     * @return
     */
    public boolean isDelete() {
        // "0" marks a deleted line; the default "1" means active.
        return "0".equals(dishState);
    }

    /**
     * True only for "1". The field starts null, is not packed into extJson, and is declared at the
     * end of the class.
     */
    public boolean hasMealStdDelFlag() {
        return "1".equals(mealStdDelFlag);
    }

    public void setMealStdDelFlag(String mealStdDelFlag) {
        this.mealStdDelFlag = mealStdDelFlag;
    }

    public String getMealStdDelFlag() {
        return mealStdDelFlag;
    }

    private String mealStdDelFlag;
}
