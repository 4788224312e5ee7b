/*
 * Describes the OrderCommissionModel entity to ObjectBox: its database and entity name, numeric
 * entity id, Java class, eight properties with tableId as the id property, the id getter and the
 * cursor factory. Each interface method just returns one of the static constants.
 * OrderCommissionModelCursor copies its slot ids from the Property fields declared here, so the
 * two classes must stay in step whenever a property is added, removed or renumbered.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderCommissionModel_ implements EntityInfo<OrderCommissionModel> {
    public static final String __DB_NAME = "OrderCommissionModel";

    public static final String __ENTITY_NAME = "OrderCommissionModel";

    public static final int __ENTITY_ID = 96;

    public static final Class<OrderCommissionModel> __ENTITY_CLASS = OrderCommissionModel.class;

    /**
     * The cursor class is only loaded here, not used yet. Its static fields read the Property ids
     * below when it first runs, by which time this class is fully initialised.
     */
    public static final CursorFactory<OrderCommissionModel> __CURSOR_FACTORY = new OrderCommissionModelCursor.Factory();

    static final OrderCommissionModelIdGetter __ID_GETTER = new OrderCommissionModelIdGetter();

    /**
     * Must be created before the Property fields below, because static fields initialise in
     * textual order and each Property is built with this instance. If it were moved below them,
     * they would receive null.
     */
    public final static OrderCommissionModel_ __INSTANCE = new OrderCommissionModel_();

    /**
     * The arguments are the owning entity, the ordinal, the property id, the Java type and the
     * name. The extra true marks this as the id property, and the final string is its database
     * name.
     */
    public final static Property<OrderCommissionModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    /**
     * Property ids run 1 to 8 in the same order as ordinals 0 to 7. The cursor sends each .id
     * alongside the matching value on put.
     */
    public final static Property<OrderCommissionModel> strategyId = new Property<>(__INSTANCE, 1, 2, long.class, "strategyId");

    public final static Property<OrderCommissionModel> funcId = new Property<>(__INSTANCE, 2, 3, long.class, "funcId");

    public final static Property<OrderCommissionModel> employeeId = new Property<>(__INSTANCE, 3, 4, long.class, "employeeId");

    public final static Property<OrderCommissionModel> refEmployeeId = new Property<>(__INSTANCE, 4, 5, long.class, "refEmployeeId");

    public final static Property<OrderCommissionModel> thirdDetailNo = new Property<>(__INSTANCE, 5, 6, String.class, "thirdDetailNo");

    public final static Property<OrderCommissionModel> thirdOrderNo = new Property<>(__INSTANCE, 6, 7, String.class, "thirdOrderNo");

    public final static Property<OrderCommissionModel> levelType = new Property<>(__INSTANCE, 7, 8, int.class, "levelType");

    /**
     * Array order follows each Property's ordinal, so index 0 is tableId and index 7 is levelType.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderCommissionModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            strategyId,
            funcId,
            employeeId,
            refEmployeeId,
            thirdDetailNo,
            thirdOrderNo,
            levelType
    };

    /**
     * Marks tableId as the key column; the cursor passes getTableId() as the key when completing a
     * put.
     */
    public final static Property<OrderCommissionModel> __ID_PROPERTY = tableId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<OrderCommissionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<OrderCommissionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderCommissionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderCommissionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderCommissionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by both this metadata and the cursor, so the entity's id is read from getTableId() in
     * both places.
     */
    static final class OrderCommissionModelIdGetter implements IdGetter<OrderCommissionModel> {
        @Override
        public long getId(OrderCommissionModel object) {
            return object.getTableId();
        }
    }

}
