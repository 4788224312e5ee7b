/*
 * Stores a bound product as a goods id plus a type code, and converts lists of them to and from a
 * JSON array string. Parsing skips non-object entries and falls back to 0 for missing keys.
 * Serialising writes the same goodsId and type keys, so the output can be read back by
 * getBindProductList.
 */
package com.talvatia.pay.saas.setting.ext;

import android.text.TextUtils;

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
public class ExtBindProductModel extends BaseExtModel {

    /**
     * 商品ID
     */
    public long goodsId;

    /**
     * Default type code, also used when the JSON has no type key.
     */
    public int type = 0;

    public ExtBindProductModel() {
    }

    public ExtBindProductModel(long goodsId) {
        this.goodsId = goodsId;
    }

    public ExtBindProductModel(long goodsId, int type) {
        this.goodsId = goodsId;
        this.type = type;
    }


    /**
     * Returns an empty list for empty input. On a parse error it keeps whatever entries were
     * already added.
     */
    public static List<ExtBindProductModel> getBindProductList(String string) {
        List<ExtBindProductModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(string)) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Entries that are not JSON objects, such as numbers or nulls, are skipped rather
                // than stopping the loop.
                if (jsonObject == null) {
                    continue;
                }
                ExtBindProductModel model =
                        new ExtBindProductModel(jsonObject.optLong("goodsId"),jsonObject.optInt("type",0));
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getBindProductJson(List<ExtBindProductModel> list) {
        JSONArray jsonArray = new JSONArray();
        // A null list yields "[]", not an empty string or null.
        if (list == null) {
            return jsonArray.toString();
        }
        for (ExtBindProductModel re : list
        ) {
            // A failure on one entry drops only that entry.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", re.getGoodsId());
                jsonObject.put("type", re.getType());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

}
