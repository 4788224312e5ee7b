/*
 * Carries the multi-unit bargain settings, which MultiBargainDisCalculator.init fills: the group
 * size disStartNumber, the discounted amount goodsTotalDisAmt that a full group costs, and the
 * participating goods IDs.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张特价策略执行所需的参数和其他辅助数据
 */
public class MultiBargainDisParamData extends ItemDisBaseParam {

  /** 特价的张数 */
  private double disStartNumber;
  /**
   * 商品优惠总金额
   */
  private long goodsTotalDisAmt;

  /** 参与商品ID列表 */
  private List<Long> goodsIdList = new ArrayList<Long>();


  @Override
  public List<Long> getGoodsIdList() {
    // Returns the held list itself, so callers that change it change this object.
    return goodsIdList;
  }

  public void setGoodsIdList(List<Long> goodsIdList) {
    this.goodsIdList = goodsIdList;
  }

  @Override
  public String getPromotionType() {
    return "09";
  }

  public double getDisStartNumber() {
    return disStartNumber;
  }

  public void setDisStartNumber(double disStartNumber) {
    this.disStartNumber = disStartNumber;
  }

  public void addGoodsId(long goodsId) {
    // Skips IDs that are already present, so this method never adds the same ID twice.
    if (goodsIdList.contains(goodsId)) {
      return;
    }
    this.goodsIdList.add(goodsId);
  }

  public long getGoodsTotalDisAmt() {
    return goodsTotalDisAmt;
  }

  public void setGoodsTotalDisAmt(long goodsTotalDisAmt) {
    this.goodsTotalDisAmt = goodsTotalDisAmt;
  }

}
