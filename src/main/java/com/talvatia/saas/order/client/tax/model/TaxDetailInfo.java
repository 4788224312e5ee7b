/*
 * Records, for one goods id and one tax type id, the amounts before and after discounts, the tax
 * charged and the tax waived, and a per-type breakdown of waived tax. It is a mutable serializable
 * bean. Every accessor reads or writes its field directly, with no checks and no derived values,
 * so any arithmetic between the amounts is done by callers. Amounts are long values, so they hold
 * no fraction, and they start at zero; the string, map and Long fields start at null.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 税金明细信息
 */
public class TaxDetailInfo implements Serializable {
    /**
     * Fixed stream id for Java serialization. Changing it, or changing the type of a field, makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1153221801599798474L;
    /**
     * 税金分录明细号
     */
    private long detailNo;
    /**
     * 企业方明细号
     */
    private String thirdDetailNo;

    /**
     * 轻量级应用-企业方明细号
     */
    private String lightThirdDetailNo;


    /**
     * 商品Id
     */
    private long goodsId;

    /**
     * Null until set, so callers that print or compare the name must handle the unset case.
     */
    private String goodsName;

    /**
     * 该商品参加计算的金额
     */
    private long calcTaxAmt;

    /**
     * 免税项优惠后实付金额
     */
    private long freeCalcTaxAmt;

    /**
     * 关联的该商品的税金
     */
    private long taxAmount;

    /**
     * 该商品需要免税的税金金额
     */
    private long freeTaxAmount;

    /**
     * 税种id
     */
    private Long taxTypeId;
    /**
     * 计算前金额（带出时）
     */
    private long preTaxAmt;
    /**
     * 商品数量
     */
    private double goodsNumber;

    /**
     * 订单实际出售金额^ （减优惠打折的金额  ）
     */
    private long orgTaxAmount;

    /**
     * 订单免单金额
     */
    private long orgFreeTaxAmount;

    /**
     * Stored apart from freeTaxAmount and orgFreeTaxAmount, so setting one does not change the
     * others.
     */
    private String freeReason;

    /**
     * 税种内的免税金额
     */
    private Map<String, Long> typeFreeTaxAmtMap;

    /**
     * 抹零金额
     */
    private long wipeZeroAmt;

    /**
     * 老人免税金额
     */
    private long elderlyFreeTaxAmt;

    /**
     * 残疾人免税金额
     */
    private long disabledFreeTaxAmt;


    /** 计算后金额  **/


    /**
     * 注册客户打折后计算金额
     */
    private long regDiscTransAmt;
    /**
     * 定时特价后计算金额
     */
    private long specialDisAmt;

    /**
     * 商品加价金额
     */
    private long extraTaxAmt;



    /**
     * detailNo is a primitive long while the other two detail numbers are strings, so an unset
     * detail number reads as 0 rather than null.
     */
    public long getDetailNo() {
        return detailNo;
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

    public String getLightThirdDetailNo() {
        return lightThirdDetailNo;
    }

    public void setLightThirdDetailNo(String lightThirdDetailNo) {
        this.lightThirdDetailNo = lightThirdDetailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getCalcTaxAmt() {
        return calcTaxAmt;
    }

    public void setCalcTaxAmt(long calcTaxAmt) {
        this.calcTaxAmt = calcTaxAmt;
    }

    public long getFreeCalcTaxAmt() {
        return freeCalcTaxAmt;
    }

    public void setFreeCalcTaxAmt(long freeCalcTaxAmt) {
        this.freeCalcTaxAmt = freeCalcTaxAmt;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    /**
     * Accepts any long, including negative values, and nothing here checks it against calcTaxAmt
     * or freeTaxAmount.
     */
    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public long getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(long freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    /**
     * Returns a Long that is null until set. Passing it to TaxInfo.setTaxTypeId, which takes a
     * primitive long, unboxes it and throws NullPointerException when it is null.
     */
    public Long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(Long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    /**
     * Quantity is a double, so fractional quantities fit, but sums can carry binary rounding
     * error: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public long getOrgTaxAmount() {
        return orgTaxAmount;
    }

    public void setOrgTaxAmount(long orgTaxAmount) {
        this.orgTaxAmount = orgTaxAmount;
    }

    public long getOrgFreeTaxAmount() {
        return orgFreeTaxAmount;
    }

    public void setOrgFreeTaxAmount(long orgFreeTaxAmount) {
        this.orgFreeTaxAmount = orgFreeTaxAmount;
    }

    public String getFreeReason() {
        return freeReason;
    }

    public void setFreeReason(String freeReason) {
        this.freeReason = freeReason;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through the result show up in
     * this object. It is null until setTypeFreeTaxAmtMap is called.
     */
    public Map<String, Long> getTypeFreeTaxAmtMap() {
        return typeFreeTaxAmtMap;
    }

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map are visible
     * here.
     */
    public void setTypeFreeTaxAmtMap(Map<String, Long> typeFreeTaxAmtMap) {
        this.typeFreeTaxAmtMap = typeFreeTaxAmtMap;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public long getElderlyFreeTaxAmt() {
        return elderlyFreeTaxAmt;
    }

    public void setElderlyFreeTaxAmt(long elderlyFreeTaxAmt) {
        this.elderlyFreeTaxAmt = elderlyFreeTaxAmt;
    }

    public long getDisabledFreeTaxAmt() {
        return disabledFreeTaxAmt;
    }

    public void setDisabledFreeTaxAmt(long disabledFreeTaxAmt) {
        this.disabledFreeTaxAmt = disabledFreeTaxAmt;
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

    public long getExtraTaxAmt() {
        return extraTaxAmt;
    }

    public void setExtraTaxAmt(long extraTaxAmt) {
        this.extraTaxAmt = extraTaxAmt;
    }
}
