/*
 * Holds one order line item's pricing and discount state: unit, spec, member and discounted
 * prices, quantity, promotion, coupon, tax and surcharge data. It derives cent totals from these
 * fields. Every total branches on isPrePackageGoods: when calcModel is "1" or "2" it reads the
 * pre-stacked amounts prePackageedAmt or preDisPackageedAmt; otherwise it multiplies unit prices
 * by goodsNumber through MathUtil.multiplyNoScale. Eligibility checks such as canPartItemDis,
 * canBeGift and isUseCoupon read the flags that initDisBaseData, setPartDiscount and the setters
 * write. Set calcModel and the price fields first, since the totals read them at call time.
 */
package com.talvatia.saas.order.client.itemDis;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvatia.saas.order.client.common.DisConstants;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.util.MathUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品优惠信息
 */
public class ItemDisDetailData implements Serializable, Cloneable {

	/**
	 * Fixed serial version, so serialized instances stay readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 5521666099724356263L;

	// 商品详单流水号
	private long detailNo;
	// 第三方商品编号
	private String thirdDetailNo;
	// 商品编号(只针对单个商品)
	private long goodsId;
	// 商品名称(只针对单个商品)
	private String goodsName;
	// 商品单价(原价，含规格价格细价，不含规格差价，不含口味差价)
	private long goodsPrice;
	// 商品数量
	private double goodsNumber;
	// 商品优惠后单价(优惠后,含规格差价/菜品叠加,不含口味差价)
	private long goodsDisPrice;
	// 优惠真实抵扣价格(优惠后,含规格差价/菜品叠加,不含口味差价)
	private long actualDisPrice;
	// 商品选中规格差价（不含口味差价）
	private long specExtraPrice;
	// 商品原先做法差价
	private long originalSpecPrice;
	// 商品会员价(原价，含规格价格,细价，含规格差价，不含口味差价)
	private long goodsMemberPrice;
	// 口味会员优惠黄金积分
	private long goodsMemberPoints;
	// 商品会员优惠金额(商品单价*商品数量-商品会员优惠后金额)
	private long goodsMemberDisAmt;
	// 商品优惠金额(商品单价*商品数量-商品优惠后金额(含规格，不含会员差价))
	private long singleCouponDisAmt;
	// 商品原来结算金额
	private long currentGoodsPayAmt;
	// 商品折扣优惠使用信息
	private List<CouponDisDetailData> disCouponList;
	// 商品是否使用优惠券
	private boolean useCoupon = true;
	// 优惠券金额
	private long coupondDisNum;
	// 商品是否被部分优惠
	private boolean partDiscount;
	// 是否使用折扣优惠
	private boolean discounted;
	// 优惠类型
	private int discountType;
	// 优惠活动id
	private long promotionId;
	// 优惠活动类型
	private String promotionType;
	// 优惠活动名称
	private String promotionName;
	// 排队号，针对堂食餐位,nativeShop模式
	private int queueNum;
	// 优惠调整后的金额(尾差) 金额单位：分
	private long splitAmtAdj;
	// 备注
	private String dishCashierMemo;
	// 是否是固定价格
	private boolean fixedPriceGoods;
	// 商品原始详单编号
	private long originalDetailNo;
	// 商品是否要拆分 只针对使用折扣优惠的商品
	private boolean splitGoods;
	// 商品收银员优惠(正数) 1 表示 1折
	private double goodsCashierDiscount;
	// 是否交易调整(不叠加优惠) true 调整不叠加优惠
	private boolean notCalcGoodsDis;
	// 是否单品换购商品
	private boolean isExchangeBuyGoods;
	// 是否赠品
	private boolean isGiftedGoods;
	// 赠品活动id
	private long giftPromotionId;
	// 是否套餐商品
	private String isPackageGoods;
	// 套餐子商品明细
	private List<ItemPackageDetailData> packageDetailList = new ArrayList<>();
	// 规格明细
	private List<ItemDetailSpecData> specList = new ArrayList<>();
	// 是否临时菜品
	private String isTempGoods;
	// 是否改价商品 0 否 1 是
	private String isChangePrice;
	// 单品活动价格
	private long itemActivityPrice;

	/**
	 商品特殊类型
	 @see com.talvatia.saas.order.client.common.DisConstants.SpecialGoodsType
	 */
	private String specialGoodsType;

	// 是否参与套餐组合
	private boolean joinCollision;

