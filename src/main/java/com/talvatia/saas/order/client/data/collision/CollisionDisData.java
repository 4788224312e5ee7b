/*
 * Holds the pairing-discount result for one order: the total discount in fen, the order items that
 * already qualify, and the items still waiting for the cashier to choose. Both lists start as
 * empty ArrayLists, so a new object never returns null from its getters, although the setters will
 * store a null list if given one.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搭配减优惠数据类
 */
public class CollisionDisData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 优惠总金额(分)：所有满足搭配减的订单商品 */
    private long collisionDisAmt;

    /** 满足搭配减的订单商品 */
    private List<CollisionSuccessItem> successList = new ArrayList<>();
    /** 待选的订单商品(比如优惠10元,收银要求选择1个) */
    private List<CollisionPendingItem> pendingList = new ArrayList<>();

    public long getCollisionDisAmt() {
        return collisionDisAmt;
    }

    public void setCollisionDisAmt(long collisionDisAmt) {
        // A long in fen, so a total of 1000 means ten yuan; nothing here checks that it equals the
        // sum of the success items.
        this.collisionDisAmt = collisionDisAmt;
    }

    public List<CollisionSuccessItem> getSuccessList() {
        return successList;
    }

    public void setSuccessList(
        List<CollisionSuccessItem> successList) {
        this.successList = successList;
    }

    public List<CollisionPendingItem> getPendingList() {
        return pendingList;
    }

    public void setPendingList(
        List<CollisionPendingItem> pendingList) {
        this.pendingList = pendingList;
    }
}
