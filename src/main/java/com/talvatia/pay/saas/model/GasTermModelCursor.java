/*
 * Writes GasTermModel objects into ObjectBox in two native calls. A FIRST call carries four string
 * properties. A COMPLETE call carries tableState, the three long properties and the key, and
 * returns the stored id, which is then copied into tableId. Property ids come from GasTermModel_,
 * and the nested Factory lets the store create this cursor.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the entity described in {@link GasTermModel_}
 *
 */
public final class GasTermModelCursor extends Cursor<GasTermModel> {
    private static final GasTermModel_.GasTermModelIdGetter ID_GETTER = GasTermModel_.__ID_GETTER;

    private final static int __ID_termId = GasTermModel_.termId.id;
    private final static int __ID_parentTermId = GasTermModel_.parentTermId.id;
    private final static int __ID_tableNm = GasTermModel_.tableNm.id;
    private final static int __ID_tmUserCd = GasTermModel_.tmUserCd.id;
    private final static int __ID_tableSn = GasTermModel_.tableSn.id;
    private final static int __ID_areaId = GasTermModel_.areaId.id;
    private final static int __ID_goodsId = GasTermModel_.goodsId.id;
    private final static int __ID_tableState = GasTermModel_.tableState.id;

    public GasTermModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GasTermModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GasTermModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(GasTermModel entity) {
        String termId = entity.getTermId();
        // A null string is passed with id 0, so its slot is skipped and the property is omitted
        // from the stored object.
        int __id2 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id3 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id4 = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();
        int __id5 = tmUserCd != null ? __ID_tmUserCd : 0;

        // The key is 0 here because the entity's key is only supplied with the COMPLETE call
        // below, which has to follow to finish the put.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, termId, __id3, parentTermId, __id4, tableNm,
                __id5, tmUserCd);

        String tableState = entity.getTableState();
        int __id6 = tableState != null ? __ID_tableState : 0;

        // tableSn, areaId and goodsId are primitives, so they go into the numeric slots with no
        // null check. The remaining zero pairs are unused slots.
        long __assignedId =
                collect313311(cursor, entity.getTableId(),
                        PUT_FLAG_COMPLETE, __id6, tableState, 0, null, 0, null, 0, null,
                        __ID_tableSn, entity.getTableSn(),
                        __ID_areaId, entity.getAreaId(),
                        __ID_goodsId, entity.getGoodsId(),
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Copying the id back lets a later put of the same object update that record instead of
        // adding a new one.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GasTermModel> {
        @Override
        public Cursor<GasTermModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GasTermModelCursor(tx, cursor, boxStore);
        }
    }
}
