/*
 * Describes one goods promotion rule, with fields for its trigger thresholds, discount, gift,
 * validity dates and hours, weekday and month rules, member and cashier limits, and optional tiers
 * in stairList. Its main logic is compareTo, which fixes the order in which a sorted list of
 * promotions comes out. That order uses sortSn when both sides have it; otherwise it falls back
 * through priority, latest update, group, gift rank and promotion id. isOpenStair reads
 * favActivityType to tell whether the tiered settings are on. Several values come in pairs
 * (startTm with startTmDate, endTm with endTmDate, dayOfWeek with dayOfWeekArray), and nothing
 * here keeps a pair in step, so whoever sets one must set the other.
 */
package com.talvatia.saas.order.client.data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商品促销数据结构
 *
 */
public class GoodsPromotionData implements Comparable<GoodsPromotionData>{
    /** 优惠Id*/
    private Long promotionId;
    /** 商品Id*/
    private long goodsId;
    /** 赠品商品Id*/
    private long giftGoodsId;
    /** 促销类型*/
    private String promotionType;
    /** 满减金额*/
    private long disStartAmt;
    /** 满减商品数*/
    private BigDecimal disStartNumber;
    /** 商品折扣*/
    private BigDecimal goodsDiscount;
    /** 促销说明*/
    private String promotionMemo;
    /** 是否有有效期限制*/
    private String hasExpire;
    /** 生效起始日期*/
    private String startTm;
    /** 生效起始日期 date 格式*/
    private Date startTmDate;
    /** 生效截止日期*/
    private String endTm;
    /** 生效截止日期 date 格式*/
    private Date endTmDate;
    /** 赠送商品数量*/
    private BigDecimal giftGoodsNumber;
    /** 商品优惠金额*/
    private long goodsDisAmt;
    /** 生效起始时间*/
    private String startHours;
    /** 生效截止时间*/
    private String endHours;
    /** 生效星期限制*/
    private String dayOfWeek;
    /** 可用于促销的星期 */
    private List<Integer> dayOfWeekArray;
    /** 优惠更新时间*/
    private Date recUpdTm;
    /** 商品Id 列表*/
    private List<Long> goodsIdList;
    /** 会员限制类型*/
    private String vipLimitType;
    /** 需要兑换的商品id和数量*/
    private Map<Long, Long> exchangeGoodsMap;
    /** 每满类型*/
    private String everyType;
    /**
     * 促销分组id
     */
    private Long promotionGroup;

    /**
     * 是否节假日可用
     */
    private String isAvailableHoliday;

    /**
     * 是否永久有效
     */
    private String isForever;

    /**
     * 优先级
     */
    private Integer priority;
    /**
     * 是否可以享受优惠券叠加
     */
    private String canEnjoyCouponDis;
    /**
     * 是否可以享受会员叠加
     */
    private String canEnjoyMemberDis;

    /** 限制的会员等级列表 */
    private List<Integer> limitLevelList;
    /**
     * 生效时间规则
     */
    private String effectiveTime;
    /**
     * 是否适用于全部商品
     */
    private String isAllGoods;
    /**
     *订单排序优惠时使用
     */
    private Integer sortSn = 0;

    /**优惠排期规则*/
    private String favRule;

    /** 折扣类型 */
    private String discountType;
    /** 是否启用收银员限制 */
    private String cashierLimitFlag;
    /** 收银员限次 */
    private Integer cashierLimitTimes = 0;
    /** 时间规则 */
    private String timeRule;
    /** 指定日期 */
    private String dayOfMonth;
    /** 暂停日期列表 */
    private List<String> pauseDateList;
    /**
     * 优惠商品类型
     */
    private String favGoodsType;

    /**
     * 赠送方式
     */
    private String favGiftWay;

    /**
     * 活动类型 01-梯度设置活动优惠
     */
    private String favActivityType;

    /**
     * 实付数量
     */
    private double disPayNumber;

    /**
     * 减免金额
     */
    private long disReduceAmt;

