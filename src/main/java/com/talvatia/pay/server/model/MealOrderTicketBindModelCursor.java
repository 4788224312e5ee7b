/*
 * Writes MealOrderTicketBindModel objects through an ObjectBox cursor. The field ids are read once
 * from MealOrderTicketBindModel_. put packs the entity's two strings and two longs into one
 * collect313311 call, and the id that call returns is written back into tableId. Factory is how
 * MealOrderTicketBindModel_ lets ObjectBox create these cursors.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for MealOrderTicketBindModel.
 */
public final class MealOrderTicketBindModelCursor extends Cursor<MealOrderTicketBindModel> {

    private static final MealOrderTicketBindModel_.MealOrderTicketBindModelIdGetter ID_GETTER = MealOrderTicketBindModel_.__ID_GETTER;

    /**
     * Reading these ids runs the static block of MealOrderTicketBindModel_, so the properties
     * exist before any put.
     */
    private final static int __ID_orderNo = MealOrderTicketBindModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = MealOrderTicketBindModel_.thirdOrderNo.id;
    private final static int __ID_ticketId = MealOrderTicketBindModel_.ticketId.id;
    private final static int __ID_systemTime = MealOrderTicketBindModel_.systemTime.id;

    public MealOrderTicketBindModelCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MealOrderTicketBindModel_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(MealOrderTicketBindModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id the entity was stored with; it is also set on the entity.
     */
    @Override
    public final long put(MealOrderTicketBindModel entity) {
        String thirdOrderNo = entity.getThirdOrderNo();
        // A null string gets field id 0, which marks its slot as unused, so that value is not
        // written.
        int __id2 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String ticketId = entity.getTicketId();
        int __id3 = ticketId != null ? __ID_ticketId : 0;

        // Slots follow the method name: three strings, one byte array, three longs, three ints,
        // one float and one double. Only two strings and two longs are filled and the rest are
        // zero. The flags make this single call both begin and complete the put.
        long tableId = collect313311(cursor, entity.getTableId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, thirdOrderNo, __id3, ticketId, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(),__ID_systemTime, entity.getSystemTime(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeps the object's tableId equal to the id it was stored under.
        entity.setTableId(tableId);
        return tableId;
    }

    @Internal
    static final class Factory implements CursorFactory<MealOrderTicketBindModel> {
        @Override
        public Cursor<MealOrderTicketBindModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MealOrderTicketBindModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
