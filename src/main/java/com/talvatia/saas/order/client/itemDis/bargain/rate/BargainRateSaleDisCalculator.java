/*
 * Configures a rate-based discount over a goods list and prices each detail as its goods price
 * times a discount factor. init converts the configured discount through MathUtil.transDiscount
 * and copies the goods ids and start number. initGoodsDisPrice is the per-detail pricing hook this
 * class supplies to AbstractBargainCalculator.
 */
package com.talvatia.saas.order.client.itemDis.bargain.rate;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;

public class BargainRateSaleDisCalculator extends AbstractBargainCalculator<BargainRateItemDisParamData> {
	
	@Override
	public BargainRateItemDisParamData init(GoodsPromotionData data) {
		BargainRateItemDisParamData param = new BargainRateItemDisParamData();
		ItemDisBaseParam.fillBaseParam(param, data);
		param.setGoodsIdList(new ArrayList<>(data.getGoodsIdList()));
		double goodsDiscount = MathUtil.transDiscount(data.getGoodsDiscount()).doubleValue();
		param.setGoodsDiscount(goodsDiscount);
		param.setDisStartNumber(data.getDisStartNumber().doubleValue());

		// Cashier limits are read only for promotion type "03" with flag "4"; otherwise those
		// fields keep their defaults.
		if ("03".equals(data.getPromotionType())) {
			param.setOpenCashierLimit("4".equals(data.getCashierLimitFlag()));
			if (param.isOpenCashierLimit()) {
				param.setCashierLimitTimes(data.getCashierLimitTimes());
			}
		}

		return param;
	}

	@Override
	protected long initGoodsDisPrice(ItemDisDetailData curDisDetailData, BargainRateItemDisParamData promotionData) {
		// Multiplies the price by the discount factor and narrows the product to long with
		// longValue.
		return MathUtil.multiplyNoScale(Long.valueOf(curDisDetailData.getGoodsPrice()), Double.valueOf(promotionData.getGoodsDiscount())).longValue();
	}
	
}
