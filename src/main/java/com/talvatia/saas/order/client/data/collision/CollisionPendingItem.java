/*
 * Describes a goods item or category that the order could still add in order to reach a pairing
 * discount, such as an offer that asks the cashier to pick one more item. Whether the ID and the
 * ID list mean goods or categories depends on pendingRangeType.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;
import java.util.List;

/**
 * 当前订单不被优惠选中的商品
 */
public class CollisionPendingItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 待选商品ID(商品ID或分类ID) */
    private long collisionGoodsId;
    /** 待选商品名称 */
    private String collisionGoodsName;
    /** 待选商品范围(3:关联商品,4:关联分类) */
    private String pendingRangeType;
    /** 待选商品ID列表 */
    private List<Long> pendingRangeIds;

    /**
     * Holds a goods ID or a category ID depending on pendingRangeType, and zero when unset.
     */
    public long getCollisionGoodsId() {
        return collisionGoodsId;
    }

    public void setCollisionGoodsId(long collisionGoodsId) {
        this.collisionGoodsId = collisionGoodsId;
    }

    public String getCollisionGoodsName() {
        return collisionGoodsName;
    }

    public void setCollisionGoodsName(String collisionGoodsName) {
        this.collisionGoodsName = collisionGoodsName;
    }

    /**
     * Candidate IDs from which one can be chosen; the list stays null until it is set.
     */
    public List<Long> getPendingRangeIds() {
        return pendingRangeIds;
    }

    public void setPendingRangeIds(List<Long> pendingRangeIds) {
        this.pendingRangeIds = pendingRangeIds;
    }

    public String getPendingRangeType() {
        return pendingRangeType;
    }

    /**
     * "3" marks related goods and "4" marks related categories, which decides how both ID fields
     * are read.
     */
    public void setPendingRangeType(String pendingRangeType) {
        this.pendingRangeType = pendingRangeType;
    }
}
