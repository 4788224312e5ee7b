/*
 * A read-only model of one currency conversion: the target currency and its rate as a double.
 */
package com.talvatia.pay.saas.model;

/**
 * 汇率配置：目标币种及其汇率
 */
public class ExchangeRateConfig extends BaseModel {
    private String targetCurrency;
    private double exchangeRate;

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }
}
