/*
 * Represents one tier of a stepped promotion. Its start count and start amount are thresholds, and
 * its pay count, reduction amount, gift goods and gift count are the tier's values; promotionId
 * links it to a parent promotion. compareTo ranks tiers by start count and then start amount, so
 * sorting a list of tiers puts the lowest threshold first. Quantities are doubles and money values
 * are longs.
 */
package com.talvatia.saas.order.client.data;

public class GoodsPromotionStair implements Comparable<GoodsPromotionStair>{

    private long id;

    private long promotionId;

    private double disStartNumber;

    private double disPayNumber;

    private long giftGoodsId;

    private double giftGoodsNumber;

    private long disStartAmt;

    private long disReduceAmt;

    /**
     * Ascending by disStartNumber, falling back to disStartAmt only when the two counts are
     * exactly equal. Example: tiers with (count, amount) of (2, 500) and (3, 100) order by count,
     * so 2 comes first. For (2, 500) against (2, 300) the counts tie, so 300 comes first. Ids and
     * every other field are ignored, so two tiers with equal thresholds compare as 0.
     */
    @Override
    public int compareTo(GoodsPromotionStair o) {
        if(this.disStartNumber != o.disStartNumber){
            return Double.compare(this.disStartNumber, o.disStartNumber);
        }else {
            // With equal start counts, the lower start amount sorts first; equal amounts give 0.
            return Long.compare(this.disStartAmt, o.disStartAmt);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public double getDisPayNumber() {
        return disPayNumber;
    }

    public void setDisPayNumber(double disPayNumber) {
        this.disPayNumber = disPayNumber;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public void setGiftGoodsId(long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public void setDisStartAmt(long disStartAmt) {
        this.disStartAmt = disStartAmt;
    }

    public long getDisReduceAmt() {
        return disReduceAmt;
    }

    public void setDisReduceAmt(long disReduceAmt) {
        this.disReduceAmt = disReduceAmt;
    }
}
