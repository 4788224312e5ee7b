/*
 * Shared needCalculate and calculate for bargain and markdown activities; subclasses supply init
 * and the discounted unit price through initGoodsDisPrice. needCalculate first lets the param drop
 * partly discounted lines, then requires the open quantity of the param's goods ids to reach
 * disStartNumber. calculate then prices each open line. With a cashier limit it prices only up to
 * that many units, splitting the line that crosses the limit.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

/**
 * 议价、降价活动
 */
public abstract class AbstractBargainCalculator<T extends AbstractBargainParamData> implements ItemDiscountCalculator<T> {

    @Override
    public boolean needCalculate(ItemDisData data,
                                 T param) {
        //清除已部分参与单品折扣的商品
        param.removePartDisDetail(data);
        // Quantities compare as exact decimal sums: with disStartNumber 3, lines of 1.5 and 1
        // units give 2.5 and the activity is skipped.
        if (data.getUnPartDisGoodsDetailSizeByNumber(param.getGoodsIdList()) < param.getDisStartNumber()) {
            return false;
        }
        return true;
    }

    @Override
    public void calculate(ItemDisData data,
                          T param) {
        List<ItemDisDetailData> unPartDisGoodsDetailList;
        // The loop walks this separately built list, so changes the split makes to data's lines do
        // not disturb the iteration.
        unPartDisGoodsDetailList = data.getUnPartDisGoodsDetailList(param.getGoodsIdList());
        if (!param.isOpenCashierLimit()) {
            for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
                singleCalculate(data, detailData, param);
            }
        } else {
            // Limit 5 with lines of 3 and 4 units: the first is priced whole and leaves 2. The
            // second is larger, so the split factory gets 2, its fixed-number part is priced and
            // the split is written back, and the budget falls to -2, ending the loop.
            long limitTimes = param.getCashierLimitTimes();
            for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
                if (limitTimes <= 0) {
                    break;
                }

                long goodsNumLong = detailData.getGoodsNumLong();
                if (goodsNumLong <= limitTimes) {
                    singleCalculate(data, detailData, param);
                } else {
                    ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, limitTimes);
                    singleCalculate(data, factory.getFixedNumData(), param);
                    factory.replaceDetailData(data);
                }

                limitTimes -= goodsNumLong;
            }
        }
    }

    private void singleCalculate(ItemDisData data,
                                 ItemDisDetailData detailData,
                                 T param) {
        // Base data and forbid flags are set first, then the subclass price is applied.
        data.initSingleDisBaseData(detailData, param);
        detailData.setGoodsDisPrice(this.initGoodsDisPrice(detailData, param));
    }

    protected abstract long initGoodsDisPrice(ItemDisDetailData detailData,
                                               T param);
}
