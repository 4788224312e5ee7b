/*
 * Splits one order row into a row carrying a fixed quantity and a remainder row, or keeps it whole
 * when the requested quantity equals the row's count. The constructor does all the work. When a
 * split is needed, cloneData builds the fixed-quantity copy through buildFixedData and
 * cloneItemDisDetail, then shrinks the original in place so that it becomes the remainder.
 * replaceDetailData then hands the original, fixed and remainder rows to a container, and
 * isSameData tells callers whether a split happened.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 购物车明细拆单工厂
 */
public class ItemDetailSplitFactory {

	/** 余量数据 */
	private ItemDisDetailData remainData;

	private ItemDisDetailData originalData;

	/** 拆单的数量 */
	private double fixedNum;

	/** 对应数量的数据 */
	private ItemDisDetailData fixedNumData;

	/**
	 * @param originalData 原始数据
	 * @param fixedNum 拆单的数量
	 */
	public ItemDetailSplitFactory(ItemDisDetailData originalData, double fixedNum) {
		this.originalData = originalData;
		this.fixedNum = fixedNum;
		// This is an exact double comparison, so only an equal quantity skips the split; in that
		// case remainData stays null.
		if (fixedNum == originalData.getGoodsNumber()) {// 整单添加
			this.fixedNumData = originalData;
			return;// 不拆单，直接返回
		}

		cloneData();
	}

	/**
	 * 拆出指定数量的明细，剩余数量保留在原始数据中
	 */
	private void cloneData() {
		// This total is read before anything changes so that the two rows can be made to sum to
		// the row's pre-split discounted total.
		long goodsTotalDisAmt = this.originalData.getGoodsTotalDisAmt();// 拆单前的优惠后总金额
		// Clears any adjustment left by an earlier split of this row; the new value is set once
		// the remainder quantity is known.
		this.originalData.setSplitAmtAdj(0L);
		buildFixedData();
		// 设置剩余数量对应的原始数据
		long goodsTotalDisAmt1 = this.fixedNumData.getGoodsTotalDisAmt();

		// 不要用减法，减法使用MathUtil
		this.originalData.setGoodsNumber(MathUtil.minus(this.originalData.getGoodsNumber(), this.fixedNum, 3).doubleValue());
		// Worked case: if the row totalled 1000 and the split copy totals 333, the remainder must
		// carry 667.
		long maxSplitAmtAdj = goodsTotalDisAmt - goodsTotalDisAmt1;// 剩余数量应分得的金额
		// Continuing the case, if the remainder's own total reads 666 after the quantity change,
		// the adjustment is 1, so the two rows still add up to 1000.
		this.originalData.setSplitAmtAdj(maxSplitAmtAdj - this.originalData.getGoodsTotalDisAmt());// 拆单产生的金额差额
		// 设置实际支付金额
		this.originalData.setCurrentGoodsPayAmt(Math.max(maxSplitAmtAdj, 0L));
		this.remainData = this.originalData;
	}

	/**
	 * 构建拆单的数据
	 */
	private void buildFixedData() {
		ItemDisDetailData fixedNumData = cloneItemDisDetail(this.originalData);
		this.fixedNumData = fixedNumData;
		// The copy is taken before the original's quantity is reduced, so it starts from the full
		// row and only its quantity changes.
		fixedNumData.setGoodsNumber(this.fixedNum);
		// Its pay amount starts at its own discounted total, read after the new quantity is set.
		fixedNumData.setCurrentGoodsPayAmt(fixedNumData.getGoodsTotalDisAmt());
		fixedNumData.setSplitGoods(true);
		// 设置拆单的商品原始订单详情号
		if (this.originalData.getOriginalDetailNo() == 0L) {
			fixedNumData.setOriginalDetailNo(this.originalData.getDetailNo());
		} else {
			fixedNumData.setOriginalDetailNo(this.originalData.getOriginalDetailNo());
		}
		fixedNumData.setDetailNo(Math.abs(UUID.randomUUID().hashCode()));// 使用随机数作为新的明细号
		fixedNumData.setGoodsExtraDisPrice(0L);// 拆成两单后加价只保留在剩余的一单上
		fixedNumData.setGoodsExtraPrice(0L);
	}

	public ItemDisDetailData getFixedNumData() {
		return fixedNumData;
	}

	/**
	 * Null when the constructor found that no split was needed.
	 */
	public ItemDisDetailData getRemainData() {
		return remainData;
	}

	/**
	 * 是否不拆单的数据
	 * 
	 * @return
	 */
	public boolean isSameData() {
		// A reference comparison, true only when the constructor kept the original as the fixed
		// row.
		return this.originalData == this.fixedNumData;
	}

	/**
	 * 将原始的数据替换成2条拆单的数据
	 * 
	 */
	public void replaceDetailData(ItemDisData itemDisData) {
		if (isSameData()) {
			return;
		}

		// originalData and remainData are the same object here, so the container gets the
		// remainder both as the row to replace and as one of its replacements.
		itemDisData.replaceSplitDetailData(this.originalData, this.fixedNumData, this.remainData);
	}

	public void replaceDetailData(OrderDisCalcRspData itemDisData) {
		if (isSameData()) {
			return;
		}

		itemDisData.replaceSplitDetailData(this.originalData, this.fixedNumData, this.remainData);
	}

