/*
 * Describes the OrderModel entity to ObjectBox. It holds one static Property per persisted field,
 * an array of all of them, the key property, and the entity's name and schema id. The library
 * reads this metadata through the EntityInfo methods. OrderModelCursor reads the property ids when
 * writing, and queries use the public Property fields as handles. All state is static and built
 * during class initialisation, so the one __INSTANCE is shared wherever this entity is used.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity {@link OrderModel}.
 */
public final class OrderModel_ implements EntityInfo<OrderModel> {

    // must be initialized before the properties, which reference it
    public static final OrderModel_ __INSTANCE = new OrderModel_();

    /**
     * Each Property receives the owner, its position in __ALL_PROPERTIES, its schema id, the Java
     * type and the field name. Position and id differ only for this property: it is first in the
     * list but has id 49, and the cursor writes it under 49.
     */
    public static final Property<OrderModel> queryOrderInfo = new Property<>(__INSTANCE, 0, 49, boolean.class, "queryOrderInfo");

    /**
     * The extra true argument marks tableId as the id property, and the last argument is its
     * database name. The cursor never writes it as an ordinary value; it passes it as the key in
     * put.
     */
    public static final Property<OrderModel> tableId = new Property<>(__INSTANCE, 1, 1, long.class, "tableId", true, "tableId");

    public static final Property<OrderModel> orderNo = new Property<>(__INSTANCE, 2, 2, long.class, "orderNo");

    public static final Property<OrderModel> thirdOrderNo = new Property<>(__INSTANCE, 3, 3, String.class, "thirdOrderNo");

    public static final Property<OrderModel> parentOrderNo = new Property<>(__INSTANCE, 4, 4, String.class, "parentOrderNo");

    public static final Property<OrderModel> shopId = new Property<>(__INSTANCE, 5, 5, long.class, "shopId");

    public static final Property<OrderModel> tmTalvatiaId = new Property<>(__INSTANCE, 6, 6, String.class, "tmTalvatiaId");

    public static final Property<OrderModel> termName = new Property<>(__INSTANCE, 7, 7, String.class, "termName");

    public static final Property<OrderModel> orderType = new Property<>(__INSTANCE, 8, 8, String.class, "orderType");

    /**
     * Amount and count properties are primitive longs, so every stored record has a value for
     * them, with 0 if never set.
     */
    public static final Property<OrderModel> orderAmt = new Property<>(__INSTANCE, 9, 9, long.class, "orderAmt");

    public static final Property<OrderModel> orderDisAmt = new Property<>(__INSTANCE, 10, 10, long.class, "orderDisAmt");

    public static final Property<OrderModel> payAmt = new Property<>(__INSTANCE, 11, 11, long.class, "payAmt");

    public static final Property<OrderModel> guestsCount = new Property<>(__INSTANCE, 12, 12, long.class, "guestsCount");

    public static final Property<OrderModel> userMemo = new Property<>(__INSTANCE, 13, 13, String.class, "userMemo");

    public static final Property<OrderModel> isAccountOrder = new Property<>(__INSTANCE, 14, 14, String.class, "isAccountOrder");

    public static final Property<OrderModel> mealCode = new Property<>(__INSTANCE, 15, 15, String.class, "mealCode");

    public static final Property<OrderModel> discountType = new Property<>(__INSTANCE, 16, 16, String.class, "discountType");

    public static final Property<OrderModel> discountTypeExtra = new Property<>(__INSTANCE, 17, 17, String.class, "discountTypeExtra");

    public static final Property<OrderModel> couponAmt = new Property<>(__INSTANCE, 18, 18, long.class, "couponAmt");

    public static final Property<OrderModel> memberDayDisAmt = new Property<>(__INSTANCE, 19, 19, long.class, "memberDayDisAmt");

    public static final Property<OrderModel> integralDeductionAmt = new Property<>(__INSTANCE, 20, 20, long.class, "integralDeductionAmt");

    public static final Property<OrderModel> expressAmt = new Property<>(__INSTANCE, 21, 21, long.class, "expressAmt");

    public static final Property<OrderModel> fullMinusAmt = new Property<>(__INSTANCE, 22, 22, long.class, "fullMinusAmt");

    public static final Property<OrderModel> integral = new Property<>(__INSTANCE, 23, 23, long.class, "integral");

    /**
     * Typed as Date but written by the cursor as a long of epoch milliseconds, or left out when
     * null.
     */
    public static final Property<OrderModel> crtTm = new Property<>(__INSTANCE, 24, 24, Date.class, "crtTm");

    /**
     * recUpdTm holds text, while recUpdTmDate below holds a Date. Both are stored independently,
     * and nothing here keeps them in step.
     */
    public static final Property<OrderModel> recUpdTm = new Property<>(__INSTANCE, 25, 25, String.class, "recUpdTm");

