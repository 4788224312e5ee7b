/*
 * Describes the OrderMealCodeModel entity to ObjectBox: its names, entity id 43, its six
 * properties, which property is the id, how to read an id from an object, and which cursor factory
 * to use. OrderMealCodeModelCursor copies the property ids from the static fields here into its
 * own constants, so the ids it writes with come from this class.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderMealCodeModel_ implements EntityInfo<OrderMealCodeModel> {

    public static final String __DB_NAME = "OrderMealCodeModel";

    public static final int __ENTITY_ID = 43;

    public static final String __ENTITY_NAME = "OrderMealCodeModel";

    public static final Class<OrderMealCodeModel> __ENTITY_CLASS = OrderMealCodeModel.class;

    /**
     * Creates one shared factory when this class initialises; getCursorFactory always returns it.
     */
    public static final CursorFactory<OrderMealCodeModel> __CURSOR_FACTORY = new OrderMealCodeModelCursor.Factory();

    static final OrderMealCodeModelIdGetter __ID_GETTER = new OrderMealCodeModelIdGetter();

    /**
     * Must stay above the Property fields, because each Property constructor receives __INSTANCE
     * and static fields initialise in order; placed lower, it would still be null at that point.
     */
    public final static OrderMealCodeModel_ __INSTANCE = new OrderMealCodeModel_();

    /**
     * Arguments are ordinal, property id, type, name, the id flag and the stored name. Ordinal and
     * id differ: tableId is ordinal 0 but id 5, and mealCode is ordinal 3 but id 2. The cursor
     * uses the id.
     */
    public final static Property<OrderMealCodeModel> tableId = new Property<>(__INSTANCE, 0, 5, long.class, "tableId", true, "tableId");

    public final static Property<OrderMealCodeModel> orderNo = new Property<>(__INSTANCE, 1, 1, long.class, "orderNo");

    public final static Property<OrderMealCodeModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

    public final static Property<OrderMealCodeModel> mealCode = new Property<>(__INSTANCE, 3, 2, String.class, "mealCode");

    /**
     * Declared as boolean, but the cursor's put writes it in a long slot as 1 or 0.
     */
    public final static Property<OrderMealCodeModel> used = new Property<>(__INSTANCE, 4, 6, boolean.class, "used");

    public final static Property<OrderMealCodeModel> systemTime = new Property<>(__INSTANCE, 5, 4, long.class, "systemTime");

    @SuppressWarnings("unchecked")
    public final static Property<OrderMealCodeModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            orderNo,
            thirdOrderNo,
            mealCode,
            used,
            systemTime
    };

    public final static Property<OrderMealCodeModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OrderMealCodeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<OrderMealCodeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderMealCodeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderMealCodeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderMealCodeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class OrderMealCodeModelIdGetter implements IdGetter<OrderMealCodeModel> {
        @Override
        public long getId(OrderMealCodeModel object) {
            // The entity's id lives in tableId, the same field the cursor's put fills.
            return object.getTableId();
        }
    }

}
