/*
 * Holds one diner's identity details (name, id number, type, tax number, child name and birthday)
 * and that diner's amounts as long values, plus a discount rate. It is Serializable, so it can be
 * passed between processes. Its only logic is a goods restriction: hasGoodsLimit reads the
 * limitGoods string, and isGoodsApplicable builds on it, reading goodsIdList only when the limit
 * is on. Nothing here checks the amounts against one another, so any relation between the
 * tax-inclusive, tax, tax-exclusive, net and tax-free values must be kept by whoever fills them.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 就餐人信息
 */
public class DinerInfo implements Serializable{
    /**
     * Fixed serialization version; an incompatible field change under the same value breaks
     * reading of instances written earlier.
     */
    private static final long serialVersionUID = 7832156409812345678L;

    /** 就餐人姓名 */
    private String dinerName;

    /** 就餐人证件号码 */
    private String idNumber;

    /** 就餐人类型 */
    private String dinerType;

    /** 就餐人税号 */
    private String tinNumber;

    /**
     * 含税金额
     */
    private long taxIncAmt;
    /**
     * 税额
     */
    private long taxAmt;
    /**
     * 不含税金额
     */
    private long taxExcAmt;
    /**
     * 净销售金额
     */
    private long netSalesAmt;

    /**
     * 免税金额
     */
    private long freeTaxAmt;
    /**
     * 折扣率
     */
    private BigDecimal disRate;
    /**
     * 是否抵扣免税含税金额，默认抵扣
     */
    private boolean deductFreeIncTax = true;
    /**
     * 是否限制适用商品 1-是
     */
    private String limitGoods;
    /**
     * 适用的商品id
     */
    private List<Long> goodsIdList;

  /**
   * 儿童姓名
   */
  private String childName;
  /**
   * 儿童生日
   */
  private String childBirth;

    public String getDinerName() {
        return dinerName;
    }

    public void setDinerName(String dinerName) {
        this.dinerName = dinerName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getDinerType() {
        return dinerType;
    }

    public void setDinerType(String dinerType) {
        this.dinerType = dinerType;
    }

    public String getTinNumber() {
        return tinNumber;
    }

    public void setTinNumber(String tinNumber) {
        this.tinNumber = tinNumber;
    }

    public long getTaxIncAmt() {
        return taxIncAmt;
    }

    public void setTaxIncAmt(long taxIncAmt) {
        this.taxIncAmt = taxIncAmt;
    }

    public long getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(long taxAmt) {
        this.taxAmt = taxAmt;
    }

    public long getTaxExcAmt() {
        return taxExcAmt;
    }

    public void setTaxExcAmt(long taxExcAmt) {
        this.taxExcAmt = taxExcAmt;
    }

    public long getNetSalesAmt() {
        return netSalesAmt;
    }

    public void setNetSalesAmt(long netSalesAmt) {
        this.netSalesAmt = netSalesAmt;
    }

    public long getFreeTaxAmt() {
        return freeTaxAmt;
    }

    public void setFreeTaxAmt(long freeTaxAmt) {
        this.freeTaxAmt = freeTaxAmt;
    }

    public BigDecimal getDisRate() {
        return disRate;
    }

    public void setDisRate(BigDecimal disRate) {
        this.disRate = disRate;
    }

    /**
     * The field initializer makes this true, so a diner built without calling the setter deducts
     * the tax-free tax-inclusive amount.
     */
    public boolean getDeductFreeIncTax() {
        return deductFreeIncTax;
    }

    public void setDeductFreeIncTax(boolean deductFreeIncTax) {
        this.deductFreeIncTax = deductFreeIncTax;
    }

    public String getLimitGoods() {
        return limitGoods;
    }

    public void setLimitGoods(String limitGoods) {
        this.limitGoods = limitGoods;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildBirth() {
        return childBirth;
    }

    public void setChildBirth(String childBirth) {
        this.childBirth = childBirth;
    }

    /**
     * 判断是否有商品限制
     *
     * @return 有限制返回true
     */
    public boolean hasGoodsLimit() {
        // Only the exact string "1" turns the limit on; null, empty, "0" or any other value means
        // no limit, and putting the constant first avoids a NullPointerException when limitGoods
        // is null.
        return "1".equals(limitGoods);
    }

    /**
     * 商品是否适用
     * @param goodsId 商品id
     * @return 无商品限制或商品在适用列表中返回true
     */
    public boolean isGoodsApplicable(long goodsId){
        // With no limit every goods id applies and goodsIdList is never read, so the list may be
        // null in that case.
        if(!hasGoodsLimit()){
            return true;
        }
        // With the limit on, goodsIdList must be non-null or this throws NullPointerException;
        // goodsId is boxed to Long, so contains matches by value. Example: limitGoods "1" and list
        // [101, 205]: 205 gives true, 300 gives false. An empty list rejects every id.
        return goodsIdList.contains(goodsId);
    }
}
