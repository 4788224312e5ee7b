/*
 * Holds the outcome of one order discount calculation: the item detail lines, running order totals
 * in fen, one record per discount kind, and the surcharges and taxes. Each discount goes through
 * addDisReduceAmt, which moves three totals together: the reduction total grows while the payable
 * and currently discountable amounts shrink by the same value. The detail list may start null; the
 * add and replace methods create it on first use. replaceSplitDetailData swaps one line for its
 * two split parts and keeps them where the original stood.
 */
package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.data.collision.CollisionDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.tax.model.SpecialFreeTaxData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 订单优惠计算结果。金额单位均为分。
 */
@Data
public class OrderDisCalcRspData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 商品明细（与请求共用同一列表） */
    private List<ItemDisDetailData> detailDataList;

    /** 订单原价总金额 */
    private long orderOriginalAmt;
    /** 订单应付金额：从原价起，每笔优惠经 addDisReduceAmt 扣减 */
    private long orderPayAmt;
    /** 商品优惠后总金额（原价 - 单品优惠） */
    private long orderTotalAmt;
    /** 订单优惠总金额：经 addDisReduceAmt 累加 */
    private long orderTotalReduceAmt;
    /** 单品优惠总金额 */
    private long itemDisReduceAmt;
    /** 当前可优惠金额（不含特殊收费商品）：从原价起，每笔优惠经 addDisReduceAmt 扣减 */
    private long currentDisAmt;
    /** 固定价商品总金额 */
    private long fixedPriceTotalAmt;

    /** 换购活动信息 */
    private ExchangeBuyActivityData exchangeBuyActivityData;
    /** 搭配购优惠 */
    private CollisionDisData collisionDisData;
    /** 次卡优惠 */
    private TimesCardDisData timesCardDisData;
    /** 会员优惠 */
    private MemberDisData memberDisData;
    /** 优惠券优惠 */
    private CouponDisData couponDisData;
    /** 整单优惠 */
    private WholeOrderDisData wholeOrderDisData;
    /** 全单最优折扣 */
    private WholeOrderDisData optimalOrderDisData;
    /** 积分抵扣 */
    private IntegralDisData integralDisData;
    /** 团购核销 */
    private GroupPayDisData groupPayDisData;

    /** 附加费 */
    private List<SurchargeInfo> surchargeList = new ArrayList<>();
    /** 附加费总金额 */
    private long totalSurchargeAmt;

    /** 税费（按税种） */
    private List<TaxInfo> taxList = new ArrayList<>();
    /** 特殊免征税费 */
    private List<SpecialFreeTaxData> specialFreeTaxList = new ArrayList<>();
    /** 税费总额 */
    private long totalTax;
    /** 外加税总额 */
    private long totalExtraTax;
    /** 价内税免征总额 */
    private long totalFreeIncTaxAmt;

    /**
     * 记入一笔优惠：累加到订单优惠总金额，并从订单应付金额与当前可优惠金额中扣减
     */
    public void addDisReduceAmt(long disReduceAmt) {
        // Example: with pay and discountable amounts both 10000, a reduction of 1500 leaves both
        // at 8500 and the total at 1500. Nothing clamps the result, so a reduction larger than
        // what remains drives the amounts below zero, and a negative argument reverses an earlier
        // reduction.
        this.orderTotalReduceAmt += disReduceAmt;
        this.orderPayAmt -= disReduceAmt;
        this.currentDisAmt -= disReduceAmt;
    }

    /**
     * 追加一条商品明细（如附加费临时商品）
     */
    public void addDetailData(ItemDisDetailData detailData) {
        // Creates the list on first use, so a response built without details can still take lines.
        if (this.detailDataList == null) {
            this.detailDataList = new ArrayList<>();
        }
        this.detailDataList.add(detailData);
    }

    /**
     * 按对象移除一条商品明细
     */
    public void removeDetailData(ItemDisDetailData detailData) {
        // A null list stays null. List.remove uses equals, so only the first equal line is
        // dropped, and an absent line changes nothing.
        if (this.detailDataList != null) {
            this.detailDataList.remove(detailData);
        }
    }

    /**
     * 用拆单得到的两条明细替换原明细：newData2（余量）放在原位置，newData1（拆出部分）紧随其后；
     * 数量为 0 的一方不加入。原明细不在列表中时两条追加到末尾。
     */
    public void replaceSplitDetailData(ItemDisDetailData oldData,
                                       ItemDisDetailData newData1,
                                       ItemDisDetailData newData2) {
        if (this.detailDataList == null) {
            this.detailDataList = new ArrayList<>();
        }
        // indexOf also matches by equals, so the first line equal to oldData is the one replaced.
        int index = this.detailDataList.indexOf(oldData);
        // When oldData is absent, the insert point is the end of the list and nothing is removed.
        if (index < 0) {
            index = this.detailDataList.size();
        } else {
            // Removing first frees the slot, so inserting at the same index puts newData2 exactly
            // where oldData was.
            this.detailDataList.remove(index);
        }
        if (newData2.getGoodsNumber() != 0) {
            // The post-increment moves the insert point past newData2, so newData1 follows it.
            // Example: [A, X, B] with remainder R of quantity 2 and split S of quantity 1 becomes
            // [A, R, S, B]. If R has quantity 0, the result is [A, S, B].
            this.detailDataList.add(index++, newData2);
        }
        if (newData1.getGoodsNumber() != 0) {
            this.detailDataList.add(index, newData1);
        }
    }
}
