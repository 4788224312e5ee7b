/*
 * Writes KDSFinshDishModel objects into the ObjectBox store through a native cursor handle. put()
 * reads every persisted field from the entity and pairs each one with a numeric property id copied
 * from KDSFinshDishModel_. It then sends them to the native side in a fixed series of collect
 * calls that together make up one object. The last call returns the object's id, which is written
 * back into the entity. The nested Factory is how KDSFinshDishModel_ hands out new cursors, and
 * getId reads the id through the id getter that class also exposes.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for "KDSFinshDishModel". Note that this is a low-level class: usually you should stick to the
 * {@link io.objectbox.Box}, which internally uses this class.
 */
public final class KDSFinshDishModelCursor extends Cursor<KDSFinshDishModel> {
    /**
     * Shared with KDSFinshDishModel_, so getId here and the metadata class read the id the same
     * way, from getTableId().
     */
    private static final KDSFinshDishModel_.KDSFinshDishModelIdGetter ID_GETTER = KDSFinshDishModel_.__ID_GETTER;

    /**
     * Property ids cached once from the metadata class. put() pairs each value with one of these,
     * so each must keep equal to the id of the matching Property in KDSFinshDishModel_. There is
     * no constant for tableId, because the id travels as the key argument of the final collect
     * call instead.
     */
    private final static int __ID_goodsUnit = KDSFinshDishModel_.goodsUnit.id;
    private final static int __ID_goodsUnitName = KDSFinshDishModel_.goodsUnitName.id;
    private final static int __ID_specialGoodsType = KDSFinshDishModel_.specialGoodsType.id;
    private final static int __ID_goodsAttributeName = KDSFinshDishModel_.goodsAttributeName.id;
    private final static int __ID_goodsAddonName = KDSFinshDishModel_.goodsAddonName.id;
    private final static int __ID_typeId = KDSFinshDishModel_.typeId.id;
    private final static int __ID_typeName = KDSFinshDishModel_.typeName.id;
    private final static int __ID_startTime = KDSFinshDishModel_.startTime.id;
    private final static int __ID_peiStartTime = KDSFinshDishModel_.peiStartTime.id;
    private final static int __ID_peiEndTime = KDSFinshDishModel_.peiEndTime.id;
    private final static int __ID_peiSpecifiedDurationSeconds = KDSFinshDishModel_.peiSpecifiedDurationSeconds.id;
    private final static int __ID_peiActualDurationSeconds = KDSFinshDishModel_.peiActualDurationSeconds.id;
    private final static int __ID_peiOperator = KDSFinshDishModel_.peiOperator.id;
    private final static int __ID_makeStartTime = KDSFinshDishModel_.makeStartTime.id;
    private final static int __ID_makeEndTime = KDSFinshDishModel_.makeEndTime.id;
    private final static int __ID_makeSpecifiedDurationSeconds = KDSFinshDishModel_.makeSpecifiedDurationSeconds.id;
    private final static int __ID_makeActualDurationSeconds = KDSFinshDishModel_.makeActualDurationSeconds.id;
    private final static int __ID_makeOperator = KDSFinshDishModel_.makeOperator.id;
    private final static int __ID_transferStartTime = KDSFinshDishModel_.transferStartTime.id;
    private final static int __ID_transferEndTime = KDSFinshDishModel_.transferEndTime.id;
    private final static int __ID_transferSpecifiedDurationSeconds = KDSFinshDishModel_.transferSpecifiedDurationSeconds.id;
    private final static int __ID_transferActualDurationSeconds = KDSFinshDishModel_.transferActualDurationSeconds.id;
    private final static int __ID_transferOperator = KDSFinshDishModel_.transferOperator.id;
    private final static int __ID_createTime = KDSFinshDishModel_.createTime.id;
    private final static int __ID_detailNo = KDSFinshDishModel_.detailNo.id;
    private final static int __ID_thirdDetailNo = KDSFinshDishModel_.thirdDetailNo.id;
    private final static int __ID_saveTm = KDSFinshDishModel_.saveTm.id;
    private final static int __ID_kdsSn = KDSFinshDishModel_.kdsSn.id;
    private final static int __ID_goodsName = KDSFinshDishModel_.goodsName.id;
    private final static int __ID_goodsNumber = KDSFinshDishModel_.goodsNumber.id;
    private final static int __ID_dishStartCount = KDSFinshDishModel_.dishStartCount.id;
    private final static int __ID_dishPeiCount = KDSFinshDishModel_.dishPeiCount.id;
    private final static int __ID_dishWaitMakeCount = KDSFinshDishModel_.dishWaitMakeCount.id;
    private final static int __ID_dishWaitTranferCount = KDSFinshDishModel_.dishWaitTranferCount.id;
    private final static int __ID_dishCompleteCount = KDSFinshDishModel_.dishCompleteCount.id;
    private final static int __ID_currentHuaDishCount = KDSFinshDishModel_.currentHuaDishCount.id;
    private final static int __ID_orderNo = KDSFinshDishModel_.orderNo.id;
    private final static int __ID_dishMeno = KDSFinshDishModel_.dishMeno.id;
    private final static int __ID_pckDishMeno = KDSFinshDishModel_.pckDishMeno.id;
    private final static int __ID_thirdOrderNo = KDSFinshDishModel_.thirdOrderNo.id;
    private final static int __ID_goodsId = KDSFinshDishModel_.goodsId.id;
    private final static int __ID_weighGoods = KDSFinshDishModel_.weighGoods.id;
    private final static int __ID_stockZhUnit = KDSFinshDishModel_.stockZhUnit.id;
    private final static int __ID_operateLog = KDSFinshDishModel_.operateLog.id;
    private final static int __ID_syncStatus = KDSFinshDishModel_.syncStatus.id;
    private final static int __ID_pkgParentDetailNo = KDSFinshDishModel_.pkgParentDetailNo.id;
    private final static int __ID_pkgName = KDSFinshDishModel_.pkgName.id;

