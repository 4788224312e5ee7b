/*
 * Builds a two-row sample order and runs the cross-item Nth discount calculator on it once, with a
 * three-item start and a 0.56 discount over both goods ids. It then prints each resulting row and
 * the order's item reduce amount.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.nth.NthItemDisParamData;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;

import java.util.ArrayList;
import java.util.List;

public class ItemDisCalcTester {

	public static void main(String[] args) {
		ItemDisData itemDisData = new ItemDisData();
		ItemDisDetailData detailData = new ItemDisDetailData();
		detailData.setGoodsPrice(1098L);
		detailData.setGoodsDisPrice(1098L);
		detailData.setGoodsId(1L);
		detailData.setGoodsNumber(3L);
		detailData.setGoodsName("王五西瓜");
		detailData.setQueueNum(1);
		// Both rows hold quantity 3, so the sample has six units across the two promoted goods.
		itemDisData.addDetailData(detailData);
		
		detailData = new ItemDisDetailData();
		detailData.setGoodsPrice(296L);
		detailData.setGoodsDisPrice(296L);
		detailData.setGoodsId(2L);
		detailData.setGoodsNumber(3L);
		detailData.setGoodsName("王五汉堡");
		detailData.setQueueNum(2);
		itemDisData.addDetailData(detailData);
		
		NthItemDisParamData params = new NthItemDisParamData();
		params.setDisStartNumber(3.0);
		params.setGoodsDiscount(0.56);
		List<Long> goodsIdList = new ArrayList<Long>();
		goodsIdList.add(1L);
		goodsIdList.add(2L);
		params.setGoodsIdList(goodsIdList);
		params.setPromotionId(10086L);
		// The calculator is called directly, so this method does not run the factory's
		// needCalculate check, its resort or its final reduce-amount initialisation.
		new CrossNthItemDisCalculator().calculate(itemDisData, params);
		for(ItemDisDetailData itemDisDetailData:itemDisData.getDetailDataList()){
			System.out.println("============开始============");
			System.out.println("GoodsNumber="+itemDisDetailData.getGoodsNumber());
			System.out.println("GoodsPrice="+itemDisDetailData.getGoodsPrice());
			System.out.println("GoodsDisPrice="+itemDisDetailData.getGoodsDisPrice());
			System.out.println("DiscountType="+itemDisDetailData.getDiscountType());
			System.out.println("GoodsName="+itemDisDetailData.getGoodsName());
			System.out.println("PromotionId="+itemDisDetailData.getPromotionId());
			System.out.println("PromotionType="+itemDisDetailData.getPromotionType());
			System.out.println("queueNum="+itemDisDetailData.getQueueNum());
			System.out.println("============结束============");
		}
		// The printed amount is whatever the calculator left on the order, since
		// initItemDisReduceAmt is not called here.
		System.out.println("itemDisReduceAmt="+itemDisData.getItemDisReduceAmt());
	}
}