    /**
     * Tiers of a stepped promotion; GoodsPromotionStair compares by start number and then start
     * amount, so sorting this list orders tiers from the lowest threshold upward. It is read
     * together with isOpenStair.
     */
    private List<GoodsPromotionStair> stairList;

    /**
     * Because sortSn starts at 0, two objects built normally always take the first branch unless
     * one had setSortSn(null). In that branch equal sortSn values compare as 0, with no further
     * tie-break. The fallback chain calls compareTo on priority, recUpdTm, promotionGroup and
     * promotionId, so all four must be non-null there or a NullPointerException is thrown.
     */
    @Override
    public int compareTo(GoodsPromotionData d){
        if(this.getSortSn() != null && d.getSortSn() != null){
            // Ascending by sortSn. Example: 1 against 3 gives a negative result, so the first
            // sorts ahead; 2 against 2 gives 0, and a stable sort such as Collections.sort keeps
            // their existing order.
            return this.getSortSn().compareTo(d.getSortSn());
        }else {
            /**
             * 根据优先级比较优惠
             */
            if (this.getPriority().compareTo(d.getPriority()) != 0) {
                // Ascending by priority, so a lower number goes first: priority 1 against 5
                // returns a negative value.
                return this.getPriority().compareTo(d.getPriority());
            }
            /**
             * 根据促销更新时间降序比较
             */
            if (d.getRecUpdTm().compareTo(this.getRecUpdTm()) != 0) {
                // The receiver and argument are swapped, so the more recently updated promotion
                // sorts first (descending by recUpdTm).
                return d.getRecUpdTm().compareTo(this.getRecUpdTm());
            }

            /**
             * 根据促销的分组id比较
             */
            if (d.getPromotionGroup().compareTo(this.getPromotionGroup()) != 0) {
                // Also swapped, so the larger group id sorts first.
                return d.getPromotionGroup().compareTo(this.getPromotionGroup());
            }
            /**
             * 当促销优先级，更新时间，分组id三个字段都相同时。优先进行赠品比较，将赠品放在后面。
             */
            int giftCmp = Integer.compare(giftRank(this), giftRank(d));
            // Reached only when priority, update time and group all tie. The gift ranks 0, 1 and 2
            // put a promotion whose gift is a different goods first, non-gift promotions next, and
            // one whose gift is the same goods last.
            if (giftCmp != 0) {
                return giftCmp;
            }
            /**
             * 其余情况直接使用优惠id进行降序排序
             */
            int rs = d.getPromotionId().compareTo(this.getPromotionId());
            // The last tie-break is descending promotion id, so id 900 sorts before id 120; the
            // result is 0 only when the ids are equal.
            return rs;
        }
    }

