/*
 * Applies an exchange-buy promotion. Items waiting to be exchanged get the promotion's exchange
 * price, and a summary of allowed and already exchanged units is attached to the order data.
 * needCalculate only lets the promotion run when the subclass reports a non-zero activity count.
 * calculate reprices the waiting items first and then builds the summary. Subclasses supply the
 * activity count and the summary's base fields.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDisUtil;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 超值换购计算
 */
public abstract class AbstractExchangeBuyCalculator<T extends AbstractExchangeBuyParamData> implements ItemDiscountCalculator<T> {

    @Override
    public boolean needCalculate(ItemDisData disData, T promotionData) {
        return this.calcGiftActivityTimes(disData, promotionData) != 0;
    }

    @Override
    public void calculate(ItemDisData disData, T promotionData) {
        // 换购商品
        exchangeBuyDetailData(disData, disData.getWaitExchangeBuyGoodsList(), promotionData);

        // The total the summary receives is the units per activity times the activity count: 2
        // units per activity over 3 activities allows 6.
        ExchangeBuyActivityData activityData = ExchangeBuyDisDataIniter.initExchangeBuyDisData(disData, promotionData,  this.getExchangeBuyNum(disData, promotionData));
        this.initExchangeBaseInfo(activityData, promotionData);
        disData.setExchangeBuyActivityData(activityData);
    }

    /**
     * 计算活动商品可以换购多少份
     * @param disData
     * @param param
     * @return
     */
    private double getExchangeBuyNum(ItemDisData disData, T param) {
        // 计算参与活动次数
        long times = calcGiftActivityTimes(disData, param);

        // 最大换购是参与活动的次数 * 每次可以换购多少
        BigDecimal totalNum = BigDecimal.valueOf(param.getGiftGoodsNumber()).multiply(BigDecimal.valueOf(times));
        // The product is taken in BigDecimal and converted back to double only at the end, which
        // avoids the rounding of a plain double multiply.
        return totalNum.doubleValue();
    }


    /**
     * 活动参与次数（参与最少商品数据）
     * @param disData
     * @param param
     * @return
     */
    protected abstract long calcGiftActivityTimes(ItemDisData disData, T param);


    protected abstract void initExchangeBaseInfo(ExchangeBuyActivityData activityData, T param);


    private void exchangeBuyDetailData(ItemDisData disData, List<ItemDisDetailData> detailDataList, T promotionData) {
        // With an empty waiting list nothing is repriced, but calculate still builds the summary.
        if (detailDataList.size() == 0) {
            return;
        }

        ItemDisUtil.sortByPriceAsc(detailDataList);
        for (ItemDisDetailData detailData : detailDataList) {
            exchangeBuySingleData(disData, detailData, promotionData);
        }
    }


    private void exchangeBuySingleData(ItemDisData disData, ItemDisDetailData detailData, T promotionData) {
        disData.initSingleDisBaseData(detailData, promotionData);
        // The item's goods id must be a key of the exchange map, because getExchangeBuyPrice
        // unboxes the looked-up price.
        detailData.setGoodsDisPrice(promotionData.getExchangeBuyPrice(detailData.getGoodsId()));
    }


    /**
     * 商品id集合（参与活动的商品）
     * @param disData 商品计算数据
     * @param param 活动参数
     * @return 全场活动时为商品计算数据中的全部商品id，否则为活动的商品id集合
     */
    protected List<Long> getThresholdGoodsList(ItemDisData disData, AbstractExchangeBuyParamData param) {
        // For a store-wide activity the threshold goods are every goods id in the order data, and
        // the configured list is ignored.
        if (param.isAllGoods()) {
            return disData.getAllGoodsIdList();
        }
        return param.getGoodsIdList();
    }
}
