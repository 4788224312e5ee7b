/*
 * Describes the OrderPrintModel entity to ObjectBox: its names, class, id getter, cursor factory,
 * one Property per stored field and the relation to OrderPrintItemModel. The static Property
 * fields can be used to build queries, and OrderPrintModelCursor reads their ids when writing.
 * __INSTANCE is declared before the properties because static fields initialise in order and each
 * Property and the relation keep a reference to it; moving it below them would give them null.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * ObjectBox generated properties. Can be used for queries.
 */
public final class OrderPrintModel_ implements EntityInfo<OrderPrintModel> {

    public static final String __DB_NAME = "OrderPrintModel";
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<OrderPrintModel> __ENTITY_CLASS = OrderPrintModel.class;
    /**
     * Handed to ObjectBox through getCursorFactory so each transaction can create an
     * OrderPrintModelCursor.
     */
    public static final CursorFactory<OrderPrintModel> __CURSOR_FACTORY = new OrderPrintModelCursor.Factory();
    static final OrderPrintModelIdGetter __ID_GETTER = new OrderPrintModelIdGetter();

    public final static int __ENTITY_ID = 57;

    public final static OrderPrintModel_ __INSTANCE = new OrderPrintModel_();

    /**
     * Arguments are entity info, ordinal, property id, type and name; for tableId the extra true
     * marks it as the id property, followed by its database name.
     */
    public final static Property<OrderPrintModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    public final static Property<OrderPrintModel> actionId = new Property<>(__INSTANCE, 1, 2, String.class, "actionId");
    public final static Property<OrderPrintModel> lastGoodsListJson = new Property<>(__INSTANCE, 2, 3, String.class, "lastGoodsListJson");
    /**
     * Stored data is keyed by the property id (7 here), not the ordinal (3), so an id must stay
     * the same once data exists.
     */
    public final static Property<OrderPrintModel> printProductJson = new Property<>(__INSTANCE, 3, 7, String.class, "printProductJson");
    public final static Property<OrderPrintModel> recUpdTm = new Property<>(__INSTANCE, 4, 6, String.class, "recUpdTm");
    public final static Property<OrderPrintModel> orderVersion = new Property<>(__INSTANCE, 5, 4, long.class, "orderVersion");
    public final static Property<OrderPrintModel> offlineVersion = new Property<>(__INSTANCE, 6, 5, long.class, "offlineVersion");
    public final static Property<OrderPrintModel> checking = new Property<>(__INSTANCE, 7, 8, boolean.class, "checking");
    public final static Property<OrderPrintModel> orderNo = new Property<>(__INSTANCE, 8, 9, long.class, "orderNo");
    public final static Property<OrderPrintModel> thirdOrderNo = new Property<>(__INSTANCE, 9, 10, String.class, "thirdOrderNo");
    public final static Property<OrderPrintModel> payNo = new Property<>(__INSTANCE, 10, 11, String.class, "payNo");
    public final static Property<OrderPrintModel> mealCode = new Property<>(__INSTANCE, 11, 12, String.class, "mealCode");
    public final static Property<OrderPrintModel> tableName = new Property<>(__INSTANCE, 12, 13, String.class, "tableName");

    /**
     * Holds all thirteen properties in ordinal order, 0 through 12, and is returned by
     * getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderPrintModel>[] __ALL_PROPERTIES = new Property[]{
        tableId,
        actionId,
        lastGoodsListJson,
        printProductJson,
        recUpdTm,
        orderVersion,
        offlineVersion,
        checking,
        orderNo,
        thirdOrderNo,
        payNo,
        mealCode,
        tableName
    };
    /**
     * Returned by getIdProperty; tableId is the only property flagged as id.
     */
    public final static Property<OrderPrintModel> __ID_PROPERTY = tableId;

    /**
     * Relation for the backlink list: the first getter returns the ToMany held by OrderPrintModel,
     * OrderPrintItemModel_.orderId is the target property on the items, and the second getter
     * returns each item's ToOne. ObjectBox fills printItemModels with the items whose orderId
     * equals this entity's tableId.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<OrderPrintModel, OrderPrintItemModel> printItemModels = new RelationInfo<>(__INSTANCE,
            OrderPrintItemModel_.__INSTANCE, new ToManyGetter<OrderPrintModel, OrderPrintItemModel>() {
        @Override
        public List<OrderPrintItemModel> getToMany(OrderPrintModel entity) {
            return entity.getPrintItemModels();
        }
    }, OrderPrintItemModel_.orderId, new ToOneGetter<OrderPrintItemModel, OrderPrintModel>() {
        @Override
        public ToOne<OrderPrintModel> getToOne(OrderPrintItemModel entity) {
            return entity.getOrder();
        }
    });

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<OrderPrintModel> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<OrderPrintModel>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<OrderPrintModel> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<OrderPrintModel> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<OrderPrintModel> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    /**
     * Reads tableId, so an unsaved entity reports 0; the cursor's getId delegates here.
     */
    static final class OrderPrintModelIdGetter implements IdGetter<OrderPrintModel> {
        @Override
        public long getId(OrderPrintModel object) {
            return object.getTableId();
        }
    }
}