    /**
     * Turns a promotion into a rank from 0 to 2 that only compareTo uses.
     */
    private static int giftRank(GoodsPromotionData p) {
        // Both ids must be positive to count as a gift promotion; zero or a negative value on
        // either side falls through to rank 1.
        if (p.getGoodsId() > 0 && p.getGiftGoodsId() > 0) {
            // Example: goodsId 10 with giftGoodsId 10 gives 2, and goodsId 10 with giftGoodsId 20
            // gives 0.
            return p.getGoodsId() == p.getGiftGoodsId() ? 2 : 0;
        }
        // Covers promotions with no gift goods, such as giftGoodsId left at its default 0.
        return 1;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Together with goodsId this decides giftRank, and through it the tie-break order in
     * compareTo.
     */
    public void setGiftGoodsId(long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public void setDisStartAmt(long disStartAmt) {
        this.disStartAmt = disStartAmt;
    }

    public BigDecimal getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(BigDecimal disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public BigDecimal getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(BigDecimal goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getPromotionMemo() {
        return promotionMemo;
    }

    public void setPromotionMemo(String promotionMemo) {
        this.promotionMemo = promotionMemo;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public Date getStartTmDate() {
        return startTmDate;
    }

    public void setStartTmDate(Date startTmDate) {
        this.startTmDate = startTmDate;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public Date getEndTmDate() {
        return endTmDate;
    }

    public void setEndTmDate(Date endTmDate) {
        this.endTmDate = endTmDate;
    }

    public BigDecimal getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(BigDecimal giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public Date getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(Date recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }


    public String getVipLimitType() {
        return vipLimitType;
    }

    public void setVipLimitType(String vipLimitType) {
        this.vipLimitType = vipLimitType;
    }

    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
        this.exchangeGoodsMap = exchangeGoodsMap;
    }

    public String getEveryType() {
        return everyType;
    }

    public void setEveryType(String everyType) {
        this.everyType = everyType;
    }

    public Long getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(Long promotionGroup) {
        this.promotionGroup = promotionGroup;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getCanEnjoyCouponDis() {
        return canEnjoyCouponDis;
    }

    public void setCanEnjoyCouponDis(String canEnjoyCouponDis) {
        this.canEnjoyCouponDis = canEnjoyCouponDis;
    }

    public String getCanEnjoyMemberDis() {
        return canEnjoyMemberDis;
    }

    public void setCanEnjoyMemberDis(String canEnjoyMemberDis) {
        this.canEnjoyMemberDis = canEnjoyMemberDis;
    }

    public List<Integer> getLimitLevelList() {
        return limitLevelList;
    }

    public void setLimitLevelList(List<Integer> limitLevelList) {
        this.limitLevelList = limitLevelList;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    public void setIsAllGoods(String isAllGoods) {
        this.isAllGoods = isAllGoods;
    }

    /**
     * Returns null only after setSortSn(null), which is what sends compareTo to its fallback
     * chain.
     */
    public Integer getSortSn() {
        return sortSn;
    }

    public void setSortSn(Integer sortSn) {
        this.sortSn = sortSn;
    }

    public String getFavRule() {
        return favRule;
    }

    public void setFavRule(String favRule) {
        this.favRule = favRule;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getCashierLimitFlag() {
        return cashierLimitFlag;
    }

    public void setCashierLimitFlag(String cashierLimitFlag) {
        this.cashierLimitFlag = cashierLimitFlag;
    }

    public Integer getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    /**
     * Starts at 0 rather than null, so callers unboxing it do not need a null check unless a
     * setter stored null.
     */
    public void setCashierLimitTimes(Integer cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }

    public String getTimeRule() {
        return timeRule;
    }

    public void setTimeRule(String timeRule) {
        this.timeRule = timeRule;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public List<String> getPauseDateList() {
        return pauseDateList;
    }

    public void setPauseDateList(List<String> pauseDateList) {
        this.pauseDateList = pauseDateList;
    }

    public String getFavGoodsType() {
        return favGoodsType;
    }

    public void setFavGoodsType(String favGoodsType) {
        this.favGoodsType = favGoodsType;
    }

    public String getFavGiftWay() {
        return favGiftWay;
    }

    public void setFavGiftWay(String favGiftWay) {
        this.favGiftWay = favGiftWay;
    }

    public String getFavActivityType() {
        return favActivityType;
    }

    public void setFavActivityType(String favActivityType) {
        this.favActivityType = favActivityType;
    }

    public double getDisPayNumber() {
        return disPayNumber;
    }

    public void setDisPayNumber(double disPayNumber) {
        this.disPayNumber = disPayNumber;
    }

    public long getDisReduceAmt() {
        return disReduceAmt;
    }

    public void setDisReduceAmt(long disReduceAmt) {
        this.disReduceAmt = disReduceAmt;
    }

    /**
     * Matches "01" exactly; null or any other value means the tiered settings are off.
     */
    public boolean isOpenStair(){
        return "01".equals(favActivityType);
    }

    public List<GoodsPromotionStair> getStairList() {
        return stairList;
    }

    public void setStairList(List<GoodsPromotionStair> stairList) {
        this.stairList = stairList;
    }
}
