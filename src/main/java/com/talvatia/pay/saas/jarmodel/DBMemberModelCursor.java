/*
 * Writes DBMemberModel objects into ObjectBox through a single native collect call, using property
 * ids read once from DBMemberModel_. DBMemberModel_ hands out the nested Factory, which builds one
 * cursor per transaction. put() stores the returned id back into the entity's tableId.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBMemberModelCursor extends Cursor<DBMemberModel> {
    private final static DBMemberModel_.DBMemberModelIdGetter ID_GETTER = DBMemberModel_.__ID_GETTER;

    private final static int __ID_openId = DBMemberModel_.openId.id;
    private final static int __ID_json = DBMemberModel_.json.id;
    private final static int __ID_orderNo = DBMemberModel_.orderNo.id;
    private final static int __ID_updateTime = DBMemberModel_.updateTime.id;

    public DBMemberModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBMemberModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBMemberModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its ObjectBox, assigning its ID if it hadn't been set before.
     *
     * @return The ID of the object within its ObjectBox
     */
    @Override
    public final long put(DBMemberModel entity) {
        String openId = entity.getOpenId();
        // A null string is passed with property id 0, which tells the collect call to skip that
        // slot instead of writing it.
        int __id2 = openId != null ? __ID_openId : 0;
        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;
        // One call writes everything: flag 3 marks it as both the first and the final collect, and
        // a tableId of 0 asks the store for a new id. The slots hold three strings, a byte array,
        // three longs, three ints, a float and a double, and the unused ones are zeroed.
        long __assignedId = collect313311(cursor, entity.getTableId(), 3,
                __id2, openId,
                __id5, json,0,  null,0,
                null, __ID_orderNo,  entity.getOrderNo(), __ID_updateTime,entity.getUpdateTime(), 0, 0L,0,0,0,0,0,0,0,0.0f,0,0);
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBMemberModel> {
        public Cursor<DBMemberModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBMemberModelCursor(tx, cursor, boxStore);
        }
    }
}
