/*
 * Holds one goods record for the point-of-sale cart. setJson stores the raw item JSON, and
 * parseWithJSON copies prices, stock limits, units and other settings into fields before resolving
 * multi-language names through SqliteProductManager. Package goods build their selectable groups
 * from the JSON through parsePckJSON. Parent goods with configured specs instead build one group
 * of child products from the database through parseChildProducts, and updateChildSpecItems
 * switches the active child. The chosen items sit in selectSpecItems, keyed by spec id, and
 * refreshUUID walks them to derive the cart key uuid, the display names and the amounts
 * goodsSpecsAmt, memberSpecsAmt, goodsExtraPrice and cashierDisAmt, which the promotion, price and
 * stock predicates then read.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DBBaseModel and overrides parseWithJSON and getId, so the record's database id is its
 * goods id.
 */
public class ProductModel extends DBBaseModel {
    private static final String TAG = "ProductModel";
    private String articleNumber;//商品货号
    /**
     * Filled by parseWithJSON through optDouble without a default, so it holds NaN when the JSON
     * has no such key.
     */
    @Expose(serialize = false, deserialize = false)
    private double avgPurchasePrice;//平均进货价格
    private String barCode;//条码
    private List<String> barCodeList;
    @Expose(serialize = false, deserialize = false)
    private boolean canChangePromotion;//是否使用促销标记
    private JSONArray collisionGoodsRuleJsonArray;
    /**
     * Marked transient, so Gson and Java serialization skip it; when it is non-empty, refreshUUID
     * appends the current time to the cart key, which makes each call yield a new key.
     */
    public transient List<OrderCommissionModel> commissionCalcList;
    @Expose(serialize = false, deserialize = false)
    private String commissionType;
    @Expose(serialize = false, deserialize = false)
    private String dishCrtTm;
    @Expose(serialize = false, deserialize = false)
    private String dishHasFinish;
    @Expose(serialize = false, deserialize = false)
    private String dishHasHurried;
    @Expose(serialize = false, deserialize = false)
    private String dishHasPackage;
    private String eatInState;//是否允许堂食
    private String fixedPriceGoods;
    private String formulaSpec;//原料配方JSON
    private String formulaType;//配方类型 01自配方，02拆配方
    private String goodsDesc;
    private String goodsNameEn;
    private String goodsNameFullEn;
    private LanguageInfoModel goodsNameLanguageInfo;
    private String goodsPicBig;//商品大图
    private String goodsPicMiddle;//中图
    private String hasFormula;
    private boolean hasSpecRelate;
    private String hasSpecStockConvert;//是否配置转换库存
    private String hasSplitFormula;//是否存在拆分配方
    private int hotLevel;
    private String instantInput;//输入框数量键 输入数量
    @Expose(serialize = false, deserialize = false)
    private boolean isCartSplitGoods;
    private String isChangePrice;//是否改价类商品
    @Expose(serialize = false, deserialize = false)
    private boolean isExchangeBuyGoods;//是否买赠商品
    private String isFirstOrder;//是否是首单
    private String isFormulaGoods;//是否是配方商品
    private String isMainSpecGoods;//是否主品品规  1是，0不是，
    private String isOwnPurchase;//是否需要采购
    private String isPackageGoods;//是否套餐  0 非套餐  1 套餐
    /**
     * Set true at the very start of parseWithJSON, so it stays true even when the JSON then fails
     * to parse.
     */
    public boolean isParseJson;
    private String isSellGoods;//是否是售卖商品
    private String isShelfLife; //是否限制保质期  0否 1是
    /**
     * Runtime switch that isFixedPriceGoods ORs with the stored fixedPriceGoods flag; setting it
     * leaves fixedPriceGoods unchanged.
     */
    public boolean isTempFixedPrice;
    private boolean isfinancialGroup;//是否财务分组
    @Expose(serialize = false, deserialize = false)
    private boolean joinCollision;//是否参与碰撞标记
    /**
     * Raw item JSON; setJson parses it at once and setJsonNoParse only stores it, while
     * parsePckJSON and parseWithJSONForKDS read it again later.
     */
    @Expose(serialize = false, deserialize = false)
    private String json;
    private int loq;
    private String markPrint;//是否标签打印   1是，0不是，
    private String memberPrices;//会员专属价格  JSON
    private int moq;
    private String multiMemberPoints;//多等级会员积分  JSON
    @Expose(serialize = false, deserialize = false)
    private boolean notJoinPromotion;//是否不参与促销标记
    private int orderMultiple;
    private String otherInfJson;
    @Expose(serialize = false, deserialize = false)
    private String overSold;//0不可超卖   1可超卖
    @Expose(serialize = false, deserialize = false)
    private String packageChildNames;//套餐子菜名称集合
    @Expose(serialize = false, deserialize = false)
    private GoodsPromotionData promotionModel;
    @Expose(serialize = false, deserialize = false)
    private double salesCommission;
    /**
     * Chosen spec items keyed by spec id, with each value holding the picked items of that group;
     * getSelectSpecItems builds it lazily, parseChildProducts and updateChildSpecItems rebuild it,
     * and refreshUUID walks it in descending key order.
     */
    @Expose(serialize = false, deserialize = false)
    private LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems;
    private String sellState;
    @Expose(serialize = false, deserialize = false)
    private double shelfLife; //保质期天数
    /**
     * Selectable groups; parsePckJSON fills it for package goods, and parseChildProducts replaces
     * it with a Vector whose first group lists the child products, followed by the active child's
     * own groups.
     */
    @Expose(serialize = false, deserialize = false)
    private List<ProductSpecModel> specList;
    @Expose(serialize = false, deserialize = false)
    private String specMakeNames;//做法名称集合
    private LanguageInfoModel specNameLanguageInfo;
    @Expose(serialize = false, deserialize = false)
    private String specNames;
    @Expose(serialize = false, deserialize = false)
    private String specNamesSubLanguage;
    private double specStockConvert;//配置规格转化库存参数
    private List<String> stallsList;
    public DetailStandardModel standardModel;
    private long startSellPrice;//起售价
    private String stockType;
    private LanguageInfoModel stockUnitLanguageInfo;
    private String takeOut;
    private String thirdDetailNo;
    @Expose(serialize = false, deserialize = false)
    private double tmpStockCount;// 临时商品缓存数量
    private String typeId;//分类id  多品类ID用逗号隔开
    @Expose(serialize = false, deserialize = false)
    private long[] typeIdArray;
    private String updateTime;
    @Expose(serialize = false, deserialize = false)
    private String uuid;
    private String wholesalePrices;//批发价  JSON
    private long goodsId = 0;//商品id
    private long parentGoodsId = 0;//父商品ID
    private String confSpecGoods = "0";//是否配置规格商品 1是  0不是
    private long relateGoodsId = 0;//配置规格商品的商品ID
    private String plateId = "";
    private String goodsPluCode = "";
    private String goodsName = "";//商品名称
    private String goodsNameMainLanguage = "";
    /**
     * parseWithJSON does not touch it, and setValidityPeriod(false) forces it to "1".
     */
    private String isSellOut = "0";//是否售罄  1是，0不是，
    private String requiredAttr = "0";
    private long discountPrice = 0;
    private long memberPoints = 0;
    private long memberPrice = 0;
    private long price = 0;//商品售价
    @Expose(serialize = false, deserialize = false)
    private double costPrice = 0.0;//成本价
    @Expose(serialize = false, deserialize = false)
    private double purchasePrice = 0.0;//最近进货价格
    private String goodsPicTiny = "";//小图
    /**
     * "-1" means no limit; getSaleCopiesLimit rewrites any value that does not parse to a number
     * other than -1 back to "-1".
     */
    private String saleCopiesLimit = "-1";//销售是否设限
    private int serviceDuration = 0;
    private String tempGoods = "0";//是否临时商品   0  1
    private double goodsCount = 0.0;//商品数量   库存数量
    private long specRelateCount = 0;//配置规格的可售商品数量
    /**
     * Also serves as a marker: useWeightNum and useBoxProduct overwrite it with AppConst tags, and
     * turning either off sets it to 0, which clears both markers at once.
     */
    private long goodsSn = 0;
    private String stockUnit = "";//库存单位
    private String stockUnitMainLanguage = "";
    private String specialGoodsType = "";
    /**
     * Starts at -1, but parseWithJSON stores 0 when the key is missing; a positive value on goods
     * whose isMainSpecGoods is not "1" makes isNoMainSpcProduct true.
     */
    private long mainSpecGoodsId = -1;//主规格ID
    private double wholesalePrice = 0.0;//批发价
    private double batchNumber = 0.0;//批量数量
    private String supportWholesale = "0";//是否支持批发价  0否  1是
    @Expose(serialize = false, deserialize = false)
    private String stockZhUnit = "";
    @Expose(serialize = false, deserialize = false)
    private String pgUnit = "";//最小打包单位
    /**
     * Passed with goodsCount to AmtHelps.getConverAmtByDevide in getPgStockCount; both this start
     * value and the parseWithJSON default are 1.
     */
    @Expose(serialize = false, deserialize = false)
    private double pgUnitConvertCount = 1;//最小打包单位转换比例
    @Expose(serialize = false, deserialize = false)
    private String productSpecName = "";//拼接后的品类名
    @Expose(serialize = false, deserialize = false)
    private String productSpecNameSubLanguage = "";//副语言
    /**
     * The -1 start differs from goodsSpecsAmt's 0, so isCashierAmt reports true until
     * parseWithJSON copies discountPrice in or updateCashierAmt sets it equal to goodsSpecsAmt.
     */
    @Expose(serialize = false, deserialize = false)
    private long cashierDisAmt = -1;
    /**
     * 100 means no cashier discount; updateCashierAmt and getExtraProductDisPrice test for exactly
     * 100, and resetPromotion restores it.
     */
    @Expose(serialize = false, deserialize = false)
    private double cashierDiscount = 100d;//折扣
    @Expose(serialize = false, deserialize = false)
    private long prePackageedAmt = 0;
    @Expose(serialize = false, deserialize = false)
    private long preTotalAmt = 0;
    @Expose(serialize = false, deserialize = false)
    private long preTotalDisAmt = 0;
    /**
     * Saved calculation mode that resetPromotion copies back into calcModel.
     */
    @Expose(serialize = false, deserialize = false)
    private String befourCalcModel = "0"; //计算模式 0普通  1预该计算  2拆包 3 预折扣
    @Expose(serialize = false, deserialize = false)
    private String calcModel = "0"; //计算模式 0普通  1预该计算  2拆包 3 预折扣
    /**
     * discountPrice plus the non-extra selected item amounts, written by refreshUUID only while
     * canChangeGoodsSpecsAmt is true.
     */
    @Expose(serialize = false, deserialize = false)
    private long goodsSpecsAmt = 0L;
    /**
     * Sum of item amounts that count as their own spec price; refreshUUID zeroes and rebuilds it
     * on each call.
     */
    @Expose(serialize = false, deserialize = false)
    private long goodsExtraPrice = 0L;
    /**
     * Set equal to goodsExtraPrice by updateGoodsExtraDisPrice and added to cashierDisAmt when a
     * cashier discount applies.
     */
    @Expose(serialize = false, deserialize = false)
    private long goodsExtraDisPrice = 0L;
    @Expose(serialize = false, deserialize = false)
    private long totalItemAmt = 0L;
    /**
     * When false, refreshUUID leaves goodsSpecsAmt at whatever setGoodsSpecsAmt stored.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean canChangeGoodsSpecsAmt = true;
    /**
     * setMemberPrice and parseWithJSON set it to the bare memberPrice; refreshUUID then adds the
     * selected item amounts.
     */
    @Expose(serialize = false, deserialize = false)
    private long memberSpecsAmt = 0L;
    /**
     * When non-empty it is written into the cart key, so the same goods in different baskets get
     * different uuids.
     */
    public String goodsBasket = "";
    @Expose(serialize = false, deserialize = false)
    private String dishCashierMemo = "";
    @Expose(serialize = false, deserialize = false)
    private String packageDishMemo = "";
    @Expose(serialize = false, deserialize = false)
    private String disDiscountReason = "";//放弃优惠原因
    @Expose(serialize = false, deserialize = false)
    private String goodsPurchaseUnit = "";//商品采购单位
    @Expose(serialize = false, deserialize = false)
    private double goodsConvertScale = 0;//包采转换比例
    @Expose(serialize = false, deserialize = false)
    private double stockLimit = 0;//最大库存量
    /**
     * -1 marks an unset cache for this and the two fields below.
     */
    @Expose(serialize = false, deserialize = false)
    private double tmpPrice = -1;// 临时商品缓存单价
    /**
     * getTmpStockPrice fills it on first read from costPrice or purchasePrice;
     * setTmpStockPrice(-1) makes the next read fill it again.
     */
    @Expose(serialize = false, deserialize = false)
    private double tmpStockPrice = -1;// 临时退货的商品缓存单价
    @Expose(serialize = false, deserialize = false)
    private double tmpGoodsAmt = -1;
    @Expose(serialize = false, deserialize = false)
    private String tmpUnit = "";// 临时商品缓存单位
    @Expose(serialize = false, deserialize = false)
    private String tmpbatchSsn = "";// 临时商品缓存批次流水号
    @Expose(serialize = false, deserialize = false)
    private boolean useCoupon = true;//是否使用优惠券
    @Expose(serialize = false, deserialize = false)
    private long promotionId = 0;//商品促销ID
    @Expose(serialize = false, deserialize = false)
    private String goodsDisName = "";//商品促销名称
    @Expose(serialize = false, deserialize = false)
    private boolean isGiftedGoods = false;//是否赠品
    @Expose(serialize = false, deserialize = false)
    private String goodsPromotionWay = "";//商品促销方式
    private String promotionType = "";//促销类型
    @Expose(serialize = false, deserialize = false)
    private long lunchBoxFee = 0;//包装费
    private boolean isWeighGoods = false;//是否称重商品
    @Expose(serialize = false, deserialize = false)
    private double startSellCopies = 1;//起售数量
    @Expose(serialize = false, deserialize = false)
    private double limitedCopies = 1;//每单限购数量
    @Expose(serialize = false, deserialize = false)
    private double addSaleNum = 1;
    @Expose(serialize = false, deserialize = false)
    public boolean isDelete = false;
    @Expose(serialize = false, deserialize = false)
    public boolean isPayDone = false;
    @Expose(serialize = false, deserialize = false)
    public String payRecordPayState = "";
    /**
     * A non-empty list makes fromPlate return true.
     */
    @Expose(serialize = false, deserialize = false)
    public ArrayList<String> plateUUIDList = new ArrayList<String>(6);
    //是否包含可选商品
    @Expose(serialize = false, deserialize = false)
    private boolean isPckOption = false;
    @Expose(serialize = false, deserialize = false)
    private boolean isPkgItemProduct = false;
    @Expose(serialize = false, deserialize = false)
    private String packageGoodsDesc = "";//套餐描述
    @Expose(serialize = false, deserialize = false)
    public String producer = "";
    @Expose(serialize = false, deserialize = false)
    private boolean kitchenPrint = true;//是否后台打印
    @Expose(serialize = false, deserialize = false)
    private String dishPrintState = "0";
    private String printId = "";
    public String cartID = null;
    private String detailType = "";
    @Expose(serialize = false, deserialize = false)
    public int fromType = 0;
    @Expose(serialize = false, deserialize = false)
    private boolean isValidityPeriod = true; //标记食品是否过期
    private double taxRate = 0;
    private long taxBefourPrice = 0l;
    private long taxAfterPrice = 0l;

