/*
 * Describes the ProductPromotionModel entity to ObjectBox: its name, entity id 61, seven
 * properties with their positions and property ids, the id property, the id getter and the cursor
 * factory. ProductPromotionModelCursor reads its property ids and id getter from here, and the
 * EntityInfo methods hand these same static objects to the store. Static fields initialize in text
 * order, so __INSTANCE must stay above the Property fields that pass it to their constructors.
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
public final class ProductPromotionModel_ implements EntityInfo<ProductPromotionModel> {

  public static final String __DB_NAME = "ProductPromotionModel";

  public static final int __ENTITY_ID = 61;

  public static final String __ENTITY_NAME = "ProductPromotionModel";

  public static final Class<ProductPromotionModel> __ENTITY_CLASS = ProductPromotionModel.class;

  /**
   * Returned by getCursorFactory, so every cursor the store opens for this entity is a
   * ProductPromotionModelCursor.
   */
  public static final CursorFactory<ProductPromotionModel> __CURSOR_FACTORY = new ProductPromotionModelCursor.Factory();

  static final ProductPromotionModelIdGetter __ID_GETTER = new ProductPromotionModelIdGetter();

  public final static ProductPromotionModel_ __INSTANCE = new ProductPromotionModel_();

  // @formatter:off
  public static final Property<ProductPromotionModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ProductPromotionModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

  /**
   * The second argument is the position in __ALL_PROPERTIES and the third is the property id. So
   * recUpdTm sits at position 2 but uses id 7, which is the id the cursor writes it under.
   */
  public static final Property<ProductPromotionModel> recUpdTm = new Property<>(__INSTANCE, 2, 7, String.class, "recUpdTm");

  public static final Property<ProductPromotionModel> promotionId = new Property<>(__INSTANCE, 3, 3, long.class, "promotionId");

  public static final Property<ProductPromotionModel> promotionType = new Property<>(__INSTANCE, 4, 4, String.class, "promotionType");

  public static final Property<ProductPromotionModel> promotionMemo = new Property<>(__INSTANCE, 5, 5, String.class, "promotionMemo");

  public static final Property<ProductPromotionModel> json = new Property<>(__INSTANCE, 6, 6, String.class, "json");
  // @formatter:on

  public static final Property<ProductPromotionModel>[] __ALL_PROPERTIES = new Property[]{
          id,
          goodsId,
          recUpdTm,
          promotionId,
          promotionType,
          promotionMemo,
          json
  };

  /**
   * The first entry, and the only property built with the id flag and a db name.
   */
  public static final Property<ProductPromotionModel> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return "ProductPromotionModel";
  }

  @Override
  public Class<ProductPromotionModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "ProductPromotionModel";
  }

  @Override
  public Property<ProductPromotionModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ProductPromotionModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ProductPromotionModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ProductPromotionModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same literal as __ENTITY_ID; the two must change together or they disagree.
    return 61;
  }

  /**
   * Reads the id through the entity's getter; ProductPromotionModelCursor.getId delegates here.
   */
  static final class ProductPromotionModelIdGetter implements IdGetter<ProductPromotionModel> {
    @Override
    public long getId(ProductPromotionModel object) {
      return object.getId();
    }
  }
}
