/*
 * Works out an order's discounts and the amounts still to pay. calcOrderDis builds a base
 * response, may fill in member discount choices from a member query, sets the member discount type
 * limits, runs the calculator and then derives the chain of amounts in initPayAmt. calcWipeZero
 * and calcOrderPayAmt take a response that has already been calculated and recompute the received
 * and payable amounts. calcGoodsPayAmt4GroupPay runs the same steps without auto selection or
 * amount derivation. Every path gets the net paid sum from getTotalPayedAmt. The request is
 * changed in place, so choices written on it before calculate are what the calculator sees.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单优惠算法
 *
 */
public class OrderDisService {
    //商品优惠算法
    private OrderDisCalculator orderDisCalculator = new OrderDisCalculator();
    //订单折扣数据初始化器
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    //订单限制会员优惠类型器
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();
    //会员优惠算法
    private MemberDisService memberDisService = new MemberDisService();

    /**
     * 订单优惠算法
     */
    public OrderDisCalcRspData calcOrderDis(OrderDisReqData orderDisReqData) {
        LogUtil.error("calcOrderDis orderDisReqData:", orderDisReqData);
        //初始化OrderDisRspData
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        // Runs before the limit initialiser and the calculator, so any coupon or times card it
        // writes into the request's member require data is already there when they read the
        // request.
        autoSelectMemberDis(orderDisReqData);
        //初始化订单限制会员优惠类型
        limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
        // Fills the item, member, coupon, times card and whole-order discount parts of the
        // response, which initPayAmt then reads.
        orderDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
        initPayAmt(orderDisReqData, orderDisCalcRspData);
        LogUtil.error("calcOrderDis orderDisCalcRspData", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    /**
     * 计算应收金额（订单应付/商品优惠后金额）和订单应付金额
     */
    private void initPayAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        // The response may hold no special whole-order discount, and then it counts as 0.
        long specialWholeDisAmt = orderDisCalcRspData.getSpecialWholeDisData() == null ? 0L : orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt();
        //商品优惠后总金额
        orderDisCalcRspData.setOrderTotalAmt(orderDisCalcRspData.getOrderOriginalAmt()
                - orderDisCalcRspData.getItemDisReduceAmt());
        //会员优惠后总金额
        long afterMemberDisAmt = orderDisCalcRspData.getOrderOriginalAmt()
                - orderDisCalcRspData.getItemDisReduceAmt()
                - orderDisCalcRspData.getMemberDisData().getMemberDisAmt()
                - orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt();
        //计次卡优惠商品项总金额不可大于应收金额
        if (orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0L &&
                orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > afterMemberDisAmt) {
            // Caps the times card goods amount so that the amount after member discount never goes
            // below zero. Example: original 10000, item discount 1000, member 500 and coupon 500
            // give 8000; a times card goods amount of 9000 is cut to 8000.
            orderDisCalcRspData.getTimesCardDisData().setTimesCardDisGoodsAmt(afterMemberDisAmt);
        }
        // With the cap above, this stores 8000 - 8000 = 0 in the example rather than -1000.
        orderDisCalcRspData.setAfterMemberDisAmt(afterMemberDisAmt
                - orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt()
        );
        //应收金额（订单应付/商品优惠后金额）
        orderDisCalcRspData.setNeedPayAmt(orderDisCalcRspData.getAfterMemberDisAmt()
                - orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt());
        //掌柜通优惠后总金额=订单优惠后金额-积分优惠-掌柜通优惠
        orderDisCalcRspData.setAfterGroupPayDisAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt()
                - orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt());
        //订单优惠总名义金额=订单优惠总金额-掌柜通优惠
        orderDisCalcRspData.setOrderReduceAmt(orderDisCalcRspData.getOrderTotalReduceAmt() - orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt());
        //订单最终实收金额
        orderDisCalcRspData.setShouldPayAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt()
                - orderDisCalcRspData.getWipeZeroDisAmt()
                + orderDisCalcRspData.getTotalExtraTax()
                - orderDisCalcRspData.getTotalFreeIncTaxAmt() - specialWholeDisAmt
                + orderDisCalcRspData.getTipAmt());
        //已支付金额
        long payedAmt = getTotalPayedAmt(orderDisReqData.getUserRequireDisData().getOrderPayList());
        // Stores the net paid sum. The payable amount below is the calculator's orderPayAmt, less
        // this sum, plus extra tax and tip, less tax-free amount.
        orderDisCalcRspData.setRealPayedAmt(payedAmt);
        //应付金额
        orderDisCalcRspData.setOrderPayAmt(orderDisCalcRspData.getOrderPayAmt() - payedAmt + orderDisCalcRspData.getTotalExtraTax() - orderDisCalcRspData.getTotalFreeIncTaxAmt() + orderDisCalcRspData.getTipAmt());
    }

    /**
     * 支付校验
     */
    public CheckPayTypeRsp checkPay(OrderDisReqData orderDisReqData) {
        LogUtil.debug("calcOrderDis checkPay orderDisReqData:", orderDisReqData);
        // Payment checking is done entirely by the limit initialiser; this method only logs the
        // request and the result.
        CheckPayTypeRsp checkPayTypeRsp = limitDisTypeIniter.checkPayType(orderDisReqData);
        LogUtil.debug("calcOrderDis checkPay checkPayTypeRsp:", checkPayTypeRsp);
        return checkPayTypeRsp;
    }


    /**
     * 计算抹零
     */
    public OrderDisCalcRspData calcWipeZero(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        //掌柜通优惠后的金额
        long needPayAmt = orderDisCalcRspData.getAfterGroupPayDisAmt();
        orderDisReqData.getUserRequireDisData().getWipeZeroType();
        //计算抹零金额
        long wipeZeroDisAmt = orderDisCalculator.getWipeZeroCalculator().getDisAmt(orderDisReqData.getUserRequireDisData(), needPayAmt);
        // The wipe-zero amount is taken from the amount after group-pay discount; shouldPayAmt
        // below is built as in initPayAmt, and group pay comes off orderPayAmt as in
        // calcOrderPayAmt.
        orderDisCalcRspData.setWipeZeroDisAmt(wipeZeroDisAmt);
        // Reads afterGroupPayDisAmt, needPayAmt and the integral and group-pay parts, so the
        // response passed in must already have gone through calcOrderDis or it will not hold these
        // values. A new wipe-zero amount replaces the old one before shouldPayAmt is rebuilt.
        long specialWholeDisAmt = orderDisCalcRspData.getSpecialWholeDisData() == null ? 0L : orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt();
        //实收金额
        orderDisCalcRspData.setShouldPayAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt()
                - orderDisCalcRspData.getWipeZeroDisAmt()
                + orderDisCalcRspData.getTotalExtraTax()
                - orderDisCalcRspData.getTotalFreeIncTaxAmt() - specialWholeDisAmt
                + orderDisCalcRspData.getTipAmt());
        //已支付金额
        long payedAmt = getTotalPayedAmt(orderDisReqData.getUserRequireDisData().getOrderPayList());
        // Payable amount here is shouldPayAmt less group-pay discount less paid, for example 8000
        // - 500 - 2000 = 5500.
        orderDisCalcRspData.setRealPayedAmt(payedAmt);
        //应付金额
        orderDisCalcRspData.setOrderPayAmt(orderDisCalcRspData.getShouldPayAmt() - orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() - payedAmt);
        return orderDisCalcRspData;
    }

    /**
     * 计算掌柜通支付时的商品优惠
     *
     * @param position 为check时限制掌柜通优惠
     */
    public OrderDisCalcRspData calcGoodsPayAmt4GroupPay(OrderDisReqData orderDisReqData, String position) {
        //初始化OrderDisRspData
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        //初始化订单限制会员优惠类型
        limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
        // Only the exact string "check" turns group pay off; a null position leaves the limits as
        // the initialiser set them.
        if ("check".equals(position)) {
            // Set after initLimitMemberDisType and before calculate, so the flag is in place when
            // the calculator runs.
            orderDisReqData.getLimitDisTypeData().setLimitGroupPay(true);
        }
        // No amount derivation follows, so fields such as needPayAmt and shouldPayAmt are left as
        // the initialiser and calculator set them.
        orderDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
        LogUtil.debug("calcOrderDis orderDisCalcRspData", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    /**
     * 计算掌柜通应付金额
     */
    public OrderDisCalcRspData calcOrderPayAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        //已支付金额
        long payedAmt = getTotalPayedAmt(orderDisReqData.getUserRequireDisData().getOrderPayList());
        // Relies on shouldPayAmt already being set on the response; only the paid sum and the
        // payable amount are recomputed.
        orderDisCalcRspData.setRealPayedAmt(payedAmt);
        //应付金额
        orderDisCalcRspData.setOrderPayAmt(orderDisCalcRspData.getShouldPayAmt() - orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() - payedAmt);
        return orderDisCalcRspData;
    }

    /**
     * 获取已付金额
     */
    public long getTotalPayedAmt(List<OrderPayData> payDataList) {
        // A null or empty list gives 0.
        if (CollectionUtil.isEmpty(payDataList)) {
            return 0L;
        }
        long payedAmt = 0L;
        for (OrderPayData payData : payDataList) {
            //押金支付且不支持押金时不计入已付金额
            if (payData.isCashPledgePay() && payData.isSupportDeposit() != true) {
                continue;
            }
            // Each payment counts net of refunds. Example: a 3000 payment with 1000 refunded plus
            // a 2000 payment give 4000. A pledge payment whose deposit support is not true is left
            // out entirely.
            payedAmt += payData.getPayAmt() - payData.getRefundAmt();
        }
        return payedAmt;
    }

    /**
     * 自动选择会员优惠
     */
    private void autoSelectMemberDis(OrderDisReqData orderDisReqData) {
        // Auto selection needs both the auto-select flag and the member flag to be true; otherwise
        // the request is left unchanged.
        if (orderDisReqData.isNeedAutoSelectMemberDis() != true) {
            return;
        }
        if (orderDisReqData.isMember() != true) {
            return;
        }
        UserRequireDisData userRequireDisData = orderDisReqData.getUserRequireDisData();
        // A null require object is replaced by a new one attached to the request, so what is set on
        // it later reaches the calculation.
        userRequireDisData = (userRequireDisData == null) ? new UserRequireDisData() : userRequireDisData;
        orderDisReqData.setUserRequireDisData(userRequireDisData);
        // A missing member require data is created and attached in the same way, so the flags and
        // lists set below are on the request.
        MemberRequireData memberRequireData = userRequireDisData.getMemberRequireData();
        memberRequireData = (memberRequireData == null) ? new MemberRequireData() : memberRequireData;
        userRequireDisData.setMemberRequireData(memberRequireData);
        //会员信息查询
        memberRequireData.setFirstQuery(true);
        // The query runs with firstQuery set to true. The flag is set back to false at the end
        // only when the query returns a discount type; on the "00" return below it stays true.
        OrderMemberDisData memberDisData = memberDisService.queryMemberDis(orderDisReqData);
        // "00" in both discount type fields means nothing to select, so no discount type, coupon or
        // times card is filled in.
        if (("00".equals(memberDisData.getDiscountType())) && ("00".equals(memberDisData.getDiscountTypeExtra()))) {
            return;
        }
        // Both type fields are copied onto the request as the member query returned them.
        memberRequireData.setDiscountType(memberDisData.getDiscountType());
        memberRequireData.setDiscountTypeExtra(memberDisData.getDiscountTypeExtra());
        // A "02" in either field triggers the coupon request. A "06" triggers the times card
        // request in the next check, and both checks can apply to the same result.
        if ("02".equals(memberDisData.getDiscountType()) || "02".equals(memberDisData.getDiscountTypeExtra())) {
            initCouponReq(memberRequireData, memberDisData.getCouponDisData().getDetailList());
        }
        if ("06".equals(memberDisData.getDiscountType()) || "06".equals(memberDisData.getDiscountTypeExtra())) {
            iniTimesCardReq(memberRequireData, memberDisData.getTimesCardDisData().getTimesCardList());
        }
        memberRequireData.setFirstQuery(false);
    }

    /**
     * 初始优惠券优惠需求，取第一个选中的优惠券
     */
    private void initCouponReq(MemberRequireData memberRequireData, List<CouponDisDetailData> couponDisDetailDataList) {
        if (CollectionUtil.isEmpty(couponDisDetailDataList)) {
            return;
        }
        for (CouponDisDetailData couponDisDetailData : couponDisDetailDataList) {
            // Only "0" means not selected; any other value, null included, counts as selected.
            if ("0".equals(couponDisDetailData.getHasSelected())) {
                continue;
            }
            // A new one-element list holds the first selected coupon and the loop stops. When no
            // coupon is selected, the coupon list already on the request is left as it was.
            List<DisCouponInfo> disCouponList = new ArrayList<>();
            DisCouponInfo disCouponInfo = new DisCouponInfo();
            disCouponInfo.setMchntCouponId(couponDisDetailData.getMchntCouponId());
            disCouponInfo.setRequireCouponSum(couponDisDetailData.getDisSum());
            disCouponList.add(disCouponInfo);
            memberRequireData.setDisCouponList(disCouponList);
            break;
        }
    }

    /**
     * 初始计次卡优惠需求，取所有选中的计次卡
     */
    private void iniTimesCardReq(MemberRequireData memberRequireData, List<TimesCardDisDetailData> timesCardList) {
        if (CollectionUtil.isEmpty(timesCardList)) {
            return;
        }
        // Unlike the coupon case, the list is stored even when no card is selected. An empty list
        // then replaces whatever card list the request held.
        List<DisTimesCardInfo> disTimesCardList = new ArrayList<>();
        for (TimesCardDisDetailData timesCardDisDetailData : timesCardList) {
            if ("0".equals(timesCardDisDetailData.getHasSelected())) {
                continue;
            }
            DisTimesCardInfo disTimesCardInfo = new DisTimesCardInfo();
            disTimesCardInfo.setTimesCardId(timesCardDisDetailData.getTimesCardId());
            disTimesCardInfo.setRequireTimes(timesCardDisDetailData.getDisTimes());
            disTimesCardInfo.setRequireGoodsDisList(timesCardDisDetailData.getGoodsRelateList());
            disTimesCardList.add(disTimesCardInfo);
        }
        memberRequireData.setDisTimesCardList(disTimesCardList);
    }
}
