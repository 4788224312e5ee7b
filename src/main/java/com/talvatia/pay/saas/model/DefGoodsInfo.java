/*
 * Holds one default goods entry read from a JSON object by parseWithJSON; Lombok's @Data supplies
 * the accessors.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

import lombok.Data;

@Data
public class DefGoodsInfo extends BaseModel {


    /**
     * 默认商品ID
     */
    private long goodsId = 0;

    /**
     * 由 actOn 换算：actOn 为 01 时取 00，否则取 01
     */
    private String defGoodsScope;

    /**
     * 默认商品份数
     */
    private double defGoodsCopies;


    public void parseWithJSON(JSONObject json) {
        if (json == null) {
            return;
        }

        goodsId = json.optLong("goodsId");

        String actOn = json.optString("actOn");
        // A missing actOn reads as empty, giving 01.
        defGoodsScope = "01".equals(actOn) ? "00" : "01";

        // optDouble returns NaN when the key is missing.
        defGoodsCopies = json.optDouble("defGoodsCopies");
    }
}
