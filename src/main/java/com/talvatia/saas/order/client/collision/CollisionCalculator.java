/*
 * Computes a bundle discount for an order: in each round it tries every configured rule against
 * the order lines that are still free, applies the rule with the largest saving and repeats until
 * no rule gives a positive saving or the round cap is reached. A round indexes lines by goods id
 * and type id, matches each rule's slot groups, assigns tiers group by group, trims to the
 * remaining copy limit and compares original price with bundle price. Applying the winner splits
 * lines into per-set or per-group pieces, rewrites their unit prices and flags them as joined, so
 * later rounds skip them. The response's detail list, a per-rule copy counter and the
 * success/pending record object are shared across these steps. After the rounds, split pieces with
 * identical origin and prices are merged back, and when nothing was discounted the groups with no
 * matching lines are reported as pending.
 */
package com.talvatia.saas.order.client.collision;

import com.talvatia.saas.order.client.collision.model.GoodsIndex;
import com.talvatia.saas.order.client.collision.model.GroupAllocation;
import com.talvatia.saas.order.client.collision.model.MatchResult;
import com.talvatia.saas.order.client.collision.model.MatchedRuleItem;
import com.talvatia.saas.order.client.collision.model.RemainderUnit;
import com.talvatia.saas.order.client.collision.model.RoundBestResult;
import com.talvatia.saas.order.client.data.collision.CollisionDisData;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsConfig;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsRelate;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsRuleDetail;
import com.talvatia.saas.order.client.data.collision.CollisionPendingItem;
import com.talvatia.saas.order.client.data.collision.CollisionSuccessItem;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搭配购优惠计算器（实现 OrderDisCalcInterface）
 *
 * <p>核心算法：
 * <ol>
 *     <li>取出所有已配置的搭配购规则</li>
 *     <li>循环（最多 configs.size() * 10 次），每轮找优惠最大的规则并应用</li>
 *     <li>直到无可用规则时退出</li>
 *     <li>返回优惠金额（0 表示无优惠）</li>
 * </ol>
 *
 * <p>订单限制搭配购或当前无可优惠金额时不参与计算
 */
public class CollisionCalculator implements OrderDisCalcInterface {

    /**
     * Orders lines by goods price plus spec extra price, highest first, so matching, set filling
     * and group walks use the dearest units first; for example a line at 500+0 comes before one at
     * 300+100, and lines with equal sums keep their relative order because Collections.sort is
     * stable.
     */
    private static final Comparator<ItemDisDetailData> GOODS_PRICE_DESC = new Comparator<ItemDisDetailData>() {
        @Override
        public int compare(ItemDisDetailData left, ItemDisDetailData right) {
            // Passing right before left reverses the natural order of Long.compare, which is what
            // makes the sort descending.
            return Long.compare(
                    right.getGoodsPrice() + right.getSpecExtraPrice(),
                    left.getGoodsPrice() + left.getSpecExtraPrice()
            );
        }
    };

