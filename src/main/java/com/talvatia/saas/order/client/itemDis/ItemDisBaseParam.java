/*
 * Base type for item-level promotion parameters, holding the promotion id, the name, and two flags
 * that bar coupon and member discounts from stacking. Subclasses supply the type code, which
 * ItemDisCalcFactory uses to pick a calculator, and the list of goods ids the promotion covers.
 * The static helpers copy the shared fields and the stair tiers from promotion source data into
 * parameter objects.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GoodsPromotionStair;
import com.talvatia.saas.order.client.itemDis.bargain.multi.MultiBargainReduceStairParamData;
import com.talvatia.saas.order.client.itemDis.gift.BuyGiftStairParamData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品级别优惠参数的基类
 */
public abstract class ItemDisBaseParam implements Serializable {
	
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 5521666099724356263L;
	/**是否禁止券参与优惠*/
	private boolean forbidCouponDis;
	/**是否禁止会员参与优惠*/
	private boolean forbidMemberDis;
	/** 活动名称 */
	private String promotionName;

	/** 优惠活动Id **/
	private long promotionId;

	/** 活动类型,获取的是常量 **/
	public abstract String getPromotionType();

	/** 获取商品id集合 **/
	public abstract List<Long> getGoodsIdList();
	
	/**
	 * 获取移除指定优惠详情
	 */
	public void removePartDisDetail(ItemDisData goodsData){}

	public boolean isForbidCouponDis() {
		return forbidCouponDis;
	}

	public void setForbidCouponDis(boolean forbidCouponDis) {
		this.forbidCouponDis = forbidCouponDis;
	}

	public boolean isForbidMemberDis() {
		return forbidMemberDis;
	}

	public void setForbidMemberDis(boolean forbidMemberDis) {
		this.forbidMemberDis = forbidMemberDis;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public long getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(long promotionId) {
		this.promotionId = promotionId;
	}

	/**
	 * Copies the fields every subclass shares; the type and goods ids are left to the subclass.
	 */
	public static void fillBaseParam(ItemDisBaseParam disBaseParam, GoodsPromotionData goodsPromotionData) {
		disBaseParam.setPromotionId(goodsPromotionData.getPromotionId());
		disBaseParam.setPromotionName(goodsPromotionData.getPromotionMemo());
		// Only the string "0" sets a forbid flag; any other value, including null, leaves the
		// discount allowed.
		disBaseParam.setForbidCouponDis("0".equals(goodsPromotionData.getCanEnjoyCouponDis()));// 是否禁止券参与优惠
		disBaseParam.setForbidMemberDis("0".equals(goodsPromotionData.getCanEnjoyMemberDis()));// 是否禁止会员参与优惠
	}
	
	public static List<BuyGiftStairParamData> buildBuyGiftStairList(List<GoodsPromotionStair> stairPromotionList){
		List<BuyGiftStairParamData> stairList = new ArrayList<>();
		// Builds one parameter per tier, in source order; an empty source gives an empty list.
		for (GoodsPromotionStair stairPromotion : stairPromotionList) {
			BuyGiftStairParamData stairParam = new BuyGiftStairParamData();
			// Only the start number, the gift goods, the gift count and the pay number are carried
			// over; the tier's amount fields are not.
			stairParam.setDisStartNumber(stairPromotion.getDisStartNumber());				
			stairParam.setGiftGoodsNumber(stairPromotion.getGiftGoodsNumber());				
			stairParam.setGiftGoodsId(stairPromotion.getGiftGoodsId());				
			stairParam.setDisPayNumber(stairPromotion.getDisPayNumber());				
			stairList.add(stairParam);
		}
		return stairList;
	}
	
	public static List<MultiBargainReduceStairParamData> buildReduceStairList(List<GoodsPromotionStair> stairPromotionList){
		List<MultiBargainReduceStairParamData> stairList = new ArrayList<>();
		for (GoodsPromotionStair stairPromotion : stairPromotionList) {
			MultiBargainReduceStairParamData stairParam = new MultiBargainReduceStairParamData();
			// Amount tiers carry just the start and reduce amounts; the quantity and gift fields
			// are left out.
			stairParam.setDisStartAmt(stairPromotion.getDisStartAmt());				
			stairParam.setDisReduceAmt(stairPromotion.getDisReduceAmt());				
			stairList.add(stairParam);
		}
		return stairList;
	}
}
