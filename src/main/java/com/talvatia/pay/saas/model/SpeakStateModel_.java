/*
 * Describes the SpeakStateModel entity to ObjectBox: its names, entity id and four stored
 * properties, with id as the key. It also provides the cursor factory and the id getter.
 * SpeakStateModelCursor reads property ids from here when writing, and the property constants can
 * be used in queries.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for Query.
 */
public final class SpeakStateModel_ implements EntityInfo<SpeakStateModel> {

    public final static String __DB_NAME = "SpeakStateModel";

    public final static int __ENTITY_ID = 52;

    public final static String __ENTITY_NAME = "SpeakStateModel";

    public final static Class<SpeakStateModel> __ENTITY_CLASS = SpeakStateModel.class;

    public final static CursorFactory<SpeakStateModel> __CURSOR_FACTORY = new SpeakStateModelCursor.Factory();
    final static SpeakStateModelIdGetter __ID_GETTER = new SpeakStateModelIdGetter();

    /**
     * Created ahead of the properties, which pass it to their constructors during static
     * initialisation.
     */
    public final static SpeakStateModel_ __INSTANCE = new SpeakStateModel_();

    /**
     * Ordinal 0, property id 1 and the key flag make id the record key.
     */
    public final static io.objectbox.Property<SpeakStateModel> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<SpeakStateModel> actionId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "actionId");

    /**
     * Stored as an int, matching the int slot the cursor fills from getType().
     */
    public final static io.objectbox.Property<SpeakStateModel> type = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "type");

    /**
     * state sits at ordinal 3 with property id 4, and the cursor writes by id, not ordinal.
     */
    public final static io.objectbox.Property<SpeakStateModel> state = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "state");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SpeakStateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<SpeakStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SpeakStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpeakStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class SpeakStateModelIdGetter implements IdGetter<SpeakStateModel> {
        @Override
        public long getId(SpeakStateModel object) {
            // This is the same id the cursor writes back after a put.
            return object.getId();
        }
    }

    /**
     * all {@link io.objectbox.Property}
     */
    @SuppressWarnings("unchecked")
    public final static Property<SpeakStateModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            actionId,
            type,
            state
    };

    /**
     * Declared last so it refers to the already initialised id property rather than null.
     */
    public final static io.objectbox.Property<SpeakStateModel> __ID_PROPERTY = id;

}
