/*
 * Mutable record of one group's index, the stair rule detail it matched, and the quantity that
 * group consumed.
 */
package com.talvatia.saas.order.client.collision.model;

import com.talvatia.saas.order.client.data.collision.CollisionGoodsRuleDetail;

/**
 * 分组分配：一组命中的阶梯及该组消耗的数量
 */
public class GroupAllocation {
    public int usedQuantity;
    public int groupIndex;
    public CollisionGoodsRuleDetail matchedStair;
}
