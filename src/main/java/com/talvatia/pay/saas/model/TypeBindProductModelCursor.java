/*
 * Stores TypeBindProductModel entities through ObjectBox, each holding a productId and a typeId.
 * put writes both values and the entity's id in one native collect call, then copies the returned
 * id back onto the entity. The nested Factory builds a cursor for a given transaction and native
 * cursor handle.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TypeBindProductModelCursor extends Cursor<TypeBindProductModel> {
    private static final TypeBindProductModel_.TypeBindProductModelIdGetter ID_GETTER = TypeBindProductModel_.__ID_GETTER;

    private static final int __ID_productId = TypeBindProductModel_.productId.id;
    private static final int __ID_typeId = TypeBindProductModel_.typeId.id;

    public TypeBindProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TypeBindProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TypeBindProductModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TypeBindProductModel entity) {
        // All properties fit in one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined.
        // The trailing zero ids and values fill slots this entity does not use.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_productId, entity.getProductId(), __ID_typeId, entity.getTypeId(), 0, 0, 0, 0);
        // Copying the returned id onto the entity means a later put of the same object carries
        // that id.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<TypeBindProductModel> {
        @Override
        public Cursor<TypeBindProductModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TypeBindProductModelCursor(tx, cursor, boxStore);
        }
    }
}
