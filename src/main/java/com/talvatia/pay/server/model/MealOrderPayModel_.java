/*
 * Describes the MealOrderPayModel entity to the ObjectBox store: its name, numeric entity ID, the
 * full property list and which property serves as the ID. The store reads this through the
 * EntityInfo methods below, and each method returns one of the static constants, so an instance
 * holds no state of its own. Cursors for writing and reading objects come from __CURSOR_FACTORY,
 * and __ID_GETTER pulls the long ID off an object. The Property constants can also be passed to
 * queries to name a column.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MealOrderPayModel_ implements EntityInfo<MealOrderPayModel> {

    public static final String __DB_NAME = "MealOrderPayModel";

    /**
     * Returned by getEntityId; the store uses this number together with the entity name to tie the
     * class to its stored entity.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "MealOrderPayModel";

    public static final Class<MealOrderPayModel> __ENTITY_CLASS = MealOrderPayModel.class;

    public static final CursorFactory<MealOrderPayModel> __CURSOR_FACTORY = new MealOrderPayModelCursor.Factory();

    /**
     * Package-private, so cursor classes in this package can share this one getter instead of
     * building their own.
     */
    static final MealOrderPayModelIdGetter __ID_GETTER = new MealOrderPayModelIdGetter();

    /**
     * Must be created before the Property fields below, because each of them takes __INSTANCE as
     * its owner. Static initialisers run in textual order, so moving this line below them would
     * give them null.
     */
    public static final MealOrderPayModel_ __INSTANCE = new MealOrderPayModel_();

    /**
     * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), property ID, Java type,
     * field name, an ID flag and stored name. The true flag marks tableId as the primary key.
     */
    public static final Property<MealOrderPayModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public static final Property<MealOrderPayModel> thirdOrderNo = new Property<>(__INSTANCE, 1, 2, String.class, "thirdOrderNo");

    public static final Property<MealOrderPayModel> paySsn = new Property<>(__INSTANCE, 2, 3, String.class, "paySsn");

    /**
     * The ordinal and the property ID differ here. preCardNo sits fourth (ordinal 3) but has ID
     * 19, so code that resolves a column must use the ID, not the position.
     */
    public static final Property<MealOrderPayModel> preCardNo = new Property<>(__INSTANCE, 3, 19, String.class, "preCardNo");

    public static final Property<MealOrderPayModel> payBatchNo = new Property<>(__INSTANCE, 4, 12, String.class, "payBatchNo");

    public static final Property<MealOrderPayModel> payType = new Property<>(__INSTANCE, 5, 4, String.class, "payType");

    public static final Property<MealOrderPayModel> payName = new Property<>(__INSTANCE, 6, 5, String.class, "payName");

    public static final Property<MealOrderPayModel> payTm = new Property<>(__INSTANCE, 7, 6, String.class, "payTm");

    public static final Property<MealOrderPayModel> refundTm = new Property<>(__INSTANCE, 8, 7, String.class, "refundTm");

    public static final Property<MealOrderPayModel> payState = new Property<>(__INSTANCE, 9, 13, String.class, "payState");

    public static final Property<MealOrderPayModel> supportDeposit = new Property<>(__INSTANCE, 10, 14, String.class, "supportDeposit");

    public static final Property<MealOrderPayModel> payExtraInfo = new Property<>(__INSTANCE, 11, 15, String.class, "payExtraInfo");

    public static final Property<MealOrderPayModel> busiJson = new Property<>(__INSTANCE, 12, 16, String.class, "busiJson");

    public static final Property<MealOrderPayModel> busiType = new Property<>(__INSTANCE, 13, 17, String.class, "busiType");

    /**
     * refundAmt, payAmt and serviceTip are stored as long, so they hold whole numbers in whatever
     * unit callers use.
     */
    public static final Property<MealOrderPayModel> refundAmt = new Property<>(__INSTANCE, 14, 8, long.class, "refundAmt");

    public static final Property<MealOrderPayModel> payAmt = new Property<>(__INSTANCE, 15, 9, long.class, "payAmt");

    public static final Property<MealOrderPayModel> serviceTip = new Property<>(__INSTANCE, 16, 18, long.class, "serviceTip");

    public static final Property<MealOrderPayModel> orderNo = new Property<>(__INSTANCE, 17, 10, long.class, "orderNo");

    public static final Property<MealOrderPayModel> secondOrderNo = new Property<>(__INSTANCE, 18, 11, long.class, "secondOrderNo");

    /**
     * Entries must stay in ordinal order, 0 through 18, since each property's ordinal is its index
     * in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MealOrderPayModel>[] __ALL_PROPERTIES = new Property[]{
        tableId,
        thirdOrderNo,
        paySsn,
        preCardNo,
        payBatchNo,
        payType,
        payName,
        payTm,
        refundTm,
        payState,
        supportDeposit,
        payExtraInfo,
        busiJson,
        busiType,
        refundAmt,
        payAmt,
        serviceTip,
        orderNo,
        secondOrderNo
    };

    /**
     * tableId doubles as the ID property. Keep it in step with MealOrderPayModelIdGetter, which
     * reads getTableId.
     */
    public static final Property<MealOrderPayModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MealOrderPayModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MealOrderPayModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealOrderPayModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealOrderPayModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealOrderPayModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Gives the store an object's ID without reflection. A null object throws NullPointerException
     * at getTableId.
     */
    static final class MealOrderPayModelIdGetter implements IdGetter<MealOrderPayModel> {
        @Override
        public long getId(MealOrderPayModel object) {
            return object.getTableId();
        }
    }
}
