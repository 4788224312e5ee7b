/*
 * Plain serializable bean for one specification chosen on an item line. It stores the spec name,
 * its description and a markup type string, plus two separate fen amounts: the spec price
 * difference and the spec markup. The accessors read and write the fields directly with no
 * validation, so null strings and negative amounts pass through unchanged.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;

/**
 * 商品规格明细
 */
public class ItemDetailSpecData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规格名称 */
    private String specName;
    /** 规格明细描述 */
    private String specDetailDesc;
    /** 规格差价（分） */
    private long detailExtraPrice;
    /** 加价类型 */
    private String markupType;
    /** 规格加价（分） */
    private long specAddPrice;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public long getSpecAddPrice() {
        return specAddPrice;
    }

    public void setSpecAddPrice(long specAddPrice) {
        this.specAddPrice = specAddPrice;
    }
}
