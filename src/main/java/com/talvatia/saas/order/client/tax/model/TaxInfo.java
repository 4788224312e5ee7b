/*
 * Holds the figures for one tax type across the goods it applies to: the rate, the amounts before
 * and after calculation, the wipe-zero and waived amounts, BigDecimal totals, and the list of
 * TaxDetailInfo lines for the type. It is a mutable serializable bean whose accessors read and
 * write fields directly, without checks. The detail list and freeIncludeTax start non-null, so
 * callers can append to the list or add to the total without first setting them. The other object
 * fields start null, and the long amounts start at zero.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算用到的税金信息
 */
public class TaxInfo implements Serializable {
    /**
     * Stream id for Java serialization. Keep it unchanged while instances serialized with it must
     * still be read back.
     */
    private static final long serialVersionUID = -3617854981245397648L;

    /**
     * 税种id
     */
    private long taxTypeId;
    /**
     * 计算后税额
     */
    private long taxAmount;

    /**
     * 税种类型
     * 1收入型，2附加型，3扣除型，4赠送积分，5赠送卡折（金）
     */
    private String taxType;
    /**
     * 税种名称
     */
    private String taxTypeName;
    /**
     * 税率码
     */
    private String taxRateCode;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 计算前金额（带出时）
     */
    private long preTaxAmt;

    /**
     * 计算后金额
     */
    private long afterTaxAmt;

    /**
     * 抹零金额
     */
    private long wipeZeroAmt;

    /**
     * 适用商品id
     */
    private List<Long> goodsIdList;

    /**
     * 该税种在参加计算的商品中的包含税金总金额
     */
    private BigDecimal includeTax;


    /**
     * 该税种在参加计算的商品中的包含税金前总金额
     */
    private BigDecimal includeBeforeTax;
    /**
     * 是否参加合并会员卡折金额抵扣运算扣除金额（N-否，Y-是）
     */
    private String isCollTax;

    /**
     * 当前税种所在的会员卡税金明细列表
     */
    private List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();

    /**
     * 记录带出折扣后的适用免税种类的总金额
     */
    private BigDecimal freeIncludeTax = BigDecimal.ZERO;

    /**
     * 免税税额
     */
    private long freeTaxAmount;

    /**
     * 订单实际出售金额^ ，（就是走券、折扣、分摊、免税  后面的金额）
     */
    private long orgTaxAmount;

    /**
     * 免税项优惠后实付金额
     */
    private long freeCalcTaxAmt;
    /**
     * 订单总免税项优惠后实付金额
     */
    private long orderFreeCalcTaxAmt;

    /**
     * 对应的免税项
     */
     private String taxExemptItems;

    /**
     *  注册客户打折后计算金额
     */
    private long regDiscTransAmt;

    /**
     * 定时特价后计算金额
     */
    private long specialDisAmt;

    /**
     * 发生推导的类型
     */
    private String deriveType;

    /**
     * Leaves taxTypeId and taxAmount at 0. Because both are primitives, this cannot be told apart
     * from a real id or amount of 0.
     */
    public TaxInfo() {
    }

    /**
     * Sets only the id and the tax amount. Every other field keeps its default, so the detail list
     * is still an empty ArrayList and freeIncludeTax is BigDecimal.ZERO.
     */
    public TaxInfo(long taxTypeId, long taxAmount) {
        this.taxTypeId = taxTypeId;
        this.taxAmount = taxAmount;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    /**
     * Takes a primitive long, so passing a null Long from TaxDetailInfo or TaxRuleInfo throws
     * NullPointerException on unboxing.
     */
    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * The rate is stored as given, scale included, so equals treats 0.1 and 0.10 as different
     * while compareTo treats them as equal.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public long getAfterTaxAmt() {
        return afterTaxAmt;
    }

    public void setAfterTaxAmt(long afterTaxAmt) {
        this.afterTaxAmt = afterTaxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Null until set, unlike freeIncludeTax, so calling add on it without a null check throws
     * NullPointerException.
     */
    public BigDecimal getIncludeTax() {
        return includeTax;
    }

    public void setIncludeTax(BigDecimal includeTax) {
        this.includeTax = includeTax;
    }

    public BigDecimal getIncludeBeforeTax() {
        return includeBeforeTax;
    }

    public void setIncludeBeforeTax(BigDecimal includeBeforeTax) {
        this.includeBeforeTax = includeBeforeTax;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Returns the live list, so callers can append TaxDetailInfo entries straight into it. It
     * stays non-null unless setTaxDetailInfoList is given null.
     */
    public List<TaxDetailInfo> getTaxDetailInfoList() {
        return taxDetailInfoList;
    }

    /**
     * Replaces the list reference rather than copying the list, so the caller's list and this
     * object share later changes.
     */
    public void setTaxDetailInfoList(List<TaxDetailInfo> taxDetailInfoList) {
        this.taxDetailInfoList = taxDetailInfoList;
    }

    /**
     * Starts at BigDecimal.ZERO. BigDecimal is immutable, so a total is built by storing the
     * result of add, as in setFreeIncludeTax(getFreeIncludeTax().add(x)); calling add alone leaves
     * this field unchanged.
     */
    public BigDecimal getFreeIncludeTax() {
        return freeIncludeTax;
    }

    public void setFreeIncludeTax(BigDecimal freeIncludeTax) {
        this.freeIncludeTax = freeIncludeTax;
    }

    public long getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(long freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    public long getOrgTaxAmount() {
        return orgTaxAmount;
    }

    public void setOrgTaxAmount(long orgTaxAmount) {
        this.orgTaxAmount = orgTaxAmount;
    }

    public long getFreeCalcTaxAmt() {
        return freeCalcTaxAmt;
    }

    public void setFreeCalcTaxAmt(long freeCalcTaxAmt) {
        this.freeCalcTaxAmt = freeCalcTaxAmt;
    }

    public long getOrderFreeCalcTaxAmt() {
        return orderFreeCalcTaxAmt;
    }

    public void setOrderFreeCalcTaxAmt(long orderFreeCalcTaxAmt) {
        this.orderFreeCalcTaxAmt = orderFreeCalcTaxAmt;
    }

    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
    }

    public long getRegDiscTransAmt() {
        return regDiscTransAmt;
    }

    public void setRegDiscTransAmt(long regDiscTransAmt) {
        this.regDiscTransAmt = regDiscTransAmt;
    }

    public long getSpecialDisAmt() {
        return specialDisAmt;
    }

    public void setSpecialDisAmt(long specialDisAmt) {
        this.specialDisAmt = specialDisAmt;
    }

    public String getDeriveType() {
        return deriveType;
    }

    public void setDeriveType(String deriveType) {
        this.deriveType = deriveType;
    }
}
