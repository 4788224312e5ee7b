/*
 * Registers OperationModel with ObjectBox by giving the store the entity names and id, the eight
 * properties in order, id as the key property, a getter that reads getId and the factory that
 * opens OperationModelCursor. Each Property constant pairs a field name with its position and
 * property id; the cursor reads that id when writing values, and the same constants act as typed
 * handles in query conditions.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OperationModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OperationModel_ implements EntityInfo<OperationModel> {

    public static final String __ENTITY_NAME = "OperationModel";

    public static final String __DB_NAME = "OperationModel";

    public static final int __ENTITY_ID = 56;

    public static final Class<OperationModel> __ENTITY_CLASS = OperationModel.class;

    public static final CursorFactory<OperationModel> __CURSOR_FACTORY = new OperationModelCursor.Factory();

    static final OperationModelIdGetter __ID_GETTER = new OperationModelIdGetter();

    /**
     * Kept above the Property constants because they are created with this instance during static
     * initialization, which runs in the order written.
     */
    public final static OperationModel_ __INSTANCE = new OperationModel_();

    /**
     * true marks id as the key; position and property id are 0 and 1 here, and every property in
     * this class follows the same rule of property id equal to position plus one.
     */
    public static final io.objectbox.Property<OperationModel> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<OperationModel> type =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final io.objectbox.Property<OperationModel> name =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final io.objectbox.Property<OperationModel> itemHeight =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "itemHeight");

    public static final io.objectbox.Property<OperationModel> rawCount =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "rawCount");

    /**
     * Declared boolean, which the cursor stores as 1 for true and 0 for false.
     */
    public static final io.objectbox.Property<OperationModel> isUse =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isUse");

    public static final io.objectbox.Property<OperationModel> isConsolidatedGoods =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "isConsolidatedGoods");

    public static final io.objectbox.Property<OperationModel> isConsolidatedGoodsForWaiMaiOrTangSi =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, "isConsolidatedGoodsForWaiMaiOrTangSi");

    /**
     * Array order follows the position arguments 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<OperationModel>[] __ALL_PROPERTIES =
        new io.objectbox.Property[]{id, type, name, itemHeight, rawCount, isUse, isConsolidatedGoods, isConsolidatedGoodsForWaiMaiOrTangSi};

    public static final io.objectbox.Property<OperationModel> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<OperationModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<OperationModel> getIdProperty() {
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
    public Class<OperationModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<OperationModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OperationModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns OperationModel.getId, that is the private id field; a value of 0 tells the store the
     * object is new.
     */
    static final class OperationModelIdGetter implements IdGetter<OperationModel> {
        @Override
        public long getId(OperationModel object) {
            return object.getId();
        }
    }
}
