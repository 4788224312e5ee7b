/*
 * Writes LoginUserModel objects into an ObjectBox store. The nested Factory builds a cursor for
 * each transaction. The static property ids are copied from LoginUserModel_ once. put sends the
 * fields to the store in two chained calls, then writes the id the store used back into the
 * entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "LoginUserModel".
 */
public final class LoginUserModelCursor extends Cursor<LoginUserModel> {
  static final class Factory implements CursorFactory<LoginUserModel> {
    @Override
    public Cursor<LoginUserModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new LoginUserModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final LoginUserModel_.LoginUserModelIdGetter ID_GETTER = LoginUserModel_.__ID_GETTER;

  private static final int __ID_u = LoginUserModel_.u.id;

  private static final int __ID_uw = LoginUserModel_.uw.id;

  private static final int __ID_timeSpace = LoginUserModel_.timeSpace.id;

  private static final int __ID_json = LoginUserModel_.json.id;

  private static final int __ID_uKey = LoginUserModel_.uKey.id;

  private static final int __ID_urlJSON = LoginUserModel_.urlJSON.id;

  public LoginUserModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LoginUserModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(LoginUserModel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database entity representation and returns the used ID.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final long put(LoginUserModel entity) {
    String u = entity.getU();
    // A property id of 0 tells the collect call to skip the slot, so a null string is left out
    // rather than stored.
    int __id_u = u != null ? __ID_u : 0;
    String uw = entity.getUw();
    int __id_uw = uw != null ? __ID_uw : 0;
    String json = entity.getJson();
    int __id_json = json != null ? __ID_json : 0;
    String uKey = entity.getUKey();
    int __id_uKey = uKey != null ? __ID_uKey : 0;

    // PUT_FLAG_FIRST opens the put with the four strings and has to come before the call that
    // completes it.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id_u, u, __id_uw, uw, __id_json, json, __id_uKey, uKey);
    String urlJSON = entity.getUrlJSON();
    int __id_urlJSON = urlJSON != null ? __ID_urlJSON : 0;

    // PUT_FLAG_COMPLETE ends the put with urlJSON and timeSpace. A tableId of 0 makes ObjectBox
    // assign a new id, and any other value writes to that id.
    long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_COMPLETE, __id_urlJSON, urlJSON, 0, null, 0, null, 0, null, __ID_timeSpace, entity.getTimeSpace(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Copies the assigned id back, so a new entity knows its key after the put.
    entity.setTableId(__assignedId);
    return __assignedId;
  }
}
