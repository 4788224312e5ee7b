/*
 * Maps promotion type codes to calculator instances and applies a list of promotion parameters to
 * one order, in list order. For each parameter it looks up the calculator by the parameter's type.
 * It runs that calculator only when the calculator reports that it applies, then resorts the rows
 * by queue number. After the whole list, it initialises the order's item reduce amount.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.bargain.BargainSaleDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.cross.CrossBargainSaleCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.multi.MultiBargainDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.multi.MultiBargainReduceDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.rate.BargainRateSaleDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.reduce.BargainReduceDisCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.amt.AmtExchangeBuyDisCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.num.NumExchangeBuyDisCalculator;
import com.talvatia.saas.order.client.itemDis.gift.BuyGiftItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.NthItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.fixed.CrossNthFixedPriceCalculator;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemDisCalcFactory {

	private Map<String, ItemDiscountCalculator> calcMap = new HashMap<String, ItemDiscountCalculator>();

	public ItemDisCalcFactory() {
		// Each factory creates its own calculators. Codes 02 and 23 map to separate gift
		// calculators, and 03 and 21 map to separate rate-sale calculators, so each pair shares
		// logic but not instances.
		this.calcMap.put("01",new NthItemDisCalculator());
		this.calcMap.put("02",new BuyGiftItemDisCalculator());
		this.calcMap.put("23",new BuyGiftItemDisCalculator());
		this.calcMap.put("03",new BargainRateSaleDisCalculator());
		this.calcMap.put("04",new BargainSaleDisCalculator());
		this.calcMap.put("07",new CrossNthItemDisCalculator());
		this.calcMap.put("09",new MultiBargainDisCalculator());
		this.calcMap.put("16",new CrossNthFixedPriceCalculator());
		this.calcMap.put("17",new NumExchangeBuyDisCalculator());
		this.calcMap.put("18",new AmtExchangeBuyDisCalculator());
		this.calcMap.put("19",new BargainReduceDisCalculator());
		this.calcMap.put("20",new CrossBargainSaleCalculator());
		this.calcMap.put("21",new BargainRateSaleDisCalculator());
		this.calcMap.put("22",new MultiBargainReduceDisCalculator());
	}

	public ItemDiscountCalculator getCalculator(String promotionType) {
		// Returns null for a code not registered in the constructor.
		return this.calcMap.get(promotionType);
	}

	/**
	 * 进行计算
	 * 
	 * @param itemDisData
	 * @param promotionParamList
	 */
	public void calculate(ItemDisData itemDisData, List<ItemDisBaseParam> promotionParamList) {
		for (ItemDisBaseParam promotionParam : promotionParamList) {
			// Every parameter's type must be registered in the constructor, because the lookup
			// result is used without a null check.
			ItemDiscountCalculator calculator = this.calcMap.get(promotionParam.getPromotionType());
			if (calculator.needCalculate(itemDisData, promotionParam)) {
				calculator.calculate(itemDisData, promotionParam);
				// Rows are resorted after each calculator that ran, so the next one sees them in
				// queue order. Collections.sort is stable, so split rows that share a copied queue
				// number keep their relative order.
				sortDetailList(itemDisData.getDetailDataList());
			}
		}

		// Runs once, even when no calculator applied or the list was empty.
		itemDisData.initItemDisReduceAmt();
	}
	
	private void sortDetailList(List<ItemDisDetailData> detailList){
		Collections.sort(detailList, new Comparator<ItemDisDetailData>() {
			@Override
			public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
				return o1.getQueueNum() - o2.getQueueNum();
			}
		});
	}
}
