/*
 * Stores OperationModel objects by reading the public fields directly and packing them, tagged
 * with property ids from OperationModel_, into a single native collect call; the id the store
 * returns is written back through setId. Factory gives the store a way to open this cursor within
 * a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "OperationModel".
 */
public final class OperationModelCursor extends Cursor<OperationModel> {

    private final static OperationModel_.OperationModelIdGetter ID_GETTER = OperationModel_.__ID_GETTER;
    private final static int __ID_type = OperationModel_.type.id;
    private final static int __ID_name = OperationModel_.name.id;
    private final static int __ID_itemHeight = OperationModel_.itemHeight.id;
    private final static int __ID_rawCount = OperationModel_.rawCount.id;
    private final static int __ID_isUse = OperationModel_.isUse.id;
    private final static int __ID_isConsolidatedGoods = OperationModel_.isConsolidatedGoods.id;
    private final static int __ID_isConsolidatedGoodsForWaiMaiOrTangSi = OperationModel_.isConsolidatedGoodsForWaiMaiOrTangSi.id;

    public OperationModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OperationModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OperationModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns a generated ID (if not already set, a new one based on a sequence is assigned).
     */
    @Override
    public long put(OperationModel entity) {
        String type = entity.type;
        // Null strings get property id 0, so the store skips them rather than saving a value.
        int __id1 = type != null ? __ID_type : 0;
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;

        // itemHeight, rawCount and isUse fill the slots the other cursors use for long timestamps,
        // while the remaining two booleans take int slots; every boolean is sent as 1 or 0, so
        // isUse true becomes 1. The leftover int, float and double slots carry id 0 and are
        // ignored.
        long __assignedId = collect313311(cursor, entity.getId(), 
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, type, __id2, name, 0, null, 0, null,
                __ID_itemHeight, entity.itemHeight,
                __ID_rawCount, entity.rawCount,
                __ID_isUse, entity.isUse ? 1 : 0,
                __ID_isConsolidatedGoods, entity.isConsolidatedGoods ? 1 : 0,
                __ID_isConsolidatedGoodsForWaiMaiOrTangSi, entity.isConsolidatedGoodsForWaiMaiOrTangSi ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Without this the caller's object would keep id 0, and a later put of it would insert a
        // second record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OperationModel> {
        @Override
        public Cursor<OperationModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OperationModelCursor(tx, cursor, boxStore);
        }
    }
}
