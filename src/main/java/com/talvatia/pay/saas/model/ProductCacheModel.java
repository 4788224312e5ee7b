/*
 * Caches one platform product: its id, its price in cents, and a name, print id and fixed-price
 * flag that are also packed into the extJson string. parseWithJSON copies extJson into those three
 * fields, and buildExtJson writes them back into it. Each setter changes only one side, so the two
 * stay in step only when these methods are called.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 商品缓存数据
 */
@Entity
public class ProductCacheModel extends DBBaseModel {
    /**
     * 平台商品id
     */
    @Id
    private long goodsId;

    /**
     * 平台商品价格,单位:分,长整型
     */
    private long goodsPrice;

    /**
     * 存储格式{"goodsName":"红烧肉","printId":"A01","fixedPriceGoods":false}
     */
    private String extJson;

    /**
     * 商品名称
     */
    private String goodsName = "";

    /**
     * 打印id
     */
    private String printId = "";

    /**
     * 是否变价商品:true是变价商品  false否非变价商品,默认false
     */
    private boolean fixedPriceGoods = false;

    /**
     * The product id doubles as the record id.
     */
    @Override
    public long getId() {
        return goodsId;
    }

    @Override
    public void parseWithJSON() {
        // A null or empty extJson leaves the three fields as they are.
        if (TextUtils.isEmpty(extJson)) {
            return;
        }
        try {
            // Malformed JSON throws here and the fields stay unchanged; a missing key falls back
            // to "", "" or false.
            JSONObject jo = new JSONObject(extJson);
            goodsName = jo.optString("goodsName", "");
            printId = jo.optString("printId", "");
            fixedPriceGoods = jo.optBoolean("fixedPriceGoods", false);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Replaces extJson with the current fields, e.g.
     * {"goodsName":"红烧肉","printId":"A01","fixedPriceGoods":false}; with org.json, a null name or
     * print id is left out and later reads back as "".
     */
    public void buildExtJson() {

        try {
            JSONObject jo = new JSONObject();
            jo.put("goodsName", goodsName);
            jo.put("printId", printId);
            jo.put("fixedPriceGoods", fixedPriceGoods);

            // Set only after every put succeeds; on an exception the old extJson is kept.
            extJson = jo.toString();
        } catch (Exception e) {
            //ignore
        }
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public boolean isFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(boolean fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }
}
