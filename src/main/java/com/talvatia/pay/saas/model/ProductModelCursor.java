/*
 * Writes ProductModel entities into an ObjectBox store and reads their ids for it. A put breaks
 * one entity into a chain of collect calls on the native cursor handle. The first call carries
 * PUT_FLAG_FIRST, the middle calls carry no flag, and the last carries PUT_FLAG_COMPLETE plus the
 * entity's id, then returns the id the store assigned. Property ids are read once from the
 * ProductModel_ metadata and cached in static fields. The two list properties pass through
 * per-cursor ListStringConverter instances before they are stored, and the nested factory builds a
 * cursor for a given transaction.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Each instance wraps one native cursor handle inside one transaction, both passed to the
 * constructor.
 */
public final class ProductModelCursor extends Cursor<ProductModel> {
    /**
     * Static metadata getter that getId delegates to.
     */
    private static final ProductModel_.ProductModelIdGetter ID_GETTER = ProductModel_.__ID_GETTER;

    /**
     * One converter per list property, held per cursor instance. put calls a converter only when
     * its list is non-null, so neither converter receives null from this class.
     */
    private final ListStringConverter barCodeListConverter = new ListStringConverter();
    private final ListStringConverter stallsListConverter = new ListStringConverter();

    /**
     * Property ids resolved once from the ProductModel_ metadata. put pairs each value with one of
     * these ids so the store knows which property the value fills.
     */
    private static final int __ID_parentGoodsId = ProductModel_.parentGoodsId.id;
    private static final int __ID_confSpecGoods = ProductModel_.confSpecGoods.id;
    private static final int __ID_relateGoodsId = ProductModel_.relateGoodsId.id;
    private static final int __ID_plateId = ProductModel_.plateId.id;
    private static final int __ID_barCode = ProductModel_.barCode.id;
    private static final int __ID_goodsPluCode = ProductModel_.goodsPluCode.id;
    private static final int __ID_goodsName = ProductModel_.goodsName.id;
    private static final int __ID_updateTime = ProductModel_.updateTime.id;
    private static final int __ID_takeOut = ProductModel_.takeOut.id;
    private static final int __ID_sellState = ProductModel_.sellState.id;
    private static final int __ID_isSellOut = ProductModel_.isSellOut.id;
    private static final int __ID_requiredAttr = ProductModel_.requiredAttr.id;
    private static final int __ID_discountPrice = ProductModel_.discountPrice.id;
    private static final int __ID_memberPoints = ProductModel_.memberPoints.id;
    private static final int __ID_memberPrice = ProductModel_.memberPrice.id;
    private static final int __ID_goodsDesc = ProductModel_.goodsDesc.id;
    private static final int __ID_goodsPicTiny = ProductModel_.goodsPicTiny.id;
    private static final int __ID_saleCopiesLimit = ProductModel_.saleCopiesLimit.id;
    private static final int __ID_formulaType = ProductModel_.formulaType.id;
    private static final int __ID_tempGoods = ProductModel_.tempGoods.id;
    private static final int __ID_goodsCount = ProductModel_.goodsCount.id;
    private static final int __ID_specRelateCount = ProductModel_.specRelateCount.id;
    private static final int __ID_hasSpecRelate = ProductModel_.hasSpecRelate.id;
    private static final int __ID_isfinancialGroup = ProductModel_.isfinancialGroup.id;
    private static final int __ID_eatInState = ProductModel_.eatInState.id;
    private static final int __ID_markPrint = ProductModel_.markPrint.id;
    private static final int __ID_goodsSn = ProductModel_.goodsSn.id;
    private static final int __ID_stockType = ProductModel_.stockType.id;
    private static final int __ID_stockUnit = ProductModel_.stockUnit.id;
    private static final int __ID_isSellGoods = ProductModel_.isSellGoods.id;
    private static final int __ID_isFormulaGoods = ProductModel_.isFormulaGoods.id;
    private static final int __ID_goodsNameEn = ProductModel_.goodsNameEn.id;
    private static final int __ID_goodsNameFullEn = ProductModel_.goodsNameFullEn.id;
    private static final int __ID_isOwnPurchase = ProductModel_.isOwnPurchase.id;
    private static final int __ID_isPackageGoods = ProductModel_.isPackageGoods.id;
    private static final int __ID_isShelfLife = ProductModel_.isShelfLife.id;
    private static final int __ID_isChangePrice = ProductModel_.isChangePrice.id;
    private static final int __ID_hasSplitFormula = ProductModel_.hasSplitFormula.id;
    private static final int __ID_hasFormula = ProductModel_.hasFormula.id;
    private static final int __ID_specialGoodsType = ProductModel_.specialGoodsType.id;
    private static final int __ID_fixedPriceGoods = ProductModel_.fixedPriceGoods.id;
    private static final int __ID_isFirstOrder = ProductModel_.isFirstOrder.id;
    private static final int __ID_instantInput = ProductModel_.instantInput.id;
    private static final int __ID_hotLevel = ProductModel_.hotLevel.id;
    private static final int __ID_barCodeList = ProductModel_.barCodeList.id;
    private static final int __ID_stallsList = ProductModel_.stallsList.id;
    private static final int __ID_json = ProductModel_.json.id;
    private static final int __ID_typeId = ProductModel_.typeId.id;
    private static final int __ID_cashierDisAmt = ProductModel_.cashierDisAmt.id;
    private static final int __ID_memberSpecsAmt = ProductModel_.memberSpecsAmt.id;
    private static final int __ID_isWeighGoods = ProductModel_.isWeighGoods.id;
    private static final int __ID_payRecordPayState = ProductModel_.payRecordPayState.id;
    private static final int __ID_otherInfJson = ProductModel_.otherInfJson.id;

