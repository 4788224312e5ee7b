/*
 * Writes OrderPrintItemModel objects into an ObjectBox store and keeps their relations consistent.
 * put first stores an unsaved order target so that its id is known. It then writes the three
 * strings and three longs, including that target id as orderId, in one native call and sets the
 * returned id on the entity. Finally it attaches the store and saves changes to the goodsRecord
 * list. The order of these steps matters: the target needs an id before it can be written, and the
 * to-many link needs this entity's own id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class OrderPrintItemModelCursor extends Cursor<OrderPrintItemModel> {

  private static final OrderPrintItemModel_.OrderPrintItemModelIdGetter ID_GETTER = OrderPrintItemModel_.__ID_GETTER;

  private static final int __ID_orderNo = OrderPrintItemModel_.orderNo.id;
  private static final int __ID_thirdOrderNo = OrderPrintItemModel_.thirdOrderNo.id;
  private static final int __ID_printTime = OrderPrintItemModel_.printTime.id;
  private static final int __ID_actionType = OrderPrintItemModel_.actionType.id;
  private static final int __ID_channel = OrderPrintItemModel_.channel.id;
  private static final int __ID_orderId = OrderPrintItemModel_.orderId.id;

  @Internal
  static final class Factory implements CursorFactory<OrderPrintItemModel> {
    @Override
    public Cursor<OrderPrintItemModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new OrderPrintItemModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public OrderPrintItemModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderPrintItemModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(OrderPrintItemModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(OrderPrintItemModel entity) {
    ToOne<OrderPrintModel> order = entity.getOrder();
    // A cursor for OrderPrintModel is opened only when the to-one target still has to be stored.
    // It is closed in finally, so it is released even if the put throws.
    if (order != null && order.internalRequiresPutTarget()) {
      Cursor<OrderPrintModel> targetCursor = getRelationTargetCursor(OrderPrintModel.class);
      try {
        order.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String thirdOrderNo = entity.getThirdOrderNo();
    int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
    String actionType = entity.getActionType();
    int __id5 = actionType != null ? __ID_actionType : 0;
    String channel = entity.getChannel();
    // Each string whose value is null gets id 0 and is skipped, so a null channel is not written.
    // The constructors set channel to an empty string, so it is normally written. The longs are
    // always written.
    int __id6 = channel != null ? __ID_channel : 0;

    long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, thirdOrderNo, __id5, actionType, __id6, channel, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_printTime, entity.getPrintTime(), __ID_orderId, entity.getOrder().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    // This runs after setId, so the entity has its final id and a store reference before its
    // to-many changes are applied.
    attachEntity(entity);
    // Apply to-many relations
    checkApplyToManyToDb(entity.getGoodsRecord(), GoodsPrintItemModel.class);
    return __assignedId;
  }

  private void attachEntity(OrderPrintItemModel entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
