/*
 * Describes one pairing-discount setup for a goods item as a serializable bean. It covers the item
 * and its pairing price, the limits on sale quantity, the eat-in and take-out switches, the groups
 * of related goods or categories that trigger the discount, and a set of date and time rules for
 * when it applies. Every rule is kept as a raw code string or number exactly as set, so no method
 * here reads or checks these values. Any parsing of day lists or dates, and any test of whether a
 * rule is met, happens in the code that reads this object.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;
import java.util.List;

/**
 * 搭配减商品配置
 */
public class CollisionGoodsConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 商品ID 必填，long */
    private long goodsId;
    /** 商品名称 必填 */
    private String goodsName;
    /** 启售份数 必填，开启限量才显示 */
    private int startSellCopies;
    /** 限售份数 必填，开启限量才显示 */
    private int limitedCopies;
    /** 堂食状态：00开启 01关闭 */
    private String eatInState;
    /** 外带配置：00开启 01关闭 */
    private String takeOut;
    /** 搭配价格(分) */
    private long collisionGoodsPrice;
    /** 优惠条件内的商品是否能享受其他优惠：00是、01否 */
    private String isFixedPriceGoods;
    /** 是否支持批发 */
    private String isSupportWholesale;

    /** 搭配内容(优惠需要的条件的商品) */
    private List<List<CollisionGoodsRelate>> relateGroupList;
    /** 计算方式 00满减搭配 01固定商品组合价 */
    private String formulaType;
    /** 是否限时：00是、01否 */
    private String hasExpire;
    /** 有效期类型,00绝对日期,01相对日期 */
    private String effectiveTime;
    /** 单日开始时间 */
    private String startTm;
    /** 单日结束时间 */
    private String endTm;
    /** 过期开始时间 */
    private String startHours;
    /** 过期结束时间 */
    private String endHours;
    /** 周内生效，例如01,03,05生效 */
    private String dayOfWeek;
    /** 月内生效，例如 01,03,05生效 */
    private String dayOfMonth;
    /** 无 ,单日暂停和单日恢复-用yyyyMMdd*/
    private List<String> pauseDateList;
    /** 00是、01否 */
    private String isAvailableHoliday;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Price in fen held as a long, so 1250 stands for 12.50 yuan.
     */
    public long getCollisionGoodsPrice() {
        return collisionGoodsPrice;
    }

    public void setCollisionGoodsPrice(long collisionGoodsPrice) {
        this.collisionGoodsPrice = collisionGoodsPrice;
    }

    /**
     * Only meaningful when a sale limit is switched on; it reads as zero when never set.
     */
    public int getStartSellCopies() {
        return startSellCopies;
    }

    public void setStartSellCopies(int startSellCopies) {
        this.startSellCopies = startSellCopies;
    }

    /**
     * Like the start copies, only meaningful under a sale limit, and zero when unset.
     */
    public int getLimitedCopies() {
        return limitedCopies;
    }

    public void setLimitedCopies(int limitedCopies) {
        this.limitedCopies = limitedCopies;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    /**
     * Code string where "00" means the goods may also take other discounts and "01" means they may
     * not.
     */
    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public String getIsSupportWholesale() {
        return isSupportWholesale;
    }

    public void setIsSupportWholesale(String isSupportWholesale) {
        this.isSupportWholesale = isSupportWholesale;
    }

    /**
     * Each inner list is one group of related goods or category entries; the outer list is null
     * until set, and the getter returns it without copying.
     */
    public List<List<CollisionGoodsRelate>> getRelateGroupList() {
        return relateGroupList;
    }

    public void setRelateGroupList(List<List<CollisionGoodsRelate>> relateGroupList) {
        this.relateGroupList = relateGroupList;
    }

    /**
     * "00" selects the threshold-reduction pairing and "01" the fixed combined price for a goods
     * group.
     */
    public String getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    /**
     * "00" means the time limit applies; only then do the date and time fields below carry
     * meaning.
     */
    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    /**
     * Start of the daily time window, kept as a raw string with no format check.
     */
    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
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

    /**
     * Comma-separated two-digit day codes kept as one string, so the caller splits it to test a
     * weekday.
     */
    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Each entry is a date string in yyyyMMdd form marking a single day on which the offer is
     * paused or resumed.
     */
    public List<String> getPauseDateList() {
        return pauseDateList;
    }

    public void setPauseDateList(List<String> pauseDateList) {
        this.pauseDateList = pauseDateList;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    /**
     * "00" means absolute dates and "01" means relative dates, which decides how the start and end
     * values are read.
     */
    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }
}
