/*
 * Holds a service-charge or tax-fee rule and fills it from a JSON object through parseWithJSON,
 * which reads each flag as a string code, applies defaults, parses the weekday and id lists, and
 * builds a nested TaxDataInfo. The boolean accessors turn those string codes into checks, so they
 * only reflect the JSON once parseWithJSON has run. TaxDataInfo starts with taxRate equal to
 * chargeScale, and its own parseWithJSON adds the per-dining-mode codes and rates from the nested
 * taxDataJson string.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode for the fields; the hand-written toString below
 * is kept in place of a generated one.
 */
@Data
public class ServiceChargeModel extends BaseModel {

    /**
     * 服务费名称
     */
    private String serviceChargeName;

    /**
     * 收费类型：01：按大于金额收费；02:按比例收费；
     */
    private String chargeType;

    /**
     * 服务费比例或金额
     */
    private double chargeScale = 0;

    private String allowCashChange;

    private String allowDiscount;


    /**
     * 是否设置生效时间  1：有生效时间 0：没有生效时间(永久有效)
     */
    private String hasExpire;


    /**
     * 有效开始时间
     */
    private String startTm;


    /**
     * 有效结束时间
     */
    private String endTm;

    /**
     * 销售时间: 01:全天有效，02:年有效，03:月，04:日，05:分时
     */
    private String sellTime;

    /**
     * 是否节假日有效: 0：否，1：是
     */
    private String isAvailableHoliday;

    /**
     * 商品选择方式（1：大屏启用，0：选择启用）
     */
    private String goodsSelectType;

    private long serviceId;


    /**
     * 服务费/税服务费
     */
    private String feeType;

    /**
     * 是否有黑名单
     */
    private String hasBlackGoods;

    /**
     * 启用商品范围 00 全部 01自定义
     */
    private String goodsScope;

    private String isForever;

    /**
     * 周有效: [0-6:7天有效,1-7:周一到周日]
     */
    private List<Integer> dayOfWeek = new ArrayList<>(7);

    /**
     * 服务费类型
     */
    private List<Long> chargeTypeList = new LinkedList<>();

    /**
     * 商品集合
     */
    private List<Long> chargeGoodsList = new LinkedList<>();

    /**
     * 黑名单方式商品集合
     */
    private List<Long> chargeBlackGoodsList = new LinkedList<>();

    /**
     * 是否多日期计算
     */
    private String isMultiDateFee;
    /**
     * 多个日期的附加属性  MultiDateFee
     */
    private String multiDateFeeJson;
    /**
     * 是否 按单价增加税
     */
    private  String isUnitTax ;

    private String taxType;

    /**
     * 是否默认启用，1默认启用，0，默认未启用
     */
    private String isDefUse;

    /**
     * 计算规则 0 无舍入 1四舍五入 2向下舍入 3向上舍入
     */
    private String zeroWipingMethod;
    /**
     * 金额保留几位小数
     */
    private String decimalNum = "0";
    /**
     * 是否收服务费  0或者为空时不收税服务费 ，1时 收原先逻辑 ，有发票号 有发票代码 但是不是收款模式时 这个也是0
     */
    private String isCollTax = "0";
    /**
     * 免收税种类 01.堂食 02.外带 04.员工餐盒 05.退菜单
     * 多个逗号
     */
    private String taxExemptItems = "";

    /**
     * 食品选项 00 全部 01:堂食 02外带
     */
    private String subTxnType;

    /**
     * 其他附加json
     */
    private TaxDataInfo taxDataInfo;

    @Override
    public String toString() {
        // Prints only serviceId, name, chargeType and taxDataInfo, so the other fields never
        // appear in logs built from this string.
        return "ServiceChargeModel{" +
                "serviceId=" + serviceId +
                ", serviceChargeName='" + serviceChargeName + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", taxDataInfo=" + taxDataInfo +
                '}';
    }

    public boolean isHasExpire() {
        return "1".equals(hasExpire);
    }

