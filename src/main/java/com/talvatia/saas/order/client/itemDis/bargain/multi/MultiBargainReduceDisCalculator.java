/*
 * Applies a "reach an amount, get a fixed reduction" promotion to order lines, either over the
 * pooled amount of all qualifying goods or separately per goods id. needCalculate drops
 * part-discounted details, then tests the threshold; in pooled stair mode it also writes the
 * matched stair into the shared param. calculate turns the total reduction into a rate and scales
 * each detail's amount by one minus that rate. It then hands the total to DiffAmtSupplementer to
 * absorb rounding.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.util.LogUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MultiBargainReduceDisCalculator implements ItemDiscountCalculator<MultiBargainReduceDisParamData> {
	
	/**
	 * Replaceable through the setter; when null, the rounding reconciliation steps are skipped.
	 */
	private DiffAmtSupplementer diffAmtSupplementer = new DiffAmtSupplementer();
	
	@Override
	public MultiBargainReduceDisParamData init(GoodsPromotionData data) {
		MultiBargainReduceDisParamData param = new MultiBargainReduceDisParamData();
		ItemDisBaseParam.fillBaseParam(param, data);
		param.setDisStartAmt(data.getDisStartAmt());
		param.setDisReduceAmt(data.getDisReduceAmt());
		// Only the exact string "1" enables all-goods mode; anything else, null included, uses the
		// configured goods id list.
		param.setAllGoods("1".equals(data.getIsAllGoods()));
		param.setGoodsIdList(new ArrayList<>(data.getGoodsIdList()));
		param.setOpenStair(data.isOpenStair());
		param.setLimitSameGoods("00".equals(data.getFavGoodsType()));

		// stairList stays null when stairs are off, so the stair helpers must only run in stair
		// mode.
		if (data.isOpenStair()) {
			List<MultiBargainReduceStairParamData> stairList = ItemDisBaseParam.buildReduceStairList(data.getStairList());
			param.setStairList(stairList);
		}

		return param;
	}

	@Override
	public boolean needCalculate(ItemDisData curItemDisData, MultiBargainReduceDisParamData param) {
		// Runs before any amount is summed, so the threshold checks see only details not yet
		// part-discounted.
		param.removePartDisDetail(curItemDisData);

		List<Long> includeGoodsIdList = getThresholdGoodsList(curItemDisData, param);

		if (param.isLimitSameGoods()) {
			return needCalculateByLimitSameGoods(curItemDisData, param, includeGoodsIdList);
		} else {
			long totalProductAmt = curItemDisData.getUnPartDisGoodsDetailAmt(includeGoodsIdList);

			if (param.isOpenStair()) {
				// Besides testing, this overwrites param's disStartAmt and disReduceAmt with the
				// matched stair.
				return initStair(param, totalProductAmt);
			} else {
				return totalProductAmt >= param.getDisStartAmt();
			}
		}
	}

	@Override
	public void calculate(ItemDisData curItemDisData, MultiBargainReduceDisParamData param) {
		List<Long> includeGoodsIdList = getThresholdGoodsList(curItemDisData, param);

		if (param.isLimitSameGoods()) {
			calculateByLimitSameGoods(curItemDisData, param, includeGoodsIdList);
		} else {
			calculateAllGoods(curItemDisData, param, includeGoodsIdList);
		}
	}

	/**
	 * Example without stairs: total 25000, threshold 10000, reduction 1000 gives 2 reductions
	 * (integer division drops the remainder), total 2000, rate 0.08. The cap keeps the total from
	 * exceeding the pooled amount.
	 */
	private void calculateAllGoods(ItemDisData curItemDisData, MultiBargainReduceDisParamData param, List<Long> includeGoodsIdList) {
		List<ItemDisDetailData> allDetailList = curItemDisData.getUnPartDisGoodsDetailList(includeGoodsIdList);
		long totalProductAmt = curItemDisData.getUnPartDisGoodsDetailAmt(includeGoodsIdList);
		// Also keeps the rate division off a zero divisor.
		if(totalProductAmt <= 0){
			return;
		}

		long disStartAmt = param.getDisStartAmt();
		long disReduceAmt = param.getDisReduceAmt();

		if (param.isOpenStair()) {
			// The stair is looked up again rather than read from the amounts initStair wrote, so
			// the result does not depend on that overwrite.
			MultiBargainReduceStairParamData stairData = findMatchedStair(param, totalProductAmt);
			if (stairData == null) {
				return;
			}
			disStartAmt = stairData.getDisStartAmt();
			disReduceAmt = stairData.getDisReduceAmt();
		}
		
		// In non-stair mode disStartAmt is a divisor and must be positive.
		long reduceCount = param.isOpenStair() ? 1 : totalProductAmt / disStartAmt;
		long totalDiscountAmt = reduceCount * disReduceAmt;
		// 总优惠金额不超过商品总净额
		totalDiscountAmt = Math.min(totalDiscountAmt, totalProductAmt);
		double disRate = totalDiscountAmt * 1.0 / totalProductAmt;
		LogUtil.info(
				MessageFormat.format(
						"满额减免 不限同品 totalOriginalAmt:{0}, disStartAmt:{1}, disReduceAmt:{2}, totalDisAmt:{3}",
						totalProductAmt,
						disStartAmt,
						disReduceAmt,
						totalDiscountAmt
				)
        );

		for (ItemDisDetailData curDisDetailData : allDetailList) {
			curDisDetailData.initDisBaseData(param);
			// Keeps the share left after the discount, e.g. 3000 at rate 0.08 becomes 2760.
			double disAmt = curDisDetailData.getGoodsTotalDisAmtNoExtra() * (1.0 - disRate);
			curDisDetailData.initGoodsDisAmtByTotal(disAmt);
		}

		// 补齐优惠金额的分摊差额
		if (diffAmtSupplementer != null) {
			diffAmtSupplementer.markUpAmtDiff(curItemDisData, param, totalDiscountAmt);
		}

		curItemDisData.initForbidShareData(param);
	}

	/**
	 * True as soon as one goods id reaches a threshold on its own amount; ids are never pooled,
	 * and unlike initStair this leaves param unchanged.
	 */
	private boolean needCalculateByLimitSameGoods(ItemDisData curItemDisData, MultiBargainReduceDisParamData param, List<Long> includeGoodsIdList) {
		for (Long goodsId : includeGoodsIdList) {
			long goodsProdAmt = curItemDisData.getUnPartDisGoodsDetailAmt(goodsId.longValue());

			if (param.isOpenStair()) {
				if (matchAnyStair(param, goodsProdAmt)) {
					return true;
				}
			} else {
				if (goodsProdAmt >= param.getDisStartAmt()) {
					return true;
				}
			}
		}

		return false;
	}

	private void calculateByLimitSameGoods(
			ItemDisData curItemDisData,
			MultiBargainReduceDisParamData param,
			List<Long> includeGoodsIdList) {
		// Each goods id gets its own threshold or stair; ids that miss it are skipped and their
		// details left untouched.
		for (long includeGoodsId : includeGoodsIdList) {
			long goodsProdAmt = curItemDisData.getUnPartDisGoodsDetailAmt(includeGoodsId);

			long disStartAmt = param.getDisStartAmt();
			long disReduceAmt = param.getDisReduceAmt();

			if (param.isOpenStair()) {
				MultiBargainReduceStairParamData stairData = findMatchedStair(param, goodsProdAmt);

				if (stairData == null) {
					continue;
				}

				disStartAmt = stairData.getDisStartAmt();
				disReduceAmt = stairData.getDisReduceAmt();
			} else {
				if (goodsProdAmt < disStartAmt) {
					continue;
				}
			}

			calculateSingleGoodsDis(curItemDisData, param, includeGoodsId, goodsProdAmt, disStartAmt, disReduceAmt);
		}

		// Runs once after the loop, even when no goods id qualified.
		curItemDisData.initForbidShareData(param);
	}

	/**
	 * Same arithmetic as calculateAllGoods but limited to one goods id; the supplementer receives
	 * that id so reconciliation stays within its details.
	 */
	private void calculateSingleGoodsDis(
			ItemDisData curItemDisData,
			MultiBargainReduceDisParamData param,
			long includeGoodsId,
			long goodsProdAmt,
			long disStartAmt,
			long disReduceAmt) {
		List<ItemDisDetailData> allDetailList = curItemDisData.getUnPartDisGoodsDetailList(includeGoodsId);
		if(goodsProdAmt <= 0){
			return;
		}

		long reduceCount = param.isOpenStair() ? 1 : goodsProdAmt / disStartAmt;
		long totalDiscountAmt = reduceCount * disReduceAmt;
		// 总优惠金额不超过商品总净额
		totalDiscountAmt = Math.min(totalDiscountAmt, goodsProdAmt);
		double disRate =  totalDiscountAmt * 1.0 / goodsProdAmt;
		LogUtil.info(
				MessageFormat.format(
						"满额减免 限同品 goodsId:{0}, goodsAmt:{1}, disStartAmt:{2}, disReduceAmt:{3}, totalDisAmt:{4}",
						includeGoodsId,
						goodsProdAmt,
						disStartAmt,
						disReduceAmt,
						totalDiscountAmt
				)
		);

		for (ItemDisDetailData curDisDetailData : allDetailList) {
			curDisDetailData.initDisBaseData(param);
			double disAmt = curDisDetailData.getGoodsTotalDisAmtNoExtra() * (1.0 - disRate);
			curDisDetailData.initGoodsDisAmtByTotal(disAmt);
		}

		// 补齐该商品优惠金额的分摊差额
		if (diffAmtSupplementer != null) {
			diffAmtSupplementer.markUpAmtDiffByGoodsId(curItemDisData, param, totalDiscountAmt, includeGoodsId);
		}
	}

	/**
	 * True exactly when findMatchedStair would return a stair.
	 */
	private static boolean matchAnyStair(MultiBargainReduceDisParamData param, long itemAmt) {
		for (int i = param.getStairList().size() - 1; i >= 0; i--) {
			MultiBargainReduceStairParamData stairData = param.getStairList().get(i);

			if (itemAmt >= stairData.getDisStartAmt()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the last stair in list order whose threshold is met, so ascending thresholds yield
	 * the highest reached. Example: stairs 100→10 and 200→30 give the second for 250, the first
	 * for 150, null for 50.
	 */
	private static MultiBargainReduceStairParamData findMatchedStair(MultiBargainReduceDisParamData param, long itemAmt) {
		for (int i = param.getStairList().size() - 1; i >= 0; i--) {
			MultiBargainReduceStairParamData stairData = param.getStairList().get(i);

			if (itemAmt >= stairData.getDisStartAmt()) {
				return stairData;
			}
		}

		return null;
	}

	public void setDiffAmtSupplementer(DiffAmtSupplementer diffAmtSupplementer) {
		this.diffAmtSupplementer = diffAmtSupplementer;
	}

	/**
	 * Same scan as findMatchedStair, but copies the match into param; with no match param is left
	 * as it was.
	 */
	private static boolean initStair(MultiBargainReduceDisParamData param, long totalOrderProdAmt) {
		for (int i = param.getStairList().size() - 1; i >= 0; i--) {
			MultiBargainReduceStairParamData stairData = param.getStairList().get(i);

			if (totalOrderProdAmt >= stairData.getDisStartAmt()) {
				param.setDisStartAmt(stairData.getDisStartAmt());
				param.setDisReduceAmt(stairData.getDisReduceAmt());
				return true;
			}
		}

		return false;
	}
	
	/**
	 * In all-goods mode every goods id on the order counts and the configured list is ignored;
	 * protected so subclasses can change the scope.
	 */
	protected List<Long> getThresholdGoodsList(
			ItemDisData curItemDisData,
			MultiBargainReduceDisParamData param) {
		if (param.isAllGoods()) {
			return curItemDisData.getAllGoodsIdList();
		} else {
			return param.getGoodsIdList();
		}
	}
	
}
