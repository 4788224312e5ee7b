/*
 * Carries one surcharge as applied to an order. It holds the surcharge's id, name, type and total
 * amount, the goods ids it covers, and one SurchargeDetailInfo per goods line. It also holds the
 * discount, charge-mode and tax settings. It is a plain Serializable value holder with no logic.
 * Its list and map getters hand back the stored object itself, so changes a caller makes to them
 * change this instance.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 附加费信息
 *
 */
public class SurchargeInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Long surchargeId;
	private String surchargeName;
	private String surchargeType;
	private long totalAmt;// 总金额
	
	/**
	 * Primitive long, so it reads 0 until set.
	 */
	private long tmpGoodsId; // 附加费 默认商品id
	/**
	 * Null until set, like taxRuleIdList and taxCalcRatioMap, unlike detailList.
	 */
	private List<Long> goodsIdList;
	
	/**
	 * Starts as an empty list, so details can be added without a null check; setDetailList
	 * replaces the reference, and passing null makes getDetailList return null.
	 */
	private List<SurchargeDetailInfo> detailList = new ArrayList<>();
	
	/**
     * 是否包含首单 Y包含 N不包含
     */
	private String isIncludeIncome;
	
	 /**
     * 是否允许打折
     */
    private String allowDiscount;
    
    /**
     * 收费方式 （0 按桌；1 按商品）
     */
    private String chargeMode;
    
    /**
     * 税对应的规则id List
     */
    private List<Long> taxRuleIdList;
    
    /**
     * 是否开启税收 Y开启 N不开启
     */
    private String isCollTax;
    
    /**
     * 税规则
     */
    private String taxRule;
    
    /**
     * Null until set, so callers must check it before looking up a ratio by key.
     */
    private Map<Long,SurchargeTaxRatio> taxCalcRatioMap;
    
    public Long getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(Long surchargeId) {
        this.surchargeId = surchargeId;
    }

    public String getSurchargeName() {
        return surchargeName;
    }

    public void setSurchargeName(String surchargeName) {
        this.surchargeName = surchargeName;
    }

    public String getSurchargeType() {
        return surchargeType;
    }

    public void setSurchargeType(String surchargeType) {
        this.surchargeType = surchargeType;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public long getTmpGoodsId() {
        return tmpGoodsId;
    }

    public void setTmpGoodsId(long tmpGoodsId) {
        this.tmpGoodsId = tmpGoodsId;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public List<SurchargeDetailInfo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SurchargeDetailInfo> detailList) {
        this.detailList = detailList;
    }

    public String getIsIncludeIncome() {
        return isIncludeIncome;
    }

    public void setIsIncludeIncome(String isIncludeIncome) {
        this.isIncludeIncome = isIncludeIncome;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    /**
     * Flag strings are stored as given; no setter here checks them against the Y/N or numeric
     * codes listed in the field comments.
     */
    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    public List<Long> getTaxRuleIdList() {
        return taxRuleIdList;
    }

    public void setTaxRuleIdList(List<Long> taxRuleIdList) {
        this.taxRuleIdList = taxRuleIdList;
    }

	public String getTaxRule() {
		return taxRule;
	}

	public void setTaxRule(String taxRule) {
		this.taxRule = taxRule;
	}

	public Map<Long, SurchargeTaxRatio> getTaxCalcRatioMap() {
		return taxCalcRatioMap;
	}

	public void setTaxCalcRatioMap(Map<Long, SurchargeTaxRatio> taxCalcRatioMap) {
		this.taxCalcRatioMap = taxCalcRatioMap;
	}
}
