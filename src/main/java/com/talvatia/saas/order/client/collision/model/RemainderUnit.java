/*
 * Immutable record tying one item discount detail to a rule index and the leftover quantity under
 * that rule.
 */
package com.talvatia.saas.order.client.collision.model;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

/**
 * 余量单元：一条商品明细在某条规则下的余量
 */
public class RemainderUnit {
    /**
     * 来源明细
     */
    public final ItemDisDetailData detail;
    /**
     * 规则索引
     */
    public final int ruleIndex;
    /**
     * 余量
     */
    public final long remainder;

    /**
     * Values are kept as given, with no range or null check.
     */
    public RemainderUnit(ItemDisDetailData detail, int ruleIndex, long remainder) {
        this.detail = detail;
        this.ruleIndex = ruleIndex;
        this.remainder = remainder;
    }
}
