/*
 * Describes the OfflineMessageModel entity to ObjectBox: entity id 37, its names, the cursor
 * factory, an id getter that reads tableId, and six Property constants. OfflineMessageModelCursor
 * uses the ids of these constants when it writes. The store reaches everything through the
 * __INSTANCE singleton and the EntityInfo getters, which return the static fields as they are.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OfflineMessageModel_ implements EntityInfo<OfflineMessageModel> {
    public static final Class<OfflineMessageModel> __ENTITY_CLASS = OfflineMessageModel.class;
    public static final String __ENTITY_NAME = "OfflineMessageModel";
    public static final int __ENTITY_ID = 37;
    public static final String __DB_NAME = "OfflineMessageModel";
    public static final CursorFactory<OfflineMessageModel> __CURSOR_FACTORY = new OfflineMessageModelCursor.Factory();
    @Internal
    static final OfflineMessageModelIdGetter __ID_GETTER = new OfflineMessageModelIdGetter();
    /**
     * Must come before the Property constants, which take __INSTANCE as their entity. Static
     * fields initialise top to bottom, so a constant placed above it would receive null.
     */
    public static final OfflineMessageModel_ __INSTANCE = new OfflineMessageModel_();
    /**
     * The true flag marks tableId as the id property. The two numbers are its position 0 and the
     * property id 1 returned by .id.
     */
    public static final Property<OfflineMessageModel> tableId = new Property<>(
            __INSTANCE,
            0,//id
            1,//uid
            long.class,//类型
            "tableId",
            true,
            "tableId"
    );
    /**
     * Here each id is one more than its position: messageType has position 1 and id 2.
     */
    public static final Property<OfflineMessageModel> messageType = new Property<>(
            __INSTANCE,
            1,
            2,
            String.class,
            "messageType"
    );
    public static final Property<OfflineMessageModel> actionId = new Property<>(
            __INSTANCE,
            2,
            3,
            String.class,
            "actionId"
    );
    public static final Property<OfflineMessageModel> updateTimestamp = new Property<>(
            __INSTANCE,
            3,
            4,
            long.class,
            "updateTimestamp"
    );
    public static final Property<OfflineMessageModel> appSn = new Property<>(
            __INSTANCE,
            4,
            5,
            String.class,
            "appSn"
    );
    /**
     * Holds the text form of extMap produced by packageExtJson. The map itself has no constant
     * because it is transient.
     */
    public static final Property<OfflineMessageModel> extJson = new Property<>(
            __INSTANCE,
            5,
            6,
            String.class,
            "extJson"
    );
    /**
     * Index equals position, from 0 to 5.
     */
    public static final Property<OfflineMessageModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            messageType,
            actionId,
            updateTimestamp,
            appSn,
            extJson
    };
    public static final Property<OfflineMessageModel> __ID_PROPERTY = tableId;

    @Override
    public Class<OfflineMessageModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OfflineMessageModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OfflineMessageModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OfflineMessageModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OfflineMessageModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Shared by getIdGetter and OfflineMessageModelCursor.getId.
     */
    @Internal
    static final class OfflineMessageModelIdGetter implements IdGetter<OfflineMessageModel> {
        @Override
        public long getId(OfflineMessageModel object) {
            return object.getTableId();
        }
    }
}
