/*
 * Describes the KDSFinshDishModel entity to ObjectBox: its name, class and entity id, and its 48
 * stored properties with their types and property ids. It also records which property is the id,
 * and how to read the id and create a cursor. The static Property fields serve as query handles
 * and as the source of the property ids that KDSFinshDishModelCursor caches for writing. The
 * single __INSTANCE is the object that those properties and the cursor constructor point back to.
 * The getters return the static fields, so the library can handle this entity through the
 * EntityInfo interface.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox generated properties for entity "KDSFinshDishModel". Can also be used as a replacement for String
 * literals to refer to your property names, e.g. when using {@link io.objectbox.query.QueryBuilder} if you want to
 * avoid repetition.
 */
public final class KDSFinshDishModel_ implements EntityInfo<KDSFinshDishModel> {

    /**
     * The entity's id within the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 34;
    /**
     * The Java entity name and the database name are the same here, and getEntityName and
     * getDbName return them.
     */
    public static final String __ENTITY_NAME = "KDSFinshDishModel";
    public static final String __DB_NAME = "KDSFinshDishModel";
    public static final Class<KDSFinshDishModel> __ENTITY_CLASS = KDSFinshDishModel.class;
    public static final CursorFactory<KDSFinshDishModel> __CURSOR_FACTORY = new KDSFinshDishModelCursor.Factory();
    /**
     * Package-private so that KDSFinshDishModelCursor can copy it into its ID_GETTER.
     */
    static final KDSFinshDishModelIdGetter __ID_GETTER = new KDSFinshDishModelIdGetter();
    /**
     * Must be initialized before the Property fields below, because each one passes __INSTANCE to
     * its constructor. Java runs static initializers in text order, so moving this line below them
     * would give the properties a null owner.
     */
    public static final KDSFinshDishModel_ __INSTANCE = new KDSFinshDishModel_();

    /**
     * The arguments are the owning entity, the ordinal (the property's index in __ALL_PROPERTIES),
     * the property id the cursor writes under, the Java type and the name. Ordinals run from 0 to
     * 47 without gaps, while property ids follow no such order, so the two must not be confused;
     * for example, kdsSn has ordinal 28 but id 9.
     */
    public static final Property<KDSFinshDishModel> goodsUnit = new Property<>(__INSTANCE, 0, 28, String.class, "goodsUnit");

    public static final Property<KDSFinshDishModel> goodsUnitName = new Property<>(__INSTANCE, 1, 29, String.class, "goodsUnitName");

    public static final Property<KDSFinshDishModel> specialGoodsType = new Property<>(__INSTANCE, 2, 30, String.class, "specialGoodsType");

    public static final Property<KDSFinshDishModel> goodsAttributeName = new Property<>(__INSTANCE, 3, 31, String.class, "goodsAttributeName");

    public static final Property<KDSFinshDishModel> goodsAddonName = new Property<>(__INSTANCE, 4, 32, String.class, "goodsAddonName");

    /**
     * Boxed Long, so it can be null, and the cursor then leaves it out instead of storing 0.
     */
    public static final Property<KDSFinshDishModel> typeId = new Property<>(__INSTANCE, 5, 33, Long.class, "typeId");

    public static final Property<KDSFinshDishModel> typeName = new Property<>(__INSTANCE, 6, 34, String.class, "typeName");

    public static final Property<KDSFinshDishModel> startTime = new Property<>(__INSTANCE, 7, 35, String.class, "startTime");

    public static final Property<KDSFinshDishModel> peiStartTime = new Property<>(__INSTANCE, 8, 36, String.class, "peiStartTime");

    public static final Property<KDSFinshDishModel> peiEndTime = new Property<>(__INSTANCE, 9, 37, String.class, "peiEndTime");

    /**
     * int properties cannot be null, and the cursor always writes them, even when 0.
     */
    public static final Property<KDSFinshDishModel> peiSpecifiedDurationSeconds = new Property<>(__INSTANCE, 10, 38, int.class, "peiSpecifiedDurationSeconds");

