/*
 * Holds one order line: its prices, quantities, specs, kitchen and payment states, and any
 * set-meal child lines, all filled from a JSON detail object. parseWithJSON is the full parse: it
 * reads the fields, then derives totalAmt, cashierDisPrice, totalDisAmt and totalDiscount in a
 * fixed order, and only after that builds the spec list, the child lines and the joined spec
 * names. parseWithJSONForKDS is a lighter parse for kitchen display that reads states and specs
 * but computes no amounts. The raw JSON of the last full or kitchen parse is kept, so
 * resetApplyOrderProduct can parse it again and drop totals that applyOrderProductModel merged in.
 * Equality and hashing use detailNo, thirdDetailNo and scteCartNo, while sorting uses the goodsSn
 * of the attached productModell.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {
	private Long goodsBasePrice;
	private long detailNo;
	private String thirdDetailNo="";
	private String scteCartNo="";
	private long goodsId;
	private String goodsName;
	private List<OrderSpecModel> specList;
	/**
	 * Both parses set goodsNumber and totalGoodsNumber from the same JSON value. After that, only
	 * totalGoodsNumber grows when applyOrderProductModel merges other lines in.
	 */
	private double goodsNumber=0.0;
	private double totalGoodsNumber=0.0;
	private double pkgGoodsCopies=0.0;
	private Long specExtraPrice;
	private long goodsPrice;
	private long cashierDisPrice;
	private double cashierDiscount;
	private String markPrint;
	private String printSerialNo = "";
	private String detailPayState = "";
	private String payRecordPayState = "";
	private String detailPaySsn = "";
	private boolean isGoodsDiscount = false;
	private boolean isPayDone;
	private String onlySpecName ="";//扣除是否打包选项后的规格
	@Expose(deserialize = false, serialize = false)
	public boolean select;
	private String dishCashierId = "";
	@Expose(deserialize = false, serialize = false)
	private boolean isOprByPad;
	@Expose(deserialize = false, serialize = false)
	private String dishState;
	@Expose(deserialize = false, serialize = false)
	private String dishUserMemo;
	@Expose(deserialize = false, serialize = false)
	private String dishCancelReason;
	@Expose(deserialize = false, serialize = false)
	private String dishCashierMemo;
	@Expose(deserialize = false, serialize = false)
	private String dishPrintState = "";//是否已打印小票0 未 ，1已打印
	private String dishTalvatiaId;
	@Expose(deserialize = false, serialize = false)
	private String detailMemo;
	@Expose(deserialize = false, serialize = false)
	private String dishHasHurried;
	@Expose(deserialize = false, serialize = false)
	private String dishHasFinish;//是否完成 0未完成，1已完成
	@Expose(deserialize = false, serialize = false)
	private String detailPayDate;
	@Expose(deserialize = false, serialize = false)
	private String goodsDisType;
	@Expose(deserialize = false, serialize = false)
	private long goodsMemberPrice;
	private long goodsMemberPoints;
	@Expose(deserialize = false, serialize = false)
	private String goodsBasket;
	@Expose(deserialize = false, serialize = false)
	private boolean isWeighGoods;
	private long goodsPayAmt;
	@Expose(deserialize = false, serialize = false)
	private String specNames;
	@Expose(deserialize = false, serialize = false)
	private String isPackageGoods;
	@Expose(deserialize = false, serialize = false)
	private List<OrderProductModel> packageDetailList = new ArrayList<>();

	@Expose(deserialize = false, serialize = false)
	private boolean isPckProduct;
	@Expose(deserialize = false, serialize = false)
	private String pkgDetailThridDetailNo;
	@Expose(deserialize = false, serialize = false)
	private boolean isDishConfirm;
	//最近一次解析的原始JSON
	@Expose(deserialize = false, serialize = false)
	private String optJSONObjectJSON;

	private String packageName = "";

	/**
	 * Picks the amount rule: membership in PRE_AMT_LIST makes isPreAmt true, and "3" makes
	 * isPreDiscountAmt true.
	 */
	private String calcModel = "0";
	/**
	 * Used in place of price times count for totalAmt and totalDisAmt when the calc model is in
	 * the pre-amount list.
	 */
	private long prePackageedAmt=0;
	private long goodsExtraPrice = 0;
	@Expose(deserialize = false, serialize = false)
	private long goodsExtraDisPrice = 0;
	@Expose(deserialize = false, serialize = false)
	private String uuid = "";
	@Expose(deserialize = false, serialize = false)
	private long totalAmt = 0;
	@Expose(deserialize = false, serialize = false)
	private long totalDisAmt = 0;
	/**
	 * Paid amount as a percentage of totalAmt; 100 means no discount, and isTotalDiscount tests
	 * for values below 100.
	 */
	@Expose(deserialize = false, serialize = false)
	private double totalDiscount = 100;
	@Expose(deserialize = false, serialize = false)
	private boolean kitchenPrint=true;
	/**
	 * Read only by compareTo; a null here sorts the line ahead of lines that have one.
	 */
	@Expose(deserialize = false, serialize = false)
	public ProductModel productModell;
	@Expose(deserialize = false, serialize = false)
	private String addDishChannel ="01";
	@Expose(deserialize = false, serialize = false)
	private String dishCrtTm="";
	@Expose(deserialize = false, serialize = false)
	private String dishUpdTm="";
	@Expose(deserialize = false, serialize = false)
	private String goodsUnit="";
	@Expose(deserialize = false, serialize = false)
	private String stockZhUnit;
	private String isFixedPriceGoods="0";
	@Expose(deserialize = false, serialize = false)
	private long promotionId = 0;

	@Expose(deserialize = false, serialize = false)
	private String goodsPromotionWay="2";//商品会员优惠抵扣方式（1:积分优惠  2:无积分优惠）

	@Expose(deserialize = false, serialize = false)
	public String remakeProductOrderOne = null;
	@Expose(deserialize = false, serialize = false)
	public boolean isConfirmDelete;

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public Long getSpecExtraPrice() {
		return specExtraPrice;
	}

	public void setSpecExtraPrice(Long specExtraPrice) {
		this.specExtraPrice = specExtraPrice;
	}

	public Long getGoodsBasePrice() {
		return goodsBasePrice;
	}

	public void setGoodsBasePrice(Long goodsBasePrice) {
		this.goodsBasePrice = goodsBasePrice;
	}

	public double getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(double goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	//整个数量
	public double getTotalGoodsNumber() {
		// Includes counts merged from other lines by applyOrderProductModel, unlike
		// getGoodsNumber.
		return totalGoodsNumber;
	}


	public List<OrderSpecModel> getSpecList() {
		return specList;
	}

	public void setSpecList(List<OrderSpecModel> specList) {
		this.specList = specList;
	}

	public long getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getThirdDetailNo() {
		return thirdDetailNo;
	}

	public void setThirdDetailNo(String thirdDetailNo) {
		this.thirdDetailNo = thirdDetailNo;
	}
	public String getScteCartNo() {
		return scteCartNo;
	}

	public void setScteCartNo(String scteCartNo) {
		this.scteCartNo = scteCartNo;
	}

	public String getGoodsName() {
		// Writes the empty string back into the field, so later direct reads of goodsName also see
		// it rather than null.
		if (goodsName==null){
			goodsName="";
		}

		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMarkPrint() {
		return markPrint;
	}

	public void setMarkPrint(String markPrint) {
		this.markPrint = markPrint;
	}

	public long getTotalAmt() {
		return  totalAmt;
	}

	public long getCashierDisPrice() {
		return cashierDisPrice;
	}

	public void setCashierDisPrice(long cashierDisPrice) {
		this.cashierDisPrice = cashierDisPrice;
	}

	public double getCashierDiscount() {
		return cashierDiscount;
	}

	public long getTotalDisAmt() {
		return totalDisAmt;
	}

	public boolean isGoodsDiscount() {
		return isGoodsDiscount;
	}

	public String getDishCrtTm() {
		return dishCrtTm;
	}

	public String getDishUpdTm() {
		// Falls back to the creation time when no update time was parsed, so callers always get
		// the newer of the two known stamps.
		if (TextUtils.isEmpty(dishUpdTm)){
			return dishCrtTm;
		}
		return dishUpdTm;
	}

	public String getDetailPayDate() {
		return detailPayDate;
	}

	public String getDishHasHurried() {
		return dishHasHurried;
	}

	/**
	 * "1" marks a hurried dish; "2", tested below, is a separate state, so the two checks never
	 * both hold.
	 */
	public boolean isDishHurried(){
		return "1".equals(dishHasHurried);
	}

	//是否等待叫号
	public boolean isDishWaitTime(){
		return "2".equals(dishHasHurried);
	}

	public void setDishHasHurried(String dishHasHurried) {
		this.dishHasHurried = dishHasHurried;
	}

	public String getDishHasFinish() {
		return dishHasFinish;
	}

	public void setDishHasFinish(String dishHasFinish) {
		this.dishHasFinish = dishHasFinish;
	}

	public long getGoodsMemberPrice() {
		return goodsMemberPrice;
	}

	public boolean isPayDone() {
		return isPayDone;
	}

	public void setPayDone(boolean payDone) {
		isPayDone = payDone;
	}

	public String getGoodsDisType() {
		return goodsDisType;
	}

	public void setGoodsDisType(String goodsDisType) {
		this.goodsDisType = goodsDisType;
	}

	public String getIsPackageGoods() {
		return isPackageGoods;
	}

	public void setIsPackageGoods(String isPackageGoods) {
		this.isPackageGoods = isPackageGoods;
	}

	public List<OrderProductModel> getPackageDetailList() {
		return packageDetailList;
	}
	//是否套餐子项
	public boolean isPckProduct() {
		return isPckProduct;
	}

	public long getGoodsPayAmt() {
		return goodsPayAmt;
	}

	public void setGoodsPayAmt(long goodsPayAmt) {
		this.goodsPayAmt = goodsPayAmt;
	}

	public String getGoodsBasket() {
		return goodsBasket;
	}

	public String getDetailPaySsn() {
		return detailPaySsn;
	}

	public void setDetailPaySsn(String detailPaySsn) {
		this.detailPaySsn = detailPaySsn;
	}

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public String getPayRecordPayState() {
		return payRecordPayState;
	}

	public void setPayRecordPayState(String payRecordPayState) {
		this.payRecordPayState = payRecordPayState;
	}

	public boolean isKitchenPrint() {
		return kitchenPrint;
	}

	public String getPrintSerialNo() {
		return printSerialNo;
	}

	public long getGoodsExtraPrice() {
		return goodsExtraPrice;
	}

	public long getGoodsExtraDisPrice() {
		return goodsExtraDisPrice;
	}

	public String[] getPrintSerialNos() {
		// Returns null rather than an empty array when there is no serial, so callers must
		// null-check; otherwise "A1,B2" yields ["A1", "B2"].
		if (TextUtils.isEmpty(printSerialNo)) {
			return null;
		} else {
			return printSerialNo.split(",");
		}
	}

	public String getPackageName() {
		return packageName;
	}

	public long getGoodsMemberPoints() {
		return goodsMemberPoints;
	}

	public String getGoodsBasketName() {
		String goodsBasketName = goodsBasket;
		// An empty basket gets the default label. A one-character basket gets the suffix, so "3"
		// becomes "3号篮子". Two or more characters are returned as they are.
		if (TextUtils.isEmpty(goodsBasketName)) {
			goodsBasketName =  "默认篮子";//为空展示"默认篮子"
		} else if (goodsBasketName.length() < 2) {
			goodsBasketName = goodsBasketName + "号篮子";
		}
		return goodsBasketName;
	}

	/**
	 * Kitchen-display parse: it reads identity, state, memo and spec fields but no prices, so the
	 * amount fields keep their earlier values. The caller sets isPckProduct before the call for
	 * child lines, because that flag picks the spec key and skips dishHasHurried.
	 */
	public void parseWithJSONForKDS(JSONObject detailObject) {
		optJSONObjectJSON = detailObject.toString();
		detailNo = detailObject.optLong("detailNo");
		thirdDetailNo = detailObject.optString("thirdDetailNo");
		goodsId = detailObject.optLong("goodsId");
		goodsName = detailObject.optString("goodsName");
		dishState = detailObject.optString("dishState");
		dishUserMemo = detailObject.optString("dishUserMemo");
		dishCancelReason = detailObject.optString("dishCancelReason");
		dishCashierMemo = detailObject.optString("dishCashierMemo");
		addDishChannel = detailObject.optString("addDishChannel");
		detailMemo = detailObject.optString("detailMemo");
		detailPayDate = detailObject.optString("detailPayDate");
		dishCrtTm = detailObject.optString("dishCrtTm");
		dishUpdTm = detailObject.optString("dishUpdTm");
		goodsUnit = detailObject.optString("goodsUnit");
		detailPayState = detailObject.optString("detailPayState");
		// optDouble gives NaN when the key is missing, and NaN then fails every comparison,
		// including the weighed-item check.
		goodsNumber=totalGoodsNumber = detailObject.optDouble("goodsNumber");
		// optString returns the empty string for a missing key, so goodsUnit is non-null here.
		// Gram and kilogram units are copied straight into stockZhUnit.
		if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")) {
			stockZhUnit = goodsUnit;
		} else {
			stockZhUnit = detailObject.optString("stockZhUnit");
		}
		isWeighGoods = "1".equals(detailObject.optString("isWeighGoods"));
		// Child lines do not read their own hurry state, because the parent copies its value onto
		// each child after parsing it.
		if (!isPckProduct) {
			this.dishHasHurried = detailObject.optString("dishHasHurried");
		}
		dishPrintState = detailObject.optString("dishPrintState");
		kitchenPrint = "1".equals(detailObject.optString("kitchenPrint"));
		isPackageGoods = detailObject.optString("isPackageGoods");

		JSONArray specArray;
		if (isPckProduct) {
			//套餐子项商品规格
			specArray = detailObject.optJSONArray("pkgSpecList");
		} else {
			//普通商品规格
			specArray = detailObject.optJSONArray("specList");
		}

		boolean hasSpec = specArray != null && specArray.length() > 0 ? true : false;
		// When the spec array is missing or empty, the existing specList is left as it was rather
		// than cleared, so a reparse can keep specs from the previous parse.
		if (hasSpec) {
			if (specList == null) {
				specList = new ArrayList<>();
			} else {
				specList.clear();
			}
			for (int i = 0; i < specArray.length(); i++) {
				JSONObject specJson = specArray.optJSONObject(i);
				OrderSpecModel ti = new OrderSpecModel();
				ti.parseWithJSON(specJson);
				specList.add(ti);
			}
		}
		// The child list is rebuilt on every parse, so a reparse replaces the children rather than
		// adding to them.
		packageDetailList.clear();
		JSONArray packageDetailArray = detailObject.optJSONArray("packageDetailList");
		if (packageDetailArray != null && packageDetailArray.length() > 0) {
			// Only lines that actually have children get packageName set to their own goods name.
			packageName = goodsName;
			for (int i = 0; i < packageDetailArray.length(); i++) {
				JSONObject detailJson = packageDetailArray.optJSONObject(i);
				OrderProductModel tei = new OrderProductModel();
				tei.isPckProduct = true;
				tei.parseWithJSONForKDS(detailJson);
				tei.setIsPackageGoods(isPackageGoods);
				// Sets the parent's field, not the child's: detailNo followed by thirdDetailNo, so
				// 12 and "A7" give "12A7".
				pkgDetailThridDetailNo = detailNo + getThirdDetailNo();
				tei.dishHasHurried = dishHasHurried;
				tei.packageName = goodsName;
				// Every child takes the parent's action id as its uuid, which links the children
				// back to the parent line.
				tei.uuid = getActionId();
				packageDetailList.add(tei);
			}
		}

		// Joins spec descriptions with "/" and skips any description equal to an entry of
		// NO_SPEC_NAME. For example, "Large", a no-spec entry and "Hot" give "Large/Hot".
		StringBuffer stringBuffer = new StringBuffer("");
		if (specList != null && specList.size() > 0) {
			for (OrderSpecModel specModel : specList) {
				boolean isNS = false;
				String[] nss = DataConstants.Texts.NO_SPEC_NAME;
				for (String ns : nss) {
					if (specModel.getSpecDetailDesc().equals(ns)) {
						isNS = true;
						break;
					}
				}
				if (!isNS) {
					//不是无规格名称就拼接
					if (stringBuffer.length() > 0) {
						stringBuffer.append("/");
					}
					stringBuffer.append(specModel.getSpecDetailDesc());
				}
			}
		}
		specNames = stringBuffer.toString();
		// A child with no usable spec names falls back to the plain specDesclist text.
		if (specNames.length() == 0 && isPckProduct) {
			specNames = detailObject.optString("specDesclist"); //套餐子项兼容
		}
	}

	/**
	 * Full parse. The order of the steps matters: the discount flag feeds totalAmt and
	 * cashierDisPrice, cashierDisPrice feeds totalDisAmt, and totalAmt feeds totalDiscount. All of
	 * this runs before specs and children are parsed, so child amounts are never part of this
	 * line's totals.
	 */
	public void parseWithJSON(JSONObject detailObject) {
		optJSONObjectJSON = detailObject.toString();
		detailNo = detailObject.optLong("detailNo");
		thirdDetailNo = detailObject.optString("thirdDetailNo");
		scteCartNo =detailObject.optString("scteCartNo");
		goodsId = detailObject.optLong("goodsId");
		goodsPayAmt = detailObject.optLong("goodsPayAmt");
		specExtraPrice = detailObject.optLong("specExtraPrice");
		goodsMemberPoints = detailObject.optLong("goodsMemberPoints");
		calcModel=detailObject.optString("calcModel","0");
		prePackageedAmt=detailObject.optLong("prePackageedAmt");
		goodsBasePrice = detailObject.optLong("goodsBasePrice");
		goodsName = detailObject.optString("goodsName");
		goodsNumber=totalGoodsNumber = detailObject.optDouble("goodsNumber");
		pkgGoodsCopies=detailObject.optDouble("pkgGoodsCopies");
		goodsPrice = detailObject.optLong("goodsPrice");
		markPrint = detailObject.optString("markPrint");
		isWeighGoods = "1".equals(detailObject.optString("isWeighGoods"));
		isGoodsDiscount = detailObject.optBoolean("isGoodsDiscount");
		cashierDisPrice = detailObject.optLong("cashierDisPrice");
		cashierDiscount = detailObject.optDouble("goodsCashierDiscount");
		dishState = detailObject.optString("dishState");
		dishUserMemo = detailObject.optString("dishUserMemo");
		dishCancelReason = detailObject.optString("dishCancelReason");
		dishCashierMemo = detailObject.optString("dishCashierMemo");
		detailMemo = detailObject.optString("detailMemo");
		addDishChannel = detailObject.optString("addDishChannel");
		dishTalvatiaId=detailObject.optString("dishTalvatiaId");
		printSerialNo = detailObject.optString("printSerialNo");
		dishCashierId = detailObject.optString("dishCashierId");
		dishCrtTm = detailObject.optString("dishCrtTm");
		isFixedPriceGoods = detailObject.optString("isFixedPriceGoods");
		goodsDisType = detailObject.optString("goodsDisType");
		dishHasFinish = detailObject.optString("dishHasFinish");
		promotionId = detailObject.optLong("promotionId");
		goodsPromotionWay = detailObject.optString("goodsPromotionWay");
		goodsMemberPrice = detailObject.optLong("goodsMemberPrice");
		detailPayDate = detailObject.optString("detailPayDate");
		goodsUnit = detailObject.optString("goodsUnit");
		goodsExtraPrice = detailObject.optLong("goodsExtraPrice");
		goodsExtraDisPrice = detailObject.optLong("goodsExtraDisPrice");
		if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")) {
			stockZhUnit = goodsUnit;
		} else {
			stockZhUnit = detailObject.optString("stockZhUnit");
		}
		this.isPackageGoods = detailObject.optString("isPackageGoods");

		goodsBasket = detailObject.optString("goodsBasket");

		dishPrintState = detailObject.optString("dishPrintState");
		isDishConfirm = "1".equals(detailObject.optString("isDishConfirm"));
		isOprByPad = "1".equals(detailObject.optString("isOprByPad"));

		kitchenPrint = "1".equals(detailObject.optString("kitchenPrint"));
		detailPayState = detailObject.optString("detailPayState");
		detailPaySsn = detailObject.optString("detailPaySsn");
		if (!isPckProduct) {
			this.dishHasHurried = detailObject.optString("dishHasHurried");
		}

		// Replaces the isGoodsDiscount value read above. Any goodsCashierDiscount other than 100
		// counts as discounted, so 85 gives true. A missing key yields NaN, which also compares
		// unequal, so the flag is true then too.
		isGoodsDiscount = Double.compare(cashierDiscount,100) != 0;
		// For a pre-amount calc model, the packaged amount is used when there is no discount or
		// the model is "3". Otherwise the total is AmtHelps.goodsTotalAmt of price and count, plus
		// goodsExtraPrice.
		totalAmt = isPreAmt() && (!isGoodsDiscount()||isPreDiscountAmt()) ? prePackageedAmt : AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
		// Without a cashier discount, the discounted price becomes the member price or the plain
		// price. isMemberPrice needs isPayDone, which no parse reads, so setPayDone must be called
		// before parsing for member pricing to apply.
		if (!isGoodsDiscount) {
			if (isMemberPrice()){
				cashierDisPrice = goodsMemberPrice;
			}else {
				cashierDisPrice = goodsPrice;
			}
		}
		// After this step the weighed flag stays true only for a weighed item that has no weight
		// yet. A weighed line with 0.5 is then treated like any other line.
		if (!isWeighNoConfirm()) {
			isWeighGoods = false;//重量大于0其他处理一致不用算
		}
		// Must come after cashierDisPrice is final. calcTotalDiscount must follow, because it
		// reads totalAmt and goodsPayAmt.
		caleTotalGoodsAmt();
		calcTotalDiscount();
		JSONArray specArray;
		if (isPckProduct) {
			specArray = detailObject.optJSONArray("pkgSpecList");
		} else {
			specArray = detailObject.optJSONArray("specList");
		}
		boolean hasSpec = specArray != null && specArray.length() > 0 ? true : false;
		if (hasSpec) {
			if (specList == null) {
				specList = new ArrayList<>();
			} else {
				specList.clear();
			}
			for (int i = 0; i < specArray.length(); i++) {
				JSONObject specJson = specArray.optJSONObject(i);
				OrderSpecModel ti = new OrderSpecModel();
				ti.parseWithJSON(specJson);
				specList.add(ti);
			}
		}
		packageDetailList.clear();
		JSONArray packageDetailArray = detailObject.optJSONArray("packageDetailList");
		if (packageDetailArray != null && packageDetailArray.length() > 0) {
			for (int i = 0; i < packageDetailArray.length(); i++) {
				JSONObject detailJson = packageDetailArray.optJSONObject(i);
				OrderProductModel tei = new OrderProductModel();
				// Flagged before parsing so the child reads pkgSpecList and skips its own
				// dishHasHurried, which the next lines overwrite.
				tei.isPckProduct = true;
				tei.parseWithJSON(detailJson);
				tei.dishHasHurried = dishHasHurried;
				tei.packageName = goodsName;
				tei.uuid = getActionId();
				packageDetailList.add(tei);
			}
		}

		StringBuffer stringBuffer = new StringBuffer("");
		if (specList != null && specList.size() > 0) {
			for (OrderSpecModel specModel : specList) {
				boolean isNS = false;
				String[] nss = DataConstants.Texts.NO_SPEC_NAME;
				for (String ns : nss) {
					if (specModel.getSpecDetailDesc().equals(ns)) {
						isNS = true;
						break;
					}
				}
				if (!isNS) {
					//不是无规格名称就拼接
					if (stringBuffer.length() > 0) {
						stringBuffer.append("/");
					}
					stringBuffer.append(specModel.getSpecDetailDesc());
				}
			}
		}
		specNames = stringBuffer.toString();
		if (specNames.length() == 0 && isPckProduct) {
			specNames = detailObject.optString("specDesclist"); //套餐子项兼容
		}
	}

	public void caleTotalGoodsAmt(){
		// The condition differs from the one for totalAmt. With model "3", totalAmt may use the
		// packaged amount while this is still computed from cashierDisPrice, count and
		// goodsExtraDisPrice. It is public so that it can be run again after the price or count
		// changes.
		totalDisAmt = isPreAmt() && (!isPreDiscountAmt()) ? prePackageedAmt : AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber)+goodsExtraDisPrice;
	}

	//是否优惠后金额是否是 0则是赠品
	public boolean isFreeProduct(){
		// Tests the discounted total, so a line with a nonzero list price still counts as free
		// when its discounted total is 0.
		if (totalDisAmt ==0){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 计算折扣
	 */
	private void calcTotalDiscount() {
		// For a pre-amount model other than "3", the previous value stays, which is 100 on a fresh
		// object. Otherwise the discount is paid over total: 800 paid of 1000 gives about 80. It
		// gives 100 when they are equal or the total is 0, and 0 when nothing is paid.
		if (isPreAmt() && !isPreDiscountAmt()) {
			return;
		} else {
			if (totalAmt == goodsPayAmt || totalAmt == 0) {
				totalDiscount = 100;
			} else if (goodsPayAmt == 0) {
				totalDiscount = 0;
			} else {
				totalDiscount = (goodsPayAmt * 1.0f) / (totalAmt * 1.0f) * 100.0;
			}
		}
	}

	//会员价是否有效
	public boolean isMemberPrice() {
		// True only when there is no cashier discount, the line is marked paid, and goodsDisType
		// is "2".
		return !isGoodsDiscount && isPayDone ? ("2".equals(goodsDisType) ? true : false) : false;
	}

	//商品优惠
	public boolean isOnlyProductDis(){
		return "1".equals(goodsDisType)?true:false;
	}

	public String getUuid() {
		return uuid;
	}

	public long getGoodsDisPrice() {
		// The discounted price applies only when a cashier discount is set; otherwise the list
		// price is returned.
		return isGoodsDiscount ? cashierDisPrice : goodsPrice;
	}

	public long getDetailNo() {
		return detailNo;
	}

	public String getDishState() {
		return dishState;
	}

	public void setDishState(String dishState) {
		this.dishState = dishState;
	}

	public String getDishUserMemo() {
		if (dishUserMemo == null) {
			dishUserMemo = "";
		}
		return dishUserMemo;
	}

	public String getDishCancelReason() {
		return dishCancelReason;
	}

	public String getDishCashierMemo() {
		if (dishCashierMemo == null) {
			dishCashierMemo = "";
		}
		return dishCashierMemo;
	}

	public void setDishCashierMemo(String dishCashierMemo) {
		this.dishCashierMemo = dishCashierMemo;
	}

	public String getAddDishChannel() {
		return addDishChannel;
	}

	public void setAddDishChannel(String addDishChannel) {
		this.addDishChannel = addDishChannel;
	}

	public String getDishTalvatiaId() {
		if (dishTalvatiaId == null) {
			dishTalvatiaId = "";
		}
		return dishTalvatiaId;
	}

	public void setDetailPayState(String detailPayState) {
		this.detailPayState = detailPayState;
	}

	public String getDetailPayState() {
		return detailPayState;
	}

	public long getPromotionId() {
		return promotionId;
	}

	public String getGoodsPromotionWay() {
		return goodsPromotionWay;
	}

	public void setGoodsPromotionWay(String goodsPromotionWay) {
		this.goodsPromotionWay = goodsPromotionWay;
	}
	public long getPrePackageedAmt() {
		return prePackageedAmt;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public String getStockZhUnit() {
		return stockZhUnit;
	}

	public double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public double getPkgGoodsCopies() {
		return pkgGoodsCopies;
	}

	public String getDishCashierId() {
		return dishCashierId;
	}

	public String getDishPrintState() {
		return dishPrintState;
	}

	public boolean isTotalDiscount(){
		return totalDiscount<100;
	}

	public String getProductSpecName() {
		// Prefixes the goods name, so "Latte" with "Large/Hot" gives "Latte/Large/Hot"; with no
		// spec names, only the goods name is returned.
		if (TextUtils.isEmpty(specNames)) {
			return goodsName;
		} else {
			return goodsName + "/" + specNames;
		}
	}

	public String getSpecNames() {

		return specNames;
	}
	public boolean isPrintProduct(){
		return "1".equals(markPrint);
	}
	public String getPkgDetailThridDetailNo() {
		return pkgDetailThridDetailNo;
	}

	public boolean isPromotion() {
		return promotionId > 0;
	}

	public boolean isDelete() {
		return "0".equals(dishState);
	}

	public boolean isPackage() {
		return "1".equals(isPackageGoods);
	}

	public boolean isDishPrintState() {
		return "1".equals(dishPrintState);
	}

	public boolean isDishConfirm() {
		return isDishConfirm;
	}

	public boolean isWeighGoods() {
		return isWeighGoods;
	}

	public boolean isFinshStateDish() {
		return "1".equals(dishHasFinish);
	}


	public boolean isWeighNoConfirm() {
		// Also true for a count of 0, not only for negative counts. A NaN count makes it false.
		return isWeighGoods && goodsNumber <= 0;
	}

	//是否是pad操作的数据
	public boolean isOprByPad() {
		return isOprByPad;
	}


	public boolean isPreAmt() {
		// Reads calcModel as last parsed, so it changes only when a parse runs.
		return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
	}

	public boolean isFixedPriceGoods() {
		return "1".equals(isFixedPriceGoods);
	}

	public String getIsFixedPriceGoods() {
		return isFixedPriceGoods;
	}

	public boolean isPreDiscountAmt() {
		return "3".equals(calcModel);
	}


	public String getCalcModel() {
		return calcModel;
	}

	/**
	 * 按保存的原始JSON重新解析
	 */
	public void resetApplyOrderProduct() {
		// Rebuilds the whole line from the stored JSON, which discards merged totals and rebuilds
		// the children. isPayDone is not reset, so the member-price choice follows its current
		// value. On a JSON error, the trace is printed and the fields stay as they were.
		try {
			parseWithJSON(new JSONObject(optJSONObjectJSON));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void applyOrderProductModel(OrderProductModel model) {
		// Merging the same line twice counts it twice; goodsNumber itself stays this line's own
		// count.
		totalGoodsNumber += model.getGoodsNumber();
		totalAmt += model.getTotalAmt();
		totalDisAmt += model.getTotalDisAmt();

		goodsPayAmt += model.getGoodsPayAmt();
		// Recomputes the discount from the summed amounts: 1000 total with 800 paid, plus 500 with
		// 500 paid, gives 1300 of 1500, about 86.7. Pre-amount lines other than "3" keep their old
		// value.
		calcTotalDiscount();
	}

	@Override
	public int compareTo(OrderProductModel o) {
		// Lines are ordered by descending goodsSn. Lines without a productModell come first.
		if (productModell == null) {
			return o.productModell == null ? 0 : -1;
		}
		if (o.productModell == null) {
			return 1;
		}
		// A larger goodsSn sorts first, so a line with 5 comes before a line with 3.
		if (productModell.getGoodsSn() < o.productModell.getGoodsSn()) {
			return 1;
		} else if (productModell.getGoodsSn() == o.productModell.getGoodsSn()) {
			return 0;
		} else {
			return -1;
		}
	}


	public int getLabelCount() {
		// A weighed line gets a single label; otherwise the count is rounded up, so 2.3 gives 3
		// labels.
		return isWeighGoods()?1:(int)Math.ceil(getGoodsNumber());
	}

	public String getActionId() {

		// Reads the global offline flag each time it is called. The uuid given to children
		// therefore reflects the mode at parse time.
		if (!TextUtils.isEmpty(thirdDetailNo) && DBConstHelps.isIsOfflineMode()) {
			return thirdDetailNo;
		} else {
			return "" + detailNo;
		}
	}
	public boolean isCellPackagePrice(){
		// Matches only on the exact goods name, not on any id.
		return !TextUtils.isEmpty(goodsName)&&goodsName.equals("餐盒费");
	}
	//获取商品支付前金额
	public long getBefourPayTotalAmt(){
		// With member pricing, the undiscounted total is returned; otherwise the discounted total
		// is returned.
		return isMemberPrice() ? getTotalAmt() : getTotalDisAmt();
	}
	public boolean isExpressPrice(){
		return !TextUtils.isEmpty(goodsName)&&goodsName.equals(ProductConst.PRODUCT_EXPRESS_NAME);
	}

	/**
	 * 是否支付成功
	 */
	public boolean isProductPaySuc() {
		return "1".equals(detailPayState);
	}

	/**
	 * 是否被退款
	 */
	public boolean isProductRefund() {
		return "9".equals(detailPayState);
	}

	/**
	 * 是否未支付
	 */
	public boolean isProductNotPay() {
		// An empty state counts as unpaid, the same as "0".
		return TextUtils.isEmpty(detailPayState) || "0".equals(detailPayState);
	}

	public List<OrderSpecModel> cutSpecList() {
		// With no specs, an empty list is returned and onlySpecName is left unchanged.
		if (specList == null || specList.size()<1){
			return new ArrayList<>(0);
		}
		StringBuilder onlySpecs = new StringBuilder("");
		List<OrderSpecModel> newSpecList = new ArrayList<>(specList.size());
		for (OrderSpecModel ti : specList) {
			// Type "02" entries are returned; all others are joined into onlySpecName. For
			// example, Large (01), Packed (02) and Hot (01) return [Packed] and set "Large/Hot".
			if ("02".equals(ti.getSpecType())) {
				newSpecList.add(ti);
			}else {
				onlySpecs.append(ti.getSpecDetailDesc());
				onlySpecs.append("/");
			}
		}
		if (onlySpecs.length()>0){
			// Drops the trailing "/" left by the loop.
			onlySpecs.delete(onlySpecs.length()-1,onlySpecs.length());
		}
		this.onlySpecName = onlySpecs.toString();
		return newSpecList;
	}

	public String getOnlySpecName() {
		if (onlySpecName ==null){
			onlySpecName = "";
		}
		return onlySpecName;
	}

	@Override
	public boolean equals(Object o) {
		// Identity rests on detailNo, thirdDetailNo and scteCartNo only. The kitchen parse never
		// sets scteCartNo, so lines from that parse keep its starting empty value.
		if (o == null || getClass() != o.getClass()) return false;
		OrderProductModel that = (OrderProductModel) o;
		return detailNo == that.detailNo &&
				thirdDetailNo.equals(that.thirdDetailNo) &&
				scteCartNo.equals(that.scteCartNo);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal lines land in the same hash bucket.
		return Objects.hash(detailNo, thirdDetailNo, scteCartNo);
	}

	@Override
	public int getType() {
		// Reports the PriceModel type constant for this kind of row.
		return TYPE_PRICE;
	}
}
