/*
 * Writes KDSGoodModel objects into the ObjectBox store through the Cursor batch methods. put sends
 * the entity's persisted fields in a fixed sequence of collect calls: the first carries
 * PUT_FLAG_FIRST, the last carries PUT_FLAG_COMPLETE and the goodsId key, and the id that last
 * call returns is stored back into goodsId. The property ids come from the KDSGoodModel_
 * constants, so the two classes must agree on them. The Factory is what KDSGoodModel_ hands to the
 * store to create cursors. Only the resolved language strings are written, not the
 * LanguageInfoModel objects.
 */
package com.talvatia.pay.kds;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for one entity in a box.
 */
public final class KDSGoodModelCursor extends Cursor<KDSGoodModel> {
    /**
     * Shared with KDSGoodModel_; it reads goodsId for getId.
     */
    private static final KDSGoodModel_.KDSGoodModelIdGetter ID_GETTER = KDSGoodModel_.__ID_GETTER;





    /**
     * Each constant copies a Property id from KDSGoodModel_ once, at class load; a zero passed in
     * place of one of these makes the collect call skip that slot.
     */
    private static final int __ID_parentGoodsId = KDSGoodModel_.parentGoodsId.id;
    private static final int __ID_relateGoodsId = KDSGoodModel_.relateGoodsId.id;
    private static final int __ID_goodsName = KDSGoodModel_.goodsName.id;
    private static final int __ID_goodsSn = KDSGoodModel_.goodsSn.id;
    private static final int __ID_stockZhUnit = KDSGoodModel_.stockZhUnit.id;
    private static final int __ID_typeId = KDSGoodModel_.typeId.id;
    private static final int __ID_barCode = KDSGoodModel_.barCode.id;
    private static final int __ID_goodsNameEn = KDSGoodModel_.goodsNameEn.id;
    private static final int __ID_goodsNameFullEn = KDSGoodModel_.goodsNameFullEn.id;
    private static final int __ID_saleCopiesLimit = KDSGoodModel_.saleCopiesLimit.id;
    private static final int __ID_goodsCount = KDSGoodModel_.goodsCount.id;
    private static final int __ID_confSpecGoods = KDSGoodModel_.confSpecGoods.id;
    private static final int __ID_isPackageGoods = KDSGoodModel_.isPackageGoods.id;
    private static final int __ID_weighGoods = KDSGoodModel_.weighGoods.id;
    private static final int __ID_isSellOut = KDSGoodModel_.isSellOut.id;
    private static final int __ID_goodsNameMainLanguage = KDSGoodModel_.goodsNameMainLanguage.id;
    private static final int __ID_stockUnitMainLanguage = KDSGoodModel_.stockUnitMainLanguage.id;

    public KDSGoodModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSGoodModel_.__INSTANCE, boxStore);

    }

    @Override
    public long getId(KDSGoodModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KDSGoodModel entity) {
        // A null string is sent with property id 0, so that slot is skipped and no value is
        // written for it; this batch opens the put with PUT_FLAG_FIRST.
        int __id12 = entity.goodsName != null ? __ID_goodsName : 0;
        int __id21 = entity.stockZhUnit != null ? __ID_stockZhUnit : 0;
        int __id16 = entity.typeId != null ? __ID_typeId : 0;
        int __id17 = entity.barCode != null ? __ID_barCode : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id12, entity.goodsName, __id21, entity.stockZhUnit, __id16, entity.typeId, __id17, entity.barCode);

        int __id8 =  entity.goodsNameEn != null ?__ID_goodsNameEn : 0;
        int __id9 =  entity.goodsNameFullEn != null ?__ID_goodsNameFullEn : 0;

        int __id18 = entity.confSpecGoods != null ? __ID_confSpecGoods : 0;
        int __id14 =  entity.isPackageGoods != null ? __ID_isPackageGoods : 0;
        // The middle batches pass flag 0 and key 0, adding four more string slots to the same
        // pending put.
        collect400000(cursor, 0, 0,
                __id8, entity.goodsNameEn,
                __id9, entity.goodsNameFullEn,

                __id18,entity.confSpecGoods,
                __id14, entity.isPackageGoods);

        int __id22 = entity.weighGoods != null ? __ID_weighGoods : 0;
        int __id20 = entity.isSellOut != null ? __ID_isSellOut : 0;

        // The language strings are read through their getters; they hold whatever
        // loadLanguageToField or a setter last stored, or null if neither ran.
        int __id19 =  entity.getGoodsNameMainLanguage()!= null ?__ID_goodsNameMainLanguage : 0;
        int __id24 =  entity.getStockUnitMainLanguage()!= null ?__ID_stockUnitMainLanguage : 0;
        collect400000(cursor, 0, 0,
                __id22, entity.weighGoods,
                __id20, entity.isSellOut,

                __id19,entity.getGoodsNameMainLanguage(),
                __id24, entity.getStockUnitMainLanguage());


        // The string and byte-array slots are left empty here. The three long slots carry
        // parentGoodsId, relateGoodsId and goodsSn, and the final double slot carries goodsCount.
        // relateGoodsId goes through its getter, so a zero link is stored as goodsId.
        collect313311(cursor, 0, 0,
                0,null,0,null,0,null,0,null,
                __ID_parentGoodsId, entity.getParentGoodsId(),
                __ID_relateGoodsId, entity.getRelateGoodsId(),
                __ID_goodsSn, entity.goodsSn,
                0,0,0,0,
                0,0,
                0,0f,

                __ID_goodsCount, entity.goodsCount);
        // This closing call passes goodsId as the key with PUT_FLAG_COMPLETE and writes
        // saleCopiesLimit in its one used long slot. The returned id is assigned to goodsId and
        // returned, so a newly stored object learns its key here.
        return entity.goodsId = collect004000(cursor, entity.goodsId,
                PUT_FLAG_COMPLETE,
                __ID_saleCopiesLimit, entity.saleCopiesLimit,
                0, 0, 0, 0, 0, 0);
    }
    /**
     * Lets the store build a cursor for a native cursor handle inside a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<KDSGoodModel> {
        @Override
        public Cursor<KDSGoodModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSGoodModelCursor(tx, cursor, boxStore);
        }
    }
}
