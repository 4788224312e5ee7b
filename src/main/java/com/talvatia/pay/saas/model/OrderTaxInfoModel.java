/*
 * Holds one tax type's amounts for an order, with optional per-item detail rows, and converts them
 * to and from org.json objects. parseWithJSON fills the scalar fields from a JSONObject and builds
 * a TaxDetailInfoModel for each object entry of taxDetailInfoList. toJSONObject writes the same
 * keys back, nesting each detail's own toJSONObject output. Lombok supplies setters, equality and
 * toString, while getters are written by hand. isTaxOut and isCollectTax read the coded string
 * fields taxType and isCollTax.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * 税费，多种税额
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Setter
public class OrderTaxInfoModel extends BaseModel {

	private long taxTypeId;
	
	private String taxType;
	
	private String taxTypeName;
	
	private String taxRateCode;
	
	private double taxRate = 0;
	
	private long preTaxAmt = 0;
	
	private long taxAmount = 0;
	
	private long afterTaxAmt;
	
	private long wipeZeroAmt = 0;
	/**
	 * 可退金额(不含税)
	 */
	private long taxRefundAmt;
	/**
	 * 是否自主调整  0 不调整  1 调整
	 */
	private String isCollTax = "0";
	
	private String subTxnType;
	
	private long regDiscTransAmt;
	
	private long orgTaxAmount;
	
	/**
	 * Stays null until parseWithJSON sees a non-empty array or a setter assigns it; toJSONObject
	 * then leaves the key out.
	 */
	private List<TaxDetailInfoModel> taxDetailInfoList;

	public long getTaxTypeId() {
		return taxTypeId;
	}
	public String getTaxType() {
		return taxType;
	}
	public String getTaxTypeName() {
		return taxTypeName;
	}
	public String getTaxRateCode() {
		return taxRateCode;
	}
	public double getTaxRate() {
		return taxRate;
	}
	public long getPreTaxAmt() {
		return preTaxAmt;
	}
	public long getTaxAmount() {
		return taxAmount;
	}
	public long getAfterTaxAmt() {
		return afterTaxAmt;
	}
	public long getWipeZeroAmt() {
		return wipeZeroAmt;
	}
	public long getTaxRefundAmt() {
		return taxRefundAmt;
	}
	public String getIsCollTax() {
		return isCollTax;
	}
	public String getSubTxnType() {
		return subTxnType;
	}
	public long getRegDiscTransAmt() {
		return regDiscTransAmt;
	}
	public long getOrgTaxAmount() {
		return orgTaxAmount;
	}
	
	public List<TaxDetailInfoModel> getTaxDetailInfoList() {
		return taxDetailInfoList;
	}
	
	/**
	 * Missing keys fall back to org.json defaults: 0 for numeric fields and an empty string for
	 * the String fields. Fractional numbers are cut to whole values by optLong, so 12.7 becomes
	 * 12.
	 */
	public void parseWithJSON(JSONObject jsonObj) {
		this.taxTypeId = jsonObj.optLong("taxTypeId");    	
		this.taxType = jsonObj.optString("taxType");    	
		this.taxTypeName = jsonObj.optString("taxTypeName");
		this.taxRateCode = jsonObj.optString("taxRateCode");
		this.taxRate = jsonObj.optDouble("taxRate", 0);  
		this.preTaxAmt = jsonObj.optLong("preTaxAmt");  
		this.taxAmount = jsonObj.optLong("taxAmount");  
		this.taxRefundAmt = jsonObj.optLong("taxRefundAmt");  
		this.afterTaxAmt = jsonObj.optLong("afterTaxAmt");  
		this.wipeZeroAmt = jsonObj.optLong("wipeZeroAmt");  
		this.regDiscTransAmt = jsonObj.optLong("regDiscTransAmt");  
		this.orgTaxAmount = jsonObj.optLong("orgTaxAmount");  
		// A missing key yields an empty string, which replaces the "0" default, and isCollectTax
		// treats that as false like "0".
		this.isCollTax = jsonObj.optString("isCollTax");  
		this.subTxnType = jsonObj.optString("subTxnType");  
		
		// The list is assigned only for a non-empty array. An absent or empty array leaves any
		// earlier list in place. Entries that are not objects are skipped, so the list can be
		// shorter than the array.
		JSONArray arr = jsonObj.optJSONArray("taxDetailInfoList");
		
		if (arr != null && arr.length() > 0) {
			List<TaxDetailInfoModel> voList = new ArrayList<>();
			for (int i = 0; i < arr.length(); i++) {
				JSONObject object = arr.optJSONObject(i);
				if (object != null) {
					TaxDetailInfoModel vo = new TaxDetailInfoModel();
					vo.parseWithJSON(object);
					voList.add(vo);
				}
			}
			this.taxDetailInfoList = voList;
		}
		
	}
	/**
	 * Any exception from put, such as a non-finite taxRate, is printed and stops the filling
	 * early, so the caller gets only the keys written before it.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("taxTypeId", taxTypeId);
			jsonObject.put("taxType", taxType);
			jsonObject.put("taxTypeName", taxTypeName);
			jsonObject.put("taxRateCode", taxRateCode);
			jsonObject.put("taxRate", taxRate);
			jsonObject.put("preTaxAmt", preTaxAmt);
			jsonObject.put("taxAmount", taxAmount);
			jsonObject.put("afterTaxAmt", afterTaxAmt);
			jsonObject.put("wipeZeroAmt", wipeZeroAmt);
			
			jsonObject.put("isCollTax", isCollTax);
			jsonObject.put("subTxnType", subTxnType);
			jsonObject.put("regDiscTransAmt", regDiscTransAmt);
			jsonObject.put("orgTaxAmount", orgTaxAmount);
			jsonObject.put("taxRefundAmt", taxRefundAmt);
			
			// Null and empty lists both omit the key, and parsing that output keeps the list null
			// on a fresh instance.
			if (taxDetailInfoList != null && !taxDetailInfoList.isEmpty()) {
				JSONArray arr = new JSONArray();
				for (TaxDetailInfoModel vo : taxDetailInfoList) {
					arr.put(vo.toJSONObject());
				}
				jsonObject.put("taxDetailInfoList", arr);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * 是否外币不含税
	 */
	public boolean isTaxOut() {
		// Comparing from the constant keeps a null taxType false rather than throwing.
		return "02".equals(this.taxType);
	}
	
	public boolean isCollectTax() {
		// True only for exactly "1"; null, "" and "0" all give false.
		return "1".equals(this.isCollTax);
	}
	
	/**
	 * 明细税额
	 */
	@ToString
	@EqualsAndHashCode(callSuper = false)
	@Setter
	public static class TaxDetailInfoModel extends BaseModel {
		private long detailNo;
		
		private String thirdDetailNo;
		
		private String lightThirdDetailNo;
		
		private long goodsId;
		
		private String goodsName;
		
		private long preTaxAmt = 0;
		
		/**
		 * A double, so fractional quantities such as 1.5 survive parse and serialization.
		 */
		private double goodsNumber = 0;
		
		private long taxAmount = 0;
		/**
		 * 免税金额
		 */
		private long freeTaxAmount;
		/**
		 * 免税计算时使用的税额金额
		 */
		private long freeCalcTaxAmt;
		
		private long wipeZeroAmt = 0;
		
		/**
		 * A boxed Long, unlike the outer long id. parseWithJSON always stores a non-null value (0
		 * when absent), so null comes only from a fresh instance or the setter.
		 */
		private Long taxTypeId;
		
		private String freeType;
		
		private long regDiscTransAmt;
		
		private long orgTaxAmount;
		
		private long extraTaxAmt;
		
		public long getDetailNo() {
			return detailNo;
		}
		public String getThirdDetailNo() {
			return thirdDetailNo;
		}
		public String getLightThirdDetailNo() {
			return lightThirdDetailNo;
		}
		public long getGoodsId() {
			return goodsId;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public long getPreTaxAmt() {
			return preTaxAmt;
		}
		public double getGoodsNumber() {
			return goodsNumber;
		}
		public long getTaxAmount() {
			return taxAmount;
		}
		public long getFreeTaxAmount() {
			return freeTaxAmount;
		}
		public long getFreeCalcTaxAmt() {
			return freeCalcTaxAmt;
		}
		public long getWipeZeroAmt() {
			return wipeZeroAmt;
		}
		public Long getTaxTypeId() {
			return taxTypeId;
		}
		public String getFreeType() {
			return freeType;
		}
		public long getRegDiscTransAmt() {
			return regDiscTransAmt;
		}
		public long getOrgTaxAmount() {
			return orgTaxAmount;
		}
		public long getExtraTaxAmt() {
			return extraTaxAmt;
		}
		
		public void parseWithJSON(JSONObject jsonObj) {
			this.detailNo = jsonObj.optLong("detailNo");
			this.thirdDetailNo = jsonObj.optString("thirdDetailNo");
			this.lightThirdDetailNo = jsonObj.optString("lightThirdDetailNo");
			this.goodsId = jsonObj.optLong("goodsId");
			this.goodsName = jsonObj.optString("goodsName");
			// Each numeric field falls back to 0 when its key is missing, so a parsed detail never
			// keeps a value from an earlier parse.
			this.preTaxAmt = jsonObj.optLong("preTaxAmt", 0);
			this.goodsNumber = jsonObj.optDouble("goodsNumber", 0);
			
			this.taxTypeId =jsonObj.optLong("taxTypeId", 0);
			jsonObj.optString("taxAmount", null);
			this.taxAmount = jsonObj.optLong("taxAmount", 0);
			
			jsonObj.optString("freeTaxAmount", null);
			this.freeTaxAmount = jsonObj.optLong("freeTaxAmount", 0);
			this.freeCalcTaxAmt = jsonObj.optLong("freeCalcTaxAmt", 0);
			
			this.wipeZeroAmt = jsonObj.optLong("wipeZeroAmt", 0);
			
			this.regDiscTransAmt = jsonObj.optLong("regDiscTransAmt", 0);
			this.orgTaxAmount = jsonObj.optLong("orgTaxAmount", 0);
			
			this.extraTaxAmt = jsonObj.optLong("extraTaxAmt", 0);
			
			// Passing null as the fallback leaves freeType null when the key is absent, unlike the
			// other String fields here, which become empty strings.
			this.freeType = jsonObj.optString("freeType", null);
		}
		@Override
		public JSONObject toJSONObject() {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("detailNo", detailNo);
				jsonObject.put("thirdDetailNo", thirdDetailNo);
				jsonObject.put("lightThirdDetailNo", lightThirdDetailNo);
				jsonObject.put("goodsId", goodsId);
				jsonObject.put("goodsName", goodsName);
				jsonObject.put("preTaxAmt", preTaxAmt);
				jsonObject.put("goodsNumber", goodsNumber);
				jsonObject.put("taxAmount", taxAmount);
				jsonObject.put("freeTaxAmount", freeTaxAmount);
				jsonObject.put("freeCalcTaxAmt", freeCalcTaxAmt);
				jsonObject.put("wipeZeroAmt", wipeZeroAmt);
				
				jsonObject.put("regDiscTransAmt", regDiscTransAmt);
				jsonObject.put("orgTaxAmount", orgTaxAmount);
				
				jsonObject.put("extraTaxAmt", extraTaxAmt);
				
				// The id is written as a string, so 12 becomes "12". optLong in parseWithJSON
				// reads numeric strings, so a round trip restores 12. A null id passes null to
				// put, and org.json then leaves the key out.
				jsonObject.put("taxTypeId", taxTypeId != null ? taxTypeId.toString() : null);
				jsonObject.put("freeType", freeType);
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			return jsonObject;
		}
		
	}

}
