/*
 * Collects details toward one bargain group of disStartNumber units and reprices that group so it
 * totals goodsTotalDisAmt. The calculator feeds in details with addDetail and reads how many units
 * are still missing. It then calls calcMultiBargainDis, which prices a single detail directly or
 * spreads the amount over several details by rate. That call then resets the collected state.
 * Quantities are summed through BigDecimal so that double drift does not build up.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 达张特价算法
 */
public class MultiBargainAlgorithm {

  private List<ItemDisDetailData> detailList = new ArrayList<ItemDisDetailData>();
  private double currentNum;
  private double previousNum;

  private MultiBargainDisParamData paramData;

  private ItemDisData disData;

  public MultiBargainAlgorithm(ItemDisData disData, MultiBargainDisParamData paramData) {
    this.paramData = paramData;
    this.disData = disData;
  }

  public void addDetail(ItemDisDetailData disDetail) {
    if (disDetail == null) {
      return;
    }
    detailList.add(disDetail);
    previousNum = currentNum;
    // BigDecimal addition keeps a sum such as 0.1 + 0.2 at exactly 0.3 before it is turned back
    // into a double.
    currentNum = BigDecimal.valueOf(currentNum).add(BigDecimal.valueOf(disDetail.getGoodsNumber())).doubleValue();
  }

  public boolean nextSumBelowDisNum(double nextNum) {
    // True while adding nextNum still leaves the group strictly below the start number; reaching
    // it exactly returns false.
    return BigDecimal.valueOf(currentNum).add(
        BigDecimal.valueOf(nextNum)).compareTo(BigDecimal.valueOf(paramData.getDisStartNumber())) < 0;
  }

  public void clearDetail() {
    detailList.clear();
    previousNum = 0;
    currentNum = 0;
  }

  public double getCurrentNum() {
    return currentNum;
  }

  public void setCurrentNum(double currentNum) {
    this.currentNum = currentNum;
  }

  public double getPreviousNum() {
    return previousNum;
  }

  public void setPreviousNum(double previousNum) {
    this.previousNum = previousNum;
  }

  public double getReachDisLackNum() {
    return BigDecimal.valueOf(paramData.getDisStartNumber())
        .subtract(BigDecimal.valueOf(currentNum)).doubleValue();
  }

  /**
   * 折扣率（折扣后/折扣前）
   */
  public double getDiscountRate() {
    long disAmt = paramData.getGoodsTotalDisAmt();
    long originAmt = getTotalOriglAmt();
    // Ratio of the group's target total to its original total; 1 or more means no reduction, and
    // calcDisByRate then leaves prices as they are.
    return MathUtil.divide4Scale(disAmt, originAmt).doubleValue();
  }

  public void calcMultiBargainDis() {
    if (detailList.size() == 1) {
      simpleCalcDis();
    } else {
      calcDisByRate();
    }
    // Resetting the list and counters lets the same instance collect the next group.
    clearDetail();
  }

  private void calcDisByRate() {
    double discountRate = getDiscountRate();
    if (discountRate >= 1) {
      return;
    }
    for (ItemDisDetailData disDetail : detailList) {
      // 按折扣率将明细原总金额换算为折后总金额
      disDetail.initGoodsDisAmtByTotal(
          MathUtil.multiplyNoScale(sumGoodsOriglAmtNum(disDetail), discountRate).longValue());
      disData.initSingleDisBaseData(disDetail, paramData);
    }
  }

  private void simpleCalcDis() {
    ItemDisDetailData disDetail = detailList.get(0);
    // With one detail the unit price is the group amount over the start number, e.g. 1000 over 4
    // gives 250; it is applied only if lower than the current discounted price.
    long newDisPrice = MathUtil.divide(paramData.getGoodsTotalDisAmt(),
        paramData.getDisStartNumber()).longValue();
    if (newDisPrice >= disDetail.getGoodsDisPrice()) {
      return;
    }
    disDetail.setGoodsDisPrice(newDisPrice);
    disData.initSingleDisBaseData(disDetail, paramData);
  }

  private long getTotalOriglAmt() {
    long result = 0;
    for (ItemDisDetailData disDetail : detailList) {
      result += sumGoodsOriglAmtNum(disDetail);
    }
    return result;
  }

  public long sumGoodsOriglAmtNum(ItemDisDetailData targetDetail) {
    return MathUtil.multiplyNoScale(targetDetail.getGoodsPrice(),
        targetDetail.getGoodsNumber()).longValue();
  }
}
