/*
 * Computes surcharges for an order in one of two modes and writes them into the response data.
 * needCalculate first removes rules from the request that fail their holiday, weekday, time-window
 * or validity-date checks. It then reports whether any remaining rule belongs to this mode: charge
 * types "03"/"06" in after-tax mode, the other types otherwise. calculate takes each matching rule
 * in turn: it picks the eligible goods, prices the surcharge by percent, fixed amount or quantity,
 * and splits it across those goods. It then adds a negative-id temporary goods carrying the amount
 * to the order and to the tax rules. redistributeDiscountToDetails can run afterwards to move any
 * discount taken by those temporary goods back onto the per-goods details.
 */
package com.talvatia.saas.order.client.surcharge;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.surcharge.model.SurchargeDetailInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeTaxRatio;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MD5Util;
import com.talvatia.saas.order.client.util.MathUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 附加费计算（原价模式与含税成本模式）
 */
public class SurchargeCalculator implements OrderDisCalcInterface {

    /**
     * 临时商品id基数：原价模式是 -900000000，含税成本模式是 -800000000，每个附加费依次递减
     */
    private long TMP_GOODS_ID_BASE = -900000000L;
    /**
     * Chooses which rules this instance runs (post-calc charge types only when true) and whether
     * pre-tax bases are computed first. When true, it also keeps every temporary goods out of
     * discounts.
     */
    private boolean afterTaxMode;

    /**
     * Original-price mode, so temporary goods ids count down from the -900000000 base.
     */
    public SurchargeCalculator() {
        this.afterTaxMode = false;
    }

