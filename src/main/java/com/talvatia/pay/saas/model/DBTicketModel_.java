/*
 * Describes DBTicketModel to ObjectBox: its name and entity id, its class, the cursor factory, the
 * id getter, and one Property for each stored field. The EntityInfo methods only return these
 * static constants. Each Property has an index that matches its position in __ALL_PROPERTIES and a
 * separate property id, and DBTicketModelCursor reads that property id to tag values in put.
 * Because the cursor depends on these numbers, the index and id of each property must stay paired
 * with the same field.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 生成
 */
public final class DBTicketModel_ implements EntityInfo<DBTicketModel> {

    public static final String __DB_NAME = "DBTicketModel";

    /**
     * Returned by getEntityId. The value 60 is this entity's id in the store.
     */
    public static final int __ENTITY_ID = 60;

    public static final String __ENTITY_NAME = "DBTicketModel";

    public static final Class<DBTicketModel> __ENTITY_CLASS = DBTicketModel.class;

    /**
     * Every cursor for this entity is created through this single shared factory.
     */
    public static final CursorFactory<DBTicketModel> __CURSOR_FACTORY = new DBTicketModelCursor.Factory();

    @Internal
    static final DBTicketModelIdGetter __ID_GETTER = new DBTicketModelIdGetter();

    /**
     * Static fields are initialized in the order they are written. This instance must come before
     * the Property fields, which pass it as their owner; placed after them, they would receive
     * null.
     */
    public static final DBTicketModel_ __INSTANCE = new DBTicketModel_();

    /**
     * The arguments are owner, index 0, property id 1, Java type, field name, true to mark the id
     * property, and database name.
     */
    public final static Property<DBTicketModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second number is the property id the cursor reads through .id. For dbType it is 2.
     */
    public final static Property<DBTicketModel> dbType = new Property<>(__INSTANCE, 1, 2, int.class, "dbType");

    public final static Property<DBTicketModel> escCmd = new Property<>(__INSTANCE, 2, 3, String.class, "escCmd");

    public final static Property<DBTicketModel> deviceType = new Property<>(
            __INSTANCE, 3, 4, int.class, "deviceType"
    );

    public final static Property<DBTicketModel> ticketUuid = new Property<>(
            __INSTANCE, 4, 5, String.class, "ticketUuid"
    );

    public final static Property<DBTicketModel> ticketType = new Property<>(
            __INSTANCE, 5, 6, String.class, "ticketType"
    );

    public final static Property<DBTicketModel> printCount = new Property<>(
            __INSTANCE, 6, 7, int.class, "printCount"
    );

    /**
     * Here index and id diverge: isKdsPrint sits at index 7 but has id 15, and later properties
     * keep their own ids in the same way. Renumbering one of them would point the cursor at a
     * different stored property.
     */
    public final static Property<DBTicketModel> isKdsPrint = new Property<>(
            __INSTANCE, 7, 15, boolean.class, "isKdsPrint"
    );

    public final static Property<DBTicketModel> systemTime = new Property<>(
            __INSTANCE, 8, 8, long.class, "systemTime"
    );

    public final static Property<DBTicketModel> actionId = new Property<>(
            __INSTANCE, 9, 9, String.class, "actionId"
    );

    public final static Property<DBTicketModel> infoIds = new Property<>(
            __INSTANCE, 10, 10, String.class, "infoIds"
    );

    public final static Property<DBTicketModel> fromAppSn = new Property<>(
            __INSTANCE, 11, 11, String.class, "fromAppSn"
    );

    public final static Property<DBTicketModel> fromHost = new Property<>(
            __INSTANCE, 12, 16, String.class, "fromHost"
    );

    public final static Property<DBTicketModel> cloudEsc = new Property<>(
            __INSTANCE, 13, 17, String.class, "cloudEsc"
    );

    public final static Property<DBTicketModel> isCloud = new Property<>(
            __INSTANCE, 14, 18, boolean.class, "isCloud"
    );

    /**
     * fromId sits at index 15 but keeps id 12.
     */
    public final static Property<DBTicketModel> fromId = new Property<>(
            __INSTANCE, 15, 12, long.class, "fromId"
    );

    public final static Property<DBTicketModel> state = new Property<>(
            __INSTANCE, 16, 13, int.class, "state"
    );

    public final static Property<DBTicketModel> rspState = new Property<>(
            __INSTANCE, 17, 14, int.class, "rspState"
    );

    public final static Property<DBTicketModel> printBeanId = new Property<>(
            __INSTANCE, 18, 19, int.class, "printBeanId"
    );

    public final static Property<DBTicketModel> mealCode = new Property<>(
            __INSTANCE, 19, 20, String.class, "mealCode"
    );

    public final static Property<DBTicketModel> tableName = new Property<>(
            __INSTANCE, 20, 21, String.class, "tableName"
    );

    public final static Property<DBTicketModel> invoiceName = new Property<>(
            __INSTANCE, 21, 22, String.class, "invoiceName"
    );

    public final static Property<DBTicketModel> orderNo = new Property<>(
            __INSTANCE, 22, 23, long.class, "orderNo"
    );

    /**
     * The array holds 23 entries, and each entry's position equals the index given in its
     * constructor, from id at 0 to orderNo at 22.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBTicketModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            dbType,
            escCmd,
            deviceType,
            ticketUuid,
            ticketType,
            printCount,
            isKdsPrint,
            systemTime,
            actionId,
            infoIds,
            fromAppSn,
            fromHost,
            cloudEsc,
            isCloud,
            fromId,
            state,
            rspState,
            printBeanId,
            mealCode,
            tableName,
            invoiceName,
            orderNo
    };

    /**
     * The id property that getIdProperty reports.
     */
    public final static Property<DBTicketModel> __ID_PROPERTY = id;

    /**
     * Each accessor returns a static constant, so every call yields the same shared objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DBTicketModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DBTicketModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBTicketModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBTicketModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBTicketModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's current id, which is 0 until its first put.
     */
    @Internal
    static final class DBTicketModelIdGetter implements IdGetter<DBTicketModel> {
        @Override
        public long getId(DBTicketModel object) {
            return object.getId();
        }
    }

}
