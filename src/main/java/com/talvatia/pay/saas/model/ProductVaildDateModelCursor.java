/*
 * Writes ProductVaildDateModel objects into an ObjectBox store. put sends the goods name and five
 * numeric fields first, then completes the write with willExpiredTime under the entity id and
 * copies the returned id back. Time type and value, notice settings, edit and input flags, label
 * text and the linked product are not stored by this cursor.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ProductVaildDateModel
 */
@SuppressWarnings("unused")
public final class ProductVaildDateModelCursor extends Cursor<ProductVaildDateModel> {

    private final static ProductVaildDateModel_.ProductVaildDateModelIdGetter ID_GETTER = ProductVaildDateModel_.__ID_GETTER;


    /**
     * Property ids are read once from the entity metadata and reused on every put.
     */
    private final static int __ID_saveType = ProductVaildDateModel_.saveType.id;
    private final static int __ID_vaildDate = ProductVaildDateModel_.vaildDate.id;
    private final static int __ID_printTime = ProductVaildDateModel_.printTime.id;
    private final static int __ID_printCount = ProductVaildDateModel_.printCount.id;
    private final static int __ID_goodsId = ProductVaildDateModel_.goodsId.id;
    private final static int __ID_goodsName = ProductVaildDateModel_.goodsName.id;
    private final static int __ID_willExpiredTime = ProductVaildDateModel_.willExpiredTime.id;

    public ProductVaildDateModelCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, ProductVaildDateModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductVaildDateModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ProductVaildDateModel entity) {
        String goodsName = entity.getGoodsName();
        // A null name gets id 0, which leaves that slot empty.
        int __id2 = goodsName != null ? __ID_goodsName : 0;

        // Starts the write with key 0. It sends vaildDate, printTime and goodsId as longs, and
        // saveType and printCount as ints.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id2, goodsName, 0, null, 0, null, 0, null,
                __ID_vaildDate, entity.getVaildDate(), __ID_printTime, entity.getPrintTime(), __ID_goodsId, entity.getGoodsId(), __ID_saveType, entity.getSaveType(), __ID_printCount, entity.getPrintCount(),
                0, 0, 0, 0,
                0, 0);
        // Completes the write under entity.getId(), so an id of 0 makes the store assign a new
        // one.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_willExpiredTime, entity.getWillExpiredTime(),
                0, 0, 0, 0, 0, 0);
        // Writing the id back makes the next put update this record instead of adding another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<ProductVaildDateModel> {
        @Override
        public Cursor<ProductVaildDateModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductVaildDateModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
