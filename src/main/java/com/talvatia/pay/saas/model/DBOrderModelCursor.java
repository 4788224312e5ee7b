/*
 * Writes DBOrderModel objects into the ObjectBox store. put reads the entity's getters and passes
 * the string properties in one native collect call. It passes the numeric properties and the id in
 * a second call, then stores the returned id back on the entity. The nested Factory is what
 * DBOrderModel_ hands out to create cursors for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox自动生成类
 */
public final class DBOrderModelCursor extends Cursor<DBOrderModel> {
	private static final DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;

	/**
	 * The property ids are read once from DBOrderModel_, so they always match the ids declared
	 * there.
	 */
	private final static int __ID_timeCrt = DBOrderModel_.timeCrt.id;
	private final static int __ID_name = DBOrderModel_.name.id;
	private final static int __ID_cashier = DBOrderModel_.cashier.id;
	private final static int __ID_totalAmt = DBOrderModel_.totalAmt.id;
	private final static int __ID_totalCount = DBOrderModel_.totalCount.id;
	private final static int __ID_productSize = DBOrderModel_.productSize.id;
	private final static int __ID_tableTermId = DBOrderModel_.tableTermId.id;
	private final static int __ID_type = DBOrderModel_.type.id;
	private final static int __ID_json = DBOrderModel_.json.id;

	public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(DBOrderModel entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public long put(DBOrderModel entity) {
		String name = entity.getName();
		// A property id of 0 tells the collect call to skip that slot, so null strings are not
		// written.
		int __id1 = name != null ? __ID_name : 0;
		String cashier = entity.getCashier();
		int __id2 = cashier != null ? __ID_cashier : 0;
		String tableTermId = entity.getTableTermId();
		int __id4 = tableTermId != null ? __ID_tableTermId : 0;
		String json = entity.getJson();
		int __id5 = json != null ? __ID_json : 0;

		// PUT_FLAG_FIRST opens the put and PUT_FLAG_COMPLETE ends it. The second call carries the
		// id and the long, int and double slots, with zeros and nulls filling the unused slots.
		collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, cashier, __id4, tableTermId, __id5, json);
		long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_timeCrt, entity.getTimeCrt(), __ID_totalAmt,
                entity.getTotalAmt(), __ID_productSize, entity.getProductSize(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, __ID_totalCount, entity.getTotalCount());
		// Writing the id back means an entity put with id 0 holds its newly assigned id
		// afterwards.
		entity.id = __assignedId;
		return __assignedId;
	}

	static final class Factory implements CursorFactory<DBOrderModel> {
		@Override
		public Cursor<DBOrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DBOrderModelCursor(tx, cursor, boxStore);
		}
	}
}
