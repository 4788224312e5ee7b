/*
 * ObjectBox entity metadata for Cache: its names, entity id, cursor factory, id getter and three
 * property descriptors. They are kept as static constants and handed out through the EntityInfo
 * getters that ObjectBox calls when it reads or writes Cache objects.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Cache_ implements EntityInfo<Cache> {

    // Leave initializer at start to avoid NPEs in generated constants below

    public static final Class<Cache> __ENTITY_CLASS = Cache.class;
    public static final String __DB_NAME = "Cache";
    public static final String __ENTITY_NAME = "Cache";
    public static final int __ENTITY_ID = 73;
    public static final CursorFactory<Cache> __CURSOR_FACTORY = new CacheCursor.Factory();
    static final CacheIdGetter __ID_GETTER = new CacheIdGetter();
    public static final Cache_ __INSTANCE = new Cache_();

    /**
     * Arguments are the ordinal, the property id, the type, the name, an id flag, and the database
     * name; the flag is true only here, making mId the id property.
     */
    public static final Property<Cache> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");

    public static final Property<Cache> key= new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<Cache> data= new Property<>(__INSTANCE, 2, 3, byte[].class, "data");

    /**
     * Array order matches the ordinals 0, 1 and 2 given to the properties.
     */
    public static final Property<Cache>[] __ALL_PROPERTIES = new Property[]{
            mId,
            key,
            data
    };
    public static final Property<Cache> __ID_PROPERTY = mId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Cache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Cache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Cache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Cache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Cache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the mId field directly rather than through a getter.
     */
    static final class CacheIdGetter implements IdGetter<Cache> {
        @Override
        public long getId(Cache object) {
            return object.mId;
        }
    }
}
