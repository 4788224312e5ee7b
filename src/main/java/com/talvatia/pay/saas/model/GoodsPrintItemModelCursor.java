/*
 * Writes GoodsPrintItemModel objects into the ObjectBox store. put first stores a related
 * OrderPrintItemModel that has not been saved yet, so that its id is known. It then sends the
 * properties in two native collect calls, the first opening the record and the second completing
 * it. Finally it writes the returned id back into the entity and attaches the store. The column
 * ids are read once from GoodsPrintItemModel_, and the nested Factory is how GoodsPrintItemModel_
 * exposes this cursor to the store.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class GoodsPrintItemModelCursor extends Cursor<GoodsPrintItemModel> {
    /**
     * Reads the id through the entity's getId; getId below delegates to it.
     */
    private final static GoodsPrintItemModel_.GoodsPrintItemModelIdGetter ID_GETTER = GoodsPrintItemModel_.__ID_GETTER;

    /**
     * Each value passed to collect is paired with one of these property ids, so they must match
     * the property definitions in GoodsPrintItemModel_.
     */
    private final static int __ID_goodsId = GoodsPrintItemModel_.goodsId.id;
    private final static int __ID_goodsName = GoodsPrintItemModel_.goodsName.id;
    private final static int __ID_pkgName = GoodsPrintItemModel_.pkgName.id;
    private final static int __ID_printerName = GoodsPrintItemModel_.printerName.id;
    private final static int __ID_printerIP = GoodsPrintItemModel_.printerIP.id;
    private final static int __ID_printerMac = GoodsPrintItemModel_.printerMac.id;
    private final static int __ID_thirdDetailNo = GoodsPrintItemModel_.thirdDetailNo.id;
    private final static int __ID_printerState = GoodsPrintItemModel_.printerState.id;
    private final static int __ID_printMsg = GoodsPrintItemModel_.printMsg.id;
    private final static int __ID_isCloud = GoodsPrintItemModel_.isCloud.id;
    private final static int __ID_orderItemId = GoodsPrintItemModel_.orderItemId.id;

    public GoodsPrintItemModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GoodsPrintItemModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GoodsPrintItemModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(GoodsPrintItemModel entity) {
        ToOne<OrderPrintItemModel> orderItem = entity.getOrderItem();
        // The target object is put first so that it has an id before getTargetId() is written as
        // orderItemId further down.
        if (orderItem != null && orderItem.internalRequiresPutTarget()) {
            Cursor<OrderPrintItemModel> targetCursor = getRelationTargetCursor(OrderPrintItemModel.class);
            try {
                orderItem.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so that the relation cursor is released even if putting the
                // target throws.
                targetCursor.close();
            }
        }
        String goodsName = entity.getGoodsName();
        // A null string gets property id 0, which leaves that slot of the collect call unused, so
        // the column is not written.
        int __id2 = goodsName != null ? __ID_goodsName : 0;
        String pkgName = entity.getPkgName();
        int __id3 = pkgName != null ? __ID_pkgName : 0;
        String printerName = entity.getPrinterName();
        int __id4 = printerName != null ? __ID_printerName : 0;
        String printerIP = entity.getPrinterIP();
        int __id5 = printerIP != null ? __ID_printerIP : 0;

        // PUT_FLAG_FIRST opens the record with id 0 as a placeholder. Nothing is stored until the
        // following call with PUT_FLAG_COMPLETE, so the two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, goodsName, __id3, pkgName, __id4, printerName, __id5, printerIP);

        String printerMac = entity.getPrinterMac();
        int __id6 = printerMac != null ? __ID_printerMac : 0;
        String thirdDetailNo = entity.getThirdDetailNo();
        int __id7 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String printMsg = entity.getPrintMsg();
        int __id9 = printMsg != null ? __ID_printMsg : 0;

        // Passes the entity's own id, plus the last three strings, an empty string slot (0, null),
        // goodsId, the relation's target id, printerState and isCloud encoded as 1 or 0. The
        // trailing zero pairs are unused slots.
        long __insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, printerMac, __id7, thirdDetailNo, __id9, printMsg, 0, null, __ID_goodsId, entity.getGoodsId(), __ID_orderItemId, entity.getOrderItem().getTargetId(), __ID_printerState, entity.getPrinterState(), __ID_isCloud, entity.isCloud() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back means the next put of the same object updates this record instead of
        // inserting a new one.
        entity.setId(__insertedId);
        attachEntity(entity);
        return __insertedId;
    }

    /**
     * Gives the entity its store so that its orderItem ToOne can later load the target object.
     */
    private void attachEntity(GoodsPrintItemModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Exposed as GoodsPrintItemModel_.__CURSOR_FACTORY, so the store builds its cursors for this
     * entity through this class.
     */
    static final class Factory implements CursorFactory<GoodsPrintItemModel> {
        @Override
        public Cursor<GoodsPrintItemModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GoodsPrintItemModelCursor(tx, cursor, boxStore);
        }
    }
}
