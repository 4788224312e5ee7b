/*
 * Describes the stored layout of GroupPayModel to ObjectBox: the entity's names, entity id, id
 * property and one Property per persisted field. Queries use the static Property fields to name
 * columns. ObjectBox reaches the cursor factory and id getter through the EntityInfo methods
 * below, which only return the static constants. Static fields are initialized in textual order,
 * so each field below may only refer to fields declared above it.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupPayModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupPayModel_ implements EntityInfo<GroupPayModel> {

    /**
     * The same string is returned as both the database name and the entity name, by getDbName and
     * getEntityName.
     */
    public static final String __DB_NAME = "GroupPayModel";

    public static final int __ENTITY_ID = 72;

    public static final String __ENTITY_NAME = "GroupPayModel";

    public static final Class<GroupPayModel> __ENTITY_CLASS = GroupPayModel.class;

    /**
     * ObjectBox uses this factory, returned by getCursorFactory, to create the cursors that read
     * and write GroupPayModel rows.
     */
    public static final CursorFactory<GroupPayModel> __CURSOR_FACTORY = new GroupPayModelCursor.Factory();

    static final GroupPayModelIdGetter __ID_GETTER = new GroupPayModelIdGetter();

    /**
     * Must be declared before the Property fields, because each one passes __INSTANCE to its
     * constructor; declared later, they would receive null.
     */
    public final static GroupPayModel_ __INSTANCE = new GroupPayModel_();

    /**
     * Arguments are entity info, ordinal, property id, Java type, name, an id flag and the
     * database name. This is the only property flagged as id: ordinal 0, property id 14.
     */
    public final static Property<GroupPayModel> tableId = new Property<GroupPayModel>(__INSTANCE, 0, 14, long.class, "tableId", true, "tableId");

    /**
     * For every remaining property, the ordinal equals the property id (1 through 13) and the Java
     * type matches the entity field's type.
     */
    public final static Property<GroupPayModel> couponNo = new Property<GroupPayModel>(__INSTANCE, 1, 1, long.class, "couponNo");

    public final static Property<GroupPayModel> thirdOrderNo = new Property<GroupPayModel>(__INSTANCE, 2, 2, String.class, "thirdOrderNo");

    public final static Property<GroupPayModel> cashierDiscountId = new Property<GroupPayModel>(__INSTANCE, 3, 3, long.class, "cashierDiscountId");

    public final static Property<GroupPayModel> cashierDiscountName = new Property<GroupPayModel>(__INSTANCE, 4, 4, String.class, "cashierDiscountName");

    public final static Property<GroupPayModel> cashierDiscountAmt = new Property<GroupPayModel>(__INSTANCE, 5, 5, long.class, "cashierDiscountAmt");

    public final static Property<GroupPayModel> cashierDiscountNum = new Property<GroupPayModel>(__INSTANCE, 6, 6, int.class, "cashierDiscountNum");

    public final static Property<GroupPayModel> faceValue = new Property<GroupPayModel>(__INSTANCE, 7, 7, long.class, "faceValue");

    public final static Property<GroupPayModel> actualReceipts = new Property<GroupPayModel>(__INSTANCE, 8, 8, long.class, "actualReceipts");

    public final static Property<GroupPayModel> cashierCouponId = new Property<GroupPayModel>(__INSTANCE, 9, 9, String.class, "cashierCouponId");

    public final static Property<GroupPayModel> cashierDiscountType = new Property<GroupPayModel>(__INSTANCE, 10, 10, int.class, "cashierDiscountType");

    public final static Property<GroupPayModel> groupPayType = new Property<GroupPayModel>(__INSTANCE, 11, 11, String.class, "groupPayType");

    public final static Property<GroupPayModel> thirdCouponNo = new Property<GroupPayModel>(__INSTANCE, 12, 12, String.class, "thirdCouponNo");

    public final static Property<GroupPayModel> extJson = new Property<GroupPayModel>(__INSTANCE, 13, 13, String.class, "extJson");

    /**
     * Order must follow the ordinals, so that each Property sits at the array index equal to its
     * ordinal, tableId first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupPayModel>[] __ALL_PROPERTIES = new Property[]{
        tableId,
        couponNo,
        thirdOrderNo,
        cashierDiscountId,
        cashierDiscountName,
        cashierDiscountAmt,
        cashierDiscountNum,
        faceValue,
        actualReceipts,
        cashierCouponId,
        cashierDiscountType,
        groupPayType,
        thirdCouponNo,
        extJson
    };

    /**
     * Same object as tableId; getIdProperty returns it.
     */
    public final static Property<GroupPayModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GroupPayModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GroupPayModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupPayModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupPayModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupPayModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads an entity's id from its tableId field, so the id returned here and the id property
     * name the same value.
     */
    static final class GroupPayModelIdGetter implements IdGetter<GroupPayModel> {
        @Override
        public long getId(GroupPayModel object) {
            // A null object throws NullPointerException here.
            return object.getTableId();
        }
    }

}
