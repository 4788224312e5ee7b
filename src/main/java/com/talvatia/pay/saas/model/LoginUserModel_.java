/*
 * Describes the LoginUserModel entity to ObjectBox through one shared instance that hands the
 * store its names, entity id, ordered property list, key property and a way to read that key from
 * an object. Each Property constant ties a field name to this info object, a position and a
 * property id, and also serves as a typed handle when building queries against the box. The id
 * getter reads tableId, so the store treats that field as the record key for puts, removes and
 * lookups.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LoginUserModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LoginUserModel_ implements EntityInfo<LoginUserModel> {

    public static final String __ENTITY_NAME = "LoginUserModel";

    public static final String __DB_NAME = "LoginUserModel";

    public static final int __ENTITY_ID = 83;

    public static final Class<LoginUserModel> __ENTITY_CLASS = LoginUserModel.class;

    public static final CursorFactory<LoginUserModel> __CURSOR_FACTORY = new LoginUserModelCursor.Factory();

    static final LoginUserModelIdGetter __ID_GETTER = new LoginUserModelIdGetter();

    /**
     * Declared before the Property constants on purpose: static fields initialize in the order
     * written, and each Property takes this instance, so moving it lower would hand them null.
     */
    public final static LoginUserModel_ __INSTANCE = new LoginUserModel_();

    /**
     * The trailing true marks tableId as the id property; the two numbers are its position in
     * __ALL_PROPERTIES (0) and its property id (1).
     */
    public static final io.objectbox.Property<LoginUserModel> tableId =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public static final io.objectbox.Property<LoginUserModel> u =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "u");

    public static final io.objectbox.Property<LoginUserModel> uw =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "uw");

    public static final io.objectbox.Property<LoginUserModel> timeSpace =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "timeSpace");

    public static final io.objectbox.Property<LoginUserModel> json =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "json");

    public static final io.objectbox.Property<LoginUserModel> uKey =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "uKey");

    public static final io.objectbox.Property<LoginUserModel> urlJSON =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "urlJSON");

    /**
     * Listed in the same order as each property's position argument, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<LoginUserModel>[] __ALL_PROPERTIES =
        new io.objectbox.Property[]{tableId, u, uw, timeSpace, json, uKey, urlJSON};

    public static final io.objectbox.Property<LoginUserModel> __ID_PROPERTY = tableId;

    @Override
    public io.objectbox.Property<LoginUserModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<LoginUserModel> getIdProperty() {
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
    public Class<LoginUserModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<LoginUserModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LoginUserModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from getTableId, so a model whose tableId is still 0 is treated by
     * the store as an object that has not been saved yet.
     */
    static final class LoginUserModelIdGetter implements IdGetter<LoginUserModel> {
        @Override
        public long getId(LoginUserModel object) {
            return object.getTableId();
        }
    }
}