    /**
     * After-tax mode moves the id base to -800000000, so its first temporary goods is -800000001
     * while the original-price mode's first is -900000001.
     */
    public SurchargeCalculator(boolean afterTaxMode) {
        this.afterTaxMode = afterTaxMode;
        if (afterTaxMode) {
            TMP_GOODS_ID_BASE = -800000000L;
        }
    }

    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        // Filtering removes rules from the request's own list, so calculate later sees only the
        // rules that survived here.
        filterExpiredRules(reqData);
        if (CollectionUtil.isEmpty(reqData.getSurchargeRuleList())) {
            return false;
        }
        // Returns true at the first rule whose post-calc flag equals afterTaxMode, which is the
        // same test calculate uses to pick rules.
        for (SurchargeRuleInfo surchargeRule : reqData.getSurchargeRuleList()) {
            if (this.afterTaxMode && isPostCalcChargeType(surchargeRule)) {
                return true;
            }
            if (!this.afterTaxMode && !isPostCalcChargeType(surchargeRule)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        LogUtil.info(MessageFormat.format("SurchargeCalculator start afterTaxMode:{0}", this.afterTaxMode));
        if (this.afterTaxMode) {
            // 含税模式需要预先将含税价折算出税前价格，作为计算附加费的基数
            preCalcOrigPreTaxAmt(reqData, rspData);
        }
        // The list is used without a null check; needCalculate returns true only when this list is
        // non-empty.
        List<SurchargeRuleInfo> surchargeRuleList = reqData.getSurchargeRuleList();
        // The id is decremented before each rule that is used, so skipped rules consume no id.
        // With rules of types 02, 03 and 01 in original-price mode, the first gets -900000001 and
        // the third gets -900000002.
        long tmpGoodsId = TMP_GOODS_ID_BASE;
        for (SurchargeRuleInfo surcharge : surchargeRuleList) {
            // 原价模式只计算非后置收费类型
            // 含税成本模式只计算后置收费类型(03/06)
            if (this.afterTaxMode != isPostCalcChargeType(surcharge)) {
                continue;
            }
            tmpGoodsId--;

            calcSingleSurcharge(reqData, rspData, surcharge, tmpGoodsId);
        }
        // 计算总附加费金额
        long totalSurchargeAmt = calcTotalSurchargeAmtSum(rspData);
        // The sum covers every entry already in the response list. If both modes run on the same
        // response, the second run's total includes the first run's surcharges.
        rspData.setTotalSurchargeAmt(totalSurchargeAmt);
        LogUtil.info("SurchargeCalculator start totalSurchargeAmt:" + totalSurchargeAmt + ", surchargeList:", rspData.getSurchargeList());
        // Results travel through rspData; the returned value is always zero.
        return 0;
    }

    /**
     * 是否为后置计算收费类型
     */
    private boolean isPostCalcChargeType(SurchargeRuleInfo rule) {
        // These two types take their base from pay-plus-other-received (03) or from the pre-tax
        // amount (06), as getCalcBaseAmt shows, so they can only be priced once those values
        // exist.
        return "06".equals(rule.getChargeType()) || "03".equals(rule.getChargeType());
    }

    /**
     * 计算附加费总金额
     */
    private long calcTotalSurchargeAmtSum(OrderDisCalcRspData rspData) {
        // Each entry contributes its precision-adjusted total, so a manual zero surcharge adds
        // nothing.
        long totalSurchargeAmt = 0L;
        for (SurchargeInfo info : rspData.getSurchargeList()) {
            totalSurchargeAmt += info.getTotalAmt();
        }
        return totalSurchargeAmt;
    }

    /**
     * 计算单个附加费
     */
    private void calcSingleSurcharge(OrderDisReqData reqData, OrderDisCalcRspData rspData, SurchargeRuleInfo surcharge, long tmpGoodsId) {
        // 1. 筛选适用商品
        List<ItemDisDetailData> applicableGoods = getApplicableGoods(rspData, surcharge);
        // With no eligible goods, nothing is recorded for this rule: no SurchargeInfo, no
        // temporary goods and no tax-rule changes.
        if (CollectionUtil.isEmpty(applicableGoods)) {
            LogUtil.info(MessageFormat.format("附加费id:{0}, 无适用商品，跳过", surcharge.getRowId()));
            return;
        }

        // 2. 计算主要金额(rawAmt为原始计算金额, precisionAmt精度处理后金额)
        long precisionAmt;
        long rawAmt;
        // A manual amount overrides chargeMode entirely. A zero or negative manual amount is not
        // skipped; it still yields an entry, zero-amount details and a zero-priced temporary
        // goods.
        if (surcharge.getManualAmt() != null) {
            // 手动金额(无计算基数，不处理精度问题)
            if (surcharge.getManualAmt() > 0L) {
                rawAmt = surcharge.getManualAmt();
                precisionAmt = rawAmt;
                LogUtil.info(MessageFormat.format("附加费id:{0}, 使用手动金额:{1}", surcharge.getRowId(), rawAmt));
            } else {
                rawAmt = 0L;
                precisionAmt = 0L;
                LogUtil.info(MessageFormat.format("附加费id:{0}, 手动金额为0，按免附加费输出", surcharge.getRowId()));
            }
        } else {
            // Percent pricing already rounds to decimalNum inside calcByPercent, so rounding again
            // would change nothing.
            if ("02".equals(surcharge.getChargeMode())) {
                // 按比例计算时已在计算中做了精度处理，无需再处理精度问题
                rawAmt = calcTotalSurchargeAmt(surcharge, applicableGoods);
                precisionAmt = rawAmt;
            } else {
                // 其它收费方式需要处理精度问题
                rawAmt = calcTotalSurchargeAmt(surcharge, applicableGoods);
                // Fixed pricing rounds here. For example, raw 1234 fen with one decimal place and
                // truncation gives 1230 fen.
                precisionAmt = applyPrecision(rawAmt, surcharge);
            }
            // Computed amounts of zero or less end the rule here. Only the manual-zero path
            // reaches the steps below with an amount of zero.
            if (precisionAmt <= 0L) {
                LogUtil.info(MessageFormat.format("附加费id:{0}, 计算金额为0，跳过", surcharge.getRowId()));
                return;
            }
        }

        // 3. 计算附加费分摊(分摊时使用rawAmt原始计算金额，而不是处理精度后的金额)
        List<SurchargeDetailInfo> surchargeDetailList;
        // rawAmt is zero only on the manual-zero path, where each goods gets a detail with no
        // amounts set.
        if (rawAmt == 0L) {
            surchargeDetailList = buildZeroDetailList(applicableGoods, surcharge);
        } else {
            // 计算分摊
            surchargeDetailList = distributeSurcharge(applicableGoods, rawAmt, surcharge);
            // 附加费精度调整(处理了精度则使用处理后的值，未处理则使用原始计算值)
            applyPrecisionToDetails(surchargeDetailList, rawAmt, precisionAmt, surcharge);
        }

        // 4. 构建SurchargeInfo
        SurchargeInfo surchargeInfo = buildSurchargeInfo(reqData, surcharge, precisionAmt, tmpGoodsId, applicableGoods, surchargeDetailList);
        // The response records precisionAmt, the rounded amount, as the surcharge total.
        rspData.getSurchargeList().add(surchargeInfo);

        // 5. 分摊详情追加到对应商品
        appendDetailToGoods(applicableGoods, surchargeDetailList);

        // 6. 创建临时商品并追加到单据
        addTmpGoodsToOrder(rspData, surcharge, precisionAmt, tmpGoodsId);

        // 7. 附加费计税时，将临时商品追加到对应税规的适用商品列表
        if ("1".equals(surcharge.getIsCollTax()) && CollectionUtil.isNotEmpty(surcharge.getTaxRuleIdList())) {
            for (Long taxRuleId : surcharge.getTaxRuleIdList()) {
                appendToTaxRuleGoodsList(reqData, taxRuleId, tmpGoodsId);
            }
        } else if (reqData.getTaxRuleList() != null) {
            // 附加费不计税时，所有税规改为限制商品计税
            for (TaxRuleInfo taxRule : reqData.getTaxRuleList()) {
                // Every tax rule is set to limited goods. A rule that covered all goods first gets
                // a goodsIdList of every goods except this temporary goods. A thirdDetailNoList,
                // when present, is still checked first by isRuleApplicableToItem.
                if (!"1".equals(taxRule.getLimitGoods())) {
                    List<Long> goodsIdList = new ArrayList<>();
                    // detailDataList already holds this rule's temporary goods (added in step 6)
                    // and any earlier ones. Only the current id is left out, so earlier temporary
                    // goods stay covered.
                    for (ItemDisDetailData detail : rspData.getDetailDataList()) {
                        if (detail.getGoodsId() != tmpGoodsId) {
                            goodsIdList.add(detail.getGoodsId());
                        }
                    }
                    taxRule.setGoodsIdList(goodsIdList);
                }
                // Rules that were already limited keep their existing goodsIdList unchanged, and
                // this temporary goods is not added to it.
                taxRule.setLimitGoods("1");
            }
        }

        LogUtil.info(MessageFormat.format("附加费id:{0}, type:{1}, totalAmt:{2}, rawAmt:{3}, tmpGoodsId:{4}",
                surcharge.getRowId(), surcharge.getSurchargeType(), precisionAmt, rawAmt, tmpGoodsId));
    }

    /**
     * 获取适用商品
     */
    private List<ItemDisDetailData> getApplicableGoods(OrderDisCalcRspData rspData, SurchargeRuleInfo surcharge) {
        List<ItemDisDetailData> result = new ArrayList<>();
        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            // Skips tax-fee goods and temporary goods whose id is below this mode's base. Because
            // -900000001 is below -800000000, after-tax mode also skips the original-price
            // temporary goods. Both checks apply only when goodsType is non-null; temporary goods
            // carry the surcharge type as their goodsType.
            if (detail.getGoodsType() != null && (detail.getGoodsType().startsWith("CUS_NEW_TAXFEE") || detail.getGoodsId() < TMP_GOODS_ID_BASE)) {
                continue;
            }
            if (detail.isSpecialChargeGoods()) {
                continue; // 特殊收费商品
            }
            // For surcharges, thirdDetailNoList is an exclusion list. For tax rules,
            // isRuleApplicableToItem uses the same field as an inclusion list.
            if (CollectionUtil.isNotEmpty(surcharge.getThirdDetailNoList())) {
                if (surcharge.getThirdDetailNoList().contains(detail.getThirdDetailNo())) {
                    continue;
                }
            }
            // A limited surcharge with an empty goodsIdList matches no goods, so
            // calcSingleSurcharge skips it.
            if ("1".equals(surcharge.getLimitGoods())) {
                // 部分商品: goodsIdList不为空则按名单筛选
                if (CollectionUtil.isNotEmpty(surcharge.getGoodsIdList())) {
                    if (surcharge.getGoodsIdList().contains(detail.getGoodsId())) {
                        result.add(detail);
                    }
                }
            } else {
                // 全部商品
                result.add(detail);
            }
        }
        return result;
    }

