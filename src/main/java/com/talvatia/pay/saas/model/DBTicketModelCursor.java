/*
 * Writes DBTicketModel objects into an ObjectBox store. The static fields cache each property's
 * numeric id from DBTicketModel_, so put can tag every value it sends. put sends all properties in
 * four collect calls. The first call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE
 * with the entity id, and the last returns the stored id, which is written back onto the entity.
 * Factory lets the store build this cursor from the entity info.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成
 */
public final class DBTicketModelCursor extends Cursor<DBTicketModel> {
    /**
     * Reads the id through the entity's getId, so getId below reports whatever id the object
     * currently holds.
     */
    private static final DBTicketModel_.DBTicketModelIdGetter ID_GETTER = DBTicketModel_.__ID_GETTER;

    /**
     * These are property ids, not positions. For example, __ID_isKdsPrint is 15 and __ID_fromHost
     * is 16, while their positions in the property list are 7 and 12.
     */
    private static final int __ID_dbType = DBTicketModel_.dbType.id;
    private static final int __ID_escCmd = DBTicketModel_.escCmd.id;
    private static final int __ID_deviceType = DBTicketModel_.deviceType.id;
    private static final int __ID_ticketUuid = DBTicketModel_.ticketUuid.id;
    private static final int __ID_ticketType = DBTicketModel_.ticketType.id;
    private static final int __ID_printCount = DBTicketModel_.printCount.id;
    private static final int __ID_isKdsPrint = DBTicketModel_.isKdsPrint.id;
    private static final int __ID_systemTime = DBTicketModel_.systemTime.id;
    private static final int __ID_actionId = DBTicketModel_.actionId.id;
    private static final int __ID_infoIds = DBTicketModel_.infoIds.id;
    private static final int __ID_fromAppSn = DBTicketModel_.fromAppSn.id;
    private static final int __ID_fromHost = DBTicketModel_.fromHost.id;
    private static final int __ID_cloudEsc = DBTicketModel_.cloudEsc.id;
    private static final int __ID_isCloud = DBTicketModel_.isCloud.id;
    private static final int __ID_fromId = DBTicketModel_.fromId.id;
    private static final int __ID_state = DBTicketModel_.state.id;
    private static final int __ID_rspState = DBTicketModel_.rspState.id;
    private static final int __ID_printBeanId = DBTicketModel_.printBeanId.id;
    private static final int __ID_mealCode = DBTicketModel_.mealCode.id;
    private static final int __ID_tableName = DBTicketModel_.tableName.id;
    private static final int __ID_invoiceName = DBTicketModel_.invoiceName.id;
    private static final int __ID_orderNo = DBTicketModel_.orderNo.id;

    public DBTicketModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBTicketModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBTicketModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBTicketModel entity) {
        String escCmd = entity.getEscCmd();
        // A null string gets property id 0, so its slot is ignored and the value is left unwritten
        // rather than stored as "". escCmd cannot be null here because its getter substitutes "".
        int __id2 = escCmd != null ? __ID_escCmd : 0;
        String ticketUuid = entity.getTicketUuid();
        int __id3 = ticketUuid != null ? __ID_ticketUuid : 0;
        String ticketType = entity.getTicketType();
        int __id4 = ticketType != null ? __ID_ticketType : 0;
        String actionId = entity.getActionId();
        int __id8 = actionId != null ? __ID_actionId : 0;

        // PUT_FLAG_FIRST opens the multi-call put. The id argument stays 0 until the completing
        // call.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST, __id2, escCmd, __id3, ticketUuid, __id4, ticketType, __id8, actionId);

        String infoIds = entity.getInfoIds();
        int __id9 = infoIds != null ? __ID_infoIds : 0;
        String fromAppSn = entity.getFromAppSn();
        int __id11 = fromAppSn != null ? __ID_fromAppSn : 0;
        String fromHost = entity.getFromHost();
        int __id12 = fromHost != null ? __ID_fromHost : 0;
        String cloudEsc = entity.getCloudEsc();
        int __id13 = cloudEsc != null ? __ID_cloudEsc : 0;

        // This is a middle call, so its flags are 0. It carries the next four strings under the
        // same null-skipping rule.
        collect400000(cursor, 0, 0, __id9, infoIds, __id11, fromAppSn, __id12, fromHost, __id13, cloudEsc);

        // These three strings come from public fields, so a null is possible and is skipped.
        String mealCode = entity.mealCode;
        int __id20 = mealCode != null ? __ID_mealCode : 0;
        String tableName = entity.tableName;
        int __id21 = tableName != null ? __ID_tableName : 0;
        String invoiceName = entity.invoiceName;
        int __id22 = invoiceName != null ? __ID_invoiceName : 0;
        // The argument layout is three strings, one byte array, three longs, three ints, a float
        // and a double. Here the strings carry mealCode, tableName and invoiceName, the longs
        // carry systemTime, fromId and orderNo, and the ints carry dbType, deviceType and
        // printCount. Slots that are not used get property id 0.
        collect313311(cursor, 0, 0, __id20, mealCode, __id21, tableName,
                __id22, invoiceName,
                0, null, __ID_systemTime,
                entity.getSystemTime(), __ID_fromId, entity.getFromId(), __ID_orderNo, entity.orderNo,
                __ID_dbType, entity.getDbType(), __ID_deviceType, entity.getDeviceType(),
                __ID_printCount, entity.getPrintCount(), 0, 0.0F, 0, 0.0);

        // The completing call passes the entity's id (0 for a new record) along with state,
        // rspState and printBeanId. Booleans are sent as 1 or 0. It returns the id under which the
        // object was stored.
        long __insertedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null,
                0, null, __ID_state, entity.getState(), __ID_rspState, entity.getRspState(),
                __ID_printBeanId, entity.getPrintBeanId(), __ID_isKdsPrint, entity.isKdsPrint() ? 1 : 0,
                __ID_isCloud, entity.isCloud() ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0);

        // Writing the id back means a later put of the same object updates this record instead of
        // inserting another.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Creates cursor for DBTicketModel elements.
     */
    static final class Factory implements CursorFactory<DBTicketModel> {
        /**
         * Each call wraps the native cursor handle in a new cursor bound to the given transaction
         * and store.
         */
        @Override
        public Cursor<DBTicketModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBTicketModelCursor(tx, cursor, boxStore);
        }
    }
}
