/*
 * Describes the stored layout of OrderModel to the ObjectBox library: one Property object per
 * persisted field, the entity's names and numeric id, the id property, an id reader and a cursor
 * factory. The static fields are built in textual order when the class loads. The shared
 * __INSTANCE comes first, because each Property points back to it. Next come the properties, then
 * __ALL_PROPERTIES and __ID_PROPERTY, which only reference fields already built. The EntityInfo
 * methods below just return those static values, so every caller gets the same objects.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "OrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderModel_ implements EntityInfo<OrderModel> {

    /**
     * Same literal as __ENTITY_NAME, so the name getDbName reports and the name getEntityName
     * reports always agree.
     */
    public static final String __DB_NAME = "OrderModel";

    /**
     * Numeric entity id handed to the library through getEntityId.
     */
    public static final int __ENTITY_ID = 46;

    public static final String __ENTITY_NAME = "OrderModel";

    public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;

    /**
     * Factory the library obtains through getCursorFactory when it needs a cursor to read or write
     * OrderModel objects; the class is nested in OrderModelCursor.
     */
    public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();

    /**
     * Package-private single instance that getIdGetter hands out; it maps an OrderModel to its id
     * by calling getTableId.
     */
    static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();

    /**
     * Must be declared before the Property fields: Java runs static initializers in textual order,
     * and each Property constructor receives __INSTANCE, which would still be null if it were
     * declared later.
     */
    public final static OrderModel_ __INSTANCE = new OrderModel_();

    /**
     * In each Property, the first number is the ordinal, which runs 0 to 59 in declaration order
     * and equals the position in __ALL_PROPERTIES. The second number is the property id in the
     * store model, which does not follow that order; here queryOrderInfo has ordinal 0 but id 49.
     */
    public final static Property<OrderModel> queryOrderInfo =
            new Property<>(__INSTANCE, 0, 49, boolean.class, "queryOrderInfo");

    /**
     * The only property built with the longer constructor: the true flag marks it as the id
     * property and the last argument gives its database name, so it is the one __ID_PROPERTY
     * aliases and OrderModelIdGetter reads.
     */
    public final static Property<OrderModel> tableId =
            new Property<>(__INSTANCE, 1, 1, long.class, "tableId", true, "tableId");

    /**
     * orderNo is stored as a long, while thirdOrderNo and parentOrderNo are stored as strings, so
     * queries must use the matching value type for each.
     */
    public final static Property<OrderModel> orderNo =
            new Property<>(__INSTANCE, 2, 2, long.class, "orderNo");

    public final static Property<OrderModel> thirdOrderNo =
            new Property<>(__INSTANCE, 3, 3, String.class, "thirdOrderNo");

    public final static Property<OrderModel> parentOrderNo =
            new Property<>(__INSTANCE, 4, 4, String.class, "parentOrderNo");

    /**
     * isMainOrder is typed as String, as are isAccountOrder and isMealOrder, while the real flags
     * such as queryOrderInfo and mealConfirmOffline use boolean.class.
     */
    public final static Property<OrderModel> isMainOrder =
            new Property<>(__INSTANCE, 5, 51, String.class, "isMainOrder");

    public final static Property<OrderModel> thirdPtOrderBatchType =
            new Property<>(__INSTANCE, 6, 55, String.class, "thirdPtOrderBatchType");

    public final static Property<OrderModel> extraOrderType =
            new Property<>(__INSTANCE, 7, 59, String.class, "extraOrderType");

    /**
     * fromType is the one int-typed property; amounts, counts and orderNo are declared long.
     */
    public final static Property<OrderModel> fromType =
            new Property<>(__INSTANCE, 8, 56, int.class, "fromType");

    public final static Property<OrderModel> shopId =
            new Property<>(__INSTANCE, 9, 5, long.class, "shopId");

    public final static Property<OrderModel> tmTalvatiaId =
            new Property<>(__INSTANCE, 10, 6, String.class, "tmTalvatiaId");

    public final static Property<OrderModel> termName =
            new Property<>(__INSTANCE, 11, 7, String.class, "termName");

    public final static Property<OrderModel> orderType =
            new Property<>(__INSTANCE, 12, 8, String.class, "orderType");

    public final static Property<OrderModel> orderAmt =
            new Property<>(__INSTANCE, 13, 9, long.class, "orderAmt");

    public final static Property<OrderModel> orderDisAmt =
            new Property<>(__INSTANCE, 14, 10, long.class, "orderDisAmt");

    public final static Property<OrderModel> payAmt =
            new Property<>(__INSTANCE, 15, 11, long.class, "payAmt");

    public final static Property<OrderModel> guestsCount =
            new Property<>(__INSTANCE, 16, 12, long.class, "guestsCount");

    public final static Property<OrderModel> userMemo =
            new Property<>(__INSTANCE, 17, 13, String.class, "userMemo");

    public final static Property<OrderModel> isAccountOrder =
            new Property<>(__INSTANCE, 18, 14, String.class, "isAccountOrder");

    public final static Property<OrderModel> mealCode =
            new Property<>(__INSTANCE, 19, 15, String.class, "mealCode");

    public final static Property<OrderModel> cloudPrintVer =
            new Property<>(__INSTANCE, 20, 60, String.class, "cloudPrintVer");

    public final static Property<OrderModel> discountType =
            new Property<>(__INSTANCE, 21, 16, String.class, "discountType");

    public final static Property<OrderModel> discountTypeExtra =
            new Property<>(__INSTANCE, 22, 17, String.class, "discountTypeExtra");

    public final static Property<OrderModel> couponAmt =
            new Property<>(__INSTANCE, 23, 18, long.class, "couponAmt");

    public final static Property<OrderModel> memberDayDisAmt =
            new Property<>(__INSTANCE, 24, 19, long.class, "memberDayDisAmt");

    public final static Property<OrderModel> integralDeductionAmt =
            new Property<>(__INSTANCE, 25, 20, long.class, "integralDeductionAmt");

    public final static Property<OrderModel> expressAmt =
            new Property<>(__INSTANCE, 26, 21, long.class, "expressAmt");

    public final static Property<OrderModel> fullMinusAmt =
            new Property<>(__INSTANCE, 27, 22, long.class, "fullMinusAmt");

    public final static Property<OrderModel> integral =
            new Property<>(__INSTANCE, 28, 23, long.class, "integral");

    /**
     * crtTm and recUpdTmDate carry the Date type, while recUpdTm, payTm, finshTm and payDeadlineTm
     * are strings, so queries on those four compare text, not dates.
     */
    public final static Property<OrderModel> crtTm =
            new Property<>(__INSTANCE, 29, 24, Date.class, "crtTm");

    public final static Property<OrderModel> recUpdTm =
            new Property<>(__INSTANCE, 30, 25, String.class, "recUpdTm");

    public final static Property<OrderModel> orderPayState =
            new Property<>(__INSTANCE, 31, 52, String.class, "orderPayState");

    public final static Property<OrderModel> unionPayDisAmt =
            new Property<>(__INSTANCE, 32, 53, long.class, "unionPayDisAmt");

    public final static Property<OrderModel> macauTakeoutTipAmt =
            new Property<>(__INSTANCE, 33, 54, long.class, "macauTakeoutTipAmt");

    public final static Property<OrderModel> recUpdTmDate =
            new Property<>(__INSTANCE, 34, 26, Date.class, "recUpdTmDate");

    public final static Property<OrderModel> payTm =
            new Property<>(__INSTANCE, 35, 27, String.class, "payTm");

    public final static Property<OrderModel> finshTm =
            new Property<>(__INSTANCE, 36, 28, String.class, "finshTm");

    public final static Property<OrderModel> payDeadlineTm =
            new Property<>(__INSTANCE, 37, 29, String.class, "payDeadlineTm");

    public final static Property<OrderModel> cashierDisAmt =
            new Property<>(__INSTANCE, 38, 30, long.class, "cashierDisAmt");

    public final static Property<OrderModel> cashierId =
            new Property<>(__INSTANCE, 39, 31, String.class, "cashierId");

    public final static Property<OrderModel> channelType =
            new Property<>(__INSTANCE, 40, 32, String.class, "channelType");

    public final static Property<OrderModel> orderState =
            new Property<>(__INSTANCE, 41, 33, String.class, "orderState");

    public final static Property<OrderModel> expressState =
            new Property<>(__INSTANCE, 42, 34, String.class, "expressState");

    public final static Property<OrderModel> payType =
            new Property<>(__INSTANCE, 43, 35, String.class, "payType");

    public final static Property<OrderModel> mchntExpressCost =
            new Property<>(__INSTANCE, 44, 36, long.class, "mchntExpressCost");

    public final static Property<OrderModel> orderCancelReason =
            new Property<>(__INSTANCE, 45, 37, String.class, "orderCancelReason");

    public final static Property<OrderModel> isMealOrder =
            new Property<>(__INSTANCE, 46, 38, String.class, "isMealOrder");

    public final static Property<OrderModel> unionTableOrder =
            new Property<>(__INSTANCE, 47, 57, String.class, "unionTableOrder");

    public final static Property<OrderModel> unionTableName =
            new Property<>(__INSTANCE, 48, 58, String.class, "unionTableName");

    public final static Property<OrderModel> buffetEndTimeLimit =
            new Property<>(__INSTANCE, 49, 63, String.class, "buffetEndTimeLimit");

    public final static Property<OrderModel> orderModel =
            new Property<>(__INSTANCE, 50, 50, String.class, "orderModel");

    public final static Property<OrderModel> notConfirmDishCount =
            new Property<>(__INSTANCE, 51, 40, long.class, "notConfirmDishCount");

    public final static Property<OrderModel> commentState =
            new Property<>(__INSTANCE, 52, 41, String.class, "commentState");

    /**
     * Kept as one String property like the other text fields, so its content is stored whole.
     */
    public final static Property<OrderModel> json =
            new Property<>(__INSTANCE, 53, 42, String.class, "json");

    public final static Property<OrderModel> mealConfirmOffline =
            new Property<>(__INSTANCE, 54, 43, boolean.class, "mealConfirmOffline");

    public final static Property<OrderModel> orderVersion =
            new Property<>(__INSTANCE, 55, 44, long.class, "orderVersion");

    public final static Property<OrderModel> invoiceState =
            new Property<>(__INSTANCE, 56, 45, String.class, "invoiceState");

    public final static Property<OrderModel> invoiceAmt =
            new Property<>(__INSTANCE, 57, 46, long.class, "invoiceAmt");

    public final static Property<OrderModel> canChooseCustomDis =
            new Property<>(__INSTANCE, 58, 47, boolean.class, "canChooseCustomDis");

    public final static Property<OrderModel> thirdIsBaskets =
            new Property<>(__INSTANCE, 59, 48, String.class, "thirdIsBaskets");

    /**
     * Lists all 60 properties in ordinal order, so index i holds the Property whose ordinal is i.
     * It must come after every field it names, because any static field not yet initialized would
     * still be null here. The unchecked warning is suppressed because Java cannot create an array
     * of the generic type Property<OrderModel> directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderModel>[] __ALL_PROPERTIES = new Property[]{
            queryOrderInfo,
            tableId,
            orderNo,
            thirdOrderNo,
            parentOrderNo,
            isMainOrder,
            thirdPtOrderBatchType,
            extraOrderType,
            fromType,
            shopId,
            tmTalvatiaId,
            termName,
            orderType,
            orderAmt,
            orderDisAmt,
            payAmt,
            guestsCount,
            userMemo,
            isAccountOrder,
            mealCode,
            cloudPrintVer,
            discountType,
            discountTypeExtra,
            couponAmt,
            memberDayDisAmt,
            integralDeductionAmt,
            expressAmt,
            fullMinusAmt,
            integral,
            crtTm,
            recUpdTm,
            orderPayState,
            unionPayDisAmt,
            macauTakeoutTipAmt,
            recUpdTmDate,
            payTm,
            finshTm,
            payDeadlineTm,
            cashierDisAmt,
            cashierId,
            channelType,
            orderState,
            expressState,
            payType,
            mchntExpressCost,
            orderCancelReason,
            isMealOrder,
            unionTableOrder,
            unionTableName,
            buffetEndTimeLimit,
            orderModel,
            notConfirmDishCount,
            commentState,
            json,
            mealConfirmOffline,
            orderVersion,
            invoiceState,
            invoiceAmt,
            canChooseCustomDis,
            thirdIsBaskets
    };

    /**
     * Alias for tableId, declared after it so that it is set once the class has loaded.
     */
    public final static Property<OrderModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself, so a change to one of its elements would be seen by
     * every caller.
     */
    @Override
    public Property<OrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * The same tableId property whose value OrderModelIdGetter returns.
     */
    @Override
    public Property<OrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the fixed __ENTITY_ID for every call.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * getId calls getTableId on the object it is given, so passing null throws a
     * NullPointerException.
     */
    static final class OrderModelIdGetter implements IdGetter<OrderModel> {
        @Override
        public long getId(OrderModel object) {
            return object.getTableId();
        }
    }

}