    /**
     * 计算附加费总金额(分)
     */
    private long calcTotalSurchargeAmt(SurchargeRuleInfo surcharge, List<ItemDisDetailData> goodsList) {
        // A chargeMode other than "01" or "02" prices at zero, so the rule is skipped unless it
        // has a manual amount.
        if ("02".equals(surcharge.getChargeMode())) {
            // 按比例收费
            return calcByPercent(surcharge, goodsList);
        }
        if ("01".equals(surcharge.getChargeMode())) {
            // 按固定金额收费
            return calcByFixedAmt(surcharge, goodsList);
        }
        return 0L;
    }

    /**
     * 按比例计算附加费(分)
     */
    private long calcByPercent(SurchargeRuleInfo surcharge, List<ItemDisDetailData> goodsList) {
        // A missing or non-positive rate, or a non-positive base sum below, gives zero and the
        // rule is skipped.
        if (surcharge.getSurchargeRate() == null || surcharge.getSurchargeRate().compareTo(BigDecimal.ZERO) <= 0) {
            return 0L;
        }
        // 计算各适用商品基数之和
        long baseAmtSum = 0L;
        for (ItemDisDetailData goods : goodsList) {
            baseAmtSum += getCalcBaseAmt(goods, surcharge.getChargeType());
        }
        if (baseAmtSum <= 0L) {
            return 0L;
        }
        // 按比例计算(比例使用bp万分比,需要转化,金额使用分单位,需要转元)
        int decimalNum = getDecimalNum(surcharge);
        // Only "01" rounds half up; any other zeroWipingMethod, including null, truncates.
        RoundingMode rm = "01".equals(surcharge.getZeroWipingMethod()) ? RoundingMode.HALF_UP : RoundingMode.DOWN;
        // surchargeRate is in basis points on a fen base, so dividing by 10,000 (bp) and by 100
        // (fen to yuan) gives yuan, rounded to decimalNum in this division. For example, base
        // 12345 fen at rate 1000 (10%) gives 12.345 yuan; with 1 decimal and HALF_UP that is
        // 12.3 yuan, which yuan2Fen turns into 1230 fen.
        BigDecimal amtYuan = BigDecimal.valueOf(baseAmtSum)
                .multiply(surcharge.getSurchargeRate())
                .divide(BigDecimal.valueOf(1_000_000L), decimalNum, rm);
        return MathUtil.yuan2Fen(amtYuan);
    }

    /**
     * 按固定金额计算附加费
     */
    private long calcByFixedAmt(SurchargeRuleInfo surcharge, List<ItemDisDetailData> goodsList) {
        // defAmt is in fen; zero or less means the rule is skipped.
        long defAmt = surcharge.getDefAmt();
        if (defAmt <= 0) {
            return 0L;
        }
        // Per-quantity pricing multiplies by the summed quantities and truncates to whole fen. For
        // example, 250 fen with quantities 2 and 1.5 gives 875 fen.
        if ("05".equals(surcharge.getChargeType())) {
            // 按数量计费: 总金额 = 单价 * 各适用商品数量之和
            double goodsNumberSum = 0.0;
            for (ItemDisDetailData goods : goodsList) {
                goodsNumberSum += goods.getGoodsNumber();
            }
            BigDecimal resultAmt = BigDecimal.valueOf(defAmt)
                    .multiply(BigDecimal.valueOf(goodsNumberSum))
                    .setScale(0, RoundingMode.DOWN);
            return resultAmt.longValue();
        }
        // Any other charge type charges defAmt once for the whole order, however many goods match.
        return defAmt;
    }

    /**
     * 预先计算税前价格(含税转原价)
     */
    private void preCalcOrigPreTaxAmt(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<TaxRuleInfo> taxRuleList = reqData.getTaxRuleList();
        // Without tax rules, every goods' pre-tax amount equals its total.
        if (taxRuleList == null) {
            // 无税规时税前价格即应收总价
            taxRuleList = new ArrayList<>();
        }
        if (CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return;
        }
        for (ItemDisDetailData item : rspData.getDetailDataList()) {
            // Special charge goods keep their existing pre-tax amount, as they are never surcharge
            // bases.
            if (item.isSpecialChargeGoods()) {
                continue;
            }
            // 应收总价
            if (item.getGoodsTotalOrigAmt() <= 0) {
                item.setOrigPreTaxAmount(0L);
                continue;
            }

            // 累加适用该商品的01类税规税率
            BigDecimal taxRate = BigDecimal.ZERO;
            for (TaxRuleInfo tax : taxRuleList) {
                if (tax == null) {
                    continue;
                }
                // Only tax type "01" rules count, and rules with isCollTax "1" are excluded, so a
                // surcharge's own tax does not lower the base.
                if ("01".equals(tax.getTaxType())) {
                    // 附加费所属的税规不计算在内
                    if (!"1".equals(tax.getIsCollTax())) {
                        if (tax.getTaxRate() != null && isRuleApplicableToItem(tax, item)) {
                            taxRate = taxRate.add(tax.getTaxRate());
                        }
                    }
                }
            }
            if (taxRate.signum() <= 0) {
                item.setOrigPreTaxAmount(item.getGoodsTotalOrigAmt());
            } else {
                // 算法：总价/(  (1 + (综合税率 / 100)) ) 四舍五入
                BigDecimal res = taxRate.divide(BigDecimal.valueOf(100L), 6, RoundingMode.DOWN);
                res = BigDecimal.valueOf(item.getGoodsTotalOrigAmt())
                        .divide(res.add(BigDecimal.valueOf(1L)), 0, RoundingMode.HALF_UP);
                item.setOrigPreTaxAmount(res.longValue());
            }
        }
    }

