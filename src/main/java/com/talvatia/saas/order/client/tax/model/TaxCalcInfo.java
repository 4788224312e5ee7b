/*
 * Bean for one tax computation. It keeps the exact BigDecimal base and tax next to the long fen
 * tax derived from them, plus the amount wiped to zero in rounding.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 单次税额计算结果（金额单位：分）
 */
public class TaxCalcInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 计税基数（不含税金额），保留原始精度 */
    private BigDecimal beforeTaxAmt;
    /** 真实税额，保留原始精度 */
    private BigDecimal realTaxAmt;
    /** 取整后的税额 */
    private long taxAmt;
    /** 抹零金额 */
    private long wipeZeroAmt;

    /**
     * The BigDecimal fields start null and the long fields start at 0 until a caller sets them.
     */
    public BigDecimal getBeforeTaxAmt() {
        return beforeTaxAmt;
    }

    public void setBeforeTaxAmt(BigDecimal beforeTaxAmt) {
        this.beforeTaxAmt = beforeTaxAmt;
    }

    public BigDecimal getRealTaxAmt() {
        return realTaxAmt;
    }

    public void setRealTaxAmt(BigDecimal realTaxAmt) {
        this.realTaxAmt = realTaxAmt;
    }

    public long getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(long taxAmt) {
        // Nothing here ties taxAmt to realTaxAmt; the setter keeps whatever value the caller
        // rounded to.
        this.taxAmt = taxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }
}
