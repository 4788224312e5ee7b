/*
 * Holds the order lines that single-item discount calculators work on, and answers their queries
 * about those lines. Calculators look up lines by goods id, filtered by canPartItemDis (still open
 * to a discount) or canBeGift. They then price those lines in place, or split one, where
 * replaceSplitDetailData swaps a line for its two parts. Quantities are summed as long via
 * getGoodsNumLong or exactly in BigDecimal from the double getGoodsNumber, and become double only
 * at the end. Once lines carry their discounts, initItemDisReduceAmt totals the reductions and
 * fills activity price, cashier discount and payable amount on each affected line.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商品单品折扣参与计算数据集
 *
 */
public class ItemDisData implements Serializable {

    private static final long serialVersionUID = 5521666099725356263L;

    /**商品明细**/
    private List<ItemDisDetailData> detailDataList = new ArrayList<>();

    /**
     * Total reduction over all lines; it is written only by initItemDisReduceAmt and stays 0 until
     * that runs.
     */
    private long itemDisReduceAmt;

    /**
     * Exchange-buy activity attached to the order; it is only stored and returned here.
     */
    private ExchangeBuyActivityData exchangeBuyActivityData;
    /**
     * 该订单是否已禁用商品券
     */
    private boolean forbidItemDisCoupon;
    /**
     * 该订单是否已禁用会员
     */
    private boolean forbidItemDisMember;

    /**
     * 商品活动总减免金额
     */
    public long getItemDisReduceAmt() {
        return itemDisReduceAmt;
    }

    public List<ItemDisDetailData> getDetailDataList() {
        return detailDataList;
    }

    /**
     * Prepares one line for a calculator: the line takes its base data from param, then the
     * order-level forbid flags pick up any coupon or member ban from the same param.
     */
    public void initSingleDisBaseData(ItemDisDetailData detailData, ItemDisBaseParam param) {
        detailData.initDisBaseData(param);
        initForbidShareData(param);
    }

    /**
     * The flags only ever go from false to true here, so once any applied activity forbids coupons
     * or member pricing the order keeps that ban; only the setters can clear it.
     */
    public void initForbidShareData(ItemDisBaseParam param) {
        if (param.isForbidCouponDis()) {
            this.forbidItemDisCoupon = true;
        }
        if (param.isForbidMemberDis()) {
            this.forbidItemDisMember = true;
        }
    }

    /**
     * 判断商品编码是否已经执行部分参与的折扣
     * @param goodsId 商品编号
     * @return 结果
     */
    public boolean isGoodsAlreadyPartDiscount(long goodsId) {
        // Returns true as soon as a line with this goods id has isPartDiscount set; with no such
        // line, including an empty list, the result is false.
        for (ItemDisDetailData detailData : this.detailDataList) {
            if (detailData.getGoodsId() == goodsId) {
                if (detailData.isPartDiscount()) {
                    return true;
                }

                if (!detailData.isNotCalcGoodsDis() && !detailData.isNotJoinPromotion()) {
                    if (detailData.isExchangeBuyGoods()) {
                        continue;
                    }

                }
            }
        }

        return false;
    }

