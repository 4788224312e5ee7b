/*
 * Tells ObjectBox the layout of ErrorOrderInfoModel: its names, entity id, eight properties with
 * their ids, the key property, and the id getter and cursor factory that link it to
 * ErrorOrderInfoModelCursor. The static Property fields also serve as references for queries, and
 * the cursor reads their .id values when writing.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ErrorOrderInfoModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ErrorOrderInfoModel_ implements EntityInfo<ErrorOrderInfoModel> {

    public static final String __DB_NAME = "ErrorOrderInfoModel";

    public static final int __ENTITY_ID = 49;

    public static final String __ENTITY_NAME = "ErrorOrderInfoModel";

    public static final Class<ErrorOrderInfoModel> __ENTITY_CLASS = ErrorOrderInfoModel.class;

    public static final CursorFactory<ErrorOrderInfoModel> __CURSOR_FACTORY = new ErrorOrderInfoModelCursor.Factory();

    static final ErrorOrderInfoModelIdGetter __ID_GETTER = new ErrorOrderInfoModelIdGetter();

    /**
     * Declared ahead of the Property fields because static fields initialise top to bottom and
     * each Property is built with __INSTANCE. Moving this line below them would pass them null.
     */
    public final static ErrorOrderInfoModel_ __INSTANCE = new ErrorOrderInfoModel_();

    /**
     * Ordinal 0 and property id 1. The true flag makes this long the key that the id getter and
     * the cursor use.
     */
    public final static Property<ErrorOrderInfoModel> tableId =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<ErrorOrderInfoModel> actionId =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 1, 2, String.class, "actionId");

    public final static Property<ErrorOrderInfoModel> channelType =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 2, 3, String.class, "channelType");

    public final static Property<ErrorOrderInfoModel> isMealOrder =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 3, 4, String.class, "isMealOrder");

    public final static Property<ErrorOrderInfoModel> orderStatus =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 4, 5, String.class, "orderStatus");

    public final static Property<ErrorOrderInfoModel> mqttId =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 5, 6, String.class, "mqttId");

    /**
     * Stored as a boolean, which the cursor passes in as 1 or 0.
     */
    public final static Property<ErrorOrderInfoModel> isOfflineOrder =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 6, 7, boolean.class, "isOfflineOrder");

    public final static Property<ErrorOrderInfoModel> extInfo =
            new Property<ErrorOrderInfoModel>(__INSTANCE, 7, 8, String.class, "extInfo");


    /**
     * Listed in ordinal order, so each property's index here equals its first constructor number,
     * from tableId at 0 to extInfo at 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ErrorOrderInfoModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            actionId,
            channelType,
            isMealOrder,
            orderStatus,
            mqttId,
            isOfflineOrder,
            extInfo
    };

    public final static Property<ErrorOrderInfoModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ErrorOrderInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ErrorOrderInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ErrorOrderInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ErrorOrderInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ErrorOrderInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key straight from getTableId, which holds 0 for an object that has not been put
     * yet.
     */
    static final class ErrorOrderInfoModelIdGetter implements IdGetter<ErrorOrderInfoModel> {
        @Override
        public long getId(ErrorOrderInfoModel object) {
            return object.getTableId();
        }
    }


    /** @see ErrorOrderInfoModel */
    @Override
    public int getEntityId() {
        // Repeats the literal from __ENTITY_ID rather than reading the constant, so both have to
        // change together.
        return 49;
    }
}
