/*
 * Registers MqttInfoModel with ObjectBox: names, entity id, the ordered property list, mqttId as
 * the key property, an id getter over mqttId and the cursor factory the store uses to write
 * objects. The cursor reads the property id of each constant here, so these numbers decide which
 * stored property each value lands in.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MqttInfoModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MqttInfoModel_ implements EntityInfo<MqttInfoModel> {

    public static final String __ENTITY_NAME = "MqttInfoModel";

    public static final String __DB_NAME = "MqttInfoModel";

    public static final int __ENTITY_ID = 79;

    public static final Class<MqttInfoModel> __ENTITY_CLASS = MqttInfoModel.class;

    public static final CursorFactory<MqttInfoModel> __CURSOR_FACTORY = new MqttInfoModelCursor.Factory();

    static final MqttInfoModelIdGetter __ID_GETTER = new MqttInfoModelIdGetter();

    /**
     * Must stay above the Property constants, since static fields initialize top-down and each
     * property is built with this instance.
     */
    public final static MqttInfoModel_ __INSTANCE = new MqttInfoModel_();

    public static final io.objectbox.Property<MqttInfoModel> mqttId =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "mqttId", true, "mqttId");

    /**
     * Position and property id differ here (1 and 5) while the others match; the cursor sends the
     * id, so toObject values are tagged 5 even though the property sits second in the list.
     */
    public static final io.objectbox.Property<MqttInfoModel> toObject =
        new io.objectbox.Property<>(__INSTANCE, 1, 5, String.class, "toObject");

    public static final io.objectbox.Property<MqttInfoModel> actionId =
        new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "actionId");

    public static final io.objectbox.Property<MqttInfoModel> timeSpace =
        new io.objectbox.Property<>(__INSTANCE, 3, 3, long.class, "timeSpace");

    public static final io.objectbox.Property<MqttInfoModel> json =
        new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "json");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<MqttInfoModel>[] __ALL_PROPERTIES =
        new io.objectbox.Property[]{mqttId, toObject, actionId, timeSpace, json};

    public static final io.objectbox.Property<MqttInfoModel> __ID_PROPERTY = mqttId;

    @Override
    public io.objectbox.Property<MqttInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MqttInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MqttInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MqttInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MqttInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies mqttId as the key; a value of 0 means the object has not been stored yet.
     */
    static final class MqttInfoModelIdGetter implements IdGetter<MqttInfoModel> {
        @Override
        public long getId(MqttInfoModel object) {
            return object.getMqttId();
        }
    }
}
