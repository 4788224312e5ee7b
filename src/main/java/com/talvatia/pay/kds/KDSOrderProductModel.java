/*
 * Models one ordered dish, or one package child, for a kitchen display screen, built from a JSON
 * order detail by parseWithJSON together with its KDSOrderModel and HandleOrderParams. Parsing
 * copies order-level fields, parses the spec lists and moves the stage counts (pei, wait-make,
 * wait-transfer, complete) through handDishCount for work modes "01", "02" and "03". It then sets
 * the finish and creation times, the take-out, add-dish and overtime flags, and for a top-level
 * package it builds each child from KdsProductObjectPool and sums the bound children's counts into
 * the parent. The display getters derive names, spec text, times, channel labels, sort keys and
 * ids from that state, so parseWithJSON must run before them. Several count getters clamp to
 * goodsNumber and write the clamped value back into the field.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.kds.pools.KdsProductObjectPool;
import com.talvatia.pay.kds.pools.KeyUitl;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单商品
 * 需要处理三方平台特殊的使用场景
 */
public class KDSOrderProductModel extends KDSLocalDishField {

    /**
     * Values above 100 are treated as a real detail number by getDetailNoStr and getUuid, and in
     * the thirdDetailNo clearing rule of parseWithJSON; at or below 100 the third-party number is
     * used instead.
     */
    private long detailNo = 0; // 商品详情流水号
    /**
     * Together with detailNo and goodsName it forms the pool key (getKey) and, for package
     * children, the de-duplication key kept in thirdDetailNoSet.
     */
    private String thirdDetailNo;
    private String scteCartNo = "";  //请求下单串号
    private String goodsName;                //商品名
    private long goodsId;                    //商品ID
    /**
     * Upper bound for every count clamp in this class; a weighed dish with zero quantity gets
     * special handling in isFinshStateDish and parseWithJSON.
     */
    private double goodsNumber = 0;               //商品数量 如果为称重商品为实际重量
    /**
     * "05" here makes isTranferDish true; parseWithJSON copies the parent's value onto every kept
     * package child.
     */
    private String addDishChannel = "01";   //加菜渠道
    private long goodsPrice;                //商品售价
    private long cashierDisPrice;                //商品优惠金额
    /**
     * Parsed from dishCrtTm or, when present, detailCallTm; it drives the sort key, showTime and
     * both overtime checks, and stays null when no time was parsed.
     */
    private Date dishCrtTmDate;   //菜品创建时间
    private String dishCrtTm = "";                //添加菜品时间 -- 用于计算KDS的菜品时间
    private String dishUpdTm = "";                //更新菜品时间
    private String goodsUnit = "";             //单位
    private String stockZhUnit;   // 单位(中文), 优先使用此字段
    /**
     * Only "1" counts as weighed, via isWeighGoods().
     */
    private String isWeighGoods = "0";   //是否为称重商品 1是 0否
    private String isTempGoods = "0"; // 1 临时菜  0 非临时菜
    private String dishState = "1";//菜品状态 0:删除 1:正常状态
    private String dishUserMemo; //点菜备注(备注)
    private String dishCashierMemo; //后台收银备注
    private String packageDishMemo; //外卖备注
    private String dishCancelReason; //取消原因
    /**
     * "1" marks a package and "2" a package child; parseWithJSON forces "2" on children and can
     * demote a third-party package to "0" when it arrives without child rows.
     */
    private String isPackageGoods = ""; //是否为套餐商品
    private String packageName = "";  // 套餐名称
    private String pinyinTxt = "";  //拼音
    private String typeId = "";  // 菜品分类
    private String practiceTxt = "";  //做法
    private String specTxt = ""; //规格属性
    private String detailMemo;
    private String detailPayDate;
    private long relateGoodsId = 0;   // 关联商品ID
    /**
     * After parsing, holds only the comma-separated entries that start with "KDS"; handDishCount
     * and isTempGoodsAndCanShow match work model ids against it by substring.
     */
    private String printSerialNo = "";//打印点位
    private List<String> stallsList = new ArrayList<>(); //档口(显示设置使用的档口)
    private String kitchenPrint = "1"; //打印情况
    /**
     * Package children that parseWithJSON keeps but leaves out of the parent's summed counts and
     * pkgTotalGoodsNm.
     */
    private List<KDSOrderProductModel> noBindpackageDetailList = new ArrayList<>(); //未绑定的套餐子商品


    private String dishHasHurried; //菜品是否催菜 0:否，1:是
    /**
     * Stage counts flow pei, then wait-make, then wait-transfer, then complete, as handDishCount
     * runs modes "01", "02" and "03" in that order.
     */
    private double dishWaitTranferCount = 0; //等待流转数量，当商品拆分成多份时，等待流转出去的商品数量,有0.5情况
    private double dishWaitMakeCount = 0; //等待制作数量，下单商品为一份时，或当商品拆分成多份时，等待后厨制作的商品数量,有0.5情况
    private double dishPeiCount = 0;//配餐数量,主要是拆分成多份时使用,有0.5情况
    /**
     * Folded into dishPeiCount during parseWithJSON and then reset to 0, so after parsing it is
     * normally 0 except for summed package values.
     */
    private double dishStartCount = 0;//开餐个数
    private double dishCompleteCount = 0;//菜品已完成数量 有0.5情况
    /**
     * Parsed from dishFinishTm or, failing that, dishUpdTm; it is not cleared when both are empty
     * or unparsable, so it keeps any earlier value.
     */
    private Date dishFinishTm;   //菜品完成时间
    private String dishRefundTm;   //退菜时间
    private String dishTransferTm;   //转子订单原订单的转出时间
    /**
     * When non-empty, parseWithJSON replaces dishCrtTm and dishCrtTmDate with this time after the
     * add-dish decision has been made.
     */
    private String detailCallTm;//加菜时间，用于计算KDS的菜品时间
    private String dishServedTm;//菜品上菜时间
    private String dishHurriedTm;//催菜时间
    private String dishHasFinish;//菜品是否完成 0:否，1:是
    private LanguageInfoModel goodsNameLanguageInfo;  // 商品名称多语言信息
    private LanguageInfoModel specNameLanguageInfo;   //规格多语言信息
    private LanguageInfoModel stockUnitLanguageInfo;  //单位多语言信息
    private String specTxtMainLanguage; //规格属性
    private String goodsNameMainLanguage;  // 商品名称主语言
    private String stockUnitMainLanguage;   // 单位(中文)主语言
    private String dishHasPackage;
    /**
     * Set to true by the parent before it calls a child's parseWithJSON; a true value makes
     * parsing skip the child's own creation time and package handling, forces isPackageGoods to
     * "2" and makes getEffectiveSpecList prefer kdsPkgSpecList.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean isPckProduct;
    /**
     * Filled only on kept children, from the parent's detailNo; 0 on top-level dishes.
     */
    private long pkgParentDetailNo = 0; //  套餐子商品,父详情ID
    private String pkgParentThirdDetailNo = ""; //  套餐子商品,父详情ThirdId
    private KDSOrderProductModel pkgParentProduct = null;//  套餐子商品,父商品
    private List<KDSOrderProductModel> packageDetailList = new ArrayList<>();//套餐详情列表
    /**
     * Null when the JSON array is absent or empty, because parseKdsSpecList returns null in that
     * case.
     */
    private List<KDSSpecModel> kdsSpecList; // KDS规格列表
    private List<KDSSpecModel> kdsPkgSpecList; // KDS套餐子商品规格列表（[数组]）
    private Date deliverDate;
    /**
     * Built once in parseWithJSON as goodsName, or goodsName plus "/" plus the display spec text.
     */
    @Expose(deserialize = false, serialize = false)
    private String productSpecName = "";
    /**
     * Built in parseWithJSON from goodsNameMainLanguage and specTxtMainLanguage as they stood at
     * that moment, so later language loads do not update it.
     */
    @Expose(deserialize = false, serialize = false)
    private String productSpecNameSubLanguage = "";
    /**
     * Keys of thirdDetailNo plus detailNo for children already kept; cleared at each parse so a
     * duplicated child row is parsed but then dropped.
     */
    public Set<String> thirdDetailNoSet = new HashSet<>();

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public long getPkgParentDetailNo() {
        return pkgParentDetailNo;
    }

