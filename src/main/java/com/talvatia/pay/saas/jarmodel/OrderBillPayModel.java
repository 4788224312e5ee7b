/*
 * Holds one bill's payment result: its state, serial numbers, amounts split into tax, service, tip
 * and coupon parts, and who paid or operated it. It can be filled from a JSON object and written
 * back to one using the same key names. Lombok supplies the accessors.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;

@Data
public class OrderBillPayModel extends BaseModel {
    private String billNo;
    private String billPayState;
    private String secondOrderNo;
    private String paySsn;
    /**
     * 支付金额
     */
    private long payAmt;
    /**
     * 消费金额
     */
    private long totalPayAmt;
    private long taxFee;
    private long serviceFee;
    private long tipFee;
    private long couponAmt;
    private String memberOpenId;
    private String payOperName;

    /**
     * Only the exact string "1" counts as paid; null, "" or any other state gives false.
     */
    public boolean isPayDone() {
        return "1".equals(billPayState);
    }

    /**
     * A null object leaves every field as it was; missing keys become "" for strings and 0 for
     * amounts, the org.json opt defaults. couponAmt is not read, so it keeps its prior value.
     */
    public void parseWithJSON(JSONObject json) {
        if (json == null) {
            return;
        }

        billNo = json.optString("billNo");
        billPayState = json.optString("billPayState");
        secondOrderNo = json.optString("secondOrderNo");
        paySsn = json.optString("paySsn");
        payAmt = json.optLong("payAmt");
        totalPayAmt = json.optLong("totalPayAmt");
        taxFee = json.optLong("taxFee");
        serviceFee = json.optLong("serviceFee");
        tipFee = json.optLong("tipFee");
        memberOpenId = json.optString("memberOpenId");
        payOperName = json.optString("payOperName");
    }

    /**
     * Writes the same eleven keys that parseWithJSON reads; a null string field is left out
     * because org.json put with null removes the key. On a JSONException the trace is printed and
     * the object built so far is still returned.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("billNo", billNo);
            json.put("billPayState", billPayState);
            json.put("secondOrderNo", secondOrderNo);
            json.put("paySsn", paySsn);
            json.put("payAmt", payAmt);
            json.put("totalPayAmt", totalPayAmt);
            json.put("taxFee", taxFee);
            json.put("serviceFee", serviceFee);
            json.put("tipFee", tipFee);
            json.put("memberOpenId", memberOpenId);
            json.put("payOperName", payOperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
