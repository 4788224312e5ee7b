/*
 * Describes DBOrderModel to ObjectBox: its database name, entity id, ten properties, which
 * property is the id, how to read the id, and which cursor factory to use. Each getter returns one
 * of the static constants, so every caller gets the same objects. DBOrderModelCursor takes its
 * property ids from the Property fields here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox自动生成类
 */

public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {
	public static final String __DB_NAME = "DBOrderModel";
	public static final int __ENTITY_ID = 59;
	public static final String __ENTITY_NAME = "DBOrderModel";
	public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;
	public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();
	@Internal
	static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();
	/**
	 * __INSTANCE must stay above the Property fields, because each one takes it as its owning
	 * entity and static fields are initialised in order; declaring it below them would pass them
	 * null.
	 */
	public final static DBOrderModel_ __INSTANCE = new DBOrderModel_();

	/**
	 * In each Property the first number is its position in __ALL_PROPERTIES and the second is its
	 * property id; the trailing true marks id as the id property.
	 */
	public final static Property<DBOrderModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<DBOrderModel> timeCrt = new Property<>(__INSTANCE, 1, 2, long.class, "timeCrt");

	public final static Property<DBOrderModel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

	public final static Property<DBOrderModel> cashier = new Property<>(__INSTANCE, 3, 4, String.class, "cashier");

	public final static Property<DBOrderModel> totalAmt = new Property<>(__INSTANCE, 4, 5, long.class, "totalAmt");

	public final static Property<DBOrderModel> totalCount = new Property<>(__INSTANCE, 5, 6, double.class, "totalCount");

	public final static Property<DBOrderModel> productSize = new Property<>(__INSTANCE, 6, 7, int.class, "productSize");

	public final static Property<DBOrderModel> tableTermId = new Property<>(__INSTANCE, 7, 8, String.class, "tableTermId");

	/**
	 * type has property id 10, while json, listed after it, has 9; the ids need not follow the
	 * listing order, and the cursor writes each value under these ids.
	 */
	public final static Property<DBOrderModel> type = new Property<>(__INSTANCE, 8, 10, int.class, "type");

	public final static Property<DBOrderModel> json = new Property<>(__INSTANCE, 9, 9, String.class, "json");

	/**
	 * Listed in position order, matching the first number of each Property.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<DBOrderModel>[] __ALL_PROPERTIES = new Property[]{
			id,
			timeCrt,
			name,
			cashier,
			totalAmt,
			totalCount,
			productSize,
			tableTermId,
			type,
			json
	};
	public final static Property<DBOrderModel> __ID_PROPERTY = id;

	@Override
	public Class<DBOrderModel> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public Property<DBOrderModel>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<DBOrderModel> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<DBOrderModel> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<DBOrderModel> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Internal
	static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
		@Override
		public long getId(DBOrderModel object) {
			// Reads the public field directly; this is the same value that DBOrderModel.getId
			// returns.
			return object.id;
		}
	}
}
