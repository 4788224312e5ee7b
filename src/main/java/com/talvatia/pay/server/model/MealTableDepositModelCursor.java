package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for MealTableDepositModel.
 */
public final class MealTableDepositModelCursor extends Cursor<MealTableDepositModel> {

    private static final MealTableDepositModel_.MealTableDepositModelIdGetter ID_GETTER = MealTableDepositModel_.__ID_GETTER;

    // FIELD IDs for String, short, int, long, float, double, Date, byte[]
    private final static int __ID_depositAmt = MealTableDepositModel_.depositAmt.id;
    private final static int __ID_tableTalvatiaId = MealTableDepositModel_.tableTalvatiaId.id;
    private final static int __ID_openTm = MealTableDepositModel_.openTm.id;

    public MealTableDepositModelCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MealTableDepositModel_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(MealTableDepositModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id the entity was stored with; it is also set on the entity.
     */
    @Override
    public final long put(MealTableDepositModel entity) {
        String tableTalvatiaId = entity.getTableTalvatiaId();
        // A null tableTalvatiaId or openTm is skipped by passing field id 0.
        int __id2 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String openTm = entity.getOpenTm();
        int __id3 = openTm != null ? __ID_openTm : 0;

        // Strings tableTalvatiaId and openTm go in the string slots and depositAmt in the first long
        // slot; all other slots are zero ids and values.
        long tableId = collect313311(cursor, entity.getTableId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, tableTalvatiaId, __id3, openTm, 0, null, 0, null,
                __ID_depositAmt, entity.getDepositAmt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Stores the returned id back so the entity matches what was stored.
        entity.setTableId(tableId);
        return tableId;
    }

    @Internal
    static final class Factory implements CursorFactory<MealTableDepositModel> {
        @Override
        public Cursor<MealTableDepositModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MealTableDepositModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
