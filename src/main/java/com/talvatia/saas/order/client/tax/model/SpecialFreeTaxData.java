/*
 * Serializable bean that totals, for one tax rule, the part of an order covered by a special
 * exemption. It records the tax type ID, a type code, the type name, the rate code and rate, the
 * exempt items, the pre-tax amount covered, and the goods involved. The rate and the pre-tax total
 * are BigDecimal, which can hold fractional fen. Both start null rather than zero, so code that
 * sums into totalPreTaxAmt must set it first. goodsIdList starts empty, but setGoodsIdList accepts
 * null and can then make the getter return null.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 特殊免征（老人残疾人等）税费统计
 */
public class SpecialFreeTaxData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 税种ID */
    private long taxTypeId;
    /** 税费类型 01价内 02价外 */
    private String taxType;
    /** 税种名称 */
    private String taxTypeName;
    /** 税率码 */
    private String taxRateCode;
    /** 税率 */
    private BigDecimal taxRate;
    /** 免税项目 */
    private String taxExemptItems;
    /** 免征部分的税前金额合计（分） */
    private BigDecimal totalPreTaxAmt;
    /** 涉及的商品ID */
    private List<Long> goodsIdList = new ArrayList<>();

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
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

    public void setTaxRate(BigDecimal taxRate) {
        // The rate is stored as given; this class does not say whether it is a fraction or a
        // percentage.
        this.taxRate = taxRate;
    }

    public String getTaxExemptItems() {
        return taxExemptItems;
    }

    public void setTaxExemptItems(String taxExemptItems) {
        this.taxExemptItems = taxExemptItems;
    }

    public BigDecimal getTotalPreTaxAmt() {
        return totalPreTaxAmt;
    }

    public void setTotalPreTaxAmt(BigDecimal totalPreTaxAmt) {
        this.totalPreTaxAmt = totalPreTaxAmt;
    }

    public List<Long> getGoodsIdList() {
        // Returns the stored list itself, so adding IDs through it changes this object.
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }
}
