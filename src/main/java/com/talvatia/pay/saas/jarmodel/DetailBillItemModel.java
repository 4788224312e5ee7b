/*
 * Holds one bill line (bill number, goods quantity, goods amount) and copies it to and from
 * org.json objects; Lombok supplies accessors, equals, hashCode and both constructors.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账单中每条数据的明细数据
 *     {@link DetailBillModel}
 *     {@link DetailStandardModel}
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DetailBillItemModel extends BaseModel {


    private String billNo;

    private double goodsNumber;

    private long goodsPayAmt;







    public void parseWithJSON(JSONObject jsonObject){
        // A null object leaves all fields as they were; missing keys fall to the opt defaults: ""
        // for billNo, NaN for goodsNumber and 0 for goodsPayAmt.
        if (jsonObject == null)return;
        billNo = jsonObject.optString("billNo");
        goodsNumber = jsonObject.optDouble("goodsNumber");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put rejects NaN doubles. A NaN goodsNumber is left out of the result.
        try {
            jsonObject.put("billNo",billNo);
            if (!Double.isNaN(goodsNumber)) jsonObject.put("goodsNumber",goodsNumber);
            jsonObject.put("goodsPayAmt",goodsPayAmt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