    public static final Property<KDSFinshDishModel> peiActualDurationSeconds = new Property<>(__INSTANCE, 11, 39, int.class, "peiActualDurationSeconds");

    public static final Property<KDSFinshDishModel> peiOperator = new Property<>(__INSTANCE, 12, 40, String.class, "peiOperator");

    public static final Property<KDSFinshDishModel> makeStartTime = new Property<>(__INSTANCE, 13, 41, String.class, "makeStartTime");

    public static final Property<KDSFinshDishModel> makeEndTime = new Property<>(__INSTANCE, 14, 42, String.class, "makeEndTime");

    public static final Property<KDSFinshDishModel> makeSpecifiedDurationSeconds = new Property<>(__INSTANCE, 15, 43, int.class, "makeSpecifiedDurationSeconds");

    public static final Property<KDSFinshDishModel> makeActualDurationSeconds = new Property<>(__INSTANCE, 16, 44, int.class, "makeActualDurationSeconds");

    public static final Property<KDSFinshDishModel> makeOperator = new Property<>(__INSTANCE, 17, 45, String.class, "makeOperator");

    public static final Property<KDSFinshDishModel> transferStartTime = new Property<>(__INSTANCE, 18, 46, String.class, "transferStartTime");

    public static final Property<KDSFinshDishModel> transferEndTime = new Property<>(__INSTANCE, 19, 47, String.class, "transferEndTime");

    public static final Property<KDSFinshDishModel> transferSpecifiedDurationSeconds = new Property<>(__INSTANCE, 20, 48, int.class, "transferSpecifiedDurationSeconds");

    public static final Property<KDSFinshDishModel> transferActualDurationSeconds = new Property<>(__INSTANCE, 21, 49, int.class, "transferActualDurationSeconds");

    public static final Property<KDSFinshDishModel> transferOperator = new Property<>(__INSTANCE, 22, 50, String.class, "transferOperator");

    /**
     * The extra true marks this as the id property. It is the only property the cursor writes as
     * the object key rather than under its property id.
     */
    public static final Property<KDSFinshDishModel> tableId = new Property<>(__INSTANCE, 23, 1, long.class, "tableId", true, "tableId");

    public static final Property<KDSFinshDishModel> createTime = new Property<>(__INSTANCE, 24, 53, String.class, "createTime");

    public static final Property<KDSFinshDishModel> detailNo = new Property<>(__INSTANCE, 25, 2, long.class, "detailNo");

    public static final Property<KDSFinshDishModel> thirdDetailNo = new Property<>(__INSTANCE, 26, 4, String.class, "thirdDetailNo");

    /**
     * The cursor stores it as milliseconds from Date.getTime(), and a null Date is not written.
     */
    public static final Property<KDSFinshDishModel> saveTm = new Property<>(__INSTANCE, 27, 3, Date.class, "saveTm");

    public static final Property<KDSFinshDishModel> kdsSn = new Property<>(__INSTANCE, 28, 9, String.class, "kdsSn");

    public static final Property<KDSFinshDishModel> goodsName = new Property<>(__INSTANCE, 29, 10, String.class, "goodsName");

    /**
     * The count fields are double, so they can hold fractional quantities.
     */
    public static final Property<KDSFinshDishModel> goodsNumber = new Property<>(__INSTANCE, 30, 11, double.class, "goodsNumber");

    public static final Property<KDSFinshDishModel> dishStartCount = new Property<>(__INSTANCE, 31, 16, double.class, "dishStartCount");

    public static final Property<KDSFinshDishModel> dishPeiCount = new Property<>(__INSTANCE, 32, 17, double.class, "dishPeiCount");

    public static final Property<KDSFinshDishModel> dishWaitMakeCount = new Property<>(__INSTANCE, 33, 18, double.class, "dishWaitMakeCount");

    public static final Property<KDSFinshDishModel> dishWaitTranferCount = new Property<>(__INSTANCE, 34, 19, double.class, "dishWaitTranferCount");

