/*
 * Writes a KDSTableInfoMode into its ObjectBox box. The nested Factory builds a cursor for each
 * transaction, and property ids are read once from KDSTableInfoMode_ into static fields. put sends
 * the entity's fields to the native cursor in three collect calls: strings first, then longs,
 * ending with the call that completes the record and returns its id.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for KDSTableInfoMode.
 */
public final class KDSTableInfoModeCursor extends Cursor<KDSTableInfoMode> {
    @Internal
    static final class Factory implements CursorFactory<KDSTableInfoMode> {
        @Override
        public Cursor<KDSTableInfoMode> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new KDSTableInfoModeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id from an entity; getId delegates to it.
     */
    private static final KDSTableInfoMode_.KDSTableInfoModeIdGetter ID_GETTER = KDSTableInfoMode_.__ID_GETTER;

    private static final int __ID_termId = KDSTableInfoMode_.termId.id;
    private static final int __ID_parentTermId = KDSTableInfoMode_.parentTermId.id;
    private static final int __ID_tableNm = KDSTableInfoMode_.tableNm.id;
    private static final int __ID_tableSn = KDSTableInfoMode_.tableSn.id;
    private static final int __ID_areaId = KDSTableInfoMode_.areaId.id;
    private static final int __ID_tableState = KDSTableInfoMode_.tableState.id;
    private static final int __ID_curSeatNum = KDSTableInfoMode_.curSeatNum.id;
    private static final int __ID_orderNo = KDSTableInfoMode_.orderNo.id;
    private static final int __ID_thirdOrderNo = KDSTableInfoMode_.thirdOrderNo.id;
    private static final int __ID_hasReserve = KDSTableInfoMode_.hasReserve.id;
    private static final int __ID_reserveTime = KDSTableInfoMode_.reserveTime.id;

    public KDSTableInfoModeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSTableInfoMode_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KDSTableInfoMode entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the entity within its box.
     */
    @Override
    public long put(KDSTableInfoMode entity) {
        String termId = entity.getTermId();
        // A property id of 0 tells collect to skip that slot, so a null string is left out of the
        // record rather than stored as a value.
        int __id3 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id4 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id5 = tableNm != null ? __ID_tableNm : 0;
        String tableState = entity.getTableState();
        int __id8 = tableState != null ? __ID_tableState : 0;
        // PUT_FLAG_FIRST opens the record; this call carries the four strings termId,
        // parentTermId, tableNm and tableState.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, termId, __id4, parentTermId, __id5, tableNm, __id8, tableState);

        String thirdOrderNo = entity.getThirdOrderNo();
        int fllow = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String hasReserve = entity.getHasReserve();
        int fllow2 = hasReserve != null ? __ID_hasReserve : 0;
        String reserveTime = entity.getReserveTime();
        int fllow3 = reserveTime != null ? __ID_reserveTime : 0;

        // Carries the other three strings plus tableSn, areaId and curSeatNum; the byte-array,
        // int, float and double slots get id 0 and stay unused.
        collect313311(cursor, 0, 0, fllow, thirdOrderNo, fllow2, hasReserve, fllow3, reserveTime, 0, null, __ID_tableSn, entity.getTableSn(),
                __ID_areaId, entity.getAreaId(), __ID_curSeatNum, entity.getCurSeatNum(), 0, 0, 0, 0,
                0, 0, 0, 0f, 0, 0);
        // PUT_FLAG_COMPLETE finishes the record, with tableId passed as its key; a key of 0 lets
        // the store assign a new id, which this call returns.
        long tableId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE, __ID_orderNo, entity.getOrderNo(), 0, 0, 0, 0, 0, 0);
        // The returned id is written back so the entity and the box agree on its key.
        entity.setTableId(tableId);
        return tableId;
    }
}
