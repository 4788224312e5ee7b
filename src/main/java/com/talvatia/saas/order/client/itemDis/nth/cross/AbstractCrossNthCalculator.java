/*
 * Shared Nth-item engine in which every disStartNumber-th unit among the selected goods gets the
 * price returned by the subclass's initGoodsDisPrice. needCalculate checks that the pooled
 * undiscounted quantity reaches the start number. calculate sorts the eligible detail lines by
 * price and works out how many units qualify. It discounts them line by line, splitting a line
 * when only part of it qualifies, and then marks every eligible line as handled by this param.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDisUtil;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.List;

public abstract class AbstractCrossNthCalculator<T extends AbstractCrossNthParamData> implements ItemDiscountCalculator<T> {
    @Override
    public boolean needCalculate(ItemDisData disData, T calculateParam) {
        calculateParam.removePartDisDetail(disData);

        return !(disData.getUnPartDisGoodsDetailSizeByNumber(calculateParam.getGoodsIdList()) < calculateParam.getDisStartNumber());
    }

    @Override
    public void calculate(ItemDisData disData, T calculateParam) {
        // A start number of zero or less would make the division below meaningless, so nothing is
        // discounted.
        if (calculateParam.getDisStartNumber() <= 0) {
            return;
        }

        List<ItemDisDetailData> eligibleData = disData.getUnPartDisGoodsDetailList(calculateParam.getGoodsIdList());

        if (calculateParam.isDisSortDesc()) {
            ItemDisUtil.sortByPriceDesc(eligibleData);
        } else {
            ItemDisUtil.sortByPriceAsc(eligibleData);
        }

        // Units to discount = floor(total quantity / start number); for example, 7 units with
        // start 3 gives 2.
        long currentRemainNumber = MathUtil.divideToIntegralValue(disData.getUnPartDisGoodsDetailSizeByNumber(calculateParam
                .getGoodsIdList()), calculateParam.getDisStartNumber());
        if (currentRemainNumber <= 0) {
            return;
        }

        double needReplaceNumber = 0;
        for (int i = 0; i < eligibleData.size() && currentRemainNumber > 0; ++i) {
            // In descending order, quantities accumulate in a carry, and each line gets
            // floor((carry + its quantity) / start) discounted units, with the remainder carried
            // on. Example with start 3 and lines of 2 then 4 units: the first line gives 0 with a
            // carry of 2, and the second gives 6/3 = 2 units with a carry of 0.
            if (calculateParam.isDisSortDesc()) {
                double goodsNum = eligibleData.get(i).getGoodsNumber();
                BigDecimal actualSize = BigDecimal.valueOf(needReplaceNumber).add(BigDecimal.valueOf(goodsNum));
                long calculateNum = MathUtil.divideToIntegralValue(actualSize, BigDecimal.valueOf(calculateParam
                        .getDisStartNumber()));

                if (calculateNum > 0) {
                    calcSingleDetailData(disData, eligibleData.get(i), calculateNum, calculateParam);
                }

                needReplaceNumber = actualSize.remainder(BigDecimal.valueOf(calculateParam.getDisStartNumber()))
                        .doubleValue();
                currentRemainNumber -= calculateNum;
            } else {
                currentRemainNumber -= calcSingleDetailData(disData, eligibleData.get(i), currentRemainNumber,
                        calculateParam);
            }
        }

        //为没有达到条件的商品打上处理过的标识
        setUnDisGoodsAsPartDis(eligibleData, calculateParam);
    }

    private void setUnDisGoodsAsPartDis(List<ItemDisDetailData> eligibleData, T calculateParam) {
        for (ItemDisDetailData detailData : eligibleData) {
            detailData.setPartDiscount(calculateParam);
        }
    }

    private long calcSingleDetailData(ItemDisData disData, ItemDisDetailData detailData, long calculateNumber,
                                      T calculateParam) {
        // When fewer units qualify than the line holds, the line is split: only the fixed-count
        // part is discounted, and the split parts replace the original line in disData.
        if (calculateNumber < detailData.getGoodsNumber()) {
            ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, calculateNumber);
            disSingleDetailData(disData, factory.getFixedNumData(), calculateParam);
            factory.replaceDetailData(disData);

            return calculateNumber;
        } else {
            disSingleDetailData(disData, detailData, calculateParam);

            return detailData.getGoodsNumLong();
        }
    }

    private void disSingleDetailData(ItemDisData disData, ItemDisDetailData detailData, T calculateParam) {
        disData.initSingleDisBaseData(detailData, calculateParam);
        detailData.setGoodsDisPrice(initGoodsDisPrice(detailData, calculateParam));
    }

    public abstract long initGoodsDisPrice(ItemDisDetailData detailData, T calculateParam);

}
