/*
 * Describes the DBOrderModel entity to ObjectBox: its name, entity id 59, class, cursor factory,
 * id reader and one Property per stored field, used for building queries and naming columns. Every
 * Property is built on the single __INSTANCE, and __ALL_PROPERTIES lists them so that index i
 * holds the property with ordinal i. The EntityInfo getters at the bottom just return these static
 * values, so the store and all queries share one set of constants.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBOrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {

    public static final String __DB_NAME = "DBOrderModel";
    public static final int __ENTITY_ID = 59;
    public static final String __ENTITY_NAME = "DBOrderModel";
    public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;
    public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();
    static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();
    /**
     * Must stay above the Property fields: static fields are set top to bottom, so moving this
     * line below them would give each Property a null entity.
     */
    public static final DBOrderModel_ __INSTANCE = new DBOrderModel_();

    /**
     * Ordinal 0, property id 1, flagged as the id property (true) with column name "id". It is
     * also returned as __ID_PROPERTY, while the id value of an object is read through __ID_GETTER,
     * not through this Property.
     */
    public static final Property<DBOrderModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The first number is the ordinal, the index in __ALL_PROPERTIES; the second is the property
     * id, which does not follow field order (orderNo is ordinal 1 but id 11, json is ordinal 17
     * but id 9), so keep each pair as it stands when adding or moving fields.
     */
    public static final Property<DBOrderModel> orderNo = new Property<>(__INSTANCE, 1, 11, long.class, "orderNo");

    public static final Property<DBOrderModel> timeCrt = new Property<>(__INSTANCE, 2, 2, long.class, "timeCrt");

    public static final Property<DBOrderModel> name = new Property<>(__INSTANCE, 3, 3, String.class, "name");

    public static final Property<DBOrderModel> cashier = new Property<>(__INSTANCE, 4, 4, String.class, "cashier");

    public static final Property<DBOrderModel> totalAmt = new Property<>(__INSTANCE, 5, 5, long.class, "totalAmt");

    public static final Property<DBOrderModel> totalCount = new Property<>(__INSTANCE, 6, 6, double.class, "totalCount");

    public static final Property<DBOrderModel> productSize = new Property<>(__INSTANCE, 7, 7, int.class, "productSize");

    public static final Property<DBOrderModel> tableTermId = new Property<>(__INSTANCE, 8, 8, String.class, "tableTermId");

    public static final Property<DBOrderModel> type = new Property<>(__INSTANCE, 9, 10, int.class, "type");

    public static final Property<DBOrderModel> thirdOrderNo = new Property<>(__INSTANCE, 10, 12, String.class, "thirdOrderNo");

    public static final Property<DBOrderModel> lightTableId = new Property<>(__INSTANCE, 11, 13, String.class, "lightTableId");

    public static final Property<DBOrderModel> lightTableName = new Property<>(__INSTANCE, 12, 14, String.class, "lightTableName");

    public static final Property<DBOrderModel> cashierMemo = new Property<>(__INSTANCE, 13, 16, String.class, "cashierMemo");

    public static final Property<DBOrderModel> pendingRemark = new Property<>(__INSTANCE, 14, 18, String.class, "pendingRemark");

    public static final Property<DBOrderModel> mealCode = new Property<>(__INSTANCE, 15, 17, String.class, "mealCode");

    public static final Property<DBOrderModel> guestsCount = new Property<>(__INSTANCE, 16, 15, long.class, "guestsCount");

    public static final Property<DBOrderModel> json = new Property<>(__INSTANCE, 17, 9, String.class, "json");

    /**
     * Each entry sits at the index equal to its ordinal, 0 through 17, so the array and the
     * ordinals above must change together.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DBOrderModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            timeCrt,
            name,
            cashier,
            totalAmt,
            totalCount,
            productSize,
            tableTermId,
            type,
            thirdOrderNo,
            lightTableId,
            lightTableName,
            cashierMemo,
            pendingRemark,
            mealCode,
            guestsCount,
            json
    };

    public static final Property<DBOrderModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DBOrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DBOrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBOrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBOrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBOrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field directly, so it needs package access to DBOrderModel.id and throws
     * NullPointerException if given a null object.
     */
    static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
        @Override
        public long getId(DBOrderModel object) {
            return object.id;
        }
    }

}
