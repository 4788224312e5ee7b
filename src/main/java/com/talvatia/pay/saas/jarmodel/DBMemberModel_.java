/*
 * Describes the DBMemberModel entity to ObjectBox: its name, entity id, properties, id property,
 * id getter and cursor factory. The Property objects carry the ordinals and property ids that
 * DBMemberModelCursor reads. tableId is the long id column that the id getter reads and that put()
 * assigns.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBMemberModel_ implements EntityInfo<DBMemberModel> {

    public static final String __DB_NAME = "DBMemberModel";

    public static final Class<DBMemberModel> __ENTITY_CLASS = DBMemberModel.class;
    public static final CursorFactory<DBMemberModel> __CURSOR_FACTORY = new DBMemberModelCursor.Factory();
    static final DBMemberModelIdGetter __ID_GETTER = new DBMemberModelIdGetter();
    /**
     * Static fields initialise in textual order, so __INSTANCE must stay above the Property fields
     * that receive it, or they would get null.
     */
    public static final DBMemberModel_ __INSTANCE = new DBMemberModel_();
    /**
     * The arguments are ordinal, property id, type and name. The ordinal matches the position in
     * __ALL_PROPERTIES, while the property id, for example 5 for orderNo, is what the cursor sends
     * to the store.
     */
    public static final Property<DBMemberModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    public static final Property<DBMemberModel> openId = new Property<>(__INSTANCE, 1, 2, String.class, "openId");
    public static final Property<DBMemberModel> json = new Property<>(__INSTANCE, 4, 4, String.class, "json");
    public static final Property<DBMemberModel> orderNo = new Property<>(__INSTANCE, 2, 5, long.class, "orderNo");
    public static final Property<DBMemberModel> updateTime = new Property<>(__INSTANCE, 3, 3, long.class, "updateTime");
    @Override
    public String getEntityName(){
        return __ENTITY_NAME;
    }

    public final static String __ENTITY_NAME = "DBMemberModel";

    public DBMemberModel_(){

    }
    public static final Property<DBMemberModel>[] __ALL_PROPERTIES = new Property[] {
        tableId,
        openId,
        orderNo,
        updateTime,
        json,
           };

    public static final Property<DBMemberModel> __ID_PROPERTY = tableId;

    public final static int __ENTITY_ID = 71;

    @Override
    public Class<DBMemberModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Returns __ENTITY_NAME, which holds the same text as __DB_NAME.
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBMemberModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBMemberModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBMemberModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBMemberModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id from tableId, so the cursor's getId and put work on the same field.
     */
    static final class DBMemberModelIdGetter implements IdGetter<DBMemberModel> {
        @Override
        public long getId(DBMemberModel object) {
            return object.getTableId();
        }
    }

}