    public void setPkgParentDetailNo(long pkgParentDetailNo) {
        this.pkgParentDetailNo = pkgParentDetailNo;
    }

    public KDSOrderProductModel getPkgParentProduct() {
        return pkgParentProduct;
    }

    public void setPkgParentProduct(KDSOrderProductModel pkgParentProduct) {
        this.pkgParentProduct = pkgParentProduct;
    }

    public String getPkgParentThirdDetailNo() {
        return pkgParentThirdDetailNo;
    }

    public void setPkgParentThirdDetailNo(String pkgParentThirdDetailNo) {
        this.pkgParentThirdDetailNo = pkgParentThirdDetailNo;
    }

    public boolean isWeighGoods() {
        return "1".equals(isWeighGoods);
    }

    public long getDetailNo() {
        return detailNo;
    }

    /**
     * Returns an empty string for 0 and other values up to 100, matching the threshold used by
     * getUuid.
     */
    public String getDetailNoStr() {
        return detailNo > 100 ? detailNo + "" : "";
    }

    /**
     * Clamps and stores: with start 3 and goodsNumber 2 the field becomes 2; when goodsNumber is 0
     * the value is returned unchanged.
     */
    public double getDishStartCount() {
        if (dishStartCount > goodsNumber && goodsNumber > 0) {
            dishStartCount = goodsNumber;
        }
        return dishStartCount;
    }

    public void setDishStartCount(double dishStartCount) {
        this.dishStartCount = dishStartCount;
    }

    /**
     * Same clamp-and-store rule as getDishStartCount, applied to the pei count.
     */
    public double getDishPeiCount() {
        if (dishPeiCount > goodsNumber && goodsNumber > 0) {
            dishPeiCount = goodsNumber;
        }
        return dishPeiCount;
    }

    public void setDishPeiCount(double dishPeiCount) {
        this.dishPeiCount = dishPeiCount;
    }

    public String getDishHasPackage() {
        return dishHasPackage;
    }

    public void setDishHasPackage(String dishHasPackage) {
        this.dishHasPackage = dishHasPackage;
    }

    public double getDishWaitTranferCount() {
        return dishWaitTranferCount;
    }

    public void setDishWaitTranferCount(double dishWaitTranferCount) {
        this.dishWaitTranferCount = dishWaitTranferCount;
    }

    public double getDishWaitMakeCount() {
        return dishWaitMakeCount;
    }

    public void setDishWaitMakeCount(double dishWaitMakeCount) {
        this.dishWaitMakeCount = dishWaitMakeCount;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getDishUserMemo() {
        return dishUserMemo;
    }

    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }


    public String getMealTm() {
        return mealTm;
    }

    public void setMealTm(String mealTm) {
        this.mealTm = mealTm;
    }

