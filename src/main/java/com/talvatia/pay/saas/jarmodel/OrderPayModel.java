/*
 * Holds one payment line of an order, filled through parseWithJSON or the setters, with getId
 * reporting tableId. Most String fields start as empty strings and numeric ones as 0, so reads
 * before parsing return those defaults; isMembership is the exception and starts null. The status
 * checks compare payState against the codes "00" to "03" and payType against fixed values.
 * getRealPayAmt, isCanRefund and getCanRefundAmt build on one another to work out how much was
 * really paid and how much can still be refunded.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class OrderPayModel extends DBBaseModel {

    private long tableId;
    private String paySsn = "";
    private String payType = "";
    private String payName = "";
    private String payTm = "";
    private String refundTm = "";
    private String payState = "";
    private long payAmt = 0;
    private long orderNo = 0;
    private long secondOrderNo = 0;
    private long serviceTip;

    private String payExtraInfo = "";
    private String busiType = "";
    private String busiJson = "";
    private long refundAmt = 0;
    private long freeConsumeAmt = 0;
    /**
     * Has no initializer, so it stays null until setIsMembership is called; parseWithJSON does not
     * set it.
     */
    private String isMembership;
    private String supportDeposit = "";
    private String thirdPaySsn = "";
    private String payChannel = "";
    private String thirdChannelSsn = "";
    private String preCardNo = "";
    private String payBatchNo = "";
    /**
     * The public fields from here on are read and written directly by callers; inside this class
     * only hasList reads recordList.
     */
    public long customerRefundAmt = 0;
    public List<OrderPayModel> recordList;
    public boolean checked;
    public boolean refundYfkFee;
    public long minPayAmt = 0;
    public long maxPayAmt;
    public boolean showList = false;



    public OrderPayModel() {
        super();
    }

    /**
     * Sets only the four given fields; the rest keep their initial values, so orderNo is 0 and
     * isLocalPay returns true for such an object.
     */
    public OrderPayModel(String payType, String payName, long payAmt,
                         String payState) {
        this.payType = payType;
        this.payName = payName;
        this.payAmt = payAmt;
        this.payState = payState;
    }

    @Override
    public long getId() {
        return tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * Copies keys from mJsonObject into the fields. optString and optLong give an empty string or
     * 0 for a missing key, so a missing key overwrites the earlier value with that default.
     * tableId, isMembership and freeConsumeAmt are not read and keep what they had.
     */
    public void parseWithJSON(JSONObject mJsonObject) {
        paySsn = mJsonObject.optString("paySsn");
        supportDeposit = mJsonObject.optString("supportDeposit");
        payBatchNo = mJsonObject.optString("payBatchNo");
        payType = mJsonObject.optString("payType");
        payName = mJsonObject.optString("payName");
        payChannel = mJsonObject.optString("payChannel");
        thirdChannelSsn = mJsonObject.optString("thirdChannelSsn");
        payTm = mJsonObject.optString("payTm");
        refundTm = mJsonObject.optString("refundTm");
        payState = mJsonObject.optString("payState");
        refundAmt = mJsonObject.optLong("refundAmt");
        payAmt = mJsonObject.optLong("payAmt");
        serviceTip = mJsonObject.optLong("serviceTip");
        orderNo = mJsonObject.optLong("orderNo");
        secondOrderNo = mJsonObject.optLong("secondOrderNo");
        payExtraInfo = mJsonObject.optString("payExtraInfo");
        busiJson = mJsonObject.optString("busiJson");
        busiType = mJsonObject.optString("busiType");
        preCardNo = mJsonObject.optString("preCardNo");
        // thirdPaySsn comes from the "mo" key of payExtraInfo parsed as its own JSON object. If
        // payExtraInfo is empty or is not valid JSON, thirdPaySsn keeps its previous value, which
        // isThirdPos then sees; in the invalid case the stack trace is printed.
        if (!TextUtils.isEmpty(payExtraInfo)) {
            try {
                JSONObject json = new JSONObject(payExtraInfo);
                thirdPaySsn = json.optString("mo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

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
        return getPayName(I18nUtils.getSettingLocale());
    }
    /**
     * Looks up a display name for payType through DBConstHelps and falls back to the stored
     * payName when that lookup is empty or locale is null; with a null locale the lookup still
     * runs, but its result is discarded. When isDeposit holds, the ya_jin_2 string is appended to
     * whichever name was chosen.
     */
    public String getPayName(Locale locale){
        String  payTypeStr = DBConstHelps.getPayTypeStr(payType,null,locale);
        if (TextUtils.isEmpty(payTypeStr) || locale == null){
            payTypeStr = payName;
        }

        return payTypeStr +(isDeposit() ? I18nUtils.getString(R.string.ya_jin_2) : "");
    }
    /**
     * Returns the raw payName, with no lookup and no deposit suffix, unlike getPayName.
     */
    public String geSinglePayName(){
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

    public long getServiceTip() {
        return serviceTip;
    }

    public void setServiceTip(long serviceTip) {
        this.serviceTip = serviceTip;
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

    public String getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(String isMembership) {
        this.isMembership = isMembership;
    }

    public String getSupportDeposit() {
        return supportDeposit;
    }

    public void setSupportDeposit(String supportDeposit) {
        this.supportDeposit = supportDeposit;
    }

    public long getFreeConsumeAmt() {
        return freeConsumeAmt;
    }

    public void setFreeConsumeAmt(long freeConsumeAmt) {
        this.freeConsumeAmt = freeConsumeAmt;
    }

    public String getPayExtraInfo() {
        return payExtraInfo;
    }

    public void setPayExtraInfo(String payExtraInfo) {
        this.payExtraInfo = payExtraInfo;
    }

    public String getThirdPaySsn() {
        return thirdPaySsn;
    }

    public void setThirdPaySsn(String thirdPaySsn) {
        this.thirdPaySsn = thirdPaySsn;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getThirdChannelSsn() {
        return thirdChannelSsn;
    }

    public void setThirdChannelSsn(String thirdChannelSsn) {
        this.thirdChannelSsn = thirdChannelSsn;
    }

    public String getBusiJson() {
        return busiJson;
    }

    public void setBusiJson(String busiJson) {
        this.busiJson = busiJson;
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

    /**
     * Includes only six fields, so refund amounts, order numbers and channel data do not appear in
     * this text.
     */
    @Override
    public String toString() {
        return "OrderPayModel{" +
                "paySsn='" + paySsn + '\'' +
                ", payType='" + payType + '\'' +
                ", payName='" + payName + '\'' +
                ", payTm='" + payTm + '\'' +
                ", payState='" + payState + '\'' +
                ", payAmt=" + payAmt +
                '}';
    }

    public long getCanRefundAmt() {
        return getCanRefundAmt(false);
    }
    /**
     * Returns 0 unless isCanRefund(isSyn) holds, otherwise payAmt minus refundAmt, with a floor of
     * 0. With payState "01", payAmt 1000 and refundAmt 300 it gives 700; with refundAmt 1200 it
     * gives 0 instead of -200.
     */
    public long getCanRefundAmt(boolean isSyn) {
        if(!isCanRefund(isSyn)){
            return 0;
        }
        long val = payAmt - refundAmt;
        return val > 0 ? val : 0;
    }

    /**
     * 真实支付的金额
     * 无效支付为 0；退款状态下为支付金额与退款金额之差的绝对值；其余为支付金额
     */
    public long getRealPayAmt() {
        if (isInvaild()) {
            return 0;
        }

        // With payState "02", payAmt 1000 and refundAmt 400 this gives 600; refundAmt 1200 gives a
        // positive 200 because of Math.abs.
        return isRefund() ? Math.abs(payAmt - refundAmt) : payAmt;
    }

    public boolean isCanRefund() {
       return  isCanRefund(false);
    }
    /**
     * A successful payment is always refundable. Any other state counts only when isSyn is true
     * and getRealPayAmt is positive. For example, payState "02" with payAmt 1000 and refundAmt 400
     * passes, and getCanRefundAmt(true) then returns 600.
     */
    public boolean isCanRefund(boolean isSyn) {
        if (isPaySuccess()) {
            return true;
        }

        if (isSyn){
            return getRealPayAmt() > 0 ? true : false;
        }else {
            return false;
        }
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

    public boolean isInvaild() {
        // 金额为 0 的 TC 支付视为无效
        if (payAmt == 0 && isTc()) {
            return true;
        }
        // Otherwise an empty or null payState, the code "00" or a negative payAmt makes the
        // payment invalid; a zero payAmt of any payType other than TC is still valid.
        return TextUtils.isEmpty(payState) || "00".equals(payState) || payAmt < 0;
    }

    /**
     * getPayName checks this to decide whether to add the deposit label.
     */
    public boolean isDeposit() {
        return secondOrderNo == 999999;
    }

    public boolean isBalance() {
        return "YFK".equals(payType);
    }

    public boolean isTc() {
        return DataConstants.SSPayType.TC_PAY.equals(payType);
    }

    /**
     * 是否为 account 支付方式
     */
    public boolean isAccount(){
        return DataConstants.SSPayType.CREDIT_PAY.equals(payType);
    }

    /**
     * 是否为助餐金支付
     *
     * @return true 助餐金类型支付
     */
    public boolean isMealAssistPay() {
        return DataConstants.SSPayType.MEAL_ASSIST_PAY_LIST.contains(payType);
    }

    /**
     * 是否是本地支付
     */
    public boolean isLocalPay() {
        // Any orderNo below 100 counts, including the default 0 and negative values.
        return orderNo < 100L;
    }

    /**
     * 是否支持押金订单付款
     */
    public boolean isDepositDisPayAmt() {
        return "1".equals(supportDeposit);
    }

    /**
     * False for a null or empty recordList.
     */
    public boolean hasList() {
        return recordList != null && recordList.size() > 0;
    }

    /**
     * True once any amount has been refunded, whatever payState holds.
     */
    public boolean hasRecord() {
        return refundAmt > 0;
    }

    /**
     * 是否是三方POS的单子
     */
    public boolean isThirdPos() {
        // True when thirdPaySsn is set, or when both payChannel and thirdChannelSsn are set.
        // TextUtils.isEmpty treats null and empty alike, and one of the pair alone is not enough.
        return !TextUtils.isEmpty(thirdPaySsn) || (!TextUtils.isEmpty(payChannel) && !TextUtils.isEmpty(thirdChannelSsn));
    }
}