    public long getTaxBefourPrice() {
        return taxBefourPrice;
    }

    public void setTaxBefourPrice(long taxBefourPrice) {
        this.taxBefourPrice = taxBefourPrice;
    }

    public long getTaxAfterPrice() {
        return taxAfterPrice;
    }

    public void setTaxAfterPrice(long taxAfterPrice) {
        this.taxAfterPrice = taxAfterPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException when it is unboxed into the
     * primitive field; setGoodsSn, setPrice, setDiscountPrice, setSpecRelateCount and
     * setCashierDisAmt behave the same way.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public long getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(long parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }


    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getConfSpecGoods() {
        // A null value is replaced and stored as "0", so callers always get a non-null flag.
        if (confSpecGoods == null) {
            confSpecGoods = "0";
        }
        return confSpecGoods;
    }

    public void setConfSpecGoods(String confSpecGoods) {
        this.confSpecGoods = confSpecGoods;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public boolean isIsfinancialGroup() {
        return isfinancialGroup;
    }

    public void setIsfinancialGroup(boolean isfinancialGroup) {
        this.isfinancialGroup = isfinancialGroup;
    }

    public long getGoodsSn() {
        if (goodsSn == 0) {
            goodsSn = 0;
        }
        return goodsSn;
    }

    public void setGoodsSn(Long goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        // Stores "" in place of null so later concatenation and equality checks do not meet null.
        if (null == goodsName) {
            goodsName = "";
        }
        return goodsName;
    }

    /**
     * Joins the display name and the sub-language name with no separator; with withBrackets the
     * sub name comes in full-width brackets, such as main name plus "（name）", and when there is no
     * sub name only the main name is returned.
     */
    public String getGoodsNameAndSubName(boolean withBrackets) {
        String language = getGoodsNameMainLanguage();
        String subName = getGoodsNameBySubLanguage(withBrackets);
        if (!TextUtils.isEmpty(subName)) {
            return language + subName;
        }
        return language;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public long getStartSellPrice() {
        return startSellPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    /**
     * Also resets memberSpecsAmt to the bare member price, dropping any item amounts until
     * refreshUUID adds them again.
     */
    public void setMemberPrice(long memberPrice) {
        memberSpecsAmt = memberPrice;
        this.memberPrice = memberPrice;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public void setDiscountPrice(Long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTempGoods() {
        return tempGoods;
    }

    public void setTempGoods(String tempGoods) {
        this.tempGoods = tempGoods;
    }

    /**
     * True for goods flagged "1" and for goods whose specialGoodsType is the fixed temporary type;
     * temporary goods put their name into the cart key and skip multi-language names.
     */
    public boolean isTempGood() {
        return "1".equals(tempGoods) || isFixTmpProduct();
    }

    public String getGoodsPicBig() {
        return goodsPicBig;
    }

    public void setGoodsPicBig(String goodsPicBig) {
        this.goodsPicBig = goodsPicBig;
    }

    public String getGoodsPicMiddle() {
        return goodsPicMiddle;
    }

    public void setGoodsPicMiddle(String goodsPicMiddle) {
        this.goodsPicMiddle = goodsPicMiddle;
    }

    public String getGoodsPicTiny() {
        return goodsPicTiny;
    }

    public void setGoodsPicTiny(String goodsPicTiny) {
        this.goodsPicTiny = goodsPicTiny;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(double goodsCount) {
        this.goodsCount = goodsCount;
    }

    public long getSpecRelateCount() {
        return specRelateCount;
    }

    public void setSpecRelateCount(Long specRelateCount) {
        this.specRelateCount = specRelateCount;
    }

    public String getProducer() {
        return producer;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public List<ProductSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ProductSpecModel> specList) {
        this.specList = specList;
    }

    public String getBarCode() {
        // Stores "" in place of null, so the returned barcode is never null.
        if (null == barCode) {
            barCode = "";
        }
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getPgUnit() {
        // An empty package unit is replaced with the stock unit and stored, so later reads skip
        // this check.
        if(TextUtils.isEmpty(pgUnit)){
            pgUnit = stockUnit;
        }
        return pgUnit;
    }

    public void setPgUnit(String pgUnit) {
        this.pgUnit = pgUnit;
    }

    public double getPgUnitConvertCount() {
        return pgUnitConvertCount;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public String getFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(String fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public String getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(String isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public String getInstantInput() {
        return instantInput;
    }

    public void setInstantInput(String instantInput) {
        this.instantInput = instantInput;
    }

    public List<String> getBarCodeList() {
        return barCodeList;
    }

    public void setBarCodeList(List<String> barCodeList) {
        this.barCodeList = barCodeList;
    }

    public String getMemberPrices() {
        return memberPrices;
    }

    public String getWholesalePrices() {
        return wholesalePrices;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getMultiMemberPoints() {
        return multiMemberPoints;
    }


    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public boolean isExchangeBuyGoods() {
        return isExchangeBuyGoods;
    }

    public void setExchangeBuyGoods(boolean exchangeBuyGoods) {
        isExchangeBuyGoods = exchangeBuyGoods;
    }

    public boolean isCartSplitGoods() {
        return isCartSplitGoods;
    }

    public void setCartSplitGoods(boolean cartSplitGoods) {
        isCartSplitGoods = cartSplitGoods;
    }

    /**
     * Built only on the first call while the field is null: each group in specList contributes its
     * best selection under its spec id. An empty or null specList caches an empty map, and the
     * cached map is not rebuilt when specList changes later.
     */
    public LinkedHashMap<Long, List<SpecItemModel>> getSelectSpecItems() {
        if (selectSpecItems == null) {
            int specSize = specList != null ? specList.size() : 0;
            selectSpecItems = new LinkedHashMap<>(specSize);
            if (specSize == 0) {
                return selectSpecItems;

            }
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecModel spec = specList.get(i);
                List<SpecItemModel> items = spec.getBestSelectSpecItems();
                selectSpecItems.put(spec.getSpecId(), items);
            }
        }
        return selectSpecItems;
    }

    public void setSelectSpecItems(LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems) {
        this.selectSpecItems = selectSpecItems;
    }

    public String getHasSplitFormula() {
        return hasSplitFormula;
    }

    public void setHasSplitFormula(String hasSplitFormula) {
        this.hasSplitFormula = hasSplitFormula;
    }

    public String getStockType() {
        return stockType;
    }

    /**
     * This and the three formula checks below make up isCanBookProduct.
     */
    public boolean isFormulaStockType() {
        return "02".equals(stockType);
    }

    public boolean isSplitProduct() {
        return "02".equals(formulaType);
    }

    public boolean isSeftProduct() {
        return "01".equals(formulaType);
    }

    public String getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    /**
     * True when any of the four formula or stock-type checks holds; in the sellState 15 branch of
     * getCanInStockNum such goods get the fixed 9999999 cap instead of a limit-based count.
     */
    public boolean isCanBookProduct() {
        return isFormulaStockType() || hasFormula() || isSplitProduct() || isSeftProduct();
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public String getStockUnitMainLanguage() {
        // Only null falls back to stockZhUnit; an empty string is returned as is.
        return stockUnitMainLanguage == null ? stockZhUnit : stockUnitMainLanguage ;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }


    public String getIsSellGoods() {
        return isSellGoods;
    }

    public void setIsSellGoods(String isSellGoods) {
        this.isSellGoods = isSellGoods;
    }

    public String getIsFormulaGoods() {
        return isFormulaGoods;
    }

    public void setIsFormulaGoods(String isFormulaGoods) {
        this.isFormulaGoods = isFormulaGoods;
    }

    public String getHasFormula() {
        return hasFormula;
    }

    public void setHasFormula(String hasFormula) {
        this.hasFormula = hasFormula;
    }

    /**
     * Same test as isHasFormula further down.
     */
    public boolean hasFormula() {
        return "02".equals(hasFormula);
    }

    public boolean hasSplitFormula() {
        return "02".equals(hasSplitFormula);
    }


    public String getGoodsPurchaseUnit() {
        return goodsPurchaseUnit;
    }

    public void setGoodsPurchaseUnit(String goodsPurchaseUnit) {
        this.goodsPurchaseUnit = goodsPurchaseUnit;
    }

    public double getGoodsConvertScale() {
        return goodsConvertScale;
    }

    public void setGoodsConvertScale(double goodsConvertScale) {
        this.goodsConvertScale = goodsConvertScale;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public long getTotalItemAmt() {
        return totalItemAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public void setDisDiscountReason(String disDiscountReason) {
        this.disDiscountReason = disDiscountReason;
    }

    /**
     * The flag picks costPrice when true and purchasePrice when false.
     */
    public double getStockPriceByLoginInfo(boolean costPrice) {
        if (costPrice) {
            return this.costPrice;
        } else {
            return this.purchasePrice;
        }
    }

    /**
     * Caches on first use only, while the field still holds -1; later calls return the cached
     * value even if costPrice or purchasePrice change.
     */
    public double getTmpStockPrice(boolean costPrice, long cashPrice) {
        if (tmpStockPrice == -1) {
            if (costPrice) {
                tmpStockPrice = this.costPrice;
            } else {
                tmpStockPrice = this.purchasePrice;
            }
        }
        return tmpStockPrice;
    }

    public void setTmpStockPrice(double tmpStockPrice) {
        this.tmpStockPrice = tmpStockPrice;
    }


    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public String getTmpUnit() {
        return tmpUnit;
    }

    public void setTmpUnit(String tmpUnit) {
        this.tmpUnit = tmpUnit;
    }

    public double getTmpStockCount() {
        return tmpStockCount;
    }

    public void setTmpStockCount(double tmpStockCount) {
        this.tmpStockCount = tmpStockCount;
    }

    /**
     * Reads and writes the batch serial field, which parseWithJSONForKDS also overwrites with the
     * joined English names.
     */
    public String getTmpGoodsSn() {
        return tmpbatchSsn;
    }

    public void setTmpGoodsSn(String tmpbatchSsn) {
        this.tmpbatchSsn = tmpbatchSsn;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getGoodsNameFullEn() {
        return goodsNameFullEn;
    }

    public void setGoodsNameFullEn(String goodsNameFullEn) {
        this.goodsNameFullEn = goodsNameFullEn;
    }

    public String getIsOwnPurchase() {
        return isOwnPurchase;
    }

    public void setIsOwnPurchase(String isOwnPurchase) {
        this.isOwnPurchase = isOwnPurchase;
    }


    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
    }


    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public String getDishHasPackage() {
        return dishHasPackage;
    }

    public void setDishHasPackage(String dishHasPackage) {
        this.dishHasPackage = dishHasPackage;
    }

    /**
     * Only the value "2" of dishHasHurried counts as waiting to be called.
     */
    public boolean isWaitCall() {
        return "2".equals(dishHasHurried);
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }


    public long getPromotionId() {
        return promotionId;
    }

    public boolean isCanChangePromotion() {
        return canChangePromotion;
    }

    public void setCanChangePromotion(boolean canChangePromotion) {
        this.canChangePromotion = canChangePromotion;
    }

    public boolean isNotJoinPromotion() {
        return notJoinPromotion;
    }

    public void setNotJoinPromotion(boolean notJoinPromotion) {
        this.notJoinPromotion = notJoinPromotion;
    }

    public boolean isJoinCollision() {
        return joinCollision;
    }

    public void setJoinCollision(boolean joinCollision) {
        this.joinCollision = joinCollision;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getGoodsDisName() {
        return goodsDisName;
    }

    public void setGoodsDisName(String goodsDisName) {
        this.goodsDisName = goodsDisName;
    }

    public void setGiftedGoods(boolean giftedGoods) {
        isGiftedGoods = giftedGoods;
    }

    public boolean isGiftedGoods() {
        return isGiftedGoods;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public double getStartSellCopies() {
        return startSellCopies;
    }

    public double getLimitedCopies() {
        return limitedCopies;
    }

    public double getAddSaleNum() {
        // Zero or negative values are replaced by 1 and stored, so callers can step quantities by
        // this value without a zero step.
        if (addSaleNum <= 0) {
            addSaleNum = 1;
        }
        return addSaleNum;
    }

    public String getPackageGoodsDesc() {
        return packageGoodsDesc;
    }

    public boolean isPckOption() {
        return isPckOption;
    }

    public boolean isPkgItemProduct() {
        return isPkgItemProduct;
    }

    public String getFormulaSpec() {
        return formulaSpec;
    }
    public void setPkgItemProduct(boolean pkgItemProduct) {
        isPkgItemProduct = pkgItemProduct;
    }
    public boolean isChangePriceProduct() {
        return "1".equals(isChangePrice);
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public String getRequiredAttr() {
        return requiredAttr;
    }

    public void setRequiredAttr(String requiredAttr) {
        this.requiredAttr = requiredAttr;
    }

    public double getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(double shelfLife) {
        this.shelfLife = shelfLife;
    }

    public boolean hasShelfLife() {
        return "1".equals(isShelfLife);
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getGoodsPluCode() {
        return goodsPluCode;
    }

    public void setGoodsPluCode(String goodsPluCode) {
        this.goodsPluCode = goodsPluCode;
    }

    /**
     * 套餐预计算才有效
     */
    public long getPrePackageedAmt() {
        // A cashier amount of exactly 0 hides any stored pre-packaged amount and yields 0.
        if (cashierDisAmt == 0) {
            return 0;
        }
        return prePackageedAmt;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public long getPreTotalDisAmt() {
        return preTotalDisAmt;
    }

    public void setPreTotalDisAmt(long preTotalDisAmt) {
        // Negative input is stored as 0, and setPreTotalAmt below clamps the same way.
        this.preTotalDisAmt = preTotalDisAmt < 0 ? 0 : preTotalDisAmt;
    }

    public long getPreTotalAmt() {
        return preTotalAmt;
    }

    public void setPreTotalAmt(long preTotalAmt) {
        this.preTotalAmt = preTotalAmt < 0 ? 0 : preTotalAmt;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public String getBefourCalcModel() {
        return befourCalcModel;
    }

    public void setBefourCalcModel(String befourCalcModel) {
        this.befourCalcModel = befourCalcModel;
    }


    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    public boolean isPrintDone() {
        return "1".equals(dishPrintState);
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    /**
     * Returns the same field as getGoodsSpecsAmt.
     */
    public long getGoodsSpecsPrice() {
        return goodsSpecsAmt;
    }

    public void setGoodsSpecsAmt(long goodsSpecsAmt) {
        this.goodsSpecsAmt = goodsSpecsAmt;
    }

    public long getMemberSpecsAmt() {
        return memberSpecsAmt;
    }

    public void setCanChangeGoodsSpecsAmt(boolean canChangeGoodsSpecsAmt) {
        this.canChangeGoodsSpecsAmt = canChangeGoodsSpecsAmt;
    }

    public double getSalesCommission() {
        return salesCommission;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public long getLunchBoxFee() {
        return lunchBoxFee;
    }

    public long getProductPrice() {
        // When the cashier amount differs from the spec total, the cashier amount wins; for
        // example goodsSpecsAmt 2000 with cashierDisAmt 1800 gives 1800, and equal values give
        // 2000.
        if (isCashierAmt()) {
            return cashierDisAmt;
        }
        return getGoodsSpecsPrice();
    }

    /**
     * Light parse for kitchen display: it reads only stockZhUnit, then stores the English name and
     * full English name joined by "_" as the batch serial, such as "Tea_Green Tea"; a null name
     * appears as "null". A JSON failure leaves both fields unchanged.
     */
    public void parseWithJSONForKDS() {
        try {
            JSONObject itemObj = new JSONObject(json);
            stockZhUnit = itemObj.optString("stockZhUnit");
            tmpbatchSsn = getGoodsNameEn() + "_" + getGoodsNameFullEn();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills most fields from json; callers reach it through setJson, which stores the string
     * first.
     */
    @Override
    public void parseWithJSON() {
        // Set first so the flag holds even when the JSON below fails.
        isParseJson = true;
        try {
            // Copied from fields that are already set, before parsing, so they take effect even
            // when the JSON below throws; both start at the plain member and discount prices until
            // refreshUUID adds the item amounts.
            memberSpecsAmt = memberPrice;
            cashierDisAmt = discountPrice;
            JSONObject itemObj = new JSONObject(json);


            stockZhUnit = itemObj.optString("stockZhUnit");
            isMainSpecGoods = itemObj.optString("isMainSpecGoods");
            // A missing key stores 0 here, replacing the -1 start value.
            mainSpecGoodsId =  itemObj.optLong("mainSpecGoodsId",0);

            lunchBoxFee = itemObj.optLong("lunchBoxFee");
            hasSpecStockConvert = itemObj.optString("hasSpecStockConvert");
            // org.json optDouble without a default returns NaN for a missing key, so
            // specStockConvert, costPrice, purchasePrice, avgPurchasePrice, shelfLife and
            // wholesalePrice become NaN when absent; the reads with an explicit default fall back
            // to it instead.
            specStockConvert = itemObj.optDouble("specStockConvert");
            // Overwrites any price set earlier through setPrice; a missing key gives 0.
            price = itemObj.optLong("price");
            startSellPrice = itemObj.optLong("startSellPrice");
            serviceDuration = itemObj.optInt("serviceDuration",0);

            costPrice = itemObj.optDouble("costPrice");  // 成本价
            purchasePrice = itemObj.optDouble("purchasePrice");  // 最近采购价
            avgPurchasePrice = itemObj.optDouble("avgPurchasePrice");  //平均采购价
            goodsPurchaseUnit = itemObj.optString("goodsPurchaseUnit");
            // Defaults to 1 when missing, while the field itself starts at 0;
            // isGoodsPurchaseTypeIsStockUint treats zero or less as the stock unit.
            goodsConvertScale = itemObj.optDouble("goodsConvertScale",1);
            goodsPicBig = itemObj.optString("goodsPicBig");
            goodsPicMiddle = itemObj.optString("goodsPicMiddle");
            goodsPicTiny = itemObj.optString("goodsPicTiny");
            overSold = itemObj.optString("overSold");
            startSellCopies = itemObj.optDouble("startSellCopies",1);//起售数量
            // A missing key gives 0 here, although the field starts at 1.
            limitedCopies = itemObj.optDouble("limitedCopies",0);//每单限购
            // getAddSaleNum later turns a parsed 0 or negative value into 1.
            addSaleNum = itemObj.optDouble("addSaleNum",1);
            packageGoodsDesc = itemObj.optString("packageGoodsDesc");
            shelfLife = itemObj.optDouble("shelfLife");
            goodsPluCode = itemObj.optString("goodsPluCode");
            // stockLimitStr wins whenever the key is present; if its value is not numeric, the 0
            // default applies rather than stockLimit.
            if(itemObj.has("stockLimitStr")){
                stockLimit =  itemObj.optDouble("stockLimitStr",0);
            } else {
                stockLimit =  itemObj.optDouble("stockLimit",0);
            }

            batchNumber = itemObj.optDouble("batchNumber",0);
            wholesalePrice =  itemObj.optDouble("wholesalePrice");
            supportWholesale = itemObj.optString("supportWholesale");
            collisionGoodsRuleJsonArray = itemObj.optJSONArray("collisionGoodsRuleList");

            formulaSpec = itemObj.optString("formulaSpec");
            // Falls back to the current stockUnit only when the key is missing; a present empty
            // string stays empty until getPgUnit swaps in stockUnit.
            pgUnit = itemObj.optString("pgUnit",stockUnit);
            pgUnitConvertCount = itemObj.optDouble("pgUnitConvertCount",1);
            salesCommission = itemObj.optDouble("salesCommission",0);
            commissionType = itemObj.optString("commissionType");

            plateId = itemObj.optString("plateId");
            isfinancialGroup = itemObj.optBoolean("isfinancialGroup");
            producer = itemObj.optString("producer");
            memberPrices = itemObj.optString("memberPrices");
            multiMemberPoints = itemObj.optString("multiMemberPoints");
            wholesalePrices = itemObj.optString("wholesalePrices");
            articleNumber = itemObj.optString("articleNumber");

            taxRate = itemObj.optDouble("taxRate",0);

            otherInfJson = itemObj.optString("otherInfJson","");

            // A parsed value of 16 is stored as -1 here, and loq and orderMultiple below follow
            // the same rule; a missing key gives 0 and any other value is kept.
            moq = itemObj.optInt("moq");
            if(moq == 16){
                moq = -1;
            }
            loq = itemObj.optInt("loq");
            if(loq == 16){
                loq = -1;
            }

            orderMultiple = itemObj.optInt("orderMultiple");
            if(orderMultiple == 16){
                orderMultiple = -1;
            }
            // Resolves the display names and unit in the system language; this queries
            // SqliteProductManager for language info, so parsing reaches the database.
            loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        } catch (Exception e) {
            // Any failure stops the remaining assignments and is only printed; the PLU and plate
            // fallbacks below still run.
            e.printStackTrace();
        }

        // Without a PLU code, the last four barcode characters are used; for example barCode
        // "6901234567892" gives "7892", and barcodes shorter than four characters leave it empty.
        if(TextUtils.isEmpty(goodsPluCode)
                && barCode != null
                && barCode.length() >= 4){
            goodsPluCode = barCode.substring(barCode.length()-4);
        }

        // Without a plate id, the last eight digits of goodsId are used; for example 1234567890
        // gives "34567890", while ids shorter than eight digits leave plateId empty.
        if(TextUtils.isEmpty(plateId)){
            String s = "" +getGoodsId();
            if(s.length() < 8){
                return;
            }
            plateId = s.substring(s.length() - 8);
        }
    }

    /**
     * Same as parsePckJSON(true).
     */
    public void parsePckJSON() {
        parsePckJSON(true);
    }

    /**
     * Only package goods are parsed; optoin is passed unchanged to each
     * ProductSpecModel.parseWithPckJSON.
     */
    public void parsePckJSON(boolean optoin) {
        if(isPackage()){
            // An empty json is logged with the goods id and leaves specList as it was.
            if(TextUtils.isEmpty(json)){
                XLog.d("商品 goodsId="+goodsId+" 套餐里的JSON有异常，json为空了");
                return;
            }
            try {
                JSONObject getProductObj = new JSONObject(json);
                // Each element of packageGoodsList becomes one group; a missing or empty array
                // leaves specList, hasSpecRelate and isPckOption untouched.
                JSONArray packageDetailList = getProductObj.optJSONArray("packageGoodsList");
                if (packageDetailList != null && packageDetailList.length() > 0) {
                    hasSpecRelate = true;
                    // Clearing reuses the existing list object, so any other holder of that list
                    // sees it emptied and refilled.
                    if (this.specList != null) {
                        this.specList.clear();
                    } else {
                        this.specList = new ArrayList<>(packageDetailList.length());
                    }
                     for (int i = 0; i < packageDetailList.length(); i++) {
                         JSONObject optJSONObject = packageDetailList.optJSONObject(i);

                         ProductSpecModel pts = new ProductSpecModel();
                         pts.parseWithPckJSON(optJSONObject, optoin);
                         this.specList.add(pts);
                         // A group that is not mandatory marks the package as having optional
                         // choices; nothing in this method sets the flag back to false.
                         if(!pts.isMust()){
                             isPckOption = true;
                         }
                    }
                }
            } catch (Exception e) {
                // A failure after the clear leaves specList holding only the groups parsed so far.
                e.printStackTrace();
            }
        }
    }


    /**
     * Only optional groups get the flag; mandatory groups keep their current pckVerityCount, and
     * an empty or null specList does nothing.
     */
    public void setPckVerityCount(boolean verityCount){
        if (specList == null || specList.size() == 0) {
           return;
        }
        for (int i = 0; i < specList.size(); i++) {
            ProductSpecModel pts = specList.get(i);
            if (!pts.isMust()) {
                pts.pckVerityCount = verityCount;
            }
        }
    }
    /**
     * 解析多规格商品子产品
     */
    public void parseChildProducts() {
        // Only parent goods with confSpecGoods "1" are expanded; the parent's own prices are
        // zeroed because updateChildSpecItems copies in the chosen child's prices.
        if (!isParentProduct()) {
            return;
        }
        setDiscountPrice(0L);
        setCashierDisAmt(0L);
        // The selection is reset before loading, so with no child rows the goods ends with an
        // empty selection and specList unchanged.
        selectSpecItems = new LinkedHashMap<>();
        List<ProductModel> childProducts = SqliteProductManager.getInstance().findChildProducts(getGoodsId());
        if (childProducts != null && childProducts.size() > 0) {

            // A Vector is used here and in updateChildSpecItems, which is synchronized, for the
            // group list.
            specList = new Vector<>(10);
            ProductSpecModel specModel = new ProductSpecModel();
            specModel.setChildSpec(true);
            specModel.setSpecName(getGoodsNameAndSubName(true));
            // The single child group uses the parent's goodsId as its spec id, and each item's
            // spec id below matches it, so selectSpecItems stores the chosen child under the
            // parent id.
            specModel.setSpecId(goodsId);

            long defaultSpecId = 0;
            List<SpecItemModel> specItems = new ArrayList<>(childProducts.size());

            for (int i = 0; i < childProducts.size(); i++) {
                ProductModel model = childProducts.get(i);

                SpecItemModel itemModel = new SpecItemModel();

                // 名称中带方括号时只取括号内的部分
                String goodsNameMainLanguage = model.getGoodsNameMainLanguage();
                // Only the text between the first "[" and the last "]" is kept; for example
                // "Cola[Large]", as loadLanguageToField builds it, gives "Large", and a name
                // without brackets is used whole.
                int startIndex = goodsNameMainLanguage.indexOf("[");
                int endIndex = goodsNameMainLanguage.lastIndexOf("]");
                if (startIndex >= 0 && endIndex > 0) {
                    goodsNameMainLanguage = goodsNameMainLanguage.substring(startIndex + 1, endIndex);
                }
                itemModel.setDetailDesc(goodsNameMainLanguage);

                itemModel.setSpecId(goodsId);
                itemModel.setSpecDetailId(model.goodsId);
                // Both prices come from the child's discountPrice; refreshUUID counts child items
                // as 0 because this price reaches the parent through updateChildSpecItems instead.
                itemModel.setBasePrice(model.getDiscountPrice());
                itemModel.setPrice(model.getDiscountPrice());
                itemModel.productModel = model;
                boolean isNotSell = model.isNotSell();
                itemModel.isOverSell= isNotSell;
                // The default is the first child not marked sold out; the check on 0 keeps the
                // first match.
                if(defaultSpecId == 0 && !isNotSell){
                    defaultSpecId = itemModel.getSpecDetailId();
                }
                specItems.add(itemModel);
            }

            specModel.setSpecItemList(specItems);
            // When every child is sold out, the first child becomes the default anyway.
            if(defaultSpecId == 0){
                defaultSpecId = specItems.get(0).getSpecDetailId();
            }
            specList.add(specModel);

            // A child id of 0 or less is not applied, leaving the empty selection in place.
            if(defaultSpecId > 0)
                updateChildSpecItems(defaultSpecId);
        }
    }

    /**
     * Makes the child with the given id the active one: it trims specList back to the child group,
     * records the child as the only pick of that group, copies the child's prices, counts and
     * fixed-price flag onto this goods, then appends the child's own groups with their best picks.
     * goodsSpecsAmt and uuid are not recomputed here; refreshUUID derives them from the new
     * discountPrice.
     */
    public synchronized void updateChildSpecItems(long specDetailId) {
        if (specList == null || specList.size() == 0) {
            return;
        }
        ProductSpecModel specModel = specList.get(0);
        SpecItemModel specItemModel = null;
        List<SpecItemModel> specItemList = specModel.getSpecItemList();
        // The child group is always the first in specList, as parseChildProducts builds it.
        for (SpecItemModel item : specItemList) {
            if (item.getSpecDetailId() == specDetailId) {
                specItemModel = item;
                break;
            }
        }
        // Groups appended by a previous child are dropped by replacing the list rather than
        // clearing it, so any holder of the old list keeps the old groups.
        if (specList.size() > 1) {
            specList = new Vector<>();
            specList.add(specModel);
        }

        if (selectSpecItems == null) {
            selectSpecItems = new LinkedHashMap<>();
        }
        // An unknown id clears every selection and leaves the copied prices as they were.
        if (specItemModel == null) {
           selectSpecItems.clear();
            return;
        }

        // The previous list for the group is reused and emptied, so the pick always holds exactly
        // one item.
        List<SpecItemModel> list = selectSpecItems.get(specItemModel.getSpecId());
        selectSpecItems.clear();
        if (list == null) {
            list = new ArrayList<>(1);
        } else {
            list.clear();
        }
        /*设置为此主品ID价格*/
        list.add(specItemModel);
        selectSpecItems.put(specItemModel.getSpecId(), list);
        // The item's productModel must be non-null here; items built by parseChildProducts always
        // carry their child model.
        discountPrice = specItemModel.productModel.discountPrice;
        memberPrice = specItemModel.productModel.memberPrice;
        memberPoints = specItemModel.productModel.memberPoints;
        goodsCount = specItemModel.productModel.goodsCount;
        fixedPriceGoods = specItemModel.productModel.fixedPriceGoods;

        // Child groups are appended to specList even when empty, but only groups with items get a
        // selection entry.
        if (specItemModel.productModel.isHasSpecRelate() && specItemModel.productModel.getSpecList() != null) {
            List<ProductSpecModel> specList1 = specItemModel.productModel.getSpecList();
            for (ProductSpecModel spec : specList1) {
               this.specList.add(spec);
                List<SpecItemModel> specItems = spec.getSpecItemList();
                if(specItems.isEmpty()){
                    continue;
                }
                List<SpecItemModel> items = spec.getBestSelectSpecItems();

                selectSpecItems.put(spec.getSpecId(),items);
            }
        }
    }

    /**
     * Returns the child model picked in the first group, or null when there are no groups or no
     * pick; only meaningful for parent goods after parseChildProducts.
     */
    public ProductModel getSelectChindModel() {
        if (specList == null || specList.size()<1){
            return null;
        }
        ProductSpecModel specModel = specList.get(0);
        List<SpecItemModel>  spiSpec = getSelectSpecItems().get(specModel.getSpecId());
        if(spiSpec == null || spiSpec.size() <=0 ){
            return null;
        }
        SpecItemModel sp = spiSpec.get(0);
        return sp.productModel;
    }

    /**
     * Parses typeId once on comma boundaries, such as "12,34" into [12, 34]; a blank or null
     * typeId returns null. A part that is not a plain number, such as " 34" with a space, throws
     * NumberFormatException after the array is already assigned, leaving zeros cached in the
     * unparsed slots.
     */
    public long[] getTypeIdArray() {

        if (typeIdArray == null  && typeId != null && typeId.length() >0) {

            String[] split = typeId.split(",");
            typeIdArray = new long[split.length];
            for (int i=0; i<split.length; i++) {
                typeIdArray [i] = Long.parseLong(split[i]);
            }
        }
        return typeIdArray;
    }

    public void setTypeIdArray(long[] typeIdArray) {
        this.typeIdArray = typeIdArray;
    }

    /**
     * 获取对应显示的分类，目前只展示第一个
     * */
    public long getOneTypeId(){
        // Builds the array when needed and returns its first id, or 0 when typeId is empty.
        if(typeIdArray == null){
            getTypeIdArray();
        }
        if(typeIdArray != null && typeIdArray.length > 0){
            return typeIdArray[0];
        }
        return 0;
    }

    public boolean isHasSpecRelate() {
        return hasSpecRelate;
    }

    public void setHasSpecRelate(boolean hasSpecRelate) {
        this.hasSpecRelate = hasSpecRelate;
    }

    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public double getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(double batchNumber) {
        this.batchNumber = batchNumber;
    }

    public boolean isSupportWholesale() {
        return "1".equals(supportWholesale);
    }

    public JSONArray getCollisionGoodsRuleJsonArray() {
        return collisionGoodsRuleJsonArray;
    }

    public void setCollisionGoodsRuleJsonArray(JSONArray collisionGoodsRuleJsonArray) {
        this.collisionGoodsRuleJsonArray = collisionGoodsRuleJsonArray;
    }

    public String getJson() {
        return json;
    }

    public List<String> getStallsList() {
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }
    /**
     * Storing and parsing happen together, so every field read by parseWithJSON is overwritten on
     * each call.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public void setJsonNoParse(String json) {
        this.json = json;
    }

    @Override
    public long getId() {
        return getGoodsId();
    }

    public String getUuid() {
        return uuid;
    }


    /**
     * A positive cart id becomes its decimal string; zero or negative means no cart prefix.
     */
    public void refreshUUID(int cartID){
        refreshUUID(cartID > 0 ?""+cartID : null);
    }

    public void refreshUUID(String cartID) {
        //根据"选中的品规"以及"口味做法" 进行拼接
        boolean isPackage = isPackage();
        boolean parentProduct = isParentProduct();

        StringBuffer ogBuffer = new StringBuffer();
        StringBuffer specBuffer = new StringBuffer();
        StringBuffer specBufferForKD = new StringBuffer();
        StringBuffer ogGoodsTotal = new StringBuffer();
        /** cartID */
        if(cartID != null){
            // The cart prefix keeps equal goods in different carts apart.
            ogBuffer.append(cartID).append("@");
        }
        /** 商品 */
        ogBuffer.append(goodsId).append("@");

        // This second "@" is always appended, so a plain key starts with "goodsId@@".
        ogBuffer.append("@");
        // Temporary goods add their display name, so temporary goods with different names get
        // different keys.
        if (isTempGood()) {
            ogBuffer.append(getGoodsNameMainLanguage()).append("@");
        }

        //购物篮商品
        if (!TextUtils.isEmpty(goodsBasket)) {
            ogBuffer.append(goodsBasket).append("@");
        }
        specBuffer.append("");
        // getSelectSpecItems is called for its lazy build; the field is then read directly.
        boolean hasSelectSpec = getSelectSpecItems() != null && selectSpecItems.size() > 0;
        // All totals are zeroed before summing, so repeated calls do not accumulate.
        totalItemAmt = 0l;
        // 用于记录替换价商品金额总和
        goodsExtraDisPrice = 0;

        goodsExtraPrice = 0;
        /** 规格 */
        if (hasSelectSpec) {
            // Keys are copied and sorted in descending order, such as 5, 12, 8 becoming 12, 8, 5,
            // so the key and names do not depend on the order in which picks were made.
            int specSize = selectSpecItems.size();

            Long[] keys = new Long[specSize];
            Set<Long> keySet = selectSpecItems.keySet();
            keySet.toArray(keys);
            Arrays.sort(keys, Collections.reverseOrder());
            int itemIndex = 0;

            for (int i = 0; i < specSize; i++) {
                Long key = keys[i];
                // A key with no matching group in specList is skipped entirely, adding neither
                // amount, key part nor name.
                ProductSpecModel item1Spec = findSpecModel(key);
                if(item1Spec == null){
                    continue;
                }
                // The group's current count is rebuilt from the picked items' counts on every
                // call.
                item1Spec.currentCount = 0;
                List<SpecItemModel> specItemModels = selectSpecItems.get(key);
                for (int m = 0; m < specItemModels.size(); m++) {
                    SpecItemModel model = specItemModels.get(m);
                    if (model == null) {
                        continue;
                    }
                    item1Spec.currentCount += model.count;
                    long itemAmt = 0;
                    boolean isExtraSpec = false;
                    // In a package every pick adds its amount to totalItemAmt, whether or not it
                    // is mandatory.
                    if (isPackage) {
                        itemAmt = AmtHelps.goodsTotalAmt(model.getPrice(),model.count );
                        totalItemAmt += itemAmt;
                    } else {

                        // Child products count 0 because updateChildSpecItems has already moved
                        // their price into discountPrice; other picks pass price and count to
                        // AmtHelps.goodsTotalAmt.
                        if(model.productModel != null && model.productModel.isChildProduct()){
                            itemAmt = 0;
                        } else {
                            itemAmt = AmtHelps.goodsTotalAmt(model.getPrice(), model.count);
                        }
                        // Outside package items, picks that carry their own spec price go into
                        // goodsExtraPrice and have their names gathered with tabs; all other picks
                        // go into totalItemAmt.
                        isExtraSpec = !isPkgItemProduct && model.isOneSpecPrice();
                        if (isExtraSpec) {
                            goodsExtraPrice += itemAmt;
                            ogGoodsTotal.append(model.getDetailDescMainLanguage()).append("\t");
                        }else{
                            totalItemAmt += itemAmt;
                        }
                    }

                    // Mandatory picks are left out of the key and the names, although their
                    // amounts were counted above.
                    if(!model.isMust()){
                        ogBuffer.append(key).append("=").append(model.getSpecDetailId()).append("&");
                        // Names listed in NO_SPEC_NAME_LIST still enter the key but are kept out
                        // of the display names.
                        boolean isNotSpecName = DataConstants.Texts.NO_SPEC_NAME_LIST.contains(model.getDetailDesc());
                        if(isPackage){
                            // For packages the key also embeds the child's uuid, so the child
                            // needs its productModel set and its own refreshUUID run first.
                            ogBuffer.append(".").append(model.productModel.getUuid()).append(".");
                        }

                        if(!isExtraSpec && !isNotSpecName){
                            String subDetail = model.getSubLanguageCountDetailDesc();
                            // Package item goods wrap their picks in brackets, such as
                            // "(Large/Hot)"; the sub-language buffer opens only when the first
                            // pick has a sub-language text.
                            if (isPkgItemProduct) {
                                if (itemIndex == 0) {
                                    specBuffer.append("(").append(model.getCountDetailDesc());
                                    if(!TextUtils.isEmpty(subDetail)){
                                        specBufferForKD.append("(").append(subDetail);
                                    }

                                } else {
                                    specBuffer.append("/").append(model.getCountDetailDesc());
                                    if(!TextUtils.isEmpty(subDetail)){
                                        specBufferForKD.append("/").append(subDetail);
                                    }
                                }
                            } else {
                                // Other goods join names with "/", such as "Large/Hot"; the
                                // sub-language buffer adds "/" only when the next pick has a
                                // sub-language text.
                                if (specBuffer.length() > 0) {
                                    specBuffer.append("/");
                                    if(!TextUtils.isEmpty(subDetail)){
                                        specBufferForKD.append("/");
                                    }
                                }
                                specBuffer.append(model.getCountDetailDesc());
                                if(!TextUtils.isEmpty(subDetail)){
                                    specBufferForKD.append(subDetail);
                                }

                            }
                            itemIndex++;
                        }
                    }
                }
            }
            // The closing bracket is added only when at least one name was written, and to the
            // sub-language text only when that text is non-empty.
            if (itemIndex > 0 && isPkgItemProduct) {
                specBuffer.append(")");
                if(!TextUtils.isEmpty(specBufferForKD)  ){
                    specBufferForKD.append(")");
                }
            }
        }

        // Holds the names of the picks that carry their own spec price, each followed by a tab.
        specMakeNames = ogGoodsTotal.toString();
        /** 多个品规时，统计商品和替换价品规金额 */
        updateGoodsExtraDisPrice();
        /** 统计多规格的总价 */
        if (canChangeGoodsSpecsAmt) {
            // For example discountPrice 1500 with picks of 200 and 300 gives goodsSpecsAmt 2000;
            // extra-price picks are not part of this sum.
            goodsSpecsAmt = discountPrice + totalItemAmt;
        }

        // With memberPrice 1200 and the same picks, memberSpecsAmt is 1700; when the member price
        // equals discountPrice it simply copies goodsSpecsAmt.
        if(memberPrice != discountPrice){
            memberSpecsAmt = memberPrice+totalItemAmt;
        } else {
            memberSpecsAmt = goodsSpecsAmt;
        }
        // Runs after goodsSpecsAmt is known and before the key is written, so the key carries the
        // updated cashier amount.
        updateCashierAmt();


        //拼接价格信息
        ogBuffer.append("_").append(price).append("|").append(cashierDisAmt).append("_")
                .append(promotionId).append("_").append(goodsPromotionWay);

        // Lines with different memos get different keys through the memo's hash.
        if (!TextUtils.isEmpty(dishCashierMemo)) {
            ogBuffer.append("_").append(dishCashierMemo.hashCode() + "");
        }

        List<OrderCommissionModel> commissionCalcList = this.commissionCalcList;
        // Any commission entry makes the key depend on the current time in milliseconds, so such
        // goods get a new key on each call made in a different millisecond.
        if(commissionCalcList != null && commissionCalcList.size() > 0){
            ogBuffer.append("_T"+System.currentTimeMillis());
        }
        uuid = ogBuffer.toString();
        // specNames is read before the insert below changes specBuffer.
        specNames = specBuffer.toString();
        specNamesSubLanguage = specBufferForKD.toString();

        // The full display name puts the goods name before the spec names, such as
        // "Cola/Large/Hot", or is just the goods name when no names were written.
        if(specBuffer.length() > 0){
            productSpecName = specBuffer.insert(0,getGoodsNameMainLanguage() +"/").toString();
        } else {
            productSpecName = getGoodsNameMainLanguage();
        }

        // With a sub-language goods name the sub display name is that name plus "/" and the sub
        // spec texts; without one it is null.
        String itemMenuName = getGoodsNameBySubLanguage(false);
        if(!TextUtils.isEmpty(itemMenuName)){
            productSpecNameSubLanguage = itemMenuName;
            if(!specNamesSubLanguage.isEmpty()){
                productSpecNameSubLanguage += "/"+specNamesSubLanguage;
            }
        } else {
            productSpecNameSubLanguage = null;
        }
    }


    /**
     * Rebuilds packageChildNames for package goods only, as lines of child display name, two tabs
     * and "*" plus AmtHelps.multiply of the package number, pick count and pkgCopy. Each child's
     * productSpecName comes from that child's own refreshUUID.
     */
    public void refreshPackageChildNames(double pkgCopy) {
        if (!isPackage()) {
            return;
        }

        StringBuffer buffer = new StringBuffer();
        if (getSelectSpecItems() != null && selectSpecItems.size() > 0) {
            int specSize = selectSpecItems.size();

            Long[] keys = new Long[specSize];
            Set<Long> keySet = selectSpecItems.keySet();
            keySet.toArray(keys);
            Arrays.sort(keys, Collections.reverseOrder());

            for (int i = 0; i < specSize; i++) {
                Long key = keys[i];
                ProductSpecModel ptal = findSpecModel(key);
                if(ptal != null){
                    // The group's current count is set to 0 here and is not summed again in this
                    // method.
                    ptal.currentCount = 0;
                }
                List<SpecItemModel> specItemModels = selectSpecItems.get(key);
                for (int m = 0; m < specItemModels.size(); m++) {
                    SpecItemModel model = specItemModels.get(m);
                    if(model == null || model.productModel == null){
                        continue;
                    }
                    buffer.append(model.productModel.getProductSpecName()).append("\t\t*"+AmtHelps.multiply(model.getPackageNumber(),model.count,pkgCopy)).append("\n");
                }
            }

        }

        // The trailing newline after the last line is removed.
        if(buffer.length() > 0 ){
            buffer.delete(buffer.length() -1,buffer.length());
        }

        packageChildNames = buffer.toString();
    }
    /**
     * 若果没计算过折扣更新折后价
     * */
    public void updateCashierAmt(){
        // The cashier amount follows the spec total only while no cashier discount is set (exactly
        // 100) and the promotion way is not "2"; for example after refreshUUID sets goodsSpecsAmt
        // to 2000, cashierDisAmt becomes 2000.
        if(cashierDiscount == 100 && !"2".equals(goodsPromotionWay)){
            cashierDisAmt = goodsSpecsAmt;
        }
    }

    /**
     * True for a collision discount, or for any promotion whose cashier amount differs from the
     * spec total.
     */
    public boolean isPromptionCashier() {
        if (isCollisionDiscount()) {
            return true;
        }
        if (promotionId > 0 && isCashierAmt()) {
            return true;
        }
        return false;
    }

    public boolean isPromptionLaunch() {

        // Needs a promotion id, and either a promotion type from LAUNCH_SELF_LIST or a cashier
        // amount equal to the spec total.
        if (promotionId > 0 && (ProductConst.PromotionType.LAUNCH_SELF_LIST.contains(promotionType) || !isCashierAmt())) {
            return true;
        }
        return false;
    }

    //获取该商品的优惠描述
    public String getPromotionMemo() {
        // The attached promotion's memo is preferred; otherwise the stored promotion name is
        // returned.
        if (promotionModel != null) {
            return promotionModel.getPromotionMemo();
        }
        return goodsDisName;
    }

    /**
     * Linear search by spec id that returns the first match, or null when the list is empty or has
     * no match.
     */
    public ProductSpecModel findSpecModel(long specId) {
        if (specList == null || specList.size() < 1) {
            return null;
        }
        for (int i = 0; i < specList.size(); i++) {
            ProductSpecModel spec = specList.get(i);
            if (spec.getSpecId() == specId) {
                return spec;
            }
        }
        return null;
    }

    public double getStockLimit() {
        return stockLimit;
    }

    public boolean hasStockLimit() {
        return stockLimit > 0;
    }

    public void setStockLimit(double stockLimit) {
        this.stockLimit = stockLimit;
    }


    public String getProductSpecName() {
        return productSpecName;
    }

    public String getProductSpecNameSubLanguage(boolean withBrackets) {
        // With brackets, a non-empty name is wrapped in full-width brackets; otherwise the stored
        // value is returned, which may be null.
        if(!TextUtils.isEmpty(productSpecNameSubLanguage) && withBrackets){
            return "（" + productSpecNameSubLanguage + "）";
        } else {
            return productSpecNameSubLanguage;
        }
    }

    public String getSpecNames() {
        return specNames;
    }

    public String getSpecNamesSubLanguage() {
        return specNamesSubLanguage;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public long getGoodsSpecsAmt() {
        return goodsSpecsAmt;
    }

    public boolean isLabelPrint() {
        return markPrint != null && "1".equals(markPrint);
    }


    public void sortSelectSpec() {
        // Each pick list with two or more items is sorted in place by SpecItemModel's natural
        // order; the map and its key order are unchanged.
        if (selectSpecItems == null || selectSpecItems.isEmpty()) {
            return;
        }
        Collection<List<SpecItemModel>> values = selectSpecItems.values();
        Iterator<List<SpecItemModel>> ite = values.iterator();
        while (ite.hasNext()) {
            List<SpecItemModel> next = ite.next();
            if (next.size() <= 1) {
                continue;
            }
            Collections.sort(next);
        }

    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    public void setPromotionModel(GoodsPromotionData promotionModel) {
        setPromotionModel(promotionModel, true);
    }

    /**
     * A non-null promotion copies only its promotion type; id, name and way stay as set. A null
     * promotion clears the type, id, name and way together.
     */
    public void setPromotionModel(GoodsPromotionData promotionModel, boolean updatePrice) {
        this.promotionModel = promotionModel;
        if (promotionModel != null) {
            this.promotionType = promotionModel.getPromotionType();
        } else {
            promotionType = "";
            promotionId = 0;
            goodsDisName = "";
            goodsPromotionWay = "";
        }
    }

    public GoodsPromotionData getPromotionModel() {
        return promotionModel;
    }

    /**
     * True whenever the cashier amount differs from goodsSpecsAmt, which also covers a price
     * change made at the register.
     */
    public boolean isCashierAmt() {

        /** 商品总价和促销价不一样前提改价**/
        if (cashierDisAmt != goodsSpecsAmt) {
            return true;
        }
        return false;
    }

    public boolean isCollisionDiscount() {
        return promotionId > 0 && "9".equals(goodsPromotionWay);
    }

    /**
     * True when no promotion is attached and the goods is not in a collision discount.
     */
    public boolean isCashierDiscount() {
        if (promotionModel == null && !isCollisionDiscount()) {
            return true;
        }
        return false;
    }


    public boolean isTakeSelf() {
        return "01".equals(stockType);
    }


    public boolean isTakeSelfSpec() {
        return "03".equals(stockType);
    }


    public boolean isOverSold() {
        return "1".equals(overSold);
    }

    /**
     * For example cashierDisAmt 1800 against goodsSpecsAmt 2000 gives 1800; when they are equal
     * the bare discountPrice is returned without item amounts.
     */
    public long getOrderPrice() {
        return isCashierAmt() ? cashierDisAmt : discountPrice;
    }

    /**
     * True only when a purchase unit is set and differs from the stock unit.
     */
    public boolean hasGoodsPurchaseUnit() {
        if (!TextUtils.isEmpty(goodsPurchaseUnit) && !goodsPurchaseUnit.equals(stockUnit)) {
            return true;
        }
        return false;
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    /**
     * stockUnit must be non-null here; a convert scale of zero or less also counts as the stock
     * unit.
     */
    public boolean isGoodsPurchaseTypeIsStockUint(String goodsPurchaseType) {
        if (stockUnit.equals(goodsPurchaseType) || goodsConvertScale <= 0) {
            return true;
        }
        return false;
    }

    /**
     * True whenever the member price differs from discountPrice, including when it is higher.
     */
    public boolean hasMemberPrice() {
        return memberPrice != discountPrice ? true : false;
    }

    public boolean hasMemberPoint() {
        return memberPoints > 0 ? true : false;
    }

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isTempPackage(){
        return isPackage() && isTempGood();
    }

    public boolean isNotSell() {
        return "1".equals(isSellOut);
    }

    /**
     * Any value other than the literal "-1" counts as a limit, including text that
     * getSaleCopiesLimit would rewrite.
     */
    public boolean isSellCount() {
        return !"-1".equals(saleCopiesLimit);
    }

    public boolean isSell() {
        return "01".equals(sellState);
    }

    /**
     * Same as the three-argument form with isTag true.
     */
    public double getCanInStockNum(int sellState) {
        return getCanInStockNum(sellState,true);
    }


    public double getCanInStockNumWithOverStock(int sellState,boolean hasOverSold) {
        return getCanInStockNum(sellState,true,hasOverSold);
    }

    /**
     * Same as the full form with inbound false.
     */
    public double getCanInStockNum(int sellState, boolean isTag) {
        return getCanInStockNum(sellState, isTag,false);
    }

    /**
     * Derives a count from stockLimit, goodsCount and tmpStockCount that depends on the sellState
     * code; codes without a branch get Integer.MAX_VALUE.
     */
    public double getCanInStockNum(int sellState, boolean isTag,boolean inbound) {
        boolean hasStockLimit = hasStockLimit();
        // For example a limit of 100, goodsCount 30 and tmpStockCount 50 give 70, capped to 50;
        // without a limit the value is 9999999, as it is for bookable goods.
        if (sellState == 15) {
            double keyValue = 9999999d;
            if (hasStockLimit) {
                keyValue = stockLimit - goodsCount;
                if (keyValue > tmpStockCount) {
                    keyValue = tmpStockCount;
                }
            }
            if(isCanBookProduct()){
                keyValue = 9999999d;
            }
            // With a purchase unit, the count is passed with goodsConvertScale to
            // AmtHelps.getConverAmtByDevide.
            if (hasGoodsPurchaseUnit()) {
                BigDecimal balanceCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(keyValue), BigDecimal.valueOf(goodsConvertScale));
                return balanceCount.doubleValue();
            }
            return keyValue;
        } else if (sellState == 6) {
            if (!hasStockLimit) {
                return Integer.MAX_VALUE;
            }
            // Returns the larger of goodsCount and the limit, such as 120 against 100 giving 120;
            // without a limit it returns Integer.MAX_VALUE.
            return goodsCount > stockLimit ? goodsCount : stockLimit;
        } else if (sellState == 9) {
            if (!hasStockLimit) {
                return Integer.MAX_VALUE;
            }
            // For example a limit of 100 and goodsCount 30 give 70; the purchase-unit conversion
            // applies only when the cached unit is the purchase unit, the count is positive and
            // isTag is true.
            double keyValue = stockLimit - goodsCount;
            if (!TextUtils.isEmpty(tmpUnit) && hasGoodsPurchaseUnit()
                    && tmpUnit.equals(goodsPurchaseUnit) && keyValue > 0 && isTag) {
                BigDecimal balanceCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(keyValue), BigDecimal.valueOf(goodsConvertScale));
                return balanceCount.doubleValue();
            }
            return keyValue;
        } else if (sellState == 24) {
            // With a limit of 100 and tmpStockCount 20 the room is 80: goodsCount 50 returns 50,
            // while goodsCount 90 returns -100.
            if (hasStockLimit) {
                double keyValue = stockLimit - tmpStockCount;
                if (keyValue > goodsCount) {
                    return goodsCount;
                }
                return -100;
            } else {
                // Without a limit the stock count is returned, with negative counts raised to 0.
                double keyValue = goodsCount;
                return keyValue <= 0 ? 0d:keyValue;
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Parent goods with confSpecGoods "1" are the ones parseChildProducts expands.
     */
    public boolean isParentProduct() {
        return "1".equals(confSpecGoods);
    }

    /**
     * Any positive parent id marks a child product, which refreshUUID counts as 0 in the item
     * sums.
     */
    public boolean isChildProduct() {
        if (parentGoodsId>0){
            return true;
        }
        return false;
    }

    public String getHasSpecStockConvert() {
        return hasSpecStockConvert;
    }


    public void setHasSpecStockConvert(String hasSpecStockConvert) {
        this.hasSpecStockConvert = hasSpecStockConvert;
    }

    public double getSpecStockConvert() {
        return specStockConvert;
    }

    public void setSpecStockConvert(double specStockConvert) {
        this.specStockConvert = specStockConvert;
    }

    public long getMainSpecGoodsId() {
        return mainSpecGoodsId;
    }

    public String getIsMainSpecGoods() {
        return isMainSpecGoods;
    }

    public void setIsMainSpecGoods(String isMainSpecGoods) {
        this.isMainSpecGoods = isMainSpecGoods;
    }

    public boolean isMainSpecGoods() {
        return "1".equals(isMainSpecGoods);
    }

    public boolean isHasSpecStockConvert() {
        return "1".equals(hasSpecStockConvert);
    }

    /**
     * True for goods tied to a main spec goods that are not themselves marked as main.
     */
    public boolean isNoMainSpcProduct(){
        return mainSpecGoodsId > 0 && !isMainSpecGoods();
    }

    /**
     * For such goods the count is passed with specStockConvert to AmtHelps.getConverAmtByDevide;
     * other goods return the count unchanged.
     */
    public double caulNoMainSpcProdcuCount(double count){
        if(isNoMainSpcProduct()){
            return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(count), BigDecimal.valueOf(getSpecStockConvert())).doubleValue();
        }
        return count;
    }

    /**
     * Membership of calcModel in PRE_AMT_LIST decides it; showPreAmt further excludes mode "3".
     */
    public boolean isPreAmt(){
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }

    public boolean showPreAmt(){
        return isPreAmt() && !isPreDiscountAmt();
    }
    public boolean isPreDiscountAmt(){
        return "3".equals(calcModel);
    }

    public boolean isGasProduct(){
        return ProductConst.ProductModelType.GAS_PRODUCT.equals(specialGoodsType);
    }
    public boolean isFixTmpProduct(){
        return ProductConst.ProductModelType.FIX_TMP_PRODUCT.equals(specialGoodsType);
    }

    public boolean isMustSelectSpec(){
        return "1".equals(requiredAttr);
    }
    public boolean isDefaultFixed(){
        return "1".equals(fixedPriceGoods);
    }

    /**
     * True for goods stored as fixed price or switched to fixed price at runtime.
     */
    public boolean isFixedPriceGoods(){
        return isDefaultFixed()|| isTempFixedPrice;
    }

    /**
     * Passes goodsCount and pgUnitConvertCount to AmtHelps.getConverAmtByDevide and returns the
     * result as a double.
     */
    public double getPgStockCount() {
        BigDecimal bigDecimal = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(goodsCount), BigDecimal.valueOf(pgUnitConvertCount));
        return bigDecimal.doubleValue();
    }

    /**
     * Parent goods report the picked child's id so the cart records the child; without a pick, or
     * for other goods, the own id is used.
     */
    public long cartGoodsId() {
        if(isParentProduct()){
            ProductModel selectChindModel = getSelectChindModel();
            if(selectChindModel != null){
                return  selectChindModel.getGoodsId();
            }
        }
        return goodsId;
    }
    public boolean fromPlate() {
        return plateUUIDList != null && plateUUIDList.size() > 0;
    }

    /**
     * Clears every promotion and cashier adjustment: both pre totals take the raw prePackageedAmt
     * field, bypassing its getter, the calculation mode returns to the saved one, and the cashier
     * amount goes back to goodsSpecsAmt with the discount at 100.
     */
    public void resetPromotion(){
        preTotalAmt = preTotalDisAmt = prePackageedAmt;
        calcModel = befourCalcModel;
        promotionModel = null;
        cashierDisAmt = goodsSpecsAmt;
        cashierDiscount = 100;
        promotionId = 0;
        goodsPromotionWay = "";
        promotionType = "";
        goodsDisName = "";
    }

    public long getExtraProductPrice(){
        return  goodsExtraPrice + goodsSpecsAmt;
    }

    /**
     * With no cashier discount this is the plain sum; otherwise, for example, extra 300 and
     * cashierDisAmt 1800 give 2100.
     */
    public long getExtraProductDisPrice(){
        if(cashierDiscount == 100){
            return  getExtraProductPrice();
        }
        return  goodsExtraDisPrice + cashierDisAmt;
    }

    /**
     * Split cart goods drop their extra price first, so both extra amounts become 0 for them.
     */
    public void updateGoodsExtraDisPrice(){
        if(isCartSplitGoods){
            goodsExtraPrice = 0;
        }
        goodsExtraDisPrice = goodsExtraPrice;
    }

    public String getSaleCopiesLimit() {
        // A limit whose numeric value is -1 or that fails to parse is rewritten to "-1" and
        // stored.
        if(!"-1".equals(saleCopiesLimit)){
            if(getSaleCopiesLimitNum() == -1){
                saleCopiesLimit = "-1";
            }
        }
        return saleCopiesLimit;
    }


    public void setSaleCopiesLimit(String saleCopiesLimit) {
        this.saleCopiesLimit = saleCopiesLimit;
    }

    /**
     * Returns -1 when the text is null or not a number; the exception is swallowed.
     */
    public double getSaleCopiesLimitNum(){
        double kind  = -1;
        try {
            kind = Double.valueOf(saleCopiesLimit);
        } catch (Exception e) {
        }
        return kind;
    }

    /**
     * Without a limit the stock count is returned; with a limit of 10 and goodsCount 4 it returns
     * 4, or 10 when overselling is allowed or stock reaches the limit.
     */
    public double getSellProductCount() {
        double maxLimit = getSaleCopiesLimitNum();
        if(maxLimit == -1){
            return goodsCount;
        } else {
            if (isOverSold() || goodsCount >= maxLimit) {
               return maxLimit;
            } else {
               return goodsCount;
            }
        }
    }

    /**
     * Joins parent and goods ids, such as parent 88 and goods 1001 giving "88_1001".
     */
    public String getGasUUid(){
        return parentGoodsId + "_" + goodsId ;
    }

    public boolean isFirstProduct(){
        return "1".equals(isFirstOrder);
    }
    public boolean isInputCount(){
        return "1".equals(instantInput);
    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                '}';
    }


    /**
     * Overwrites goodsSn with the weight tag, so any box marker is lost.
     */
    public void useWeightNum(){
        this.goodsSn = AppConst.PRODUCT_WEIGHT_TAG;
    }

    public boolean isUseWeightNum() {
        return goodsSn == AppConst.PRODUCT_WEIGHT_TAG;
    }

    public boolean isBoxProduct(){
        return goodsSn == AppConst.APP_BOX_TAG;
    }
    public void useBoxProduct(boolean boxP){
        if(boxP){
            this.goodsSn = AppConst.APP_BOX_TAG;
        } else {
            this.goodsSn = 0;
        }

    }
    /**
     * Turning this off sets goodsSn to 0, which also clears a box marker.
     */
    public void useWeightNum(boolean weightNum){
        if(weightNum){
            this.goodsSn = AppConst.PRODUCT_WEIGHT_TAG;
        } else {
            this.goodsSn = 0;
        }

    }


    /**
     * Needs both an attached promotion and the way "2", the same way that stops updateCashierAmt
     * from resetting the cashier amount.
     */
    public boolean isPromotionDiscount(){
       return  promotionModel != null && "2".equals(goodsPromotionWay);
    }

    public boolean isGasCanChangePromotion(){
        return  isGasProduct() && isPromotionDiscount();
    }

    public String getPackageDishMemo() {
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public int getMoqCount() {
        return moq;
    }

    public int getLoqCount() {
        return loq;
    }

    public int getOrderMultiple() {
        return orderMultiple;
    }

    public double getTmpGoodsAmt() {
        return tmpGoodsAmt;
    }

    public void setTmpGoodsAmt(double tmpGoodsAmt) {
        this.tmpGoodsAmt = tmpGoodsAmt;
    }

    public String getOtherInfJson() {
        return otherInfJson;
    }

    /**
     * 有效期检查
     */
    public boolean isValidityPeriod() {
        // Starts true; setValidityPeriod(false) also marks the goods sold out.
        return isValidityPeriod;
    }

    /**
     * Setting false forces isSellOut to "1", but setting true does not restore it.
     */
    public void setValidityPeriod(boolean validityPeriod) {
        isValidityPeriod = validityPeriod;
        if( !isValidityPeriod()){
            setIsSellOut("1");
        }
    }


    //------------------- 多语言 -----------------------
    public void loadLanguageInfo(){
        // Each piece of language info is loaded at most once, while its field is null, with one
        // SqliteProductManager query per kind; the spec name is loaded only for child goods. The
        // load then cascades to every group and every picked item.
        if(goodsNameLanguageInfo == null){
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(2, goodsId,relateGoodsId);
        }
        if(parentGoodsId > 0 && specNameLanguageInfo == null){
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(3, goodsId,relateGoodsId);
        }
        if(stockUnitLanguageInfo == null){
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(5, goodsId,relateGoodsId);
        }
        if(specList != null && !specList.isEmpty()){
            for (ProductSpecModel model:specList){
                model.loadLanguageInfo();
            }
        }
        if(selectSpecItems != null && !selectSpecItems.isEmpty()){
            Collection<List<SpecItemModel>> values = selectSpecItems.values();
            Iterator<List<SpecItemModel>> ite = values.iterator();
            while (ite.hasNext()){
                List<SpecItemModel> next = ite.next();
                for (SpecItemModel model:next){
                    model.loadLanguageInfo();
                }
            }
        }
    }
    /**
     * Fills the display name and unit for the given language. The name falls back to goodsName
     * and, for child goods with a spec name, gets "[spec]" appended, such as "Cola" and "Large"
     * giving "Cola[Large]"; the unit falls back to stockZhUnit. Groups and picks are then updated
     * in the same language.
     */
    public void loadLanguageToField(String language){
        loadLanguageInfo();
        if(goodsNameLanguageInfo != null){
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(language,goodsName);
            if(specNameLanguageInfo != null){
                String cat = specNameLanguageInfo.getLanguage(language, null);
                if(!TextUtils.isEmpty(cat)){
                    goodsNameMainLanguage = goodsNameMainLanguage+"["+cat+"]";
                }
            }
        } else {
            goodsNameMainLanguage = goodsName;
        }
        if(stockUnitLanguageInfo != null){
            stockUnitMainLanguage = stockUnitLanguageInfo.getLanguage(language,stockZhUnit);
        } else {
            stockUnitMainLanguage = stockZhUnit;
        }
        if(specList != null && !specList.isEmpty()){
            for (ProductSpecModel model:specList){
                model.loadLanguageToField(language);
            }
        }
        if(selectSpecItems != null && !selectSpecItems.isEmpty()){
            Collection<List<SpecItemModel>> values = selectSpecItems.values();
            Iterator<List<SpecItemModel>> ite = values.iterator();
            while (ite.hasNext()){
                List<SpecItemModel> next = ite.next();
                for (SpecItemModel model:next){
                    model.loadLanguageToField(language);
                }
            }
        }
    }
    public String getGoodsNameMainLanguage() {
        // Temporary goods and goods without a resolved name always show the raw goodsName.
        if(isTempGood()){
            return goodsName;
        }
        if(TextUtils.isEmpty(goodsNameMainLanguage)){
            return goodsName;
        }
        return goodsNameMainLanguage;
    }

    public String getGoodsNameBySubLanguage() {
        return getGoodsNameBySubLanguage(false);
    }
    /**
     * Returns null for temporary goods, when multi-language display is off, or when no language
     * info was loaded; otherwise it looks up the shop's sub-language, adding full-width brackets
     * when asked and the text is non-empty.
     */
    public String getGoodsNameBySubLanguage( boolean isBrackets ) {
        if(isTempGood()){
            return null;
        }
        if(!LanguageInfoModel.isProductShowMultiLanguage()){
            return null;
        }
        if(goodsNameLanguageInfo == null){
            return null;
        }
        String language = goodsNameLanguageInfo.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);
        if(isBrackets && !TextUtils.isEmpty(language)){
            return "（" + language + "）";
        } else {
            return language;
        }
    }

    public LanguageInfoModel getGoodsNameLanguageInfo() {
        return goodsNameLanguageInfo;
    }

    public LanguageInfoModel getSpecNameLanguageInfo() {
        return specNameLanguageInfo;
    }

    /**
     * Same test as hasFormula.
     */
    public boolean isHasFormula(){
        return "02".equals(hasFormula);
    }

    public boolean isDepositProduct(){
        return "CUS_DEPOSIT".equals(detailType);
    }

    public int getHotLevel() {
        return hotLevel;
    }

    public void setHotLevel(int hotLevel) {
        this.hotLevel = hotLevel;
    }

    /**
     * No start price, or a start price of zero or less, always passes; otherwise the cashier
     * amount must reach it, so a start price of 2000 with cashierDisAmt 1500 fails.
     */
    public boolean isStartSellPrice() {
        if(startSellPrice <= 0){
            return true;
        }

        if(cashierDisAmt < startSellPrice){
            return false;
        }

        return true;
    }
}
