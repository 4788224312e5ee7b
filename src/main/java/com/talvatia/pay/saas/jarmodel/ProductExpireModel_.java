/*
 * Describes the ProductExpireModel entity to ObjectBox: its three stored properties, which of them
 * is the id, how to read an id from an object, and the factory that creates cursors for reads and
 * writes. ProductExpireModelCursor takes its property ids from the Property fields declared here.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductExpireModel_ implements EntityInfo<ProductExpireModel> {

    public static final ProductExpireModel_ __INSTANCE = new ProductExpireModel_();

    /**
     * The two numbers are the ordinal and the property id, and the true flag marks this as the id
     * property; the cursor reads goodsId.id, which is 2, and json.id, which is 3, when writing.
     */
    public static final Property<ProductExpireModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductExpireModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");


    public static final Property<ProductExpireModel> json = new Property<>(__INSTANCE, 2, 3, String.class, "json");


    @SuppressWarnings("unchecked")
    public static final Property<ProductExpireModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            json
    };

    public static final Property<ProductExpireModel> __ID_PROPERTY = id;

    static final ProductExpireModelIdGetter __ID_GETTER = new ProductExpireModelIdGetter();


    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public Class<ProductExpireModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductExpireModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductExpireModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductExpireModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductExpireModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __DB_NAME = "ProductExpireModel";

    public static final int __ENTITY_ID = 45;

    public static final String __ENTITY_NAME = "ProductExpireModel";

    public static final Class<ProductExpireModel> __ENTITY_CLASS = ProductExpireModel.class;

    /**
     * A single shared factory; ObjectBox calls it whenever it needs a ProductExpireModelCursor.
     */
    public static final CursorFactory<ProductExpireModel> __CURSOR_FACTORY = new ProductExpireModelCursor.Factory();

    static final class ProductExpireModelIdGetter implements IdGetter<ProductExpireModel> {
        @Override
        public long getId(ProductExpireModel object) {
            // Delegates to the entity's own getter, so the id that ObjectBox sees is whatever
            // setId last stored, including the id that put assigns.
            return object.getId();
        }
    }


}
