/*
 * Applies a buy-gift promotion. needCalculate checks either the single tier or, with stairs, each
 * stair from last to first, and writes the matching stair's values into the param. calculate must
 * therefore follow needCalculate. It works out the gift quantity, makes gift lines free and tags
 * the buying lines with this promotion. When the gift is the promoted good itself, counting goes
 * to BuyGiftSelfDisCalculator. Gift lines are first sought as an exact set of whole lines via a
 * 0-1 knapsack over quantities scaled by 1000. Otherwise whole lines are taken greedily and one
 * line is split for the remainder.
 */
package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 买赠
 *
 */
public class BuyGiftItemDisCalculator implements ItemDiscountCalculator<BuyGiftItemDisParamData> {


    /**
     * Handles the case where the gift is the promoted good itself; setBuyGiftSelfDisCalculator can
     * replace it.
     */
    private BuyGiftSelfDisCalculator buyGiftSelfDisCalculator = new BuyGiftSelfDisCalculator();

    @Override
    public BuyGiftItemDisParamData init(GoodsPromotionData promotionGoodsData) {
        BuyGiftItemDisParamData param = new BuyGiftItemDisParamData();
        ItemDisBaseParam.fillBaseParam(param, promotionGoodsData);
        param.setGoodsId(promotionGoodsData.getGoodsId());
        param.setDisStartNumber(promotionGoodsData.getDisStartNumber().doubleValue());
        param.setGiftGoodsId(promotionGoodsData.getGiftGoodsId());
        param.setGiftGoodsNumber(promotionGoodsData.getGiftGoodsNumber().doubleValue());
        param.setDisPayNumber(promotionGoodsData.getDisPayNumber());
        param.setFavGiftWay(promotionGoodsData.getFavGiftWay());
        param.setOpenStair(promotionGoodsData.isOpenStair());
        // The stair list is built only in stair mode, and initStair reads it only then.
        if (promotionGoodsData.isOpenStair()) {
            param.setStairList(ItemDisBaseParam.buildBuyGiftStairList(promotionGoodsData.getStairList()));
        }
        return param;
    }

    @Override
    public boolean needCalculate(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        if (param.isOpenStair()) {
            return initStair(itemDisData, param);
        }
        return isNeedCalculate(itemDisData,param);
    }

    private boolean isNeedCalculate(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        // A non-positive start number never qualifies; getGiftNum also divides by it.
        if (param.getDisStartNumber() <= 0) {
            return false;
        }
        if (param.isGiftSelfGoods()) {
            return buyGiftSelfDisCalculator.needCalculate(itemDisData, param);
        }
        // A promoted good already in another part discount is left alone.
        if (itemDisData.isGoodsAlreadyPartDiscount(param.getGoodsId())) {
            return false;
        }
        double totalGoodsSize = itemDisData.getUnPartDisGoodsDetailSizeByNumber(param.getGoodsId());
        if (totalGoodsSize < param.getDisStartNumber()) {
            return false;
        }
        // At least some giftable quantity of the gift goods must be in the order.
        return itemDisData.getCanGiftedGoodsSize(param.getGiftGoodsId()) != 0;
    }

