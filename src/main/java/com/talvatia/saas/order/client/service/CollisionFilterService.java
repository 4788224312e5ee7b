/*
 * Prunes the request's collision config list in place so that only groups usable right now and
 * relevant to the ordered goods remain. filterCollision runs the time filter first, which checks
 * holiday, pause dates, weekday, day of month, hour windows and activity period. It then runs the
 * goods filter, which keeps a config only when each of its relate groups matches some ordered
 * goods id or goods type. Both steps remove entries through an Iterator, so the list must support
 * removal.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.collision.CollisionGoodsConfig;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsRelate;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.StringUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollisionFilterService {

    public void filterCollision(OrderDisReqData orderDisReqData) {
        // 根据时效剔除不可用的互斥组
        filterCollisionByTime(orderDisReqData.getCollisionConfigList(), orderDisReqData.isHoliday());
        // 剔除和菜品不相关的互斥组
        filterCollisionByGoods(orderDisReqData);
    }

    /**
     * A config is removed at the first check it fails, and the remaining checks are skipped for
     * it. A null or empty list is left as it is.
     */
    public void filterCollisionByTime(List<CollisionGoodsConfig> collisionGoodsConfigList, boolean isHoliday) {
        if (CollectionUtil.isEmpty(collisionGoodsConfigList)) {
            return;
        }
        Iterator<CollisionGoodsConfig> it = collisionGoodsConfigList.iterator();
        while (it.hasNext()) {
            CollisionGoodsConfig curCollisionGoods = it.next();
            //非活动期间,继续生效
            if ("0".equals(curCollisionGoods.getHasExpire())) {
                // A config whose expire flag is "0" bypasses every later check, including the
                // holiday and date tests.
                continue;
            }

            //剔除节假日数据
            if ("0".equals(curCollisionGoods.getIsAvailableHoliday()) && isHoliday) {
                it.remove();
                continue;
            }

            //剔除暂停日期
            if (!CollectionUtil.isEmpty(curCollisionGoods.getPauseDateList())
                    && curCollisionGoods.getPauseDateList().contains(DateUtils.getCurrentDate())) {
                it.remove();
                continue;
            }

            //剔除限制周
            Date currentDate = new Date();
            // The bracketed list is stripped and split on commas, so "[1,3,5]" gives "1","3","5".
            // Entries are compared exactly, without trimming, against the string from
            // DateUtils.getWeekOfDate.
            if (StringUtil.isNotEmpty(curCollisionGoods.getDayOfWeek())) {
                String week = DateUtils.getWeekOfDate(currentDate);
                List<String> availableWeekList = Arrays.asList(curCollisionGoods.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
                if (!availableWeekList.contains(week)) {
                    it.remove();
                    continue;
                }
            }

            //剔除限制天
            if (StringUtil.isNotEmpty(curCollisionGoods.getDayOfMonth())) {
                // Pattern "d" has no leading zero, so on the 5th the value is "5" and "[5,15]"
                // keeps the config.
                String day = DateUtils.getCurrentDate("d");
                List<String> availableDayList = Arrays.asList(curCollisionGoods.getDayOfMonth().replaceAll("\\[|\\]", "").split(","));
                if (!availableDayList.contains(day)) {
                    it.remove();
                    continue;
                }
            }

            //剔除生效时间
            if (StringUtil.isEmpty(curCollisionGoods.getEffectiveTime())
                    && StringUtil.isNotEmpty(curCollisionGoods.getStartHours())
                    && StringUtil.isNotEmpty(curCollisionGoods.getEndHours())
                    && !DateUtils.isInDate(currentDate, new String[]{curCollisionGoods.getStartHours(), curCollisionGoods.getEndHours()}, "HHmm")) {
                // The HHmm start/end hours are only consulted when no effectiveTime is set; a
                // non-empty effectiveTime takes over in the next check.
                it.remove();
                continue;
            }

            if (StringUtil.isNotEmpty(curCollisionGoods.getEffectiveTime())) {
                if (checkMoreHoursCannotUse(curCollisionGoods.getEffectiveTime(), currentDate)) {
                    it.remove();
                    continue;
                }
            }

            //剔除活动期日
            if (StringUtil.isNotEmpty(curCollisionGoods.getStartTm()) && StringUtil.isNotEmpty(curCollisionGoods.getEndTm())
                    && !DateUtils.compDate(curCollisionGoods.getStartTm(), curCollisionGoods.getEndTm(), DateUtils.getCurrentDate())) {
                // The activity period is checked only when both start and end are set, and it is
                // compared with today's date from DateUtils.getCurrentDate().
                it.remove();
            }

        }
    }


    /**
     * Returns true when the current time lies in none of the comma-separated "HH:mm-HH:mm"
     * windows. For example, "11:00-14:00,17:00-21:00" at 15:30 matches neither window, so the
     * config is removed; at 12:00 the first window returns false at once.
     */
    private boolean checkMoreHoursCannotUse(String effectiveTime, Date currentDate) {
        String[] dates = effectiveTime.split(",");
        for (String date : dates) {
            if (DateUtils.isInDate(currentDate, date.split("-"), "HH:mm")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 剔除和菜品不相关的互斥组
     */
    public void filterCollisionByGoods(OrderDisReqData orderDisReqData) {
        // Runs after the time filter, so only configs that are usable now are matched against the
        // goods.
        List<CollisionGoodsConfig> collisionGoodsConfigList = orderDisReqData.getCollisionConfigList();
        if (CollectionUtil.isEmpty(collisionGoodsConfigList)) {
            return;
        }
        List<ItemDisDetailData> itemDisDetailDataList = orderDisReqData.getDetailDataList();
        // With no order lines nothing can match, so every config is dropped.
        if (CollectionUtil.isEmpty(itemDisDetailDataList)) {
            collisionGoodsConfigList.clear();
            return;
        }
        // Goods ids and goods type ids are gathered once so that each relate check is a set
        // lookup.
        Set<Long> goodsIdSet = new HashSet<>();
        Set<Long> goodsTypeIdSet = new HashSet<>();
        for (ItemDisDetailData curDetailData : itemDisDetailDataList) {
            goodsIdSet.add(curDetailData.getGoodsId());
            List<Long> goodsTypeList = curDetailData.getGoodsTypeList();
            if (goodsTypeList != null) {
                goodsTypeIdSet.addAll(goodsTypeList);
            }
        }
        Iterator<CollisionGoodsConfig> it = collisionGoodsConfigList.iterator();
        while (it.hasNext()) {
            CollisionGoodsConfig curCollisionGoods = it.next();
            List<List<CollisionGoodsRelate>> relateGroupList = curCollisionGoods.getRelateGroupList();
            if (CollectionUtil.isEmpty(relateGroupList)) {
                it.remove();
                continue;
            }
            Iterator<List<CollisionGoodsRelate>> groupIt = relateGroupList.iterator();
            List<CollisionGoodsRelate> groupList;
            boolean foundMatched;
            // A config needs a match in every group. The first group with no matching relate
            // removes the config and ends its scan, and an empty group removes it too.
            while (groupIt.hasNext()) {
                groupList = groupIt.next();
                foundMatched = false;
                for (CollisionGoodsRelate relate : groupList) {
                    if (isRelateMatchOrderGoods(relate, goodsIdSet, goodsTypeIdSet)) {
                        foundMatched = true;
                        break;
                    }
                }
                if (!foundMatched) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * "01" compares rangeId with goods ids and "02" with goods type ids; any other range type
     * never matches.
     */
    private boolean isRelateMatchOrderGoods(CollisionGoodsRelate relate, Set<Long> goodsIdSet, Set<Long> goodsTypeIdSet) {
        if ("01".equals(relate.getRangeType())) {
            return goodsIdSet.contains(relate.getRangeId());
        }
        if ("02".equals(relate.getRangeType())) {
            return goodsTypeIdSet.contains(relate.getRangeId());
        }
        return false;
    }

}
