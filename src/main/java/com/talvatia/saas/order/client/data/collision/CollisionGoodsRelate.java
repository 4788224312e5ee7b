/*
 * Links a goods item to one related goods item or category that takes part in a pairing discount.
 * It also carries the price type to use and the rule group with its detailed rules. It only holds
 * values, and rangeType decides whether rangeId names a goods item or a category.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;
import java.util.List;

/**
 * 搭配减-满付的商品
 * 注意：关联商品范围(3:关联商品,4:关联分类)
 */
public class CollisionGoodsRelate implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主键 */
    private long rowId;
    /** 商品ID */
    private long goodsId;
    /** 关联范围：3关联商品4商品分类 -*/
    private String rangeType;
    /** 关联商品ID/分类ID -*/
    private long rangeId;
    /** 价格类型 01单价 02批发价 */
    private String priceType;
    /** 商品优惠规则组 */
    private long ruleGroupId;
    /** 商品优惠详情 */
    private List<CollisionGoodsRuleDetail> ruleDetailList;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * "3" means rangeId is a goods ID and "4" means it is a category ID; no other value is
     * rejected here.
     */
    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public long getRangeId() {
        return rangeId;
    }

    public void setRangeId(long rangeId) {
        this.rangeId = rangeId;
    }

    /**
     * "01" selects the unit price and "02" the wholesale price of the related goods.
     */
    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public long getRuleGroupId() {
        return ruleGroupId;
    }

    public void setRuleGroupId(long ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    /**
     * Rule details under ruleGroupId; the list stays null until set and is returned without
     * copying.
     */
    public List<CollisionGoodsRuleDetail> getRuleDetailList() {
        return ruleDetailList;
    }

    public void setRuleDetailList(
        List<CollisionGoodsRuleDetail> ruleDetailList) {
        this.ruleDetailList = ruleDetailList;
    }
}
