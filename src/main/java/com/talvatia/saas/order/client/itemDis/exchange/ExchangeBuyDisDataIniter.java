/*
 * Assembles the ExchangeBuyActivityData summary for one exchange-buy promotion. It first collects
 * the order items already discounted by this promotion. It then builds one detail entry per gift
 * in the promotion's exchange map, holding that gift's price and the units of it already taken.
 * Finally the summary derives remaining units, title and total discount from these.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 换购数据
 */
public class ExchangeBuyDisDataIniter {
    public static ExchangeBuyActivityData initExchangeBuyDisData(ItemDisData disData, AbstractExchangeBuyParamData param, double totalNum) {
        ExchangeBuyActivityData activityData = new ExchangeBuyActivityData();

        activityData.setTotalExchangeGoodsNum(totalNum);

        // 已经换购商品列表
        List<ItemDisDetailData> alreadyExchangeDetailList = getAlreadyExchangeDetailList(disData, param);
        activityData.setExchangeActivityList(initExchangeActivityDetailData(alreadyExchangeDetailList, param));

        // These calls come after the total and the breakdown list are set, because they read both.
        activityData.initRemainExchangeGoodsNum();
        activityData.initExchangeBuyName();
        activityData.initTotalExchangeAmt(alreadyExchangeDetailList);

        return activityData;
    }

    private static List<ExchangeActivityDetailData> initExchangeActivityDetailData(List<ItemDisDetailData> alreadyExchangeDetailList, AbstractExchangeBuyParamData param) {

        List<ExchangeActivityDetailData> detailDataList = new ArrayList<>();
        List<Long> exchangeBuyGoodsList = param.getGiftList();
        // Every gift gets an entry even when none of it was exchanged; such entries carry 0 units.
        for (long exchangeBuyGoodsId : exchangeBuyGoodsList) {
            ExchangeActivityDetailData detailData = new ExchangeActivityDetailData();
            detailData.setGoodsId(exchangeBuyGoodsId);
            detailData.setGoodsDisPrice(param.getExchangeBuyPrice(exchangeBuyGoodsId));
            // The full discounted list is scanned once per gift, so the work grows with gifts
            // times items.
            detailData.setAlreadyExchangeNum(getAlreadyExchangeNum(alreadyExchangeDetailList, exchangeBuyGoodsId));
            detailDataList.add(detailData);
        }

        return detailDataList;
    }

    private static double getAlreadyExchangeNum(List<ItemDisDetailData> alreadyExchangeDetailList, long exchangeBuyGoodsId) {
        BigDecimal alreadyExchangeNum = BigDecimal.ZERO;
            for (ItemDisDetailData alreadyExchangeDetailData : alreadyExchangeDetailList) {
                if (alreadyExchangeDetailData.getGoodsId() == exchangeBuyGoodsId) {
                    // Quantities of every line with the same goods id add up: lines of 1 and 2
                    // units give 3.
                    alreadyExchangeNum = alreadyExchangeNum.add(BigDecimal.valueOf(alreadyExchangeDetailData.getGoodsNumber()));
                }
            }
        return alreadyExchangeNum.doubleValue();
    }

    private static List<ItemDisDetailData> getAlreadyExchangeDetailList(ItemDisData disData, AbstractExchangeBuyParamData param) {
        List<ItemDisDetailData> disDetailDataList = new ArrayList<>();
        List<ItemDisDetailData> allDisDetailList = disData.getDetailDataList();
        for (ItemDisDetailData detailData : allDisDetailList) {
            // A line is counted only if it is discounted and carries this promotion's id. Lines
            // discounted by another promotion are left out.
            if (detailData.isDiscounted() && param.getPromotionId() == detailData.getPromotionId()) {
                disDetailDataList.add(detailData);
            }
        }
        return disDetailDataList;
    }

}
