/*
 * Writes ShopSpecModel records into the ObjectBox store. put sends the four string properties and
 * then the three numeric ones in two native calls, using specTempId as the record key. It then
 * copies the key the store returns back into the entity. detailList, multiChoice and isRequired
 * are not written. Property ids are read once from ShopSpecModel_ into static fields.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ShopSpecModelCursor extends Cursor<ShopSpecModel> {

    private final static ShopSpecModel_.ShopSpecModelIdGetter ID_GETTER = ShopSpecModel_.__ID_GETTER;

    private final static int __ID_specName = ShopSpecModel_.specName.id;
    private final static int __ID_json = ShopSpecModel_.json.id;
    private final static int __ID_reserve1 = ShopSpecModel_.reserve1.id;
    private final static int __ID_specType = ShopSpecModel_.specType.id;
    private final static int __ID_relateSpecTempId = ShopSpecModel_.relateSpecTempId.id;
    private final static int __ID_sort = ShopSpecModel_.sort.id;
    private final static int __ID_isClick = ShopSpecModel_.isClick.id;

    public ShopSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ShopSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @inheritDoc
     */
    @Override
    public long put(ShopSpecModel entity) {
        String specName = entity.getSpecName();
        // A null string is passed with property id 0, so it is left out of the record rather than
        // stored.
        int __id2 = specName != null ? __ID_specName : 0;
        String json = entity.getJson();
        int __id3 = json != null ? __ID_json : 0;
        String reserve1 = entity.getReserve1();
        int __id4 = reserve1 != null ? __ID_reserve1 : 0;
        String specType = entity.getSpecType();
        int __id11 = specType != null ? __ID_specType : 0;

        // PUT_FLAG_FIRST opens the record, and its values are held until the second call carries
        // PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id2, specName, __id3, json, __id4, reserve1, __id11, specType);

        // The key comes from getSpecTempId and isClick is stored as 1 or 0; the trailing 0, 0
        // fills the unused fourth numeric slot.
        long pk = collect004000(cursor, entity.getSpecTempId(), Cursor.PUT_FLAG_COMPLETE,
                __ID_relateSpecTempId, entity.getRelateSpecTempId(), __ID_sort, entity.getSort(), __ID_isClick, entity.isClick() ? 1 : 0, 0, 0);
        // An entity put with key 0 ends up holding the key the store assigned.
        entity.setSpecTempId(pk);

        return pk;
    }

    static final class Factory implements CursorFactory<ShopSpecModel> {
        @Override
        public Cursor<ShopSpecModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ShopSpecModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
