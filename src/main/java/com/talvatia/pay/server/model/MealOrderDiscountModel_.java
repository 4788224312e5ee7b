/*
 * Describes the MealOrderDiscountModel entity to ObjectBox: its names, its numeric entity id,
 * Property handles for its twelve stored fields, the factory that makes its cursors and the getter
 * that reads its key. The static Property constants can be passed to a QueryBuilder. A cursor also
 * reads property ids from constants like these, as MealOrderInfoModelCursor does with its own info
 * class. All state is static and final and is built when the class loads. The single __INSTANCE is
 * passed into every Property, so each one points back to this entity.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MealOrderDiscountModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MealOrderDiscountModel_ implements EntityInfo<MealOrderDiscountModel> {

    @SuppressWarnings("unused")
    public static final Class<MealOrderDiscountModel> __ENTITY_CLASS = MealOrderDiscountModel.class;
    public static final String __DB_NAME = "MealOrderDiscountModel";
    public static final int __ENTITY_ID = 40;
    public static final String __ENTITY_NAME = "MealOrderDiscountModel";
    /**
     * Gives ObjectBox a MealOrderDiscountModelCursor for each transaction that reads or writes
     * this entity.
     */
    public static final CursorFactory<MealOrderDiscountModel> __CURSOR_FACTORY = new MealOrderDiscountModelCursor.Factory();
    @SuppressWarnings("unused")
    static final MealOrderDiscountModelIdGetter __ID_GETTER = new MealOrderDiscountModelIdGetter();
    /**
     * Declared before the Property constants because Java runs static initializers top to bottom;
     * declared after them, every Property would receive null as its entity.
     */
    public final static MealOrderDiscountModel_ __INSTANCE = new MealOrderDiscountModel_();
    /**
     * Arguments are the owning entity, the ordinal, the property id, the Java type and the field
     * name. Only here they are followed by true, which marks the id property, and its database
     * name.
     */
    public final static io.objectbox.Property<MealOrderDiscountModel> tableId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    public final static io.objectbox.Property<MealOrderDiscountModel> thirdOrderNo = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "thirdOrderNo");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierDiscountId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "cashierDiscountId");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierDiscountName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "cashierDiscountName");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierDiscountAmt = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "cashierDiscountAmt");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierDiscountNum = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "cashierDiscountNum");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierDiscountType = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "cashierDiscountType");
    /**
     * Ordinal and property id need not match. customDiscountType is at ordinal 7 but has id 12,
     * while the fields after it go back to equal values (isPartGoodsDiscount 8/8 through
     * cashierCouponId 11/11). Code that addresses a column must use .id, not the position.
     */
    public final static io.objectbox.Property<MealOrderDiscountModel> customDiscountType = new io.objectbox.Property<>(__INSTANCE, 7, 12, String.class, "customDiscountType");
    public final static io.objectbox.Property<MealOrderDiscountModel> isPartGoodsDiscount = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "isPartGoodsDiscount");
    public final static io.objectbox.Property<MealOrderDiscountModel> faceValue = new io.objectbox.Property<>(__INSTANCE, 9, 9, long.class, "faceValue");
    public final static io.objectbox.Property<MealOrderDiscountModel> actualReceipts = new io.objectbox.Property<>(__INSTANCE, 10, 10, long.class, "actualReceipts");
    public final static io.objectbox.Property<MealOrderDiscountModel> cashierCouponId = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "cashierCouponId");

    /**
     * Entries must stay in ordinal order, because each Property's ordinal is its index here:
     * tableId at 0, cashierCouponId at 11.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MealOrderDiscountModel>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        tableId,
        thirdOrderNo,
        cashierDiscountId,
        cashierDiscountName,
        cashierDiscountAmt,
        cashierDiscountNum,
        cashierDiscountType,
        customDiscountType,
        isPartGoodsDiscount,
        faceValue,
        actualReceipts,
        cashierCouponId
    };
    /**
     * The same object as tableId, so getIdProperty and a query on tableId name one key column.
     */
    public final static io.objectbox.Property<MealOrderDiscountModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MealOrderDiscountModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<MealOrderDiscountModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MealOrderDiscountModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealOrderDiscountModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealOrderDiscountModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class MealOrderDiscountModelIdGetter implements IdGetter<MealOrderDiscountModel> {
        @Override
        public long getId(MealOrderDiscountModel object) {
            // Reads the key straight from the entity; ObjectBox treats a key of 0 as an object not
            // yet stored.
            return object.getTableId();
        }
    }

}
