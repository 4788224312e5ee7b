/*
 * Turns a KDSDeviceInfoModel into ObjectBox's native put calls, using property ids taken from
 * KDSDeviceInfoModel_ when the class loads. put reads each stored property through the entity's
 * getters and never reads tmModel. The store gets cursors from Factory for a given transaction and
 * native handle, and getId reads ids through the shared getter.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes KDSDeviceInfoModel rows: eleven strings in three calls, then lastConnectTm and
 * isUsbPrinter on the closing call, which also passes the (self-assigned) id.
 */
public final class KDSDeviceInfoModelCursor extends Cursor<KDSDeviceInfoModel> {

    /**
     * Shared reader for the entity's id, used by getId.
     */
    private static final KDSDeviceInfoModel_.KDSDeviceInfoModelIdGetter ID_GETTER = KDSDeviceInfoModel_.__ID_GETTER;

    /**
     * Property ids in the stored model. They come from KDSDeviceInfoModel_ and must stay in step
     * with it, since a wrong id writes a value into another column.
     */
    private static final int __ID_version = KDSDeviceInfoModel_.version.id;
    private static final int __ID_kdsSn = KDSDeviceInfoModel_.kdsSn.id;
    private static final int __ID_name = KDSDeviceInfoModel_.name.id;
    private static final int __ID_tmReserve1 = KDSDeviceInfoModel_.tmReserve1.id;
    private static final int __ID_bindDishs = KDSDeviceInfoModel_.bindDishs.id;
    private static final int __ID_printIp = KDSDeviceInfoModel_.printIp.id;
    private static final int __ID_ip = KDSDeviceInfoModel_.ip.id;
    private static final int __ID_lastConnectTm = KDSDeviceInfoModel_.lastConnectTm.id;
    private static final int __ID_tmSerialNo = KDSDeviceInfoModel_.tmSerialNo.id;
    private static final int __ID_tmNameCn = KDSDeviceInfoModel_.tmNameCn.id;
    private static final int __ID_tmAddiPhoneNo = KDSDeviceInfoModel_.tmAddiPhoneNo.id;
    private static final int __ID_bindPrinterIp = KDSDeviceInfoModel_.bindPrinterIp.id;
    private static final int __ID_isUsbPrinter = KDSDeviceInfoModel_.isUsbPrinter.id;
    private static final int __ID_json = KDSDeviceInfoModel_.json.id;

    public KDSDeviceInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSDeviceInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KDSDeviceInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KDSDeviceInfoModel entity) {
        // A property id of 0 skips the slot, so a null string leaves the column unset.
        String version = entity.getVersion();
        int __id1 = version != null ? __ID_version : 0;
        String kdsSn = entity.getKdsSn();
        int __id2 = kdsSn != null ? __ID_kdsSn : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String tmReserve1 = entity.getTmReserve1();
        int __id4 = tmReserve1 != null ? __ID_tmReserve1 : 0;
        // PUT_FLAG_FIRST opens the put. Each collect400000 call takes up to four string slots, the
        // middle calls pass no flag, and PUT_FLAG_COMPLETE goes on the last call, so these calls
        // must keep this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, version, __id2, kdsSn, __id3, name, __id4, tmReserve1);

        String bindDishs = entity.getBindDishs();
        int __id5 = bindDishs != null ? __ID_bindDishs : 0;
        String printIp = entity.getPrintIp();
        int __id6 = printIp != null ? __ID_printIp : 0;
        String ip = entity.getIp();
        int __id7 = ip != null ? __ID_ip : 0;
        String tmSerialNo = entity.getTmSerialNo();
        int __id9 = tmSerialNo != null ? __ID_tmSerialNo : 0;
        collect400000(cursor, 0, 0,
                __id5, bindDishs, __id6, printIp, __id7, ip, __id9, tmSerialNo);

        String tmNameCn = entity.getTmNameCn();
        int __id10 = tmNameCn != null ? __ID_tmNameCn : 0;
        String tmAddiPhoneNo = entity.getTmAddiPhoneNo();
        int __id11 = tmAddiPhoneNo != null ? __ID_tmAddiPhoneNo : 0;
        String bindPrinterIp = entity.getBindPrinterIp();
        int __id12 = bindPrinterIp != null ? __ID_bindPrinterIp : 0;
        String json = entity.getJson();
        int __id14 = json != null ? __ID_json : 0;
        collect400000(cursor, 0, 0,
                __id10, tmNameCn, __id11, tmAddiPhoneNo, __id12, bindPrinterIp, __id14, json);

        // collect004000 takes up to four long slots; the two unused ones pass property id 0 and
        // are skipped. The boolean goes in as 1 or 0, and the entity's own id is passed so the
        // assigned id is kept. The call returns the row id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_lastConnectTm, entity.getLastConnectTm(),
                __ID_isUsbPrinter, entity.isUsbPrinter() ? 1 : 0,
                0, 0, 0, 0);
        // Writes the returned id back so the caller's object matches the stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<KDSDeviceInfoModel> {
        @Override
        public Cursor<KDSDeviceInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSDeviceInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
