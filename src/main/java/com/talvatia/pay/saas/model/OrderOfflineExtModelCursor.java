/*
 * Writes OrderOfflineExtModel objects into an ObjectBox store. put sends the actionId string and
 * the orderVersion long, each with its property id, in one native call, and writes the returned id
 * into tableId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class OrderOfflineExtModelCursor extends Cursor<OrderOfflineExtModel> {

  private static final OrderOfflineExtModel_.OrderOfflineExtModelIdGetter ID_GETTER = OrderOfflineExtModel_.__ID_GETTER;

  private static final int __ID_actionId = OrderOfflineExtModel_.actionId.id;
  private static final int __ID_orderVersion = OrderOfflineExtModel_.orderVersion.id;

  @Internal
  static final class Factory implements CursorFactory<OrderOfflineExtModel> {
    @Override
    public Cursor<OrderOfflineExtModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new OrderOfflineExtModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public OrderOfflineExtModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderOfflineExtModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(OrderOfflineExtModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(OrderOfflineExtModel entity) {
    String actionId = entity.getActionId();
    // A null actionId maps to id 0, so no string is written for it. orderVersion is always
    // written, even when it is 0.
    int __id2 = actionId != null ? __ID_actionId : 0;

    long __assignedId = collect313311(cursor, entity.getTableId(), 3, __id2, actionId, 0, null, 0, null, 0, null, __ID_orderVersion, entity.getOrderVersion(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // tableId is the id property. A new entity passed in with tableId 0 gets its assigned id here,
    // and a later put of the same object updates that row.
    entity.setTableId(__assignedId);

    return __assignedId;
  }
}
