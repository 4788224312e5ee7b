/*
 * Dispatches buy-and-get-free coupons to a strategy keyed by the coupon's sub-type, with a
 * "Require" suffix when the parameter marks coupons as required. It also supplies the helpers the
 * strategies inherit. The dispatcher copies the order's detail list, sorts it by unit price
 * descending and hands it to the strategy. The strategies merge lines of the same goods, derive a
 * per-unit price net of spec and extra amounts, and filter lines through the shared eligibility
 * rule.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeACaculator;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeACaculatorRequire;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeBCaculator;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyAFreeBCaculatorRequire;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator.BuyFreeCaclFatory;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买赠优惠券计算
 */
public class BuyFreeCalculator implements CalculatorFactory {

    /**
     * Maps a calculation type such as "05" or "05Require" to its strategy; a type with no entry
     * makes calculate return without doing anything.
     */
    public Map<String,BuyFreeCaclFatory> buyFreeCaclFatoryMap;

    /**
     * Each strategy is built through the boolean constructor, which leaves its own map empty.
     * Because the strategies extend this class, building them with this constructor instead would
     * recurse without end.
     */
    public BuyFreeCalculator() {
        this.buyFreeCaclFatoryMap = new HashMap(5);
        this.buyFreeCaclFatoryMap.put("04",new BuyAFreeACaculator(true));
        this.buyFreeCaclFatoryMap.put("04Require",new BuyAFreeACaculatorRequire(true));
        this.buyFreeCaclFatoryMap.put("05",new BuyAFreeBCaculator(true));
        this.buyFreeCaclFatoryMap.put("05Require",new BuyAFreeBCaculatorRequire(true));
    }

    /**
     * Used by the strategies. The flag value is not read here and the map stays empty, so calling
     * calculate on such an instance finds no strategy.
     */
    public BuyFreeCalculator(boolean extend) {
        this.buyFreeCaclFatoryMap = new HashMap(5);
    }

    @Override
    public void calculate(CaculatorCouponParam couponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo) {

        //计算优惠券类型
        String caclType = getCaclType(couponParam,userCouponInfo);
        BuyFreeCaclFatory fatory =  buyFreeCaclFatoryMap.get(caclType);
        if(null == fatory){
            return;
        }
        // Copied so that sorting does not reorder the response's own list.
        List<ItemDisDetailData> detailList = new ArrayList<>(orderDisCalcRspData.getDetailDataList());
        //按金额倒排
        sortDetailByAmtDsc(detailList);

        // The strategy receives lines sorted by the unit price they already carry; the strategies
        // recompute that price after merging.
        fatory.calcDisAmt(couponParam,orderDisCalcRspData,detailList,userCouponInfo);
    }

    private String getCaclType(CaculatorCouponParam couponParam, UserCouponInfo couponInfo){

        if(!couponParam.isRequireCoupon()){
            return couponInfo.getSubFavbType();
        }

        return couponInfo.getSubFavbType()+"Require";
    }



