/*
 * Describes the OrderMultiPayTypeModel entity to ObjectBox and supplies the property handles used
 * in queries and by OrderMultiPayTypeModelCursor. Static constants hold the names, the entity id,
 * four properties, the id property and the cursor factory, and each getter returns one of them.
 * This entity has its own id field, so orderNo is an ordinary column here rather than the key.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderMultiPayTypeModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderMultiPayTypeModel_ implements EntityInfo<OrderMultiPayTypeModel> {
  public static final String __DB_NAME = "OrderMultiPayTypeModel";
  public static final int __ENTITY_ID = 67;
  public static final String __ENTITY_NAME = "OrderMultiPayTypeModel";
  public static final Class<OrderMultiPayTypeModel> __ENTITY_CLASS = OrderMultiPayTypeModel.class;
  public static final CursorFactory<OrderMultiPayTypeModel> __CURSOR_FACTORY = new OrderMultiPayTypeModelCursor.Factory();
  static final OrderMultiPayTypeModelIdGetter __ID_GETTER = new OrderMultiPayTypeModelIdGetter();
  /**
   * Must stay above the Property fields, which take it as their owner during static
   * initialization.
   */
  public static final OrderMultiPayTypeModel_ __INSTANCE = new OrderMultiPayTypeModel_();

  public static final Property<OrderMultiPayTypeModel> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<OrderMultiPayTypeModel> orderNo =
      new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

  /**
   * Property ids need not follow ordinal order: payAmt is ordinal 2 with id 4, while payType is
   * ordinal 3 with id 3. The cursor writes values by id, so changing these ids would send values
   * to different columns.
   */
  public static final Property<OrderMultiPayTypeModel> payAmt =
      new Property<>(__INSTANCE, 2, 4, long.class, "payAmt");

  public static final Property<OrderMultiPayTypeModel> payType =
      new Property<>(__INSTANCE, 3, 3, String.class, "payType");

  @SuppressWarnings("unchecked")
  public static final Property<OrderMultiPayTypeModel>[] __ALL_PROPERTIES = new Property[]{
      id,
      orderNo,
      payAmt,
      payType
  };

  public static final Property<OrderMultiPayTypeModel> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<OrderMultiPayTypeModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Property<OrderMultiPayTypeModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderMultiPayTypeModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderMultiPayTypeModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderMultiPayTypeModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Internal ID getter for {@code OrderMultiPayTypeModel}.
   */
  static final class OrderMultiPayTypeModelIdGetter implements IdGetter<OrderMultiPayTypeModel> {
    @Override
    public long getId(OrderMultiPayTypeModel object) {
      // Reads the id field, the same field the cursor overwrites with the store-assigned id after
      // put.
      return object.getId();
    }
  }
}
