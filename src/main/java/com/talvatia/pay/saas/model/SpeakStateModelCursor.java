/*
 * Writes SpeakStateModel records into the ObjectBox store in one native call. The call carries the
 * key, the strings actionId and state, and the int type, and the returned key is copied back
 * through setId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SpeakStateModelCursor extends Cursor<SpeakStateModel> {

    private final static SpeakStateModel_.SpeakStateModelIdGetter ID_GETTER = SpeakStateModel_.__ID_GETTER;

    private final static int __ID_actionId = SpeakStateModel_.actionId.id;
    private final static int __ID_state = SpeakStateModel_.state.id;
    private final static int __ID_type = SpeakStateModel_.type.id;

    public SpeakStateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakStateModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpeakStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpeakStateModel entity) {
        String actionId = entity.getActionId();
        // A null string is sent with property id 0, so the value is skipped.
        int __id1 = actionId != null ? __ID_actionId : 0;
        String state = entity.getState();
        int __id2 = state != null ? __ID_state : 0;

        // Both flags in one call open and complete the record; the unused string, long and int
        // slots are filled with 0 and null.
        long id = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_FIRST | Cursor.PUT_FLAG_COMPLETE,
                __id1, actionId, __id2, state, 0, null, 0, null, __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // An entity put with id 0 receives the key the store assigned.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<SpeakStateModel> {
        @Override
        public Cursor<SpeakStateModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpeakStateModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
