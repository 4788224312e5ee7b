/*
 * Computes an exchange-buy promotion whose threshold is a money amount. init copies the promotion
 * settings into an AmtExchangeBuyDisParamData. calcGiftActivityTimes adds up the discounted
 * amounts of the threshold goods from getThresholdGoodsList, leaving out lines that are exchange
 * goods, and turns that total into a number of exchange times. initExchangeBaseInfo writes the
 * promotion id, type and start amount onto the result. These methods override hooks of
 * AbstractExchangeBuyCalculator.
 */
package com.talvatia.saas.order.client.itemDis.exchange.amt;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 换购满金额
 */
public class AmtExchangeBuyDisCalculator extends
        AbstractExchangeBuyCalculator<AmtExchangeBuyDisParamData> {
    @Override
    public AmtExchangeBuyDisParamData init(GoodsPromotionData promotionGoodsData) {
        AmtExchangeBuyDisParamData param = new AmtExchangeBuyDisParamData();
        ItemDisBaseParam.fillBaseParam(param, promotionGoodsData);
        // Only the string "1" marks an all-goods promotion; any other value, including null, gives
        // false.
        param.setAllGoods("1".equals(promotionGoodsData.getIsAllGoods()));
        // Copies the id list, so later changes to the param list leave the promotion data
        // untouched; a null list would throw here.
        param.setGoodsIdList(new ArrayList<>(promotionGoodsData.getGoodsIdList()));
        param.setDisStartNumber(promotionGoodsData.getDisStartNumber().doubleValue());
        param.setGoodsDisAmt(promotionGoodsData.getDisStartAmt());
        param.setExchangeGoodsMap(promotionGoodsData.getExchangeGoodsMap());
        param.setGiftGoodsNumber(promotionGoodsData.getGiftGoodsNumber().doubleValue());
        param.setEveryType(promotionGoodsData.getEveryType());
        return param;
    }

    @Override
    protected long calcGiftActivityTimes(ItemDisData itemDisData, AmtExchangeBuyDisParamData param) {
        List<Long> idList = getThresholdGoodsList(itemDisData, param);
        long totalDisGoodsAmt = getTotalDisGoodsAmt(itemDisData, idList);
        LogUtil.info("===================加价购金额======"+totalDisGoodsAmt);
        LogUtil.info("===================加价购起始金额======"+param.getGoodsDisAmt());
        // A total below the start amount earns no exchange.
        if (totalDisGoodsAmt < param.getGoodsDisAmt()) {
            return 0;
        }
        // A zero start amount lets any non-negative total pass the check above, so this return
        // must come before the division below.
        if (param.getGoodsDisAmt()==0) {
            return 0;
        }
        // A non-repeating activity grants exactly one exchange once the threshold is met.
        if (!param.isEveryTimeActivity()) {
            return 1;
        }
        // Integer division truncates: a total of 25000 against a start amount of 10000 gives 2
        // times.
        long jj = totalDisGoodsAmt / param.getGoodsDisAmt();
        LogUtil.info("===================换购次数======"+jj);
        return jj;
    }

    @Override
    protected void initExchangeBaseInfo(ExchangeBuyActivityData res, AmtExchangeBuyDisParamData param) {
        res.setPromotionId(param.getPromotionId());
        res.setPromotionType(param.getPromotionType());
        res.setExchangeStartAmt(param.getGoodsDisAmt());
    }

    /**
     * 获取参与活动商品的总金额（不含换购商品）
     *
     * @param idList      钥匙商品idList
     */
    public long getTotalDisGoodsAmt(ItemDisData itemDisData, List<Long> idList) {
        long res = 0;
        // Adds per id, so an id listed twice is counted twice.
        for (Long goodsId : idList) {
            res += getTotalDisGoodsAmt(itemDisData, goodsId);
        }
        return res;
    }

    private long getTotalDisGoodsAmt(ItemDisData itemDisData, long goodsId) {
        long res = 0;
        for (ItemDisDetailData detailData : itemDisData.getDetailDataList()) {
            if (detailData.getGoodsId() != goodsId) {
                continue;
            }
            // Exchange lines are skipped so that goods bought at the exchange price do not count
            // toward their own threshold.
            if (detailData.isExchangeBuyGoods()) {
                continue;
            }
            // Uses the line's amount after earlier discounts, in the same long units as
            // goodsDisAmt.
            res += detailData.getGoodsTotalDisAmt();
        }
        return res;
    }
}
