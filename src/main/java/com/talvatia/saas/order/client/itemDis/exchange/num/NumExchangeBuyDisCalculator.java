/*
 * Computes an exchange-buy promotion whose threshold is a quantity of goods. init copies the
 * promotion settings. calcGiftActivityTimes counts the units of the threshold goods, leaving out
 * exchange lines, and sums them with BigDecimal. initExchangeBaseInfo records the start quantity,
 * scaled for a repeating activity by how many gift batches were exchanged.
 */
package com.talvatia.saas.order.client.itemDis.exchange.num;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 换购满件数
 */
public class NumExchangeBuyDisCalculator extends
        AbstractExchangeBuyCalculator<NumExchangeBuyParamData> {

    @Override
    public NumExchangeBuyParamData init(GoodsPromotionData promotionGoodsData) {
        NumExchangeBuyParamData param = new NumExchangeBuyParamData();
        ItemDisBaseParam.fillBaseParam(param, promotionGoodsData);
        param.setAllGoods("1".equals(promotionGoodsData.getIsAllGoods()));
        param.setGoodsIdList(new ArrayList<>(promotionGoodsData.getGoodsIdList()));
        param.setDisStartNumber(promotionGoodsData.getDisStartNumber().doubleValue());
        param.setExchangeGoodsMap(promotionGoodsData.getExchangeGoodsMap());
        param.setGiftGoodsNumber(promotionGoodsData.getGiftGoodsNumber().doubleValue());
        param.setEveryType(promotionGoodsData.getEveryType());
        return param;
    }

    @Override
    protected long calcGiftActivityTimes(ItemDisData itemDisData, NumExchangeBuyParamData param) {
        // A non-positive start number never qualifies; it is also the divisor at the end of this
        // method.
        if (param.getDisStartNumber() <= 0) {
            // 参与商品数应该大于0
            return 0;
        }
        double totalGoodsSize;
        List<Long> idList = getThresholdGoodsList(itemDisData, param);
        totalGoodsSize = getTotalGoodsSize(itemDisData, idList);
        if (totalGoodsSize < param.getDisStartNumber()) {
            return 0;
        }
        // A non-repeating activity pays out once when the threshold is reached.
        if (!param.isEveryTimeActivity()) {
            return 1;
        }
        // Times is the integral quotient of units by the start number: 7 units with a start of 3
        // gives 2.
        return MathUtil.divideToIntegralValue(totalGoodsSize,param.getDisStartNumber());
    }

    @Override
    protected void initExchangeBaseInfo(ExchangeBuyActivityData res, NumExchangeBuyParamData param) {
        res.setPromotionId(param.getPromotionId());
        res.setPromotionType(param.getPromotionType());
        // This is the default start quantity. It is replaced only for a repeating activity whose
        // exchanged quantity differs from one gift batch.
        res.setExchangeStartNum(param.getDisStartNumber());
        if (!param.isEveryTimeActivity()) {
            return;
        }
        // Equal values mean exactly one batch was taken, so the unscaled start number already
        // fits. This compares doubles exactly.
        if (res.getTotalExchangeGoodsNum() == param.getGiftGoodsNumber()) {
            return;
        }
        // longValue truncates any fraction. For example, 6 exchanged units with a gift number of 2
        // give times 3, and a start number of 3 then becomes 9.
        long times = MathUtil.divide(res.getTotalExchangeGoodsNum(), param.getGiftGoodsNumber()).longValue();
        res.setExchangeStartNum(
                BigDecimal.valueOf(param.getDisStartNumber()).multiply(BigDecimal.valueOf(times)).doubleValue()
        );
    }

    /**
     * 获取参与活动商品的总件数（不含换购商品）
     *
     * @param idList      钥匙商品idList
     */
    public double getTotalGoodsSize(ItemDisData itemDisData, List<Long> idList) {
        // BigDecimal addition keeps fractional quantities such as 0.1 + 0.2 from picking up double
        // rounding error before the final conversion.
        BigDecimal res = BigDecimal.ZERO;
        for (Long goodsId : idList) {
            res = res.add(getTotalGoodsSizeAsDecimal(itemDisData, goodsId));
        }
        return res.doubleValue();
    }

    /**
     * Single-id overload built on the same counting as the list version.
     */
    public double getTotalGoodsSize(ItemDisData itemDisData, long goodsId) {
        return getTotalGoodsSizeAsDecimal(itemDisData, goodsId).doubleValue();
    }


    private BigDecimal getTotalGoodsSizeAsDecimal(ItemDisData itemDisData, long goodsId) {
        BigDecimal res = BigDecimal.ZERO;
        for (ItemDisDetailData detailData : itemDisData.getDetailDataList()) {
            if (detailData.getGoodsId() != goodsId) {
                continue;
            }
            // Exchange lines are excluded so that exchanged units do not count toward the
            // threshold.
            if (detailData.isExchangeBuyGoods()) {
                continue;
            }
            res = res.add(BigDecimal.valueOf(detailData.getGoodsNumber()));
        }
        return res;
    }

}
