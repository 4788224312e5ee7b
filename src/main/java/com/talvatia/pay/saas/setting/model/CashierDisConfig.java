/*
 * Holds cashier discount settings loaded by field name through the base class's reflection. It
 * also turns the whole-order lowest-rate and cap settings into the largest discount allowed on an
 * amount.
 */
package com.talvatia.pay.saas.setting.model;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CashierDisConfig extends BaseConfig {

	private boolean singleLowestState;
	private boolean singleLimitState;
	/**
	 * Whole JSON numbers unwrap and widen into these long and double fields. A fractional number
	 * cannot be stored in a long field, so that key is skipped on load.
	 */
	private long singleLimitDis = 0;
	private double singleLowestDis = 0;
	private boolean lowestState;
	private boolean limitState;
	private long limitDis = 0;
	private double lowestDis = 0;

	public boolean isSingleLowestState() {
		return singleLowestState;
	}

	public void setSingleLowestState(boolean singleLowestState) {
		this.singleLowestState = singleLowestState;
	}

	public boolean isSingleLimitState() {
		return singleLimitState;
	}

	public void setSingleLimitState(boolean singleLimitState) {
		this.singleLimitState = singleLimitState;
	}

	public long getSingleLimitDis() {
		return singleLimitDis;
	}

	public void setSingleLimitDis(long singleLimitDis) {
		this.singleLimitDis = singleLimitDis;
	}

	public double getSingleLowestDis() {
		return singleLowestDis;
	}

	public void setSingleLowestDis(double singleLowestDis) {
		this.singleLowestDis = singleLowestDis;
	}

	public boolean isLowestState() {
		return lowestState;
	}

	public void setLowestState(boolean lowestState) {
		this.lowestState = lowestState;
	}

	public boolean isLimitState() {
		return limitState;
	}

	public void setLimitState(boolean limitState) {
		this.limitState = limitState;
	}

	public long getLimitDis() {
		return limitDis;
	}

	public void setLimitDis(long limitDis) {
		this.limitDis = limitDis;
	}

	public double getLowestDis() {
		return lowestDis;
	}

	public void setLowestDis(double lowestDis) {
		this.lowestDis = lowestDis;
	}

	/**
	 * 按整单最低折扣(百分比)和优惠上限计算最大可优惠金额
	 */
	public long getMaxDiscountAmt(long amount) {
		// Example: amount 10000 with lowestState on and lowestDis 80 gives (1 − 0.8) × 10000 =
		// 2000; with limitState on and limitDis 1500 the result is min(2000, 1500) = 1500. With
		// both switches off, the rate is 0 and the cap is the amount itself, so the whole amount
		// is returned.
		BigDecimal amountDecimal = BigDecimal.valueOf(amount);
		BigDecimal lowestRate = BigDecimal.valueOf(lowestDis / 100.0);
		BigDecimal rate = !lowestState ? BigDecimal.valueOf(0.0) : lowestRate;
		BigDecimal rateDiscount = BigDecimal.ONE.subtract(rate).multiply(amountDecimal);
		BigDecimal limit = BigDecimal.valueOf(limitDis);
		// longValue drops any fractional part rather than rounding it.
		return rateDiscount.min(limitState ? limit : amountDecimal).longValue();
	}
}
