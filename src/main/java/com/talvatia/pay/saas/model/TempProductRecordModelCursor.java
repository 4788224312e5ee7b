/*
 * Stores TempProductRecordModel entities through ObjectBox by turning each entity into native
 * collect calls. put sends the entity's nullable strings in a first call, then the remaining
 * string and the scalar properties in a second call that finishes the write and returns the stored
 * id, which is copied back onto the entity. The static property ids come from the
 * TempProductRecordModel_ metadata, and the nested Factory builds a cursor for a given transaction
 * and native cursor handle.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TempProductRecordModelCursor extends Cursor<TempProductRecordModel> {
    private static final TempProductRecordModel_.TempProductRecordModelIdGetter ID_GETTER = TempProductRecordModel_.__ID_GETTER;

    /**
     * Property ids read once from the entity metadata; put passes them to the collect calls to
     * tell the store which column each value belongs to.
     */
    private static final int __ID_goodsName = TempProductRecordModel_.goodsName.id;
    private static final int __ID_goodsPrice = TempProductRecordModel_.goodsPrice.id;
    private static final int __ID_barCode = TempProductRecordModel_.barCode.id;
    private static final int __ID_stockUnit = TempProductRecordModel_.stockUnit.id;
    private static final int __ID_stockZhUnit = TempProductRecordModel_.stockZhUnit.id;
    private static final int __ID_weighGoods = TempProductRecordModel_.weighGoods.id;
    private static final int __ID_fixedPriceGoods = TempProductRecordModel_.fixedPriceGoods.id;
    private static final int __ID_printId = TempProductRecordModel_.printId.id;
    private static final int __ID_updateTime = TempProductRecordModel_.updateTime.id;

    public TempProductRecordModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TempProductRecordModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TempProductRecordModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TempProductRecordModel entity) {
        String goodsName = entity.getGoodsName();
        // A null string gets property id 0 instead of its real id, so the collect call skips that
        // slot and the property is not written.
        int __id2 = goodsName != null ? __ID_goodsName : 0;
        String barCode = entity.getBarCode();
        int __id4 = barCode != null ? __ID_barCode : 0;
        String stockUnit = entity.getStockUnit();
        int __id5 = stockUnit != null ? __ID_stockUnit : 0;
        String stockZhUnit = entity.getStockZhUnit();
        int __id6 = stockZhUnit != null ? __ID_stockZhUnit : 0;

        // The four nullable strings go first, and PUT_FLAG_FIRST opens the multi-call put; nothing
        // is stored until the call flagged PUT_FLAG_COMPLETE below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, goodsName,
                __id4, barCode,
                __id5, stockUnit,
                __id6, stockZhUnit);

        String printId = entity.getPrintId();
        int __id7 = printId != null ? __ID_printId : 0;

        // Finishes the put and returns the stored id. The entity's current id is passed in,
        // booleans are sent as 1 or 0, and the unused slots carry id 0 with null or 0 values so
        // they are ignored.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, printId, 0, null, 0, null,
                0, null, __ID_goodsPrice, entity.getGoodsPrice(),
                __ID_updateTime, entity.getUpdateTime(), __ID_weighGoods, entity.isWeighGoods() ? 1 : 0,
                __ID_fixedPriceGoods, entity.isFixedPriceGoods() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);

        // Copying the returned id onto the entity means a later put of the same object carries
        // that id.
        entity.setId(id);
        return id;
    }

    /**
     * ObjectBox calls createCursor whenever it needs a cursor for this entity inside a
     * transaction.
     */
    static final class Factory implements CursorFactory<TempProductRecordModel> {
        @Override
        public Cursor<TempProductRecordModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TempProductRecordModelCursor(tx, cursor, boxStore);
        }
    }
}
