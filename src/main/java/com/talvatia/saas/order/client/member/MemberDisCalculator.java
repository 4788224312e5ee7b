/*
 * Works out the order's member discount from three sources, member level, member price and member
 * day, and applies the chosen one to the order lines. needCalculate gates the step. calculate and
 * preCalculate both run the three sub-calculators, whose amounts are stored on the shared
 * MemberDisData, and then pick one: the type the request asks for, or, on a first pre-calculation
 * query, the largest amount. calculate finally spreads the chosen amount over the detail lines.
 */
package com.talvatia.saas.order.client.member;

import com.talvatia.saas.order.client.common.DisConstants;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.day.MemberDayCalculator;
import com.talvatia.saas.order.client.member.level.MemberLevelCalculator;
import com.talvatia.saas.order.client.member.price.MemberPriceCalculator;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;

public class MemberDisCalculator implements OrderDisCalcInterface {

    private MemberDayCalculator memberDayCalculator = new MemberDayCalculator();
    private MemberLevelCalculator memberLevelCalculator = new MemberLevelCalculator();
    private MemberPriceCalculator memberPriceCalculator = new MemberPriceCalculator();

    @Override
    public boolean needCalculate(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        // Runs before any check, so each line's actual discount price is reset to its promotion
        // total even when this returns false.
        initPromotionDiscountedPrice(calculateData);

        if (calculateData.getCurrentDisAmt() <= 0) {
            return false;
        }

        LimitDisTypeData limitDisTypeData = calculateParam.getLimitDisTypeData();
        // Item-promotion savings exclude member discounts only when the limit flags forbid
        // combining them.
        if (calculateData.getItemDisReduceAmt() > 0 && limitDisTypeData.isForbidItemDisMember()) {
            return false;
        }

        // With all three member types limited there is nothing to compute.
        if (limitDisTypeData.isLimitMemberDay() && limitDisTypeData.isLimitMemberLevel() && limitDisTypeData.isLimitMemberPrice()) {
            return false;
        }

        return true;
    }

    @Override
    public long calculate(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        calcMemberLevelDisAmt(calculateParam, calculateData);
        calcMemberPriceDisAmt(calculateParam, calculateData);
        calcMemberDayDisAmt(calculateParam, calculateData);

        // Sets the chosen type and amount only when the request names a known type; otherwise
        // MemberDisData keeps its earlier type and amount.
        handDefiniteDisType(calculateParam, calculateData);

        // Returns 0 without touching line pay amounts when no member discount is flagged.
        if (!calculateData.getMemberDisData().isDiscount()) {
            return 0;
        }

        calcGoodsPayAmt(calculateData);

        return calculateData.getMemberDisData().getMemberDisAmt();
    }

    private void initPromotionDiscountedPrice(OrderDisCalcRspData calculateData) {
        for (ItemDisDetailData detailData : calculateData.getDetailDataList()) {
            detailData.setActualDisPrice(detailData.getTotalDiscountedPrice());
        }
    }

    public void preCalculate(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        // Set before the sub-calculators run, since they receive this same request object.
        calculateParam.setPreCalcMember(true);

        calcMemberLevelDisAmt(calculateParam, calculateData);
        calcMemberPriceDisAmt(calculateParam, calculateData);
        calcMemberDayDisAmt(calculateParam, calculateData);

        // A first query gets the largest of the three amounts; later queries honour the type the
        // user requested.
        if (calculateParam.getUserRequireDisData().getMemberRequireData().isFirstQuery()) {
            calcBestDis(calculateData.getMemberDisData());
            calculateParam.isNotRemain();
            return;
        }

        handDefiniteDisType(calculateParam, calculateData);

        calculateParam.isNotRemain();
    }

    /**
     * 计算会员日最优惠优惠
     */
    private void calcMemberDayDisAmt(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        LimitDisTypeData limitDisTypeData = calculateParam.getLimitDisTypeData();
        // Each limit flag lets the request switch one member source off; the stored amount for
        // that source then stays as it was.
        if (limitDisTypeData.isLimitMemberDay()) {
            return;
        }

        // A negative remaining amount outside fixed-price discounts skips the member-day amount
        // and leaves it as it was.
        if (calculateData.getCurrentDisAmtOutFixed() < 0) {
            return;
        }

        MemberDisData memberDisData = memberDayCalculator.calcMemberDayDisAmt(calculateParam, calculateData);

        calculateData.getMemberDisData().setMemberDayDisAmt(memberDisData.getMemberDisAmt());
    }

    /**
     * 计算会员等级优惠
     */
    private void calcMemberLevelDisAmt(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        LimitDisTypeData limitDisTypeData = calculateParam.getLimitDisTypeData();
        if (limitDisTypeData.isLimitMemberLevel()) {
            return;
        }

        if (calculateData.getCurrentDisAmtOutFixed() < 0) {
            return;
        }

        MemberDisData memberDisData = memberLevelCalculator.calcMemberLevelDisAmt(calculateParam, calculateData);

        calculateData.getMemberDisData().setMemberLevelDisAmt(memberDisData.getMemberDisAmt());
    }