    /**
     * 税规是否适用于该商品
     */
    private boolean isRuleApplicableToItem(TaxRuleInfo taxRule, ItemDisDetailData item) {
        // A non-empty thirdDetailNoList decides the match by itself, ignoring limitGoods and
        // goodsIdList.
        if (CollectionUtil.isNotEmpty(taxRule.getThirdDetailNoList())) {
            return taxRule.getThirdDetailNoList().contains(item.getThirdDetailNo());
        }
        // A rule that does not limit goods covers every item.
        if (!"1".equals(taxRule.getLimitGoods())) {
            return true;
        }
        // A limited rule with an empty goodsIdList covers no items.
        return CollectionUtil.isNotEmpty(taxRule.getGoodsIdList())
                && taxRule.getGoodsIdList().contains(item.getGoodsId());
    }

    /**
     * 根据 rowId 查找税规
     */
    private TaxRuleInfo findTaxRuleById(OrderDisReqData reqData, Long taxRuleId) {
        if (taxRuleId == null || CollectionUtil.isEmpty(reqData.getTaxRuleList())) {
            return null;
        }
        for (TaxRuleInfo taxRule : reqData.getTaxRuleList()) {
            if (taxRule == null) {
                continue;
            }
            // Matches either id field, and the first rule that matches wins.
            if (taxRuleId.equals(taxRule.getRowId()) || taxRuleId.equals(taxRule.getOrgRowId())) {
                return taxRule;
            }
        }
        return null;
    }

    /**
     * 是否为「仅当适用商品含税时计算」(taxRule=02) 且走特殊逻辑的收费类型
     * （04 打包费按订单仍按直接计税处理）
     */
    private boolean isOnlyWhenGoodsTaxed(SurchargeRuleInfo rule) {
        // Only taxRule "02" qualifies, and charge type "04" is excluded even then.
        if (!"02".equals(rule.getTaxRule())) {
            return false;
        }
        if ("04".equals(rule.getChargeType())) {
            LogUtil.info(MessageFormat.format(
                    "附加费id:{0}, 打包费按订单不支持仅当适用商品含税时计税，按直接计税处理", rule.getRowId()));
            return false;
        }
        return true;
    }

    /**
     * 计算 taxRule=02 的附加费占比（total 维度，按 taxRuleId 汇总）
     * 返回 Map: taxRuleId → SurchargeTaxRatio(num=该税规覆盖的收费基数, denom=总收费基数)
     */
    private Map<Long, SurchargeTaxRatio> calcTaxRatioMap(OrderDisReqData reqData,
                                                          SurchargeRuleInfo surcharge,
                                                          List<ItemDisDetailData> applicableGoods,
                                                          List<SurchargeDetailInfo> surchargeDetailList,
                                                          long totalAmt) {
        Map<Long, SurchargeTaxRatio> result = new HashMap<>();
        // Every early exit returns an empty map, never null, so buildSurchargeInfo simply leaves
        // the ratio unset.
        if (!isOnlyWhenGoodsTaxed(surcharge) || totalAmt <= 0L) {
            return result;
        }
        if (CollectionUtil.isEmpty(surcharge.getTaxRuleIdList())) {
            return result;
        }

        // denom is the summed weight of all eligible goods, using the same weights the amount
        // split uses.
        BigDecimal denom = BigDecimal.ZERO;
        for (ItemDisDetailData goods : applicableGoods) {
            denom = denom.add(getSurchargeRatioWeight(goods, surcharge));
        }
        if (denom.signum() <= 0) {
            return result;
        }

        // Each configured id gets an entry. An id that matches no rule still gets num zero, which
        // tells the caller that no share is taxed.
        for (Long taxRuleId : surcharge.getTaxRuleIdList()) {
            TaxRuleInfo taxRule = findTaxRuleById(reqData, taxRuleId);
            BigDecimal num = BigDecimal.ZERO;
            if (taxRule != null) {
                for (ItemDisDetailData goods : applicableGoods) {
                    if (isRuleApplicableToItem(taxRule, goods)) {
                        num = num.add(getSurchargeRatioWeight(goods, surcharge));
                    }
                }
            }
            // 根据num denom计算税规计算税费的比例
            SurchargeTaxRatio ratio = new SurchargeTaxRatio();
            // Both values are scaled by 1,000,000 and rounded to long, so fractional quantities
            // keep six decimals. For example, quantities 1.5 and 2, with the rule covering the
            // first, give num 1500000 and denom 3500000.
            ratio.setNum(num.multiply(BigDecimal.valueOf(1_000_000L)).setScale(0, RoundingMode.HALF_UP).longValue());
            ratio.setDenom(denom.multiply(BigDecimal.valueOf(1_000_000L)).setScale(0, RoundingMode.HALF_UP).longValue());
            result.put(taxRuleId, ratio);
        }
        return result;
    }

    /**
     * 获取附加费占比/分摊权重（与收费基数一致）
     */
    private BigDecimal getSurchargeRatioWeight(ItemDisDetailData goods, SurchargeRuleInfo surcharge) {
        // Per-quantity types weigh by quantity. Fixed pricing weighs by goods total, and other
        // modes weigh by the charge-type base, matching distributeSurcharge and
        // distributeByAmount.
        if ("05".equals(surcharge.getChargeType())) {
            return BigDecimal.valueOf(goods.getGoodsNumber());
        }
        long base = "01".equals(surcharge.getChargeMode())
                ? goods.getGoodsTotalOrigAmt()
                : getCalcBaseAmt(goods, surcharge.getChargeType());
        return BigDecimal.valueOf(base);
    }

    /**
     * 获取计算基数: 01实际售价 02应收总价 03实付加其他实收 06税前价格，其它按实际售价
     */
    private long getCalcBaseAmt(ItemDisDetailData goods, String chargeType) {
        if ("01".equals(chargeType)) {
            return goods.getActualDisPrice();
        } else if ("02".equals(chargeType)) {
            return goods.getGoodsTotalOrigAmt();
        } else if ("03".equals(chargeType)) {
            return goods.getCurrentGoodsPayAmt() + goods.getOtherActualAmt();
        } else if ("06".equals(chargeType)) {
            // preCalcOrigPreTaxAmt 预先算出的税前价格
            return goods.getOrigPreTaxAmount();
        }
        // Any other type, such as "04" or "05", falls back to the actual discounted price.
        return goods.getActualDisPrice();
    }

