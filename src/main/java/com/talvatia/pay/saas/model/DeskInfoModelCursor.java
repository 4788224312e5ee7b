/*
 * Writes DeskInfoModel objects into the ObjectBox store. put reads every persisted property off
 * the entity and hands them to the native cursor in batches grouped by value type, using property
 * ids taken from DeskInfoModel_. The store calls the nested Factory to build a cursor inside a
 * transaction, and getId goes through the shared id getter so the store can read an object's key.
 * The last batch returns the key the store used, and put writes it back into tableId before
 * returning it.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DeskInfoModelCursor extends Cursor<DeskInfoModel> {
    /**
     * Same getter object DeskInfoModel_.getIdGetter returns, so both paths read the key through
     * getTableId.
     */
    private final static DeskInfoModel_.DeskInfoModelIdGetter ID_GETTER = DeskInfoModel_.__ID_GETTER;

    /**
     * Each constant caches the property id from the Property's id field, not its position in
     * __ALL_PROPERTIES. For example, parentTermId sits at position 2 but has id 19, so
     * __ID_parentTermId is 19. These must stay in step with DeskInfoModel_, or put would label
     * values with the wrong property.
     */
    private final static int __ID_termId = DeskInfoModel_.termId.id;
    private final static int __ID_parentTermId = DeskInfoModel_.parentTermId.id;
    private final static int __ID_tableNm = DeskInfoModel_.tableNm.id;
    private final static int __ID_tableSn = DeskInfoModel_.tableSn.id;
    private final static int __ID_areaId = DeskInfoModel_.areaId.id;
    private final static int __ID_seatNum = DeskInfoModel_.seatNum.id;
    private final static int __ID_tableState = DeskInfoModel_.tableState.id;
    private final static int __ID_eatingModel = DeskInfoModel_.eatingModel.id;
    private final static int __ID_recUpdTm = DeskInfoModel_.recUpdTm.id;
    private final static int __ID_qrCodeUrl = DeskInfoModel_.qrCodeUrl.id;
    private final static int __ID_tableQrCodeUrl = DeskInfoModel_.tableQrCodeUrl.id;
    private final static int __ID_redirectQrCodeUrl = DeskInfoModel_.redirectQrCodeUrl.id;
    private final static int __ID_redirectOemQrCodeUrl = DeskInfoModel_.redirectOemQrCodeUrl.id;
    private final static int __ID_qrCodeH5Url = DeskInfoModel_.qrCodeH5Url.id;
    private final static int __ID_seatingNo = DeskInfoModel_.seatingNo.id;
    private final static int __ID_serviceChargeListJson = DeskInfoModel_.serviceChargeListJson.id;
    private final static int __ID_orderAmt = DeskInfoModel_.orderAmt.id;
    private final static int __ID_depositAmt = DeskInfoModel_.depositAmt.id;
    private final static int __ID_curSeatNum = DeskInfoModel_.curSeatNum.id;
    private final static int __ID_orderNo = DeskInfoModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = DeskInfoModel_.thirdOrderNo.id;
    private final static int __ID_totalGoodsNum = DeskInfoModel_.totalGoodsNum.id;
    private final static int __ID_openTm = DeskInfoModel_.openTm.id;
    private final static int __ID_openCashierId = DeskInfoModel_.openCashierId.id;
    private final static int __ID_tableRemarks = DeskInfoModel_.tableRemarks.id;
    private final static int __ID_eatEndTime = DeskInfoModel_.eatEndTime.id;
    private final static int __ID_isOrderLocked = DeskInfoModel_.isOrderLocked.id;
    private final static int __ID_isPrintSettleList = DeskInfoModel_.isPrintSettleList.id;
    private final static int __ID_hasUnion = DeskInfoModel_.hasUnion.id;
    private final static int __ID_unionTableName = DeskInfoModel_.unionTableName.id;
    private final static int __ID_mainTermId = DeskInfoModel_.mainTermId.id;
    private final static int __ID_mainOrderNo = DeskInfoModel_.mainOrderNo.id;
    private final static int __ID_thirdMainOrderNo = DeskInfoModel_.thirdMainOrderNo.id;

    /**
     * Built by the nested Factory; the base Cursor keeps the transaction, the native cursor handle
     * and the entity info instance.
     */
    public DeskInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeskInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DeskInfoModel entity) {
        String termId = entity.getTermId();
        int __id1 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id2 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id3 = tableNm != null ? __ID_tableNm : 0;
        String tableState = entity.getTableState();
        int __id7 = tableState != null ? __ID_tableState : 0;
        collect400000(cursor, 0, 1, __id1, termId, __id2, parentTermId, __id3, tableNm, __id7, tableState);
        String eatingModel = entity.getEatingModel();
        int __id8 = eatingModel != null ? __ID_eatingModel : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id9 = recUpdTm != null ? __ID_recUpdTm : 0;
        String qrCodeUrl = entity.getQrCodeUrl();
        int __id10 = qrCodeUrl != null ? __ID_qrCodeUrl : 0;
        String tableQrCodeUrl = entity.getTableQrCodeUrl();
        int __id11 = tableQrCodeUrl != null ? __ID_tableQrCodeUrl : 0;
        collect400000(cursor, 0, 0, __id8, eatingModel, __id9, recUpdTm, __id10, qrCodeUrl, __id11, tableQrCodeUrl);
        String redirectQrCodeUrl = entity.getRedirectQrCodeUrl();
        int __id12 = redirectQrCodeUrl != null ? __ID_redirectQrCodeUrl : 0;
        String redirectOemQrCodeUrl = entity.getRedirectOemQrCodeUrl();
        int __id13 = redirectOemQrCodeUrl != null ? __ID_redirectOemQrCodeUrl : 0;
        String qrCodeH5Url = entity.getQrCodeH5Url();
        int __id14 = qrCodeH5Url != null ? __ID_qrCodeH5Url : 0;
        String seatingNo = entity.getSeatingNo();
        int __id15 = seatingNo != null ? __ID_seatingNo : 0;
        collect400000(cursor, 0, 0, __id12, redirectQrCodeUrl, __id13, redirectOemQrCodeUrl, __id14, qrCodeH5Url, __id15, seatingNo);
        String serviceChargeListJson = entity.getServiceChargeListJson();
        int __id16 = serviceChargeListJson != null ? __ID_serviceChargeListJson : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id18 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String openTm = entity.getOpenTm();
        int __id19 = openTm != null ? __ID_openTm : 0;
        // Reads the openCashierId field directly rather than through a getter; it still goes
        // through the same null check as the other strings.
        String openCashierId = entity.openCashierId;
        int __id20 = openCashierId != null ? __ID_openCashierId : 0;
        collect400000(cursor, 0, 0, __id16, serviceChargeListJson, __id18, thirdOrderNo, __id19, openTm, __id20, openCashierId);
        String tableRemarks = entity.getTableRemarks();
        int __id24 = tableRemarks != null ? __ID_tableRemarks : 0;
        String isOrderLocked = entity.getIsOrderLocked();
        int __id26 = isOrderLocked != null ? __ID_isOrderLocked : 0;
        String isPrintSettleList = entity.getIsPrintSettleList();
        int __id27 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;
        String hasUnion = entity.getHasUnion();
        int __id28 = hasUnion != null ? __ID_hasUnion : 0;
        collect400000(cursor, 0, 0, __id24, tableRemarks, __id26, isOrderLocked, __id27, isPrintSettleList, __id28, hasUnion);
        String unionTableName = entity.getUnionTableName();
        int __id29 = unionTableName != null ? __ID_unionTableName : 0;
        String mainTermId = entity.getMainTermId();
        int __id30 = mainTermId != null ? __ID_mainTermId : 0;
        String thirdMainOrderNo = entity.getThirdMainOrderNo();
        int __id33 = thirdMainOrderNo != null ? __ID_thirdMainOrderNo : 0;
        // This mixed call carries the last three strings and the longs tableSn, areaId and
        // seatNum. Its byte-array slot (0, null) and its int, float and double slots all have id
        // 0, so nothing is written for them.
        collect313311(cursor, 0, 0, __id29, unionTableName, __id30, mainTermId, __id33, thirdMainOrderNo, 0, null, __ID_tableSn, entity.getTableSn(), __ID_areaId, entity.getAreaId(), __ID_seatNum, entity.getSeatNum(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        collect004000(cursor, 0, 0, __ID_orderAmt, entity.getOrderAmt(), __ID_depositAmt, entity.getDepositAmt(), __ID_curSeatNum, entity.getCurSeatNum(), __ID_orderNo, entity.getOrderNo());
        // The current tableId is passed as the key: 0 asks the store for a new key, and a non-zero
        // value puts under that key. The returned key is written back on the next line, so a later
        // put of the same object updates this record instead of adding another.
        long __id5 = collect004000(cursor, entity.getTableId(), 2, __ID_totalGoodsNum, entity.getTotalGoodsNum(), __ID_eatEndTime, entity.getEatEndTime(), __ID_mainOrderNo, entity.getMainOrderNo(), 0, 0);
        entity.setTableId(__id5);
        return __id5;
    }

    /**
     * Exposed as DeskInfoModel_.__CURSOR_FACTORY; each call wraps the given native handle in a
     * fresh DeskInfoModelCursor.
     */
    static final class Factory implements CursorFactory<DeskInfoModel> {
        @Override
        public Cursor<DeskInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeskInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
