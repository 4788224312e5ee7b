/*
 * Read-only holder for one product's name, spec, description and stock unit in one language, keyed
 * by goodsId and lang. It has no setters, so its fields keep 0 or null unless they are filled from
 * outside.
 */
package com.talvatia.pay.saas.model;

public class ProductLangInfo {
    private long goodsId;
    private String lang;
    private String goodsName;
    private String specName;
    private String goodsDesc;
    private String stockUnit;

    public long getGoodsId() {
        return goodsId;
    }

    public String getLang() {
        return lang;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getStockUnit() {
        return stockUnit;
    }
}