    public static final Property<KDSFinshDishModel> dishCompleteCount = new Property<>(__INSTANCE, 35, 20, double.class, "dishCompleteCount");

    public static final Property<KDSFinshDishModel> currentHuaDishCount = new Property<>(__INSTANCE, 36, 21, double.class, "currentHuaDishCount");

    public static final Property<KDSFinshDishModel> orderNo = new Property<>(__INSTANCE, 37, 5, long.class, "orderNo");

    public static final Property<KDSFinshDishModel> dishMeno = new Property<>(__INSTANCE, 38, 22, String.class, "dishMeno");

    public static final Property<KDSFinshDishModel> pckDishMeno = new Property<>(__INSTANCE, 39, 23, String.class, "pckDishMeno");

    public static final Property<KDSFinshDishModel> thirdOrderNo = new Property<>(__INSTANCE, 40, 12, String.class, "thirdOrderNo");

    public static final Property<KDSFinshDishModel> goodsId = new Property<>(__INSTANCE, 41, 25, long.class, "goodsId");

    public static final Property<KDSFinshDishModel> weighGoods = new Property<>(__INSTANCE, 42, 26, String.class, "weighGoods");

    public static final Property<KDSFinshDishModel> stockZhUnit = new Property<>(__INSTANCE, 43, 27, String.class, "stockZhUnit");

    public static final Property<KDSFinshDishModel> operateLog = new Property<>(__INSTANCE, 44, 51, String.class, "operateLog");

    public static final Property<KDSFinshDishModel> syncStatus = new Property<>(__INSTANCE, 45, 52, int.class, "syncStatus");

    public static final Property<KDSFinshDishModel> pkgParentDetailNo = new Property<>(__INSTANCE, 46, 13, String.class, "pkgParentDetailNo");

    public static final Property<KDSFinshDishModel> pkgName = new Property<>(__INSTANCE, 47, 14, String.class, "pkgName");

    /**
     * Listed in ordinal order, so each property sits at the index given as its second constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KDSFinshDishModel>[] __ALL_PROPERTIES = new Property[]{
        goodsUnit,
        goodsUnitName,
        specialGoodsType,
        goodsAttributeName,
        goodsAddonName,
        typeId,
        typeName,
        startTime,
        peiStartTime,
        peiEndTime,
        peiSpecifiedDurationSeconds,
        peiActualDurationSeconds,
        peiOperator,
        makeStartTime,
        makeEndTime,
        makeSpecifiedDurationSeconds,
        makeActualDurationSeconds,
        makeOperator,
        transferStartTime,
        transferEndTime,
        transferSpecifiedDurationSeconds,
        transferActualDurationSeconds,
        transferOperator,
        tableId,
        createTime,
        detailNo,
        thirdDetailNo,
        saveTm,
        kdsSn,
        goodsName,
        goodsNumber,
        dishStartCount,
        dishPeiCount,
        dishWaitMakeCount,
        dishWaitTranferCount,
        dishCompleteCount,
        currentHuaDishCount,
        orderNo,
        dishMeno,
        pckDishMeno,
        thirdOrderNo,
        goodsId,
        weighGoods,
        stockZhUnit,
        operateLog,
        syncStatus,
        pkgParentDetailNo,
        pkgName
    };

    /**
     * The same object as tableId, so getIdProperty and the id getter both refer to the tableId
     * field.
     */
    public static final Property<KDSFinshDishModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSFinshDishModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array itself, so any change made to it would be seen by every caller.
     */
    @Override
    public Property<KDSFinshDishModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSFinshDishModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSFinshDishModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSFinshDishModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used by KDSFinshDishModelCursor.getId through ID_GETTER, and reads the same getTableId()
     * value that put() passes as its key.
     */
    static final class KDSFinshDishModelIdGetter implements IdGetter<KDSFinshDishModel> {

        @Override
        public long getId(KDSFinshDishModel object) {
            return object.getTableId();
        }
    }

}
