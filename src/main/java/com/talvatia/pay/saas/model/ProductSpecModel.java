/*
 * Holds one product option group and its selectable items, built either from a stored JSON string
 * (setJson, or lazily by getSpecItemList) or from a package JSON object via parseWithPckJSON. Both
 * parsers rebuild specItemList, work out the minimum and maximum copies and the multi-choice and
 * repeat flags, and start selectCount at the minimum. getBestSelectSpecItems then uses those
 * bounds and the default-selected items to pick a starting selection, and stores the chosen count
 * in currentCount. Translations load lazily, and the name getters fall back to the raw specName.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品规格
 * 
 */
public class ProductSpecModel extends DBBaseModel {
	private long specId;
	private long goodsId = 0;// 商品id
	private String specName;
	private String specNameMainLanguage;// 主语言名
	private String isRequired;// 是否必须
	private String json;
	@Expose(serialize = false, deserialize = false)
	private long sort = 0;// 排序
	private List<SpecItemModel> specItemList = null;

	private boolean multiChoice;// 多选
	@Expose(serialize = false, deserialize = false)
	private int selectCount = 1;// 已选择数量
	@Expose(serialize = false, deserialize = false)
	public int currentCount = 1; //最后的选中的数量
	@Expose(serialize = false, deserialize = false)
	private boolean isMust = false;//判断前端是否添加必填项
	@Expose(serialize = false, deserialize = false)
	private boolean isNewMust = false;//判断后端repackageType是否为必填项
	@Expose(serialize = false, deserialize = false)
	private String realPackageType = "";//后端套餐类型

	/**
	 * Minimum copies to choose; getMinCount returns it.
	 */
	private int requiredCopies;
	/**
	 * -1 means no limit (isSuperMax), which getMaxCount turns into 999.
	 */
	private int maxChoiceCopies;

	private boolean isRepeatSelect = false;// 是否能多次选择同一商品
	private String specType = "";//规格类型
	private String markupType = "";//重量标识 0 不可修改 ,1 可修改
	public boolean pckVerityCount = true;

	private boolean isPackageSpec = false;// 判断是否为套餐规格
	private boolean isChildSpec = false;// 是否为子规格
	private boolean isSplitPckSpec = false;// 是否有需要拆单的套餐子商品

	private LanguageInfoModel specNameLanguageInfo;
	
	public long getSpecId() {
		return specId;
	}

	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public String getSpecName() {
		return specName;
	}

	public String getSpecNameMainLanguage() {
		// Until loadLanguageToField fills the main-language name, this falls back to the raw name.
		return specNameMainLanguage==null?specName:specNameMainLanguage;
	}

	/**
	 * 获取规格名附带副语言名
	 * @param isNewLine 副语言名是否加括号显示
	 */
	public String getSpecNameAndSubName(boolean isNewLine){
		// Example: main name "Size" and sub-language name "Taille" with isNewLine true gives
		// "Size（Taille）"; a null or empty sub name leaves only the main name.
		String specName = getSpecNameMainLanguage();
		String specSunName = getSpecNameBySubLanguage(isNewLine);
		if(!TextUtils.isEmpty(specSunName))
			specName += specSunName;
		return specName;
	}

	public void setSpecName(String specName) {
		// Sets both fields so the main-language name matches the new name until translations are
		// loaded again.
		this.specName = this.specNameMainLanguage = specName;
	}

	public List<SpecItemModel> getSpecItemList() {
		if (specItemList == null) {
			// The list is built on first access; parse errors are caught, so the result is an
			// empty list, not null.
			parseWithJSON();
		}
		return specItemList;
	}

	public void setSpecItemList(List<SpecItemModel> specItemList) {
		this.specItemList = specItemList;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
		// Parses again at once so the items and flags follow the new JSON.
		parseWithJSON();
	}

	public boolean isMultiChoice() {
		return multiChoice;
	}

	public void setMultiChoice(boolean multiChoice) {
		this.multiChoice = multiChoice;
	}

