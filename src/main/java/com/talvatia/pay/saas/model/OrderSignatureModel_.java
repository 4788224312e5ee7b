/*
 * Describes OrderSignatureModel to ObjectBox through static constants that the EntityInfo getters
 * return: names, entity id, class, the five properties, the id property, the id getter and the
 * cursor factory. The cursor takes its property ids from the Property fields here. The singleton
 * __INSTANCE is the owner of every Property.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderSignatureModel_ implements EntityInfo<OrderSignatureModel> {

    public static final String __DB_NAME = "OrderSignatureModel";

    public static final int __ENTITY_ID = 99;

    public static final String __ENTITY_NAME = "OrderSignatureModel";

    public static final Class<OrderSignatureModel> __ENTITY_CLASS = OrderSignatureModel.class;

    public static final CursorFactory<OrderSignatureModel> __CURSOR_FACTORY = new OrderSignatureModelCursor.Factory();

    static final OrderSignatureModelIdGetter __ID_GETTER = new OrderSignatureModelIdGetter();

    /**
     * Must be initialised before the Property fields below, which take it as their owner; static
     * fields initialise top to bottom.
     */
    public static final OrderSignatureModel_ __INSTANCE = new OrderSignatureModel_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name; the extra true marks
     * signatureId as the id property.
     */
    public static final Property<OrderSignatureModel> signatureId = new Property<>(__INSTANCE, 0, 1, long.class, "signatureId", true, "signatureId");

    public final static Property<OrderSignatureModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

    public final static Property<OrderSignatureModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

    public final static Property<OrderSignatureModel> signature = new Property<>(__INSTANCE, 3, 4, String.class, "signature");

    public final static Property<OrderSignatureModel> timeSpace = new Property<>(__INSTANCE, 4, 5, long.class, "timeSpace");

    /**
     * Array order matches the ordinals 0 to 4 given to each property above.
     */
    public final static Property<OrderSignatureModel>[] __ALL_PROPERTIES = new Property[]{
            signatureId,
            orderNo,
            thirdOrderNo,
            signature,
            timeSpace
    };

    public final static Property<OrderSignatureModel> __ID_PROPERTY = signatureId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OrderSignatureModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<OrderSignatureModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderSignatureModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderSignatureModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderSignatureModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class OrderSignatureModelIdGetter implements IdGetter<OrderSignatureModel> {
        @Override
        public long getId(OrderSignatureModel object) {
            // Reads the same signatureId value that OrderSignatureModel.getId returns.
            return object.getSignatureId();
        }
    }

}
