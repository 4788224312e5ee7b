/*
 * Describes the OrderOfflineExtModel entity to ObjectBox: its names, entity id, the three
 * properties tableId, actionId and orderVersion, the id getter and the cursor factory, with
 * tableId as the id. Each getter returns a static constant fixed at class load.
 * OrderOfflineExtModelCursor reads the property ids from here when it writes.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderOfflineExtModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderOfflineExtModel_ implements EntityInfo<OrderOfflineExtModel> {
  public static final String __DB_NAME = "OrderOfflineExtModel";
  public static final int __ENTITY_ID = 50;
  public static final String __ENTITY_NAME = "OrderOfflineExtModel";
  public static final Class<OrderOfflineExtModel> __ENTITY_CLASS = OrderOfflineExtModel.class;
  public static final CursorFactory<OrderOfflineExtModel> __CURSOR_FACTORY = new OrderOfflineExtModelCursor.Factory();
  static final OrderOfflineExtModelIdGetter __ID_GETTER = new OrderOfflineExtModelIdGetter();
  /**
   * Declared before the properties because each Property constructor receives it, and static
   * fields initialize top to bottom.
   */
  public static final OrderOfflineExtModel_ __INSTANCE = new OrderOfflineExtModel_();

  /**
   * tableId, not actionId, is the key: the trailing true together with the name marks it as the id
   * property that both __ID_PROPERTY and the id getter point to.
   */
  public static final Property<OrderOfflineExtModel> tableId =
      new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

  public static final Property<OrderOfflineExtModel> actionId =
      new Property<>(__INSTANCE, 1, 2, String.class, "actionId");

  public static final Property<OrderOfflineExtModel> orderVersion =
      new Property<>(__INSTANCE, 2, 3, long.class, "orderVersion");

  @SuppressWarnings("unchecked")
  public static final Property<OrderOfflineExtModel>[] __ALL_PROPERTIES = new Property[]{
      tableId,
      actionId,
      orderVersion
  };

  public static final Property<OrderOfflineExtModel> __ID_PROPERTY = tableId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<OrderOfflineExtModel> getEntityClass() {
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
  public Property<OrderOfflineExtModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderOfflineExtModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderOfflineExtModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderOfflineExtModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Internal ID getter for {@code OrderOfflineExtModel}.
   */
  static final class OrderOfflineExtModelIdGetter implements IdGetter<OrderOfflineExtModel> {
    @Override
    public long getId(OrderOfflineExtModel object) {
      // Returns tableId, which OrderOfflineExtModelCursor.put replaces with the id the store
      // assigns.
      return object.getTableId();
    }
  }
}
