/*
 * Writes TableCustomerModel entities into ObjectBox through a native cursor handle. Each property
 * is mapped to a numeric property id taken from TableCustomerModel_. put sends the entity's values
 * in two native collect calls. The first call is flagged as the start of a record, and the second
 * as its completion, which returns the stored id. Factory is the hook that TableCustomerModel_
 * exposes so the store can build one of these cursors for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor中包含用于实际操作数据库的方法，如 新增，删除，修改等.
 * 
 * <p>
 * 你能直接访问它，或者使用一个 {@link io.objectbox.Box}.
 * 
 */
public final class TableCustomerModelCursor extends Cursor<TableCustomerModel> {
    private final static TableCustomerModel_.TableCustomerModelIdGetter ID_GETTER = TableCustomerModel_.__ID_GETTER;

    /**
     * Property ids are resolved once from the metadata class. put passes them to the native layer
     * to say which column each value fills.
     */
    private final static int __ID_tableTalvatiaId = TableCustomerModel_.tableTalvatiaId.id;
    private final static int __ID_openId = TableCustomerModel_.openId.id;
    private final static int __ID_phone = TableCustomerModel_.phone.id;
    private final static int __ID_orderNo = TableCustomerModel_.orderNo.id;
    private final static int __ID_json = TableCustomerModel_.json.id;
    private final static int __ID_disJson = TableCustomerModel_.disJson.id;

    public TableCustomerModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableCustomerModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TableCustomerModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TableCustomerModel entity) {
        String tableTalvatiaId = entity.getTableTalvatiaId();
        // A null string is sent with property id 0 instead of its real id, so no value is recorded
        // for that property.
        int __id1 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String openId = entity.getOpenId();
        int __id2 = openId != null ? __ID_openId : 0;
        String phone = entity.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String json = entity.getJson();
        int __id6 = json != null ? __ID_json : 0;

        // The first call carries four of the five strings. disJson and the long orderNo follow in
        // the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, tableTalvatiaId, __id2, openId, __id3, phone, __id6, json);

        String disJson = entity.getDisJson();
        int __id7 = disJson != null ? __ID_disJson : 0;

        // The entity's current id goes in here. The returned id, which the store assigns when the
        // entity is new, is written back so that later puts update the same record. orderNo is a
        // primitive long and is always sent.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, disJson, 0, null, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    /** ObjectBox为{@link TableCustomerModel} 实体对象静态初始化*/
    static final class Factory implements CursorFactory<TableCustomerModel> {
        @Override
        public Cursor<TableCustomerModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TableCustomerModelCursor(tx, cursor, boxStore);
        }
    }
}
