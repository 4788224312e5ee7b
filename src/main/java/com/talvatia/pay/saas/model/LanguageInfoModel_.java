/*
 * Describes the ObjectBox schema for LanguageInfoModel: the entity's name, numeric id, Java class,
 * cursor factory, id reader and one Property per stored field. The static fields are built once at
 * class load, and the EntityInfo methods hand them back to ObjectBox, which uses them to open
 * cursors and to map fields to stored properties. LanguageInfoModelCursor's factory produces the
 * cursors, and the nested getter reads an entity's id through its getId method. Each Property ties
 * a field name to its type, its position in __ALL_PROPERTIES and a separate numeric property id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class LanguageInfoModel_ implements EntityInfo<LanguageInfoModel> {

  public static final String __DB_NAME = "LanguageInfoModel";

  /**
   * Must stay equal to the literal 93 returned by getEntityId, because the two are not linked in
   * code.
   */
  public static final int __ENTITY_ID = 93;

  public static final String __ENTITY_NAME = "LanguageInfoModel";

  public static final Class<LanguageInfoModel> __ENTITY_CLASS = LanguageInfoModel.class;

  public static final CursorFactory<com.talvatia.pay.saas.model.LanguageInfoModel> __CURSOR_FACTORY = new LanguageInfoModelCursor.Factory();

  /**
   * Shared, stateless reader that the entity's cursor also uses to get ids.
   */
  static final LanguageInfoModelIdGetter __ID_GETTER = new LanguageInfoModelIdGetter();

  /**
   * Declared before every Property field on purpose: Java runs static initializers in text order,
   * so any Property declared above this line would be handed a null entity info.
   */
  public static final LanguageInfoModel_ __INSTANCE = new LanguageInfoModel_();

  /**
   * Arguments are the entity info, the position 0 in __ALL_PROPERTIES, the property id 1, the Java
   * type and the name; the extra true marks this as the id property.
   */
  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> type = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "type");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> relateId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "relateId");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> relateParentId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "relateParentId");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> zh = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "zh");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> hk = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "hk");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> en = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "en");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> th = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "th");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ja = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "ja");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> in = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "in");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> kr = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "kr");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> hu = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "hu");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ru = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "ru");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ms = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "ms");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> vi = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "vi");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> si = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "si");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ta = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "ta");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ug = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "ug");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> fr = new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "fr");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> es = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "es");

  /**
   * The second argument tracks array position, but the property id does not: it sits at position
   * 20 with id 26 and ar at 21 with id 27, while de through km take ids 21 to 25.
   */
  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> it = new io.objectbox.Property<>(__INSTANCE, 20, 26, String.class, "it");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> ar = new io.objectbox.Property<>(__INSTANCE, 21, 27, String.class, "ar");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> de = new io.objectbox.Property<>(__INSTANCE, 22, 21, String.class, "de");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> uz = new io.objectbox.Property<>(__INSTANCE, 23, 22, String.class, "uz");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> pt = new io.objectbox.Property<>(__INSTANCE, 24, 23, String.class, "pt");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> bn = new io.objectbox.Property<>(__INSTANCE, 25, 24, String.class, "bn");

  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> km = new io.objectbox.Property<>(__INSTANCE, 26, 25, String.class, "km");

  /**
   * Array order must match each Property's second argument, so for example km at index 26 is
   * declared with position 26.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      type,
      relateId,
      relateParentId,
      zh,
      hk,
      en,
      th,
      ja,
      in,
      kr,
      hu,
      ru,
      ms,
      vi,
      si,
      ta,
      ug,
      fr,
      es,
      it,
      ar,
      de,
      uz,
      pt,
      bn,
      km
  };

  /**
   * Same object as id, so getIdProperty and any direct use of id agree.
   */
  public static final io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<com.talvatia.pay.saas.model.LanguageInfoModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<com.talvatia.pay.saas.model.LanguageInfoModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads the id through LanguageInfoModel.getId, so whatever field that method returns is the key
   * ObjectBox sees.
   */
  static final class LanguageInfoModelIdGetter implements io.objectbox.internal.IdGetter<LanguageInfoModel> {
    @Override
    public long getId(LanguageInfoModel object) {
      return object.getId();
    }
  }

  @Override
  public io.objectbox.internal.IdGetter<com.talvatia.pay.saas.model.LanguageInfoModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<com.talvatia.pay.saas.model.LanguageInfoModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns a literal rather than __ENTITY_ID, so changing one without the other leaves them out
   * of step.
   */
  @Override
  public int getEntityId() {
    return 93;
  }

  /**
   * Also a literal that repeats __DB_NAME and must be kept equal to it.
   */
  @Override
  public String getDbName() {
    return "LanguageInfoModel";
  }

  @Override
  public Class<LanguageInfoModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

}
