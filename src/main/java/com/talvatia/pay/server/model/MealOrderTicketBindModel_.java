/*
 * Describes the MealOrderTicketBindModel entity to ObjectBox: entity id 95, its names, the cursor
 * factory, the id getter and one Property for each of its five stored fields. The static block
 * builds those properties against __INSTANCE, lists them in __ALL_PROPERTIES by ordinal and makes
 * tableId the id property. Each EntityInfo getter just returns one of these static values.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MealOrderTicketBindModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MealOrderTicketBindModel_ implements EntityInfo<MealOrderTicketBindModel> {

    public static final String __DB_NAME = "MealOrderTicketBindModel";

    /**
     * getEntityId returns the literal 95 rather than this field, so the two numbers must stay
     * equal.
     */
    public final static int __ENTITY_ID = 95;

    public final static String __ENTITY_NAME = "MealOrderTicketBindModel";

    public final static Class<MealOrderTicketBindModel> __ENTITY_CLASS = MealOrderTicketBindModel.class;

    public final static CursorFactory<MealOrderTicketBindModel> __CURSOR_FACTORY = new MealOrderTicketBindModelCursor.Factory();
    
    @Internal
    static final MealOrderTicketBindModelIdGetter __ID_GETTER = new MealOrderTicketBindModelIdGetter();

    /**
     * Built before the static block runs, so every Property below receives a non-null entity.
     */
    public final static MealOrderTicketBindModel_ __INSTANCE = new MealOrderTicketBindModel_();

    public static final Property<MealOrderTicketBindModel>[] __ALL_PROPERTIES;
    
    public static final Property<MealOrderTicketBindModel> tableId;
    public static final Property<MealOrderTicketBindModel> orderNo;
    public static final Property<MealOrderTicketBindModel> thirdOrderNo;
    public static final Property<MealOrderTicketBindModel> ticketId;
    public static final Property<MealOrderTicketBindModel> systemTime;
    public static final Property<MealOrderTicketBindModel> __ID_PROPERTY;

    static {
        // Ordinal 0 and property id 1. The trailing arguments flag tableId as the id and set its
        // database name.
        tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

        orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

        thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

        ticketId = new Property<>(__INSTANCE, 3, 4, String.class, "ticketId");

        systemTime = new Property<>(__INSTANCE, 4, 5, long.class, "systemTime");

        // Each property's index here equals its ordinal, 0 to 4, and in this entity each id is its
        // ordinal plus one.
        __ALL_PROPERTIES = new Property[]{
                tableId,
                orderNo,
                thirdOrderNo,
                ticketId,
                systemTime
        };

        __ID_PROPERTY = tableId;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MealOrderTicketBindModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MealOrderTicketBindModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealOrderTicketBindModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealOrderTicketBindModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealOrderTicketBindModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 95;
    }

    static final class MealOrderTicketBindModelIdGetter implements IdGetter<MealOrderTicketBindModel> {
        @Override
        public long getId(MealOrderTicketBindModel object) {
            // The key comes straight from tableId, so an object keeps whatever id was assigned to
            // it.
            return object.getTableId();
        }
    }

}
