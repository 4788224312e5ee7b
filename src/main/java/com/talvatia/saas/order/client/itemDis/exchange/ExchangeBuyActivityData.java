/*
 * Serializable summary of one exchange-buy activity attached to the order data. It holds the total
 * units allowed, units left, discount already given, start thresholds and a per-gift breakdown.
 * The init methods derive their values from fields already set. setTotalExchangeGoodsNum and
 * setExchangeActivityList must therefore run before initRemainExchangeGoodsNum, and the breakdown
 * list before initExchangeBuyName.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 换购活动信息
 */
public class ExchangeBuyActivityData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 换购标题
     */
    private String exchangeBuyName = "满量赠送";

    /**
     * 换购活动id
     */
    private long promotionId;

    /**
     * 换购类型
     */
    private String promotionType;

    /**
     * 可换购总数
     */
    private double totalExchangeGoodsNum;

    /**
     * 剩余换购份数
     */
    private double remainExchangeGoodsNum;

    /**
     * 已换购总金额
     */
    private long totalExchangeAmt;

    /**
     * 起购金额
     */
    private long exchangeStartAmt;

    /**
     * 起购数量
     */
    private double exchangeStartNum;

    /**
     * 商品详情
     */
    private List<ExchangeActivityDetailData> exchangeActivityList = new ArrayList<>();


    /**
     * Remaining units are the total minus the units already exchanged across every gift. With a
     * total of 6 and gifts at 2 and 1.5, 2.5 remain. The result is not floored, so a total of 2
     * with 3 exchanged gives -1.
     */
    public void initRemainExchangeGoodsNum() {
        BigDecimal remainNum = BigDecimal.valueOf(this.totalExchangeGoodsNum);
        for (ExchangeActivityDetailData detailData : this.exchangeActivityList) {
            // Subtracting in BigDecimal keeps fractional quantities exact. Repeated double
            // subtraction could leave values such as 0.30000000000000004.
            remainNum = remainNum.subtract(BigDecimal.valueOf(detailData.getAlreadyExchangeNum()));
        }
        this.remainExchangeGoodsNum = remainNum.doubleValue();
    }


    /**
     * The title switches as soon as any gift has a non-zero price. When every gift is free, the
     * default title is kept. After the first match no later entry can change the outcome, which is
     * why the loop breaks.
     */
    public void initExchangeBuyName() {
        for (ExchangeActivityDetailData detailData : this.exchangeActivityList) {
            if (detailData.getGoodsDisPrice() != 0) {
                this.exchangeBuyName = "超值换购";
                break;
            }
        }
    }

    /**
     * Sums each given item's total discount amount and overwrites the stored value. An empty list
     * sets it to 0.
     */
    public void initTotalExchangeAmt(List<ItemDisDetailData> alreadyExchangeList) {
        long exchangeAmt = 0;
        for (ItemDisDetailData detailData : alreadyExchangeList) {
            exchangeAmt += detailData.getGoodsTotalDisAmt();
        }
        this.totalExchangeAmt = exchangeAmt;
    }


    public double getTotalExchangeGoodsNum() {
        return totalExchangeGoodsNum;
    }

    public void setTotalExchangeGoodsNum(double totalExchangeGoodsNum) {
        this.totalExchangeGoodsNum = totalExchangeGoodsNum;
    }

    public double getRemainExchangeGoodsNum() {
        return remainExchangeGoodsNum;
    }

    public void setRemainExchangeGoodsNum(double remainExchangeGoodsNum) {
        this.remainExchangeGoodsNum = remainExchangeGoodsNum;
    }

    public long getTotalExchangeAmt() {
        return totalExchangeAmt;
    }

    public void setTotalExchangeAmt(long totalExchangeAmt) {
        this.totalExchangeAmt = totalExchangeAmt;
    }

    public List<ExchangeActivityDetailData> getExchangeActivityList() {
        return exchangeActivityList;
    }

    public void setExchangeActivityList(List<ExchangeActivityDetailData> exchangeActivityList) {
        this.exchangeActivityList = exchangeActivityList;
    }

    public String getExchangeBuyName() {
        return exchangeBuyName;
    }

    public void setExchangeBuyName(String exchangeBuyName) {
        this.exchangeBuyName = exchangeBuyName;
    }

    public long getExchangeStartAmt() {
        return exchangeStartAmt;
    }

    public void setExchangeStartAmt(long exchangeStartAmt) {
        this.exchangeStartAmt = exchangeStartAmt;
    }

    public double getExchangeStartNum() {
        return exchangeStartNum;
    }

    public void setExchangeStartNum(double exchangeStartNum) {
        this.exchangeStartNum = exchangeStartNum;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
}