    public boolean isHasBlackGoods() {
        return "1".equals(hasBlackGoods);
    }

    /**
     * 是否商品类型设置
     */
    public boolean isProductTypeMode() {
        return  "1".equals(goodsSelectType);
    }


    /**
     * 是否是 按当前金额设置
     */
    public boolean isBefourAmt() {
        return "02".equals(chargeType);
    }

    public boolean isServiceFeeType() {
        // An empty feeType also counts as a service fee, which matches the "01" default that
        // parseWithJSON assigns; only "02" passes isTaxFeeType, so any other code fails both
        // checks.
        return TextUtils.isEmpty(feeType) || "01".equals(feeType);
    }

    public boolean isTaxFeeType() {
        return "02".equals(feeType);
    }

    /**
     * 是否默认启用
     */
    public boolean isDefault() {
        return "1".equals(isDefUse);
    }

    public static class TaxDataInfo {
        public String taxCode = "";// 通用税编码
        //===== 免税参数

        public double taxRate = 0D;// 通用 税金
        public String pickUpTaxCode = "";// 堂食 税编码
        public double pickUpTaxRate = 0D;// 堂食 税金
        public String takeOutTaxCode = "";// 外带 税编码
        public double takeOutTaxRate = 0D;// 外带 税金
        public String allShop = "1";// 是否全店铺，1是全店铺的 混合以前所以收都是这个 taxRate
        /**
         * 是否统一税率  默认true
         */
        public boolean isUniformTaxRate = true;

        /**
         * taxRate is not read here, so it keeps the chargeScale value the outer parseWithJSON
         * assigned before this call; missing code keys become empty strings, missing rates become
         * 0, and a missing allShop replaces the "1" default with an empty string.
         */
        public void parseWithJSON(JSONObject json) {
            //===== 税金和编码
            taxCode = json.optString("taxCode");
            pickUpTaxRate = json.optDouble("pickUpTaxRate", 0D);
            pickUpTaxCode = json.optString("pickUpTaxCode");
            takeOutTaxRate = json.optDouble("takeOutTaxRate", 0D);
            takeOutTaxCode = json.optString("takeOutTaxCode");
            allShop = json.optString("allShop");
            // isNull is true when pickUpTaxRate is absent or JSON null, so the rate counts as
            // uniform unless that key carries a value; for example {"pickUpTaxRate":5} gives
            // false.
            isUniformTaxRate = json.isNull("pickUpTaxRate");
        }


        @Override
        public String toString() {
            return "TaxDataInfo{" +
                    "taxCode='" + taxCode + '\'' +
                    ", taxRate=" + taxRate +
                    ", pickUpTaxCode='" + pickUpTaxCode + '\'' +
                    ", pickUpTaxRate=" + pickUpTaxRate +
                    ", takeOutTaxCode='" + takeOutTaxCode + '\'' +
                    ", takeOutTaxRate=" + takeOutTaxRate +
                    ", allShop='" + allShop + '\'' +
                    '}';
        }
    }

    /**
     * 按商品 是否允许改钱
     */
    public boolean isAllowDiscount() {
        return "1".equals(allowDiscount);
    }

    /**
     * 独立计费
     */
    public boolean isCollectTax() {
        return "1".equals(isCollTax);
    }


    public boolean isAllowCashChange() {
        return "01".equals(allowCashChange);
    }

    public boolean hasPersonFreeType() {
        // Works as a substring check on the comma-separated codes, so "01,02" gives true; an empty
        // or null string returns false before contains is reached.
        if (TextUtils.isEmpty(taxExemptItems)) return false;
        return taxExemptItems.contains("02");
    }

    public boolean hasEatTypeFreeType() {
        // Same check for code "01"; "02,05" gives false and "01" alone gives true.
        if (TextUtils.isEmpty(taxExemptItems)) return false;
        return taxExemptItems.contains("01");
    }


