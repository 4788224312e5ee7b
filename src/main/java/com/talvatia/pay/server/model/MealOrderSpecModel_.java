/*
 * Describes the MealOrderSpecModel entity to ObjectBox: its entity id, its names, its cursor
 * factory, its id getter and one Property for each stored field. The static block builds every
 * property against the shared __INSTANCE and collects them into __ALL_PROPERTIES. It then picks
 * tableId as the id property. The EntityInfo getters only hand back these static values. Queries
 * can use the public Property fields directly, for example as conditions on specName or
 * detailExtraPrice.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MealOrderSpecModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MealOrderSpecModel_ implements EntityInfo<MealOrderSpecModel> {

    public static final String __DB_NAME = "MealOrderSpecModel";

    /**
     * Must match the literal that getEntityId returns, because that method hands back 39 directly
     * and never reads this field.
     */
    public final static int __ENTITY_ID = 39;

    public final static String __ENTITY_NAME = "MealOrderSpecModel";

    public final static Class<MealOrderSpecModel> __ENTITY_CLASS = MealOrderSpecModel.class;

    /**
     * Hands ObjectBox the factory it uses to create cursors for this entity.
     */
    public final static CursorFactory<MealOrderSpecModel> __CURSOR_FACTORY = new MealOrderSpecModelCursor.Factory();

    @Internal
    static final MealOrderSpecModelIdGetter __ID_GETTER = new MealOrderSpecModelIdGetter();

    /**
     * Sits above the static block because static fields initialise in textual order. That way it
     * is already set when each Property is built with it; placed below the block, the properties
     * would receive null.
     */
    public final static MealOrderSpecModel_ __INSTANCE = new MealOrderSpecModel_();

    public static final Property<MealOrderSpecModel>[] __ALL_PROPERTIES;

    public static final Property<MealOrderSpecModel> tableId;
    public static final Property<MealOrderSpecModel> detailNo;
    public static final Property<MealOrderSpecModel> thirdDetailNo;
    public static final Property<MealOrderSpecModel> thirdOrderNo;
    public static final Property<MealOrderSpecModel> specId;
    public static final Property<MealOrderSpecModel> specName;
    public static final Property<MealOrderSpecModel> specDetailId;
    public static final Property<MealOrderSpecModel> specDetailDesc;
    public static final Property<MealOrderSpecModel> detailExtraPrice;
    public static final Property<MealOrderSpecModel> isUpPackagePrice;
    public static final Property<MealOrderSpecModel> specType;
    public static final Property<MealOrderSpecModel> detailTempId;
    public static final Property<MealOrderSpecModel> detailName;
    public static final Property<MealOrderSpecModel> markupType;
    public static final Property<MealOrderSpecModel> __ID_PROPERTY;

    static {
        // The two extra arguments mark tableId as the id property and give its database name. Its
        // ordinal is 0 and its property id is 1.
        tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

        detailNo = new Property<>(__INSTANCE, 1, 2, long.class, "detailNo");

        thirdDetailNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdDetailNo");

        // The second argument is the ordinal, which is the position in __ALL_PROPERTIES, and the
        // third is the property id. Here they differ (ordinal 3, id 13), so an ordinal must never
        // be taken for an id.
        thirdOrderNo = new Property<>(__INSTANCE, 3, 13, String.class, "thirdOrderNo");

        specId = new Property<>(__INSTANCE, 4, 4, long.class, "specId");

        specName = new Property<>(__INSTANCE, 5, 5, String.class, "specName");

        specDetailId = new Property<>(__INSTANCE, 6, 6, long.class, "specDetailId");

        specDetailDesc = new Property<>(__INSTANCE, 7, 7, String.class, "specDetailDesc");

        detailExtraPrice = new Property<>(__INSTANCE, 8, 8, long.class, "detailExtraPrice");

        isUpPackagePrice = new Property<>(__INSTANCE, 9, 9, String.class, "isUpPackagePrice");

        specType = new Property<>(__INSTANCE, 10, 10, String.class, "specType");

        detailTempId = new Property<>(__INSTANCE, 11, 11, long.class, "detailTempId");

        detailName = new Property<>(__INSTANCE, 12, 12, String.class, "detailName");

        // Ordinal 13 is the last slot, while id 14 is the highest property id in this entity.
        markupType = new Property<>(__INSTANCE, 13, 14, String.class, "markupType");

        // Array order follows the ordinals 0 to 13, so each property sits at the index of its own
        // ordinal.
        __ALL_PROPERTIES = new Property[]{
                tableId,
                detailNo,
                thirdDetailNo,
                thirdOrderNo,
                specId,
                specName,
                specDetailId,
                specDetailDesc,
                detailExtraPrice,
                isUpPackagePrice,
                specType,
                detailTempId,
                detailName,
                markupType
        };

        __ID_PROPERTY = tableId;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MealOrderSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MealOrderSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealOrderSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealOrderSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealOrderSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 39, the same number held in __ENTITY_ID.
        return 39;
    }

    static final class MealOrderSpecModelIdGetter implements IdGetter<MealOrderSpecModel> {
        @Override
        public long getId(MealOrderSpecModel object) {
            // The key is whatever tableId the object holds; no other field takes part.
            return object.getTableId();
        }
    }

}
