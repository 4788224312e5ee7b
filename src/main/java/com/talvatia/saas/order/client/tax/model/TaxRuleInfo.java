/*
 * Describes one configured tax rule: its id and original id, the rate and rate code, which goods
 * and sale times it covers, its validity window, how amounts are rounded, and the detail keys it
 * applies to. It is a mutable serializable bean, and its accessors read and write fields directly.
 * Flags and codes are held as plain strings whose values are not validated here. Only decimalNum
 * has an initial value, the string "0"; every other field starts null.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 对应的税种信息（税种）
 */
public class TaxRuleInfo implements Serializable {

    /**
     * Java serialization stream id. Changing it breaks reading of instances serialized under the
     * current value.
     */
    private static final long serialVersionUID = -2202116905833642816L;

    /**
     * 税种id
     */
    private Long rowId;
    /**
     * 原始税种id
     */
    private Long orgRowId;

    /**
     * 税种名称
     */
    private String serviceChargeName;

    /**
     * 可折扣金额（N-否, Y-是）
     */
    private String allowDiscount;

    /**
     * 计费方式
     */
    private String chargeType;

    /**
     * 是否为单项税种（N-否, Y-是）
     */
    private String isUnitTax;

    /**
     * 税种类型（1收入型，2附加型，3扣除型，4赠送积分，5赠送卡折（金））
     */
    private String taxType;
    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税率码
     */
    private String taxRateCode;

    /**
     * 适用商品（1-全部, 2-指定）
     */
    private String limitGoods;

    /**
     * 适用商品id
     */
    private List<Long> goodsIdList;

    /**
     * 是否终止
     */
    private String hasExpire;

    /**
     * 起止时间
     */
    private String startTm;
    private String endTm;

    /**
     * 销售时间（1-全天 2-指定）
     */
    private String sellTime;

    /**
     * 销售日（星期1234567，空表示全适用）
     */
    private String dayOfWeek;

    /**
     * 节假日适用
     */
    private String isAvailableHoliday;

    /**
     * 是否永久有效（N-否，Y-是）
     */
    private String isForever;

    /**
     * 抹零方式（0-四舍五入 1-只舍不入 2-只入不舍）
     */
    private String zeroWipingMethod;

    /**
     * 小数点位数 （0-抹到整数，1-抹到角，2-抹到分）
     */
    private String decimalNum = "0";

    /**
     * 是否参加合并会员卡折金额抵扣运算扣除金额（N-否，Y-是）
     */
    private String isCollTax;

    /**
     * 三方明细号列表
     */
    private List<String> thirdDetailNoList;

    /**
     * 免税明细的三方key(积分时)
     */
    private List<String> freeTaxDetailNos;

    /**
     * 对应的免税项
     */
    private String taxExemptItems;

    /**
     * 推导类型
     */
    private String deriveType;

    /**
     * Returns a Long that is null until set. Copying it into TaxInfo.setTaxTypeId, which takes a
     * long, throws NullPointerException when it is null.
     */
    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getServiceChargeName() {
        return serviceChargeName;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getIsUnitTax() {
        return isUnitTax;
    }

    public void setIsUnitTax(String isUnitTax) {
        this.isUnitTax = isUnitTax;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * Rate and rate code are separate fields, so setting one leaves the other unchanged.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public String getLimitGoods() {
        return limitGoods;
    }

    public void setLimitGoods(String limitGoods) {
        this.limitGoods = limitGoods;
    }

    /**
     * Returns the stored list itself and is null until set, whatever limitGoods holds, so callers
     * must handle null before iterating.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    /**
     * Start and end times are kept as unparsed strings, and neither their format nor their order
     * is checked here.
     */
    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Stored as a string with no default, unlike decimalNum, so it reads null until set.
     */
    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    /**
     * Returns "0" when never set, but setDecimalNum can replace it with null or any other string.
     * In that case Integer.parseInt on the result throws NumberFormatException.
     */
    public String getDecimalNum() {
        return decimalNum;
    }

    public void setDecimalNum(String decimalNum) {
        this.decimalNum = decimalNum;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Holds String keys, which match the type of TaxDetailInfo's thirdDetailNo rather than its
     * long detailNo.
     */
    public List<String> getFreeTaxDetailNos() {
        return freeTaxDetailNos;
    }

    public void setFreeTaxDetailNos(List<String> freeTaxDetailNos) {
        this.freeTaxDetailNos = freeTaxDetailNos;
    }

    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
    }

    /**
     * Held apart from rowId, so setting one does not change the other, and both are null until
     * set.
     */
    public Long getOrgRowId() {
        return orgRowId;
    }

    public void setOrgRowId(Long orgRowId) {
        this.orgRowId = orgRowId;
    }

    public String getDeriveType() {
        return deriveType;
    }

    public void setDeriveType(String deriveType) {
        this.deriveType = deriveType;
    }

    /**
     * Returns the stored list reference, so callers that change the result change this rule's list
     * too.
     */
    public List<String> getThirdDetailNoList() {
        return thirdDetailNoList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setThirdDetailNoList(List<String> thirdDetailNoList) {
        this.thirdDetailNoList = thirdDetailNoList;
    }
}
