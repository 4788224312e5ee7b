/*
 * Writes OrderModel entities into an ObjectBox store through the native cursor. The static id
 * table maps each property to its numeric property id read from OrderModel_. put() reads every
 * property from the entity and sends the values in a fixed sequence of collect calls, grouped by
 * value type. The first call opens the record, and the last one commits it under the entity's
 * tableId and returns the id the store assigned. Instances are created per transaction by the
 * nested Factory, which OrderModel_ exposes to the library.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation class for entity {@link OrderModel}. Writes {@code OrderModel} instances to the database.
 */
public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Reads the primary key from an entity. The instance is shared with OrderModel_, which owns
     * the single getter, so getId and put both treat tableId as the key.
     */
    private static final com.talvatia.pay.saas.model.OrderModel_.OrderModelIdGetter ID_GETTER = com.talvatia.pay.saas.model.OrderModel_.__ID_GETTER;

    /**
     * Property ids resolved once at class load from OrderModel_. These are the schema ids, not
     * list positions, so queryOrderInfo uses 49 although it is first in the property list. In
     * every collect call below, an id of 0 in a slot means no property is written there.
     */
    private static final int __ID_queryOrderInfo = com.talvatia.pay.saas.model.OrderModel_.queryOrderInfo.id;
    private static final int __ID_orderNo = com.talvatia.pay.saas.model.OrderModel_.orderNo.id;
    private static final int __ID_thirdOrderNo = com.talvatia.pay.saas.model.OrderModel_.thirdOrderNo.id;
    private static final int __ID_parentOrderNo = com.talvatia.pay.saas.model.OrderModel_.parentOrderNo.id;
    private static final int __ID_shopId = com.talvatia.pay.saas.model.OrderModel_.shopId.id;
    private static final int __ID_tmTalvatiaId = com.talvatia.pay.saas.model.OrderModel_.tmTalvatiaId.id;
    private static final int __ID_termName = com.talvatia.pay.saas.model.OrderModel_.termName.id;
    private static final int __ID_orderType = com.talvatia.pay.saas.model.OrderModel_.orderType.id;
    private static final int __ID_orderAmt = com.talvatia.pay.saas.model.OrderModel_.orderAmt.id;
    private static final int __ID_orderDisAmt = com.talvatia.pay.saas.model.OrderModel_.orderDisAmt.id;
    private static final int __ID_payAmt = com.talvatia.pay.saas.model.OrderModel_.payAmt.id;
    private static final int __ID_guestsCount = com.talvatia.pay.saas.model.OrderModel_.guestsCount.id;
    private static final int __ID_userMemo = com.talvatia.pay.saas.model.OrderModel_.userMemo.id;
    private static final int __ID_isAccountOrder = com.talvatia.pay.saas.model.OrderModel_.isAccountOrder.id;
    private static final int __ID_mealCode = com.talvatia.pay.saas.model.OrderModel_.mealCode.id;
    private static final int __ID_discountType = com.talvatia.pay.saas.model.OrderModel_.discountType.id;
    private static final int __ID_discountTypeExtra = com.talvatia.pay.saas.model.OrderModel_.discountTypeExtra.id;
    private static final int __ID_couponAmt = com.talvatia.pay.saas.model.OrderModel_.couponAmt.id;
    private static final int __ID_memberDayDisAmt = com.talvatia.pay.saas.model.OrderModel_.memberDayDisAmt.id;
    private static final int __ID_integralDeductionAmt = com.talvatia.pay.saas.model.OrderModel_.integralDeductionAmt.id;
    private static final int __ID_expressAmt = com.talvatia.pay.saas.model.OrderModel_.expressAmt.id;
    private static final int __ID_fullMinusAmt = com.talvatia.pay.saas.model.OrderModel_.fullMinusAmt.id;
    private static final int __ID_integral = com.talvatia.pay.saas.model.OrderModel_.integral.id;
    private static final int __ID_crtTm = com.talvatia.pay.saas.model.OrderModel_.crtTm.id;
    private static final int __ID_recUpdTm = com.talvatia.pay.saas.model.OrderModel_.recUpdTm.id;
    private static final int __ID_recUpdTmDate = com.talvatia.pay.saas.model.OrderModel_.recUpdTmDate.id;
    private static final int __ID_payTm = com.talvatia.pay.saas.model.OrderModel_.payTm.id;
    private static final int __ID_finshTm = com.talvatia.pay.saas.model.OrderModel_.finshTm.id;
    private static final int __ID_payDeadlineTm = com.talvatia.pay.saas.model.OrderModel_.payDeadlineTm.id;
    private static final int __ID_cashierDisAmt = com.talvatia.pay.saas.model.OrderModel_.cashierDisAmt.id;
    private static final int __ID_cashierId = com.talvatia.pay.saas.model.OrderModel_.cashierId.id;
    private static final int __ID_channelType = com.talvatia.pay.saas.model.OrderModel_.channelType.id;
    private static final int __ID_orderState = com.talvatia.pay.saas.model.OrderModel_.orderState.id;
    private static final int __ID_expressState = com.talvatia.pay.saas.model.OrderModel_.expressState.id;
    private static final int __ID_payType = com.talvatia.pay.saas.model.OrderModel_.payType.id;
    private static final int __ID_mchntExpressCost = com.talvatia.pay.saas.model.OrderModel_.mchntExpressCost.id;
    private static final int __ID_orderCancelReason = com.talvatia.pay.saas.model.OrderModel_.orderCancelReason.id;
    private static final int __ID_isMealOrder = com.talvatia.pay.saas.model.OrderModel_.isMealOrder.id;
    private static final int __ID_pendingOrder = com.talvatia.pay.saas.model.OrderModel_.pendingOrder.id;
    private static final int __ID_notConfirmDishCount = com.talvatia.pay.saas.model.OrderModel_.notConfirmDishCount.id;
    private static final int __ID_commentState = com.talvatia.pay.saas.model.OrderModel_.commentState.id;
    private static final int __ID_json = com.talvatia.pay.saas.model.OrderModel_.json.id;
    private static final int __ID_mealConfirmOffline = com.talvatia.pay.saas.model.OrderModel_.mealConfirmOffline.id;
    private static final int __ID_orderVersion = com.talvatia.pay.saas.model.OrderModel_.orderVersion.id;
    private static final int __ID_invoiceState = com.talvatia.pay.saas.model.OrderModel_.invoiceState.id;
    private static final int __ID_invoiceAmt = com.talvatia.pay.saas.model.OrderModel_.invoiceAmt.id;
    private static final int __ID_canChooseCustomDis = com.talvatia.pay.saas.model.OrderModel_.canChooseCustomDis.id;
    private static final int __ID_thirdIsBaskets = com.talvatia.pay.saas.model.OrderModel_.thirdIsBaskets.id;

    /**
     * Lets the base cursor read the key without knowing the entity's field layout; the result is
     * tableId.
     */
    @Override
    public long getId(OrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Wraps a native cursor handle opened for the given transaction. Passing the OrderModel_
     * instance gives the base class the entity metadata it needs. It is normally reached through
     * Factory rather than called directly.
     */
    public OrderModelCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, com.talvatia.pay.saas.model.OrderModel_.__INSTANCE, boxStore);
    }

    /**
     * Stores the entity and returns its id. Every property except tableId goes into exactly one of
     * the twelve collect calls: 25 strings, 17 longs, 4 booleans and 2 dates. The first call
     * passes flag 1, the last passes flag 2 with the real key, and the calls between pass key 0
     * and flag 0. The order of the calls therefore has to stay as it is, and a new property must
     * go into a free slot of a matching type.
     */
    @Override
    public long put(OrderModel entity) {
        String thirdOrderNo = entity.getThirdOrderNo();
        // A null string gets id 0, so its slot is skipped and the property is left out of the
        // record. For example, thirdOrderNo == null gives __id3 = 0 and nothing is written for it.
        int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String parentOrderNo = entity.getParentOrderNo();
        int __id4 = parentOrderNo != null ? __ID_parentOrderNo : 0;
        String tmTalvatiaId = entity.getTmTalvatiaId();
        int __id6 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        String termName = entity.getTermName();
        int __id7 = termName != null ? __ID_termName : 0;
        // Flag 1 marks the first chunk of the record, and the key stays 0 because the id is only
        // supplied with the final chunk. Each collect400000 takes up to four id/string pairs.
        collect400000(cursor, 0, 1,
                __id3, thirdOrderNo, __id4, parentOrderNo, __id6, tmTalvatiaId, __id7, termName);
        String orderType = entity.getOrderType();
        int __id8 = orderType != null ? __ID_orderType : 0;
        String userMemo = entity.getUserMemo();
        int __id13 = userMemo != null ? __ID_userMemo : 0;
        String isAccountOrder = entity.getIsAccountOrder();
        int __id14 = isAccountOrder != null ? __ID_isAccountOrder : 0;
        String mealCode = entity.getMealCode();
        int __id15 = mealCode != null ? __ID_mealCode : 0;
        // Middle chunks use flag 0; they only add values to the record opened above.
        collect400000(cursor, 0, 0,
                __id8, orderType, __id13, userMemo, __id14, isAccountOrder, __id15, mealCode);
        String discountType = entity.getDiscountType();
        int __id16 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.getDiscountTypeExtra();
        int __id17 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id25 = recUpdTm != null ? __ID_recUpdTm : 0;
        String payTm = entity.getPayTm();
        int __id27 = payTm != null ? __ID_payTm : 0;
        collect400000(cursor, 0, 0,
                __id16, discountType, __id17, discountTypeExtra, __id25, recUpdTm, __id27, payTm);
        String finshTm = entity.getFinshTm();
        int __id28 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.getPayDeadlineTm();
        int __id29 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        String cashierId = entity.getCashierId();
        int __id31 = cashierId != null ? __ID_cashierId : 0;
        String channelType = entity.getChannelType();
        int __id32 = channelType != null ? __ID_channelType : 0;
        collect400000(cursor, 0, 0,
                __id28, finshTm, __id29, payDeadlineTm, __id31, cashierId, __id32, channelType);
        String orderState = entity.getOrderState();
        int __id33 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.getExpressState();
        int __id34 = expressState != null ? __ID_expressState : 0;
        String payType = entity.getPayType();
        int __id35 = payType != null ? __ID_payType : 0;
        String orderCancelReason = entity.getOrderCancelReason();
        int __id37 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        collect400000(cursor, 0, 0,
                __id33, orderState, __id34, expressState, __id35, payType, __id37, orderCancelReason);
        String isMealOrder = entity.getIsMealOrder();
        int __id38 = isMealOrder != null ? __ID_isMealOrder : 0;
        String commentState = entity.getCommentState();
        int __id41 = commentState != null ? __ID_commentState : 0;
        String json = entity.getJson();
        int __id42 = json != null ? __ID_json : 0;
        String invoiceState = entity.getInvoiceState();
        int __id45 = invoiceState != null ? __ID_invoiceState : 0;
        collect400000(cursor, 0, 0,
                __id38, isMealOrder, __id41, commentState, __id42, json, __id45, invoiceState);
        String thirdIsBaskets = entity.getThirdIsBaskets();
        int __id48 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;
        // Mixed-type chunk. Only thirdIsBaskets fills the leading reference slots, and the other
        // three are skipped with id 0 and null. Three long pairs, three int pairs and zeroed
        // trailing slots follow. Booleans go in as ints, 1 for true and 0 for false.
        // queryOrderInfo is read from the field directly, while the other booleans use getters.
        collect313311(cursor, 0, 0,
                __id48, thirdIsBaskets, 0, null, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(),
                __ID_shopId, entity.getShopId(),
                __ID_orderAmt, entity.getOrderAmt(), __ID_queryOrderInfo, entity.queryOrderInfo ? 1 : 0, __ID_pendingOrder, entity.isPendingOrder() ? 1 : 0, __ID_mealConfirmOffline, entity.isMealConfirmOffline() ? 1 : 0, 0, 0, 0, 0.0);
        // Amounts such as orderDisAmt and payAmt are primitives, so they are always written under
        // their real ids. A zero amount is stored as 0 rather than skipped.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderDisAmt, entity.getOrderDisAmt(),
                __ID_payAmt, entity.getPayAmt(),
                __ID_guestsCount, entity.getGuestsCount(), __ID_canChooseCustomDis, entity.isCanChooseCustomDis() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // Only the three long slots carry values here; every int, float and double slot is passed
        // with id 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_couponAmt, entity.getCouponAmt(),
                __ID_memberDayDisAmt, entity.getMemberDayDisAmt(),
                __ID_integralDeductionAmt, entity.getIntegralDeductionAmt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // Same layout as the previous call, for the remaining long amounts and integral.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_expressAmt, entity.getExpressAmt(),
                __ID_fullMinusAmt, entity.getFullMinusAmt(),
                __ID_integral, entity.getIntegral(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // Takes four id/long pairs, and all four are used here.
        collect004000(cursor, 0, 0,
                __ID_cashierDisAmt, entity.getCashierDisAmt(),
                __ID_mchntExpressCost, entity.getMchntExpressCost(),
                __ID_notConfirmDishCount, entity.getNotConfirmDishCount(),
                __ID_orderVersion, entity.getOrderVersion());
        Date crtTm = entity.getCrtTm();
        // A null Date is skipped like a null string. Otherwise it is stored as milliseconds since
        // the epoch via getTime(), so a crtTm one second after the epoch is written as 1000.
        int __id24 = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.getRecUpdTmDate();
        int __id26 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // The last chunk carries the key and flag 2, which completes the put and yields the id. A
        // tableId of 0 asks the store for a new id, and a non-zero tableId overwrites the record
        // with that id. The fourth long slot is unused (0, 0).
        long __assignedId = collect004000(cursor, entity.getTableId(), 2,
                __ID_invoiceAmt, entity.getInvoiceAmt(),
                __id24, __id24 != 0 ? crtTm.getTime() : 0,
                __id26, __id26 != 0 ? recUpdTmDate.getTime() : 0,

                0, 0);
        // Writes the assigned id back, so a later put of the same object updates its record
        // instead of inserting another one.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    /**
     * Hands out a new cursor bound to each transaction. It is registered through
     * OrderModel_.__CURSOR_FACTORY, which lets the library create OrderModelCursor instances
     * without knowing the class.
     */
    static final class Factory implements CursorFactory<OrderModel> {

        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderModelCursor(tx, cursor, boxStore);
        }
    }
}
