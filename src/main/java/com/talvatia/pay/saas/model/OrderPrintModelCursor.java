/*
 * Writes OrderPrintModel entities into ObjectBox storage. put passes the properties in three
 * batched native calls: two carry the eight string properties, and a last one carries the id and
 * four scalar values, which completes the put and returns the id. That id is written back to the
 * entity, the store is attached to it, and pending printItemModels changes are then applied.
 * Property ids are read from OrderPrintModel_, not derived from field order.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OrderPrintModelCursor extends Cursor<OrderPrintModel> {
    private final static OrderPrintModel_.OrderPrintModelIdGetter ID_GETTER = OrderPrintModel_.__ID_GETTER;

    /**
     * Cached property ids, which must match OrderPrintModel_; ids differ from ordinals, e.g.
     * printProductJson has ordinal 3 but id 7.
     */
    private final static int __ID_actionId = OrderPrintModel_.actionId.id;
    private final static int __ID_lastGoodsListJson = OrderPrintModel_.lastGoodsListJson.id;
    private final static int __ID_printProductJson = OrderPrintModel_.printProductJson.id;
    private final static int __ID_recUpdTm = OrderPrintModel_.recUpdTm.id;
    private final static int __ID_orderVersion = OrderPrintModel_.orderVersion.id;
    private final static int __ID_offlineVersion = OrderPrintModel_.offlineVersion.id;
    private final static int __ID_checking = OrderPrintModel_.checking.id;
    private final static int __ID_orderNo = OrderPrintModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = OrderPrintModel_.thirdOrderNo.id;
    private final static int __ID_payNo = OrderPrintModel_.payNo.id;
    private final static int __ID_mealCode = OrderPrintModel_.mealCode.id;
    private final static int __ID_tableName = OrderPrintModel_.tableName.id;

    public OrderPrintModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderPrintModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderPrintModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(OrderPrintModel entity) {
        String actionId = entity.getActionId();
        // A null string is passed with id 0, which tells the native call to skip that slot, so the
        // property is left unset.
        int __id1 = actionId != null ? __ID_actionId : 0;
        String lastGoodsListJson = entity.getLastGoodsListJson();
        // getLastGoodsListJson never returns null, so this id is always the real property id.
        int __id2 = lastGoodsListJson != null ? __ID_lastGoodsListJson : 0;
        String printProductJson = entity.getPrintProductJson();
        int __id7 = printProductJson != null ? __ID_printProductJson : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id3 = recUpdTm != null ? __ID_recUpdTm : 0;
        // PUT_FLAG_FIRST opens the put; the middle call passes 0 and the final call must pass
        // PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, actionId, __id2, lastGoodsListJson, __id7, printProductJson, __id3, recUpdTm);

        String thirdOrderNo = entity.getThirdOrderNo();
        int __id9 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String payNo = entity.getPayNo();
        int __id10 = payNo != null ? __ID_payNo : 0;
        String mealCode = entity.getMealCode();
        int __id11 = mealCode != null ? __ID_mealCode : 0;
        String tableName = entity.getTableName();
        int __id12 = tableName != null ? __ID_tableName : 0;
        collect400000(cursor, 0, 0,
                __id9, thirdOrderNo, __id10, payNo, __id11, mealCode, __id12, tableName);

        // Passing tableId 0 makes ObjectBox assign a new id, while a non-zero id overwrites that
        // row; the boolean checking is stored as 1 or 0.
        long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_orderVersion, entity.getOrderVersion(), __ID_offlineVersion, entity.getOfflineVersion(),
                __ID_orderNo, entity.getOrderNo(), __ID_checking, entity.isChecking() ? 1 : 0);
        // Writing the id back lets a later put of the same object update its row instead of
        // inserting another.
        entity.setTableId(__assignedId);
        attachEntity(entity);
        // Runs after the id is known because the linked items' orderId must point at this row.
        checkApplyToManyToDb(entity.getPrintItemModels(), OrderPrintItemModel.class);
        return __assignedId;
    }

    private void attachEntity(OrderPrintModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates this cursor for ObjectBox; OrderPrintModel_ exposes an instance as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<OrderPrintModel> {
        @Override
        public Cursor<OrderPrintModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderPrintModelCursor(tx, cursor, boxStore);
        }
    }
}
