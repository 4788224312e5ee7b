/*
 * Writes DeviceMonitorModel objects into an ObjectBox store. The store builds this cursor through
 * the nested Factory, and put sends the json string and updateTime to the native collect call in
 * one pass. The id the store returns is then written back into the entity's tableId. Property ids
 * come from DeviceMonitorModel_, so the two classes have to agree on the schema.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the entity described in {@link DeviceMonitorModel_}
 *
 */
public final class DeviceMonitorModelCursor extends Cursor<DeviceMonitorModel> {
    private static final DeviceMonitorModel_.DeviceMonitorModelIdGetter ID_GETTER = DeviceMonitorModel_.__ID_GETTER;

    private final static int __ID_updateTime = DeviceMonitorModel_.updateTime.id;
    private final static int __ID_json = DeviceMonitorModel_.json.id;

    public DeviceMonitorModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceMonitorModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeviceMonitorModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DeviceMonitorModel entity) {
        String json = entity.getJson();
        // A null json is passed with property id 0, which marks its slot as unused, so the
        // property is left out of the stored object.
        int __id3 = json != null ? __ID_json : 0;

        // With only one string property, the whole object fits in a single call, so FIRST and
        // COMPLETE are set together. A tableId of 0 lets the store pick a new id.
        long __assignedId =
                collect313311(cursor, entity.getTableId(),
                        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, json, 0, null, 0, null, 0, null,
                        __ID_updateTime, entity.getUpdateTime(),
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0);

        // Copying the id back means a later put of the same object updates that record instead of
        // inserting another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DeviceMonitorModel> {
        @Override
        public Cursor<DeviceMonitorModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceMonitorModelCursor(tx, cursor, boxStore);
        }
    }
}