    public static final Property<OrderModel> recUpdTmDate = new Property<>(__INSTANCE, 26, 26, Date.class, "recUpdTmDate");

    public static final Property<OrderModel> payTm = new Property<>(__INSTANCE, 27, 27, String.class, "payTm");

    public static final Property<OrderModel> finshTm = new Property<>(__INSTANCE, 28, 28, String.class, "finshTm");

    public static final Property<OrderModel> payDeadlineTm = new Property<>(__INSTANCE, 29, 29, String.class, "payDeadlineTm");

    public static final Property<OrderModel> cashierDisAmt = new Property<>(__INSTANCE, 30, 30, long.class, "cashierDisAmt");

    public static final Property<OrderModel> cashierId = new Property<>(__INSTANCE, 31, 31, String.class, "cashierId");

    public static final Property<OrderModel> channelType = new Property<>(__INSTANCE, 32, 32, String.class, "channelType");

    public static final Property<OrderModel> orderState = new Property<>(__INSTANCE, 33, 33, String.class, "orderState");

    public static final Property<OrderModel> expressState = new Property<>(__INSTANCE, 34, 34, String.class, "expressState");

    public static final Property<OrderModel> payType = new Property<>(__INSTANCE, 35, 35, String.class, "payType");

    public static final Property<OrderModel> mchntExpressCost = new Property<>(__INSTANCE, 36, 36, long.class, "mchntExpressCost");

    public static final Property<OrderModel> orderCancelReason = new Property<>(__INSTANCE, 37, 37, String.class, "orderCancelReason");

    public static final Property<OrderModel> isMealOrder = new Property<>(__INSTANCE, 38, 38, String.class, "isMealOrder");

    /**
     * Boolean properties are written as 1 or 0 by the cursor.
     */
    public static final Property<OrderModel> pendingOrder = new Property<>(__INSTANCE, 39, 39, boolean.class, "pendingOrder");

    public static final Property<OrderModel> notConfirmDishCount = new Property<>(__INSTANCE, 40, 40, long.class, "notConfirmDishCount");

    public static final Property<OrderModel> commentState = new Property<>(__INSTANCE, 41, 41, String.class, "commentState");

    public static final Property<OrderModel> json = new Property<>(__INSTANCE, 42, 42, String.class, "json");

    public static final Property<OrderModel> mealConfirmOffline = new Property<>(__INSTANCE, 43, 43, boolean.class, "mealConfirmOffline");

    public static final Property<OrderModel> orderVersion = new Property<>(__INSTANCE, 44, 44, long.class, "orderVersion");

    public static final Property<OrderModel> invoiceState = new Property<>(__INSTANCE, 45, 45, String.class, "invoiceState");

    public static final Property<OrderModel> invoiceAmt = new Property<>(__INSTANCE, 46, 46, long.class, "invoiceAmt");

    public static final Property<OrderModel> canChooseCustomDis = new Property<>(__INSTANCE, 47, 47, boolean.class, "canChooseCustomDis");

    public static final Property<OrderModel> thirdIsBaskets = new Property<>(__INSTANCE, 48, 48, String.class, "thirdIsBaskets");
    
    /**
     * Entries must follow position order, since each Property's position is its index here: 49
     * entries, from queryOrderInfo at 0 to thirdIsBaskets at 48. The array is declared after every
     * property so that no entry is still null when it is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderModel>[] __ALL_PROPERTIES = new Property[]{
            queryOrderInfo,
            tableId,
            orderNo,
            thirdOrderNo,
            parentOrderNo,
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
            pendingOrder,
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
     * Points at tableId, so the key the library sees matches the key the cursor passes in put.
     */
    public static final Property<OrderModel> __ID_PROPERTY = tableId;

    /**
     * Built once, and used by the library whenever a transaction needs an OrderModelCursor.
     */
    public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();

    /**
     * Package-private so that OrderModelCursor can reuse this same instance for getId.
     */
    static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();

    /**
     * Returns a constant declared further down. This works because methods run only after static
     * initialisation has finished.
     */
    @Override
    public Class<OrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "OrderModel";

    @Override
    public CursorFactory<OrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<OrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<OrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        return 46;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Equal to the entity name, so the stored entity is named after the class.
     */
    public static final String __DB_NAME = "OrderModel";

    /**
     * Reads tableId. A value of 0 means the object has not been stored yet, and put will assign an
     * id.
     */
    static final class OrderModelIdGetter implements IdGetter<OrderModel> {

        @Override
        public long getId(OrderModel object) {
            return object.getTableId();
        }

    }

}