    //按金额倒排
    private List<ItemDisDetailData> sortDetailByAmtDsc(List<ItemDisDetailData> detailDataList){

        Collections.sort(detailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData object1, ItemDisDetailData object2) {

                int price1 = 0;
                int price2 = 0;

                price2 = Integer.parseInt(String.valueOf(object2.getSingleGoodsPriceExceptSpec()));
                price1 = Integer.parseInt(String.valueOf(object1.getSingleGoodsPriceExceptSpec()));

                // Descending: a higher price on object2 gives a positive result and puts object2
                // first.
                return price2 - price1;

            }
        });

        return detailDataList;
    }

    public void setBuyFreeCaclFatoryMap(Map<String, BuyFreeCaclFatory> buyFreeCaclFatoryMap) {
        this.buyFreeCaclFatoryMap = buyFreeCaclFatoryMap;
    }

    /**
     * 合并同款商品
     * @param detailDataList
     */
    public List<ItemDisDetailData> mergeGoods(List<ItemDisDetailData> detailDataList){

        Map<Long,ItemDisDetailData> disDetailMap = new HashMap<>();
        for(ItemDisDetailData detailData:detailDataList ){

            //不可用优惠券的商品跳过
            if(!canUseCoupon(detailData)){
                continue;
            }

            ItemDisDetailData mergeDetail = disDetailMap.get(detailData.getGoodsId());
            if(null == mergeDetail){
                try {
                    mergeDetail = detailData.clone();
                } catch (Exception e) {
                    LogUtil.error("detail data error:",detailData);
                    continue;
                }

                // The first line's spec price becomes a total, unit spec price times its quantity,
                // so further lines only need to add their own totals.
                mergeDetail.setSpecExtraPrice(MathUtil.multiplyNoScale(detailData.getSpecExtraPrice(),detailData.getGoodsNumber()).longValue());
                disDetailMap.put(detailData.getGoodsId(),mergeDetail);
                continue;
            }

            mergeDetail.setCurrentGoodsPayAmt(mergeDetail.getCurrentGoodsPayAmt() + detailData.getCurrentGoodsPayAmt());
            // Example: a goods with lines of 2 units (pay 2400, spec 100 each) and 1 unit (pay
            // 1000, no spec) merges to pay 3400, 3 units and a spec total of 200, giving a unit
            // price of 3200/3 = 1066.
            mergeDetail.setGoodsNumber(BigDecimal.valueOf(mergeDetail.getGoodsNumber()).add(BigDecimal.valueOf(detailData.getGoodsNumber())).doubleValue());
            //将规格价格*数量 累加为总的规格价格
            mergeDetail.setSpecExtraPrice(mergeDetail.getSpecExtraPrice() + MathUtil.multiplyNoScale(detailData.getSpecExtraPrice(),detailData.getGoodsNumber()).longValue());
            //累加自定义菜的打包费
            mergeDetail.setGoodsExtraDisPrice(mergeDetail.getGoodsExtraDisPrice() + detailData.getGoodsExtraDisPrice());
            disDetailMap.put(detailData.getGoodsId(),mergeDetail);


        }

        List<ItemDisDetailData> newDetailList = new ArrayList<>();
        // Map order is arbitrary, which is why caclSingleGoodsAmt sorts the list again.
        for(Long goodsId:disDetailMap.keySet()){
            newDetailList.add(disDetailMap.get(goodsId));
        }
        caclSingleGoodsAmt(newDetailList);
        return newDetailList;
    }

    /**
     * 计算商品单价（不含规格价格），并按单价倒排
     * @param detailDataList
     */
    public void caclSingleGoodsAmt(List<ItemDisDetailData> detailDataList){

        for(ItemDisDetailData detailData:detailDataList){

            // Rounds down to 3 decimals, then longValue truncates the rest. A zero quantity makes
            // the BigDecimal division throw ArithmeticException.
            detailData.setSingleGoodsPriceExceptSpec(new BigDecimal(detailData.getCurrentGoodsPayAmt())
                    //减去规格价格
                    .subtract(new BigDecimal(detailData.getSpecExtraPrice()))
                    //减去自定义菜的打包费
                    .subtract(new BigDecimal(detailData.getGoodsExtraDisPrice()))
                    .divide(new BigDecimal(detailData.getGoodsNumber()),3, RoundingMode.DOWN).longValue());

        }

        sortDetailByAmtDsc(detailDataList);
    }

    /**
     * 优惠券不能用 规则
     * 1.已有非优惠券类型的优惠
     * 2.换购商品
     * 3.商品优惠价为0
     */
    public boolean canUseCoupon(ItemDisDetailData detailData){

        //已有非优惠券类型的优惠，优惠券不能使用
        if((detailData.isDiscounted() && detailData.getDiscountType() != 3)){
            // Reached for any existing discount other than type 3, so type 3 is the only prior
            // discount that still lets the coupon apply.
            return  false;
        }

        //换购商品不能使用优惠券
        if (detailData.isExchangeBuyGoods()) {
            return false;
        }

        return detailData.getGoodsDisPrice() != 0;
    }

}
