/*
 * Holds the settings read by the threshold-reduction calculator: goods scope, base threshold and
 * reduction, the stair switch with its list, and the same-goods switch. In pooled stair mode the
 * calculator's needCalculate overwrites disStartAmt and disReduceAmt with the matched stair, so
 * afterwards they no longer hold the configured base values.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

public class MultiBargainReduceDisParamData extends ItemDisBaseParam {
	/**
	 * Starts empty; the calculator's init replaces it with a copy of the promotion's list.
	 */
	private List<Long> goodsIdList = new ArrayList<>(); 	// 商品id集合
	private long disStartAmt; 	// 满额减满足门槛金额
	private long disReduceAmt; 	// 单次减免金额
	private boolean isAllGoods; 	// 全部商品
	private boolean isOpenStair; 	// 是否阶梯
	/**
	 * Stays null unless stairs are enabled; the calculator scans it from the last entry back.
	 */
	private List<MultiBargainReduceStairParamData> stairList; 	// 阶梯
	private boolean isLimitSameGoods; 	// 限定同品

	@Override
	public List<Long> getGoodsIdList() { return goodsIdList; }
	public void setGoodsIdList(List<Long> goodsIdList) { this.goodsIdList = goodsIdList; }

	/**
	 * Fixed type code, independent of every field.
	 */
	@Override
	public String getPromotionType() { return "22"; }

	public long getDisReduceAmt() { return disReduceAmt; }
	public void setDisReduceAmt(long disReduceAmt) { this.disReduceAmt = disReduceAmt; }
	public long getDisStartAmt() { return disStartAmt; }
	public void setDisStartAmt(long disStartAmt) { this.disStartAmt = disStartAmt; }
	public boolean isAllGoods() { return isAllGoods; }
	public void setAllGoods(boolean isAllGoods) { this.isAllGoods = isAllGoods; }
	public boolean isOpenStair() { return isOpenStair; }
	public void setOpenStair(boolean isOpenStair) { this.isOpenStair = isOpenStair; }
	public List<MultiBargainReduceStairParamData> getStairList() { return stairList; }
	public void setStairList(List<MultiBargainReduceStairParamData> stairList) { this.stairList = stairList; }
	public boolean isLimitSameGoods() { return isLimitSameGoods; }
	public void setLimitSameGoods(boolean isLimitSameGoods) { this.isLimitSameGoods = isLimitSameGoods; }
	
}
