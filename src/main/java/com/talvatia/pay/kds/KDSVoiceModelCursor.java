/*
 * Writes KDSVoiceModel entities to an ObjectBox store through the library's native cursor. put
 * sends one record in three chained native calls. The first, flagged PUT_FLAG_FIRST, carries the
 * two plain strings and two list properties, and the second carries the other four lists. The last
 * carries the id, orderNo and finshDate, is flagged PUT_FLAG_COMPLETE and returns the stored id.
 * Property ids come from KDSVoiceModel_, and each list is turned into a stored value by its own
 * ListStringConverter.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import java.util.Date;
import java.util.List;

/**
 * KDS 语音缓存表 实体映射数据库表对象
 */
public final class KDSVoiceModelCursor extends io.objectbox.Cursor<KDSVoiceModel> {
    /**
     * Property ids read from the KDSVoiceModel_ metadata; each must equal the id the store's model
     * holds for that property, or values land in the wrong column.
     */
    private static final KDSVoiceModel_.KDSVoiceModelIdGetter ID_GETTER = KDSVoiceModel_.__ID_GETTER;
    private static final int __ID_orderNo = KDSVoiceModel_.orderNo.id;
    private static final int __ID_thridOrderNo = KDSVoiceModel_.thridOrderNo.id;
    private static final int __ID_finshDate = KDSVoiceModel_.finshDate.id;
    private static final int __ID_createTime = KDSVoiceModel_.createTime.id;
    private static final int __ID_overTimeNotices = KDSVoiceModel_.overTimeNotices.id;
    private static final int __ID_addDishNotices = KDSVoiceModel_.addDishNotices.id;
    private static final int __ID_returnDishNotices = KDSVoiceModel_.returnDishNotices.id;
    private static final int __ID_hurriyDishNotices = KDSVoiceModel_.hurriyDishNotices.id;
    private static final int __ID_tranferDishNotices = KDSVoiceModel_.tranferDishNotices.id;
    private static final int __ID_wakeUpDishNotices = KDSVoiceModel_.wakeUpDishNotices.id;


    /**
     * One converter per list property; put calls each only when its list is non-null.
     */
    private final ListStringConverter overTimeNoticesConverter = new ListStringConverter();
    private final ListStringConverter addDishNoticesConverter = new ListStringConverter();
    private final ListStringConverter returnDishNoticesConverter = new ListStringConverter();
    private final ListStringConverter hurriyDishNoticesConverter = new ListStringConverter();
    private final ListStringConverter tranferDishNoticesConverter = new ListStringConverter();
    private final ListStringConverter wakeUpDishNoticesConverter = new ListStringConverter();


    public KDSVoiceModelCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, KDSVoiceModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KDSVoiceModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KDSVoiceModel entity) {
        String thridOrderNo = entity.getThridOrderNo();
        // A slot id of 0 tells the native call to skip that slot, so a null field is left
        // unwritten rather than stored, and for lists the converter is not called at all.
        int __id2 = thridOrderNo != null ? __ID_thridOrderNo : 0;
        String createTime = entity.getCreateTime();
        int __id11 = createTime != null ? __ID_createTime : 0;
        List<String> overTimeNotices = entity.getOverTimeNotices();
        int __id5 = overTimeNotices != null ? __ID_overTimeNotices : 0;
        List<String> addDishNotices = entity.getAddDishNotices();
        int __id6 = addDishNotices != null ? __ID_addDishNotices : 0;

        // PUT_FLAG_FIRST opens the multi-call put, the second call passes flag 0 to continue it,
        // and only the last call closes it, so the three calls must stay in this order with
        // nothing in between.
        collect400000(cursor, 0, io.objectbox.Cursor.PUT_FLAG_FIRST,
                __id2, thridOrderNo, __id11, createTime,
                __id5, __id5 == 0 ? null : overTimeNoticesConverter.convertToDatabaseValue(overTimeNotices),
                __id6, __id6 == 0 ? null : addDishNoticesConverter.convertToDatabaseValue(addDishNotices));


        List<String> returnDishNotices = entity.getReturnDishNotices();
        int __id7 = returnDishNotices != null ? __ID_returnDishNotices : 0;
        List<String> hurriyDishNotices = entity.getHurriyDishNotices();
        int __id8 = hurriyDishNotices != null ? __ID_hurriyDishNotices : 0;
        List<String> tranferDishNotices = entity.getTranferDishNotices();
        int __id9 = tranferDishNotices != null ? __ID_tranferDishNotices : 0;
        List<String> wakeUpDishNotices = entity.getWakeUpDishNotices();
        int __id10 = wakeUpDishNotices != null ? __ID_wakeUpDishNotices : 0;
        collect400000(this.cursor, 0, 0,
                __id7, __id7 == 0 ? null : returnDishNoticesConverter.convertToDatabaseValue(returnDishNotices),
                __id8, __id8 == 0 ? null : hurriyDishNoticesConverter.convertToDatabaseValue(hurriyDishNotices),
                __id9, __id9 == 0 ? null : tranferDishNoticesConverter.convertToDatabaseValue(tranferDishNotices),
                __id10, __id10 == 0 ? null : wakeUpDishNoticesConverter.convertToDatabaseValue(wakeUpDishNotices));

        // 最后一次写入 id、订单号和完成时间，并完成本次 put
        Date finshDate = entity.getFinshDate();
        int __id4 = finshDate != null ? __ID_finshDate : 0;

        // The entity's current id is passed: with 0 the store assigns a new id, otherwise the
        // existing record is overwritten. The date goes in as epoch milliseconds, with slot id and
        // value both 0 when finshDate is null; the trailing zeros fill the two unused long slots.
        long insertId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_orderNo, entity.getOrderNo(),
                __id4, __id4 != 0 ? finshDate.getTime() : 0, 0, 0, 0, 0);
        // The assigned id is written back so a later put of the same object updates rather than
        // inserts.
        entity.setId(insertId);
        return insertId;
    }

    /**
     * Handed out through KDSVoiceModel_.__CURSOR_FACTORY; the store calls createCursor with the
     * transaction and native cursor handle it has opened.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<KDSVoiceModel> {
        @Override
        public io.objectbox.Cursor<KDSVoiceModel> createCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
            return new KDSVoiceModelCursor(tx, cursor, boxStore);
        }
    }
}
