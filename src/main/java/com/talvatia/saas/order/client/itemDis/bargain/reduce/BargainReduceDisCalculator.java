/*
 * Builds the parameter object for a fixed-amount reduction bargain from promotion data, then
 * prices each item by subtracting that fixed amount from its current discount price. init produces
 * the parameter that initGoodsDisPrice later reads.
 */
package com.talvatia.saas.order.client.itemDis.bargain.reduce;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;

import java.util.ArrayList;

/**
 * @description: 减钱计算
 */
public class BargainReduceDisCalculator extends AbstractBargainCalculator<BargainReduceDisParamData> {

    @Override
    public BargainReduceDisParamData init(GoodsPromotionData promotionData) {
        BargainReduceDisParamData reduceParam = new BargainReduceDisParamData();
        ItemDisBaseParam.fillBaseParam(reduceParam, promotionData);
        // The goods ids are copied into a new list, so later changes to the parameter's list do
        // not touch the promotion data's list.
        reduceParam.setGoodsIdList(new ArrayList<>(promotionData.getGoodsIdList()));
        reduceParam.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
        reduceParam.setGoodsDisAmt(promotionData.getGoodsDisAmt());
        return reduceParam;
    }

    @Override
    protected long initGoodsDisPrice(ItemDisDetailData detailData, BargainReduceDisParamData param) {
        // 打折价=商品价格-减价金额，最低为0
        long disPrice = detailData.getGoodsDisPrice() - param.getGoodsDisAmt();
        // A reduction larger than the price is clamped to zero: a price of 500 less 800 gives
        // -300, and the method returns 0.
        if (disPrice < 0) {
            return 0;
        }
        return disPrice;
    }
}
