/*
 * Writes MqttInfoModel objects into the store: put packs each non-null string and the timestamp
 * into one native collect call, tagged with property ids taken from MqttInfoModel_, then copies
 * the returned id back into the entity. The nested Factory lets the store open this cursor inside
 * a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "MqttInfoModel".
 */
public final class MqttInfoModelCursor extends Cursor<MqttInfoModel> {

    private final static MqttInfoModel_.MqttInfoModelIdGetter ID_GETTER = MqttInfoModel_.__ID_GETTER;
    private final static int __ID_toObject = MqttInfoModel_.toObject.id;
    private final static int __ID_actionId = MqttInfoModel_.actionId.id;
    private final static int __ID_json = MqttInfoModel_.json.id;
    private final static int __ID_timeSpace = MqttInfoModel_.timeSpace.id;

    public MqttInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MqttInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MqttInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns a generated ID (if not already set, a new one based on a sequence is assigned).
     */
    @Override
    public long put(MqttInfoModel entity) {
        String toObject = entity.getToObject();
        // A slot whose property id is 0 is skipped, so a null toObject, actionId or json leaves
        // that property unwritten instead of storing a null.
        int __id1 = toObject != null ? __ID_toObject : 0;
        String actionId = entity.getActionId();
        int __id2 = actionId != null ? __ID_actionId : 0;
        String json = entity.getJson();
        int __id4 = json != null ? __ID_json : 0;

        // FIRST and COMPLETE together mark this single call as the whole object; every unused slot
        // carries property id 0.
        long __assignedId = collect313311(cursor, entity.getMqttId(), 
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, toObject, __id2, actionId, __id4, json, 0, null,
                __ID_timeSpace, entity.getTimeSpace(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a second put of the same object updates that record rather
        // than inserting another.
        entity.setMqttId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MqttInfoModel> {
        @Override
        public Cursor<MqttInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MqttInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
