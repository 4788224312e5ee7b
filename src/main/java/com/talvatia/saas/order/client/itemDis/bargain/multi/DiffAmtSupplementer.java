/*
 * Corrects rounding residue left after the multi-unit bargain and reduce calculations. Each entry
 * point compares the discounted totals the promotion's details hold with the target, using a
 * getDiffAmt overload. It then takes a detail with quantity exactly 1, or splits one off through
 * ItemDetailSplitFactory, which also swaps the parts into ItemDisData. The difference is added to
 * that detail's unit discounted price. Only the bargain variant falls back to raising a fractional
 * detail's price when no split is possible; otherwise the difference is logged and dropped.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用于处理处理补尾差算法<br/>
 * 因可减幅等问题会导致所有商品优惠完之后，优惠总金额与商品优惠总金额不等, 此时需要进行补尾差处理。
 */
public class DiffAmtSupplementer {
  /**
   * 更正营销费用(达张特价)
   */
  public void markUpAmtDiff(ItemDisData disData, MultiBargainDisParamData paramData) {
    List<ItemDisDetailData> promotionDetails = disData.getDetailByPromotionId(paramData.getPromotionId());
    if (promotionDetails.size() == 0) {
      return;
    }
    // A positive diff means the details hold less than the target total and a negative one more;
    // zero needs no correction.
    long diffAmt = getDiffAmt(promotionDetails, paramData);
    if (diffAmt == 0) {
      return;
    }

    ItemDisDetailData oneNumDetail = getOneNumDetailData(promotionDetails);
    if (oneNumDetail == null) { // 拆分数量1的明细
      oneNumDetail = splitOneNumDetailData(disData, promotionDetails);
    }
    if (oneNumDetail == null) {// 调价补尾差
      // Reached only when every detail has a quantity below 1, since the split step takes any
      // detail with at least 1 unit.
      if (makeUpDiffAmtByPriceAdjust(promotionDetails, diffAmt, paramData.getPromotionId())) {
        return;
      }
      LogUtil.info(MessageFormat.format("DiffAmtSupplementer markUpAmtDiff "
          + "无可拆分补差价明细，放弃补差价 diffAmt:{0}, promotionId:{1}", diffAmt,
          paramData.getPromotionId()));
      return;
    }
    // 补尾差 将营销费用平摊到数量1上
    long goodsDisAmt = oneNumDetail.getGoodsDisPrice();
    // With quantity 1, changing the unit price changes the detail total by exactly diff, e.g.
    // target 1000, details summing 997, diff 3 raises 250 to 253.
    oneNumDetail.setGoodsDisPrice(goodsDisAmt + diffAmt);
  }

  /**
   * 更正营销费用（达张减幅）
   */
  public void markUpAmtDiff(ItemDisData disData, MultiBargainReduceDisParamData paramData, long goodsTotalExtraAmt) {
    List<ItemDisDetailData> promotionDetails = disData.getDetailByPromotionId(paramData.getPromotionId());
    if (promotionDetails.size() == 0) return;

    // Here the target is the details' original total without extras minus goodsTotalExtraAmt, so
    // diff is what the discounted totals still lack.
    long diffAmt = getDiffAmt(promotionDetails, paramData, goodsTotalExtraAmt);

    ItemDisDetailData oneNumDetail = getOneNumDetailData(promotionDetails);
    if (oneNumDetail == null) { // 拆分数量1的明细
      oneNumDetail = splitOneNumDetailData(disData, promotionDetails);
    }
    if (oneNumDetail == null) {
      LogUtil.info(MessageFormat.format("DiffAmtSupplementer markUpAmtDiff reduce "
          + "无可拆分补差价明细，放弃补差价 diffAmt:{0}, promotionId:{1}", diffAmt,
          paramData.getPromotionId()));
      return;
    }
    // 补尾差 将营销费用平摊到数量1上
    long goodsDisAmt = oneNumDetail.getGoodsDisPrice();
    oneNumDetail.setGoodsDisPrice(goodsDisAmt + diffAmt);
  }

  /**
   * 设置商品的分摊金额
   */
  public void markUpAmtDiffByGoodsId(ItemDisData disData, MultiBargainReduceDisParamData paramData, long goodsTotalDisPrice, long goodsId) {
    // Restricts the correction to one goods, so goodsTotalDisPrice is subtracted from that goods'
    // original total only.
    List<ItemDisDetailData> promData = disData.getDetailByPromotionId(paramData.getPromotionId());
    List<ItemDisDetailData> promotionDetails = new ArrayList<>();
    for (ItemDisDetailData temp : promData) {
      if (temp.getGoodsId() == goodsId) {
        promotionDetails.add(temp);
      }
    }
    if (promotionDetails.isEmpty()) {
      return;
    }

    long diffAmt = getDiffAmt(promotionDetails, paramData, goodsTotalDisPrice);

    ItemDisDetailData oneNumDetail = getOneNumDetailData(promotionDetails);
    if (oneNumDetail == null) { // 拆分数量1的明细
      oneNumDetail = splitOneNumDetailData(disData, promotionDetails);
    }
    if (oneNumDetail == null) {
      LogUtil.info(MessageFormat.format("DiffAmtSupplementer markUpAmtDiffByGoodsId "
          + "无可拆分补差价明细，放弃补差价 diffAmt:{0}, promotionId:{1}, goodsId:{2}",
          diffAmt, paramData.getPromotionId(), goodsId));
      return;
    }
    // 补尾差 将营销费用平摊到数量1上
    long goodsDisAmt = oneNumDetail.getGoodsDisPrice();
    oneNumDetail.setGoodsDisPrice(goodsDisAmt + diffAmt);
  }


