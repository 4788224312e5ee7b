/*
 * Holds the cross bargain inputs: a map from goods ID to its bargain price, whose keys are also
 * the list of participating goods.
 */
package com.talvatia.saas.order.client.itemDis.bargain.cross;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交叉特价策略执行所需的参数和其他辅助数据
 */
public class CrossBargainSaleParamData extends AbstractBargainParamData {

  /** 商品ID与商品关注价的映射 */
  private Map<Long, Long> exchangeGoodsMap = new HashMap<Long, Long>();

  @Override
  public String getPromotionType() {
    return "20";
  }

  @Override
  public List<Long> getGoodsIdList() {
    // Builds a new list from the map keys on each call, so changing the result leaves the map
    // alone; the order follows the map's key iteration.
    List<Long> result = new ArrayList<Long>();
    result.addAll(exchangeGoodsMap.keySet());
    return result;
  }

  public Map<Long, Long> getExchangeGoodsMap() {
    return exchangeGoodsMap;
  }

  public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
    this.exchangeGoodsMap = exchangeGoodsMap;
  }

  /**
   * 获取参与特价活动商品的关注价
   */
  public long getGoodsSalePrice(long goodsId) {
    // goodsId must be a key, because a missing key makes get return null and unboxing it to long
    // throws NullPointerException.
    return exchangeGoodsMap.get(goodsId);
  }

}
