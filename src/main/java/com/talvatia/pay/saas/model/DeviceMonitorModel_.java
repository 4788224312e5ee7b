/*
 * Describes the DeviceMonitorModel schema to ObjectBox: its names, entity id, three properties
 * with their ids, which property is the key, and the id getter and cursor factory the store uses
 * to read keys and create DeviceMonitorModelCursor. Query code refers to the static Property
 * fields, and the cursor reads their .id values when it writes.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeviceMonitorModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeviceMonitorModel_ implements EntityInfo<DeviceMonitorModel> {

    public static final String __DB_NAME = "DeviceMonitorModel";

    public static final int __ENTITY_ID = 80;

    public static final String __ENTITY_NAME = "DeviceMonitorModel";

    public static final Class<DeviceMonitorModel> __ENTITY_CLASS = DeviceMonitorModel.class;

    public static final CursorFactory<DeviceMonitorModel> __CURSOR_FACTORY = new DeviceMonitorModelCursor.Factory();

    static final DeviceMonitorModelIdGetter __ID_GETTER = new DeviceMonitorModelIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialise in source order, and each
     * Property is built with __INSTANCE, which would still be null if it were declared later.
     */
    public final static DeviceMonitorModel_ __INSTANCE = new DeviceMonitorModel_();

    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the property id the
     * cursor reads through .id. The true flag marks this long as the key.
     */
    public final static Property<DeviceMonitorModel> tableId =
            new Property<DeviceMonitorModel>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<DeviceMonitorModel> updateTime =
            new Property<DeviceMonitorModel>(__INSTANCE, 1, 2, long.class, "updateTime");

    public final static Property<DeviceMonitorModel> json =
            new Property<DeviceMonitorModel>(__INSTANCE, 2, 3, String.class, "json");


    /**
     * Order follows each Property's first constructor number, so tableId is at index 0, updateTime
     * at 1 and json at 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DeviceMonitorModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            updateTime,
            json
    };

    public final static Property<DeviceMonitorModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DeviceMonitorModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DeviceMonitorModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceMonitorModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceMonitorModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceMonitorModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class DeviceMonitorModelIdGetter implements IdGetter<DeviceMonitorModel> {
        @Override
        public long getId(DeviceMonitorModel object) {
            return object.getTableId();
        }
    }


    /** @see DeviceMonitorModel */
    @Override
    public int getEntityId() {
        // Repeats the literal from __ENTITY_ID instead of reading the constant, so the two values
        // have to be changed together.
        return 80;
    }
}
