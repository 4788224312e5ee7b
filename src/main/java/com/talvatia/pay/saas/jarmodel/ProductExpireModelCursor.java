/*
 * Writes ProductExpireModel objects to ObjectBox. put sends only the json string and goodsId,
 * using the property ids from ProductExpireModel_, and stores the id the database returns back on
 * the entity. The nested Factory is what ProductExpireModel_ hands to ObjectBox to create these
 * cursors for a transaction.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductExpireModelCursor extends Cursor<ProductExpireModel> {
    private static final ProductExpireModel_.ProductExpireModelIdGetter ID_GETTER = ProductExpireModel_.__ID_GETTER;


    private static final int __ID_goodsId = ProductExpireModel_.goodsId.id;
    private static final int __ID_json = ProductExpireModel_.json.id;


    public ProductExpireModelCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ProductExpireModel_.__INSTANCE, boxStore);
    }


    @Override
    public long getId(ProductExpireModel entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(ProductExpireModel entity) {
        String json = entity.getJson();
        // A null json passes property id 0, so no string value is written for it.
        int __id3 = json != null ? __ID_json : 0;


        long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, json, 0, null, 0, null, 0, null,
                __ID_goodsId, entity.getGoodsId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back lets a new entity with id 0 learn the id it was stored
        // under.
        entity.setId(__assignedId);


        return __assignedId;
    }


    static final class Factory implements CursorFactory<ProductExpireModel> {
        @Override
        public Cursor<ProductExpireModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductExpireModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