	/**
	 * 克隆数据明细
	 * 
	 * @param itemDisDetail
	 * @return
	 */
	private ItemDisDetailData cloneItemDisDetail(ItemDisDetailData itemDisDetail) {
		// Copies field by field into a new row; fields not set here, such as the split adjustment,
		// keep the new object's defaults.
		ItemDisDetailData detailData = new ItemDisDetailData();
		detailData.setDetailNo(itemDisDetail.getDetailNo());
		detailData.setPartDiscount(itemDisDetail.isPartDiscount());// 是否参与部分优惠（true表示参与,false表示不参与）
		detailData.setDiscounted(itemDisDetail.isDiscounted());// 是否已被优惠
		detailData.setDiscountType(itemDisDetail.getDiscountType());// 优惠种类
		detailData.setPromotionType(itemDisDetail.getPromotionType());// 优惠活动类型
		detailData.setPromotionId(itemDisDetail.getPromotionId());// 活动Id
		detailData.setPromotionName(itemDisDetail.getPromotionName());// 活动名称
		detailData.setGoodsId(itemDisDetail.getGoodsId());// 商品id
		detailData.setGoodsName(itemDisDetail.getGoodsName());// 商品名称
		detailData.setGoodsPrice(itemDisDetail.getGoodsPrice());// 商品价格
		detailData.setGoodsNumber(itemDisDetail.getGoodsNumber());// 商品数量
		detailData.setGoodsDisPrice(itemDisDetail.getGoodsDisPrice());// 优惠后的价格
		detailData.setFixedPriceGoods(itemDisDetail.isFixedPriceGoods());// 是否固定价格商品
		detailData.setOriginalSpecPrice(itemDisDetail.getOriginalSpecPrice());// 规格的原始价格
		detailData.setSpecExtraPrice(itemDisDetail.getSpecExtraPrice());// 规格加价
		detailData.setGoodsMemberPrice(itemDisDetail.getGoodsMemberPrice());// 商品会员价
		detailData.setGoodsMemberPoints(itemDisDetail.getGoodsMemberPoints());// 商品会员积分
		detailData.setSingleCouponDisAmt(itemDisDetail.getSingleCouponDisAmt());// 单品券的优惠金额
		detailData.setCurrentGoodsPayAmt(itemDisDetail.getCurrentGoodsPayAmt());// 当前实付金额
		detailData.setItemActivityPrice(itemDisDetail.getItemActivityPrice());// 单品的活动价格
		detailData.setGoodsMemberDisAmt(itemDisDetail.getGoodsMemberDisAmt());// 会员优惠金额
		detailData.setIsPackageGoods(itemDisDetail.getIsPackageGoods());
		detailData.setDishCashierMemo(itemDisDetail.getDishCashierMemo());
		detailData.setCalcModel(itemDisDetail.getCalcModel());
		detailData.setPrePackageedAmt(itemDisDetail.getPrePackageedAmt());// 套餐已分摊金额
		detailData.setPreDisPackageedAmt(itemDisDetail.getPreDisPackageedAmt());
		detailData.setGoodsExtraPrice(itemDisDetail.getGoodsExtraPrice());// 单品加价
		detailData.setGoodsExtraDisPrice(itemDisDetail.getGoodsExtraDisPrice());// 单品加价后优惠金额
		detailData.setQueueNum(itemDisDetail.getQueueNum());// 排序号
		detailData.setSplitGoods(itemDisDetail.isSplitGoods());// 是否拆单商品
		detailData.setOriginalDetailNo(itemDisDetail.getOriginalDetailNo());// 原始明细号
		detailData.setGoodsCashierDiscount(itemDisDetail.getGoodsCashierDiscount());// 收银员折扣
		detailData.setNotCalcGoodsDis(itemDisDetail.isNotCalcGoodsDis());
		detailData.setNotJoinPromotion(itemDisDetail.isNotJoinPromotion());
		detailData.setIsExchangeBuyGoods(itemDisDetail.getIsExchangeBuyGoods());// 是否换购商品
		detailData.setDisCouponList(itemDisDetail.getDisCouponList());// 单品优惠券列表
		detailData.setPackageDetailList(itemDisDetail.getPackageDetailList());// 与原数据共用同一引用
		// Spec entries are rebuilt as new objects, unlike the other list fields, which are passed
		// on as their getters return them.
		detailData.setSpecList(cloneDetailSpec(itemDisDetail.getSpecList()));
		detailData.setRelateGoodsId(itemDisDetail.getRelateGoodsId());
		detailData.setJoinCollision(itemDisDetail.isJoinCollision());
		detailData.setCollisionGoodsId(itemDisDetail.getCollisionGoodsId());
		detailData.setCollisionGoodsName(itemDisDetail.getCollisionGoodsName());
		detailData.setGoodsTypeList(itemDisDetail.getGoodsTypeList());

		return detailData;
	}

	private List<ItemDetailSpecData> cloneDetailSpec(List<ItemDetailSpecData> specList) {
		List<ItemDetailSpecData> specDataList = new ArrayList<ItemDetailSpecData>();
		// An empty source gives a new empty list, so the copy never holds the source's list
		// object.
		if (CollectionUtil.isEmpty(specList)) {
			return specDataList;
		}

		for (ItemDetailSpecData spec : specList) {
			ItemDetailSpecData specData = new ItemDetailSpecData();
			specData.setSpecName(spec.getSpecName());
			specData.setSpecDetailDesc(spec.getSpecDetailDesc());
			specData.setDetailExtraPrice(spec.getDetailExtraPrice());
			specData.setMarkupType(spec.getMarkupType());
			specData.setSpecAddPrice(spec.getSpecAddPrice());
			specDataList.add(specData);
		}

		return specDataList;
	}

}
