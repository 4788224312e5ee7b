/*
 * Describes the MealOrderProductModel entity to ObjectBox: one static Property per stored field,
 * the ordered array of all of them, which one is the id, and the cursor factory and id getter the
 * store uses to write records and read keys. The static block builds every Property against the
 * single __INSTANCE and then fills the array, and the EntityInfo getters just return these
 * statics. Queries can therefore name a field as MealOrderProductModel_.goodsName, and the store
 * can map ordinals and property ids to stored fields. All values are fixed once the class has been
 * initialised, and no per-call state exists.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Only one instance exists, __INSTANCE, and each getter returns a static, so every caller shares
 * the same Property objects and array.
 */
public final class MealOrderProductModel_ implements EntityInfo<MealOrderProductModel> {

    /**
     * Declared without an initialiser so the static block can assign it after __INSTANCE exists;
     * as the id property, its value is the object's key in the box.
     */
    public static final Property<MealOrderProductModel> tableId;
    public static final Property<MealOrderProductModel> thirdDetailNo;
    public static final Property<MealOrderProductModel> onlyUpdateType;
    public static final Property<MealOrderProductModel> thirdOrderNo;
    public static final Property<MealOrderProductModel> scteCartNo;
    public static final Property<MealOrderProductModel> detailVersion;
    public static final Property<MealOrderProductModel> detailPayState;
    public static final Property<MealOrderProductModel> detailPaySsn;
    public static final Property<MealOrderProductModel> shopId;
    public static final Property<MealOrderProductModel> detailNo;
    public static final Property<MealOrderProductModel> goodsId;
    public static final Property<MealOrderProductModel> goodsBasePrice;
    public static final Property<MealOrderProductModel> goodsDisPrice;
    public static final Property<MealOrderProductModel> specExtraPrice;
    public static final Property<MealOrderProductModel> goodsPrice;
    public static final Property<MealOrderProductModel> cashierDisPrice;
    public static final Property<MealOrderProductModel> goodsPayAmt;
    public static final Property<MealOrderProductModel> goodsName;
    public static final Property<MealOrderProductModel> goodsNumber;
    public static final Property<MealOrderProductModel> goodsCashierDiscount;
    public static final Property<MealOrderProductModel> isGoodsDiscount;
    public static final Property<MealOrderProductModel> goodsIndex;
    public static final Property<MealOrderProductModel> detailMemo;
    public static final Property<MealOrderProductModel> printSerialNo;
    public static final Property<MealOrderProductModel> markPrint;
    public static final Property<MealOrderProductModel> dishTalvatiaId;
    public static final Property<MealOrderProductModel> dishCashierId;
    public static final Property<MealOrderProductModel> isPackageGoods;
    public static final Property<MealOrderProductModel> packageName;
    public static final Property<MealOrderProductModel> pkgDetailThridDetailNo;
    public static final Property<MealOrderProductModel> preCalculatedGoodsPayAmt;
    public static final Property<MealOrderProductModel> prePackageedAmt;
    public static final Property<MealOrderProductModel> dishPrintState;
    public static final Property<MealOrderProductModel> kitchenPrint;
    public static final Property<MealOrderProductModel> printCustomer;
    public static final Property<MealOrderProductModel> dishState;
    public static final Property<MealOrderProductModel> isDishConfirm;
    public static final Property<MealOrderProductModel> dishUserMemo;
    public static final Property<MealOrderProductModel> dishCancelReason;
    public static final Property<MealOrderProductModel> dishCashierMemo;
    public static final Property<MealOrderProductModel> addDishChannel;
    public static final Property<MealOrderProductModel> dishCrtTm;
    public static final Property<MealOrderProductModel> detailCallTm;
    public static final Property<MealOrderProductModel> dishUpdTm;
    public static final Property<MealOrderProductModel> goodsUnit;
    public static final Property<MealOrderProductModel> stockZhUnit;
    public static final Property<MealOrderProductModel> isWeighGoods;
    public static final Property<MealOrderProductModel> dishHasHurried;
    public static final Property<MealOrderProductModel> dishHasFinish;
    public static final Property<MealOrderProductModel> promotionId;
    public static final Property<MealOrderProductModel> goodsPromotionWay;
    public static final Property<MealOrderProductModel> isOprByPad;
    public static final Property<MealOrderProductModel> goodsDisType;
    public static final Property<MealOrderProductModel> calcModel;
    public static final Property<MealOrderProductModel> specListJson;
    public static final Property<MealOrderProductModel> extJson;

    /**
     * Indexed by ordinal: element i is the Property built with ordinal i, from tableId at 0 to
     * extJson at 55, so 56 entries in total.
     */
    public static final Property<MealOrderProductModel>[] __ALL_PROPERTIES;

    /**
     * Refers to the same object as tableId, not a separate Property.
     */
    public static final Property<MealOrderProductModel> __ID_PROPERTY;
    /**
     * Must stay above the static block, because static initialisers run top to bottom and each
     * Property constructor below receives this instance; placed after the block it would still be
     * null there.
     */
    public static final MealOrderProductModel_ __INSTANCE = new MealOrderProductModel_();

