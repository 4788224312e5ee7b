/*
 * Describes the ShopSpecModel entity to ObjectBox: its names, entity id, the eight stored
 * properties and the key property. It also supplies the factory the store uses to build cursors
 * and the id getter it uses to read keys. The property constants can serve as query fields and
 * supply the ids that ShopSpecModelCursor passes when writing. The key is specTempId, so the store
 * key and ShopSpecModel.getId() are the same number.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for Query.
 */
public final class ShopSpecModel_ implements EntityInfo<ShopSpecModel> {

    public final static String __DB_NAME = "ShopSpecModel";

    public final static int __ENTITY_ID = 51;

    public final static String __ENTITY_NAME = "ShopSpecModel";

    public final static Class<ShopSpecModel> __ENTITY_CLASS = ShopSpecModel.class;

    public final static CursorFactory<ShopSpecModel> __CURSOR_FACTORY = new ShopSpecModelCursor.Factory();
    final static ShopSpecModelIdGetter __ID_GETTER = new ShopSpecModelIdGetter();

    /**
     * Must be created before the property constants below, since each one takes this instance in
     * its constructor and static fields initialise top to bottom.
     */
    public final static ShopSpecModel_ __INSTANCE = new ShopSpecModel_();

    /**
     * Arguments are entity info, ordinal, property id, type, name, key flag and database name;
     * ordinal 0, id 1 and the true flag make specTempId the key.
     */
    public final static io.objectbox.Property<ShopSpecModel> specTempId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "specTempId", true, "specTempId");

    /**
     * Ordinal and id differ here: relateSpecTempId sits at ordinal 1 with property id 8, while
     * specType at ordinal 7 has id 7.
     */
    public final static io.objectbox.Property<ShopSpecModel> relateSpecTempId = new io.objectbox.Property<>(__INSTANCE, 1, 8, long.class, "relateSpecTempId");

    public final static io.objectbox.Property<ShopSpecModel> specName = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "specName");

    public final static io.objectbox.Property<ShopSpecModel> json = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "json");
    public final static io.objectbox.Property<ShopSpecModel> reserve1 = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "reserve1");
    public final static io.objectbox.Property<ShopSpecModel> sort = new io.objectbox.Property<>(__INSTANCE, 5, 5, long.class, "sort");
    public final static io.objectbox.Property<ShopSpecModel> isClick = new io.objectbox.Property<>(__INSTANCE, 6, 6, boolean.class, "isClick");
    public final static io.objectbox.Property<ShopSpecModel> specType = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "specType");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ShopSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<ShopSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ShopSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShopSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShopSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class ShopSpecModelIdGetter implements IdGetter<ShopSpecModel> {
        @Override
        public long getId(ShopSpecModel object) {
            // Reads the key straight from specTempId.
            return object.getSpecTempId();
        }
    }

    /**
     * all {@link io.objectbox.Property}
     */
    @SuppressWarnings("unchecked")
    public final static Property<ShopSpecModel>[] __ALL_PROPERTIES = new Property[]{
            specTempId,
            relateSpecTempId,
            specName,
            json,
            reserve1,
            sort,
            isClick,
            specType
    };

    /**
     * Declared after the properties so it refers to an initialised specTempId; placed above them
     * it would hold null, as would the entries of the property array.
     */
    public final static io.objectbox.Property<ShopSpecModel> __ID_PROPERTY = specTempId;

}
