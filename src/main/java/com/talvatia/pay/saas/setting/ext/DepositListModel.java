/*
 * Holds one table deposit rule: a guest-count range and the deposit amount charged for it. The
 * static helpers turn a JSON array string into a list of rules and turn a list back into that JSON
 * form, using the same three keys both ways. showGuestsStr builds the label shown for a rule's
 * range. isEdit is never written to JSON, so it does not survive a round trip.
 */
package com.talvatia.pay.saas.setting.ext;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DepositListModel extends BaseExtModel {

    /**
     * 最少人数
     */
    public int minGuestsCount;
    /**
     * 最多人数
     */
    public int maxGuestsCount;
    /**
     * 押金金额
     */
    public long depositAmt;

    public boolean isEdit;

    public DepositListModel() {
    }

    public DepositListModel(int minGuestsCount, int maxGuestsCount, long depositAmt) {
        this.minGuestsCount = minGuestsCount;
        this.maxGuestsCount = maxGuestsCount;
        this.depositAmt = depositAmt;
    }


    /**
     * Both bounds at zero form a special case with its own resource text. Otherwise the result is
     * the number or range followed by the people unit, e.g. 3,3 gives "3" plus the unit and 1,4
     * gives "1-4" plus the unit.
     */
    public String showGuestsStr() {
        if (minGuestsCount == 0 && maxGuestsCount == 0) {
            return I18nUtils.getString(R.string.bu_shou_ya_jin_2);
        }
        if (minGuestsCount == maxGuestsCount) {
            return maxGuestsCount + I18nUtils.getString(R.string.day_order_people_unit);
        }
        return minGuestsCount + "-" + maxGuestsCount + I18nUtils.getString(R.string.day_order_people_unit);
    }


    /**
     * @param string = [{"maxGuestsCount":4,"minGuestsCount":1,"depositAmt":10000}]
     * @return 餐桌押金列表
     */
    public static List<DepositListModel> getDepositList(String string) {
        // An empty or null input gives an empty list, never null.
        List<DepositListModel> list = new ArrayList<>(5);
        if (TextUtils.isEmpty(string)) {
            return list;
        }
        try {

            // Any exception ends parsing, so the list keeps the entries read before the failing
            // one.
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // A missing key reads as 0, so an entry with no bounds becomes the 0,0 case in
                // showGuestsStr.
                DepositListModel model = new DepositListModel(jsonObject.optInt("minGuestsCount")
                        , jsonObject.optInt("maxGuestsCount")
                        , jsonObject.optLong("depositAmt"));
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }


    /**
     * Writes the fields of each rule in list order. A JSONException on one entry drops only that
     * entry.
     */
    public static String getDepositJson(List<DepositListModel> list) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            for (DepositListModel re : list
            ) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("minGuestsCount", re.getMinGuestsCount());
                    jsonObject.put("maxGuestsCount", re.getMaxGuestsCount());
                    jsonObject.put("depositAmt", re.getDepositAmt());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray != null ? jsonArray.toString() : "";
    }
}
