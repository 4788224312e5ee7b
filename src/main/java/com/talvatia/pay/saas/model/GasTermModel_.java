/*
 * Describes the GasTermModel schema to ObjectBox: its names, entity id, nine properties with their
 * ids, the key property, and the id getter and cursor factory that tie it to GasTermModelCursor.
 * Query code uses the static Property fields, and the cursor reads their .id values when writing.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GasTermModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GasTermModel_ implements EntityInfo<GasTermModel> {

    public static final String __DB_NAME = "GasTermModel";

    public static final int __ENTITY_ID = 65;

    public static final String __ENTITY_NAME = "GasTermModel";

    public static final Class<GasTermModel> __ENTITY_CLASS = GasTermModel.class;

    public static final CursorFactory<GasTermModel> __CURSOR_FACTORY = new GasTermModelCursor.Factory();

    static final GasTermModelIdGetter __ID_GETTER = new GasTermModelIdGetter();

    /**
     * Stays above the Property declarations. Static fields initialise in source order, so a
     * Property built before this line would receive null.
     */
    public final static GasTermModel_ __INSTANCE = new GasTermModel_();

    /**
     * Ordinal 0, property id 1, flagged as the key. GasTermModelIdGetter reads it through
     * getTableId.
     */
    public final static Property<GasTermModel> tableId =
            new Property<GasTermModel>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<GasTermModel> termId =
            new Property<GasTermModel>(__INSTANCE, 1, 2, String.class, "termId");

    public final static Property<GasTermModel> parentTermId =
            new Property<GasTermModel>(__INSTANCE, 2, 3, String.class, "parentTermId");

    public final static Property<GasTermModel> tableNm =
            new Property<GasTermModel>(__INSTANCE, 3, 4, String.class, "tableNm");

    public final static Property<GasTermModel> tmUserCd =
            new Property<GasTermModel>(__INSTANCE, 4, 5, String.class, "tmUserCd");

    /**
     * Each Property's second number is one above its first; for example, tableSn is ordinal 5 and
     * id 6. The cursor passes that id along with the value.
     */
    public final static Property<GasTermModel> tableSn =
            new Property<GasTermModel>(__INSTANCE, 5, 6, long.class, "tableSn");

    public final static Property<GasTermModel> areaId =
            new Property<GasTermModel>(__INSTANCE, 6, 7, long.class, "areaId");

    public final static Property<GasTermModel> goodsId =
            new Property<GasTermModel>(__INSTANCE, 7, 8, long.class, "goodsId");

    public final static Property<GasTermModel> tableState =
            new Property<GasTermModel>(__INSTANCE, 8, 9, String.class, "tableState");


    /**
     * Ordered by ordinal, so tableState, ordinal 8, sits last at index 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GasTermModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            termId,
            parentTermId,
            tableNm,
            tmUserCd,
            tableSn,
            areaId,
            goodsId,
            tableState
    };

    public final static Property<GasTermModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GasTermModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GasTermModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GasTermModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GasTermModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GasTermModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns getTableId unchanged. The cursor's put writes the assigned id back through
     * setTableId, so later reads return the stored key.
     */
    static final class GasTermModelIdGetter implements IdGetter<GasTermModel> {
        @Override
        public long getId(GasTermModel object) {
            return object.getTableId();
        }
    }


    /** @see GasTermModel */
    @Override
    public int getEntityId() {
        // Duplicates the literal from __ENTITY_ID instead of referencing it, so the two values
        // have to match.
        return 65;
    }
}
