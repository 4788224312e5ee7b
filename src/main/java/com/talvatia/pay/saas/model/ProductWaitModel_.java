/*
 * Describes the ProductWaitModel entity to ObjectBox: its name, its entity id, the seven stored
 * properties and which of them is the id. Each EntityInfo method returns one of the static
 * constants. ProductWaitModelCursor reads the property ids and the id getter from here when its
 * class loads, and the runtime uses the cursor factory constant to create that cursor for a
 * transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductWaitModel_ implements EntityInfo<ProductWaitModel> {

    public static final String __DB_NAME = "ProductWaitModel";

    public static final int __ENTITY_ID = 63;

    public static final String __ENTITY_NAME = "ProductWaitModel";

    public static final Class<ProductWaitModel> __ENTITY_CLASS = ProductWaitModel.class;

    public static final CursorFactory<ProductWaitModel> __CURSOR_FACTORY = new ProductWaitModelCursor.Factory();

    static final ProductWaitModelIdGetter __ID_GETTER = new ProductWaitModelIdGetter();

    /**
     * Declared ahead of the Property fields because each passes it to its constructor; static
     * fields initialise in textual order, so placing it later would give them null.
     */
    public static final ProductWaitModel_ __INSTANCE = new ProductWaitModel_();

    /**
     * The arguments are owner, position, schema property id, Java type and name. Here every schema
     * id is the position plus one, and the cursor uses the schema id when it writes values.
     */
    public static final Property<ProductWaitModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductWaitModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

    public static final Property<ProductWaitModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

    public static final Property<ProductWaitModel> detailNo = new Property<>(__INSTANCE, 3, 4, long.class, "detailNo");

    public static final Property<ProductWaitModel> thirdDetailNo = new Property<>(__INSTANCE, 4, 5, String.class, "thirdDetailNo");

    public static final Property<ProductWaitModel> waitTime = new Property<>(__INSTANCE, 5, 6, long.class, "waitTime");

    public static final Property<ProductWaitModel> crtTime = new Property<>(__INSTANCE, 6, 7, String.class, "crtTime");

    /**
     * The array order matches each property's position argument, from 0 for id to 6 for crtTime.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductWaitModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            thirdOrderNo,
            detailNo,
            thirdDetailNo,
            waitTime,
            crtTime
    };

    public static final Property<ProductWaitModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductWaitModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductWaitModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductWaitModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductWaitModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductWaitModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id directly from the entity's getId, both for the runtime and for the cursor.
     */
    static final class ProductWaitModelIdGetter implements IdGetter<ProductWaitModel> {
        @Override
        public long getId(ProductWaitModel object) {
            return object.getId();
        }
    }
}