    /**
     * 计算分摊
     */
    private List<SurchargeDetailInfo> distributeSurcharge(List<ItemDisDetailData> applicableGoods, long totalAmt, SurchargeRuleInfo surcharge) {
        // 收费单位按数量
        if ("05".equals(surcharge.getChargeType())) {
            // Charge type "05" splits by quantity in every mode, including manual amounts.
            return distributeByQuantity(applicableGoods, totalAmt, surcharge);
        }
        // 其它收费类型按金额比例分摊
        return distributeByAmount(applicableGoods, totalAmt, surcharge);
    }

    /**
     * 按数量计费类型的分摊
     */
    private List<SurchargeDetailInfo> distributeByQuantity(List<ItemDisDetailData> applicableGoods, long totalAmt, SurchargeRuleInfo surcharge) {
        List<SurchargeDetailInfo> result = new ArrayList<>();
        // With a manual amount, defAmt is zeroed because shares then follow the quantity ratio
        // instead of the unit price.
        long defAmt = surcharge.getManualAmt() != null ? 0L : surcharge.getDefAmt();
        double goodsNumberSum = 0.0;
        for (ItemDisDetailData goods : applicableGoods) {
            goodsNumberSum += goods.getGoodsNumber();
        }
        long surAmt = 0;
        // 最后一个商品承担剩余差额
        for (int i = 0; i < applicableGoods.size(); i++) {
            ItemDisDetailData goods = applicableGoods.get(i);
            long detailAmt;

            SurchargeDetailInfo detail = buildBaseDetail(goods, surcharge);
            if (i == applicableGoods.size() - 1) {
                // The last goods takes totalAmt minus the earlier shares, absorbing any
                // truncation remainder.
                detailAmt = totalAmt - surAmt;
            } else {
                // Manual 1000 fen over quantities 1 and 2 gives the first goods 1000*1/3 = 333
                // (truncated) and the last 667. Without a manual amount, 250 fen per unit over
                // quantities 2 and 1.5 gives 500 and then 375.
                if (surcharge.getManualAmt() != null && goodsNumberSum > 0) {
                    // 手动金额按数量占比分摊
                    detailAmt = BigDecimal.valueOf(totalAmt).multiply(BigDecimal.valueOf(goods.getGoodsNumber())).divide(BigDecimal.valueOf(goodsNumberSum), 0, RoundingMode.DOWN).longValue();
                } else {
                    // 单价乘以商品数量
                    detailAmt = BigDecimal.valueOf(defAmt).multiply(BigDecimal.valueOf(goods.getGoodsNumber())).setScale(0, RoundingMode.DOWN).longValue();
                }
                surAmt += detailAmt;
            }
            // orgSurchargeAmt keeps this pre-rounding share. applyPrecisionToDetails later changes
            // only surchargeAmt, and the discount split later weighs by orgSurchargeAmt.
            detail.setSurchargeAmt(detailAmt);
            detail.setOrgSurchargeAmt(detailAmt);
            result.add(detail);
        }
        return result;
    }

    /**
     * 其它收费类型按金额比例分摊
     */
    private List<SurchargeDetailInfo> distributeByAmount(List<ItemDisDetailData> applicableGoods,
                                                         long totalAmt, SurchargeRuleInfo surcharge) {
        List<SurchargeDetailInfo> result = new ArrayList<>();
        // 各适用商品基数之和，固定金额收费按应收总价，其它按收费类型对应的基数
        boolean isByOrigAmt = "01".equals(surcharge.getChargeMode());
        long baseSum = 0L;
        for (ItemDisDetailData goods : applicableGoods) {
            baseSum += isByOrigAmt ? goods.getGoodsTotalOrigAmt() : getCalcBaseAmt(goods, surcharge.getChargeType());
        }
        long surAmt = 0L;
        // 最后一个商品承担剩余差额
        for (int i = 0; i < applicableGoods.size(); i++) {
            ItemDisDetailData goods = applicableGoods.get(i);
            long detailAmt;

            SurchargeDetailInfo detail = buildBaseDetail(goods, surcharge);
            if (i == applicableGoods.size() - 1) {
                detailAmt = totalAmt - surAmt;
            } else {
                // For example, a total of 100 fen over bases 300 and 700 gives the first goods
                // 100*300/1000 = 30 and the last 70.
                if (baseSum > 0L) {
                    long base = isByOrigAmt ? goods.getGoodsTotalOrigAmt() : getCalcBaseAmt(goods, surcharge.getChargeType());
                    // 总金额乘以该商品基数占比
                    detailAmt = BigDecimal.valueOf(totalAmt).multiply(BigDecimal.valueOf(base)).divide(BigDecimal.valueOf(baseSum), 0, RoundingMode.DOWN).longValue();
                } else {
                    // With no positive base, the split is equal and the last goods absorbs the
                    // remainder. For example, 100 fen over three goods gives 33, 33 and 34.
                    detailAmt = totalAmt / applicableGoods.size();
                }
                surAmt += detailAmt;
            }
            detail.setSurchargeAmt(detailAmt);
            detail.setOrgSurchargeAmt(detailAmt);
            result.add(detail);
        }
        return result;
    }

    /**
     * 构建零金额分摊列表
     */
    private List<SurchargeDetailInfo> buildZeroDetailList(List<ItemDisDetailData> applicableGoods, SurchargeRuleInfo surcharge) {
        List<SurchargeDetailInfo> result = new ArrayList<>();
        for (ItemDisDetailData goods : applicableGoods) {
            // No amounts are set, so these details keep SurchargeDetailInfo's defaults.
            SurchargeDetailInfo detail = buildBaseDetail(goods, surcharge);
            result.add(detail);
        }
        return result;
    }

    /**
     * 构建基础分摊详情
     */
    private SurchargeDetailInfo buildBaseDetail(ItemDisDetailData goods, SurchargeRuleInfo surcharge) {
        SurchargeDetailInfo detail = new SurchargeDetailInfo();
        detail.setDetailNo(goods.getDetailNo());
        detail.setThirdDetailNo(goods.getThirdDetailNo());
        detail.setGoodsId(goods.getGoodsId());
        detail.setGoodsName(goods.getGoodsName());
        detail.setGoodsNumber(goods.getGoodsNumber());

        // surchargeId ties the detail to its rule. collectApplicableDetails later matches it
        // against SurchargeInfo.surchargeId.
        detail.setSurchargeId(surcharge.getRowId());
        detail.setSurchargeType(surcharge.getSurchargeType());

        return detail;
    }

