/*
 * Describes the ProductModel entity to ObjectBox: its names, entity id, 54 stored properties with
 * their ordinals, property ids and Java types, which property is the id, how to read an entity's
 * id, and which cursor factory to use. One shared instance is built first, and every Property
 * constant is bound to it, so query code can use constants such as ProductModel_.goodsName. The
 * EntityInfo methods at the end only return these static constants. Any change to a property must
 * keep its ordinal, its place in __ALL_PROPERTIES and its id in step.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "ProductModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductModel_ implements EntityInfo<ProductModel> {

    /**
     * Entity class returned by getEntityClass and paired with every Property below through
     * __INSTANCE.
     */
    public static final Class<ProductModel> __ENTITY_CLASS = ProductModel.class;
    /**
     * __DB_NAME and __ENTITY_NAME hold the same text here, but getDbName and getEntityName return
     * them separately.
     */
    public static final String __DB_NAME = "ProductModel";
    public static final java.lang.String __ENTITY_NAME = "ProductModel";

    /**
     * Entity id reported by getEntityId. Like the property ids below, it is a fixed model number
     * and not a position.
     */
    public static final int __ENTITY_ID = 58;
    /**
     * Created once when the class loads and shared by every call to getCursorFactory.
     */
    public static final CursorFactory<ProductModel> __CURSOR_FACTORY = new ProductModelCursor.Factory();

    /**
     * Package-private id getter handed out by getIdGetter.
     */
    static final ProductModelIdGetter __ID_GETTER = new ProductModelIdGetter();

    /**
     * Must come before the Property fields. Static fields initialise in textual order, so
     * declaring this lower would pass null as the entity to every Property.
     */
    public final static ProductModel_ __INSTANCE = new ProductModel_();

    /**
     * Reads an entity's id from goodsId. This must match __ID_PROPERTY, which is also goodsId, or
     * ids read from objects would disagree with the id column.
     */
    static final class ProductModelIdGetter implements IdGetter<ProductModel> {
        public long getId(ProductModel object) {
            return object.getGoodsId();// 商品ID	@Id
        }
    }


    /**
     * Value of property '商品ID'。 @Id
     */
    public final static Property<ProductModel> goodsId = new Property<ProductModel>(__INSTANCE, 0, 1, Long.TYPE, "goodsId", true, "goodsId");

    /**
     * The arguments are entity, ordinal, property id, Java type and name. The ordinal is the index
     * in __ALL_PROPERTIES, so parentGoodsId has ordinal 1 and is the second array entry. Long.TYPE
     * denotes a primitive long.
     */
    public final static Property<ProductModel> parentGoodsId = new Property<ProductModel>(__INSTANCE, 1, 2, Long.TYPE, "parentGoodsId");

    public final static Property<ProductModel> confSpecGoods = new Property<ProductModel>(__INSTANCE, 2, 3, String.class, "confSpecGoods");

    public final static Property<ProductModel> relateGoodsId = new Property<ProductModel>(__INSTANCE, 3, 4, Long.TYPE, "relateGoodsId");

    public final static Property<ProductModel> plateId = new Property<ProductModel>(__INSTANCE, 4, 5, String.class, "plateId");

    public final static Property<ProductModel> barCode = new Property<ProductModel>(__INSTANCE, 5, 6, String.class, "barCode");

    public final static Property<ProductModel> goodsPluCode = new Property<ProductModel>(__INSTANCE, 6, 7, String.class, "goodsPluCode");

    public final static Property<ProductModel> goodsName = new Property<ProductModel>(__INSTANCE, 7, 8, String.class, "goodsName");

    public final static Property<ProductModel> updateTime = new Property<ProductModel>(__INSTANCE, 8, 9, String.class, "updateTime");

    public final static Property<ProductModel> takeOut = new Property<ProductModel>(__INSTANCE, 9, 10, String.class, "takeOut");

    public final static Property<ProductModel> sellState = new Property<ProductModel>(__INSTANCE, 10, 11, String.class, "sellState");

    public final static Property<ProductModel> isSellOut = new Property<ProductModel>(__INSTANCE, 11, 12, String.class, "isSellOut");

    public final static Property<ProductModel> requiredAttr = new Property<ProductModel>(__INSTANCE, 12, 13, String.class, "requiredAttr");

    /**
     * Ordinal and id are separate numbers: discountPrice has ordinal 13 but id 49. Only the
     * ordinal follows declaration order, so the id cannot be inferred from the position.
     */
    public final static Property<ProductModel> discountPrice = new Property<ProductModel>(__INSTANCE, 13, 49, Long.TYPE, "discountPrice");

    public final static Property<ProductModel> memberPoints = new Property<ProductModel>(__INSTANCE, 14, 50, Long.TYPE, "memberPoints");

    public final static Property<ProductModel> memberPrice = new Property<ProductModel>(__INSTANCE, 15, 51, Long.TYPE, "memberPrice");

    public final static Property<ProductModel> goodsDesc = new Property<ProductModel>(__INSTANCE, 16, 14, String.class, "goodsDesc");

    public final static Property<ProductModel> goodsPicTiny = new Property<ProductModel>(__INSTANCE, 17, 52, String.class, "goodsPicTiny");

    public final static Property<ProductModel> saleCopiesLimit = new Property<ProductModel>(__INSTANCE, 18, 45, String.class, "saleCopiesLimit");

    public final static Property<ProductModel> formulaType = new Property<ProductModel>(__INSTANCE, 19, 15, String.class, "formulaType");

    public final static Property<ProductModel> tempGoods = new Property<ProductModel>(__INSTANCE, 20, 16, String.class, "tempGoods");

    /**
     * goodsCount is the only property declared with Double.TYPE, so it is a primitive double.
     */
    public final static Property<ProductModel> goodsCount = new Property<ProductModel>(__INSTANCE, 21, 17, Double.TYPE, "goodsCount");

    public final static Property<ProductModel> specRelateCount = new Property<ProductModel>(__INSTANCE, 22, 18, Long.TYPE, "specRelateCount");

    /**
     * hasSpecRelate is a primitive boolean, while most flag-like properties here, such as
     * isSellOut or hasFormula, are declared as String.
     */
    public final static Property<ProductModel> hasSpecRelate = new Property<ProductModel>(__INSTANCE, 23, 19, Boolean.TYPE, "hasSpecRelate");

    public final static Property<ProductModel> isfinancialGroup = new Property<ProductModel>(__INSTANCE, 24, 44, Boolean.TYPE, "isfinancialGroup");

    public final static Property<ProductModel> eatInState = new Property<ProductModel>(__INSTANCE, 25, 20, String.class, "eatInState");

    public final static Property<ProductModel> markPrint = new Property<ProductModel>(__INSTANCE, 26, 21, String.class, "markPrint");

    public final static Property<ProductModel> goodsSn = new Property<ProductModel>(__INSTANCE, 27, 22, Long.TYPE, "goodsSn");

    public final static Property<ProductModel> stockType = new Property<ProductModel>(__INSTANCE, 28, 23, String.class, "stockType");

    public final static Property<ProductModel> stockUnit = new Property<ProductModel>(__INSTANCE, 29, 24, String.class, "stockUnit");

    public final static Property<ProductModel> isSellGoods = new Property<ProductModel>(__INSTANCE, 30, 25, String.class, "isSellGoods");

    public final static Property<ProductModel> isFormulaGoods = new Property<ProductModel>(__INSTANCE, 31, 26, String.class, "isFormulaGoods");

    public final static Property<ProductModel> goodsNameEn = new Property<ProductModel>(__INSTANCE, 32, 27, String.class, "goodsNameEn");

    public final static Property<ProductModel> goodsNameFullEn = new Property<ProductModel>(__INSTANCE, 33, 28, String.class, "goodsNameFullEn");

    public final static Property<ProductModel> isOwnPurchase = new Property<ProductModel>(__INSTANCE, 34, 29, String.class, "isOwnPurchase");

    public final static Property<ProductModel> isPackageGoods = new Property<ProductModel>(__INSTANCE, 35, 30, String.class, "isPackageGoods");

    public final static Property<ProductModel> isShelfLife = new Property<ProductModel>(__INSTANCE, 36, 31, String.class, "isShelfLife");

    public final static Property<ProductModel> isChangePrice = new Property<ProductModel>(__INSTANCE, 37, 32, String.class, "isChangePrice");

    public final static Property<ProductModel> hasSplitFormula = new Property<ProductModel>(__INSTANCE, 38, 33, String.class, "hasSplitFormula");

    public final static Property<ProductModel> hasFormula = new Property<ProductModel>(__INSTANCE, 39, 34, String.class, "hasFormula");

    public final static Property<ProductModel> specialGoodsType = new Property<ProductModel>(__INSTANCE, 40, 35, String.class, "specialGoodsType");

    public final static Property<ProductModel> fixedPriceGoods = new Property<ProductModel>(__INSTANCE, 41, 36, String.class, "fixedPriceGoods");

    public final static Property<ProductModel> isFirstOrder = new Property<ProductModel>(__INSTANCE, 42, 42, String.class, "isFirstOrder");

    public final static Property<ProductModel> instantInput = new Property<ProductModel>(__INSTANCE, 43, 43, String.class, "instantInput");

    /**
     * hotLevel is the only property declared with Integer.TYPE, so it is a primitive int.
     */
    public final static Property<ProductModel> hotLevel = new Property<ProductModel>(__INSTANCE, 44, 56, Integer.TYPE, "hotLevel");

    /**
     * This longer constructor also takes isId (false), the db name, a converter class and the
     * entity's custom type. The column is stored as a String through ListStringConverter, while
     * the entity field is a List.
     */
    public final static Property<ProductModel> barCodeList = new Property<ProductModel>(__INSTANCE, 45, 48, String.class, "barCodeList", false
            , "barCodeList", ListStringConverter.class, List.class);

    /**
     * Uses the same String-to-List conversion through ListStringConverter as barCodeList.
     */
    public final static Property<ProductModel> stallsList = new Property<ProductModel>(__INSTANCE, 46, 46, String.class, "stallsList", false
            , "stallsList", ListStringConverter.class, List.class);

    /**
     * json is a plain String column with no converter, unlike the two list properties above.
     */
    public final static Property<ProductModel> json = new Property<ProductModel>(__INSTANCE, 47, 37, String.class, "json");

    public final static Property<ProductModel> typeId = new Property<ProductModel>(__INSTANCE, 48, 47, String.class, "typeId");

    /**
     * cashierDisAmt and memberSpecsAmt are primitive longs, with ids 53 and 54 placed after
     * ordinals up to 48.
     */
    public final static Property<ProductModel> cashierDisAmt = new Property<ProductModel>(__INSTANCE, 49, 53, Long.TYPE, "cashierDisAmt");

    public final static Property<ProductModel> memberSpecsAmt = new Property<ProductModel>(__INSTANCE, 50, 54, Long.TYPE, "memberSpecsAmt");

    /**
     * isWeighGoods is a primitive boolean, like hasSpecRelate and isfinancialGroup.
     */
    public final static Property<ProductModel> isWeighGoods = new Property<ProductModel>(__INSTANCE, 51, 38, Boolean.TYPE, "isWeighGoods");

    public final static Property<ProductModel> payRecordPayState = new Property<ProductModel>(__INSTANCE, 52, 40, String.class, "payRecordPayState");

    /**
     * otherInfJson has the last ordinal, 53, which matches the last array slot below.
     */
    public final static Property<ProductModel> otherInfJson = new Property<ProductModel>(__INSTANCE, 53, 55, String.class, "otherInfJson");

    /**
     * Index i must hold the property whose ordinal is i, from goodsId at 0 to otherInfJson at 53,
     * 54 entries in all. Declared after every Property field so that no entry is still null when
     * the array is built. The raw new Property[] makes this an unchecked assignment.
     */
    public final static Property<ProductModel>[] __ALL_PROPERTIES = new Property[]{
            goodsId,
            parentGoodsId,
            confSpecGoods,
            relateGoodsId,
            plateId,
            barCode,
            goodsPluCode,
            goodsName,
            updateTime,
            takeOut,
            sellState,
            isSellOut,
            requiredAttr,
            discountPrice,
            memberPoints,
            memberPrice,
            goodsDesc,
            goodsPicTiny,
            saleCopiesLimit,
            formulaType,
            tempGoods,
            goodsCount,
            specRelateCount,
            hasSpecRelate,
            isfinancialGroup,
            eatInState,
            markPrint,
            goodsSn,
            stockType,
            stockUnit,
            isSellGoods,
            isFormulaGoods,
            goodsNameEn,
            goodsNameFullEn,
            isOwnPurchase,
            isPackageGoods,
            isShelfLife,
            isChangePrice,
            hasSplitFormula,
            hasFormula,
            specialGoodsType,
            fixedPriceGoods,
            isFirstOrder,
            instantInput,
            hotLevel,
            barCodeList,
            stallsList,
            json,
            typeId,
            cashierDisAmt,
            memberSpecsAmt,
            isWeighGoods,
            payRecordPayState,
            otherInfJson
    };

    /**
     * Declared after goodsId for the same initialisation-order reason. It must name the same
     * property that ProductModelIdGetter reads.
     */
    public final static Property<ProductModel> __ID_PROPERTY = goodsId;

    @Override
    public String getEntityName() {
        // Returns the entity name constant, not __DB_NAME, though both hold the same text.
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductModel>[] getAllProperties() {
        // Returns the shared static array itself, so writing into the result changes it for every
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductModel> getIdProperty() {
        // Always goodsId, the single property built with isId true.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductModel> getIdGetter() {
        // Returns the one shared ProductModelIdGetter, which has no state.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductModel> getCursorFactory() {
        // Returns the shared ProductModelCursor.Factory created when the class loaded.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the fixed entity id 58 from __ENTITY_ID.
        return __ENTITY_ID;
    }

}
