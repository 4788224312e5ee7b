/*
 * Records one pairing-discount setup that the current order meets: which setup it is, how many
 * times it applies and the discount in fen. It is one entry of the success list that makes up the
 * pairing-discount result.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;

/**
 * 当前订单满足的搭配减优惠
 */
public class CollisionSuccessItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 配置ID */
    private long collisionGoodsId;
    /** 配置名称 */
    private String collisionGoodsName;
    /** 优惠次数 */
    private int collisionCount;
    /** 优惠金额（分）*/
    private long collisionDisAmt;

    /**
     * Number of times this setup applies to the order; for example, two full pairings in the cart
     * would give 2.
     */
    public int getCollisionCount() {
        return collisionCount;
    }

    public void setCollisionCount(int collisionCount) {
        this.collisionCount = collisionCount;
    }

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
     * Discount in fen for this setup across all of its applications, for example 2 times 500
     * giving 1000.
     */
    public long getCollisionDisAmt() {
        return collisionDisAmt;
    }

    public void setCollisionDisAmt(long collisionDisAmt) {
        this.collisionDisAmt = collisionDisAmt;
    }
}
