/*
 * Writes OrderMealCodeModel entities into an ObjectBox store through a native cursor handle. put
 * reads the entity's fields and passes them, keyed by the property ids taken from
 * OrderMealCodeModel_, to collect313311. It then writes the returned id back into the entity. The
 * nested Factory lets the store build this cursor for each transaction.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
* DAO for table "OrderMealCodeModel". 
*/
public final class OrderMealCodeModelCursor extends Cursor<OrderMealCodeModel> {
  private final static OrderMealCodeModel_.OrderMealCodeModelIdGetter ID_GETTER = OrderMealCodeModel_.__ID_GETTER;

  private final static int __ID_orderNo = OrderMealCodeModel_.orderNo.id;
  private final static int __ID_thirdOrderNo = OrderMealCodeModel_.thirdOrderNo.id;
  private final static int __ID_mealCode = OrderMealCodeModel_.mealCode.id;
  private final static int __ID_used = OrderMealCodeModel_.used.id;
  private final static int __ID_systemTime = OrderMealCodeModel_.systemTime.id;

  public OrderMealCodeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderMealCodeModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(OrderMealCodeModel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
  * Puts an object into its box.
  *
  * @return The ID of the object within its box.
  */
  @Override
  public long put(OrderMealCodeModel entity) {
    String thirdOrderNo = entity.getThirdOrderNo();
    // Passing 0 instead of the property id leaves this string slot unused, so a null thirdOrderNo
    // is not written. The same applies to mealCode.
    int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
    String mealCode = entity.getMealCode();
    int __id4 = mealCode != null ? __ID_mealCode : 0;

    // The two string pairs are followed by two empty string slots, then the three long pairs for
    // orderNo, systemTime and used, with used sent as 1 or 0. The remaining id and value pairs are
    // zero.
    long __assignedTags = collect313311(cursor, entity.getTableId(), 3, __id3, thirdOrderNo, __id4, mealCode, 0, null, 0, null, __ID_orderNo, entity.getOrderNo(), __ID_systemTime, entity.getSystemTime(), __ID_used, entity.isUsed() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    // Stores the id the store returned back into tableId, which is the field the id getter reads
    // on later calls.
    entity.setTableId(__assignedTags);
    return __assignedTags;
  }

  static final class Factory implements CursorFactory<OrderMealCodeModel> {
    @Override
    public Cursor<OrderMealCodeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new OrderMealCodeModelCursor(tx, cursor, boxStore);
    }
  }
}
