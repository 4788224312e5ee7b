/*
 * Writes MealTableInfoModel objects into an ObjectBox store through the native cursor handle that
 * a Transaction supplies. put reads every field through the entity's getters and sends the values
 * in seven collect calls. The first four calls carry four strings each. Two mixed calls carry the
 * last string plus the long, boolean and double fields. A final call of two longs completes the
 * object and returns its id. Property ids are read from the MealTableInfoModel_ metadata when the
 * class loads, and MealTableInfoModel_ registers the nested Factory so the store can build cursors
 * when it needs them.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MealTableInfoModelCursor extends Cursor<MealTableInfoModel> {

    /**
     * Shared with MealTableInfoModel_, so getId reads the same tableId field that the metadata
     * declares as the id property.
     */
    private final static MealTableInfoModel_.MealTableInfoModelIdGetter ID_GETTER =
            MealTableInfoModel_.__ID_GETTER;

    /**
     * Each constant caches one property id declared in MealTableInfoModel_, for example 17 for
     * parentTermId. put passes these ids to the native side to name the column each value fills.
     */
    private final static int __ID_parentTermId = MealTableInfoModel_.parentTermId.id;
    private final static int __ID_tableTalvatiaId = MealTableInfoModel_.tableTalvatiaId.id;
    private final static int __ID_tableTalvatiaName = MealTableInfoModel_.tableTalvatiaName.id;
    private final static int __ID_seatNum = MealTableInfoModel_.seatNum.id;
    private final static int __ID_thirdOrderNo = MealTableInfoModel_.thirdOrderNo.id;
    private final static int __ID_orderNo = MealTableInfoModel_.orderNo.id;
    private final static int __ID_orderDisAmt = MealTableInfoModel_.orderDisAmt.id;
    private final static int __ID_depositAmt = MealTableInfoModel_.depositAmt.id;
    private final static int __ID_guestsCount = MealTableInfoModel_.guestsCount.id;
    private final static int __ID_totalGoodsNum = MealTableInfoModel_.totalGoodsNum.id;
    private final static int __ID_tableState = MealTableInfoModel_.tableState.id;
    private final static int __ID_eatingModel = MealTableInfoModel_.eatingModel.id;
    private final static int __ID_isOrderLocked = MealTableInfoModel_.isOrderLocked.id;
    private final static int __ID_isPrintSettleList = MealTableInfoModel_.isPrintSettleList.id;
    private final static int __ID_openTm = MealTableInfoModel_.openTm.id;
    private final static int __ID_openCashierId = MealTableInfoModel_.openCashierId.id;
    private final static int __ID_recUpdTm = MealTableInfoModel_.recUpdTm.id;
    private final static int __ID_tableRemarks = MealTableInfoModel_.tableRemarks.id;
    private final static int __ID_eatEndTime = MealTableInfoModel_.eatEndTime.id;
    private final static int __ID_seatingNo = MealTableInfoModel_.seatingNo.id;
    private final static int __ID_hasUnion = MealTableInfoModel_.hasUnion.id;
    private final static int __ID_unionTableName = MealTableInfoModel_.unionTableName.id;
    private final static int __ID_mainTermId = MealTableInfoModel_.mainTermId.id;
    private final static int __ID_mainOrderNo = MealTableInfoModel_.mainOrderNo.id;
    private final static int __ID_mainThirdOrderNo = MealTableInfoModel_.mainThirdOrderNo.id;
    private final static int __ID_needSync = MealTableInfoModel_.needSync.id;
    private final static int __ID_offlineUpdateTm = MealTableInfoModel_.offlineUpdateTm.id;

    /**
     * The native cursor handle comes from the transaction. The entity info passed up is the
     * MealTableInfoModel_ singleton that describes the columns.
     */
    public MealTableInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MealTableInfoModel_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the metadata's id getter, which returns getTableId().
     */
    @Override
    public long getId(MealTableInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The calls must keep this order: the first carries PUT_FLAG_FIRST, the middle ones flag 0,
     * and only the last carries PUT_FLAG_COMPLETE together with the key. Moving or dropping a call
     * would leave the put unopened or unfinished. Returns the id the store used and writes it back
     * into the entity.
     */
    @Override
    public long put(MealTableInfoModel entity) {
        String parentTermId = entity.getParentTermId();
        // A null string gets property id 0, which tells the native call to skip that slot, so null
        // fields are left unset rather than written.
        int __id3 = parentTermId != null ? __ID_parentTermId : 0;
        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id4 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String tableTalvatiaName = entity.getTableTalvatiaName();
        int __id5 = tableTalvatiaName != null ? __ID_tableTalvatiaName : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id6 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;

        // First batch of four strings; PUT_FLAG_FIRST on this call opens the put.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id3, parentTermId,
                __id4, tableTalvatiaId,
                __id5, tableTalvatiaName,
                __id6, thirdOrderNo);

        String tableState = entity.getTableState();
        // Example: if getTableState() returns null, __id7 ends as 0 and tableState is not written
        // in this put; any non-null value, even empty text, is written.
        int __id7 = 0;
        __id7 = tableState != null ? __ID_tableState : 0;
        String eatingModel = entity.getEatingModel();
        int __id8 = 0;
        __id8 = eatingModel != null ? __ID_eatingModel : 0;
        String isOrderLocked = entity.getIsOrderLocked();
        int __id9 = 0;
        __id9 = isOrderLocked != null ? __ID_isOrderLocked : 0;
        String isPrintSettleList = entity.getIsPrintSettleList();
        int __id10 = 0;
        __id10 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;

        collect400000(this.cursor, 0, 0,
                __id7, tableState,
                __id8, eatingModel,
                __id9, isOrderLocked,
                __id10, isPrintSettleList);

        String openTm = entity.getOpenTm();
        int __id11 = 0;
        __id11 = openTm != null ? __ID_openTm : 0;
        String openCashierId = entity.getOpenCashierId();
        int __id12 = 0;
        __id12 = openCashierId != null ? __ID_openCashierId : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id13 = 0;
        __id13 = recUpdTm != null ? __ID_recUpdTm : 0;
        String tableRemarks = entity.getTableRemarks();
        int __id14 = 0;
        __id14 = tableRemarks != null ? __ID_tableRemarks : 0;

        collect400000(this.cursor, 0, 0,
                __id11, openTm,
                __id12, openCashierId,
                __id13, recUpdTm,
                __id14, tableRemarks);

        String seatingNo = entity.getSeatingNo();
        int __id15 = 0;
        __id15 = seatingNo != null ? __ID_seatingNo : 0;
        String hasUnion = entity.getHasUnion();
        int __id16 = 0;
        __id16 = hasUnion != null ? __ID_hasUnion : 0;
        String unionTableName = entity.getUnionTableName();
        int __id17 = 0;
        __id17 = unionTableName != null ? __ID_unionTableName : 0;
        String mainTermId = entity.getMainTermId();
        int __id18 = 0;
        __id18 = mainTermId != null ? __ID_mainTermId : 0;

        collect400000(this.cursor, 0, 0,
                __id15, seatingNo,
                __id16, hasUnion,
                __id17, unionTableName,
                __id18, mainTermId);

        String mainThirdOrderNo = entity.getMainThirdOrderNo();
        int __id19 = 0;
        __id19 = mainThirdOrderNo != null ? __ID_mainThirdOrderNo : 0;

        // The slots are three strings, one byte array, three longs, three ints, a float and a
        // double. Only mainThirdOrderNo, seatNum, orderNo, orderDisAmt, needSync and totalGoodsNum
        // are filled; every other pair has id 0. needSync is a boolean sent through an int slot as
        // 1 for true and 0 for false.
        collect313311(this.cursor, 0, 0,
                __id19, mainThirdOrderNo,
                0, null, 0, null, 0, null,
                __ID_seatNum, entity.getSeatNum(),
                __ID_orderNo, entity.getOrderNo(),
                __ID_orderDisAmt, entity.getOrderDisAmt(),
                __ID_needSync, entity.isNeedSync() ? 1 : 0,
                0, 0, 0, 0,
                0,
                0,
                __ID_totalGoodsNum, entity.getTotalGoodsNum());

        // Second mixed batch, used only for its three long slots: depositAmt, guestsCount and
        // eatEndTime. All string, array, int, float and double slots stay empty.
        collect313311(this.cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_depositAmt, entity.getDepositAmt(),
                __ID_guestsCount, entity.getGuestsCount(),
                __ID_eatEndTime, entity.getEatEndTime(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Closing call keyed by the current tableId: 0 asks the store to assign a new id, and a
        // non-zero value replaces the object stored under that id. It carries the remaining longs,
        // mainOrderNo and offlineUpdateTm, and completes the put.
        long id2 = collect004000(this.cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_mainOrderNo, entity.getMainOrderNo(),
                __ID_offlineUpdateTm, entity.getOfflineUpdateTm(),
                0, 0,
                0, 0);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // another copy.
        entity.setTableId(id2);

        return id2;
    }

    /**
     * Exposed as MealTableInfoModel_.__CURSOR_FACTORY. The store calls createCursor with a
     * transaction and a native handle to get a new cursor for that transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<MealTableInfoModel> {
        @Override
        public Cursor<MealTableInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MealTableInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
