/*
 * Writes MealOrderProductModel objects into the ObjectBox store. put reads every persisted field
 * off the entity and feeds the values to the native cursor through a fixed run of collect calls,
 * grouped by type. Strings go four per call, then come two mixed numeric batches, then batches of
 * four longs. The first call opens the record with flag 1, and the last closes it with flag 2
 * while passing tableId as the key. The ID that comes back is written onto the entity. Property
 * IDs are read once from MealOrderProductModel_ into static ints, and Factory lets the store build
 * this cursor for a transaction.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MealOrderProductModelCursor extends Cursor<MealOrderProductModel> {

    /**
     * Shared with MealOrderProductModel_, so ID lookups here and in the entity info go through the
     * same getter.
     */
    private final static MealOrderProductModel_.MealOrderProductModelIdGetter ID_GETTER = MealOrderProductModel_.__ID_GETTER;

    /**
     * Each constant caches the numeric property ID that the collect calls use to tag a value. They
     * are copied from the Property definitions at class load, so they change only when those
     * change.
     */
    private final static int __ID_thirdDetailNo = MealOrderProductModel_.thirdDetailNo.id;
    private final static int __ID_onlyUpdateType = MealOrderProductModel_.onlyUpdateType.id;
    private final static int __ID_thirdOrderNo = MealOrderProductModel_.thirdOrderNo.id;
    private final static int __ID_scteCartNo = MealOrderProductModel_.scteCartNo.id;
    private final static int __ID_detailVersion = MealOrderProductModel_.detailVersion.id;
    private final static int __ID_detailPayState = MealOrderProductModel_.detailPayState.id;
    private final static int __ID_detailPaySsn = MealOrderProductModel_.detailPaySsn.id;
    private final static int __ID_shopId = MealOrderProductModel_.shopId.id;
    private final static int __ID_detailNo = MealOrderProductModel_.detailNo.id;
    private final static int __ID_goodsId = MealOrderProductModel_.goodsId.id;
    private final static int __ID_goodsBasePrice = MealOrderProductModel_.goodsBasePrice.id;
    private final static int __ID_goodsDisPrice = MealOrderProductModel_.goodsDisPrice.id;
    private final static int __ID_specExtraPrice = MealOrderProductModel_.specExtraPrice.id;
    private final static int __ID_goodsPrice = MealOrderProductModel_.goodsPrice.id;
    private final static int __ID_cashierDisPrice = MealOrderProductModel_.cashierDisPrice.id;
    private final static int __ID_goodsPayAmt = MealOrderProductModel_.goodsPayAmt.id;
    private final static int __ID_goodsName = MealOrderProductModel_.goodsName.id;
    private final static int __ID_goodsNumber = MealOrderProductModel_.goodsNumber.id;
    private final static int __ID_goodsCashierDiscount = MealOrderProductModel_.goodsCashierDiscount.id;
    private final static int __ID_isGoodsDiscount = MealOrderProductModel_.isGoodsDiscount.id;
    private final static int __ID_goodsIndex = MealOrderProductModel_.goodsIndex.id;
    private final static int __ID_detailMemo = MealOrderProductModel_.detailMemo.id;
    private final static int __ID_printSerialNo = MealOrderProductModel_.printSerialNo.id;
    private final static int __ID_markPrint = MealOrderProductModel_.markPrint.id;
    private final static int __ID_dishTalvatiaId = MealOrderProductModel_.dishTalvatiaId.id;
    private final static int __ID_dishCashierId = MealOrderProductModel_.dishCashierId.id;
    private final static int __ID_isPackageGoods = MealOrderProductModel_.isPackageGoods.id;
    private final static int __ID_packageName = MealOrderProductModel_.packageName.id;
    private final static int __ID_pkgDetailThridDetailNo = MealOrderProductModel_.pkgDetailThridDetailNo.id;
    private final static int __ID_preCalculatedGoodsPayAmt = MealOrderProductModel_.preCalculatedGoodsPayAmt.id;
    private final static int __ID_prePackageedAmt = MealOrderProductModel_.prePackageedAmt.id;
    private final static int __ID_dishPrintState = MealOrderProductModel_.dishPrintState.id;
    private final static int __ID_kitchenPrint = MealOrderProductModel_.kitchenPrint.id;
    private final static int __ID_printCustomer = MealOrderProductModel_.printCustomer.id;
    private final static int __ID_dishState = MealOrderProductModel_.dishState.id;
    private final static int __ID_isDishConfirm = MealOrderProductModel_.isDishConfirm.id;
    private final static int __ID_dishUserMemo = MealOrderProductModel_.dishUserMemo.id;
    private final static int __ID_dishCancelReason = MealOrderProductModel_.dishCancelReason.id;
    private final static int __ID_dishCashierMemo = MealOrderProductModel_.dishCashierMemo.id;
    private final static int __ID_addDishChannel = MealOrderProductModel_.addDishChannel.id;
    private final static int __ID_dishCrtTm = MealOrderProductModel_.dishCrtTm.id;
    private final static int __ID_detailCallTm = MealOrderProductModel_.detailCallTm.id;
    private final static int __ID_dishUpdTm = MealOrderProductModel_.dishUpdTm.id;
    private final static int __ID_goodsUnit = MealOrderProductModel_.goodsUnit.id;
    private final static int __ID_stockZhUnit = MealOrderProductModel_.stockZhUnit.id;
    private final static int __ID_isWeighGoods = MealOrderProductModel_.isWeighGoods.id;
    private final static int __ID_dishHasHurried = MealOrderProductModel_.dishHasHurried.id;
    private final static int __ID_dishHasFinish = MealOrderProductModel_.dishHasFinish.id;
    private final static int __ID_promotionId = MealOrderProductModel_.promotionId.id;
    private final static int __ID_goodsPromotionWay = MealOrderProductModel_.goodsPromotionWay.id;
    private final static int __ID_isOprByPad = MealOrderProductModel_.isOprByPad.id;
    private final static int __ID_goodsDisType = MealOrderProductModel_.goodsDisType.id;
    private final static int __ID_calcModel = MealOrderProductModel_.calcModel.id;
    private final static int __ID_specListJson = MealOrderProductModel_.specListJson.id;
    private final static int __ID_extJson = MealOrderProductModel_.extJson.id;

    /**
     * The transaction and native cursor handle come from the store, which creates this cursor
     * through Factory below.
     */
    public MealOrderProductModelCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, MealOrderProductModel_.__INSTANCE, boxStoreForEntities);
    }

    /**
     * Lets the store create this cursor from a transaction and handle without knowing its
     * constructor.
     */
    static final class Factory implements CursorFactory<MealOrderProductModel> {
        @Override
        public Cursor<MealOrderProductModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MealOrderProductModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(MealOrderProductModel entity) {
        // Delegates to the shared getter, so the ID read here is always getTableId.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(MealOrderProductModel entity) {

        String thirdDetailNo = entity.getThirdDetailNo();
        // A null string gets property ID 0, which tells the collector to skip that slot, so a null
        // field is left absent rather than written. Every string below follows the same pattern.
        int __id15 = thirdDetailNo != null ? __ID_thirdDetailNo : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id1 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String scteCartNo = entity.getScteCartNo();
        int __id16 = scteCartNo != null ? __ID_scteCartNo : 0;
        String detailPayState = entity.getDetailPayState();
        int __id6 = detailPayState != null ? __ID_detailPayState : 0;
        // Flag 1 marks the first call of a record, and the key stays 0 until the final call.
        // Strings travel four per call, so the next four need a new call.
        collect400000(cursor, 0, 1, __id15, thirdDetailNo, __id1, thirdOrderNo, __id16, scteCartNo, __id6, detailPayState);
        String detailPaySsn = entity.getDetailPaySsn();
        int __id7 = detailPaySsn != null ? __ID_detailPaySsn : 0;
        String goodsName = entity.getGoodsName();
        int __id13 = goodsName != null ? __ID_goodsName : 0;
        String detailMemo = entity.getDetailMemo();
        int __id8 = detailMemo != null ? __ID_detailMemo : 0;
        String printSerialNo = entity.getPrintSerialNo();
        int __id4 = printSerialNo != null ? __ID_printSerialNo : 0;
        // Middle calls pass flag 0 and only add values to the record opened above.
        collect400000(cursor, 0, 0, __id7, detailPaySsn, __id13, goodsName, __id8, detailMemo, __id4, printSerialNo);
        String markPrint = entity.getMarkPrint();
        int __id10 = markPrint != null ? __ID_markPrint : 0;
        String dishTalvatiaId = entity.getDishTalvatiaId();
        int __id17 = dishTalvatiaId != null ? __ID_dishTalvatiaId : 0;
        String dishCashierId = entity.getDishCashierId();
        int __id18 = dishCashierId != null ? __ID_dishCashierId : 0;
        String isPackageGoods = entity.getIsPackageGoods();
        int __id14 = isPackageGoods != null ? __ID_isPackageGoods : 0;
        collect400000(cursor, 0, 0, __id10, markPrint, __id17, dishTalvatiaId, __id18, dishCashierId, __id14, isPackageGoods);
        // packageName and pkgDetailThridDetailNo are read straight from the fields, not through
        // getters. Making those fields private would break these two lines.
        String packageName = entity.packageName;
        int __id5 = packageName != null ? __ID_packageName : 0;
        String pkgDetailThridDetailNo = entity.pkgDetailThridDetailNo;
        int __id9 = pkgDetailThridDetailNo != null ? __ID_pkgDetailThridDetailNo : 0;
        String dishPrintState = entity.getDishPrintState();
        int __id11 = dishPrintState != null ? __ID_dishPrintState : 0;
        String kitchenPrint = entity.getKitchenPrint();
        int __id19 = kitchenPrint != null ? __ID_kitchenPrint : 0;
        collect400000(cursor, 0, 0, __id5, packageName, __id9, pkgDetailThridDetailNo, __id11, dishPrintState, __id19, kitchenPrint);
        String printCustomer = entity.getPrintCustomer();
        int __id20 = printCustomer != null ? __ID_printCustomer : 0;
        String dishState = entity.getDishState();
        int __id2 = dishState != null ? __ID_dishState : 0;
        String isDishConfirm = entity.getIsDishConfirm();
        int __id3 = isDishConfirm != null ? __ID_isDishConfirm : 0;
        String dishUserMemo = entity.getDishUserMemo();
        int __id21 = dishUserMemo != null ? __ID_dishUserMemo : 0;
        collect400000(cursor, 0, 0, __id20, printCustomer, __id2, dishState, __id3, isDishConfirm, __id21, dishUserMemo);
        String dishCancelReason = entity.getDishCancelReason();
        int __id22 = dishCancelReason != null ? __ID_dishCancelReason : 0;
        String dishCashierMemo = entity.getDishCashierMemo();
        int __id23 = dishCashierMemo != null ? __ID_dishCashierMemo : 0;
        String addDishChannel = entity.getAddDishChannel();
        int __id24 = addDishChannel != null ? __ID_addDishChannel : 0;
        String dishCrtTm = entity.getDishCrtTm();
        int __id25 = dishCrtTm != null ? __ID_dishCrtTm : 0;
        collect400000(cursor, 0, 0, __id22, dishCancelReason, __id23, dishCashierMemo, __id24, addDishChannel, __id25, dishCrtTm);
        String detailCallTm = entity.getDetailCallTm();
        int __id26 = detailCallTm != null ? __ID_detailCallTm : 0;
        String dishUpdTm = entity.getDishUpdTm();
        int __id27 = dishUpdTm != null ? __ID_dishUpdTm : 0;
        String goodsUnit = entity.getGoodsUnit();
        int __id28 = goodsUnit != null ? __ID_goodsUnit : 0;
        String stockZhUnit = entity.getStockZhUnit();
        int __id29 = stockZhUnit != null ? __ID_stockZhUnit : 0;
        collect400000(cursor, 0, 0, __id26, detailCallTm, __id27, dishUpdTm, __id28, goodsUnit, __id29, stockZhUnit);
        String isWeighGoods = entity.getIsWeighGoods();
        int __id30 = isWeighGoods != null ? __ID_isWeighGoods : 0;
        String dishHasHurried = entity.getDishHasHurried();
        int __id31 = dishHasHurried != null ? __ID_dishHasHurried : 0;
        String dishHasFinish = entity.getDishHasFinish();
        int __id32 = dishHasFinish != null ? __ID_dishHasFinish : 0;
        String goodsPromotionWay = entity.getGoodsPromotionWay();
        int __id33 = goodsPromotionWay != null ? __ID_goodsPromotionWay : 0;
        collect400000(cursor, 0, 0, __id30, isWeighGoods, __id31, dishHasHurried, __id32, dishHasFinish, __id33, goodsPromotionWay);
        String isOprByPad = entity.getIsOprByPad();
        int __id34 = isOprByPad != null ? __ID_isOprByPad : 0;
        String goodsDisType = entity.getGoodsDisType();
        int __id35 = goodsDisType != null ? __ID_goodsDisType : 0;
        String calcModel = entity.getCalcModel();
        int __id36 = calcModel != null ? __ID_calcModel : 0;
        String specListJson = entity.getSpecListJson();
        int __id37 = specListJson != null ? __ID_specListJson : 0;
        collect400000(cursor, 0, 0, __id34, isOprByPad, __id35, goodsDisType, __id36, calcModel, __id37, specListJson);
        String extJson = entity.getExtJson();
        int __id38 = extJson != null ? __ID_extJson : 0;
        // The mixed call takes three strings, one byte array, three longs, three ints, one float
        // and one double. Only extJson fills a string slot. The long slots take detailVersion,
        // shopId and detailNo. Two int slots take onlyUpdateType and isGoodsDiscount, the latter
        // sent as 1 for true and 0 for false. goodsNumber fills the double slot. Unused slots
        // carry ID 0 and a placeholder value.
        collect313311(cursor, 0, 0,
                __id38, extJson, 0, null, 0, null, 0, null,
                __ID_detailVersion, entity.getDetailVersion(),
                __ID_shopId, entity.getShopId(),
                __ID_detailNo, entity.getDetailNo(),
                __ID_onlyUpdateType, entity.getOnlyUpdateType(),
                __ID_isGoodsDiscount, entity.isGoodsDiscount() ? 1 : 0,
                0, 0,
                0, 0.0F,
                __ID_goodsNumber, entity.getGoodsNumber());
        // Same layout with no strings. goodsId, goodsBasePrice and goodsDisPrice fill the three
        // long slots, every int and the float slot carry ID 0, and goodsCashierDiscount takes the
        // double slot. A value moved between calls must land in a slot of its own type.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_goodsId, entity.getGoodsId(),
                __ID_goodsBasePrice, entity.getGoodsBasePrice(),
                __ID_goodsDisPrice, entity.getGoodsDisPrice(),
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                __ID_goodsCashierDiscount, entity.getGoodsCashierDiscount());
        // Four long values per call, here the four price and amount fields, still with flag 0 and
        // key 0.
        collect004000(cursor, 0, 0,
                __ID_specExtraPrice, entity.getSpecExtraPrice(),
                __ID_goodsPrice, entity.getGoodsPrice(),
                __ID_cashierDisPrice, entity.getCashierDisPrice(),
                __ID_goodsPayAmt, entity.getGoodsPayAmt());
        // Flag 2 completes the record, and only this call passes the real key. A tableId of 0 asks
        // the store to assign a new ID, while a non-zero tableId overwrites the object stored
        // under that ID. For example, a fresh entity with tableId 0 might come back with 57.
        long insertId = collect004000(cursor, entity.getTableId(), 2,
                __ID_goodsIndex, entity.getGoodsIndex(),
                __ID_preCalculatedGoodsPayAmt, entity.getPreCalculatedGoodsPayAmt(),
                __ID_prePackageedAmt, entity.getPrePackageedAmt(),
                __ID_promotionId, entity.getPromotionId());
        // Writing the returned ID back means a later put of the same object updates its record
        // instead of adding a second one.
        entity.setTableId(insertId);
        return insertId;
    }
}