	public long getSort() {
		return sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public void parseWithJSON() {
		if (specItemList == null) {
			specItemList = new ArrayList<>();
		}
		// Clearing first makes a second parse replace the items instead of adding to them.
		specItemList.clear();

		try {
			JSONObject obj = new JSONObject(json);
			// Multi-choice is on only for the exact value "01".
			multiChoice = "01".equals(obj.optString("multiChoice"));
			isRepeatSelect = "1".equals(obj.optString("isRepeatSelect"));// 是否能多次选择同一商品
			specType = obj.optString("specType");
			markupType = obj.optString("markupType");

			maxChoiceCopies = obj.optInt("maxChoiceCopies");
			requiredCopies = obj.optInt("requiredCopies");

			JSONArray subArray = obj.optJSONArray("goodsSpecList");
			// If goodsSpecList is absent, optJSONArray gives null, this throws, and the catch also
			// skips reading reserve1.
			for (int j = 0; j < subArray.length(); j++) {
				SpecItemModel item = new SpecItemModel();
				item.parseWithJSON(subArray.optJSONObject(j));
				// Each item takes the group's markupType.
				item.markupType = markupType;
				specItemList.add(item);
			}

			String sortString = obj.optString("reserve1");
			if (sortString != null && sortString.length() > 0) {
				// A non-numeric reserve1 throws here; the catch leaves sort as it was, and the
				// items already added stay.
				sort = Long.parseLong(sortString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//强制必填项，至少选1个
		if (isSpecMust() && requiredCopies <= 1) {
			requiredCopies = 1;
		}
		selectCount = requiredCopies;
		// Runs after the items exist, because loadLanguageInfo reads the first item's template
		// ids.
		loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
	}

	public void parseWithPckJSON(JSONObject obj, boolean isSplitPckOrder) {
		if (specItemList == null) {
			specItemList = new ArrayList<>();
		}
		specItemList.clear();
		isPackageSpec = true;// 是套餐规格
		// Package groups allow repeats unless the JSON's isRepeatSelect says otherwise.
		isRepeatSelect = true;
		try {
			specId = obj.optLong("optionIndex");
			// realPackageType规定了是否必选
			isMust = "1".equals(obj.optString("packageType"));
			isNewMust = "1".equals(realPackageType = obj.optString("realPackageType"));
			specName = obj.optString("combineDesc");
			// 默认允许有多个规格项重复选
			if (obj.has("isRepeatSelect"))
				isRepeatSelect = "1".equals(obj.optString("isRepeatSelect"));
			// A free combination (type "3") takes its min from minNumber and its max from
			// optionNumber; other types fix min and max to optionNumber.
			if ("3".equals(realPackageType)) { //自由组合
				requiredCopies = obj.optInt("minNumber");
				maxChoiceCopies = obj.optInt("optionNumber");
			} else {
				maxChoiceCopies = requiredCopies = obj.optInt("optionNumber");
			}
			// 规格名默认为选择商品列表
			if (isMust && TextUtils.isEmpty(specName)) {
				specName = I18nUtils.getString(R.string.tao_can_bi_xuan_shang_pin_lie_biao);
			}
			JSONArray subArray = obj.optJSONArray("packageGoodsDetailList");
			if (isMust || isNewMust) {
				// A required package must take every listed sub-product once; this count covers
				// products that may be dropped below, and the check after the loop clamps it.
				requiredCopies = subArray.length();
				isRepeatSelect = false;
			}
			for (int j = 0; j < subArray.length(); j++) {
				JSONObject pckSubObj = subArray.optJSONObject(j);
				String chooseSpec = pckSubObj.optString("chooseSpec", "00");// 标识是不是多规格、口味、做法等商品对象
				int count = 1;
				// Example: chooseSpec "01", goodsNumber "3" and splitting on give three items,
				// each with a number of 1 and specDetailOtherId 0, 1 and 2, and isSplitPckSpec
				// becomes true.
				if (isSplitPckOrder && "01".equals(chooseSpec)) {// 套餐多规格商品需要拆单，则需要扩充
					try {
						count = Integer.parseInt(pckSubObj.optString("goodsNumber"));
						// Once true, later sub-products cannot reset it.
						if (!isSplitPckSpec)
							isSplitPckSpec = count > 1;
					} catch (Exception e) {
						count = 1;
						e.printStackTrace();
					}
				}
				for (int i = 0; i < count; i++) {
					SpecItemModel item = new SpecItemModel();
					item.parseWithPckJSON(pckSubObj);
					if ("01".equals(chooseSpec) && count > 1) {// 套餐子商品多规格时，修改商品的数量、规格名
						item.setPackageNumber(1.0);
						item.setCalcNumber(1.0);
						item.setSpecDetailOtherId(i);// 区分拆分出的多规格商品
					}
					item.setMust(isMust);// 套餐必填的子商品，才可以做商品替换
					item.loadPkgProductModel(SqliteProductManager
							.getInstance().findProductSimple(item.getSpecDetailId()));
					// Sub-products with no local product record are left out, so the list can be
					// shorter than the JSON array.
					if (item.productModel != null)//如果有失效商品则不加入
						specItemList.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Example: no repeats, requiredCopies 4 and only 3 valid items gives 3; a realPackageType
		// of "1" with no minimum also requires every item.
		if ((isNewMust && requiredCopies == 0)
				|| (!isRepeatSelect && requiredCopies > specItemList.size())) {
			requiredCopies = specItemList.size();
		}
		selectCount = requiredCopies;
		if (maxChoiceCopies <= 0) {
			// Any max of 0 or less, including -1, becomes selectCount here, so package groups
			// never report an unlimited max.
			maxChoiceCopies = selectCount;
		}
		// 非必选且最多可选>=2份时显示为多选
		multiChoice = isMust ? false : (maxChoiceCopies > 1 ? true : false);
	}
	public SpecItemModel findItemWithItemId(long itemId) {
		// Goes through getSpecItemList so a lazy parse can happen; it returns the first item with
		// a matching specDetailId, or null.
		List<SpecItemModel> list = getSpecItemList();
		for (SpecItemModel item : list) {
			if (item.getSpecDetailId() == itemId)
				return item;
		}
		return null;
	}

	public long getId() {
		return specId;
	}
	
	public boolean getMultiChoice() {
		return multiChoice ? true : false;
	}

	public int getSelectCount() {
		return selectCount;
	}

	public boolean isMust() {
		return isMust;
	}

	public boolean isSplitPckSpec() {
		return isSplitPckSpec;
	}

	public void setMust(boolean isMust) {
		this.isMust = isMust;
	}

	public boolean isSpecMust() {
		return "1".equals(isRequired);
	}

	public String getSpecType() {
		return specType;
	}

	public void setSpecType(String specType) {
		this.specType = specType;
	}

	public String getMarkupType() {
		return markupType;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	/**
	 * 提取默认选择且可售的规格子项
	 */
	public List<SpecItemModel> getDefItemList() {
		// Reads the field directly without a lazy parse, so the list must already be built.
		List<SpecItemModel> defList = new ArrayList<>(specItemList.size());
		for (SpecItemModel item : specItemList) {
			if (item.isDefSelect() && !item.isNotSell()) {
				defList.add(item);
			}
		}
		return defList;
	}
	/**
	 * 判断规格最大可选份数是否为不限
	 */
	public boolean isSuperMax() {
		return maxChoiceCopies == -1;
	}
	public int getMaxCount() {
		if (isSuperMax())// 不限，至多选择999份
		{
			return 999;
		}
		return maxChoiceCopies;
	}
	public int getItemMaxCount() {
		// A plain group that allows repeats and is single-choice puts no real cap on an item's
		// count.
		if (!isPackageSpec && isRepeatSelect && !multiChoice) {// 非多选的重复使用规格，单品可选数量不限制份数
			return 999;
		}
		return getMaxCount();
	}

	public boolean isPackageSpec() {
		return isPackageSpec;
	}

	public int getMinCount() {
		return requiredCopies;
	}

	public boolean isRepeatSelect() {
		return isRepeatSelect;
	}

	/**
	 * 该规格允许选择的份数是否固定(无法自由调整)
	 */
	public boolean isFixSelected() {
		// Example: a non-free package with optionNumber 2 has min = max = selectCount = 2, so it
		// is fixed.
		return getMinCount() == selectCount && getMaxCount() == selectCount;
	}

	public boolean isOneSelect() {
		return requiredCopies == 1 && maxChoiceCopies == 1;
	}

	/**
	 * 获取最佳组合的规格项列表
	 */
	public List<SpecItemModel> getBestSelectSpecItems() {
		List<SpecItemModel> totalList = getSpecItemList();// 所有规格数据
		int allSize = totalList.size();
		List<SpecItemModel> selectList = new ArrayList<>(allSize);
		if (allSize == 0) {
			return selectList;
		}
		int min = getMinCount();// 最少选几份
		List<SpecItemModel> defList = getDefItemList();
		// Default items come first; with none, required packages take every sellable item.
		if (!defList.isEmpty()) {// 有默认选择项，先加入默认选择项
			selectList.addAll(defList);
		} else {
			//如果有设置有必选项
			if(isMust() || isNewMust)
			{
				for (SpecItemModel model : totalList) {
					if(model.isNotSell())//无效商品不管
						continue;
					selectList.add(model);
				}
			}
		}

		/** 已选择数量 */
		int selectSize = selectList.size();
		// Enough items are already chosen, so no auto-fill is needed.
		if (selectSize >= min) {
			currentCount = selectSize;
			return selectList;// 已达到或超过最少数量要求，直接返回
		}
		if (!isRepeatSelect) {//不是重复选规格，可售规格项刚好够时返回全选
			List<SpecItemModel> allList = new ArrayList<>();
			int indc = 0;
			for (SpecItemModel model : totalList) {
				if(model.isNotSell())//无效商品不管
					continue;
				indc++;
				allList.add(model);
			}
			// Without repeats, if the sellable items exactly meet the minimum, all of them are
			// returned.
			if (indc == min) {
				currentCount = selectSize;
				return allList;// 规格项刚好够，无须选择，返回全部规格项
			}
		}
		if (!SSAppConfig.getGeneralConfig().isEnableSpecAutoSelected()) {
			currentCount = selectSize;
			// With auto-selection off, the result can stay below the minimum.
			return selectList;// 未开启该功能，返回默认选择项
		}
		//否则自动补全默认选择项
		while (selectSize < min) {
			int indc = 0;
			// Once something is selected, later passes only go over the selected items, so items
			// that were not chosen are never added.
			List<SpecItemModel> ls = selectList.isEmpty() ? totalList : selectList;
			for (SpecItemModel model : ls) {
				if(model.isNotSell())//无效商品不管
					continue;
				if (selectList.contains(model)) {
					if (isRepeatSelect) {// 如果是可重复选规格，可叠加份数
						model.count += 1;
					}
				} else {
					selectList.add(model);
				}
				indc++;
				if (selectSize + indc >= min) {// 满足最小份数，退出
					break;
				}
			}
			if (indc <= 0) {
				// No sellable item was visited, so the loop stops here instead of running forever.
				break;// 此规格所有的商品都已全数使用，不再重复选择
			}
			selectSize += indc;
		}
		currentCount = selectSize;
		return selectList;
	}

	/**
	 * 是否自由组合套餐
	 */
	public boolean isFreePackageType() {
		return "3".equals(realPackageType);
	}

	public void loadLanguageInfo() {
		if(specItemList==null||specItemList.isEmpty())
			return;
		if(specNameLanguageInfo==null){
			// The group name's translation is fetched once, with type 6 and the first item's
			// template ids; each item loads its own.
			SpecItemModel specItemModel = specItemList.get(0);
			specNameLanguageInfo = SqliteProductManager.getInstance()
					.getLanguageInfo(6, specItemModel.getDetailTempId(), specItemModel.getRelateDetailTempId());
		}
		for(SpecItemModel specItemModel:specItemList){
			specItemModel.loadLanguageInfo();
		}
	}

	public void loadLanguageToField(String lang) {
		loadLanguageInfo();
		if(specNameLanguageInfo!=null){
			// getLanguage gets specName as its fallback when lang has no entry.
			specNameMainLanguage = specNameLanguageInfo.getLanguage(lang, specName);
		} else {
			specNameMainLanguage = specName;
		}
		if(specItemList==null||specItemList.isEmpty())
			return;
		for(SpecItemModel specItemModel:specItemList){
			specItemModel.loadLanguageToField(lang);
		}
	}

	/**
	 * 返回副语言名称
	 */
	public String getSpecNameBySubLanguage() {
		return getSpecNameBySubLanguage(false);
	}
	/**
	 * 返回副语言名称
	 * @param isNewLine 副语言名是否加括号返回
	 */
	public String getSpecNameBySubLanguage(boolean isNewLine) {
		loadLanguageInfo();
		// Gives null when multi-language display is off or there is no translation, so callers
		// show only the main name.
		if(!LanguageInfoModel.isProductShowMultiLanguage())
			return null;
		if(specNameLanguageInfo==null)
			return null;
		String subLanguage = specNameLanguageInfo.getLanguage(
				SSAppConfig.getShopConfig().getProductSubLanguage(), null);
		if(isNewLine && !TextUtils.isEmpty(subLanguage))
			subLanguage = "（"+subLanguage+"）";
		return subLanguage;
	}

	public boolean isChildSpec() {
		return isChildSpec;
	}

	public void setChildSpec(boolean childSpec) {
		isChildSpec = childSpec;
	}
}
