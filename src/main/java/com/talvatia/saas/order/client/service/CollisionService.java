/*
 * Runs the collision discount pass on an order request. It filters collision groups, initialises
 * limited discount types, folds split detail rows back into their originals, builds the response,
 * and then lets CollisionCalculator compute the reduction. The request is mutated in place along
 * the way, so the order of the steps matters.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.collision.CollisionCalculator;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.Iterator;
import java.util.List;

public class CollisionService {
    private CollisionCalculator collisionCalculator = new CollisionCalculator();
    private CollisionFilterService collisionFilterService = new CollisionFilterService();
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();


    /**
     * Filtering comes before the calculation, so the calculator only sees collision groups usable
     * now. Merging comes before response init, so the response is built from merged rows. The
     * order total is set last, as the original amount minus the item discount reduction.
     */
    public OrderDisCalcRspData calcCollision(OrderDisReqData orderDisReqData) {
        LogUtil.error("calcCollision orderDisReqData:", orderDisReqData);
        // 剔除不满足时间或菜品的限制的互斥组
        collisionFilterService.filterCollision(orderDisReqData);
        // 限制优惠的初始化
        limitDisTypeIniter.initLimitGoodsDisType(orderDisReqData);
        // orderDisReqData拆分明细合并
        mergeDetailData(orderDisReqData);
        // OrderDisCalcRspData结构初始化
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData4Collision(orderDisReqData);
        // 执行计算
        orderDisCalcRspData.addDisReduceAmt(collisionCalculator.calculate(orderDisReqData, orderDisCalcRspData));
        // 订单总额计算
        orderDisCalcRspData.setOrderTotalAmt(orderDisCalcRspData.getOrderOriginalAmt() - orderDisCalcRspData.getItemDisReduceAmt());
        LogUtil.error("calcCollision orderDisCalcRspData:", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    /**
     * A row with a non-zero originalDetailNo is a split part: its quantity is added to the row
     * with that detailNo through MathUtil.add, and the part is removed. For example, an original
     * of 2 and a part of 1.5 leave one row of 3.5. If the original is absent, the part becomes a
     * standalone row instead.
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
            originalDetailData = getDetailData(curDetailData.getOriginalDetailNo(), detailDataList);
            if (originalDetailData == null) {
                //拆份单但原单已被删除
                curDetailData.setOriginalDetailNo(0);
                curDetailData.setSplitGoods(false);
                continue;
            }
            originalDetailData.setGoodsNumber(MathUtil.add(originalDetailData.getGoodsNumber(), curDetailData.getGoodsNumber(), 3).doubleValue());
            it.remove();
        }
    }


    /**
     * Linear scan by detailNo over the list being merged; it returns the first match, or null if
     * none.
     */
    private ItemDisDetailData getDetailData(long detailNo, List<ItemDisDetailData> detailDataList) {
        for (ItemDisDetailData detailData : detailDataList) {
            if (detailNo == detailData.getDetailNo()) {
                return detailData;
            }
        }
        return null;
    }


}