	// 套餐覆盖关联商品
	private long collisionGoodsId;
	// 套餐覆盖关联商品名称
	private String collisionGoodsName;
	// 套餐分类集合
	private List<Long> goodsTypeList;

	// 是否不参与任何优惠
	private boolean notJoinDis;

	// 最小拆分金额(尾差) 不参与分摊的金额
	private long notJoinSplitAmt;

	// 计算模式("1"/"2" 为预先叠加)
	private String calcModel;
	// 预先处理叠加后金额(数量*单品金额(单品单价+规格差价+口味差价+收银员改价)
	private long prePackageedAmt;
	// 预先处理叠加后金额(单品优惠金额*数量+规格差价+口味差价)
	private long preDisPackageedAmt;
	// 商品额外原始金额(根据计算模式是套餐金额还是商品金额而变化)
	private long goodsExtraPrice;
	// 商品额外优惠金额(根据计算模式是套餐优惠金额还是商品优惠金额而变化)
	private long goodsExtraDisPrice;

	// 商品实付金额（或有优惠券信息）
	private long otherActualAmt;

	// 是否不参与促销活动优惠
	private boolean notJoinPromotion;

	// 是否可以修改优惠活动
	private boolean canChangePromotion;

	// 是否平摊会员价 true平摊 false不平摊
	private boolean avgMemPrice;

	// 拼团优惠份数
	private long grouponDisNum;

	/**
	 * 拼团平摊计算金额
	 */
	private long grouponCalcAmt;

	/**
	 * 关联商品信息ID<br>
	 * 1.加价购活动对(主商品-换购商品)
	 * 2.第二份半价活动对(商品-半价商品)
	 */
	private long relateGoodsId;

	/**
	 * 是否计算退款金额
	 */
	private boolean refundFlag;

	/**
	 * 一单多品id
	 */
	private String secondOrderNo;

	/**
	 * 税收总额
	 */
	private long includedTaxAmt;

	/**
	 * 除去税收但是包含附加费的重新计算后的成交价
	 */
	private long excludedTaxAmt;

	/**
	 * 除去税收后的成交价
	 */
	private long preTaxAmount;

	/**
	 * 原始税前金额
	 */
	private long origPreTaxAmount;

	/**
	 * 商品应用的附加费
	 */
	private List<SurchargeDetailInfo> surchargeDetailList = new ArrayList<>();

	/**
	 * 商品应用的税率信息
	 */
	private List<TaxInfo> taxList = new ArrayList<>();

	/**
	 * Plain string flag with only a getter and setter; no calculation in this class reads it.
	 */
	private String dishHasPackage;

	public long getOtherActualAmt() {
		return otherActualAmt;
	}

	public void setOtherActualAmt(long otherActualAmt) {
		this.otherActualAmt = otherActualAmt;
	}

	public boolean isUseCoupon() {
		// Coupons can be blocked by the stored flag, which defaults to true, or by a goodsType
		// listed in DisConstants.SpecialGoodsType.NOT_JOIN_CALC_TYPES. Setting useCoupon to true
		// therefore does not make a special charge item coupon-eligible.
		return useCoupon && !isSpecialChargeGoods();
	}

	public void setUseCoupon(boolean useCoupon) {
		this.useCoupon = useCoupon;
	}

	public long getSingleGoodsPriceExceptSpec() {
		return singleGoodsPriceExceptSpec;
	}

	public void setSingleGoodsPriceExceptSpec(long singleGoodsPriceExceptSpec) {
		this.singleGoodsPriceExceptSpec = singleGoodsPriceExceptSpec;
	}

	// 菜品不含规格的单品金额
	private long singleGoodsPriceExceptSpec;

	public long getCoupondDisNum() {
		return coupondDisNum;
	}

	public void setCoupondDisNum(long coupondDisNum) {
		this.coupondDisNum = coupondDisNum;
	}

	public boolean isExchangeBuyGoods() {
		return isExchangeBuyGoods;
	}

	/**
	 * Second getter over the same field as isExchangeBuyGoods(). It lets bean tools that expect a
	 * get/setIsExchangeBuyGoods pair see the property; setExchangeBuyGoods writes the same field.
	 */
	public boolean getIsExchangeBuyGoods() {
		return isExchangeBuyGoods;
	}

	public void setIsExchangeBuyGoods(boolean isExchangeBuyGoods) {
		this.isExchangeBuyGoods = isExchangeBuyGoods;
	}