    /**
     * 解析
     */
    public void parseWithJSON(JSONObject json) {
        // Android's optString returns an empty string for a missing key, so unset flags end up as
        // "" rather than null, and the "1".equals accessors read them as false.
        serviceId = json.optLong("serviceId");
        serviceChargeName = json.optString("serviceChargeName");
        chargeType = json.optString("chargeType");
        // A missing or non-numeric chargeScale falls back to 0, and that value then flows into
        // taxDataInfo.taxRate.
        chargeScale = json.optDouble("chargeScale", 0D);
        allowCashChange = json.optString("allowCashChange");
        allowDiscount = json.optString("allowDiscount");
        goodsSelectType = json.optString("goodsSelectType");
        isAvailableHoliday = json.optString("isAvailableHoliday");
        feeType = json.optString("feeType");
        sellTime = json.optString("sellTime");
        isForever = json.optString("isForever");

        endTm = json.optString("endTm");
        startTm = json.optString("startTm");
        hasExpire = json.optString("hasExpire");
        goodsScope = json.optString("goodsScope");
        hasBlackGoods = json.optString("hasBlackGoods");
        isMultiDateFee = json.optString("isMultiDateFee");
        multiDateFeeJson = json.optString("multiDateFeeJson");
        isUnitTax = json.optString("isUnitTax");

        zeroWipingMethod = json.optString("zeroWipingMethod");
        decimalNum = json.optString("decimalNum");
        isCollTax = json.optString("isCollTax");
        taxExemptItems = json.optString("taxExemptItems");
        subTxnType = json.optString("subTxnType");
        taxType = json.optString("taxType");
        isDefUse = json.optString("isDefUse");
        // Defaults apply only after every key is read: feeType becomes "01", and decimalNum
        // becomes "2" when absent, replacing the field's initial "0".
        if (TextUtils.isEmpty(feeType)) {
            feeType = "01";
        }
        if (TextUtils.isEmpty(decimalNum)) {
            decimalNum = "2";
        }
        // The taxType check wins over the JSON value: isCollTax "1" with taxType "01" becomes "0",
        // so isCollectTax returns false; an empty isCollTax also becomes "0".
        if (TextUtils.isEmpty(isCollTax) || "01".equals(taxType)) {
            //不收  1还是收     01代表非独立 code表示有发票码
            isCollTax = "0";
        }

        // Clearing first means a missing, empty or unparsable dayOfWeek leaves the list empty
        // instead of keeping values from an earlier parse; a valid string such as "[1,3,5]"
        // replaces the list with the one Gson builds.
        dayOfWeek.clear();
        try {
            String week = json.optString("dayOfWeek");
            if (!TextUtils.isEmpty(week)) {
                dayOfWeek = ObjectJsonMapper.getGson().fromJson(week, new TypeToken<List<Integer>>() {
                }.getType());
            }
        } catch (Exception e) {
            // 无法解析的周有效配置忽略
        }
        // optJSONArray yields null when a key is absent or not an array; the existing lists are
        // handed over to be filled in place rather than being replaced.
        ArrayUtils.parseJSONArray(chargeTypeList, json.optJSONArray("chargeTypeList"));
        ArrayUtils.parseJSONArray(chargeGoodsList, json.optJSONArray("chargeGoodsList"));
        ArrayUtils.parseJSONArray(chargeBlackGoodsList, json.optJSONArray("chargeBlackGoodsList"));

        // A new TaxDataInfo is built on each parse, and taxRate is seeded from chargeScale so it
        // holds a rate even when taxDataJson is missing or cannot be parsed.
        taxDataInfo = new TaxDataInfo();
        taxDataInfo.taxRate = chargeScale;
        try {
            // taxDataJson arrives as a JSON string nested inside the object, so it is parsed on
            // its own; if new JSONObject throws, the trace is printed and taxDataInfo keeps its
            // defaults and the chargeScale rate.
            String arg = json.optString("taxDataJson");
            if (!TextUtils.isEmpty(arg)) {
                JSONObject data = new JSONObject(arg);
                taxDataInfo.taxRate = chargeScale;

                taxDataInfo.parseWithJSON(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
