/*
 * Applies the multi-unit bargain: every disStartNumber units of the listed goods cost
 * goodsTotalDisAmt together. needCalculate removes partly discounted details and checks there are
 * enough units. calculate walks the remaining details and collects them in a MultiBargainAlgorithm
 * until a group can be closed, splitting details so each group has exactly the start number of
 * units. Whole multiples inside one detail are priced as their own group and leftovers join the
 * pending group. DiffAmtSupplementer then corrects the rounding residue.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 达张特价计算器
 */
public class MultiBargainDisCalculator implements ItemDiscountCalculator<MultiBargainDisParamData> {
  private DiffAmtSupplementer diffAmtSupplementer = new DiffAmtSupplementer();

  @Override
  public MultiBargainDisParamData init(GoodsPromotionData promotionData) {
    MultiBargainDisParamData paramData = new MultiBargainDisParamData();
    ItemDisBaseParam.fillBaseParam(paramData, promotionData);
    paramData.setGoodsIdList(new ArrayList<Long>(promotionData.getGoodsIdList()));
    paramData.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
    paramData.setGoodsTotalDisAmt(promotionData.getGoodsDisAmt());
    return paramData;
  }

  @Override
  public boolean needCalculate(ItemDisData disData, MultiBargainDisParamData paramData) {
    if (paramData.getDisStartNumber() <= 0) {
      return false;
    }

    // Runs before the count, so only the details left afterwards are counted.
    paramData.removePartDisDetail(disData);

    // At least disStartNumber units are needed in total, e.g. a start number of 3 with 2.5 units
    // returns false.
    return !(disData.getUnPartDisGoodsDetailSizeByNumber(paramData.getGoodsIdList())
        < paramData.getDisStartNumber());
  }

  @Override
  public void calculate(ItemDisData disData, MultiBargainDisParamData paramData) {
    if (paramData.getDisStartNumber() <= 0) {
      return;
    }

    MultiBargainAlgorithm bargainAlgorithm = new MultiBargainAlgorithm(disData, paramData);
    List<ItemDisDetailData> paramDetails = disData.getUnPartDisGoodsDetailList(paramData.getGoodsIdList());
    for (ItemDisDetailData disDetail : paramDetails) {
      // Details that leave the group short are only collected; the first one that reaches or
      // passes the start number goes to calculateItemDis.
      if (bargainAlgorithm.nextSumBelowDisNum(disDetail.getGoodsNumber())) {
        bargainAlgorithm.addDetail(disDetail);
        continue;
      }
      calculateItemDis(disData, disDetail, paramData, bargainAlgorithm);
    }
    // Runs after every group is priced, so the residue is measured over all of the promotion's
    // details.
    diffAmtSupplementer.markUpAmtDiff(disData, paramData);
    // 标记不能共享
    disData.initForbidShareData(paramData);
  }

  /**
   * 达张特价算法
   */
  private void calculateItemDis(ItemDisData disData, ItemDisDetailData disDetail,
                                MultiBargainDisParamData paramData,
                                MultiBargainAlgorithm disAlgorithm) {
    if (disDetail == null) {
      return;
    }
    // 当前明细数量仍不足以凑满特价数量，加入待计算明细
    if (BigDecimal.valueOf(disAlgorithm.getReachDisLackNum()).compareTo(
        BigDecimal.valueOf(disDetail.getGoodsNumber())) > 0) {
      disAlgorithm.addDetail(disDetail);
      return;
    }
    // 当前明细单次数量不足特价数量
    if (BigDecimal.valueOf(disDetail.getGoodsNumber()).compareTo(
        BigDecimal.valueOf(paramData.getDisStartNumber())) < 0) {
      multipleDetailAlgorithm(disData, disDetail, disAlgorithm);
    } else {
      BigDecimal goodsNum = BigDecimal.valueOf(disDetail.getGoodsNumber());
      // 明细中可参与特价的总数量
      double fixedNumTot = goodsNum.subtract(goodsNum.remainder(
          BigDecimal.valueOf(paramData.getDisStartNumber()))).doubleValue();
      ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(disDetail, fixedNumTot);

      simpleSingleAlgorithm(disData, splitFactory.getFixedNumData(), paramData);

      // The fixed part is priced first, then it and the remainder replace the original detail in
      // disData.
      splitFactory.replaceDetailData(disData);

      calculateItemDis(disData, splitFactory.getRemainData(), paramData, disAlgorithm);
    }
  }

  private void multipleDetailAlgorithm(ItemDisData disData, ItemDisDetailData disDetail,
                                       MultiBargainAlgorithm disAlgorithm) {
    // Takes exactly the missing units, e.g. 1 missing from a detail of 2 splits it into 1 and 1:
    // the first closes and prices the group, and the second starts the next one.
    double fixedNum = disAlgorithm.getReachDisLackNum();
    ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(disDetail, fixedNum);

    disAlgorithm.addDetail(splitFactory.getFixedNumData());
    disAlgorithm.calcMultiBargainDis();

    disAlgorithm.addDetail(splitFactory.getRemainData());

    // 用拆分后的明细替换原明细
    splitFactory.replaceDetailData(disData);
  }

  private void simpleSingleAlgorithm(ItemDisData disData, ItemDisDetailData disDetail,
                                     MultiBargainDisParamData paramData) {
    // A fresh algorithm keeps this whole-multiple group apart from the pending group held by the
    // caller.
    MultiBargainAlgorithm disAlgorithm = new MultiBargainAlgorithm(disData, paramData);
    disAlgorithm.addDetail(disDetail);
    disAlgorithm.calcMultiBargainDis();
  }

  public void setDiffAmtSupplementer(DiffAmtSupplementer diffAmtSupplementer) {
    this.diffAmtSupplementer = diffAmtSupplementer;
  }
}
