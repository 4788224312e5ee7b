/*
 * Describes the KDSGoodModel entity to ObjectBox: its names, its entity id, its id getter, its
 * cursor factory and one Property for each stored field. Each Property pairs an ordinal, which is
 * its position in __ALL_PROPERTIES, with a model id that KDSGoodModelCursor reads when it writes
 * values. The two numbers differ for several fields: relateGoodsId, for example, has ordinal 2 and
 * id 20. The EntityInfo methods at the end only return these static values.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * KDS商品
 *
 */
public final class KDSGoodModel_ implements EntityInfo<KDSGoodModel> {
    public static final String __DB_NAME = "KDSGoodModel";

    /**
     * Returned by getEntityId to identify this entity in the store's model.
     */
    public static final int __ENTITY_ID = 74;
    public static final String __ENTITY_NAME = "KDSGoodModel";

    public static final Class<KDSGoodModel> __ENTITY_CLASS = KDSGoodModel.class;

    /**
     * Ties this metadata to KDSGoodModelCursor; getCursorFactory returns this single instance.
     */
    public static final CursorFactory<KDSGoodModel> __CURSOR_FACTORY = new KDSGoodModelCursor.Factory();
    @Internal
    static final KDSGoodModelIdGetter __ID_GETTER = new KDSGoodModelIdGetter();

    /**
     * Declared before the Property fields because each of them is built with it. Static fields
     * initialize in textual order, so moving this below them would hand them null.
     */
    public final static KDSGoodModel_ __INSTANCE = new KDSGoodModel_();

    /**
     * The extra true flag and the db name mark goodsId as the id property, the one getIdProperty
     * returns.
     */
    public final static Property<KDSGoodModel> goodsId = new Property<>(__INSTANCE, 0, 1, long.class, "goodsId", true,
            "goodsId");

    public final static Property<KDSGoodModel> parentGoodsId = new Property<>(__INSTANCE, 1, 2, long.class,
            "parentGoodsId");
    /**
     * Ordinal 2 but model id 20; the cursor writes by the id, so changing it changes where put
     * stores this field.
     */
    public final static Property<KDSGoodModel> relateGoodsId = new Property<>(__INSTANCE, 2, 20, long.class,
            "relateGoodsId");
    public final static Property<KDSGoodModel> goodsName = new Property<>(__INSTANCE, 3, 3, String.class,
            "goodsName");
    public final static Property<KDSGoodModel> goodsSn = new Property<>(__INSTANCE, 4, 4, long.class,
            "goodsSn");
    public final static Property<KDSGoodModel> stockZhUnit = new Property<>(__INSTANCE, 5, 5, String.class,
            "stockZhUnit");
    public final static Property<KDSGoodModel> typeId = new Property<>(__INSTANCE, 6, 7, String.class, "typeId");
    public final static Property<KDSGoodModel> barCode = new Property<>(__INSTANCE, 7, 16, String.class, "barCode");

    public final static Property<KDSGoodModel> goodsNameEn = new Property<>(__INSTANCE, 8, 9, String.class, "goodsNameEn");
    public final static Property<KDSGoodModel> goodsNameFullEn = new Property<>(__INSTANCE, 9, 10, String.class, "goodsNameFullEn");

    public final static Property<KDSGoodModel> saleCopiesLimit = new Property<>(__INSTANCE, 10, 11, long.class,
            "saleCopiesLimit");
    public final static Property<KDSGoodModel> goodsCount = new Property<>(__INSTANCE, 11, 12, double.class,
            "goodsCount");

    public final static Property<KDSGoodModel> confSpecGoods = new Property<>(__INSTANCE, 12, 13, String.class, "confSpecGoods");
    public final static Property<KDSGoodModel> isPackageGoods = new Property<>(__INSTANCE, 13, 14, String.class, "isPackageGoods");
    public final static Property<KDSGoodModel> weighGoods = new Property<>(__INSTANCE, 14, 17, String.class, "weighGoods");
    public final static Property<KDSGoodModel> isSellOut = new Property<>(__INSTANCE, 15, 15, String.class, "isSellOut");


    public final static Property<KDSGoodModel> goodsNameMainLanguage = new Property<>(__INSTANCE, 16, 18, String.class, "goodsNameMainLanguage");
    public final static Property<KDSGoodModel> stockUnitMainLanguage = new Property<>(__INSTANCE, 17, 19, String.class, "stockUnitMainLanguage");

    /**
     * The array order follows the ordinals 0 to 17. getAllProperties returns this same array
     * object, so any change made to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KDSGoodModel>[] __ALL_PROPERTIES = new Property[]{
            goodsId,
            parentGoodsId,
            relateGoodsId,
            goodsName,
            goodsSn,
            stockZhUnit,
            typeId,
            barCode,
            goodsNameEn,
            goodsNameFullEn,

            saleCopiesLimit,
            goodsCount,

            confSpecGoods,
            isPackageGoods,
            weighGoods,
            isSellOut,


            goodsNameMainLanguage,
            stockUnitMainLanguage
    };

    public final static Property<KDSGoodModel> __ID_PROPERTY = goodsId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSGoodModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KDSGoodModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSGoodModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSGoodModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSGoodModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class KDSGoodModelIdGetter implements IdGetter<KDSGoodModel> {
        @Override
        public long getId(KDSGoodModel object) {
            return object.goodsId;
        }
    }

}
