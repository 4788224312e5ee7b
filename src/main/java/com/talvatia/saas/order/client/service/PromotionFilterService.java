/*
 * Narrows a request's promotion list in place, removing entries that do not apply at the current
 * time or to the order's goods. filterPromotionByTime checks holiday use, pause dates, weekdays or
 * days of the month, hours and a date range. Each of the three public entry points runs the time
 * filter first and then its own goods rule: filterPromotion keeps promotions covering any goods in
 * the order, filterPromotion4calcBuyGift keeps gift promotions for the added goods, and
 * filterPromotion4GoodsId keeps promotions for the added goods whose start quantity is reached.
 * canJoinDis supplies the quantity test for several promotion types. Removal goes through
 * iterators on the request's own list, so the list must be mutable.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GoodsPromotionStair;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 过滤营销活动Service
 */
public class PromotionFilterService {

    /**
     * 按节假日、暂停日期、星期、日期、时间段过滤营销活动
     */
    public void filterPromotionByTime(List<GoodsPromotionData> promotionList, boolean isHoliday) {
        //进行营销活动初步过滤
        if (CollectionUtil.isEmpty(promotionList)) {
            // A null or empty list is left alone.
            return;
        }
        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()) {
            GoodsPromotionData promotionData = iterator.next();
            // A hasExpire of "0" keeps the promotion without any time check.
            if ("0".equals(promotionData.getHasExpire())) {
                continue;
            }
            //判断节假日是否可用 =0 节假日不可用
            if ("0".equals(promotionData.getIsAvailableHoliday()) && isHoliday) {
                // Removed only when the promotion is marked "0" for holidays and the request says
                // today is a holiday.
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + "节假日不可用");
                iterator.remove();
                continue;
            }
            //判断今天是否配置了暂停活动
            if (CollectionUtil.isEmpty(promotionData.getPauseDateList()) == false && promotionData.getPauseDateList().contains(DateUtils.getCurrentDate())) {
                // Removed when today's date, as returned by DateUtils.getCurrentDate, appears in
                // the pause list.
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + "配置今天暂停使用促销活动");
                iterator.remove();
                continue;
            }
            // The current time is taken once per promotion and used by the weekday, hour and
            // time-period checks.
            Date now = new Date();
            //按星期判断
            if ("1".equals(promotionData.getTimeRule()) && StringUtil.isNotEmpty(promotionData.getDayOfWeek())) {
                String weekOfDate = DateUtils.getWeekOfDate(now);
                // Brackets are stripped and the rest split on commas, so "[1,3,5]" becomes "1",
                // "3" and "5". Each entry must equal the getWeekOfDate string exactly to match.
                List<String> weekList = Arrays.asList(promotionData.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
                if (weekList.contains(weekOfDate) == false) {
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + ";星期不符合：" + promotionData.getDayOfWeek() + ",当前星期：" + weekOfDate);
                    iterator.remove();
                    continue;
                }
            }
            if ("2".equals(promotionData.getTimeRule()) && StringUtil.isNotEmpty(promotionData.getDayOfMonth())) {
                //月时间节点 按天进行判断
                String day = DateUtils.getCurrentDate("d");
                List<String> dayList = Arrays.asList(promotionData.getDayOfMonth().replaceAll("\\[|\\]", "").split(","));
                if (dayList.contains(day) == false) {
                    LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + ";每月几号不符合：" + promotionData.getDayOfMonth() + ",当前几号：" + day);
                    iterator.remove();
                    continue;
                }
            }
            //时间点
            if (StringUtil.isEmpty(promotionData.getEffectiveTime()) && StringUtil.isNotEmpty(promotionData.getStartHours()) && StringUtil.isNotEmpty(promotionData.getEndHours()) && DateUtils.isInDate(now, new String[]{promotionData.getStartHours(), promotionData.getEndHours()}, "HHmm") == false) {
                // The single start and end hours, in the format HHmm, apply only when no
                // effectiveTime is set; with effectiveTime present, the period check below applies
                // instead.
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + ";时间点不符合：" + promotionData.getStartHours() + "-" + promotionData.getEndHours() + ",当前时间点：" + now);
                iterator.remove();
                continue;
            }
            //多时间段
            if (StringUtil.isNotEmpty(promotionData.getEffectiveTime()) && checkMoreHoursCannotUse(promotionData.getEffectiveTime(), now)) {
                // Removed only when the current time falls in none of the listed periods.
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + ";时间点不符合多段时间的任一时间段：" + promotionData.getEffectiveTime() + ",当前时间点：" + now);
                iterator.remove();
                continue;
            }
            //某段日期可用的营销活动
            if ("0".equals(promotionData.getIsForever()) && StringUtil.isNotEmpty(promotionData.getStartTm()) && StringUtil.isNotEmpty(promotionData.getEndTm()) && (DateUtils.compDate(promotionData.getStartTm(), promotionData.getEndTm(), DateUtils.getCurrentDate())) == false) {
                // For promotions not marked forever, both dates must be present, and the promotion
                // is removed when compDate finds the current date outside the start and end range.
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getGoodsId() + ";日期不符合：" + promotionData.getStartTm() + "-" + promotionData.getEndTm() + ",当前日期：" + DateUtils.getCurrentDate());
                iterator.remove();
            }
        }
    }

    /**
     * Returns true when the time falls in none of the periods. Example: "09:00-11:00,14:00-18:00"
     * at 12:30 matches neither period and gives true, so the promotion is removed; at 15:00 the
     * second period matches and gives false.
     */
    private boolean checkMoreHoursCannotUse(String moreHours, Date now) {
        String[] effectiveHoursList = moreHours.split(",");
        for (String effectiveHours : effectiveHoursList) {
            if (DateUtils.isInDate(now, effectiveHours.split("-"), "HH:mm")) {
                return false;
            }
        }
        return true;
    }

    public void filterPromotionByGoods(OrderDisReqData orderDisReqData) {
        List<GoodsPromotionData> promotionList = orderDisReqData.getPromotionList();
        if (CollectionUtil.isEmpty(promotionList)) {
            return;
        }
        List<ItemDisDetailData> itemDisDetailDataList = orderDisReqData.getDetailDataList();
        if (CollectionUtil.isEmpty(itemDisDetailDataList)) {
            // With no order lines, every promotion is cleared.
            promotionList.clear();
            return;
        }
        // Order goods ids are collected into a set, so a goods id that appears on several lines is
        // checked once.
        Set<Long> orderGoodsIdSet = new HashSet<>();
        for (ItemDisDetailData data : itemDisDetailDataList) {
            orderGoodsIdSet.add(data.getGoodsId());
        }
        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()) {
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promotionGoodsIdList = promotionData.getGoodsIdList();
            // A promotion marked "1" for all goods is kept without looking at its goods list.
            if ("1".equals(promotionData.getIsAllGoods())) {
                continue;
            }
            // A promotion that is not for all goods and has no goods ids can match nothing, so it
            // is removed.
            if (CollectionUtil.isEmpty(promotionGoodsIdList)) {
                iterator.remove();
                continue;
            }
            boolean find = false;
            // Kept when at least one goods id in the order appears in the promotion's list.
            for (Long goodsId : orderGoodsIdSet) {
                if (promotionGoodsIdList.contains(goodsId)) {
                    find = true;
                    break;
                }
            }
            if (find == false) {
                LogUtil.info("filterGoodsPromotion 促销活动商品Id:" + promotionData.getPromotionId() + ";适用商品不符合：");
                iterator.remove();
            }
        }
    }

    public void filterPromotion(OrderDisReqData orderDisReqData) {
        // Time filtering runs before goods filtering, so the goods rule only sees promotions still
        // valid now.
        long start = System.currentTimeMillis();
        LogUtil.info("filterPromotion ");
        //进行营销活动初步过滤
        filterPromotionByTime(orderDisReqData.getPromotionList(), orderDisReqData.isHoliday());
        filterPromotionByGoods(orderDisReqData);
        LogUtil.info("filterPromotion:" + (System.currentTimeMillis() - start));
    }

    /**
     * 购买赠付中，计算应付价格时的过滤
     */
    public void filterPromotion4calcBuyGift(OrderDisReqData orderDisReqData) {
        long start = System.currentTimeMillis();
        LogUtil.info("filterPromotion4calcBuyGift ");
        //进行营销活动初步过滤
        filterPromotionByTime(orderDisReqData.getPromotionList(), orderDisReqData.isHoliday());
        // The list is read again after the time filter, which may have removed entries from it.
        List<GoodsPromotionData> promotionList = orderDisReqData.getPromotionList();
        if (CollectionUtil.isEmpty(promotionList)) {
            return;
        }
        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()) {
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promotionGoodsIdList = promotionData.getGoodsIdList();
            // Unlike filterPromotionByGoods, an all-goods flag does not keep a promotion here; an
            // empty goods list always removes it.
            if (CollectionUtil.isEmpty(promotionGoodsIdList)) {
                iterator.remove();
                continue;
            }
            // Only promotion types "02" and "23" stay.
            if (!"02".equals(promotionData.getPromotionType()) && !"23".equals(promotionData.getPromotionType())) {
                iterator.remove();
                continue;
            }
            //赠付方式为01的不参与
            if ("01".equals(promotionData.getFavGiftWay())) {
                // Gift way "01" is removed even for those two types.
                iterator.remove();
                continue;
            }
            // The promotion must list the goods being added to the order.
            if (!promotionGoodsIdList.contains(orderDisReqData.getAddGoodsId())) {
                iterator.remove();
                continue;
            }
        }
        LogUtil.info("filterPromotion4calcBuyGift:" + (System.currentTimeMillis() - start));
    }

    /**
     * 过滤不符合商品的营销活动
     */
    public void filterPromotion4GoodsId(OrderDisReqData orderDisReqData) {
        long start = System.currentTimeMillis();
        LogUtil.info("filterPromotion4GoodsId ");
        //进行营销活动初步过滤
        filterPromotionByTime(orderDisReqData.getPromotionList(), orderDisReqData.isHoliday());
        List<GoodsPromotionData> promotionList = orderDisReqData.getPromotionList();
        if (CollectionUtil.isEmpty(promotionList)) {
            return;
        }
        List<ItemDisDetailData> itemDisDetailDataList = orderDisReqData.getDetailDataList();
        //购买某商品的数量,后续根据是否大于起购量过滤营销活动
        BigDecimal preNumber = BigDecimal.ZERO;
        // Sums the quantity of the added goods across order lines, leaving out gifted and
        // exchange-buy lines. Example: lines of 2 and 1.5 of the added goods plus a gifted line of
        // 1 give 3.5.
        for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
            //排除赠送及换购商品
            if (detailData.isGiftedGoods() || (detailData.isExchangeBuyGoods())) {
                continue;
            }
            if (detailData.getGoodsId() == orderDisReqData.getAddGoodsId()) {
                preNumber = preNumber.add(BigDecimal.valueOf(detailData.getGoodsNumber()));
            }
        }
        Iterator<GoodsPromotionData> iterator = promotionList.iterator();
        while (iterator.hasNext()) {
            GoodsPromotionData promotionData = iterator.next();
            List<Long> promotionGoodsIdList = promotionData.getGoodsIdList();
            // Types "17" and "18" are always removed here, before any goods check.
            if("17".equals(promotionData.getPromotionType())) {
                iterator.remove();
                continue;
            }
            if("18".equals(promotionData.getPromotionType())) {
                iterator.remove();
                continue;
            }
            if (CollectionUtil.isEmpty(promotionGoodsIdList)) {
                iterator.remove();
                continue;
            }
            if (!promotionGoodsIdList.contains(orderDisReqData.getAddGoodsId())) {
                iterator.remove();
                continue;
            }
            // For types "02", "01" and "03", only the added goods' own quantity is compared with
            // disStartNumber; a quantity equal to it passes.
            if ("02".equals(promotionData.getPromotionType()) && preNumber.doubleValue() < promotionData.getDisStartNumber().doubleValue()) {
                iterator.remove();
                continue;
            }
            // Type "23" compares against the first stair's start number when stairs are on, and
            // against the promotion's own start number otherwise.
            if ("23".equals(promotionData.getPromotionType())) {
                //是否开启阶梯营销
                if (promotionData.isOpenStair()) {
                    List<GoodsPromotionStair> stairList = promotionData.getStairList();
                    if (CollectionUtil.isEmpty(stairList)) {
                        iterator.remove();
                        continue;
                    }
                    //阶梯规则第一条起购数量大于购买数量丢弃
                    if (preNumber.doubleValue() < stairList.get(0).getDisStartNumber()) {
                        iterator.remove();
                        continue;
                    }
                } else {
                    if (preNumber.doubleValue() < promotionData.getDisStartNumber().doubleValue()) {
                        iterator.remove();
                        continue;
                    }
                }
            }
            if ("01".equals(promotionData.getPromotionType()) && preNumber.doubleValue() < promotionData.getDisStartNumber().doubleValue()) {
                iterator.remove();
                continue;
            }
            if ("03".equals(promotionData.getPromotionType()) && preNumber.doubleValue() < promotionData.getDisStartNumber().doubleValue()) {
                iterator.remove();
                continue;
            }
            //按订单中活动商品的总数量判断是否达到起购量
            if ("07".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
            // Types "07", "09", "16", "19", "20" and "21" use canJoinDis, which counts every goods
            // of the promotion in the order, not just the added goods. Types that none of these
            // checks name stay after the goods id check.
            if ("09".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
            if ("16".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
            if ("19".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
            if ("20".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
            if ("21".equals(promotionData.getPromotionType()) && !canJoinDis(promotionData, itemDisDetailDataList)) {
                iterator.remove();
                continue;
            }
        }
        LogUtil.info("filterPromotion4GoodsId:" + (System.currentTimeMillis() - start));
    }


    /**
     * 是否达量可以参与，主要用于有起购量的营销活动
     */
    public boolean canJoinDis(GoodsPromotionData promotionData, List<ItemDisDetailData> itemDisDetailDataList) {
        // For each promotion goods id, the loop adds the quantities of all matching order lines,
        // leaving out gifted and exchange-buy lines.
        BigDecimal goodsNumber = BigDecimal.ZERO;
        List<Long> goodsIdList = promotionData.getGoodsIdList();
        for (Long goodsId : goodsIdList) {
            //排除赠送及换购商品
            for (ItemDisDetailData itemData : itemDisDetailDataList) {
                if (itemData.isGiftedGoods() || (itemData.isExchangeBuyGoods())) {
                    continue;
                }
                if (goodsId == itemData.getGoodsId()) {
                    goodsNumber = goodsNumber.add(BigDecimal.valueOf(itemData.getGoodsNumber()));
                }
            }
        }
        // Example: promotion goods A and B, order lines A×2, B×1 and a gifted A×1, start number 3:
        // the sum is 3, which is not below 3, so the result is true.
        if (goodsNumber.doubleValue() < promotionData.getDisStartNumber().doubleValue()) return false;
        return true;
    }

}
