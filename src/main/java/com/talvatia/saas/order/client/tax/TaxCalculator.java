/*
 * Computes order taxes in one of two modes fixed at construction, writing every result into the
 * response and always returning 0. In the normal mode, `needCalculate` first runs `filterRule`,
 * which removes rules by holiday, weekday, hour window, date range and goods scope, then builds
 * the request's charge-type rule map. `calculate` then turns each collected-tax rule (`isCollTax`
 * "1") into a synthetic one-unit extra line. It prices each type "02" rule over its goods plus
 * those extra lines, and gives all other rules to `calcIncludedTax`, which divides the combined
 * rate out of each line and re-derives amounts per rate combination. Manual tax changes,
 * total-to-detail alignment, elderly/disabled splits and the pre-tax write-back follow in that
 * order. The final precision mode re-rounds the existing type "01" totals, using the rule map left
 * on the request by `filterRule`. The public static `distributeRegDiscTransToTaxDetail` spreads
 * later discounts over an existing tax type's details.
 */
package com.talvatia.saas.order.client.tax;

import com.talvatia.saas.order.client.data.DinerInfo;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeTaxRatio;
import com.talvatia.saas.order.client.tax.model.ManualModifyTaxData;
import com.talvatia.saas.order.client.tax.model.SpecialFreeTaxData;
import com.talvatia.saas.order.client.tax.model.TaxCalcInfo;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MD5Util;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pricing-pipeline calculator; the only instance state besides the mode flag is a surcharge ratio
 * cache that each normal-mode `calculate` call replaces before any helper reads it.
 */
public class TaxCalculator implements OrderDisCalcInterface {

  /**
   * Surcharge temporary goods id (a negative goods id) mapped to that surcharge's ratios keyed by
   * real tax rule id; rebuilt from the response's surcharge list at the start of every normal-mode
   * `calculate`.
   */
  private Map<Long, Map<Long, SurchargeTaxRatio>> surchargeTaxRatioCache;
  /**
   * Chooses between the full tax computation and the second rounding pass over type "01" tax
   * totals that a previous run already produced.
   */
  private final boolean finalPrecisionMode;

  /**
   * Normal mode: full rule filtering and tax computation.
   */
  public TaxCalculator() {
    this(false);
  }

  public TaxCalculator(boolean finalPrecisionMode) {
    this.finalPrecisionMode = finalPrecisionMode;
  }

  /**
   * In precision mode the pass runs only when the response already holds a type "01" tax.
   * Otherwise this filters the request's rule list in place and builds its rule map, so it must
   * run before `calculate`, which iterates the filtered list and, in precision mode, looks rules
   * up in that map.
   */
  @Override
  public boolean needCalculate(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData) {
    if (finalPrecisionMode) {
      return hasIncludedTax(orderDisCalcRspData);
    }
    // 过滤不适合计算的规则
    filterRule(orderDisReqData);
    if (CollectionUtil.isEmpty(orderDisReqData.getTaxRuleList())) {
      return false;
    }
    return true;
  }

