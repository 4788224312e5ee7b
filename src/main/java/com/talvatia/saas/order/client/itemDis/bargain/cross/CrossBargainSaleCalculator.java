/*
 * Builds the cross bargain parameters from promotion data and supplies each goods' bargain price
 * to the shared flow in AbstractBargainCalculator. init copies the base fields, the start number
 * and the goods-to-price map. initGoodsDisPrice then looks each detail's price up in that map, so
 * init must run first.
 */
package com.talvatia.saas.order.client.itemDis.bargain.cross;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;

/**
 * 交叉特价策略
 */
public class CrossBargainSaleCalculator extends AbstractBargainCalculator<CrossBargainSaleParamData> {

  @Override
  public CrossBargainSaleParamData init(GoodsPromotionData promotionData) {
    CrossBargainSaleParamData paramData = new CrossBargainSaleParamData();
    ItemDisBaseParam.fillBaseParam(paramData, promotionData);
    paramData.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
    paramData.setExchangeGoodsMap(promotionData.getExchangeGoodsMap());
    return paramData;
  }
  @Override
  protected long initGoodsDisPrice(ItemDisDetailData disGoodsDetail, CrossBargainSaleParamData paramData) {
    // The price comes from the exchange map, not from the detail, so the detail's goods ID must be
    // a key there.
    return paramData.getGoodsSalePrice(disGoodsDetail.getGoodsId());
  }

}
