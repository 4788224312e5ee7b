/*
 * Describes the ObjectBox storage layout of KDSOrderModel: which entity it is, each stored
 * property with its position and model id, which property is the key, and how cursors are created
 * and ids read. ObjectBox and query code read these static constants rather than inspecting the
 * entity class, so the entity and this metadata must change together. Each property is built
 * against __INSTANCE, which is why __INSTANCE is declared before them; static fields initialize in
 * textual order, and moving it below the properties would hand them a null entity.
 */
package com.talvatia.pay.kds;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "KDSOrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KDSOrderModel_ implements EntityInfo<KDSOrderModel> {

    /**
     * Class object returned by getEntityClass, which lets the store map stored records back to
     * KDSOrderModel instances.
     */
    public static final Class<KDSOrderModel> __ENTITY_CLASS = KDSOrderModel.class;

    /**
     * Storage name of the entity, returned by getDbName; here it is the same as the entity name.
     */
    public static final String __DB_NAME = "KDSOrderModel";

    /**
     * Model id of the entity, returned by getEntityId; it has to agree with the model the store
     * was opened with, so it is not a value to renumber.
     */
    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "KDSOrderModel";

    /**
     * Shared factory from which the store obtains KDSOrderModelCursor instances for reading and
     * writing this entity.
     */
    public static final CursorFactory<KDSOrderModel> __CURSOR_FACTORY = new KDSOrderModelCursor.Factory();

    /**
     * Single id reader handed out by getIdGetter; see KDSOrderModelIdGetter below.
     */
    @Internal
    static final KDSOrderModelIdGetter __ID_GETTER = new KDSOrderModelIdGetter();

    /**
     * Singleton passed to every Property below, so each property knows which entity owns it.
     */
    public final static KDSOrderModel_ __INSTANCE = new KDSOrderModel_();

    // 唯一标识
    public final static Property<KDSOrderModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true,
            "tableId");

    // 收到订单时间
    public final static Property<KDSOrderModel> updateTime = new Property<>(__INSTANCE, 1, 37, long.class, "updateTime");

    /**
     * 三方平台订单号
     */
    public final static Property<KDSOrderModel> thirdOrderNo = new Property<>(__INSTANCE, 2, 2, String.class, "thirdOrderNo");

    // 系统订单号
    public final static Property<KDSOrderModel> orderNo = new Property<>(__INSTANCE, 3, 3, long.class, "orderNo");

    /**
     * 渠道类型
     */
    public final static Property<KDSOrderModel> channelType = new Property<>(__INSTANCE, 4, 4, String.class, "channelType");

    // 店铺名称 收银机呼号
    public final static Property<KDSOrderModel> termName = new Property<>(__INSTANCE, 5, 5, String.class, "termName");

    // 外卖订单标识
    public final static Property<KDSOrderModel> isMealOrder = new Property<>(__INSTANCE, 6, 6, String.class, "isMealOrder");

    // 整单备注 用户备注
    public final static Property<KDSOrderModel> userMemo = new Property<>(__INSTANCE, 7, 10, String.class, "userMemo");

    // 下单时间
    public final static Property<KDSOrderModel> crtTm = new Property<>(__INSTANCE, 8, 11, Date.class, "crtTm");

    // 更新时间
    public final static Property<KDSOrderModel> recUpdTm = new Property<>(__INSTANCE, 9, 12, String.class, "recUpdTm");

    // 支付时间
    public final static Property<KDSOrderModel> payTm = new Property<>(__INSTANCE, 10, 13, String.class, "payTm");

    // 是否自提
    public final static Property<KDSOrderModel> takeoutFlag = new Property<>(__INSTANCE, 11, 41, String.class, "takeoutFlag");

    // 完成时间
    public final static Property<KDSOrderModel> finshTm = new Property<>(__INSTANCE, 12, 14, String.class, "finshTm");

    // 发货时间
    public final static Property<KDSOrderModel> deliverTm = new Property<>(__INSTANCE, 13, 15, String.class, "deliverTm");

    // 取餐时间
    public final static Property<KDSOrderModel> mealTm = new Property<>(__INSTANCE, 14, 31, String.class, "mealTm");

    // 发货时间
    public final static Property<KDSOrderModel> deliverDate = new Property<>(__INSTANCE, 15, 16, Date.class, "deliverDate");

    // 是否是预点单
    public final static Property<KDSOrderModel> bookOrder = new Property<>(__INSTANCE, 16, 17, boolean.class, "bookOrder");

    /**
     * 订单撤单类型
     */
    public final static Property<KDSOrderModel> orderCancelType = new Property<>(__INSTANCE, 17, 42, String.class, "orderCancelType");

    // 结账时间
    public final static Property<KDSOrderModel> finshDate = new Property<>(__INSTANCE, 18, 18, Date.class, "finshDate");

    // 终端号
    public final static Property<KDSOrderModel> tableTalvatiaId = new Property<>(__INSTANCE, 19, 19, String.class, "tableTalvatiaId");

    // 桌台号
    public final static Property<KDSOrderModel> tableTermName = new Property<>(__INSTANCE, 20, 20, String.class, "tableTermName");

    // 收单状态
    public final static Property<KDSOrderModel> orderState = new Property<>(__INSTANCE, 21, 21, String.class, "orderState");

    // 取餐码
    public final static Property<KDSOrderModel> mealCode = new Property<>(__INSTANCE, 22, 22, String.class, "mealCode");

    // 订单类型
    public final static Property<KDSOrderModel> orderType = new Property<>(__INSTANCE, 23, 23, String.class, "orderType");

    /**
     * 用于标记订单取消原因
     */
    public final static Property<KDSOrderModel> orderCancelReason = new Property<>(__INSTANCE, 24, 43, String.class, "orderCancelReason");

    // 配送状态
    public final static Property<KDSOrderModel> expressState = new Property<>(__INSTANCE, 25, 25, String.class, "expressState");

    // 标记是否是部分退货后的再次发送数据
    public final static Property<KDSOrderModel> isPartRefundOrder = new Property<>(__INSTANCE, 26, 27, boolean.class, "isPartRefundOrder");

    /**
     * 同一订单的取餐号列表信息
     */
    public final static Property<KDSOrderModel> thirdPtOrderMealCodeList = new Property<>(__INSTANCE, 27, 39, String.class, "thirdPtOrderMealCodeList");

    // 第三方订单号批次号
    public final static Property<KDSOrderModel> thirdPtOrderBatchType = new Property<>(__INSTANCE, 28, 40, String.class, "thirdPtOrderBatchType");

    /**
     * 外部用户编号
     */
    public final static Property<KDSOrderModel> outUserId = new Property<>(__INSTANCE, 29, 38, String.class, "outUserId");

    /**
     * 存储为JSON数据
     */
    public final static Property<KDSOrderModel> json = new Property<>(__INSTANCE, 30, 28, String.class, "json");

    /**
     * Lists every property in ordinal order. The first constructor argument of each Property (0
     * through 30) equals its index here, while the second is the model property id, which does not
     * follow the ordinal: updateTime is ordinal 1 with id 37, and takeoutFlag is ordinal 11 with
     * id 41. A new property is appended here with the next ordinal and an id that no other
     * property of this entity uses. Only tableId passes the extra true flag and a DB name.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KDSOrderModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            updateTime,
            thirdOrderNo,
            orderNo,
            channelType,
            termName,
            isMealOrder,
            userMemo,
            crtTm,
            recUpdTm,
            payTm,
            takeoutFlag,
            finshTm,
            deliverTm,
            mealTm,
            deliverDate,
            bookOrder,
            orderCancelType,
            finshDate,
            tableTalvatiaId,
            tableTermName,
            orderState,
            mealCode,
            orderType,
            orderCancelReason,
            expressState,
            isPartRefundOrder,
            thirdPtOrderMealCodeList,
            thirdPtOrderBatchType,
            outUserId,
            json
    };

    /**
     * tableId is the key because it is the only property built with the id flag set, and
     * KDSOrderModelIdGetter reads that same field.
     */
    public final static Property<KDSOrderModel> __ID_PROPERTY = tableId;

    /**
     * Each override below only returns a static constant from above, so the store and direct users
     * of these fields always see the same values.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KDSOrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Hands out the shared array itself rather than a copy, so callers must treat it as read-only
     * or they change the metadata for everyone.
     */
    @Override
    public Property<KDSOrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSOrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSOrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSOrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the tableId field instead of through a getter, so that field has
     * to stay visible within this package.
     */
    @Internal
    static final class KDSOrderModelIdGetter implements IdGetter<KDSOrderModel> {
        @Override
        public long getId(KDSOrderModel object) {
            // ObjectBox treats a tableId of 0 as an object not yet stored, and inserts it instead
            // of updating an existing record.
            return object.tableId;
        }
    }

}
