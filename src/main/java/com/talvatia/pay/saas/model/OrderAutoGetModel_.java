/*
 * Describes the OrderAutoGetModel entity to ObjectBox: its database and entity names, entity id,
 * three properties, which property is the id, how to read an id from an object, and which cursor
 * factory builds cursors for it. Every getter returns one of the static constants, so the
 * description is fixed once the class loads. The order number doubles as the object id, so each
 * stored record is keyed by its order number rather than by a separate counter.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderAutoGetModel_ implements EntityInfo<OrderAutoGetModel> {
  public static final String __DB_NAME = "OrderAutoGetModel";
  public static final int __ENTITY_ID = 81;
  public static final String __ENTITY_NAME = "OrderAutoGetModel";
  public static final Class<OrderAutoGetModel> __ENTITY_CLASS = OrderAutoGetModel.class;
  public static final CursorFactory<OrderAutoGetModel> __CURSOR_FACTORY = new OrderAutoGetModelCursor.Factory();
  static final OrderAutoGetModelIdGetter __ID_GETTER = new OrderAutoGetModelIdGetter();
  /**
   * Created before the Property fields below because static fields initialize in textual order and
   * each Property takes this instance as its owner; placed lower, they would receive null.
   */
  public static final OrderAutoGetModel_ __INSTANCE = new OrderAutoGetModel_();

  public static final Property<OrderAutoGetModel> orderNo =
      new Property<>(__INSTANCE, 0, 1, long.class, "orderNo", true, "orderNo");

  public static final Property<OrderAutoGetModel> orderState =
      new Property<>(__INSTANCE, 1, 2, String.class, "orderState");

  public static final Property<OrderAutoGetModel> updateTime =
      new Property<>(__INSTANCE, 2, 3, long.class, "updateTime");

  @SuppressWarnings("unchecked")
  public static final Property<OrderAutoGetModel>[] __ALL_PROPERTIES = new Property[] {
      orderNo,
      orderState,
      updateTime
  };

  /**
   * orderNo is the id property, so the id getter at the end returns the order number itself.
   */
  public static final Property<OrderAutoGetModel> __ID_PROPERTY = orderNo;
  @Override
  public String getEntityName() { return __ENTITY_NAME; }

  @Override
  public Class<OrderAutoGetModel> getEntityClass() { return __ENTITY_CLASS; }

  @Override
  public int getEntityId() { return __ENTITY_ID; }

  @Override
  public String getDbName() { return __DB_NAME; }

  @Override
  @SuppressWarnings("unchecked")
  public Property<OrderAutoGetModel>[] getAllProperties() { return __ALL_PROPERTIES;}

  @Override
  public Property<OrderAutoGetModel> getIdProperty() { return __ID_PROPERTY;}

  @Override
  public IdGetter<OrderAutoGetModel> getIdGetter() { return __ID_GETTER;}

  @Override
  public CursorFactory<OrderAutoGetModel> getCursorFactory() { return __CURSOR_FACTORY;}

  static final class OrderAutoGetModelIdGetter implements IdGetter<OrderAutoGetModel> {
    @Override
    public long getId(OrderAutoGetModel object) {
      return object.getOrderNo();
  }
  }
}
