/*
 * Applies item-level promotion discounts as one stage of the order discount calculation.
 * needCalculate skips the stage when there is no current discount amount or goods discounts are
 * limited. calculate sorts the request's promotions with appointed ones first, turns each into a
 * parameter object through the factory, prepares gift lines, lets the factory spread the discount
 * over the detail lines, and writes totals, exchange-buy data and forbid flags back. The
 * response's detail list goes into ItemDisData at the start, and ItemDisData's list is set back on
 * the response at the end.
 */
package com.talvatia.saas.order.client.goods;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisCalcFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.itemDis.gift.BuyGiftItemDisParamData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品促销优惠计算
 */
public class GoodsDisCalculator implements OrderDisCalcInterface {

    /**
     * 促销工厂
     */
    private ItemDisCalcFactory itemDisCalcFactory = new ItemDisCalcFactory();

    @Override
    public boolean needCalculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        // The stage is skipped when the current discount amount is zero or negative.
        if (orderDisCalcRspData.getCurrentDisAmt() <= 0) {
            return false;
        }
        if (orderDisReqData.getLimitDisTypeData().isLimitGoodsDis()) {
            // 限制商品折扣
            return false;
        }
        return true;
    }

    @Override
    public long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {

        // A null promotion list becomes an empty one, so the sort and loops in getDisParamData do
        // not meet null.
        if (orderDisReqData.getPromotionList() == null) {
            orderDisReqData.setPromotionList(new ArrayList<GoodsPromotionData>(0));
        }

        // 1. 转化促销条件
        List<ItemDisBaseParam> itemDisBaseParamList = getDisParamData(orderDisReqData);

        ItemDisData itemDisData = getItemDisData(orderDisCalcRspData);
        // 2. 赠品质数、赠品活动价格
        initBuyGift(itemDisBaseParamList, itemDisData);
        // 3. 分摊优惠金额
        itemDisCalcFactory.calculate(itemDisData, itemDisBaseParamList);
        // 4. 回写优惠个性化数据：比如规避券、会员折扣，特殊促销优惠等
        initDisDataByItemId(orderDisReqData, orderDisCalcRspData, itemDisData, orderDisReqData.getLimitDisTypeData().isForbidSingleShareDiscount());
        // 5. 更新商品是否可以换促销
        initCanChangePromotion(orderDisCalcRspData);

        // The same total that initDisDataByItemId stored on the response, read after the factory
        // has run.
        return itemDisData.getItemDisReduceAmt();
    }

    private void initDisDataByItemId(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData
            , ItemDisData itemDisData, boolean forbidSingleShare) {
        orderDisCalcRspData.setItemDisReduceAmt(itemDisData.getItemDisReduceAmt());
        orderDisCalcRspData.setDetailDataList(itemDisData.getDetailDataList());
        // 回填换购活动信息
        ExchangeBuyActivityData exchangeBuyActivityData = itemDisData.getExchangeBuyActivityData();
        // The response's exchange-buy data is only replaced when the factory produced some;
        // otherwise it keeps its previous value.
        if (exchangeBuyActivityData != null) {
            orderDisCalcRspData.setExchangeBuyActivityData(exchangeBuyActivityData);
        }

        // When single-item shared discounts are forbidden, every discounted line is frozen as
        // fixed-price goods.
        if (forbidSingleShare) {
            setDisDataAsFixed(orderDisCalcRspData, itemDisData);
        }

        // The flags go onto the request's limit data, so later stages reading the same request see
        // whether item coupons and member discounts are forbidden.
        orderDisReqData.getLimitDisTypeData().setForbidItemDisCoupon(itemDisData.isForbidItemDisCoupon());
        orderDisReqData.getLimitDisTypeData().setForbidItemDisMember(itemDisData.isForbidItemDisMember());

    }

    /**
     * 恢复为固定价格
     *
     * @param orderDisCalcRspData
     * @param itemDisData
     */
    private void setDisDataAsFixed(OrderDisCalcRspData orderDisCalcRspData, ItemDisData itemDisData) {
        long fixedPriceTotalAmt = 0;
        for (ItemDisDetailData itemDisDetailData : itemDisData.getDetailDataList()) {
            if (!itemDisDetailData.isDiscounted()) {
                continue;
            }
            itemDisDetailData.setFixedPriceGoods(true);
            fixedPriceTotalAmt += itemDisDetailData.getGoodsTotalDisAmt();
        }
        // Adds to the existing total rather than replacing it, e.g. 500 already stored plus
        // discounted lines of 300 and 200 gives 1000.
        orderDisCalcRspData.setFixedPriceTotalAmt(orderDisCalcRspData.getFixedPriceTotalAmt() + fixedPriceTotalAmt);
    }

    private ItemDisData getItemDisData(OrderDisCalcRspData orderDisCalcRspData) {
        ItemDisData itemDisData = new ItemDisData();
        itemDisData.setDetailDataList(orderDisCalcRspData.getDetailDataList());
        itemDisData.initItemDisReduceAmt();
        return itemDisData;
    }

    public List<ItemDisBaseParam> getDisParamData(OrderDisReqData orderDisReqData) {
        // a. 对指定促销进行重排序
        List<GoodsPromotionData> goodsPromotionList = orderDisReqData.getPromotionList();
        // Sorts the request's own list in place by its natural ordering; initAppointPromotion may
        // then reorder it again.
        Collections.sort(goodsPromotionList);
        initAppointPromotion(orderDisReqData);
        // b. 初始化促销条件
        List<ItemDisBaseParam> itemDisBaseParams = new ArrayList<>();
        ItemDiscountCalculator calculator = null;
        for (GoodsPromotionData goodsPromotion : goodsPromotionList) {
            // Params are built in the final sorted order, so the factory receives them in that
            // priority order.
            calculator = itemDisCalcFactory.getCalculator(goodsPromotion.getPromotionType());
            // An unsupported type is logged and dropped, so a gift line pointing to that promotion
            // later finds no param and gets quantity 0.
            if (calculator == null) {
                LogUtil.info("暂不支持" + goodsPromotion.getPromotionType() + "类型促销活动");
                continue;
            }
            itemDisBaseParams.add(calculator.init(goodsPromotion));
        }
        return itemDisBaseParams;
    }

    /**
     * 初始化赠品数量
     */
    private void initBuyGift(List<ItemDisBaseParam> itemDisBaseParamList, ItemDisData itemDisData) {
        List<ItemDisDetailData> detailDataList = itemDisData.getDetailDataList();
        for (ItemDisDetailData detailData : detailDataList) {
            // Package goods and calc model "3" lines are kept out of goods discounts, but the loop
            // still goes on to the gift check for them.
            if (detailData.isPrePackageGoods() || "3".equals(detailData.getCalcModel())) {
                //【套餐】 【调价模式为出售】
                detailData.setNotCalcGoodsDis(true);
            }
            if (!detailData.isGiftedGoods()) {
                continue;
            }
            // 获取参与活动促销参数配置
            BuyGiftItemDisParamData buyGiftParam = getBuyGiftItemDisParamData(itemDisBaseParamList
                    , detailData.getPromotionId());
            // A gift whose promotion produced no param gets quantity 0 and no further setup.
            if (buyGiftParam == null) {
                detailData.setGoodsNumber(0L);
                continue;
            }
            // 初始化活动商品对应正常商品
            for (ItemDisDetailData otherItem : detailDataList) {
                // Every non-gift line with the param's goods id receives the gift param as its
                // partial discount.
                if (otherItem.getGoodsId() != buyGiftParam.getGoodsId()) {
                    continue;
                }
                if (otherItem.isGiftedGoods()) {
                    continue;
                }
                otherItem.setPartDiscount(buyGiftParam);
            }
            giftSingleDetailData(itemDisData, detailData, buyGiftParam);
        }
    }

    private BuyGiftItemDisParamData getBuyGiftItemDisParamData(List<ItemDisBaseParam> itemDisBaseParamList, long promotionId) {
        for (ItemDisBaseParam itemDisBaseParam : itemDisBaseParamList) {
            if (itemDisBaseParam.getPromotionId() == promotionId) {
                // Returns the first param whose promotion id matches, cast to the buy-gift type.
                return (BuyGiftItemDisParamData) itemDisBaseParam;
            }
        }
        return null;
    }

    /**
     * 赠品数量处理
     *
     * @param itemDisData
     * @param detailData
     * @param buyGiftParam
     */
    private void giftSingleDetailData(ItemDisData itemDisData, ItemDisDetailData detailData, BuyGiftItemDisParamData buyGiftParam) {
        // The gift's pay amount becomes its total discount amount, and its discounted unit price
        // is 0.
        itemDisData.initSingleDisBaseData(detailData, buyGiftParam);
        //设置优惠后单价
        detailData.setGoodsDisPrice(0L);
        detailData.setCurrentGoodsPayAmt(detailData.getGoodsTotalDisAmt());
    }

    /**
     * 初始化指定促销
     *
     * @param orderDisReqData
     */
    private void initAppointPromotion(OrderDisReqData orderDisReqData) {
        List<AppointPromotionData> appointPromotionList = orderDisReqData.getAppointPromotionList();
        if (CollectionUtil.isEmpty(appointPromotionList)) {
            return;
        }
        List<GoodsPromotionData> promotionDataList = orderDisReqData.getPromotionList();
        // Every promotion starts at 0, so only appointed ones get a different sort number.
        for (GoodsPromotionData promotionData : promotionDataList) {
            promotionData.setSortSn(0);
        }
        // Appointed promotions get -1, -2, … in appointment order, e.g. appointments B then A give
        // B -1, A -2 and all others 0. An appointment with no matching promotion uses up no
        // number, and the break gives the number only to the first promotion with that id.
        int i = -1;
        for (AppointPromotionData appointPromotionData : appointPromotionList) {
            for (GoodsPromotionData promotionData : promotionDataList) {
                if (appointPromotionData.getPromotionId() == promotionData.getPromotionId().longValue()) {
                    promotionData.setSortSn(i);
                    i--;
                    break;
                }
            }
        }
        // Re-sorts with these numbers set, then clears sortSn to null, so only the resulting order
        // remains.
        Collections.sort(promotionDataList);
        for (GoodsPromotionData promotionData : promotionDataList) {
            promotionData.setSortSn(null);
        }
    }

    /**
     * 1、赠品 不能更换活动    2、没参与活动的、可以变换
     */
    private void initCanChangePromotion(OrderDisCalcRspData orderDisCalcRspData) {
        List<ItemDisDetailData> detailDataList = orderDisCalcRspData.getDetailDataList();
        for (ItemDisDetailData detailData : detailDataList) {
            // Gift and exchange-buy lines are never marked changeable here; this method only ever
            // sets the flag to true.
            if (detailData.isGiftedGoods() || detailData.isExchangeBuyGoods()) {
                continue;
            }
            //1、没参与活动的, 可以更换
            if (detailData.isNotJoinPromotion()) {
                detailData.setCanChangePromotion(true);
            }
            // Promotion id 0 means no promotion, so there is nothing further to check.
            if (detailData.getPromotionId() == 0L) {
                continue;
            }
            if (detailData.getPromotionId() > 0 && !detailData.isDiscounted()) {
                // 2、参与活动但本商品没优惠，可以换活动
                detailData.setCanChangePromotion(true);
            } else if (detailData.getPromotionId() > 0 && detailData.isDiscounted()) {
                //3、同一活动的商品都已优惠， 可以换活动
                boolean notSelect = false;
                // Also compares the line with itself and with gift lines of the same promotion;
                // one undiscounted line in the promotion leaves the flag unset.
                for (ItemDisDetailData otherData : detailDataList) {
                    if (detailData.getPromotionId() == otherData.getPromotionId()) {
                        if (!otherData.isDiscounted()) {
                            notSelect = true;
                            break;
                        }
                    }
                }
                if (!notSelect) {
                    detailData.setCanChangePromotion(true);
                }
            }
        }
    }

    public ItemDisCalcFactory getItemDisCalcFactory() {
        return itemDisCalcFactory;
    }

    /**
     * Replacing the factory changes both how params are built and how the discount is spread,
     * since both go through this field.
     */
    public void setItemDisCalcFactory(ItemDisCalcFactory itemDisCalcFactory) {
        this.itemDisCalcFactory = itemDisCalcFactory;
    }
}