  /**
   * 拆分商品数量为1的优惠数据
   * @return 无法拆分时 返回null
   */
  private ItemDisDetailData splitOneNumDetailData(ItemDisData disData, List<ItemDisDetailData> detailDataList) {
    for (ItemDisDetailData detailData : detailDataList) {
      // A detail below 1 unit can't give a one-unit part; the first one with at least 1 is split
      // into 1 and the rest.
      if (detailData.getGoodsNumber() < 1) {
        continue;
      }
      ItemDetailSplitFactory splitFactory = new ItemDetailSplitFactory(detailData, 1);
      // The split parts take the original detail's place in disData before the one-unit part is
      // returned for adjustment.
      splitFactory.replaceDetailData(disData);
      return splitFactory.getFixedNumData();
    }

    return null;
  }

  /**
   * 金额差异无明细拆分时，将差异金额平摊到第一条数量大于0的明细
   */
  private boolean makeUpDiffAmtByPriceAdjust(List<ItemDisDetailData> detailList, long diffAmt,
                                          long paramId) {
    // Only an upward correction is handled; a zero or negative diff returns false, and the caller
    // logs it and gives up.
    if (diffAmt <= 0) {
      return false;
    }
    ItemDisDetailData targetData = null;
    for (ItemDisDetailData ddd : detailList) {
      if (ddd.getGoodsNumber() > 0) {
        targetData = ddd;
        break;
      }
    }
    if (targetData == null) {
      return false;
    }
    long totalGoodsDisPriceNum = sumGoodsDisAmtNum(targetData);
    totalGoodsDisPriceNum += diffAmt;    // 将误差算入到优惠总金额中
    // Rounds up so the detail total does not fall short, e.g. 997 plus diff 3 is 1000, and 1000
    // over quantity 0.3 gives 3333.33, ceiling 3334.
    BigDecimal newDisPriceB = BigDecimal.valueOf(totalGoodsDisPriceNum)
        .divide(BigDecimal.valueOf(targetData.getGoodsNumber()), 0, RoundingMode.CEILING);
    long newDisPrice = newDisPriceB.longValue();

    // The new unit price may not exceed the original price; if it would, the detail is left
    // unchanged and false is returned.
    if (newDisPrice > targetData.getGoodsPrice()) {
      return false;
    }
    targetData.setGoodsDisPrice(newDisPrice);
    LogUtil.info(MessageFormat.format("DiffAmtSupplementer markUpAmtDiff "
        + "明细数量不足1件，上调折后单价补差价 diffAmt:{0}, goodsNumber:{1}, goodsDisPrice:{2}, promotionId:{3}",
        diffAmt, targetData.getGoodsNumber(), newDisPrice, paramId));
    return true;
  }
  private long getDiffAmt(List<ItemDisDetailData> promotionDetails,
                          MultiBargainDisParamData paramData) {
    long totalDisGoodsAmtNum = 0;
    BigDecimal totalGoodsNum = BigDecimal.ZERO;
    for (ItemDisDetailData detailData : promotionDetails) {
      totalDisGoodsAmtNum += sumGoodsDisAmtNum(detailData);
      totalGoodsNum = totalGoodsNum.add(BigDecimal.valueOf(detailData.getGoodsNumber()));
    }
    // 商品优惠总金额
    long totalDisGoodsAmt = paramData.getGoodsTotalDisAmt();
    // 参与商品优惠的累加次数, 即特价成功的次数
    long circulation = MathUtil.divideToIntegralValue(totalGoodsNum,
        BigDecimal.valueOf(paramData.getDisStartNumber()));

    // circulation counts the full groups the total quantity covers, e.g. quantities 2 and 3 with
    // start number 2 give 2 groups, so at group amount 500 the target is 1000.
    return totalDisGoodsAmt * circulation - totalDisGoodsAmtNum;

  }

  private long getDiffAmt(List<ItemDisDetailData> promotionDetails,
                          MultiBargainReduceDisParamData paramData,
                          long goodsTotalExtraAmt) {
    long totalDisGoodsAmtNum = 0;
    long totalDisGoodsOriglAmt = 0;
    for (ItemDisDetailData detailData : promotionDetails) {
      totalDisGoodsAmtNum += sumGoodsDisAmtNum(detailData);
      totalDisGoodsOriglAmt += detailData.getGoodsTotalOrigAmtNoExtra();
    }

    return totalDisGoodsOriglAmt - totalDisGoodsAmtNum - goodsTotalExtraAmt;
  }

  /**
   * 获取明细折后总金额（折后单价 * 数量）
   */
  public long sumGoodsDisAmtNum(ItemDisDetailData targetDetail) {
    // Fractional quantities give fractional totals; longValue drops the fraction.
    return MathUtil.multiplyNoScale(targetDetail.getGoodsDisPrice(),
        targetDetail.getGoodsNumber()).longValue();
  }

  /**
   * Returns the first detail with quantity exactly 1, or null if there is none.
   */
  private ItemDisDetailData getOneNumDetailData(List<ItemDisDetailData> detailList) {
    for (ItemDisDetailData detail : detailList) {
      if (detail.getGoodsNumber() == 1) {
        return detail;
      }
    }
    return null;
  }
}
