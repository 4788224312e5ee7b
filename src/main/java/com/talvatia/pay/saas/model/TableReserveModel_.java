/*
 * Describes TableReserveModel to ObjectBox: its three properties, which one is the id, its entity
 * name and id, and how to build a cursor and read an object's id. Queries and
 * TableReserveModelCursor refer to the static Property fields declared here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TableReserveModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TableReserveModel_ implements EntityInfo<TableReserveModel> {

    // Leave initializers out to allow cyclic class references
    public final static io.objectbox.Property<TableReserveModel> tableId;
    public final static io.objectbox.Property<TableReserveModel> reserveNo;
    public final static io.objectbox.Property<TableReserveModel> tableTalvatiaId;

    public final static io.objectbox.Property<TableReserveModel>[] __ALL_PROPERTIES;

    public final static io.objectbox.Property<TableReserveModel> __ID_PROPERTY;

    @SuppressWarnings("unchecked")
    public final static TableReserveModel_ __INSTANCE = new TableReserveModel_();

    static {
        // Each property gets an ordinal and an id (0/1, 1/2, 2/3). These ids are the values
        // TableReserveModelCursor reads for reserveNo and tableTalvatiaId.
        tableId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
        reserveNo = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "reserveNo");
        tableTalvatiaId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "tableTalvatiaId");
        __ALL_PROPERTIES = new io.objectbox.Property[]{
            tableId,
            reserveNo,
            tableTalvatiaId
        };
        __ID_PROPERTY = tableId;
    }

    @Override
    public Property<TableReserveModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TableReserveModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<TableReserveModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<TableReserveModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TableReserveModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        // The entity name and database name are both the fixed class name, matching __ENTITY_NAME
        // and __DB_NAME.
        return "TableReserveModel";
    }

    @Override
    public String getDbName() {
        return "TableReserveModel";
    }

    @Override
    public int getEntityId() {
        return 85;
    }

    public static final Class<TableReserveModel> __ENTITY_CLASS = TableReserveModel.class;

    public static final CursorFactory<TableReserveModel> __CURSOR_FACTORY = new TableReserveModelCursor.Factory();

    static final TableReserveModelIdGetter __ID_GETTER = new TableReserveModelIdGetter();

    public final static String __ENTITY_NAME = "TableReserveModel";

    public final static String __DB_NAME = "TableReserveModel";

    @SuppressWarnings("unused")
    final static class TableReserveModelIdGetter implements IdGetter<TableReserveModel> {
        @Override
        public long getId(TableReserveModel object) {
            // The id is the tableId field itself, so an object built with either constructor
            // reports 0 until tableId is set.
            return object.getTableId();
        }
    }

}
