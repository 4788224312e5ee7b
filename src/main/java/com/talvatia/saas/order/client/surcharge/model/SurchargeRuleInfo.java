/*
 * Describes a surcharge rule as configured. It covers the kind of charge, whether it is a fixed
 * amount or a rate, and how it is charged. It also covers which goods it applies to, when it is
 * valid, and how tax, discounts and fractions of the amount are handled. It holds values only,
 * with getters and setters and no checks, and its coded meanings are given in the field comments.
 * Most flags and codes are Strings, so an unset one is null, except decimalNum, which starts as
 * "0".
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 附加费规则
 *
 */
public class SurchargeRuleInfo implements Serializable {
	
	/**
	 * Fixed at 1; changing it makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 附加费规则主键id
     */
	private Long rowId;
    /**
	 * 收费名称
	 */
    private String serviceChargeName;
    
    /**
     * 费用类型 0 服务费，1 包装费 ，2 接入费 ，3 平台优惠， 4商家优惠
     */
    private String surchargeType;
    
    /**
	 * 消费基数类型 0 金额（BASE_AMT）1 百分比（BASE_PERCENT）
	 */
    private String chargeType;
    
    /**
	 * 收费方式 0 按桌 1 按商品
	 */
    private String chargeMode;
    
    /**
	 * 收费比例
	 */
    private BigDecimal surchargeRate;
    
    /**
	 * 固定费用（单位：分）
	 */
    private long defAmt;
    
    /**
     * Boxed Long, so a manual amount never set is null and can be told apart from 0, whereas
     * defAmt as a primitive long reads 0 when unset.
     */
    private Long manualAmt;
    
    /**
	 * 是否允许打折 0 否 1 是
	 */
    private String allowDiscount;
    
    /**
	 * 是否开启税收 Y开启 N不开启
	 */
    private String isCollTax;
    
    /**
	 * 税收规则id
	 */
    private List<Long> taxRuleIdList;
    
    /**
	 * 税规则
	 */
    private String taxRule;
    
    /**
	 * 是否包含首单  0 不包含 1 包含 
	 */
    private String isIncludeIncome;
    
    /**
     * 限定菜品 0 不限 1 全限  2 部分商品 3 指定商品之外
     */
    private String limitGoods;
    
    /**
     * Null until set, as are thirdDetailNoList and taxRuleIdList; their getters return the stored
     * list itself.
     */
    private List<Long> goodsIdList;
    
    private List<String> thirdDetailNoList;
    
    /**
     * 是否过期 n 否 y 是
     */
    private String hasExpire;
    /**
	 * 开始时间 HHmmss
	 */
    private String startTm;
    
    /**
	 * 结束时间 HHmmss
	 */
    private String endTm;
    
    /**
     * 是否为永久 Y是 N否   -----针对限时
     */
    private String isForever;
    
    /**
	 * 0 不减免 1 各自减免 2 优先公共减免
	 */
    private String zeroWipingMethod;
    
    /**
     * 零头计算方式( 0 进位 1 舍位 2 四舍五入 )
     */
    private String decimalNum = "0";
    
    private String dayOfWeek;
    
    private String isAvailableHoliday;
    
    /**
     * 销售时段 1. 全时段  0 按时段
     */
    private String sellTime;
    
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

	public String getSurchargeType() {
		return surchargeType;
	}

	public void setSurchargeType(String surchargeType) {
		this.surchargeType = surchargeType;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	/**
	 * A BigDecimal keeps the rate exact; it stays null until set, while defAmt reads 0.
	 */
	public BigDecimal getSurchargeRate() {
		return surchargeRate;
	}

	public void setSurchargeRate(BigDecimal surchargeRate) {
		this.surchargeRate = surchargeRate;
	}

	public long getDefAmt() {
		return defAmt;
	}

	public void setDefAmt(long defAmt) {
		this.defAmt = defAmt;
	}

	public String getAllowDiscount() {
		return allowDiscount;
	}

	public void setAllowDiscount(String allowDiscount) {
		this.allowDiscount = allowDiscount;
	}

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

	public String getIsIncludeIncome() {
		return isIncludeIncome;
	}

	public void setIsIncludeIncome(String isIncludeIncome) {
		this.isIncludeIncome = isIncludeIncome;
	}

	public String getLimitGoods() {
		return limitGoods;
	}

	public void setLimitGoods(String limitGoods) {
		this.limitGoods = limitGoods;
	}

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
	 * Returned as the raw HHmmss string. Comparing such strings as text orders them by time only
	 * when both hold all six digits, for example "093000" before "143000".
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

	public String getIsForever() {
		return isForever;
	}

	public void setIsForever(String isForever) {
		this.isForever = isForever;
	}

	public Long getManualAmt() {
		return manualAmt;
	}

	public void setManualAmt(Long manualAmt) {
		this.manualAmt = manualAmt;
	}

	public List<String> getThirdDetailNoList() {
		return thirdDetailNoList;
	}

	public void setThirdDetailNoList(List<String> thirdDetailNoList) {
		this.thirdDetailNoList = thirdDetailNoList;
	}

	/**
	 * Null until set; unlike decimalNum, it has no default.
	 */
	public String getZeroWipingMethod() {
		return zeroWipingMethod;
	}

	public void setZeroWipingMethod(String zeroWipingMethod) {
		this.zeroWipingMethod = zeroWipingMethod;
	}

	/**
	 * Defaults to "0", which the field comment lists as carrying up, so a rule that never set this
	 * reads as carrying up.
	 */
	public String getDecimalNum() {
		return decimalNum;
	}

	/**
	 * Passing null replaces the "0" default with null.
	 */
	public void setDecimalNum(String decimalNum) {
		this.decimalNum = decimalNum;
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
}
