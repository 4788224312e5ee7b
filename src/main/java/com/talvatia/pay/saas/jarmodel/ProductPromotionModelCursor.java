/*
 * Persists ProductPromotionModel entities through an ObjectBox cursor. The nested Factory builds
 * the cursor, and put writes one entity in two collect calls. The first call, flagged
 * PUT_FLAG_FIRST, carries the four string properties. The second, flagged PUT_FLAG_COMPLETE,
 * carries the entity id, goodsId and promotionId, and returns the stored id. Property ids are read
 * from ProductPromotionModel_.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 活动商品属性
 */
public final class ProductPromotionModelCursor extends Cursor<ProductPromotionModel> {
  static final class Factory implements CursorFactory<ProductPromotionModel> {
    @Override
    public Cursor<ProductPromotionModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ProductPromotionModelCursor(tx, cursor, boxStore);
    }
  }

  private static final ProductPromotionModel_.ProductPromotionModelIdGetter ID_GETTER = ProductPromotionModel_.__ID_GETTER;

  /**
   * Resolved when the class loads, so goodsId gives 2 and recUpdTm gives 7, matching
   * ProductPromotionModel_.
   */
  private static final int __ID_goodsId = ProductPromotionModel_.goodsId.id;
  private static final int __ID_recUpdTm = ProductPromotionModel_.recUpdTm.id;
  private static final int __ID_promotionId = ProductPromotionModel_.promotionId.id;
  private static final int __ID_promotionType = ProductPromotionModel_.promotionType.id;
  private static final int __ID_promotionMemo = ProductPromotionModel_.promotionMemo.id;
  private static final int __ID_json = ProductPromotionModel_.json.id;

  public ProductPromotionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProductPromotionModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ProductPromotionModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ProductPromotionModel entity) {
    String recUpdTm = entity.getRecUpdTm();
    // A null string gets property id 0, the same value used for unused slots in the second call,
    // so that field is not written.
    int __id3 = recUpdTm != null ? __ID_recUpdTm : 0;
    String promotionType = entity.getPromotionType();
    int __id5 = promotionType != null ? __ID_promotionType : 0;
    String promotionMemo = entity.getPromotionMemo();
    int __id6 = promotionMemo != null ? __ID_promotionMemo : 0;
    String json = entity.getJson();
    int __id7 = json != null ? __ID_json : 0;

    // Cursor id 0 here because the entity id goes only into the closing call, which must follow
    // this one.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, recUpdTm, __id5, promotionType, __id6, promotionMemo, __id7, json);

    // 为了更高的效率，处理了ID(因为“final”)，他保证了为非空值:
    // @Id long id
    long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_goodsId, entity.getGoodsId(), __ID_promotionId,
            entity.getPromotionId(), 0, 0, 0, 0);

    // Writes the stored id back, so a later put of this object updates the same record.
    entity.setId(id);

    return id;
  }
}
