/*
 * Holds one dish line of a combined order: table id and name, a goods number, a selectable count
 * bounded by maxCount, and a dish state in which "1" means normal. parseWithJSON fills it from
 * JSON and resets both maxCount and selectCount to the goods number, so later setSelectCount calls
 * are clamped to that number. toJSONObject writes back four fields but not selectCount or
 * maxCount.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import org.json.JSONObject;

public class OrderUnionDetailModel extends BaseModel {
    private String tableTalvatiaId;
    private String tableTermName;
    /**
     * Defaults to 1, and parseWithJSON keeps this value when the JSON has no goodsNumber key.
     */
    private double goodsNumber = 1;
    private double selectCount;
    // 制单状态：1-制单正常
    private String dishState = "1";

    /**
     * 最大操作数量
     */
    public double maxCount = 999999;

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        // Copies the number into selectCount without clamping and leaves maxCount unchanged; with
        // maxCount 5, setGoodsNumber(8) makes selectCount 8.
        this.selectCount = goodsNumber;
        this.goodsNumber = goodsNumber;
    }

    public double getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(double selectCount) {
        // Clamps into the range 0 to maxCount; with maxCount 3, -2 becomes 0, 7 becomes 3, and 2.5
        // is kept.
        if (selectCount < 0) {
            selectCount = 0;
        }

        if (selectCount > maxCount) {

            selectCount = maxCount;
        }

        this.selectCount = selectCount;
    }

    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public void parseWithJSON(JSONObject object) {
        this.tableTalvatiaId = object.optString("tableTalvatiaId");
        this.tableTermName = object.optString("tableTermName");
        // When the key is missing the current goods number is kept, and it then goes into maxCount
        // and selectCount as well.
        this.goodsNumber = object.optDouble("goodsNumber", this.goodsNumber);
        this.maxCount = this.goodsNumber;
        this.selectCount = this.goodsNumber;
        // optString yields an empty string when the key is missing, which replaces the default "1"
        // and makes isDishNormal false.
        this.dishState = object.optString("dishState");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // An exception from put is only printed, and the object is returned with whatever
            // fields were added before it.
            object.put("tableTalvatiaId", this.tableTalvatiaId);
            object.put("tableTermName", this.tableTermName);
            object.put("goodsNumber", this.goodsNumber);
            object.put("dishState", this.dishState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public boolean isDishNormal() {
        // Calling equals on the literal makes a null dishState give false rather than throw.
        return "1".equals(dishState);
    }
}