    public List<ItemDisDetailData> getWaitExchangeBuyGoodsList() {
        // Collects exchange-buy lines that are not yet discounted into a new list, keeping list
        // order.
        List<ItemDisDetailData> waitList = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            if (!detailData.isDiscounted() && detailData.isExchangeBuyGoods()) {
                waitList.add(detailData);
            }
        }
        return waitList;
    }

    /**
     * 支持多个商品Id叠加使用
     */
    public long getUnPartDisGoodsDetailAmt(List<Long> goodsIdList) {
        // Sums the per-id amounts; an id listed twice is counted twice, and an empty list gives 0.
        long totalAmt = 0;
        for (Long goodsId : goodsIdList) {
            totalAmt += getUnPartDisGoodsDetailAmt(goodsId);
        }
        return totalAmt;
    }

    public long getUnPartDisGoodsDetailAmt(long goodsId) {
        long amt = 0;
        // Adds getGoodsTotalDisAmtNoExtra of every line that matches goodsId and still passes
        // canPartItemDis; no match gives 0.
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() != goodsId) || !detailData.canPartItemDis()) {
                continue;
            }
            amt += detailData.getGoodsTotalDisAmtNoExtra();
        }
        return amt;
    }

    /**
     * Per-id counts are added, so duplicate ids in the list count their units twice.
     */
    public long getUnPartDisGoodsDetailSize(List<Long> goodsIdList) {
        long totalSize = 0;
        for (Long goodsId : goodsIdList) {
            totalSize += getUnPartDisGoodsDetailSize(goodsId);
        }
        return totalSize;
    }

    public long getUnPartDisGoodsDetailSize(long goodsId) {
        // Counts units through getGoodsNumLong, while the ByNumber variants below keep the double
        // quantity.
        long size = 0;
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() != goodsId) || !detailData.canPartItemDis()) {
                continue;
            }
            size += detailData.getGoodsNumLong();
        }
        return size;
    }

    public double getUnPartDisGoodsDetailSizeByNumber(List<Long> goodsIdList) {
        // Summing in BigDecimal and converting once keeps double rounding from piling up: 0.1 and
        // 0.2 add to exactly 0.3 before the final doubleValue.
        BigDecimal decimal = BigDecimal.ZERO;
        for (Long goodsId : goodsIdList) {
            decimal = decimal.add(getUnPartDisGoodsDetailSizeByNumberAsDecimal(goodsId));
        }
        return decimal.doubleValue();
    }

    public double getUnPartDisGoodsDetailSizeByNumber(long goodsId) {
        return getUnPartDisGoodsDetailSizeByNumberAsDecimal(goodsId)
                .doubleValue();
    }

    private BigDecimal getUnPartDisGoodsDetailSizeByNumberAsDecimal(long goodsId) {
        BigDecimal decimal = BigDecimal.ZERO;
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() != goodsId) || !detailData.canPartItemDis()) {
                continue;
            }
            decimal = decimal.add((BigDecimal.valueOf(detailData.getGoodsNumber())));
        }
        return decimal;
    }

    /**
     * Same result as getUnPartDisGoodsDetailSizeByNumber(goodsId); the markdown calculator uses it
     * to check that some open quantity is left.
     */
    public double getUnPartDisGoodsDetailSizeForBargain(long goodsId) {
        return getUnPartDisGoodsDetailSizeByNumber(goodsId);
    }

    public double getCanGiftedGoodsSize(long goodsId) {
        return getCanGiftedGoodsSizeAsDecimal(goodsId)
                .doubleValue();
    }

    public double getCanGiftedGoodsSize(Collection<Long> goodsIdCollection) {
        BigDecimal decimal = BigDecimal.ZERO;
        for (Long goodsId : goodsIdCollection) {
            decimal = decimal.add(getCanGiftedGoodsSizeAsDecimal(goodsId));
        }

        return decimal.doubleValue();
    }

    private BigDecimal getCanGiftedGoodsSizeAsDecimal(long goodsId) {
        // Like the open-quantity sum above, but lines are filtered by canBeGift instead of
        // canPartItemDis.
        BigDecimal decimal = BigDecimal.ZERO;
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() != goodsId) || !detailData.canBeGift()) {
                continue;
            }
            decimal = decimal.add(BigDecimal.valueOf(detailData.getGoodsNumber()));
        }
        return decimal;
    }

    public List<ItemDisDetailData> getCanGiftedGoodsList(long goodsId) {
        // Returns a new list of gift-eligible lines for goodsId; it is empty when none match.
        List<ItemDisDetailData> giftList = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() == goodsId) && detailData.canBeGift()) {
                giftList.add(detailData);
            }
        }

        return giftList;
    }

    /**
     * 支持多个商品Id叠加使用
     */
    public List<ItemDisDetailData> getUnPartDisGoodsDetailList(List<Long> goodsIdList) {
        // Concatenates per-id results in the order of goodsIdList, so lines of the first id come
        // first and a duplicated id repeats its lines.
        List<ItemDisDetailData> resultList = new ArrayList<>();
        for (Long goodsId : goodsIdList) {
            resultList.addAll(getUnPartDisGoodsDetailList(goodsId));
        }
        return resultList;
    }

    public List<ItemDisDetailData> getUnPartDisGoodsDetailList(long goodsId) {
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            if ((detailData.getGoodsId() != goodsId) || !detailData.canPartItemDis()) {
                continue;
            }
            list.add(detailData);
        }
        return list;
    }

    public List<Long> getAllGoodsIdList() {
        // Distinct goods ids in first-seen order, checked with contains on the result list.
        List<Long> goodsIdList = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            if (goodsIdList.contains(detailData.getGoodsId())) {
                continue;
            }
            goodsIdList.add(detailData.getGoodsId());
        }
        return goodsIdList;
    }

    public List<ItemDisDetailData> getUnPartDisGoodsDetailList() {
        // Same filter as the per-id version, but over every goods id.
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            if (!detailData.canPartItemDis()) {
                continue;
            }
            list.add(detailData);
        }
        return list;
    }

    public long getUnPartDisGoodsDetailSize() {
        long size = 0;
        for (ItemDisDetailData detailData : this.detailDataList) {
            if (!detailData.canPartItemDis()) {
                continue;
            }
            size += detailData.getGoodsNumLong();
        }
        return size;
    }

    public void removeDetailData(ItemDisDetailData detailData) {
        // List.remove(Object) drops the first element equal to detailData by equals; it does
        // nothing if none is found.
        this.detailDataList.remove(detailData);
    }

    public void addDetailData(ItemDisDetailData detailData) {
        // Zero-quantity lines are never stored, so a split part of 0 units simply disappears.
        if (detailData.getGoodsNumber() == 0) {
            return;
        }
        this.detailDataList.add(detailData);
    }

    public void replaceSplitDetailData(ItemDisDetailData oldData,
                                       ItemDisDetailData newData1,
                                       ItemDisDetailData newData2) {
        // The old line leaves, and both parts are appended at the end with newData2 before
        // newData1, so the parts move behind lines that followed the original.
        this.removeDetailData(oldData);
        this.addDetailData(newData2);
        this.addDetailData(newData1);
    }

    public List<ItemDisDetailData> getDetailByPromotionId(long promotionId) {
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData detailData : this.detailDataList) {
            // Only lines already marked discounted can match, so a line whose promotion id matches
            // but isDiscounted is false is left out.
            if (detailData.isDiscounted() && (detailData.getPromotionId() == promotionId)) {
                list.add(detailData);
            }
        }
        return list;
    }

    public void initItemDisReduceAmt() {
        // Recomputes the total from zero on each call rather than adding to the previous value.
        long reduceAmt = 0;
        for (ItemDisDetailData detailData : this.detailDataList) {
            //计算数据集中，每条明细的折让金额
            reduceAmt += detailData.getItemDisReduceAmt();
            //如果有碰撞折扣，则再加上碰撞折扣折让金额
            if (detailData.isJoinCollision()) {
                // Collision lines add their collision reduction on top of the item reduction.
                reduceAmt += detailData.getCollisionDisReduceAmt();
                //设置活动价
                detailData.setItemActivityPrice(detailData.getGoodsDisPrice());
                // The cashier discount is the percent of list price paid: disPrice 800 on price
                // 1000 gives 800*100/1000 = 80; a price of 0 skips this step.
                if (detailData.getGoodsPrice() > 0) {
                    detailData.setGoodsCashierDiscount(MathUtil.divide(
                            detailData.getGoodsDisPrice() * 100, detailData.getGoodsPrice(), 2)
                            .doubleValue());
                }
                //优惠后的金额
                detailData.setCurrentGoodsPayAmt(detailData.getGoodsTotalDisAmt());
            } else if (detailData.isItemDisActivity()) {
                // Non-collision item activities also record activity price and payable amount, but
                // compute the cashier discount only when discountType is 1.
                detailData.setItemActivityPrice(detailData.getGoodsDisPrice());
                detailData.setCurrentGoodsPayAmt(detailData.getGoodsTotalDisAmt());
                if (detailData.getDiscountType() == 1) {
                    detailData.setGoodsCashierDiscount(MathUtil.divide(
                            detailData.getGoodsDisPrice() * 100, detailData.getGoodsPrice(), 2)
                            .doubleValue());
                }
            }
        }
        this.itemDisReduceAmt = reduceAmt;
    }

    public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
        // Stores the given list reference itself, so later adds and removes act on the caller's
        // list.
        this.detailDataList = detailDataList;
    }

    public ExchangeBuyActivityData getExchangeBuyActivityData() {
        return exchangeBuyActivityData;
    }

    public void setExchangeBuyActivityData(ExchangeBuyActivityData exchangeBuyActivityData) {
        this.exchangeBuyActivityData = exchangeBuyActivityData;
    }

    public boolean isForbidItemDisCoupon() {
        return forbidItemDisCoupon;
    }

    public void setForbidItemDisCoupon(boolean forbidItemDisCoupon) {
        this.forbidItemDisCoupon = forbidItemDisCoupon;
    }

    public boolean isForbidItemDisMember() {
        return forbidItemDisMember;
    }

    public void setForbidItemDisMember(boolean forbidItemDisMember) {
        this.forbidItemDisMember = forbidItemDisMember;
    }
}