    /**
     * 构建SurchargeInfo
     */
    private SurchargeInfo buildSurchargeInfo(OrderDisReqData reqData, SurchargeRuleInfo surcharge, long totalAmt,
                                             long tmpGoodsId, List<ItemDisDetailData> applicableGoods,
                                             List<SurchargeDetailInfo> surchargeDetailList) {
        SurchargeInfo info = new SurchargeInfo();
        info.setSurchargeId(surcharge.getRowId());
        info.setSurchargeName(surcharge.getServiceChargeName());
        info.setSurchargeType(surcharge.getSurchargeType());
        // totalAmt is the precision-adjusted amount; details carry the raw split in
        // orgSurchargeAmt.
        info.setTotalAmt(totalAmt);
        info.setTmpGoodsId(tmpGoodsId);
        info.setIsIncludeIncome(surcharge.getIsIncludeIncome());
        info.setChargeMode(surcharge.getChargeMode());
        info.setAllowDiscount(surcharge.getAllowDiscount());
        info.setIsCollTax(surcharge.getIsCollTax());
        info.setTaxRuleIdList(surcharge.getTaxRuleIdList());
        info.setTaxRule(surcharge.getTaxRule());

        // taxRule=02 仅当适用商品含税时计算：按 taxRuleId 汇总占比(按收费基数)
        Map<Long, SurchargeTaxRatio> taxRatioMap = calcTaxRatioMap(reqData, surcharge, applicableGoods, surchargeDetailList, totalAmt);
        // The ratio map is set only for taxRule "02" surcharges where it produced entries.
        if (taxRatioMap != null && !taxRatioMap.isEmpty()) {
            info.setTaxCalcRatioMap(taxRatioMap);
        }

        // 设置详细商品id列表
        Set<Long> goodsIdSet = new HashSet<>();
        for (ItemDisDetailData goods : applicableGoods) {
            goodsIdSet.add(goods.getGoodsId());
        }
        info.setGoodsIdList(new ArrayList<>(goodsIdSet));

        info.setDetailList(surchargeDetailList);
        return info;
    }

    /**
     * 将分摊详情追加到对应商品
     */
    private void appendDetailToGoods(List<ItemDisDetailData> applicableGoods, List<SurchargeDetailInfo> detailList) {
        // 按detailNo分组
        Map<Long, List<SurchargeDetailInfo>> detailMap = new HashMap<>();
        // Grouping is by detailNo, so goods that share a detailNo each receive every detail made
        // for that number.
        for (SurchargeDetailInfo detail : detailList) {
            List<SurchargeDetailInfo> list = detailMap.get(detail.getDetailNo());
            if (list == null) {
                list = new ArrayList<>();
                detailMap.put(detail.getDetailNo(), list);
            }
            list.add(detail);
        }
        // 追加到商品
        for (ItemDisDetailData goods : applicableGoods) {
            List<SurchargeDetailInfo> list = detailMap.get(goods.getDetailNo());
            if (CollectionUtil.isNotEmpty(list)) {
                // Details are appended, so a goods keeps the details from earlier surcharges and
                // gains this one's.
                goods.getSurchargeDetailList().addAll(list);
            }
        }
    }

    /**
     * 创建临时商品并追加到单据
     */
    private void addTmpGoodsToOrder(OrderDisCalcRspData rspData, SurchargeRuleInfo surcharge, long totalAmt, long tmpGoodsId) {
        ItemDisDetailData tmpGoods = new ItemDisDetailData();
        // The negative id keeps this goods out of later getApplicableGoods passes and lets
        // findTmpGoodsById locate it after discounts.
        tmpGoods.setGoodsId(tmpGoodsId);
        tmpGoods.setGoodsName(surcharge.getServiceChargeName());
        tmpGoods.setGoodsPrice(totalAmt);
        tmpGoods.setCurrentGoodsPayAmt(totalAmt);
        tmpGoods.setActualDisPrice(totalAmt);
        tmpGoods.setGoodsNumber(1L);
        tmpGoods.setGoodsType(surcharge.getSurchargeType());
        // The value is derived only from type and rowId, so the same surcharge always produces the
        // same thirdDetailNo.
        tmpGoods.setThirdDetailNo(MD5Util.md5(surcharge.getSurchargeType() + "_" + surcharge.getRowId()));
        tmpGoods.setUseCoupon(false);
        // Only original-price surcharges with allowDiscount "01" stay discountable. Those are the
        // temporary goods that redistributeDiscountToDetails can later find discounted.
        if (this.afterTaxMode || !"01".equals(surcharge.getAllowDiscount())) { // 含税成本模式或不允许折扣时不参与折扣
            tmpGoods.setFixedPriceGoods(true);
            tmpGoods.setNotJoinDis(true);
        }
        // The goods must be in the list before step 7, which builds tax-rule goods lists from
        // detailDataList.
        rspData.addDetailData(tmpGoods);
        resetOrderAmt(tmpGoods, rspData);
    }

    /**
     * 重新reset商品金额
     */
    private void resetOrderAmt(ItemDisDetailData addTmpGoods, OrderDisCalcRspData rspData) {
        // The order's original, pay and current totals all grow by the surcharge amount. The
        // fixed-price total grows only when the goods was marked fixed-price.
        rspData.setOrderOriginalAmt(rspData.getOrderOriginalAmt() + addTmpGoods.getGoodsPrice());
        rspData.setOrderPayAmt(rspData.getOrderPayAmt() + addTmpGoods.getGoodsPrice());
        if (addTmpGoods.isFixedPriceGoods()) {
            rspData.setFixedPriceTotalAmt(rspData.getFixedPriceTotalAmt() + addTmpGoods.getGoodsPrice());
        }
        // 同步更新单据当前金额
        rspData.setCurrentDisAmt(rspData.getCurrentDisAmt() + addTmpGoods.getGoodsPrice());
    }

