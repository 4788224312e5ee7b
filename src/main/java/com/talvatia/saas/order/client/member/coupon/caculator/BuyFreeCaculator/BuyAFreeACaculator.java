/*
 * Computes a buy-N-get-same-item-free coupon discount without touching any order line. Lines are
 * merged per goods. For each eligible goods the coupon names, the free units are the purchased
 * units beyond the coupon's buy count, capped at its free count. The goods with the largest
 * unit-price-times-free-units amount wins. Its amount and unit count are written to the coupon,
 * replacing any earlier values.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 买A送A
 */
public class BuyAFreeACaculator extends BuyFreeCalculator implements BuyFreeCaclFatory {

    public BuyAFreeACaculator(boolean extend) {
        super(extend);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, OrderDisCalcRspData orderDisCalcRspData, List<ItemDisDetailData> itemDisDetailDataList, UserCouponInfo couponInfo) {

        long maxDisAmt = 0;
        long goodsNum = 0;
        List<ItemDisDetailData> newItemDisDetailDataList = mergeGoods(itemDisDetailDataList);
        for(ItemDisDetailData itemDisDetailData:newItemDisDetailDataList){

            //必须是指定的产品
            if(!couponInfo.getGoodsId().contains(String.valueOf(itemDisDetailData.getGoodsId()))){
                continue;
            }

            //购买数量>=优惠券要求的购买数量
            if(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).compareTo(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())) < 0){
                continue;
            }

            //不可用优惠券的商品跳过
            if(!canUseCoupon(itemDisDetailData)){
                continue;
            }

            //优惠单品数量
            double disNum = BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).subtract(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())).doubleValue();

            if(disNum <= 0){
                continue;
            }

            // Example: 5 units bought with a buy count of 2 gives 5-2=3 on the line above, which a
            // free count of 2 caps to 2 here; at a unit price of 1000 that is 2000.
            disNum = disNum < couponInfo.getDisNum() ? disNum : couponInfo.getDisNum();

            long disAmt = new BigDecimal(itemDisDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(disNum)).longValue();

            //取最大的优惠金额
            if(disAmt< maxDisAmt){
                continue;
            }

            // Ties go to the later goods because only a strictly smaller amount is skipped. When
            // nothing matches, the coupon still ends with amount 0 and unit count 0.
            maxDisAmt = disAmt;
            goodsNum = new Double(disNum).longValue();
        }

        couponInfo.setDisAmt(maxDisAmt);
        couponInfo.setDisGoodsNum(goodsNum);
        couponInfo.setDisCouponSum(1);

        return couponInfo.getDisAmt();

    }


}