    /**
     * Skipped when the order's limit data forbids bundle discounts or when the running
     * discountable amount is zero or negative, since a bundle then has nothing to reduce.
     */
    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        if (reqData.getLimitDisTypeData().isLimitCollision()) {
            return false;
        }
        return rspData.getCurrentDisAmt() > 0;
    }

    /**
     * Delegates straight to doCalculate; the returned amount is the total saving over all applied
     * rounds, or 0.
     */
    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        return doCalculate(reqData, rspData);
    }

    /**
     * Drives the rounds and keeps the order of steps: find best, apply, count copies, rebuild
     * index; then merge split pieces and build the result from the final detail list.
     */
    private long doCalculate(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<CollisionGoodsConfig> configs = loadConfigs(reqData);
        // An absent or empty rule list returns 0 before rspData is touched, so no collision data
        // is attached in that case.
        if (configs == null) return 0;

        CollisionDisData collisionDisData = new CollisionDisData();
        // Keyed by each rule's goods id and holding the number of sets applied so far, so
        // limitedCopies can be checked across rounds; two rules sharing a goods id share one
        // counter.
        Map<Long, Integer> goodsCollisionCountMap = new HashMap<Long, Integer>();
        // Caps the rounds at ten per rule, for example 3 rules allow at most 30 rounds; the loop
        // also stops earlier as soon as a round finds no positive saving.
        int maxOuterLoop = configs.size() * 10;
        GoodsIndex goodsIndex = buildGoodsIndex(rspData);

        int loopCount = 0;
        long currentDisAmt = 0;
        // The post-increment compares before adding, so the body runs at most maxOuterLoop times.
        while (loopCount++ < maxOuterLoop) {
            // Find the best configuration in this iteration
            RoundBestResult bestResult = findBestConfigInRound(
                    configs, goodsCollisionCountMap, goodsIndex);
            if (bestResult == null) break;

            // Apply the best configuration found
            applyRoundResult(rspData, bestResult, collisionDisData, goodsCollisionCountMap);
            // The saving was fixed when the round was evaluated; the pieces written by
            // applyRoundResult are not summed again.
            currentDisAmt += bestResult.disAmt;
            // Rebuild index as goods may have been split/consumed in this round
            goodsIndex = buildGoodsIndex(rspData);
        }

        // Runs only after every round so that pieces split in one round are still separate while
        // later rounds match and price them.
        mergeSamePriceSplitDetails(rspData);
        // A fresh index is built after the merge so pending matching sees the final lines; that
        // index is only read when no round applied.
        return buildFinalResult(rspData, configs, collisionDisData, buildGoodsIndex(rspData), currentDisAmt);
    }

    /**
     * Treats an empty list the same as a missing one by returning null, which doCalculate turns
     * into a zero result.
     */
    private List<CollisionGoodsConfig> loadConfigs(OrderDisReqData reqData) {
        List<CollisionGoodsConfig> configs = reqData.getCollisionConfigList();
        if (CollectionUtil.isEmpty(configs)) return null;
        return configs;
    }

    /**
     * Evaluates each rule independently on the same index and keeps the one with the highest
     * positive saving; the matched items it keeps are the fresh objects built for that rule in
     * this call.
     */
    private RoundBestResult findBestConfigInRound(
            List<CollisionGoodsConfig> configs,
            Map<Long, Integer> goodsCollisionCountMap,
            GoodsIndex goodsIndex) {
        long maxDisAmt = 0;
        CollisionGoodsConfig bestConfig = null;
        List<MatchedRuleItem> bestMatchedItems = null;
        int bestCollisionCount = 0;

        for (CollisionGoodsConfig config : configs) {
            List<List<CollisionGoodsRelate>> groups = config.getRelateGroupList();
            if (CollectionUtil.isEmpty(groups)) continue;

            // Absent counter means the rule has not been applied yet in this calculation.
            Integer countObj = goodsCollisionCountMap.get(config.getGoodsId());
            int alreadyUsed = countObj != null ? countObj : 0;
            // A limit of zero or less means unlimited; a rule that already used all its copies is
            // not matched at all.
            if (config.getLimitedCopies() > 0 && alreadyUsed >= config.getLimitedCopies()) continue;

            // Returns null when any group lacks usable lines or no set can be formed.
            MatchResult matchResult = matchCollisionRules(groups, goodsIndex, config);
            if (!isQualifiedMatch(matchResult, config)) continue;

            // May trim the allocations inside matchResult, so the saving below is computed on the
            // trimmed sets.
            int collisionCount = capMatchResultByRemainingCopies(
                    matchResult, config, alreadyUsed);
            long disAmt = evaluateConfigDiscount(config, matchResult, collisionCount);
            // Strictly greater keeps the earlier rule in list order when two rules save the same
            // amount, and a saving of zero or less never wins.
            if (disAmt > maxDisAmt) {
                maxDisAmt = disAmt;
                bestConfig = config;
                bestMatchedItems = matchResult.matchedItems;
                bestCollisionCount = collisionCount;
            }
        }

        // Null tells doCalculate to stop; it also covers a round where every rule was skipped.
        if (bestConfig == null || maxDisAmt <= 0 || bestMatchedItems == null) return null;
        RoundBestResult result = new RoundBestResult();
        result.disAmt = maxDisAmt;
        result.config = bestConfig;
        result.matchedItems = bestMatchedItems;
        result.appliedCount = bestCollisionCount;
        return result;
    }

    /**
     * Rejects results with no sets and results below the rule's start-sell copies; for example
     * startSellCopies 3 with only 2 allocatable sets is rejected, because allocateGroups can stop
     * before reaching that number.
     */
    private boolean isQualifiedMatch(MatchResult matchResult, CollisionGoodsConfig config) {
        if (matchResult == null || matchResult.collisionCount <= 0) return false;
        int count = matchResult.collisionCount;
        if (config.getStartSellCopies() > 0 && count < config.getStartSellCopies()) return false;
        return true;
    }

    /**
     * Writes the new prices to the order lines, records a success entry and only then adds the
     * applied set count to the copy counter used by the next round's limit check.
     */
    private void applyRoundResult(
            OrderDisCalcRspData rspData,
            RoundBestResult bestResult,
            CollisionDisData collisionDisData,
            Map<Long, Integer> goodsCollisionCountMap) {
        applyCollisionDiscount(
                rspData, bestResult.config, bestResult.matchedItems, bestResult.disAmt, bestResult.appliedCount);
        buildSuccessItem(
                bestResult.config, bestResult.disAmt, bestResult.appliedCount, collisionDisData);
        Integer countObj = goodsCollisionCountMap.get(bestResult.config.getGoodsId());
        int current = countObj != null ? countObj : 0;
        // Adds to the existing count, so a rule applied in two rounds with 2 and 1 sets ends with
        // 3.
        goodsCollisionCountMap.put(bestResult.config.getGoodsId(), current + bestResult.appliedCount);
    }

    /**
     * Folds pieces that share a merge key into one survivor by adding their quantities, then
     * removes the others from rspData; pre-packaged lines are left as they are.
     */
    private void mergeSamePriceSplitDetails(OrderDisCalcRspData rspData) {
        List<ItemDisDetailData> detailList = rspData.getDetailDataList();
        if (CollectionUtil.isEmpty(detailList)) return;
        Map<String, ItemDisDetailData> firstPieceMap = new HashMap<String, ItemDisDetailData>();
        List<ItemDisDetailData> duplicatePieces = new ArrayList<ItemDisDetailData>();
        // The first piece seen per key becomes the survivor unless a later piece is unsplit, as
        // handled below.
        for (ItemDisDetailData detailData : detailList) {
            if (detailData.isPrePackageGoods()) continue;
            String mergeKey = buildSplitMergeKey(detailData);
            ItemDisDetailData firstPiece = firstPieceMap.get(mergeKey);
            if (firstPiece == null) {
                firstPieceMap.put(mergeKey, detailData);
            } else {
                ItemDisDetailData absorbPiece;
                ItemDisDetailData targetPiece;
                // An unsplit line is preferred as survivor over a split piece: the map entry is
                // switched to it and the earlier split piece is queued for removal instead.
                if (firstPiece.isSplitGoods() && !detailData.isSplitGoods()) {
                    absorbPiece = detailData;
                    targetPiece = firstPiece;
                    firstPieceMap.put(mergeKey, absorbPiece);
                    duplicatePieces.add(targetPiece);
                } else {
                    absorbPiece = firstPiece;
                    targetPiece = detailData;
                    duplicatePieces.add(targetPiece);
                }
                // absorbPiece is the survivor and receives the quantity of the piece queued for
                // removal.
                absorbSplitPiece(absorbPiece, targetPiece);
            }
        }

        // Removal is done only after the walk over detailList has finished, and each queued piece
        // is removed once.
        for (ItemDisDetailData duplicatePiece : duplicatePieces) {
            rspData.removeDetailData(duplicatePiece);
        }
    }

    /**
     * Pieces only merge when they come from the same original line and carry the same list,
     * discounted, spec and extra prices and the same collision state and rule goods id, so pieces
     * priced differently by distributeDiffByLargestRemainder or reverse deduction stay apart.
     */
    private String buildSplitMergeKey(ItemDisDetailData detailData) {
        // A line whose originalDetailNo is 0 keys on its own detailNo, so it shares a key with any
        // piece whose originalDetailNo equals that number.
        long originalDetailNo = detailData.getOriginalDetailNo() == 0
                ? detailData.getDetailNo() : detailData.getOriginalDetailNo();
        return originalDetailNo + "_"
                + detailData.getGoodsPrice() + "_"
                + detailData.getGoodsDisPrice() + "_"
                + detailData.getSpecExtraPrice() + "_"
                + detailData.getGoodsExtraPrice() + "_"
                + detailData.getGoodsExtraDisPrice() + "_"
                + detailData.isJoinCollision() + "_"
                + detailData.getCollisionGoodsId();
    }

    /**
     * Adds source quantity into target, rounded to 3 decimals, and then resets target's current
     * pay amount from its total discounted amount read after the quantity change.
     */
    private void absorbSplitPiece(ItemDisDetailData target, ItemDisDetailData source) {
        target.setGoodsNumber(MathUtil.add(
                target.getGoodsNumber(), source.getGoodsNumber(), 3).doubleValue());
        target.setCurrentGoodsPayAmt(target.getGoodsTotalDisAmt());
    }

    /**
     * With a positive saving the collected success records are attached and the saving returned;
     * otherwise pending records are built for every rule and attached only if at least one exists,
     * and 0 is returned.
     */
    private long buildFinalResult(
            OrderDisCalcRspData rspData,
            List<CollisionGoodsConfig> configs,
            CollisionDisData collisionDisData,
            GoodsIndex goodsIndex,
            long currentDisAmt) {
        if (currentDisAmt > 0) {
            rspData.setCollisionDisData(collisionDisData);
            return currentDisAmt;
        }
        for (CollisionGoodsConfig config : configs) {
            buildPendingItem(config, goodsIndex, collisionDisData);
        }
        if (!CollectionUtil.isEmpty(collisionDisData.getPendingList())) {
            rspData.setCollisionDisData(collisionDisData);
        }
        return 0;
    }

    /**
     * 计算单条规则的优惠金额（原价 - 搭配价），用于本轮比较
     */
    private long evaluateConfigDiscount(
            CollisionGoodsConfig config,
            MatchResult matchResult,
            int collisionCount) {
        // Worked case for a fixed-price rule: two slots needing 1 unit each, dearest units at 1000
        // and 500, bundle price 1200 and 2 sets give original 3000 and bundle price 2400, so the
        // saving is 600; a negative result loses to maxDisAmt.
        long disAmt = calcOriginalPrice(config, matchResult.matchedItems, collisionCount)
                - calcCollisionPrice(config, matchResult, collisionCount);
        return disAmt;
    }

    // ----------------------------------------
    // 匹配算法
    // ----------------------------------------

    private MatchResult matchCollisionRules(List<List<CollisionGoodsRelate>> groups,
                                             GoodsIndex index, CollisionGoodsConfig config) {
        // Builds one matched item per group and the set count bounded by the scarcest group, then
        // lets allocateGroups fix the tier per set; any group with no rule tiers, no usable lines
        // or too few units makes the whole rule fail with null.
        List<MatchedRuleItem> matchedItems = new ArrayList<MatchedRuleItem>();
        int groupMinCollisionCount = Integer.MAX_VALUE;

        for (List<CollisionGoodsRelate> relates : groups) {
            // Only the first relate of a group supplies the tiers, price type and required
            // quantity; the other relates only widen which lines are matched.
            CollisionGoodsRelate relate = relates.get(0);
            List<CollisionGoodsRuleDetail> ruleDetailList = relate.getRuleDetailList();
            if (CollectionUtil.isEmpty(ruleDetailList)) return null;
            // The last tier's quantity is used as the per-set requirement, and a value of zero or
            // less is treated as 1 so the division below cannot fail.
            int maxRequiredQuantity = ruleDetailList.get(ruleDetailList.size() - 1).getQuantity();
            if (maxRequiredQuantity <= 0) maxRequiredQuantity = 1;

            List<ItemDisDetailData> matchedOrderGoods = matchOrderGoodsForGroup(relates, index);
            if (CollectionUtil.isEmpty(matchedOrderGoods)) return null;

            // Sum total available quantity across matched goods
            double totalAvailable = 0;
            for (ItemDisDetailData d : matchedOrderGoods)
                totalAvailable = MathUtil.add(totalAvailable, d.getGoodsNumber(), 3).doubleValue();
            // Whole sets only: for example 5.5 units with a requirement of 2 give 2 sets.
            int maxGroups = (int) MathUtil.divideToIntegralValue(totalAvailable, maxRequiredQuantity);
            if (maxGroups <= 0) return null;
            // The set count is the minimum over groups; for example group A allowing 2 sets and
            // group B allowing 3 limits the rule to 2.
            groupMinCollisionCount = Math.min(groupMinCollisionCount, maxGroups);

            MatchedRuleItem mri = new MatchedRuleItem();
            mri.relate = relate;
            mri.matchedDetails = matchedOrderGoods;
            mri.availableCount = totalAvailable;
            mri.requiredQuantity = maxRequiredQuantity;
            mri.appliedCount = maxGroups; // initial upper bound
            matchedItems.add(mri);
        }

        // MAX_VALUE survives only when groups is empty, which also yields null.
        if (groupMinCollisionCount == Integer.MAX_VALUE || groupMinCollisionCount <= 0) {
            return null;
        }

        // Allocate tiers group by group
        int allocatedGroups = allocateGroups(matchedItems, config.getStartSellCopies(), groupMinCollisionCount);
        if (allocatedGroups <= 0) return null;
        MatchResult result = new MatchResult();
        result.collisionCount = allocatedGroups;
        result.matchedItems = matchedItems;
        return result;
    }

    // ----------------------------------------
    // 分组与档位分配
    // ----------------------------------------

    /**
     * 逐组为每个槽位分配档位，直到达到 maxGroups 或任一槽位无可行档位。
     *
     * @return 实际可成团组数
     */
    private int allocateGroups(List<MatchedRuleItem> matchedItems, int sc, int maxGroups) {
        // Builds sets one at a time up to maxGroups: for each set every slot must find a tier in
        // its remaining stock, and the first slot that cannot ends the whole allocation, so all
        // slots always hold the same number of group allocations.
        int n = matchedItems.size();
        // Per-slot stock left for later sets, starting from the total quantity found during
        // matching.
        double[] remain = new double[n];
        // 每个槽位缓存档位序列，避免重复调用 getRuleDetailList()
        @SuppressWarnings("unchecked")
        List<CollisionGoodsRuleDetail>[] stairsCache = new List[n];
        for (int i = 0; i < n; i++) {
            MatchedRuleItem item = matchedItems.get(i);
            remain[i] = item.availableCount;
            // Replaces any allocations left from an earlier call so the list reflects only this
            // run.
            item.groupAllocations = new ArrayList<GroupAllocation>();
            stairsCache[i] = item.relate.getRuleDetailList();
        }

        int allocatedGroups = 0;

        outer:
        while (allocatedGroups < maxGroups) {
            int g = allocatedGroups + 1;
            // When startSellCopies is 0 or less every set may be the last one, so
            // chooseTierForSlot never reserves stock for later sets.
            boolean canEnd = (g >= sc);
            // Choices are buffered first and committed only when every slot succeeded, so a failed
            // set leaves no partial allocation or stock change behind.
            CollisionGoodsRuleDetail[] chosen = new CollisionGoodsRuleDetail[n];
            for (int k = 0; k < n; k++) {
                MatchedRuleItem item = matchedItems.get(k);
                CollisionGoodsRuleDetail stair = chooseTierForSlot(
                        stairsCache[k], remain[k], item.requiredQuantity, canEnd, sc, allocatedGroups);
                if (stair == null) break outer;
                chosen[k] = stair;
            }
            // 全槽位成功：提交本组
            for (int k = 0; k < n; k++) {
                MatchedRuleItem item = matchedItems.get(k);
                CollisionGoodsRuleDetail stair = chosen[k];
                GroupAllocation ga = new GroupAllocation();
                ga.groupIndex = allocatedGroups;
                ga.matchedStair = stair;
                ga.usedQuantity = stair.getQuantity();
                item.groupAllocations.add(ga);
                // Stock is reduced by the chosen tier quantity, rounded to 3 decimals to keep
                // fractional quantities stable.
                remain[k] = MathUtil.minus(remain[k], stair.getQuantity(), 3).doubleValue();
            }
            allocatedGroups++;
        }

        // 回写每个槽位的 usedQuantity
        for (MatchedRuleItem item : matchedItems) {
            int total = 0;
            for (GroupAllocation ga : item.groupAllocations) {
                total += ga.usedQuantity;
            }
            item.usedQuantity = total;
        }
        return allocatedGroups;
    }

    /**
     * 为当前槽位选择档位：按档位顺序取第一个可行档。
     * 未达到起售份数时，要求扣除该档后剩余量仍够起售份数内的后续组按最低需求量成组。
     *
     * @param stairs          该槽位的档位序列
     * @param currentRemain   当前槽位剩余可用量
     * @param requiredQuantity 每组最低需求量
     * @param canEnd          当前组是否已达到起售份数（g >= startSellCopies）
     * @param startSellCopies 起售份数
     * @param allocatedGroups  已分配组数
     */
    private CollisionGoodsRuleDetail chooseTierForSlot(List<CollisionGoodsRuleDetail> stairs,
                                                       double currentRemain,
                                                       int requiredQuantity,
                                                       boolean canEnd,
                                                       int startSellCopies,
                                                       int allocatedGroups) {
        // Tiers are tried in list order and the first one that fits wins, so the list order
        // decides which tier a set gets, not its size.
        for (CollisionGoodsRuleDetail stair : stairs) {
            if (currentRemain < stair.getQuantity()) continue;
            // Example: startSellCopies 3, allocatedGroups 0, requiredQuantity 2, remain 7 and a tier
            // of 4 leaves 3, which is less than (3-0-1)*2=4, so the tier is skipped.
            if (!canEnd && MathUtil.minus(currentRemain, stair.getQuantity(), 3).doubleValue()
                    < (startSellCopies - allocatedGroups - 1) * requiredQuantity) continue; // 后续组无可行解，跳过
            // Reached once the stock covers the tier and, before the start-sell count is reached,
            // the reserve check has passed.
            return stair;
        }
        // Null makes allocateGroups stop at the current set count.
        return null;
    }

    /**
     * 从规则中匹配订单商品（01=按商品，02=按分类，其他类型忽略），多条规则按明细去重
     */
    private List<ItemDisDetailData> matchOrderGoodsForGroup(List<CollisionGoodsRelate> groupRelates,
                                                            GoodsIndex index) {
        // A single relate returns its filtered list directly; it keeps the index's
        // price-descending order.
        if (groupRelates.size() == 1) {
            return matchOrderGoods(groupRelates.get(0), index);
        }

        // With several relates one line can match more than one of them, for example by goods id
        // and by type id; detailNo keeps the first occurrence only.
        Set<Long> detailNoSet = new HashSet<Long>();
        List<ItemDisDetailData> result = new ArrayList<ItemDisDetailData>();
        for (CollisionGoodsRelate relate : groupRelates) {
            List<ItemDisDetailData> itemList = matchOrderGoods(relate, index);
            for (ItemDisDetailData itemData : itemList) {
                if (detailNoSet.add(itemData.getDetailNo())) {
                    result.add(itemData);
                }
            }
        }
        // Re-sorts the union because appending per-relate lists breaks the overall price order
        // that later steps consume in.
        Collections.sort(result, GOODS_PRICE_DESC);
        return result;
    }

    /**
     * Range type "01" looks up lines by goods id and "02" by type id; the result is a new list of
     * lines still free for bundling, in index order.
     */
    private List<ItemDisDetailData> matchOrderGoods(CollisionGoodsRelate relate, GoodsIndex index) {
        List<ItemDisDetailData> candidates;
        if ("01".equals(relate.getRangeType())) {
            // 指定商品
            candidates = index.byGoodsId.get(relate.getRangeId());
        } else if ("02".equals(relate.getRangeType())) {
            // 商品分类
            candidates = index.byTypeId.get(relate.getRangeId());
        } else {
            // 其他范围类型忽略
            return new ArrayList<ItemDisDetailData>();
        }

        if (candidates == null || candidates.isEmpty()) {
            return new ArrayList<ItemDisDetailData>();
        }

        List<ItemDisDetailData> result = new ArrayList<ItemDisDetailData>();
        for (ItemDisDetailData data : candidates) {
            // Lines already priced by an earlier round are joined and excluded here, which is what
            // stops a line from being used by two rounds.
            if (data.isJoinCollision()) continue;
            if (data.isItemDisActivity()) continue;
            if (data.isGiftedGoods()) continue;
            if (data.isExchangeBuyGoods()) continue;
            // Zero-quantity pieces are not counted as stock.
            if (data.getGoodsNumber() <= 0) continue;
            result.add(data);
        }
        return result;
    }

    /**
     * The maps hold the same detail objects as rspData, not copies, so price and flag changes show
     * through; doCalculate rebuilds the index after each round because splits create new detail
     * objects.
     */
    private GoodsIndex buildGoodsIndex(OrderDisCalcRspData rspData) {
        Map<Long, List<ItemDisDetailData>> byGoodsId = new HashMap<Long, List<ItemDisDetailData>>();
        Map<Long, List<ItemDisDetailData>> byTypeId = new HashMap<Long, List<ItemDisDetailData>>();
        for (ItemDisDetailData data : rspData.getDetailDataList()) {
            // Lines with no quantity are left out of both maps.
            if (data.getGoodsNumber() <= 0) continue;
            List<ItemDisDetailData> goodsDetails = byGoodsId.get(data.getGoodsId());
            if (goodsDetails == null) {
                goodsDetails = new ArrayList<ItemDisDetailData>();
                byGoodsId.put(data.getGoodsId(), goodsDetails);
            }
            goodsDetails.add(data);
            List<Long> typeIdList = data.getGoodsTypeList();
            // A line without type ids can only be matched through its goods id.
            if (typeIdList == null) continue;
            // A line appears once under every type id it carries, so it can be found through
            // several categories.
            for (Long typeId : typeIdList) {
                List<ItemDisDetailData> typeDetails = byTypeId.get(typeId);
                if (typeDetails == null) {
                    typeDetails = new ArrayList<ItemDisDetailData>();
                    byTypeId.put(typeId, typeDetails);
                }
                typeDetails.add(data);
            }
        }
        // Every list is sorted dearest first so each consumer takes high-priced units before
        // cheaper ones.
        for (List<ItemDisDetailData> details : byGoodsId.values()) {
            Collections.sort(details, GOODS_PRICE_DESC);
        }
        for (List<ItemDisDetailData> details : byTypeId.values()) {
            Collections.sort(details, GOODS_PRICE_DESC);
        }
        return new GoodsIndex(byGoodsId, byTypeId);
    }

    // ----------------------------------------
    // 价格计算
    // ----------------------------------------

    /**
     * 计算搭配购套餐总价
     * 非批发型：collisionCount * collisionGoodsPrice
     * 批发型：按各子规则分别计价后求和
     */
    private long calcCollisionPrice(CollisionGoodsConfig config, MatchResult matchResult, int collisionCount) {
        // Wholesale flag "0" means a fixed bundle price per set, for example 1200 × 2 sets = 2400;
        // any other value sums each slot's own price.
        if ("0".equals(config.getIsSupportWholesale())) {
            return config.getCollisionGoodsPrice() * collisionCount;
        }
        long total = 0;
        for (MatchedRuleItem mri : matchResult.matchedItems) {
            total += calcSubRulePrice(mri.relate, mri, collisionCount);
        }
        return total;
    }

    /**
     * 套餐中某一子规则的价格
     */
    private long calcSubRulePrice(CollisionGoodsRelate relate, MatchedRuleItem mri, int collisionGroups) {
        // 使用实际消耗量，避免被多余库存稀释
        int effectiveUsedQuantity = mri.usedQuantity > 0
                ? mri.usedQuantity
                : mri.requiredQuantity * collisionGroups;
        // Price type "01" prices the slot at the original price of the consumed units, so such a
        // slot contributes no saving.
        if ("01".equals(relate.getPriceType())) {
            // 01：取前 effectiveUsedQuantity 件的总原价
            return calcOriginalPriceForDetails(mri.matchedDetails, effectiveUsedQuantity);
        }
        if (CollectionUtil.isEmpty(mri.groupAllocations)) {
            // 无档位分配（兜底）：取前 effectiveUsedQuantity 件的总原价
            return calcOriginalPriceForDetails(mri.matchedDetails, effectiveUsedQuantity);
        }

        // 遍历每个组独立计价后求和
        long subRulePrice = 0;
        // Walks the matched lines in order with a cursor that survives across groups, so a line
        // partly consumed by one group continues into the next.
        int detailIdx = 0;
        // detailRemain is the unconsumed quantity of the line under the cursor.
        double detailRemain = mri.matchedDetails.isEmpty() ? 0 : mri.matchedDetails.get(0).getGoodsNumber();
        for (GroupAllocation ga : mri.groupAllocations) {
            long subUsedPrice = 0;
            double groupRemain = ga.usedQuantity;
            // Example: lines of 3 units at 100 and 2 units at 80, groups using 2 and 2: the first
            // group costs 200 and the second 1×100 + 1×80 = 180.
            while (groupRemain > 0 && detailIdx < mri.matchedDetails.size()) {
                double cnt = Math.min(groupRemain, detailRemain);
                // Uses list price plus original spec price, so the base is the undiscounted
                // original.
                subUsedPrice += MathUtil.multiplyNoScale(
                        Long.valueOf(mri.matchedDetails.get(detailIdx).getGoodsPrice()
                                + mri.matchedDetails.get(detailIdx).getOriginalSpecPrice()),
                        Double.valueOf(cnt)).longValue();
                groupRemain = MathUtil.minus(groupRemain, cnt, 3).doubleValue();
                detailRemain = MathUtil.minus(detailRemain, cnt, 3).doubleValue();
                if (detailRemain <= 0) {
                    detailIdx++;
                    if (detailIdx < mri.matchedDetails.size()) {
                        detailRemain = mri.matchedDetails.get(detailIdx).getGoodsNumber();
                    }
                }
            }
            // 对该组消耗部分计价

            subRulePrice += calcGroupPriceFromOriginal(relate, subUsedPrice, ga);
        }
        return subRulePrice;
    }

    /** 对指定组按档位计价（原价→组总价），与 setGroupDetailPrice 的档位公式对齐 */
    private long calcGroupPriceFromOriginal(CollisionGoodsRelate relate, long groupOriginalPrice, GroupAllocation ga) {
        // Price type "03" charges the tier unit price per unit in the group; any other type
        // applies the tier's percentage, for example 180 × 80 / 100 = 144, with integer division
        // dropping any fraction.
        CollisionGoodsRuleDetail tier = ga.matchedStair;
        if ("03".equals(relate.getPriceType())) {
            // 03：档位单价 × 件数，未配置单价则按原价
            return tier.getPrice() != null ? tier.getPrice() * ga.usedQuantity : groupOriginalPrice;
        }
        // 其余按折扣率，未配置则按原价
        return tier.getDiscountRate() != null
                ? (groupOriginalPrice * tier.getDiscountRate().longValue()) / 100
                : groupOriginalPrice;
    }

    /** 计算 details 前 count 件的原价总和 */
    private long calcOriginalPriceForDetails(List<ItemDisDetailData> details, int count) {
        // Takes units from the lines in list order until count is covered; for example count 3
        // over lines of 2 at 100 and 5 at 80 gives 200 + 80 = 280; if the lines hold fewer units
        // only those are priced.
        double remain = count;
        long total = 0;
        for (ItemDisDetailData d : details) {
            if (remain <= 0) break;
            double used = Math.min(remain, d.getGoodsNumber());
            total += MathUtil.multiplyNoScale(
                    Long.valueOf(d.getGoodsPrice() + d.getOriginalSpecPrice()), Double.valueOf(used)).longValue();
            remain = MathUtil.minus(remain, used, 3).doubleValue();
        }
        return total;
    }

    /**
     * Fixed-price rules use required quantity times set count per slot; other rules use the
     * quantity actually allocated to tiers, which may differ per set.
     */
    private long calcOriginalPrice(CollisionGoodsConfig config, List<MatchedRuleItem> matchedItems, int collisionCount) {
        boolean isNonWholesale = "0".equals(config.getIsSupportWholesale());
        long total = 0;
        for (MatchedRuleItem mri : matchedItems) {
            int used = isNonWholesale
                    ? mri.requiredQuantity * collisionCount
                    : mri.usedQuantity;
            total += calcOriginalPriceForDetails(mri.matchedDetails, used);
        }
        return total;
    }

    /**
     * Example: limit 5, already used 3 and 4 sets matched give 2 remaining, so allocations are
     * trimmed to 2 and 2 is returned; matchResult.collisionCount itself is not changed, so callers
     * use the returned value.
     */
    private int capMatchResultByRemainingCopies(MatchResult matchResult, CollisionGoodsConfig config, int alreadyUsed) {
        int collisionCount = matchResult.collisionCount;
        if (config.getLimitedCopies() <= 0) return collisionCount;

        int remainingCopies = config.getLimitedCopies() - alreadyUsed;
        if (collisionCount <= remainingCopies) return collisionCount;

        capMatchedItemsUsedQuantity(matchResult.matchedItems, remainingCopies);
        return remainingCopies;
    }

    /**
     * Keeps only the first maxGroups allocations of each slot and recomputes usedQuantity from
     * them; slots without allocations or already within the cap are left alone.
     */
    private void capMatchedItemsUsedQuantity(List<MatchedRuleItem> matchedItems, int maxGroups) {
        for (MatchedRuleItem item : matchedItems) {
            if (CollectionUtil.isEmpty(item.groupAllocations)) continue;
            if (item.groupAllocations.size() <= maxGroups) continue;

            int usedQuantity = 0;
            // A new list is made from subList so the kept allocations no longer depend on the
            // longer list.
            item.groupAllocations = new ArrayList<GroupAllocation>(
                    item.groupAllocations.subList(0, maxGroups));
            for (GroupAllocation groupAllocation : item.groupAllocations) {
                usedQuantity += groupAllocation.usedQuantity;
            }
            item.usedQuantity = usedQuantity;
        }
    }

    // ----------------------------------------
    // 优惠写入
    // ----------------------------------------

    private void applyCollisionDiscount(OrderDisCalcRspData rspData,
                                        CollisionGoodsConfig config,
                                        List<MatchedRuleItem> matchedItems,
                                        long disAmt,
                                        int collisionCount) {
        // Chooses how the set prices are written: proportional or reverse deduction for
        // fixed-price rules, per-slot tier pricing otherwise; then flags every returned piece and
        // adds new fixed-price amounts to the order total.
        long collisionOriginAmt = 0;
        List<ItemDisDetailData> ruleDetails;
        if ("0".equals(config.getIsSupportWholesale())) {
            if ("01".equals(config.getFormulaType())) {
                // 非批发型-01：按原价比例分摊搭配价
                ruleDetails = applyProportionalDiscount(rspData, matchedItems, collisionCount, config);
            }else {
                // 非批发型-其他：从末尾槽位反向扣减差额
                ruleDetails = applyFixedPriceDiscount(rspData, matchedItems, collisionCount, config);
            }
        } else {
             ruleDetails = applySubProductDiscount(rspData, matchedItems, collisionCount);
        }

        for (ItemDisDetailData ruleDetail : ruleDetails) {
            // Each piece is flagged joined here, which takes it out of later rounds' matching.
            collisionOriginAmt += applyCollisionDetailFields(ruleDetail, config);
        }

        finalizeCollisionOrderAmt(rspData, disAmt, collisionOriginAmt);
    }

    /**
     * 非批发型-01：每套内按「单件原价 × 搭配价 ÷ 套内原价总和」分摊单价，
     * 取整产生的差额按最大余数法逐件补齐
     */
    private List<ItemDisDetailData> applyProportionalDiscount(OrderDisCalcRspData rspData,
                                                         List<MatchedRuleItem> matchedItems,
                                                         int collisionCount,
                                                         CollisionGoodsConfig config) {
        // Per set, each piece's new unit price is its share of the bundle price by original value,
        // rounded down, with the leftover cents handed out by largest remainder; sets are filled
        // slot by slot in matched order.
        List<List<List<ItemDisDetailData>>> slotUnits = buildSlotUnits(
                rspData, matchedItems, collisionCount);
        List<ItemDisDetailData> flatRuleDetails = new ArrayList<ItemDisDetailData>();
        long pricePool = config.getCollisionGoodsPrice();

        for (int unitIdx = 0; unitIdx < collisionCount; unitIdx++) {
            List<List<ItemDisDetailData>> unitRuleDetails =
                    extractUnitRuleDetails(slotUnits, unitIdx);
            List<ItemDisDetailData> unitDetails = new ArrayList<ItemDisDetailData>();
            long originPriceSum = 0;
            for (List<ItemDisDetailData> ruleDetails : unitRuleDetails) {
                for (ItemDisDetailData itemDisDetailData : ruleDetails) {
                    unitDetails.add(itemDisDetailData);
                    originPriceSum += MathUtil.multiplyNoScale(
                            Long.valueOf(itemDisDetailData.getGoodsPrice() + itemDisDetailData.getOriginalSpecPrice()),
                            Double.valueOf(itemDisDetailData.getGoodsNumber())
                    ).longValue();
                }
            }
            // A set whose original value is zero or less is passed through without repricing,
            // which also keeps the divisions below from dividing by zero.
            if (originPriceSum <= 0) {
                flatRuleDetails.addAll(unitDetails);
                continue;
            }
            long totalNewPrice = 0;
            for (ItemDisDetailData item : unitDetails) {
                // Example: bundle price 1000 over A at 700 and B at 500 (sum 1200) gives
                // 700×1000/1200 = 583 and 500×1000/1200 = 416, a total of 999.
                long singleNewPrice = (item.getGoodsPrice() + item.getOriginalSpecPrice())
                        * pricePool / originPriceSum;
                // Stores the new unit price split across the goods part and the spec part of the
                // piece.
                applyCombinedUnitPrice(item, singleNewPrice);
                totalNewPrice += MathUtil.multiplyNoScale(
                        Long.valueOf(singleNewPrice), Double.valueOf(item.getGoodsNumber())).longValue();
            }
            // 取整后与搭配价的差额，按余数大小分配
            long remainder = pricePool - totalNewPrice;
            if (remainder > 0) {
                distributeDiffByLargestRemainder(rspData, unitRuleDetails, unitDetails, pricePool, originPriceSum, remainder);
            }
            flatRuleDetails.addAll(unitDetails);
        }
        return flatRuleDetails;
    }

    /**
     * 按余数从大到小，逐件单价加 1 补齐差额
     */
    private void distributeDiffByLargestRemainder(OrderDisCalcRspData rspData,
                                                   List<List<ItemDisDetailData>> unitRuleDetails,
                                                   List<ItemDisDetailData> unitDetails,
                                                   long pricePool,
                                                   long originPriceSum,
                                                   long remainder) {
        // Ranks every piece of the set by the fraction lost to rounding and adds 1 to the unit
        // price of whole units, largest loss first, until the leftover is used up; pieces may be
        // split so exactly that many units get the extra cent.
        List<RemainderUnit> units = new ArrayList<RemainderUnit>();
        int ruleIdx = 0;
        for (List<ItemDisDetailData> ruleDetails : unitRuleDetails) {
            for (ItemDisDetailData detail : ruleDetails) {
                // 核心公式：（单件原价 × 分配总价） % 套内原价总和
                long singleTail = (detail.getGoodsPrice() + detail.getOriginalSpecPrice()) * pricePool % originPriceSum;
                units.add(new RemainderUnit(detail, ruleIdx, singleTail));
            }
            ruleIdx++;
        }
        // 按余数降序排列
        Collections.sort(units, new Comparator<RemainderUnit>() {
            @Override
            public int compare(RemainderUnit a, RemainderUnit b) {
                int cmp = Long.compare(b.remainder, a.remainder);
                // 余数一样，则规则靠前优先
                return cmp == 0 ? Integer.compare(a.ruleIndex, b.ruleIndex) : cmp;
            }
        });
        // Each raised unit adds one cent, so the leftover amount also counts how many units still
        // need raising.
        double left = remainder;
        for (RemainderUnit unit : units) {
            if (left <= 0) break;
            ItemDisDetailData obj = unit.detail;
            double available = obj.getGoodsNumber();
            // Example: a leftover of 2 on a piece of 3 units splits off 2 units that are raised,
            // while the other unit keeps its price.
            double extra = Math.min(left, available);
            if (extra >= available) {
                // 差额足够覆盖整条明细：每件单价直接加 1
                obj.setGoodsDisPrice(obj.getGoodsDisPrice() + 1);
            } else {
                // 拆分并标记加 1
                splitAndMarkUp(rspData, obj, extra, unitDetails);
            }
            left = MathUtil.minus(left, extra, 3).doubleValue();
        }
    }

    /**
     * 拆分明细：拆出 count 件单价加 1，剩余部分保持原单价
     */
    private void splitAndMarkUp(OrderDisCalcRspData rspData,
                                ItemDisDetailData detail,
                                double count,
                                List<ItemDisDetailData> unitDetails) {

        // The factory is given rspData through replaceDetailData before its fixed and remaining
        // pieces are read.
        ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detail, count);
        factory.replaceDetailData(rspData);

        ItemDisDetailData childA = factory.getFixedNumData();
        childA.setGoodsDisPrice(childA.getGoodsDisPrice() + 1);

        // The remaining piece takes the original's place in unitDetails and the raised piece is
        // appended, so both reach the caller's result list.
        int idx = unitDetails.indexOf(detail);
        if (idx >= 0) {
            unitDetails.set(idx, factory.getRemainData());
        }
        unitDetails.add(childA);
    }

    /**
     * 非批发型-其他：每套内从最后一个槽位起反向扣减（原价总和 - 搭配价）的差额
     */
    private List<ItemDisDetailData> applyFixedPriceDiscount(OrderDisCalcRspData rspData, List<MatchedRuleItem> matchedItems, int collisionCount, CollisionGoodsConfig config) {
        // Per set, the excess of original value over the bundle price is taken off starting with
        // the last slot; within a slot pieces are reduced in order until the excess is used up.
        List<List<List<ItemDisDetailData>>> slotUnits = buildSlotUnits(rspData, matchedItems, collisionCount);
        List<ItemDisDetailData> flatRuleDetails = new ArrayList<ItemDisDetailData>();
        long pricePool = config.getCollisionGoodsPrice();

        for (int unitIdx = 0; unitIdx < collisionCount; unitIdx++) {
            List<List<ItemDisDetailData>> unitRuleDetails =
                    extractUnitRuleDetails(slotUnits, unitIdx);
            long originPriceSum = 0;
            for (List<ItemDisDetailData> ruleDetails : unitRuleDetails) {
                for (ItemDisDetailData itemDisDetailData : ruleDetails) {
                    originPriceSum += MathUtil.multiplyNoScale(
                            Long.valueOf(itemDisDetailData.getGoodsPrice() + itemDisDetailData.getOriginalSpecPrice()),
                            Double.valueOf(itemDisDetailData.getGoodsNumber())
                    ).longValue();
                }
            }
            // When the bundle price is at or above the set's original value nothing is deducted
            // and prices stay as they are.
            long remaining = Math.max(originPriceSum - pricePool, 0);
            for (int si = unitRuleDetails.size() - 1; si >= 0 && remaining > 0; si--) {
                remaining = applyReverseDeductToSlot(rspData, unitRuleDetails.get(si), remaining);
            }
            // 剩余未扣减金额不再处理
            for (List<ItemDisDetailData> ruleDetails : unitRuleDetails) {
                flatRuleDetails.addAll(ruleDetails);
            }
        }
        return flatRuleDetails;
    }

    /**
     * Splits fixedNum units off the piece at one cent more than the rest, so the piece total keeps
     * the amount reverse deduction arrived at; the raised piece replaces the original in the slot
     * list and the other is inserted right after it.
     */
    private void splitDetailForReverseDeduct(OrderDisCalcRspData rspData,
                                             List<ItemDisDetailData> ruleDetails,
                                             int detailIdx,
                                             ItemDisDetailData detail,
                                             double fixedNum,
                                             long highPrice) {
        ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detail, fixedNum);
        factory.replaceDetailData(rspData);
        ItemDisDetailData childA = factory.getFixedNumData();
        ItemDisDetailData childB = factory.getRemainData();
        applyCombinedUnitPrice(childA, highPrice + 1);
        applyCombinedUnitPrice(childB, highPrice);
        ruleDetails.set(detailIdx, childA);
        ruleDetails.add(detailIdx + 1, childB);
    }

    /**
     * Distributes a slot's matched lines over collisionCount sets of requiredQuantity units each,
     * splitting a line where it crosses a set boundary; result index is the set number.
     */
    private List<List<ItemDisDetailData>> collectRuleDetailsPerUnit(OrderDisCalcRspData rspData,
                                                    MatchedRuleItem item,
                                                    int collisionCount) {
        List<List<ItemDisDetailData>> details = new ArrayList<List<ItemDisDetailData>>();
        for (int i = 0; i < collisionCount; i++) {
            details.add(new ArrayList<ItemDisDetailData>());
        }

        int unitIdx = 0;
        double remainToAssign = item.requiredQuantity;
        for (ItemDisDetailData matched : item.matchedDetails) {
            // Lines beyond what all sets need are left untouched.
            if (unitIdx >= collisionCount) break;
            double remainInMatched = matched.getGoodsNumber();
            while (remainInMatched > 0 && unitIdx < collisionCount) {
                double assignQuantity = Math.min(remainInMatched, remainToAssign);
                if (assignQuantity <= 0) break;

                ItemDisDetailData chosen;
                // Example: required 2, 2 sets, lines of 3 and 1 units: set 0 gets 2 split from the
                // first line, set 1 gets its last unit plus the 1-unit line.
                if (assignQuantity >= matched.getGoodsNumber()) {
                    chosen = matched;
                } else {
                    // 拆出本套所需数量，剩余部分继续分配给后续套
                    ItemDetailSplitFactory factory = new ItemDetailSplitFactory(matched, assignQuantity);
                    factory.replaceDetailData(rspData);
                    chosen = factory.getFixedNumData();
                    // Later splits continue from the remaining piece, not from the line that was
                    // split.
                    matched = factory.getRemainData();
                }
                details.get(unitIdx).add(chosen);

                remainInMatched = MathUtil.minus(remainInMatched, assignQuantity, 3).doubleValue();
                remainToAssign = MathUtil.minus(remainToAssign, assignQuantity, 3).doubleValue();
                // A full set moves the cursor on and resets the need for the next set.
                if (remainToAssign <= 0) {
                    unitIdx++;
                    remainToAssign = item.requiredQuantity;
                }
            }
        }
        return details;
    }

    /**
     * Builds the per-slot, per-set pieces for every slot; the outer index follows the order of
     * matched items.
     */
    private List<List<List<ItemDisDetailData>>> buildSlotUnits(OrderDisCalcRspData rspData,
                                                               List<MatchedRuleItem> matchedItems,
                                                               int collisionCount) {
        List<List<List<ItemDisDetailData>>> slotUnits = new ArrayList<List<List<ItemDisDetailData>>>();
        for (MatchedRuleItem item : matchedItems) {
            slotUnits.add(collectRuleDetailsPerUnit(rspData, item, collisionCount));
        }
        return slotUnits;
    }

    /**
     * Collects one set's pieces from every slot in slot order; that order decides the tie-break
     * between equal remainders and which slot reverse deduction reaches first.
     */
    private List<List<ItemDisDetailData>> extractUnitRuleDetails(
            List<List<List<ItemDisDetailData>>> slotUnits, int unitIdx) {
        List<List<ItemDisDetailData>> unitRuleDetails = new ArrayList<List<ItemDisDetailData>>();
        for (List<List<ItemDisDetailData>> slot : slotUnits) {
            unitRuleDetails.add(slot.get(unitIdx));
        }
        return unitRuleDetails;
    }

    /**
     * Removes up to remaining from the slot's pieces in order, using their current discounted
     * price plus spec extra, and returns what could not be removed.
     */
    private long applyReverseDeductToSlot(OrderDisCalcRspData rspData,
                                          List<ItemDisDetailData> ruleDetails,
                                          long remaining) {
        for (int i = 0; i < ruleDetails.size() && remaining > 0; i++) {
            ItemDisDetailData detail = ruleDetails.get(i);
            double quantity = detail.getGoodsNumber();
            long itemAmt = MathUtil.multiplyNoScale(
                    Long.valueOf(detail.getGoodsDisPrice() + detail.getSpecExtraPrice()),
                    Double.valueOf(quantity)).longValue();
            long deductable = Math.min(remaining, itemAmt);
            // When the piece's whole amount fits in what is left, it becomes free and the loop
            // moves on.
            if (deductable >= itemAmt) {
                applyCombinedUnitPrice(detail, 0);
                remaining -= itemAmt;
                continue;
            }
            long diff = itemAmt - deductable;
            // Example: 3 units at 100 with 50 left to remove: the new total is 250, the base unit
            // price 83, and 250 − 249 = 1 unit is split off at 84, giving 84 + 2×83 = 250.
            long newPrice = quantity > 0 ? MathUtil.divideNoScale(diff, quantity).longValue() : 0;
            double fixedNum = quantity > 0 ? MathUtil.minus(diff,
                    MathUtil.multiply(Long.valueOf(newPrice), Double.valueOf(quantity), 3).doubleValue(), 3)
                    .doubleValue() : 0;
            // An exact division needs no split and all units take the new price.
            if (fixedNum <= 0) {
                applyCombinedUnitPrice(detail, newPrice);
            } else {
                splitDetailForReverseDeduct(rspData, ruleDetails, i, detail, fixedNum, newPrice);
            }
            remaining -= deductable;
        }
        return remaining;
    }

    /**
     * 批发型：按各子规则逐项计价（有档位分配时按档位，否则取所需数量的明细）
     */
    private List<ItemDisDetailData> applySubProductDiscount(OrderDisCalcRspData rspData,
                                                            List<MatchedRuleItem> matchedItems,
                                                            int collisionCount) {
        // Slots with tier allocations and a price type other than "01" are priced group by group;
        // the others only have their used quantity cut out at unchanged prices.
        List<ItemDisDetailData> flatRuleDetails = new ArrayList<ItemDisDetailData>();
        for (MatchedRuleItem item : matchedItems) {
            List<ItemDisDetailData> ruleDetails =
                    !"01".equals(item.relate.getPriceType()) && !CollectionUtil.isEmpty(item.groupAllocations)
                            ? applyGroupAllocationPricing(rspData, item)
                            : collectRuleDetails(rspData, item, collisionCount);
            flatRuleDetails.addAll(ruleDetails);
        }
        return flatRuleDetails;
    }

    /**
     * Walks the slot's lines with a cursor kept across groups, cuts each group's tier quantity out
     * of them by splitting where needed, and prices each group's pieces with that group's tier.
     */
    private List<ItemDisDetailData> applyGroupAllocationPricing(OrderDisCalcRspData rspData,
                                                                MatchedRuleItem item) {
        List<ItemDisDetailData> ruleDetails = new ArrayList<ItemDisDetailData>();
        int detailIdx = 0;
        ItemDisDetailData current = item.matchedDetails.isEmpty() ? null : item.matchedDetails.get(0);
        double remain = current == null ? 0 : current.getGoodsNumber();
        for (GroupAllocation ga : item.groupAllocations) {
            List<ItemDisDetailData> groupDetails = new ArrayList<ItemDisDetailData>();
            double remainToAssign = ga.usedQuantity;
            while (remainToAssign > 0 && current != null) {
                double assignQuantity = Math.min(remainToAssign, remain);
                // A whole piece is taken when the group needs at least what is left of it,
                // otherwise the needed part is split off and the cursor stays on the remaining
                // piece.
                if (assignQuantity >= current.getGoodsNumber()) {
                    groupDetails.add(current);
                } else {
                    ItemDetailSplitFactory factory = new ItemDetailSplitFactory(current, assignQuantity);
                    factory.replaceDetailData(rspData);
                    ItemDisDetailData fixedChild = factory.getFixedNumData();
                    current = factory.getRemainData();
                    groupDetails.add(fixedChild);
                }
                remainToAssign = MathUtil.minus(remainToAssign, assignQuantity, 3).doubleValue();
                remain = MathUtil.minus(remain, assignQuantity, 3).doubleValue();
                // When the current line is used up the cursor moves to the next line, or to null
                // when none are left, which ends the group walk.
                if (remain <= 0) {
                    detailIdx++;
                    if (detailIdx < item.matchedDetails.size()) {
                        current = item.matchedDetails.get(detailIdx);
                        remain = current.getGoodsNumber();
                    } else {
                        current = null;
                        remain = 0;
                    }
                }
            }
            setGroupDetailPrice(item.relate, groupDetails, ga.matchedStair);
            ruleDetails.addAll(groupDetails);
        }
        return ruleDetails;
    }

    /**
     * Price type "02" multiplies the current combined unit price by the tier rate, for example 250
     * × 85 / 100 = 212; "03" sets the tier price; a null tier, a missing rate or price, or any
     * other type leaves prices unchanged.
     */
    private void setGroupDetailPrice(CollisionGoodsRelate relate,
                                     List<ItemDisDetailData> details,
                                     CollisionGoodsRuleDetail constructorStair) {
        if (constructorStair == null) return;
        if ("02".equals(relate.getPriceType())) {
            // 02:折扣
            if (constructorStair.getDiscountRate() != null) {
                long rate = constructorStair.getDiscountRate().longValue();
                for (ItemDisDetailData data : details) {
                    applyCombinedUnitPrice(data,
                            (data.getGoodsDisPrice() + data.getSpecExtraPrice()) * rate / 100);
                }
            }
            return;
        }
        if ("03".equals(relate.getPriceType()) && constructorStair.getPrice() != null) {
            // 03:价格
            long price = constructorStair.getPrice().longValue();
            for (ItemDisDetailData data : details) {
                applyCombinedUnitPrice(data, price);
            }
        }
    }

    /**
     * Takes the slot's used quantity, or sets times required quantity when nothing was allocated,
     * from the lines in order, splitting only the line where the quantity runs out; prices are not
     * changed.
     */
    private List<ItemDisDetailData> collectRuleDetails(OrderDisCalcRspData rspData,
                                                       MatchedRuleItem item,
                                                       int collisionCount) {
        List<ItemDisDetailData> ruleDetails = new ArrayList<ItemDisDetailData>();
        double remainToAssign = item.usedQuantity > 0
                ? item.usedQuantity : collisionCount * item.requiredQuantity;
        for (ItemDisDetailData matched : item.matchedDetails) {
            if (remainToAssign <= 0) break;

            double quantity = Math.min(remainToAssign, matched.getGoodsNumber());
            ItemDisDetailData ruleDetail;
            if (quantity < matched.getGoodsNumber()) {
                ruleDetail = splitGoodsForCollision(rspData, matched, quantity);
            } else {
                ruleDetail = matched;
            }
            ruleDetails.add(ruleDetail);
            remainToAssign = MathUtil.minus(remainToAssign, quantity, 3).doubleValue();
        }
        return ruleDetails;
    }

    /**
     * Splits a new combined unit price over goods part and spec part in the ratio of the current
     * discounted parts; for example 800 + 200 repriced to 500 gives 400 + 100, and rounding loss
     * lands on the spec part so the two always add up to singleUnitPrice.
     */
    private void applyCombinedUnitPrice(ItemDisDetailData detail, long singleUnitPrice) {
        long originCombined = detail.getGoodsDisPrice() + detail.getSpecExtraPrice();
        if (originCombined > 0) {
            long newGoodsDisPrice = detail.getGoodsDisPrice() * singleUnitPrice / originCombined;
            detail.setGoodsDisPrice(newGoodsDisPrice);
            detail.setSpecExtraPrice(singleUnitPrice - newGoodsDisPrice);
            return;
        }

        // When the discounted parts sum to zero the regular price parts decide the ratio instead.
        long originRegularCombined = detail.getGoodsPrice() + detail.getOriginalSpecPrice();
        if (originRegularCombined > 0) {
            long newGoodsDisPrice = detail.getGoodsPrice() * singleUnitPrice / originRegularCombined;
            detail.setGoodsDisPrice(newGoodsDisPrice);
            detail.setSpecExtraPrice(singleUnitPrice - newGoodsDisPrice);
            return;
        }

        // With no usable ratio the whole price goes on the goods part.
        detail.setGoodsDisPrice(singleUnitPrice);
        detail.setSpecExtraPrice(0);
    }

    /**
     * 设置搭配购相关字段，返回新标记为固定价商品的折后总额（累加到订单固定价总额）
     */
    private long applyCollisionDetailFields(ItemDisDetailData detail, CollisionGoodsConfig config) {
        // Flags the piece so matchOrderGoods excludes it in later rounds and so other item
        // discounts are not applied again.
        detail.setJoinCollision(true);
        detail.setNotCalcGoodsDis(true);
        detail.setDiscounted(true);
        detail.setCollisionGoodsId(config.getGoodsId());
        detail.setCollisionGoodsName(config.getGoodsName());
        detail.setCurrentGoodsPayAmt(detail.getGoodsTotalDisAmt());
        detail.setItemActivityPrice(detail.getGoodsDisPrice());

        // The cashier discount is the discounted price as a percentage of the list price to two
        // decimals, for example 583 over 700 gives about 83.29; a list price of zero is skipped to
        // avoid dividing by zero.
        if (detail.getGoodsPrice() > 0) {
            detail.setGoodsCashierDiscount(
                    MathUtil.divide(Long.valueOf(detail.getGoodsDisPrice() * 100),
                            Long.valueOf(detail.getGoodsPrice()), 2).doubleValue()
            );
        }

        long fixAmtIncrement = 0;
        // Only pieces newly marked as fixed-price count toward the increment, so a piece already
        // fixed-price is not added to the order total twice.
        if ("1".equals(config.getIsFixedPriceGoods()) && !detail.isFixedPriceGoods()) {
            detail.setFixedPriceGoods(true);
            fixAmtIncrement = detail.getGoodsTotalDisAmt();
        }
        return fixAmtIncrement;
    }

    private ItemDisDetailData splitGoodsForCollision(OrderDisCalcRspData rspData,
                                                      ItemDisDetailData detail, double splitQuantity) {
        // Returns only the piece holding splitQuantity units; the remaining piece is not used
        // here.
        ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detail, splitQuantity);
        factory.replaceDetailData(rspData);
        return factory.getFixedNumData();
    }

    /** 仅累加订单级固定价总额 */
    private void finalizeCollisionOrderAmt(OrderDisCalcRspData rspData,
                                           long collisionDisAmt,
                                           long collisionOriginAmt) {
        // Adds the newly fixed-price amounts of this round to the order's running fixed-price
        // total.
        rspData.setFixedPriceTotalAmt(rspData.getFixedPriceTotalAmt() + collisionOriginAmt);
    }

    // ----------------------------------------
    // 构建成功/待达成记录
    // ----------------------------------------

    private void buildSuccessItem(CollisionGoodsConfig config, long collisionDisAmt,
                                   int collisionCount, CollisionDisData collisionDisData) {
        // Each applied round adds its own record, so a rule applied in several rounds appears
        // several times, and the record total grows by each round's saving.
        CollisionSuccessItem item = new CollisionSuccessItem();
        item.setCollisionGoodsId(config.getGoodsId());
        item.setCollisionGoodsName(config.getGoodsName());
        item.setCollisionCount(collisionCount);
        item.setCollisionDisAmt(collisionDisAmt);
        collisionDisData.getSuccessList().add(item);
        collisionDisData.setCollisionDisAmt(collisionDisData.getCollisionDisAmt() + collisionDisAmt);
    }

    /**
     * Reports a rule's groups that match no free order line at all; groups with some matching
     * lines count as met even if their quantity falls short of a set.
     */
    private void buildPendingItem(CollisionGoodsConfig config, GoodsIndex index,
                                   CollisionDisData collisionDisData) {
        List<List<CollisionGoodsRelate>> groups = config.getRelateGroupList();
        if (CollectionUtil.isEmpty(groups)) return;

        List<Long> pendingRangeIds = new ArrayList<Long>();
        String pendingRangeType = null;
        outer:
        for (List<CollisionGoodsRelate> relates : groups) {
            for (CollisionGoodsRelate relate : relates) {
                List<ItemDisDetailData> matched = matchOrderGoods(relate, index);
                // One relate with any matching line is enough for the group, so the rest of its
                // relates are not checked.
                if (!CollectionUtil.isEmpty(matched)) continue outer;
            }
            // 此组未达成，记录待达成商品
            for (CollisionGoodsRelate relate : relates) {
                // All relates of an unmet group are listed, and the recorded range type is the one
                // of the last relate added.
                pendingRangeIds.add(Long.valueOf(relate.getRangeId()));
                pendingRangeType = relate.getRangeType();
            }
        }

        // A rule whose groups all have matches produces no pending record.
        if (!pendingRangeIds.isEmpty()) {
            CollisionPendingItem pendingItem = new CollisionPendingItem();
            pendingItem.setCollisionGoodsId(config.getGoodsId());
            pendingItem.setCollisionGoodsName(config.getGoodsName());
            pendingItem.setPendingRangeIds(pendingRangeIds);
            pendingItem.setPendingRangeType(pendingRangeType);
            collisionDisData.getPendingList().add(pendingItem);
        }
    }
}
