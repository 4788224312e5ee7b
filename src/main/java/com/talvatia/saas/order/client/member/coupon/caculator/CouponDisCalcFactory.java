/*
 * Runs each user coupon through a calculator chosen by its type, then builds the response coupon
 * data and returns the order's total coupon discount. All calculators receive the same parameter
 * and response objects, and the buy-free calculators update them, so coupons are calculated in
 * list order. Sorting by display number happens only after the calculation.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.BuildInfoService;
import com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon.NthCouponCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponDisCalcFactory {

    private BuildInfoService buildInfoService = new BuildInfoService();


    /**
     * Keyed by coupon type code and filled by the instance initializer below, so every factory
     * instance builds its own calculators.
     */
    private Map<String,CalculatorFactory> calculatorMap = new HashMap<>();

    {
        //整单满减
        calculatorMap.put("00",new FullCutCalculator());

        //品类满减
        calculatorMap.put("01",new FavbCouponCalculator());

        //商品兑换
        calculatorMap.put("02",new GoodsCouponCalculator());

        //加量加价购
        calculatorMap.put("03",new StairCalculator());

        //第N件半价
        calculatorMap.put("04", new NthCouponCalculator());

        //买一折一
        calculatorMap.put("05", new BuyFreeCalculator());
    }

    /**
     * 优惠券计算
     * @param caculatorCouponParam
     * @param dataRsp
     * @param userCouponInfoList
     * @return
     */
    public long calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData dataRsp, List<UserCouponInfo> userCouponInfoList){

        if(caculatorCouponParam.isNeedCalc()){

            List<ItemDisDetailData> sortedOrgDetailDataList = new ArrayList<>(dataRsp.getDetailDataList());
            // The list is stored before it is sorted, but it is the same list object, so
            // calculators reading it from the parameter see the price order.
            caculatorCouponParam.setDetailDataList(sortedOrgDetailDataList);
            //按单价倒排
            sortDetailByGoodsAmt(sortedOrgDetailDataList);

            for(UserCouponInfo userCouponInfo:userCouponInfoList){
                if(!userCouponInfo.isNeedCaculator()){
                    // Coupons flagged as not needing calculation are skipped here but still reach
                    // the response builders below.
                    continue;
                }
                //单品券、买一折一 不需要判断金额
                if(!"02".equals(userCouponInfo.getFavbType())
                        && !"05".equals(userCouponInfo.getFavbType())
                        &&
                        caculatorCouponParam.getOrderAmt() <= 0){
                    // Types other than these two are skipped when the order amount is zero or
                    // negative.
                    continue;
                }
                //关联了商品的优惠券按02计算
                calculatorMap.get(StringUtil.isEmpty(userCouponInfo.getGoodsId()) ? userCouponInfo.getFavbType() : "02").calculate(caculatorCouponParam,dataRsp,userCouponInfo);
            }

        }

        //必须使用的优惠券
        if(caculatorCouponParam.isRequireCoupon()){
            // Required coupons use a separate response builder that does not take the calculation
            // parameter.
            buildInfoService.buildRequireCouponDisData(userCouponInfoList,dataRsp);
        }else{
            buildInfoService.buildRespCouponDisData(userCouponInfoList,dataRsp,caculatorCouponParam);
        }

        //按展示序号排序
        sortListByShowSn(userCouponInfoList);

        //不可用优惠券
        buildInfoService.buildDisableCouponDisData(dataRsp,caculatorCouponParam);

        return dataRsp.getCouponDisData().getCouponTotalDisAmt();
    }

    //单品价倒排
    private void sortDetailByGoodsAmt(List<ItemDisDetailData> detailDataList){

        // The unit price is the pay amount excluding spec divided by the quantity, truncated to an
        // int. A zero quantity ranks as price 0 instead of dividing.
        Collections.sort(detailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData object1, ItemDisDetailData object2) {

                //商品总价/数量
                int price1 = object1.getGoodsNumber() == 0 ? 0 :(new BigDecimal(object1.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(object1.getGoodsNumber()),3, RoundingMode.DOWN).intValue());

                //商品总价/数量
                int price2 = object2.getGoodsNumber() == 0 ? 0 :(new BigDecimal(object2.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(object2.getGoodsNumber()),3, RoundingMode.DOWN).intValue());

                return price2 - price1;
            }
        });
    }

    //按展示序号正排
    private void sortListByShowSn(List<UserCouponInfo> userCouponInfoList){
        if(CollectionUtil.isEmpty(userCouponInfoList)){
            return;
        }

        Collections.sort(userCouponInfoList, new Comparator<UserCouponInfo>() {
            @Override
            public int compare(UserCouponInfo o1, UserCouponInfo o2) {
                // Ascending by display number; equal numbers keep their order because
                // Collections.sort is stable.
                return o1.getShowSn() - o2.getShowSn();
            }
        });

    }

}