    /**
     * Passes ProductModel_.__INSTANCE as the entity info so the base Cursor knows the entity's
     * schema. Factory calls this with the transaction and native handle it is given.
     */
    public ProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductModel entity) {
        // Delegates to the metadata getter rather than reading a field here.
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the entity and returns its id. Each nullable field is paired with property id 0 when
     * it is null, and the collector skips any slot whose id is 0, so a null field writes no value.
     */
    @Override
    public long put(ProductModel entity) {
        String confSpecGoods = entity.getConfSpecGoods();
        // Example: if getConfSpecGoods() returns null, __id3 becomes 0 and the confSpecGoods pair
        // in the next call is skipped. The same null-to-0 rule is repeated for every string and
        // list property below.
        int __id3 = confSpecGoods != null ? __ID_confSpecGoods : 0;
        String plateId = entity.getPlateId();
        int __id6 = plateId != null ? __ID_plateId : 0;
        String barCode = entity.getBarCode();
        int __id5 = barCode != null ? __ID_barCode : 0;
        String goodsPluCode = entity.getGoodsPluCode();
        int __id8 = goodsPluCode != null ? __ID_goodsPluCode : 0;
        // Opens the put with PUT_FLAG_FIRST. Every later collect call in this method adds to the
        // same pending object, and the sequence has to end with the PUT_FLAG_COMPLETE call before
        // the object is stored.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, confSpecGoods, __id6, plateId, __id5, barCode, __id8, goodsPluCode);

        String goodsName = entity.getGoodsName();
        int __id9 = goodsName != null ? __ID_goodsName : 0;
        String updateTime = entity.getUpdateTime();
        int __id11 = updateTime != null ? __ID_updateTime : 0;
        String takeOut = entity.getTakeOut();
        int __id12 = takeOut != null ? __ID_takeOut : 0;
        String sellState = entity.getSellState();
        int __id14 = sellState != null ? __ID_sellState : 0;
        // Middle calls pass object id 0 and flag 0. They only add four more string properties to
        // the pending put.
        collect400000(cursor, 0, 0, __id9, goodsName, __id11, updateTime, __id12, takeOut, __id14, sellState);

        String isSellOut = entity.getIsSellOut();
        int __id15 = isSellOut != null ? __ID_isSellOut : 0;
        String requiredAttr = entity.getRequiredAttr();
        int __id17 = requiredAttr != null ? __ID_requiredAttr : 0;
        String goodsDesc = entity.getGoodsDesc();
        int __id21 = goodsDesc != null ? __ID_goodsDesc : 0;
        String goodsPicTiny = entity.getGoodsPicTiny();
        int __id22 = goodsPicTiny != null ? __ID_goodsPicTiny : 0;
        collect400000(cursor, 0, 0, __id15, isSellOut, __id17, requiredAttr, __id21, goodsDesc, __id22, goodsPicTiny);

        String saleCopiesLimit = entity.getSaleCopiesLimit();
        int __id23 = saleCopiesLimit != null ? __ID_saleCopiesLimit : 0;
        String formulaType = entity.getFormulaType();
        int __id24 = formulaType != null ? __ID_formulaType : 0;
        String tempGoods = entity.getTempGoods();
        int __id25 = tempGoods != null ? __ID_tempGoods : 0;
        String eatInState = entity.getEatInState();
        int __id27 = eatInState != null ? __ID_eatInState : 0;
        collect400000(cursor, 0, 0, __id23, saleCopiesLimit, __id24, formulaType, __id25, tempGoods, __id27, eatInState);

        String markPrint = entity.getMarkPrint();
        int __id30 = markPrint != null ? __ID_markPrint : 0;
        String stockType = entity.getStockType();
        int __id36 = stockType != null ? __ID_stockType : 0;
        String stockUnit = entity.getStockUnit();
        int __id37 = stockUnit != null ? __ID_stockUnit : 0;
        String isSellGoods = entity.getIsSellGoods();
        int __id38 = isSellGoods != null ? __ID_isSellGoods : 0;
        collect400000(cursor, 0, 0, __id30, markPrint, __id36, stockType, __id37, stockUnit, __id38, isSellGoods);

        String isFormulaGoods = entity.getIsFormulaGoods();
        int __id39 = isFormulaGoods != null ? __ID_isFormulaGoods : 0;
        String goodsNameEn = entity.getGoodsNameEn();
        int __id40 = goodsNameEn != null ? __ID_goodsNameEn : 0;
        String goodsNameFullEn = entity.getGoodsNameFullEn();
        int __id41 = goodsNameFullEn != null ? __ID_goodsNameFullEn : 0;
        String isOwnPurchase = entity.getIsOwnPurchase();
        int __id42 = isOwnPurchase != null ? __ID_isOwnPurchase : 0;
        collect400000(cursor, 0, 0, __id39, isFormulaGoods, __id40, goodsNameEn, __id41, goodsNameFullEn, __id42, isOwnPurchase);

        String isPackageGoods = entity.getIsPackageGoods();
        int __id44 = isPackageGoods != null ? __ID_isPackageGoods : 0;
        String isShelfLife = entity.getIsShelfLife();
        int __id45 = isShelfLife != null ? __ID_isShelfLife : 0;
        String isChangePrice = entity.getIsChangePrice();
        int __id46 = isChangePrice != null ? __ID_isChangePrice : 0;
        String hasSplitFormula = entity.getHasSplitFormula();
        int __id47 = hasSplitFormula != null ? __ID_hasSplitFormula : 0;
        collect400000(cursor, 0, 0, __id44, isPackageGoods, __id45, isShelfLife, __id46, isChangePrice, __id47, hasSplitFormula);

        String hasFormula = entity.getHasFormula();
        int __id48 = hasFormula != null ? __ID_hasFormula : 0;
        String specialGoodsType = entity.getSpecialGoodsType();
        int __id49 = specialGoodsType != null ? __ID_specialGoodsType : 0;
        String fixedPriceGoods = entity.getFixedPriceGoods();
        int __id50 = fixedPriceGoods != null ? __ID_fixedPriceGoods : 0;
        String isFirstOrder = entity.getIsFirstOrder();
        int __id51 = isFirstOrder != null ? __ID_isFirstOrder : 0;
        collect400000(cursor, 0, 0, __id48, hasFormula, __id49, specialGoodsType, __id50, fixedPriceGoods, __id51, isFirstOrder);

        String instantInput = entity.getInstantInput();
        int __id52 = instantInput != null ? __ID_instantInput : 0;
        List<String> barCodeList = entity.getBarCodeList();
        int __id66 = barCodeList != null ? __ID_barCodeList : 0;
        List<String> stallsList = entity.getStallsList();
        int __id67 = stallsList != null ? __ID_stallsList : 0;
        String json = entity.getJson();
        int __id68 = json != null ? __ID_json : 0;
        // Each list is converted only when it is non-null. A null list sends id 0 with a null
        // value, so its converter is never called with null.
        collect400000(cursor, 0, 0, __id52, instantInput, __id66, __id66 != 0 ? barCodeListConverter.convertToDatabaseValue(barCodeList) : null, __id67, __id67 != 0 ? stallsListConverter.convertToDatabaseValue(stallsList) : null, __id68, json);

        String typeId = entity.getTypeId();
        int __id71 = typeId != null ? __ID_typeId : 0;
        // payRecordPayState is read straight from the entity's field rather than through a getter.
        // Like the other strings, a null value maps to property id 0.
        String __id74 = entity.payRecordPayState;
        int __id73 = __id74 != null ? __ID_payRecordPayState : 0;
        String otherInf = entity.getOtherInfJson();
        int __id72 = otherInf != null ? __ID_otherInfJson : 0;
        // This call mixes types. Three string slots come first, and the fourth slot is left unused
        // with id 0 and null. Non-string properties follow it. The two booleans are stored as 1 or
        // 0, so isHasSpecRelate() returning true writes 1. The 0, 0 pair before goodsCount is
        // another unused slot and is skipped.
        collect313311(cursor, 0, 0,
                __id71, typeId, __id73, __id74, __id72, otherInf, 0, null,
                __ID_parentGoodsId, entity.getParentGoodsId(), __ID_relateGoodsId, entity.getRelateGoodsId(),__ID_discountPrice, entity.getDiscountPrice(),
                __ID_hotLevel, entity.getHotLevel(),

                __ID_hasSpecRelate, (entity.isHasSpecRelate() ? 1 : 0), __ID_isfinancialGroup, (entity.isIsfinancialGroup() ? 1 : 0),
                0, 0, __ID_goodsCount, entity.getGoodsCount());
        // Adds four more non-string properties, still with no flag. These values go straight from
        // their getters with no null mapping, so their property ids are always sent.
        collect004000(cursor, 0, 0,
                __ID_memberPoints, entity.getMemberPoints(),
                __ID_memberPrice, entity.getMemberPrice(),
                __ID_specRelateCount, entity.getSpecRelateCount(),__ID_goodsSn, entity.getGoodsSn());
        // Completing call. It passes the entity's current goodsId as the object id. ObjectBox
        // treats 0 as a new object and returns a freshly assigned id, while a non-zero id updates
        // that object. For example, a new product with goodsId 0 might get 17 back. isWeighGoods
        // is stored as 1 or 0, and the trailing 0, 0 pair fills an unused slot.
        long __assignedId = collect004000(cursor, entity.getGoodsId(), PUT_FLAG_COMPLETE,
                __ID_cashierDisAmt, entity.getCashierDisAmt(),
                __ID_memberSpecsAmt, entity.getMemberSpecsAmt(),
                __ID_isWeighGoods, (entity.isWeighGoods() ? 1 : 0),
                0, 0);
        // Writes the assigned id back into the entity. A later put of the same instance then sends
        // that non-zero id and updates the stored object instead of inserting a copy.
        entity.setGoodsId(__assignedId);
        return __assignedId;
    }

    /**
     * Given to the store so it can create a ProductModelCursor for a transaction and native
     * handle. It has no fields, so one instance can serve any number of calls.
     */
    static final class Factory implements CursorFactory<ProductModel> {
        @Override
        public Cursor<ProductModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor bound to the given transaction.
            return new ProductModelCursor(tx, cursor, boxStore);
        }
    }
}
