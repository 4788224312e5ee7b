/*
 * Writes DBOrderModel objects into ObjectBox by splitting their properties across four native
 * collect calls that run in a fixed order on the same cursor. The first three carry strings and
 * scalars with id 0L. Only the last passes entity.id, completes the object and returns the key
 * that put() stores back into the entity.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBOrderModelCursor extends Cursor<DBOrderModel> {
    private final static DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;

    /**
     * Property ids are read once from DBOrderModel_, so each put() passes plain ints.
     */
    private final static int __ID_orderNo = DBOrderModel_.orderNo.id;
    private final static int __ID_timeCrt = DBOrderModel_.timeCrt.id;
    private final static int __ID_name = DBOrderModel_.name.id;
    private final static int __ID_cashier = DBOrderModel_.cashier.id;
    private final static int __ID_totalAmt = DBOrderModel_.totalAmt.id;
    private final static int __ID_totalCount = DBOrderModel_.totalCount.id;
    private final static int __ID_productSize = DBOrderModel_.productSize.id;
    private final static int __ID_tableTermId = DBOrderModel_.tableTermId.id;
    private final static int __ID_type = DBOrderModel_.type.id;
    private final static int __ID_thirdOrderNo = DBOrderModel_.thirdOrderNo.id;
    private final static int __ID_lightTableId = DBOrderModel_.lightTableId.id;
    private final static int __ID_lightTableName = DBOrderModel_.lightTableName.id;
    private final static int __ID_cashierMemo = DBOrderModel_.cashierMemo.id;
    private final static int __ID_pendingRemark = DBOrderModel_.pendingRemark.id;
    private final static int __ID_mealCode = DBOrderModel_.mealCode.id;
    private final static int __ID_guestsCount = DBOrderModel_.guestsCount.id;
    private final static int __ID_json = DBOrderModel_.json.id;

    public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBOrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its ObjectBox, assigning its ID if it hadn't been set before.
     *
     * @return The ID of the object within its ObjectBox
     */
    @Override
    public final long put(DBOrderModel entity) {
        // getName() may generate and cache a default name as a side effect of saving. A null
        // string gets property id 0, so the store skips that slot.
        String name = entity.getName();
        int __id7 = name != null ? __ID_name : 0;
        String cashier = entity.getCashier();
        int __id8 = cashier != null ? __ID_cashier : 0;
        String tableTermId = entity.getTableTermId();
        int __id9 = tableTermId != null ? __ID_tableTermId : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id11 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        // Flag 1 marks the first collect for this object; the entity's id is supplied only in the
        // final call.
        collect400000(cursor, 0L, 1,
                __id7, name, __id8, cashier, __id9, tableTermId,
                __id11, thirdOrderNo);
        String lightTableId = entity.getLightTableId();
        int __id12 = lightTableId != null ? __ID_lightTableId : 0;
        String lightTableName = entity.getLightTableName();
        int __id13 = lightTableName != null ? __ID_lightTableName : 0;
        String cashierMemo = entity.getCashierMemo();
        int __id14 = cashierMemo != null ? __ID_cashierMemo : 0;
        String pendingRemark = entity.getPendingRemark();
        int __id15 = pendingRemark != null ? __ID_pendingRemark : 0;
        // Flag 0 marks a middle call that adds four more strings to the same object.
        collect400000(cursor, 0L, 0,
                __id12, lightTableId, __id13, lightTableName, __id14, cashierMemo,
                __id15, pendingRemark);
        String mealCode = entity.getMealCode();
        // getMealCode() never returns null, so the meal code slot is always written.
        int __id16 = mealCode != null ? __ID_mealCode : 0;
        String json = entity.getJson();
        int __id17 = json != null ? __ID_json : 0;
        // Besides the two strings, this call puts orderNo, timeCrt and totalAmt in the long slots,
        // productSize and type in two int slots, and totalCount in the double slot. The third
        // string, the byte array, the third int and the float stay unused.
        collect313311(cursor, 0L, 0,
                __id16, mealCode,      __id17, json,0,  null,0,
                null, __ID_orderNo,  entity.getOrderNo(), __ID_timeCrt,entity.getTimeCrt(), __ID_totalAmt, entity.getTotalAmt(),__ID_productSize, entity.getProductSize(),__ID_type, entity.getType(),0,0,0,0.0f,__ID_totalCount,entity.getTotalCount());
        // Flag 2 completes the object with guestsCount and the entity's id. An id of 0 gets a new
        // key, which is written back so a later put updates the same row.
        entity.id = collect004000(cursor, entity.id, 2,__ID_guestsCount, entity.getGuestsCount(), 0,  0, 0,  0,0,0);
        return entity.id;
    }

    static final class Factory implements CursorFactory<DBOrderModel> {
        public Cursor<DBOrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBOrderModelCursor(tx, cursor, boxStore);
        }
    }
}
