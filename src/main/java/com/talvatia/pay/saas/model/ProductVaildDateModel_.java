/*
 * Describes the ProductVaildDateModel entity to the ObjectBox runtime: its name, numeric entity
 * id, the eight stored properties, which one is the id, how to read that id and how to create
 * cursors. The runtime reaches all of this through the EntityInfo methods, and each of them
 * returns one of the static constants, so one shared instance serves every box of this type.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductVaildDateModel_ implements EntityInfo<ProductVaildDateModel> {

    public static final String __DB_NAME = "ProductVaildDateModel";

    public static final int __ENTITY_ID = 68;

    public static final String __ENTITY_NAME = "ProductVaildDateModel";

    public static final Class<ProductVaildDateModel> __ENTITY_CLASS = ProductVaildDateModel.class;

    public static final CursorFactory<ProductVaildDateModel> __CURSOR_FACTORY = new ProductVaildDateModelCursor.Factory();

    static final ProductVaildDateModelIdGetter __ID_GETTER = new ProductVaildDateModelIdGetter();

    /**
     * Must be declared before the Property fields, because each one passes it to its constructor;
     * static fields initialise top to bottom, so moving it below them would hand them null.
     */
    public static final ProductVaildDateModel_ __INSTANCE = new ProductVaildDateModel_();

    /**
     * The second argument is the property's position in the entity and the third is its schema
     * property id; the trailing true marks this as the id property.
     */
    public static final Property<ProductVaildDateModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductVaildDateModel> saveType = new Property<>(__INSTANCE, 1, 2, int.class, "saveType");

    public static final Property<ProductVaildDateModel> vaildDate = new Property<>(__INSTANCE, 2, 3, long.class, "vaildDate");

    /**
     * Position and schema id need not match: printTime is fourth in order but has id 6, and
     * willExpiredTime below is eighth with id 10, so code that looks up a property must use its id
     * field, not its index.
     */
    public static final Property<ProductVaildDateModel> printTime = new Property<>(__INSTANCE, 3, 6, long.class, "printTime");

    public static final Property<ProductVaildDateModel> printCount = new Property<>(__INSTANCE, 4, 4, int.class, "printCount");

    public static final Property<ProductVaildDateModel> goodsId = new Property<>(__INSTANCE, 5, 5, long.class, "goodsId");

    public static final Property<ProductVaildDateModel> goodsName = new Property<>(__INSTANCE, 6, 7, String.class, "goodsName");

    public static final Property<ProductVaildDateModel> willExpiredTime = new Property<>(__INSTANCE, 7, 10, long.class, "willExpiredTime");

    @SuppressWarnings("unchecked")
    public static final Property<ProductVaildDateModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            saveType,
            vaildDate,
            printTime,
            printCount,
            goodsId,
            goodsName,
            willExpiredTime
    };

    public static final Property<ProductVaildDateModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductVaildDateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductVaildDateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductVaildDateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductVaildDateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductVaildDateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Lets the runtime read an entity's id without reflection by delegating straight to the
     * entity's getId.
     */
    static final class ProductVaildDateModelIdGetter implements IdGetter<ProductVaildDateModel> {
        @Override
        public long getId(ProductVaildDateModel object) {
            return object.getId();
        }
    }
}
