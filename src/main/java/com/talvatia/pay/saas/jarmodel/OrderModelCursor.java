/*
 * Writes OrderModel entities into an ObjectBox store. Each property id is copied from the
 * OrderModel_ metadata into a static int, and put streams the entity's fields to the native cursor
 * in fifteen collect calls that together form one record. The first call carries PUT_FLAG_FIRST,
 * the middle ones no flag and key 0, and the last PUT_FLAG_COMPLETE with the entity's tableId as
 * key; it returns the stored id, which is written back onto the entity. The 34 nullable strings go
 * four per call, other numbers and booleans fill the long and int slots of six later calls, and
 * the two dates travel in the final call.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for table "OrderModel".
 */
public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Shared with the metadata, so the id this cursor reports always comes from getTableId().
     */
    private static final OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Each int is resolved once at class load from the metadata's Property objects; put pairs it
     * with the matching value so the native side knows which column it fills.
     */
    private final static int __ID_queryOrderInfo = OrderModel_.queryOrderInfo.id;
    private final static int __ID_orderNo = OrderModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = OrderModel_.thirdOrderNo.id;
    private final static int __ID_parentOrderNo = OrderModel_.parentOrderNo.id;
    /**
     * isMainOrder, isAccountOrder, isMealOrder and unionTableOrder are written as strings. Only
     * queryOrderInfo, mealConfirmOffline and canChooseCustomDis are converted to 1 or 0.
     */
    private final static int __ID_isMainOrder = OrderModel_.isMainOrder.id;
    private final static int __ID_thirdPtOrderBatchType = OrderModel_.thirdPtOrderBatchType.id;
    private final static int __ID_extraOrderType = OrderModel_.extraOrderType.id;
    private final static int __ID_fromType = OrderModel_.fromType.id;
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_isAccountOrder = OrderModel_.isAccountOrder.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_cloudPrintVer = OrderModel_.cloudPrintVer.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_memberDayDisAmt = OrderModel_.memberDayDisAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    /**
     * recUpdTm is written as a string in the fourth string batch, while recUpdTmDate is written as
     * epoch milliseconds in the completing call. They are separate columns.
     */
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    private final static int __ID_orderPayState = OrderModel_.orderPayState.id;
    private final static int __ID_unionPayDisAmt = OrderModel_.unionPayDisAmt.id;
    private final static int __ID_macauTakeoutTipAmt = OrderModel_.macauTakeoutTipAmt.id;
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_unionTableOrder = OrderModel_.unionTableOrder.id;
    private final static int __ID_unionTableName = OrderModel_.unionTableName.id;
    private final static int __ID_buffetEndTimeLimit = OrderModel_.buffetEndTimeLimit.id;
    private final static int __ID_orderModel = OrderModel_.orderModel.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_mealConfirmOffline = OrderModel_.mealConfirmOffline.id;
    private final static int __ID_orderVersion = OrderModel_.orderVersion.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;
    private final static int __ID_canChooseCustomDis = OrderModel_.canChooseCustomDis.id;
    private final static int __ID_thirdIsBaskets = OrderModel_.thirdIsBaskets.id;

    /**
     * Binds the native cursor handle for the given transaction to this entity's metadata.
     */
    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderModel entity) {
        // Returns the same value put later passes as the key, so the id seen here and the stored
        // key agree.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderModel entity) {
        // Almost every field is read directly rather than through a getter, so the entity's fields
        // must stay visible within this package; buffetEndTimeLimit is the one exception.
        String thirdOrderNo = entity.thirdOrderNo;
        // A null value maps to slot id 0, which tells the native side to skip the slot, so that
        // column is left unset for this record. Any non-null value, even an empty string, is
        // written under its real id.
        int __id1 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String parentOrderNo = entity.parentOrderNo;
        int __id2 = parentOrderNo != null ? __ID_parentOrderNo : 0;
        String isMainOrder = entity.isMainOrder;
        int __id3 = isMainOrder != null ? __ID_isMainOrder : 0;
        String thirdPtOrderBatchType = entity.thirdPtOrderBatchType;
        int __id4 = thirdPtOrderBatchType != null ? __ID_thirdPtOrderBatchType : 0;
        // First call of the record. PUT_FLAG_FIRST opens it, and key 0 is passed because only the
        // completing call supplies the key. These four slots take the first four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, thirdOrderNo, __id2, parentOrderNo, __id3, isMainOrder, __id4, thirdPtOrderBatchType);

        String extraOrderType = entity.extraOrderType;
        int __id5 = extraOrderType != null ? __ID_extraOrderType : 0;
        String tmTalvatiaId = entity.tmTalvatiaId;
        int __id6 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        String termName = entity.termName;
        int __id7 = termName != null ? __ID_termName : 0;
        String orderType = entity.orderType;
        int __id8 = orderType != null ? __ID_orderType : 0;
        // Flag 0 marks an intermediate call that appends to the open record. Strings continue in
        // batches of four because collect400000 takes exactly four string pairs.
        collect400000(cursor, 0, 0,
                __id5, extraOrderType, __id6, tmTalvatiaId, __id7, termName, __id8, orderType);

        String userMemo = entity.userMemo;
        int __id9 = userMemo != null ? __ID_userMemo : 0;
        String isAccountOrder = entity.isAccountOrder;
        int __id10 = isAccountOrder != null ? __ID_isAccountOrder : 0;
        String mealCode = entity.mealCode;
        int __id11 = mealCode != null ? __ID_mealCode : 0;
        String cloudPrintVer = entity.cloudPrintVer;
        int __id12 = cloudPrintVer != null ? __ID_cloudPrintVer : 0;
        collect400000(cursor, 0, 0,
                __id9, userMemo, __id10, isAccountOrder, __id11, mealCode, __id12, cloudPrintVer);

        String discountType = entity.discountType;
        int __id13 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.discountTypeExtra;
        int __id14 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        String recUpdTm = entity.recUpdTm;
        int __id15 = recUpdTm != null ? __ID_recUpdTm : 0;
        String orderPayState = entity.orderPayState;
        int __id16 = orderPayState != null ? __ID_orderPayState : 0;
        collect400000(cursor, 0, 0,
                __id13, discountType, __id14, discountTypeExtra, __id15, recUpdTm, __id16, orderPayState);

        String payTm = entity.payTm;
        int __id17 = payTm != null ? __ID_payTm : 0;
        String finshTm = entity.finshTm;
        int __id18 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.payDeadlineTm;
        int __id19 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        String cashierId = entity.cashierId;
        int __id20 = cashierId != null ? __ID_cashierId : 0;
        collect400000(cursor, 0, 0,
                __id17, payTm, __id18, finshTm, __id19, payDeadlineTm, __id20, cashierId);

        String channelType = entity.channelType;
        int __id21 = channelType != null ? __ID_channelType : 0;
        String orderState = entity.orderState;
        int __id22 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.expressState;
        int __id23 = expressState != null ? __ID_expressState : 0;
        String payType = entity.payType;
        int __id24 = payType != null ? __ID_payType : 0;
        collect400000(cursor, 0, 0,
                __id21, channelType, __id22, orderState, __id23, expressState, __id24, payType);

        String orderCancelReason = entity.orderCancelReason;
        int __id25 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        String isMealOrder = entity.isMealOrder;
        int __id26 = isMealOrder != null ? __ID_isMealOrder : 0;
        String unionTableOrder = entity.unionTableOrder;
        int __id27 = unionTableOrder != null ? __ID_unionTableOrder : 0;
        String unionTableName = entity.unionTableName;
        int __id28 = unionTableName != null ? __ID_unionTableName : 0;
        collect400000(cursor, 0, 0,
                __id25, orderCancelReason, __id26, isMealOrder, __id27, unionTableOrder, __id28, unionTableName);

        // Read through its getter, so whatever getBuffetEndTimeLimit returns is what gets stored
        // and null-checked.
        String buffetEndTimeLimit = entity.getBuffetEndTimeLimit();
        int __id29 = buffetEndTimeLimit != null ? __ID_buffetEndTimeLimit : 0;
        String orderModel = entity.orderModel;
        int __id30 = orderModel != null ? __ID_orderModel : 0;
        String commentState = entity.commentState;
        int __id31 = commentState != null ? __ID_commentState : 0;
        String json = entity.json;
        int __id32 = json != null ? __ID_json : 0;
        collect400000(cursor, 0, 0,
                __id29, buffetEndTimeLimit, __id30, orderModel, __id31, commentState, __id32, json);

        String invoiceState = entity.invoiceState;
        int __id33 = invoiceState != null ? __ID_invoiceState : 0;
        String thirdIsBaskets = entity.thirdIsBaskets;
        int __id34 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;
        // Only two strings remain, so they take the first two string slots, and the third string
        // and the byte-array pair stay 0, null. The long slots take orderNo, shopId and orderAmt.
        // The int slots take fromType and two booleans, each stored as 1 for true and 0 for false.
        // Float and double pairs are unused.
        collect313311(cursor, 0, 0,
                __id33, invoiceState, __id34, thirdIsBaskets, 0, null, 0, null,
                __ID_orderNo, entity.orderNo, __ID_shopId, entity.shopId, __ID_orderAmt, entity.orderAmt, __ID_fromType, entity.fromType,
                __ID_queryOrderInfo, entity.queryOrderInfo ? 1 : 0, __ID_mealConfirmOffline, entity.mealConfirmOffline ? 1 : 0, 0, 0, 0, 0);
        // No strings remain, so every string and byte-array pair is 0, null. This call fills three
        // long slots and one int slot, with canChooseCustomDis stored as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderDisAmt, entity.orderDisAmt, __ID_payAmt, entity.payAmt, __ID_guestsCount, entity.guestsCount, __ID_canChooseCustomDis, entity.canChooseCustomDis ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // This and the next three calls each fill only their three long slots, leaving the int,
        // float and double pairs as zeros.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_couponAmt, entity.couponAmt, __ID_memberDayDisAmt, entity.memberDayDisAmt, __ID_integralDeductionAmt, entity.integralDeductionAmt, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_expressAmt, entity.expressAmt, __ID_fullMinusAmt, entity.fullMinusAmt, __ID_integral, entity.integral, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_unionPayDisAmt, entity.unionPayDisAmt, __ID_macauTakeoutTipAmt, entity.macauTakeoutTipAmt, __ID_cashierDisAmt, entity.cashierDisAmt, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The last numeric batch before completion. A new numeric property needs a free pair in
        // one of these calls or an extra intermediate call, because the completing call must stay
        // last.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_mchntExpressCost, entity.mchntExpressCost, __ID_notConfirmDishCount, entity.notConfirmDishCount, __ID_orderVersion, entity.orderVersion, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Date crtTm = entity.crtTm;
        // Dates are stored as epoch milliseconds from getTime(). A null date gets id 0 and value
        // 0, and the guard on the id keeps getTime() from running on null. For example, a crtTm
        // one second after the epoch is written as 1000 under __ID_crtTm.
        int __id35 = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.recUpdTmDate;
        int __id36 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // Completes the record with key entity.getTableId() and PUT_FLAG_COMPLETE, returning the
        // stored id. Its long slots carry invoiceAmt and the two date values, and the fourth slot
        // is unused.
        long newPk = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_invoiceAmt, entity.invoiceAmt, __id35, __id35 != 0 ? crtTm.getTime() : 0, __id36, __id36 != 0 ? recUpdTmDate.getTime() : 0, 0, 0);
        // Writing the id back makes the next put of this same object update its row rather than
        // insert a new one.
        entity.setTableId(newPk);
        return newPk;
    }

    /**
     * Lets the store create this cursor for a transaction; OrderModel_ is expected to hand out an
     * instance of it as its cursor factory.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursorPtr, BoxStore boxStore) {
            return new OrderModelCursor(tx, cursorPtr, boxStore);
        }
    }
}
