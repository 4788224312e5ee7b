/*
 * Builds a product with layered sub-items and selectable standard options from the JSON carried by
 * a ProductModel. parseWithProductModel copies the id and name, reads one array into
 * levelProductList and goodsIdList, and reads a second into userList, which it then sorts by sn.
 * reset only clears each option's selectCount.
 */
package com.talvatia.pay.saas.model;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.Data;

/**
 * <p>
 * 商品模型类
 */
@Data
public class LevelProductModel extends BaseModel {

    private long goodsId;// 商品ID
    private String goodsName;// 商品名称


    private List<MealUserInfoModel> userList = new LinkedList<>();


    private List<LevelProductInfoModel> levelProductList = new LinkedList<>();// 多层商品信息
    /**
     * Parallel to levelProductList after a single parse: slot i holds the goods id of entry i.
     */
    private Long[] goodsIdList = new Long[]{};// 商品id
    private List<ProductTypeModel> productTypeList = new LinkedList<>();


    @Data
    public static class LevelProductInfoModel extends BaseModel {

        private long goodsId;// 商品ID
        private long goodsIndex;// 商品index
        private double goodsNumber;// 商品数量
        private String goodsType;// 商品类型

        /**
         * Missing keys fall back to the optX defaults: 0 for the ids, NaN for goodsNumber and an
         * empty string for goodsType.
         */
        public void parseWithJSON(JSONObject jObj) {
            this.goodsId = jObj.optLong("goodsId");
            this.goodsIndex = jObj.optLong("goodsIndex");
            this.goodsNumber = jObj.optDouble("goodsNumber");
            this.goodsType = jObj.optString("goodsType");
        }

        @Override
        public void reset() {

        }
    }


    @Override
    public void reset() {
        // A null or empty list has nothing to clear, so the method returns at once.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        for (MealUserInfoModel mealUserInfoModel : userList) {
            mealUserInfoModel.reset();
        }
    }

    @Data
    public static class MealUserInfoModel extends BaseModel {

        private long mealStdId;// 标准ID
        private long standardGoodsPrice;// 标准商品价格
        private String mealStdName;// 标准名称
        /**
         * Counter that reset sets back to 0.
         */
        public int selectCount = 0;
        public int sn = 0; // 排序用

        public void parseWithJSON(JSONObject jObj) {
            this.mealStdId = jObj.optLong("mealStdId");
            this.standardGoodsPrice = jObj.optLong("standardGoodsPrice");
            this.mealStdName = jObj.optString("mealStdName");
            this.sn = jObj.optInt("sn");
        }

        @Override
        public void reset() {
            selectCount = 0;
        }
    }

    /**
     * Adds to the lists without clearing them, so a second call doubles levelProductList and
     * userList, while goodsIdList is replaced to match the latest array.
     */
    public void parseWithProductModel(ProductModel productModel) {
        this.goodsId = productModel.getGoodsId();
        this.goodsName = productModel.getGoodsName();
        try {
            JSONObject jObj = new JSONObject(productModel.getJson());
            // optJSONArray returns null for a missing key, so length() throws, the catch below
            // swallows it and neither list gets any entries.
            JSONArray lArr = jObj.optJSONArray("relataStandardGoodsList");
            goodsIdList = new Long[lArr.length()];
            for (int i = 0; i < lArr.length(); i++) {
                JSONObject lObj = lArr.optJSONObject(i);
                LevelProductInfoModel levelProductInfoModel = new LevelProductInfoModel();
                levelProductInfoModel.parseWithJSON(lObj);
                this.levelProductList.add(levelProductInfoModel);
                goodsIdList[i] = levelProductInfoModel.getGoodsId();
            }
            lArr = jObj.optJSONArray("scteGoodsStandardInfoList");
            for (int i = 0; i < lArr.length(); i++) {
                JSONObject lObj = lArr.optJSONObject(i);
                MealUserInfoModel mealUserInfoModel = new MealUserInfoModel();
                mealUserInfoModel.parseWithJSON(lObj);
                this.userList.add(mealUserInfoModel);
            }
            // Sorts ascending by sn, for example 3, 1, 2 becomes 1, 2, 3. The sort is stable, so
            // equal sn values keep their JSON order.
            Collections.sort(userList, (o1, o2) ->Integer.compare(o1.sn, o2.sn));
        } catch (Exception e) {
        }

    }

    /**
     * True when goodsId is 0, as it is before any parse, or negative.
     */
    public boolean isNormal() {
        return goodsId <= 0;
    }
}