	public List<CouponDisDetailData> getDisCouponList() {
		return disCouponList;
	}

	public void setDisCouponList(List<CouponDisDetailData> disCouponList) {
		this.disCouponList = disCouponList;
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	/**
	 * 获得商品原始总金额
	 * 	①已预处理:预先叠加金额 + 商品额外金额<br>
	 * 	②未预处理:(单品单价+规格差)*数量 + 商品额外金额 + 尾差
	 *
	 * @return 金额 单位：分
	 */
	public long getGoodsTotalOrigAmt() {
		// The pre-stacked branch adds only goodsExtraPrice, while the unit branch also adds
		// splitAmtAdj. Example for the unit branch: goodsPrice 1000, originalSpecPrice 200,
		// goodsNumber 2, goodsExtraPrice 0, splitAmtAdj -1 gives (1200*2) + 0 - 1 = 2399.
		return isPrePackageGoods() ? (prePackageedAmt + goodsExtraPrice)
			: (MathUtil.multiplyNoScale(goodsPrice + originalSpecPrice, goodsNumber).longValue() + goodsExtraPrice + splitAmtAdj);
	}

	/**
	 *
	 * @Title:getGoodsTotalDisAmt
	 * @Description:获得商品优惠后的金额(已优惠后金额 * 数量)
	 */
	public long getGoodsTotalDisAmt() {
		// This mirrors getGoodsTotalOrigAmt but uses goodsDisPrice with specExtraPrice, the
		// selected spec difference, instead of originalSpecPrice. Example: goodsDisPrice 800,
		// specExtraPrice 100, goodsNumber 2, goodsExtraDisPrice 50, splitAmtAdj 0 gives 1800 + 50
		// = 1850.
		long goodsTotalDisAmt = isPrePackageGoods() ? (preDisPackageedAmt + goodsExtraDisPrice) : (MathUtil.multiplyNoScale(goodsDisPrice + specExtraPrice, goodsNumber).longValue() + goodsExtraDisPrice + splitAmtAdj);
		return goodsTotalDisAmt;
	}

	public long getGoodsTotalDisAmtNoExtra() {
		// For prepackaged goods this returns preDisPackageedAmt. Otherwise it
		// is goodsDisPrice times quantity plus splitAmtAdj, with no spec or extra amounts.
		long goodsTotalDisAmt = isPrePackageGoods() ? preDisPackageedAmt : MathUtil.multiplyNoScale(goodsDisPrice, goodsNumber).longValue() + splitAmtAdj;
		return goodsTotalDisAmt;
	}

	/**
	 * 获得商品原始总金额
	 * @return 金额 单位：分
	 */
	public long getGoodsTotalOrigAmtNoExtra() {
		// This leaves out all spec differences and goodsExtraPrice, so it can be lower than
		// getGoodsTotalOrigAmt. The pre-stacked branch returns prePackageedAmt alone, without
		// splitAmtAdj.
		long goodsTotalDisAmt = isPrePackageGoods() ? prePackageedAmt : MathUtil.multiplyNoScale(goodsPrice, goodsNumber).longValue() + splitAmtAdj;
		return goodsTotalDisAmt;
	}

	/**
	 * 初始化商品优惠后的金额
	 * @param totalDisAmt 优惠后的总金额
	 */
	public void initGoodsDisAmtByTotal(double totalDisAmt) {
		// Derives a unit discounted price from a line total, truncated to whole cents by
		// longValue(). Example: totalDisAmt 2400 and goodsNumber 3 give goodsDisPrice 800. The
		// result depends on goodsNumber being set first.
		this.goodsDisPrice = MathUtil.divide(totalDisAmt, goodsNumber).longValue();
	}

	/**
	 * 获得商品总优惠金额
	 * @return 金额 单位：分
	 */
	public long getItemDisReduceAmt() {
		// Type 4 compares original and discounted amounts including spec differences. It ignores
		// goodsExtraPrice, goodsExtraDisPrice and splitAmtAdj. With calcModel "1" or "2" it is
		// simply prePackageedAmt minus preDisPackageedAmt.
		if (discountType == 4) {
			long disAmt = isPrePackageGoods() ? prePackageedAmt : MathUtil.multiplyNoScale(goodsPrice + originalSpecPrice, goodsNumber).longValue();
			long payAmt = isPrePackageGoods() ? preDisPackageedAmt : MathUtil.multiplyNoScale(goodsDisPrice + specExtraPrice, goodsNumber).longValue();
			return disAmt - payAmt;
		} else if (discountType == 1) {
			// Type 1 yields a reduction only after the item has been marked discounted, as
			// initDisBaseData does.
			if (!discounted) {
				return 0L;
			}
			// The reduction is computed two ways: per-unit difference times quantity, and total
			// original minus total discounted. With a fractional goodsNumber the two products can
			// round differently. For whole quantities they agree, e.g. 1000 and 800 at quantity 3
			// give 600 both ways.
			long unitDisAmt = MathUtil.multiplyNoScale(goodsPrice - goodsDisPrice, goodsNumber).longValue();
			long totalDisAmt = MathUtil.multiplyNoScale(goodsPrice, goodsNumber).longValue() - MathUtil.multiplyNoScale(goodsDisPrice, goodsNumber).longValue();
			// The larger of the two figures is kept, so a rounding difference never lowers the
			// reported reduction.
			return totalDisAmt > unitDisAmt ? totalDisAmt : unitDisAmt;
		}
		// Any other discountType, including the default 0, reports no item discount.
		return 0l;
	}

	/**
	 * 获得商品会员总价(会员价+规格差价)*数量，固定价格商品为0
	 */
	public long getTotalGoodsMemberPrice() {
		// Fixed-price items report zero for every member-price and member-point total below.
		if (isFixedPriceGoods()) {
			return 0L;
		}
		// The member total adds specExtraPrice to each unit before multiplying. Example: member
		// price 900, spec 100, quantity 2 gives 2000.
		return MathUtil.multiplyNoScale(goodsMemberPrice + specExtraPrice, goodsNumber).longValue();
	}

	/**
	 * 获得商品会员价优惠总金额，固定价格商品为0
	 */
	public long getTotalGoodsMemberPriceDisAmt() {
		if (isFixedPriceGoods()) {
			return 0L;
		}
		// Only the original side switches to prePackageedAmt for pre-stacked items; the member
		// side is always goodsMemberPrice times quantity. Neither side includes spec differences.
		long origAmt = isPrePackageGoods() ? prePackageedAmt : MathUtil.multiplyNoScale(goodsPrice, goodsNumber).longValue();
		long memberAmt = MathUtil.multiplyNoScale(goodsMemberPrice, goodsNumber).longValue();
		return origAmt - memberAmt;
	}

	/**
	 * 获得商品会员积分总额，固定价格商品为0
	 */
	public long getTotalGoodsMemberPointAmt() {
		if (isFixedPriceGoods()) {
			return 0L;
		}
		// Example: 30 points per unit at quantity 2 gives 60.
		return MathUtil.multiplyNoScale(goodsMemberPoints, goodsNumber).longValue();
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public boolean isPartDiscount() {
		return partDiscount;
	}

	public void setPartDiscount(boolean partDiscount) {
		this.partDiscount = partDiscount;
	}

	public long getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(long promotionId) {
		this.promotionId = promotionId;
	}


	public boolean isDiscounted() {
		return discounted;
	}

	public void setDiscounted(boolean discounted) {
		this.discounted = discounted;
	}

	public long getDetailNo() {
		return detailNo;
	}

	public void setDetailNo(long detailNo) {
		this.detailNo = detailNo;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public long getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public double getGoodsNumber() {
		return goodsNumber;
	}

	public long getGoodsNumLong() {
		// The cast drops any fraction, so a quantity of 2.5 reads as 2.
		return (long) goodsNumber;
	}

	public void setGoodsNumber(long goodsNumber) {
		// The long overload widens the value into the double field, so both setters store the same
		// representation.
		this.goodsNumber = goodsNumber;
	}

	public void setGoodsNumber(double goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public long getGoodsDisPrice() {
		return goodsDisPrice;
	}

	public void setGoodsDisPrice(long goodsDisPrice) {
		this.goodsDisPrice = goodsDisPrice;
	}

	public long getActualDisPrice() {
		return actualDisPrice;
	}

	public void setActualDisPrice(long actualDisPrice) {
		this.actualDisPrice = actualDisPrice;
	}

	public int getQueueNum() {
		return queueNum;
	}

	public void setQueueNum(int queueNum) {
		this.queueNum = queueNum;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	/**
	 * 按活动参数初始化单品优惠基础数据
	 */
	public void initDisBaseData(ItemDisBaseParam baseParam) {
		// Marks the item both partially and fully discounted as a type-1 activity. That makes
		// isItemDisActivity return true and routes getItemDisReduceAmt through its type-1 branch.
		setPartDiscount(true);
		setDiscounted(true);
		setDiscountType(1);
		setPromotionId(baseParam.getPromotionId());
		setPromotionType(baseParam.getPromotionType());
		setPromotionName(baseParam.getPromotionName());
	}

	public boolean isFixedPriceGoods() {
		return fixedPriceGoods;
	}

	public void setFixedPriceGoods(boolean fixedPriceGoods) {
		this.fixedPriceGoods = fixedPriceGoods;
	}

	public boolean isSplitGoods() {
		return splitGoods;
	}

	public void setSplitGoods(boolean splitGoods) {
		this.splitGoods = splitGoods;
	}

	public long getSpecExtraPrice() {
		return specExtraPrice;
	}

	public void setSpecExtraPrice(long specExtraPrice) {
		this.specExtraPrice = specExtraPrice;
	}

	public long getGoodsMemberPrice() {
		return goodsMemberPrice;
	}

	public void setGoodsMemberPrice(long goodsMemberPrice) {
		this.goodsMemberPrice = goodsMemberPrice;
	}

	public long getGoodsMemberPoints() {
		return goodsMemberPoints;
	}

	public void setGoodsMemberPoints(long goodsMemberPoints) {
		this.goodsMemberPoints = goodsMemberPoints;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public long getSingleCouponDisAmt() {
		return singleCouponDisAmt;
	}

	public void setSingleCouponDisAmt(long singleCouponDisAmt) {
		this.singleCouponDisAmt = singleCouponDisAmt;
	}

	public long getCurrentGoodsPayAmt() {
		return currentGoodsPayAmt;
	}

	public void setCurrentGoodsPayAmt(long currentGoodsPayAmt) {
		this.currentGoodsPayAmt = currentGoodsPayAmt;
	}

	/**
	 * 是否单品优惠活动
	 *
	 * @return false/true
	 */
	public boolean isItemDisActivity() {
		// Only discounted items of type 1 or 4 count as an item activity. A type set without the
		// discounted flag does not.
		if (discounted && (discountType == 1 || discountType == 4)) {
			return true;
		}
		return false;
	}

	public long getItemActivityPrice() {
		return itemActivityPrice;
	}

	public void setItemActivityPrice(long itemActivityPrice) {
		this.itemActivityPrice = itemActivityPrice;
	}

	public long getGoodsMemberDisAmt() {
		return goodsMemberDisAmt;
	}

	public void setGoodsMemberDisAmt(long goodsMemberDisAmt) {
		this.goodsMemberDisAmt = goodsMemberDisAmt;
	}

	public String getIsPackageGoods() {
		return isPackageGoods;
	}

	public void setIsPackageGoods(String isPackageGoods) {
		this.isPackageGoods = isPackageGoods;
	}

	public List<ItemPackageDetailData> getPackageDetailList() {
		return packageDetailList;
	}

	public void setPackageDetailList(List<ItemPackageDetailData> packageDetailList) {
		this.packageDetailList = packageDetailList;
	}

	public List<ItemDetailSpecData> getSpecList() {
		return specList;
	}

	public void setSpecList(List<ItemDetailSpecData> specList) {
		this.specList = specList;
	}

	public boolean isPackageGoods() {
		// The string flag is compared to "1" with the literal first, so a null isPackageGoods
		// simply yields false.
		return "1".equals(isPackageGoods);
	}

	/**
	 * 获取去掉规格的金额优惠
	 * @return long
	 */
	public long getGoodsPayAmtExceptSpec() {
		// Strips the spec difference for the whole quantity and the extra discounted amount from
		// the stored pay amount. Example: pay 2000, spec 100, quantity 2, extra 0 gives 1800.
		long payAmtExceptSpec = currentGoodsPayAmt - MathUtil.multiplyNoScale(specExtraPrice, goodsNumber).longValue() - goodsExtraDisPrice;
		// A negative remainder is floored at zero, so callers never receive a negative amount.
		if (payAmtExceptSpec < 0) {
			return 0l;
		}
		return payAmtExceptSpec;
	}

	public String getDishCashierMemo() {
		return dishCashierMemo;
	}

	public void setDishCashierMemo(String dishCashierMemo) {
		this.dishCashierMemo = dishCashierMemo;
	}

	public boolean isNotCalcGoodsDis() {
		return notCalcGoodsDis;
	}

	public void setNotCalcGoodsDis(boolean notCalcGoodsDis) {
		this.notCalcGoodsDis = notCalcGoodsDis;
	}

	public long getOriginalDetailNo() {
		return originalDetailNo;
	}

	/**
	 * 商品是否能够参与部分单品优惠
	 */
	public boolean canPartItemDis() {
		// An item already in a partial discount is refused first. The later checks reject
		// adjustment-only items, items excluded from promotions, and exchange-buy items.
		if (isPartDiscount()) {
			return false;
		}
		if (isNotCalcGoodsDis()) {
			return false;
		}
		if (isNotJoinPromotion()) {
			return false;
		}
		if (isExchangeBuyGoods()) {
			return false;
		}
		return true;
	}

	/**
	 * 商品是否能够作为赠品
	 */
	public boolean canBeGift() {
		// Gift eligibility is stricter than canPartItemDis. It also rejects any discounted item
		// and fixed-price items, but it does not look at the partial-discount flag.
		if (isDiscounted()) {
			return false;
		}
		if (isFixedPriceGoods()) {
			return false;
		}
		if (isNotCalcGoodsDis()) {
			return false;
		}
		if (isNotJoinPromotion()) {
			return false;
		}
		if (isExchangeBuyGoods()) {
			return false;
		}
		return true;
	}

	public void setOriginalDetailNo(long originalDetailNo) {
		this.originalDetailNo = originalDetailNo;
	}

	/**
	 * 获取优惠调整后的金额(所有人分摊的尾差)。
	 * 例:以套餐为单位分摊尾差,每个子商品分摊尾差结果累加,与套餐分摊后的尾差相等
	 *
	 * @return 金额 单位：分
	 */
	public long getSplitAmtAdj() {
		return splitAmtAdj;
	}

	public void setSplitAmtAdj(long splitAmtAdj) {
		this.splitAmtAdj = splitAmtAdj;
	}


	public String getCalcModel() {
		return calcModel;
	}

	public void setCalcModel(String calcModel) {
		this.calcModel = calcModel;
	}

	/**
	 * 预处理预先叠加后的金额  金额单位：分
	 *
	 * @return 金额
	 */
	public long getPrePackageedAmt() {
		return prePackageedAmt;
	}

	public void setPrePackageedAmt(long prePackageedAmt) {
		this.prePackageedAmt = prePackageedAmt;
	}

	/**
	 * 优惠后预处理预先叠加后的金额
	 *
	 * @return 金额
	 */
	public long getPreDisPackageedAmt() {
		return preDisPackageedAmt;
	}

	public void setPreDisPackageedAmt(long preDisPackageedAmt) {
		this.preDisPackageedAmt = preDisPackageedAmt;
	}

	/**
	 * 预先叠加套餐子商品原价额外金额
	 *
	 * @return 金额
	 */
	public long getGoodsExtraPrice() {
		return goodsExtraPrice;
	}

	public void setGoodsExtraPrice(long goodsExtraPrice) {
		this.goodsExtraPrice = goodsExtraPrice;
	}

	/**
	 * 预先叠加套餐子商品优惠额外金额
	 *
	 * @return 金额
	 */
	public long getGoodsExtraDisPrice() {
		return goodsExtraDisPrice;
	}

	public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
		this.goodsExtraDisPrice = goodsExtraDisPrice;
	}


	/**
	 * 是否套餐预先叠加
	 *
	 * @return true(套餐预先叠加) / false(整单、套餐内单品优惠叠加)
	 */
	public boolean isPrePackageGoods() {
		// Only the exact strings "1" and "2" select the pre-stacked amounts; null or any other
		// calcModel uses unit prices times quantity.
		return "1".equals(calcModel) || "2".equals(calcModel);
	}

	@Override
	public ItemDisDetailData clone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly, so the clone shares the same list instances
		// (specList, packageDetailList, taxList, surchargeDetailList and the others) with the
		// original.
		return (ItemDisDetailData) super.clone();
	}

	public void setPartDiscount(ItemDisBaseParam baseParam) {
		// Unlike initDisBaseData, this overload leaves an item that is already discounted
		// untouched, so its promotion fields are not overwritten.
		if (this.isDiscounted()) {
			return;
		}
		// Records the promotion as a partial discount only; discounted and discountType keep their
		// current values.
		this.partDiscount = true;
		this.promotionId = baseParam.getPromotionId();
		this.promotionType = baseParam.getPromotionType();
		this.promotionName = baseParam.getPromotionName();
	}

	public void setOriginalSpecPrice(long originalSpecPrice) {
		this.originalSpecPrice = originalSpecPrice;
	}

	public long getOriginalSpecPrice() {
		return originalSpecPrice;
	}

	public double getGoodsCashierDiscount() {
		return goodsCashierDiscount;
	}

	public void setGoodsCashierDiscount(double goodsCashierDiscount) {
		this.goodsCashierDiscount = goodsCashierDiscount;
	}

	/**
	 * 获得商品优惠后的金额
	 */
	public long getTotalDiscountedPrice() {
		// Because the conditional operator binds looser than +, splitAmtAdj is added only in the
		// unit branch. The result therefore equals getGoodsTotalDisAmt in both branches.
		return isPrePackageGoods() ? (preDisPackageedAmt + goodsExtraDisPrice) : (MathUtil.multiplyNoScale(goodsDisPrice + specExtraPrice, goodsNumber).longValue() + goodsExtraDisPrice) +
			splitAmtAdj;
	}

	/**
	 * 获得商品单价（含原先做法差价）
	 */
	public long getSinglePrice() {
		// Uses originalSpecPrice, the same unit basis as the non-pre-stacked branch of
		// getGoodsTotalOrigAmt.
		long price = goodsPrice + originalSpecPrice;
		return price;
	}

	/**
	 * Writes the same field as setIsExchangeBuyGoods, giving each getter naming style a matching
	 * setter.
	 */
	public void setExchangeBuyGoods(boolean isExchangeBuyGoods) {
		this.isExchangeBuyGoods = isExchangeBuyGoods;
	}

	public boolean isGiftedGoods() {
		return isGiftedGoods;
	}

	public void setGiftedGoods(boolean isGiftedGoods) {
		this.isGiftedGoods = isGiftedGoods;
	}

	public long getGiftPromotionId() {
		return giftPromotionId;
	}

	public void setGiftPromotionId(long giftPromotionId) {
		this.giftPromotionId = giftPromotionId;
	}

	public String getIsTempGoods() {
		return isTempGoods;
	}

	public void setIsTempGoods(String isTempGoods) {
		this.isTempGoods = isTempGoods;
	}

	public String getIsChangePrice() {
		return isChangePrice;
	}

	public void setIsChangePrice(String isChangePrice) {
		this.isChangePrice = isChangePrice;
	}


	public String getSpecialGoodsType() {
		return specialGoodsType;
	}

	public void setSpecialGoodsType(String specialGoodsType) {
		this.specialGoodsType = specialGoodsType;
	}

	/**
	 * 是否是收银员临时改价菜
	 *
	 * @return 是/否
	 */
	public boolean isChangePriceGoods() {
		// Either flag equal to "1" qualifies; null flags count as not set.
		return "1".equals(isChangePrice) || "1".equals(isTempGoods);
	}

	/**
	 * 是否餐盒类商品
	 *
	 * @return 是/否
	 */
	public boolean isLunchBoxType() {
		return "04".equals(specialGoodsType);
	}

	public boolean isNotJoinPromotion() {
		return notJoinPromotion;
	}

	public void setNotJoinPromotion(boolean notJoinPromotion) {
		this.notJoinPromotion = notJoinPromotion;
	}

	public boolean isCanChangePromotion() {
		return canChangePromotion;
	}

	public void setCanChangePromotion(boolean canChangePromotion) {
		this.canChangePromotion = canChangePromotion;
	}

	/**
	 * 拼团活动中平摊金额
	 */
	public long getGrouponCalcAmt() {
		return grouponCalcAmt;
	}

	public void setGrouponCalcAmt(long grouponCalcAmt) {
		this.grouponCalcAmt = grouponCalcAmt;
	}

	public long getGrouponDisNum() {
		return grouponDisNum;
	}

	public void setGrouponDisNum(long grouponDisNum) {
		this.grouponDisNum = grouponDisNum;
	}

	public long getRelateGoodsId() {
		return relateGoodsId;
	}

	public void setRelateGoodsId(long relateGoodsId) {
		this.relateGoodsId = relateGoodsId;
	}

	public boolean isRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(boolean refundFlag) {
		this.refundFlag = refundFlag;
	}

	public boolean isAvgMemPrice() {
		return avgMemPrice;
	}

	public void setAvgMemPrice(boolean avgMemPrice) {
		this.avgMemPrice = avgMemPrice;
	}

	/**
	 * 获取不参与优惠部分拼单金额
	 */
	public long getNotJoinSplitAmt() {
		return notJoinSplitAmt;
	}

	public void setNotJoinSplitAmt(long notJoinSplitAmt) {
		this.notJoinSplitAmt = notJoinSplitAmt;
	}

	public String getThirdDetailNo() {
		return thirdDetailNo;
	}

	public void setThirdDetailNo(String thirdDetailNo) {
		this.thirdDetailNo = thirdDetailNo;
	}

	public List<TaxInfo> getTaxList() {
		return taxList;
	}

	public void setTaxList(List<TaxInfo> taxList) {
		this.taxList = taxList;
	}

	public long getIncludedTaxAmt() {
		return includedTaxAmt;
	}

	public void setIncludedTaxAmt(long includedTaxAmt) {
		this.includedTaxAmt = includedTaxAmt;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * 商品分类编号
	 */
	private String goodsType;

	public boolean isNotJoinDis() {
		return notJoinDis;
	}

	public void setNotJoinDis(boolean notJoinDis) {
		this.notJoinDis = notJoinDis;
	}

	/**
	 * fastjson skips this derived flag when serializing, so it is recomputed from goodsType rather
	 * than stored as its own JSON value.
	 */
	@JSONField(serialize = false)
	public boolean isSpecialChargeGoods() {
		// A null goodsType is treated as an ordinary item, and no set lookup is attempted.
		return goodsType != null && DisConstants.SpecialGoodsType.NOT_JOIN_CALC_TYPES.contains(goodsType);
	}

	public long getExcludedTaxAmt() {
		return excludedTaxAmt;
	}

	public void setExcludedTaxAmt(long excludedTaxAmt) {
		this.excludedTaxAmt = excludedTaxAmt;
	}

	public String getSecondOrderNo() {
		return secondOrderNo;
	}

	public void setSecondOrderNo(String secondOrderNo) {
		this.secondOrderNo = secondOrderNo;
	}

	public List<SurchargeDetailInfo> getSurchargeDetailList() {
		return surchargeDetailList;
	}

	public void setSurchargeDetailList(List<SurchargeDetailInfo> surchargeDetailList) {
		this.surchargeDetailList = surchargeDetailList;
	}

	public long getPreTaxAmount() {
		return preTaxAmount;
	}

	public void setPreTaxAmount(long preTaxAmount) {
		this.preTaxAmount = preTaxAmount;
	}

	public boolean isJoinCollision() {
		return joinCollision;
	}

	public void setJoinCollision(boolean joinCollision) {
		this.joinCollision = joinCollision;
	}

	public long getCollisionGoodsId() {
		return collisionGoodsId;
	}

	public void setCollisionGoodsId(long collisionGoodsId) {
		this.collisionGoodsId = collisionGoodsId;
	}

	public String getCollisionGoodsName() {
		return collisionGoodsName;
	}

	public void setCollisionGoodsName(String collisionGoodsName) {
		this.collisionGoodsName = collisionGoodsName;
	}

	public List<Long> getGoodsTypeList() {
		return goodsTypeList;
	}

	public void setGoodsTypeList(List<Long> goodsTypeList) {
		this.goodsTypeList = goodsTypeList;
	}

	/**
	 * 参与套餐组合时的优惠减免金额，未参与则为0
	 */
	public long getCollisionDisReduceAmt() {
		// Items outside a package combination report zero whatever their prices.
		if (!joinCollision) {
			return 0l;
		}
		// Original minus discounted total, both with their extra amounts. In the unit branch
		// splitAmtAdj appears on both sides and cancels, so it never changes this reduction.
		return getGoodsTotalOrigAmt() - getGoodsTotalDisAmt();

	}

	public long getOrigPreTaxAmount() {
		return origPreTaxAmount;
	}

	public void setOrigPreTaxAmount(long origPreTaxAmount) {
		this.origPreTaxAmount = origPreTaxAmount;
	}

	public String getDishHasPackage() {
		return dishHasPackage;
	}

	public void setDishHasPackage(String dishHasPackage) {
		this.dishHasPackage = dishHasPackage;
	}
}
