/*
 * Writes ProductTypeModel objects into an ObjectBox store, using typeId as the object key. put
 * sends the fields in two batches: the first starts the write and the second completes it and
 * returns the key. That key is then written back into the entity. Only the properties passed to
 * put are stored, so productCount, check, isFinanceGroup, the child and language lists and the
 * language record are not kept by this cursor.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ProductTypeModel
 */
@SuppressWarnings("unused")
public final class ProductTypeModelCursor extends Cursor<ProductTypeModel> {

    /**
     * Reads the key of an entity; getId passes through to it.
     */
    private final static ProductTypeModel_.ProductTypeModelIdGetter ID_GETTER = ProductTypeModel_.__ID_GETTER;


    /**
     * Property ids are looked up once from the entity metadata and reused on every put.
     */
    private final static int __ID_pid = ProductTypeModel_.pid.id;
    private final static int __ID_typeName = ProductTypeModel_.typeName.id;
    private final static int __ID_typeNameMainLanguage = ProductTypeModel_.typeNameMainLanguage.id;
    private final static int __ID_tState = ProductTypeModel_.tState.id;
    private final static int __ID_sort = ProductTypeModel_.sort.id;
    private final static int __ID_json = ProductTypeModel_.json.id;
    private final static int __ID_hasProduct = ProductTypeModel_.hasProduct.id;
    private final static int __ID_isShowBuffet = ProductTypeModel_.isShowBuffet.id;
    private final static int __ID_actonCode = ProductTypeModel_.actonCode.id;
    private final static int __ID_strResId = ProductTypeModel_.strResId.id;
    private final static int __ID_isCheck = ProductTypeModel_.isCheck.id;

    public ProductTypeModelCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, ProductTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ProductTypeModel entity) {
        String typeName = entity.getTypeName();
        // A zero property id marks a slot as empty, so a null string is skipped rather than
        // written.
        int __id2 = typeName != null ? __ID_typeName : 0;
        String typeNameMainLanguage = entity.getTypeNameMainLanguage();
        int __id3 = typeNameMainLanguage != null ? __ID_typeNameMainLanguage : 0;
        String tState = entity.getTState();
        int __id4 = tState != null ? __ID_tState : 0;
        String json = entity.getJson();
        int __id7 = json != null ? __ID_json : 0;

        // Starts the write with key 0 and PUT_FLAG_FIRST, carrying the first four string
        // properties.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, typeName, __id3, typeNameMainLanguage, __id4, tState, __id7, json);
        String isShowBuffet = entity.getIsShowBuffet();
        int __id8 = isShowBuffet != null ? __ID_isShowBuffet : 0;
        String actonCode = entity.getActonCode();
        int __id9 = actonCode != null ? __ID_actonCode : 0;
        // Completes the write under entity.getTypeId(). It sends the last two strings, pid, sort
        // and strResId as longs, and the two booleans as 1 or 0. Unused slots pass zero ids.
        long __assignedId = collect313311(cursor, entity.getTypeId(), PUT_FLAG_COMPLETE,
                __id8, isShowBuffet, __id9, actonCode, 0, null, 0, null,
                __ID_pid, entity.getPid(), __ID_sort, entity.getSort(), __ID_strResId, entity.strResId, __ID_hasProduct, entity.isHasProduct() ? 1 : 0, __ID_isCheck, entity.isCheck ? 1 : 0,
                0, 0, 0, 0,
                0, 0);
        // A typeId of 0 gets a new key from the store, which is copied back here so later puts
        // update the same record.
        entity.setTypeId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store create this cursor for each transaction.
     */
    static final class Factory implements CursorFactory<ProductTypeModel> {
        @Override
        public Cursor<ProductTypeModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductTypeModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
