/*
 * Writes OrderCommissionModel entities into an ObjectBox store. Property ids are copied once from
 * the OrderCommissionModel_ metadata into static ints. put then streams the entity's values to the
 * native cursor in two collect calls: the first opens the record with PUT_FLAG_FIRST, and the
 * second closes it with PUT_FLAG_COMPLETE, returns the stored id and writes that id back onto the
 * entity.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "OrderCommissionModel".
 */
public final class OrderCommissionModelCursor extends Cursor<OrderCommissionModel> {
    /**
     * Shares the metadata's id getter, so the id reported for an entity comes from getTableId(),
     * the same value put passes as the key.
     */
    private static final OrderCommissionModel_.OrderCommissionModelIdGetter ID_GETTER = OrderCommissionModel_.__ID_GETTER;

    /**
     * Each int is resolved once at class load from the metadata's Property objects, and put pairs
     * it with its value so the native side knows which column the value fills.
     */
    private final static int __ID_strategyId = OrderCommissionModel_.strategyId.id;
    private final static int __ID_funcId = OrderCommissionModel_.funcId.id;
    private final static int __ID_employeeId = OrderCommissionModel_.employeeId.id;
    private final static int __ID_refEmployeeId = OrderCommissionModel_.refEmployeeId.id;
    private final static int __ID_thirdDetailNo = OrderCommissionModel_.thirdDetailNo.id;
    private final static int __ID_thirdOrderNo = OrderCommissionModel_.thirdOrderNo.id;
    private final static int __ID_levelType = OrderCommissionModel_.levelType.id;

    public OrderCommissionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderCommissionModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderCommissionModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderCommissionModel entity) {
        String thirdDetailNo = entity.getThirdDetailNo();
        // A null string gets slot id 0, which marks the slot as unused, so the column is left
        // unset instead of written. For example, a null thirdOrderNo turns the second string pair
        // into 0, null.
        int __id1 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id2 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;

        // Slots come in (id, value) pairs grouped by type. This call fills two string slots,
        // leaves the third string and the byte-array slot as 0, null, fills the three long slots
        // with strategyId, funcId and employeeId, and puts levelType in the first int slot. All
        // other pairs are zero. The key is 0 because only the completing call supplies it.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, thirdDetailNo, __id2, thirdOrderNo, 0, null, 0, null,
                __ID_strategyId, entity.getStrategyId(), __ID_funcId, entity.getFuncId(), __ID_employeeId, entity.getEmployeeId(),
                __ID_levelType, entity.levelType, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Completes the record with the entity's current tableId as key and returns the id the
        // store assigned or kept. refEmployeeId fills the only used long slot.
        long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_refEmployeeId, entity.getRefEmployeeId(), 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates that row instead of
        // inserting another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }
    /**
     * Lets the store build a cursor of this type for a transaction; the metadata exposes one
     * shared factory instance.
     */
    static final class Factory implements CursorFactory<OrderCommissionModel> {
        @Override
        public Cursor<OrderCommissionModel> createCursor(Transaction tx, long cursorPtr, BoxStore boxStore) {
            return new OrderCommissionModelCursor(tx, cursorPtr, boxStore);
        }
    }
}
