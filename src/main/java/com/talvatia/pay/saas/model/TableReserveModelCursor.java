/*
 * Writes TableReserveModel objects into an ObjectBox store. put gathers the entity's id and its
 * two string properties into one native call and returns the resulting id. Factory lets the store
 * create this cursor inside a transaction, and the property ids are copied once from
 * TableReserveModel_.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor for entity "TableReserveModel".
 */
@SuppressWarnings("unused")
public final class TableReserveModelCursor extends Cursor<TableReserveModel> {
    private final static TableReserveModel_.TableReserveModelIdGetter ID_GETTER = TableReserveModel_.__ID_GETTER;

    private final static int __ID_reserveNo = TableReserveModel_.reserveNo.id;
    private final static int __ID_tableTalvatiaId = TableReserveModel_.tableTalvatiaId.id;

    public TableReserveModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableReserveModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TableReserveModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TableReserveModel entity) {
        String reserveNo = entity.getReserveNo();
        // A null string gets property id 0 instead of its real id. For tableTalvatiaId, the value
        // is passed only when that id is non-zero.
        int __id1 = reserveNo != null ? __ID_reserveNo : 0;
        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id2 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;

        long __assignedId = collect313311(cursor, entity.getTableId(), 3, __id1, reserveNo, __id2,
                __id2 != 0 ? tableTalvatiaId : null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the returned id back onto the entity keeps tableId equal to the key the store
        // used.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TableReserveModel> {
        @Override
        public Cursor<TableReserveModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new TableReserveModelCursor(tx, cursorHandle, boxStore);
        }
    }
}