    private boolean initStair(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        List<BuyGiftStairParamData> stairList = param.getStairList();
        // 从最后一档往前找，满足任意一档即可
        for (int i = stairList.size() -1 ; i >= 0; i--) {
            BuyGiftStairParamData stair = stairList.get(i);
            param.setDisStartNumber(stair.getDisStartNumber());
            param.setGiftGoodsNumber(stair.getGiftGoodsNumber());
            param.setDisPayNumber(stair.getDisPayNumber());
            param.setGiftGoodsId(stair.getGiftGoodsId());
            if (isNeedCalculate(itemDisData,param)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void calculate(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        double giftNum = getGiftNum(itemDisData, param);
        giftDetailData(itemDisData, itemDisData.getCanGiftedGoodsList(param.getGiftGoodsId()), giftNum, param);
        // Tags every promoted-goods line not yet in a part discount with this param; this runs
        // after the gifts are assigned.
        setOriginalDataAsPartDis(itemDisData.getUnPartDisGoodsDetailList(param.getGoodsId()), param);
    }

    private double getGiftNum(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        if (param.isGiftSelfGoods()) {
            return buyGiftSelfDisCalculator.getGiftSelfGoodsNum(itemDisData, param);
        }
        // With 7 units and a start of 3, times is the integral quotient 2; a gift number of 1 then
        // gives 2 gift units.
        long times = MathUtil.divideToIntegralValue(itemDisData.getUnPartDisGoodsDetailSizeByNumber(param.getGoodsId())
                , param.getDisStartNumber());
        // In stair mode only one payout of the chosen tier is granted.
        if(param.isOpenStair()&&times>0){
            // 多级买赠，只能获得一级赠品
            times=1;
        }
        return BigDecimal.valueOf(param.getGiftGoodsNumber()).multiply(BigDecimal.valueOf(times)).doubleValue();
    }

    private void setOriginalDataAsPartDis(List<ItemDisDetailData> list, BuyGiftItemDisParamData param) {
        for (ItemDisDetailData itemDisDetailData : list) {
            itemDisDetailData.setPartDiscount(param);
        }
    }

    /**
     * Quantities are multiplied by 1000 and rounded to longs, so the exact search handles up to
     * three decimals; for example, 1.5 becomes 1500.
     */
    private static final long NUM_SCALE = 1000L;
    /**
     * Together with the next constant, this bounds the knapsack to at most 30 lines and a parent
     * table of at most 100001 ints.
     */
    private static final int EXACT_SEARCH_MAX_LINES = 30;
    private static final long EXACT_SEARCH_MAX_TARGET = 100000L;
    /**
     * Sentinel for a sum no subset of lines reaches; ROOT marks sum 0, where backtracking stops.
     */
    private static final int UNREACHED = -2;
    private static final int ROOT = -1;

    private void giftDetailData(ItemDisData itemDisData, List<ItemDisDetailData> list, double num, BuyGiftItemDisParamData param) {
        // A set of whole lines that sums exactly to the gift count is preferred, so no line needs
        // splitting.
        List<ItemDisDetailData> exactLines = findExactGiftLines(list, num);
        if (!exactLines.isEmpty()) {
            for (ItemDisDetailData detail : exactLines) {
                giftSingleDetailData(itemDisData, detail, param);
            }
            return;
        }
        // Used when no exact set exists or the exact search was skipped because of its limits.
        giftWholeLineFirst(itemDisData, list, num, param);
    }

    private void giftWholeLineFirst(ItemDisData itemDisData, List<ItemDisDetailData> list, double num, BuyGiftItemDisParamData param) {
        double remain = num;
        for (ItemDisDetailData itemDisDetailData : list) {
            // Greedy in list order: a line larger than what is still needed is skipped. With 2.5
            // needed and lines of 2 and 1, the 2 is taken, leaving 0.5.
            if (itemDisDetailData.getGoodsNumber() > remain) {
                continue;
            }
            // Subtracts at scale 3, matching the three decimals of NUM_SCALE.
            remain = MathUtil.minus(remain, itemDisDetailData.getGoodsNumber(), 3).doubleValue();
            giftSingleDetailData(itemDisData, itemDisDetailData, param);
        }
        if (remain <= 0) {
            return;
        }
        splitRemainGiftNum(itemDisData, list, remain, param);
    }

    private void splitRemainGiftNum(ItemDisData itemDisData, List<ItemDisDetailData> resultDetailDOList, double remain, BuyGiftItemDisParamData param) {
        for (ItemDisDetailData itemDisDetailData : resultDetailDOList) {
            // Discounted lines are skipped.
            if (itemDisDetailData.isDiscounted()) {
                continue;
            }
            // 从第一行未优惠的商品中拆出剩余的赠送件数
            ItemDetailSplitFactory itemDetailSplitFactory = new ItemDetailSplitFactory(itemDisDetailData, remain);
            // Splits off a part holding exactly the remaining quantity and makes it a gift before
            // swapping the split lines into itemDisData.
            giftSingleDetailData(itemDisData, itemDetailSplitFactory.getFixedNumData(), param);
            itemDetailSplitFactory.replaceDetailData(itemDisData);
            // Only one line is split. If no undiscounted line is found, the remainder is not
            // given.
            break;
        }
    }

    private List<ItemDisDetailData> findExactGiftLines(List<ItemDisDetailData> list, double num) {
        List<ItemDisDetailData> res = new ArrayList<>();
        long target = Math.round(num * NUM_SCALE);
        // An empty result sends the caller to the greedy fallback.
        if (list.size() > EXACT_SEARCH_MAX_LINES || target <= 0 || target > EXACT_SEARCH_MAX_TARGET) {
            // 行数过多或规模过大时不做精确查找
            return res;
        }
        int[] parent = buildExactParentTable(list, target);
        if (parent[(int) target] == UNREACHED) {
            return res;
        }
        long index = target;
        // parent 记录凑成各个和的最后一个商品行下标，因此从 target 回溯可恢复一组完整商品行。
        while (index > 0) {
            int activeIndex = parent[(int) index];
            ItemDisDetailData detail = list.get(activeIndex);
            res.add(detail);
            index -= toScaledNum(detail.getGoodsNumber());
        }
        return res;
    }

    private int[] buildExactParentTable(List<ItemDisDetailData> list, long target) {
        int[] parent = new int[(int) target + 1];
        Arrays.fill(parent, UNREACHED);
        parent[0] = ROOT;
        for (int i = 0; i < list.size(); i++) {
            long amount = toScaledNum(list.get(i).getGoodsNumber());
            // 0-1背包一维倒序遍历，保证每个商品行最多进入一次和为 j 的状态集合。
            for (long j = target; j >= amount && amount > 0; j--) {
                int jj = (int) j;
                // The first line that reaches a sum keeps it; a later line never overwrites it.
                if (parent[jj] != UNREACHED || parent[(int) (j - amount)] == UNREACHED) {
                    continue;
                }
                parent[jj] = i;
            }
        }
        return parent;
    }

    private long toScaledNum(double num) {
        return Math.round(num * NUM_SCALE);
    }

    private void giftSingleDetailData(ItemDisData itemDisData, ItemDisDetailData itemDisDetailData, BuyGiftItemDisParamData param) {
        itemDisData.initSingleDisBaseData(itemDisDetailData, param);
        // Runs after initSingleDisBaseData, then zeroes the unit price and sets the current pay
        // amount from the line's discounted total.
        itemDisDetailData.setGoodsDisPrice(0L);
        itemDisDetailData.setCurrentGoodsPayAmt(itemDisDetailData.getGoodsTotalDisAmt());
    }

    public void setBuyGiftSelfDisCalculator(BuyGiftSelfDisCalculator buyGiftSelfDisCalculator) {
        this.buyGiftSelfDisCalculator = buyGiftSelfDisCalculator;
    }
}
