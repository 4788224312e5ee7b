/*
 * Cross Nth-item promotion in which every qualifying unit gets one fixed price taken from the
 * promotion, whatever its original price.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.fixed;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthCalculator;

import java.util.ArrayList;

public class CrossNthFixedPriceCalculator extends AbstractCrossNthCalculator<CrossNthFixedPriceParamData> {
    @Override
    public CrossNthFixedPriceParamData init(GoodsPromotionData promotionData) {
        CrossNthFixedPriceParamData disParamData = new CrossNthFixedPriceParamData();
        ItemDisBaseParam.fillBaseParam(disParamData, promotionData);
        disParamData.setGoodsIdList(new ArrayList<Long>(promotionData.getGoodsIdList()));
        // Unlike the discount variant, the start number keeps its fractional part here.
        disParamData.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
        disParamData.setGoodsDisAmt(promotionData.getGoodsDisAmt());
        disParamData.setFavRule(promotionData.getFavRule());
        return disParamData;
    }

    @Override
    public long initGoodsDisPrice(ItemDisDetailData detailData, CrossNthFixedPriceParamData calculateParam) {
        // Ignores detailData: a unit priced 1999 and one priced 50 both get the same goodsDisAmt
        // as their discounted price.
        return calculateParam.getGoodsDisAmt();
    }
}
