/*
 * Describes the MealTableInfoModel entity to ObjectBox: its class, name, entity id 44, database
 * name, cursor factory, id getter and one Property constant per stored field. Each Property pairs
 * a position with a property id, a Java type and a name. MealTableInfoModelCursor reads the ids
 * from these constants to tag the values it writes, and queries can use the same constants to name
 * fields. The store reaches everything through the singleton __INSTANCE and the EntityInfo
 * getters, which return the static fields unchanged.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MealTableInfoModel_ implements EntityInfo<MealTableInfoModel> {
    public static final Class<MealTableInfoModel> __ENTITY_CLASS = MealTableInfoModel.class;
    public static final String __ENTITY_NAME = "MealTableInfoModel";
    public static final int __ENTITY_ID = 44;
    public static final String __DB_NAME = "MealTableInfoModel";
    /**
     * Created while this class initialises; its Factory builds MealTableInfoModelCursor objects
     * for the store.
     */
    public static final CursorFactory<MealTableInfoModel> __CURSOR_FACTORY = new MealTableInfoModelCursor.Factory();
    @Internal
    static final MealTableInfoModelIdGetter __ID_GETTER = new MealTableInfoModelIdGetter();
    /**
     * Must stay above every Property constant. Each Property constructor receives __INSTANCE, and
     * static fields initialise in textual order, so a constant placed above this line would
     * capture null.
     */
    public static final MealTableInfoModel_ __INSTANCE = new MealTableInfoModel_();
    /**
     * In ObjectBox's Property constructor, the first number is the ordinal and the second is the
     * value exposed as .id, which the cursor passes when writing. The true flag marks tableId as
     * the id property, and the last argument is its database name.
     */
    public static final Property<MealTableInfoModel> tableId = new Property<>(
            __INSTANCE,
            0,//id
            1,//uid
            long.class,//类型
            "tableId",
            true,
            "tableId"
    );
    /**
     * Positions run from 0 to 27 in declaration order, but property ids do not follow them.
     * parentTermId has position 1 and id 17, so the cursor sends 17 for it.
     */
    public static final Property<MealTableInfoModel> parentTermId = new Property<>(
            __INSTANCE,
            1,
            17,
            String.class,
            "parentTermId"
    );
    public static final Property<MealTableInfoModel> tableTalvatiaId = new Property<>(
            __INSTANCE,
            2,
            2,
            String.class,
            "tableTalvatiaId"
    );
    public static final Property<MealTableInfoModel> tableTalvatiaName = new Property<>(
            __INSTANCE,
            3,
            3,
            String.class,
            "tableTalvatiaName"
    );
    public static final Property<MealTableInfoModel> seatNum = new Property<>(
            __INSTANCE,
            4,
            4,
            long.class,
            "seatNum"
    );
    public static final Property<MealTableInfoModel> thirdOrderNo = new Property<>(
            __INSTANCE,
            5,
            5,
            String.class,
            "thirdOrderNo"
    );
    public static final Property<MealTableInfoModel> orderNo = new Property<>(
            __INSTANCE,
            6,
            6,
            long.class,
            "orderNo"
    );
    public static final Property<MealTableInfoModel> orderDisAmt = new Property<>(
            __INSTANCE,
            7,
            8,
            long.class,
            "orderDisAmt"
    );
    public static final Property<MealTableInfoModel> depositAmt = new Property<>(
            __INSTANCE,
            8,
            21,
            long.class,
            "depositAmt"
    );
    public static final Property<MealTableInfoModel> guestsCount = new Property<>(
            __INSTANCE,
            9,
            9,
            long.class,
            "guestsCount"
    );
    /**
     * The only double property; the cursor sends it through the double slot of its first mixed
     * batch.
     */
    public static final Property<MealTableInfoModel> totalGoodsNum = new Property<>(
            __INSTANCE,
            10,
            10,
            double.class,
            "totalGoodsNum"
    );
    public static final Property<MealTableInfoModel> tableState = new Property<>(
            __INSTANCE,
            11,
            11,
            String.class,
            "tableState"
    );
    public static final Property<MealTableInfoModel> eatingModel = new Property<>(
            __INSTANCE,
            12,
            19,
            String.class,
            "eatingModel"
    );
    public static final Property<MealTableInfoModel> isOrderLocked = new Property<>(
            __INSTANCE,
            13,
            12,
            String.class,
            "isOrderLocked"
    );
    public static final Property<MealTableInfoModel> isPrintSettleList = new Property<>(
            __INSTANCE,
            14,
            13,
            String.class,
            "isPrintSettleList"
    );
    public static final Property<MealTableInfoModel> openTm = new Property<>(
            __INSTANCE,
            15,
            14,
            String.class,
            "openTm"
    );
    public static final Property<MealTableInfoModel> openCashierId = new Property<>(
            __INSTANCE,
            16,
            18,
            String.class,
            "openCashierId"
    );
    public static final Property<MealTableInfoModel> recUpdTm = new Property<>(
            __INSTANCE,
            17,
            20,
            String.class,
            "recUpdTm"
    );
    public static final Property<MealTableInfoModel> tableRemarks = new Property<>(
            __INSTANCE,
            18,
            30,
            String.class,
            "tableRemarks"
    );
    public static final Property<MealTableInfoModel> eatEndTime = new Property<>(
            __INSTANCE,
            19,
            23,
            long.class,
            "eatEndTime"
    );
    public static final Property<MealTableInfoModel> seatingNo = new Property<>(
            __INSTANCE,
            20,
            29,
            String.class,
            "seatingNo"
    );
    public static final Property<MealTableInfoModel> hasUnion = new Property<>(
            __INSTANCE,
            21,
            24,
            String.class,
            "hasUnion"
    );
    public static final Property<MealTableInfoModel> unionTableName = new Property<>(
            __INSTANCE,
            22,
            25,
            String.class,
            "unionTableName"
    );
    public static final Property<MealTableInfoModel> mainTermId = new Property<>(
            __INSTANCE,
            23,
            26,
            String.class,
            "mainTermId"
    );
    public static final Property<MealTableInfoModel> mainOrderNo = new Property<>(
            __INSTANCE,
            24,
            27,
            long.class,
            "mainOrderNo"
    );
    public static final Property<MealTableInfoModel> mainThirdOrderNo = new Property<>(
            __INSTANCE,
            25,
            28,
            String.class,
            "mainThirdOrderNo"
    );
    /**
     * Boolean property; the cursor stores it in an int slot as 1 or 0.
     */
    public static final Property<MealTableInfoModel> needSync = new Property<>(
            __INSTANCE,
            26,
            15,
            boolean.class,
            "needSync"
    );
    public static final Property<MealTableInfoModel> offlineUpdateTm = new Property<>(
            __INSTANCE,
            27,
            16,
            long.class,
            "offlineUpdateTm"
    );
    /**
     * Lists every property in position order, so index i holds the property with position i. A
     * field added to the entity needs a constant here and a slot in MealTableInfoModelCursor.put
     * before its value is written.
     */
    public static final Property<MealTableInfoModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            parentTermId,
            tableTalvatiaId,
            tableTalvatiaName,
            seatNum,
            thirdOrderNo,
            orderNo,
            orderDisAmt,
            depositAmt,
            guestsCount,
            totalGoodsNum,
            tableState,
            eatingModel,
            isOrderLocked,
            isPrintSettleList,
            openTm,
            openCashierId,
            recUpdTm,
            tableRemarks,
            eatEndTime,
            seatingNo,
            hasUnion,
            unionTableName,
            mainTermId,
            mainOrderNo,
            mainThirdOrderNo,
            needSync,
            offlineUpdateTm
    };
    /**
     * Declared after tableId so that it refers to the initialised constant rather than null.
     */
    public static final Property<MealTableInfoModel> __ID_PROPERTY = tableId;

    /**
     * These getters return the static fields themselves, so every caller shares the same array and
     * Property objects.
     */
    @Override
    public Class<MealTableInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<MealTableInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealTableInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealTableInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealTableInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Used both by getIdGetter and by MealTableInfoModelCursor.getId. It reads tableId, the field
     * that the cursor's put writes back after each put.
     */
    @Internal
    static final class MealTableInfoModelIdGetter implements IdGetter<MealTableInfoModel> {
        @Override
        public long getId(MealTableInfoModel object) {
            return object.getTableId();
        }
    }

}
