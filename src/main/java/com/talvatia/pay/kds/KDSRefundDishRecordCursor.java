/*
 * Writes KDSRefundDishRecord objects into ObjectBox. put reads every field through the entity's
 * getters and hands them to the native cursor in three collect calls, flagged first, middle and
 * complete, then writes the returned key back with setId. Property ids are copied once from
 * KDSRefundDishRecord_ into static fields, so the two classes must agree.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR ["KDSRefundDishRecord"]
 */
public final class KDSRefundDishRecordCursor extends Cursor<KDSRefundDishRecord> {

    /**
     * Binds the native cursor handle within a transaction to this entity's metadata; the store
     * reaches it through Factory.
     */
    public KDSRefundDishRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSRefundDishRecord_.__INSTANCE, boxStore);
    }

    private static final KDSRefundDishRecord_.KDSRefundDishRecordIdGetter ID_GETTER = KDSRefundDishRecord_.__ID_GETTER;

    /**
     * Property ids cached once when the class loads, so put does no lookups; each one pairs a
     * value with its property in the store.
     */
    private static final int __ID_detailNo = KDSRefundDishRecord_.detailNo.id;
    private static final int __ID_thirdDetailNo = KDSRefundDishRecord_.thirdDetailNo.id;
    private static final int __ID_orderNo = KDSRefundDishRecord_.orderNo.id;
    private static final int __ID_thirdOrderNo = KDSRefundDishRecord_.thirdOrderNo.id;
    private static final int __ID_tableName = KDSRefundDishRecord_.tableName.id;
    private static final int __ID_mealCode = KDSRefundDishRecord_.mealCode.id;
    private static final int __ID_dishName = KDSRefundDishRecord_.dishName.id;
    private static final int __ID_dishCount = KDSRefundDishRecord_.dishCount.id;
    private static final int __ID_dishUnit = KDSRefundDishRecord_.dishUnit.id;
    private static final int __ID_dishInfo = KDSRefundDishRecord_.dishInfo.id;
    private static final int __ID_dishUpdTm = KDSRefundDishRecord_.dishUpdTm.id;
    private static final int __ID_dishUpdTimeMillis = KDSRefundDishRecord_.dishUpdTimeMillis.id;
    private static final int __ID_dishUserMemo = KDSRefundDishRecord_.dishUserMemo.id;
    private static final int __ID_isRead = KDSRefundDishRecord_.isRead.id;
    private static final int __ID_isFinshStateDish = KDSRefundDishRecord_.isFinshStateDish.id;
    private static final int __ID_isWeighGoods = KDSRefundDishRecord_.isWeighGoods.id;

    @Override
    public long getId(KDSRefundDishRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Strings go four at a time through collect400000; a null string is sent with property id 0,
     * so that slot is skipped and the property is not written. The call flagged PUT_FLAG_FIRST has
     * to come first and the one flagged PUT_FLAG_COMPLETE last, because only the last receives the
     * key and returns the stored id.
     */
    @Override
    public long put(KDSRefundDishRecord entity) {
        String thirdDetailNo = entity.getThirdDetailNo();
        int __id2 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String tableName = entity.getTableName();
        int __id6 = tableName != null ? __ID_tableName : 0;
        String mealCode = entity.getMealCode();
        int __id7 = mealCode != null ? __ID_mealCode : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, thirdDetailNo, __id3, thirdOrderNo, __id6, tableName, __id7, mealCode);

        String dishName = entity.getDishName();
        int __id10 = dishName != null ? __ID_dishName : 0;
        String dishUnit = entity.getDishUnit();
        int __id12 = dishUnit != null ? __ID_dishUnit : 0;
        String dishInfo = entity.getDishInfo();
        int __id13 = dishInfo != null ? __ID_dishInfo : 0;
        String dishUpdTm = entity.getDishUpdTm();
        int __id14 = dishUpdTm != null ? __ID_dishUpdTm : 0;

        collect400000(cursor, 0, 0,
                __id10, dishName, __id12, dishUnit, __id13, dishInfo, __id14, dishUpdTm);

        String dishUserMemo = entity.getDishUserMemo();
        int __id15 = dishUserMemo != null ? __ID_dishUserMemo : 0;

        // The slots here run three strings, one byte array, three longs, three ints, one float and
        // one double, with unused ones filled by 0 and null or 0 and 0. Booleans go in as 1 or 0,
        // dishCount takes the double slot, and a key of 0 from getId makes the store assign a new
        // id.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id15, dishUserMemo, 0, null, 0, null, 0, null,
                __ID_detailNo, entity.getDetailNo(),
                __ID_orderNo, entity.getOrderNo(),
                __ID_dishUpdTimeMillis, entity.getDishUpdTimeMillis(),
                __ID_isRead, entity.isRead() ? 1 : 0,
                __ID_isFinshStateDish, entity.isFinshStateDish() ? 1 : 0,
                __ID_isWeighGoods, entity.isWeighGoods() ? 1 : 0,
                0, 0,
                __ID_dishCount, entity.getDishCount());
        // Without this write-back the entity keeps id 0, and a second put would store a duplicate
        // record.
        entity.setId(id);
        return id;
    }

    /**
     * Used through KDSRefundDishRecord_.__CURSOR_FACTORY whenever the store needs a cursor for
     * this entity in a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<KDSRefundDishRecord> {
        @Override
        public Cursor<KDSRefundDishRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSRefundDishRecordCursor(tx, cursor, boxStore);
        }
    }
}
