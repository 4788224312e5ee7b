/*
 * Writes MealOrderPayModel objects into the ObjectBox store within the transaction the cursor was
 * created for. put reads the entity through its getters and passes the values to the native cursor
 * in several collect calls, the first flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE. It
 * then copies the key the store returns back into the entity. Factory lets the store build this
 * cursor per transaction.
 */
package com.talvatia.pay.server.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MealOrderPayModelCursor extends Cursor<MealOrderPayModel> {

  /**
   * getId delegates to this shared getter from MealOrderPayModel_, so both agree on an entity's
   * key.
   */
  private final static MealOrderPayModel_.MealOrderPayModelIdGetter ID_GETTER = MealOrderPayModel_.__ID_GETTER;

  private final static int __ID_thirdOrderNo = MealOrderPayModel_.thirdOrderNo.id;
  private final static int __ID_paySsn = MealOrderPayModel_.paySsn.id;
  private final static int __ID_preCardNo = MealOrderPayModel_.preCardNo.id;
  private final static int __ID_payBatchNo = MealOrderPayModel_.payBatchNo.id;
  private final static int __ID_payType = MealOrderPayModel_.payType.id;
  private final static int __ID_payName = MealOrderPayModel_.payName.id;
  private final static int __ID_payTm = MealOrderPayModel_.payTm.id;
  private final static int __ID_refundTm = MealOrderPayModel_.refundTm.id;
  private final static int __ID_payState = MealOrderPayModel_.payState.id;
  private final static int __ID_supportDeposit = MealOrderPayModel_.supportDeposit.id;
  private final static int __ID_payExtraInfo = MealOrderPayModel_.payExtraInfo.id;
  private final static int __ID_busiJson = MealOrderPayModel_.busiJson.id;
  private final static int __ID_busiType = MealOrderPayModel_.busiType.id;
  private final static int __ID_refundAmt = MealOrderPayModel_.refundAmt.id;
  private final static int __ID_payAmt = MealOrderPayModel_.payAmt.id;
  private final static int __ID_serviceTip = MealOrderPayModel_.serviceTip.id;
  private final static int __ID_orderNo = MealOrderPayModel_.orderNo.id;
  private final static int __ID_secondOrderNo = MealOrderPayModel_.secondOrderNo.id;

  public MealOrderPayModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MealOrderPayModel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MealOrderPayModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(MealOrderPayModel entity) {
    String thirdOrderNo = entity.getThirdOrderNo();
    // A null string gets id 0 instead of its property id, and the collect calls treat id 0 as an
    // empty slot, so null fields are left out of the record instead of being stored.
    int __id2 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
    String paySsn = entity.getPaySsn();
    int __id3 = paySsn != null ? __ID_paySsn : 0;
    String preCardNo = entity.getPreCardNo();
    int __id4 = preCardNo != null ? __ID_preCardNo : 0;
    String payBatchNo = entity.getPayBatchNo();
    int __id13 = payBatchNo != null ? __ID_payBatchNo : 0;

    // Only the first collect call carries PUT_FLAG_FIRST and only the last carries
    // PUT_FLAG_COMPLETE, with 0 in between; reordering the calls would start or finish the record
    // at the wrong point.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id2, thirdOrderNo, __id3, paySsn, __id4, preCardNo, __id13, payBatchNo);

    String payType = entity.getPayType();
    int __id5 = payType != null ? __ID_payType : 0;
    String payName = entity.getPayName();
    int __id6 = payName != null ? __ID_payName : 0;
    String payTm = entity.getPayTm();
    int __id7 = payTm != null ? __ID_payTm : 0;
    String refundTm = entity.getRefundTm();
    int __id8 = refundTm != null ? __ID_refundTm : 0;

    collect400000(cursor, 0, 0,
        __id5, payType, __id6, payName, __id7, payTm, __id8, refundTm);

    String payState = entity.getPayState();
    int __id9 = payState != null ? __ID_payState : 0;
    String supportDeposit = entity.getSupportDeposit();
    int __id10 = supportDeposit != null ? __ID_supportDeposit : 0;
    String payExtraInfo = entity.getPayExtraInfo();
    int __id11 = payExtraInfo != null ? __ID_payExtraInfo : 0;
    String busiJson = entity.getBusiJson();
    int __id12 = busiJson != null ? __ID_busiJson : 0;

    collect400000(cursor, 0, 0,
        __id9, payState, __id10, supportDeposit, __id11, payExtraInfo, __id12, busiJson);

    String busiType = entity.getBusiType();
    int __id14 = busiType != null ? __ID_busiType : 0;
    // The unused string and byte-array slots and the trailing numeric slots get id 0, so this call
    // writes only busiType and the three long amounts.
    collect313311(cursor, 0, 0,
        __id14, busiType, 0, null, 0, null, 0, null,
        __ID_refundAmt, entity.getRefundAmt(), __ID_payAmt, entity.getPayAmt(),
        __ID_serviceTip, entity.getServiceTip(), 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0);

    // Passes the entity's current tableId as the key; when it is 0 the store assigns a new id,
    // which is returned here.
    long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
        __ID_orderNo, entity.getOrderNo(), __ID_secondOrderNo, entity.getSecondOrderNo(), 0, 0, 0, 0);
    // Writing the assigned id back means a later put of the same object targets the same record
    // instead of adding another.
    entity.setTableId(__assignedId);
    return __assignedId;
  }
  static final class Factory implements CursorFactory<MealOrderPayModel> {
    @Override
    public Cursor<MealOrderPayModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new MealOrderPayModelCursor(tx, cursor, boxStore);
    }
  }
}
