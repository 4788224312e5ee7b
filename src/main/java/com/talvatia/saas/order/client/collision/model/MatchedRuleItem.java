/*
 * Mutable result for one matched rule: its relation, how many times it applied, the quantities
 * required and used, the per-group allocations and the details it matched. availableCount is a
 * double, while the other quantities are ints.
 */
package com.talvatia.saas.order.client.collision.model;

import com.talvatia.saas.order.client.data.collision.CollisionGoodsRelate;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.List;

/**
 * 匹配的规则项
 */
public class MatchedRuleItem {
    public CollisionGoodsRelate relate;
    /**
     * 应用次数
     */
    public int appliedCount;
    /**
     * 已消耗的数量
     */
    public int usedQuantity;
    /**
     * 各组消耗明细
     */
    public List<GroupAllocation> groupAllocations;
    /**
     * 规则需要的商品数量
     */
    public int requiredQuantity;
    /**
     * 匹配明细的可用总量
     */
    public double availableCount;
    /**
     * 匹配到的商品明细列表
     */
    public List<ItemDisDetailData> matchedDetails;
}
