/*
 * Writes KDSGoodTypeModel objects into the ObjectBox store with one collect call that both opens
 * and completes the put. That call is keyed by typeId and carries the two name strings and two
 * long values. The id it returns is set back on the entity. The property ids come from
 * KDSGoodTypeModel_.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for one entity in a box.
 */
public final class KDSGoodTypeModelCursor extends Cursor<KDSGoodTypeModel> {
    private static final KDSGoodTypeModel_.KDSGoodTypeModelIdGetter ID_GETTER = KDSGoodTypeModel_.__ID_GETTER;


    private static final int __ID_typeName = KDSGoodTypeModel_.typeName.id;
    private static final int __ID_sort = KDSGoodTypeModel_.sort.id;
    private static final int __ID_hasProduct = KDSGoodTypeModel_.hasProduct.id;
    private static final int __ID_typeNameMainLanguage = KDSGoodTypeModel_.typeNameMainLanguage.id;


    public KDSGoodTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSGoodTypeModel_.__INSTANCE, boxStore);

    }

    @Override
    public long getId(KDSGoodTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KDSGoodTypeModel entity) {
        // A null string is sent with property id 0, so its slot is skipped.
        int __id1 = entity.getTypeName() != null ? __ID_typeName : 0;
        int __id2 = entity.getTypeNameMainLanguage() != null ? __ID_typeNameMainLanguage : 0;
        // hasProduct has no boolean slot in this call, so it goes into a long slot as 1 for true
        // and 0 for false.
        long id = collect313311(cursor, entity.getTypeId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, entity.getTypeName(),
                __id2, entity.getTypeNameMainLanguage(),
                0,null,
                0,null,
                __ID_sort, entity.getSort(),
                __ID_hasProduct, entity.isHasProduct() ? 1 : 0,


                0,0,
                0,0,
                0,0,
                0,0,
                0,0f
                , 0, 0);
        // Writes the key back, so a newly stored object carries its id.
        entity.setTypeId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<KDSGoodTypeModel> {
        @Override
        public Cursor<KDSGoodTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSGoodTypeModelCursor(tx, cursor, boxStore);
        }
    }
}
