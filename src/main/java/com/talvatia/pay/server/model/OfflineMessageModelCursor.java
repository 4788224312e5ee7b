/*
 * Writes OfflineMessageModel objects into ObjectBox. put sends the four string fields in one call
 * that opens the write, then sends updateTimestamp in a closing call keyed by tableId, and stores
 * the returned id back into the entity. Property ids are read from OfflineMessageModel_, which
 * registers the nested Factory as its cursor factory.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class OfflineMessageModelCursor extends Cursor<OfflineMessageModel> {
    private final static OfflineMessageModel_.OfflineMessageModelIdGetter ID_GETTER =
            OfflineMessageModel_.__ID_GETTER;

    private final static int __ID_messageType = OfflineMessageModel_.messageType.id;
    private final static int __ID_actionId = OfflineMessageModel_.actionId.id;
    private final static int __ID_updateTimestamp = OfflineMessageModel_.updateTimestamp.id;
    private final static int __ID_appSn = OfflineMessageModel_.appSn.id;
    private final static int __ID_extJson = OfflineMessageModel_.extJson.id;

    public OfflineMessageModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OfflineMessageModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OfflineMessageModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OfflineMessageModel entity) {
        String messageType = entity.getMessageType();
        // A null string gets id 0 and is skipped, leaving that property unset.
        int __id3 = messageType != null ? __ID_messageType : 0;
        String actionId = entity.getActionId();
        int __id4 = actionId != null ? __ID_actionId : 0;
        String appSn = entity.getAppSn();
        int __id5 = appSn != null ? __ID_appSn : 0;
        String extJson = entity.getExtJson();
        int __id6 = extJson != null ? __ID_extJson : 0;

        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id3, messageType,
                __id4, actionId,
                __id5, appSn,
                __id6, extJson);

        // Key 0 makes the store assign a new id; a non-zero key overwrites the object stored under
        // that id. PUT_FLAG_COMPLETE ends the put that PUT_FLAG_FIRST opened.
        long id2 = collect004000(this.cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_updateTimestamp, entity.getUpdateTimestamp(),
                0, 0,
                0, 0,
                0, 0);
        // Written back so that later puts of this object update it rather than insert a copy.
        entity.setTableId(id2);

        return id2;
    }

    @Internal
    static final class Factory implements CursorFactory<OfflineMessageModel> {
        @Override
        public Cursor<OfflineMessageModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OfflineMessageModelCursor(tx, cursor, boxStore);
        }
    }

}
