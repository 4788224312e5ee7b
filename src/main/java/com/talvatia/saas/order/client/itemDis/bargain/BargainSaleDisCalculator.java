/*
 * Applies a markdown to a single goods id. init copies the promotion's goods id, discount amount
 * and cashier limit into a BargainItemDisParamData. needCalculate checks that the goods is not
 * partly discounted and still has open quantity, and calculate sets the discounted price on its
 * open lines. With the cashier limit on, only that many units are priced; the line crossing the
 * limit is split and only its fixed-number part is priced.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

/**
 * 商品放销计算器
 *
 */
public class BargainSaleDisCalculator implements ItemDiscountCalculator<BargainItemDisParamData> {

    @Override
    public BargainItemDisParamData init(GoodsPromotionData data) {
        BargainItemDisParamData param = new BargainItemDisParamData();
       ItemDisBaseParam.fillBaseParam(param,data);
        param.setGoodsId(data.getGoodsId());
        param.setGoodsDisAmt(data.getGoodsDisAmt());

        // Only the flag "4" turns the limit on; any other value, including null, leaves it off
        // with cashierLimitTimes at 0.
        param.setOpenCashierLimit("4".equals(data.getCashierLimitFlag()));
        // The limit times value is read only when the cashier limit is enabled.
        if (param.isOpenCashierLimit()) {
            param.setCashierLimitTimes(data.getCashierLimitTimes().intValue());
        }

        return param;
    }

    @Override
    public boolean needCalculate(ItemDisData data,
                                 BargainItemDisParamData param) {
        //商品已部分参与折扣则不处理
        if (data.isGoodsAlreadyPartDiscount(param.getGoodsId())) {
            return false;
        }

        // Fractional quantities count here, so 0.5 open units are enough; no matching open line
        // gives 0 and stops the activity.
        if ((data.getUnPartDisGoodsDetailSizeForBargain(param.getGoodsId()) <= 0)) {
            return false;
        }

        return true;
    }

    @Override
    public void calculate(ItemDisData data,
                          BargainItemDisParamData param) {
    	List<ItemDisDetailData> detailList = data.getUnPartDisGoodsDetailList(param.getGoodsId());
    	if(!param.isOpenCashierLimit()) {
        	detailList.forEach(detailData -> singleCalculate(data, detailData, param));
    	}else {
    		// Limit 3 with lines of 2 and 2 units: the first is priced whole and leaves 1, the
    		// second is split with 1 fixed unit priced, and the budget falls to -1.
    		long limitTimes = param.getCashierLimitTimes();
    		for (ItemDisDetailData detailData : detailList) {
				if(limitTimes <= 0) {
					break;
				}
				long numLong = detailData.getGoodsNumLong();
				if(numLong <= limitTimes) {
					singleCalculate(data, detailData, param);
				}else {
					ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, limitTimes);
                    singleCalculate(data, factory.getFixedNumData(), param);
                    factory.replaceDetailData(data);
				}
				limitTimes -= numLong;
			}
    	}
    }

    private void singleCalculate(ItemDisData data,
                                 ItemDisDetailData detailData,
                                 BargainItemDisParamData param) {
        data.initSingleDisBaseData(detailData, param);
        // The promotion's goodsDisAmt becomes the line's discounted price as is, with no
        // calculation from the list price.
        detailData.setGoodsDisPrice(param.getGoodsDisAmt());
    }
}
