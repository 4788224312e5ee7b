/*
 * Records one spec choice for a goods item from the ordering screen: the goods, the chosen spec,
 * its price and the cart quantity. It is filled either from a LevelProductModel plus one of its
 * MealUserInfoModel entries or from JSON, and written back to JSON singly or as a list through
 * toJSONArray. The base-class id is the spec id, while getUuid joins goods id and spec id into one
 * key.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.LevelProductModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;

/**
 * 计算每条商品时，点餐界面所选择的规格属性
 * {@link DetailBillItemModel}
 */
@Data
public class DetailStandardModel extends DBBaseModel {

    private long goodsId;

    private String mealStdName;

    private long mealStdId;

    private long standardGoodsPrice;

    private String goodsName;

    private int selectCount;//点菜时购物车选中的数量




    @Override
    public long getId() {
        return mealStdId;
    }
    public String getUuid(){
        return getUuid(goodsId,mealStdId);
    }
    public static String getUuid(long goodsId,long mealStdId){
        // Example: goodsId 12 and mealStdId 3 give "12_3".
        return  goodsId + "_" + mealStdId;
    }
    public DetailStandardModel() {
    }

    /**
     * Both arguments are read without a check, so neither may be null.
     */
    public DetailStandardModel(LevelProductModel productModel, LevelProductModel.MealUserInfoModel standardModel) {
        this.goodsId = productModel.getGoodsId();
        this.goodsName = productModel.getGoodsName();
        this.mealStdName = standardModel.getMealStdName();
        this.mealStdId = standardModel.getMealStdId();
        this.standardGoodsPrice = standardModel.getStandardGoodsPrice();
        this.selectCount = standardModel.getSelectCount();
    }

    public void parseWithJSON(JSONObject jsonObject) {

        // There is no null check here, so a null object throws; missing keys become 0 for the
        // numbers and "" for the strings.
        this.goodsId = jsonObject.optLong("goodsId");
        this.mealStdName = jsonObject.optString("mealStdName");
        this.mealStdId = jsonObject.optLong("mealStdId");
        this.standardGoodsPrice = jsonObject.optLong("standardGoodsPrice");
        this.goodsName = jsonObject.optString("goodsName");
        this.selectCount = jsonObject.optInt("selectCount");
        parseTimeZone();
    }


    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId",goodsId);
            jsonObject.put("mealStdName",mealStdName);
            jsonObject.put("mealStdId",mealStdId);
            jsonObject.put("standardGoodsPrice",standardGoodsPrice);
            jsonObject.put("goodsName",goodsName);
            jsonObject.put("selectCount",selectCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONArray toJSONArray(List<DetailStandardModel> detailStandardModels) {
        // A null list throws; an empty list gives an empty array, and elements are written in list
        // order.
        JSONArray jsonArray = new JSONArray();
        for (DetailStandardModel detailStandardModel : detailStandardModels){
            jsonArray.put(detailStandardModel.toJSONObject());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "{" +
                "goodsId=" + goodsId +
                ", mealStdName='" + mealStdName + '\'' +
                ", mealStdId=" + mealStdId +
                ", standardGoodsPrice=" + standardGoodsPrice +
                ", goodsName='" + goodsName + '\'' +
                ", selectCount=" + selectCount +
                '}';
    }
}
