/*
 * Holds the parameters shared by exchange-buy promotions. These are the threshold goods, the start
 * quantity, the exchangeable gift goods with their prices, the units granted per activity, and
 * whether the activity covers all goods. The reported promotion type is fixed at "17".
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 换购活动参数
 */
public abstract class AbstractExchangeBuyParamData extends ItemDisBaseParam {
    private List<Long> goodsIdList = new ArrayList<>();

    // 活动起始数量
    private double disStartNumber;

    /**
     * Maps each exchangeable gift goods id to its exchange price, as read by getExchangeBuyPrice
     * and getGiftList.
     */
    private Map<Long, Long> exchangeGoodsMap = new HashMap<>();

    /**
     * 每次/多次，1:每次
     */
    private String everyType;

    /**
     * 每次参与活动，可换购多少份商品
     */
    private double giftGoodsNumber;

    /**
     * 是否全场商品参与
     */
    private boolean isAllGoods;


    @Override
    public String getPromotionType() {
        return "17";
    }


    @Override
    public List<Long> getGoodsIdList() {
        return this.goodsIdList;
    }

    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public List<Long> getGiftList() {
        // Returns a fresh list of the map's keys. Its order follows HashMap iteration, not
        // insertion.
        return new ArrayList<>(this.exchangeGoodsMap.keySet());
    }

    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
        this.exchangeGoodsMap = exchangeGoodsMap;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public long getExchangeBuyPrice(long goodsId) {
        // An id that is not in the map yields null, and unboxing it throws NullPointerException.
        return this.exchangeGoodsMap.get(goodsId);
    }

    public double getGiftGoodsNumber() {
        // An unset value of 0 is read as 1, so 3 activity times still allow 3 units instead of 0.
        return giftGoodsNumber == 0 ? 1 : giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public boolean isEveryTimeActivity() {
        // Only the exact string "1" counts as every-time. Null or any other value returns false.
        return "1".equals(this.everyType);
    }

    public String getEveryType() {
        return everyType;
    }

    public void setEveryType(String everyType) {
        this.everyType = everyType;
    }

    public boolean isAllGoods() {
        return isAllGoods;
    }

    public void setAllGoods(boolean allGoods) {
        isAllGoods = allGoods;
    }
}
