/*
 * Describes the TableCustomerModel entity to ObjectBox: its name, entity id, id property, its
 * seven properties with their ordinals and property ids, how to read an entity's id and how to
 * create its cursor. TableCustomerModelCursor reads its property ids from the Property constants
 * here, and its getId goes through __ID_GETTER. The ids here and the values the cursor sends must
 * therefore agree.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TableCustomerModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TableCustomerModel_ implements EntityInfo<TableCustomerModel> {

    public static final String __DB_NAME = "TableCustomerModel";

    public static final int __ENTITY_ID = 66;

    public static final String __ENTITY_NAME = "TableCustomerModel";

    public static final Class<TableCustomerModel> __ENTITY_CLASS = TableCustomerModel.class;

    public static final CursorFactory<TableCustomerModel> __CURSOR_FACTORY = new TableCustomerModelCursor.Factory();

    /** 供Cursor获取实体对象的id*/
    @Internal
    static final TableCustomerModelIdGetter __ID_GETTER = new TableCustomerModelIdGetter();

    /**
     * This must stay above the Property constants. Static fields initialize in textual order, and
     * each Property takes this instance, so if it were placed later they would receive null.
     */
    public final static TableCustomerModel_ __INSTANCE = new TableCustomerModel_();

    /**
     * The arguments are the entity info, ordinal, property id, Java type and name. The extra true
     * marks id as the ID property, with db name id. Each ordinal equals the property's position in
     * __ALL_PROPERTIES, and the property ids 1 to 7 are what the cursor's __ID_ constants read.
     */
    public final static Property<TableCustomerModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TableCustomerModel> tableTalvatiaId = new Property<>(__INSTANCE, 1, 2, String.class, "tableTalvatiaId");
    public final static Property<TableCustomerModel> openId = new Property<>(__INSTANCE, 2, 3, String.class, "openId");
    public final static Property<TableCustomerModel> phone = new Property<>(__INSTANCE, 3, 4, String.class, "phone");
    public final static Property<TableCustomerModel> orderNo = new Property<>(__INSTANCE, 4, 5, long.class, "orderNo");
    public final static Property<TableCustomerModel> json = new Property<>(__INSTANCE, 5, 6, String.class, "json");
    public final static Property<TableCustomerModel> disJson = new Property<>(__INSTANCE, 6, 7, String.class, "disJson");

    @SuppressWarnings("unchecked")
    public final static Property<TableCustomerModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        tableTalvatiaId,
        openId,
        phone,
        orderNo,
        json,
        disJson
    };
    public final static Property<TableCustomerModel> __ID_PROPERTY = id;

    @Override
    public Class<TableCustomerModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This returns the same literal as __DB_NAME and __ENTITY_NAME, and getEntityId repeats
        // __ENTITY_ID as a literal. A change to one of these must be copied to the others.
        return "TableCustomerModel";
    }

    @Override
    public int getEntityId() {
        return 66;
    }

    @Override
    public Property<TableCustomerModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TableCustomerModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TableCustomerModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TableCustomerModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TableCustomerModel";
    }

    @Internal
    static final class TableCustomerModelIdGetter implements IdGetter<TableCustomerModel> {
        @Override
        public long getId(TableCustomerModel object) {
            return object.getId();
        }
    }

}