    /**
     * Unlike level and day, member price is computed regardless of the remaining amount, and it
     * also records the goods member points.
     */
    private void calcMemberPriceDisAmt(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        LimitDisTypeData limitDisTypeData = calculateParam.getLimitDisTypeData();
        if (limitDisTypeData.isLimitMemberPrice()) {
            return;
        }

        MemberDisData memberDisData = memberPriceCalculator.calcMemberPriceDisAmt(calculateParam, calculateData);

        calculateData.getMemberDisData().setMemberPriceDisAmt(memberDisData.getMemberDisAmt());
        calculateData.getMemberDisData().setGoodsMemberPoints(memberDisData.getGoodsMemberPoints());
    }

    /**
     * 各个商品分配会员优惠金额
     */
    private void calcGoodsPayAmt(OrderDisCalcRspData calculateData) {

        // Type "04" (member price) applies each line's own member amount; any other type spreads
        // the total member amount over the lines through GoodsPayAmtCalculator.
        if ("04".equals(calculateData.getMemberDisData().getMemberDisType())) {
            calcGoodsPayAmt4MemberPriceDis(calculateData);
        } else {
            GoodsPayAmtCalculator.calcPayAmt(calculateData.getDetailDataList(), calculateData.getMemberDisData()
                    .getMemberDisAmt());
        }
    }

    /**
     * 固定价会员优惠的情况下，单独处理各个商品的会员优惠金额
     */
    private void calcGoodsPayAmt4MemberPriceDis(OrderDisCalcRspData calculateData) {
        for (ItemDisDetailData detailData : calculateData.getDetailDataList()) {
            // The avgMemPrice flag makes this idempotent: a line already adjusted is skipped, so
            // repeated calls never subtract its member amount twice.
            if (detailData.isAvgMemPrice()) {
                continue;
            }

            detailData.setCurrentGoodsPayAmt(detailData.getCurrentGoodsPayAmt() - detailData.getGoodsMemberDisAmt());
            detailData.setAvgMemPrice(true);

            // Only lines that actually saved something are switched to discount type 3, with the
            // member price as their discounted price.
            if (detailData.getGoodsMemberDisAmt() > 0) {
                detailData.setDiscountType(3);
                detailData.setGoodsDisPrice(detailData.getGoodsMemberPrice());
                detailData.setDiscounted(true);
                detailData.setPartDiscount(true);
            }
        }
    }

    /**
     * 计算各个会员活动中最优惠的活动
     */
    public void calcBestDis(MemberDisData memberDisData) {
        long disAmt = 0;

        // Ties go to member level: level 500, day 500 and price 300 give 500 and type "03"; price
        // wins only when it is strictly larger than both.
        if (memberDisData.getMemberLevelDisAmt() > memberDisData.getMemberDayDisAmt()) {
            disAmt = memberDisData.getMemberLevelDisAmt();
        } else {
            disAmt = memberDisData.getMemberDayDisAmt();
        }

        if (memberDisData.getMemberPriceDisAmt() > disAmt) {
            disAmt = memberDisData.getMemberPriceDisAmt();
        }

        // With all three amounts at zero, neither the amount nor the type is written.
        if (disAmt == 0) {
            return;
        }

        memberDisData.setMemberDisAmt(disAmt);

        // Type codes: 03 is level, 04 is price and 05 is day, matching handDefiniteDisType.
        if (memberDisData.getMemberLevelDisAmt() == disAmt) {
            memberDisData.setMemberDisType("03");
        } else if (memberDisData.getMemberPriceDisAmt() == disAmt) {
            memberDisData.setMemberDisType("04");
        } else if (memberDisData.getMemberDayDisAmt() == disAmt) {
            memberDisData.setMemberDisType("05");
        }
    }

    /**
     * 根据订单请求信息决定使用何种会员优惠
     */
    private void handDefiniteDisType(OrderDisReqData calculateParam, OrderDisCalcRspData calculateData) {
        MemberRequireData memberRequireData = calculateParam.getUserRequireDisData().getMemberRequireData();

        if (!isDefiniteDisType(memberRequireData.getDiscountType(), memberRequireData.getDiscountTypeExtra())) {
            return;
        }

        // The main type is checked together with the extra in the fixed order 03, 04, 05, so when
        // the two fields name different types the lower code wins.
        if ("03".equals(memberRequireData.getDiscountType()) || "03".equals(memberRequireData.getDiscountTypeExtra())) {
            calculateData.getMemberDisData().setMemberDisType("03");
            calculateData.getMemberDisData().setMemberDisAmt(calculateData.getMemberDisData().getMemberLevelDisAmt());
        } else if ("04".equals(memberRequireData.getDiscountType()) || "04".equals(memberRequireData
                .getDiscountTypeExtra())) {
            calculateData.getMemberDisData().setMemberDisType("04");
            calculateData.getMemberDisData().setMemberDisAmt(calculateData.getMemberDisData().getMemberPriceDisAmt());
        } else if ("05".equals(memberRequireData.getDiscountType()) || "05".equals(memberRequireData
                .getDiscountTypeExtra())) {
            calculateData.getMemberDisData().setMemberDisType("05");
            calculateData.getMemberDisData().setMemberDisAmt(calculateData.getMemberDisData().getMemberDayDisAmt());
        }
    }

    private boolean isDefiniteDisType(String disTypeParam, String disTypeParamExtra) {
        // True when either the type or its extra is listed in DisConstants.MEM_CALC_DIS_TYPE.
        return DisConstants.MEM_CALC_DIS_TYPE.contains(disTypeParam) || DisConstants
                .MEM_CALC_DIS_TYPE.contains(disTypeParamExtra);
    }
}
