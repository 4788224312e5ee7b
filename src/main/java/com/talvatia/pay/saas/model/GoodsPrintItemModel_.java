/*
 * Describes GoodsPrintItemModel to ObjectBox: the entity name and numeric id, the twelve
 * properties with their positions and model ids, the id property and id getter, the cursor
 * factory, and the orderItem relation. GoodsPrintItemModelCursor reads its column ids from these
 * Property constants, and GoodsPrintItemModel builds its ToOne from the relation defined here. The
 * getters at the bottom only return these static values through the EntityInfo interface.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class GoodsPrintItemModel_ implements EntityInfo<GoodsPrintItemModel> {

    public static final String __DB_NAME = "GoodsPrintItemModel";

    public static final int __ENTITY_ID = 90;

    public static final String __ENTITY_NAME = "GoodsPrintItemModel";

    public static final Class<GoodsPrintItemModel> __ENTITY_CLASS = GoodsPrintItemModel.class;

    /**
     * Created before __INSTANCE. It only refers to the cursor class, so that ordering raises no
     * initialization problem.
     */
    public static final CursorFactory<GoodsPrintItemModel> __CURSOR_FACTORY = new GoodsPrintItemModelCursor.Factory();

    static final GoodsPrintItemModelIdGetter __ID_GETTER = new GoodsPrintItemModelIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields. Static fields are initialized in
     * textual order, and each of those passes __INSTANCE, which would still be null if it were
     * declared below them.
     */
    public static final GoodsPrintItemModel_ __INSTANCE = new GoodsPrintItemModel_();

    /**
     * Arguments are the position, the model property id, the Java type and the name; the extra
     * true and "id" mark this as the id property and give its database name.
     */
    public final static Property<GoodsPrintItemModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<GoodsPrintItemModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<GoodsPrintItemModel> goodsName = new Property<>(__INSTANCE, 2, 3, String.class, "goodsName");

    public final static Property<GoodsPrintItemModel> pkgName = new Property<>(__INSTANCE, 3, 4, String.class, "pkgName");

    public final static Property<GoodsPrintItemModel> printerName = new Property<>(__INSTANCE, 4, 5, String.class, "printerName");

    public final static Property<GoodsPrintItemModel> printerIP = new Property<>(__INSTANCE, 5, 6, String.class, "printerIP");

    public final static Property<GoodsPrintItemModel> printerMac = new Property<>(__INSTANCE, 6, 7, String.class, "printerMac");

    /**
     * Position 7 but model id 12. The position follows the order in __ALL_PROPERTIES, while the id
     * is what the cursor uses as a column key, so the two numbers need not agree.
     */
    public final static Property<GoodsPrintItemModel> thirdDetailNo = new Property<>(__INSTANCE, 7, 12, String.class, "thirdDetailNo");

    public final static Property<GoodsPrintItemModel> printerState = new Property<>(__INSTANCE, 8, 8, int.class, "printerState");

    public final static Property<GoodsPrintItemModel> printMsg = new Property<>(__INSTANCE, 9, 9, String.class, "printMsg");

    public final static Property<GoodsPrintItemModel> isCloud = new Property<>(__INSTANCE, 10, 10, boolean.class, "isCloud");

    /**
     * The entity has no orderItemId field; the cursor fills this column from
     * getOrderItem().getTargetId().
     */
    public final static Property<GoodsPrintItemModel> orderItemId = new Property<>(__INSTANCE, 11, 11, long.class, "orderItemId", true);

    @SuppressWarnings("unchecked")
    public final static Property<GoodsPrintItemModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            goodsName,
            pkgName,
            printerName,
            printerIP,
            printerMac,
            thirdDetailNo,
            printerState,
            printMsg,
            isCloud,
            orderItemId
    };

    public final static Property<GoodsPrintItemModel> __ID_PROPERTY = id;

    /**
     * Joins this entity to OrderPrintItemModel through the orderItemId column. The getter gives
     * the store access to each entity's ToOne, for example when the cursor resolves a target that
     * has not been saved.
     */
    public final static RelationInfo<GoodsPrintItemModel, OrderPrintItemModel> orderItem =
            new RelationInfo<>(__INSTANCE, OrderPrintItemModel_.__INSTANCE,
                    GoodsPrintItemModel_.orderItemId,
            new ToOneGetter<GoodsPrintItemModel, OrderPrintItemModel>() {
                @Override
                public ToOne<OrderPrintItemModel> getToOne(GoodsPrintItemModel entity) {
                    return entity.getOrderItem();
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<GoodsPrintItemModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<GoodsPrintItemModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<GoodsPrintItemModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<GoodsPrintItemModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GoodsPrintItemModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Backs GoodsPrintItemModelCursor.getId through __ID_GETTER.
     */
    static final class GoodsPrintItemModelIdGetter implements IdGetter<GoodsPrintItemModel> {
        @Override
        public long getId(GoodsPrintItemModel object) {
            return object.getId();
        }
    }

}
