/*
 * Stores one payment record of a meal order as an ObjectBox entity, keyed by tableId and indexed
 * on thirdOrderNo and orderNo. parseWithJSON fills most fields from a JSON object, and the state
 * checks then read payState, payAmt and refundAmt. isInvaild and isRefund feed getRealPayAmt,
 * isPaySuccess and getRealPayAmt decide isCanRefund, and that in turn gates getCanRefundAmt.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class MealOrderPayModel extends SBaseModel {
    /**
     * Starts at 0; the cursor's put writes the key returned by the store back through setTableId.
     */
    @Id
    private long tableId;

    @Index
    private String thirdOrderNo = "";
    /**
     * String fields start as empty text rather than null, so the cursor's put writes them unless a
     * setter stores null.
     */
    private String paySsn = "";
    private String preCardNo = "";
    private String payBatchNo = "";
    private String payType = "";
    private String payName = "";
    private String payTm = "";
    private String refundTm = "";
    private String payState = "";
    private String supportDeposit = "";//是否支持充值抵扣金额 0-不支持 1- 支持
    private String payExtraInfo = "";//支付活动说明
    private String busiJson = "";//支付活动相关
    private String busiType = "";//支付信息记录业务类型

    private long refundAmt = 0;
    private long payAmt = 0;
    private long serviceTip = 0;//服务费
    private long freeConsumeAmt =0; //免费套餐抵消金额

    @Index
    private long orderNo = 0;
    private long secondOrderNo = 0;


    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * Overwrites fields from json. optString gives "" and optLong gives 0 for a missing key, so an
     * absent key resets the field instead of keeping its old value. thirdOrderNo, busiJson and
     * tableId are not read and keep what they held. A null json throws NullPointerException.
     */
    public void parseWithJSON(JSONObject json) {

        this.paySsn = json.optString("paySsn");
        this.payBatchNo = json.optString("payBatchNo");
        this.payType = json.optString("payType");
        this.payName = json.optString("payName");
        this.payTm = json.optString("payTm");
        this.refundTm = json.optString("refundTm");
        this.payState = json.optString("payState");

        this.refundAmt = json.optLong("refundAmt");
        this.payAmt = json.optLong("payAmt");
        this.serviceTip =json.optLong("serviceTip");
        this.orderNo = json.optLong("orderNo");
        this.secondOrderNo = json.optLong("secondOrderNo");

        this.supportDeposit = json.optString("supportDeposit");
        this.payExtraInfo = json.optString("payExtraInfo");
        this.busiType = json.optString("busiType");
        this.preCardNo = json.optString("preCardNo");
        this.freeConsumeAmt = json.optLong("freeConsumeAmt",0);


    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setSecondOrderNo(long secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public String getPayBatchNo() {
        return payBatchNo;
    }

    public void setPayBatchNo(String payBatchNo) {
        this.payBatchNo = payBatchNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getSupportDeposit() {
        return supportDeposit;
    }

    public void setSupportDeposit(String supportDeposit) {
        this.supportDeposit = supportDeposit;
    }

    public String getPayExtraInfo() {
        return payExtraInfo;
    }

    public void setPayExtraInfo(String payExtraInfo) {
        this.payExtraInfo = payExtraInfo;
    }

    public String getBusiJson() {
        return busiJson;
    }

    public void setBusiJson(String busiJson) {
        this.busiJson = busiJson;
    }

    public long getServiceTip() {
        return serviceTip;
    }

    public void setServiceTip(long serviceTip) {
        this.serviceTip = serviceTip;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public long getCanRefundAmt() {
        return getCanRefundAmt(false);
    }

    /**
     * Returns 0 when isCanRefund(ignoreErrInfo) is false; otherwise it returns payAmt minus
     * refundAmt, floored at 0. For example, payAmt 1000 with refundAmt 300 gives 700, while
     * refundAmt 1200 would give -200 and so returns 0.
     */
    public long getCanRefundAmt(boolean ignoreErrInfo) {
        if (!isCanRefund(ignoreErrInfo))
            return 0;
        long canRefundAmt = payAmt - refundAmt;
        return canRefundAmt > 0 ? (payAmt - refundAmt) : 0;
    }

    public long getRealPayAmt() {
        if (isInvaild())// 非可用的流水，金额全部为0
            return 0;
        // In the "02" state the result is the absolute difference: payAmt 1000 and refundAmt 400
        // give 600, and refundAmt 1400 also gives 400 because of Math.abs.
        if (isRefund()) {
            return Math.abs(payAmt - refundAmt);
        }
        return payAmt;
    }

    public boolean isCanRefund() {
        return isCanRefund(false);
    }

    /**
     * A "01" record is always refundable. With ignoreErrInfo set, other states qualify when
     * getRealPayAmt is above 0; a "02" record with payAmt 1000 and refundAmt 400 passes, while an
     * invalid one gets 0 and fails.
     */
    public boolean isCanRefund(boolean ignoreErrInfo) {
        if (isPaySuccess()) {
            return true;
        }
        if (ignoreErrInfo) {
            return getRealPayAmt() > 0;
        }
        return false;

    }

    public boolean isPaySuccess() {
        return "01".equals(payState);
    }

    public boolean isRefund() {
        return "02".equals(payState);
    }

    public boolean isRefundRecord() {
        return "03".equals(payState);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a new record, whose payState starts
     * as "", counts as invalid until a state is set.
     */
    public boolean isInvaild() {
        return payAmt < 0 || TextUtils.isEmpty(payState)
                || "00".equals(payState);
    }

    public boolean isDeposit() {
        return 999999 == secondOrderNo;
    }

    public boolean isBalance() {
        return "YFK".equals(payType);
    }

    /**
     * The default orderNo of 0 and any negative value also pass this check.
     */
    public boolean isLocalPay() {
        return orderNo < 100;
    }

    public boolean isDepositDisPayAmt() {
        return "1".equals(supportDeposit);
    }
}
