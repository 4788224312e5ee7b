/*
 * Describes the OrderPrintItemModel entity to ObjectBox: its names, entity id, seven properties
 * with id as the key, the id getter, the cursor factory and two relations. The order relation
 * links each print item to one OrderPrintModel through the orderId property. goodsRecord links it
 * to many GoodsPrintItemModel objects that point back through their own orderItemId property.
 * OrderPrintItemModelCursor reads property ids from here, and the entity's ToOne and ToMany fields
 * are built from the relation constants.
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

public final class OrderPrintItemModel_ implements EntityInfo<OrderPrintItemModel> {
  public static final String __DB_NAME = "OrderPrintItemModel";
  public static final int __ENTITY_ID = 91;
  public static final String __ENTITY_NAME = "OrderPrintItemModel";
  public static final Class<OrderPrintItemModel> __ENTITY_CLASS = OrderPrintItemModel.class;
  public static final CursorFactory<OrderPrintItemModel> __CURSOR_FACTORY = new OrderPrintItemModelCursor.Factory();
  static final OrderPrintItemModelIdGetter __ID_GETTER = new OrderPrintItemModelIdGetter();
  /**
   * Must come before the Property and RelationInfo fields, which take it during static
   * initialization.
   */
  public static final OrderPrintItemModel_ __INSTANCE = new OrderPrintItemModel_();

  public static final Property<OrderPrintItemModel> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<OrderPrintItemModel> orderNo =
      new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

  public static final Property<OrderPrintItemModel> thirdOrderNo =
      new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

  public static final Property<OrderPrintItemModel> printTime =
      new Property<>(__INSTANCE, 3, 4, long.class, "printTime");

  public static final Property<OrderPrintItemModel> actionType =
      new Property<>(__INSTANCE, 4, 5, String.class, "actionType");

  public static final Property<OrderPrintItemModel> channel =
      new Property<>(__INSTANCE, 5, 6, String.class, "channel");

  /**
   * OrderPrintItemModel has no orderId field. The cursor fills this column from
   * getOrder().getTargetId(), so the stored value is always the id of the linked OrderPrintModel,
   * or 0 when none is set.
   */
  public static final Property<OrderPrintItemModel> orderId =
      new Property<>(__INSTANCE, 6, 7, long.class, "orderId", true);

  @SuppressWarnings("unchecked")
  public static final Property<OrderPrintItemModel>[] __ALL_PROPERTIES = new Property[]{
      id,
      orderNo,
      thirdOrderNo,
      printTime,
      actionType,
      channel,
      orderId
  };

  public static final Property<OrderPrintItemModel> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<OrderPrintItemModel> getEntityClass() {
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
  public Property<OrderPrintItemModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderPrintItemModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderPrintItemModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderPrintItemModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * To-one relation "order".
   */
  public static final RelationInfo<OrderPrintItemModel, OrderPrintModel> order =
      new RelationInfo<>(__INSTANCE, OrderPrintModel_.__INSTANCE,
      orderId,
      new ToOneGetter<OrderPrintItemModel, OrderPrintModel>() {
        @Override
        public ToOne<OrderPrintModel> getToOne(OrderPrintItemModel entity) {
          return entity.getOrder();
        }
      });

  /**
   * To-many relation "goodsRecord".
   */
  public static final RelationInfo<OrderPrintItemModel, GoodsPrintItemModel> goodsRecord =
      new RelationInfo<>(__INSTANCE, GoodsPrintItemModel_.__INSTANCE,
      new ToManyGetter<OrderPrintItemModel, GoodsPrintItemModel>() {
      @Override
      public List<GoodsPrintItemModel> getToMany(OrderPrintItemModel entity) {
        return entity.getGoodsRecord();
      }
    },
      GoodsPrintItemModel_.orderItemId,
      new ToOneGetter<GoodsPrintItemModel, OrderPrintItemModel>() {
      @Override
      public ToOne<OrderPrintItemModel> getToOne(GoodsPrintItemModel entity) {
        return entity.getOrderItem();
      }
    });

  /**
   * Internal ID getter for {@code OrderPrintItemModel}.
   */
  static final class OrderPrintItemModelIdGetter implements IdGetter<OrderPrintItemModel> {
    @Override
    public long getId(OrderPrintItemModel object) {
      // Returns the id field, which OrderPrintItemModelCursor.put overwrites with the
      // store-assigned id.
      return object.getId();
    }
  }
}