    /**
     * 将临时商品id追加到对应税规的适用商品列表(不限制商品的税规本已适用全部商品)
     */
    private void appendToTaxRuleGoodsList(OrderDisReqData reqData, Long taxRuleId, long tmpGoodsId) {
        if (CollectionUtil.isEmpty(reqData.getTaxRuleList())) {
            return;
        }
        for (TaxRuleInfo taxRule : reqData.getTaxRuleList()) {
            // Only the first matching rule is updated, because the loop breaks after the append.
            if (taxRuleId.equals(taxRule.getRowId()) || taxRuleId.equals(taxRule.getOrgRowId())) {
                // A null list is created first, so a limited rule with no list ends up covering
                // only this temporary goods.
                if (taxRule.getGoodsIdList() == null) {
                    taxRule.setGoodsIdList(new ArrayList<>());
                }
                taxRule.getGoodsIdList().add(tmpGoodsId);
                LogUtil.info(MessageFormat.format("附加费临时商品id:{0} 已添加到税费规则id:{1}的适用商品列表", tmpGoodsId, taxRuleId));
                break;
            }
        }
    }

    /**
     * 过滤过期规则
     */
    private void filterExpiredRules(OrderDisReqData reqData) {
        if (CollectionUtil.isEmpty(reqData.getSurchargeRuleList())) {
            return;
        }
        Iterator<SurchargeRuleInfo> iterator = reqData.getSurchargeRuleList().iterator();
        while (iterator.hasNext()) {
            SurchargeRuleInfo rule = iterator.next();
            // 不限制日期则保留  0 不限制  1限制
            if ("0".equals(rule.getHasExpire())) {
                continue;
            }
            // 节假日不可用
            if ("0".equals(rule.getIsAvailableHoliday())) {
                if (reqData.isHoliday()) {
                    LogUtil.info(MessageFormat.format("附加费id:{0}, 节假日不可用", rule.getRowId()));
                    iterator.remove();
                    continue;
                }
            }
            // A single timestamp serves both the weekday and time-window checks, so they agree.
            Date now = new Date();
            // 星期可用性
            if (StringUtil.isNotEmpty(rule.getDayOfWeek())) {
                String weekOfDate = DateUtils.getWeekOfDate(now);
                // Brackets are stripped and the rest is split on commas, with entries compared
                // exactly to DateUtils.getWeekOfDate. Entries with spaces after the commas
                // therefore do not match.
                boolean weekOk = Arrays.asList(rule.getDayOfWeek().replaceAll("\\[|\\]", "").split(",")).contains(weekOfDate);
                if (!weekOk) {
                    LogUtil.info(MessageFormat.format("附加费id:{0}, 星期不符合:{1}, 当前星期:{2}", rule.getRowId(), rule.getDayOfWeek(), weekOfDate));
                    iterator.remove();
                    continue;
                }
            }
            // 时间段可用性
            if (StringUtil.isNotEmpty(rule.getSellTime()) && checkMoreHoursCannotUse(rule.getSellTime(), now)) {
                LogUtil.info(MessageFormat.format("附加费id:{0}, 时间段不符合:{1}", rule.getRowId(), rule.getSellTime()));
                iterator.remove();
                continue;
            }
            // 有效期不为长期，必须生效
            if ("0".equals(rule.getIsForever()) && StringUtil.isNotEmpty(rule.getStartTm()) && StringUtil.isNotEmpty(rule.getEndTm())) {
                if (!DateUtils.compDate(rule.getStartTm(), rule.getEndTm(), DateUtils.getCurrentDate())) {
                    LogUtil.info(MessageFormat.format("附加费id:{0}, 不在有效期内:{1}~{2}, 当前:{3}", rule.getRowId(), rule.getStartTm(), rule.getEndTm(), DateUtils.getCurrentDate()));
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 临时商品参与折扣后，按 orgSurchargeAmt 比例把临时商品被折扣的金额重分摊到各商品的附加费明细
     */
    public void redistributeDiscountToDetails(OrderDisCalcRspData rspData) {
        // This runs after discounts have been applied to the temporary goods. It only adjusts
        // detail disSurchargeAmt values and leaves totals unchanged.
        if (rspData == null || CollectionUtil.isEmpty(rspData.getSurchargeList())) {
            return;
        }

        for (SurchargeInfo surcharge : rspData.getSurchargeList()) {
            // 找对应的临时商品，不存在则跳过
            ItemDisDetailData tmpGoods = findTmpGoodsById(rspData, surcharge.getTmpGoodsId());
            if (tmpGoods == null) {
                continue;
            }

            // 计算折扣金额: 商品被折扣金额 = 原始金额 - 实际支付金额
            long payAmt = tmpGoods.getCurrentGoodsPayAmt();
            // For example, a total of 1000 fen with a temporary goods paying 800 gives a discount
            // of 200. No discount, or a price increase, means nothing to spread.
            long disAmt = surcharge.getTotalAmt() - payAmt;
            if (disAmt <= 0L) {
                continue;
            }

            // 找到每个商品的 surchargeDetail，按对应 orgSurchargeAmt 进行比例分摊折扣
            List<SurchargeDetailInfo> applicableDetails = collectApplicableDetails(rspData, surcharge);
            if (CollectionUtil.isEmpty(applicableDetails)) {
                continue;
            }
            distributeDiscountByOrgAmt(applicableDetails, disAmt);

            LogUtil.info(MessageFormat.format("附加费id:{0}, 临时商品被打折, totalAmt:{1}, actualAmt:{2}, disAmt:{3}",
                    surcharge.getSurchargeId(), surcharge.getTotalAmt(), payAmt, disAmt));
        }
    }

    /**
     * 根据商品id查找临时商品
     */
    private ItemDisDetailData findTmpGoodsById(OrderDisCalcRspData rspData, long goodsId) {
        if (CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return null;
        }
        // 找到对应的临时商品
        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            // The first goods with this id is returned; ids below the base are expected to be
            // unique per surcharge.
            if (detail.getGoodsId() == goodsId) {
                return detail;
            }
        }
        return null;
    }

    /**
     * 收集某个surcharge下所有商品的detail
     */
    private List<SurchargeDetailInfo> collectApplicableDetails(OrderDisCalcRspData rspData, SurchargeInfo surcharge) {
        List<SurchargeDetailInfo> result = new ArrayList<>();
        // Without a surcharge id nothing can match, so the discount for this surcharge is not
        // spread.
        if (surcharge.getSurchargeId() == null) {
            return result;
        }
        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            // 排除临时商品自身
            if (detail.getGoodsId() == surcharge.getTmpGoodsId()) {
                continue;
            }

            if (CollectionUtil.isEmpty(detail.getSurchargeDetailList())) {
                continue;
            }
            for (SurchargeDetailInfo surchargeDetail : detail.getSurchargeDetailList()) {
                // 收集此商品所有属于当前附加费的detail
                if (surcharge.getSurchargeId().equals(surchargeDetail.getSurchargeId())) {
                    result.add(surchargeDetail);
                }
            }
        }
        return result;
    }

    /**
     * 按 orgSurchargeAmt 比例重分摊折扣（而非按 surchargeAmt）
     */
    private void distributeDiscountByOrgAmt(List<SurchargeDetailInfo> details, long disAmt) {
        long remaining = disAmt;
        long orgSum = 0L;
        for (SurchargeDetailInfo d : details) {
            orgSum += d.getOrgSurchargeAmt();
        }
        // If no detail has a positive original share, the discount is left undistributed.
        if (orgSum <= 0L) {
            return;
        }
        for (int i = 0; i < details.size(); i++) {
            SurchargeDetailInfo d = details.get(i);
            long thisDisc;
            if (i == details.size() - 1) {
                thisDisc = remaining; // 最后一个兜底，避免精度丢失
            } else {
                // Shares are truncated, and the last detail takes what remains. For example, 200
                // fen over original shares 333 and 667 gives 200*333/1000 = 66 and then 134.
                thisDisc = BigDecimal.valueOf(disAmt)
                        .multiply(BigDecimal.valueOf(d.getOrgSurchargeAmt()))
                        .divide(BigDecimal.valueOf(orgSum), 0, RoundingMode.DOWN)
                        .longValue();
                remaining -= thisDisc;
            }
            // The share is subtracted from disSurchargeAmt, which applyPrecisionToDetails set
            // equal to surchargeAmt. A second call would subtract again.
            d.setDisSurchargeAmt(d.getDisSurchargeAmt() - thisDisc);
        }

    }

    /**
     * 应用精度调整到分摊详情
     */
    private void applyPrecisionToDetails(List<SurchargeDetailInfo> detailList, long rawAmt, long precisionAmt, SurchargeRuleInfo surcharge) {
        // 分摊金额 = 计算得到的分摊金额
        for (SurchargeDetailInfo detail : detailList) {
            // surchargeAmt restarts from the raw share, so the adjustment below is applied exactly
            // once.
            detail.setSurchargeAmt(detail.getOrgSurchargeAmt());
        }
        // 分摊金额 = 对最后一个分摊补精度差额(根据分摊规则，最后一项承担所有分摊金额的差额，因此也承担所有精度差额)
        // 所有未处理精度时：rawAmt=precisionAmt，则diff=0，不处理
        // 所有分摊处理精度时：diff = precisionAmt - rawAmt
        long diff = precisionAmt - rawAmt;
        if (diff != 0L) {
            LogUtil.info(MessageFormat.format("附加费id:{0}, 精度差额分摊, rawAmt:{1}, finalAmt:{2}, diff:{3}",
                    surcharge.getRowId(), rawAmt, precisionAmt, diff));
            detailList.get(detailList.size() - 1).setSurchargeAmt(detailList.get(detailList.size() - 1).getSurchargeAmt() + diff);
        }
        // 每个商品的真实收费金额，相当于实际售价的作用
        // disSurchargeAmt是商品在进行折扣分摊时进行的折扣金额（减数）的分摊，分摊到每个商品上每个附加费上的折扣金额需要单独计算
        for (SurchargeDetailInfo detail : detailList) {
            detail.setDisSurchargeAmt(detail.getSurchargeAmt());
        }
    }

    /**
     * 精度处理：根据zeroWipingMethod舍入规则(01四舍五入 其他舍去) 和 decimalNum 保留小数位数(0~2位，配置异常时为0)
     */
    private long applyPrecision(long totalAmt, SurchargeRuleInfo surcharge) {
        // The rounding works in yuan so that decimalNum counts places after the yuan point.
        int decimalNum = getDecimalNum(surcharge);
        // 进行精度处理
        BigDecimal totalAmtYuan = MathUtil.fen2Yuan(totalAmt);
        // 对于小数点后2位的保留，等同于不处理精度
        totalAmtYuan = "01".equals(surcharge.getZeroWipingMethod()) ? totalAmtYuan.setScale(decimalNum, RoundingMode.HALF_UP) : totalAmtYuan.setScale(decimalNum, RoundingMode.DOWN);
        long res = MathUtil.yuan2Fen(totalAmtYuan);
        if (res != totalAmt) {
            LogUtil.info(MessageFormat.format("附加费精度处理, 原金额:{0}, 处理后:{1}, 抹零方式:{2}, 小数位:{3}",
                    totalAmt, res, surcharge.getZeroWipingMethod(), decimalNum));
        }
        return res;
    }

    /**
     * 获取保留小数位数，配置异常时默认0位；大于2时按2位处理(最小单位分)
     */
    private int getDecimalNum(SurchargeRuleInfo surcharge) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both fall back to 0 decimal places.
            int decimalNum = Integer.parseInt(surcharge.getDecimalNum());
            if (decimalNum > 2) {
                decimalNum = 2;
            }
            return decimalNum;
        } catch (NumberFormatException e) {
            LogUtil.error(MessageFormat.format("附加费保留小数配置异常:{0}", surcharge.getDecimalNum()));
            return 0;
        }
    }

    /**
     * Returns true when now falls inside none of the comma-separated start-end windows, and false
     * as soon as one window contains it.
     */
    private boolean checkMoreHoursCannotUse(String sellTime, Date now) {
        String[] sellTimes = sellTime.split(",");
        boolean cannotUse = true;
        for (String time : sellTimes) {
            String[] timesAry = time.split("-");
            if (DateUtils.isInDate(now, timesAry, "HH:mm")) {
                cannotUse = false;
                break;
            }
        }
        return cannotUse;
    }
}
