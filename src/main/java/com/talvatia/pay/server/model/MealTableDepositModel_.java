/*
 * Describes the MealTableDepositModel entity to ObjectBox: entity id 86, its names, the cursor
 * factory, the id getter and one Property for each of its four stored fields. The static block
 * builds the properties against __INSTANCE, orders them by ordinal in __ALL_PROPERTIES and picks
 * tableId as the id property. The EntityInfo getters only return these static values.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MealTableDepositModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MealTableDepositModel_ implements EntityInfo<MealTableDepositModel> {

    public static final String __DB_NAME = "MealTableDepositModel";

    /**
     * Must match the literal 86 that getEntityId returns on its own.
     */
    public final static int __ENTITY_ID = 86;

    public final static String __ENTITY_NAME = "MealTableDepositModel";

    public final static Class<MealTableDepositModel> __ENTITY_CLASS = MealTableDepositModel.class;

    public final static CursorFactory<MealTableDepositModel> __CURSOR_FACTORY = new MealTableDepositModelCursor.Factory();
    
    @Internal
    static final MealTableDepositModelIdGetter __ID_GETTER = new MealTableDepositModelIdGetter();

    /**
     * Declared above the static block so that it is non-null when each Property is built from it.
     */
    public final static MealTableDepositModel_ __INSTANCE = new MealTableDepositModel_();

    public static final Property<MealTableDepositModel>[] __ALL_PROPERTIES;

    public static final Property<MealTableDepositModel> tableId;
    public static final Property<MealTableDepositModel> depositAmt;
    public static final Property<MealTableDepositModel> tableTalvatiaId;
    public static final Property<MealTableDepositModel> openTm;
    public static final Property<MealTableDepositModel> __ID_PROPERTY;

    static {
        // tableId has ordinal 0 and property id 1, and the extra arguments mark it as the id and
        // set its database name.
        tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

        depositAmt = new Property<>(__INSTANCE, 1, 2, long.class, "depositAmt");

        tableTalvatiaId = new Property<>(__INSTANCE, 2, 3, String.class, "tableTalvatiaId");

        openTm = new Property<>(__INSTANCE, 3, 4, String.class, "openTm");

        // Index equals ordinal here: depositAmt is at 1, tableTalvatiaId at 2 and openTm at 3.
        __ALL_PROPERTIES = new Property[]{
                tableId,
                depositAmt,
                tableTalvatiaId,
                openTm
        };

        __ID_PROPERTY = tableId;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MealTableDepositModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MealTableDepositModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealTableDepositModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealTableDepositModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealTableDepositModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 86;
    }

    static final class MealTableDepositModelIdGetter implements IdGetter<MealTableDepositModel> {
        @Override
        public long getId(MealTableDepositModel object) {
            // The id is read straight from tableId, so the key is the table number set on the
            // object.
            return object.getTableId();
        }
    }

}
