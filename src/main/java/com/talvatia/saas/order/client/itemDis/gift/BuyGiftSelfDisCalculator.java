/*
 * Handles buy-gift promotions where the gift is the promoted good itself. It counts eligible
 * units, meaning lines of that good that are neither discounted nor in another activity. It works
 * out how many free units the threshold grants under the pay-X-of-Y rule or the
 * threshold-plus-extra rule, capped to one payout in stair mode. needCalculate compares this with
 * the units already gifted by the same promotion id, so gifts are granted only while more are due.
 */
package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 买赠-赠送商品自身
 *
 */
public class BuyGiftSelfDisCalculator {

    public boolean needCalculate(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        // Nothing to do when the start number and gift number add up to zero or less.
        if(param.getDisStartNumber()+param.getGiftGoodsNumber()<=0){
            return false;
        }
        // 判断商品的总量是否达到了起购件数
        if (getUnDiscountedGoodsDetailSize(itemDisData, param) < param.getDisStartNumber()) {
            return false;
        }
        BigDecimal receivableNum = BigDecimal.ZERO;
        BigDecimal totalNum = BigDecimal.ZERO;
        for (ItemDisDetailData detail : itemDisData.getDetailDataList()) {
            // Counts gifts this promotion id has already put on the order.
            if (detail.getGoodsId() == param.getGoodsId() && detail.isGiftedGoods() && param.getPromotionId() == detail.getPromotionId()) {
                // 已经得到的赠品件数
                receivableNum = receivableNum.add(BigDecimal.valueOf(detail.getGoodsNumber()));
            }
            // Counts the units that can take part in this activity.
            if(detail.getGoodsId() == param.getGoodsId() && !isPartOtherActivity(detail, param)
                    && !detail.isDiscounted()){
                // 可参与本活动的商品件数
                totalNum = totalNum.add(BigDecimal.valueOf(detail.getGoodsNumber()));
            }
        }
        // Pay-X-of-Y: 6 units, a start of 3 and a pay of 2 give 2 times 1, so 2 free units.
        // Threshold-plus-extra: 7 units, a start of 2 and a gift of 1 give 7 / 3 = 2 times, so 2
        // free units. A new round is needed only while already-gifted units fall below this
        // figure.
        if(receivableNum.compareTo(BigDecimal.valueOf(param.isBuyYpayX()?
                // 满Y赠X
                BigDecimal.valueOf(MathUtil.divideToIntegralValue(totalNum,BigDecimal.valueOf(param.getDisStartNumber())))
                        .multiply(BigDecimal.valueOf(param.getDisStartNumber()).subtract(BigDecimal.valueOf(param.getDisPayNumber()))).doubleValue()
                // 满X赠Y
                :BigDecimal.valueOf(MathUtil.divideToIntegralValue(totalNum,BigDecimal.valueOf(param.getDisStartNumber()).add(BigDecimal.valueOf(param.getGiftGoodsNumber()))))
                        .multiply(BigDecimal.valueOf(param.getGiftGoodsNumber())).doubleValue()
        ))<0){
            // 本次能赠的品数量大于已经赠品的数量
            return getGiftSelfGoodsNum(itemDisData, param) != 0;
        }else{
            // Already gifted at least as many units as are due, so no further round is made.
            return false;
        }
    }

    public double getGiftSelfGoodsNum(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        double unDiscountedGoodsDetailSize = getUnDiscountedGoodsDetailSize(itemDisData, param);
        if(param.isBuyYpayX()){
            // 满Y赠X
            long times = MathUtil.divideToIntegralValue(unDiscountedGoodsDetailSize, param.getDisStartNumber());
            // Stair mode caps times at one: 9 units with a start of 3 and a pay of 2 give 3 times,
            // capped to 1, so 1 free unit.
            return BigDecimal.valueOf(param.isOpenStair() && times > 0? 1:times)
                    .multiply(BigDecimal.valueOf(param.getDisStartNumber()).subtract(BigDecimal.valueOf(param.getDisPayNumber()))).doubleValue();
        }else{
            // 满X赠Y
            long times = MathUtil.divideToIntegralValue(unDiscountedGoodsDetailSize,
                    BigDecimal.valueOf(param.getDisStartNumber()).add(BigDecimal.valueOf(param.getGiftGoodsNumber())).doubleValue());
            // The divisor is start plus gift, because the free units come out of the same good's
            // quantity.
            times = param.isOpenStair() && times > 0 ? 1 : times;
            return BigDecimal.valueOf(param.getGiftGoodsNumber()).multiply(BigDecimal.valueOf(times)).doubleValue();
        }
    }

    /**
     * Returns the same lines whose quantities getUnDiscountedGoodsDetailSize adds up.
     */
    public List<ItemDisDetailData> getUnDiscountedDetailList(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        List<ItemDisDetailData> res = new ArrayList<>();
        for (ItemDisDetailData detail : itemDisData.getDetailDataList()) {
            if (isUnDiscountedGoodsDetail(detail, param)) {
                res.add(detail);
            }
        }
        return res;
    }

    public double getUnDiscountedGoodsDetailSize(ItemDisData itemDisData, BuyGiftItemDisParamData param) {
        BigDecimal res = BigDecimal.ZERO;
        for (ItemDisDetailData detail : itemDisData.getDetailDataList()) {
            if (isUnDiscountedGoodsDetail(detail, param)) {
                res = res.add(BigDecimal.valueOf(detail.getGoodsNumber()));
            }
        }
        return res.doubleValue();
    }

    private boolean isUnDiscountedGoodsDetail(ItemDisDetailData itemDisDetailData, BuyGiftItemDisParamData param) {
        if (itemDisDetailData.getGoodsId() != param.getGoodsId()) {
            return false;
        }
        if (itemDisDetailData.isDiscounted()) {
            return false;
        }
        return !isPartOtherActivity(itemDisDetailData, param);
    }

    /**
     * 是否参与了其他活动
     */
    private boolean isPartOtherActivity(ItemDisDetailData itemDisDetailData, BuyGiftItemDisParamData param) {
        // A line in no part discount never blocks this activity.
        if (!itemDisDetailData.isPartDiscount()) {
            return false;
        }
        // A different promotion type counts as another activity. With the same type, a different
        // promotion name also counts; the param's promotion name must not be null there.
        if (!param.getPromotionType().equals(itemDisDetailData.getPromotionType())) {
            return true;
        }
        // 是否参与了自身活动
        return !param.getPromotionName().equals(itemDisDetailData.getPromotionName());
    }


}
