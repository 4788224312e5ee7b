/*
 * Saves OrderAutoGetModel objects: put sends orderState and updateTime, tagged with ids from
 * OrderAutoGetModel_, in one native collect call keyed by orderNo, and stores the resulting id
 * back into orderNo.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "OrderAutoGetModel".
 */
public final class OrderAutoGetModelCursor extends Cursor<OrderAutoGetModel> {

    private final static OrderAutoGetModel_.OrderAutoGetModelIdGetter ID_GETTER = OrderAutoGetModel_.__ID_GETTER;
    private final static int __ID_orderState = OrderAutoGetModel_.orderState.id;
    private final static int __ID_updateTime = OrderAutoGetModel_.updateTime.id;

    public OrderAutoGetModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderAutoGetModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderAutoGetModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns a generated ID (if not already set, a new one based on a sequence is assigned).
     */
    @Override
    public long put(OrderAutoGetModel entity) {
        String orderState = entity.getOrderState();
        // Property id 0 tells the store to skip the slot, so a null orderState is not written.
        int __id1 = orderState != null ? __ID_orderState : 0;

        // orderNo is an assignable id, so a non-zero value is used as the key as given; putting
        // two objects with the same orderNo writes to the same record, with the later put
        // replacing the earlier.
        long __assignedId = collect313311(cursor, entity.getOrderNo(), 
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, orderState, 0, null, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setOrderNo(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OrderAutoGetModel> {
        @Override
        public Cursor<OrderAutoGetModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderAutoGetModelCursor(tx, cursor, boxStore);
        }
    }
}
