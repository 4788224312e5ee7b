/*
 * Persists TableCacheModel entities through an ObjectBox cursor. Factory creates the cursor, and
 * put passes each string with its property id from TableCacheModel_, or 0 when null, in two
 * collect calls. The first, flagged PUT_FLAG_FIRST, carries four strings. The second, flagged
 * PUT_FLAG_COMPLETE, carries json, orderNo and isHeavy with the entity id, and returns the stored
 * id, which put writes back onto the entity.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 桌位中间缓存表
 */
public final class TableCacheModelCursor extends Cursor<TableCacheModel> {
  static final class Factory implements CursorFactory<TableCacheModel> {
    @Override
    public Cursor<TableCacheModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TableCacheModelCursor(tx, cursor, boxStore);
    }
  }

  private static final TableCacheModel_.TableCacheModelIdGetter ID_GETTER = TableCacheModel_.__ID_GETTER;

  private static final int __ID_orderNo = TableCacheModel_.orderNo.id;
  private static final int __ID_thirdOrderNo = TableCacheModel_.thirdOrderNo.id;
  private static final int __ID_tableTalvatiaId = TableCacheModel_.tableTalvatiaId.id;
  private static final int __ID_openId = TableCacheModel_.openId.id;
  private static final int __ID_phone = TableCacheModel_.phone.id;
  private static final int __ID_isHeavy = TableCacheModel_.isHeavy.id;
  private static final int __ID_json = TableCacheModel_.json.id;

  public TableCacheModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TableCacheModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TableCacheModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(TableCacheModel entity) {
    String thirdOrderNo = entity.getThirdOrderNo();
    // Id 0 for a null string keeps that value out of the write; unused slots in the second call
    // use the same 0.
    int __id3 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
    String tableTalvatiaId = entity.getTableTalvatiaId();
    int __id4 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
    String openId = entity.getOpenId();
    int __id5 = openId != null ? __ID_openId : 0;
    String phone = entity.getPhone();
    int __id6 = phone != null ? __ID_phone : 0;

    // Opens the write with cursor id 0. The record is finished only by the PUT_FLAG_COMPLETE call
    // below, so the two calls must stay in this order.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, thirdOrderNo, __id4, tableTalvatiaId, __id5, openId, __id6, phone);

    String json = entity.getJson();
    int __id7 = json != null ? __ID_json : 0;

    // Unused string slots are padded with 0 and null. isHeavy goes in as an integer, 1 for true
    // and 0 for false, under property id 8.
    long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id7, json, 0, null, 0, null, 0, null,
            __ID_orderNo, entity.getOrderNo(), __ID_isHeavy, entity.isHeavy() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Keeps the returned id on the entity, so a later put of this object updates the same record.
    entity.setId(id);
    return id;
  }
}
