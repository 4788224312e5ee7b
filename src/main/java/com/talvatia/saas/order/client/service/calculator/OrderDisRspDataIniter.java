/*
 * Builds the response object that the order discount calculation starts from. Each public entry
 * point creates a fresh OrderDisCalcRspData and attaches empty holders for every discount kind. It
 * then takes the goods detail list from the request and fills order totals from it. The order of
 * the private steps matters, because later steps read the detail list set by earlier ones.
 * initRspBaseData and initRspBaseData4Collision also apply the single-item discount and add it to
 * the total reduction. initRspBaseData4GoodsDis leaves that step out, and initRspAfterMemberDis
 * keeps each detail's current pay amount instead of resetting it.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.util.CollectionUtil;

public class OrderDisRspDataIniter {

    /**
     * 初始化基础返回值（用于算各项优惠折扣的）
     * @param data 请求参数
     * @return 返回值
     */
    public OrderDisCalcRspData initRspBaseData4GoodsDis(OrderDisReqData data) {
        // Starting state without the single-item discount: current pay amounts are reset and
        // totals come from the detail list, but this method records no item reduction.
        OrderDisCalcRspData rspData = new OrderDisCalcRspData();
        //初始化各折扣计算的data
        initBaseInfo(data, rspData);

        //初始化商品详细数据
        initDisDetailData(data, rspData);

        //初始化订单金额相关的属性
        initOrderAmt(data, rspData);

        return rspData;
    }

    /**
     * 初始化含单品优惠的返回数据
     * @param data 请求参数
     * @return 返回值
     */
    public OrderDisCalcRspData initRspBaseData4Collision(OrderDisReqData data) {
        OrderDisCalcRspData rspData = new OrderDisCalcRspData();
        //初始化各折扣计算的data
        initBaseInfo(data, rspData);

        //初始化商品详细数据
        initDisDetailData(data, rspData);

        //处理单品折扣优惠（可以作为基础数据）
        ItemDisData itemDisData = initSingGoodsDisAmt(rspData);

        //初始化订单金额
        initOrderAmt(data, rspData);

        //把单品的折扣信息处理好
        long itemDisReduceAmt = itemDisData.getItemDisReduceAmt();
        // The item reduction is stored on its own field and also added into the total reduction
        // through addDisReduceAmt.
        rspData.setItemDisReduceAmt(itemDisReduceAmt);
        rspData.addDisReduceAmt(itemDisReduceAmt);

        return rspData;
    }

    /**
     * 初始化各优惠的基础数据（不含单品优惠）
     * @param data 请求参数
     * @param rspData 返回值
     */
    private void initBaseInfo(OrderDisReqData data, OrderDisCalcRspData rspData) {
        //初始化次卡的折扣详情
        rspData.setTimesCardDisData(new TimesCardDisData());

        //初始化会员的折扣详情
        rspData.setMemberDisData(new MemberDisData());

        //优惠券优惠详情
        rspData.setCouponDisData(new CouponDisData());

        //订单优惠
        rspData.setWholeOrderDisData(new WholeOrderDisData());

        //全单最优折扣
        rspData.setOptimalOrderDisData(new WholeOrderDisData());

        //积分
        rspData.setIntegralDisData(new IntegralDisData());

        //团购核销
        rspData.setGroupPayDisData(new GroupPayDisData());
    }

    /**
     * Runs the same steps in the same order as initRspBaseData4Collision, so both give equal
     * results for the same request.
     */
    public OrderDisCalcRspData initRspBaseData(OrderDisReqData data) {
        OrderDisCalcRspData rspData = new OrderDisCalcRspData();
        //初始化各折扣计算的data
        initBaseInfo(data, rspData);

        //初始化商品详细数据
        initDisDetailData(data, rspData);

        //处理单品折扣优惠（可以作为基础数据）
        ItemDisData itemDisData = initSingGoodsDisAmt(rspData);

        //初始化订单金额
        initOrderAmt(data, rspData);

        //把单品的折扣信息处理好
        long itemDisReduceAmt = itemDisData.getItemDisReduceAmt();
        rspData.setItemDisReduceAmt(itemDisReduceAmt);
        rspData.addDisReduceAmt(itemDisReduceAmt);

        return rspData;
    }

    /**
     * 初始化 单品优惠数据
     * @param rspData 返回值
     * @return 单品优惠数据
     */
    private ItemDisData initSingGoodsDisAmt(OrderDisCalcRspData rspData) {
        // The ItemDisData works on the response's detail list, which must already be set;
        // initItemDisReduceAmt fills the item reduction the caller then reads.
        ItemDisData itemDisData = new ItemDisData();
        //设置商品详细数据
        itemDisData.setDetailDataList(rspData.getDetailDataList());
        //计算单品优惠金额
        itemDisData.initItemDisReduceAmt();

        return itemDisData;
    }

    /**
     * 初始化商品详细数据，当前支付金额取折后总价
     * @param data 请求参数
     * @param rspData 返回值
     */
    private void initDisDetailData(OrderDisReqData data, OrderDisCalcRspData rspData) {
        // A null or empty list returns early with no amounts touched; otherwise each detail's
        // current pay amount starts from its total discounted price.
        rspData.setDetailDataList(data.getDetailDataList());
        if(CollectionUtil.isEmpty(rspData.getDetailDataList())) {
            return;
        }

        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            detail.setCurrentGoodsPayAmt(detail.getTotalDiscountedPrice());
        }
    }

    /**
     * 初始化订单原价金额
     * @param data 请求参数
     * @param rspData 返回值
     */
    private void initOrderAmt(OrderDisReqData data, OrderDisCalcRspData rspData) {
        //商品总金额，原价
        long orderOriginalAmt = 0;

        // Special-charge goods count only toward the original total. For the other goods,
        // fixed-price goods add their total discount amount to fixedPriceTotalAmt, and all of them
        // add their original amount to currentDisAmt. Example: item A with original 1000,
        // fixed-price, discount amount 200, plus special item B with original 500, gives
        // orderOriginalAmt 1500, fixedPriceTotalAmt 200 and currentDisAmt 1000.
        long fixedPriceTotalAmt = 0;
        long currentDisAmt = 0;

        // There is no empty check here, so the loop expects a non-null detail list.
        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            orderOriginalAmt += detail.getGoodsTotalOrigAmt();
            if (detail.isSpecialChargeGoods()) {
                continue;
            }
            if (detail.isFixedPriceGoods()) {
                fixedPriceTotalAmt += detail.getGoodsTotalDisAmt();
            }
            currentDisAmt += detail.getGoodsTotalOrigAmt();
        }

        //总金额
        rspData.setOrderOriginalAmt(orderOriginalAmt);
        // The pay amount starts equal to the full original total, special-charge goods included.
        rspData.setOrderPayAmt(orderOriginalAmt);
        rspData.setFixedPriceTotalAmt(fixedPriceTotalAmt);
        rspData.setCurrentDisAmt(currentDisAmt);
    }

    /**
     * 初始化会员折扣后的返回值
     * @param data 请求参数
     * @return 返回值
     */
    public OrderDisCalcRspData initRspAfterMemberDis(OrderDisReqData data) {

        // Current pay amounts are not reset here, so the totals reflect whatever discounts each
        // detail already carries. orderOriginalAmt and orderPayAmt are left unset.
        OrderDisCalcRspData rspData = new OrderDisCalcRspData();
        //初始化各折扣计算的data
        initBaseInfo(data, rspData);

        rspData.setDetailDataList(data.getDetailDataList());

        long fixedPriceTotalAmt = 0;
        long currentDisAmt = 0;

        // Example: a fixed-price item paying 800, a normal item paying 300 and a special-charge
        // item paying 100 give currentDisAmt 1100 and fixedPriceTotalAmt 800.
        for (ItemDisDetailData detail : rspData.getDetailDataList()) {
            if (detail.isSpecialChargeGoods()) {
                continue;
            }
            currentDisAmt += detail.getCurrentGoodsPayAmt();
            if (detail.isFixedPriceGoods()) {
                //仅定价商品的当前支付金额
                fixedPriceTotalAmt += detail.getCurrentGoodsPayAmt();
            }
        }

        rspData.setFixedPriceTotalAmt(fixedPriceTotalAmt);
        rspData.setCurrentDisAmt(currentDisAmt);

        return rspData;
    }
}
