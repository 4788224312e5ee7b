/*
 * Describes the MealOrderInfoModel entity to the ObjectBox store. It holds one static Property per
 * stored field, plus the id property, the entity's names and number, a cursor factory and an id
 * getter. The static block builds every Property against the shared __INSTANCE, then gathers them
 * into __ALL_PROPERTIES in ordinal order so the interface getters can hand these shared constants
 * to the store. Queries name columns through the static Property fields, and each object's key
 * comes from the id getter, which reads tableId.
 */
package com.talvatia.pay.server.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MealOrderInfoModel_ implements EntityInfo<MealOrderInfoModel> {

  /**
   * Indexed by each property's ordinal, the second constructor argument; the static block fills it
   * with 52 entries, ordinals 0 through 51. getAllProperties returns this same array, not a copy,
   * so writing into it changes what every caller sees.
   */
  public static final Property<MealOrderInfoModel>[] __ALL_PROPERTIES;
  /**
   * The only property built with the id flag set, and the one __ID_PROPERTY refers to.
   */
  public static final Property<MealOrderInfoModel> tableId;
  public static final Property<MealOrderInfoModel> thirdOrderNo;
  /**
   * isMainOrder, like isMealOrder, isOrderLocked and isPrintSettleList, is a String property;
   * canChooseCustomDis is the only boolean one, so queries on the others compare text.
   */
  public static final Property<MealOrderInfoModel> isMainOrder;
  public static final Property<MealOrderInfoModel> parentOrderNo;
  public static final Property<MealOrderInfoModel> offlineVersion;
  public static final Property<MealOrderInfoModel> extJson;
  public static final Property<MealOrderInfoModel> offlineSyncState;
  public static final Property<MealOrderInfoModel> orderNo;
  public static final Property<MealOrderInfoModel> shopId;
  public static final Property<MealOrderInfoModel> tmTalvatiaId;
  public static final Property<MealOrderInfoModel> termName;
  public static final Property<MealOrderInfoModel> orderType;
  /**
   * Money-like fields such as orderAmt, payAmt and refundAmt are long, so they hold whole numbers
   * only; cashierDiscount is the only double property in the class.
   */
  public static final Property<MealOrderInfoModel> orderAmt;
  public static final Property<MealOrderInfoModel> orderDisAmt;
  public static final Property<MealOrderInfoModel> cashierDisAmt;
  public static final Property<MealOrderInfoModel> payAmt;
  public static final Property<MealOrderInfoModel> guestsCount;
  public static final Property<MealOrderInfoModel> userMemo;
  public static final Property<MealOrderInfoModel> accountMemo;
  public static final Property<MealOrderInfoModel> mealCode;
  public static final Property<MealOrderInfoModel> discountType;
  public static final Property<MealOrderInfoModel> discountTypeExtra;
  public static final Property<MealOrderInfoModel> fullMinusAmt;
  public static final Property<MealOrderInfoModel> integral;
  /**
   * crtTm, recUpdTm, payTm, finshTm and refundTm are String properties, so any ordering or range
   * query on them compares text, not time values.
   */
  public static final Property<MealOrderInfoModel> crtTm;
  public static final Property<MealOrderInfoModel> recUpdTm;
  public static final Property<MealOrderInfoModel> payTm;
  public static final Property<MealOrderInfoModel> finshTm;
  public static final Property<MealOrderInfoModel> cashReceivedAmt;
  public static final Property<MealOrderInfoModel> cashierDiscount;
  public static final Property<MealOrderInfoModel> cashierDisId;
  public static final Property<MealOrderInfoModel> cashierDisName;
  public static final Property<MealOrderInfoModel> tableTalvatiaId;
  public static final Property<MealOrderInfoModel> tableTermName;
  public static final Property<MealOrderInfoModel> payType;
  public static final Property<MealOrderInfoModel> payTypeExtra;
  public static final Property<MealOrderInfoModel> payAmtExtra;
  public static final Property<MealOrderInfoModel> refundTm;
  public static final Property<MealOrderInfoModel> refundAmt;
  public static final Property<MealOrderInfoModel> cashierId;
  public static final Property<MealOrderInfoModel> channelType;
  public static final Property<MealOrderInfoModel> orderState;
  public static final Property<MealOrderInfoModel> expressState;
  public static final Property<MealOrderInfoModel> orderCancelReason;
  public static final Property<MealOrderInfoModel> isMealOrder;
  public static final Property<MealOrderInfoModel> isOrderLocked;
  public static final Property<MealOrderInfoModel> isPrintSettleList;
  public static final Property<MealOrderInfoModel> unionTableOrder;
  public static final Property<MealOrderInfoModel> unionTableName;
  public static final Property<MealOrderInfoModel> cloudPrintVer;
  public static final Property<MealOrderInfoModel> buffetEndTimeLimit;
  public static final Property<MealOrderInfoModel> canChooseCustomDis;

  public static final Property<MealOrderInfoModel> __ID_PROPERTY;

  /**
   * Must be created before the static block runs. Java runs static initializers in textual order,
   * and every Property constructor there receives __INSTANCE, so moving the block above this line
   * would pass them null.
   */
  public static final MealOrderInfoModel_ __INSTANCE = new MealOrderInfoModel_();

  public static final CursorFactory<MealOrderInfoModel> __CURSOR_FACTORY = new MealOrderInfoModelCursor.Factory();

  /**
   * Package-private, so code in this package can reach it directly as well as through getIdGetter.
   */
  static final MealOrderInfoModelIdGetter __ID_GETTER = new MealOrderInfoModelIdGetter();

  public static final String __DB_NAME = "MealOrderInfoModel";

  /**
   * Returned by getEntityId as this entity's number in the store's model.
   */
  public static final int __ENTITY_ID = 41;

  public static final String __ENTITY_NAME = "MealOrderInfoModel";

  public static final Class<MealOrderInfoModel> __ENTITY_CLASS = MealOrderInfoModel.class;

  @Override
  public Class<MealOrderInfoModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<MealOrderInfoModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MealOrderInfoModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<MealOrderInfoModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MealOrderInfoModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  static {
    // The arguments are the owning entity info, ordinal, model property id, Java type and name.
    // Ordinal and id differ (isMainOrder is ordinal 2 but id 48), so one must never stand in for
    // the other. Properties are created out of ordinal order, with tableId and thirdOrderNo last.
    // That is harmless because the array below is built only after every field is set.
    isMainOrder = new Property<>(__INSTANCE, 2, 48, String.class, "isMainOrder");
    parentOrderNo = new Property<>(__INSTANCE, 3, 47, String.class, "parentOrderNo");
    offlineVersion = new Property<>(__INSTANCE, 4, 3, long.class, "offlineVersion");
    extJson = new Property<>(__INSTANCE, 5, 4, String.class, "extJson");
    offlineSyncState = new Property<>(__INSTANCE, 6, 5, int.class, "offlineSyncState");
    orderNo = new Property<>(__INSTANCE, 7, 6, long.class, "orderNo");
    shopId = new Property<>(__INSTANCE, 8, 7, long.class, "shopId");
    tmTalvatiaId = new Property<>(__INSTANCE, 9, 8, String.class, "tmTalvatiaId");
    termName = new Property<>(__INSTANCE, 10, 9, String.class, "termName");
    orderType = new Property<>(__INSTANCE, 11, 10, String.class, "orderType");
    orderAmt = new Property<>(__INSTANCE, 12, 11, long.class, "orderAmt");
    orderDisAmt = new Property<>(__INSTANCE, 13, 12, long.class, "orderDisAmt");
    cashierDisAmt = new Property<>(__INSTANCE, 14, 13, long.class, "cashierDisAmt");
    payAmt = new Property<>(__INSTANCE, 15, 14, long.class, "payAmt");
    guestsCount = new Property<>(__INSTANCE, 16, 15, long.class, "guestsCount");
    userMemo = new Property<>(__INSTANCE, 17, 16, String.class, "userMemo");
    accountMemo = new Property<>(__INSTANCE, 18, 17, String.class, "accountMemo");
    mealCode = new Property<>(__INSTANCE, 19, 18, String.class, "mealCode");
    discountType = new Property<>(__INSTANCE, 20, 19, String.class, "discountType");
    discountTypeExtra = new Property<>(__INSTANCE, 21, 20, String.class, "discountTypeExtra");
    fullMinusAmt = new Property<>(__INSTANCE, 22, 21, long.class, "fullMinusAmt");
    integral = new Property<>(__INSTANCE, 23, 22, long.class, "integral");
    crtTm = new Property<>(__INSTANCE, 24, 23, String.class, "crtTm");
    recUpdTm = new Property<>(__INSTANCE, 25, 24, String.class, "recUpdTm");
    payTm = new Property<>(__INSTANCE, 26, 25, String.class, "payTm");
    finshTm = new Property<>(__INSTANCE, 27, 26, String.class, "finshTm");
    cashReceivedAmt = new Property<>(__INSTANCE, 28, 27, long.class, "cashReceivedAmt");
    cashierDiscount = new Property<>(__INSTANCE, 29, 28, double.class, "cashierDiscount");
    cashierDisId = new Property<>(__INSTANCE, 30, 29, long.class, "cashierDisId");
    cashierDisName = new Property<>(__INSTANCE, 31, 30, String.class, "cashierDisName");
    tableTalvatiaId = new Property<>(__INSTANCE, 32, 31, String.class, "tableTalvatiaId");
    tableTermName = new Property<>(__INSTANCE, 33, 32, String.class, "tableTermName");
    payType = new Property<>(__INSTANCE, 34, 33, String.class, "payType");
    payTypeExtra = new Property<>(__INSTANCE, 35, 34, String.class, "payTypeExtra");
    payAmtExtra = new Property<>(__INSTANCE, 36, 35, long.class, "payAmtExtra");
    refundTm = new Property<>(__INSTANCE, 37, 36, String.class, "refundTm");
    refundAmt = new Property<>(__INSTANCE, 38, 37, long.class, "refundAmt");
    cashierId = new Property<>(__INSTANCE, 39, 38, String.class, "cashierId");
    channelType = new Property<>(__INSTANCE, 40, 39, String.class, "channelType");
    orderState = new Property<>(__INSTANCE, 41, 40, String.class, "orderState");
    expressState = new Property<>(__INSTANCE, 42, 41, String.class, "expressState");
    orderCancelReason = new Property<>(__INSTANCE, 43, 42, String.class, "orderCancelReason");
    isMealOrder = new Property<>(__INSTANCE, 44, 43, String.class, "isMealOrder");
    isOrderLocked = new Property<>(__INSTANCE, 45, 44, String.class, "isOrderLocked");
    isPrintSettleList = new Property<>(__INSTANCE, 46, 45, String.class, "isPrintSettleList");
    // unionTableOrder through buffetEndTimeLimit take ids 49 to 52 while canChooseCustomDis takes
    // 46, so ids do not rise with ordinals.
    unionTableOrder = new Property<>(__INSTANCE, 47, 49, String.class, "unionTableOrder");
    unionTableName = new Property<>(__INSTANCE, 48, 50, String.class, "unionTableName");
    cloudPrintVer = new Property<>(__INSTANCE, 49, 51, String.class, "cloudPrintVer");
    buffetEndTimeLimit = new Property<>(__INSTANCE, 50, 52, String.class, "buffetEndTimeLimit");
    canChooseCustomDis = new Property<>(__INSTANCE, 51, 46, boolean.class, "canChooseCustomDis");
    // The extra true marks this as the id property, and the last argument gives its database name,
    // here equal to the field name.
    tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    thirdOrderNo = new Property<>(__INSTANCE, 1, 2, String.class, "thirdOrderNo");
    // Position here must equal each property's ordinal: tableId at 0, thirdOrderNo at 1,
    // isMainOrder at 2, and so on to canChooseCustomDis at 51. Inserting or reordering entries
    // without matching ordinals puts them out of step.
    __ALL_PROPERTIES = new Property[]{
        tableId,
        thirdOrderNo,
        isMainOrder,
        parentOrderNo,
        offlineVersion,
        extJson,
        offlineSyncState,
        orderNo,
        shopId,
        tmTalvatiaId,
        termName,
        orderType,
        orderAmt,
        orderDisAmt,
        cashierDisAmt,
        payAmt,
        guestsCount,
        userMemo,
        accountMemo,
        mealCode,
        discountType,
        discountTypeExtra,
        fullMinusAmt,
        integral,
        crtTm,
        recUpdTm,
        payTm,
        finshTm,
        cashReceivedAmt,
        cashierDiscount,
        cashierDisId,
        cashierDisName,
        tableTalvatiaId,
        tableTermName,
        payType,
        payTypeExtra,
        payAmtExtra,
        refundTm,
        refundAmt,
        cashierId,
        channelType,
        orderState,
        expressState,
        orderCancelReason,
        isMealOrder,
        isOrderLocked,
        isPrintSettleList,
        unionTableOrder,
        unionTableName,
        cloudPrintVer,
        buffetEndTimeLimit,
        canChooseCustomDis
    };
    // Points at the same object created with the id flag, so getIdProperty and the id getter both
    // refer to tableId.
    __ID_PROPERTY = tableId;
  }

  /**
   * Stateless; getId calls getTableId on its argument, so a null object fails with a
   * NullPointerException.
   */
  static final class MealOrderInfoModelIdGetter implements IdGetter<MealOrderInfoModel> {
    @Override
    public long getId(MealOrderInfoModel object) {
      return object.getTableId();
    }
  }
}