    /**
     * cursor is the native handle that each collect call in put() writes to, and the metadata
     * instance tells the base class which entity this cursor serves.
     */
    public KDSFinshDishModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSFinshDishModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KDSFinshDishModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box and also fills any ID properties with their newly assigned values (if it's an ID
     * property and if the entity uses self-assigned IDs).
     */
    @Override
    public long put(KDSFinshDishModel entity) {
        // For each nullable String, Long and Date field, the paired id is set to 0 when the value
        // is null. A pair with id 0 is passed the same way as the unused padding slots further
        // down, so that property is left out rather than stored. For example, a null goodsUnit
        // gives __id3 = 0 and the pair (0, null).
        String goodsUnit = entity.goodsUnit;
        int __id3 = goodsUnit != null ? __ID_goodsUnit : 0;
        String goodsUnitName = entity.goodsUnitName;
        int __id4 = goodsUnitName != null ? __ID_goodsUnitName : 0;
        String specialGoodsType = entity.specialGoodsType;
        int __id5 = specialGoodsType != null ? __ID_specialGoodsType : 0;
        String goodsAttributeName = entity.goodsAttributeName;
        int __id6 = goodsAttributeName != null ? __ID_goodsAttributeName : 0;
        String goodsAddonName = entity.goodsAddonName;
        int __id7 = goodsAddonName != null ? __ID_goodsAddonName : 0;
        String typeName = entity.typeName;
        int __id8 = typeName != null ? __ID_typeName : 0;
        String startTime = entity.startTime;
        int __id9 = startTime != null ? __ID_startTime : 0;
        String peiStartTime = entity.peiStartTime;
        int __id10 = peiStartTime != null ? __ID_peiStartTime : 0;
        String peiEndTime = entity.peiEndTime;
        int __id11 = peiEndTime != null ? __ID_peiEndTime : 0;
        String peiOperator = entity.peiOperator;
        int __id12 = peiOperator != null ? __ID_peiOperator : 0;
        String makeStartTime = entity.makeStartTime;
        int __id13 = makeStartTime != null ? __ID_makeStartTime : 0;
        String makeEndTime = entity.makeEndTime;
        int __id14 = makeEndTime != null ? __ID_makeEndTime : 0;
        String makeOperator = entity.makeOperator;
        int __id15 = makeOperator != null ? __ID_makeOperator : 0;
        String transferStartTime = entity.transferStartTime;
        int __id16 = transferStartTime != null ? __ID_transferStartTime : 0;
        String transferEndTime = entity.transferEndTime;
        int __id17 = transferEndTime != null ? __ID_transferEndTime : 0;
        String transferOperator = entity.transferOperator;
        int __id18 = transferOperator != null ? __ID_transferOperator : 0;
        String createTime = entity.getCreateTime();
        int __id19 = createTime != null ? __ID_createTime : 0;
        String thirdDetailNo = entity.getThirdDetailNo();
        int __id20 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String kdsSn = entity.getKdsSn();
        int __id21 = kdsSn != null ? __ID_kdsSn : 0;
        String goodsName = entity.goodsName;
        int __id22 = goodsName != null ? __ID_goodsName : 0;
        String dishMeno = entity.getDishMeno();
        int __id23 = dishMeno != null ? __ID_dishMeno : 0;
        String pckDishMeno = entity.getPckDishMeno();
        int __id24 = pckDishMeno != null ? __ID_pckDishMeno : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id25 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String weighGoods = entity.getWeighGoods();
        int __id26 = weighGoods != null ? __ID_weighGoods : 0;
        String stockZhUnit = entity.stockZhUnit;
        int __id27 = stockZhUnit != null ? __ID_stockZhUnit : 0;
        String operateLog = entity.operateLog;
        int __id28 = operateLog != null ? __ID_operateLog : 0;
        String pkgParentDetailNo = entity.getPkgParentDetailNo();
        int __id29 = pkgParentDetailNo != null ? __ID_pkgParentDetailNo : 0;
        String pkgName = entity.getPkgName();
        int __id30 = pkgName != null ? __ID_pkgName : 0;
        Long typeId = entity.typeId;
        int __id33 = typeId != null ? __ID_typeId : 0;
        // saveTm is sent as epoch milliseconds from Date.getTime(), and getTime() is only called
        // when saveTm is non-null.
        Date saveTm = entity.getSaveTm();
        int __id40 = saveTm != null ? __ID_saveTm : 0;

        // Flag 1 on this first call starts a new object, and flag 2 on the final collect004000
        // completes it. The calls in between pass 0, so this order has to be kept. The digits in
        // each collect method name count the kinds of slots it takes; here that is four String
        // pairs.
        collect400000(cursor, 0, 1,
                      __id3, goodsUnit, __id4, goodsUnitName, __id5, specialGoodsType, __id6, goodsAttributeName);
        collect400000(cursor, 0, 0,
                      __id7, goodsAddonName, __id8, typeName, __id9, startTime, __id10, peiStartTime);
        collect400000(cursor, 0, 0,
                      __id11, peiEndTime, __id12, peiOperator, __id13, makeStartTime, __id14, makeEndTime);
        collect400000(cursor, 0, 0,
                      __id15, makeOperator, __id16, transferStartTime, __id17, transferEndTime, __id18, transferOperator);
        collect400000(cursor, 0, 0,
                      __id19, createTime, __id20, thirdDetailNo, __id21, kdsSn, __id22, goodsName);
        collect400000(cursor, 0, 0,
                      __id23, dishMeno, __id24, pckDishMeno, __id25, thirdOrderNo, __id26, weighGoods);
        collect400000(cursor, 0, 0,
                      __id27, stockZhUnit, __id28, operateLog, __id29, pkgParentDetailNo, __id30, pkgName);
        // Two long slots (typeId, detailNo), three unused float slots padded with zeros, and three
        // double slots for the counts. typeId.longValue() is only reached when __id33 is non-zero,
        // which avoids unboxing a null Long.
        collect002033(cursor, 0, 0,
                      __id33, __id33 != 0 ? typeId.longValue() : 0L, __ID_detailNo, entity.getDetailNo(), 0, 0, 0, 0, 0, 0,
                      __ID_goodsNumber, entity.goodsNumber, __ID_dishStartCount, entity.getDishStartCount(), __ID_dishPeiCount, entity.getDishPeiCount());
        // The four leading (0, null) pairs fill string and byte-array slots for which no values
        // remain. After them come three long slots (orderNo, goodsId, saveTm), three int slots for
        // durations, an unused float slot and one double slot. Primitive fields are always sent
        // with their real id, so a zero value is stored as zero rather than skipped.
        collect313311(cursor, 0, 0,
                      0, null, 0, null, 0, null, 0, null,
                      __ID_orderNo, entity.getOrderNo(), __ID_goodsId, entity.getGoodsId(), __id40, __id40 != 0 ? saveTm.getTime() : 0,
                      __ID_peiSpecifiedDurationSeconds, entity.peiSpecifiedDurationSeconds, __ID_peiActualDurationSeconds, entity.peiActualDurationSeconds, __ID_makeSpecifiedDurationSeconds, entity.makeSpecifiedDurationSeconds,
                      0, 0, __ID_dishWaitMakeCount, entity.getDishWaitMakeCount());
        // Same slot layout as the first collect002033 call; here two int durations go into the
        // long slots, widened by Java.
        collect002033(cursor, 0, 0,
                      __ID_makeActualDurationSeconds, entity.makeActualDurationSeconds, __ID_transferSpecifiedDurationSeconds, entity.transferSpecifiedDurationSeconds, 0, 0, 0, 0, 0, 0,
                      __ID_dishWaitTranferCount, entity.getDishWaitTranferCount(), __ID_dishCompleteCount, entity.getDishCompleteCount(), __ID_currentHuaDishCount, entity.currentHuaDishCount);

        // The key argument is the entity's current tableId. With flag 2 this call finishes the
        // object and returns the id it was stored under. By ObjectBox rules a key of 0 asks for a
        // newly assigned id, while a non-zero key replaces the object with that id. The last int
        // fields go into long slots, and the trailing zeros pad the unused ones.
        long __assignedId = collect004000(cursor, entity.getTableId(), 2,
                                          __ID_transferActualDurationSeconds, entity.transferActualDurationSeconds, __ID_syncStatus, entity.getSyncStatus(), 0, 0, 0, 0);

        // Writing the id back means a later put() of the same object replaces that stored object
        // instead of adding a new one.
        entity.setTableId(__assignedId);

        return __assignedId;
    }

    /**
     * Holds no state, and a new cursor is built for each transaction and native cursor handle
     * passed in.
     */
    static final class Factory implements CursorFactory<KDSFinshDishModel> {
        @Override
        public Cursor<KDSFinshDishModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSFinshDishModelCursor(tx, cursor, boxStore);
        }
    }
}
