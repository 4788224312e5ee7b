/*
 * Writes MealOrderInfoModel objects into an ObjectBox store through a native cursor handle. The
 * nested Factory builds one cursor per transaction. When the class loads, each property id is
 * copied from the MealOrderInfoModel_ info class into a static int, so put can pass ids without
 * going through the Property objects. put reads the fields through the entity's getters and packs
 * them into a fixed series of collect calls grouped by value type. Only the last call commits the
 * row and yields its key, which put writes back into tableId.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MealOrderInfoModelCursor extends Cursor<MealOrderInfoModel> {
  /**
   * ObjectBox calls createCursor with the transaction and the native handle. The constructor
   * passes the handle to the base class, and put sends it to every collect call through the
   * inherited cursor field.
   */
  static final class Factory implements CursorFactory<MealOrderInfoModel> {
    @Override
    public Cursor<MealOrderInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new MealOrderInfoModelCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Taken from the info class, so this cursor reads an entity's key the same way the info class
   * does.
   */
  private static final MealOrderInfoModel_.MealOrderInfoModelIdGetter ID_GETTER =
      MealOrderInfoModel_.__ID_GETTER;

  /**
   * Holds the numeric property id, not the ordinal, fixed when this class loads. Changing an id in
   * the info class changes which column put writes that value to.
   */
  private final static int __ID_thirdOrderNo = MealOrderInfoModel_.thirdOrderNo.id;
  private final static int __ID_isMainOrder = MealOrderInfoModel_.isMainOrder.id;
  private final static int __ID_parentOrderNo = MealOrderInfoModel_.parentOrderNo.id;
  private final static int __ID_offlineVersion = MealOrderInfoModel_.offlineVersion.id;
  private final static int __ID_extJson = MealOrderInfoModel_.extJson.id;
  private final static int __ID_offlineSyncState = MealOrderInfoModel_.offlineSyncState.id;
  private final static int __ID_orderNo = MealOrderInfoModel_.orderNo.id;
  private final static int __ID_shopId = MealOrderInfoModel_.shopId.id;
  private final static int __ID_tmTalvatiaId = MealOrderInfoModel_.tmTalvatiaId.id;
  private final static int __ID_termName = MealOrderInfoModel_.termName.id;
  private final static int __ID_orderType = MealOrderInfoModel_.orderType.id;
  private final static int __ID_orderAmt = MealOrderInfoModel_.orderAmt.id;
  private final static int __ID_orderDisAmt = MealOrderInfoModel_.orderDisAmt.id;
  private final static int __ID_cashierDisAmt = MealOrderInfoModel_.cashierDisAmt.id;
  private final static int __ID_payAmt = MealOrderInfoModel_.payAmt.id;
  private final static int __ID_guestsCount = MealOrderInfoModel_.guestsCount.id;
  private final static int __ID_userMemo = MealOrderInfoModel_.userMemo.id;
  private final static int __ID_accountMemo = MealOrderInfoModel_.accountMemo.id;
  private final static int __ID_mealCode = MealOrderInfoModel_.mealCode.id;
  private final static int __ID_discountType = MealOrderInfoModel_.discountType.id;
  private final static int __ID_discountTypeExtra = MealOrderInfoModel_.discountTypeExtra.id;
  private final static int __ID_fullMinusAmt = MealOrderInfoModel_.fullMinusAmt.id;
  private final static int __ID_integral = MealOrderInfoModel_.integral.id;
  private final static int __ID_crtTm = MealOrderInfoModel_.crtTm.id;
  private final static int __ID_recUpdTm = MealOrderInfoModel_.recUpdTm.id;
  private final static int __ID_payTm = MealOrderInfoModel_.payTm.id;
  private final static int __ID_finshTm = MealOrderInfoModel_.finshTm.id;
  private final static int __ID_cashReceivedAmt = MealOrderInfoModel_.cashReceivedAmt.id;
  private final static int __ID_cashierDiscount = MealOrderInfoModel_.cashierDiscount.id;
  private final static int __ID_cashierDisId = MealOrderInfoModel_.cashierDisId.id;
  private final static int __ID_cashierDisName = MealOrderInfoModel_.cashierDisName.id;
  private final static int __ID_tableTalvatiaId = MealOrderInfoModel_.tableTalvatiaId.id;
  private final static int __ID_tableTermName = MealOrderInfoModel_.tableTermName.id;
  private final static int __ID_payType = MealOrderInfoModel_.payType.id;
  private final static int __ID_payTypeExtra = MealOrderInfoModel_.payTypeExtra.id;
  private final static int __ID_payAmtExtra = MealOrderInfoModel_.payAmtExtra.id;
  private final static int __ID_refundTm = MealOrderInfoModel_.refundTm.id;
  private final static int __ID_refundAmt = MealOrderInfoModel_.refundAmt.id;
  private final static int __ID_cashierId = MealOrderInfoModel_.cashierId.id;
  private final static int __ID_channelType = MealOrderInfoModel_.channelType.id;
  private final static int __ID_orderState = MealOrderInfoModel_.orderState.id;
  private final static int __ID_expressState = MealOrderInfoModel_.expressState.id;
  private final static int __ID_orderCancelReason = MealOrderInfoModel_.orderCancelReason.id;
  private final static int __ID_isMealOrder = MealOrderInfoModel_.isMealOrder.id;
  private final static int __ID_isOrderLocked = MealOrderInfoModel_.isOrderLocked.id;
  private final static int __ID_isPrintSettleList = MealOrderInfoModel_.isPrintSettleList.id;
  private final static int __ID_unionTableOrder = MealOrderInfoModel_.unionTableOrder.id;
  private final static int __ID_unionTableName = MealOrderInfoModel_.unionTableName.id;
  private final static int __ID_cloudPrintVer = MealOrderInfoModel_.cloudPrintVer.id;
  private final static int __ID_buffetEndTimeLimit = MealOrderInfoModel_.buffetEndTimeLimit.id;
  private final static int __ID_canChooseCustomDis = MealOrderInfoModel_.canChooseCustomDis.id;

  /**
   * Passes the info instance to the base cursor so it knows the entity's properties.
   */
  public MealOrderInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MealOrderInfoModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MealOrderInfoModel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes the entity in several chunks; the last call completes the put and
   * returns the id, which is then stored back into the entity.
   */
  @Override
  public long put(MealOrderInfoModel entity) {
    String thirdOrderNo = entity.getThirdOrderNo();
    // A null string gets property id 0, which marks its slot as empty, so the field is not written
    // at all rather than written as an empty string.
    int __id1 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
    String isMainOrder = entity.getIsMainOrder();
    int __id2 = isMainOrder != null ? __ID_isMainOrder : 0;
    String parentOrderNo = entity.getParentOrderNo();
    int __id3 = parentOrderNo != null ? __ID_parentOrderNo : 0;
    String extJson = entity.getExtJson();
    int __id4 = extJson != null ? __ID_extJson : 0;
    // PUT_FLAG_FIRST opens the put, and every later collect call adds to the same pending row
    // until the one flagged PUT_FLAG_COMPLETE. The first and last calls must keep their flags and
    // their order. Key 0 is passed here because only the completing call supplies the real key.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, thirdOrderNo, __id2, isMainOrder, __id3, parentOrderNo, __id4, extJson);

    String tmTalvatiaId = entity.getTmTalvatiaId();
    int __id5 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
    String termName = entity.getTermName();
    int __id6 = termName != null ? __ID_termName : 0;
    String orderType = entity.getOrderType();
    int __id7 = orderType != null ? __ID_orderType : 0;
    String userMemo = entity.getUserMemo();
    int __id8 = userMemo != null ? __ID_userMemo : 0;
    // Flag 0 marks a middle chunk. Each collect400000 call has four string slots, so the string
    // fields go in groups of four.
    collect400000(cursor, 0, 0,
        __id5, tmTalvatiaId, __id6, termName, __id7, orderType, __id8, userMemo);

    String accountMemo = entity.getAccountMemo();
    int __id9 = accountMemo != null ? __ID_accountMemo : 0;
    String mealCode = entity.getMealCode();
    int __id10 = mealCode != null ? __ID_mealCode : 0;
    String discountType = entity.getDiscountType();
    int __id11 = discountType != null ? __ID_discountType : 0;
    String discountTypeExtra = entity.getDiscountTypeExtra();
    int __id12 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
    collect400000(cursor, 0, 0,
        __id9, accountMemo, __id10, mealCode, __id11, discountType, __id12, discountTypeExtra);

    String crtTm = entity.getCrtTm();
    int __id13 = crtTm != null ? __ID_crtTm : 0;
    String recUpdTm = entity.getRecUpdTm();
    int __id14 = recUpdTm != null ? __ID_recUpdTm : 0;
    String payTm = entity.getPayTm();
    int __id15 = payTm != null ? __ID_payTm : 0;
    String finshTm = entity.getFinshTm();
    int __id16 = finshTm != null ? __ID_finshTm : 0;
    collect400000(cursor, 0, 0,
        __id13, crtTm, __id14, recUpdTm, __id15, payTm, __id16, finshTm);

    String cashierDisName = entity.getCashierDisName();
    int __id17 = cashierDisName != null ? __ID_cashierDisName : 0;
    String tableTalvatiaId = entity.getTableTalvatiaId();
    int __id18 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
    String tableTermName = entity.getTableTermName();
    int __id19 = tableTermName != null ? __ID_tableTermName : 0;
    String payType = entity.getPayType();
    int __id20 = payType != null ? __ID_payType : 0;
    collect400000(cursor, 0, 0,
        __id17, cashierDisName, __id18, tableTalvatiaId, __id19, tableTermName, __id20, payType);

    String payTypeExtra = entity.getPayTypeExtra();
    int __id21 = payTypeExtra != null ? __ID_payTypeExtra : 0;
    String refundTm = entity.getRefundTm();
    int __id22 = refundTm != null ? __ID_refundTm : 0;
    String cashierId = entity.getCashierId();
    int __id23 = cashierId != null ? __ID_cashierId : 0;
    String channelType = entity.getChannelType();
    int __id24 = channelType != null ? __ID_channelType : 0;
    collect400000(cursor, 0, 0,
        __id21, payTypeExtra, __id22, refundTm, __id23, cashierId, __id24, channelType);

    String orderState = entity.getOrderState();
    int __id25 = orderState != null ? __ID_orderState : 0;
    String expressState = entity.getExpressState();
    int __id26 = expressState != null ? __ID_expressState : 0;
    String orderCancelReason = entity.getOrderCancelReason();
    int __id27 = orderCancelReason != null ? __ID_orderCancelReason : 0;
    String isMealOrder = entity.getIsMealOrder();
    int __id28 = isMealOrder != null ? __ID_isMealOrder : 0;
    collect400000(cursor, 0, 0,
        __id25, orderState, __id26, expressState, __id27, orderCancelReason, __id28, isMealOrder);

    String isOrderLocked = entity.getIsOrderLocked();
    int __id29 = isOrderLocked != null ? __ID_isOrderLocked : 0;
    String isPrintSettleList = entity.getIsPrintSettleList();
    int __id30 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;
    String unionTableOrder = entity.getUnionTableOrder();
    int __id31 = unionTableOrder != null ? __ID_unionTableOrder : 0;
    String unionTableName = entity.getUnionTableName();
    int __id32 = unionTableName != null ? __ID_unionTableName : 0;
    collect400000(cursor, 0, 0,
        __id29, isOrderLocked, __id30, isPrintSettleList, __id31, unionTableOrder, __id32, unionTableName);

    String cloudPrintVer = entity.getCloudPrintVer();
    int __id33 = cloudPrintVer != null ? __ID_cloudPrintVer : 0;
    String buffetEndTimeLimit = entity.getBuffetEndTimeLimit();
    int __id34 = buffetEndTimeLimit != null ? __ID_buffetEndTimeLimit : 0;
    // Only two strings remain, so the last string slot and the byte-array slot get id 0 and null.
    // The numeric slots carry offlineVersion, orderNo, shopId, offlineSyncState and
    // canChooseCustomDis. The boolean is sent as 1 for true and 0 for false, the unused int and
    // float slots get id 0 and zero, and cashierDiscount takes the final slot.
    collect313311(cursor, 0, 0,
        __id33, cloudPrintVer, __id34, buffetEndTimeLimit, 0, null, 0, null,
        __ID_offlineVersion, entity.getOfflineVersion(),
        __ID_orderNo, entity.getOrderNo(),
        __ID_shopId, entity.getShopId(),
        __ID_offlineSyncState, entity.getOfflineSyncState(),
        __ID_canChooseCustomDis, entity.isCanChooseCustomDis() ? 1 : 0,
        0, 0, 0, 0.0f,
        __ID_cashierDiscount, entity.getCashierDiscount());

    // Used only for its numeric slots. Every string slot is empty; orderAmt, orderDisAmt and
    // cashierDisAmt fill the first three numeric slots, and all the others are zero with id 0, so
    // they write nothing.
    collect313311(cursor, 0, 0,
        0, null, 0, null, 0, null, 0, null,
        __ID_orderAmt, entity.getOrderAmt(),
        __ID_orderDisAmt, entity.getOrderDisAmt(),
        __ID_cashierDisAmt, entity.getCashierDisAmt(),
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0.0);

    // Four numeric fields per collect004000 call; the flag is still 0, so nothing is committed
    // yet.
    collect004000(cursor, 0, 0,
        __ID_payAmt, entity.getPayAmt(),
        __ID_guestsCount, entity.getGuestsCount(),
        __ID_fullMinusAmt, entity.getFullMinusAmt(),
        __ID_integral, entity.getIntegral());

    // The last chunk passes the entity's current tableId with PUT_FLAG_COMPLETE. With 0 the store
    // inserts a new row and returns a fresh id; with an existing id such as 42 it overwrites that
    // row and returns 42.
    long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
        __ID_cashReceivedAmt, entity.getCashReceivedAmt(),
        __ID_cashierDisId, entity.getCashierDisId(),
        __ID_payAmtExtra, entity.getPayAmtExtra(),
        __ID_refundAmt, entity.getRefundAmt());
    // Writing the id back means a second put of the same object updates its row. For example, an
    // object first saved as new id 7 is updated at row 7 instead of being inserted again as a
    // duplicate.
    entity.setTableId(__assignedId);

    return __assignedId;
  }
}
