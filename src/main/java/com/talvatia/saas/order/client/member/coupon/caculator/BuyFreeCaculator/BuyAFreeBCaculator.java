/*
 * Computes a buy-A-get-B-free coupon over per-goods merged lines. The buy side is counted first
 * from the coupon's goods, excluding the free goods. The consumed units are subtracted from the
 * merged quantities so they cannot also be given free. If that falls short, a second pass tops it
 * up from any coupon goods, free goods included. Once the required count is reached, each
 * free-goods line triggers the free-unit calculation, which adds amounts and unit counts to the
 * coupon and records a DisDetailInfo per line.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 买A送B
 */
public class BuyAFreeBCaculator extends BuyFreeCalculator implements BuyFreeCaclFatory {

    public BuyAFreeBCaculator(boolean extend) {
        super(extend);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, OrderDisCalcRspData orderDisCalcRspData, List<ItemDisDetailData> itemDisDetailDataList, UserCouponInfo couponInfo) {

        //策略验证
        verifyBuyAFreeB(couponInfo,itemDisDetailDataList);

        return couponInfo.getDisAmt();
    }

    /**
     * 必须买够A，才能享受赠送B
     * 1.合并同款商品
     * 2.统计A的购买数量，直到达到优惠券必须购买数量
     * 3.A不足时继续补充
     * 4.计算B的优惠
     */
    private void verifyBuyAFreeB(UserCouponInfo couponInfo,List<ItemDisDetailData> itemDisDetailDataList){

        // Running count of A units assigned to the buy requirement, kept as a BigDecimal so it
        // compares exactly against the coupon's buy count.
        BigDecimal actualBuyNum = BigDecimal.ZERO;
        //合并同款商品
        List<ItemDisDetailData> newItemDisDetailDataList = mergeGoods(itemDisDetailDataList);

        //遍历A(可能指定多个A，如：单品、多件)
        for(ItemDisDetailData itemDisDetailData:newItemDisDetailDataList){

            //已满足必须购买的A数量
            if(actualBuyNum.compareTo(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())) == 0){
                // Example: a buy count of 3 with A lines of 2 and 1 units. The first line adds 2
                // and is zeroed, the second adds 1 and is zeroed, and the next iteration stops
                // here at exactly 3.
                break;
            }

            //优惠数量已用完
            if(couponInfo.getDisGoodsNum() >= couponInfo.getDisNum()){
                return;
            }

            //必须是指定的产品
            if(!couponInfo.getGoodsId().contains(String.valueOf(itemDisDetailData.getGoodsId()))){
                continue;
            }

            //赠送商品（B）不计入购买数量
            if(couponInfo.getFreeGoodsIdList().contains(itemDisDetailData.getGoodsId())){
                continue;
            }

            //必须有购买数量
            if(itemDisDetailData.getGoodsNumber() <= 0){
                continue;
            }

            //不可用优惠券的商品跳过
            if(!canUseCoupon(itemDisDetailData)){
                continue;
            }

            // A line holding at least the full buy count contributes exactly the buy count, and
            // only that much is taken off its quantity.
            if(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).compareTo(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())) >= 0){
                //商品购买数量 >= 优惠券购买数量，扣除优惠券购买数量
                actualBuyNum = actualBuyNum.add(BigDecimal.valueOf(couponInfo.getBuyGoodsNum()));
                itemDisDetailData.setGoodsNumber(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).subtract(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())).doubleValue());
                continue;
            }

            //商品购买数量 < 优惠券购买数量，全部计入购买数量
            actualBuyNum = actualBuyNum.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
            //实际商品数量归0
            itemDisDetailData.setGoodsNumber(0d);

        }

        //遍历B
        for(ItemDisDetailData itemDisDetailData:newItemDisDetailDataList){

            //A数量不足必须购买数量，继续补充A
            if(actualBuyNum.compareTo(BigDecimal.valueOf(couponInfo.getBuyGoodsNum())) < 0 ){

                //必须是指定的产品
                if(!couponInfo.getGoodsId().contains(String.valueOf(itemDisDetailData.getGoodsId()))){
                    continue;
                }

                if(itemDisDetailData.getGoodsNumber() <= 0){
                    continue;
                }

                //不可用优惠券的商品跳过
                if(!canUseCoupon(itemDisDetailData)){
                    continue;
                }

                //剩余所需购买数量
                double surplusBuyNum = BigDecimal.valueOf(couponInfo.getBuyGoodsNum()).subtract(actualBuyNum).doubleValue();

                // The units still needed are the buy count minus the counted units; for example, a
                // buy count of 3 with 2 counted leaves 1 to take from this line.
                if(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).compareTo(BigDecimal.valueOf(surplusBuyNum)) < 0 ){
                    //购买数量不足剩余所需数量，全部计入购买数量
                    actualBuyNum = actualBuyNum.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
                    itemDisDetailData.setGoodsNumber(0d);
                    continue;
                }

                //购买数量充足，扣除剩余所需数量
                actualBuyNum = actualBuyNum.add(BigDecimal.valueOf(surplusBuyNum));
                itemDisDetailData.setGoodsNumber(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()).subtract(BigDecimal.valueOf(surplusBuyNum)).doubleValue());
            }

            // This check is reached only when the requirement is met, either before this line or
            // by the top-up just above, so B is never discounted while A falls short. The free
            // calculation then runs once per free-goods line, each time over the whole merged
            // list.
            if(!couponInfo.getFreeGoodsIdList().contains(itemDisDetailData.getGoodsId())){
                continue;
            }

            //处理赠送商品
            verifyCouponFreeGoods(couponInfo,newItemDisDetailDataList);

        }

    }

    /**
     * 计算赠送商品的优惠
     *
     * @param couponInfo
     * @param itemDisDetailDataList
     */
    private void verifyCouponFreeGoods(UserCouponInfo couponInfo,List<ItemDisDetailData> itemDisDetailDataList){

        List<Long> freeGoodsIdList = couponInfo.getFreeGoodsIdList();

        // Starts from the full free count on every call. The check on the coupon's accumulated
        // discounted count below ends a call once the coupon has handed out its free count across
        // calls.
        double disNum = couponInfo.getDisNum();

        for(ItemDisDetailData itemDisDetailData:itemDisDetailDataList){

            if(couponInfo.getDisGoodsNum() >= couponInfo.getDisNum()){
                //优惠数量已用完
                return;
            }
            if(!freeGoodsIdList.contains(itemDisDetailData.getGoodsId())){
                continue;
            }

            if(itemDisDetailData.getGoodsNumber() <= 0){
                continue;
            }

            Double detailDisNum = itemDisDetailData.getGoodsNumber();

            //不能超过剩余优惠数量
            if(detailDisNum > disNum){
                detailDisNum = disNum;
            }

            disNum = disNum - detailDisNum;
            // Example: a free count of 2 and a B line of 3 units at a unit price of 500. 2 units
            // are given for 1000, the line keeps 1 unit, and the remaining count drops to 0.
            long detailDisAmt = new BigDecimal(itemDisDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(detailDisNum)).longValue();

            //累计优惠金额
            couponInfo.setDisAmt(couponInfo.getDisAmt()+detailDisAmt);
            //累计优惠数量
            couponInfo.setDisGoodsNum(couponInfo.getDisGoodsNum() + detailDisNum.longValue());

            couponInfo.setDisCouponSum(1);

            DisDetailInfo detailInfo = new DisDetailInfo();
            detailInfo.setDetailNo(itemDisDetailData.getDetailNo());
            detailInfo.setDisAmt(detailDisAmt);
            detailInfo.setDisGoodsNum(detailDisNum.longValue());
            detailInfo.setFixedPriceGoods(itemDisDetailData.isFixedPriceGoods());
            couponInfo.setDisDetailList(detailInfo);

            // Free units come off the merged quantity so a later call does not give them again.
            itemDisDetailData.setGoodsNumber(itemDisDetailData.getGoodsNumber()- detailDisNum);

            if(itemDisDetailData.getGoodsNumber() > 0 && disNum > 0){
                verifyCouponFreeGoods(couponInfo,itemDisDetailDataList);
            }

        }

    }
}