    /**
     * Shared factory handed out by getCursorFactory; the cursor it creates does the per-field
     * writes on put.
     */
    public static final CursorFactory<MealOrderProductModel> __CURSOR_FACTORY = new MealOrderProductModelCursor.Factory();

    /**
     * Package-private nested getter returned by getIdGetter; it reads tableId straight off the
     * entity.
     */
    static final MealOrderProductModelIdGetter __ID_GETTER = new MealOrderProductModelIdGetter();

    static {
        // Arguments are ordinal, property id, Java type, name, an id flag and the stored name;
        // tableId is the only one built with the id flag set to true.
        tableId = new Property<MealOrderProductModel>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
        thirdDetailNo = new Property<MealOrderProductModel>(__INSTANCE, 1, 2, String.class, "thirdDetailNo");
        // Ordinal and property id differ from here on: onlyUpdateType is at position 2 but has id
        // 50. Ordinals index __ALL_PROPERTIES while ids identify the stored field, so changing an
        // id would point the field at different stored data.
        onlyUpdateType = new Property<>(__INSTANCE, 2, 50, int.class, "onlyUpdateType");
        thirdOrderNo = new Property<>(__INSTANCE, 3, 3, String.class, "thirdOrderNo");
        scteCartNo = new Property<>(__INSTANCE, 4, 48, String.class, "scteCartNo");
        detailVersion = new Property<>(__INSTANCE, 5, 4, long.class, "detailVersion");
        detailPayState = new Property<>(__INSTANCE, 6, 5, String.class, "detailPayState");
        detailPaySsn = new Property<>(__INSTANCE, 7, 49, String.class, "detailPaySsn");
        shopId = new Property<>(__INSTANCE, 8, 6, long.class, "shopId");
        detailNo = new Property<>(__INSTANCE, 9, 7, long.class, "detailNo");
        goodsId = new Property<>(__INSTANCE, 10, 8, long.class, "goodsId");
        goodsBasePrice = new Property<>(__INSTANCE, 11, 9, long.class, "goodsBasePrice");
        goodsDisPrice = new Property<>(__INSTANCE, 12, 10, long.class, "goodsDisPrice");
        specExtraPrice = new Property<>(__INSTANCE, 13, 11, long.class, "specExtraPrice");
        goodsPrice = new Property<>(__INSTANCE, 14, 12, long.class, "goodsPrice");
        cashierDisPrice = new Property<>(__INSTANCE, 15, 13, long.class, "cashierDisPrice");
        goodsPayAmt = new Property<>(__INSTANCE, 16, 14, long.class, "goodsPayAmt");
        goodsName = new Property<>(__INSTANCE, 17, 15, String.class, "goodsName");
        // goodsNumber and goodsCashierDiscount are the only double fields, so a quantity such as
        // 1.5 is kept as a fraction rather than scaled into a long.
        goodsNumber = new Property<>(__INSTANCE, 18, 16, double.class, "goodsNumber");
        goodsCashierDiscount = new Property<>(__INSTANCE, 19, 17, double.class, "goodsCashierDiscount");
        // isGoodsDiscount is the only boolean field; other flag-like fields such as isPackageGoods
        // and isWeighGoods are Strings, so queries on them compare text.
        isGoodsDiscount = new Property<>(__INSTANCE, 20, 18, boolean.class, "isGoodsDiscount");
        goodsIndex = new Property<>(__INSTANCE, 21, 19, long.class, "goodsIndex");
        // All nine fields with ids 48 to 56 (for example detailMemo with id 53 at ordinal 22) sit
        // among older fields rather than at the end of the list.
        detailMemo = new Property<>(__INSTANCE, 22, 53, String.class, "detailMemo");
        printSerialNo = new Property<>(__INSTANCE, 23, 20, String.class, "printSerialNo");
        markPrint = new Property<>(__INSTANCE, 24, 21, String.class, "markPrint");
        dishTalvatiaId = new Property<>(__INSTANCE, 25, 22, String.class, "dishTalvatiaId");
        dishCashierId = new Property<>(__INSTANCE, 26, 23, String.class, "dishCashierId");
        isPackageGoods = new Property<>(__INSTANCE, 27, 24, String.class, "isPackageGoods");
        packageName = new Property<>(__INSTANCE, 28, 51, String.class, "packageName");
        pkgDetailThridDetailNo = new Property<>(__INSTANCE, 29, 52, String.class, "pkgDetailThridDetailNo");
        // preCalculatedGoodsPayAmt has the highest id, 56, yet ordinal 30, placing it just before
        // prePackageedAmt.
        preCalculatedGoodsPayAmt = new Property<>(__INSTANCE, 30, 56, long.class, "preCalculatedGoodsPayAmt");
        prePackageedAmt = new Property<>(__INSTANCE, 31, 25, long.class, "prePackageedAmt");
        dishPrintState = new Property<>(__INSTANCE, 32, 26, String.class, "dishPrintState");
        kitchenPrint = new Property<>(__INSTANCE, 33, 27, String.class, "kitchenPrint");
        printCustomer = new Property<>(__INSTANCE, 34, 55, String.class, "printCustomer");
        dishState = new Property<>(__INSTANCE, 35, 28, String.class, "dishState");
        isDishConfirm = new Property<>(__INSTANCE, 36, 29, String.class, "isDishConfirm");
        dishUserMemo = new Property<>(__INSTANCE, 37, 30, String.class, "dishUserMemo");
        dishCancelReason = new Property<>(__INSTANCE, 38, 31, String.class, "dishCancelReason");
        dishCashierMemo = new Property<>(__INSTANCE, 39, 32, String.class, "dishCashierMemo");
        addDishChannel = new Property<>(__INSTANCE, 40, 33, String.class, "addDishChannel");
        dishCrtTm = new Property<>(__INSTANCE, 41, 34, String.class, "dishCrtTm");
        detailCallTm = new Property<>(__INSTANCE, 42, 54, String.class, "detailCallTm");
        dishUpdTm = new Property<>(__INSTANCE, 43, 35, String.class, "dishUpdTm");
        goodsUnit = new Property<>(__INSTANCE, 44, 36, String.class, "goodsUnit");
        stockZhUnit = new Property<>(__INSTANCE, 45, 37, String.class, "stockZhUnit");
        isWeighGoods = new Property<>(__INSTANCE, 46, 38, String.class, "isWeighGoods");
        dishHasHurried = new Property<>(__INSTANCE, 47, 39, String.class, "dishHasHurried");
        dishHasFinish = new Property<>(__INSTANCE, 48, 40, String.class, "dishHasFinish");
        promotionId = new Property<>(__INSTANCE, 49, 41, long.class, "promotionId");
        goodsPromotionWay = new Property<>(__INSTANCE, 50, 42, String.class, "goodsPromotionWay");
        isOprByPad = new Property<>(__INSTANCE, 51, 43, String.class, "isOprByPad");
        goodsDisType = new Property<>(__INSTANCE, 52, 44, String.class, "goodsDisType");
        calcModel = new Property<>(__INSTANCE, 53, 45, String.class, "calcModel");
        specListJson = new Property<>(__INSTANCE, 54, 46, String.class, "specListJson");
        // extJson closes the list at ordinal 55; a new field added after it would take ordinal 56.
        extJson = new Property<>(__INSTANCE, 55, 47, String.class, "extJson");
        // Each element's position must equal the ordinal passed to its constructor above;
        // inserting a field in the middle means shifting every later ordinal to match.
        __ALL_PROPERTIES = new Property[]{
                tableId,
                thirdDetailNo,
                onlyUpdateType,
                thirdOrderNo,
                scteCartNo,
                detailVersion,
                detailPayState,
                detailPaySsn,
                shopId,
                detailNo,
                goodsId,
                goodsBasePrice,
                goodsDisPrice,
                specExtraPrice,
                goodsPrice,
                cashierDisPrice,
                goodsPayAmt,
                goodsName,
                goodsNumber,
                goodsCashierDiscount,
                isGoodsDiscount,
                goodsIndex,
                detailMemo,
                printSerialNo,
                markPrint,
                dishTalvatiaId,
                dishCashierId,
                isPackageGoods,
                packageName,
                pkgDetailThridDetailNo,
                preCalculatedGoodsPayAmt,
                prePackageedAmt,
                dishPrintState,
                kitchenPrint,
                printCustomer,
                dishState,
                isDishConfirm,
                dishUserMemo,
                dishCancelReason,
                dishCashierMemo,
                addDishChannel,
                dishCrtTm,
                detailCallTm,
                dishUpdTm,
                goodsUnit,
                stockZhUnit,
                isWeighGoods,
                dishHasHurried,
                dishHasFinish,
                promotionId,
                goodsPromotionWay,
                isOprByPad,
                goodsDisType,
                calcModel,
                specListJson,
                extJson
        };
        // The id property is tableId, which is also the field the id getter reads.
        __ID_PROPERTY = tableId;
    }

    @Override
    public Property<MealOrderProductModel>[] getAllProperties() {
        // Returns the one static array built in the static block, not a fresh copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MealOrderProductModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MealOrderProductModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MealOrderProductModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME and __ENTITY_NAME, repeated here as a literal.
        return "MealOrderProductModel";
    }

    @Override
    public Class<MealOrderProductModel> getEntityClass() {
        // Reads the static at call time; __ENTITY_CLASS is assigned later in class initialisation
        // than __INSTANCE, but before any outside caller can reach the instance.
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * The id 42 and the two name strings are compile-time constants, so unlike __ENTITY_CLASS they
     * hold their values even during the static block.
     */
    public static final int __ENTITY_ID = 42;
    public static final String __DB_NAME = "MealOrderProductModel";
    public static final String __ENTITY_NAME = "MealOrderProductModel";
    public static final Class<MealOrderProductModel> __ENTITY_CLASS = MealOrderProductModel.class;

    static final class MealOrderProductModelIdGetter implements IdGetter<MealOrderProductModel> {

        public long getId(MealOrderProductModel object) {
            // Returns tableId unchanged; for an object that has not been put yet, this is whatever
            // tableId currently holds, 0 by default.
            return object.getTableId();
        }
    }
}
