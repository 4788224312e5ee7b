/*
 * Computes goods promotions for an order request: the item discount result, the buy-and-gift
 * quantity for an added goods, the usable promotions for a goods, and gift handling when a
 * promotion is chosen by hand. The main paths first narrow the request's promotion list through
 * PromotionFilterService and then work on the request's detail rows, often setting gift row
 * quantities in place. The gift paths pick a promotion and work out its gift target, either from
 * bought quantity divided by the start number times the gift count, or from a stair's gift count.
 * They return the gap between that target and what is already gifted.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GiftInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GoodsPromotionStair;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GoodsDisService {
    private GoodsDisCalculator goodsDisCalculator = new GoodsDisCalculator();
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();
    private PromotionFilterService promotionFilterService = new PromotionFilterService();


    /**
     * This is the same pipeline as the collision pass, but promotion filtering comes first and
     * GoodsDisCalculator does the work. Its mergeDetailData also skips collision rows and resets
     * the original row's split amount adjustment.
     */
    public OrderDisCalcRspData calcGoodsDis(OrderDisReqData orderDisReqData) {
        //剔除不可用的活动
        promotionFilterService.filterPromotion(orderDisReqData);

        LogUtil.error("calcGoodsDis orderDisReqData:", orderDisReqData);
        // 限制优惠的初始化
        limitDisTypeIniter.initLimitGoodsDisType(orderDisReqData);
        // orderDisReqData拆分明细合并
        mergeDetailData(orderDisReqData);
        // OrderDisCalcRspData结构初始化
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData4GoodsDis(orderDisReqData);
        // 执行计算
        orderDisCalcRspData.addDisReduceAmt(goodsDisCalculator.calculate(orderDisReqData, orderDisCalcRspData));
        // 订单总额计算
        orderDisCalcRspData.setOrderTotalAmt(orderDisCalcRspData.getOrderOriginalAmt() - orderDisCalcRspData.getItemDisReduceAmt());
        LogUtil.error("calcGoodsDis orderDisCalcRspData", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    /**
     * Returns an empty response when the added goods has an appointed promotion, when no promotion
     * survives filtering, or when there are no detail rows. Otherwise it picks one promotion,
     * zeroes gift rows of other promotions or other stairs, and compares the gift target with what
     * is already gifted. A zero gap returns empty, a negative gap is taken off existing gift rows,
     * and a positive gap is returned as GiftInfo.
     */
    public BuyGiftRsp calcBuyGiftPromotion(OrderDisReqData orderDisReqData) {
        if (hasAppointPromotion(orderDisReqData)){
            return new BuyGiftRsp();
        }
        //剔除不可用的活动
        promotionFilterService.filterPromotion4calcBuyGift(orderDisReqData);

        LogUtil.error("calcBuyGiftPromotion orderDisReqData:", orderDisReqData);
        BuyGiftRsp rsp = new BuyGiftRsp();
        if (CollectionUtil.isEmpty(orderDisReqData.getPromotionList())) {
            return rsp;
        }

        if (CollectionUtil.isEmpty(orderDisReqData.getDetailDataList())) {
            return rsp;
        }
        //先按自然顺序排序,再按起买份数降序排序
        Collections.sort(orderDisReqData.getPromotionList());
        Collections.sort(orderDisReqData.getPromotionList(), new Comparator<GoodsPromotionData>() {
            @Override
            public int compare(GoodsPromotionData o1, GoodsPromotionData o2) {
                return o2.getDisStartNumber().compareTo(o1.getDisStartNumber());
            }
        });
        //查找单中已购买了活动商品的活动
        GoodsPromotionData overStartNumPromotion = getOverStartNumPromotion(orderDisReqData);

        //初始化活动的其它商品的赠送数量为0
        initOtherGiftGoodsNum(orderDisReqData, overStartNumPromotion);

        //初始化阶进活动的其它商品的赠送数量为0
        initOtherStairGiftGoodsNum(orderDisReqData, overStartNumPromotion);

        // A negative count means more gifts are already on the order than the promotion now
        // allows, for example after the bought quantity drops.
        double canGiftCount = getCanGiftCount(orderDisReqData, overStartNumPromotion);
        if (canGiftCount == 0) {
            return rsp;
        }

        if (canGiftCount < 0) {
            minusGiftCount(orderDisReqData, overStartNumPromotion, canGiftCount);
            return rsp;
        }

        // A stair promotion gives the matched stair's gift goods; otherwise the promotion's own
        // gift goods is used. BuyYpayX is true only for favGiftWay "01".
        GiftInfo giftInfo = rsp.getGiftInfo();
        giftInfo.setGiftGoodId(getEffectiveGiftGoodsId(orderDisReqData,overStartNumPromotion));
        giftInfo.setGiftNum(canGiftCount);
        giftInfo.setPromotionId(overStartNumPromotion.getPromotionId());
        giftInfo.setBuyYpayX("01".equals(overStartNumPromotion.getFavGiftWay()));
        LogUtil.error("calcBuyGiftPromotion giftInfo:", giftInfo);
        return rsp;
    }

    /**
     * 获取生效的赠品商品id
     */
    private static long getEffectiveGiftGoodsId(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
        if(goodsPromotionData.isOpenStair()){
            GoodsPromotionStair stair = getMatchedStair(orderDisReqData, goodsPromotionData);
            // With no stair reached, it falls back to the promotion's gift goods id.
            if(stair != null){
                return getStairGiftGoodsId(goodsPromotionData, stair);
            }
        }
        return goodsPromotionData.getGiftGoodsId();
    }

    /**
     * 初始化活动的其它商品的赠送数量为0
     */
    private static void initOtherGiftGoodsNum(OrderDisReqData orderDisReqData, GoodsPromotionData overStartNumPromotion) {
        // Gift rows of any other promotion still in the list get quantity 0, so only the chosen
        // promotion's gifts remain. Gift rows of promotions no longer in the list are left alone.
        List promotionIdList = new ArrayList<Long>();
        for (GoodsPromotionData promotion : orderDisReqData.getPromotionList()) {
            promotionIdList.add(promotion.getPromotionId());
        }
        for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
            if (detailData.isGiftedGoods() && promotionIdList.contains(detailData.getPromotionId())
                    && detailData.getPromotionId() != overStartNumPromotion.getPromotionId()) {
                detailData.setGoodsNumber(0);
            }
        }
    }

    /**
     * 初始化阶进活动的其它商品的赠送数量为0
     */
    private static void initOtherStairGiftGoodsNum(OrderDisReqData orderDisReqData, GoodsPromotionData overStartNumPromotion) {
        // Within the chosen stair promotion, gift rows for goods other than the matched stair's
        // gift goods are zeroed. With no stair reached the id is -1, so that promotion's gift rows
        // are zeroed unless their goods id is -1.
        if(overStartNumPromotion.isOpenStair()) {
            GoodsPromotionStair stair = getMatchedStair(orderDisReqData, overStartNumPromotion);
            long stairGiftGoodsId =  stair == null ? -1 : getStairGiftGoodsId(overStartNumPromotion, stair);
            for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
                if (detailData.isGiftedGoods() && detailData.getPromotionId() == overStartNumPromotion.getPromotionId()
                        && detailData.getGoodsId() != stairGiftGoodsId) {
                    detailData.setGoodsNumber(0);
                }
            }
        }
    }

    /**
     * Promotions are tried in the order sorted by calcBuyGiftPromotion. A stair promotion
     * qualifies if it has stairs, and a plain one if its start number is above 0. The first
     * qualifying promotion with a positive bought quantity of its goods, counting non-gift and
     * non-discounted rows, wins. The fallback get(0) relies on the caller having returned early on
     * an empty list.
     */
    private static GoodsPromotionData getOverStartNumPromotion(OrderDisReqData orderDisReqData) {
        for (GoodsPromotionData promotion : orderDisReqData.getPromotionList()) {
            boolean hasGiftCount = promotion.isOpenStair() ? !CollectionUtil.isEmpty(promotion.getStairList()) : promotion.getDisStartNumber() != null && !(promotion.getDisStartNumber().doubleValue() <= 0);
            if (hasGiftCount) {
                double totalNumber = 0;
                for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
                    if (detailData.isDiscounted()) {
                        continue;
                    }
                    if (detailData.getGoodsId() == promotion.getGoodsId() && !detailData.isGiftedGoods()) {
                        //累加数量
                        totalNumber += detailData.getGoodsNumber();
                    }
                }
                if (totalNumber > 0) {
                    return promotion;
                }
            }
        }
        //没有满足条件的活动时返回第一个活动
        return orderDisReqData.getPromotionList().get(0);
    }

    /**
     * Returns the request's own promotion list after filterPromotion4GoodsId has run on the
     * request.
     */
    public List<GoodsPromotionData> getCanPromotionListByGoodsId(OrderDisReqData orderDisReqData) {
        //剔除不可用的活动
        promotionFilterService.filterPromotion4GoodsId(orderDisReqData);

        LogUtil.debug("getCanPromotionListByGoodsId orderDisReqData:", orderDisReqData);

        return orderDisReqData.getPromotionList();
    }

    /**
     * Switches a goods from one promotion to another. Gift rows of the original promotion are
     * zeroed if it is type "02". Then, unless no discount was chosen, gift info is returned when
     * the new promotion exists and is type "02". The count is passed on as computed, so here it
     * may be zero or negative.
     */
    public BuyGiftRsp appointPromotionBuyGiftProcess(OrderDisReqData orderDisReqData) {
        LogUtil.error("appointPromotionBuyGiftProcess  start orderDisReqData:", orderDisReqData);

        AppointPromotionReq appointPromotionReq = orderDisReqData.getAppointPromotionReq();
        BuyGiftRsp rsp = new BuyGiftRsp();
        GoodsPromotionData originalGoodsPromotionData = getPromotionById(orderDisReqData, appointPromotionReq.getOriginalPromotionId());
        if (originalGoodsPromotionData != null
                && "02".equals(originalGoodsPromotionData.getPromotionType())) {
            removeGiftGoods(orderDisReqData, originalGoodsPromotionData);
        }
        if (appointPromotionReq.isNotDis()) {
            return rsp;
        }
        GoodsPromotionData goodsCurrentPromotionData = getPromotionById(orderDisReqData, appointPromotionReq.getPromotionId());
        if (goodsCurrentPromotionData == null) {
            return rsp;
        }
        if (!"02".equals(goodsCurrentPromotionData.getPromotionType())) {
            return rsp;
        }
        double canGiftCount = getCanGiftCount(orderDisReqData, goodsCurrentPromotionData);
        GiftInfo giftInfo = rsp.getGiftInfo();
        giftInfo.setGiftGoodId(getEffectiveGiftGoodsId(orderDisReqData, goodsCurrentPromotionData));
        giftInfo.setGiftNum(canGiftCount);
        giftInfo.setPromotionId(goodsCurrentPromotionData.getPromotionId());
        giftInfo.setBuyYpayX("01".equals(goodsCurrentPromotionData.getFavGiftWay()));
        LogUtil.error("calcBuyGiftPromotion giftInfo:", giftInfo);
        return rsp;
    }

    /**
     * 从已出单的赠品中扣减多出的赠送数量
     */
    private double minusGiftCount(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData, double canGiftCount) {
        // canGiftCount arrives negative and rises toward 0 as rows are reduced. For example, -3
        // with matching gift rows of 2 and 2: the first row drops to 0 leaving -1, the second
        // becomes 1 and the loop stops. It returns what is left, which stays below 0 only when the
        // matching rows run out.
        for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
            if (itemDisDetailData.isDiscounted()) {
                continue;
            }
            if (itemDisDetailData.isGiftedGoods() && matchGiftGoodsId(goodsPromotionData, itemDisDetailData.getGoodsId())
                    && itemDisDetailData.getPromotionId() == goodsPromotionData.getPromotionId()) {
                double goodsNumber = itemDisDetailData.getGoodsNumber() + canGiftCount;
                if (goodsNumber >= 0) {
                    itemDisDetailData.setGoodsNumber(goodsNumber);
                    break;
                } else {
                    canGiftCount += itemDisDetailData.getGoodsNumber();
                    itemDisDetailData.setGoodsNumber(0);
                }
            }
        }
        return canGiftCount;
    }

    /**
     * True for the promotion's gift goods id or, in a stair promotion with stairs, for any stair's
     * gift goods id, so gifts of any stair can be reduced.
     */
    private static boolean matchGiftGoodsId(GoodsPromotionData goodsPromotionData, long goodsId) {
        if (goodsId == goodsPromotionData.getGiftGoodsId()) {
            return true;
        }
        if (!goodsPromotionData.isOpenStair() || !CollectionUtil.isNotEmpty(goodsPromotionData.getStairList())) {
            return false;
        }
        for (GoodsPromotionStair stair : goodsPromotionData.getStairList()) {
            if(stair.getGiftGoodsId() == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a plain promotion, the target is the integral quotient of bought quantity by start
     * number, times the gift goods number, less the gifts already on the order for this promotion.
     * For example, start 3, gift 1, bought 7 and gifted 1 gives 2 × 1 − 1 = 1 more. A missing or
     * non-positive start number, or a missing gift number, gives 0.
     */
    private double getCanGiftCount(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
        if(goodsPromotionData.isOpenStair()) {
            return getStairCanGiftCount(orderDisReqData, goodsPromotionData);
        }

        BigDecimal totalGoodsNumber = BigDecimal.ZERO;
        BigDecimal giftGoodsNumber = BigDecimal.ZERO;
        for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
            if (itemDisDetailData.isDiscounted()) {
                continue;
            }
            if (itemDisDetailData.getGoodsId() == goodsPromotionData.getGoodsId()
                    && !itemDisDetailData.isGiftedGoods()) {
                totalGoodsNumber = totalGoodsNumber.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
            }
            if (itemDisDetailData.getGoodsId() == goodsPromotionData.getGiftGoodsId()
                    && itemDisDetailData.getPromotionId() == goodsPromotionData.getPromotionId()
                    //同一商品可能既是赠品又是普通商品,所以需判断是否为赠品
                    && itemDisDetailData.isGiftedGoods()) {
                giftGoodsNumber = giftGoodsNumber.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
            }
        }
        if (goodsPromotionData.getDisStartNumber() == null || goodsPromotionData.getDisStartNumber().doubleValue() <= 0) {
            //不存赠品
            return 0;
        }
        if (goodsPromotionData.getGiftGoodsNumber() == null) {
            return 0;
        }
        double canGiftCount = MathUtil.divideToIntegralValue(totalGoodsNumber, goodsPromotionData.getDisStartNumber());
        return BigDecimal.valueOf(canGiftCount)
                .multiply(goodsPromotionData.getGiftGoodsNumber())
                .subtract(giftGoodsNumber)
                .doubleValue();
    }

    /**
     * 计算阶进送的数量
     */
    private double getStairCanGiftCount(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
        // Stair gifts are a fixed count per stair and are not scaled by bought quantity: a stair
        // giving 2 with 1 already gifted returns 1.
        GoodsPromotionStair stair = getMatchedStair(orderDisReqData, goodsPromotionData);
        if(stair == null) {
            return 0;
        }
        long stairGiftGoodsId = getStairGiftGoodsId(goodsPromotionData, stair);
        BigDecimal giftGoodsNumber = BigDecimal.ZERO;
        for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
            if (itemDisDetailData.isDiscounted()) {
                continue;
            }
            if (itemDisDetailData.getGoodsId() == stairGiftGoodsId
                    && itemDisDetailData.getPromotionId() ==  goodsPromotionData.getPromotionId()
                    && itemDisDetailData.isGiftedGoods()) {
                giftGoodsNumber = giftGoodsNumber.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
            }
        }
        return BigDecimal.valueOf(stair.getGiftGoodsNumber()).subtract(giftGoodsNumber).doubleValue();
    }

    /**
     * 查找匹配的阶进
     */
    private static GoodsPromotionStair getMatchedStair(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
        // Counts the non-gift, non-discounted quantity of the promotion goods, then sorts a copy
        // so the promotion's own stair list keeps its order. Scanning from the end, the first
        // stair with a positive start number at or below the total wins. With sorted starts 2, 5,
        // 10 and 6 bought, 10 is skipped and 5 matches. It returns null when no stair is reached.
        if (CollectionUtil.isEmpty(goodsPromotionData.getStairList())) {
            return null;
        }
        //统计购买的数量
        BigDecimal totalGoodsNum = BigDecimal.ZERO;
        for (ItemDisDetailData itemDisDetailData : orderDisReqData.getDetailDataList()) {
            if (itemDisDetailData.isDiscounted()) {
                continue;
            }
            if (itemDisDetailData.getGoodsId() == goodsPromotionData.getGoodsId()
                    && !itemDisDetailData.isGiftedGoods()) {
                totalGoodsNum = totalGoodsNum.add(BigDecimal.valueOf(itemDisDetailData.getGoodsNumber()));
            }
        }
        List<GoodsPromotionStair> stairList = new ArrayList<GoodsPromotionStair>(goodsPromotionData.getStairList());
        //按自然顺序排序
        Collections.sort(stairList);
        //从后往前查找第一个达到起买份数的阶进
        for(int i = stairList.size() - 1; i >= 0; i--){
            GoodsPromotionStair stair = stairList.get(i);
            if (stair.getDisStartNumber() <= 0) {
                continue;
            }

            if(totalGoodsNum.compareTo(BigDecimal.valueOf(stair.getDisStartNumber())) >= 0) {
                return stair;
            }
        }
        return null;
    }

    /**
     * 查找匹配阶进送商品id
     */
    private static long getStairGiftGoodsId(GoodsPromotionData goodsPromotionData, GoodsPromotionStair stair) {
        // A stair gift goods id of 0 means the stair uses the promotion's gift goods.
        return stair.getGiftGoodsId() != 0 ? stair.getGiftGoodsId() : goodsPromotionData.getGiftGoodsId();
    }

    /**
     * Like the collision merge, this folds split rows into their originals. The difference is that
     * rows joined to a collision stay separate, and each original that absorbs a part has
     * splitAmtAdj reset to 0.
     */
    public void mergeDetailData(OrderDisReqData orderDisReqData) {
        List<ItemDisDetailData> detailDataList = orderDisReqData.getDetailDataList();
        if (CollectionUtil.isEmpty(detailDataList)) {
            return;
        }
        ItemDisDetailData curDetailData;
        Iterator<ItemDisDetailData> it = detailDataList.iterator();
        ItemDisDetailData originalDetailData;
        while (it.hasNext()) {
            curDetailData = it.next();
            if (curDetailData.getOriginalDetailNo() == 0) {
                continue;
            }
            if (curDetailData.isJoinCollision()) {
                //参与互斥的不拼单
                continue;
            }
            originalDetailData = getDetailData(curDetailData.getOriginalDetailNo(), detailDataList);
            if (originalDetailData == null) {
                //拆份单但原单已被删除
                curDetailData.setOriginalDetailNo(0);
                curDetailData.setSplitGoods(false);
                continue;
            }
            originalDetailData.setGoodsNumber(MathUtil.add(originalDetailData.getGoodsNumber(), curDetailData.getGoodsNumber(), 3).doubleValue());
            originalDetailData.setSplitAmtAdj(0);
            it.remove();
        }
    }


    /**
     * Returns the first row with the given detailNo, or null.
     */
    private ItemDisDetailData getDetailData(long detailNo, List<ItemDisDetailData> detailDataList) {
        for (ItemDisDetailData detailData : detailDataList) {
            if (detailNo == detailData.getDetailNo()) {
                return detailData;
            }
        }
        return null;
    }

    /**
     * Linear search of the request's current promotion list; returns null when the id is not in
     * it.
     */
    private GoodsPromotionData getPromotionById(OrderDisReqData orderDisReqData, long promotionId) {
        List<GoodsPromotionData> promotionDataList = orderDisReqData.getPromotionList();
        for (GoodsPromotionData goodsPromotionData : promotionDataList) {
            if (promotionId == goodsPromotionData.getPromotionId()) {
                return goodsPromotionData;
            }
        }
        return null;
    }

    /**
     * Zeroes, rather than removes, every gift row of the given promotion, so the rows stay in the
     * list.
     */
    private void removeGiftGoods(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
        for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
            if (detailData.isGiftedGoods() && detailData.getPromotionId() == goodsPromotionData.getPromotionId()) {
                detailData.setGoodsNumber(0);
            }
        }
    }

    /**
     * True when an appointment for the added goods names no promotion (id 0), or names a promotion
     * in the list that is not type "02"; calcBuyGiftPromotion then returns no gift. An appointment
     * naming a "02" promotion, or one missing from the list, does not count.
     */
    private boolean hasAppointPromotion(OrderDisReqData orderDisReqData){
        List<AppointPromotionData> appointPromotionList = orderDisReqData.getAppointPromotionList();
        if (appointPromotionList == null) {
            return false;
        }
        for (AppointPromotionData appointPromotionData : appointPromotionList) {
            if (orderDisReqData.getAddGoodsId() == appointPromotionData.getGoodsId()) {
                //指定无活动
                if (appointPromotionData.getPromotionId() == 0) {
                    return true;
                }
                //指定活动,且该活动不是"02"类型
                for (GoodsPromotionData promotionData : orderDisReqData.getPromotionList()) {
                    if (promotionData.getPromotionId() == appointPromotionData.getPromotionId()
                            && !"02".equals(promotionData.getPromotionType())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

}
