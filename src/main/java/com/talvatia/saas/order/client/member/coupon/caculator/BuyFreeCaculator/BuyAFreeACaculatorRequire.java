/*
 * Applies a required buy-N-get-same-item-free coupon and writes the discount into the order lines
 * themselves. A first pass over the per-goods merged lines picks the goods whose free units give
 * the largest amount. A second pass walks that goods' individual lines: it first uses up the
 * coupon's remaining buy quota, then discounts the surplus units up to the remaining free count.
 * The buy units already counted are kept on the coupon, and the units already discounted per line
 * are kept in the parameter's map, so later coupons see what this one used. Amounts are added to
 * the coupon's running totals rather than replacing them.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 必须使用的优惠券处理
 */
public class BuyAFreeACaculatorRequire extends BuyFreeCalculator implements BuyFreeCaclFatory {

    public BuyAFreeACaculatorRequire(boolean extend) {
        super(extend);
    }


    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, OrderDisCalcRspData orderDisCalcRspData, List<ItemDisDetailData> itemDisDetailDataList, UserCouponInfo couponInfo) {

        List<ItemDisDetailData> newItemDisDetailDataList = mergeGoods(itemDisDetailDataList);

        long maxDisAmt = 0;
        Long disGoodsId = 0L;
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

            disNum = disNum < couponInfo.getDisNum() ? disNum : couponInfo.getDisNum();

            long disAmt = new BigDecimal(itemDisDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(disNum)).longValue();

            //取最大的优惠金额
            if(disAmt< maxDisAmt){
                continue;
            }
            // Only the goods id is kept from this pass; the second pass recomputes quantities and
            // amounts from the individual lines.
            disGoodsId = itemDisDetailData.getGoodsId();
            maxDisAmt = disAmt;
        }

        // Sets per-unit prices on the individual lines and reorders them by that price,
        // descending, so the chosen goods' lines are handled from the highest unit price down.
        super.caclSingleGoodsAmt(itemDisDetailDataList);

        // Records, per detail number, the units this coupon has counted against each line.
        Map<Long,Long> disNumMap = new HashMap<>();
        // Remaining free units of this coupon; it is reduced after each discounted line, so the
        // units given across lines stay within the coupon's free count.
        long couponDisNum = couponInfo.getDisNum();
        for(ItemDisDetailData itemDisDetailData: itemDisDetailDataList){

            //应优惠商品
            if(disGoodsId != itemDisDetailData.getGoodsId()){
                continue;
            }

            //不可用优惠券的商品跳过
            if(!super.canUseCoupon(itemDisDetailData)){
                continue;
            }

            //商品数量
            long detailGoodsNumber = new Double(Math.ceil(itemDisDetailData.getGoodsNumber())).longValue();

            //已优惠数量
            Long disedNum = couponParam.getDisDetailGoodsMap()==null?null:couponParam.getDisDetailGoodsMap().get(itemDisDetailData.getDetailNo());
            // The line quantity is rounded up first, so 2.5 units count as 3. The units already
            // discounted by earlier coupons come from the shared parameter map keyed by detail
            // number.
            if(disedNum == null){
                disedNum = 0L;
            }

            //剩余未优惠数量
            long sumDisedNum = detailGoodsNumber - disedNum;

            if(sumDisedNum == 0){
                continue;
            }

            //剩余可用买赠数量
            long restBuyNum = couponInfo.getBuyGoodsNum() - couponInfo.getCacledBuyGoodsNum();
            //1.全部用于买赠
            if(sumDisedNum <= restBuyNum){

                Long alreadyUsedThisGoodsBuy = disNumMap.get(itemDisDetailData.getGoodsId());
                if(alreadyUsedThisGoodsBuy == null){
                    alreadyUsedThisGoodsBuy = 0L;
                }

                // The buy quota is shared across lines through the coupon: with a buy count of 2
                // and one unit already counted on an earlier line, only 1 is left for this one.
                couponInfo.setCacledBuyGoodsNum(couponInfo.getCacledBuyGoodsNum() + sumDisedNum);
                disNumMap.put(itemDisDetailData.getDetailNo(),alreadyUsedThisGoodsBuy + sumDisedNum);
                continue;
            }

            //超出买赠数量的部分为优惠数量
            long disNum = sumDisedNum - restBuyNum;
            //剩余买赠数量全部用完
            couponInfo.setCacledBuyGoodsNum(couponInfo.getCacledBuyGoodsNum() + restBuyNum);
            // Example: 4 undiscounted units, a buy count of 2 and nothing counted yet. 2 units
            // fill the quota, and the surplus of 2 is then capped by a remaining free count of 1,
            // giving 1 free unit at the line's unit price.
            disNumMap.put(itemDisDetailData.getDetailNo(),disedNum + restBuyNum);

            //优惠数量不能大于优惠券剩余可优惠数量
            disNum = disNum < couponDisNum ? disNum : couponDisNum;
            long disSinglePrice = new BigDecimal(itemDisDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(disNum)).longValue();

            MemberDisData memberDisData = orderDisCalcRspData.getMemberDisData();

            // A member discount whose amount is 0, or whose type is "04", counts here as no member
            // discount.
            if(itemDisDetailData.getPromotionId() == 0 && (memberDisData == null || memberDisData.getMemberDisAmt() == 0 || "04".equals(memberDisData.getMemberDisType()))){
                //无促销且无会员优惠时，按商品优惠价计算
                long fixPriceDisSinglePrice = itemDisDetailData.getGoodsDisPrice();
                disSinglePrice = new BigDecimal(fixPriceDisSinglePrice).multiply(new BigDecimal(disNum)).longValue();
            }

            //优惠金额应小于等于原单价
            if(disSinglePrice > itemDisDetailData.getGoodsPayAmtExceptSpec()){
                disSinglePrice = itemDisDetailData.getGoodsPayAmtExceptSpec();
            }

            //优惠金额不能大于明细行当前应付金额
            if(disSinglePrice > itemDisDetailData.getCurrentGoodsPayAmt()){
                disSinglePrice = itemDisDetailData.getCurrentGoodsPayAmt();
            }

            // Added to, not overwritten, so totals from several lines of the chosen goods
            // accumulate.
            couponInfo.setDisAmt(couponInfo.getDisAmt() + disSinglePrice);
            couponInfo.setDisGoodsNum(couponInfo.getDisGoodsNum() + disNum);
            couponInfo.setDisCouponSum(1);

            DisDetailInfo detailInfo = new DisDetailInfo();
            detailInfo.setDetailNo(itemDisDetailData.getDetailNo());
            detailInfo.setDisAmt(disSinglePrice);
            detailInfo.setDisGoodsNum(disNum);
            detailInfo.setFixedPriceGoods(itemDisDetailData.isFixedPriceGoods());
            couponInfo.setDisDetailList(detailInfo);

            //累计优惠券优惠数量
            couponDisNum = couponDisNum - disNum;

            //详情商品已优惠数量
            disNumMap.put(itemDisDetailData.getDetailNo(),disNumMap.get(itemDisDetailData.getDetailNo()) + disNum);

            // Written back into the parameter so later coupons in the same calculation subtract
            // these units through the lookup above.
            Map<Long,Long> disDetailGoodsMap = couponParam.getDisDetailGoodsMap();
            if(disDetailGoodsMap == null){disDetailGoodsMap = new HashMap<>();}
            Long coupondDisNum =  disDetailGoodsMap.get(itemDisDetailData.getDetailNo());
            if(coupondDisNum == null){coupondDisNum = 0L;}
            disDetailGoodsMap.put(itemDisDetailData.getDetailNo(),coupondDisNum + disNum);

            //累计优惠明细行已优惠数量
            couponParam.setDisDetailGoodsMap(disDetailGoodsMap);

            couponInfo.setHasSelected("1");
            // The discount was capped at the line's pay amount above, so the line is reduced by
            // the same amount the coupon totals count.
            if(itemDisDetailData.getCurrentGoodsPayAmt() >= disSinglePrice){
                GoodsPayAmtCalculator.calcPayAmt4Detail(itemDisDetailData,disSinglePrice);
                itemDisDetailData.setCoupondDisNum(itemDisDetailData.getCoupondDisNum() + disNum);
            }

            //定价商品 累计优惠券优惠金额 须减去 定价商品 总的可优惠金额
            if(itemDisDetailData.isFixedPriceGoods()){
                orderDisCalcRspData.setFixedPriceTotalAmt(orderDisCalcRspData.getFixedPriceTotalAmt() - disSinglePrice);
            }

            //统计优惠券 计算优惠金额 非定价商品 总的可优惠金额
            if(!itemDisDetailData.isFixedPriceGoods()){
                // Reduces the running value by this line's discount.
                couponParam.setCurrentOrderAmt(couponParam.getCurrentOrderAmt() - disSinglePrice);
            }

        }

        return couponInfo.getDisAmt();

    }


}
