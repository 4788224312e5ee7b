/*
 * Describes the DeskInfoModel entity to ObjectBox: its names, entity id, the Property objects for
 * its 34 persisted fields, which property is the key, and how to read that key and create cursors.
 * The store reaches all of this through the EntityInfo getters. DeskInfoModelCursor reads the
 * static Property ids directly when writing records, so both classes must agree on every id.
 * Static fields initialize top to bottom, which is why __INSTANCE comes before the properties that
 * refer to it.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeskInfoModel_ implements EntityInfo<DeskInfoModel> {

    public static final String __DB_NAME = "DeskInfoModel";

    /**
     * Numeric id of this entity type; getEntityId returns it.
     */
    public static final int __ENTITY_ID = 53;

    public static final String __ENTITY_NAME = "DeskInfoModel";

    public static final Class<DeskInfoModel> __ENTITY_CLASS = DeskInfoModel.class;

    /**
     * One factory instance serves every cursor the store creates for this entity.
     */
    public static final CursorFactory<DeskInfoModel> __CURSOR_FACTORY = new DeskInfoModelCursor.Factory();

    /**
     * Reads the key through getTableId; DeskInfoModelCursor holds a static reference to this same
     * object.
     */
    @Internal
    static final DeskInfoModelIdGetter __ID_GETTER = new DeskInfoModelIdGetter();

    /**
     * Must be initialized before the Property fields below, because each one passes __INSTANCE to
     * its constructor and would receive null if this came later.
     */
    public final static DeskInfoModel_ __INSTANCE = new DeskInfoModel_();

    
    /**
     * Arguments are the entity info, the position in __ALL_PROPERTIES, the property id, the Java
     * type, the name, and for tableId an id flag of true plus the stored name. tableId is the only
     * property built with that flag.
     */
    public final static Property<DeskInfoModel> tableId = new Property<>(__INSTANCE, 0, 6, long.class, "tableId", true, "tableId");

    /**
     * From here the second argument counts up with position, while the third, the id, follows no
     * such order. For example, seatingNo is at position 15 with id 34. The cursor writes by id, so
     * a position never stands in for a stored field.
     */
    public final static Property<DeskInfoModel> termId = new Property<>(__INSTANCE, 1, 1, String.class, "termId");

    public final static Property<DeskInfoModel> parentTermId = new Property<>(__INSTANCE, 2, 19, String.class, "parentTermId");

    public final static Property<DeskInfoModel> tableNm = new Property<>(__INSTANCE, 3, 2, String.class, "tableNm");

    public final static Property<DeskInfoModel> tableSn = new Property<>(__INSTANCE, 4, 5, long.class, "tableSn");

    public final static Property<DeskInfoModel> areaId = new Property<>(__INSTANCE, 5, 7, long.class, "areaId");

    public final static Property<DeskInfoModel> seatNum = new Property<>(__INSTANCE, 6, 8, long.class, "seatNum");

    public final static Property<DeskInfoModel> tableState = new Property<>(__INSTANCE, 7, 9, String.class, "tableState");

    public final static Property<DeskInfoModel> eatingModel = new Property<>(__INSTANCE, 8, 21, String.class, "eatingModel");

    public final static Property<DeskInfoModel> recUpdTm = new Property<>(__INSTANCE, 9, 22, String.class, "recUpdTm");

    public final static Property<DeskInfoModel> qrCodeUrl = new Property<>(__INSTANCE, 10, 24, String.class, "qrCodeUrl");

    public final static Property<DeskInfoModel> tableQrCodeUrl = new Property<>(__INSTANCE, 11, 35, String.class, "tableQrCodeUrl");

    public final static Property<DeskInfoModel> redirectQrCodeUrl = new Property<>(__INSTANCE, 12, 25, String.class, "redirectQrCodeUrl");

    public final static Property<DeskInfoModel> redirectOemQrCodeUrl = new Property<>(__INSTANCE, 13, 38, String.class, "redirectOemQrCodeUrl");

    public final static Property<DeskInfoModel> qrCodeH5Url = new Property<>(__INSTANCE, 14, 36, String.class, "qrCodeH5Url");

    public final static Property<DeskInfoModel> seatingNo = new Property<>(__INSTANCE, 15, 34, String.class, "seatingNo");

    public final static Property<DeskInfoModel> serviceChargeListJson = new Property<>(__INSTANCE, 16, 20, String.class, "serviceChargeListJson");

    /**
     * Amounts and counts such as orderAmt are long values, so the cursor sends them in its long
     * batches rather than the string ones.
     */
    public final static Property<DeskInfoModel> orderAmt = new Property<>(__INSTANCE, 17, 10, long.class, "orderAmt");

    public final static Property<DeskInfoModel> depositAmt = new Property<>(__INSTANCE, 18, 23, long.class, "depositAmt");

    public final static Property<DeskInfoModel> curSeatNum = new Property<>(__INSTANCE, 19, 11, long.class, "curSeatNum");

    public final static Property<DeskInfoModel> orderNo = new Property<>(__INSTANCE, 20, 12, long.class, "orderNo");

    public final static Property<DeskInfoModel> thirdOrderNo = new Property<>(__INSTANCE, 21, 13, String.class, "thirdOrderNo");

    public final static Property<DeskInfoModel> totalGoodsNum = new Property<>(__INSTANCE, 22, 15, long.class, "totalGoodsNum");

    public final static Property<DeskInfoModel> openTm = new Property<>(__INSTANCE, 23, 16, String.class, "openTm");

    public final static Property<DeskInfoModel> openCashierId = new Property<>(__INSTANCE, 24, 33, String.class, "openCashierId");

    public final static Property<DeskInfoModel> tableRemarks = new Property<>(__INSTANCE, 25, 37, String.class, "tableRemarks");

    public final static Property<DeskInfoModel> eatEndTime = new Property<>(__INSTANCE, 26, 27, long.class, "eatEndTime");

    public final static Property<DeskInfoModel> isOrderLocked = new Property<>(__INSTANCE, 27, 17, String.class, "isOrderLocked");

    public final static Property<DeskInfoModel> isPrintSettleList = new Property<>(__INSTANCE, 28, 18, String.class, "isPrintSettleList");

    public final static Property<DeskInfoModel> hasUnion = new Property<>(__INSTANCE, 29, 28, String.class, "hasUnion");

    public final static Property<DeskInfoModel> unionTableName = new Property<>(__INSTANCE, 30, 29, String.class, "unionTableName");

    public final static Property<DeskInfoModel> mainTermId = new Property<>(__INSTANCE, 31, 30, String.class, "mainTermId");

    public final static Property<DeskInfoModel> mainOrderNo = new Property<>(__INSTANCE, 32, 31, long.class, "mainOrderNo");

    public final static Property<DeskInfoModel> thirdMainOrderNo = new Property<>(__INSTANCE, 33, 32, String.class, "thirdMainOrderNo");

    /**
     * Index i holds the property whose second constructor argument is i, 0 through 33.
     * getAllProperties returns this same array instance, so a change made by one caller is seen by
     * every later caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DeskInfoModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            termId,
            parentTermId,
            tableNm,
            tableSn,
            areaId,
            seatNum,
            tableState,
            eatingModel,
            recUpdTm,
            qrCodeUrl,
            tableQrCodeUrl,
            redirectQrCodeUrl,
            redirectOemQrCodeUrl,
            qrCodeH5Url,
            seatingNo,
            serviceChargeListJson,
            orderAmt,
            depositAmt,
            curSeatNum,
            orderNo,
            thirdOrderNo,
            totalGoodsNum,
            openTm,
            openCashierId,
            tableRemarks,
            eatEndTime,
            isOrderLocked,
            isPrintSettleList,
            hasUnion,
            unionTableName,
            mainTermId,
            mainOrderNo,
            thirdMainOrderNo
    };

    @Override
    public String getEntityName() {
        // Returns a literal equal to __ENTITY_NAME rather than reading the constant.
        return "DeskInfoModel";
    }

    @Override
    public Class<DeskInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Also a literal, equal to __DB_NAME; the stored name and the entity name are the same
        // here.
        return "DeskInfoModel";
    }

    @Override
    public Property<DeskInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeskInfoModel> getIdProperty() {
        // __ID_PROPERTY is declared further down but after tableId, so it already holds tableId
        // once static initialization has finished.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeskInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeskInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Points at tableId, the one property built with the id flag set.
     */
    public final static Property<DeskInfoModel> __ID_PROPERTY = tableId;

    @Internal
    static final class DeskInfoModelIdGetter implements IdGetter<DeskInfoModel> {
        @Override
        public long getId(DeskInfoModel entity) {
            // Same value DeskInfoModelCursor.put passes as the key and then overwrites with the
            // key the store returns.
            return entity.getTableId();
        }
    }

}
