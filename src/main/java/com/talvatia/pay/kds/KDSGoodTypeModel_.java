/*
 * Describes KDSGoodTypeModel to ObjectBox: its database and entity names, its entity id, its id
 * getter, its cursor factory and one Property for each stored field, five in all.
 * KDSGoodTypeModelCursor reads each Property's model id when it writes. The ordinal is the
 * Property's position in __ALL_PROPERTIES; for hasProduct the ordinal is 3 and the id is 6. The
 * EntityInfo methods only return these static values.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 商品子类型
 *
 */
public final class KDSGoodTypeModel_ implements EntityInfo<KDSGoodTypeModel> {
    public static final String __DB_NAME = "KDSGoodTypeModel";

    public static final int __ENTITY_ID = 75;
    public static final String __ENTITY_NAME = "KDSGoodTypeModel";

    public static final Class<KDSGoodTypeModel> __ENTITY_CLASS = KDSGoodTypeModel.class;

    public static final CursorFactory<KDSGoodTypeModel> __CURSOR_FACTORY = new KDSGoodTypeModelCursor.Factory();
    @Internal
    static final KDSGoodTypeModelIdGetter __ID_GETTER = new KDSGoodTypeModelIdGetter();

    /**
     * Must stay above the Property fields, which are built with it. Static fields initialize in
     * textual order, so if it were placed later it would still be null when they are built.
     */
    public final static KDSGoodTypeModel_ __INSTANCE = new KDSGoodTypeModel_();

    /**
     * The true flag and the db name mark typeId as the id property that getIdProperty returns.
     */
    public final static Property<KDSGoodTypeModel> typeId = new Property<>(__INSTANCE, 0, 1, long.class, "typeId", true,
            "typeId");

    public final static Property<KDSGoodTypeModel> typeName = new Property<>(__INSTANCE, 1, 2, String.class,
            "typeName");
    public final static Property<KDSGoodTypeModel> sort = new Property<>(__INSTANCE, 2, 3, long.class,
            "sort");
    /**
     * Declared with boolean type, while the cursor stores it through a long slot as 1 or 0.
     */
    public final static Property<KDSGoodTypeModel> hasProduct = new Property<>(__INSTANCE, 3, 6, boolean.class,
            "hasProduct");


    public final static Property<KDSGoodTypeModel> typeNameMainLanguage = new Property<>(__INSTANCE, 4, 7, String.class, "typeNameMainLanguage");

    @SuppressWarnings("unchecked")
    public final static Property<KDSGoodTypeModel>[] __ALL_PROPERTIES = new Property[]{
            typeId,
            typeName,
            sort,
            hasProduct,
            typeNameMainLanguage
    };

    public final static Property<KDSGoodTypeModel> __ID_PROPERTY = typeId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSGoodTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KDSGoodTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSGoodTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSGoodTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSGoodTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class KDSGoodTypeModelIdGetter implements IdGetter<KDSGoodTypeModel> {
        @Override
        public long getId(KDSGoodTypeModel object) {
            // Goes through getTypeId, the same value the cursor passes as the put key.
            return object.getTypeId();
        }
    }

}
