/*
 * Describes the ObjectBox layout of KDSRefundDishRecord: the entity's names and model id, each
 * stored property with its position and model id, the key property, the cursor factory and the id
 * reader. KDSRefundDishRecordCursor takes its property ids from the constants here, and the store
 * reads the same constants through the EntityInfo overrides, so a change here changes how records
 * are written. __INSTANCE is declared before the properties because static fields initialize in
 * order and each property captures it.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KDSRefundDishRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KDSRefundDishRecord_ implements EntityInfo<KDSRefundDishRecord> {

    /**
     * Returned by getEntityClass so stored records map back to KDSRefundDishRecord.
     */
    public static final Class<KDSRefundDishRecord> __ENTITY_CLASS = KDSRefundDishRecord.class;

    /**
     * Storage name of the entity, the same as its entity name.
     */
    public static final String __DB_NAME = "KDSRefundDishRecord";

    /**
     * Model id of this entity; it has to agree with the model the store was opened with.
     */
    public static final int __ENTITY_ID = 98;

    public static final String __ENTITY_NAME = "KDSRefundDishRecord";

    /**
     * Factory the store asks for KDSRefundDishRecordCursor instances.
     */
    public static final CursorFactory<KDSRefundDishRecord> __CURSOR_FACTORY = new KDSRefundDishRecordCursor.Factory();

    /**
     * Shared by the cursor's getId and by getIdGetter.
     */
    @Internal
    static final KDSRefundDishRecordIdGetter __ID_GETTER = new KDSRefundDishRecordIdGetter();

    /**
     * Passed to each Property below as its owning entity.
     */
    public final static KDSRefundDishRecord_ __INSTANCE = new KDSRefundDishRecord_();

    /**
     * Ordinal 0 and model id 1; the true flag and the "id" name make it the key, which
     * getIdProperty returns through __ID_PROPERTY.
     */
    public final static Property<KDSRefundDishRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * Every model id in this entity is its ordinal plus one: detailNo is ordinal 1 with id 2, and
     * isWeighGoods is ordinal 16 with id 17.
     */
    public final static Property<KDSRefundDishRecord> detailNo = new Property<>(__INSTANCE, 1, 2, long.class,
            "detailNo");

    public final static Property<KDSRefundDishRecord> thirdDetailNo = new Property<>(__INSTANCE, 2, 3, String.class,
            "thirdDetailNo");

    public final static Property<KDSRefundDishRecord> orderNo = new Property<>(__INSTANCE, 3, 4, long.class, "orderNo");

    public final static Property<KDSRefundDishRecord> thirdOrderNo = new Property<>(__INSTANCE, 4, 5, String.class,
            "thirdOrderNo");

    public final static Property<KDSRefundDishRecord> tableName = new Property<>(__INSTANCE, 5, 6, String.class,
            "tableName");

    public final static Property<KDSRefundDishRecord> mealCode = new Property<>(__INSTANCE, 6, 7, String.class,
            "mealCode");

    public final static Property<KDSRefundDishRecord> dishName = new Property<>(__INSTANCE, 7, 8, String.class,
            "dishName");

    /**
     * The only double property; the cursor sends it through the double slot of its final collect
     * call.
     */
    public final static Property<KDSRefundDishRecord> dishCount = new Property<>(__INSTANCE, 8, 9, double.class,
            "dishCount");

    public final static Property<KDSRefundDishRecord> dishUnit = new Property<>(__INSTANCE, 9, 10, String.class,
            "dishUnit");

    public final static Property<KDSRefundDishRecord> dishInfo = new Property<>(__INSTANCE, 10, 11, String.class,
            "dishInfo");

    public final static Property<KDSRefundDishRecord> dishUpdTm = new Property<>(__INSTANCE, 11, 12, String.class,
            "dishUpdTm");

    public final static Property<KDSRefundDishRecord> dishUpdTimeMillis = new Property<>(__INSTANCE, 12, 13, long.class,
            "dishUpdTimeMillis");

    public final static Property<KDSRefundDishRecord> dishUserMemo = new Property<>(__INSTANCE, 13, 14, String.class,
            "dishUserMemo");

    /**
     * Declared as boolean here, but the cursor writes it to the store as the int 1 or 0.
     */
    public final static Property<KDSRefundDishRecord> isRead = new Property<>(__INSTANCE, 14, 15, boolean.class,
            "isRead");

    public final static Property<KDSRefundDishRecord> isFinshStateDish = new Property<>(__INSTANCE, 15, 16,
            boolean.class, "isFinshStateDish");

    public final static Property<KDSRefundDishRecord> isWeighGoods = new Property<>(__INSTANCE, 16, 17, boolean.class,
            "isWeighGoods");

    /**
     * Holds all 17 properties in ordinal order, so each Property's first argument is its index
     * here; a new field needs an entry here as well as a slot in the cursor's put.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KDSRefundDishRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            detailNo,
            thirdDetailNo,
            orderNo,
            thirdOrderNo,
            tableName,
            mealCode,
            dishName,
            dishCount,
            dishUnit,
            dishInfo,
            dishUpdTm,
            dishUpdTimeMillis,
            dishUserMemo,
            isRead,
            isFinshStateDish,
            isWeighGoods
    };

    public final static Property<KDSRefundDishRecord> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSRefundDishRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KDSRefundDishRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSRefundDishRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSRefundDishRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSRefundDishRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through getId, the same value the cursor passes as the key to its final
     * collect call.
     */
    @Internal
    static final class KDSRefundDishRecordIdGetter implements IdGetter<KDSRefundDishRecord> {

        @Override
        public long getId(KDSRefundDishRecord object) {
            return object.getId();
        }
    }

}