  /**
   * Always returns 0; totals, tax types and details are written into the response, and
   * collected-tax rules are removed from the request's rule list as a side effect.
   */
  @Override
  public long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
    if (finalPrecisionMode) {
      applyIncludedTaxPrecision(orderDisReqData, orderDisCalcRspData);
      return 0L;
    }
    LogUtil.info("TaxCalculator start reqData:" , orderDisReqData);
    LogUtil.info("TaxCalculator start orderDisCalcRspData:" , orderDisCalcRspData);
    // Rebuilt per call so ratios from an earlier response never apply to this one.
    buildSurchargeTaxRatioCache(orderDisCalcRspData);
    // Totals continue from what the response already holds, so each tax computed here adds to
    // earlier amounts instead of replacing them.
    long totalTax = orderDisCalcRspData.getTotalTax();
    long totalExtraTax = orderDisCalcRspData.getTotalExtraTax();
    // 提取加价费单独处理，合并计算
    List<ItemDisDetailData> extraGoodsList = new ArrayList<>();
    // 提取外加税为计算，当做加价费处理，合并计算
    Iterator<TaxRuleInfo> extraTaxInfoListItr = orderDisReqData.getTaxRuleList().iterator();
    // Collected-tax rules are handled first so their amounts exist as extra lines before any type
    // "02" rule is priced over them.
    while (extraTaxInfoListItr.hasNext()) {
      TaxRuleInfo taxRuleInfo = extraTaxInfoListItr.next();
      // 处理外加税，走加价费计算逻辑
      if ("1".equals(taxRuleInfo.getIsCollTax())) {
        // Uses the "extra" mode, so only real goods lines form the base; this call also appends
        // the rule's own TaxInfo to the response.
        TaxCalcInfo taxCalcInfo = calcExcludedTax(orderDisReqData, orderDisCalcRspData,
            taxRuleInfo, null, "extra");
        // 外加税规则未能命中时跳过
        if(taxCalcInfo != null){
          totalTax += taxCalcInfo.getTaxAmt();
          // A collected tax counts toward the excluded-tax total only when the rule itself is type
          // "02"; every hit adds to the overall total.
          if ("02".equals(taxRuleInfo.getTaxType())) {
            totalExtraTax += taxCalcInfo.getTaxAmt();
          }
          // The synthetic line carries the tax as its price, paid and discounted amount, with
          // quantity 1, so later type "02" rules can tax it like any goods line.
          ItemDisDetailData extraDetail = new ItemDisDetailData();
          extraDetail.setGoodsId(orderDisReqData.getTmpGoodsId());
          extraDetail.setGoodsName(taxRuleInfo.getServiceChargeName());
          extraDetail.setGoodsPrice(taxCalcInfo.getTaxAmt());
          extraDetail.setCurrentGoodsPayAmt(taxCalcInfo.getTaxAmt());
          extraDetail.setActualDisPrice(taxCalcInfo.getTaxAmt());
          extraDetail.setGoodsNumber(1L);
          // Hashing the rule name gives the synthetic line a detail number that is the same on
          // every call for that name.
          extraDetail.setThirdDetailNo(MD5Util.md5(taxRuleInfo.getServiceChargeName()));
          extraDetail.setGoodsType("extra");
          // The real rule id travels in `promotionId`; `addTaxDetail` copies it into `taxTypeId`
          // for details built on this line.
          extraDetail.setPromotionId(getRealRowId(taxRuleInfo));
          // 加入外加费
          extraGoodsList.add(extraDetail);
        }
        // Removed whether or not the rule hit, so the grouping below never sees a collected-tax
        // rule.
        extraTaxInfoListItr.remove();
      }
    }
    if (CollectionUtil.isNotEmpty(orderDisReqData.getTaxRuleList())) {
      // Groups by tax type in a HashMap, so the order in which the excluded and included groups
      // run follows hash order rather than rule order.
      Map<String, List<TaxRuleInfo>> taxTypeMap = getTaxTypeMap(orderDisReqData.getTaxRuleList());
      for(Map.Entry<String, List<TaxRuleInfo>> entry : taxTypeMap.entrySet()) {
        String taxType = entry.getKey();
        List<TaxRuleInfo> taxRuleList = entry.getValue();
        if ("02".equals(taxType)) {
          for (TaxRuleInfo taxRuleInfo : taxRuleList) {
            // Each type "02" rule is priced on its own goods plus every synthetic extra line, so
            // excluded tax is also charged on collected taxes.
            TaxCalcInfo taxCalcInfo = calcExcludedTax(orderDisReqData, orderDisCalcRspData,
                taxRuleInfo, extraGoodsList, "excluded");
            // 外加税规则未能命中时跳过
            if (taxCalcInfo != null) {
              totalTax += taxCalcInfo.getTaxAmt();
              totalExtraTax += taxCalcInfo.getTaxAmt();
            }
          }
        } else {
          // All non-"02" rules of one type go in together, because the included method needs every
          // rule that matches a line to know that line's combined rate.
          totalTax = calcIncludedTax(orderDisReqData, orderDisCalcRspData, taxRuleList, totalTax);
        }
      }
    }
    // Totals are stored before the manual modification, which subtracts from these response
    // values.
    orderDisCalcRspData.setTotalExtraTax(totalExtraTax);
    orderDisCalcRspData.setTotalTax(totalTax);
    // 手动改税（减免）：计算完成后，将 manualModifyTaxList 下发的手动改税后的税额覆盖到对应税种
    applyManualTaxModify(orderDisReqData, orderDisCalcRspData);
    // Runs after the manual modification so each tax type's details add up to the reduced totals.
    for(TaxInfo info : orderDisCalcRspData.getTaxList()){
      // 税费明细与税种总额对齐
      alignDetailToTaxInfo(info);
    }
    // 老人残疾人免征金额按人员类型拆分
    splitElderlyDisabledFreeTax(orderDisReqData, orderDisCalcRspData);
    // 回写每条商品明细的税前金额（preTaxAmount / origPreTaxAmount）
    setPreTaxAmountForGoods(orderDisCalcRspData);
    LogUtil.info("taxList:" , orderDisCalcRspData.getTaxList());
    LogUtil.info("specialFreeTaxList:" , orderDisCalcRspData.getSpecialFreeTaxList());
    return 0L;
  }

  /**
   * True when any tax type in the response has type "01"; a null response or an empty tax list
   * gives false.
   */
  private boolean hasIncludedTax(OrderDisCalcRspData orderDisCalcRspData) {
    if (orderDisCalcRspData == null || CollectionUtil.isEmpty(orderDisCalcRspData.getTaxList())) {
      return false;
    }
    for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
      if ("01".equals(taxInfo.getTaxType())) {
        return true;
      }
    }
    return false;
  }

  /**
   * 最终精度模式：对价内税种按真实税额和 decimalNum/zeroWipingMethod 做第二次取整。
   *
   * 口径与普通模式保持一致：
   * 1. taxAmount 为本次真实应缴税额（税种级别）；
   * 2. freeTaxAmount 仍为免税金额，不能重新计算；
   * 3. 取整差额扣减税种 taxAmount，并同步增加 wipeZeroAmt；
   * 4. afterTaxAmt 按 preTaxAmt + taxAmount 重算；
   * 5. 免税拆分和商品明细 freeTaxAmt 基于最终 taxAmount/freeTaxAmount 重新回写。
   */
  private void applyIncludedTaxPrecision(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
    // Example: taxAmount 1234 cents with decimalNum "0" gives scale -2; if zeroWipingMethod is not
    // "01" the mode is DOWN, giving 1200 and roundDiff 34. Tax drops to 1200, wipeZeroAmt rises by
    // 34 and the response total drops by 34. With HALF_UP, 1250 becomes 1300 and roundDiff is -50,
    // which raises the tax and lowers the wiped amount.
    for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
      if (!"01".equals(taxInfo.getTaxType())) {
        continue;
      }
      // Matched by the TaxInfo's real rule id; a type whose rule is no longer in the request map
      // keeps its amounts unchanged.
      TaxRuleInfo taxRuleInfo = findTaxRuleById(orderDisReqData, taxInfo.getTaxTypeId());
      if (taxRuleInfo == null) {
        continue;
      }
      long beforeRoundTax = taxInfo.getTaxAmount();
      long afterRoundTax = BigDecimal.valueOf(beforeRoundTax)
          .setScale(getTaxScale(taxRuleInfo), getTaxRoundingMode(taxRuleInfo)).longValue();
      long roundDiff = beforeRoundTax - afterRoundTax;
      if (roundDiff == 0) {
        continue;
      }
      taxInfo.setTaxAmount(afterRoundTax);
      taxInfo.setWipeZeroAmt(taxInfo.getWipeZeroAmt() + roundDiff);
      taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + afterRoundTax);
      // Details absorb the same difference so their tax amounts keep summing to the type total.
      distributeTaxRoundDiffToDetail(taxInfo.getTaxDetailInfoList(), roundDiff);
      orderDisCalcRspData.setTotalTax(orderDisCalcRspData.getTotalTax() - roundDiff);
      LogUtil.info(MessageFormat.format(
          "applyIncludedTaxPrecision taxTypeId:{0}, decimalNum:{1}, zeroWipingMethod:{2}, beforeRoundTax:{3}, afterRoundTax:{4}, roundDiff:{5}",
          taxInfo.getTaxTypeId(), taxRuleInfo.getDecimalNum(), taxRuleInfo.getZeroWipingMethod(),
          beforeRoundTax, afterRoundTax, roundDiff));
    }
    // Alignment covers every tax type, including those whose rounding did not change.
    for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
      alignDetailToTaxInfo(taxInfo);
    }
    splitElderlyDisabledFreeTax(orderDisReqData, orderDisCalcRspData);
  }

  /**
   * Scans every charge-type group and returns the first rule whose `rowId` or `orgRowId` equals
   * the id; TaxInfo ids come from `getRealRowId`, so either field can match. The map is a HashMap,
   * so the group scan order is hash order.
   */
  private TaxRuleInfo findTaxRuleById(OrderDisReqData orderDisReqData, long taxRuleId) {
    Map<String, List<TaxRuleInfo>> taxRuleMap = orderDisReqData.getTaxRuleMap();
    if (taxRuleMap == null || taxRuleMap.isEmpty()) {
      return null;
    }
    for (List<TaxRuleInfo> taxRuleList : taxRuleMap.values()) {
      if (CollectionUtil.isEmpty(taxRuleList)) {
        continue;
      }
      for (TaxRuleInfo taxRuleInfo : taxRuleList) {
        if (taxRuleInfo.getRowId() != null && taxRuleInfo.getRowId().longValue() == taxRuleId) {
          return taxRuleInfo;
        }
        if (taxRuleInfo.getOrgRowId() != null && taxRuleInfo.getOrgRowId().longValue() == taxRuleId) {
          return taxRuleInfo;
        }
      }
    }
    return null;
  }

  /**
   * Splits the rounding difference over details with positive tax in proportion to their tax,
   * truncating, and gives the rest to the last such detail. Example: diff 34 over details 600, 300
   * and 100 gives 34*600/1000=20.4→20, then 10.2→10, and the last gets 34-30=4. Details with zero
   * or negative tax are left alone.
   */
  private void distributeTaxRoundDiffToDetail(List<TaxDetailInfo> taxDetailInfoList, long roundDiff) {
    if (CollectionUtil.isEmpty(taxDetailInfoList) || roundDiff == 0) {
      return;
    }
    int lastIndex = -1;
    long totalTaxAmt = 0L;
    for (int i = 0; i < taxDetailInfoList.size(); i++) {
      TaxDetailInfo taxDetail = taxDetailInfoList.get(i);
      if (taxDetail.getTaxAmount() > 0) {
        totalTaxAmt += taxDetail.getTaxAmount();
        lastIndex = i;
      }
    }
    // With no positive-tax detail, nothing moves here; the later `alignDetailToTaxInfo` call still
    // reconciles the totals.
    if (totalTaxAmt <= 0 || lastIndex < 0) {
      return;
    }

    long allocated = 0L;
    for (int i = 0; i < taxDetailInfoList.size(); i++) {
      TaxDetailInfo taxDetail = taxDetailInfoList.get(i);
      if (taxDetail.getTaxAmount() <= 0) {
        continue;
      }
      long allocatedDiff;
      if (i == lastIndex) {
        allocatedDiff = roundDiff - allocated;
      } else {
        // DOWN truncates toward zero, so for a negative diff the non-last shares are never larger
        // in size than their exact proportion.
        allocatedDiff = BigDecimal.valueOf(roundDiff)
            .multiply(BigDecimal.valueOf(taxDetail.getTaxAmount()))
            .divide(BigDecimal.valueOf(totalTaxAmt), 0, RoundingMode.DOWN)
            .longValue();
        allocated += allocatedDiff;
      }
      taxDetail.setTaxAmount(taxDetail.getTaxAmount() - allocatedDiff);
      taxDetail.setWipeZeroAmt(taxDetail.getWipeZeroAmt() + allocatedDiff);
    }
  }

  /**
   * Included-tax computation for one type group. For each goods line it divides the combined rate
   * of all matching rules out of the line's base once, splits the tax per rule into details and
   * TaxInfos, and feeds rate-combination totals. It then recomputes each TaxInfo at combination
   * level, converts the sums to cents and applies exemption ratios. Next it re-levels detail taxes
   * per goods id, appends the results to the response, and returns the incoming total plus each
   * new TaxInfo's net tax.
   */
  private long calcIncludedTax(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData, List<TaxRuleInfo> taxRuleList,
      long totalTax) {
    // 根据商品ID分组
    Map<Long, List<ItemDisDetailData>> goodsMap = getGoodsMap(orderDisCalcRspData);
    Map<Long, TaxInfo> taxMap = new HashMap<>();
    Map<Long, TaxRuleInfo> taxRuleMap = new HashMap<>();
    long totalFreeIncTaxAmt = orderDisCalcRspData.getTotalFreeIncTaxAmt();
    // 特殊免征金额统计
    Map<Long, SpecialFreeTaxData> specialFreeTaxDataMap = new HashMap<>();
    
    // 按 totalTaxRate 分组聚合税费（最终还原与扣减只在税费总和级别做）
    // combinationKey -> [ruleList, totalCalcTaxAmt, freeCalcTaxAmtMap, totalTaxRateDecimal]
    Map<String, TaxCombinationAgg> taxCombinationMap = new HashMap<>();
    
    // 遍历每个商品
    for (Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()) {
      Long goodsId = entry.getKey();
      List<ItemDisDetailData> goodsList = entry.getValue();
      if(CollectionUtil.isEmpty(goodsList)){
        continue;
      }
      // 遍历该商品的每个收费方式
      for (ItemDisDetailData goodsDetail : goodsList) {
        // 匹配整个商品适合的税费规则
        List<TaxRuleInfo> usedTaxRuleList = new ArrayList<>();
        BigDecimal totalTaxRate = BigDecimal.ZERO;
        for (TaxRuleInfo taxRuleInfo : taxRuleList) {
          // 调费临时商品仅适用其关联的代收税规则
          if (isSurchargeTmpGoods(goodsDetail) && !isCollTaxSurchargeTmpGoods(orderDisCalcRspData, taxRuleInfo, goodsDetail.getGoodsId())) {
            continue;
          }
          // 不适合的税费规则跳过
          if (!isRuleApplicableToItem(taxRuleInfo, goodsDetail)) {
            continue;
          }
          // 缓存适合的税费规则
          usedTaxRuleList.add(taxRuleInfo);
          // Keyed by `rowId`, the same key as `taxMap`, so `getTaxInfos` can find each TaxInfo's
          // rule.
          taxRuleMap.put(taxRuleInfo.getRowId(), taxRuleInfo);
          // 累加税率
          totalTaxRate = totalTaxRate.add(taxRuleInfo.getTaxRate());
        }
        // 商品无适合的税费，继续执行下一个商品
        if(CollectionUtil.isEmpty(usedTaxRuleList)){
          continue;
        }
        // 将总税率转换为小数（例如 35% -> 0.35）
        BigDecimal totalTaxRateDecimal = totalTaxRate.divide(BigDecimal.valueOf(100L), 6, RoundingMode.DOWN);

        // The base is chosen by the first matched rule's charge type and used for every rule on
        // the line; an unknown charge type gives a base of 0.
        String chargeType = usedTaxRuleList.get(0).getChargeType();
        long calcAmt;
        if ("02".equals(chargeType)) {
          // 按原始金额计算
          calcAmt = goodsDetail.getGoodsTotalOrigAmt();
        } else if ("03".equals(chargeType)) {
          // 按实付金额计算
          calcAmt = goodsDetail.getCurrentGoodsPayAmt() + goodsDetail.getOtherActualAmt();
        } else if ("01".equals(chargeType)) {
          // 按折后金额计算
          calcAmt = goodsDetail.getActualDisPrice();
        } else {
          calcAmt = 0L;
        }
        // For a surcharge line the smallest configured ratio among the matched rules scales the
        // base; other lines keep it unchanged.
        calcAmt = applySurchargeTaxRatioForCombination(goodsDetail, usedTaxRuleList, calcAmt);

        // 先按总税率计算不含税价（一次除法，保证精度）
        long totalWithoutTaxAmt = BigDecimal.valueOf(calcAmt).divide(totalTaxRateDecimal
                .add(BigDecimal.valueOf(1L)), 0, RoundingMode.HALF_UP)
            .longValue();
        goodsDetail.setPreTaxAmount(totalWithoutTaxAmt);
        // 原税前金额：包含免征部分
        goodsDetail.setOrigPreTaxAmount(calcOrigPreTaxAmt(goodsDetail, totalTaxRateDecimal));
        
        // 计算整个商品适应的总税费抹零额
        long totalWipeZeroAmt = calcAmt - totalWithoutTaxAmt;
        // 将同税率组合的计税金额累加到组合key中，后续统一抹零
        accumulateCombinationTaxTotal(taxCombinationMap, totalTaxRateDecimal, usedTaxRuleList, calcAmt);
        // 累加各税费免征金额
        long totalFreeTaxAmt = 0L;
        long totalNotFreeTaxAmt = 0L;
        TaxDetailInfo lastTaxDetailInfo = null;
        boolean isFreeFlag = false;
        boolean isManualFreeFlag = false;
        for (TaxRuleInfo taxRuleInfo : usedTaxRuleList) {
          // 判断该商品行是否免税
          isFreeFlag = isFreeRule(goodsDetail, taxRuleInfo);
          boolean isSpecialFreeFlag = isSpecialFreeRule(taxRuleInfo);
          // 按不含税金额计算
          TaxCalcInfo taxCalcInfo = calcTax(taxRuleInfo, totalWithoutTaxAmt, "goods");
          // 免征时将计税金额累加到组合的免征金额中，后续统一运算
          accumulateCombinationTaxFree(taxCombinationMap, totalTaxRateDecimal, usedTaxRuleList, calcAmt, taxRuleInfo, isFreeFlag);
          // 累加免征金额
          if (isManualFree(goodsDetail, taxRuleInfo)) {
            totalFreeIncTaxAmt += taxCalcInfo.getTaxAmt();
            totalFreeTaxAmt += taxCalcInfo.getTaxAmt();
          } else {
            totalNotFreeTaxAmt += taxCalcInfo.getTaxAmt();
          }
          // Only exemptions whose items contain "02" collect a per-rule pre-tax base for the
          // special-free list, created once per row id.
          if (isSpecialFreeRule(taxRuleInfo) && isSpecialGroupFreeRule(taxRuleInfo)) {
            SpecialFreeTaxData specialFreeTaxData = specialFreeTaxDataMap.get(taxRuleInfo.getRowId());
            if (specialFreeTaxData == null) {
              specialFreeTaxData = new SpecialFreeTaxData();
              specialFreeTaxData.setTaxTypeId(getRealRowId(taxRuleInfo));
              specialFreeTaxData.setTaxType(taxRuleInfo.getTaxType());
              specialFreeTaxData.setTaxTypeName(taxRuleInfo.getServiceChargeName());
              specialFreeTaxData.setTaxRateCode(taxRuleInfo.getTaxRateCode());
              specialFreeTaxData.setTaxRate(taxRuleInfo.getTaxRate());
              specialFreeTaxData.setTaxExemptItems(taxRuleInfo.getTaxExemptItems());
              specialFreeTaxData.setTotalPreTaxAmt(BigDecimal.ZERO);
              specialFreeTaxData.setGoodsIdList(new ArrayList<>());
              specialFreeTaxDataMap.put(taxRuleInfo.getRowId(), specialFreeTaxData);
            }
            accumulateSpecialFreePreTaxAmt(specialFreeTaxData, orderDisReqData, totalWithoutTaxAmt, goodsId);
          }
          // 收集税费明细
          lastTaxDetailInfo =  addTaxDetail(goodsDetail, taxCalcInfo, taxRuleInfo, calcAmt,
              isFreeFlag?totalWithoutTaxAmt:0L);
          // 该明细是否有手动改税
          isManualFreeFlag = isManualFree(goodsDetail, taxRuleInfo);
          // The first line matching a rule creates its TaxInfo; later lines append their goods id
          // and detail. The running BigDecimal sums kept here are reset and rebuilt by
          // `recalcTaxInfoByOrderAmt`, because every TaxInfo creation follows a combination entry.
          if (taxMap.containsKey(taxRuleInfo.getRowId())) {
            TaxInfo taxInfo = taxMap.get(taxRuleInfo.getRowId());
            List<Long> goodsIdList = taxInfo.getGoodsIdList();
            if (!goodsIdList.contains(goodsId)) {
              goodsIdList.add(goodsId);
            }
            taxInfo.setGoodsIdList(goodsIdList);
            taxInfo.setIncludeTax(taxInfo.getIncludeTax().add(taxCalcInfo.getRealTaxAmt()));
            if (isFreeFlag) {
              taxInfo.setFreeIncludeTax(taxInfo.getFreeIncludeTax().add(taxCalcInfo.getRealTaxAmt()));
            }
            taxInfo.setIncludeBeforeTax(
                taxInfo.getIncludeBeforeTax().add(taxCalcInfo.getBeforeTaxAmt()));
            if (CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
              taxInfo.getTaxDetailInfoList().add(lastTaxDetailInfo);
            }
          } else {
            List<Long> goodsIdList = new ArrayList<>();
            goodsIdList.add(goodsId);
            List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();
            taxDetailInfoList.add(lastTaxDetailInfo);
            TaxInfo taxInfo = constructTaxInfo(taxRuleInfo, 0L, 0L, taxCalcInfo, goodsIdList,
                taxDetailInfoList,goodsDetail);
            taxMap.put(taxRuleInfo.getRowId(), taxInfo);
          }
        }

        // 判断超出的抹零额度
        long superWipeZeroAmt =  totalWipeZeroAmt - (totalNotFreeTaxAmt + totalFreeTaxAmt);
        if(superWipeZeroAmt != 0 && lastTaxDetailInfo != null){
          // The gap goes to the free or the paid amount according to the last rule processed, not
          // to any earlier rule on the line.
          if (isFreeFlag) {
            lastTaxDetailInfo.setFreeTaxAmount(lastTaxDetailInfo.getFreeTaxAmount() + superWipeZeroAmt);
          }else{
            lastTaxDetailInfo.setTaxAmount(lastTaxDetailInfo.getTaxAmount() + superWipeZeroAmt);
          }
          if (isManualFreeFlag) {
            totalFreeIncTaxAmt += superWipeZeroAmt;
          } else {
            totalNotFreeTaxAmt += superWipeZeroAmt;
          }
        }
        goodsDetail.setIncludedTaxAmt(totalNotFreeTaxAmt);
      }
    }
    // 按总税费口径重新计算各税种应缴额，再回写 TaxInfo（避免各税种独立抹零累计误差）
    recalcTaxInfoByOrderAmt(taxMap, taxCombinationMap);
    List<TaxInfo> taxInfoList = getTaxInfos(taxMap, taxRuleMap,orderDisReqData);
    for (TaxInfo taxInfo : taxInfoList) {
      // 携带免征原因，累计总免征计算金额
      if (StringUtil.isNotEmpty(taxInfo.getTaxExemptItems()) && (
          taxInfo.getTaxExemptItems().contains("01") || taxInfo
              .getTaxExemptItems().contains("02"))) {
        // Items containing "02" scale the free amount by diner share: per goods when any diner has
        // a goods limit, otherwise by the order ratio when one exists, otherwise unchanged. Items
        // with only "01" add the full free amount. Both ratio helpers also rewrite the TaxInfo and
        // its details.
        totalFreeIncTaxAmt += taxInfo.getTaxExemptItems().contains("02")
            ?(hasDinerGoodsLimit(orderDisReqData)?applyExemptRatioByGoods(taxInfo, orderDisReqData):(getEffectiveExemptRatio(orderDisReqData) != null?applyExemptRatioByOrder(taxInfo, orderDisReqData):taxInfo.getFreeTaxAmount()))
            : taxInfo.getFreeTaxAmount();
      }
    }

    // 按商品分组重新计算所有税费的小数部分，确保商品明细总税额与订单级别一致
    // 收集所有税费明细
    Map<Long, List<TaxDetailInfo>> goodsTaxDetailMap = new HashMap<>();
    // Gathers the details of every new tax type under their goods id, so the gap can be leveled
    // across all tax types of one item.
    for (TaxInfo taxInfo : taxInfoList) {
      if (CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
        for (TaxDetailInfo detailInfo : taxInfo.getTaxDetailInfoList()) {
          Long goodsId = detailInfo.getGoodsId();
          if (!goodsTaxDetailMap.containsKey(goodsId)) {
            goodsTaxDetailMap.put(goodsId, new ArrayList<>());
          }
          goodsTaxDetailMap.get(goodsId).add(detailInfo);
        }
      }
    }
    
    // 按商品分组，计算该商品的不含税总小数部分（所有税种加起来）和含税总小数部分
    for (Map.Entry<Long, List<TaxDetailInfo>> goodsEntry : goodsTaxDetailMap.entrySet()) {
      List<TaxDetailInfo> taxDetailList = goodsEntry.getValue();
      if (CollectionUtil.isEmpty(taxDetailList)) {
        continue;
      }

      long totalNotTaxAmt = 0L;
      for (TaxDetailInfo detailInfo : taxDetailList) {
        // Each detail adds its base minus its pre-tax amount, and the result is compared with the
        // sum of tax, free and wiped amounts on the same details.
        totalNotTaxAmt += detailInfo.getCalcTaxAmt() - detailInfo.getPreTaxAmt();
      }

      long taxSum = 0L;
      for (TaxDetailInfo detailInfo : taxDetailList) {
        taxSum += detailInfo.getTaxAmount() + detailInfo.getFreeTaxAmount() + detailInfo.getWipeZeroAmt();
      }
      // 差额均匀分配到明细税额上
      long diff = totalNotTaxAmt - taxSum;
      if (diff != 0) {
        // Any gap is spread one cent at a time over the item's details on the tax field; free and
        // wiped amounts stay as they are.
        distributeDiffEvenly(taxDetailList, diff, DetailField.TAX);
      }
    }


    orderDisCalcRspData.getTaxList().addAll(taxInfoList);
    orderDisCalcRspData.setTotalFreeIncTaxAmt(orderDisCalcRspData.getTotalFreeIncTaxAmt() + totalFreeIncTaxAmt);
    for(SpecialFreeTaxData freeTaxData : specialFreeTaxDataMap.values()){
      // Special-free pre-tax totals were summed with ratio decimals and are rounded HALF_UP to
      // whole cents only here.
      freeTaxData.setTotalPreTaxAmt(
          freeTaxData.getTotalPreTaxAmt().setScale(0, RoundingMode.HALF_UP));
    }
    orderDisCalcRspData.getSpecialFreeTaxList().addAll(specialFreeTaxDataMap.values());
    // 计算税费合计
    for (TaxInfo taxInfo : taxInfoList) {
      // Adds net tax (after free amounts) of each new included tax type to the running total
      // returned to `calculate`.
      totalTax += taxInfo.getTaxAmount();
    }
    return totalTax;
  }

  /**
   * 按税率组合获取或创建累计数据
   *
   * @param taxCombinationMap 组合累计表 Map<key, TaxCombinationAgg>
   * @param totalTaxRateDecimal 总税率小数，例如 0.35
   * @param usedTaxRuleList 命中的税种规则列表
   */
  private TaxCombinationAgg getOrCreateCombinationAgg(Map<String, TaxCombinationAgg> taxCombinationMap,
      BigDecimal totalTaxRateDecimal, List<TaxRuleInfo> usedTaxRuleList) {
    // Example key for rules 11 and 12 at 0.150000 is "0.150000_11_12"; the rate keeps the
    // six-place scale from the earlier division.
    String combinationKey = buildCombinationKey(totalTaxRateDecimal, usedTaxRuleList);
    TaxCombinationAgg aggData = taxCombinationMap.get(combinationKey);
    if (aggData == null) {
      aggData = new TaxCombinationAgg();
      aggData.totalTaxRateDecimal = totalTaxRateDecimal;
      // Copies the matched list, since a new list is built for every goods line.
      aggData.ruleList = new ArrayList<>(usedTaxRuleList);
      taxCombinationMap.put(combinationKey, aggData);
    }
    return aggData;
  }

  /**
   * Adds a line's tax-inclusive base to its combination, creating the combination on first use.
   */
  private void accumulateCombinationTaxTotal(Map<String, TaxCombinationAgg> taxCombinationMap,
      BigDecimal totalTaxRateDecimal, List<TaxRuleInfo> usedTaxRuleList, long calcAmt) {
    getOrCreateCombinationAgg(taxCombinationMap, totalTaxRateDecimal, usedTaxRuleList).totalCalcTaxAmt += calcAmt;
  }

  /**
   * Adds the base to the rule's free total only for free rules, so a combination's free bases
   * never exceed its full base for any rule.
   */
  private void accumulateCombinationTaxFree(Map<String, TaxCombinationAgg> taxCombinationMap,
      BigDecimal totalTaxRateDecimal, List<TaxRuleInfo> usedTaxRuleList, long calcAmt, TaxRuleInfo taxRuleInfo, boolean isFreeFlag) {
    if(!isFreeFlag) {
      return;
    }
    TaxCombinationAgg aggData = getOrCreateCombinationAgg(taxCombinationMap, totalTaxRateDecimal, usedTaxRuleList);
    Long freeCalcTaxAmt = aggData.freeCalcTaxAmtMap.get(taxRuleInfo.getRowId());
    long freeCalcTaxAmtLong = freeCalcTaxAmt == null ? 0L : freeCalcTaxAmt;
    freeCalcTaxAmtLong += calcAmt;
    aggData.freeCalcTaxAmtMap.put(taxRuleInfo.getRowId(), freeCalcTaxAmtLong);
  }

  /**
   * Key order follows rule match order, which follows the order of the type group's rule list.
   */
  private String buildCombinationKey(BigDecimal totalTaxRateDecimal,
      List<TaxRuleInfo> usedTaxRuleList) {
    StringBuilder combinationKeyBuilder = new StringBuilder();
    combinationKeyBuilder.append(totalTaxRateDecimal.toPlainString());
    for (TaxRuleInfo taxRuleInfo : usedTaxRuleList) {
      combinationKeyBuilder.append("_").append(taxRuleInfo.getRowId());
    }
    return combinationKeyBuilder.toString();
  }

  /**
   * Running totals for one rate combination: the matched rules, the sum of tax-inclusive bases,
   * the combined rate, and per rule row id the sum of bases on which that rule was free.
   */
  private static class TaxCombinationAgg {

    List<TaxRuleInfo> ruleList;
    long totalCalcTaxAmt;
    BigDecimal totalTaxRateDecimal;
    Map<Long, Long> freeCalcTaxAmtMap = new HashMap<>();

  }

  /**
   * 按各组合总税费金额重新计算各税种应缴额并回写 taxInfoMap
   *
   * @param taxInfoMap taxMap（ruleId -> TaxInfo）
   * @param taxCombinationMap 组合累计表
   */
  private void recalcTaxInfoByOrderAmt(Map<Long, TaxInfo> taxInfoMap,
      Map<String, TaxCombinationAgg> taxCombinationMap) {
    // With no combinations, the per-line sums built in `calcIncludedTax` are kept as they are.
    if (CollectionUtil.isEmpty(taxCombinationMap)) {
      return;
    }
    // 先重置已累加的 includeTax / includeBeforeTax（订单级别重新计算总税费）
    for (TaxInfo taxInfo : taxInfoMap.values()) {
      taxInfo.setIncludeTax(BigDecimal.ZERO);
      taxInfo.setIncludeBeforeTax(BigDecimal.ZERO);
      taxInfo.setFreeIncludeTax(BigDecimal.ZERO);
    }
    for (TaxCombinationAgg agg : taxCombinationMap.values()) {
      // Combinations with no positive rate are skipped, leaving their TaxInfos at zero included
      // tax.
      if (agg.totalTaxRateDecimal == null
          || agg.totalTaxRateDecimal.compareTo(BigDecimal.ZERO) <= 0) {
        continue;
      }
      // totalTaxRate > 0：基于该组合的含税总额做一次除法还原不含税总额
      BigDecimal totalTaxRateFactor = agg.totalTaxRateDecimal.add(BigDecimal.ONE);
      List<TaxRuleInfo> ruleList = agg.ruleList;
      // Example: combination 0.15 with bases totalling 2300 gives 2300/1.15 = 2000 pre-tax and 300
      // combined tax.
      long totalBefore = BigDecimal.valueOf(agg.totalCalcTaxAmt)
          .divide(totalTaxRateFactor, 0, RoundingMode.HALF_UP).longValue();
      long superTotalWipeZeroAmt = agg.totalCalcTaxAmt - totalBefore;

      long[] taxAmounts = new long[ruleList.size()];
      // 按每个规则的 taxRate 占总税率的比例重新分配 taxAmount，尾差落最后一个规则
      long taxAmountTotal = 0L;
      for (int i = 0; i < ruleList.size(); i++) {
        TaxRuleInfo aggRuleInfo = ruleList.get(i);
        // Each rule's share of the combined rate, both divisions truncated to six places; for 10%
        // within 0.15 this is 0.100000/0.150000 = 0.666666.
        BigDecimal allocRatio = aggRuleInfo.getTaxRate().divide(BigDecimal.valueOf(100L), 6, RoundingMode.DOWN)
            .divide(agg.totalTaxRateDecimal, 6, RoundingMode.DOWN);
        if (i == ruleList.size() - 1) {
          // The last rule takes what remains, so shares add to the combined tax unless earlier
          // rounding overshoots, in which case the last share is held at 0. Example: 300*0.666666
          // = 199.9998→200, last gets 100.
          taxAmounts[i] = superTotalWipeZeroAmt - taxAmountTotal;
          if (taxAmounts[i] < 0L) {
            taxAmounts[i] = 0L;
          }
        } else {
          taxAmounts[i] = BigDecimal.valueOf(superTotalWipeZeroAmt).multiply(allocRatio)
              .setScale(0, RoundingMode.HALF_UP).longValue();
          taxAmountTotal += taxAmounts[i];
        }
        TaxInfo aggTaxInfo = taxInfoMap.get(aggRuleInfo.getRowId());
        if (aggTaxInfo != null) {
          aggTaxInfo.setIncludeTax(aggTaxInfo.getIncludeTax().add(BigDecimal.valueOf(taxAmounts[i])));
          long freeCalcTaxAmt = getFreeCalcTaxAmt(agg.freeCalcTaxAmtMap, aggRuleInfo.getRowId());
          if(freeCalcTaxAmt > 0L) {
            // The free base is divided the same way. For example, a free base of 270 at 0.35 gives
            // 200 pre-tax and 70 combined tax, of which this rule takes its rate share.
            long beforeFreeTaxAmt = BigDecimal.valueOf(freeCalcTaxAmt)
                .divide(totalTaxRateFactor, 0, RoundingMode.HALF_UP).longValue();
            long freeWipeZeroAmt = BigDecimal.valueOf(freeCalcTaxAmt - beforeFreeTaxAmt).multiply(allocRatio)
                .setScale(0, RoundingMode.HALF_UP).longValue();
            aggTaxInfo.setFreeIncludeTax(aggTaxInfo.getFreeIncludeTax().add(BigDecimal.valueOf(freeWipeZeroAmt)));
            aggTaxInfo.setOrderFreeCalcTaxAmt(aggTaxInfo.getOrderFreeCalcTaxAmt() + beforeFreeTaxAmt);
          }
          // Each rule's TaxInfo receives the whole combination's pre-tax amount, not a share of
          // it.
          aggTaxInfo.setIncludeBeforeTax(
              aggTaxInfo.getIncludeBeforeTax().add(BigDecimal.valueOf(totalBefore)));
        }
      }
    }
    for(Map.Entry<Long, TaxInfo> entry : taxInfoMap.entrySet()){
      LogUtil.info(MessageFormat.format(
          "recalcTaxInfoByOrderAmt taxTypeId:{0}, includeTax:{1}, freeIncludeTax:{2}, includeBeforeTax:{3}",
          entry.getKey(), entry.getValue().getIncludeTax(), entry.getValue().getFreeIncludeTax(), entry.getValue().getIncludeBeforeTax()));
    }
  }


  /**
   * Surcharges without ratios are not cached; a later entry with the same temporary goods id
   * replaces an earlier one.
   */
  private void buildSurchargeTaxRatioCache(OrderDisCalcRspData orderDisCalcRspData) {
    surchargeTaxRatioCache = new HashMap<>();
    if (orderDisCalcRspData == null || CollectionUtil.isEmpty(orderDisCalcRspData.getSurchargeList())) {
      return;
    }
    for (SurchargeInfo surchargeInfo : orderDisCalcRspData.getSurchargeList()) {
      if (surchargeInfo == null || surchargeInfo.getTaxCalcRatioMap() == null || surchargeInfo.getTaxCalcRatioMap().isEmpty()) {
        continue;
      }
      surchargeTaxRatioCache.put(surchargeInfo.getTmpGoodsId(), surchargeInfo.getTaxCalcRatioMap());
    }
  }

  /**
   * Ratios exist only for negative goods ids; ordinary goods and an empty cache give null, which
   * means no scaling.
   */
  private SurchargeTaxRatio getSurchargeTaxRatio(ItemDisDetailData goodsDetail, TaxRuleInfo taxRuleInfo) {
    if (goodsDetail == null || goodsDetail.getGoodsId() >= 0
        || surchargeTaxRatioCache == null || surchargeTaxRatioCache.isEmpty()) {
      return null;
    }
    Map<Long, SurchargeTaxRatio> surchargeTaxRatioMap = surchargeTaxRatioCache.get(goodsDetail.getGoodsId());
    if (surchargeTaxRatioMap == null || surchargeTaxRatioMap.isEmpty()) {
      return null;
    }
    return surchargeTaxRatioMap.get(getRealRowId(taxRuleInfo));
  }

  /**
   * 按照调费品配置的分数缩放计税基数。
   */
  private long applyRatioToCalcAmt(long calcAmt, SurchargeTaxRatio surchargeTaxRatio) {
    // Example: base 1000 with 1/3 gives 333.33→333 (HALF_UP). A missing ratio or non-positive
    // denominator keeps the base, a non-positive numerator gives 0, and a ratio of 1 or more keeps
    // the base.
    if (surchargeTaxRatio == null || surchargeTaxRatio.getDenom() <= 0) {
      return calcAmt;
    }
    if (surchargeTaxRatio.getNum() <= 0) {
      return 0L;
    }
    if (surchargeTaxRatio.getNum() >= surchargeTaxRatio.getDenom()) {
      return calcAmt;
    }
    return BigDecimal.valueOf(calcAmt)
        .multiply(BigDecimal.valueOf(surchargeTaxRatio.getNum()))
        .divide(BigDecimal.valueOf(surchargeTaxRatio.getDenom()), 0, RoundingMode.HALF_UP)
        .longValue();
  }

  /**
   * Per-rule scaling used by the excluded-tax path; the included path scales by the smallest ratio
   * of all matched rules instead.
   */
  private long applySurchargeTaxRatio(ItemDisDetailData goodsDetail, TaxRuleInfo taxRuleInfo, long calcAmt) {
    return applyRatioToCalcAmt(calcAmt, getSurchargeTaxRatio(goodsDetail, taxRuleInfo));
  }

  /**
   * 计算调费品真实的计税基数，保留 6 位小数，保证每个税种免征金额折算精度。
   */
  private BigDecimal getExactCalcAmt(long calcAmt, ItemDisDetailData goodsDetail, TaxRuleInfo taxRuleInfo) {
    // Same cases as `applyRatioToCalcAmt`, but the scaled value keeps six decimals truncated, e.g.
    // 1000*1/3 = 333.333333, so the order-level sum is not skewed by each line's rounding.
    SurchargeTaxRatio surchargeTaxRatio = getSurchargeTaxRatio(goodsDetail, taxRuleInfo);
    if (surchargeTaxRatio == null || surchargeTaxRatio.getDenom() <= 0) {
      return BigDecimal.valueOf(calcAmt);
    }
    if (surchargeTaxRatio.getNum() <= 0) {
      return BigDecimal.ZERO;
    }
    if (surchargeTaxRatio.getNum() >= surchargeTaxRatio.getDenom()) {
      return BigDecimal.valueOf(calcAmt);
    }
    return BigDecimal.valueOf(calcAmt)
        .multiply(BigDecimal.valueOf(surchargeTaxRatio.getNum()))
        .divide(BigDecimal.valueOf(surchargeTaxRatio.getDenom()), 6, RoundingMode.DOWN);
  }

  /**
   * Only surcharge lines are scaled; rules without a configured ratio are ignored when choosing
   * the smallest.
   */
  private long applySurchargeTaxRatioForCombination(ItemDisDetailData goodsDetail,
      List<TaxRuleInfo> taxRuleList, long calcAmt) {
    if (goodsDetail == null || goodsDetail.getGoodsId() >= 0 || CollectionUtil.isEmpty(taxRuleList)) {
      return calcAmt;
    }
    SurchargeTaxRatio appliedTaxRatio = null;
    for (TaxRuleInfo taxRuleInfo : taxRuleList) {
      SurchargeTaxRatio taxRatio = getSurchargeTaxRatio(goodsDetail, taxRuleInfo);
      if (taxRatio == null) {
        continue;
      }
      if (appliedTaxRatio == null || isRatioLessThan(taxRatio, appliedTaxRatio)) {
        appliedTaxRatio = taxRatio;
      }
    }
    return applyRatioToCalcAmt(calcAmt, appliedTaxRatio);
  }

  /**
   * Compares num/denom fractions by cross-multiplying, e.g. 1/3 vs 1/2: 1*2=2 < 1*3=3, so 1/3 is
   * smaller; this matches fraction order only when both denominators are positive.
   */
  private boolean isRatioLessThan(SurchargeTaxRatio left, SurchargeTaxRatio right) {
    return BigDecimal.valueOf(left.getNum()).multiply(BigDecimal.valueOf(right.getDenom()))
        .compareTo(BigDecimal.valueOf(right.getNum()).multiply(BigDecimal.valueOf(left.getDenom()))) < 0;
  }

  /**
   * Missing rule ids read as 0.
   */
  private long getFreeCalcTaxAmt(Map<Long, Long> freeCalcTaxAmtMap, Long ruleId) {
    Long freeCalcTaxAmt = freeCalcTaxAmtMap.get(ruleId);
    return freeCalcTaxAmt == null ? 0L : freeCalcTaxAmt;
  }

  /**
   * Excluded-tax computation for one rule. Mode "extra" uses real goods lines only, and mode
   * "excluded" adds the synthetic extra lines. Each line gets a whole-cent tax for its detail and
   * its `excludedTaxAmt`, while the rule's tax is computed once on the exact sum of non-free bases
   * with the rule's own decimals and wiping. The TaxInfo is appended to the response and its tax
   * info returned; no goods or a zero rate gives null and adds nothing.
   */
  private TaxCalcInfo calcExcludedTax(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData, TaxRuleInfo taxRuleInfo, List<ItemDisDetailData> extraGoodsList,
      String goodsType) {
    // 获取适用该税费规则的商品明细
    List<ItemDisDetailData> weitingCalcGoodsDetailList = getWaitingCalcGoods(orderDisReqData, orderDisCalcRspData,
        taxRuleInfo);
    if ("excluded".equals(goodsType) && CollectionUtil.isNotEmpty(extraGoodsList)) {
      // The list from `getWaitingCalcGoods` is freshly built, so adding the synthetic lines does
      // not change the response's detail list.
      weitingCalcGoodsDetailList.addAll(extraGoodsList);
    }
    if (CollectionUtil.isEmpty(weitingCalcGoodsDetailList)) {
      // 无适用商品，不计算
      LogUtil.info(taxRuleInfo.getRowId() + "商品不适配，不计算");
      return null;
    }
    if (taxRuleInfo.getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
      // 税率为0，不计算
      LogUtil.info(taxRuleInfo.getRowId() + "税率为0，不计算");
      return null;
    }
    List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();
    List<TaxDetailInfo> normalDetailInfoList = new ArrayList<>();
    List<TaxDetailInfo> extraDetailInfoList = new ArrayList<>();
    BigDecimal totalCalcAmt = BigDecimal.ZERO;
    boolean isSpecialGroupFree = isSpecialGroupFreeRule(taxRuleInfo);
    long totalGroupFreeCalcAmt = 0L;
    long totalCalcTaxAmt = 0L;
    long totalFreeCalcAmt = 0L;
    long totalFreeTaxAmt = 0L;
    for(ItemDisDetailData goodsDetail : weitingCalcGoodsDetailList) {
      long calcAmt;
      if ("02".equals(taxRuleInfo.getChargeType())) {
        // 按原始金额计算
        calcAmt = goodsDetail.getGoodsTotalOrigAmt();
      } else if ("03".equals(taxRuleInfo.getChargeType())) {
        // 按实付金额计算
        calcAmt = goodsDetail.getCurrentGoodsPayAmt() + goodsDetail.getOtherActualAmt();
      } else if ("01".equals(taxRuleInfo.getChargeType())) {
        // 按折后金额计算
        calcAmt = goodsDetail.getActualDisPrice();
      } else {
        calcAmt = 0L;
      }
      long appliedCalcAmt = applySurchargeTaxRatio(goodsDetail, taxRuleInfo, calcAmt);
      // Per-line tax uses whole-cent HALF_UP, independent of the rule's decimal setting, which
      // applies only to the order total below.
      TaxCalcInfo goodsTaxCalcInfo = calcTax(taxRuleInfo, appliedCalcAmt, "goods");
      goodsDetail.setExcludedTaxAmt(goodsDetail.getExcludedTaxAmt() + goodsTaxCalcInfo.getTaxAmt());

      // 判断税费是否免税
      boolean isFree = isFreeRule(goodsDetail, taxRuleInfo);
      long freeCalcAmt;
      // For an "02" rule `isFreeRule` is always true, so every line is free and its free base is
      // scaled down (DOWN) by the diner exemption ratio.
      if (isFree && isSpecialGroupFree) {
        // 分组免征：免征计算金额按老人残疾人比例缩放
        freeCalcAmt = applyExemptRatioKeepFull(appliedCalcAmt, orderDisReqData);
      } else if (isFree) {
        freeCalcAmt = appliedCalcAmt;
      } else {
        freeCalcAmt = 0L;
      }
      TaxDetailInfo taxDetailInfo =  addTaxDetail(goodsDetail, goodsTaxCalcInfo, taxRuleInfo,
          appliedCalcAmt, freeCalcAmt);
      if ("extra".equals(goodsDetail.getGoodsType())) {
        extraDetailInfoList.add(taxDetailInfo);
      } else {
        normalDetailInfoList.add(taxDetailInfo);
      }
      taxDetailInfoList.add(taxDetailInfo);
      // Free lines are left out of the taxable base, so a rule whose lines are all free ends with
      // zero order tax; their free taxes are summed from the details instead.
      if (isFree) {
        totalFreeCalcAmt += appliedCalcAmt;
        totalFreeTaxAmt += taxDetailInfo.getFreeTaxAmount();
      } else {
        totalCalcTaxAmt += appliedCalcAmt;
        // 按真实税基累计，统一计算精度
        totalCalcAmt = totalCalcAmt.add(getExactCalcAmt(calcAmt, goodsDetail, taxRuleInfo));
      }
      if (isSpecialGroupFree) {
        totalGroupFreeCalcAmt += appliedCalcAmt;
      }
    }
    Set<Long> goodsIdSet = new HashSet<>();
    for(ItemDisDetailData detailData : weitingCalcGoodsDetailList){
      goodsIdSet.add(detailData.getGoodsId());
    }
    // 按调费品真实税基累计后再统一计算税额
    TaxCalcInfo taxCalcInfo = calcTaxExact(taxRuleInfo, totalCalcAmt);
    // The type's pre-tax amount is the rounded taxable base plus the unscaled free bases.
    TaxInfo taxInfo = constructTaxInfo(taxRuleInfo, totalCalcTaxAmt, totalFreeCalcAmt,
        taxCalcInfo, new ArrayList<>(goodsIdSet), taxDetailInfoList, null);
    taxInfo.setFreeTaxAmount(totalFreeTaxAmt);
    // Runs after the free total is set, so details are leveled to both the tax and the free
    // totals.
    distributeTaxDifference(taxInfo);
    // 外加费均摊
    distributeExtraTaxToGoods(normalDetailInfoList, extraDetailInfoList);
    taxInfo.setOrgTaxAmount(taxInfo.getTaxAmount() + taxInfo.getFreeTaxAmount());
    orderDisCalcRspData.getTaxList().add(taxInfo);
    if (isSpecialGroupFree) {
      // 记录特殊免征金额
      SpecialFreeTaxData specialFreeTaxData = new SpecialFreeTaxData();
      specialFreeTaxData.setTaxTypeId(getRealRowId(taxRuleInfo));
      specialFreeTaxData.setTaxType(taxRuleInfo.getTaxType());
      specialFreeTaxData.setTaxTypeName(taxRuleInfo.getServiceChargeName());
      specialFreeTaxData.setTaxRateCode(taxRuleInfo.getTaxRateCode());
      specialFreeTaxData.setTaxRate(taxRuleInfo.getTaxRate());
      specialFreeTaxData.setTaxExemptItems(taxRuleInfo.getTaxExemptItems());
      // The special-free entry spans every line of the rule, with the exemption ratio applied at
      // six-decimal precision.
      specialFreeTaxData.setTotalPreTaxAmt(applyExemptRatioDecimal(totalGroupFreeCalcAmt, orderDisReqData));
      specialFreeTaxData.setGoodsIdList(new ArrayList<>(goodsIdSet));
      orderDisCalcRspData.getSpecialFreeTaxList().add(specialFreeTaxData);
    }
    return taxCalcInfo;
  }

  /**
   * Builds one detail from a line and its computed tax. Free details hold the rounded tax as free
   * tax and zero paid tax, with the rule's exempt items as reason, or "00" for manual relief. The
   * pre-tax amount is the rounded base given to `calcTax`: the line's pre-tax value for included
   * tax, the line's base for excluded tax.
   */
  private TaxDetailInfo addTaxDetail(ItemDisDetailData goodsDetail,
      TaxCalcInfo taxCalcInfo, TaxRuleInfo taxRuleInfo, long calcAmt, long freeCalcAmt) {
    TaxDetailInfo taxDetailInfo = new TaxDetailInfo();
    taxDetailInfo.setDetailNo(goodsDetail.getDetailNo());
    taxDetailInfo.setLightThirdDetailNo(goodsDetail.getThirdDetailNo());
    taxDetailInfo.setThirdDetailNo(goodsDetail.getThirdDetailNo());
    taxDetailInfo.setGoodsId(goodsDetail.getGoodsId());
    taxDetailInfo.setGoodsName(goodsDetail.getGoodsName());
    taxDetailInfo.setCalcTaxAmt(calcAmt);
    boolean isFree = isFreeRule(goodsDetail,taxRuleInfo);
    if (isFree) {
      taxDetailInfo.setTaxAmount(0L);
      // 免征取真实税额（HALF_UP）
      taxDetailInfo.setFreeTaxAmount(taxCalcInfo.getRealTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
      taxDetailInfo.setFreeCalcTaxAmt(freeCalcAmt);
      // 手动免征原因为 00，否则取规则的免征项目
      if (!isManualFree(goodsDetail, taxRuleInfo)) {
        taxDetailInfo.setFreeReason(taxRuleInfo.getTaxExemptItems());
      } else {
        taxDetailInfo.setFreeReason("00");
      }
    } else {
      // 实际缴税取四舍五入金额
      taxDetailInfo.setTaxAmount(taxCalcInfo.getRealTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
      taxDetailInfo.setFreeCalcTaxAmt(0L);
    }
    // 额外费（服务费/外加费）税费规则ID：取原始税费类型id
    if("extra".equals(goodsDetail.getGoodsType())){
      taxDetailInfo.setTaxTypeId(goodsDetail.getPromotionId());
    }
    // 不含税金额
    taxDetailInfo.setPreTaxAmt(taxCalcInfo.getBeforeTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue());
    taxDetailInfo.setGoodsNumber(goodsDetail.getGoodsNumber());
    return taxDetailInfo;
  }

  /**
   * 按商品ID分组获取商品明细
   */
  private Map<Long, List<ItemDisDetailData>> getGoodsMap(OrderDisCalcRspData orderDisCalcRspData) {
    // Tax-fee lines and special-charge lines never form a tax base.
    Map<Long, List<ItemDisDetailData>> goodsMap = new LinkedHashMap<>();
    for (ItemDisDetailData orderDisDetailData : orderDisCalcRspData.getDetailDataList()) {
      // 跳过税费商品和特殊收费商品
      if("CUS_NEW_TAXFEE".equals(orderDisDetailData.getGoodsType())
          || orderDisDetailData.isSpecialChargeGoods()){
        continue;
      }
      if (goodsMap.containsKey(orderDisDetailData.getGoodsId())) {
        goodsMap.get(orderDisDetailData.getGoodsId()).add(orderDisDetailData);
      } else {
        List<ItemDisDetailData> taxDisDetailInfoList = new ArrayList<>();
        taxDisDetailInfoList.add(orderDisDetailData);
        goodsMap.put(orderDisDetailData.getGoodsId(), taxDisDetailInfoList);
      }
    }
    return goodsMap;
  }

  /**
   * Converts each TaxInfo's BigDecimal sums into cent amounts. Free tax is capped at the total, so
   * net tax is never negative; for example, a total of 200.4→200 with free 250 becomes free 200
   * and tax 0. The wiped amount is reset to 0, and details are leveled to the new totals.
   */
  private List<TaxInfo> getTaxInfos(Map<Long, TaxInfo> taxMap,
      Map<Long, TaxRuleInfo> taxRuleMap, OrderDisReqData reqData) {
    List<TaxInfo> taxInfoList = new ArrayList<>();
    if (CollectionUtil.isEmpty(taxMap)) {
      return taxInfoList;
    }
    for (Map.Entry<Long, TaxInfo> entry : taxMap.entrySet()) {
      TaxInfo taxInfo = entry.getValue();
      Long taxRuleId = entry.getKey();
      // 显示处理空值情况
      if (taxInfo.getFreeIncludeTax() == null) {
        taxInfo.setFreeIncludeTax(BigDecimal.ZERO);
      }
      long taxAmount = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
      long freeIncludeTax = taxInfo.getFreeIncludeTax()
          .setScale(0, RoundingMode.HALF_UP).longValue();
      if (freeIncludeTax > taxAmount) {
        freeIncludeTax = taxAmount;
      }
      long realTax = taxAmount - freeIncludeTax;
      TaxRuleInfo taxRuleInfo = taxRuleMap.get(taxRuleId);
      taxInfo.setPreTaxAmt(taxInfo.getIncludeBeforeTax().setScale(0, RoundingMode.HALF_UP).longValue());
      taxInfo.setTaxAmount(realTax);
      taxInfo.setFreeTaxAmount(freeIncludeTax);
      taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
      taxInfo.setWipeZeroAmt(0L);
      taxInfo.setTaxExemptItems(taxRuleInfo.getTaxExemptItems());
      // 计算免征计算金额：优先取累加好的
      long orderFreeCalcTaxAmt = taxInfo.getOrderFreeCalcTaxAmt();
      // The combination-level free base is used when present; otherwise the details' free bases
      // are summed.
      if (orderFreeCalcTaxAmt <= 0L && CollectionUtil.isNotEmpty(taxInfo.getTaxDetailInfoList())) {
        for (TaxDetailInfo taxDetailInfo : taxInfo.getTaxDetailInfoList()) {
          orderFreeCalcTaxAmt += taxDetailInfo.getFreeCalcTaxAmt();
        }
      }
      BigDecimal ratio = getEffectiveExemptRatio(reqData);
      // For "02" rules the free base is scaled by diner share only when the ratio lies strictly
      // between 0 and 1.
      if (isSpecialGroupFreeRule(taxRuleInfo)
          && ratio != null && ratio.compareTo(BigDecimal.ZERO) > 0
          && ratio.compareTo(BigDecimal.ONE) < 0) {
        orderFreeCalcTaxAmt = applyExemptRatio(orderFreeCalcTaxAmt, reqData);
      }
      taxInfo.setFreeCalcTaxAmt(orderFreeCalcTaxAmt);
      // 税种总额与明细合计的差额分配到明细
      distributeTaxDifference(taxInfo);
      taxInfo.setOrgTaxAmount(taxInfo.getTaxAmount() + taxInfo.getFreeTaxAmount());
      taxInfoList.add(taxInfo);
    }
    return taxInfoList;
  }

  /**
   * 计算单个税种的税额；非商品级别按规则的小数位和抹零方式取整
   */
  private TaxCalcInfo calcTax(TaxRuleInfo taxRuleInfo, long calcAmt, String goodsType) {
    // Example: rate 8.875 becomes 0.088750, and on 1000 the real tax is 88.75. In "goods" mode
    // this rounds HALF_UP to 89 and the wiped amount is 88-89 = -1. Any other mode uses the rule's
    // scale and rounding, e.g. decimalNum "1" with DOWN gives 80 and a wiped amount of 8.
    TaxCalcInfo taxCalcInfo = new TaxCalcInfo();
    // 不含税金额
    BigDecimal beforeTaxAmt = BigDecimal.valueOf(calcAmt);
    taxCalcInfo.setBeforeTaxAmt(beforeTaxAmt);
    // 真实税额，保留原始精度
    BigDecimal taxAmt = beforeTaxAmt.multiply(
        taxRuleInfo.getTaxRate().divide(BigDecimal.valueOf(100L), 6, RoundingMode.DOWN));
    taxCalcInfo.setRealTaxAmt(taxAmt);
    // 计算抹零金额
    long taxAmountScaleZero = taxAmt.setScale(0, RoundingMode.DOWN).longValue();
    // 抹零方式
    RoundingMode roundingMode = RoundingMode.HALF_UP;
    // 非商品级别计算需要进行抹零
    int scale = 0;
    if (!"goods".equals(goodsType)) {
      scale = getTaxScale(taxRuleInfo);
      roundingMode = getTaxRoundingMode(taxRuleInfo);
    }
    long taxAmountDecimalNum = taxAmt.setScale(scale, roundingMode).longValue();
    taxCalcInfo.setTaxAmt(taxAmountDecimalNum);
    taxCalcInfo.setWipeZeroAmt(taxAmountScaleZero - taxAmountDecimalNum);
    return taxCalcInfo;
  }

  /**
   * Same steps as `calcTax` on an exact decimal base, always with the rule's own scale and
   * rounding mode.
   */
  private TaxCalcInfo calcTaxExact(TaxRuleInfo taxRuleInfo, BigDecimal calcAmt) {
    TaxCalcInfo taxCalcInfo = new TaxCalcInfo();
    taxCalcInfo.setBeforeTaxAmt(calcAmt);
    BigDecimal taxAmt = calcAmt.multiply(
        taxRuleInfo.getTaxRate().divide(BigDecimal.valueOf(100L), 6, RoundingMode.DOWN));
    taxCalcInfo.setRealTaxAmt(taxAmt);
    // 计算抹零金额
    long taxAmountScaleZero = taxAmt.setScale(0, RoundingMode.DOWN).longValue();
    long taxAmountDecimalNum = taxAmt.setScale(getTaxScale(taxRuleInfo), getTaxRoundingMode(taxRuleInfo)).longValue();
    taxCalcInfo.setTaxAmt(taxAmountDecimalNum);
    taxCalcInfo.setWipeZeroAmt(taxAmountScaleZero - taxAmountDecimalNum);
    return taxCalcInfo;
  }

  /**
   * 外加费税额均摊到普通商品明细
   */
  private void distributeExtraTaxToGoods(List<TaxDetailInfo> goodsDetailInfoList,
      List<TaxDetailInfo> extraDetailInfoList) {
    // Only extra details with positive summed tax are spread; free extra details carry zero tax
    // and add nothing.
    if (CollectionUtil.isEmpty(goodsDetailInfoList) || CollectionUtil.isEmpty(extraDetailInfoList)) {
      return;
    }
    // 求和该规则的所有外加费
    long totalExtraTaxAmt = 0L;
    for (TaxDetailInfo taxDetailInfo : extraDetailInfoList) {
      totalExtraTaxAmt += taxDetailInfo.getTaxAmount();
    }
    if (totalExtraTaxAmt <= 0L) {
      return;
    }
    // 按计税金额比例分摊外加费
    redistributeEvenlyByWeight(goodsDetailInfoList, totalExtraTaxAmt, DetailField.EXTRA_TAX);
    long totalDistributedExtraTaxAmt = 0L;
    for (TaxDetailInfo taxDetailInfo : goodsDetailInfoList) {
      totalDistributedExtraTaxAmt += taxDetailInfo.getExtraTaxAmt();
    }
    if(totalDistributedExtraTaxAmt != totalExtraTaxAmt){
      distributeDiffEvenly(goodsDetailInfoList, totalExtraTaxAmt - totalDistributedExtraTaxAmt, DetailField.EXTRA_TAX);
    }
  }

  /**
   * 税种总额与明细合计的差额均匀分配到各明细
   */
  private void distributeTaxDifference(TaxInfo taxInfo) {
    // Snapshots each detail's tax and free tax as original amounts before leveling, then spreads
    // the gaps between type totals and detail sums one cent at a time. Example: type tax 201 with
    // details 101+101 gives -1, taken from the first detail with positive tax.
    List<TaxDetailInfo> taxDetailInfoList = taxInfo.getTaxDetailInfoList();
    if (CollectionUtil.isEmpty(taxDetailInfoList)) {
      return;
    }
    // 设置原始税额
    for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
      taxDetailInfo.setOrgTaxAmount(taxDetailInfo.getTaxAmount());
      taxDetailInfo.setOrgFreeTaxAmount(taxDetailInfo.getFreeTaxAmount());
    }
    // 计算每个明细的总显示的不含税金额、实际缴税金额、免征金额
    long totalPreTaxAmount = 0L;
    long totalTaxAmount = 0L;
    for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
      totalTaxAmount += taxDetailInfo.getTaxAmount();
    }
    long totalFreeTaxAmount = 0L;
    for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
      totalFreeTaxAmount += taxDetailInfo.getFreeTaxAmount();
    }
    // 计算需要调整的差额并分配到明细
    long amendTaxAmount = taxInfo.getTaxAmount() - totalTaxAmount;
    distributeDiffEvenly(taxDetailInfoList, amendTaxAmount, DetailField.TAX);
    long amendFreeTaxAmount = taxInfo.getFreeTaxAmount() - totalFreeTaxAmount;
    distributeDiffEvenly(taxDetailInfoList, amendFreeTaxAmount, DetailField.FREE_TAX);
    // 不含税计算金额
    for (TaxDetailInfo taxDetailInfo : taxDetailInfoList) {
      totalPreTaxAmount += taxDetailInfo.getPreTaxAmt();
    }
    long amendCalcTaxAmount = taxInfo.getPreTaxAmt() - totalPreTaxAmount;
    distributeDiffEvenly(taxDetailInfoList, amendCalcTaxAmount, DetailField.PRE_TAX);
  }

  // ==================== 税费明细字段的通用读写操作 ====================

  private enum DetailField {
    /**
     * Names the numeric detail fields so the distribution helpers can read and write any one of
     * them.
     */
    PRE_TAX, TAX, FREE_TAX, FREE_CALC_TAX, SPECIAL_DIS, REG_DISC_TRANS, EXTRA_TAX
  }

  /**
   * Fields without a case read as 0.
   */
  private static long getDetailField(TaxDetailInfo detail, DetailField field) {
    switch (field) {
      case PRE_TAX: return detail.getPreTaxAmt();
      case TAX: return detail.getTaxAmount();
      case FREE_TAX: return detail.getFreeTaxAmount();
      case FREE_CALC_TAX: return detail.getFreeCalcTaxAmt();
      case SPECIAL_DIS: return detail.getSpecialDisAmt();
      case REG_DISC_TRANS: return detail.getRegDiscTransAmt();
      case EXTRA_TAX: return detail.getExtraTaxAmt();
      default: return 0;
    }
  }

  private static void setDetailField(TaxDetailInfo detail, DetailField field, long value) {
    switch (field) {
      case PRE_TAX: detail.setPreTaxAmt(value); break;
      case TAX: detail.setTaxAmount(value); break;
      case FREE_TAX: detail.setFreeTaxAmount(value); break;
      case FREE_CALC_TAX: detail.setFreeCalcTaxAmt(value); break;
      case SPECIAL_DIS: detail.setSpecialDisAmt(value); break;
      case REG_DISC_TRANS: detail.setRegDiscTransAmt(value); break;
      case EXTRA_TAX: detail.setExtraTaxAmt(value); break;
      default: break;
    }
  }

  /**
   * 将差额按目标字段均匀分配到税费明细（正差额分给全部明细，负差额从有正值的明细扣除）
   */
  private static void distributeDiffEvenly(List<TaxDetailInfo> details, long diff, DetailField field) {
    // Example: +5 over three details gives 2, 2, 1; +2 over five gives 1 to each of the first two.
    // A negative gap is taken only from details with a positive value, never below zero, and the
    // loop repeats until it is used up. When no detail qualifies the rest is dropped. Each pass
    // moves at least one cent, so the loop ends.
    if (diff == 0 || CollectionUtil.isEmpty(details)) {
      return;
    }
    int direction = diff > 0 ? 1 : -1;
    long remaining = Math.abs(diff);
    while (remaining > 0) {
      long eligibleTotal = 0L;
      for (TaxDetailInfo detail : details) {
        long value = getDetailField(detail, field);
        if (direction > 0 || value > 0) {
          eligibleTotal += 1;
        }
      }
      if (eligibleTotal == 0) {
        return;
      }
      long basedCount = remaining / eligibleTotal;
      long remainderCount = remaining % eligibleTotal;
      long added = 0L;
      for (TaxDetailInfo detail : details) {
        if (remaining <= 0) {
          break;
        }
        long currentValue = getDetailField(detail, field);
        if (direction < 0 && currentValue <= 0) {
          continue;
        }
        long sliced = basedCount + (added < remainderCount ? 1 : 0);
        if (sliced <= 0) {
          continue;
        }
        if (direction < 0 && currentValue < sliced) {
          sliced = currentValue;
        }
        setDetailField(detail, field, currentValue + direction * sliced);
        remaining -= sliced;
        added++;
      }
    }
  }

  /**
   * 按权重平均分配总额到税费明细
   */
  private static void redistributeEvenlyByWeight(List<TaxDetailInfo> details, long totalAmt, DetailField field) {
    // Without a load map, leftover cents go round-robin in detail order.
    redistributeEvenlyByWeight(details, totalAmt, field, null);
  }

  /**
   * 按权重平均分配总额到税费明细
   *
   * @param extraCentLoad 可选，累计每条明细额外承担的"一分钱"次数，尾差优先落到承担次数最少的明细；传 null 则尾差按明细顺序轮流分配
   */
  private static void redistributeEvenlyByWeight(List<TaxDetailInfo> details, long totalAmt, DetailField field, Map<TaxDetailInfo, Integer> extraCentLoad) {
    // Overwrites the field with weighted shares of `totalAmt` by base (HALF_UP). Example: 100 over
    // three equal weights gives 33 each, and the leftover cent goes to the first detail, or to the
    // least-loaded one when a load map is given. Example: 1 over two equal weights rounds to 1+1,
    // so the surplus cent is taken back through `distributeDiffEvenly`.
    if (CollectionUtil.isEmpty(details)) {
      return;
    }
    int detailCount = details.size();
    long totalWeight = 0L;
    for (TaxDetailInfo detail : details) {
      totalWeight += detail.getCalcTaxAmt();
    }
    long[] allocated = new long[detailCount];
    long allocatedTotal = 0L;
    for (int i = 0; i < detailCount; i++) {
      allocated[i] = calcWeightedShare(totalAmt, details.get(i).getCalcTaxAmt(), totalWeight, detailCount);
      allocatedTotal += allocated[i];
    }
    // 将差额（抹零小数）分配：传入 extraCentLoad 时落到累计承担次数最少的明细；未传入时按明细顺序轮流分配
    long remainder = totalAmt - allocatedTotal;
    if (remainder > 0) {
      for (long i = 0; i < remainder; i++) {
        // 未传 extraCentLoad 时按顺序轮流，否则取承担最少者
        int targetIndex = extraCentLoad==null
            ? (int)(i % detailCount)
            : findLeastLoadedIndex(details, extraCentLoad);
        allocated[targetIndex] += 1;
        if(extraCentLoad!=null){
          // Each cent assigned here raises that detail's load, so successive calls sharing one map
          // spread cents over different details.
          addExtraCentLoad(extraCentLoad, details.get(targetIndex),1);
        }
      }
    } else if (remainder < 0) {
      for (int i = 0; i < detailCount; i++) {
        setDetailField(details.get(i), field, allocated[i]);
      }
      distributeDiffEvenly(details, remainder, field);
      return;
    }
    for (int i = 0; i < detailCount; i++) {
      setDetailField(details.get(i), field, allocated[i]);
    }
  }

  /** 按权重计算单个商品分摊金额（四舍五入） */
  private static long calcWeightedShare(long totalAmt, long itemWeight, long totalWeight, int itemCount) {
    // With zero total weight the amount is split evenly with integer division, and the caller
    // hands out the remainder.
    if (totalWeight > 0) {
      return BigDecimal.valueOf(totalAmt)
          .multiply(BigDecimal.valueOf(itemWeight))
          .divide(BigDecimal.valueOf(totalWeight), 0, RoundingMode.HALF_UP)
          .longValue();
    }
    return itemCount > 0 ? totalAmt / itemCount : 0;
  }

  /** 返回当前已累计轮流承担抹零次数最少的明细下标，取最少者下一笔抹零落该处,保证抹零均匀摊在各明细上 */
  private static int findLeastLoadedIndex(List<TaxDetailInfo> details, Map<TaxDetailInfo, Integer> load) {
    // Missing entries count as zero load; ties go to the earliest index.
    int min = Integer.MAX_VALUE;
    int index = 0;
    for (int i = 0; i < details.size(); i++) {
      Integer current = load.get(details.get(i));
      int c = current == null ? 0 : current;
      if (c < min) {
        min = c;
        index = i;
      }
    }
    return index;
  }

  /**
   * Missing entries start from 0.
   */
  private static void addExtraCentLoad(Map<TaxDetailInfo, Integer> extraCentLoad, TaxDetailInfo detail, int delta) {
    Integer oldValue = extraCentLoad.get(detail);
    extraCentLoad.put(detail, (oldValue == null ? 0 : oldValue) + delta);
  }

  /**
   * Seeds the load map with how far each positive detail's value exceeds its weighted share of the
   * field total. Example: free taxes 34, 33 and 33 on equal bases give shares of 33, so the first
   * detail starts with load 1. The map is identity-based, so equal-looking details are counted
   * separately.
   */
  private static Map<TaxDetailInfo, Integer> countExtraCentLoad(List<TaxDetailInfo> details, DetailField field) {
    Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
    List<TaxDetailInfo> positiveDetails = filterDetailsByPositive(details, field);
    if (CollectionUtil.isEmpty(positiveDetails)) {
      return extraCentLoad;
    }
    long totalAmt = 0L;
    long totalWeight = 0L;
    for (TaxDetailInfo detail : positiveDetails) {
      totalAmt += getDetailField(detail, field);
      totalWeight += detail.getCalcTaxAmt();
    }
    for (TaxDetailInfo detail : positiveDetails) {
      long baseAmt = calcWeightedShare(totalAmt, detail.getCalcTaxAmt(), totalWeight, positiveDetails.size());
      long diffAmt = getDetailField(detail, field) - baseAmt;
      if (diffAmt > 0) {
        addExtraCentLoad(extraCentLoad, detail, (int) diffAmt);
      }
    }
    return extraCentLoad;
  }

  /**
   * 将税种总额与明细合计的各字段差额分配到明细
   */
  private static void alignDetailToTaxInfo(TaxInfo taxInfo) {
    // Same leveling as `distributeTaxDifference`, without snapshotting original amounts and
    // skipping zero gaps; used after manual changes and precision rounding.
    List<TaxDetailInfo> details = taxInfo.getTaxDetailInfoList();
    if (CollectionUtil.isEmpty(details)) {
      return;
    }
    long totalTax = 0L;
    for (TaxDetailInfo d : details) {
      totalTax += d.getTaxAmount();
    }
    long diff = taxInfo.getTaxAmount() - totalTax;
    if (diff != 0) {
      distributeDiffEvenly(details, diff, DetailField.TAX);
    }
    long totalFree = 0L;
    for (TaxDetailInfo d : details) {
      totalFree += d.getFreeTaxAmount();
    }
    long freeDiff = taxInfo.getFreeTaxAmount() - totalFree;
    if (freeDiff != 0) {
      distributeDiffEvenly(details, freeDiff, DetailField.FREE_TAX);
    }
    long totalPreTax = 0L;
    for (TaxDetailInfo d : details) {
      totalPreTax += d.getPreTaxAmt();
    }
    long preTaxDiff = taxInfo.getPreTaxAmt() - totalPreTax;
    if (preTaxDiff != 0) {
      distributeDiffEvenly(details, preTaxDiff, DetailField.PRE_TAX);
    }
  }

  /**
   * 规整：校正数据守恒——保证每条明细的 preTaxAmt+taxAmount+freeTaxAmount+wipeZeroAmt+specialDisAmt == calcTaxAmt
   */
  private static void reconcileDetailConservation(List<TaxDetailInfo> details) {
    // Any gap on a detail is absorbed entirely by its pre-tax amount. Example: base 1150 with
    // pre-tax 1000, tax 149 and zero other amounts moves pre-tax to 1001.
    if (CollectionUtil.isEmpty(details)) {
      return;
    }
    for (TaxDetailInfo detail : details) {
      long distributeAmt = detail.getPreTaxAmt() + detail.getTaxAmount() + detail.getFreeTaxAmount()
          + detail.getWipeZeroAmt() + detail.getSpecialDisAmt();
      long diffAmt = detail.getCalcTaxAmt() - distributeAmt;
      if (diffAmt != 0) {
        detail.setPreTaxAmt(detail.getPreTaxAmt() + diffAmt);
      }
    }
  }

  /**
   * Returns a new list, which is empty for an empty or null input.
   */
  private static List<TaxDetailInfo> filterDetailsByPositive(List<TaxDetailInfo> details, DetailField field) {
    List<TaxDetailInfo> result = new ArrayList<>();
    if (CollectionUtil.isEmpty(details)) {
      return result;
    }
    for (TaxDetailInfo detail : details) {
      if (getDetailField(detail, field) > 0) {
        result.add(detail);
      }
    }
    return result;
  }

  /**
   * Groups by tax type in a HashMap, so the group iteration order is not insertion order.
   */
  private Map<String, List<TaxRuleInfo>> getTaxTypeMap(List<TaxRuleInfo> taxRuleList) {
    Map<String, List<TaxRuleInfo>> taxTypeMap = new HashMap<>();
    for (TaxRuleInfo taxRuleInfo : taxRuleList) {
      if (taxTypeMap.containsKey(taxRuleInfo.getTaxType())) {
        taxTypeMap.get(taxRuleInfo.getTaxType()).add(taxRuleInfo);
      } else {
        List<TaxRuleInfo> tmpList = new ArrayList<>();
        tmpList.add(taxRuleInfo);
        taxTypeMap.put(taxRuleInfo.getTaxType(), tmpList);
      }
    }
    return taxTypeMap;
  }

  /**
   * Type "01" TaxInfos hold BigDecimal running sums that `getTaxInfos` later turns into cents.
   * Other types get cent pre-tax (rounded taxable base plus free base) and after-tax amounts
   * directly. The type id is the real rule id.
   */
  private TaxInfo constructTaxInfo(TaxRuleInfo taxRuleInfo, long allPreTaxAmt, long freeAmt,
      TaxCalcInfo taxCalcInfo, List<Long> goodsIdList, List<TaxDetailInfo> taxDetailInfoList,
      ItemDisDetailData goodsDetail) {
    TaxInfo taxInfo = new TaxInfo();
    taxInfo.setTaxTypeId(getRealRowId(taxRuleInfo));
    taxInfo.setDeriveType(taxRuleInfo.getDeriveType());
    taxInfo.setTaxType(taxRuleInfo.getTaxType());
    taxInfo.setTaxTypeName(taxRuleInfo.getServiceChargeName());
    taxInfo.setTaxRateCode(taxRuleInfo.getTaxRateCode());
    taxInfo.setTaxRate(taxRuleInfo.getTaxRate());
    taxInfo.setTaxAmount(taxCalcInfo.getTaxAmt());
    // 计算含税金额明细（累计计算金额，不是订单级别的）
    if("01".equals(taxRuleInfo.getTaxType())){
      taxInfo.setIncludeTax(taxCalcInfo.getRealTaxAmt());
      // 只有商品免征税金额才累计
      if (isFreeRule(goodsDetail, taxRuleInfo)) {
        taxInfo.setFreeIncludeTax(taxCalcInfo.getRealTaxAmt());
      }
      taxInfo.setIncludeBeforeTax(taxCalcInfo.getBeforeTaxAmt());
    } else {
      // 外加税：不含税金额 = 计税金额 + 免征计算金额
      long preTaxAmt = taxCalcInfo.getBeforeTaxAmt().setScale(0, RoundingMode.HALF_UP).longValue() + freeAmt;
      taxInfo.setPreTaxAmt(preTaxAmt);
      taxInfo.setAfterTaxAmt(preTaxAmt + taxCalcInfo.getTaxAmt());
    }
    taxInfo.setWipeZeroAmt(taxCalcInfo.getWipeZeroAmt());
    taxInfo.setGoodsIdList(goodsIdList);
    taxInfo.setTaxDetailInfoList(taxDetailInfoList);
    taxInfo.setIsCollTax(taxRuleInfo.getIsCollTax());
    return taxInfo;
  }

  /**
   * Values above 2 are held at 2; anything `Integer.parseInt` rejects, including null, is logged
   * and read as 0.
   */
  private int getDecimalNum(TaxRuleInfo taxRuleInfo) {
    int decimalNum;
    try {
      decimalNum = Integer.parseInt(taxRuleInfo.getDecimalNum());
      if(decimalNum > 2) {
        decimalNum = 2;
      }
    } catch (NumberFormatException e) {
      LogUtil.error("税率保留小数配置异常" + taxRuleInfo.getDecimalNum());
      decimalNum = 0;
    }
    return decimalNum;
  }

  /**
   * "01" selects HALF_UP; every other value, or a null rule, selects DOWN.
   */
  private RoundingMode getTaxRoundingMode(TaxRuleInfo taxRuleInfo) {
    if (taxRuleInfo != null && "01".equals(taxRuleInfo.getZeroWipingMethod())) {
      return RoundingMode.HALF_UP;
    }
    return RoundingMode.DOWN;
  }

  /**
   * Example: decimalNum 2 gives scale 0 (keep cents), 1 gives -1 (round to ten cents), 0 gives -2
   * (round to whole units of 100 cents).
   */
  private int getTaxScale(TaxRuleInfo taxRuleInfo) {
    // 金额以分计，减去两位
    return getDecimalNum(taxRuleInfo) - 2;
  }

  /**
   * 获取符合规则直接参与计算的商品
   */
  private List<ItemDisDetailData> getWaitingCalcGoods(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData, TaxRuleInfo taxRuleInfo) {
    // Applies the same line filters as `calcIncludedTax` and keeps response order.
    List<ItemDisDetailData> goodsDetailList = new ArrayList<>();
    for (int i = 0; i < orderDisCalcRspData.getDetailDataList().size(); i++) {
      ItemDisDetailData goodsDetail = orderDisCalcRspData.getDetailDataList().get(i);
      // 跳过税费商品和特殊收费商品
      if("CUS_NEW_TAXFEE".equals(goodsDetail.getGoodsType()) || goodsDetail.isSpecialChargeGoods()){
        continue;
      }
      // 调费临时商品仅适用其关联的代收税规则
      if (isSurchargeTmpGoods(goodsDetail) && !isCollTaxSurchargeTmpGoods(orderDisCalcRspData, taxRuleInfo, goodsDetail.getGoodsId())) {
        continue;
      }
      if (isRuleApplicableToItem(taxRuleInfo, goodsDetail)) {
        goodsDetailList.add(goodsDetail);
      }
    }
    return goodsDetailList;
  }

  /**
   * Negative goods ids mark surcharge temporary lines throughout this class.
   */
  private boolean isSurchargeTmpGoods(ItemDisDetailData goodsDetail) {
    return goodsDetail != null && goodsDetail.getGoodsId() < 0L;
  }

  /**
   * True only when a surcharge with this temporary id has `isCollTax` "1" and lists the rule's
   * real id.
   */
  private boolean isCollTaxSurchargeTmpGoods(OrderDisCalcRspData orderDisCalcRspData,
      TaxRuleInfo taxRuleInfo, long tmpGoodsId) {
    if (tmpGoodsId >= 0L || CollectionUtil.isEmpty(orderDisCalcRspData.getSurchargeList())) {
      return false;
    }
    long taxRuleId = getRealRowId(taxRuleInfo);
    for (SurchargeInfo surchargeInfo : orderDisCalcRspData.getSurchargeList()) {
      if (surchargeInfo != null
          && surchargeInfo.getTmpGoodsId() == tmpGoodsId
          && "1".equals(surchargeInfo.getIsCollTax())
          && CollectionUtil.isNotEmpty(surchargeInfo.getTaxRuleIdList())
          && surchargeInfo.getTaxRuleIdList().contains(taxRuleId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A detail-number list on the rule takes precedence; otherwise only `limitGoods` "1" restricts
   * by goods id, and any other value applies the rule to every line.
   */
  private boolean isRuleApplicableToItem(TaxRuleInfo taxRuleInfo, ItemDisDetailData goodsDetail) {
    if (CollectionUtil.isNotEmpty(taxRuleInfo.getThirdDetailNoList())) {
      return taxRuleInfo.getThirdDetailNoList().contains(goodsDetail.getThirdDetailNo());
    }
    return !"1".equals(taxRuleInfo.getLimitGoods())
        || CollectionUtil.isNotEmpty(taxRuleInfo.getGoodsIdList())
        && taxRuleInfo.getGoodsIdList().contains(goodsDetail.getGoodsId());
  }

  /**
   * 获取真实的税费规则ID
   */
  private long getRealRowId(TaxRuleInfo taxRuleInfo) {
    // Prefers the original row id, so the TaxInfo and the detail ids refer to the source rule when
    // one exists.
    return taxRuleInfo.getOrgRowId() != null?taxRuleInfo.getOrgRowId():taxRuleInfo.getRowId();
  }

  /**
   * Runs once per request: a non-null rule map means filtering already happened. It removes rules
   * from the request's list in place and groups the survivors by charge type. Time checks use the
   * current clock, and goods checks use the request's detail list rather than the response's.
   */
  public void filterRule(OrderDisReqData orderDisReqData) {
    if (orderDisReqData.getTaxRuleMap() != null) {
      return;
    }
    if (CollectionUtil.isEmpty(orderDisReqData.getTaxRuleList())) {
      return;
    }
    Set<Long> goodsIdList = new HashSet<>();
    for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
      goodsIdList.add(itemDisDetailData.getGoodsId());
    }
    Iterator<TaxRuleInfo> itr = orderDisReqData.getTaxRuleList().iterator();
    while (itr.hasNext()) {
      TaxRuleInfo taxRuleInfo = itr.next();
      // hasExpire 为 0 的规则不做时间过滤
      if("0".equals(taxRuleInfo.getHasExpire())){
        continue;
      }
      // 是否法定节假日可用
      if ("0".equals(taxRuleInfo.getIsAvailableHoliday()) && orderDisReqData.isHoliday()) {
        itr.remove();
        continue;
      }
      Date nowDate = new Date();
      // 按周
      if (StringUtil.isNotEmpty(taxRuleInfo.getDayOfWeek())) {
        String currentWeek = DateUtils.getWeekOfDate(nowDate);
        // 当前周不在规则执行有效周期内
        if (!Arrays.asList(taxRuleInfo.getDayOfWeek().replaceAll("\\[|\\]", "").split(","))
            .contains(currentWeek)) {
          LogUtil.info("filterRule 税费id：" + taxRuleInfo.getRowId()
              + ";星期不符合：" + taxRuleInfo.getDayOfWeek() + ",当前星期：" + currentWeek);
          itr.remove();
          continue;
        }
      }
      // 按小时,02:11-02:29，02:11-02:29,03:11-03:20    多段
      if (StringUtil.isNotEmpty(taxRuleInfo.getSellTime())) {
        // Each comma-separated segment is split on "-" into start and end in "HH:mm"; being inside
        // any one segment keeps the rule.
        if (checkMoreHoursCannotUse(taxRuleInfo.getSellTime(), nowDate)) {
          LogUtil.info("filterRule 税费id：" + taxRuleInfo.getRowId()
              + ";时间段不符合多段时间的任一时间段：" + taxRuleInfo.getSellTime() + ",当前时间点：" + nowDate);
          itr.remove();
          continue;
        }
      }
      //按天
      if ("0".equals(taxRuleInfo.getIsForever()) && StringUtil.isNotEmpty(taxRuleInfo.getStartTm())
          && StringUtil.isNotEmpty(taxRuleInfo.getEndTm())) {
        if (!DateUtils.compDate(taxRuleInfo.getStartTm(), taxRuleInfo.getEndTm(),
            DateUtils.getCurrentDate())) {
          LogUtil.info("filterRule 税费id：" + taxRuleInfo.getRowId()
              + ";日期不符合：" + taxRuleInfo.getStartTm() + "-" + taxRuleInfo.getEndTm()
              + ",当前日期：" + DateUtils.getCurrentDate());
          itr.remove();
          continue;
        }
      }
    }
    // Second pass: a rule survives if any request line matches its detail numbers, or, without
    // such a list, if `limitGoods` is "0" or any request goods id is in its goods list.
    itr = orderDisReqData.getTaxRuleList().iterator();
    while ((itr.hasNext())) {
      TaxRuleInfo taxRuleInfo = itr.next();
      // 有明细集合需优先按照明细编号限制规则使用
      boolean isRuleApplicableToItem = false;
      if (CollectionUtil.isNotEmpty(taxRuleInfo.getThirdDetailNoList())) {
        boolean isDetailNoApplicable = false;
        for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
          if (taxRuleInfo.getThirdDetailNoList().contains(itemDisDetailData.getThirdDetailNo())) {
            isDetailNoApplicable = true;
            break;
          }
        }
        if (!isDetailNoApplicable) {
          // 明细编号不适用，移除规则
          isRuleApplicableToItem = false;
          LogUtil.info("filterRule 税费id：" + taxRuleInfo.getRowId() + ";适用明细不符合：");
          itr.remove();
          continue;
        } else {
          // 明细编号适用跳过商品编号校验
          isRuleApplicableToItem = true;
        }
      }
      // 该规则不限制商品编号则通过
      if(isRuleApplicableToItem || "0".equals(taxRuleInfo.getLimitGoods())) {
        continue;
      }
      // 该税费规则适用商品
      if (CollectionUtil.isEmpty(taxRuleInfo.getGoodsIdList())) {
        itr.remove();
        continue;
      }
      for (Long goodsId : goodsIdList) {
        // 该商品在适用范围
        if (taxRuleInfo.getGoodsIdList().contains(goodsId)) {
          isRuleApplicableToItem = true;
        }
      }
      if (!isRuleApplicableToItem) {
        // 订单商品均不在适用范围
        LogUtil.info("filterRule 税费id：" + taxRuleInfo.getRowId() + ";适用商品不符合：");
        itr.remove();
      }

    }
    // Set even when empty, which marks the request as filtered for later calls.
    Map<String, List<TaxRuleInfo>> taxRuleMap = new HashMap<>();
    if (CollectionUtil.isNotEmpty(orderDisReqData.getTaxRuleList())) {
      for (TaxRuleInfo taxRuleInfo : orderDisReqData.getTaxRuleList()) {
        if (taxRuleMap.containsKey(taxRuleInfo.getChargeType())) {
          taxRuleMap.get(taxRuleInfo.getChargeType()).add(taxRuleInfo);
        } else {
          List<TaxRuleInfo> tmpList = new ArrayList<>();
          tmpList.add(taxRuleInfo);
          taxRuleMap.put(taxRuleInfo.getChargeType(), tmpList);
        }
      }
    }
    orderDisReqData.setTaxRuleMap(taxRuleMap);
  }

  /**
   * True when the time is outside every segment, i.e. the rule cannot be used now.
   */
  private boolean checkMoreHoursCannotUse(String canUseHoursStr, Date checkDate) {
    // 数据格式：02:11-02:29，02:11-02:29,03:11-03:20    多段
    String[] strs = canUseHoursStr.split(",");
    for (String str : strs) {
      if (DateUtils.isInDate(checkDate, str.split("-"), "HH:mm")) {
        return false;
      }
    }
    return true;
  }

  /**
   * 获取有效的老人残疾人免征比例（保留 6 位小数）
   * 优先使用 dinerInfoList 精确计算，无 dinerInfoList 时回退到 oldWeakDisRatio
   */
  private BigDecimal getEffectiveExemptRatio(OrderDisReqData reqData) {
    // Example: 2 eligible diners out of 3 give 0.666666 (DOWN). With a diner list and a positive
    // count, no eligible diner gives 0; without one, the request's fallback ratio is returned and
    // may be null.
    if (reqData == null) {
      return null;
    }
    List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
    int totalDinerCount = reqData.getTotalDinerCount();
    if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
      int freeTaxCount = countEligibleDiners(dinerInfoList);
      if (freeTaxCount <= 0) {
        return BigDecimal.ZERO;
      }
      return BigDecimal.valueOf(freeTaxCount)
          .divide(BigDecimal.valueOf(totalDinerCount), 6, RoundingMode.DOWN);
    }
    return reqData.getOldWeakDisRatio();
  }

  /**
   * 统计享受免征优惠的人员数量（deductFreeIncTax = true）
   */
  private int countEligibleDiners(List<DinerInfo> dinerInfoList) {
    // Counts diners flagged for the included-tax deduction, regardless of goods limits.
    int count = 0;
    for (DinerInfo diner : dinerInfoList) {
      if (diner.getDeductFreeIncTax()) {
        count++;
      }
    }
    return count;
  }

  /**
   * True when any diner's eligibility is limited to certain goods, which switches exemption
   * handling to per-goods counting.
   */
  private boolean hasDinerGoodsLimit(OrderDisReqData reqData) {
    if (reqData == null || CollectionUtil.isEmpty(reqData.getDinerInfoList())) {
      return false;
    }
    for (DinerInfo diner : reqData.getDinerInfoList()) {
      if (diner.hasGoodsLimit()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Counts diners that are both flagged for deduction and applicable to this goods id.
   */
  private int countEligibleDinersForGoods(List<DinerInfo> dinerInfoList, long goodsId) {
    int count = 0;
    for (DinerInfo diner : dinerInfoList) {
      if (!diner.getDeductFreeIncTax()) {
        continue;
      }
      if (diner.isGoodsApplicable(goodsId)) {
        count++;
      }
    }
    return count;
  }

  /**
   * Example: 100 with 1 eligible diner of 3 gives 33.33→33 (HALF_UP). A non-positive diner count
   * keeps the full amount, and no eligible diner gives 0.
   */
  private long applyGoodsExemptRatio(long totalAmt, OrderDisReqData reqData, long goodsId) {
    if (totalAmt == 0) {
      return 0L;
    }
    int totalDinerCount = reqData.getTotalDinerCount();
    if (totalDinerCount <= 0) {
      return totalAmt;
    }
    int freeTaxCount = countEligibleDinersForGoods(reqData.getDinerInfoList(), goodsId);
    if (freeTaxCount <= 0) {
      return 0L;
    }
    return BigDecimal.valueOf(totalAmt)
        .multiply(BigDecimal.valueOf(freeTaxCount))
        .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.HALF_UP)
        .longValue();
  }

  /**
   * With goods limits the rounded per-goods share is added and zero shares are skipped; otherwise
   * the base times the order ratio is added unrounded, with a missing or non-positive ratio
   * treated as 1. The goods id is recorded once.
   */
  private void accumulateSpecialFreePreTaxAmt(SpecialFreeTaxData specialFreeTaxData,
      OrderDisReqData reqData, long calcAmt, Long goodsId) {
    BigDecimal preTaxAmt;
    if (hasDinerGoodsLimit(reqData)) {
      preTaxAmt = BigDecimal.valueOf(applyGoodsExemptRatio(calcAmt, reqData, goodsId));
      if (preTaxAmt.compareTo(BigDecimal.ZERO) <= 0) {
        return;
      }
    } else {
      BigDecimal exemptRatio = getEffectiveExemptRatio(reqData);
      if (exemptRatio == null || exemptRatio.compareTo(BigDecimal.ZERO) <= 0) {
        exemptRatio = BigDecimal.ONE;
      }
      preTaxAmt = BigDecimal.valueOf(calcAmt).multiply(exemptRatio);
    }
    specialFreeTaxData.setTotalPreTaxAmt(specialFreeTaxData.getTotalPreTaxAmt().add(preTaxAmt));
    List<Long> specialGoodsIdList = specialFreeTaxData.getGoodsIdList();
    if (!specialGoodsIdList.contains(goodsId)) {
      specialGoodsIdList.add(goodsId);
    }
  }

  private long applyExemptRatioByOrder(TaxInfo taxInfo, OrderDisReqData reqData) {
    // 免征金额按自然人占比缩放，并把差额均匀补偿到原始明细中，保证列表展示一致。
    long newFreeTaxAmt = applyExemptRatio(taxInfo.getFreeTaxAmount(), reqData);
    taxInfo.setFreeTaxAmount(newFreeTaxAmt);
    long includeTaxAmt = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
    long newTaxAmount = includeTaxAmt - newFreeTaxAmt;
    taxInfo.setTaxAmount(newTaxAmount);
    taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
    if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
      return newFreeTaxAmt;
    }
    // 有免征金额的明细
    List<TaxDetailInfo> freeTaxDetailInfoList = filterDetailsByPositive(
        taxInfo.getTaxDetailInfoList(), DetailField.FREE_TAX);
    long orderFreeCalcTaxAmt = taxInfo.getOrderFreeCalcTaxAmt();
    if (orderFreeCalcTaxAmt <= 0L) {
      // 无订单级免征计算金额时取明细合计
      for (TaxDetailInfo taxDetailInfo : freeTaxDetailInfoList) {
        orderFreeCalcTaxAmt += taxDetailInfo.getFreeCalcTaxAmt();
      }
    }
    long newFreeCalcTaxAmt = applyExemptRatio(orderFreeCalcTaxAmt, reqData);
    // 按原始免征权重重分配，差额随分配过程吸收，避免先扣后补的二次调整。
    Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
    // The free and paid shares share one load map, so a detail that took an extra cent of free tax
    // is passed over for the next extra cent of paid tax.
    redistributeEvenlyByWeight(freeTaxDetailInfoList, newFreeTaxAmt, DetailField.FREE_TAX, extraCentLoad);
    redistributeEvenlyByWeight(freeTaxDetailInfoList, newTaxAmount, DetailField.TAX, extraCentLoad);
    redistributeEvenlyByWeight(freeTaxDetailInfoList, newFreeCalcTaxAmt, DetailField.FREE_CALC_TAX);
    return newFreeTaxAmt;
  }

  private long applyExemptRatioByGoods(TaxInfo taxInfo, OrderDisReqData reqData) {
    // Per-goods variant: the whole included tax is first placed as paid tax on the free details,
    // then each goods id hands back its exempt share.
    long includeTaxAmt = taxInfo.getIncludeTax().setScale(0, RoundingMode.HALF_UP).longValue();
    List<TaxDetailInfo> freeTaxDetailInfoList = filterDetailsByPositive(
        taxInfo.getTaxDetailInfoList(), DetailField.FREE_TAX);
    if (CollectionUtil.isEmpty(freeTaxDetailInfoList)) {
      // 兜底：无分配信息时走原整单逻辑
      long newFreeTaxAmt = applyExemptRatio(taxInfo.getFreeTaxAmount(), reqData);
      taxInfo.setFreeTaxAmount(newFreeTaxAmt);
      taxInfo.setTaxAmount(includeTaxAmt - newFreeTaxAmt);
      taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
      return newFreeTaxAmt;
    }
    // 按原始免征权重重分配总税额
    Map<TaxDetailInfo, Integer> extraCentLoad = new IdentityHashMap<>();
    redistributeEvenlyByWeight(freeTaxDetailInfoList, includeTaxAmt, DetailField.TAX, extraCentLoad);
    Map<Long, List<TaxDetailInfo>> goodsDetailMap = new LinkedHashMap<>();
    for (TaxDetailInfo taxDetailInfo : freeTaxDetailInfoList) {
      List<TaxDetailInfo> goodsDetailInfo = goodsDetailMap.get(taxDetailInfo.getGoodsId());
      if (goodsDetailInfo == null) {
        goodsDetailInfo = new ArrayList<>();
        goodsDetailMap.put(taxDetailInfo.getGoodsId(), goodsDetailInfo);
      }
      goodsDetailInfo.add(taxDetailInfo);
    }
    long newFreeCalcTaxAmt = 0L;
    long newFreeTaxAmt = 0L;
    for (List<TaxDetailInfo> goodsDetails : goodsDetailMap.values()) {
      Map<TaxDetailInfo, Long> orgTaxAmountMap = new IdentityHashMap<>();
      long goodsIncludeTaxAmt = 0L;
      long goodsFreeCalcTaxAmt = 0L;
      for (TaxDetailInfo taxDetailInfo : goodsDetails) {
        long goodsTaxAmt = taxDetailInfo.getTaxAmount();
        orgTaxAmountMap.put(taxDetailInfo, goodsTaxAmt);
        goodsIncludeTaxAmt += goodsTaxAmt;
        goodsFreeCalcTaxAmt += taxDetailInfo.getFreeCalcTaxAmt();
      }
      long goodsId = goodsDetails.get(0).getGoodsId();
      // Example: goods tax 90 with 1 of 3 applicable diners gives 30 exempt and 60 paid, and each
      // detail's free tax becomes its prior tax minus its new tax, floored at 0.
      long newGoodsFreeTaxAmt = applyGoodsExemptRatio(goodsIncludeTaxAmt, reqData, goodsId);
      long realGoodsTaxAmt = goodsIncludeTaxAmt - newGoodsFreeTaxAmt;
      redistributeEvenlyByWeight(goodsDetails, realGoodsTaxAmt, DetailField.TAX, extraCentLoad);
      for (TaxDetailInfo taxDetailInfo : goodsDetails) {
        long orgDetailTaxAmt = orgTaxAmountMap.get(taxDetailInfo);
        taxDetailInfo.setFreeTaxAmount(Math.max(orgDetailTaxAmt - taxDetailInfo.getTaxAmount(), 0L));
      }
      long newGoodsFreeCalcTaxAmt = applyGoodsExemptRatio(goodsFreeCalcTaxAmt, reqData, goodsId);
      redistributeEvenlyByWeight(goodsDetails, newGoodsFreeCalcTaxAmt, DetailField.FREE_CALC_TAX, extraCentLoad);
      newFreeTaxAmt += newGoodsFreeTaxAmt;
      newFreeCalcTaxAmt += newGoodsFreeCalcTaxAmt;
    }
    taxInfo.setFreeTaxAmount(newFreeTaxAmt);
    taxInfo.setTaxAmount(includeTaxAmt - newFreeTaxAmt);
    taxInfo.setFreeCalcTaxAmt(newFreeCalcTaxAmt);
    taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
    return newFreeTaxAmt;
  }

  /**
   * 应用"老人残疾人减轻征税"比例到免征金额
   * 公式：免征金额 = 整单免征金额 × 可减轻人数百分比
   * 优先使用有效免征比例（兼容 dinerInfo 精确计算）
   *
   * @param amount 原始免征金额
   * @param reqData 请求数据（优先读 dinerInfo，无 dinerInfo 时回退 oldWeakDisRatio）
   * @return 优惠后的免征金额
   */
  private long applyExemptRatio(long amount, OrderDisReqData reqData) {
    // Rounds HALF_UP; with a diner list, no eligible diner yields 0, and without one a null
    // fallback ratio keeps the amount.
    if (reqData == null || amount == 0) {
      return amount;
    }
    List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
    int totalDinerCount = reqData.getTotalDinerCount();
    if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
      int freeTaxCount = countEligibleDiners(dinerInfoList);
      return BigDecimal.valueOf(amount)
          .multiply(BigDecimal.valueOf(freeTaxCount))
          .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.HALF_UP)
          .longValue();
    }
    BigDecimal ratio = reqData.getOldWeakDisRatio();
    if (ratio == null) {
      return amount;
    }
    return BigDecimal.valueOf(amount)
        .multiply(ratio)
        .setScale(0, RoundingMode.HALF_UP)
        .longValue();
  }

  /**
   * Scales like `applyExemptRatio` but rounds DOWN and keeps the full amount when no diner is
   * eligible or the ratio is missing or non-positive; example 1000 with 2/3 gives 666.
   */
  private long applyExemptRatioKeepFull(long amount, OrderDisReqData reqData) {
    if (reqData == null || amount == 0) {
      return amount;
    }
    List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
    int totalDinerCount = reqData.getTotalDinerCount();
    if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
      int freeTaxCount = countEligibleDiners(dinerInfoList);
      if (freeTaxCount <= 0) {
        return amount;
      }
      return BigDecimal.valueOf(amount)
          .multiply(BigDecimal.valueOf(freeTaxCount))
          .divide(BigDecimal.valueOf(totalDinerCount), 0, RoundingMode.DOWN)
          .longValue();
    }
    BigDecimal ratio = reqData.getOldWeakDisRatio();
    if (ratio == null || ratio.compareTo(BigDecimal.ZERO) <= 0) {
      return amount;
    }
    return BigDecimal.valueOf(amount)
        .multiply(ratio)
        .setScale(0, RoundingMode.DOWN)
        .longValue();
  }

  /**
   * 应用老人残疾人比例到金额（保留小数）。
   * 用于 specialFreeTaxList.totalPreTaxAmt。
   */
  private java.math.BigDecimal applyExemptRatioDecimal(long amount, OrderDisReqData reqData) {
    // Diner counts give six decimals truncated; the fallback ratio product keeps whatever scale
    // the multiplication yields. No eligible diner or no usable ratio keeps the amount.
    if (reqData == null || amount == 0) {
      return java.math.BigDecimal.valueOf(amount);
    }
    List<DinerInfo> dinerInfoList = reqData.getDinerInfoList();
    int totalDinerCount = reqData.getTotalDinerCount();
    if (CollectionUtil.isNotEmpty(dinerInfoList) && totalDinerCount > 0) {
      int freeTaxCount = countEligibleDiners(dinerInfoList);
      if (freeTaxCount <= 0) {
        return java.math.BigDecimal.valueOf(amount);
      }
      return java.math.BigDecimal.valueOf(amount)
          .multiply(java.math.BigDecimal.valueOf(freeTaxCount))
          .divide(java.math.BigDecimal.valueOf(totalDinerCount), 6,
              RoundingMode.DOWN);
    }
    BigDecimal ratio = reqData.getOldWeakDisRatio();
    if (ratio == null || ratio.compareTo(BigDecimal.ZERO) <= 0) {
      return java.math.BigDecimal.valueOf(amount);
    }
    return java.math.BigDecimal.valueOf(amount)
        .multiply(ratio);
  }

  /**
   * 判断是否为特殊免税规则（免征项目含 01 或 02）
   */
  private boolean isSpecialFreeRule(TaxRuleInfo taxRuleInfo) {
    // A substring check on the exempt-items string.
    if (taxRuleInfo == null) {
      return false;
    }
    String taxExemptItems = taxRuleInfo.getTaxExemptItems();
    if (StringUtil.isEmpty(taxExemptItems)) {
      return false;
    }
    return taxExemptItems.contains("01")
        || taxExemptItems.contains("02")
        ;
  }

  /**
   * 判断是否为特殊免税分组规则（免征项目含 02）
   */
  private boolean isSpecialGroupFreeRule(TaxRuleInfo taxRuleInfo) {
    if (taxRuleInfo == null) {
      return false;
    }
    String taxExemptItems = taxRuleInfo.getTaxExemptItems();
    if (StringUtil.isEmpty(taxExemptItems)) {
      return false;
    }
    return taxExemptItems.contains("02");
  }

  /**
   * 判断该商品是否满足免征规则（固定免税 或 手动修正）
   */
  private boolean isFreeRule(ItemDisDetailData goodsDetail, TaxRuleInfo taxRuleInfo) {
    return isSpecialFreeRule(taxRuleInfo) || isManualFree(goodsDetail, taxRuleInfo);
  }

  /**
   * 判断该商品是否手动改税（减免）
   */
  private boolean isManualFree(ItemDisDetailData goodsDetail, TaxRuleInfo taxRuleInfo) {
    // Matches on the line's third-party detail number against the rule's manual-relief list; a
    // null line is never free.
    if (goodsDetail == null) {
      return false;
    }
    return CollectionUtil.isNotEmpty(taxRuleInfo.getFreeTaxDetailNos())
        && taxRuleInfo.getFreeTaxDetailNos().contains(goodsDetail.getThirdDetailNo());
  }

  /**
   * 手动改税（减免）后置处理：
   * 计算完成后，根据请求中的 manualModifyTaxList 将对应税种的总额、明细覆盖为手动改税后的税额。
   */
  private void applyManualTaxModify(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData) {
    // A later entry for the same tax type id replaces an earlier one; entries without an id are
    // ignored.
    List<ManualModifyTaxData> manualModifyTaxList = orderDisReqData.getManualModifyTaxList();
    if (CollectionUtil.isEmpty(manualModifyTaxList)) {
      return;
    }
    Map<Long, ManualModifyTaxData> modifyMap = new HashMap<>();
    for (ManualModifyTaxData manualModifyTaxData : manualModifyTaxList) {
      if (manualModifyTaxData.getTaxTypeId() != null) {
        modifyMap.put(manualModifyTaxData.getTaxTypeId(), manualModifyTaxData);
      }
    }
    if (modifyMap.isEmpty()) {
      return;
    }
    for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
      ManualModifyTaxData manualModifyTaxData = modifyMap.get(taxInfo.getTaxTypeId());
      if (manualModifyTaxData == null) {
        continue;
      }
      applyManualTaxModifyForTaxInfo(taxInfo, manualModifyTaxData, orderDisCalcRspData);
      // Removing the entry means at most one TaxInfo per tax type id is modified.
      modifyMap.remove(taxInfo.getTaxTypeId());
    }
  }

  /**
   * Example: computed 500 and modified 300 give 200 relief. Tax becomes 300, free tax rises by
   * 200, after-tax and the response total drop by 200, and either excluded tax drops (type "02")
   * or included free tax rises by 200. Negative targets count as 0, and targets at or above the
   * computed tax are ignored.
   */
  private void applyManualTaxModifyForTaxInfo(TaxInfo taxInfo, ManualModifyTaxData manualModifyTaxData,
      OrderDisCalcRspData orderDisCalcRspData) {
    long originalTaxAmt = taxInfo.getTaxAmount();
    long modifiedTaxAmt = Math.max(manualModifyTaxData.getModifiedTaxAmt(), 0L);
    if (modifiedTaxAmt >= originalTaxAmt) {
      // 改税金额大于等于计算税额，视为无效，跳过
      LogUtil.info("手动改税后的税额大于等于计算税额，不做处理 taxTypeId:" + taxInfo.getTaxTypeId()
          + ", originalTaxAmt:" + originalTaxAmt + ", modifiedTaxAmt:" + modifiedTaxAmt);
      return;
    }
    // 手动减免金额 = 原应税额 - 改税后金额
    long manualFreeAmt = originalTaxAmt - modifiedTaxAmt;
    LogUtil.info(MessageFormat.format(
        "applyManualTaxModify taxTypeId:{0}, originalTaxAmt:{1}, modifiedTaxAmt:{2}, manualFreeAmt:{3}",
        taxInfo.getTaxTypeId(), originalTaxAmt, modifiedTaxAmt, manualFreeAmt));
    // 税种总额 = 改税后金额，免征金额累加手动减免金额
    taxInfo.setTaxAmount(modifiedTaxAmt);
    taxInfo.setFreeTaxAmount(taxInfo.getFreeTaxAmount() + manualFreeAmt);
    taxInfo.setAfterTaxAmt(taxInfo.getAfterTaxAmt() - manualFreeAmt);
    // 同步更新响应总税
    orderDisCalcRspData.setTotalTax(orderDisCalcRspData.getTotalTax() - manualFreeAmt);
    // 外加税扣减总外加税，其余累加到价内免征税额
    if("02".equals(taxInfo.getTaxType())){
      orderDisCalcRspData.setTotalExtraTax(orderDisCalcRspData.getTotalExtraTax() - manualFreeAmt);
    } else {
      orderDisCalcRspData.setTotalFreeIncTaxAmt(orderDisCalcRspData.getTotalFreeIncTaxAmt() + manualFreeAmt);
    }
    // 同步调整明细：按明细税额比例分配减免金额
    distributeManualFreeToDetail(taxInfo.getTaxDetailInfoList(), manualFreeAmt);
  }

  /**
   * 将手动改税减免金额按明细税额比例分配，尾差落到最后一条有税明细。
   */
  private void distributeManualFreeToDetail(List<TaxDetailInfo> taxDetailInfoList, long manualFreeAmt) {
    // Example: 200 relief over detail taxes 300 and 200 gives 200*300/500 = 120 (DOWN) to the
    // first, and the last positive detail gets 80. Details without positive tax are left alone.
    if (CollectionUtil.isEmpty(taxDetailInfoList) || manualFreeAmt <= 0) {
      return;
    }
    // 统计税额合计并记录最后一条有税明细
    long totalTaxAmt = 0L;
    int lastIndex = -1;
    for (int i = 0; i < taxDetailInfoList.size(); i++) {
      TaxDetailInfo detail = taxDetailInfoList.get(i);
      totalTaxAmt += detail.getTaxAmount();
      if (detail.getTaxAmount() > 0) {
        lastIndex = i;
      }
    }
    if (totalTaxAmt <= 0 || lastIndex < 0) {
      return;
    }
    long remaining = manualFreeAmt;
    long assigned = 0L;
    for (int i = 0; i < taxDetailInfoList.size(); i++) {
      TaxDetailInfo detail = taxDetailInfoList.get(i);
      if (detail.getTaxAmount() <= 0) {
        continue;
      }
      long share;
      if (i == lastIndex) {
        share = remaining - assigned;
      } else {
        share = BigDecimal.valueOf(remaining)
            .multiply(BigDecimal.valueOf(detail.getTaxAmount()))
            .divide(BigDecimal.valueOf(totalTaxAmt), 0, RoundingMode.DOWN)
            .longValue();
        assigned += share;
      }
      detail.setTaxAmount(Math.max(detail.getTaxAmount() - share, 0L));
      detail.setFreeTaxAmount(detail.getFreeTaxAmount() + share);
      // 手动改税（减免）原因标记为 03
      detail.setFreeReason("03");
    }
  }

  /**
   * 老人残疾人优惠免征金额拆分：明细免征原因包含 02 时，按人员类型拆分免征金额。
   */
  private void splitElderlyDisabledFreeTax(OrderDisReqData orderDisReqData,
      OrderDisCalcRspData orderDisCalcRspData) {
    // Only details with positive free tax whose reason contains "02" are split; without a diner
    // list nothing happens.
    List<DinerInfo> dinerInfoList = orderDisReqData.getDinerInfoList();
    if (CollectionUtil.isEmpty(dinerInfoList)) {
      return;
    }
    Map<Long, Map<String, Integer>> goodsTypeCountCache = new HashMap<>();
    for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
      if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
        continue;
      }
      for (TaxDetailInfo detail : taxInfo.getTaxDetailInfoList()) {
        if (detail.getFreeTaxAmount() <= 0
            || StringUtil.isEmpty(detail.getFreeReason())
            || !detail.getFreeReason().contains("02")) {
          continue;
        }
        // Type counts depend only on the goods id, so they are computed once per goods and reused
        // across tax types.
        Map<String, Integer> typeCount = goodsTypeCountCache.get(detail.getGoodsId());
        if (typeCount == null) {
          typeCount = countTypeForGoods(dinerInfoList, detail.getGoodsId());
          goodsTypeCountCache.put(detail.getGoodsId(), typeCount);
        }
        int totalDiner = sumTypeCount(typeCount);
        if (totalDiner <= 0) {
          continue;
        }
        Map<String, Long> splitMap = splitFreeTaxByType(detail.getFreeTaxAmount(), typeCount, totalDiner);
        detail.setTypeFreeTaxAmtMap(splitMap);
      }
    }
  }

  /**
   * 按 dinerInfoList 统计"适用该商品 + 享受优惠"的人员类型计数。
   */
  private Map<String, Integer> countTypeForGoods(List<DinerInfo> dinerInfoList, long goodsId) {
    // Counts diners with a non-empty type that are flagged for deduction and applicable to this
    // goods, in first-seen order.
    Map<String, Integer> typeCount = new LinkedHashMap<>();
    for (DinerInfo diner : dinerInfoList) {
      String type = diner.getDinerType();
      if (StringUtil.isEmpty(type)) {
        // 跳过类型为空的人员，不参与拆分
        continue;
      }
      if (!diner.getDeductFreeIncTax()) {
        continue;
      }
      if (!diner.isGoodsApplicable(goodsId)) {
        continue;
      }
      Integer count = typeCount.get(type);
      typeCount.put(type, count == null ? 1 : count + 1);
    }
    return typeCount;
  }

  private int sumTypeCount(Map<String, Integer> typeCount) {
    int sum = 0;
    for (Integer c : typeCount.values()) {
      sum += c;
    }
    return sum;
  }

  /**
   * 按人员占比分配免征金额，尾数分到最后一个 type 避免漂移。
   */
  private Map<String, Long> splitFreeTaxByType(long freeTaxAmount,
      Map<String, Integer> typeCount, int totalDiner) {
    // Example: 100 with types A:1 and B:2 out of 3 gives A 100*1/3 = 33 (DOWN) and B the remaining
    // 67.
    Map<String, Long> result = new LinkedHashMap<>();
    List<String> types = new ArrayList<>(typeCount.keySet());
    long allocated = 0L;
    for (int i = 0; i < types.size(); i++) {
      String type = types.get(i);
      int count = typeCount.get(type);
      long share;
      if (i == types.size() - 1) {
        share = freeTaxAmount - allocated;
      } else {
        share = BigDecimal.valueOf(freeTaxAmount)
            .multiply(BigDecimal.valueOf(count))
            .divide(BigDecimal.valueOf(totalDiner), 0, RoundingMode.DOWN)
            .longValue();
        allocated += share;
      }
      result.put(type, share);
    }
    return result;
  }

  /**
   * 将满减金额分摊到税种的全部税费明细。
   *
   * @param taxInfo               当前税种
   * @param totalRegDiscTransAmt  普通满减分摊到该税种的总金额
   * @param totalSpecialDisAmt    特殊满减分摊到该税种的总金额
   * @param orderDisCalcRspData   响应数据
   */
  public static void distributeRegDiscTransToTaxDetail(TaxInfo taxInfo,
      long totalRegDiscTransAmt, long totalSpecialDisAmt, OrderDisCalcRspData orderDisCalcRspData) {
    // Delegates with no goods restriction, so every detail of the tax type receives the discount.
    distributeRegDiscTransToTaxDetail(taxInfo, totalRegDiscTransAmt, totalSpecialDisAmt,
        orderDisCalcRspData, null);
  }

  /**
   * 减免金额分摊到指定商品后重算税种与明细。
   *
   * @param targetGoodsIds 仅分摊到这些 goodsId；null 表示分摊到全部明细
   */
  public static void distributeRegDiscTransToTaxDetail(TaxInfo taxInfo,
      long totalRegDiscTransAmt, long totalSpecialDisAmt, OrderDisCalcRspData orderDisCalcRspData,
      Set<Long> targetGoodsIds) {
    if (taxInfo == null || (totalRegDiscTransAmt <= 0 && totalSpecialDisAmt <= 0)) {
      return;
    }
    if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
      return;
    }
    // The special amount is raised to at least the regular amount, so the pre-tax cut (special
    // minus regular) is never negative.
    if (totalSpecialDisAmt < totalRegDiscTransAmt) {
      totalSpecialDisAmt = totalRegDiscTransAmt;
    }
    List<TaxDetailInfo> allDetails = taxInfo.getTaxDetailInfoList();
    List<TaxDetailInfo> details = filterDetailsByGoodsIds(allDetails, targetGoodsIds);
    if (CollectionUtil.isEmpty(details)) {
      return;
    }
    // 优先分摊到不含税金额为正的明细
    List<TaxDetailInfo> distributeDetails = filterDetailsByPositive(details, DetailField.PRE_TAX);
    if (CollectionUtil.isEmpty(distributeDetails)) {
      distributeDetails = details;
    }
    List<TaxDetailInfo> taxAmountDetails = filterDetailsByPositive(details, DetailField.TAX);
    if (CollectionUtil.isEmpty(taxAmountDetails)) {
      // 无有税明细时使用全部所选明细
      taxAmountDetails = details;
    }
    // 覆盖全部明细时用税种总额，否则用所选明细合计
    boolean wholeOrderScope = details.size() == allDetails.size();
    // When the selection covers every detail (compared by count), the tax type's own totals are
    // used; otherwise the selected details' sums.
    long totalTaxAmount = wholeOrderScope ? taxInfo.getTaxAmount() : sumDetailField(taxAmountDetails, DetailField.TAX);
    long totalPreTaxAmount = wholeOrderScope ? taxInfo.getPreTaxAmt() : sumDetailField(distributeDetails, DetailField.PRE_TAX);
    // 1、税种级别：扣减税额与不含税金额
    taxInfo.setTaxAmount(taxInfo.getTaxAmount() - totalRegDiscTransAmt);
    // Example: regular 30 and special 50 lower tax by 30 and pre-tax by 20, with pre-tax floored
    // at 0.
    long preTaxAmtAdjust = totalSpecialDisAmt - totalRegDiscTransAmt;
    if (preTaxAmtAdjust > 0L) {
      taxInfo.setPreTaxAmt(Math.max(taxInfo.getPreTaxAmt() - preTaxAmtAdjust, 0L));
    }
    taxInfo.setAfterTaxAmt(taxInfo.getPreTaxAmt() + taxInfo.getTaxAmount());
    if (orderDisCalcRspData != null) {
      orderDisCalcRspData.setTotalTax(orderDisCalcRspData.getTotalTax() - totalRegDiscTransAmt);
    }
    // 2、普通满减按计税金额分摊到明细
    redistributeEvenlyByWeight(distributeDetails, totalRegDiscTransAmt, DetailField.REG_DISC_TRANS);
    // 3、明细级别：重新分摊特殊减免、税额与不含税金额，尾差参考免征金额的已承担次数
    Map<TaxDetailInfo, Integer> extraCentLoad = countExtraCentLoad(allDetails, DetailField.FREE_TAX);
    redistributeEvenlyByWeight(distributeDetails, totalSpecialDisAmt, DetailField.SPECIAL_DIS, extraCentLoad);
    redistributeEvenlyByWeight(taxAmountDetails, Math.max(totalTaxAmount - totalRegDiscTransAmt, 0L), DetailField.TAX, extraCentLoad);
    redistributeEvenlyByWeight(distributeDetails, Math.max(totalPreTaxAmount - preTaxAmtAdjust, 0L), DetailField.PRE_TAX);
    // Covers every detail, not only the selected ones, and moves each remaining gap into pre-tax.
    reconcileDetailConservation(allDetails);
  }

  /**
   * A null set selects all details, returning the same list rather than a copy.
   */
  private static List<TaxDetailInfo> filterDetailsByGoodsIds(List<TaxDetailInfo> details, Set<Long> goodsIds) {
    if (goodsIds == null) {
      return details;
    }
    List<TaxDetailInfo> result = new ArrayList<>();
    for (TaxDetailInfo detail : details) {
      if (goodsIds.contains(detail.getGoodsId())) {
        result.add(detail);
      }
    }
    return result;
  }

  private static long sumDetailField(List<TaxDetailInfo> details, DetailField field) {
    long total = 0L;
    for (TaxDetailInfo detail : details) {
      total += getDetailField(detail, field);
    }
    return total;
  }

  /**
   * 计算原始税前金额：包含免征部分
   * origPreTaxAmount = goodsTotalOrigAmt / (1 + totalTaxRate)
   */
  private long calcOrigPreTaxAmt(ItemDisDetailData goodsDetail, BigDecimal totalTaxRateDecimal) {
    // Example: 1150 at 0.15 gives 1150/1.15 = 1000 (HALF_UP); a non-positive original amount gives
    // 0.
    long goodsTotalOrigAmt = goodsDetail.getGoodsTotalOrigAmt();
    if (goodsTotalOrigAmt <= 0) {
      return 0L;
    }
    return BigDecimal.valueOf(goodsTotalOrigAmt)
        .divide(totalTaxRateDecimal.add(BigDecimal.valueOf(1L)), 0, RoundingMode.HALF_UP)
        .longValue();
  }

  /**
   * 将每个商品行的 preTaxAmount 回写为对应 tax detail 中的 preTaxAmt
   * 同时补全 origPreTaxAmount
   */
  private void setPreTaxAmountForGoods(OrderDisCalcRspData orderDisCalcRspData) {
    // Lines covered by type "01" tax take their detail pre-tax amount. When several such types
    // cover one line, the last one in the tax list wins. Uncovered lines with no pre-tax amount
    // yet take their original total, and the original pre-tax amount is filled the same way when
    // unset.
    if (orderDisCalcRspData == null || CollectionUtil.isEmpty(orderDisCalcRspData.getDetailDataList())) {
      return;
    }
    // 从 taxList 中构建 detailNo -> preTaxAmt 的映射（仅取价内税）
    Map<Long, Long> detailNoPreTaxMap = new HashMap<>();
    if (CollectionUtil.isNotEmpty(orderDisCalcRspData.getTaxList())) {
      for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
        if (!"01".equals(taxInfo.getTaxType())) {
          continue;
        }
        if (CollectionUtil.isEmpty(taxInfo.getTaxDetailInfoList())) {
          continue;
        }
        for (TaxDetailInfo detail : taxInfo.getTaxDetailInfoList()) {
          detailNoPreTaxMap.put(detail.getDetailNo(), detail.getPreTaxAmt());
        }
      }
    }
    for (ItemDisDetailData itemDisDetailData : orderDisCalcRspData.getDetailDataList()) {
      if ("CUS_NEW_TAXFEE".equals(itemDisDetailData.getGoodsType())) {
        continue;
      }
      Long taxPreTaxAmt = detailNoPreTaxMap.get(itemDisDetailData.getDetailNo());
      if (taxPreTaxAmt != null) {
        itemDisDetailData.setPreTaxAmount(taxPreTaxAmt);
      } else if (itemDisDetailData.getPreTaxAmount() == 0 && itemDisDetailData.getGoodsTotalOrigAmt() > 0) {
        // 无价内税覆盖的明细：税前金额取商品原价合计
        itemDisDetailData.setPreTaxAmount(itemDisDetailData.getGoodsTotalOrigAmt());
      }
      if (itemDisDetailData.getOrigPreTaxAmount() == 0 && itemDisDetailData.getGoodsTotalOrigAmt() > 0) {
        itemDisDetailData.setOrigPreTaxAmount(itemDisDetailData.getGoodsTotalOrigAmt());
      }
    }
  }
}
