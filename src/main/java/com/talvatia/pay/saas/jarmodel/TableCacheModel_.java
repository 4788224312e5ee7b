/*
 * Describes the TableCacheModel entity to ObjectBox: its name, entity id 70, eight properties with
 * their positions and property ids, the id property, the id getter and the cursor factory.
 * TableCacheModelCursor takes its property ids and id getter from here, and the EntityInfo methods
 * return these same static objects. Static fields initialize in text order, so __INSTANCE must
 * stay above the Property fields built from it.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * EntityInfo是ObjectBox使用的一个生成类，获取实体属性的实例。
 * 用于检索ID和游标CRUD操作。
 *
 */
public final class TableCacheModel_ implements EntityInfo<TableCacheModel> {

  public static final String __DB_NAME = "TableCacheModel";

  public static final int __ENTITY_ID = 70;

  public static final String __ENTITY_NAME = "TableCacheModel";

  public static final Class<TableCacheModel> __ENTITY_CLASS = TableCacheModel.class;

  /**
   * Returned by getCursorFactory, so the store opens TableCacheModelCursor instances for this
   * entity.
   */
  public static final CursorFactory<TableCacheModel> __CURSOR_FACTORY = new TableCacheModelCursor.Factory();

  static final TableCacheModelIdGetter __ID_GETTER = new TableCacheModelIdGetter();

  public final static TableCacheModel_ __INSTANCE = new TableCacheModel_();

  // @formatter:off
  public static final Property<TableCacheModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<TableCacheModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

  public static final Property<TableCacheModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "thirdOrderNo");

  public static final Property<TableCacheModel> tableTalvatiaId = new Property<>(__INSTANCE, 3, 4, String.class, "tableTalvatiaId");

  public static final Property<TableCacheModel> openId = new Property<>(__INSTANCE, 4, 5, String.class, "openId");

  public static final Property<TableCacheModel> phone = new Property<>(__INSTANCE, 5, 6, String.class, "phone");

  /**
   * isHeavy is at position 6 with property id 8, while json at position 7 has id 7. The position
   * follows __ALL_PROPERTIES order, and the cursor writes by id.
   */
  public static final Property<TableCacheModel> isHeavy = new Property<>(__INSTANCE, 6, 8, boolean.class, "isHeavy");

  public static final Property<TableCacheModel> json = new Property<>(__INSTANCE, 7, 7, String.class, "json");
  // @formatter:on

  public static final Property<TableCacheModel>[] __ALL_PROPERTIES = new Property[]{
          id,
          orderNo,
          thirdOrderNo,
          tableTalvatiaId,
          openId,
          phone,
          isHeavy,
          json
  };

  /**
   * The only property built with the id flag and a db name.
   */
  public static final Property<TableCacheModel> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return "TableCacheModel";
  }

  @Override
  public Class<TableCacheModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "TableCacheModel";
  }

  @Override
  public Property<TableCacheModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TableCacheModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TableCacheModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TableCacheModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same literal as __ENTITY_ID; both must change together.
    return 70;
  }

  /**
   * TableCacheModelCursor.getId delegates here, reading the id through the entity getter.
   */
  static final class TableCacheModelIdGetter implements IdGetter<TableCacheModel> {
    @Override
    public long getId(TableCacheModel object) {
      return object.getId();
    }
  }
}