    /**
     * 将备注中的外带、打包替换为当前语言
     */
    public String getPackageDishMemo() {
        // The literal text "null" is treated the same as a missing memo and yields an empty
        // string.
        if (packageDishMemo == null || packageDishMemo.equals("null")) {
            return "";
        }
        // Swaps the two fixed Chinese words for the current language's take-out and packing
        // strings; getFullMemo repeats the same swap on dishCashierMemo.
        return packageDishMemo.replace("外带", I18nUtils.getString(R.string.base_to_go)).replace("打包", I18nUtils.getString(R.string.da_bao));
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    /**
     * 将备注中的外带、打包替换为当前语言
     */
    public String getDishCashierMemo() {
        // Same null and "null" handling and word swap as getPackageDishMemo.
        if (dishCashierMemo == null || dishCashierMemo.equals("null")) {
            return "";
        }
        return dishCashierMemo.replace("外带", I18nUtils.getString(R.string.base_to_go))
                .replace("打包", I18nUtils.getString(R.string.da_bao));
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

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public String showDishCrtTime() {
        return showDishCrtTime(false);
    }

    /**
     * With false it prefers showTime, which may hold the wait-make flag rather than a time, and
     * otherwise formats the dishCrtTm string; with true it formats dishFinishTm or returns an
     * empty string.
     */
    public String showDishCrtTime(boolean useFinshTime) {
        String time = "";
        if (!useFinshTime) {
            if (!TextUtils.isEmpty(showTime)) {
                time = showTime;
            } else {
                if (dishCrtTm != null) {
                    time = DateUtil.formatDate(dishCrtTm);
                }
                if (TextUtils.isEmpty(time)) {
                    time = "";
                }
            }
        } else {
            if (dishFinishTm != null) {
                time = DateUtil.formatDate(dishFinishTm.getTime());
            } else {
                time = "";
            }
        }

        return time;
    }

    /**
     * 刷新显示的时间
     *
     * @param useFinshTime true:完成时间 false:菜品创建时间
     */
    public String refreshShowTime(boolean useFinshTime) {
        // A dish waiting to be made, or one whose showTime already holds the wait-make flag, keeps
        // its current showTime; otherwise showTime is reformatted from dishCrtTmDate when that
        // date exists. isDishWaitMake can also reset dishHasHurried as a side effect.
        if (!useFinshTime) {
            // 等待制作的菜保持原显示不变
            if (!isDishWaitMake() && !DataConstants.KDS_WAIT_MAKE_DISH_FLAG.equals(showTime)) {
                if (dishCrtTmDate != null) {
                    showTime = DateUtil.formatDate(dishCrtTmDate.getTime());
                }
            }
            return showTime;
        }
        if (dishFinishTm != null) {
            return DateUtil.formatDate(dishFinishTm.getTime());
        }
        return "";
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
    }

    public String getDishUpdTm() {
        return dishUpdTm;
    }

    public void setDishUpdTm(String dishUpdTm) {
        this.dishUpdTm = dishUpdTm;
    }

    public String getDishCancelReason() {
        // Never returns null, so callers can append the reason directly.
        return dishCancelReason == null ? "" : dishCancelReason;
    }

    public void setDishCancelReason(String dishCancelReason) {
        this.dishCancelReason = dishCancelReason;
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

    public String getIsWeighGoods() {
        return isWeighGoods;
    }

    public void setIsWeighGoods(String isWeighGoods) {
        this.isWeighGoods = isWeighGoods;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public String getDetailCallTm() {
        return detailCallTm;
    }

    public void setDetailCallTm(String detailCallTm) {
        this.detailCallTm = detailCallTm;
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

    public List<String> getStallsList() {
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    /**
     * 套餐子商品列表
     */
    public List<KDSOrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public List<KDSOrderProductModel> getNoBindpackageDetailList() {
        return noBindpackageDetailList;
    }

    public void setPackageDetailList(List<KDSOrderProductModel> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }


    /**
     * Uses the custom fixed position when one is set.
     */
    public long getSortByNm(String sortKDSType) {
        return getSortByNm(sortKDSType, true);
    }
    /**
     * Returns Long.MAX_VALUE for a dish waiting to be made and goodsSn for a fixed-position dish
     * when custom sort is on. Otherwise it uses the creation time in milliseconds, falling back to
     * goodsSn, and an empty type defaults to "11". Under "22" a hurried dish, and under "33" a
     * woken dish, gets 100000 ms subtracted: a dish created at 1700000000000 becomes
     * 1699999900000, valued as if created 100 seconds earlier.
     */
    public long getSortByNm(String sortKDSType,boolean useCustomSort) {
        long baseNnm = Long.MAX_VALUE;
        if (isDishWaitMake()){
            return baseNnm;
        }
        if (hasFixPostion&&useCustomSort){
            return goodsSn;
        }
        if (TextUtils.isEmpty(sortKDSType)) {
            sortKDSType = "11";
        }
        long result = goodsSn;
        if (dishCrtTmDate != null) {
            result = dishCrtTmDate.getTime();
        }

        if ("22".equals(sortKDSType) && isDishHurried()) {
            result -= 100000L;
        }
        if ("33".equals(sortKDSType) && isDishWakeUp()) {
            result -= 100000L;
        }
        return result;
    }

    public Date getDishCrtTmDate() {
        return dishCrtTmDate;
    }

    public void setDishCrtTmDate(Date dishCrtTmDate) {
        this.dishCrtTmDate = dishCrtTmDate;
    }

    public String getProductSpecName() {
        return productSpecName;
    }

    /**
     * Wraps a non-empty value in full-width parentheses when isNeedKuo is true; an empty value is
     * returned as is in both cases.
     */
    public String getProductSpecNameSubLanguage(boolean isNeedKuo) {
        if (TextUtils.isEmpty(productSpecNameSubLanguage)) {
            return productSpecNameSubLanguage;
        }
        if (isNeedKuo) {
            return "（" + productSpecNameSubLanguage + "）";
        }
        return productSpecNameSubLanguage;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public String getGoodsNameMainLanguage() {
        return goodsNameMainLanguage;
    }

    public void setGoodsNameMainLanguage(String goodsNameMainLanguage) {
        this.goodsNameMainLanguage = goodsNameMainLanguage;
    }

    public String getSpecTxtMainLanguage() {
        return specTxtMainLanguage;
    }

    public void setSpecTxtMainLanguage(String specTxtMainLanguage) {
        this.specTxtMainLanguage = specTxtMainLanguage;
    }

    public void setGoodsNameLanguageInfo(LanguageInfoModel goodsNameLanguageInfo) {
        this.goodsNameLanguageInfo = goodsNameLanguageInfo;
    }

    public LanguageInfoModel getGoodsNameLanguageInfo() {
        return goodsNameLanguageInfo;
    }

    public void setSpecNameLanguageInfo(LanguageInfoModel specNameLanguageInfo) {
        this.specNameLanguageInfo = specNameLanguageInfo;
    }

    public LanguageInfoModel getSpecNameLanguageInfo() {
        return specNameLanguageInfo;
    }

    public void setStockUnitLanguageInfo(LanguageInfoModel stockUnitLanguageInfo) {
        this.stockUnitLanguageInfo = stockUnitLanguageInfo;
    }

    public LanguageInfoModel getStockUnitLanguageInfo() {
        return stockUnitLanguageInfo;
    }

    public List<KDSSpecModel> getKdsSpecList() {
        return kdsSpecList;
    }

    public void setKdsSpecList(List<KDSSpecModel> kdsSpecList) {
        this.kdsSpecList = kdsSpecList;
    }

    public List<KDSSpecModel> getKdsPkgSpecList() {
        return kdsPkgSpecList;
    }

    public void setKdsPkgSpecList(List<KDSSpecModel> kdsPkgSpecList) {
        this.kdsPkgSpecList = kdsPkgSpecList;
    }

    /**
     * 构建规格描述文本
     * 属性和加料分别拼接，两者都有时用 ; 分隔
     * 没有规格列表时返回 specTxt
     */
    public String buildSpecTxt() {
        // 选择规格列表：套餐子商品优先使用 kdsPkgSpecList
        List<KDSSpecModel> effectiveList = getEffectiveSpecList();
        if (effectiveList == null || effectiveList.isEmpty()) {
            return specTxt == null ? "" : specTxt;
        }
        // 合并相同规格（含份数）
        List<KDSSpecModel> mergedSpecList = mergeSpecList(effectiveList);
        StringBuilder propertyBuilder = new StringBuilder();
        StringBuilder addItemBuilder = new StringBuilder();
        for (KDSSpecModel spec : mergedSpecList) {
            // getDisplayName is used when isOneSpecPrice is true, otherwise getCountDisplayName,
            // which can show the merged count.
            String name = spec.isOneSpecPrice() ? spec.getDisplayName() : spec.getCountDisplayName();
            if (spec.isSpecNormal()) {
                if (propertyBuilder.length() > 0) {
                    propertyBuilder.append(",");
                }
                propertyBuilder.append(name);
            }
            if (spec.isSpecBehavior() ) {
                if (addItemBuilder.length() > 0) {
                    addItemBuilder.append(",");
                }
                addItemBuilder.append(name);
            }
        }
        // 拼接输出，属性与加料各带前缀
        StringBuilder result = new StringBuilder();
        if (propertyBuilder.length() > 0) {
            result.append(I18nUtils.getString(R.string.shu_xing_b));
            result.append(propertyBuilder);
        }
        if (addItemBuilder.length() > 0) {
            if (result.length() > 0) {
                result.append(";");
            }
            result.append(I18nUtils.getString(R.string.jia_liao_b));
            result.append(addItemBuilder);
        }
        return result.toString();
    }

    /**
     * 获取有效的规格列表（套餐子商品使用独立字段 kdsPkgSpecList）
     */
    private List<KDSSpecModel> getEffectiveSpecList() {
        // 套餐子商品优先使用 kdsPkgSpecList
        if (isPckProduct && kdsPkgSpecList != null && !kdsPkgSpecList.isEmpty()) {
            return kdsPkgSpecList;
        }
        return kdsSpecList;
    }

    /**
     * 合并相同规格列表，含份数
     */
    private static List<KDSSpecModel> mergeSpecList(List<KDSSpecModel> specList) {
        List<KDSSpecModel> list = new ArrayList<>();
        for (KDSSpecModel spec : specList) {
            // 规格名在不显示列表中则跳过
            if (DataConstants.Texts.NO_SPEC_NAME_LIST.contains(spec.getSpecDetailDesc())) {
                continue;
            }
            int index = list.indexOf(spec);
            if (index >= 0) {
                list.get(index).setCount(list.get(index).getCount() +1);
            } else {
                KDSSpecModel item = new KDSSpecModel();
                item.setDetailTempId(spec.getDetailTempId());
                item.setSpecDetailDesc(spec.getSpecDetailDesc());
                item.setSpecDetailDescMainLanguage(spec.getSpecDetailDescMainLanguage());
                item.setSpecType(spec.getSpecType());
                item.setMarkupType(spec.getMarkupType());
                item.setCount(spec.getCount());
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 解析 KDS 规格列表
     */
    private static List<KDSSpecModel> parseKdsSpecList(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<KDSSpecModel> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            KDSSpecModel spec = new KDSSpecModel();
            spec.setDetailTempId(obj.optLong("detailTempId"));
            spec.setRelateDetailTempId(obj.optLong("relateDetailTempId"));
            spec.setSpecDetailDesc(obj.optString("specDetailDesc"));
            spec.setSpecType(obj.optString("specType"));
            spec.setMarkupType(obj.optString("markupType"));
            spec.setCount(obj.optInt("count", 1)); // 没有count时默认1
            list.add(spec);
        }
        return list;
    }

    public String getStockUnitMainLanguage() {
        return stockUnitMainLanguage;
    }

    public void setStockUnitMainLanguage(String stockUnitMainLanguage) {
        this.stockUnitMainLanguage = stockUnitMainLanguage;
    }

    /**
     * Prefers the loaded language unit, then the Chinese unit, then goodsUnit.
     */
    public String getDisplayUnit() {
        if (!TextUtils.isEmpty(stockUnitMainLanguage)) {
            return stockUnitMainLanguage;
        }
        if (!TextUtils.isEmpty(stockZhUnit)) {
            return stockZhUnit;
        }
        return goodsUnit;
    }

    /**
     * 根据指定语言加载字段值
     *
     * @param languageModule 语言模块
     */
    public void loadLanguageToField(String languageModule) {
        if (TextUtils.isEmpty(languageModule)) {
            return;
        }
        if (goodsNameLanguageInfo != null) {
            goodsNameMainLanguage = goodsNameLanguageInfo.getLanguage(languageModule, goodsName);
            if (specNameLanguageInfo != null) {
                String languageSpecNm = specNameLanguageInfo.getLanguage(languageModule, null);
                if (!TextUtils.isEmpty(languageSpecNm)) {
                    goodsNameMainLanguage = goodsNameMainLanguage + "[" + languageSpecNm + "]";
                }
            }
        } else {
            goodsNameMainLanguage = goodsName;
        }
        // 单位：默认值优先使用中文单位，没有则使用 goodsUnit
        if (stockUnitLanguageInfo != null) {
            String unitCn = !TextUtils.isEmpty(stockZhUnit) ? stockZhUnit : goodsUnit;
            stockUnitMainLanguage = stockUnitLanguageInfo.getLanguage(languageModule, unitCn);
        }
        // 规格描述多语言
        List<KDSSpecModel> effectiveList = getEffectiveSpecList();
        if (effectiveList != null && !effectiveList.isEmpty()) {
            for (KDSSpecModel spec : effectiveList) {
                spec.loadLanguageToField(languageModule);
            }
        }
    }

    /**
     * Returns the display goods name only; no spec text is added.
     */
    public String getProductSpecNameMainLanguage() {
        return getDisplayGoodsName();
    }

    /**
     * 获取展示的商品名称
     */
    public String getDisplayGoodsName() {
        if (!TextUtils.isEmpty(goodsNameMainLanguage)) {
            return goodsNameMainLanguage;
        }
        return goodsName;
    }
    /**
     * 获取展示的规格描述
     * 优先上送了规格字段 显示规格字段信息
     * 未上送规格字段 显示规格描述
     */
    public String getDisplaySpecTxt() {
        List<KDSSpecModel> effectiveList = getEffectiveSpecList();
        if (effectiveList != null && !effectiveList.isEmpty()) {
            return buildSpecTxt();
        }
        return specTxt;
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * 是否是完成状态的菜
     * 称重商品数量为0时不算完成；套餐按子商品总数量判断
     */
    public boolean isFinshStateDish() {
        if (isWeighGoods() && goodsNumber == 0) {
            return false;
        }
        if (isPackage()) {
            return dishCompleteCount >= pkgTotalGoodsNm;
        }
        return dishCompleteCount >= goodsNumber;
    }

    /**
     * 依赖后台 dishHasFinish 判断菜品是否完成
     */
    public boolean isOrderFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    /**
     * 是否为套餐商品
     */
    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    /**
     * 是否为套餐搭配商品
     */
    public boolean isPackageSubProduct() {
        return "2".equals(isPackageGoods);
    }

    /**
     * 是否为转入的菜
     */
    public boolean isTranferDish() {
        return "05".equals(addDishChannel) || "05".equals(detailPayDate)
                || (!TextUtils.isEmpty(detailMemo) && detailMemo.contains(I18nUtils.getString(R.string.zhuan_zi)));
    }

    public boolean isDishHurried() {
        return "1".equals(dishHasHurried);
    }

    public boolean isDishWakeUp() {
        return "4".equals(dishHasHurried);
    }

    /**
     * Reading has a side effect: for a dish marked "2" on a completed, non-light order, it resets
     * dishHasHurried to "0" and still returns true this once, so the next call returns false.
     */
    public boolean isDishWaitMake() {
        boolean rs = "2".equals(dishHasHurried);
        if (rs && !isLightOrder && isOrderComplete) {
            setDishHasHurried("0"); // 订单完成后置为正常
            return true;
        }
        return rs;
    }

    public String getPracticeTxt() {
        return practiceTxt;
    }

    public void setPracticeTxt(String practiceTxt) {
        this.practiceTxt = practiceTxt;
    }

    /**
     * A dish counts as deleted when its own state is "0" or the copied order state is "00".
     */
    public boolean isDelete(){
        return "0".equals(dishState) || "00".equals(orderState);
    }

    /**
     * Reads one detail row; the order supplies channel, type, state, booking, delivery, meal time
     * and outUserId. For a top-level package it recursively parses each child row with this same
     * method, so the steps below that test isPckProduct run differently for children.
     */
    public void parseWithJSON(JSONObject json, KDSOrderModel order, HandleOrderParams params) {
        detailNo = json.optLong("detailNo");
        thirdDetailNo = json.optString("thirdDetailNo");
        goodsName = json.optString("goodsName");
        goodsId = json.optLong("goodsId");
        relateGoodsId = json.optLong("relateGoodsId", 0);
        goodsPrice = json.optLong("goodsPrice");
        cashierDisPrice = json.optLong("cashierDisPrice");
        // A missing count comes back from optDouble as NaN, and every comparison with NaN is
        // false, so clamps and stage moves then leave it untouched.
        goodsNumber = json.optDouble("goodsNumber");
        isWeighGoods = json.optString("isWeighGoods");
        isTempGoods = json.optString("isTempGoods");
        dishState = json.optString("dishState");
        dishUserMemo = json.optString("dishUserMemo");
        dishCashierMemo = json.optString("dishCashierMemo");
        packageDishMemo = json.optString("packageDishMemo");
        addDishChannel = json.optString("addDishChannel");
        detailPayDate = json.optString("detailPayDate");
        detailMemo = json.optString("detailMemo");
        kitchenPrint = json.optString("kitchenPrint");
        channelType = order.getChannelType();
        orderType = order.getOrderType();
        orderState = order.getOrderState();
        bookOrder = order.isBookOrder();
        deliverTm = order.getDeliverTm();
        mealTm = order.getMealTm();
        deliverDate = order.getDeliverDate();
        outUserId = order.getOutUserId();
        typeId = json.optString("typeId");
        // Example: a deleted dish with detailNo 123456 and a six-character thirdDetailNo gets
        // thirdDetailNo cleared, which changes its getKey and getUuid.
        if (isDelete() && getDetailNo() > 100 && !TextUtils.isEmpty(getThirdDetailNo()) && ("" + getDetailNo()).length() == getThirdDetailNo().length()) {
            thirdDetailNo = "";
        }
        String printSerialNoStr = json.optString("printSerialNo");
        // Example: "KDS1,P2,KDS3" becomes "KDS1,KDS3"; a value with no "KDS" at all, or with "KDS"
        // only inside a part, ends up empty.
        if (!TextUtils.isEmpty(printSerialNoStr) && printSerialNoStr.contains("KDS")) {
            // 只保留以"KDS"开头的点位值
            String[] parts = printSerialNoStr.split(",");
            StringBuilder filtered = new StringBuilder();
            for (String part : parts) {
                if (part.startsWith("KDS")) {
                    if (!TextUtils.isEmpty(filtered.toString())) {
                        filtered.append(",");
                    }
                    filtered.append(part);
                }
            }
            printSerialNo = filtered.toString();
        } else {
            printSerialNo = "";
        }

        dishCompleteCount = json.optDouble("dishCompleteCount");
        dishWaitMakeCount = json.optDouble("dishWaitMakeCount");
        dishPeiCount= json.optDouble("dishPeiCount");
        dishWaitTranferCount = json.optDouble("dishWaitTranferCount");
        dishStartCount = json.optDouble("dishStartCount");
        specTxt = json.optString("specTxt");
        dishUpdTm = json.optString("dishUpdTm");
        dishCancelReason = json.optString("dishCancelReason");
        // Asterisks in the spec text are shown as the letter x.
        specTxt = specTxt.replace("*", "x");
        // KDS 规格列表解析
        kdsSpecList = parseKdsSpecList(json.optJSONArray("kdsSpecList"));
        kdsPkgSpecList = parseKdsSpecList(json.optJSONArray("kdsPkgSpecList"));
        practiceTxt = json.optString("practiceTxt");
        String specTxtDisplay = getDisplaySpecTxt();
        if (!TextUtils.isEmpty(specTxtDisplay)) {
            productSpecName = goodsName + "/" + specTxtDisplay;
        } else {
            productSpecName = goodsName == null ? "" : goodsName;
        }
        // Uses goodsNameMainLanguage and specTxtMainLanguage as already loaded, so
        // loadLanguageToField has to run before parsing for this value to be filled.
        if (!TextUtils.isEmpty(goodsNameMainLanguage)) {
            productSpecNameSubLanguage = goodsNameMainLanguage;
            String specSubLanguage = getSpecTxtMainLanguage();
            if (!TextUtils.isEmpty(specSubLanguage)){
                productSpecNameSubLanguage = productSpecNameSubLanguage + "/" + specSubLanguage;
            }
        } else {
            productSpecNameSubLanguage = "";
        }


        dishHasFinish = json.optString("dishHasFinish");
        goodsUnit = json.optString("goodsUnit");
        stockZhUnit = json.optString("stockZhUnit");

        // Children take "2" regardless of the JSON; the parent later sets "2" again on each kept
        // child.
        if (!isPckProduct) {
            isPackageGoods = json.optString("isPackageGoods");
        } else {
            isPackageGoods = "2";
        }


        pinyinTxt = json.optString("pinyinTxt");
        dishHasHurried = json.optString("dishHasHurried");

        // These use null as the fallback, so an absent time stays null instead of becoming an
        // empty string.
        detailCallTm = json.optString("detailCallTm", null);
        dishHurriedTm = json.optString("dishHurriedTm", null);
        dishServedTm = json.optString("dishServedTm", null);
        dishRefundTm = json.optString("dishRefundTm", null);
        dishTransferTm = json.optString("dishTransferTm", null);
        dishHasPackage = json.optString("dishHasPackage", "0");
        String finshTime = json.optString("dishFinishTm");
        //称重商品
        if (isWeighGoods() && goodsNumber == 0) {
            dishStartCount = 1;
        }
        // Folds the start count into the pei stage. Example: goodsNumber 2 and start 2 make pei 2;
        // goodsNumber 3, start 1 and pei 5 clamp pei to 3. Start is then reset to 0 in both cases.
        if (dishStartCount > 0) {
            if (dishStartCount >= goodsNumber) {
                dishPeiCount = dishStartCount;
            } else {
                if (dishPeiCount > goodsNumber) {
                    dishPeiCount = goodsNumber;
                }
            }
            dishStartCount = 0;
        }


        // All three calls run in order, so with goodsNumber 2 and pei 2 and no mode handling the
        // dish, "01" moves 2 to wait-make, "02" moves it to wait-transfer and "03" moves it to
        // complete. Each result tells whether that mode handles the dish.
        boolean handler01 = handDishCount("01",params);
        boolean handler02 = handDishCount("02",params);
        boolean handler03 = handDishCount("03",params);
        // Flag set by the parent or pool before parsing; when set, all stage counts are cleared
        // and the full quantity counts as complete.
        if (cellOrderOutProduct){
            dishStartCount = 0;
            dishPeiCount = 0;
            dishWaitTranferCount = 0;
            dishWaitMakeCount = 0;
            dishCompleteCount = goodsNumber;
        }else {
            // 后台标记菜品已完成时，把处理该菜的工作模式中的数量计入已完成
            if (params.useDishHasFinish &&isOrderFinshStateDish()){
                if (handler03){
                    dishCompleteCount +=dishWaitTranferCount;
                    if (dishCompleteCount >= goodsNumber) {
                        dishCompleteCount = goodsNumber;
                    }
                    dishWaitTranferCount=0;
                }else if (handler02){
                    dishCompleteCount += dishWaitMakeCount;
                    if (dishCompleteCount >= goodsNumber) {
                        dishCompleteCount = goodsNumber;
                    }
                    dishWaitMakeCount = 0;
                }else if (handler01){
                    dishCompleteCount += dishPeiCount;
                    if (dishCompleteCount >= goodsNumber) {
                        dishCompleteCount = goodsNumber;
                    }
                    dishPeiCount = 0;
                }
            }
        }


        // An empty finish time falls back to dishUpdTm; a parse failure leaves dishFinishTm as it
        // was.
        if (TextUtils.isEmpty(finshTime)) {
            finshTime = json.optString("dishUpdTm");//可能空
        }
        try {
            if (!TextUtils.isEmpty(finshTime)) {
                dishFinishTm = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(finshTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The order-level take-out flag wins; otherwise a non-delivery dish is take-out when its
        // package flag is "1" or its cashier memo contains a packing or take-out word, in Chinese
        // or localized. isTakeOut is never set back to false here.
        if (order.hasTakeOut) {
            isTakeOut = true;
        } else if (!isCellOrder() && (isDishPackage() || (!TextUtils.isEmpty(dishCashierMemo) && (dishCashierMemo.contains("打包") || dishCashierMemo.contains(I18nUtils.getString(R.string.da_bao))
                || dishCashierMemo.contains(I18nUtils.getString(R.string.base_to_go)) || dishCashierMemo.contains("外带"))))) {
            isTakeOut = true;
        }
        // Cleared before children are collected, so duplicate detection applies within this one
        // parse only.
        thirdDetailNoSet.clear();
        try {
            //套餐子商品使用父商品的创建时间
            if (!isPckProduct) {
                dishCrtTm = json.optString("dishCrtTm");
                dishCrtTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(dishCrtTm);
                // Only for heavy orders with a creation time: a dish created more than 10 seconds
                // after the order, and not transferred, is an added dish. Example: order at
                // 12:00:00 and dish at 12:00:15 gives 15000 ms, above 10000.
                if ((order.getCrtTm() != null) && order.isHeavyOrder()) {
                    if (dishCrtTmDate.getTime() - order.getCrtTm().getTime() > 10 * 1000 && !isTranferDish()) {//添加菜品时间和订单时间相差10秒为加菜
                        setAddDish(true);
                    } else {
                        setAddDish(false);
                    }
                }
            }

            if (!TextUtils.isEmpty(detailCallTm)) {
                dishCrtTm = detailCallTm;
                dishCrtTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(dishCrtTm);
            }
            // showTime is set to the wait-make flag or to the formatted creation time; the
            // overtime flags are then computed with the same rules as refreshOverTimeState, except
            // the "more" flag is not cleared when the first threshold is not passed.
            if (dishCrtTmDate != null) {
                if (isDishWaitMake()) {
                    showTime = DataConstants.KDS_WAIT_MAKE_DISH_FLAG;
                } else {
                    showTime = DateUtil.formatDate(dishCrtTm);
                }
                if (isFinshStateDish() || isDishWaitMake()) {
                    setOverTime(false);
                } else {
                    //获取配置配送超时时间
                    int overTime = getTangShiOverTimeTm();
                    //外卖订单使用外卖超时配置
                    if (isCellOrder()) {
                        overTime = getWaiMaiOverTimeTm();
                    }
                    setOverTime(handleOverTime(dishCrtTmDate, overTime));
                    if (isOverTime()) {
                        overTime = getTangShiOverTimeTmMore();
                        //外卖订单使用外卖超时配置
                        if (isCellOrder()) {
                            overTime = getWaiMaiOverTimeTmMore();
                        }
                        setOverTimeMore(handleOverTime(dishCrtTmDate, overTime));
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only top-level dishes rebuild their child lists; children never recurse further.
        if (!isPckProduct) {
            packageDetailList.clear();
            noBindpackageDetailList.clear();
            JSONArray packageDetailArray = json.optJSONArray("packageDetailList");
            // A third-party order package without child rows is treated as a plain dish, so the
            // count reset below does not wipe its counts.
            if (order.isThirdOrder() && isPackage() && (packageDetailArray == null || packageDetailArray.length() <= 0)) {
                //三方订单不一定推送套餐数据
                isPackageGoods = "0";
            }
            // The values computed above by handDishCount are discarded here, and the parent's
            // counts become the sums of its bound children.
            if (isPackage()) { //初始化
                //套餐商品不自己计算各个数量，需要根据子商品来计算
                dishPeiCount = 0;
                dishStartCount = 0;
                dishWaitTranferCount = 0;
                dishWaitMakeCount = 0;
                dishCompleteCount = 0;
                pkgTotalGoodsNm = 0;
            }
            // Stays true when no child is counted, including when there are no child rows.
            boolean isCanFinishPackage = true; // 计入套餐的子商品是否都已完成
            if (packageDetailArray != null && packageDetailArray.length() > 0) {
                for (int i = 0; i < packageDetailArray.length(); i++) {
                    JSONObject _json = packageDetailArray.optJSONObject(i);

                    long caiDetailNo = _json.optLong("detailNo");//子菜品流水号
                    String caiThirdDetailNo = _json.optString("thirdDetailNo");//子菜品三方过来的流水号
                    String caiGoodsName = _json.optString("goodsName");
                    // Same key format as getKey, so a child is looked up by its own detail number,
                    // third number and name.
                    String keyUitl = KeyUitl.generateKey(caiDetailNo, caiThirdDetailNo, caiGoodsName);
                    KDSOrderProductModel product = KdsProductObjectPool.getInstance().getObject(keyUitl);
                    // The overtime settings must be copied before the child's parseWithJSON,
                    // because the child computes its overtime flags during that call.
                    product.setTangShiOverTimeTm(getTangShiOverTimeTm());
                    product.setTangShiOverTimeVoice(isTangShiOverTimeVoice());
                    product.setWaiMaiOverTimeNotice(isWaiMaiOverTimeNotice());
                    product.setWaiMaiOverTimeTm(getWaiMaiOverTimeTm());
                    product.setTangShiOverTimeTmMore(getTangShiOverTimeTmMore());
                    product.setWaiMaiOverTimeTmMore(getWaiMaiOverTimeTmMore());
                    product.setDeskModel(isDeskModel());
                    product.detailNo = detailNo;
                    product.setThirdDetailNo(caiThirdDetailNo);
                    product.setGoodsName(caiGoodsName);
                    // Setting isPckProduct, the creation time and the cell-order flag before
                    // parsing makes the child skip its own creation time and package branch and
                    // reuse the parent's time.
                    product.isPckProduct = true;
                    product.dishCrtTm = dishCrtTm;
                    product.dishCrtTmDate = dishCrtTmDate;
                    product.dishUserMemo = dishUserMemo;
                    product.cellOrderOutProduct = cellOrderOutProduct;
                    product.parseWithJSON(_json, order,params);
                    // Set after the child's parse so the parent's price and discount replace
                    // whatever the child row held.
                    product.cashierDisPrice = cashierDisPrice;//子商品使用父商品的优惠金额
                    product.goodsPrice = goodsPrice;//子商品使用父商品的售价

                    //子商品详情id可能相同，用三方流水加详情id去重
                    if (thirdDetailNoSet.add(product.thirdDetailNo + product.getDetailNo())) {
                        //子商品备注为空时取父商品的备注
                        if (TextUtils.isEmpty(product.dishCashierMemo)) {
                            product.dishCashierMemo = dishCashierMemo;
                        }
                        product.setAddDishChannel(addDishChannel);
                        product.setDetailPayDate(detailPayDate);
                        product.setAddDish(isAddDish());
                        product.setPkgParentProduct(this);

                        product.tmOrderNm = tmOrderNm;
                        product.tmOrderId = tmOrderId;
                        product.orderMemo = orderMemo;
                        product.orderNo = orderNo;
                        product.mealCode = mealCode;
                        product.thirdOrderNo = thirdOrderNo;
                        product.tableTalvatiaId = tableTalvatiaId;
                        product.dishState = dishState;


                        //父商品为外带时子商品也标记外带
                        if (isTakeOut) {
                            product.isTakeOut = isTakeOut;
                        }
                        product.detailMemo = detailMemo;
                        product.orderType = orderType;
                        product.channelType = channelType;
                        product.isOrderComplete = isOrderComplete;
                        product.isLightOrder = isLightOrder;

                        product.setDishHasPackage(dishHasPackage);
                        //子商品没有推送dishHasHurried时取父商品的
                        if (TextUtils.isEmpty(product.dishHasHurried)) {
                            product.showTime = showTime;
                            product.dishHasHurried = dishHasHurried;
                        }


                        product.setPkgParentDetailNo(detailNo);
                        product.setPkgParentThirdDetailNo(thirdDetailNo);
                        product.isPackageGoods = "2";
                        product.packageName = goodsName;
                        // 未开启显示三方子商品且无有效商品id，或不在绑定商品中的子商品，不计入套餐数量
                        if ((!params.displayThirdOrderProductEnable && product.getGoodsId() < 100)
                                || (!TextUtils.isEmpty(params.bindDishs)
                                && !params.bindDishs.contains(product.getGoodsId() + ""))) {
                            noBindpackageDetailList.add(product);
                        } else {
                            // Example: two bound children of quantity 1, one complete, give the
                            // parent complete 1 and pkgTotalGoodsNm 2, so isFinshStateDish stays
                            // false.
                            dishPeiCount += product.dishPeiCount;
                            dishStartCount += product.dishStartCount;
                            dishWaitTranferCount += product.dishWaitTranferCount;
                            dishWaitMakeCount += product.dishWaitMakeCount;
                            dishCompleteCount += product.dishCompleteCount;
                            pkgTotalGoodsNm += product.goodsNumber;
                            if (!product.isFinshStateDish()) {
                                isCanFinishPackage = false;
                            }
                            packageDetailList.add(product);
                        }
                    }
                }
            }

            // When every counted child is finished and at least one child was left unbound, the
            // whole package is marked complete; with no unbound children completion relies on the
            // summed counts alone.
            if (isCanFinishPackage && !noBindpackageDetailList.isEmpty()) {
                //计入的子商品都已完成且存在未绑定子商品时，套餐视为完成
                dishCompleteCount = goodsNumber;
            }
        }
    }

    /**
     * 没有关联商品id时使用自己的id
     */
    public long getRelateGoodsId() {
        // A stored 0 means no related goods, so the dish's own goodsId is returned.
        return relateGoodsId == 0 ? goodsId : relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    /**
     * Adds overTime minutes to the creation time and compares with now: created 12:00 with 15
     * minutes gives 12:15, so at 12:16 the result is true. A true result also sets the overtime
     * flag, even when called for the second threshold; it never sets the flag to false.
     */
    private boolean handleOverTime(Date crtTm, int overTime) {
        Calendar now = Calendar.getInstance();
        now.setTime(crtTm);
        now.add(Calendar.MINUTE, overTime);
        Date endDate = now.getTime();
        Date nowDate = Calendar.getInstance().getTime();
        if (endDate.before(nowDate)) {//说明超过预设时间
            setOverTime(true);
            return true;
        }
        return false;
    }

    /**
     * 分钟刷新的时候需要判断是否超时了
     *
     * @return 是否有变化
     */
    public boolean refreshOverTimeState() {
        boolean hadOverTime = isOverTime();
        boolean hadOverTimeMore = isOverTimeMore();
        if (dishCrtTmDate == null || isFinshStateDish() || isDishWaitMake()) {
            setOverTime(false);
            setOverTimeMore(false);
        } else {
            //获取配置配送超时时间
            int overTime = getTangShiOverTimeTm();
            //外卖订单使用外卖超时配置
            if (isCellOrder()) {
                overTime = getWaiMaiOverTimeTm();
            }
            setOverTime(handleOverTime(dishCrtTmDate, overTime));
            if (isOverTime()) {
                overTime = getTangShiOverTimeTmMore();
                //外卖订单使用外卖超时配置
                if (isCellOrder()) {
                    overTime = getWaiMaiOverTimeTmMore();
                }
                setOverTimeMore(handleOverTime(dishCrtTmDate, overTime));
            } else {
                setOverTimeMore(false);
            }
        }
        return hadOverTime != isOverTime() || hadOverTimeMore != isOverTimeMore();
    }

    /**
     * 按工作模式流转菜品数量
     *
     * @return 该工作模式是否处理此菜
     */
    public boolean handDishCount(String workModel, HandleOrderParams params) {
        boolean passThrough = true; // 该工作模式不处理此菜时为true
        if (params.workModelsDish.containsKey(workModel)) {
            if (!isTempGoods()) {//如果不是临时菜根据工作模式来过滤
                if (params.workModelsDish.isEmpty() || !params.workModelsDish.containsKey(workModel)) {
                    passThrough = false;
                } else {//过滤repId
                    String repIdSpec = params.workModelsDish.get(workModel);
                    passThrough = !TextUtils.isEmpty(repIdSpec) && !repIdSpec.contains(this.goodsId + "");
                }
                //临时菜需要根据打印点位
            } else {
                if (!TextUtils.isEmpty(printSerialNo)) {
                    StringBuilder sb = new StringBuilder("*");
                    for (String workModelId : params.kdsWorkModels.keySet()) {
                        if (printSerialNo.contains(workModelId)) {
                            if (TextUtils.isEmpty(sb.toString())) {
                                sb.append(",");
                            }
                            sb.append(params.kdsWorkModels.get(workModelId));//添加工作模式
                        }
                    }
                    passThrough = !sb.toString().contains(workModel);
                } else {
                    passThrough = false;
                }
            }
        }
        //不经过该工作模式的菜，数量流转到下一阶段
        if (passThrough) {
            switch (workModel) {
                // The full wait-transfer count becomes complete only when it reaches goodsNumber;
                // a smaller count is cleared without being added.
                case "03":
                    if (dishWaitTranferCount > 0) {
                        if (dishWaitTranferCount >= goodsNumber) {
                            dishCompleteCount = dishWaitTranferCount;
                        }
                        dishWaitTranferCount = 0;
                    }
                    break;
                // A count at or above goodsNumber moves whole into wait-transfer; a smaller one is
                // dropped and wait-transfer is only clamped. Example: goodsNumber 2, wait-make 1,
                // wait-transfer 3 ends with wait-transfer 2 and wait-make 0.
                case "02":
                    if (dishWaitMakeCount > 0) {
                        if (dishWaitMakeCount >= goodsNumber) {
                            dishWaitTranferCount = dishWaitMakeCount;
                        } else {
                            if (dishWaitTranferCount > goodsNumber) {
                                dishWaitTranferCount = goodsNumber;
                            }
                        }
                        dishWaitMakeCount = 0;
                    }
                    break;
                // Same rule one stage earlier: pei at or above goodsNumber becomes wait-make,
                // otherwise wait-make is only clamped to goodsNumber.
                case "01":
                    if (dishPeiCount > 0) {
                        if (dishPeiCount >= goodsNumber) {
                            dishWaitMakeCount = dishPeiCount;
                        } else {
                            if (dishWaitMakeCount > goodsNumber) {
                                dishWaitMakeCount = goodsNumber;
                            }
                        }
                        dishPeiCount = 0;
                    }
                    break;
            }
        }
        return !passThrough;
    }

    /**
     * Exact double equality, so a count of 2.0 against 2.0 is over, while a zero-quantity dish
     * never is.
     */
    public boolean isOver() {
        return dishCompleteCount == goodsNumber && goodsNumber > 0;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Clamps and stores, like the start and pei getters.
     */
    public double getDishCompleteCount() {
        if (dishCompleteCount > goodsNumber && goodsNumber > 0) {
            dishCompleteCount = goodsNumber;
        }
        return dishCompleteCount;
    }

    /**
     * A fixed-position dish has an empty id. A consolidated dish yields "CONSOLIDATE_" plus its
     * key, with each same dish's id appended directly after it, recursively; otherwise detailNo
     * above 100 is used, else thirdDetailNo.
     */
    public String getUuid() {
        if (isFixPosition()) {
            return "";
        }
        if (!TextUtils.isEmpty(consolidateKey)) {
            StringBuilder detailNoBuilder = new StringBuilder("CONSOLIDATE_" + this.consolidateKey);
            for (int i = 0; i < sameDishSet.size(); i++) {
                KDSOrderProductModel sameDish = sameDishSet.get(i);
                if (TextUtils.isEmpty(detailNoBuilder.toString())) {
                    detailNoBuilder.append(",");
                }
                detailNoBuilder.append(sameDish.getUuid());
            }
            return detailNoBuilder.toString();
        } else {
            if (detailNo > 100) {
                return detailNo + "";
            } else {
                return thirdDetailNo;
            }
        }
    }
    /**
     * True when a non-zero selling price is paired with a zero cashier discount amount.
     */
    public boolean isFreeDish() {
        return goodsPrice!=0&&cashierDisPrice == 0;
    }


    /**
     * Applies the same clamp as the getter when storing.
     */
    public void setDishCompleteCount(double dishCompleteCount) {
        this.dishCompleteCount = dishCompleteCount>goodsNumber&&goodsNumber>0?goodsNumber:dishCompleteCount;
    }

    public String getDetailPayDate() {
        return detailPayDate;
    }

    public void setDetailPayDate(String detailPayDate) {
        this.detailPayDate = detailPayDate;
    }

    /**
     * Fixed channel codes map to their own localized labels. Any other code gives the overseas
     * channel name or the generic take-out label for delivery orders ("02"), and for other orders
     * the literal Chinese take-out word or the dine-in label.
     */
    public String getChannelTypeStr() {
        String channelTypeStr;
        switch (getChannelType()) {
            case "02":
                channelTypeStr = I18nUtils.getString(R.string.history_order_channel_ele);
                break;
            case "14":
                channelTypeStr = I18nUtils.getString(R.string.ao_mi);
                break;
            case "16":
                channelTypeStr = I18nUtils.getString(R.string.jing_dong);
                break;
            case "17":
                channelTypeStr = I18nUtils.getString(R.string.mei_tuan_shan_gou);
                break;
            case "03":
            case "04":
            case "21":
                channelTypeStr = I18nUtils.getString(R.string.mei_tuan);
                break;
            case "09":
                channelTypeStr = I18nUtils.getString(R.string.dou_yin);
                break;
            case "15":
                channelTypeStr = I18nUtils.getString(R.string.dou_yin_xiao_shi_da);
                break;
            case "19":
                channelTypeStr = I18nUtils.getString(R.string.e_le_me_ling_shou);
                break;
            default:
                if (isCellOrder()) {
                    channelTypeStr = DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.containsKey(this.channelType)?
                            DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.get(this.channelType):I18nUtils.getString(R.string.base_take_out);
                } else {
                    channelTypeStr = isTakeOut ? "外带" : I18nUtils.getString(R.string.tang_shi);
                }
                break;
        }
        return channelTypeStr;
    }

    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public String getSpecTxt() {
        return specTxt;
    }

    public void setSpecTxt(String specTxt) {
        this.specTxt = specTxt;
    }

    public String getDetailMemo() {
        return detailMemo == null ? "" : detailMemo;
    }

    public String getPinyinTxt() {
        return pinyinTxt;
    }

    public void setPinyinTxt(String pinyinTxt) {
        this.pinyinTxt = pinyinTxt;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getDeliverTm() {
        return deliverTm;
    }

    public void setDeliverTm(String deliverTm) {
        this.deliverTm = deliverTm;
    }

    public boolean isBookOrder() {
        return bookOrder;
    }

    public void setBookOrder(boolean bookOrder) {
        this.bookOrder = bookOrder;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    public void setPrintSerialNo(String printSerialNo) {
        this.printSerialNo = printSerialNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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



    public Date getDishFinishTm() {
        return dishFinishTm;
    }

    public void setDishFinishTm(Date dishFinishTm) {
        this.dishFinishTm = dishFinishTm;
    }

    public String getKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(String kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    /**
     * Only "1" in outUserId counts as served out, per the codes in the comment below.
     */
    public boolean isTakeoutIsOut() {
        //1.已出餐
        //2.未出餐
        return "1".equals(outUserId);
    }



    /**
     * Equal only when order state, consolidation flag, same-dish set, goodsId, dishType,
     * tmOrderNm, thirdDetailNo and detailNo all match. hashCode hashes a subset of these fields,
     * so equal objects always share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KDSOrderProductModel that = (KDSOrderProductModel) o;
        boolean isEqual = Objects.equals(this.orderState, that.orderState) &&this.isConsolidatedDish()==that.isConsolidatedDish()&& this.sameDishSet.equals(that.sameDishSet)&& goodsId == that.goodsId &&
                dishType == that.dishType
                && tmOrderNm.equals(that.tmOrderNm);
        //同餐菜品的thirdDetailNo和detailNo都是一样的
        if (!this.thirdDetailNo.equals(that.thirdDetailNo) && isEqual) {
            isEqual = false;
        }
        if (isEqual && detailNo != that.detailNo) {
            isEqual = false;
        }
        return isEqual;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getIsTempGoods() {
        return isTempGoods;
    }

    /**
     * 是否为临时菜（套餐除外）
     */
    public boolean isTempGoods() {
        return "1".equals(isTempGoods)&&!isPackage();
    }


    /**
     * 打印点位是否包含这个key
     * @param key
     */
    public boolean isTempGoodsAndCanShow(String key) {
        if (TextUtils.isEmpty(printSerialNo) ){
            return false;
        }
        if (printSerialNo.contains(key)){
            return true;
        }
        return false;
    }

    public void setIsTempGoods(String isTempGoods) {
        this.isTempGoods = isTempGoods;
    }

    /**
     * Same key the pool uses in parseWithJSON to look up children.
     */
    public String getKey() {
        return KeyUitl.generateKey(detailNo, thirdDetailNo,goodsName);
    }

    /**
     * Compares raw count fields, except that the other dish's complete count is read through its
     * clamping getter, and also compares the hurried and state strings.
     */
    public boolean checkCountEqual(KDSOrderProductModel other){
        return ((this.dishWaitMakeCount == other.dishWaitMakeCount)
                && (this.dishStartCount == other.dishStartCount )
                && (this.dishWaitTranferCount == other.dishWaitTranferCount )
                && (this.dishPeiCount== other.dishPeiCount)
                && (this.dishCompleteCount== other.getDishCompleteCount())
                && (TextUtils.equals(this.dishHasHurried,other.dishHasHurried))
                && (TextUtils.equals(this.dishState,other.dishState))
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(detailNo, thirdDetailNo, orderState, sameDishSet, dishType, tmOrderNm);
    }
    /**
     * Starts from the package memo and appends the missing parts of the localized cashier memo, or
     * uses the cashier memo alone when there is no package memo, then appends missing parts of
     * memo. Example: package "A", cashier "B,A", memo "B,C" give "A,B,C". A part already contained
     * as a substring of the text is skipped.
     */
    public String getFullMemo(String memo){
        StringBuilder orderMemo = new StringBuilder();
        if (!TextUtils.isEmpty(getPackageDishMemo())){
            orderMemo.append(getPackageDishMemo());
            if (!TextUtils.isEmpty(dishCashierMemo)){
                String[] noTakeOut = dishCashierMemo.replace("外带", I18nUtils.getString(R.string.base_to_go)).replace("打包", I18nUtils.getString(R.string.da_bao)).split(",");
                for (String memoTxt : noTakeOut) {
                    if (!orderMemo.toString().contains(memoTxt)) {
                        if (!TextUtils.isEmpty(orderMemo.toString())) {
                            orderMemo.append(",");
                        }
                        orderMemo.append(memoTxt);
                    }
                }
            }
        }else {
            orderMemo.append(getDishCashierMemo());
        }

        String[] memoSplits = null;
        if (!TextUtils.isEmpty(memo)){
            memoSplits = memo.split(",");
        }

        if (memoSplits!=null){
            for (String memoTxt : memoSplits) {
                if (!orderMemo.toString().contains(memoTxt)) {
                    if (!TextUtils.isEmpty(orderMemo.toString())) {
                        orderMemo.append(",");
                    }
                    orderMemo.append(memoTxt);
                }
            }
        }

        return orderMemo.toString();
    }

    @Override
    public String toString() {
        return I18nUtils.getString(R.string.shang_pin_k)+"detailNo=" + getKey() + "}";
    }

    /**
     * Every instance reports id 0.
     */
    @Override
    public long getId() {
        return 0;
    }

    /**
     * Always false, whatever the argument.
     */
    public boolean isSearchDish(boolean isSearching) {
        return false;
    }
}
