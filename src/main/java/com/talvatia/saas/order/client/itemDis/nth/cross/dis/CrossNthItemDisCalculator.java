/*
 * Cross Nth-item discount in which each qualifying unit is priced at its unit price times the
 * promotion's discount factor.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.dis;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;

public class CrossNthItemDisCalculator extends AbstractCrossNthCalculator<CrossNthItemDisParamData>{
    @Override
    public CrossNthItemDisParamData init(GoodsPromotionData promotionData) {
        CrossNthItemDisParamData disParamData = new CrossNthItemDisParamData();
        ItemDisBaseParam.fillBaseParam(disParamData, promotionData);
        disParamData.setGoodsIdList(new ArrayList<Long>(promotionData.getGoodsIdList()));
        // longValue drops any fraction of the start number, unlike the fixed-price and per-goods
        // init methods, which keep it as a double.
        disParamData.setDisStartNumber(promotionData.getDisStartNumber().longValue());
        disParamData.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
        disParamData.setFavRule(promotionData.getFavRule());
        return disParamData;
    }

    @Override
    public long initGoodsDisPrice(ItemDisDetailData detailData, CrossNthItemDisParamData calculateParam) {

        // longValue cuts the product to a whole amount; for example, price 1999 with factor 0.8
        // gives 1599.2, which is stored as 1599.
        return MathUtil.multiplyNoScale(detailData.getGoodsPrice(), calculateParam.getGoodsDiscount())
                .longValue();
    }
}
