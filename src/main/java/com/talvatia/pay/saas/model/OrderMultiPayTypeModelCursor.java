/*
 * Writes OrderMultiPayTypeModel objects into an ObjectBox store. A factory builds the cursor for a
 * transaction, and put packs the entity's fields, each paired with its property id, into one
 * native call. It then stores the returned id back on the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class OrderMultiPayTypeModelCursor extends Cursor<OrderMultiPayTypeModel> {

  private static final OrderMultiPayTypeModel_.OrderMultiPayTypeModelIdGetter ID_GETTER = OrderMultiPayTypeModel_.__ID_GETTER;

  /**
   * Property ids are read once from OrderMultiPayTypeModel_ so that put can pair each value with
   * its column.
   */
  private static final int __ID_orderNo = OrderMultiPayTypeModel_.orderNo.id;
  private static final int __ID_payAmt = OrderMultiPayTypeModel_.payAmt.id;
  private static final int __ID_payType = OrderMultiPayTypeModel_.payType.id;

  @Internal
  static final class Factory implements CursorFactory<OrderMultiPayTypeModel> {
    @Override
    public Cursor<OrderMultiPayTypeModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new OrderMultiPayTypeModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public OrderMultiPayTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderMultiPayTypeModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(OrderMultiPayTypeModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(OrderMultiPayTypeModel entity) {
    String payType = entity.getPayType();
    // A null payType gets id 0, which leaves that string slot unused. The two long fields always
    // carry their ids, so an amount of 0 is still written.
    int __id3 = payType != null ? __ID_payType : 0;

    long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, payType, 0, null, 0, null, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_payAmt, entity.getPayAmt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    return __assignedId;
  }
}
